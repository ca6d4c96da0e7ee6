/*
 * Represents an elliptic-curve point stored as a raw X, a second value L in y and a single Z in
 * zs[0]; the affine y is recovered as (L + X)·X, divided by Z when Z is not one. Addition,
 * doubling, double-and-add and negation each combine these raw values with FieldElement operations
 * and return a new CurvePoint2 that keeps the first operand's compression flag. add reaches the
 * addition formula through the static dispatch entry, which hands its argument array to addPoints.
 * The public constructor throws a message built by decodeString when only one coordinate is given,
 * and most paths rewrite the shared static counters.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Final point type built on ECPoint.CurvePointBase. Its overrides read the inherited x, y and zs
 * directly, so every instance is expected to hold exactly one Z value in zs.
 */
public final class CurvePoint2 extends ECPoint.CurvePointBase {

    // Counters that steer the opaque branches of the string decoder.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeSeed are only touched inside decodeString. Each update adds a
     * constant and reduces modulo 128, so the values stay in 0..127.
     */
    private static int decodeSeed = 1;
    // Counters that steer the opaque branches of the point arithmetic.
    private static int opaqueState;
    /**
     * Paired with opaqueState. Each step reads one of the two, adds a constant and stores the
     * result modulo 128 into the other; the parity of the sum picks a branch.
     */
    private static int opaqueSeed = 1;
    /**
     * Substitution grid read by decodeString. Each entry goes through a reflected char mapper
     * before use, and the mapped array, not this field, is indexed as rows of gridWidth.
     */
    private static char[] cipherTable = {};
    /**
     * Fed through the same mapper as the table entries; the result becomes the grid width.
     */
    private static char cipherKey = '\u67e9';

    /**
     * Only the argument array is used; selector, salt and identityHash do not change the outcome.
     * args[0] must be a CurvePoint2 and args[1] an ECPoint, or the casts in addPoints fail.
     */
    public static Object dispatch(Object[] args, int selector, int salt, int identityHash) {
        return addPoints(args);
    }

    /**
     * Convenience form that builds an uncompressed point.
     */
    public CurvePoint2(Curve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    /**
     * Accepts both coordinates or neither, where neither yields the point at infinity held by the
     * base class. A mixed pair ends in an IllegalArgumentException carrying the decoded message.
     */
    public CurvePoint2(Curve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        try {
            int xMissing;
            // xMissing is 1 for a null x and 0 otherwise, so it can be compared with the matching
            // flag for y.
            if (x == null) {
                int ignored = 2 % 2;
                xMissing = 1;
            } else {
                xMissing = 0;
            }
            // Both coordinates must be given, or neither
            if (xMissing == (y != null ? 0 : 1)) {
                // The flag is set only on the accepted path; the mixed case leaves the constructor
                // by throwing.
                this.withCompression = withCompression;
                // Worked example with the initial values: opaqueSeed 1 gives next = 1 + 61 = 62,
                // so opaqueState becomes 62 and the even parity lets construction return.
                int next = opaqueSeed + 61;
                opaqueState = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            // The length, offset and empty encoded array are handed straight to decodeString,
            // which writes the message into result[0].
            int length = (android.os.Process.myPid() >> 22) + 41;
            byte offset = (byte) (Color.green(0) + 76);
            Object[] result = new Object[1];
            decodeString(encoded, length, offset, result);
            // intern returns the canonical String instance for the decoded text.
            String message = ((String) result[0]).intern();
            int nextState = opaqueState + 115;
            opaqueSeed = nextState % 128;
            int parity = nextState % 2;
            // The exception is built reflectively. Because Constructor.newInstance wraps failures
            // in an InvocationTargetException, the catch below unwraps getCause before rethrowing.
            try {
                if (parity != 0) {
                    Object[] ctorArgs = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(ctorArgs);
                }
                Object[] ctorArgs = new Object[1];
                ctorArgs[1] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] paramTypes = new Class[1];
                paramTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(paramTypes).newInstance(ctorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a constructor that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Package-level form used by the arithmetic to pass a ready projective Z array. It skips the
     * null check, so callers must supply non-null coordinates.
     */
    CurvePoint2(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    /**
     * Returns the affine y. For the point at infinity, or when X is zero, the stored second
     * coordinate is returned unchanged. Otherwise it computes (L + X)·X and divides by Z only when
     * Z is not one, which saves an inversion for normalised points.
     */
    @Override
    public final FieldElement getYCoord() {
        int ignored = 2 % 2;
        FieldElement x = this.x;
        FieldElement y = this.y;
        if (!!isInfinity() || x.isZero()) {
            return y;
        }
        int next = opaqueState + 63;
        opaqueSeed = next % 128;
        int parity = next % 2;
        FieldElement result = y.add(x).multiply(x);
        FieldElement z = zs[0];
        if (!z.isOne()) {
            result = result.divide(z);
        }
        int nextState = opaqueState + 45;
        opaqueSeed = nextState % 128;
        if (nextState % 2 == 0) {
            int trap = 13 / 0;
        }
        return result;
    }

    /**
     * Returns the bit used for point compression. It is false when raw X is zero; otherwise it is
     * true exactly when bit zero of raw L differs from bit zero of raw X. It reads raw
     * coordinates, so the result depends on how the point is currently scaled.
     */
    @Override
    public final boolean getCompressionYTilde() {
        int ignored = 2 % 2;
        int next = opaqueSeed + 45;
        opaqueState = next % 128;
        int parity = next % 2;
        FieldElement rawX = getRawXCoord();
        boolean xIsZero = rawX.isZero();
        boolean differs = false;
        if (xIsZero) {
            return false;
        }
        // Comparing the two low bits is the same as testing bit zero of L + X in a field where
        // addition is bitwise.
        if (getRawYCoord().testBitZero() != rawX.testBitZero()) {
            int nextState = opaqueState + 81;
            opaqueSeed = nextState % 128;
            int parityState = nextState % 2;
            differs = true;
        }
        int nextSeed = opaqueSeed + 117;
        opaqueState = nextSeed % 128;
        if (nextSeed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return differs;
    }

    /**
     * Adds two points. Infinity returns the other operand. If this point's X is zero, the work is
     * delegated to the other point. Both operands are brought to a common Z by cross
     * multiplication: A = L1·Z2 + L2·Z1 and B = X1·Z2 + X2·Z1. B zero means equal x, giving
     * infinity when A is non-zero and doubling otherwise. Other cases use a general projective
     * formula or, when the second X is zero, an affine one.
     */
    private static Object addPoints(Object[] args) {
        ECPoint first = (CurvePoint2) args[0];
        ECPoint second = (ECPoint) args[1];
        int ignored = 2 % 2;
        int next = opaqueState + 63;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            first.isInfinity();
            ((Object) null).hashCode();
            throw null;
        }
        if (first.isInfinity()) {
            return second;
        }
        if (second.isInfinity()) {
            int nextSeed = opaqueSeed + 121;
            opaqueState = nextSeed % 128;
            int parity = nextSeed % 2;
            return first;
        }
        // x1 is rebound to X1·Z2 further down, so the raw X1 is only available before that step.
        Curve curve = first.getCurve();
        FieldElement x1 = first.x;
        FieldElement x2 = second.getRawXCoord();
        // Two points with zero X are both the point whose own negative it is, so they sum to
        // infinity. One zero X is handled by swapping operands, letting the other point's add
        // reach the x2-is-zero branch below.
        if (x1.isZero()) {
            if (x2.isZero()) {
                return curve.getInfinity();
            }
            ECPoint sum = second.add(first);
            int nextState = opaqueState + 115;
            opaqueSeed = nextState % 128;
            if (nextState % 2 == 0) {
                throw null;
            }
            return sum;
        }
        FieldElement l1 = first.y;
        FieldElement z1 = first.zs[0];
        FieldElement l2 = second.getRawYCoord();
        FieldElement z2 = second.getZCoord(0);
        boolean z1IsOne = z1.isOne();
        FieldElement u2;
        FieldElement s2;
        // With Z1 equal to one, u2 and s2 are just X2 and L2, and two multiplications are skipped.
        // The same shortcut applies to Z2 below.
        if (!z1IsOne) {
            u2 = x2.multiply(z1);
            s2 = l2.multiply(z1);
        } else {
            u2 = x2;
            s2 = l2;
        }
        boolean z2IsOne = z2.isOne();
        FieldElement s1;
        if (!z2IsOne) {
            x1 = x1.multiply(z2);
            s1 = l1.multiply(z2);
        } else {
            s1 = l1;
        }
        // Adding is used as subtraction here, as in negate, so A and B are zero exactly when the
        // scaled L values or X values match.
        FieldElement a = s1.add(s2);
        FieldElement b = x1.add(u2);
        if (b.isZero()) {
            int nextState = opaqueState + 75;
            opaqueSeed = nextState % 128;
            int parity = nextState % 2;
            if (!a.isZero()) {
                return curve.getInfinity();
            }
            return first.twice();
        }
        FieldElement l3;
        FieldElement z3;
        FieldElement x3;
        // The second point has zero X, so it is combined with an affine copy of the first point.
        // normalize brings the first point to Z equal to one, and the result is created with Z set
        // to one from BigIntConstants.ONE.
        if (x2.isZero()) {
            int nextSeed = opaqueSeed + 101;
            opaqueState = nextSeed % 128;
            int parity = nextSeed % 2;
            ECPoint normalized = first.normalize();
            FieldElement normalizedX = normalized.getXCoord();
            FieldElement normalizedY = normalized.getYCoord();
            FieldElement lambda = normalizedY.add(l2).divide(normalizedX);
            x3 = lambda.square().add(lambda).add(normalizedX).addOne();
            // A zero X3 is returned as the point with x zero, whose second coordinate is the
            // square root of the element that Curve.dispatch yields for this curve.
            if (x3.isZero()) {
                return new CurvePoint2(curve, x3,
                        ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), first.withCompression);
            }
            l3 = lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = curve.fromBigInteger(BigIntConstants.ONE);
        } else {
            // General case: X3 = (A·U1)·(A·U2), where U1 and U2 are the scaled X values.
            FieldElement bSquared = b.square();
            FieldElement au1 = a.multiply(x1);
            FieldElement au2 = a.multiply(u2);
            x3 = au1.multiply(au2);
            if (x3.isZero()) {
                return new CurvePoint2(curve, x3,
                        ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), first.withCompression);
            }
            // A·B², multiplied by Z2 when Z2 is not one, serves both as a factor in L3 and, times
            // Z1, as the new Z.
            FieldElement abz2 = a.multiply(bSquared);
            if (!z2IsOne) {
                abz2 = abz2.multiply(z2);
            }
            l3 = au2.add(bSquared).squarePlusProduct(abz2, l1.add(z1));
            z3 = !z1IsOne ? abz2.multiply(z1) : abz2;
            int nextSeed = opaqueSeed + 85;
            opaqueState = nextSeed % 128;
            int parity = nextSeed % 2;
        }
        // The result keeps first.withCompression, not the second operand's flag.
        FieldElement[] newZs = {z3};
        return new CurvePoint2(curve, x3, l3, newZs, first.withCompression);
    }

    /**
     * Decodes an obfuscated string: the substitution table and grid width are mapped through
     * reflectively resolved helpers, character pairs are substituted on the grid, and the
     * result is XOR-masked.
     */
    private static void decodeString(char[] encoded, int length, byte offset, Object[] result) {
        // Every failure, including reflective ones, leaves through rethrow in the outer catch. The
        // labelled block breaks out with the failure so the cause can be unwrapped once, after it.
        try {
            int ignored = 2 % 2;
            ScanRegion region = new ScanRegion();
            char[] table = CurvePoint2.cipherTable;
            Throwable failure;
            // A normal run ends with a return inside this block. Reaching the statements after it
            // means failure has been set.
            decode: {
                // A null table skips the mapping loop, and the grid lookups then read the null
                // table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int nextDecode = decodeSeed + 45;
                        decodeCounter = nextDecode % 128;
                        if (nextDecode % 2 != 0) {
                            char entry = table[index];
                            char mapped;
                            try {
                                Object[] callArgs = {(int) entry};
                                // The reflected char mapper is cached in ReflectionCache.methods
                                // under a fixed key. Only the first call resolves the class and
                                // looks the method up; later calls reuse it.
                                Object method = ReflectionCache.methods.get(-61759546);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 11)).getMethod("", int.class);
                                    ReflectionCache.methods.put(-61759546, method);
                                }
                                mapped = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // This branch stores the mapped entry and continues without advancing
                            // index.
                            decodedTable[index] = mapped;
                            continue;
                        }
                        char entry = table[index];
                        char mapped;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = mapped;
                        index++;
                    }
                    // From here on, the mapped copy is the grid, and the field keeps its stored
                    // contents.
                    table = decodedTable;
                }
                char key = CurvePoint2.cipherKey;
                char gridWidth;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(packedPositionGroup,
                                (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    // The mapped key is used as the row width of the grid for every index below.
                    gridWidth = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // For an odd length, the last character has no partner and is only shifted by
                // offset. For example, length 7 gives pairLimit 6, so index 6 is handled here and
                // indices 0 to 5 form three pairs.
                char[] output = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    output[pairLimit] = (char) (encoded[pairLimit] - offset);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    region.left = 0;
                    while (region.left < pairLimit) {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        // A pair of equal characters is not looked up in the grid; both are just
                        // shifted down by offset.
                        if (region.topEdge == region.leftEdge) {
                            output[region.left] = (char) (region.topEdge - offset);
                            output[region.left + 1] = (char) (region.leftEdge - offset);
                        } else {
                            int resolvedColumn;
                            try {
                                // The reflected helper gets the shared ScanRegion and the grid
                                // width. It returns a column and leaves the rows and columns of
                                // both characters in the region, which the branches below read.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = region;
                                callArgs[11] = (int) gridWidth;
                                callArgs[10] = region;
                                callArgs[9] = region;
                                callArgs[8] = (int) gridWidth;
                                callArgs[7] = region;
                                callArgs[6] = region;
                                callArgs[5] = (int) gridWidth;
                                callArgs[4] = region;
                                callArgs[3] = region;
                                callArgs[2] = (int) gridWidth;
                                callArgs[1] = region;
                                callArgs[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            TextUtils.getOffsetBefore("", 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                resolvedColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the returned column equals the second character's column, the
                            // first output index comes from another reflected helper, and the
                            // second is read directly at secondRow·gridWidth + secondColumn.
                            if (resolvedColumn == region.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = region;
                                    callArgs[9] = (int) gridWidth;
                                    callArgs[8] = region;
                                    callArgs[7] = (int) gridWidth;
                                    callArgs[6] = (int) gridWidth;
                                    callArgs[5] = region;
                                    callArgs[4] = region;
                                    callArgs[3] = (int) gridWidth;
                                    callArgs[2] = (int) gridWidth;
                                    callArgs[1] = region;
                                    callArgs[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        method = ((Class) ReflectionCache.resolveClass(packedPositionType,
                                                (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = region.secondRow * gridWidth + region.secondColumn;
                                output[region.left] = table[shiftedIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                // Same row: both columns move one step left, wrapping around.
                                // Adding gridWidth before taking the remainder keeps the value
                                // non-negative; with width 5, column 0 becomes (0 + 5 − 1) % 5 = 4
                                // and column 3 becomes 2.
                                region.firstColumn = (region.firstColumn + gridWidth - 1) % gridWidth;
                                region.secondColumn = (region.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = region.firstRow * gridWidth + region.firstColumn;
                                int secondIndex = region.secondRow * gridWidth + region.secondColumn;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character takes the other's
                                // column in its own row. With width 4, positions (1,0) and (2,3)
                                // read indices 1·4 + 3 = 7 and 2·4 + 0 = 8.
                                int firstIndex = region.firstRow * gridWidth + region.secondColumn;
                                int secondIndex = region.secondRow * gridWidth + region.firstColumn;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                                int nextDecode = decodeSeed + 95;
                                decodeCounter = nextDecode % 128;
                                int parity = nextDecode % 2;
                            }
                        }
                        // region.left steps over whole pairs, so it stays even and region.left + 1
                        // stays below pairLimit.
                        region.left += 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    int nextDecode = decodeSeed + 63;
                    decodeCounter = nextDecode % 128;
                    if (nextDecode % 2 != 0) {
                        output[position] ^= 0x53b7;
                        position += 22;
                        continue;
                    }
                    // Each output character is XOR-masked with a fixed 16-bit value, which works
                    // on the full char range.
                    output[position] ^= 0x359a;
                    position++;
                }
                // The string is built from the whole output array, including the odd trailing
                // character set earlier.
                String decoded = new String(output);
                int finalDecode = decodeSeed + 109;
                decodeCounter = finalDecode % 128;
                if (finalDecode % 2 != 0) {
                    int trap = 41 / 0;
                    result[0] = decoded;
                    return;
                }
                result[0] = decoded;
                return;
            }
            // An InvocationTargetException from Method.invoke is unwrapped so the helper's own
            // exception is the one rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Doubles the point. Infinity doubles to itself. A point with zero X doubles to infinity,
     * since it is its own negative. Otherwise, with T = L² + L·Z + Z², the result has X3 = T² and
     * Z3 = T·Z², or just T when Z is one.
     */
    @Override
    public final ECPoint twice() {
        int ignored = 2 % 2;
        if (isInfinity()) {
            int next = opaqueSeed + 21;
            opaqueState = next % 128;
            int parity = next % 2;
            return this;
        }
        Curve curve = getCurve();
        FieldElement x = this.x;
        if (x.isZero()) {
            return curve.getInfinity();
        }
        FieldElement y = this.y;
        FieldElement z = zs[0];
        // zIsOne lets L·Z and Z² reuse L and Z directly, saving a multiply and a square for
        // normalised points.
        boolean zIsOne = z.isOne();
        FieldElement yz;
        if (zIsOne) {
            yz = y;
        } else {
            yz = y.multiply(z);
        }
        FieldElement zSquared;
        if (zIsOne) {
            zSquared = z;
        } else {
            zSquared = z.square();
        }
        FieldElement t = y.square().add(yz).add(zSquared);
        // A zero T is returned as the point with zero X, built the same way as in addPoints.
        if (t.isZero()) {
            return new CurvePoint2(curve, t,
                    ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), withCompression);
        }
        FieldElement x3 = t.square();
        FieldElement z3;
        if (zIsOne) {
            int next = opaqueSeed + 7;
            opaqueState = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            z3 = t;
        } else {
            z3 = t.multiply(zSquared);
        }
        // The new L uses X·Z, or plain X when Z is one, combined with T and L·Z by
        // squarePlusProduct, then X3 and Z3 are added.
        FieldElement l3 = (!zIsOne ? x.multiply(z) : x).squarePlusProduct(t, yz).add(x3).add(z3);
        FieldElement[] newZs = {z3};
        return new CurvePoint2(curve, x3, l3, newZs, withCompression);
    }

    /**
     * Computes twice this plus other. Infinity and zero-X cases collapse to trivial answers. A
     * combined formula is used only when other has non-zero X and Z equal to one; every other case
     * falls back to twice().add(other).
     */
    @Override
    public final ECPoint twicePlus(ECPoint other) {
        int ignored = 2 % 2;
        if (isInfinity()) {
            int next = opaqueState + 33;
            opaqueSeed = next % 128;
            if (next % 2 == 0) {
                int trap = 18 / 0;
            }
            return other;
        }
        if (other.isInfinity()) {
            int next = opaqueSeed + 13;
            opaqueState = next % 128;
            if (next % 2 != 0) {
                twice();
                throw null;
            }
            return twice();
        }
        Curve curve = getCurve();
        FieldElement x1 = this.x;
        // A zero X means this point doubles to infinity, so the sum is just other.
        if (x1.isZero()) {
            return other;
        }
        FieldElement x2 = other.getRawXCoord();
        FieldElement z2 = other.getZCoord(0);
        if (!x2.isZero()) {
            int next = opaqueSeed + 47;
            opaqueState = next % 128;
            int parity = next % 2;
            if (z2.isOne()) {
                FieldElement l1 = this.y;
                FieldElement z1 = zs[0];
                FieldElement l2 = other.getRawYCoord();
                FieldElement x1Squared = x1.square();
                FieldElement l1Squared = l1.square();
                FieldElement z1Squared = z1.square();
                FieldElement l1z1 = l1.multiply(z1);
                // T = Z1² + L1² + L1·Z1. A and B are checked next: B zero means 2·this and other
                // share an x value.
                FieldElement t = z1Squared.add(l1Squared).add(l1z1);
                FieldElement a = l2.multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
                FieldElement x2z1Squared = x2.multiply(z1Squared);
                FieldElement b = x2z1Squared.add(t).square();
                // With B zero, a zero A means 2·this equals other, so the sum is other doubled;
                // otherwise the two are negatives and the sum is infinity.
                if (b.isZero()) {
                    if (a.isZero()) {
                        int nextState = opaqueState + 97;
                        opaqueSeed = nextState % 128;
                        if (nextState % 2 == 0) {
                            other.twice();
                            throw null;
                        }
                        return other.twice();
                    }
                    return curve.getInfinity();
                }
                if (a.isZero()) {
                    return new CurvePoint2(curve, a,
                            ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).sqrt(), withCompression);
                }
                // X3, Z3 and L3 are built from A, B, X2·Z1² and T. The result keeps this point's
                // compression flag.
                FieldElement x3 = a.square().multiply(x2z1Squared);
                FieldElement z3 = a.multiply(b).multiply(z1Squared);
                FieldElement l3 = a.add(b).square().multiplyPlusProduct(t, l2.addOne(), z3);
                FieldElement[] newZs = {z3};
                return new CurvePoint2(curve, x3, l3, newZs, withCompression);
            }
        }
        return twice().add(other);
    }

    /**
     * Negation keeps X and Z and replaces L with L + Z, which adds one to the ratio L/Z. Infinity
     * and a zero-X point are each their own negative and come back unchanged.
     */
    @Override
    public final ECPoint negate() {
        int ignored = 2 % 2;
        int next = opaqueSeed + 23;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            isInfinity();
            throw null;
        }
        if (!isInfinity()) {
            FieldElement x = this.x;
            if (x.isZero()) {
                int nextSeed = opaqueSeed + 15;
                opaqueState = nextSeed % 128;
                int parity = nextSeed % 2;
                return this;
            }
            FieldElement y = this.y;
            FieldElement z = zs[0];
            Curve curve = this.curve;
            FieldElement negatedY = y.add(z);
            // The new array holds the same Z element as this point.
            FieldElement[] newZs = {z};
            return new CurvePoint2(curve, x, negatedY, newZs, withCompression);
        }
        return this;
    }

    /**
     * Routes through dispatch with this as the first operand, so the result carries this point's
     * compression flag.
     */
    @Override
    public final ECPoint add(ECPoint other) {
        return (ECPoint) dispatch(new Object[]{this, other}, 1419954714, -1419954714, System.identityHashCode(this));
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included,
     * propagates unchanged without a throws clause. The RuntimeException return type lets callers
     * write throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
