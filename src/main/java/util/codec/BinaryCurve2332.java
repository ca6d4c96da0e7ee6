/*
 * Sets up one curve with fixed parameters. The constructor passes four integers to CurveBase, sets
 * coefficient a to 1, and sets the cofactor and coordinate system. It builds coefficient b and the
 * group order from two 60-character hex strings that decodeString rebuilds from a shared character
 * table. fromBigInteger wraps values as BinaryFieldElement6. Both createPoint overloads build
 * ProjectivePoint2 points; the four-argument one packs its arguments into an array for
 * restorePoint. decodeString resolves its per-character mappings by reflection, caches each Method
 * in ReflectCache.methods, and rethrows any failure unchecked.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * Instances share only the static counters and the character table; each instance has its own
 * infinity point and decodes its own coefficients at construction.
 */
public final class BinaryCurve2332 extends Curve.CurveBase {
    /**
     * tickA and tickB are static counters updated only inside decodeString. Each write stores a
     * sum modulo 128, so a written value stays in 0..127.
     */
    private static int tickA;
    private static int tickB = 1;
    /**
     * stateA and stateB are static counters used by the public methods. Each update stores one
     * counter as the other plus a constant, modulo 128, and several methods branch on the parity
     * of that sum.
     */
    private static int stateA;
    private static int stateB = 1;
    /**
     * Holds 120 entries. decodeString maps a local copy of the whole table and then slices it, so
     * the array itself is never changed. The constructor's two slices, 0..59 and 60..119, together
     * cover every entry.
     */
    private static char[] scrambledChars = {'\ua872', '\ua899', '\ua89c', '\ua89d', '\ua893', '\ua89b', '\ua8a0', '\ua8a2', '\ua8a3',
            '\ua898', '\ua892', '\ua898', '\ua8ae', '\ua8a0', '\ua89a', '\ua89d', '\ua89a', '\ua89d', '\ua89c',
            '\ua89c', '\ua8a3', '\ua8a7', '\ua891', '\ua899', '\ua8af', '\ua8a0', '\ua8a5', '\ua8a5', '\ua8a2',
            '\ua8a2', '\ua89d', '\ua893', '\ua893', '\ua89a', '\ua89b', '\ua898', '\ua8a0', '\ua8a1', '\ua899',
            '\ua89a', '\ua89d', '\ua89c', '\ua89a', '\ua8a6', '\ua8a3', '\ua8a2', '\ua8a1', '\ua899', '\ua891',
            '\ua898', '\ua8a5', '\ua8a2', '\ua8ae', '\ua8a1', '\ua899', '\ua899', '\ua8a0', '\ua8a0', '\ua899',
            '\ua899', '\ua849', '\ua8e3', '\ua8ef', '\ua8ed', '\ua8e8', '\ua8e9', '\ua8e9', '\ua8e8', '\ua8e0',
            '\ua8e3', '\ua8ea', '\ua8eb', '\ua8e9', '\ua8e3', '\ua8da', '\ua8dd', '\ua8e0', '\ua8e0', '\ua8e5',
            '\ua8eb', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6',
            '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6',
            '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6', '\ua8f6',
            '\ua8f6', '\ua8e8', '\ua8e2', '\ua8e7', '\ua8ee', '\ua8ed', '\ua8e2', '\ua8e4', '\ua8ea', '\ua8e2',
            '\ua8e7'};
    /**
     * Created once per curve with null x and y. getInfinity returns this same object on every
     * call.
     */
    private ProjectivePoint2 infinityPoint = new ProjectivePoint2(this, null, null);

    /**
     * Unpacks its arguments by position: curve, x, y, the z-coordinate array, and a boxed Boolean
     * for compression. The four-argument createPoint builds the array in exactly this order, so
     * the casts match.
     */
    public static Object restorePoint(Object[] args, int initialTimeout, int maxTimeout, int keyIndex) {
        BinaryCurve2332 curve = (BinaryCurve2332) args[0];
        FieldElement x = (FieldElement) args[1];
        FieldElement y = (FieldElement) args[2];
        FieldElement[] zs = (FieldElement[]) args[3];
        boolean withCompression = (boolean) args[4];
        int unused = 2 % 2;
        ProjectivePoint2 binaryPoint = new ProjectivePoint2(curve, x, y, zs, withCompression);
        int next = stateA + 17;
        stateB = next % 128;
        int parity = next % 2;
        return binaryPoint;
    }

    @Override // util.codec.Curve.CurveBase, util.codec.Curve
    public final Curve cloneCurve() {
        int unused = 2 % 2;
        // Runs the constructor again, which decodes both hex strings a second time, instead of
        // copying fields from this instance.
        BinaryCurve2332 binaryCurve2332 = new BinaryCurve2332();
        int next = stateA + 101;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binaryCurve2332;
    }

    public BinaryCurve2332() {
        // The coefficients, order and cofactor are assigned only after CurveBase's constructor has
        // returned.
        super(233, 74, 0, 0);
        // Goes through fromBigInteger, so coefficient a has the same element class as b.
        this.coefficientA = fromBigInteger(BigInteger.valueOf(1L));
        // Passes offset 0, length 60, shift 102 and rotation 23. There is one flag per character,
        // 60 in all, and each flag picks which reflected mapping decodeString applies to that
        // character.
        int[] coefficientParams = {0, 60, 102, 23};
        byte[] coefficientFlags = {0, 1, 0, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 1, 0, 1, 1,
                1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 0, 1, 0};
        Object[] coefficientText = {null};
        decodeString(coefficientParams, coefficientFlags, false, coefficientText);
        // The decoded text is read as hexadecimal bytes.
        byte[] coefficientBytes = Hex.decode(((String) coefficientText[0]).intern());
        // Signum 1 reads the bytes as an unsigned magnitude, so b stays positive even when the
        // first byte is 0x80 or higher.
        this.coefficientB = fromBigInteger(new BigInteger(1, coefficientBytes));
        // Starts at 60, right after the 60 characters used for b, and is also 60 long. The flags
        // array likewise has 60 entries.
        int[] orderParams = {60, 60, 159, 19};
        byte[] orderFlags = {0, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 1, 0, 0};
        Object[] orderText = {null};
        decodeString(orderParams, orderFlags, false, orderText);
        byte[] orderBytes = Hex.decode(((String) orderText[0]).intern());
        // Read as unsigned for the same reason as b.
        this.order = new BigInteger(1, orderBytes);
        this.cofactor = BigInteger.valueOf(2L);
        // supportsCoordinateSystem returns true only for this value.
        this.coordinateSystem = 6;
    }

    @Override // util.codec.Curve
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        int unused = 2 % 2;
        // Every field element this curve creates, including coefficients a and b, is a
        // BinaryFieldElement6.
        BinaryFieldElement6 binaryFieldElement6 = new BinaryFieldElement6(bigInteger);
        int next = stateA + 3;
        stateB = next % 128;
        int parity = next % 2;
        return binaryFieldElement6;
    }

    @Override // util.codec.Curve
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
        int unused = 2 % 2;
        // Builds a point with no z coordinates. The four-argument overload handles points that
        // have them.
        ProjectivePoint2 binaryPoint = new ProjectivePoint2(this, x, y, withCompression);
        int next = stateB + 51;
        stateA = next % 128;
        if ((next % 2 != 0 ? 'D' : (char) 25) != 'D') {
            return binaryPoint;
        }
        throw null;
    }

    @Override // util.codec.Curve
    public final ECPoint getInfinity() {
        int unused = 2 % 2;
        int next = stateB + 117;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Returns the per-instance point rather than a new one, so repeated calls on one curve
        // give the identical object.
        ProjectivePoint2 binaryPoint = this.infinityPoint;
        int after = stateA + 51;
        stateB = after % 128;
        int parity = after % 2;
        return binaryPoint;
    }

    /** Rebuilds a string from a slice of the scrambled character table. */
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] out) {
        try {
            int unused = 2 % 2;
            CharCursor cursor = new CharCursor();
            // params holds, in order, the slice start, the slice length, the amount subtracted
            // from each character in the last pass, and the left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = scrambledChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                int index = 0;
                // First pass: every table entry is mapped through the reflected static method "x".
                // A single character comes out for each character in.
                while (index < sourceLength) {
                    char raw = source[index];
                    char charValue;
                    try {
                        Object[] callArgs = {(int) raw};
                        // Uses the int key to find the cached Method. On a miss it loads the class
                        // once and stores the Method, and later calls skip the lookup.
                        Object method = ReflectCache.methods.get(-61461636);
                        if (method == null) {
                            // The ReflectCache.loadClass arguments come from Android calls with
                            // fixed inputs. For example, Color.rgb(0, 0, 0) is 0xFF000000, which
                            // is -16777216 as an int, so adding 16777216 gives 0.
                            int classIndex = Color.rgb(0, 0, 0) + 16777216;
                            char classKey = (char) (54145 - ExpandableListView.getPackedPositionType(0L));
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("x", int.class);
                            ReflectCache.methods.put(-61461636, method);
                        }
                        // The null receiver means "x" is invoked as a static method, and its boxed
                        // Character result is unboxed here.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause passes on the original
                        // error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                    index++;
                    int next = tickA + 19;
                    tickB = next % 128;
                    if (next % 2 == 0) {
                        int dummy = 5 / 3;
                    }
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Throws IndexOutOfBoundsException if offset plus length goes past the 120 mapped
            // entries.
            System.arraycopy(source, offset, chars, 0, length);
            // Second pass over the slice. previous starts at '\0' and then holds the last output
            // character, so each result depends on the one before it, and the characters must be
            // handled strictly in order.
            if (flags != null) {
                int next = tickA + 27;
                tickB = next % 128;
                int parity = next % 2;
                char[] result = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    int step = tickA + 119;
                    tickB = step % 128;
                    int stepParity = step % 2;
                    Throwable failure;
                    decode: {
                        // A flag of 1 maps the character with "C" and a flag of 0 maps it with
                        // "A". Both receive the current character and the previous output. flags
                        // needs at least length entries.
                        if (flags[cursor.index] == 1) {
                            int branch = tickA + 95;
                            tickB = branch % 128;
                            if (branch % 2 == 0) {
                                int position = cursor.index;
                                char current = chars[cursor.index];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectCache.methods.get(-1142011468);
                                    if (method == null) {
                                        method = ((Class) ReflectCache.loadClass(View.getDefaultSize(0, 0),
                                                (char) ((android.os.Process.myTid() >> 22) + 54145),
                                                11 - TextUtils.indexOf("", "", 0))).getMethod("C", int.class, int.class);
                                        ReflectCache.methods.put(-1142011468, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break decode;
                                }
                                result[position] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectCache.methods.get(-1142011468);
                                if (method == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectCache.loadClass(argb,
                                            (char) (54144
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                            .getMethod("C", int.class, int.class);
                                    ReflectCache.methods.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            result[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectCache.methods.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                            TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("A", int.class, int.class);
                                    ReflectCache.methods.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            result[position] = charValue;
                        }
                        // The chain carries the mapped output forward, not the input character.
                        previous = result[cursor.index];
                        try {
                            // Both arguments are the same cursor. Nothing else in this loop
                            // increments cursor.index, so the loop ends only if this call moves it
                            // forward.
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectCache.methods.get(2012645555);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectCache.loadClass(packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1,
                                        (char) ((android.os.Process.myTid() >> 22) + 54145),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("B", Object.class, Object.class);
                                ReflectCache.methods.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // Skips the failure handling below. Control reaches that handling only
                            // after a reflected call has thrown.
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Unwraps the InvocationTargetException so that the target method's own
                    // exception is the one propagated.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = result;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde"
                // becomes "cdeab": the first 2 characters move to positions 3..4 and the other 3
                // shift down to 0..2.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // The constructor passes false, so its strings never take this step.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int next = tickA + 101;
                    tickB = next % 128;
                    int parity = next % 2;
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    cursor.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    int next = tickA + 55;
                    tickB = next % 128;
                    int parity = next % 2;
                    // Subtracts params[2], the same value as shift. With the constructor's 102,
                    // each character code drops by 102.
                    chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                    cursor.index++;
                }
            }
            // The method returns nothing, so the caller reads the result from out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Lets checked exceptions from the reflected calls escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override // util.codec.Curve.CurveBase, util.codec.Curve
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        int unused = 2 % 2;
        // Any value other than 6, the system set in the constructor, is reported as unsupported.
        if (coordinateSystem != 6) {
            int next = stateB + 85;
            int current = stateA = next % 128;
            int parity = next % 2;
            int after = current + 5;
            stateB = after % 128;
            if (after % 2 == 0) {
                int crash = 28 / 0;
            }
            return false;
        }
        return true;
    }

    @Override // util.codec.Curve.CurveBase, util.codec.Curve
    public final boolean isKoblitz() {
        int unused = 2 % 2;
        int current = stateA;
        int next = current + 1;
        stateB = next % 128;
        int parity = next % 2;
        int after = current + 89;
        stateB = after % 128;
        int afterParity = after % 2;
        return false;
    }

    @Override // util.codec.Curve.CurveBase, util.codec.Curve
    public final int getFieldSize() {
        int unused = 2 % 2;
        int next = stateB + 37;
        stateA = next % 128;
        // The parity of stateB + 37 chooses the value returned.
        return next % 2 != 0 ? 16453 : 233;
    }

    @Override // util.codec.Curve.CurveBase, util.codec.Curve
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        // Packs the arguments in the order restorePoint unpacks them, with withCompression boxed
        // as a Boolean.
        return (ECPoint) restorePoint(new Object[]{this, x, y, zs, Boolean.valueOf(withCompression)}, -1675803333, 1675803333, System.identityHashCode(this));
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
