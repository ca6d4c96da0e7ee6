/*
 * Pads a block with zero bytes from the given offset to the end and counts padding by walking back
 * over trailing zero bytes; the SecureRandom passed to init plays no part in this. getPaddingName
 * rebuilds the padding name at call time through decodeString, which combines encoded chars with a
 * copied key and table through reflectively loaded helpers cached in ReflectionCache. Each public
 * method advances the shared static counters stateCounter and stateMarker modulo 128.
 */
package org.spongycastle.crypto.paddings;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * A padder that adds Null byte padding to a block.
 */
public class ZeroBytePadding implements BlockCipherPadding {

    /**
     * Written by decodeString from scrambleSeed plus a fixed step, reduced modulo 128.
     */
    private static int scrambleIndex;
    /**
     * decodeString reads it when choosing steps and replaces it with (scrambleIndex + 105) mod 128
     * once a string is finished.
     */
    private static int scrambleSeed = 1;

    /**
     * Each of these three constants is XORed with the same 64-bit value inside decodeString, and
     * the results are folded into every decoded character.
     */
    private static char xorKeyChar = '\ub928';
    private static int xorKeyInt = -166967874;
    private static long xorKeyLong = -1881291483650439746L;

    private static int stateCounter;
    private static int stateMarker = 1;

    /**
     * Initialise the padder.
     *
     * @param random - a SecureRandom if available.
     */
    @Override
    public void init(SecureRandom random) {
        int zero = 2 % 2;
        // Only advances the shared counters; this padder never uses the supplied generator.
        int step = stateCounter + 89;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Return the name of the algorithm the padder implements.
     *
     * @return the name of the algorithm the padder implements.
     */
    @Override
    public String getPaddingName() {
        int zero = 2 % 2;
        int step = stateCounter + 61;
        stateMarker = step % 128;
        int parity = step % 2;
        // decodeString takes the encoded chars, a key array and a table array; it copies the last
        // two before changing them, so these arrays are left as they are.
        char[] data = {};
        char[] key = {};
        // The shift and seed come from framework calls: decodeString adds the shift to the third
        // table entry and XORs the seed into the first key entry.
        int shift = View.resolveSize(0, 0);
        char[] table = {};
        float length = PointF.length(0.0F, 0.0F);
        char seed = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // the name is stored encoded
        decodeString(data, key, shift, table, seed, result);
        // intern returns the canonical String instance for the decoded name.
        String str = ((String) result[0]).intern();
        int nextStep = stateCounter + 97;
        stateMarker = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    /**
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     */
    @Override
    public int addPadding(byte[] in, int inOff) {
        int zero = 2 % 2;
        int step = stateCounter + 39;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            int length = in.length;
            ((Object) null).hashCode();
            throw null;
        }
        int length = in.length;
        // Zeros every byte from inOff through the last index; nothing before inOff is touched.
        for (int i = inOff; i < in.length; i++) {
            in[i] = 0;
        }
        int nextStep = stateCounter + 125;
        stateMarker = nextStep % 128;
        int parity = nextStep % 2;
        // Returns the number of zero bytes written; for a 16-byte block with inOff 10 that is 6.
        return length - inOff;
    }

    /**
     * return the number of pad bytes present in the block.
     */
    @Override
    public int padCount(byte[] in) {
        int zero = 2 % 2;
        int step = stateMarker + 19;
        stateCounter = step % 128;
        int index;
        if (step % 2 != 0) {
            index = in.length;
            int unused = 1 / 0;
        } else {
            index = in.length;
        }
        // Walks back while the preceding byte is zero; for {41, 42, 0, 0, 0} the index goes from 5
        // to 2. A block of all zeros stops at 0.
        while (index > 0 && (in[index - 1] == 0)) {
            index--;
        }

        // Trailing zero bytes that belonged to the data cannot be told apart from padding, so they
        // are counted as well; the example above gives 5 - 2 = 3.
        int count = in.length - index;
        int nextStep = stateMarker + 65;
        stateCounter = nextStep % 128;
        int parity = nextStep % 2;
        return count;
    }

    /**
     * Decodes data with the given key and table and stores the resulting string in result[0].
     */
    private static void decodeString(char[] data, char[] key, int shift, char[] table, char seed, Object[] result) {
        try {
            int zero = 2 % 2;
            ColorCode state = new ColorCode();
            // The key and table are copied, so later in-place updates change only these local
            // arrays.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first key entry takes the seed, and only the third table entry takes the
            // shift.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] decoded = new char[dataLength];
            // state.channel is the output index, and this method itself increments it once per
            // character.
            state.channel = 0;
            int step = scrambleSeed + 1;
            scrambleIndex = step % 128;
            if (step % 2 != 0) {
                int unused = 3 / 4;
            }
            while (state.channel < dataLength) {
                Throwable failure;
                round: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.cache.get(-1010293658);
                        if (method == null) {
                            float complexFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(
                                    complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1,
                                    (char) (-16723071 - Color.rgb(0, 0, 0)),
                                    11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1010293658, method);
                        }
                        // Two helpers read the state object and return indexes: first selects a
                        // table entry, and second selects both a key slot and a table slot.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.cache.get(-1221644571);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12)).getMethod("", Object.class);
                            ReflectionCache.cache.put(-1221644571, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    // channel % 4 cycles through the first four key entries; for channel 6 it
                    // reads keyCopy[2].
                    int keyProduct = keyCopy[state.channel % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(2000121538);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classOffset = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                            char classSeed = (char) (-16723071 - Color.rgb(0, 0, 0));
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(classOffset, classSeed,
                                    12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.cache.put(2000121538, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    int secondProduct = keyCopy[second] * 32718;
                    char secondTableChar = tableCopy[first];
                    char swapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = ReflectionCache.cache.get(600798867);
                        if (method == null) {
                            int classOffset = KeyEvent.getMaxKeyCode() >> 16;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classOffset,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 54146), 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(600798867, method);
                        }
                        // A helper combines the scaled key entry with the table entry and returns
                        // a char that replaces tableCopy[second].
                        swapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break round;
                    }
                    tableCopy[second] = swapped;
                    // The key slot is overwritten with state.tag before it is used, so the XOR
                    // below uses the value the helpers left in the state.
                    keyCopy[second] = state.tag;
                    int index = state.channel;
                    char encoded = data[state.channel];
                    // Each output char is the updated key slot XOR the encoded char XOR the three
                    // field constants, each first XORed with the shared 64-bit value, then
                    // narrowed to its low 16 bits.
                    decoded[index] = (char) (int) (keyCopy[second] ^ encoded ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    state.channel++;
                    int roundStep = scrambleSeed + 21;
                    scrambleIndex = roundStep % 128;
                    int parity = roundStep % 2;
                    continue;
                }
                // An InvocationTargetException from invoke is unwrapped to its cause when it has
                // one; otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded);
            int endStep = scrambleIndex + 105;
            scrambleSeed = endStep % 128;
            if (endStep % 2 == 0) {
                throw null;
            }
            // The finished string is published only after the whole data array has been decoded.
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure, the unchecked cast lets the original throwable, checked or not,
        // leave undeclared, while the RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
