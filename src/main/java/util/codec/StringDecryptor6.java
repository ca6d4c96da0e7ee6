/*
 * Rebuilds strings at run time from a byte table. charDecode turns a start index, length, key,
 * seed and offset into a string, and decrypt places its caller's input between two strings built
 * that way. initData must run before any decoding, because charDecode reads the table and the
 * keyOffset, xorKey and offsetBase values it sets, so the static block calls it first. charDecode
 * gets the length and first character from methods looked up by name through ReflectionCache,
 * caching each Method there under a fixed int key, then derives each later character from the one
 * before it. Private counters advance mod 128 on each call, and their parity picks between
 * branches.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds only static state and static methods; callers use decrypt, and the other methods are
 * private or package-level helpers.
 */
public final class StringDecryptor6 {
    /**
     * cursorA and cursorB step each other: each update adds a small constant to one and stores the
     * sum mod 128 in the other, so both stay in 0..127.
     */
    private static int cursorA;
    private static int cursorB = 1;
    /**
     * Passed unchanged as the third argument of the reflective "v" call in charDecode; set by
     * initData.
     */
    private static int offsetBase;
    /**
     * Used as the second argument when charDecode asks for the length, and, after masking, added
     * to a table entry in byte mode; set by initData.
     */
    private static int xorKey;
    /**
     * Table of character entries; when null, charDecode reads encodedShorts instead.
     */
    private static byte[] encodedBytes;
    /**
     * Read only when encodedBytes is null; initData does not assign it.
     */
    private static short[] encodedShorts;
    /**
     * After masking, added to startIndex to find the length entry and the index of the string's
     * last entry.
     */
    private static int keyOffset;
    /**
     * stateIndex and stateCounter feed each other the same way the cursors do; starting from 1,
     * the static block stores 24 in stateCounter.
     */
    private static int stateIndex = 1;
    private static int stateCounter;

    static {
        // Must come before every charDecode call below, since decoding reads the table and keys
        // that initData assigns.
        initData();
        // Each argument below is arithmetic over platform calls with zero or empty inputs; the
        // sign-compare idiom yields -1, 0 or 1, so with a zero fraction start1 is exactly
        // -869227372.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int start1 = -869227372 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        int length1 = (ViewConfiguration.getTapTimeout() >> 16) + 8;
        byte key1 = (byte) Color.blue(0);
        int seed1 = View.resolveSize(0, 0) - 508539503;
        short offset1 = (short) (36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] result1 = new Object[1];
        // The decoded result comes back through the one-element array and is kept in a local.
        charDecode(start1, length1, key1, seed1, offset1, result1);
        String sec1 = (String) result1[0];
        int start2 = -869227356 - Color.green(0);
        float pointLength = PointF.length(0.0F, 0.0F);
        int length2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 56;
        byte key2 = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        float pointLength2 = PointF.length(0.0F, 0.0F);
        int seed2 = -508539534 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short offset2 = (short) (25 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        Object[] result2 = new Object[1];
        charDecode(start2, length2, key2, seed2, offset2, result2);
        String sec2 = (String) result2[0];
        long uptime = SystemClock.uptimeMillis();
        int start3 = -869227371 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        int length3 = Color.blue(0) + 8;
        byte key3 = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int seed3 = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 508539503;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        short offset3 = (short) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 36);
        Object[] result3 = new Object[1];
        charDecode(start3, length3, key3, seed3, offset3, result3);
        String sec3 = (String) result3[0];
        int start4 = View.MeasureSpec.getMode(0) - 869227292;
        int length4 = -7 - View.combineMeasuredStates(0, 0);
        byte key4 = (byte) (MotionEvent.axisFromString("") + 1);
        int seed4 = -508539565 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short offset4 = (short) (AndroidCharacter.getMirror('0') + 7);
        Object[] result4 = new Object[1];
        charDecode(start4, length4, key4, seed4, offset4, result4);
        String sec4 = (String) result4[0];
        int start5 = -869227291 - KeyEvent.keyCodeFromString("");
        int length5 = 79 - (KeyEvent.getMaxKeyCode() >> 16);
        byte key5 = (byte) (android.os.Process.myPid() >> 22);
        int seed5 = -508539551 - ImageFormat.getBitsPerPixel(0);
        short offset5 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) + 63);
        Object[] result5 = new Object[1];
        charDecode(start5, length5, key5, seed5, offset5, result5);
        String sec5 = (String) result5[0];
        int start6 = -869227204 - TextUtils.getOffsetAfter("", 0);
        int length6 = 52 - AndroidCharacter.getMirror('0');
        byte key6 = (byte) KeyEvent.normalizeMetaState(0);
        int seed6 = View.combineMeasuredStates(0, 0) - 508539512;
        long uptime2 = SystemClock.uptimeMillis();
        short offset6 = (short) (-110 - (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1));
        Object[] result6 = new Object[1];
        charDecode(start6, length6, key6, seed6, offset6, result6);
        String sec6 = (String) result6[0];
        int start7 = -869227192 - Color.alpha(0);
        int length7 = (KeyEvent.getMaxKeyCode() >> 16) - 7;
        byte key7 = (byte) Color.green(0);
        int seed7 = -508539512 - ExpandableListView.getPackedPositionType(0L);
        short offset7 = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 21);
        Object[] result7 = new Object[1];
        charDecode(start7, length7, key7, seed7, offset7, result7);
        String sec7 = (String) result7[0];
        // The constructor is private, so this is the only instance the shown code creates, and it
        // is not stored.
        new StringDecryptor6();
        // Trace: stateIndex starts at 1, so nextState is 24, stateCounter becomes 24, and the even
        // value skips the throw, letting class initialisation finish; an odd value would make the
        // initializer fail with ExceptionInInitializerError.
        int nextState = stateIndex + 23;
        stateCounter = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
    }

    private StringDecryptor6() {
    }

    /**
     * Returns the decoded prefix, then the argument unchanged, then the decoded suffix; the
     * argument itself is not transformed.
     */
    public static final String decrypt(String encrypted) {
        int remainder = 2 % 2;
        // The input goes to Preconditions2.checkNotNull with an empty message before any decoding
        // work.
        Preconditions2.checkNotNull(encrypted, "");
        int prefixStart = -869227192 - (byte) KeyEvent.getModifierMetaStateMask();
        int prefixLength = 63 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte prefixKey = (byte) View.getDefaultSize(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int prefixSeed = -508539543 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        short prefixOffset = (short) (-68 - View.getDefaultSize(0, 0));
        Object[] prefixResult = new Object[1];
        charDecode(prefixStart, prefixLength, prefixKey, prefixSeed, prefixOffset, prefixResult);
        // Interning lets repeated calls share one String instance for the prefix.
        String str1 = ((String) prefixResult[0]).intern();
        // The builder starts with the prefix, so the input lands directly after it.
        StringBuilder sb = new StringBuilder(str1).append(encrypted);
        int suffixStart = -869227121 - TextUtils.lastIndexOf("", '0', 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int suffixLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 7;
        byte suffixKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int suffixSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 508539578;
        short suffixOffset = (short) (122 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] suffixResult = new Object[1];
        charDecode(suffixStart, suffixLength, suffixKey, suffixSeed, suffixOffset, suffixResult);
        // The suffix is interned too and appended last, giving prefix + input + suffix.
        String str3 = sb.append(((String) suffixResult[0]).intern()).toString();
        // stateCounter is assigned only in the static block, so every call computes 24 + 13 = 37;
        // that odd value skips the division by zero, and stateIndex stays at 37.
        int nextState = stateCounter + 13;
        stateIndex = nextState % 128;
        if (nextState % 2 == 0) {
            int trap = 74 / 0;
        }
        return str3;
    }

    /**
     * Writes the decoded string into output[0] instead of returning it; every failure, checked or
     * not, leaves through rethrow without a throws clause.
     */
    private static void charDecode(int startIndex, int length, byte key, int keySeed, short offset, Object[] output) {
        try {
            int remainder = 2 % 2;
            // decodeState carries the running table index (weight), the last character (marker and
            // sortKey) and the loop position, and it is shared with the reflective "v" call.
            DecodeState decodeState = new DecodeState();
            StringBuilder strBuilder = new StringBuilder();
            int currentXorKey = xorKey;
            Throwable failure;
            // Any failed reflective call records its Throwable and breaks out of this labelled
            // block to the unwrap code after it.
            decode: {
                int decodedCode;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentXorKey;
                    args[0] = length;
                    // The Method is fetched from ReflectionCache.cache under a fixed key; on first
                    // use it is loaded through a class lookup and stored, so later calls skip the
                    // lookup. The second length lookup below reuses the same key.
                    Object cachedMethod = ReflectionCache.cache.get(2058506984);
                    if (cachedMethod == null) {
                        cachedMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                (char) (54145 - KeyEvent.getDeadChar(0, 0)),
                                11 - KeyEvent.normalizeMetaState(0))).getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, cachedMethod);
                    }
                    // The reflective result, computed from length and xorKey, becomes the
                    // provisional character count.
                    decodedCode = (Integer) ((Method) cachedMethod).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // -1 selects the byte table, any other value is the decoded length itself
                int byteMode;
                if (decodedCode == -1) {
                    // Only cursorB changes here; the parity value is computed but steers nothing.
                    int step = cursorA + 71;
                    cursorB = step % 128;
                    int parity = step % 2;
                    byteMode = 1;
                } else {
                    byteMode = 0;
                }
                // In byte mode the count is read from the table instead of taken from the
                // reflective result.
                if (byteMode != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = cursorB + 61;
                        cursorA = step % 128;
                        int size;
                        byte[] decodedBytes;
                        // Both arms allocate an array of the same size, so the parity only
                        // advances cursorA.
                        if (step % 2 != 0) {
                            size = bytes.length;
                            decodedBytes = new byte[size];
                        } else {
                            size = bytes.length;
                            decodedBytes = new byte[size];
                        }
                        // Each table byte is passed through the reflective "u" method, and the
                        // results fill a fresh array; encodedBytes itself is never modified.
                        for (int index = 0; index < size; index++) {
                            byte encodedByte = bytes[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) encodedByte};
                                Object cachedMethod = ReflectionCache.cache.get(-61551009);
                                if (cachedMethod == null) {
                                    int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 54146);
                                    long uptime = SystemClock.uptimeMillis();
                                    cachedMethod = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, cachedMethod);
                                }
                                decodedByte = (Byte) ((Method) cachedMethod).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decodedBytes[index] = decodedByte;
                        }
                        // Only the local reference changes, and only whether it is null matters
                        // next.
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        // The raw table is indexed here, not the copy built above.
                        byte[] rawBytes = encodedBytes;
                        int currentKeyOffset = keyOffset;
                        int byteIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentKeyOffset;
                            args[0] = startIndex;
                            Object cachedMethod = ReflectionCache.cache.get(2058506984);
                            if (cachedMethod == null) {
                                int deadChar = KeyEvent.getDeadChar(0, 0);
                                char classKey = (char) (KeyEvent.keyCodeFromString("") + 54145);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                cachedMethod = ((Class) ReflectionCache.loadClass(deadChar, classKey,
                                        11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, cachedMethod);
                            }
                            // The index comes from the reflective "w" method applied to startIndex
                            // and keyOffset.
                            byteIndex = (Integer) ((Method) cachedMethod).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        // XOR with the long mask followed by the int cast keeps the low 32 bits,
                        // and the byte cast keeps the low 8. The count is the table byte plus the
                        // masked xorKey, wrapped to a signed byte, so it lies in -128..127.
                        decodedCode = (byte) ((byte) (int) (rawBytes[byteIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (xorKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // With no byte table, the count comes from encodedShorts at startIndex
                        // plus the masked keyOffset, wrapped to a signed short.
                        decodedCode = (short) ((short) (int) (encodedShorts[startIndex + (int) (keyOffset ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (xorKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding and leaves an empty string in output[0].
                if (decodedCode > 0) {
                    // weight points at the string's last table entry: with startIndex 10, count 4
                    // and a masked offset of 0 it is 12, and, unless the "v" call moves it, the
                    // loop reads indices 12, 11 and 10.
                    int weightBase = startIndex + decodedCode - 2 + (int) (keyOffset ^ 0xd9ea148632bc2c2eL);
                    int adjustment;
                    if (byteMode != 0) {
                        int step = cursorB + 49;
                        cursorA = step % 128;
                        // In byte mode an even step shifts the start one entry further.
                        if (step % 2 == 0) {
                            adjustment = 1;
                        } else {
                            adjustment = 0;
                        }
                    } else {
                        adjustment = 0;
                    }
                    decodeState.weight = weightBase + adjustment;
                    int currentOffsetBase = offsetBase;
                    Object appendTarget;
                    try {
                        Object[] args = new Object[4];
                        args[3] = strBuilder;
                        args[2] = currentOffsetBase;
                        args[1] = keySeed;
                        args[0] = decodeState;
                        // The "v" method receives decodeState, keySeed, offsetBase and the
                        // builder; its return value is cast to StringBuilder and takes the first
                        // character.
                        Object cachedMethod = ReflectionCache.cache.get(-1195372153);
                        if (cachedMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cachedMethod = ((Class) ReflectionCache.loadClass(
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, cachedMethod);
                        }
                        appendTarget = ((Method) cachedMethod).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appendTarget).append(decodeState.marker);
                    // sortKey copies the first character so the next one can be built as a delta
                    // from it.
                    decodeState.sortKey = decodeState.marker;
                    // Only whether this copy is null is used below, through hasBytes, so the loop
                    // picks the byte table whenever encodedBytes is set.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = cursorA + 71;
                        cursorB = step % 128;
                        int size;
                        byte[] decodedBytes;
                        if (step % 2 == 0) {
                            size = bytes.length;
                            decodedBytes = new byte[size];
                        } else {
                            size = bytes.length;
                            decodedBytes = new byte[size];
                        }
                        for (int index = 0; index < size; index++) {
                            int loopStep = cursorB + 55;
                            cursorA = loopStep % 128;
                            int parity = loopStep % 2;
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    decodeState.position = 1;
                    // Characters 2 through count come from the table read backwards through
                    // weight--, so the string has count characters in total, the first supplied by
                    // the "v" call.
                    while (decodeState.position < decodedCode) {
                        if (hasBytes != 0) {
                            int loopStep = cursorA + 69;
                            cursorB = loopStep % 128;
                            int parity = loopStep % 2;
                            byte currentByte = (byte) (int) (encodedBytes[decodeState.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus ((entry + offset) wrapped to
                            // a byte, XOR key). For example, a previous 'A' (65) and a term of 1
                            // give 'B'; the char cast wraps the sum to 16 bits.
                            decodeState.marker = (char) (decodeState.sortKey + ((byte) (currentByte + offset) ^ key));
                        } else {
                            short currentShort = (short) (int) (encodedShorts[decodeState.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Same delta rule, using 16-bit entries and short wrapping.
                            decodeState.marker = (char) (decodeState.sortKey + ((short) (currentShort + offset) ^ key));
                        }
                        strBuilder.append(decodeState.marker);
                        decodeState.sortKey = decodeState.marker;
                        decodeState.position++;
                    }
                }
                // Reached only on success; the labelled block ends with this return, so the unwrap
                // code below runs only after a break.
                output[0] = strBuilder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, when present, is rethrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Throwables pass through unchanged, without being wrapped in a runtime exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before charDecode; it sets the three keys and the byte table and leaves
     * encodedShorts untouched.
     */
    static void initData() {
        // Encoded string table and the keys used to decode it
        keyOffset = 24344386;
        xorKey = 851192871;
        offsetBase = 754163407;
        // Each string occupies a run of entries read from its highest index downward, and its
        // count entry is found from startIndex plus the masked keyOffset.
        encodedBytes = new byte[]{-5, -56, -13, -25, -33, -25, -57, -29, -13, -64, -2, -60, -32, -12, -14, -9, -41, -102, -35, -54,
                -62, -53, 58, -8, -56, -46, -27, 43, -118, -51, 31, -19, -11, -37, -53, -9, 49, -115, -49, -36, -57, -5,
                -45, -5, -37, -9, -57, -44, -14, -40, -12, -56, -58, -53, 20, -107, -56, -53, -38, 32, -114, -13, -44,
                -49, -33, -32, -61, -35, -13, -64, -33, -57, -51, 31, -102, -41, -56, -49, -63, -12, -23, -72, -109, -6,
                -100, -37, 87, -104, -3, -108, -28, -119, -24, -30, -104, -23, -28, -20, -110, -48, -70, -5, -107, -62,
                -90, -26, -4, -101, -21, -106, -19, -33, -95, -32, -111, -19, -100, -23, -24, -60, 83, -110, 44, -25,
                82, -108, -27, -20, -128, -8, -128, -32, -100, -20, -3, -101, -31, -99, -111, -17, -112, 61, -96, -18,
                -20, -27, -100, -6, -56, -93, -24, -20, -63, -75, -112, -60, -78, -108, -27, -20, -128, -37, -78, -100,
                -6, -109, -102, -2, 74, -81, 70, 86, 123, 90, 84, 74, 91, 86, 94, 68, 62, 101, 22, 16, 108, 126, 55,
                124, 26, 99, 97, 1, 84, 21, 43, 23, 120, 19, 99, 4, 103, 97, 23, 100, 99, 107, 17, -81, 34, 17, -85, 98,
                -47, 19, 96, 107, 31, 119, 31, 127, 27, 107, 120, 22, 124, 24, 108, 106, 111, -72, 59, 17, 100, 103, 67,
                49, 104, 104, 23, 110, 97, 25, 88, 60, 105, 93, 62, 104, 127, 24, 103, 103, -90, 46, 46, 46, 46, 46, 46,
                46, 46};
    }

    /**
     * Erasure turns the cast to T into no check, so any Throwable, checked or not, escapes without
     * a throws clause. The RuntimeException return type only lets callers write throw rethrow(x);
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
