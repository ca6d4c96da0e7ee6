/*
 * Implements point arithmetic for a curve whose points keep an x coordinate, a stored y value that
 * is not the affine y, and one z coordinate in zs[0]. add, twice, twicePlus and negate each build
 * a new CurvePoint that carries the receiver's compression flag, and getYCoord recovers the affine
 * y through computeYCoord. The arithmetic compares and combines coordinates using only field add,
 * handles points whose x is zero on separate paths, and returns the curve's infinity point when
 * operands cancel. The private decodeString builds the constructor's error text at run time from
 * encodedBytes, the key fields and reflectively loaded methods whose Method objects are cached in
 * ReflectionCache.methods, and rethrow lets any failure there escape unchecked.
 */
package util.codec;

import java.lang.reflect.Method;

public final class CurvePoint extends ECPoint.CurvePointBase {
    /**
     * Mask that decodeString XORs with entries of encodedBytes and shortTable, and with lengthKey
     * and indexKey, before using them.
     */
    private static final long XOR_KEY = 0xd9ea148632bc2c2eL;
    /**
     * Passed with the requested length to the reflective w call; XORed with XOR_KEY, it is also
     * added to a length read from a table.
     */
    private static int lengthKey = 851192881;
    /**
     * Passed unchanged to the reflective v call that supplies the first character.
     */
    private static int charKey = -1631432169;
    /**
     * Passed with the offset to the reflective w call; XORed with XOR_KEY, it shifts the start
     * index into the tables.
     */
    private static int indexKey = 1301051829;
    private static short[] shortTable;
    /**
     * Data read by decodeString: entries are XORed with XOR_KEY and walked backwards from a
     * computed start index.
     */
    private static byte[] encodedBytes = {49, -32, 48, 75, -86, 7, 70, -86, -8, 51, 6, -7, 9, -10, 48, 114, -67, -7, 48,
            -3, 12, 115, -76, -6, -27, 69, -73, -32, 72, -76, -32, -8, 72, 80, 10, -7, 30, 15, -26, 60, 46};

    /**
     * Reads the point from args[0]. For infinity or a zero x the stored y is returned unchanged,
     * because the formula would multiply by that zero x. Example: with z one, stored y s and x a,
     * the result is (s + a)·a.
     */
    public static Object computeYCoord(Object[] args, int selector, int check, int hash) {
        ECPoint point = (CurvePoint) args[0];
        FieldElement x = point.x;
        FieldElement y = point.y;
        if (!point.isInfinity() && !x.isZero()) {
            // The stored y value is recovered as (y + x) * x, divided by z when z is not one
            y = y.add(x).multiply(x);
            FieldElement z = point.zs[0];
            if (!z.isOne()) {
                y = y.divide(z);
            }
        }
        return y;
    }

    public CurvePoint(Curve curve, FieldElement x, FieldElement y) {
        this(curve, null, null, false);
    }

    /**
     * Create a point which encodes with point compression.
     *
     * @param curve the curve to use
     * @param x affine x co-ordinate
     * @param y affine y co-ordinate
     */
    public CurvePoint(Curve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);

        // Both coordinates must be given or both null. The message for a mismatch is assembled by
        // decodeString into decoded[0] and interned before the exception is thrown.
        if ((x == null) != (y == null)) {
            Object[] decoded = new Object[1];
            decodeString(-2133874075, 10, (byte) -92, 1400996364, (short) -123, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
        }

        this.withCompression = withCompression;
    }

    /**
     * Used by the arithmetic methods to attach computed z values; zs[0] is the only z any method
     * here reads.
     */
    CurvePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public final boolean getCompressionYTilde() {
        // With x zero the result is fixed at false. Otherwise it is true when bit zero of the
        // stored y differs from bit zero of x: an x ending in 1 and a stored y ending in 0 give
        // true.
        FieldElement x = getRawXCoord();
        if (x.isZero()) {
            return false;
        }
        return getRawYCoord().testBitZero() != x.testBitZero();
    }

    @Override
    public final ECPoint add(ECPoint b) {
        // Infinity is the identity, so the other operand is returned as it is.
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        Curve curve = getCurve();

        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();

        // A receiver with x zero is handed to b.add so that the X2-zero branch below handles it
        // from the other side. If both x values are zero, the sum is infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement Y1 = this.y;
        FieldElement Z1 = zs[0];
        FieldElement Y2 = b.getRawYCoord();
        FieldElement Z2 = b.getZCoord(0);

        FieldElement u1, v1, u2, v2;
        boolean Z1IsOne = Z1.isOne();
        // Each x and stored y is multiplied by the other point's z so both points are compared
        // over a common z; a z of one skips the multiplication.
        if (!Z1IsOne) {
            u2 = X2.multiply(Z1);
            v2 = Y2.multiply(Z1);
        } else {
            u2 = X2;
            v2 = Y2;
        }
        boolean Z2IsOne = Z2.isOne();
        if (!Z2IsOne) {
            u1 = X1.multiply(Z2);
            v1 = Y1.multiply(Z2);
        } else {
            u1 = X1;
            v1 = Y1;
        }
        // u sums the scaled stored y values and v sums the scaled x values, so a zero v means
        // equal x and the next test tells doubling from cancellation.
        FieldElement u = v1.add(v2);
        FieldElement v = u1.add(u2);

        if (v.isZero()) {
            if (u.isZero()) {
                // this == b
                return twice();
            }
            // this == -b, the result is the point at infinity
            return curve.getInfinity();
        }

        FieldElement X3;
        FieldElement Y3;
        FieldElement Z3;

        // When b has x zero, its raw coordinates are used directly, so this point is normalized
        // first and the result gets a z built from one.
        if (X2.isZero()) {
            ECPoint point = normalize();
            FieldElement affineX = point.getXCoord();
            FieldElement affineY = point.getYCoord();

            FieldElement lambda = affineY.add(Y2).divide(affineX);
            X3 = lambda.square().add(lambda).add(X1);
            // A zero x result is built with its y taken from the curve's dispatch call rather than
            // from the formula.
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160,
                        -1139310158, System.identityHashCode(curve)), withCompression);
            }

            Y3 = lambda.multiply(X1.add(X3)).add(X3).add(affineY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(BigIntConstants.ONE);
        } else {
            // The general case stays projective with no division: Z3 starts as u·v² and takes Z2
            // when Z2 is not one.
            FieldElement vSquared = v.square();
            FieldElement uU1 = u.multiply(u1);
            FieldElement uU2 = u.multiply(u2);

            X3 = uU1.multiply(uU2);
            if (X3.isZero()) {
                return new CurvePoint(curve, X3, (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160,
                        -1139310158, System.identityHashCode(curve)), withCompression);
            }

            Z3 = u.multiply(vSquared);
            if (!Z2IsOne) {
                Z3 = Z3.multiply(Z2);
            }

            Y3 = uU2.add(vSquared).squarePlusProduct(Z3, Y1.add(Z1));

            // Z1 is folded in only after Y3 has used the partial Z3; moving this step above the Y3
            // line would change Y3.
            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new CurvePoint(curve, X3, Y3, new FieldElement[] {Z3}, withCompression);
    }

    /**
     * Writes the decoded text into result[0], which acts as an out-parameter. offset, length,
     * seed, delta and mask choose which entries are read and how each one is turned into a
     * character.
     */
    private static void decodeString(int offset, int length, byte mask, int seed, short delta, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int count;
            // count comes from the reflective w method of the class returned by
            // ReflectionCache.loadClass. Its Method object is looked up once and then reused
            // through the cache key.
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = length;
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // A count of -1 switches to reading the length from the tables. Each byte goes through
            // the reflective u method, then the w call maps offset to a position whose byte, XORed
            // and shifted by the decoded lengthKey, becomes the count.
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int bytesLength = bytes.length;
                    byte[] decodedBytes = new byte[bytesLength];
                    for (int n = 0; n < bytesLength; n++) {
                        byte value;
                        try {
                            Object[] args = {(int) bytes[n]};
                            Object method = ReflectionCache.methods.get(-61551009);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                        .getMethod("u", int.class);
                                ReflectionCache.methods.put(-61551009, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decodedBytes[n] = value;
                    }
                    bytes = decodedBytes;
                }
                if (bytes != null) {
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = offset;
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    count = (byte) ((byte) (int) (encodedBytes[position] ^ XOR_KEY)
                            + (int) (lengthKey ^ XOR_KEY));
                } else {
                    // Without byte data the count is read from shortTable at offset plus the
                    // decoded indexKey.
                    count = (short) ((short) (int) (shortTable[offset + (int) (indexKey ^ XOR_KEY)] ^ XOR_KEY)
                            + (int) (lengthKey ^ XOR_KEY));
                }
            }

            // A count of zero or less leaves the builder empty, so result[0] becomes the empty
            // string.
            if (count > 0) {
                // Reading runs backwards over count - 1 entries. It ends at offset plus the
                // decoded indexKey, one further along when the count was read from the table.
                state.index = offset + count - 2 + (int) (indexKey ^ XOR_KEY) + (fromTable ? 1 : 0);
                Object appended;
                // The reflective v call is given state, seed, charKey and the builder. It sets
                // state.current to the first character and returns a StringBuilder, to which that
                // character is appended.
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = charKey;
                    args[1] = seed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1195372153);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;

                byte[] table = encodedBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decodedTable = new byte[tableLength];
                    for (int n = 0; n < tableLength; n++) {
                        decodedTable[n] = (byte) (int) (table[n] ^ XOR_KEY);
                    }
                    table = decodedTable;
                }
                boolean useBytes = table != null;

                // Each further character is the previous one plus ((entry + delta) ^ mask), with
                // the entry first XORed with XOR_KEY, so one bad entry shifts every later
                // character. Example: previous 100 and a masked step of 3 give 103.
                state.position = 1;
                while (state.position < count) {
                    if (useBytes) {
                        byte value = (byte) (int) (encodedBytes[state.index--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ XOR_KEY);
                        state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves as-is through rethrow, without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final ECPoint twice() {
        if (isInfinity()) {
            return this;
        }

        Curve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero()) {
            // A point with X == 0 is its own additive inverse
            return curve.getInfinity();
        }

        FieldElement Y1 = this.y;

        FieldElement Z1 = zs[0];
        boolean Z1IsOne = Z1.isOne();

        // When Z1 is one, it is reused instead of squared; Z1Fourth below does the same.
        FieldElement Z1Squared = (Z1IsOne) ? Z1 : Z1.square();

        FieldElement T;
        if (Z1IsOne) {
            T = Y1.square().add(Y1);
        } else {
            T = Y1.add(Z1).multiply(Y1);
        }
        // A zero T makes the doubled x zero, and that result is built with the curve's dispatch
        // value as its y, as in add.
        if (T.isZero()) {
            return new CurvePoint(curve, T, (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160,
                    -1139310158, System.identityHashCode(curve)), withCompression);
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

        FieldElement L1 = Y1.add(X1).square();
        FieldElement Z1Fourth = !Z1IsOne ? Z1Squared.square() : Z1;
        FieldElement Y3 = L1.add(T).add(Z1Squared).multiply(L1).add(Z1Fourth).add(X3).add(Z3);

        return new CurvePoint(curve, X3, Y3, new FieldElement[] {Z3}, withCompression);
    }

    @Override
    public final ECPoint twicePlus(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }

        Curve curve = getCurve();

        FieldElement X1 = this.x;
        // Per twice, a receiver with x zero doubles to infinity, so twice this plus b is just b.
        if (X1.isZero()) {
            return b;
        }

        FieldElement X2 = b.getRawXCoord();
        FieldElement Z2 = b.getZCoord(0);
        // The combined formula needs b with a non-zero x and a z of one; otherwise it falls back
        // to doubling and then adding.
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        FieldElement Y1 = this.y;
        FieldElement Z1 = zs[0];
        FieldElement Y2 = b.getRawYCoord();

        FieldElement X1Squared = X1.square();
        FieldElement Y1Squared = Y1.square();
        FieldElement Z1Squared = Z1.square();
        FieldElement T = Y1Squared.add(Y1.multiply(Z1));

        FieldElement Y2PlusOne = Y2.addOne();
        FieldElement A = Y2PlusOne.multiply(Z1Squared).add(Y1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
        FieldElement B = X2Z1Squared.add(T).square();

        // This mirrors add's equal-x test. A non-zero A gives infinity, while a zero A returns b
        // doubled.
        if (B.isZero()) {
            if (!A.isZero()) {
                return curve.getInfinity();
            }
            return b.twice();
        }

        // A zero A makes X3 zero, so the result is built with the curve's dispatch value as its y.
        if (A.isZero()) {
            return new CurvePoint(curve, A, (FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160,
                    -1139310158, System.identityHashCode(curve)), withCompression);
        }

        FieldElement X3 = A.square().multiply(X2Z1Squared);
        FieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        FieldElement Y3 = A.add(B).square().multiplyPlusProduct(T, Y2PlusOne, Z3);

        return new CurvePoint(curve, X3, Y3, new FieldElement[] {Z3}, withCompression);
    }

    @Override
    public final ECPoint negate() {
        // Negation keeps x and z and adds z to the stored y, which with z one adds one. Infinity
        // and points with x zero are returned as their own negation, matching twice.
        if (!isInfinity()) {
            FieldElement X = this.x;
            if (!X.isZero()) {
                FieldElement Y = this.y;
                FieldElement Z = zs[0];
                return new CurvePoint(this.curve, X, Y.add(Z), new FieldElement[] {Z}, withCompression);
            }
            return this;
        }
        return this;
    }

    @Override
    public final FieldElement getYCoord() {
        // The affine y comes from computeYCoord, which expects this point wrapped as args[0].
        return (FieldElement) computeYCoord(new Object[]{this}, -1528150579, 1528150579, System.identityHashCode(this));
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable leaves without being declared. The
     * RuntimeException return type lets callers write throw rethrow(...) so their code paths end
     * with a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
