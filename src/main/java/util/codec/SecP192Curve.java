/*
 * Builds a fixed curve over a 192-bit prime field whose coefficients a and b and whose order come
 * from hex strings produced by decodeString and parsed as unsigned BigIntegers. The static
 * initializer sets xorKey first and then decodes the static order, which every constructor passes
 * to the superclass before replacing it with a second decoded value. Field elements and points are
 * made as SecP192FieldElement and FpPoint instances bound to this curve. Most methods also advance
 * the shared static counters stateCounter, lastState and callIndex, each kept in the range 0 to
 * 127 by taking the sum modulo 128.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class SecP192Curve
    extends Curve.AbstractCurve
{
    /**
     * callIndex is written only by decodeString from callCounter, which stays at 1, so it takes
     * the fixed values 56 and 22.
     */
    private static int callIndex;
    private static int callCounter = 1; private static long xorKey; private static int stateCounter = 1;
    public static final BigInteger order;
private static int lastState;
    /**
     * Each construction decodes three strings again; none of the results are cached between
     * instances.
     */
    public SecP192Curve()
    {
        super (order);
        Object[] decoded = new Object[1];
        // The seed comes from a platform call plus one; decodeString leaves the decoded text in
        // decoded[0], which is hex-decoded and read as a non-negative number.
        decodeString(new char[]{}, ImageFormat.getBitsPerPixel(0) + 1, decoded);
        coefficientA = fromBigInteger(new BigInteger(1, Hex.decode(
            ((String) decoded[0]).intern())));
        decoded = new Object[1];
        decodeString(new char[]{}, android.os.Process.myTid() >> 22, decoded);
        coefficientB = fromBigInteger(new BigInteger(1, Hex.decode(
            ((String) decoded[0]).intern())));
        decoded = new Object[1];
        // This value overwrites the order that was passed to super, so instances hold this one
        // while the static order still serves getFieldSize.
        decodeString(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 1, decoded);
        super.order = new BigInteger(1, Hex.decode(
            ((String) decoded[0]).intern()));
        // A cofactor of one means the group of points on the curve has the same size as the order.
        cofactor = BigInteger.valueOf(1);
        coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve()
    {
        int unused = 2 % 2;
        // Returns a new, independently built curve rather than a copy of this one's fields.
        SecP192Curve curve = new SecP192Curve ();
        int next = lastState + 5;
        stateCounter = next % 128;
        int parity = next % 2;

        return curve;
    }

    @Override
    public final boolean supportsCoordinateSystem(int value)
    {
        int unused = 2 % 2;
        int next = stateCounter + 37;
        int state = next % 128;
        lastState = state;
        int parity = next % 2;
        // Only coordinate system 2, the one set in the constructor, is reported as supported; the
        // counters move before the check either way.
        if (value != 2)
        {
            return false;
        }
        state += 103;
        stateCounter = state % 128;
        int parity2 = state % 2;
        return true;
    }

    @Override
    public final int getFieldSize()
    {
        int unused = 2 % 2;
        int next = lastState + 119;
        stateCounter = next % 128;
        int parity = next % 2;
        // The result is the bit length of the static order set in the static initializer, not of
        // the instance order set in the constructor.
        int rtn = SecP192Curve.order.bitLength();
        int next2 = stateCounter + 121;
        lastState = next2 % 128;
        int parity2 = next2 % 2;
        return rtn;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        int unused = 2 % 2;
        SecP192FieldElement element = new SecP192FieldElement(x);
        int next = lastState + 65;
        stateCounter = next % 128;
        int parity = next % 2;

        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement t1, FieldElement t2, FieldElement[] t3, boolean b)
    {
        int unused = 2 % 2;
        FpPoint rtn = new FpPoint(this, t1, t2, t3, b);
        int next = lastState + 67;
        stateCounter = next % 128;
        int parity = next % 2;

        return rtn;
    }

    @Override
    public final ECPoint createPoint(FieldElement t1, FieldElement t2, boolean b)
    {
        int unused = 2 % 2;
        FpPoint point = new FpPoint(this, t1, t2, b);
        int next = lastState + 63;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return point;
    }

    /**
     * Instance initializers run after super(order) returns and before the constructor body, so
     * this point exists before the coefficients are assigned.
     */
    private FpPoint infinity = new FpPoint(this, null, null);

    @Override
    public final ECPoint getInfinity() {
        // The three int arguments have no effect, since dispatch ignores them and forwards the
        // array straight to the private getInfinity.
        return (ECPoint) dispatch(new Object[]{this}, 1831461681,
                                    -1831461681, System.identityHashCode(this));
    }

    /**
     * Returns the same stored point on every call, so callers share one infinity instance per
     * curve.
     */
    private static Object getInfinity(Object[] p) {
        SecP192Curve curve = (SecP192Curve) p[0];
        int unused = 2 % 2;
        int next = lastState + 25;
        int state = stateCounter = next % 128;
        int parity = next % 2;
        FpPoint rtn = curve.infinity;
        int next2 = state + 63;
        lastState = next2 % 128;
        if (next2 % 2 != 0) {
            int quotient = 82 / 0;
        }
        return rtn;
    }

    public static Object dispatch(Object[] input, int arg2, int callingHash,
                                   int dummy) {
        return getInfinity(input);
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(char[] encoded, int seed, Object[] out)
    {
        // Every failure, including checked throwables from reflection, leaves through sneakyThrow
        // below without being wrapped.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // unpack needs xorKey to be set already, which is why the static initializer calls
            // initXorKey before any decoding.
            char[] chars = DecodeState.unpack(xorKey ^ 0x47351cb05eac36feL, encoded, seed);
            // The first four chars serve as a repeating key: each later char is XORed with
            // chars[position % 4] before the reflective call, and the result string skips those
            // four.
            state.position = 4;
            while (state.position < chars.length) {
                int i = callCounter + 55;
                callIndex = i % 128;
                int parity = i % 2;
                state.offset = state.position - 4;
                int index = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = xorKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The looked-up Method is stored in ReflectionCache under a fixed integer key,
                    // so loadClass and getMethod run only on the first pass through the loop.
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    chars[index] = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the caller.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                try {
                    // Passing the state object twice lets the invoked method change position in
                    // place; the loop depends on that call to move position forward.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-40014884);
                    if (method == null) {
                        int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) (54146
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                View.MeasureSpec.getMode(0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }

            String result = new String(chars, 4, chars.length - 4);
            int i = callCounter + 21;
            callIndex = i % 128;
            if (i % 2 != 0) {
                int quotient = 36 / 0;
                out[0] = result;
                return;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initXorKey() {
        // Must run before decodeString, because both unpack and the per-char call read this key.
        xorKey = -9086988683024384210L;
    }

    static {
        initXorKey();
        Object[] decoded = new Object[1];
        // The seed comes from a platform value shifted right by 16 bits.
        decodeString(new char[]{}, ViewConfiguration.getFadingEdgeLength() >> 16, decoded);

        byte[] orderBytes = Hex.decode(((String) decoded[0]).intern());

        // The signum of 1 makes the bytes read as a non-negative big-endian number, whatever the
        // value of the top bit.
        order = new BigInteger(1, orderBytes);
        int next = stateCounter + 17;
        lastState = next % 128;
        int parity = next % 2;
    }

    /**
     * Java erases the type parameter T, so this cast is unchecked and lets a checked throwable
     * escape without a throws clause; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
