/*
 * Builds a binary-field elliptic curve whose points are ProjectivePoint2 objects, with field size
 * 571, coefficient A of 1, cofactor 2 and coordinate system 6. Coefficient B and the group order
 * come from hex text that decodeString produces, parsed as unsigned BigIntegers. The static
 * initializer runs first: it fills the four round keys, decodes the B value into a static element,
 * and takes that element's square root. Every constructed curve shares that static B element but
 * decodes its own order. Most methods also advance two static counters modulo 128.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class Sect571Curve extends Curve.CurveBase {
    /**
     * Counters that decodeString advances on each pair of characters it processes.
     */
    private static int sequenceA;
    private static int sequenceB = 1;
    /**
     * Round keys for decodeString; initKeys must assign them before any decoding, since until then
     * they hold zero.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Shared counters that nearly every method updates modulo 128; their parity selects branches
     * in several methods.
     */
    private static int tempCounter = 1;
    /**
     * B coefficient element, created once at class load and shared by all instances.
     */
    private static BinaryFieldElement2 fieldFactory;
    static final BinaryFieldElement2 generator;
    private static int otherCounter;
    /**
     * One point per curve with null coordinates, so getInfinity returns the same object on every
     * call for this instance.
     */
    private ProjectivePoint2 infinityPoint = new ProjectivePoint2(this, null, null);

    static {
        // Runs before decodeString because the decoding rounds read keyA through keyD.
        initKeys();
        char[] encoded = {};
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // Adds the sign of the CPU time to 143, so a positive time gives 144 and zero gives 143.
        int hexLen = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 143;
        Object[] out = new Object[1];
        decodeString(encoded, hexLen, out);
        byte[] bytes = Hex.decode(((String) out[0]).intern());
        // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte above 0x7F does not
        // make the value negative.
        BigInteger value = new BigInteger(1, bytes);
        fieldFactory = new BinaryFieldElement2(value);
        // Square root of the B element in the binary field, computed once at class load.
        generator = (BinaryFieldElement2) fieldFactory.sqrt();
        int next = tempCounter + 119;
        otherCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Expects objArr to hold the curve, x, y and a Boolean compression flag in that order; a wrong
     * type throws ClassCastException, and a null flag throws NullPointerException on unboxing.
     */
    public static Object createPointFromArgs(Object[] objArr, int isCompressed, int fieldSize, int hashCode) {
        Sect571Curve curve = (Sect571Curve) objArr[0];
        FieldElement x = (FieldElement) objArr[1];
        FieldElement y = (FieldElement) objArr[2];
        boolean bl = (Boolean) objArr[3];
        int parity = 2 % 2;
        ProjectivePoint2 point2 = new ProjectivePoint2(curve, x, y, bl);
        int next = tempCounter + 97;
        otherCounter = next % 128;
        int nextParity = next % 2;
        return point2;
    }

    public Sect571Curve() {
        // Passes field size 571 together with the values 2, 5 and 10 to the base class, which
        // keeps them.
        super(571, 2, 5, 10);
        coefficientA = fromBigInteger(BigInteger.valueOf(1L));
        // Shares the static element rather than building a new one for each instance.
        coefficientB = fieldFactory;
        char[] enc = {};
        // Shifting the long-press timeout right by 16 yields 0 for any timeout below 65536 ms, so
        // the length is usually 144.
        int hexLen = (ViewConfiguration.getLongPressTimeout() >> 16) + 144;
        Object[] out = new Object[1];
        decodeString(enc, hexLen, out);
        byte[] bytes = Hex.decode(((String) out[0]).intern());
        order = new BigInteger(1, bytes);
        cofactor = BigInteger.valueOf(2L);
        // The same value 6 that supportsCoordinateSystem accepts on its even branch.
        coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve() {
        int parity = 2 % 2;
        // A fresh instance decodes its own order again, but it shares the static B element.
        Sect571Curve sect571 = new Sect571Curve();
        int next = tempCounter + 17;
        otherCounter = next % 128;
        int nextParity = next % 2;
        return sect571;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        int parity = 2 % 2;
        // Wraps x without a range check; reducing it into the field, if that happens at all, is
        // left to BinaryFieldElement2.
        BinaryFieldElement2 bfh = new BinaryFieldElement2(x);
        int next = otherCounter + 45;
        tempCounter = next % 128;
        int nextParity = next % 2;
        return bfh;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        int parity = 2 % 2;
        // Hands the z coordinates and the compression flag to the point unchanged.
        ProjectivePoint2 point2 = new ProjectivePoint2(this, x, y, zs, withCompression);
        int next = otherCounter + 67;
        tempCounter = next % 128;
        if (next % 2 == 0) {
            int n2 = 27 / 0;
        }
        return point2;
    }

    @Override
    public final ECPoint getInfinity() {
        int parity = 2 % 2;
        int next = tempCounter + 125;
        int counter = next % 128;
        otherCounter = counter;
        if (next % 2 != 0) {
            throw null;
        }
        // Callers share this object, so they must not change it.
        ProjectivePoint2 point2 = this.infinityPoint;
        counter += 29;
        tempCounter = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return point2;
    }

    /**
     * Decodes an obfuscated character array into a string, using round functions
     * resolved by reflection.
     */
    private static void decodeString(char[] encodedStr, int len, Object[] out) {
        try {
            int parity = 2 % 2;
            Counter counter = new Counter();
            // The output has the same length as the input because characters are transformed in
            // place, two at a time.
            char[] value = new char[encodedStr.length];
            counter.count = 0;
            char[] tmpArr = new char[2];
            // Each pass reads the characters at count and count + 1, so the input length should be
            // even.
            while (counter.count < encodedStr.length) {
                int next = sequenceA + 83;
                sequenceB = next % 128;
                int nextParity = next % 2;
                tmpArr[0] = encodedStr[counter.count];
                tmpArr[1] = encodedStr[counter.count + 1];
                next = sequenceA + 97;
                sequenceB = next % 128;
                nextParity = next % 2;
                // Each of the 16 rounds lowers key by 40503 and lets int arithmetic wrap, so later
                // rounds mix in a different key.
                int key = 58224;
                int i = 0;
                while (i < 16) {
                    char v = tmpArr[1];
                    char u = tmpArr[0];
                    // Mixes u with the round key, with u shifted left by 4, and with keyC XORed
                    // against a constant and cut to a char; + binds tighter than ^ here.
                    int sum = u + key ^ (u << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
                    int temp = u >>> 5;
                    try {
                        Object[] argumentsFct = {(int) v, sum, temp, (int) keyA};
                        // The reflected method is cached under a fixed int key, so the class
                        // lookup happens only on the first call.
                        Object invoke = ReflectionCache.methodCache.get(-37219015);
                        if (invoke == null) {
                            Class cls = (Class) ReflectionCache.findClass(TextUtils.getOffsetAfter("", 0),
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                    10 - ImageFormat.getBitsPerPixel(0));
                            invoke = cls.getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, invoke);
                        }
                        v = (Character) ((Method) invoke).invoke(null, argumentsFct);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the real exception.
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    // The new v is stored before u is updated, so the second half-step uses this
                    // round's v.
                    tmpArr[1] = v;
                    u = tmpArr[0];
                    int sum2 = v + key ^ (v << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                    int temp2 = v >>> 5;
                    try {
                        Object[] arguments2 = {(int) u, sum2, temp2, (int) keyB};
                        Object invoke = ReflectionCache.methodCache.get(-37219015);
                        if (invoke == null) {
                            int gid = android.os.Process.getGidForName("") + 1;
                            char c2 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.findClass(gid, c2,
                                    11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                            invoke = cls.getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, invoke);
                        }
                        u = (Character) ((Method) invoke).invoke(null, arguments2);
                    } catch (Throwable e) {
                        Throwable t = e.getCause();
                        if (t != null) {
                            throw t;
                        }
                        throw e;
                    }
                    tmpArr[0] = u;
                    key -= 40503;
                    i += 1;
                }
                // Writes the finished pair to the same positions it was read from.
                value[counter.count] = tmpArr[0];
                value[counter.count + 1] = tmpArr[1];
                try {
                    Object[] counterArgs = {counter, counter};
                    // The reflected method receives the counter twice and must advance
                    // counter.count, otherwise the loop never ends.
                    Object advance = ReflectionCache.methodCache.get(1048351959);
                    if (advance == null) {
                        int gid = -1 - android.os.Process.getGidForName("");
                        char c2 = (char) (54144 - android.os.Process.getGidForName(""));
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.findClass(gid, c2,
                                12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        advance = cls.getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1048351959, advance);
                    }
                    ((Method) advance).invoke(null, counterArgs);
                } catch (Throwable e) {
                    Throwable t = e.getCause();
                    if (t != null) {
                        throw t;
                    }
                    throw e;
                }
            }
            // Only the first len characters form the result string.
            out[0] = new String(value, 0, len);
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, to the caller without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the four round keys that decodeString reads.
     */
    static void initKeys() {
        keyD = '\u5426';
        keyB = '\u77ed';
        keyC = '\ub4cf';
        keyA = '\ub0ed';
    }

    /**
     * Compares the requested system with 6 or 84, chosen by the parity of the updated counter sum.
     */
    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        int parity = 2 % 2;
        int next = tempCounter + 125;
        int counter = next % 128;
        otherCounter = counter;
        if (next % 2 != 0 ? coordinateSystem != 84 : coordinateSystem != 6) {
            counter += 121;
            tempCounter = counter % 128;
            int nextParity = counter % 2;
            return false;
        }
        return true;
    }

    @Override
    public final boolean isKoblitz() {
        int parity = 2 % 2;
        int next = otherCounter + 49;
        int counter = next % 128;
        tempCounter = counter;
        // True when the counter sum is even; for example, otherCounter 4 gives 53, which is odd,
        // so the result is false.
        boolean result = next % 2 == 0;
        counter += 77;
        otherCounter = counter % 128;
        int nextParity = counter % 2;
        return result;
    }

    @Override
    public final int getFieldSize() {
        int parity = 2 % 2;
        int next = otherCounter + 45;
        int counter = next % 128;
        tempCounter = counter;
        // With otherCounter 0, next is 45, which is odd, so the method returns 571.
        int n = next % 2 == 0 ? 26015 : 571;
        counter += 47;
        otherCounter = counter % 128;
        int nextParity = counter % 2;
        return n;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean ec) {
        // Packs the arguments in the order that createPointFromArgs unpacks, boxing the
        // compression flag.
        return (ECPoint) createPointFromArgs(new Object[]{this, x, y, Boolean.valueOf(ec)}, -481360984, 481360984,
                System.identityHashCode(this));
    }

    /** Rethrows any throwable unchanged, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is; callers write throw
        // rethrow(x) so the compiler sees that no value follows.
        throw (T) thrown;
    }
}
