/*
 * Builds one interned string constant, CONTENT, when the class loads, by decoding a slice of a
 * char table. The static initializer first fills encodedChars and decodeKey, then passes an
 * offset, key and length to decodeString and keeps the result. decodeString makes two passes that
 * share one ScanOptions counter. The first sends each encoded char through two static methods,
 * looked up by reflection and cached in ReflectionCache.methodCache under integer keys, into a
 * long array; the second narrows each long to a char and builds the String. Reflection errors are
 * unwrapped to their cause and rethrown unchecked through rethrowUnchecked.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class typedefJsonSchema {
    private static int staticSeed;
    private static int staticState;
    /**
     * Filled by loadEncodedChars; decodeString reads indexes offset through offset+length-1, so
     * the table must be loaded first and be long enough.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the mixing method for every char.
     */
    private static long decodeKey;
    /**
     * Starts at 1 and is never reassigned in this class, so every counter derived from it has a
     * fixed value.
     */
    private static int branchSeed = 1;
    private static int branchState;
    public static final String CONTENT;

    static {
        staticState = 1;
        // Must run before decodeString, which reads both encodedChars and decodeKey.
        loadEncodedChars();
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        char indexOf = (char) (TextUtils.indexOf("", '0', 0) + 37690);
        // getMaxKeyCode returns a value far below 2^16, so the shift yields 0 and the length is
        // 1260, the same size as the loaded table.
        int registerTextureId = (KeyEvent.getMaxKeyCode() >> 16) + 1260;
        // Used as an out-parameter: decodeString stores the decoded String at index 0.
        Object[] result = new Object[1];
        decodeString(offsetAfter, indexOf, registerTextureId, result);
        CONTENT = ((String) result[0]).intern();
        // staticSeed is never assigned, so it stays 0: step is 113 and staticState becomes 113.
        int step = staticSeed + 113;
        staticState = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Length 0 skips both loops and yields an empty String; a negative length fails at the long
     * array allocation; offset+length past the table end throws ArrayIndexOutOfBoundsException.
     */
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // Only the timeoutMs field is used, as the loop index shared by both passes and by the
            // advance method.
            ScanOptions scanOptions = new ScanOptions();
            long[] values = new long[length];
            scanOptions.timeoutMs = 0;
            while (true) {
                // No statement here increases timeoutMs; only the reflective advance call, which
                // receives scanOptions, can move the loop forward.
                if (scanOptions.timeoutMs < length) {
                    int branch = branchSeed + 115;
                    branchState = branch % 128;
                    int branchParity = branch % 2;
                    // Captured before the calls because the advance step changes timeoutMs before
                    // the next iteration.
                    int index = scanOptions.timeoutMs;
                    char encoded = encodedChars[offset + scanOptions.timeoutMs];
                    try {
                        Object[] charArgs = {Integer.valueOf(encoded)};
                        // On a cache miss the class is resolved and the method looked up once,
                        // then stored, so later chars reuse the cached Method.
                        Object charMethod = ReflectionCache.methodCache.get(-61670173);
                        if (charMethod == null) {
                            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                            char indexOf = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                            charMethod = ((Class) ReflectionCache.resolveClass(windowTouchSlop, indexOf, 11 + combineMeasuredStates)).getMethod("", Integer.TYPE);
                            ReflectionCache.methodCache.put(-61670173, charMethod);
                        }
                        // A null receiver means the target is static; if the result is not a Long,
                        // the cast throws ClassCastException.
                        long longValue = ((Long) ((Method) charMethod).invoke(null, charArgs)).longValue();
                        long position = scanOptions.timeoutMs;
                        long seed = decodeKey;
                        try {
                            Object[] mixArgs = {Long.valueOf(longValue), Long.valueOf(position), Long.valueOf(seed), Integer.valueOf(key)};
                            Object mixMethod = ReflectionCache.methodCache.get(1857306722);
                            if (mixMethod == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int offsetArg = 1 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1);
                                char packedPositionType = (char) (54145 + ExpandableListView.getPackedPositionType(0L));
                                int argb = 11 - Color.argb(0, 0, 0, 0);
                                Object mixClass = ReflectionCache.resolveClass(offsetArg, packedPositionType, argb);
                                // Parameter types must match the boxed argument order: converted
                                // char, position, decodeKey, key.
                                mixMethod = ((Class) mixClass).getMethod("", Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                                ReflectionCache.methodCache.put(1857306722, mixMethod);
                            }
                            values[index] = ((Long) ((Method) mixMethod).invoke(null, mixArgs)).longValue();
                            try {
                                Object[] advanceArgs = {scanOptions, scanOptions};
                                Object advanceMethod = ReflectionCache.methodCache.get(-281088283);
                                if (advanceMethod == null) {
                                    int alpha = Color.alpha(0);
                                    char fadingEdgeLength = (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Object advanceClass = ReflectionCache.resolveClass(alpha, fadingEdgeLength, 11 - (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)));
                                    advanceMethod = ((Class) advanceClass).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable advanceError) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException; rethrowing the cause surfaces the
                                // original error. Checked throwables are allowed here because the
                                // outer catch passes them to rethrowUnchecked.
                                Throwable advanceCause = advanceError.getCause();
                                if (advanceCause != null) {
                                    throw advanceCause;
                                }
                                throw advanceError;
                            }
                        } catch (Throwable mixError) {
                            Throwable mixCause = mixError.getCause();
                            if (mixCause != null) {
                                throw mixCause;
                            }
                            throw mixError;
                        }
                    } catch (Throwable charError) {
                        Throwable charCause = charError.getCause();
                        if (charCause != null) {
                            throw charCause;
                        }
                        throw charError;
                    }
                } else {
                    // Second pass: turns the mixed long values into the output chars.
                    char[] chars = new char[length];
                    // Reset because the first pass left timeoutMs equal to length.
                    scanOptions.timeoutMs = 0;
                    int phase = branchSeed + 97;
                    branchState = phase % 128;
                    int phaseParity = phase % 2;
                    while (true) {
                        if (scanOptions.timeoutMs < length) {
                            int branch = branchSeed + 3;
                            branchState = branch % 128;
                            // branchSeed is 1, so branch is 4 and 4 % 2 is 0; the guarded block is
                            // skipped and control goes straight to the store below.
                            if (branch % 2 != 0) {
                                chars[scanOptions.timeoutMs] = (char) values[scanOptions.timeoutMs];
                                try {
                                    Object[] advanceArgs = {scanOptions, scanOptions};
                                    Object advanceMethod = ReflectionCache.methodCache.get(-281088283);
                                    if (advanceMethod == null) {
                                        int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Object advanceClass = ReflectionCache.resolveClass(combineMeasuredStates, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 54144), (ViewConfiguration.getTapTimeout() >> 16) + 11);
                                        advanceMethod = ((Class) advanceClass).getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-281088283, advanceMethod);
                                    }
                                    ((Method) advanceMethod).invoke(null, advanceArgs);
                                } catch (Throwable advanceError) {
                                    Throwable advanceCause = advanceError.getCause();
                                    if (advanceCause != null) {
                                        throw advanceCause;
                                    }
                                    throw advanceError;
                                }
                                // Obfuscation branch; throws ArithmeticException if reached
                                int trap = 81 / 0;
                                continue;
                            }
                            // The narrowing cast keeps only the low 16 bits of each long.
                            chars[scanOptions.timeoutMs] = (char) values[scanOptions.timeoutMs];
                            try {
                                Object[] advanceArgs = {scanOptions, scanOptions};
                                Object advanceMethod = ReflectionCache.methodCache.get(-281088283);
                                if (advanceMethod == null) {
                                    int defaultSize = View.getDefaultSize(0, 0);
                                    char size = (char) (54145 - View.MeasureSpec.getSize(0));
                                    int normalizeMetaState = 11 - KeyEvent.normalizeMetaState(0);
                                    Object advanceClass = ReflectionCache.resolveClass(defaultSize, size, normalizeMetaState);
                                    advanceMethod = ((Class) advanceClass).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-281088283, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable advanceError) {
                                Throwable advanceCause = advanceError.getCause();
                                if (advanceCause != null) {
                                    throw advanceCause;
                                }
                                throw advanceError;
                            }
                        } else {
                            // Apart from an exception, this is the only way out of the method.
                            out[0] = new String(chars);
                            return;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // The caller must write throw, because Java cannot tell that rethrowUnchecked never
            // returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Called from the static initializer. It sets both fields that decodeString reads.
     */
    static void loadEncodedChars() {
        try {
            char[] chars = new char[1260];
            // ISO-8859-1 encodes each char as one byte, and ByteBuffer is big-endian by default,
            // so asCharBuffer joins each byte pair, high byte first, into one char. Copying 1260
            // chars needs 2520 bytes, or get throws BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1260);
            encodedChars = chars;
            decodeKey = -6141914992731720771L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The unchecked cast lets T be inferred as RuntimeException at call sites, so checked
     * exceptions pass through without being declared; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
