/*
 * Defines a prime-field curve whose field order and curve parameters are hex strings produced at
 * run time by decode() and parsed as unsigned BigIntegers. The static initializer sets the decode
 * key and then the static field order, and each constructor call decodes coefficient A,
 * coefficient B and the order kept by the superclass, with cofactor 1 and coordinate system 2.
 * Field elements are BigIntFieldElement and points are EdPoint. getInfinity() goes through
 * dispatch() to a point with null coordinates that each instance holds. The static counters stateA
 * and stateB are shared by all instances and updated modulo 128 on most calls.
 */
package util.codec;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class FpCurve extends Curve.AbstractCurve {
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * Read only by decode(), which combines it with a fixed constant, so initKey() must set it
     * before the first decode.
     */
    private static long decodeKey;
    private static int stateA;
    /**
     * Field order used by getFieldSize() and passed to the superclass constructor; set once in the
     * static initializer.
     */
    public static final BigInteger order;
    private static int stateB;
    /**
     * Point at infinity for this curve, built once per instance with null x and y.
     */
    private EdPoint infinity = new EdPoint(this, null, null);

    static {
        stateB = 1;
        // Must come before decode() on the next lines, since decode() reads decodeKey.
        initKey();
        char[] encoded = {};
        int offset = TextUtils.getTrimmedLength("");
        Object[] result = new Object[1];
        decode(encoded, offset, result);
        byte[] bytes = Hex.decode(((String) result[0]).intern());
        // Signum 1 makes the decoded bytes an unsigned magnitude, so a leading byte of 0x80 or
        // more still gives a positive value.
        order = new BigInteger(1, bytes);
        int counter = stateA + 41;
        stateB = counter % 128;
        int parity = counter % 2;
    }

    // Indirection used by getInfinity(); args[0] is the curve instance.
    public static Object dispatch(Object[] args, int key, int offset, int hash) {
        return getInfinityImpl(args);
    }

    public FpCurve() {
        // The superclass receives the static field order here; its own order field is then
        // replaced further down.
        super(FpCurve.order);
        char[] encodedA = {};
        int offsetA = TextUtils.lastIndexOf("", '0', 0) + 1;
        Object[] resultA = new Object[1];
        decode(encodedA, offsetA, resultA);
        byte[] bytesA = Hex.decode(((String) resultA[0]).intern());
        coefficientA = fromBigInteger(new BigInteger(1, bytesA));
        char[] encodedB = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Reduces the packed position to its sign, -1, 0 or 1, which becomes the decode offset.
        int offsetB = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] resultB = new Object[1];
        decode(encodedB, offsetB, resultB);
        byte[] bytesB = Hex.decode(((String) resultB[0]).intern());
        coefficientB = fromBigInteger(new BigInteger(1, bytesB));
        char[] encodedCofactor = {};
        // Keeps only the bits above bit 15 of the fling velocity as the offset.
        int offsetCofactor = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] resultCofactor = new Object[1];
        decode(encodedCofactor, offsetCofactor, resultCofactor);
        byte[] bytesCofactor = Hex.decode(((String) resultCofactor[0]).intern());
        // Writes the superclass's order field, which is separate from the static order passed to
        // super() above.
        super.order = new BigInteger(1, bytesCofactor);
        cofactor = BigInteger.valueOf(1L);
        // Only this system is accepted by supportsCoordinateSystem().
        coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve() {
        int unused = 2 % 2;
        // A fresh instance that decodes its parameters again, not a copy of this one's fields.
        FpCurve curve = new FpCurve();
        int counter = stateB + 69;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int never = 49 / 0;
        }
        return curve;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decode(char[] encoded, int offset, Object[] result) {
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // Unpacks the input with decodeKey combined with a fixed constant; the first four
            // resulting chars act as a repeating key for the rest.
            char[] chars = DecodeState.unpack(FpCurve.decodeKey ^ 0x47351cb05eac36feL, encoded, offset);
            // Decoding starts after the four key chars.
            state.index = 4;
            while (state.index < chars.length) {
                int counter = decodeStateB + 69;
                decodeStateA = counter % 128;
                int parity = counter % 2;
                state.position = state.index - 4;
                int index = state.index;
                // XORs each char with one of the four key chars; for example index 6 uses chars[2]
                // and index 9 uses chars[1].
                long current = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = FpCurve.decodeKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = position;
                        callArgs[0] = current;
                        // Looks up the per-char transform method in a cache keyed by an int,
                        // resolving it by reflection only when it is absent and storing it for
                        // later calls.
                        Object method = ReflectionCache.methods.get(457956036);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0), (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(457956036, method);
                        }
                        // The transform gets the XORed value, the position counted from the first
                        // char after the key, and decodeKey, and returns the replacement char.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    chars[index] = charValue;
                    try {
                        // Passes the state object twice to a second cached method; this runs after
                        // each char is stored and is the step that is expected to move state.index
                        // on.
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-40014884);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                    11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int nextCounter = decodeStateA + 119;
                    decodeStateB = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                    continue;
                }
                // A reflective call wraps a thrown exception, so its cause is rethrown when
                // present; otherwise the throwable itself is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four key chars are dropped from the returned string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so checked exceptions leave this method undeclared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final int getFieldSize() {
        int unused = 2 % 2;
        int counter = stateB + 117;
        stateA = counter % 128;
        int parity = counter % 2;
        // Reports the bit length of the static field order, not of the order kept by the
        // superclass.
        int bitLength = FpCurve.order.bitLength();
        int nextCounter = stateB + 75;
        stateA = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int never = 80 / 0;
        }
        return bitLength;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        int unused = 2 % 2;
        // Wraps x directly; no reduction modulo the field order is done here.
        BigIntFieldElement element = new BigIntFieldElement(x);
        int counter = stateB + 115;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int never = 57 / 0;
        }
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean pCompressed) {
        int unused = 2 % 2;
        // Attaches the point to this curve along with the compression flag.
        EdPoint point = new EdPoint(this, x, y, pCompressed);
        int counter = stateA + 117;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean pCompressed) {
        int unused = 2 % 2;
        // The zs array goes to EdPoint as given, alongside x and y.
        EdPoint point = new EdPoint(this, x, y, zs, pCompressed);
        int counter = stateB + 33;
        stateA = counter % 128;
        int parity = counter % 2;
        return point;
    }

    private static Object getInfinityImpl(Object[] args) {
        // Returns the same infinity point object on every call for a given curve.
        FpCurve curve = (FpCurve) args[0];
        int unused = 2 % 2;
        int current = FpCurve.stateA;
        int counter = current + 49;
        stateB = counter % 128;
        int parity = counter % 2;
        EdPoint infinity = curve.infinity;
        int nextCounter = current + 29;
        stateB = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return infinity;
    }

    static void initKey() {
        // Called from the static initializer before any decode().
        decodeKey = -7445803727889345872L;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        int unused = 2 % 2;
        int state = FpCurve.stateB;
        int counter = state + 59;
        int current = counter % 128;
        stateA = current;
        int parity = counter % 2;
        // Any system other than 2 gives false.
        if (coord != 2) {
            state += 107;
            int updated = stateA = state % 128;
            int stateParity = state % 2;
            int nextCounter = updated + 33;
            FpCurve.stateB = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                throw null;
            }
            return false;
        }
        current += 81;
        FpCurve.stateB = current % 128;
        int currentParity = current % 2;
        return true;
    }

    @Override
    public final ECPoint getInfinity() {
        // Wraps this curve in an argument array for dispatch(); the other three arguments are not
        // used on that path.
        return (CurvePoint) dispatch(new Object[]{this}, 427593673, -427593673, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T lets any Throwable leave the method without a throws clause; the
     * return type lets callers write throw rethrow(...) so the compiler treats that line as ending
     * the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
