/*
 * Defines a binary-field elliptic curve of degree 571 whose group order comes from a reflective
 * character decoder. The constructor sets a=0, b=1, cofactor 4 and coordinate system 6, then
 * decodes the order. The point factories build CurvePoint instances, and the two-coordinate
 * factory routes through dispatchFactory and createContext. Most methods also advance two shared
 * static counters, and the parity of each sum picks the branch taken, so calls on any instance
 * affect branches taken later in every other.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class Sect571Curve2 extends Curve.CurveBase {

    /**
     * Point built with null coordinates; getInfinity hands back this same instance on every call,
     * so each curve owns exactly one.
     */
    private CurvePoint sharedContext = new CurvePoint(this, null, null);

    // Counters driving the opaque branches mixed into the methods below
    private static int cursorA;
    private static int cursorB = 1;
    private static int opCounterB = 1;
    private static int opCounterA = 0;
    /**
     * Never reassigned in this class; decodeMask4 XORs it with a second constant to get the mask
     * applied to each decoded value.
     */
    private static long keyMask = 2215111405611864460L;

    public Sect571Curve2() {
        // Passes the degree 571 and the exponents 2, 5 and 10 to the base constructor, which must
        // run before fromBigInteger can build the coefficients.
        super(571, 2, 5, 10);

        this.coefficientA = this.fromBigInteger(BigInteger.valueOf(0));
        this.coefficientB = this.fromBigInteger(BigInteger.valueOf(1));

        // The order is not written inline: decodeMask4 turns this array and key into a hex string
        // in decoded[0].
        char[] encoded = {};
        int key = View.MeasureSpec.getSize(0) + 1117;
        Object[] decoded = new Object[1];
        decodeMask4(encoded, key, decoded);
        // Sign 1 makes the decoded bytes a non-negative magnitude, so a leading byte of 0x80 or
        // higher cannot make the order negative.
        this.order = new BigInteger(1, Hex.decode(((String) decoded[0]).intern()));

        this.cofactor = BigInteger.valueOf(4);
        // Must stay equal to the value supportsCoordinateSystem accepts on its odd-parity branch.
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve() {
        // Builds a new curve through the full constructor, so each clone runs the order decoding
        // again.
        Sect571Curve2 curve = new Sect571Curve2();
        // Example: with opCounterA at 0, 0 + 21 = 21, so opCounterB becomes 21 % 128 = 21.
        int cur11 = opCounterA + 21;
        opCounterB = cur11 % 128;
        int cur12 = cur11 % 2;
        return curve;
    }

    @Override
    public final PointMultiplier createDefaultMultiplier() {
        // Returns a new object on each call, so no multiplier state is shared between callers.
        ProjectiveCoordinates infinity = new ProjectiveCoordinates();
        int cur = opCounterA + 111;
        opCounterB = cur % 128;
        return infinity;
    }

    /**
     * Decodes the encoded characters {@code s} with {@code mask} and stores the
     * resulting string in {@code oo[0]}. The per-character steps are looked up
     * reflectively and cached.
     */
    private static void decodeMask4(char[] s, int mask, Object[] oo) {
        // Works in two passes over the input. The first maps each character to a long and masks
        // it, and the second narrows each long to a char and builds the string. Any failure leaves
        // the loops by break and is rethrown at the end.
        try {
            // u.first serves as the shared loop index and u.second as the key. Both go to the
            // reflected methods, and nothing in this method changes u.first after each reset, so
            // each pass moves forward only through those calls.
            SizePair u = new SizePair();
            u.second = mask;
            int length = s.length;
            long[] x = new long[length];
            u.first = 0;
            Throwable failure;
            while (true) {
                if (u.first >= s.length) {
                    // Starts the second pass once the first has covered every character, resetting
                    // the index to 0.
                    char[] res = new char[length];
                    u.first = 0;
                    while (true) {
                        if (u.first >= s.length) {
                            // Empty input skips both loops and stores an empty string.
                            oo[0] = new String(res);
                            return;
                        }
                        int cur = cursorA + 91;
                        cursorB = cur % 128;
                        // Parity of cursorA + 91 picks the branch. The odd branch stores the char
                        // and invokes the cached advance method with no trailing statements.
                        if (cur % 2 == 0) {
                            // The cast keeps only the low 16 bits of each masked long.
                            res[u.first] = (char) (int) x[u.first];
                            try {
                                Object[] args = {u, u};
                                // The method is looked up once per key in
                                // DynamicLoader.methodCache, and later calls reuse the cached
                                // Method.
                                Object method = DynamicLoader.methodCache.get(-463661606);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            (char) (54145 - Color.argb(0, 0, 0, 0)),
                                            (android.os.Process.myTid() >> 22) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    DynamicLoader.methodCache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Keeps the throwable so the code after both loops can unwrap and
                                // rethrow it.
                                failure = t;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        res[u.first] = (char) (int) x[u.first];
                        try {
                            Object[] args = {u, u};
                            Object method = DynamicLoader.methodCache.get(-463661606);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) DynamicLoader.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) (MotionEvent.axisFromString("") + 54146),
                                        (android.os.Process.myTid() >> 22) + 11))
                                        .getMethod("", Object.class, Object.class);
                                DynamicLoader.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Reached only after a second-pass failure, and it carries that failure out to
                    // the unwrapping code.
                    break;
                }
                int cur3 = cursorB + 35;
                cursorA = cur3 % 128;
                int cur4 = cur3 % 2;
                int index = u.first;
                char ch = s[u.first];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = u;
                    args[1] = u;
                    // The character goes in as an int, matching the int.class parameter in the
                    // getMethod lookup below.
                    args[0] = (int) ch;
                    Object method = DynamicLoader.methodCache.get(1805159722);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) DynamicLoader.loadClass(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        DynamicLoader.methodCache.put(1805159722, method);
                    }
                    // Unboxes the reflected call's result to a long, so a null or non-Long return
                    // fails here and lands in the catch.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mask is computed fresh on every character from keyMask and the literal, and
                // the result is stored at the index read before the call.
                x[index] = value ^ (keyMask ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {u, u};
                    Object method = DynamicLoader.methodCache.get(-463661606);
                    if (method == null) {
                        int classKey = ViewConfiguration.getLongPressTimeout() >> 16;
                        char classChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) DynamicLoader.loadClass(classKey, classChar,
                                11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        DynamicLoader.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the first pass continues, so the break below runs only after a
                    // caught failure.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Reflection wraps exceptions thrown by the target method in
            // InvocationTargetException, and this rethrows the inner cause when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(final int key) {
        int counter = opCounterA;
        int cur = counter + 37;
        opCounterB = cur % 128;
        // Which key counts as supported depends on parity: an odd sum accepts 6, the system set in
        // the constructor, and an even sum accepts 81.
        if (cur % 2 == 0 ?  key != 81  : key != 6) {
            counter += 31;
            opCounterB = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger val) {
        // Wraps the value directly; the constructor relies on this for the coefficients 0 and 1.
        BinaryFieldElement2 element = new BinaryFieldElement2(val);
        int cur13 = opCounterA + 119;
        opCounterB = cur13 % 128;
        return element;
    }

    private static Object createContext(Object[] args) {
        // Unpacks the array filled by createPoint, so the indices and types here must match that
        // order: curve, x, y, Boolean.
        final Sect571Curve2 thisCurve = (Sect571Curve2) args[0];
        final FieldElement x = (FieldElement) args[1];
        final FieldElement y = (FieldElement) args[2];
        // Casting to boolean unboxes the Boolean, so a null in slot 3 throws NullPointerException.
        final boolean tpos = (boolean) args[3];

        CurvePoint context = new CurvePoint(thisCurve, x, y, tpos);
        int cur16 = opCounterA + 23;
        opCounterB = cur16 % 128;
        if (cur16 % 2 == 0) {
            int trap = 43 / 0;
        }
        return context;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] ep_deg, boolean xlsb) {
        // Passes the extra field elements and the compression flag straight through to CurvePoint.
        CurvePoint ret = new CurvePoint(this, x, y, ep_deg, xlsb);
        int cur20 = opCounterA + 45;
        opCounterB = cur20 % 128;
        if (cur20 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return ret;
    }

    @Override
    public final ECPoint createPoint(
            FieldElement    x,
            FieldElement    y,
            boolean         z)
    {
            final Object[] args = new Object[4];
            // Boxes the flag so it fits in the Object array that createContext reads.
            args[0] = this;args[1] = x;args[2] = y;args[3] = Boolean.valueOf(z);
           // The three int arguments do not affect the result, since dispatchFactory passes only
           // the array on.
           return (ECPoint)Sect571Curve2.dispatchFactory(args, -453061991, 453061991, System.identityHashCode(this));
    }

    @Override
    public final ECPoint getInfinity() {
        int cur21 = opCounterB;
        int cur22 = cur21 + 55;
        opCounterA = cur22 % 128;
        if (cur22 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the shared null-coordinate point rather than a new one.
        return sharedContext;
    }

    @Override
    public final boolean isKoblitz() {
        int cur23 = opCounterA + 49;
        opCounterB = cur23 % 128;
        final boolean ret;
        // The result is whether 49 added to opCounterA gives an odd sum, not a fixed property of
        // the curve.
        ret = (cur23 % 2 != 0);

        int cur24 = opCounterB + 37;
        opCounterA = cur24 % 128;
        if (cur24 % 2 != 0) {
            throw null;
        }
        return ret;
    }

    @Override
    public final int getFieldSize() {
        int cur24 = opCounterB + 65;
        opCounterA = cur24 % 128;
        int cur25 = cur24 % 2;
        // Example: with opCounterB at 1, 1 + 65 = 66 is even, so the result is 571.
        final int ret = (cur25 != 0 ? 17147 : 571);
        int cur26 = opCounterA + 9;
        opCounterB = cur26 % 128;
        int cur27 = cur26 % 2;
        if (cur27 == 0) {
            throw null;
        }
        return ret;
    }

    public static Object dispatchFactory(Object[] args, int num, int m, int hash) {
        // Ignores num, m and hash and builds the point from args alone.
        return createContext(args);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so any throwable, checked or not, leaves
        // as itself. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
