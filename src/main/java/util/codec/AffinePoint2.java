/*
 * Implements point arithmetic in which each point keeps x, a stored y and a z array, and the y
 * handed out by getYCoord is computed on demand as (stored y + x)·x, divided by z when z is not
 * one. add, twice, twicePlus and negate read the raw coordinates and cross-multiply by the other
 * operand's z instead of normalizing. They hand back an operand, the curve's infinity, or a new
 * AffinePoint2 that carries the result z and this point's withCompression flag. Most methods also
 * advance a pair of static rolling counters modulo 128 and branch on their parity, so that state
 * is shared by every instance and thread. The public constructor rejects a point with exactly one
 * null coordinate, building the exception message through decodeString, which resolves helper
 * methods by reflection and caches them in ReflectCache.methods.
 */
package util.codec;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Point whose stored y is not the y that getY returns: getY derives it from x, the stored y and a
 * z value. The operations build new points or return an operand, and pass withCompression on to every point
 * they create.
 */
public final class AffinePoint2 extends ECPoint.CurvePointBase {
    /**
     * Set to null in the static block; decodeString reads it only on the paths where the byte
     * table is absent.
     */
    private static short[] encodedShorts;
    private static int keyJ;

    /**
     * Byte table that decodeString reads from, walking backwards from the start index it computes.
     */
    private static byte[] encodedBytes;

    /**
     * Rolling counters shared by all instances: a method adds an odd constant to one, stores the
     * sum modulo 128 in the other, and uses only the sum's parity to pick a branch, so every step
     * flips the parity.
     */
    private static int rollingIndexB;
    private static int rollingIndexA;
    /**
     * Same scheme as the index counters, but advanced only inside decodeString.
     */
    private static int rollingSeedB;

    private static int rollingSeedA;
    /**
     * encodeKey is the third argument of the reflected helper v; keyJ and keyI are the second
     * argument of the reflected helper w when decodeString computes the length and the table
     * position.
     */
    private static int encodeKey;
    private static int keyI;

    static {
        rollingIndexB = 0;
        rollingIndexA = 1;
        rollingSeedA = 1;
        rollingSeedB = 0;
        encodeKey = 1309019988;
        keyI = 1012019313;
        keyJ = 851192885;

        encodedShorts = null;
        encodedBytes = new byte[] {
                -82, 89, -87, -32, 3, -92, -25, 3, 81, -88,
                -89, 86, -90, 87, -87, -21, 18, 86, -87, 82,
                -83, -24, 21, 83, 90, -6, 20, 89, -31, 21,
                89, 81, -31, 9, -93, 86, -65, -84, 71, -99, 46
        };
    }

    public AffinePoint2(Curve curve, FieldElement x, FieldElement y) {

        this(curve, null, null, false);
    }


    /**
     * Accepts the coordinates only when x and y are both null or both non-null; the mixed case
     * ends in an IllegalArgumentException.
     */
    public AffinePoint2(Curve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        try {
            int xMissing;
            // xMissing and yMissing are 1 for a null coordinate, so comparing them detects the
            // mixed case.
            if (x == null) {
                xMissing = 1;
            } else {
                int unused = 2 % 2;
                xMissing = 0;
            }
            int yMissing;
            if (y != null) {
                int counter = rollingIndexA + 63;
                rollingIndexB = counter % 128;
                int parity = counter % 2;
                yMissing = 0;
            } else {
                yMissing = 1;
            }
            // Equal flags mean both null or both present. For example, x and y both set gives 0 ==
            // 0, and only withCompression is stored.
            if (xMissing == yMissing) {
                int counter = rollingIndexA + 113;
                rollingIndexB = counter % 128;
                if (counter % 2 != 0) {
                    this.withCompression = withCompression;
                    throw null;
                }
                this.withCompression = withCompression;
                return;
            }
            // The five arguments for decodeString are computed from platform calls, and
            // decodeString writes the message text into result[0].
            int index = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 250485855;
            int lengthKey = MotionEvent.axisFromString("") + 15;
            byte mask = (byte) (TextUtils.getCapsMode("", 0, 0) - 128);
            int seed = TextUtils.getOffsetAfter("", 0) - 2092573493;
            short shift = (short) (-1 - TextUtils.indexOf("", '0'));
            Object[] result = new Object[1];
            decodeString(index, lengthKey, mask, seed, shift, result);
            String message = ((String) result[0]).intern();
            int counter = rollingIndexA + 93;
            rollingIndexB = counter % 128;
            int parity = counter % 2;
            int unused = 2 % 2;
            // The exception is created reflectively and thrown inside this try. The catch rethrows
            // the cause if the throwable has one, otherwise the IllegalArgumentException itself.
            try {
                Object[] constructorArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave the constructor without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }


    /**
     * Used by the arithmetic methods to attach an explicit z array to a new point; it does not
     * make the null checks of the public constructor.
     */
    AffinePoint2(Curve curve, FieldElement x, FieldElement y,
                 FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }


    /**
     * Delegates through dispatch to addOrDouble, which computes the y that callers see from the
     * stored coordinates.
     */
    @Override

    public final FieldElement getYCoord() {
        return (FieldElement) dispatch(new Object[]{this}, -996089758, 996089758, System.identityHashCode(this));
    }

    /**
     * Only args is read. key, check and hash have no effect on the result.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return addOrDouble(args);
    }

    /**
     * Computes the y returned by getYCoord for factory[0], reading the point's x, stored y and one
     * entry of zs.
     */
    private static Object addOrDouble(Object[] factory) {
        ECPoint thisPoint = (AffinePoint2) factory[0];
        int unused = 2 % 2;
        int counter = rollingIndexA + 51;
        rollingIndexB = counter % 128;
        if (counter % 2 != 0) {
            FieldElement x1 = thisPoint.x;
            FieldElement y2 = thisPoint.y;
            thisPoint.isInfinity();
            throw null;
        }

        FieldElement x1 = thisPoint.x;
        FieldElement y2 = thisPoint.y;
        // At infinity or with x zero, the stored y is returned unchanged; the formula below would
        // multiply by a zero x.
        if (!thisPoint.isInfinity()) {
            int infinityCounter = rollingIndexB + 99;
            rollingIndexA = infinityCounter % 128;
            int infinityParity = infinityCounter % 2;
            if (!x1.isZero()) {
                int zeroCounter = rollingIndexB + 79;
                rollingIndexA = zeroCounter % 128;
                FieldElement yValue;
                FieldElement z1;
                // Both branches compute (y + x)·x. The parity of the counter decides which zs
                // entry is used as z.
                if (zeroCounter % 2 == 0) {
                    yValue = y2.add(x1).multiply(x1);
                    z1 = thisPoint.zs[1];
                    // With z equal to one the value is already final, so the division is skipped.
                    if (z1.isOne()) {
                        return yValue;
                    }
                } else {
                    yValue = y2.add(x1).multiply(x1);
                    z1 = thisPoint.zs[0];
                    if (z1.isOne()) {
                        return yValue;
                    }
                }
                int divideCounter = rollingIndexA + 67;
                rollingIndexB = divideCounter % 128;
                if (divideCounter % 2 != 0) {
                    yValue.divide(z1);
                    throw null;
                }
                // Otherwise the product is divided by z to give the returned y.
                yValue = yValue.divide(z1);
                return yValue;
            }
        }
        return y2;
    }

    /**
     * Gives the compression bit: true when the low bits of raw y and raw x differ. For example, y
     * ending in 1 and x ending in 0 gives true, while both ending in 1 gives false.
     */
    @Override
    public final boolean getCompressionYTilde() {
        int unused = 2 % 2;
        FieldElement xMapped = this.getRawXCoord();
        boolean xIsZero = xMapped.isZero();
        boolean result = false;
        // With x zero, the result is the parity test of the advanced counter rather than a
        // coordinate bit.
        if (xIsZero) {
            int counter = rollingIndexB + 59;
            rollingIndexA = counter % 128;
            return counter % 2 == 0;
        }
        if (getRawYCoord().testBitZero() != xMapped.testBitZero()) {
            int counter = rollingIndexB + 43;
            rollingIndexA = counter % 128;
            int parity = counter % 2;
            result = true;
        }
        int counter = rollingIndexA + 97;
        rollingIndexB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the other operand, without creating a point, when either operand is infinity.
     */
    @Override
    public final ECPoint add(ECPoint b) {
        int unused = 2 % 2;
        if (this.isInfinity()) {
            int counter = rollingIndexA + 21;
            rollingIndexB = counter % 128;
            int parity = counter % 2;
            return b;
        }
        if (b.isInfinity()) {
            int counter = rollingIndexA + 99;
            rollingIndexB = counter % 128;
            int parity = counter % 2;
            return this;
        }
        Curve curve = this.getCurve();
        FieldElement thisX = this.x;
        FieldElement otherX = b.getRawXCoord();
        // When this.x is zero and b's x is not, the operands are swapped so that the work happens
        // in b's add. Two zero-x points sum to the curve's infinity.
        if (thisX.isZero()) {
            if (!otherX.isZero()) {
                return b.add(this);
            }
            int counter = rollingIndexB + 47;
            rollingIndexA = counter % 128;
            if (counter % 2 == 0) {
                curve.getInfinity();
                throw null;
            }
            return curve.getInfinity();
        }

        FieldElement thisY = this.y;
        FieldElement thisZ1 = this.zs[0];
        FieldElement otherY = b.getRawYCoord();
        FieldElement otherZ1 = b.getZCoord(0);

        // Cross-multiplying by the other point's z puts both points on a common denominator
        // without inversion, and a z of one skips the multiply. u1 and u2 are b's x and y scaled
        // by this z; v1 and v2 are this x and y scaled by b's z.
        boolean thisZ1IsOne = thisZ1.isOne();
        FieldElement u1 = thisZ1IsOne ? otherX : otherX.multiply(thisZ1);
        FieldElement u2 = thisZ1IsOne ? otherY : otherY.multiply(thisZ1);

        boolean otherZ1IsOne = otherZ1.isOne();
        FieldElement v1 = otherZ1IsOne ? thisX : thisX.multiply(otherZ1);
        FieldElement v2 = otherZ1IsOne ? thisY : thisY.multiply(otherZ1);
        // vv and v are the sums of the scaled y values and x values. A zero v means the scaled x
        // values are equal.
        FieldElement vv = v2.add(u2);
        FieldElement v = v1.add(u1);


        // With equal x, equal y as well doubles this point; otherwise the result is the curve's
        // infinity.
        if (v.isZero()) {
            return vv.isZero() ? this.twice() : curve.getInfinity();
        }

        FieldElement x3;
        FieldElement l3;
        FieldElement z3;
        // A zero b.x takes a separate path. This point is normalized, the slope is (y + b.y) / x,
        // and the result gets a z built from BigIntConstants.ONE.
        if (otherX.isZero()) {
            int counter = rollingIndexA + 25;
            rollingIndexB = counter % 128;
            int parity = counter % 2;
            ECPoint p = this.normalize();
            FieldElement x = p.getXCoord();
            FieldElement y = p.getYCoord();
            FieldElement slope = y.add(otherY).divide(x);
            x3 = slope.square().add(slope).add(x).add(curve.getA());
            // A zero x3 returns a point with x zero and y set to the inverse of the value
            // Curve.dispatch yields for the curve, instead of continuing the formula.
            if (x3.isZero()) {
                return new AffinePoint2(curve, x3, ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).invert(), this.withCompression);
            }
            l3 = slope.multiply(x.add(x3)).add(x3).add(y).divide(x3).add(x3);
            z3 = curve.fromBigInteger(BigIntConstants.ONE);
        } else {
            FieldElement vSquared = v.square();
            FieldElement vvTimesV1 = vv.multiply(v1);
            FieldElement vvTimesU1 = vv.multiply(u1);
            // x3 is (vv·v1)·(vv·u1). A zero x3 is handled the same way as on the other path.
            x3 = vvTimesV1.multiply(vvTimesU1);
            if (x3.isZero()) {
                return new AffinePoint2(curve, x3, ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).invert(), this.withCompression);
            }
            // scaled is vv·v², multiplied by b's z unless that z is one. It becomes z3 after one
            // more factor of this z.
            FieldElement scaled = vv.multiply(vSquared);
            if (!otherZ1IsOne) {
                int counter = rollingIndexB + 37;
                rollingIndexA = counter % 128;
                int parity = counter % 2;
                scaled = scaled.multiply(otherZ1);
            }
            // l3 comes from squarePlusProduct applied to vv·u1 + v², with scaled and thisY +
            // thisZ1.
            l3 = vvTimesU1.add(vSquared).squarePlusProduct(scaled, thisY.add(thisZ1));
            z3 = !thisZ1IsOne ? scaled.multiply(thisZ1) : scaled;
        }

        // The new point keeps this point's withCompression flag.
        return new AffinePoint2(curve, x3, l3, new FieldElement[]{z3}, this.withCompression);
    }

    // Decodes an obfuscated string from the encoded tables into out[0].
    private static void decodeString(int index, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        // Builds the string in t. A reflected helper gives the length, the first character comes
        // from helper v, and each later character is the previous one plus a transformed table
        // entry. A failure inside a reflected call is unwrapped to its cause and rethrown.
        try {
            int unused = 2 % 2;
            CharSlot gq = new CharSlot();
            StringBuilder t = new StringBuilder();
            int key = AffinePoint2.keyJ;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Helpers are looked up once by name through ReflectCache.resolveClass and
                    // cached in ReflectCache.methods under a fixed int key, so later calls reuse
                    // the cached Method.
                    Object method = ReflectCache.methods.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (54144 - TextUtils.indexOf("", '0')), 10 - android.os.Process.getGidForName("")))
                                .getMethod("w", int.class, int.class);
                        ReflectCache.methods.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                // A length of -1 selects the table path, where the length is read from
                // encodedBytes instead.
                if (length == -1) {
                    int seedCounter = rollingSeedB + 107;
                    rollingSeedA = seedCounter % 128;
                    int parity = seedCounter % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = AffinePoint2.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each table byte goes through the reflected helper u into a fresh array,
                        // and the static table itself is not modified.
                        for (int pos = 0; pos < count; pos++) {
                            int seedCounter = rollingSeedB + 51;
                            rollingSeedA = seedCounter % 128;
                            int parity = seedCounter % 2;
                            byte value = bytes[pos];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                    char classMarker = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectCache.resolveClass(offsetBefore, classMarker,
                                            12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                            .getMethod("u", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[pos] = converted;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = AffinePoint2.encodedBytes;
                        int tableKey = AffinePoint2.keyI;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = index;
                            // Uses the same cache key as the length lookup, so whichever call runs
                            // first stores the w method for both.
                            Object method = ReflectCache.methods.get(2058506984);
                            if (method == null) {
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                char classMarker = (char) ((android.os.Process.myTid() >> 22) + 54145);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectCache.resolveClass(offsetAfter, classMarker,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectCache.methods.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (AffinePoint2.keyJ ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[index + (int) (AffinePoint2.keyI ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (AffinePoint2.keyJ ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less skips the loop, and out[0] becomes the empty string.
                if (length > 0) {
                    // weight is the start index for the backward walk; the table path adds one to
                    // it.
                    int tail = index + length - 2 + (int) (AffinePoint2.keyI ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (fromTable != 0) {
                        int seedCounter = rollingSeedB + 15;
                        rollingSeedA = seedCounter % 128;
                        int parity = seedCounter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    gq.weight = tail + extra;
                    int encoding = AffinePoint2.encodeKey;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = t;
                        args[2] = encoding;
                        args[1] = seed;
                        args[0] = gq;
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classIndex = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char classMarker = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectCache.resolveClass(classIndex, classMarker,
                                    12 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        // Helper v receives the CharSlot, seed, encodeKey and t. Its result is the
                        // builder that receives the first character, taken from gq.marker.
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) first).append(gq.marker);
                    gq.sortKey = gq.marker;
                    byte[] bytes = AffinePoint2.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        int pos = 0;
                        while (pos < count) {
                            int seedCounter = rollingSeedB + 39;
                            rollingSeedA = seedCounter % 128;
                            if (seedCounter % 2 == 0) {
                                decoded[pos] = (byte) (int) (bytes[pos] & 0xd9ea148632bc2c2eL);
                                continue;
                            }
                            decoded[pos] = (byte) (int) (bytes[pos] ^ 0xd9ea148632bc2c2eL);
                            pos++;
                        }
                        int seedCounter = rollingSeedB + 77;
                        rollingSeedA = seedCounter % 128;
                        int parity = seedCounter % 2;
                        bytes = decoded;
                    }
                    int hasBytes;
                    if (bytes != null) {
                        hasBytes = 1;
                    } else {
                        int seedCounter = rollingSeedB + 125;
                        rollingSeedA = seedCounter % 128;
                        int parity = seedCounter % 2;
                        hasBytes = 0;
                    }
                    // Produces characters 1 through length-1, so together with the first the
                    // string has length characters. weight drops by one per character, walking the
                    // table backwards.
                    gq.position = 1;
                    while (gq.position < length) {
                        if (hasBytes != 0) {
                            byte encodedByte = (byte) (int) (AffinePoint2.encodedBytes[gq.weight--] ^ 0xd9ea148632bc2c2eL);
                            // Each character is the previous one plus the table entry after shift
                            // is added and mask applied, so changing one entry changes every later
                            // character.
                            gq.marker = (char) (gq.sortKey + ((byte) (encodedByte + shift) ^ mask));
                        } else {
                            short encodedShort = (short) (int) (encodedShorts[gq.weight--] ^ 0xd9ea148632bc2c2eL);
                            gq.marker = (char) (gq.sortKey + ((short) (encodedShort + shift) ^ mask));
                        }
                        t.append(gq.marker);
                        gq.sortKey = gq.marker;
                        gq.position++;
                    }
                }
                out[0] = t.toString();
                return;
            }
            // Reached only through break decode after a reflected call failed; the cause, if any,
            // is thrown in place of the wrapper.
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
     * Doubles the point from the stored coordinates. Infinity is returned as it is, and a zero x
     * doubles to the curve's infinity.
     */
    @Override
    public final ECPoint twice() {
        int unused = 2 % 2;
        int counter = rollingIndexB + 69;
        rollingIndexA = counter % 128;
        int parity = counter % 2;
        if (this.isInfinity()) {
            return this;
        }
        Curve curve = this.getCurve();
        FieldElement x1 = this.x;
        if (x1.isZero()) {
            int zeroCounter = rollingIndexA + 83;
            rollingIndexB = zeroCounter % 128;
            if (zeroCounter % 2 != 0) {
                curve.getInfinity();
                throw null;
            }
            return curve.getInfinity();
        }

        FieldElement y1 = this.y;
        FieldElement z1 = zs[0];
        boolean z1IsOne = z1.isOne();

        // y1z1 and z1Squared reuse y1 and z1 when z is one, which saves two multiplications.
        FieldElement y1z1;
        if (z1IsOne) {
            y1z1 = y1;
        } else {
            y1z1 = y1.multiply(z1);
        }
        FieldElement z1Squared;
        if (z1IsOne) {
            int oneCounter = rollingIndexA + 87;
            rollingIndexB = oneCounter % 128;
            if (oneCounter % 2 != 0) {
                throw null;
            }
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }
        FieldElement a = curve.getA();
        FieldElement aZ1Squared = !z1IsOne ? a.multiply(z1Squared) : a;
        // sum is y1² + y1·z1 + a·z1², and every result coordinate below depends on it.
        FieldElement sum = y1.square().add(y1z1).add(aZ1Squared);
        // A zero sum returns a point with x zero and y from inverting the value Curve.dispatch
        // gives for the curve.
        if (sum.isZero()) {
            AffinePoint2 point = new AffinePoint2(curve, sum, ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).invert(), this.withCompression);
            int resultCounter = rollingIndexA + 117;
            rollingIndexB = resultCounter % 128;
            if (resultCounter % 2 != 0) {
                throw null;
            }
            return point;
        }

        // x3 = sum². z3 = sum·z1², which is sum itself when z1 is one.
        FieldElement x3 = sum.square();
        FieldElement z3;
        if (!z1IsOne) {
            z3 = sum.multiply(z1Squared);
        } else {
            z3 = sum;
        }
        // y3 comes from squarePlusProduct applied to x1·z1 (or x1), with sum and y1z1, plus x3 and
        // z3.
        FieldElement y3 = (!z1IsOne ? x1.multiply(z1) : x1).squarePlusProduct(sum, y1z1).add(x3).add(z3);

        return new AffinePoint2(curve, x3, y3,
                new FieldElement[]{z3}, this.withCompression);
    }

    /**
     * Computes twice this plus b. An infinite this returns b, an infinite b returns twice(), and a
     * zero this.x returns b.
     */
    @Override
    public final ECPoint twicePlus(ECPoint b) {
        int unused = 2 % 2;
        if (this.isInfinity()) {
            int counter = rollingIndexB + 101;
            rollingIndexA = counter % 128;
            int parity = counter % 2;
            return b;
        }
        if (b.isInfinity()) {
            int counter = rollingIndexB + 19;
            rollingIndexA = counter % 128;
            int parity = counter % 2;
            return twice();
        }

        Curve curve = this.getCurve();
        FieldElement thisX = this.x;
        if (thisX.isZero()) {
            int counter = rollingIndexA + 51;
            rollingIndexB = counter % 128;
            int parity = counter % 2;
            return b;
        }

        FieldElement otherX = b.getRawXCoord();
        FieldElement otherZ1 = b.getZCoord(0);

        // The combined formula runs only when b's x is non-zero and b's z is one; every other case
        // falls through to twice().add(b) at the end.
        if (!otherX.isZero()) {
            int counter = rollingIndexB + 3;
            rollingIndexA = counter % 128;
            if (counter % 2 == 0) {
                otherZ1.isOne();
                ((Object) null).hashCode();
                throw null;
            }
            if (otherZ1.isOne()) {
                FieldElement thisY = this.y;
                FieldElement thisZ1 = this.zs[0];
                FieldElement otherY = b.getRawYCoord();

                FieldElement thisXSquare = thisX.square();
                FieldElement thisYSquared = thisY.square();
                FieldElement thisZ1Square = thisZ1.square();

                FieldElement thisYMultipliedByThisZ1 = thisY.multiply(thisZ1);

                // l is a·Z² + Y² + Y·Z for this point, the same quantity twice calls sum.
                FieldElement l = curve.getA().multiply(thisZ1Square)
                        .add(thisYSquared).add(thisYMultipliedByThisZ1);

                FieldElement otherYPlusOne = otherY.addOne();
                FieldElement aTerm = curve.getA().add(otherYPlusOne).multiply(thisZ1Square)
                        .add(thisYSquared).multiplyPlusProduct(l, thisXSquare, thisZ1Square);
                // k is b's x scaled by this point's Z², and bTerm is (k + l)².
                FieldElement k = otherX.multiply(thisZ1Square);
                FieldElement bTerm = k.add(l).square();
                // With a zero bTerm, the result is b.twice() when aTerm is also zero, otherwise
                // the curve's infinity.
                if (bTerm.isZero()) {
                    int zeroCounter = rollingIndexB + 111;
                    rollingIndexA = zeroCounter % 128;
                    int zeroParity = zeroCounter % 2;
                    if (aTerm.isZero()) {
                        int twiceCounter = rollingIndexB + 95;
                        rollingIndexA = twiceCounter % 128;
                        int twiceParity = twiceCounter % 2;
                        return b.twice();
                    }
                    return curve.getInfinity();
                }

                // A zero aTerm returns a point with x zero and y from inverting the value
                // Curve.dispatch gives for the curve.
                if (aTerm.isZero()) {
                    return new AffinePoint2(curve, aTerm, ((FieldElement) Curve.dispatch(new Object[]{curve}, 1139310160, -1139310158, System.identityHashCode(curve))).invert(), this.withCompression);
                }
                // x3 = aTerm²·k and z3 = aTerm·bTerm·Z². y3 is built with multiplyPlusProduct from
                // (aTerm + bTerm)², l, b.y + 1 and z3.
                FieldElement x3 = aTerm.square().multiply(k);
                FieldElement z3 = aTerm.multiply(bTerm).multiply(thisZ1Square);
                FieldElement y3 = aTerm.add(bTerm).square().multiplyPlusProduct(l, otherYPlusOne, z3);

                return new AffinePoint2(curve, x3, y3, new FieldElement[]{z3}, this.withCompression);
            }
        }

        // Fallback path: doubles first, then adds b through add.
        return this.twice().add(b);
    }

    /**
     * Negation keeps x and z and replaces the stored y with y + z. Infinity and zero-x points are
     * returned unchanged.
     */
    @Override
    public final ECPoint negate() {
        int unused = 2 % 2;
        int counter = rollingIndexA + 7;
        rollingIndexB = counter % 128;
        if (counter % 2 != 0) {
            boolean infinity = this.isInfinity();
            int trap = 91 / 0;
            if (infinity) {
                return this;
            }
        } else if (this.isInfinity()) {
            return this;
        }

        FieldElement x1 = this.x;
        // A zero-x point is returned as its own negation.
        if (x1.isZero()) {
            int current = rollingIndexA;
            int zeroCounter = current + 51;
            rollingIndexB = zeroCounter % 128;
            if (zeroCounter % 2 != 0) {
                throw null;
            }
            current += 21;
            rollingIndexB = current % 128;
            int parity = current % 2;
            return this;
        }

        FieldElement y1 = this.y;
        FieldElement z1 = this.zs[0];
        Curve curve = this.curve;
        // For example, stored y L with z 1 gives stored y L + 1. The new zs array holds the same z
        // element as this point.
        FieldElement negatedY = y1.add(z1);
        FieldElement[] zCoords = {z1};

        return new AffinePoint2(curve, x1, negatedY, zCoords, this.withCompression);
    }

    /**
     * The generic cast is erased at run time, so any throwable, checked or not, propagates
     * undeclared. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
