/*
 * Defines an elliptic curve whose reported field size is 409, with a = 1, cofactor 2 and
 * coordinate system 6, while the b coefficient and the order are hex strings recovered at
 * construction by decodeString. Field elements are made by newElement through fromBigInteger,
 * points are CurvePoint2 instances, and getInfinity hands back one shared point per curve. Most
 * methods also step the static counters counter and counterNext modulo 128, and their parity picks
 * branches, including getFieldSize's result.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class PrimeCurve4 extends Curve.CurveBase {
    // Counters driving the opaque branch conditions below
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int counterNext;
    /**
     * Passed unchanged as the second argument of the per-character transform in decodeString, and
     * set once in the static initializer.
     */
    private static int decodeKey;
    private static int counter;
    /**
     * Built with null coordinates while the object is being constructed, before the constructor
     * body sets the coefficients, and returned by every getInfinity call.
     */
    private CurvePoint2 prime4 = new CurvePoint2(this, null, null);

    /**
     * Wraps args[1] in a BigIntElem, so the result depends only on that value; args[0] must be a
     * PrimeCurve4 or the cast throws ClassCastException. Starting from counter = 1, it sets
     * counterNext to 68.
     */
    public static Object newElement(Object[] args, int key, int negatedKey, int identity) {
        PrimeCurve4 primeCurve4 = (PrimeCurve4)args[0];
        BigInteger bigInteger = (BigInteger)args[1];
        int unused = 2 % 2;
        BigIntElem element = new BigIntElem(bigInteger);
        int next = counter + 67;
        counterNext = next % 128;
        int parity = next % 2;
        return element;
    }

    public PrimeCurve4() {
        super(409, 87, 0, 0);
        this.coefficientA = this.fromBigInteger(BigInteger.valueOf(1L));
        char[] encoded = new char[]{};
        // Each decodeString call takes its offset, rotation and length from constants shifted by
        // platform queries, and writes its string into result[0].
        int offset = ExpandableListView.getPackedPositionGroup(0L) + 86;
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rotation = (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) + 82;
        int length = 103 - TextUtils.indexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        PrimeCurve4.decodeString(encoded, offset, rotation, false, length, result);
        // The decoded text is read as hex and taken as an unsigned big-endian magnitude, so a
        // leading high bit never makes b negative.
        byte[] bytes = Hex.decode(((String)result[0]).intern());
        this.coefficientB = this.fromBigInteger(new BigInteger(1, bytes));
        encoded = new char[]{};
        offset = ExpandableListView.getPackedPositionType(0L) + 80;
        rotation = TextUtils.getOffsetBefore("", 0) + 48;
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        length = 104 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
        result = new Object[1];
        PrimeCurve4.decodeString(encoded, offset, rotation, false, length, result);
        bytes = Hex.decode(((String)result[0]).intern());
        this.order = new BigInteger(1, bytes);
        this.cofactor = BigInteger.valueOf(2L);
        // Coordinate system 6 is the only value supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve() {
        int unused = 2 % 2;
        // Builds a fresh curve, so both decodings run again instead of copying this instance's
        // fields. With counter = 1, next is 96, which is even, so the clone is returned.
        PrimeCurve4 primeCurve4 = new PrimeCurve4();
        int next = counter + 95;
        counterNext = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return primeCurve4;
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean bl) {
        int unused = 2 % 2;
        CurvePoint2 curvePoint2 = new CurvePoint2(this, fieldElement, fieldElement2, bl);
        // With counter = 1, next is 6, even, so the new point is returned.
        int next = counter + 5;
        counterNext = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return curvePoint2;
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArray, boolean bl) {
        int unused = 2 % 2;
        CurvePoint2 curvePoint2 = new CurvePoint2(this, fieldElement, fieldElement2, fieldElementArray, bl);
        // Unlike the other overload, this one reads counterNext and writes counter, and returns
        // only when next is odd: with counterNext = 0, next is 115.
        int next = counterNext + 115;
        counter = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return curvePoint2;
    }

    @Override
    public final ECPoint getInfinity() {
        int unused = 2 % 2;
        int next = counterNext + 61;
        // Updates both counters in turn; from counterNext = 0 this sets counter to 61 and then
        // counterNext to 66.
        int current = counter = next % 128;
        int parity = next % 2;
        CurvePoint2 curvePoint2 = this.prime4;
        int following = current + 5;
        counterNext = following % 128;
        int followingParity = following % 2;
        return curvePoint2;
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0]
    private static void decodeString(char[] encoded, int offset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            PointState state = new PointState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int next = decodeCounter + 31;
                decodeCounterNext = next % 128;
                int parity = next % 2;
                state.current = encoded[state.index];
                // Each character is first shifted by offset, then replaced by the Character
                // returned from the cached reflective method given that value and decodeKey.
                decoded[state.index] = (char)(offset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = decodeKey;
                Throwable failure;
                step: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        // Resolved methods are cached in ReflectionCache.cache under fixed integer
                        // keys, so class loading and getMethod run only on a cache miss.
                        Object method = ReflectionCache.cache.get(1488302548);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        // A failure in the transform jumps straight to the unwrapping below, so
                        // the character is not stored.
                        break step;
                    }
                    decoded[position] = charValue;
                    try {
                        // Nothing else in this loop increments state.index, so the loop relies on
                        // this reflective call to move on to the next character.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            int pressedDuration = ViewConfiguration.getPressedStateDuration() >> 16;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(pressedDuration,
                                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                    11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Failures from invoke usually arrive wrapped, so the underlying cause is rethrown
                // when there is one, otherwise the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates left by rotation: for length 5 and shift 2, "abcde" becomes "cdeab". A
            // rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                int next = decodeCounterNext + 77;
                decodeCounter = next % 128;
                int parity = next % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
            }
            // Reversal runs after the rotation, so swapping the two steps would give a different
            // string; it fills a new array and swaps it in at the end.
            if (!!reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        // Reuses the method cached under -887308328, the same call the first loop
                        // uses to step state.
                        Object method = ReflectionCache.cache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                    (char) ((android.os.Process.myPid() >> 22) + 54145), Color.rgb(0, 0, 0) + 16777227))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-887308328, method);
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
                decoded = reversed;
            }
            out[0] = new String(decoded);
        }
        catch (Throwable thrown) {
            // Checked throwables leave through sneakyThrow without a throws clause; the method
            // never returns, and the throw keyword only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getFieldSize() {
        int unused = 2 % 2;
        int next = counter + 75;
        counterNext = next % 128;
        // The result depends on parity: counter = 1 gives next 76, even, so 409 is returned, while
        // an odd next returns 7677.
        return next % 2 != 0 ? 7677 : 409;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        // The constructor also builds a and b through this path, so every field element of this
        // curve is a BigIntElem from newElement.
        return (FieldElement)PrimeCurve4.newElement(new Object[]{this, bigInteger}, 408292698, -408292698, System.identityHashCode(this));
    }

    @Override
    public final boolean supportsCoordinateSystem(int n) {
        int unused = 2 % 2;
        // Any value other than 6 returns false; for 6, counter = 1 gives next 92, even, so true is
        // returned.
        if (n != 6) {
            int next = counter + 11;
            counterNext = next % 128;
            int parity = next % 2;
            return false;
        }
        int next = counter + 91;
        counterNext = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        int unused = 2 % 2;
        // Both updates start from the same counter value, so the second write to counterNext
        // replaces the first; with counter = 1 it ends at 36. The result is false in every case.
        int current = counter;
        int next = current + 79;
        counterNext = next % 128;
        int parity = next % 2;
        int following = current + 35;
        counterNext = following % 128;
        int followingParity = following % 2;
        return false;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    static {
        // These starting values drive the worked examples above: counter = 1 and counterNext = 0
        // until a method changes them.
        decodeKey = 1202472622;
        decodeCounter = 0;
        decodeCounterNext = 1;
        counterNext = 0;
        counter = 1;
    }
}
