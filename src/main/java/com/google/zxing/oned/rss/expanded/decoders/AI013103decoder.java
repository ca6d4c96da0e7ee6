/*
 * Supplies the weight pieces for a decoder that extends AI013x0xDecoder. addWeightCode appends a
 * short string produced by the local decryptString, and checkWeight returns the weight unchanged.
 * decryptString adds a key to each char, maps the sum through a cached reflective method, then can
 * rotate the result left and reverse it. The static counters change on each call modulo 128, and
 * their parity picks the branch addWeightCode takes.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * Only the information bits go to the superclass; instances hold no state of their own, only the
 * static counters.
 */
final class AI013103decoder extends AI013x0xDecoder
{

    private static  int stateB = 0  - 0;

    /**
     * Passed as the second argument of the per-character reflective call in decryptString, the
     * same for every char.
     */
    private static  int keyC = 1202472685;

    /**
     * Shared counters, each updated as a sum modulo 128 so that it stays between 0 and 127.
     */
    private static  int counterA = 0  - 0;

      private static  int counterB =1  ;

    private static  int stateA = 1 ;

    AI013103decoder(final BitArray information)
    {

        super(information);
    }

    /**
     * currentPos is not read here. The appended text depends only on which branch the counter
     * parity selects.
     */
    @Override
    protected final void addWeightCode(final StringBuilder buff, final int currentPos)
    {
        int zero = 2 % 2;
        int step = stateB + 21;
        stateA = step % 128;
        int parity = step % 2;
        char[] numericValues = {};
        Object decoded;
        if (parity == 0) {
            int key = TextUtils.lastIndexOf("", 'M', 1) * 29279;
            int rotation = 2 / View.MeasureSpec.makeMeasureSpec(0, 1);
            int length = 37 >>> ViewConfiguration.getScrollBarSize() - 15;
            Object[] result = new Object[1];
            decryptString(numericValues, key, rotation, true, length, result);
            decoded = result[0];
        } else {
            // TextUtils.lastIndexOf gives -1 on an empty string, so the key is 141.
            // makeMeasureSpec(0, 0) is 0, so the rotation is 2. The length stays 6 while the
            // scroll bar size is below 256.
            int key = TextUtils.lastIndexOf("", '0', 0) + 142;
            int rotation = 2 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int length = 6 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decryptString(numericValues, key, rotation, false, length, result);
            decoded = result[0];
        }
        // intern returns the pooled canonical copy, so repeated appends share one String instance.
        buff.append(((String) decoded).intern());
        int step2 = stateB + 91;
        stateA = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the removed weight as given, so 53 stays 53; the only other work is the counter
     * update.
     */
    @Override
    protected final int checkWeight(final int removedWeight)
    {
        int zero = 2 % 2;
        int current = stateA;
        int step = current + 25;
        stateB = step % 128;
        int parity = step % 2;
        int step2 = current + 29;
        stateB = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return removedWeight;
    }

    // Decodes the given characters, optionally rotated and reversed, into result[0].
    private static void decryptString(final char[] encryptedBytes, final int multiplier, final int rotation,
                                      final boolean reverse, final int length, final Object[] result) {
        // Each output char starts as multiplier plus the input char, wrapping at 16 bits, and is
        // replaced by the Character that the cached reflective call returns for that value and
        // keyC. Only the first length input chars are read, so length must not exceed
        // encryptedBytes.length.
        try {
            int zero = 2 % 2;
            PointState state = new PointState();
            char[] ints = new char[length];
            state.index = 0;
            int step = counterA + 65;
            counterB = step % 128;
            int parity = step % 2;
            while (state.index < length) {
                int step1 = counterB + 93;
                counterA = step1 % 128;
                int parity1 = step1 % 2;
                state.current = encryptedBytes[state.index];
                ints[state.index] = (char) (multiplier + state.current);
                int position = state.index;
                char fieldVal = ints[position];
                int key = keyC;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) fieldVal;
                    // The Method is fetched from ReflectionCache.methods by its fixed key and is
                    // resolved and stored only on a miss.
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // A failure wrapped by invoke rethrows its cause; one without a cause is
                    // rethrown itself.
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
                ints[position] = charValue;
                // advances state.index
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                (char) (54145 - View.resolveSize(0, 0)),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause == null) {
                        throw t;
                    }
                    throw cause;
                }
            }
            // A positive rotation shifts the text left through a copy, moving the first rotation
            // chars to the end. With length 6 and rotation 2, 'abcdef' becomes 'cdefab'. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation;
                final char[] tmp = new char[length];
                System.arraycopy(ints, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, ints, length - state.shift, state.shift);
                System.arraycopy(tmp, state.shift, ints, 0, length - state.shift);
            }
            // Reversal fills a fresh array from the last char down, so 'cdefab' becomes 'bafedc',
            // and that array replaces ints.
            if (reverse) {
                char[] tmp = new char[length];
                state.index = 0;
                while (state.index < length) {
                    tmp[state.index] = ints[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause == null) {
                            throw t;
                        }
                        throw cause;
                    }
                }
                ints = tmp;
            }
            // The decoded text goes to slot 0 of the caller's one-element array.
            result[0] = new String(ints);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked or not; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }

}
