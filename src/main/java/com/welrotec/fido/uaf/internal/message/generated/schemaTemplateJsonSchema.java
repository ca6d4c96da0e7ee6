/*
 * Builds the string constant CONTENT once, when the class is loaded. The static initializer first
 * fills a char table and a long key, then reads a slice of that table one char at a time. Each
 * char goes through two methods found by reflection, and the second one also receives the char's
 * position, the key and a seed. The results are assembled into a String. Methods found by
 * reflection are kept in ReflectionCache.methodCache, so each lookup runs only on a cache miss. A
 * failure anywhere is rethrown without being wrapped, so it surfaces as an error during class
 * initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class schemaTemplateJsonSchema {
    private static int decodeRound;
    private static int decodeParity = 1;
    private static int initRound;
    /**
     * Mixed into each char's result together with its position; it is set by loadData.
     */
    private static long key;
    /**
     * Source table of 4375 chars; decode reads the slice from offset to offset + length.
     */
    private static char[] encodedChars;
    public static final String CONTENT;
    private static int initParity;

    static {
        schemaTemplateJsonSchema.initParity = 1;
        // Must run before decode, because decode reads encodedChars and key, which only loadData
        // sets.
        loadData();
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        char seed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13035);
        int length = 4375 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decode(offset, seed, length, result);
        // intern() returns the canonical pooled instance, so CONTENT is identical to any equal
        // string literal elsewhere.
        CONTENT = ((String) result[0]).intern();
        int round = initRound + 37;
        schemaTemplateJsonSchema.initParity = round % 128;
        int parity = round % 2;
    }

    // Decodes length characters of the encoded table, starting at offset, into result[0].
    private static void decode(int offset, char seed, int length, Object[] result) {
        try {
            int unused = 2 % 2;
            // scanOptions.timeoutMs serves as the loop index in both phases.
            ScanOptions scanOptions = new ScanOptions();
            long[] values = new long[length];
            scanOptions.timeoutMs = 0;
            Throwable failure;
            decoding: while (true) {
                // Once the index reaches length, the first phase is over. The index is reset to 0
                // and each long is narrowed to a char.
                if (scanOptions.timeoutMs >= length) {
                    char[] chars = new char[length];
                    scanOptions.timeoutMs = 0;
                    while (scanOptions.timeoutMs < length) {
                        int round = decodeRound + 65;
                        decodeParity = round % 128;
                        int parity = round % 2;
                        chars[scanOptions.timeoutMs] = (char) (int) values[scanOptions.timeoutMs];
                        try {
                            Object[] args = {scanOptions, scanOptions};
                            // Looked up under the same cache key as the call after values[index]
                            // is stored, with the same argument shape.
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(MotionEvent.axisFromString("") + 1,
                                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        int nextRound = decodeRound + 71;
                        decodeParity = nextRound % 128;
                        int nextParity = nextRound % 2;
                    }
                    result[0] = new String(chars);
                    return;
                }
                int round = decodeRound + 7;
                decodeParity = round % 128;
                int parity = round % 2;
                int index = scanOptions.timeoutMs;
                // Reads the char at offset + index, so offset + length must not exceed 4375.
                char encoded = encodedChars[offset + scanOptions.timeoutMs];
                long longValue;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        int blue = Color.blue(0);
                        char lookupChar = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The signum of uptimeMillis is added to 10 to form the last lookup
                        // argument.
                        method = ((Class) ReflectionCache.lookupClass(blue, lookupChar, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    // The result is unboxed as a Long, so the invoked method must return a long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = scanOptions.timeoutMs;
                long keyValue = schemaTemplateJsonSchema.key;
                long decodedValue;
                try {
                    // The arguments are passed in this order: the first long, the position, the
                    // key and the seed widened to int.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(Color.rgb(0, 0, 0) + 16777216,
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                Color.red(0) + 11)).getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // The value is stored at the index captured before the reflective calls.
                values[index] = decodedValue;
                try {
                    Object[] args = {scanOptions, scanOptions};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        int lookupInt = -1 - ImageFormat.getBitsPerPixel(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.lookupClass(lookupInt,
                                (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Nothing shown in this loop increments timeoutMs, so the loop can end only if
                    // this call changes scanOptions.timeoutMs.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Throwing the cause, when there is one, surfaces the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void loadData() {
        try {
            char[] chars = new char[4375];
            // With the ISO-8859-1 encoding, each char maps to one byte. asCharBuffer then reads
            // the bytes in big-endian order and combines each pair into one char.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 4375);
            encodedChars = chars;
            key = -8239323420766582225L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
