/*
 * Pads a block with bytes that complement the last plain-text bit, and counts that padding back.
 * addPadding checks the low bit of the byte before the padding and fills the remainder with 0xFF
 * if that bit is 0, or 0x00 if it is 1. padCount walks backwards from the end while bytes equal
 * the final byte. getPaddingName decodes its name by running packed 32-bit words through a
 * 16-round Blowfish-style loop keyed by keyWords, with helper methods looked up by reflection and
 * cached in ReflectionCache.methodCache. The public methods also step the shared counters
 * stateValue and stepValue.
 */
package org.spongycastle.crypto.paddings;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * A padder that adds Trailing-Bit-Compliment padding to a block.
 * <p>
 * This padding pads the block out with the compliment of the last bit of the plain text.
 * </p>
 */
public class TBCPadding implements BlockCipherPadding {
    /**
     * counterA and counterB are advanced only inside decodeString.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * stepValue and stateValue are shared across the public methods, each kept modulo 128.
     */
    private static int stepValue = 1;
    private static int stateValue;
    /**
     * Key schedule for decodeString. Entries 0 through 17 are read as subkeys, so the table must
     * hold at least 18 words.
     */
    private static int[] keyWords = {};

    /**
     * Return the name of the algorithm the cipher implements.
     *
     * @return the name of the algorithm the cipher implements.
     */
    @Override
    public String getPaddingName() {
        int i = 2 % 2;
        int i3 = stateValue + 83;
        stepValue = i3 % 128;
        int i4 = i3 % 2;
        // Each int packs two 16-bit chars, so these two words yield four chars. Only the first
        // length of them are kept in the returned name.
        int[] InCallUiMetrics = new int[]{-2122728058, 2002861576};
        int length = 3 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr = new Object[1];
        decodeString(InCallUiMetrics, length, objArr);
        String intern = ((String) objArr[0]).intern();
        int i5 = stateValue + 9;
        stepValue = i5 % 128;
        int i6 = i5 % 2;
        return intern;
    }

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     * <p>
     * Note: this assumes that the last block of plain text is always
     * passed to it inside in. i.e. if inOff is zero, indicating the
     * entire block is to be overwritten with padding the value of in
     * should be the same as the last block of plain text. The reason
     * for this is that the Trailing-Bit-Compliment
     * padding has been derived from the last bit in the block. This
     * way the block is padded depending on whether the bit is 1 or 0.
     * </p>
     */
    @Override
    public int addPadding(
            byte[] in,
            int inOff) {
        int i = 2 % 2;
        int i2 = stepValue;
        int i3 = i2 + 61;
        stateValue = i3 % 128;
        int i4 = i3 % 2;
        // The length is captured so the return value is the count of bytes overwritten, length -
        // inOff.
        int length = in.length;
        int i5;
        if (inOff > 0) {
            int i6 = i2 + 69;
            stateValue = i6 % 128;
            // Example on the even branch: length 8, inOff 5 and in[4] equal to 0x2A. The low bit
            // is 0, so bytes 5 to 7 become 0xFF and 3 is returned.
            if (i6 % 2 != 0 ? (in[inOff + 1] & 1) == 0 : (in[inOff - 1] & 1) == 0) {
                i5 = 255;
            } else {
                i5 = 0;
            }
        } else if ((in[in.length - 1] & 1) == 0) {
            i5 = 255;
        } else {
            i5 = 0;
        }
        // 255 narrows to the byte -1, so every bit of each pad byte is set.
        byte code = (byte) i5;
        for (int i7 = inOff; i7 < in.length; i7++) {
            in[i7] = code;
        }
        return length - inOff;
    }

    /**
     * return the number of pad bytes present in the block.
     */
    @Override
    public int padCount(byte[] in) {
        int i = 2 % 2;
        int i2 = stateValue + 91;
        stepValue = i2 % 128;
        int i3 = i2 % 2;
        // The last byte is taken as the pad value, and i5 is moved left while the preceding byte
        // still equals it.
        byte i4 = in[in.length - 1];
        int i5 = in.length - 1;
        while (i5 > 0) {
            int i9 = stateValue + 91;
            int i10 = i9 % 128;
            stepValue = i10;
            int i11 = i9 % 2;
            // Example: a block of length 8 ending 0x41 0xFF 0xFF 0xFF. i5 goes 7, 6, 5, then stops
            // because in[4] is 0x41, and 8 - 5 = 3 is returned. If every byte matches, i5 reaches
            // 0 and the whole length is returned.
            if (in[i5 - 1] != i4) {
                break;
            }
            i10 += 43;
            stateValue = i10 % 128;
            if (i10 % 2 != 0) {
                i5 += 34;
                continue;
            }
            i5--;
        }
        return in.length - i5;
    }

    /**
     * initialise the padder.
     *
     * @param random - a SecureRandom if available.
     */
    @Override
    public void init(
            SecureRandom random) {
        // The SecureRandom argument is not used.
        int i = 2 % 2;
        int i4 = stateValue + 49;
        stepValue = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Decrypts the given words with the key table and stores the first {@code i2} characters in {@code objArr[0]}.
     */
    private static void decodeString(int[] iArr, int i2, Object[] objArr) {
        try {
            int i = 2 % 2;
            // The BlowfishBlock holds the word index roundCount and the two 32-bit halves being
            // transformed.
            BlowfishBlock bfEngine = new BlowfishBlock();
            char[] cArr = new char[4];
            // Two chars are produced per input word.
            char[] cArr2 = new char[(iArr.length * 2)];
            int[] iArr2 = keyWords;
            if (iArr2 != null) {
                int i3 = counterA + 47;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                // Each keyWords entry is passed through a reflected int-to-int helper. The
                // resulting array's length sets the size of the working key iArr4.
                int[] iArr3 = new int[iArr2.length];
                for (int i5 = 0; i5 < iArr3.length; i5++) {
                    int i6 = counterA + 65;
                    counterB = i6 % 128;
                    int i7 = i6 % 2;
                    int intValue;
                    try {
                        Object[] args = {iArr2[i5]};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            float length1 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1,
                                    (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    MotionEvent.axisFromString("") + 12)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    iArr3[i5] = intValue;
                }
                int i8 = counterB + 31;
                counterA = i8 % 128;
                int i9 = i8 % 2;
                iArr2 = iArr3;
            }
            int[] iArr4 = new int[iArr2.length];
            // The same per-word transform is repeated into a fresh array, and that array is copied
            // into iArr4 as the working subkeys.
            int[] keySource = keyWords;
            if (keySource != null) {
                int[] iArr5 = new int[keySource.length];
                int i10 = counterB + 107;
                counterA = i10 % 128;
                int i11 = i10 % 2;
                for (int i12 = 0; i12 < iArr5.length; i12++) {
                    int i13 = counterA + 113;
                    counterB = i13 % 128;
                    int i14 = i13 % 2;
                    int intValue;
                    try {
                        Object[] args = {keySource[i12]};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(android.os.Process.myTid() >> 22,
                                    (char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
                                    11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    iArr5[i12] = intValue;
                }
                keySource = iArr5;
            }
            System.arraycopy(keySource, 0, iArr4, 0, iArr4.length);
            bfEngine.roundCount = 0;
            // Each pass reads words roundCount and roundCount+1 and writes four chars from
            // roundCount*2. The body never changes roundCount itself; it advances only through the
            // reflected call at the end of the pass.
            while (bfEngine.roundCount < iArr.length) {
                cArr[0] = (char) (iArr[bfEngine.roundCount] >> 16);
                cArr[1] = (char) iArr[bfEngine.roundCount];
                cArr[2] = (char) (iArr[bfEngine.roundCount + 1] >> 16);
                cArr[3] = (char) iArr[bfEngine.roundCount + 1];
                // Reassembles each word from its two chars. For example, 0x00410042 splits into
                // 0x0041 and 0x0042, and (0x0041 << 16) + 0x0042 rebuilds it.
                bfEngine.blockLeft = (cArr[0] << 16) + cArr[1];
                bfEngine.blockRight = (cArr[2] << 16) + cArr[3];
                // reverseArray is called on iArr4 here and again after the rounds, so each pair of
                // words meets the subkeys in the same order.
                BlowfishBlock.reverseArray(iArr4);
                // Each of the 16 rounds XORs the left half with the next subkey, feeds
                // feistelRound's result and the engine to a reflected helper that returns the new
                // right half, then swaps the halves.
                for (int i15 = 0; i15 < 16; i15++) {
                    bfEngine.blockLeft ^= iArr4[i15];
                    int ffRes = BlowfishBlock.feistelRound(bfEngine.blockLeft);
                    int roundResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = bfEngine;
                        args[2] = bfEngine;
                        args[1] = ffRes;
                        args[0] = bfEngine;
                        Object method = ReflectionCache.methodCache.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.findClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (View.resolveSize(0, 0) + 54145),
                                    TextUtils.getOffsetBefore("", 0) + 11))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(2048236320, method);
                        }
                        roundResult = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    bfEngine.blockLeft = bfEngine.blockRight;
                    bfEngine.blockRight = roundResult;
                }
                // The swap undoes the final round's exchange, and subkeys 16 and 17 then whiten
                // the right and left halves, as in Blowfish.
                int temp = bfEngine.blockLeft;
                bfEngine.blockLeft = bfEngine.blockRight;
                bfEngine.blockRight = temp;
                bfEngine.blockRight ^= iArr4[16];
                bfEngine.blockLeft ^= iArr4[17];
                int temp2 = bfEngine.blockLeft;
                int temp3 = bfEngine.blockRight;
                // Unsigned shifts split each half back into two 16-bit chars, so sign bits do not
                // leak into the high char.
                cArr[0] = (char) (bfEngine.blockLeft >>> 16);
                cArr[1] = (char) bfEngine.blockLeft;
                cArr[2] = (char) (bfEngine.blockRight >>> 16);
                cArr[3] = (char) bfEngine.blockRight;
                BlowfishBlock.reverseArray(iArr4);
                cArr2[bfEngine.roundCount * 2] = cArr[0];
                cArr2[(bfEngine.roundCount * 2) + 1] = cArr[1];
                cArr2[(bfEngine.roundCount * 2) + 2] = cArr[2];
                cArr2[(bfEngine.roundCount * 2) + 3] = cArr[3];
                try {
                    Object[] args = {bfEngine, bfEngine};
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null) {
                        int pidShift = android.os.Process.myPid() >> 22;
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(pidShift,
                                (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                11 - Color.argb(0, 0, 0, 0))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i2 chars are kept. An i2 larger than cArr2 throws
            // StringIndexOutOfBoundsException, which is rethrown through sneakyThrow.
            objArr[0] = new String(cArr2, 0, i2);
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflected helpers are rethrown as the same object
            // without wrapping.
            throw sneakyThrow(undeclared);
        }
    }
}
