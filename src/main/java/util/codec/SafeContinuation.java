/*
 * Lets a continuation be resumed at most once. An atomic int decision, read and swapped through a
 * field updater, starts at 0. The updater's field name is deciphered when the class loads. The
 * first resume swaps 0 to 2 and returns without dispatching. If the decision is already 1,
 * resumeWith instead builds a success outcome and dispatches it to the wrapped continuation's
 * delegate. Any other nonzero value throws IllegalStateException. Strings here are stored
 * enciphered and rebuilt by decode, which runs sixteen rounds per char pair through reflectively
 * loaded helpers and caches the methods it looks up.
 */
package util.codec;


import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SafeContinuation<T> extends DispatchedContinuation<T> {
    // Rolling counters updated while decoding.
    private static int decodeState;
    private static int decodeSeed = 1;
    private static char secondRoundKey;
    private static char secondMixKey;
    private static char firstMixKey;
    private static char firstRoundKey;
    // Rolling counters updated on each call.
    private static int flowSeed = 1;
    /**
     * Reflects over an int field of this class named by the static block's decoded string. If that
     * name does not resolve to a volatile int field, newUpdater fails and class initialization
     * fails with it.
     */
    private static final AtomicIntegerFieldUpdater stateUpdater;
    private static int flowState;
    private volatile int _decision = 0;

    static {
        // Must run before decode, which reads all four keys in every round.
        initKeys();
        char[] encoded = {'\ufd60', '\u4686', '\uef27', '\u14e0', '\u1ef6', '\ucefc', '\u94d3', '\uc9bb', '\u5c19', '\u03ea'};
        int length = 8 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] out = new Object[1];
        decode(encoded, length, out);
        // newUpdater finds the field by this name through reflection; intern returns the canonical
        // String instance.
        stateUpdater = AtomicIntegerFieldUpdater.newUpdater(SafeContinuation.class, ((String) out[0]).intern());
        int next = flowSeed + 91;
        flowState = next % 128;
        int parity = next % 2;
    }

    // Deciphers the char pairs of input and stores the first length chars as a String in out[0].
    private static void decode(char[] input, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeBuffer buffer = new DecodeBuffer();
            char[] result = new char[input.length];
            buffer.count = 0;
            char[] pair = new char[2];
            int start = decodeSeed + 117;
            decodeState = start % 128;
            int startParity = start % 2;
            // Input is read two chars at a time, so its length must be even or input[count + 1]
            // goes out of bounds. This loop never changes buffer.count; only the call that passes
            // the buffer to the "f" method can move it on.
            while (buffer.count < input.length) {
                int step = decodeSeed + 7;
                decodeState = step % 128;
                int stepParity = step % 2;
                pair[0] = input[buffer.count];
                pair[1] = input[buffer.count + 1];
                // sum starts at 58224 and drops by 40503 after each round: 17721 after round one,
                // then -22782, and so on in plain int arithmetic.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    rounds: {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // By precedence this is (first + sum) XOR ((first << 4) + key). The
                            // char cast keeps only the low 16 bits of the key's XOR with the long
                            // constant.
                            int firstMix = first + sum ^ (first << 4) + (char) (int) (firstRoundKey ^ 0xccfbcf74fe61b22cL);
                            int firstShift = first >>> 5;
                            char firstKey = firstMixKey;
                            char firstValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = firstShift;
                                args[1] = firstMix;
                                args[0] = (int) second;
                                // The lookup is cached under a fixed int key, so loadClass and
                                // getMethod run once. Both half-rounds share this entry.
                                Object method = StringDecoder.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) StringDecoder.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    StringDecoder.methodCache.put(-37219015, method);
                                }
                                firstValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            // The helper's result replaces the second half, and the next
                            // half-round mixes from this new value.
                            pair[1] = firstValue;
                            char left = pair[0];
                            int secondMix = firstValue + sum ^ (firstValue << 4) + (char) (int) (secondRoundKey ^ 0xccfbcf74fe61b22cL);
                            int secondShift = firstValue >>> 5;
                            char secondKey = secondMixKey;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = secondShift;
                                args[1] = secondMix;
                                args[0] = (int) left;
                                Object method = StringDecoder.methodCache.get(-37219015);
                                if (method == null) {
                                    method = ((Class) StringDecoder.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                            TextUtils.lastIndexOf("", '0') + 12))
                                            .getMethod("h", int.class, int.class, int.class, int.class);
                                    StringDecoder.methodCache.put(-37219015, method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            pair[0] = secondValue;
                            // Both half-rounds of the next round use the lowered sum.
                            sum -= 40503;
                            round++;
                            int roundStep = decodeState + 37;
                            decodeSeed = roundStep % 128;
                            int roundParity = roundStep % 2;
                            continue;
                        }
                        // After 16 rounds, the pair is written back at the positions it was read
                        // from.
                        result[buffer.count] = pair[0];
                        result[buffer.count + 1] = pair[1];
                        try {
                            Object[] args = {buffer, buffer};
                            Object method = StringDecoder.methodCache.get(1048351959);
                            if (method == null) {
                                int mirrorOffset = AndroidCharacter.getMirror('0') - 48;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) StringDecoder.loadClass(mirrorOffset,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        + 54144), 11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("f", Object.class, Object.class);
                                StringDecoder.methodCache.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    // Reflection wraps helper exceptions, so the underlying cause is thrown when
                    // present and the wrapper only when there is none.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars form the String, and any later chars are dropped. A
            // length greater than input.length throws.
            out[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            // Rethrows checked and unchecked Throwables unchanged, although decode declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns true when this call moves the decision from 0 to 2. Returns false when the decision
     * is already 1. Throws IllegalStateException with a deciphered message for any other nonzero
     * value.
     */
    private final boolean beginResume() {
        int ignored = 2 % 2;
        AtomicIntegerFieldUpdater updater = SafeContinuation.stateUpdater;
        do {
            int decision = updater.get(this);
            if (decision != 0) {
                int state = SafeContinuation.flowState;
                int next = state + 43;
                flowSeed = next % 128;
                int parity = next % 2;
                if (decision == 1) {
                    state += 45;
                    flowSeed = state % 128;
                    int stateParity = state % 2;
                    return false;
                }
                char[] encoded = {'\ud949', '\u7a6d', '\u977d', '\u589d', '\u68fd', '\u922e', '\u1627', '\ue6eb', '\u977d',
                        '\u589d', '\ubcbc', '\uc16f', '\ua490', '\u1f5d', '\u3448', '\u3a10'};
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                Object[] out = new Object[1];
                decode(encoded, length, out);
                String message = ((String) out[0]).intern().toString();
                throw new IllegalStateException(message);
            }
        } while (!SafeContinuation.stateUpdater.compareAndSet(this, 0, 2));
        int next = SafeContinuation.flowState + 87;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 48 / 0;
        }
        return true;
    }

    @Override
    public final void resumeCancellable(Object o) {
        int ignored = 2 % 2;
        int next = flowState + 95;
        flowSeed = next % 128;
        int parity = next % 2;
        resumeWith(o);
        if (parity == 0) {
            throw null;
        }
        int after = flowSeed + 95;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void resumeWith(Object o) {
        int ignored = 2 % 2;
        int next = flowSeed + 91;
        flowState = next % 128;
        if (next % 2 != 0) {
            boolean resumed = beginResume();
            int trap = 95 / 0;
            if (resumed) {
                return;
            }
        } else if (beginResume()) {
            return;
        }
        // Otherwise passes o and the wrapped continuation to Outcomes.Success, then hands that
        // outcome to Dispatch.resumeCancellable with the continuation's delegate, null and 2.
        Dispatch.resumeCancellable(DelegateHolder.getDelegate(this.continuation), Outcomes.Success(o, this.continuation), null, 2);
        int after = flowState + 53;
        flowSeed = after % 128;
        int parity = after % 2;
    }

    /**
     * The values decode reads as round and mix keys; the static block calls this first.
     */
    static void initKeys() {
        secondRoundKey = '\u61ae';
        secondMixKey = '\uae7c';
        firstRoundKey = '\u882e';
        firstMixKey = '\ua8aa';
    }

    protected SafeContinuation() {
        // Both superclass arguments are null.
        super(null, null);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
     * return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
