/*
 * Builds the interned string constant CONTENT once, when the class is loaded. The static
 * initializer first fills a char table and a long key. Then decode turns a window of that table
 * into text: each char is widened to a long, mixed with its index, the long key and a char key,
 * and narrowed back to a char. Each of these steps runs through methods looked up by reflection
 * and cached in ReflectionCache.methods under fixed integer ids. The offset, key and length passed
 * to decode come from arithmetic on platform calls, and any failure is rethrown unchanged, so a
 * decoding error surfaces during class initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class RegistrationRequestJsonSchema {
    private static int decodeCounter;
    private static int decodeSeed = 1;
    private static int initCounter = 1;
    private static char[] encodedChars;
    private static long decodeKey;
    public static final String CONTENT;
    private static int initParity;

    static {
        // This must run before decode, which reads both encodedChars and decodeKey that are set
        // here.
        loadEncodedChars();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Maps the sign of the CPU time to a start index: a positive time gives 1 - 1 = 0, and
        // zero gives 1 - 0 = 1.
        int offset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The same sign mapping is used for the char key: positive nanoseconds give 59285 - 1 =
        // 59284.
        char key = (char) (59285 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        // Color.alpha(0) is 0, so 1150 chars are decoded, which is the full size of encodedChars.
        int length = 1150 - Color.alpha(0);
        Object[] result = new Object[1];
        decode(offset, key, length, result);
        // decode either stores a String in result[0] or throws, so this cast holds.
        CONTENT = ((String) result[0]).intern();
        int step = initCounter + 77;
        initParity = step % 128;
        int parity = step % 2;
    }

    // Decodes `length` chars from encodedChars starting at `offset` into result[0].
    private static void decode(int offset, char key, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // cursor.position is the single index shared by both passes, and it is also handed to
            // the reflective advancing method.
            ScanOptions cursor = new ScanOptions();
            long[] values = new long[length];
            cursor.position = 0;
            Throwable failure;
            while (true) {
                // The first pass ends once every slot of values is filled. The second pass then
                // narrows each long to a char.
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    int step = decodeSeed + 85;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (cursor.position >= length) {
                            String text = new String(chars);
                            int finalStep = decodeCounter + 89;
                            decodeSeed = finalStep % 128;
                            int finalParity = finalStep % 2;
                            result[0] = text;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            // Each method is resolved once per id and then reused from the cache.
                            // A null from the cache triggers the lookup through loadClass and
                            // getMethod.
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (54145 - View.MeasureSpec.getMode(0)),
                                        AndroidCharacter.getMirror('0') - 37))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any throwable from lookup or invoke ends both loops with failure
                            // set.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeSeed + 67;
                decodeCounter = step % 128;
                int parity = step % 2;
                int index = cursor.position;
                // The read index is offset + position, so offset shifts the whole window read from
                // encodedChars.
                char encoded = RegistrationRequestJsonSchema.encodedChars[offset + cursor.position];
                long expanded;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61670173, method);
                    }
                    // Widens the encoded char to a long before it is mixed with the keys.
                    expanded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = cursor.position;
                long keyValue = RegistrationRequestJsonSchema.decodeKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = expanded;
                    Object method = ReflectionCache.methods.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(1857306722, method);
                    }
                    // Combines the widened value with the index, decodeKey and the char key that
                    // decode received.
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The result is stored under the index captured before the calls, so the slot
                // matches the char that was read.
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                                ExpandableListView.getPackedPositionGroup(0L) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective invoke wraps an exception from the target in InvocationTargetException.
            // The cause is rethrown when present, so callers see the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void loadEncodedChars() {
        try {
            char[] chars = new char[1150];
            // ISO-8859-1 gives one byte per char of the string, and ByteBuffer is big-endian by
            // default. Each table char is therefore built from two consecutive bytes, high byte
            // first. With fewer than 2300 bytes, get throws BufferUnderflowException, which
            // rethrow passes on.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1150);
            encodedChars = chars;
            decodeKey = 8779433154816125629L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw rethrow(...) as a statement.
        throw (T) thrown;
    }
}
