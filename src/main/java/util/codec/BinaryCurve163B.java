/*
 * Defines a binary-field curve of degree 163 with a = b = 1, cofactor 2 and coordinate system 6,
 * whose order is parsed from a hex string decoded at construction. Factories create
 * BinaryFieldElement4 elements and F2mPoint points, isKoblitz returns true, and
 * createDefaultMultiplier supplies a ProjectiveCoordinates multiplier. Nearly every method steps
 * the static counters stateI and stateM modulo 128, so their values depend on the order of calls.
 * decodeConstant maps each input char to a long through a reflectively found, cached method, XORs
 * it with a mask and cuts it to a char.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BinaryCurve163B extends Curve.CurveBase {
    // Counters driven by the obfuscated control flow.
    private static int stateA;
    private static int stateB;
    /**
     * Null-coordinate point made once per instance and returned by every getInfinity call.
     */
    private F2mPoint pointCache;
    
    /**
     * XORed with another 64-bit constant at 430 to form the mask applied to each decoded value.
     */
    private static long keyLong;
    
    private static int stateI;
    private static int stateM;
    
    static {
        stateA = 0;
        stateB = 1;
        keyLong = -3856064386676643894L;
        stateI = 0;
        stateM = 1;
    }

    public BinaryCurve163B() {
        super(163, 3, 6, 7);
        // Set before fromBigInteger runs, so it exists for any later getInfinity call.
        this.pointCache = new F2mPoint(this, null, null);
        // fromBigInteger wraps 1 as a field element, and this call steps stateI.
        super.coefficientA = this.fromBigInteger(BigInteger.valueOf(1L));
        // b shares the same element object as a.
        super.coefficientB = super.coefficientA;
        char[] encoded = {};

        // The slop is in pixels, so for any value under 256 the shift gives 0 and the seed is
        // 6971.
        int seed = (ViewConfiguration.getTouchSlop() >> 8) + 6971;
        Object[] result = new Object[1];
        
        decodeConstant(encoded, seed, result);
    
        String decoded = ((String) result[0]).intern();
        byte[] bytes = Hex.decode(decoded);
        super.order = new BigInteger(1, bytes);
        // ~0 is -1 and times -1 gives 1, so the cofactor is 1 + 1 = 2.
        super.cofactor = BigInteger.valueOf(1L + (~0 * -1));
        super.coordinateSystem = (2 * 3);
    }
    
    
    // Decodes an obfuscated constant; the decoded string is stored in result[0].
    private static void decodeConstant(char[] encoded, int seed, Object[] result) {
        try {
            int zero = 2 % 2;
            // first is the index into the input; second carries the seed to the reflected methods.
            DecodeState state = new DecodeState();
            state.second = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.first = 0;
            Throwable error;
            
            while (true) {
                if (state.first < encoded.length) {
                    int next = stateB + 105;
                    stateA = next % 128;
                    int parity = next % 2;
                    int index = state.first;
                    char current = encoded[state.first];
                    long longValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) current;
                        // The method taking a char and the state twice is cached under 1805159722
                        // and returns a Long; each char's value may depend on the seed and index
                        // the state holds.
                        Object method = ReflectionCache.methods.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                    11 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }

                    // The XOR masks the raw value; only its low 16 bits survive the cast at 466.
                    values[index] = longValue 
                            ^ (keyLong ^ 0x827af114ba35298fL);
                    try {
                        // The method cached under -463661606 is the only code that moves
                        // state.first in this loop, so leaving the pass depends on it.
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) (Color.argb(0, 0, 0, 0) + 54145),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int after = stateB + 47;
                    stateA = after % 128;
                    int afterParity = after % 2;
                    continue;
                }

                char[] decoded = new char[length];
                // The first pass left the index at the end, so it is reset for the second pass.
                state.first = 0;
                
                while (true) {
                    if (state.first >= encoded.length) {
                        String text = new String(decoded);
                        int next = stateB + 69;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        result[0] = text;
                        return;
                    }
                    // Casting through int to char keeps the low 16 bits of each masked long.
                    decoded[state.first] = (char) (int) values[state.first];
                    try {
                        Object[] callArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-463661606);
                        if (method == null) {
                            int blue = Color.blue(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(blue, (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                    ExpandableListView.getPackedPositionGroup(0L) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                break;
            }
            
            // Reflection wraps target errors in InvocationTargetException, so the cause is
            // rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    /**
     * Reads only args[0]. Example: with stateI at 0 the sum 1 is odd, so 163 is returned, boxed,
     * and stateM becomes 1.
     */
    public static Object dispatchFieldSize(Object[] args,
            int arg, int arg2, int arg3) {
        BinaryCurve163B curve = (BinaryCurve163B) args[0];

        int zero = 2 % 2;
        int next = stateI + 1;
        stateM = next % 128;
        return next % 2 == 0 ? 2609 : 163;

    }

    @Override
    public final Curve cloneCurve() {
        int zero = 2 % 2;
        // A fresh instance repeats the constructor, including the order decoding.
        util.codec.BinaryCurve163B curve = new util.codec.BinaryCurve163B();
        int next = stateM + 29;
        stateI = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return curve;
    }

    @Override
    public final PointMultiplier createDefaultMultiplier() {
        int zero = 2 % 2;
        // Each call returns a new ProjectiveCoordinates object; none is shared between calls.
        util.codec.ProjectiveCoordinates multiplier = new ProjectiveCoordinates();
        int next = stateM + 93;
        stateI = next % 128;
        int parity = next % 2;
        
        return multiplier;
    }


    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        int zero = 2 % 2;
    
        // Used by the constructor for a, so one step of stateI happens during construction.
        util.codec.BinaryFieldElement4 element = new BinaryFieldElement4(value);
        int next = stateM + 85;
        stateI = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x,
            FieldElement y, boolean compressed) {
        int zero = 2 % 2;
        // The point keeps this curve as its owner.
        F2mPoint point = new F2mPoint(this, x, y, compressed);
        int next = stateM + 73;
        stateI = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement x,
            FieldElement y, FieldElement[] zs, boolean compressed) {
        int zero = 2 % 2;
        // zs carries the extra coordinates for non-affine systems.
        F2mPoint point = new F2mPoint(this, x, y, zs, compressed);
        int next = stateI + 51;
        stateM = next % 128;
        if (next % 2 == 0) {
            int trap = 28 / 0;
        }
        return point;
    }

    @Override
    public final ECPoint getInfinity() {
        int zero = 2 % 2;
        // The original stateM is kept so the second step at 579 starts from it.
        int counter = stateM;
        int next = counter + 11;
        stateI = next % 128;
        int parity = next % 2;
        F2mPoint infinity = this.pointCache;
        int after = counter + 49;
        stateI = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        
        return infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        int zero = 2 % 2;
        int counter = stateM;
        // Example: with stateM at 1 the sum 82 is even, so only code 6 returns true.
        int next = counter + 81;
        stateI = next % 128;
        if (next % 2 != 0 ? coord != 27 : coord != 6) {
            counter += 121;
            stateI = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return false;
        }
        
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        int zero = 2 % 2;
        int next = stateI + 115;
        // stateM is written first, and the stored value then feeds the step written to stateI.
        int wrapped = stateM = next % 128;
        int parity = next % 2;
        int after = wrapped + 15;
        stateI = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final int getFieldSize() {
        // The identity hash is passed as the last argument, which dispatchFieldSize does not read.
        int key = System.identityHashCode(this); 
        return (Integer) dispatchFieldSize(new Object[] { this },
                -2114974946, 2114974946,
                key);
        
    }

    /**
     * The unchecked cast lets checked throwables leave decodeConstant without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
