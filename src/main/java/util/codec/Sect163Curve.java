/*
 * Defines a binary-field elliptic curve with field size 163, coefficient a of 1, cofactor 2 and
 * coordinate system 6. Coefficient b and the group order come from hex strings that decodeString
 * produces while the curve is being built. Field elements are wrapped as BinaryFieldElement4 and
 * points as ProjectivePoint2, and each instance creates one infinity point that it reuses. Most
 * curve methods also rewrite the static counters cursorA and cursorB, which every instance shares,
 * so their values depend on the order in which those methods are called. decodeString maps the
 * alphabet and key through reflectively loaded methods, caches them in ReflectionCache, and
 * rebuilds its output two characters at a time.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * Elliptic curve over F(2^163).
 */
public final class Sect163Curve
    extends Curve.CurveBase
{
    // state counters used only by the string decoder
    private static int decodeBase;
    /**
     * Nothing in this class assigns decodeBase, so it keeps its default of 0, and every update of
     * decodeState below gets a fixed value, such as (0 + 97) % 128 = 97.
     */
    private static int decodeState = 1;

    // state counters shared by the curve methods
    private static int cursorA = 1;
    /**
     * Each update sets one cursor from the other modulo 128, so both always stay in the range 0 to
     * 127.
     */
    private static int cursorB;

    /**
     * Source table for decodeString: each character is passed through a reflective conversion to
     * build the lookup table map2, whose indices the pair decoding reads.
     */
    private static char[] alphabet = {};
    /**
     * Goes through the same reflective conversion as the alphabet, and the result is the key that
     * decodeString uses as the row width in its index arithmetic.
     */
    private static char keyChar = '\u67e8';

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
        throws T
    {
        throw (T) throwable;
    }

    /**
     * The infinity point associated with this curve. 
     */
    private final ECPoint infinity;

    /**
     * Order matters here: super sets up the base curve first, then fromBigInteger can build the
     * coefficients, then the order is decoded last.
     */
    public Sect163Curve()
    {
        super(163, 3, 6, 7);
        // The infinity point has null coordinates, and getInfinity returns this same object on
        // every call.
        this.infinity = new ProjectivePoint2(this, null, null);

        this.coefficientA = fromBigInteger(BigInteger.valueOf(1L));

        char[] encodedB = {};
        // getPackedPositionType(0L) returns 0 for a packed value of 0, so lengthB is 42, the
        // number of characters decodeString writes.
        int lengthB = 42 - ExpandableListView.getPackedPositionType(0L);
        float zero = TypedValue.complexToFloat(0);
        // complexToFloat(0) yields 0.0, so the sign expression is 0 and shiftB is 42.
        byte shiftB = (byte) (42 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
        Object[] decodedB = new Object[1];
        decodeString(encodedB, lengthB, shiftB, decodedB);
        // Hex.decode turns each pair of hex characters into one byte, and the signum 1 passed to
        // BigInteger makes the bytes read as unsigned, so a set high bit does not make b negative.
        byte[] bytesB = Hex.decode(((String) decodedB[0]).intern());
        this.coefficientB = fromBigInteger(new BigInteger(1, bytesB));

        char[] encodedOrder = {};
        // getPackedPositionGroup(0L) returns 0, so the order string is also 42 characters long.
        int lengthOrder = ExpandableListView.getPackedPositionGroup(0L) + 42;
        byte shiftOrder = (byte) (android.os.Process.getGidForName("") + 73);
        Object[] decodedOrder = new Object[1];
        decodeString(encodedOrder, lengthOrder, shiftOrder, decodedOrder);
        byte[] bytesOrder = Hex.decode(((String) decodedOrder[0]).intern());
        this.order = new BigInteger(1, bytesOrder);

        this.cofactor = BigInteger.valueOf(2L);
        // Must match the single system that supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve()
    {
        // Builds a new curve instead of copying fields, so the constructor decodes both strings
        // again on every clone.
        Sect163Curve curve = new Sect163Curve();
        cursorB = (cursorA + 97) % 128;
        return curve;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        // No range check on x is made here, and any reduction is left to BinaryFieldElement4.
        FieldElement element = new BinaryFieldElement4(x);
        cursorA = (cursorB + 111) % 128;
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withZ)
    {
        ProjectivePoint2 point = new ProjectivePoint2(this, x, y, withZ);
        int next = cursorB + 99;
        cursorA = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return point;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withZ)
    {
        // Same as the overload above, but passes through the projective coordinate array zs as
        // well.
        ProjectivePoint2 point = new ProjectivePoint2(this, x, y, zs, withZ);
        cursorB = (cursorA + 95) % 128;
        return point;
    }

    @Override
    public final ECPoint getInfinity()
    {
        int base = cursorA;
        cursorB = (base + 63) % 128;
        // Returns the point built in the constructor, not a new one.
        ECPoint point = this.infinity;
        int next = base + 79;
        cursorB = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        return point;
    }

    @Override
    public final int getFieldSize()
    {
        int next = cursorA + 117;
        cursorB = next % 128;
        return next % 2 != 0 ? 31337 : 163;
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem)
    {
        // Only coordinate system 6, the one the constructor sets, is reported as supported.
        if (coordinateSystem != 6)
        {
            cursorA = (cursorB + 67) % 128;
            int next = cursorA + 119;
            cursorB = next % 128;
            if (next % 2 != 0)
            {
                int crash = 0 / 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isKoblitz()
    {
        // dispatch always calls probe, which returns false, so this curve never reports itself as
        // Koblitz.
        return (Boolean) dispatch(new Object[]{this}, -1834580747, 1834580747, System.identityHashCode(this));
    }

    private static Object probe(Object[] thisRef)
    {
        Sect163Curve thisCurve = (Sect163Curve) thisRef[0];
        cursorB = (cursorA + 123) % 128;
        cursorA = (cursorB + 19) % 128;
        return false;
    }

    /**
     * invokeId, callerHash and argHash are not read, and the call goes straight to probe.
     */
    public static Object dispatch(Object[] thisRef, int invokeId, int callerHash, int argHash)
    {
        return probe(thisRef);
    }

    /**
     * Decodes an encoded character sequence and stores the resulting string in out[0].
     */
    private static void decodeString(char[] in, int offset, byte shift, Object[] out)
    {
        // Every step, the reflective calls included, sits inside this try so that any failure
        // leaves through rethrow.
        try
        {
            ScanRegion mapper = new ScanRegion();
            char[] map1 = alphabet;
            char[] map2 = null;

            if (map1 != null)
            {
                decodeState = (decodeBase + 97) % 128;
                int size1 = map1.length;
                map2 = new char[size1];
                for (int index = 0; index < size1; index++)
                {
                    decodeState = (decodeBase + 119) % 128;
                    char source = map1[index];

                    char converted;
                    try
                    {
                        Object[] args = {(int) source};
                        // The converter method is stored in ReflectionCache under a fixed key, so
                        // only the first lookup loads the class. The key lookup below uses the
                        // same cache entry.
                        Object method = ReflectionCache.methods.get(-61759546);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61759546, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable throwable)
                    {
                        // Method.invoke wraps exceptions from the invoked method in an
                        // InvocationTargetException, so throwing the cause passes on the real
                        // failure.
                        Throwable cause = throwable.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw throwable;
                    }

                    map2[index] = converted;
                }
            }
            else
            {
                map2 = map1;
            }
            char rawKey = keyChar;

            char key;
            try
            {
                Object[] args = {(int) rawKey};
                Object method = ReflectionCache.methods.get(-61759546);
                if (method == null)
                {
                    method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                            (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                    ReflectionCache.methods.put(-61759546, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable throwable)
            {
                Throwable cause = throwable.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw throwable;
            }

            // offset is the length of the output, not a start position, so chars holds exactly
            // offset characters.
            char[] chars = new char[offset];

            int limit;
            // For an odd length, the last character is decoded alone by subtracting shift, and the
            // pair loop covers the rest. For example, offset 5 gives limit 4, chars[4] = in[4] -
            // shift, and pairs (0,1) and (2,3).
            if ((offset % 2) != 0)
            {
                limit = offset - 1;
                chars[limit] = (char) (in[limit] - shift);
                decodeState = (decodeBase + 97) % 128;
            }
            else
            {
                limit = offset;
            }

            // The pair loop only runs when at least one full pair exists.
            if (limit > 1)
            {
                decodeState = (decodeBase + 15) % 128;
                mapper.left = 0;

                while (mapper.left < limit)
                {
                    mapper.topEdge = in[mapper.left];
                    mapper.leftEdge = in[(mapper.left + 1)];
                    // A pair of equal characters skips the table, and both are just shifted down
                    // by shift.
                    if (mapper.topEdge == mapper.leftEdge)
                    {
                        chars[mapper.left] = (char) (mapper.topEdge - shift);
                        chars[(mapper.left + 1)] = (char) (mapper.leftEdge - shift);
                    }
                    else
                    {
                        int rowOffset;
                        try
                        {
                            // A reflective call reads and fills the mapper fields from the pair
                            // and the key, and returns rowOffset, which picks one of the three
                            // cases below.
                            Object[] args = {mapper, mapper, (int) key, mapper, mapper, (int) key, mapper,
                                    mapper, (int) key, mapper, mapper, (int) key, mapper};
                            Object method = ReflectionCache.methods.get(1683327277);
                            if (method == null)
                            {
                                int bits = -1 - ImageFormat.getBitsPerPixel(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(bits,
                                        (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54144),
                                        Gravity.getAbsoluteGravity(0, 0) + 11))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1683327277, method);
                            }
                            rowOffset = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable throwable)
                        {
                            Throwable cause = throwable.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw throwable;
                        }

                        if (rowOffset == mapper.bottom)
                        {
                            // When rowOffset matches mapper.bottom, a second reflective call gives
                            // the table index of the first character, and the second index is the
                            // usual row times key plus column.
                            int colOffset;
                            try
                            {
                                Object[] args = {mapper, mapper, (int) key, (int) key, mapper, mapper,
                                        (int) key, (int) key, mapper, (int) key, mapper};
                                Object method = ReflectionCache.methods.get(2135900775);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                            (char) ((android.os.Process.myPid() >> 22) + 54145),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(2135900775, method);
                                }
                                colOffset = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable throwable)
                            {
                                Throwable cause = throwable.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw throwable;
                            }

                            int secondIndex = (mapper.top * key + mapper.bottom);
                            chars[mapper.left] = map2[colOffset];
                            chars[(mapper.left + 1)] = map2[secondIndex];
                        }
                        else if (mapper.right == mapper.top)
                        {
                            decodeState = (decodeBase + 109) % 128;
                            // Both columns step back by one and wrap around. With key 5 and depth
                            // 0, (0 + 5 - 1) % 5 = 4, the last column of the row.
                            mapper.depth = (mapper.depth + key - 1) % key;
                            mapper.bottom = (mapper.bottom + key - 1) % key;
                            int firstIndex = mapper.right * key + mapper.depth;
                            int secondIndex = mapper.top * key + mapper.bottom;
                            chars[mapper.left] = map2[firstIndex];
                            chars[(mapper.left + 1)] = map2[secondIndex];
                        }
                        else
                        {
                            // In the remaining case, the two characters swap their columns: the
                            // first takes bottom and the second takes depth.
                            int firstIndex = mapper.right * key + mapper.bottom;
                            int secondIndex = mapper.top * key + mapper.depth;
                            chars[mapper.left] = map2[firstIndex];
                            chars[(mapper.left + 1)] = map2[secondIndex];
                        }
                    }

                    // Each pass handles two characters, which is why limit must be even.
                    mapper.left += 2;
                }
            }

            int index = 0;
            while (index < offset)
            {
                // decodeBase is 0, so step is 95, which is odd. Each character is therefore XORed
                // with 0x359a and index moves up by one, and the even branch is not reached.
                int step = decodeBase + 95;
                decodeState = step % 128;
                if (step % 2 == 0)
                {
                    chars[index] ^= 0x6310;
                    index += 127;
                    continue;
                }
                chars[index] ^= 0x359a;
                index++;
            }

            // The caller reads the result from out[0], as the constructor does with decodedB and
            // decodedOrder.
            out[0] = new String(chars);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }
}
