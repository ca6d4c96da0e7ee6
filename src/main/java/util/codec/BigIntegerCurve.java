/*
 * Defines an elliptic curve whose constants are rebuilt at run time from a character table: each
 * value is decoded into a 64-character hex string, hex-decoded, and read as an unsigned
 * BigInteger. The static block decodes the value passed to the superclass constructor, and the
 * constructor then decodes coefficients a and b and a second order value, and fixes the cofactor
 * and coordinate system. Point factories bind FpPoint objects to this curve, and one infinity
 * point is kept per instance. Every method updates the shared static counters, and initCharTable
 * must run before any decodeString call.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BigIntegerCurve extends Curve.AbstractCurve {
    /**
     * decodeCounter and decodeTally are stepped modulo 128 only inside decodeString, and the
     * parity of decodeTally + 95 picks which rotation branch runs there.
     */
    private static int decodeCounter;
    private static int decodeTally = 1;
    /**
     * Holds the encoded character table that decodeString slices; it stays null until
     * initCharTable runs, and it is never overwritten by the decoded form.
     */
    private static char[] encodedChars;
    /**
     * seedC and seedA are plain static ints that each method steps modulo 128 without locking, so
     * their values depend on the order of calls across all instances and threads.
     */
    private static int seedC = 1;
    /**
     * Because this static field hides the inherited instance field of the same name, the simple
     * name order in this class always means this static value, not the one the constructor assigns
     * through super.order.
     */
    public static final BigInteger order;
    private static int seedA;
    /**
     * Created by the field initializer with null x and y, before the constructor body has set the
     * coefficients; getInfinity hands back this same object on every call.
     */
    private FpPoint infinityPoint = new FpPoint(this, null, null);

    static {
        // Must come first: decodeString reads encodedChars, and with a null table it would skip
        // the per-character decoding pass and slice nothing.
        initCharTable();
        // Read by decodeString as offset 0 and length 64, a perturbation of 190 subtracted from
        // each character, and a left rotation of 6.
        int[] orderParams = {0, 64, 190, 6};
        byte[] orderFlags = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] orderResult = new Object[1];
        decodeString(orderParams, orderFlags, false, orderResult);
        // A 64-digit hex string yields 32 bytes, so the resulting value has at most 256 bits.
        byte[] orderBytes = Hex.decode(((String) orderResult[0]).intern());
        // Signum 1 makes the bytes an unsigned magnitude, so a leading byte of 0x80 or higher
        // still gives a positive number.
        order = new BigInteger(1, orderBytes);
        int next = seedC + 105;
        seedA = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * Only args[0] is read, and it must be a BigIntegerCurve or the cast throws; the returned
     * curve comes from the no-argument constructor, so it decodes every constant again and gets
     * its own infinity point.
     */
    public static Object newInstance(Object[] args, int key, int negatedKey, int identityHash) {
        BigIntegerCurve source = (BigIntegerCurve) args[0];
        int zero = 2 % 2;
        BigIntegerCurve copy = new BigIntegerCurve();
        int next = seedA + 123;
        seedC = next % 128;
        int parity = next % 2;
        return copy;
    }

    public BigIntegerCurve() {
        // The superclass receives the static value decoded in the static block, before a, b and
        // the instance order are set.
        super(order);
        // Coefficient a comes from the second 64-character slice (offset 64) with no perturbation,
        // rotated left by 14.
        int[] coefficientAParams = {64, 64, 0, 14};
        byte[] coefficientAFlags = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Object[] coefficientAResult = new Object[1];
        decodeString(coefficientAParams, coefficientAFlags, false, coefficientAResult);
        byte[] coefficientABytes = Hex.decode(((String) coefficientAResult[0]).intern());
        coefficientA = fromBigInteger(new BigInteger(1, coefficientABytes));
        int[] coefficientBParams = {128, 64, 0, 0};
        byte[] coefficientBFlags = {0, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 1,
                1, 0, 0, 0, 1, 1, 1, 0, 0, 1, 0, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 1, 0, 0};
        Object[] coefficientBResult = new Object[1];
        // Coefficient b comes from the third slice (offset 128) with shift 0 and perturbation 0,
        // so only the flag mixing and the reversal change it.
        decodeString(coefficientBParams, coefficientBFlags, true, coefficientBResult);
        byte[] coefficientBBytes = Hex.decode(((String) coefficientBResult[0]).intern());
        coefficientB = fromBigInteger(new BigInteger(1, coefficientBBytes));
        int[] orderValueParams = {192, 64, 82, 0};
        byte[] orderValueFlags = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                1, 0, 1, 0, 1, 0, 1, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0};
        Object[] orderValueResult = new Object[1];
        decodeString(orderValueParams, orderValueFlags, false, orderValueResult);
        byte[] orderValueBytes = Hex.decode(((String) orderValueResult[0]).intern());
        // Sets the inherited instance order from the fourth slice (offset 192, perturbation 82);
        // getFieldSize and the superclass constructor argument still use the static value.
        super.order = new BigInteger(1, orderValueBytes);
        cofactor = BigInteger.valueOf(1L);
        // Must stay in step with supportsCoordinateSystem, which accepts only system 2.
        coordinateSystem = 2;
    }

    /**
     * Returns the bit length of the static order, so a 32-byte value with its top bit set reports
     * 256.
     */
    @Override
    public final int getFieldSize() {
        int zero = 2 % 2;
        int next = seedC + 83;
        seedA = next % 128;
        int parity = next % 2;
        int bitLength = order.bitLength();
        if (parity != 0) {
            int trap = 64 / 0;
        }
        return bitLength;
    }

    /**
     * Wraps the integer in a BigFieldElement2 with no range check here; the constructor uses it
     * for a and b.
     */
    @Override
    public final FieldElement fromBigInteger(BigInteger integer) {
        int zero = 2 % 2;
        BigFieldElement2 element = new BigFieldElement2(integer);
        int next = seedC + 75;
        seedA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return element;
    }

    /**
     * Builds an affine-style point bound to this curve, passing the boolean flag to FpPoint
     * unchanged.
     */
    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean bl) {
        int zero = 2 % 2;
        FpPoint point = new FpPoint(this, fieldElement, fieldElement2, bl);
        int next = seedC + 31;
        seedA = next % 128;
        if (next % 2 != 0) {
            int trap = 89 / 0;
        }
        return point;
    }

    /**
     * Same as the two-coordinate factory but also forwards the extra FieldElement array to
     * FpPoint.
     */
    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] arrfieldElement, boolean bl) {
        int zero = 2 % 2;
        FpPoint point = new FpPoint(this, fieldElement, fieldElement2, arrfieldElement, bl);
        int next = seedC + 37;
        seedA = next % 128;
        int parity = next % 2;
        return point;
    }

    /**
     * Returns the shared per-instance infinityPoint rather than a new object, so callers comparing
     * by identity get the same point.
     */
    @Override
    public final ECPoint getInfinity() {
        int zero = 2 % 2;
        int next = seedA + 9;
        int counter = seedC = next % 128;
        int parity = next % 2;
        FpPoint point = this.infinityPoint;
        int after = counter + 3;
        seedA = after % 128;
        int afterParity = after % 2;
        return point;
    }

    // Builds a string from a slice of the character table, applying the per-character mixing,
    // rotation, reversal and offset described by the parameters.
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] result) {
        // Every Throwable, including checked ones from reflective calls, ends in rethrow, so the
        // method declares none yet can still propagate them.
        try {
            int zero = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // params[0] and params[1] pick the slice of the table; params[2] is subtracted from
            // every character; params[3] is the rotation amount.
            int offset = params[0];
            int length = params[1];
            int perturb = params[2];
            int shift = params[3];
            char[] table = BigIntegerCurve.encodedChars;
            if (table != null) {
                int step = decodeTally + 115;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int tableLength = table.length;
                // The full table is decoded on every call and only held in a local array, so each
                // string costs a pass over the whole table.
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    char encoded = table[index];
                    char charValue;
                    try {
                        Object[] callArgs = {(int) encoded};
                        // The Method found by the first lookup is stored in ReflectionCache.cache
                        // under this key, so later characters and calls skip the class lookup.
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
                                    (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("x", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable error) {
                        // Method.invoke wraps errors thrown by the target, so the underlying cause
                        // is rethrown when present to surface the real failure.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decodedTable[index] = charValue;
                    index++;
                    int loopStep = decodeCounter + 61;
                    decodeTally = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            // offset + length must fit inside the table or arraycopy throws; the four slices used
            // here are 0, 64, 128 and 192, each 64 long.
            System.arraycopy(table, offset, chars, 0, length);
            // When flags is null, the mixing pass is skipped and the sliced characters go on
            // unchanged.
            if (flags != null) {
                int step = decodeCounter + 27;
                decodeTally = step % 128;
                int stepParity = step % 2;
                char[] mixed = new char[length];
                frame.frameId = 0;
                // previous starts as the zero char and then carries the last mixed output, so each
                // character's result depends on everything before it.
                char previous = '\0';
                while (frame.frameId < length) {
                    Throwable failure;
                    fail: {
                        // A flag of 1 routes the character through method C and 0 through method
                        // A; both take the current and previous characters.
                        if (flags[frame.frameId] == 1) {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.loadClass(resolveOpacity,
                                            (char) (54144
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            ExpandableListView.getPackedPositionType(0L) + 11))
                                            .getMethod("C", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break fail;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = frame.frameId;
                            char current = chars[frame.frameId];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22, (char) (Color.blue(0) + 54145),
                                            Color.blue(0) + 11)).getMethod("A", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break fail;
                            }
                            mixed[position] = charValue;
                        }
                        // Reads back the value just stored, so the next character is mixed against
                        // the decoded output, not the raw input.
                        previous = mixed[frame.frameId];
                        try {
                            // Nothing in this loop increments frame.frameId itself; advancing it
                            // depends on method B changing the frame, and without that the loop
                            // would not end.
                            Object[] callArgs = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (54145 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                        10 - TextUtils.indexOf("", '0', 0))).getMethod("B", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // A successful step jumps straight to the next iteration; only a
                            // caught failure falls through to the unwrapping below.
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    // As in the table pass, an invocation wrapper is unwrapped so the target's own
                    // exception is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = mixed;
            }
            // Shift 0 leaves the characters in place; coefficient b and the instance order value
            // take this path.
            if (shift > 0) {
                int step = decodeTally + 95;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 0, length);
                    System.arraycopy(copy, 1, chars, length + shift, shift);
                    System.arraycopy(copy, shift, chars, 1, length / shift);
                } else {
                    // Rotates left by shift: with length 64 and shift 6, split is 58, the first 6
                    // characters move to positions 58 to 63, and characters 6 to 63 move to
                    // positions 0 to 57.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - shift;
                    System.arraycopy(copy, 0, chars, split, shift);
                    System.arraycopy(copy, shift, chars, 0, split);
                }
            }
            // Reversal runs after rotation and before the perturbation, so changing this order
            // changes the decoded string.
            if (reverse) {
                char[] reversed = new char[length];
                frame.frameId = 0;
                while (frame.frameId < length) {
                    reversed[frame.frameId] = chars[length - frame.frameId - 1];
                    frame.frameId++;
                }
                chars = reversed;
            }
            // Subtracts the same amount from every character; for example, 190 turns a decoded
            // value v into v - 190, cast back to char.
            if (perturb > 0) {
                int step = decodeCounter + 71;
                decodeTally = step % 128;
                int stepParity = step % 2;
                frame.frameId = 0;
                while (frame.frameId < length) {
                    int loopStep = decodeCounter + 9;
                    decodeTally = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Reads params[2] directly, which is the same value as perturb.
                    chars[frame.frameId] = (char) (chars[frame.frameId] - params[2]);
                    frame.frameId++;
                }
            }
            // The result goes back through the single-slot array, which each caller casts to
            // String.
            result[0] = new String(chars);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only assigns the table; the static block calls it first, and calling it again just replaces
     * encodedChars with an equal array.
     */
    static void initCharTable() {
        encodedChars = new char[]{'\ua8bb', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d',
                '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua8c0', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7',
                '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7',
                '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7',
                '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8d7', '\ua8c0', '\ua93d', '\ua93d',
                '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d',
                '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua93d', '\ua81a', '\ua87f', '\ua87f', '\ua87f', '\ua87f',
                '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87d', '\ua87d',
                '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua802', '\ua809', '\ua809',
                '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
                '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809',
                '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua809', '\ua802',
                '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua87f', '\ua818',
                '\ua802', '\ua80b', '\ua80a', '\ua80d', '\ua802', '\ua804', '\ua80d', '\ua802', '\ua805', '\ua802',
                '\ua802', '\ua805', '\ua87d', '\ua87b', '\ua803', '\ua80d', '\ua807', '\ua802', '\ua800', '\ua803',
                '\ua80d', '\ua805', '\ua87a', '\ua800', '\ua800', '\ua805', '\ua80a', '\ua803', '\ua803', '\ua80a',
                '\ua80c', '\ua805', '\ua87b', '\ua805', '\ua80e', '\ua801', '\ua801', '\ua80e', '\ua80f', '\ua80f',
                '\ua80c', '\ua805', '\ua87a', '\ua87b', '\ua87a', '\ua805', '\ua803', '\ua805', '\ua807', '\ua805',
                '\ua80f', '\ua804', '\ua803', '\ua803', '\ua878', '\ua805', '\ua807', '\ua805', '\ua80d', '\ua80d',
                '\ua805', '\ua87b', '\ua802', '\ua875', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1',
                '\ua8a1', '\ua8b4', '\ua8bb', '\ua8bb', '\ua8bb', '\ua8bb', '\ua8bb', '\ua8bb', '\ua8bb', '\ua8b4',
                '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1',
                '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8a1', '\ua8af', '\ua8ad', '\ua8af', '\ua8b6', '\ua8a9',
                '\ua8ac', '\ua8aa', '\ua8ad', '\ua8ad', '\ua8b7', '\ua8bf', '\ua8bf', '\ua8b3', '\ua8a8', '\ua8a9',
                '\ua8b1', '\ua8b6', '\ua8b7', '\ua8b5', '\ua8b6', '\ua8a9', '\ua8ad', '\ua8ad', '\ua8b5', '\ua8b7',
                '\ua8af', '\ua8b7', '\ua8bf', '\ua8bd', '\ua8bc', '\ua8be', '\ua8bc'};
    }

    /**
     * Returns true only for system 2, the value the constructor assigns to coordinateSystem.
     */
    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        int zero = 2 % 2;
        if (coordinateSystem != 2) {
            int next = seedC + 69;
            seedA = next % 128;
            int parity = next % 2;
            return false;
        }
        int next = seedC + 31;
        seedA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Delegates to newInstance with this curve as the only argument that is read, so the clone is
     * a freshly decoded curve, not a field-by-field copy.
     */
    @Override
    public final Curve cloneCurve() {
        return (Curve) newInstance(new Object[]{this}, 1116020445, -1116020445, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * as is, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
