/*
 * Defines a binary-field curve of degree 163 whose coefficients a and b and group order are parsed
 * from hex strings that decodeConstant yields at construction, with cofactor 2 and coordinate
 * system 6. The factory methods wrap values in BinaryFieldElement4 and build AffinePoint2 points
 * bound to this curve, and getInfinity returns one null-coordinate point made per instance. Nearly
 * every method steps static counters kept in 0..127, reading one and writing the other, so their
 * values depend on the order of calls across all instances.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BinaryCurve163A extends Curve.CurveBase {
    // Counters driven by the obfuscated control flow.
    private static int stateA;
    private static int stateB;
    /**
     * keyH, keyJ and keyK are the round-key inputs of decodeConstant; keyJ and keyK are XORed with
     * a 64-bit constant and cut to 16 bits before use.
     */
    private static char keyH;
    private static char keyJ;
    private static char keyK;
    /**
     * stateM and stateN are stepped alternately by the instance methods, each writing (other +
     * step) % 128.
     */
    private static int stateM;
    private static int stateN;
    private static char keyO;
    /**
     * Null x and y; getInfinity returns this same object on every call for this instance.
     */
    private AffinePoint2 pointCache = new AffinePoint2(this, null, null);

    public BinaryCurve163A() {
        // 163 is the degree that getFieldSize reports, followed by the three exponents 3, 6 and 7.
        super(163, 3, 6, 7);
        
        
        String res;
        char[] result = {};
        
        // getJumpTapTimeout is in milliseconds, so for any value under 65536 the shift gives 0 and
        // the requested length is 42.
        int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 42;
        Object[] args = { null };
        decodeConstant(result, i, args);
        // Interning makes equal decoded strings share one instance.
        res = (((String) args[0]).intern());
                
        // The sign argument 1 makes BigInteger read the bytes as an unsigned magnitude, so a
        // leading byte of 0x80 or more still gives a positive coefficient.
        byte[] bytes = Hex.decode(res);

        this.coefficientA = fromBigInteger(new BigInteger(1, bytes));
        
        
        String res1;
        char[] result1 = {};
        
        // getMode(0) masks off the mode bits of 0, giving 0, so the length is 42.
        int i1 = 42 - View.MeasureSpec.getMode(0);
        Object[] args1 = { null };
        decodeConstant(result1, i1, args1);
        res1 = (((String) args1[0]).intern());
        
        byte[] bytes1 = Hex.decode(res1);
        this.coefficientB = fromBigInteger(new BigInteger(1, bytes1));
        
        
        String res2;
        char[] result2 = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The signum of the packed position (-1, 0 or 1) is added to 43, so the requested length
        // is 42, 43 or 44.
        int i2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 43;
        Object[] args2 = { null };
        decodeConstant(result2, i2, args2);
        res2 = (((String) args2[0]).intern());
        
        byte[] bytes2 = Hex.decode(res2);
        this.order = new BigInteger(1, bytes2);
        this.cofactor = BigInteger.valueOf(2L);
        
        // Code 6 is the value supportsCoordinateSystem accepts on its even branch.
        this.coordinateSystem = 6;
    }
    
    
    static {
        stateA = 0;
        stateB = 1;
        keyH = '\ua101';
        keyJ = '\u900e';
        keyK = '\ude6a';
        stateM = 1;
        stateN = 0;
        keyO = '\u76e8';
    }



    @Override
    public final Curve cloneCurve() {
        int zero = 2 % 2;
        // A fresh instance runs the whole constructor again, including all three decodings.
        util.codec.BinaryCurve163A curve = new util.codec.BinaryCurve163A();
        // Example: with stateM at its initial 1, stateN becomes 82.
        int next = stateM + 81;
        stateN = next % 128;
        int parity = next % 2;
        
        return curve;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        int zero = 2 % 2;
        // The constructor calls this for a and b, so stateM is already stepped twice once
        // construction ends.
        util.codec.BinaryFieldElement4 element = new util.codec.BinaryFieldElement4(value);
        // Example: with stateN at its initial 0, stateM becomes 121.
        int next = stateN + 121;
        stateM = next % 128;
        int parity = next % 2;
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean compressed) {
        int zero = 2 % 2;
        // The point keeps a reference to this curve, so it belongs to this instance and not to a
        // clone.
        util.codec.AffinePoint2 point = new util.codec.AffinePoint2(this, x, y, compressed);
        int next = stateM + 7;
        stateN = next % 128;
        
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return point;
        
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
        int zero = 2 % 2;
        // The zs array carries the extra coordinates for systems other than affine.
        util.codec.AffinePoint2 point = new util.codec.AffinePoint2(this, x, y, zs, compressed);
        int next = stateN + 99;
        stateM = next % 128;
        int parity = next % 2;
        return point;
    }


    @Override
    public final ECPoint getInfinity() {
        int zero = 2 % 2;
        // The original stateM is kept in counter so the second step at 147 starts from it rather
        // than from stateN.
        int counter = stateM;
        int next = counter + 93;
        stateN = next % 128;
        util.codec.AffinePoint2 infinity;
        if (next % 2 != 0) {
            infinity = this.pointCache;
            int trap = 84 / 0;
        } else {
            infinity = this.pointCache;
        }
        // stateN ends as (stateM + 5) % 128, replacing the value written at 139.
        counter += 5;
        stateN = counter % 128;
        int parity = counter % 2;

        
        return infinity;
    }

    // Decodes an obfuscated constant; the decoded string is stored in result[0].
    private static void decodeConstant(char[] bytes, int length, Object[] result) {
        try {
            int size = 2 % 2;
            util.codec.Counter counter = new Counter();
            
            // Input is read two chars per outer pass, so it needs even length; vals mirrors its
            // size.
            char[] vals = new char[bytes.length];

            counter.count = 0;
            char[] keys = new char[2];
            
            while (counter.count < bytes.length) {
                
                keys[0] = bytes[counter.count];
                keys[1] = bytes[counter.count + 1];
                // sum is an int that falls by 40503 each round across 16 rounds, e.g. 58224 then
                // 17721 then -22782, with no wrapping to 16 bits.
                int sum = 58224;
                int round = 0;
                
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            int next = stateA + 15;
                            stateB = next % 128;
                            int parity = next % 2;
                            char low = keys[1];
                            char high = keys[0];
                            // Addition binds tighter than XOR, so this is (high + sum) XOR ((high
                            // << 4) + the 16-bit key).
                            int mixed = high + sum ^ (high << 4) + (char) (int) (keyK ^ 0xccfbcf74fe61b22cL);
                            int shifted = high >>> 5;
                            char roundKey = keyO;
                            char lowValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) roundKey;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) low;
                                // The four-int method is found once through
                                // ReflectionCache.loadClass and cached under -37219015; later
                                // rounds and calls reuse it, and it returns a Character.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1,
                                            (char) (54145 - Color.alpha(0)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                lowValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // The new low half must be stored before the second half-round, which
                            // mixes it at 209 to update the high half.
                            keys[1] = lowValue;
                            char highChar = keys[0];
                            int mixedLow = lowValue + sum ^ (lowValue << 4) + (char) (int) (keyJ ^ 0xccfbcf74fe61b22cL);
                            int shiftedLow = lowValue >>> 5;
                            char secondKey = keyH;
                            char highValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) secondKey;
                                callArgs[2] = shiftedLow;
                                callArgs[1] = mixedLow;
                                callArgs[0] = (int) highChar;
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int childPosition = ExpandableListView.getPackedPositionChild(0L) + 1;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(childPosition,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 54144), 10 - TextUtils.indexOf("", '0', 0)))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The same cached method is reused, with keyH as the key and the
                                // updated low half as mixing input.
                                highValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            keys[0] = highValue;
                            sum -= 40503;
                            round++;
                            int after = stateA + 49;
                            stateB = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }

                        // After 16 rounds the mixed pair is stored at the same two positions it
                        // came from.
                        vals[counter.count] = keys[0];
                        vals[counter.count + 1] = keys[1];
                        try {
                            // counter.count changes nowhere else in this method, so moving to the
                            // next pair depends on this call, which receives the counter twice.
                            Object[] callArgs = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) - 1,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
                                        TextUtils.getCapsMode("", 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // Leaves the round loop so the outer loop can take the next pair.
                            break;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            
            // length may not exceed vals.length, or the String constructor throws
            // IndexOutOfBoundsException.
            String decoded = new String(vals, 0, length);
            int next = stateA + 25;
            stateB = next % 128;
            int parity = next % 2;
            result[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass out of a method that declares none.
            throw rethrow(thrown);
        }
    }


 
    /**
     * Reads the curve from crvObj[0] and the coordinate code from crvObj[1] and returns a Boolean.
     * Example: with stateM at 1 the sum 50 is even, so only code 6 gives true.
     */
    public static Object checkCoordinateFlag(Object[] crvObj, int key, 
            int max, int check) {
        
        util.codec.BinaryCurve163A crv = (util.codec.BinaryCurve163A) crvObj[0];
        int coord = ((Number) crvObj[1]).intValue();

        int state = 2 % 2;
        int counter = stateM;
        int next = counter + 49;
        stateN = next % 128;
        Boolean val;
        
        if (next % 2 != 0 ? coord != 5 : coord != 6) {
            val = false;
        } else {
            counter += 105;
            stateN = counter % 128;
            int parity = counter % 2;
            val = true;
        }
        
        return val;
        
    }

    /**
     * Boxes the curve and code into the array checkCoordinateFlag expects and unboxes its Boolean.
     */
    @Override
    public final boolean supportsCoordinateSystem(int coord) {
        
        return (Boolean) checkCoordinateFlag(new Object[] { this,
                Integer.valueOf(coord) }, -678776456, 678776456, coord);

    }

    @Override
    public final boolean isKoblitz() {

        int zero = 2 % 2;
        // Example: with stateN at 0 the sum is 9, odd, so false is returned and stateM becomes 9.
        int next = stateN + 9;
        stateM = next % 128;
        return next % 2 == 0;
    }

    @Override
    public final int getFieldSize() {
        int size = 2 % 2;
        // With stateM at 1 the sum 60 is even, so 163 is returned and stateN becomes 60.
        int next = stateM + 59;
        stateN = next % 128;
        return next % 2 != 0 ? 3620 : 163;
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable; the declared return
     * type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
