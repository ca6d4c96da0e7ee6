/*
 * Defines an elliptic curve over a prime field with coefficients a = 0 and b = 7, cofactor 1 and
 * coordinate system 2, and creates its points as FpPoint instances. The static initializer fills
 * the character tables first; the constructor then rebuilds the group order from a hex string that
 * decodeString produces through those tables. decodeString maps table characters through
 * reflectively loaded methods, which it caches in ReflectionCache.methods, and then reads two
 * characters at a time from a square grid. The static counters cursor, seqNo, rotationA and
 * rotationB are shared by every method, and each one advances them modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * The field modulus comes from EcCurveFactory through the static order; the curve's own
 * super.order is replaced in the constructor.
 */
public final class FpCurve2 extends Curve.AbstractCurve {
    /**
     * Static copy of EcCurveFactory.order, passed to the superclass constructor and used by
     * getFieldSize; it is separate from super.order.
     */
    private static BigInteger order = null;
    /**
     * Runs after super() and before the constructor body, so the point at infinity, with null
     * coordinates, is bound to this curve, and one instance is kept for each curve.
     */
    private FpPoint infinityPoint = new FpPoint(this, null, null);
    /**
     * alphabet and padChar are set only by initTables; the four counters stay within 0..127
     * because every update takes the result modulo 128.
     */
    private static int rotationA,rotationB=1;private static int cursor=1,seqNo;private static char[] alphabet;private static char padChar
            ;

    static {
        // Must run before any constructor call, since decodeString reads alphabet and padChar.
        initTables();
        order = EcCurveFactory.order;
        int next = seqNo + 93;
        cursor = next % 128;
        int parity = next % 2;
    }

    /**
     * Takes its arguments packed in an array in this fixed order: curve, x, y, and a Boolean flag
     * that is unboxed and passed to FpPoint.
     */
    public static Object newPoint(Object[] objArr, int i, int i2, int i3) {
        FpCurve2 fpCurve2 = (FpCurve2) objArr[0];
        FieldElement fieldElement = (FieldElement) objArr[1];
        FieldElement fieldElement2 = (FieldElement) objArr[2];
        boolean booleanValue = (Boolean) objArr[3];
        int i4 = 2 % 2;
        FpPoint fpPoint = new FpPoint(fpCurve2, fieldElement, fieldElement2, booleanValue);
        int next = seqNo + 91;
        cursor = next % 128;
        int parity = next % 2;
        return fpPoint;
    }

    /**
     * Each construction decodes the order again, so cloneCurve and every new FpCurve2 repeat the
     * reflective work.
     */
    public FpCurve2() {
        super(order);
        coefficientA = fromBigInteger(BigIntConstants.ZERO);
        coefficientB = fromBigInteger(BigInteger.valueOf(7L));
        char[] encoded = {};
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and count works out to 42, the length of
        // the decoded string.
        int count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 42;
        // The key is 81 less the offset that TextUtils returns, and decodeString subtracts it from
        // single characters and from equal pairs.
        byte key = (byte) (81 - TextUtils.getOffsetAfter("", 0));
        Object[] objArr = new Object[1];
        decodeString(encoded, count, key, objArr);
        // The decoded string is interned and read as hex digits into raw bytes.
        byte[] decode = Hex.decode(((String) objArr[0]).intern());
        // Signum 1 makes the bytes a positive magnitude, so a leading byte at or above 0x80 does
        // not yield a negative order.
        super.order = new BigInteger(1, decode);
        cofactor = BigInteger.valueOf(1L);
        // Matches supportsCoordinateSystem, which accepts only this value.
        coordinateSystem = 2;
    }

    /**
     * Builds a fresh instance instead of copying fields, so the clone gets its own infinity point
     * and a newly decoded order.
     */
    @Override
    public final Curve cloneCurve() {
        int i = 2 % 2;
        FpCurve2 curve = new FpCurve2();
        int next = cursor + 5;
        seqNo = next % 128;
        if (next % 2 != 0) {
            int crash = 30 / 0;
        }
        return curve;
    }

    @Override
    public final int getFieldSize() {
        int i = 2 % 2;
        int next = seqNo + 55;
        cursor = next % 128;
        int parity = next % 2;
        // Uses the static field order, not super.order, so the result is the bit length of the
        // modulus from EcCurveFactory.
        BigInteger fieldOrder = order;
        if (parity == 0) {
            fieldOrder.bitLength();
            ((Object) null).hashCode();
            throw null;
        }
        return fieldOrder.bitLength();
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        int i = 2 % 2;
        FpFieldElement fpFieldElement = new FpFieldElement(bigInteger);
        int next = seqNo + 39;
        cursor = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fpFieldElement;
    }

    /**
     * Passes the extra coordinate array through to FpPoint unchanged, for forms that carry more
     * than x and y.
     */
    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        int i = 2 % 2;
        FpPoint point = new FpPoint(this, fieldElement, fieldElement2, fieldElementArr, z);
        int next = seqNo + 95;
        cursor = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public final ECPoint getInfinity() {
        int i = 2 % 2;
        int counter = seqNo;
        int next = counter + 99;
        cursor = next % 128;
        int parity = next % 2;
        // Returns the same cached instance on every call, so callers can compare against it by
        // identity.
        FpPoint infinity = this.infinityPoint;
        int after = counter + 17;
        cursor = after % 128;
        int afterParity = after % 2;
        return infinity;
    }

    // Decodes an obfuscated string through a shuffled character table.
    private static void decodeString(char[] input, int length, byte key, Object[] output) {
        // Any failure inside the labelled block jumps out with failure set; the outer catch then
        // rethrows without wrapping.
        try {
            int unused = 2 % 2;
            ErrorMarker errorMarker = new ErrorMarker();
            char[] table = FpCurve2.alphabet;
            Throwable failure;
            decode: {
                // When alphabet is null the table is used as it is; otherwise each entry is
                // replaced by the character that the cached method returns for it.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        char entry = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            // Both the table mapping and the pad mapping share cache key
                            // -61759546, so the class is loaded and the method resolved only on
                            // the first miss.
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0), (char) (TextUtils.getTrimmedLength("") + 54145),
                                        11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException, which the handler below unwraps.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                        index++;
                        int next = rotationB + 119;
                        rotationA = next % 128;
                        int parity = next % 2;
                    }
                    table = mapped;
                }
                // The mapped pad character becomes width, the side length of the grid, so a table
                // entry sits at index row * width + column.
                char pad = FpCurve2.padChar;
                char width;
                try {
                    Object[] args = {(int) pad};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int first = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                        char second = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(first, second,
                                12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // The output length comes from the caller, not from input, so input must hold at
                // least length characters.
                char[] decoded = new char[length];
                int pairLength;
                // With an odd length the last character has no partner; it is only shifted down by
                // key, and the pair loop covers the first length - 1 characters.
                if (length % 2 != 0) {
                    int next = rotationA + 43;
                    int counter = rotationB = next % 128;
                    int parity = next % 2;
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (input[pairLength] - key);
                    int after = counter + 119;
                    rotationA = after % 128;
                    int afterParity = after % 2;
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int next = rotationA + 25;
                    rotationB = next % 128;
                    int parity = next % 2;
                    errorMarker.frame = 0;
                    // errorMarker.frame steps by two, so each pass handles input[frame] and
                    // input[frame + 1] as one pair.
                    while (errorMarker.frame < pairLength) {
                        errorMarker.codeword = input[errorMarker.frame];
                        errorMarker.codewordNr = input[errorMarker.frame + 1];
                        if (errorMarker.codeword == errorMarker.codewordNr) {
                            int same = rotationB + 101;
                            rotationA = same % 128;
                            if (same % 2 != 0) {
                                decoded[errorMarker.frame] = (char) (errorMarker.codeword >> key);
                                decoded[errorMarker.frame / 0] = (char) (errorMarker.codewordNr - key);
                            } else {
                                // Equal characters bypass the grid and are each shifted by key;
                                // for example, key 10 turns the pair (100, 100) into (90, 90).
                                decoded[errorMarker.frame] = (char) (errorMarker.codeword - key);
                                decoded[errorMarker.frame + 1] = (char) (errorMarker.codewordNr - key);
                            }
                            int after = rotationA + 29;
                            rotationB = after % 128;
                            int afterParity = after % 2;
                        } else {
                            // For unequal characters, the method under key 1683327277 fills the
                            // row and column fields of errorMarker for both characters, and its
                            // result is compared with removed to choose the case.
                            int located;
                            try {
                                Object[] args = new Object[13];
                                args[12] = errorMarker;
                                args[11] = (int) width;
                                args[10] = errorMarker;
                                args[9] = errorMarker;
                                args[8] = (int) width;
                                args[7] = errorMarker;
                                args[6] = errorMarker;
                                args[5] = (int) width;
                                args[4] = errorMarker;
                                args[3] = errorMarker;
                                args[2] = (int) width;
                                args[1] = errorMarker;
                                args[0] = errorMarker;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                            (char) (54144 - android.os.Process.getGidForName("")),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                located = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the located value equals removed, a second reflective call
                            // gives the first index, and the second index is column * width +
                            // removed; for example, width 5, column 3 and removed 4 give 19.
                            if (located == errorMarker.removed) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = errorMarker;
                                    args[9] = (int) width;
                                    args[8] = errorMarker;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = errorMarker;
                                    args[4] = errorMarker;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = errorMarker;
                                    args[0] = errorMarker;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                                TextUtils.getTrimmedLength("") + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = errorMarker.column * width + errorMarker.removed;
                                decoded[errorMarker.frame] = table[firstIndex];
                                decoded[errorMarker.frame + 1] = table[secondIndex];
                            } else if (errorMarker.remained == errorMarker.column) {
                                int shift = rotationA + 51;
                                rotationB = shift % 128;
                                int shiftParity = shift % 2;
                                errorMarker.position = (errorMarker.position + width - 1) % width;
                                errorMarker.removed = (errorMarker.removed + width - 1) % width;
                                int firstIndex = errorMarker.remained * width + errorMarker.position;
                                int secondIndex = errorMarker.column * width + errorMarker.removed;
                                decoded[errorMarker.frame] = table[firstIndex];
                                decoded[errorMarker.frame + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two columns are swapped across the rows; for
                                // example, width 5, remained 1, removed 4, column 3 and position 2
                                // give indices 9 and 17.
                                int firstIndex = errorMarker.remained * width + errorMarker.removed;
                                int secondIndex = errorMarker.column * width + errorMarker.position;
                                decoded[errorMarker.frame] = table[firstIndex];
                                decoded[errorMarker.frame + 1] = table[secondIndex];
                            }
                        }
                        errorMarker.frame += 2;
                    }
                }
                // A final XOR with 0x359a runs over every character, including the unpaired last
                // one; for example, 0x0041 becomes 0x35db.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                // The result goes back through the one-element array, which the constructor reads
                // as output[0].
                output[0] = new String(decoded);
                return;
            }
            // The cause, when present, is the exception the reflected method threw, so callers see
            // that error rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs from the static initializer, so alphabet and padChar are set before any constructor can
     * call decodeString.
     */
    static void initTables() {
        alphabet = new char[]{};
        padChar = '\u67e8';
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        int unused = 2 % 2;
        int next = cursor + 105;
        int counter = next % 128;
        seqNo = counter;
        int parity = next % 2;
        // Only coordinate system 2 is accepted, the value the constructor assigns; every other
        // value returns false.
        if (i != 2) {
            counter += 87;
            cursor = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        // Packs the arguments in the order newPoint unpacks them: curve, x, y, boxed flag.
        return (ECPoint) newPoint(new Object[]{this, fieldElement, fieldElement2, Boolean.valueOf(z)}, -2087332138, 2087332138, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it;
     * the RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
