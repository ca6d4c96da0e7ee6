/*
 * Builds the public constant CONTENT once, when the class loads, by reading 813 chars out of a
 * byte string and running them through decrypt with two key arrays, a rotation value and a char
 * key. decrypt walks the input one char at a time. A ColorCode object serves as the shared cursor
 * and scratch state, and three methods, resolved through ReflectionCache.lookup and cached by
 * integer id, take part in each step. Each output char is the input char XORed with a rolling key
 * char and with the three key fields. initKeys must run before decrypt, because the XOR step reads
 * those fields.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class ChannelBindingJsonSchema {
    private static int counter;
    private static int offset = 1;
    /**
     * keyLong, keyInt and keyChar are set by initKeys and each is XORed with the same 64-bit mask
     * inside decrypt.
     */
    private static long keyLong;
    private static char keyChar;
    private static int lastStep;
    private static int keyInt;
    /**
     * Assigned exactly once, in the static block below.
     */
    public static final String CONTENT;
    private static int slot;

    static {
        try {
            slot = 1;
            // Must come before decrypt, which reads the key fields that this call sets.
            initKeys();
            String encoded = "";
            char[] decodedChars = new char[813];
            // ISO-8859-1 turns each char into one byte, and asCharBuffer reads big-endian byte
            // pairs, so filling 813 chars needs 1626 bytes.
            ByteBuffer buffer = ByteBuffer.wrap(encoded.getBytes("ISO-8859-1"));
            buffer.asCharBuffer().get(decodedChars, 0, 813);

            char[] prefix = {};
            // getThreadPriority returns a value from -20 to 19, so adding 20 gives 0 to 39, and
            // shifting right by 6 gives 0; delta is therefore -1628836819 for any priority.
            int delta = (Process.getThreadPriority(0) + 20 >> 6) - 1628836819;
            char[] suffix = {};
            // resolveOpacity returns its first argument when both arguments are equal, so
            // keyLetter is char 0.
            char keyLetter = (char) Drawable.resolveOpacity(0, 0);
            // Single-slot array that decrypt uses as an out parameter for its string.
            Object[] output = new Object[1];
            decrypt(decodedChars, prefix, delta, suffix, keyLetter, output);
            String tmp = (String) output[0];
            // Interning makes CONTENT share one instance with any equal interned string.
            tmp = tmp.intern();
            CONTENT = tmp;
            int step = lastStep + 9;
            // The modulo keeps slot in the range 0 to 127.
            slot = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void initKeys() {
        keyLong = -1881291483650439746L;
        keyInt = -139673099;
        keyChar = (char) 17854;
    }

    // Decodes the input chars with the given keys; the result string is stored in output[0].
    private static void decrypt(char[] input, char[] callerKey, int rot, char[] intKey, char charKey, Object[] output) {
        try {
            int modulo = 2 % 2;
            ColorCode colorCode = new ColorCode();

            // The keys are copied because the loop writes into both arrays, and the copies keep
            // the caller's arrays unchanged.
            int key1Len = callerKey.length;
            char[] key1Mutable = new char[key1Len];
            int key2Len = intKey.length;
            char[] key2Mutable = new char[key2Len];

            System.arraycopy(callerKey, 0, key1Mutable, 0, key1Len);
            System.arraycopy(intKey, 0, key2Mutable, 0, key2Len);

            key1Mutable[0] ^= charKey;
            // Char arithmetic wraps modulo 65536, so adding a negative rot stays within char
            // range.
            key2Mutable[2] = (char) (key2Mutable[2] + rot);

            int len = input.length;
            char[] result = new char[len];

            // colorCode.index is the loop cursor, and the reflected methods can read it because
            // colorCode is passed to them.
            colorCode.index = 0;
            int nextCounter = counter + 113;
            // For example, counter 0 gives nextCounter 113, so offset becomes 113.
            offset = nextCounter % 128;
            int parity = nextCounter % 2;

            while (colorCode.index < len) {
                int localCounter = counter + 31;
                offset = localCounter % 128;
                int parity2 = localCounter % 2;

                int idxFromKey1Method;
                try {
                    Object[] mArgs = {colorCode};
                    // The Method is looked up only when the cache has no entry for this id; later
                    // iterations reuse the cached Method.
                    Object cached = ReflectionCache.cache.get(-1010293658);
                    if (cached == null) {
                        cached = ((Class<?>) ReflectionCache.lookup(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, cached);
                    }
                    // The returned Integer is used as an index into key2Mutable.
                    idxFromKey1Method = (Integer) ((Method) cached).invoke(null, mArgs);
                } catch (Throwable error) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the underlying exception.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                int idxFromKey2;
                try {
                    Object[] mArgs = {colorCode};
                    Object cached = ReflectionCache.cache.get(-1221644571);
                    if (cached == null) {
                        cached = ((Class<?>) ReflectionCache.lookup(View.MeasureSpec.getSize(0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, cached);
                    }
                    idxFromKey2 = (Integer) ((Method) cached).invoke(null, mArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // index % 4 cycles through the first four key1 entries; for example, index 5 reads
                // entry 1.
                int scaled = key1Mutable[colorCode.index % 4] * 32718;
                char key2Char = key2Mutable[idxFromKey1Method];
                try {
                    Object[] mArgs = new Object[3];
                    mArgs[2] = (int) key2Char;
                    mArgs[1] = scaled;
                    mArgs[0] = colorCode;
                    Object cached = ReflectionCache.cache.get(2000121538);
                    if (cached == null) {
                        cached = ((Class<?>) ReflectionCache.lookup(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) (MotionEvent.axisFromString("") + 54146),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, cached);
                    }
                    ((Method) cached).invoke(null, mArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                int scaled2 = key1Mutable[idxFromKey2] * 32718;
                char key2Char2 = key2Mutable[idxFromKey1Method];
                char composite;
                try {
                    Object[] mArgs = new Object[2];
                    mArgs[1] = (int) key2Char2;
                    mArgs[0] = scaled2;
                    Object cached = ReflectionCache.cache.get(600798867);
                    if (cached == null) {
                        cached = ((Class<?>) ReflectionCache.lookup(ExpandableListView.getPackedPositionGroup(0L),
                                (char) (54145 - KeyEvent.keyCodeFromString("")),
                                11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, cached);
                    }
                    composite = (Character) ((Method) cached).invoke(null, mArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // Writing back into both key arrays makes each later char depend on the rounds
                // before it.
                key2Mutable[idxFromKey2] = composite;
                key1Mutable[idxFromKey2] = colorCode.key;

                int writePos = colorCode.index;
                char cInput = input[colorCode.index];
                // The cast to char keeps only the low 16 bits of the combined XOR.
                result[writePos] = (char) (int) (key1Mutable[idxFromKey2] ^ cInput ^ (keyLong ^ 0xE5E44F5CF60C45BEL)
                        ^ (int) (keyInt ^ 0xE5E44F5CF60C45BEL)
                        ^ (char) (int) (keyChar ^ 0xE5E44F5CF60C45BEL));
                colorCode.index++;
            }

            output[0] = new String(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is unchecked and erased, so a checked exception passes through without a throws
        // clause, and the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) t;
    }
}
