/*
 * Converts between Strings and bytes using a charset whose name is rebuilt at class load by
 * decodeString and held in NAME and INSTANCE. The static initializer must call initKeyTable before
 * the first decodeString, because decodeString reads keyTable and would fail on null. encodeUTF8
 * decodes the charset name again on each call and passes it to getBytes, while decodeUTF8 uses the
 * cached INSTANCE. decodeString runs the same 16-round Feistel pass over int pairs as in
 * ReflectionUtil, with subkeys derived from this class's own keyTable. The static counters guard,
 * guardIndex, slotSeed and lastSlot are shared by all calls and kept in 0..127.
 */
package com.facebook.stetho.common;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * The class keeps no per-instance state; every member is static.
 */
public class Utf8Charset {

    /**
     * Set by decodeString to (slotSeed + constant) % 128, and also feeds back into slotSeed once
     * per block.
     */
    private static int lastSlot;

    /**
     * Starts at 1. decodeString sets it to (lastSlot + 25) % 128 for each block, so each call
     * leaves it changed.
     */
    private static int slotSeed = 1;

    /**
     * Read as the base for guardIndex updates. It is never assigned here, so it stays 0.
     */
    private static int guard;

    /**
     * Null until initKeyTable runs, which the static initializer does before any decoding.
     */
    private static int[] keyTable;

    /**
     * The decoded charset name. It is interned, so equal names share one String instance.
     */
    public static final String NAME;

    /**
     * Built with Charset.forName from the same decoded data as NAME. An unsupported name makes
     * forName throw, which fails class initialization.
     */
    public static final Charset INSTANCE;

    private static int guardIndex;

    static {
        // This runs before initKeyTable and decodeString, so the counters have known values when
        // they are first read.
        guardIndex = 1;
        initKeyTable();
        int[] _tmpData = {740704635, 1240060290, -83591680, 1663491737};
        // Color.argb(0, 0, 0, 0) is 0, so the length passed is 5, taken from the 8 chars the four
        // ints produce.
        int tmpSlot1 = Color.argb(0, 0, 0, 0) + 5;
        Object[] tmpBufA = new Object[1];
        decodeString(_tmpData, tmpSlot1, tmpBufA);
        NAME = ((String) tmpBufA[0]).intern();
        int[] _tmpData2 = {740704635, 1240060290, -83591680, 1663491737};
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this also yields 5, the same
        // length used for NAME.
        int tmpSlot2 = -16777211 - Color.rgb(0, 0, 0);
        Object[] tmpBufB = new Object[1];
        decodeString(_tmpData2, tmpSlot2, tmpBufB);
        INSTANCE = Charset.forName(((String) tmpBufB[0]).intern());
        // With guard at 0, tmpCount is 81, which is odd, so the branch below is not entered.
        int tmpCount = guard + 81;
        guardIndex = tmpCount % 128;
        if (tmpCount % 2 == 0) {
            int tmpTrap = 60 / 0;
        }
    }

    /**
     * Encodes str with the charset name decoded again on each call instead of the cached NAME.
     * UnsupportedEncodingException from getBytes reaches the caller unchecked.
     */
    public static byte[] encodeUTF8(String str) {
        try {
            int tmpZero = 2 % 2;
            int tmpCount = guard + 113;
            guardIndex = tmpCount % 128;
            int tmpParity = tmpCount % 2;
            byte[] tmpBufX;
            try {
                int[] _tmpData = {740704635, 1240060290, -83591680, 1663491737};
                // TextUtils.lastIndexOf on an empty string returns -1, so the length is -1 + 6 =
                // 5, the same as in the static initializer.
                int tmpSlot1 = TextUtils.lastIndexOf("", '0') + 6;
                Object[] tmpBufA = new Object[1];
                decodeString(_tmpData, tmpSlot1, tmpBufA);
                tmpBufX = str.getBytes(((String) tmpBufA[0]).intern());
            } catch (UnsupportedEncodingException tmpErr) {
                // The wrapper is thrown and caught at once, and its cause, the original tmpErr, is
                // rethrown. The outer sneakyThrow then lets it leave undeclared.
                try {
                    Object[] tmpParams = {tmpErr};
                    throw (java.lang.Throwable)
                            RuntimeException.class.getDeclaredConstructor(java.lang.Throwable.class).newInstance(tmpParams);
                } catch (java.lang.Throwable tmpErrX) {
                    Throwable _tmpFailure = tmpErrX.getCause();
                    if (_tmpFailure != null) {
                        throw _tmpFailure;
                    }
                    throw tmpErrX;
                }
            }
            int tmpCount2 = guard + 35;
            guardIndex = tmpCount2 % 128;
            int tmpParity2 = tmpCount2 % 2;
            return tmpBufX;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the cached INSTANCE, so no checked exception is possible. A null bytes array makes the
     * String constructor throw NullPointerException.
     */
    public static String decodeUTF8(byte[] bytes) {
        int tmpZero = 2 % 2;
        String str = new String(bytes, INSTANCE);
        int tmpCount = guard + 71;
        guardIndex = tmpCount % 128;
        int tmpParity = tmpCount % 2;
        return str;
    }

    // Decrypts the block-encoded data into a string of strLen chars, stored in result[0].
    private static void decodeString(int[] data, int strLen, Object[] result) {
        // Every failure, including errors from the reflectively invoked z, D and H methods, leaves
        // through sneakyThrow.
        try {
            int tmpZero = 2 % 2;
            BlowfishBlock tmpSlot = new BlowfishBlock();
            char[] tmpBuf1 = new char[4];
            char[] tmpBuf2 = new char[data.length * 2];
            int[] tmpKeyArr = keyTable;
            Throwable failure;
            decode: {
                // First pass over keyTable through z. Its only later use is the length read below,
                // and any failure jumps to the shared failure handling.
                if (tmpKeyArr != null) {
                    int tmpKeyLen = tmpKeyArr.length;
                    int[] tmpSpace = new int[tmpKeyLen];
                    for (int i = 0; i < tmpKeyLen; i++) {
                        int tmpVal = tmpKeyArr[i];
                        int tmpResult;
                        try {
                            Object[] tmpParams = {tmpVal};
                            // The Method is resolved once under this key and reused from
                            // ReflectionCache.cache afterwards, so the loadClass arguments matter
                            // only on the first lookup.
                            Object tmpMethod = ReflectionCache.cache.get(-61402054);
                            if (tmpMethod == null) {
                                int tmpMirror = 48 - AndroidCharacter.getMirror('0');
                                long tmpPacked = ExpandableListView.getPackedPositionForChild(0, 0);
                                tmpMethod = ((Class) ReflectionCache.loadClass(tmpMirror,
                                        (char) (54144
                                        - (tmpPacked < 0L ? -1 : tmpPacked == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, tmpMethod);
                            }
                            tmpResult = (Integer) ((Method) tmpMethod).invoke(null, tmpParams);
                        } catch (java.lang.Throwable tmpErr) {
                            failure = tmpErr;
                            break decode;
                        }
                        tmpSpace[i] = tmpResult;
                    }
                    tmpKeyArr = tmpSpace;
                }
                int tmpKeyLen = tmpKeyArr.length;
                int[] tmpKeySpace = new int[tmpKeyLen];
                // Second pass through z. Its output is the working subkey set copied into
                // tmpKeySpace.
                int[] tmpKeySrc = keyTable;
                if (tmpKeySrc != null) {
                    // With slotSeed at its initial 1, lastSlot becomes (1 + 55) % 128 = 56.
                    int tmpCount = slotSeed + 55;
                    lastSlot = tmpCount % 128;
                    int tmpLen39;
                    int[] tmpSpace39;
                    if (tmpCount % 2 != 0) {
                        tmpLen39 = tmpKeySrc.length;
                        tmpSpace39 = new int[tmpLen39];
                    } else {
                        tmpLen39 = tmpKeySrc.length;
                        tmpSpace39 = new int[tmpLen39];
                    }
                    for (int i = 0; i < tmpLen39; i++) {
                        int tmpVal = tmpKeySrc[i];
                        int tmpResult;
                        try {
                            Object[] tmpParams = {tmpVal};
                            Object tmpMethod = ReflectionCache.cache.get(-61402054);
                            if (tmpMethod == null) {
                                tmpMethod = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (-16723071 - Color.rgb(0, 0, 0)),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, tmpMethod);
                            }
                            tmpResult = (Integer) ((Method) tmpMethod).invoke(null, tmpParams);
                        } catch (java.lang.Throwable tmpErr) {
                            failure = tmpErr;
                            break decode;
                        }
                        tmpSpace39[i] = tmpResult;
                    }
                    tmpKeySrc = tmpSpace39;
                }
                // The copy length comes from the first pass, which matches keyTable.length.
                System.arraycopy(tmpKeySrc, 0, tmpKeySpace, 0, tmpKeyLen);
                // Blocks are read while roundCount is below data.length. This method does not
                // change roundCount after setting it to 0 here.
                tmpSlot.roundCount = 0;
                rounds: while (true) {
                    if (tmpSlot.roundCount < data.length) {
                        // On the first block after the step above, slotSeed becomes (56 + 25) %
                        // 128 = 81.
                        int tmpCount = lastSlot + 25;
                        slotSeed = tmpCount % 128;
                        int tmpParity = tmpCount % 2;
                        // Each pair of ints is split into four 16-bit chars, high half first, then
                        // reassembled into the two 32-bit halves.
                        tmpBuf1[0] = (char) (data[tmpSlot.roundCount] >> 16);
                        tmpBuf1[1] = (char) data[tmpSlot.roundCount];
                        tmpBuf1[2] = (char) (data[tmpSlot.roundCount + 1] >> 16);
                        tmpBuf1[3] = (char) data[tmpSlot.roundCount + 1];
                        tmpSlot.blockLeft = (tmpBuf1[0] << 16) + tmpBuf1[1];
                        tmpSlot.blockRight = (tmpBuf1[2] << 16) + tmpBuf1[3];
                        // The subkeys are reversed before the rounds and reversed back after the
                        // final XOR, so each block starts from the same order.
                        BlowfishBlock.reverseArray(tmpKeySpace);
                        int tmpIter = 0;
                        while (tmpIter < 16) {
                            int tmpCount2 = slotSeed + 29;
                            lastSlot = tmpCount2 % 128;
                            if (tmpCount2 % 2 != 0) {
                                tmpSlot.blockLeft ^= tmpKeySpace[tmpIter];
                                int tmpFunc = BlowfishBlock.feistelRound(tmpSlot.blockLeft);
                                int tmpRound;
                                try {
                                    Object[] tmpDParams = new Object[4];
                                    tmpDParams[3] = tmpSlot;
                                    tmpDParams[2] = tmpSlot;
                                    tmpDParams[1] = tmpFunc;
                                    tmpDParams[0] = tmpSlot;
                                    Object tmpMethod = ReflectionCache.cache.get(2048236320);
                                    if (tmpMethod == null) {
                                        tmpMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                                (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
                                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                        ReflectionCache.cache.put(2048236320, tmpMethod);
                                    }
                                    tmpRound = (Integer) ((Method) tmpMethod).invoke(null, tmpDParams);
                                } catch (java.lang.Throwable tmpErr) {
                                    failure = tmpErr;
                                    break rounds;
                                }
                                tmpSlot.blockLeft = tmpSlot.blockRight;
                                tmpSlot.blockRight = tmpRound;
                                tmpIter += 115;
                                continue;
                            }
                            // For each round, the left half is XORed with subkey tmpIter and
                            // passed through feistelRound. D's result becomes the new right half,
                            // and the old right half moves left.
                            tmpSlot.blockLeft ^= tmpKeySpace[tmpIter];
                            int tmpFunc = BlowfishBlock.feistelRound(tmpSlot.blockLeft);
                            int tmpRound;
                            try {
                                Object[] tmpDParams = new Object[4];
                                tmpDParams[3] = tmpSlot;
                                tmpDParams[2] = tmpSlot;
                                tmpDParams[1] = tmpFunc;
                                tmpDParams[0] = tmpSlot;
                                Object tmpMethod = ReflectionCache.cache.get(2048236320);
                                if (tmpMethod == null) {
                                    double tmpDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    tmpMethod = ((Class) ReflectionCache.loadClass(tmpDegrees > 0.0 ? 1
                                            : tmpDegrees == 0.0 ? 0 : -1,
                                            (char) (AndroidCharacter.getMirror('0') + 54097),
                                            ImageFormat.getBitsPerPixel(0) + 12))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, tmpMethod);
                                }
                                tmpRound = (Integer) ((Method) tmpMethod).invoke(null, tmpDParams);
                            } catch (java.lang.Throwable tmpErr) {
                                failure = tmpErr;
                                break rounds;
                            }
                            tmpSlot.blockLeft = tmpSlot.blockRight;
                            tmpSlot.blockRight = tmpRound;
                            tmpIter++;
                        }
                        // These steps undo the last swap, then apply subkeys 16 and 17 to the
                        // right and left halves respectively.
                        int tmpRet = tmpSlot.blockLeft;
                        tmpSlot.blockLeft = tmpSlot.blockRight;
                        tmpSlot.blockRight = tmpRet;
                        tmpSlot.blockRight ^= tmpKeySpace[16];
                        tmpSlot.blockLeft ^= tmpKeySpace[17];
                        int tmpChk1 = tmpSlot.blockLeft;
                        int tmpChk2 = tmpSlot.blockRight;
                        tmpBuf1[0] = (char) (tmpSlot.blockLeft >>> 16);
                        tmpBuf1[1] = (char) tmpSlot.blockLeft;
                        tmpBuf1[2] = (char) (tmpSlot.blockRight >>> 16);
                        tmpBuf1[3] = (char) tmpSlot.blockRight;
                        BlowfishBlock.reverseArray(tmpKeySpace);
                        // The block's four chars are stored at roundCount * 2, two chars per input
                        // int.
                        tmpBuf2[tmpSlot.roundCount * 2] = tmpBuf1[0];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 1] = tmpBuf1[1];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 2] = tmpBuf1[2];
                        tmpBuf2[(tmpSlot.roundCount * 2) + 3] = tmpBuf1[3];
                        try {
                            Object[] tmpHParams = {tmpSlot, tmpSlot};
                            Object tmpMethod2 = ReflectionCache.cache.get(-1011381575);
                            if (tmpMethod2 == null) {
                                tmpMethod2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) (54145 - View.getDefaultSize(0, 0)), 11 - Color.argb(0, 0, 0, 0)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, tmpMethod2);
                            }
                            ((Method) tmpMethod2).invoke(null, tmpHParams);
                            continue;
                        } catch (java.lang.Throwable tmpErr) {
                            // An error from H is kept as the failure, and the break leaves the
                            // block loop for the unwrap-and-rethrow step.
                            failure = tmpErr;
                            break;
                        }
                    }
                    // Only the first strLen chars become the result. For the four-int inputs
                    // above, 5 of the 8 decoded chars are kept.
                    result[0] = new String(tmpBuf2, 0, strLen);
                    return;
                }
            }
            // Method.invoke wraps errors from the called method, so the cause is rethrown when
            // there is one.
            Throwable _tmpFailure = failure.getCause();
            if (_tmpFailure != null) {
                throw _tmpFailure;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before the first decodeString call. It fills the 18 words that provide 16 round
     * subkeys plus the two final XOR words.
     */
    static void initKeyTable() {
        keyTable = new int[]{31376107, -1651794925, -2109956282, 413404301, 715419172, -646570256, -337656497, -1262639710,
                -1072676102, 251299834, -669424697, 898688335, -184921232, 1821158149, -2055345352, -922361284,
                2024286333, -1775795045};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables escape without a throws
        // clause. The RuntimeException return type allows throw sneakyThrow(x) at call sites.
        throw (T) thrown;
    }
}
