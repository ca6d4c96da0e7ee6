/*
 * Defines a binary-field elliptic curve for the Curve framework. The constructor passes 193 and 15
 * to the base class and builds coefficients a and b and the group order by decoding three ranges
 * of a shared character pool into hex text. It then fixes cofactor 2 and coordinate system 6.
 * fromBigInteger produces BinaryFieldElement5 elements, the createPoint overloads produce
 * ProjectivePoint2 points, and one shared null-coordinate point stands for infinity. decodeString
 * runs each character through two methods loaded by reflection and cached in ReflectionCache.cache
 * under fixed keys, and a third cached call steps its position. getFieldSize reaches fieldSize
 * through fieldSizeBridge.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BinaryCurve
extends Curve.CurveBase
{
    private static int         stepIndex;
    private static int         stepBase    = 1;
    private static int         cursor    = 0;
    private static int         slot    = 1;
    /**
     * Character pool read by decodeString; each call reads the length characters that start at its
     * offset argument.
     */
    private static char[]     encodedChars    = {};
    /**
     * Passed unchanged as the mask argument of the second per-character transform in decodeString,
     * for every character it decodes.
     */
    private static long     seedMask    = -7596197821420231884L;
    /**
     * Point with null coordinates that getInfinity returns. The field initializer builds it, so it
     * exists before the constructor body assigns the coefficients and order, and each curve
     * instance holds one.
     */
    private ProjectivePoint2 infinityPoint = new ProjectivePoint2(this, null, null);
    
    /**
     * Static entry point used by getFieldSize; only offsetRef reaches fieldSize, and the three int
     * arguments are not read.
     */
    public static Object fieldSizeBridge(Object[] offsetRef, int maskA, int maskB, int counter) {
        return fieldSize(offsetRef);
    }    
    
    public BinaryCurve()
    {
        // Degree 193 and the value 15 go to the base class; the last two arguments are passed as
        // zero.
        super(193, 15, 0, 0);
        // Each constant is decoded into a one-element array. The hex text then becomes a
        // BigInteger with signum 1, so a leading high bit never makes it negative.
        Object[] decodedA = new Object[1];
        decodeString(TextUtils.lastIndexOf("", '0')*-1+-1, (char)(1 - Long.signum(SystemClock.elapsedRealtime())), 49 - TextUtils.indexOf("", '0'), decodedA);
        // Coefficient a goes through fromBigInteger, so it has the same element type that
        // fromBigInteger gives callers.
        coefficientA = fromBigInteger(new BigInteger(1, Hex.decode(((String) decodedA[0]).intern())));
        Object[] decodedB = new Object[1];
        decodeString(50 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char)(TextUtils.getOffsetBefore("", 0) + 1275), 50 - (ViewConfiguration.getPressedStateDuration() >> 16), decodedB);
        coefficientB = fromBigInteger(new BigInteger(1, Hex.decode(((String) decodedB[0]).intern())));
        Object[] decodedOrder = new Object[1];
        decodeString(100 - TextUtils.getOffsetAfter("", 0), (char)(58936 - (ViewConfiguration.getTapTimeout() >> 16)), 50 + Color.blue(0), decodedOrder);
        // The order stays a BigInteger rather than a field element because it is used as an
        // integer, not as a field value.
        order = new BigInteger(1, Hex.decode(((String) decodedOrder[0]).intern()));
        // With cofactor 2, the full group has twice as many points as order.
        cofactor = BigInteger.valueOf(2L);
        coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve()
    {
        int zero = 2 % 2;
        // A clone is a new instance, so it repeats all three decodes in the constructor rather
        // than copying this curve's constants.
        BinaryCurve curve = new BinaryCurve();
        int next = cursor + 77;
        slot = next % 128;
        int parity = next % 2;
        return curve;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        int zero = 2 % 2;
        // x goes straight to BinaryFieldElement5 with no range check here.
        BinaryFieldElement5 element = new BinaryFieldElement5(x);
        int next = cursor + 11;
        slot = next % 128;
        int parity = next % 2;
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression)
    {
        int zero = 2 % 2;
        ProjectivePoint2 point = new ProjectivePoint2(this, x, y, withCompression);
        int next = cursor + 27;
        slot = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        int zero = 2 % 2;
        // zs holds the projective z coordinates as supplied and is passed through without checking
        // how many it holds.
        ProjectivePoint2 point = new ProjectivePoint2(this, x, y, zs, withCompression);
        int next = cursor + 17;
        slot = next % 128;
        if ((next % 2) == 0) {
            int trap = 66/0;
        }
        return point;
    }

    @Override
    public final ECPoint getInfinity()
    {
        int zero = 2 % 2;
        int next = cursor + 99;
        slot = next % 128;
        int parity = next % 2;
        // Returns the shared instance, so every call on the same curve yields the same object.
        ProjectivePoint2 point = this.infinityPoint;
        if (parity == 0) {
            int trap = 34/0;
        }
        return point;
    }

    // Decodes length chars of encodedChars starting at offset, using seed, and stores the string in out[0].
    private static void decodeString(int offset, char seed, int length, Object[] out)
    {
        try {
            int zero = 2 % 2;
            // state.timeoutMs is the character index in both loops. Neither loop increments it
            // directly, so each loop ends only if the reflective call under key -281088283
            // advances it.
            ScanOptions state = new ScanOptions();
            long[] decoded = new long[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                int next = stepBase + 75;
                stepIndex = next % 128;
                int parity = next % 2;
                int index = state.timeoutMs;
                // offset + length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + state.timeoutMs];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // Each Method is looked up once per key and cached, so later characters and
                    // later decodes reuse it without loading the class again.
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        float minVolume = AudioTrack.getMinVolume();
                        // The class to load comes from values computed by platform calls at run
                        // time; the method has an empty name and takes one int.
                        method = ((Class) ReflectionCache.loadClass(classIndex, (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                TextUtils.lastIndexOf("", '0') + 12)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // The null receiver means a static method; its boxed Long result is unboxed,
                    // so a null result would throw NullPointerException.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown by the target method in one whose cause
                    // is the real failure. Rethrowing the cause surfaces that failure instead of
                    // the wrapper, and the outer catch passes it on unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.timeoutMs;
                long mask = seedMask;
                long value;
                try {
                    // The arguments are the first transform's result, the character position,
                    // seedMask and seed, in that order, to match the long, long, long, int
                    // signature looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = mask;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                        char classSeed = (char) (54144 - TextUtils.indexOf("", '0', 0, 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classSeed, 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Results stay as longs until the second pass narrows them.
                decoded[index] = value;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        int alpha = Color.alpha(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(alpha, (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass keeps the low 16 bits of each long as a char. It resets the counter
            // first so that the same state object drives this pass.
            char[] chars = new char[length];
            state.timeoutMs = 0;
            while (state.timeoutMs < length) {
                int next = stepBase + 47;
                stepIndex = next % 128;
                if ((next % 2) != 0) {
                    chars[state.timeoutMs] = ((char)(((int)decoded[state.timeoutMs])));
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getScrollDefaultDelay() >> 16;
                            char classSeed = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            float length0 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classSeed, 11 - (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int trap = 71/0;
                } else {
                    chars[state.timeoutMs] = ((char)(((int)decoded[state.timeoutMs])));
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                            char classSeed = (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Callers intern this string before hex-decoding it.
            String result = new String(chars);
            int next = stepBase + 91;
            stepIndex = next % 128;
            int parity = next % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves as an unchecked throw. The throw of the returned
            // value is never reached because sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }
    
    private static Object fieldSize(Object[] offsetRef)
    {
        BinaryCurve x = (BinaryCurve) offsetRef[0];
        int zero = 2 % 2;
        int next = cursor + 47;
        slot = next % 128;
        int parity = next % 2;
        int size = 193;
        if (parity == 0) {
            size = 17100;
        }
        return size;
    }


    @Override
    public final boolean supportsCoordinateSystem(int i)
    {
        int zero = 2 % 2;
        int next = cursor + 3;
        slot = next % 128;
        int parity = next % 2;
        boolean supported = false;
        // Only coordinate system 6 is accepted, the same value the constructor stores.
        if (i != 6)
        {
            int other = cursor + 43;
            slot = other % 128;
            int otherParity = other % 2;
        }
        else
        {
            supported = true;
        }
        return supported;
    }


    @Override
    public final boolean isKoblitz()
    {
        int zero = 2 % 2;
        int next = slot + 17;
        cursor = next % 128;
        int parity = next % 2;
        int after = cursor + 99;
        slot = after % 128;
        int afterParity = after % 2;
        // The answer is fixed and does not depend on the decoded coefficients.
        return false;
    }

    @Override
    public final int getFieldSize()
    {
        // fieldSize reads the curve from slot 0 of this array; the identity hash and the two int
        // constants are passed but not read.
        Object[] args = new Object[1];
        args[0] = this;
        return ((Integer)fieldSizeBridge(args, 1159779963, -1159779963, System.identityHashCode(this))).intValue();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does nothing at run time and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
