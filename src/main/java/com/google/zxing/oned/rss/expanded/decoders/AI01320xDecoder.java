/*
 * Appends a weight-dependent code and reduces the weight for a decoder that extends
 * AI013x0xDecoder, splitting on a threshold of 10000. addWeightCode and checkWeight use the same
 * split. A value below 10000 keeps its weight and gets the first code, while a value of 10000 or
 * more loses 10000 and gets the second. Both codes come from the local decryptString, which adds a
 * key to each char, maps it through a cached reflective method, rotates the text and can reverse
 * it.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Instances hold no state of their own; the static counters are shared across all calls.
 */
final class AI01320xDecoder extends AI013x0xDecoder {

    private static  int stateB = 0  ;

    private static  int counterA = 0  - 0;

    private static  int stateE =0  + 1;

    /**
     * Passed with every char as the second argument of the reflective call in decryptString.
     */
    private static  int keyD =1202472659;

    private static  int counterB =0  + 1;

    AI01320xDecoder(final BitArray information) {
    super(information);
    }

    /**
     * currentPos chooses the branch. Below 10000 the code is decoded with reversal, and otherwise
     * without it.
     */
    @Override
    protected final void addWeightCode(final StringBuilder buff, final int currentPos) {
        int zero = 2 % 2;
        if (currentPos < 10000) {
            int step = stateB + 119;
            stateE = step % 128;
            int parity = step % 2;
            char[] n = {};
            int key = 143 - TextUtils.indexOf("", "");
            // getPackedPositionType(0L) is the group type 0, so the rotation is 3. The maximum key
            // code is below 65536, so the length is 6.
            int rotation = ExpandableListView.getPackedPositionType(0L) + 3;
            int length = 6 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] result = new Object[1];
            decryptString(n, key, rotation, true, length, result);
            buff.append(((String) result[0]).intern());
            int step2 = stateB + 117;
            stateE = step2 % 128;
            if (step2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } else {
            char[] n = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the sign term is 0 and the key is 143.
            int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 143;
            int rotation = 4 - android.os.Process.getGidForName("");
            // The fading edge length shifted right by 16 is 0 for any value below 65536, which
            // gives length 6.
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
            Object[] result = new Object[1];
            decryptString(n, key, rotation, false, length, result);
            buff.append(((String) result[0]).intern());
        }
    }

    /**
     * 9999 comes back as 9999, 10000 as 0 and 10250 as 250. The same 10000 threshold in
     * addWeightCode decides which code is appended.
     */
    @Override
    protected final int checkWeight(int currentPos) {
        int zero = 2 % 2;
        int step = stateB + 39;
        int next = step % 128;
        stateE = next;
        int parity = step % 2;
        if (currentPos < 10000) {
            next += 85;
            stateB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return currentPos;
        }
        return currentPos - 10000;
    }

    // Decodes the given characters, optionally rotated and reversed, into result[0].
    private static void decryptString(final char[] encryptedBytes, final int multiplier, final int rotation,
                                      final boolean reverse, final int length, final Object[] result) {
        // Adds multiplier to each of the first length chars, wrapping at 16 bits, and maps each
        // sum through the cached reflective call with keyD. It then rotates left by rotation and
        // reverses if asked; length must not exceed encryptedBytes.length.
        try {
            int zero = 2 % 2;
            PointState g = new PointState();
            char[] tmp = new char[length];
            g.index = 0;
            int step = counterA + 73;
            counterB = step % 128;
            int parity = step % 2;
            while (g.index < length) {
                int step1 = counterB + 45;
                counterA = step1 % 128;
                int parity1 = step1 % 2;
                g.current = encryptedBytes[g.index];
                tmp[g.index] = (char) (multiplier + g.current);
                int position = g.index;
                char staticChar = tmp[position];
                int key = keyD;
                char charVal;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) staticChar;
                    // The cached Method is looked up by its fixed key and resolved and stored only
                    // when missing.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (54144 - TextUtils.indexOf("", '0')), 11 - Color.red(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    charVal = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable re) {
                    // The cause is tested first here, but the effect matches the usual order: a
                    // wrapped failure rethrows its cause and an unwrapped one rethrows itself.
                    Throwable throwable = re.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw re;
                }
                tmp[position] = charVal;
                // advances g.index
                try {
                    Object[] args = {g, g};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.green(0),
                                (char) (54145 - (android.os.Process.myPid() >> 22)),
                                View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable re) {
                    Throwable throwable = re.getCause();
                    if (throwable != null) {
                        throw throwable;
                    }
                    throw re;
                }
            }
            // Left rotation through a copy moves the first rotation chars to the end. With length
            // 6 and rotation 3, 'abcdef' becomes 'defabc'. A rotation above length makes arraycopy
            // throw.
            if (rotation > 0) {
                int step2 = counterB + 77;
                counterA = step2 % 128;
                int parity2 = step2 % 2;
                g.shift = rotation;
                final char[] ints = new char[length];
                System.arraycopy(tmp, 0, ints, 0, length);
                System.arraycopy(ints, 0, tmp, length - g.shift, g.shift);
                System.arraycopy(ints, g.shift, tmp, 0, length - g.shift);
                int step3 = counterA + 109;
                counterB = step3 % 128;
                int parity3 = step3 % 2;
            }
            // Reversal fills a new array from the last char down, so 'defabc' becomes 'cbafed',
            // and that array replaces tmp.
            if (reverse) {
                char[] rt = new char[length];
                g.index = 0;
                int step2 = counterB + 45;
                counterA = step2 % 128;
                int parity2 = step2 % 2;
                while (g.index < length) {
                    rt[g.index] = tmp[length - g.index - 1];
                    try {
                        Object[] args = {g, g};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                    (char) (MotionEvent.axisFromString("") + 54146), TextUtils.indexOf("", '0', 0) + 12))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                tmp = rt;
            }
            // The caller reads the decoded text from slot 0 of its one-element array.
            result[0] = new String(tmp);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets the original throwable, even a checked one, leave without a throws
        // clause.
        throw (T) thrown;
    }
}
