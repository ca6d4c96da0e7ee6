/*
 * Builds the public string CONTENT once, during class initialization, by decoding a table of
 * encoded characters. The static initializer first calls loadEncodedChars to fill encodedChars and
 * keySeed. decodeString then passes each table entry through three reflectively resolved static
 * methods, caching each Method in ReflectionCache under a fixed int key. Finally it narrows the
 * results to chars and interns the string. Failures from reflective calls are unwrapped to their
 * cause and rethrown unchecked through rethrow, so any error surfaces from class initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class OperationHeaderJsonSchema {
    private static int rotationIndexA;
    private static int rotationIndexB = 1;
    /**
     * Character table filled by loadEncodedChars; decodeString reads it starting at offset
     * condensedCharCount.
     */
    private static char[] encodedChars;
    private static int rotationOffset;
    /**
     * Passed unchanged as the third argument of the per-character decoding call, so
     * loadEncodedChars must set it before decodeString runs.
     */
    private static long keySeed;
    /**
     * Decoded once in the static initializer and interned, so every reader shares one pooled
     * instance.
     */
    public static final String CONTENT;
    private static int rotationIndex;

    static {
        rotationIndex = 1;
        // Must come before decodeString, because it fills encodedChars and keySeed, which the
        // decode reads for every character.
        loadEncodedChars();
        // For a touch slop below 256 this shift gives 0, so decoding starts at the first table
        // entry.
        int condensedCharCount = ViewConfiguration.getTouchSlop() >> 8;
        char array1stChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long duration = SystemClock.elapsedRealtimeNanos();
        // With a positive boot clock the sign term is 1, giving 1135, the same length that
        // loadEncodedChars copies into encodedChars.
        int charCount = (duration < 0L ? -1 : duration == 0L ? 0 : 1) + 1134;
        // One-slot out array: decodeString returns nothing and stores the built String in element
        // 0.
        Object[] mResults = new Object[1];
        decodeString(condensedCharCount, array1stChar, charCount, mResults);
        CONTENT = ((String) mResults[0]).intern();
        int baseOffset = OperationHeaderJsonSchema.rotationOffset + 7;
        // rotationOffset still holds its default 0 here, so rotationIndex becomes 7 % 128 = 7.
        rotationIndex = baseOffset % 128;
        int parity = baseOffset % 2;
    }

    /**
     * Decodes charCount table entries, starting at condensedCharCount, into a String placed in
     * mResults[0]. The first pass turns each char into a long through two reflective calls; the
     * second pass narrows every long to a char. array1stChar is forwarded to every second-stage
     * call.
     */
    private static void decodeString(int condensedCharCount, char array1stChar, int charCount, Object[] mResults) {
        try {
            int unused = 2 % 2;
            // cursor.index is the shared loop position. Neither loop increments it itself, so
            // progress depends on the reflective call that receives cursor.
            ScanOptions cursor = new ScanOptions();
            long[] mLongData = new long[charCount];
            cursor.index = 0;
            int baseOffset = rotationIndexA + 63;
            // On the single call from the static initializer rotationIndexA is still 0, so
            // rotationIndexB becomes 63 and keeps that value for the whole decode.
            rotationIndexB = baseOffset % 128;
            int parity = baseOffset % 2;
            while (true) {
                Throwable failure;
                decode: {
                    if (cursor.index < charCount) {
                        int slot = cursor.index;
                        char encodedChar = encodedChars[condensedCharCount + cursor.index];
                        long encodedValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // Each lookup is cached under a fixed key, so reflection resolution
                            // runs only while the key is absent. The key -281088283 is shared by
                            // all three cursor-call sites below, which then reuse one Method.
                            Object method = ReflectionCache.cache.get(-61670173);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // With a positive clock the first argument is 0, and
                                // View.resolveSize(0, 0) returns 0, so the third argument is 11.
                                method = ((Class) ReflectionCache.resolveClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        11 - View.resolveSize(0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61670173, method);
                            }
                            encodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaving the labeled block jumps straight to the cause-unwrapping
                            // code at its end.
                            break decode;
                        }
                        long position = cursor.index;
                        long seed = OperationHeaderJsonSchema.keySeed;
                        long decodedValue;
                        try {
                            Object[] args = new Object[4];
                            // Filled as encoded value, position, keySeed and array1stChar,
                            // matching the long, long, long, int signature looked up below.
                            args[3] = (int) array1stChar;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = encodedValue;
                            Object method = ReflectionCache.cache.get(1857306722);
                            if (method == null) {
                                int start = -1 - TextUtils.indexOf("", '0', 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // PointF.length(0, 0) is 0, so the sign term is 0 and the third
                                // argument is 11, as in the first lookup.
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(start,
                                        (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.cache.put(1857306722, method);
                            }
                            decodedValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // slot was read before the calls, so the result lands at the index that
                        // produced it.
                        mLongData[slot] = decodedValue;
                        try {
                            // cursor goes in as both arguments; the loop only moves forward if
                            // this call changes cursor.index.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                        (char) (KeyEvent.getDeadChar(0, 0) + 54145),
                                        11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int nextOffset = rotationIndexB + 65;
                        rotationIndexA = nextOffset % 128;
                        int nextParity = nextOffset % 2;
                        continue;
                    }
                    // Second pass: resets the shared cursor and converts the collected longs to
                    // chars.
                    char[] mCharData = new char[charCount];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index < charCount) {
                            // rotationIndexB is still 63, so 63 + 47 = 110 is even and each
                            // character takes the path after this branch.
                            int nextOffset = rotationIndexB + 47;
                            rotationIndexA = nextOffset % 128;
                            if (nextOffset % 2 != 0) {
                                mCharData[cursor.index] = (char) (int) mLongData[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    Object method = ReflectionCache.cache.get(-281088283);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                                (char) (54145 - Color.blue(0)), KeyEvent.normalizeMetaState(0) + 11))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-281088283, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                throw null;
                            }
                            // The cast keeps only the low 16 bits of each long, e.g. 0x10041
                            // becomes 'A' (0x41).
                            mCharData[cursor.index] = (char) (int) mLongData[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')), Color.red(0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                // Unlike the first pass, this site unwraps the reflective wrapper
                                // in place instead of going through failure.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        // Reached once cursor.index reaches charCount; the new String copies
                        // mCharData.
                        mResults[0] = new String(mCharData);
                        return;
                    }
                }
                // Reflective calls wrap their failures; surface the original cause where present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable errThrowable) {
            // Inside the static initializer, a thrown non-Error becomes
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(errThrowable);
        }
    }

    static void loadEncodedChars() {
        try {
            // Sized to 1135, the charCount the static initializer computes when the clock is
            // positive.
            char[] tempArray = new char[1135];
            // ISO-8859-1 maps each char of the literal to one byte. The wrapped buffer is
            // big-endian, so each byte pair forms one char with the first byte high.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(tempArray, 0, 1135);
            encodedChars = tempArray;
            // Set together with the table, so decodeString sees both once this method returns.
            keySeed = 8530280648709822094L;
        } catch (Throwable errThrowable) {
            throw rethrow(errThrowable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked throwables pass through without being
        // declared. The RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
