/*
 * Defines a binary-field elliptic curve of degree 131 whose coefficient a, coefficient b and group
 * order are rebuilt at construction rather than stored as literals. The constructor calls
 * decodeString three times, reads each result as hex and turns it into an unsigned BigInteger.
 * decodeString reaches helper methods through reflection, caches each Method in
 * RuntimeLoader.methodCache, and builds characters one at a time from the static encoded tables.
 * Point creation, the point at infinity and field-element conversion are handed to
 * ProjectivePoint2 and BinaryFieldElement3. Two static counter pairs, flowState/flowStateNext and
 * decodeState/decodeStateNext, are shared by all instances and updated modulo 128 as the methods
 * run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

/**
 * Elliptic curve over a binary field of degree 131.
 */
public final class BinaryCurve1312 extends Curve.CurveBase
{
    /**
     * Counter pair used only by decodeString. Each update stores a sum modulo 128, so the value
     * stays in 0..127, and its parity picks branches there.
     */
    private static int decodeState;
    private static int decodeStateNext = 1;
    /**
     * Keys that decodeString combines with its arguments: offsetKey shifts the start index into
     * the encoded source, lengthKey feeds the length step, and stepKey is passed to the
     * first-character helper.
     */
    private static int offsetKey = 1615545154;
    private static int lengthKey = 851192946;
    /**
     * Alternative 16-bit source that decodeString reads when the byte table is null.
     */
    private static short[] encodedShorts;
    /**
     * Counter pair shared by the curve methods. Because it is static, every instance and every
     * thread updates the same two values.
     */
    private static int flowState = 1;
    private static int flowStateNext;
    private static int stepKey = 149268267;
    /**
     * Encoded source for all three constants. decodeString reads it backwards from a computed
     * position, so the characters of one string sit at decreasing indices.
     */
    private static byte[] encodedBytes = {-34, 33, -46, 44, -47, -47, 40, -47, -63, 34, 41, -60, 63, 42, -45, -64, 42, -47, -45,
            43, -48, 34, -35, 37, 38, -42, 47, 46, -39, 34, -34, 60, 45, -41, 38, -47, -62, 32, 41, 47, -60, 32, 43,
            -64, 44, 33, 47, -46, -38, 44, 36, 44, -47, 47, 46, -36, 35, 44, -35, 37, 46, 42, -44, -40, 32, 42, 32, -47,
            -42, -47, 39, 43, 42, -45, 46, 47, -33, 35, -47, -46, 45, 43, 47, 46, 46, 46, 46, 46, 46, 46, 46, 46, 46,
            46, 46, 46, 46, -46, 42, 46, 46, 46};

    /**
     * One point at infinity per curve, built with null coordinates. getInfinity hands back this
     * same object instead of creating a new one.
     */
    private ProjectivePoint2 infinityPoint = new ProjectivePoint2(this, null, null);

    public static Object createPoint(Object[] args, int marker, int markerInverse, int identity)
    {
        // args must hold the curve, x, y and a Boolean, in that order. A null Boolean fails on
        // unboxing with a NullPointerException.
        BinaryCurve1312 curve = (BinaryCurve1312) args[0];
        FieldElement x = (FieldElement) args[1];
        FieldElement y = (FieldElement) args[2];
        boolean withCompression = (Boolean) args[3];
        int unused = 2 % 2;
        // This path builds the point from x and y only, with no z coordinates.
        ProjectivePoint2 point = new ProjectivePoint2(curve, x, y, withCompression);
        int next = flowState + 25;
        flowStateNext = next % 128;
        int parity = next % 2;
        return point;
    }

    public BinaryCurve1312()
    {
        // Passes the field degree 131 and three further exponents to the base. coefficientA,
        // coefficientB and order are assigned only after this call returns.
        super(131, 2, 3, 8);

        // Each decodeString argument pairs a constant with a platform call whose result is
        // normally fixed. For example, Color.red(0) is 0, so firstOffset is just the constant.
        int firstOffset = Color.red(0) - 1391947628;
        int firstLengthSeed = TextUtils.indexOf("", "", 0, 0) - 58;
        byte firstMask = (byte) View.combineMeasuredStates(0, 0);
        int firstStepSeed = (android.os.Process.myTid() >> 22) - 978946773;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Gives the signum of uptime minus one. Uptime is positive once the device is running, so
        // the shift is 1 - 1 = 0.
        short firstShift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        Object[] firstResult = new Object[1];
        decodeString(firstOffset, firstLengthSeed, firstMask, firstStepSeed, firstShift, firstResult);
        // The decoded text is read as hex. new BigInteger(1, bytes) treats it as unsigned, so a
        // leading byte with its high bit set still gives a positive value.
        byte[] firstBytes = Hex.decode(((String) firstResult[0]).intern());
        // Converted through fromBigInteger, the same conversion that public callers use, so the
        // coefficient is a BinaryFieldElement3.
        coefficientA = fromBigInteger(new BigInteger(1, firstBytes));

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is normally above -1, so the comparison yields 1 and the offset is the
        // constant plus one.
        int secondOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1391947596;
        int secondLengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 57;
        byte secondMask = (byte) Color.alpha(0);
        int secondStepSeed = -978946773 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short secondShift = (short) Color.alpha(0);
        Object[] secondResult = new Object[1];
        decodeString(secondOffset, secondLengthSeed, secondMask, secondStepSeed, secondShift, secondResult);
        byte[] secondBytes = Hex.decode(((String) secondResult[0]).intern());
        coefficientB = fromBigInteger(new BigInteger(1, secondBytes));

        int thirdOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1391947562;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int thirdLengthSeed = -57 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte thirdMask = (byte) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int thirdStepSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 978946772;
        short thirdShift = (short) (ViewConfiguration.getTouchSlop() >> 8);
        Object[] thirdResult = new Object[1];
        decodeString(thirdOffset, thirdLengthSeed, thirdMask, thirdStepSeed, thirdShift, thirdResult);
        byte[] thirdBytes = Hex.decode(((String) thirdResult[0]).intern());
        // The order and the cofactor stay plain BigIntegers rather than field elements.
        order = new BigInteger(1, thirdBytes);
        // With cofactor 2, the full group has twice as many points as the subgroup of this order.
        cofactor = BigInteger.valueOf(2L);
        // Coordinate system 6 is the value that supportsCoordinateSystem accepts on its odd-parity
        // branch.
        coordinateSystem = 6;
    }

    @Override
    public final Curve cloneCurve()
    {
        int unused = 2 % 2;
        // Builds a fresh curve instead of copying this one, so all three constants are decoded
        // again.
        BinaryCurve1312 curve = new BinaryCurve1312();
        int next = flowStateNext + 99;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            int trap = 26 / 0;
        }
        return curve;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x)
    {
        int unused = 2 % 2;
        // Wraps x directly. The curve itself applies no range check before the wrap.
        BinaryFieldElement3 element = new BinaryFieldElement3(x);
        int next = flowState + 65;
        flowStateNext = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return element;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        int unused = 2 % 2;
        // This four-argument form keeps the supplied z coordinates zs, unlike the array-based
        // path, which passes only x and y.
        ProjectivePoint2 point = new ProjectivePoint2(this, x, y, zs, withCompression);
        int next = flowStateNext + 77;
        flowState = next % 128;
        int parity = next % 2;
        return point;
    }

    @Override
    public final ECPoint getInfinity()
    {
        int unused = 2 % 2;
        int next = flowStateNext + 49;
        flowState = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return infinityPoint;
    }

    // Decodes one of the obfuscated hex strings into result[0].
    private static void decodeString(int offset, int lengthSeed, byte mask, int stepSeed, short shift, Object[] result)
    {
        // The whole body runs inside a catch-all, so any failure, checked or not, leaves through
        // rethrow without a throws clause.
        try
        {
            int unused = 2 % 2;
            // state carries the walk: position is the next index to read, count is the number of
            // characters produced, and current and previous hold the last two characters.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            decode:
            {
                int length;
                try
                {
                    // Length step: the static method w(int, int) is called with lengthSeed and
                    // lengthKey. Its result is the character count unless it is -1.
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // The Method is looked up once and cached under this key, so later calls skip
                    // loading the class. The offset lookup below reuses the same key and the same
                    // method.
                    Object method = RuntimeLoader.methodCache.get(2058506984);
                    if (method == null)
                    {
                        int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) RuntimeLoader.loadClass(classIndex,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                .getMethod("w", int.class, int.class);
                        RuntimeLoader.methodCache.put(2058506984, method);
                    }
                    // Reflection wraps any exception thrown by w in an InvocationTargetException.
                    // Catching it and breaking out of the labeled block lets the code after the
                    // block unwrap it.
                    length = (Integer) ((Method) method).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    error = thrown;
                    break decode;
                }
                int useTable;
                // Only a -1 result can enable the table path, and then only when the counter step
                // is even. Any other value is used as the length as it stands.
                if (length == -1)
                {
                    int step = decodeStateNext + 49;
                    decodeState = step % 128;
                    if (step % 2 == 0)
                    {
                        useTable = 1;
                    }
                    else
                    {
                        useTable = 0;
                    }
                }
                else
                {
                    useTable = 0;
                }
                if (useTable != 0)
                {
                    // Table path: each byte is passed through the helper u one at a time into a
                    // new array, which leaves encodedBytes itself unchanged.
                    byte[] table = encodedBytes;
                    if (table != null)
                    {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++)
                        {
                            byte value = table[index];
                            byte decodedValue;
                            try
                            {
                                Object[] args = {(int) value};
                                Object method = RuntimeLoader.methodCache.get(-61551009);
                                if (method == null)
                                {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) RuntimeLoader.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (54144 - android.os.Process.getGidForName("")),
                                            ImageFormat.getBitsPerPixel(0) + 12)).getMethod("u", int.class);
                                    RuntimeLoader.methodCache.put(-61551009, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable thrown)
                            {
                                error = thrown;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null)
                    {
                        int step = decodeStateNext + 13;
                        decodeState = step % 128;
                        int parity = step % 2;
                        byte[] source = encodedBytes;
                        int offsetKeyValue = offsetKey;
                        int tableIndex;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = offsetKeyValue;
                            args[0] = offset;
                            Object method = RuntimeLoader.methodCache.get(2058506984);
                            if (method == null)
                            {
                                method = ((Class) RuntimeLoader.loadClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0) + 54146),
                                        KeyEvent.keyCodeFromString("") + 11)).getMethod("w", int.class, int.class);
                                RuntimeLoader.methodCache.put(2058506984, method);
                            }
                            // The index of the length entry in the source comes from w applied to
                            // offset and offsetKey.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            error = thrown;
                            break decode;
                        }
                        // The XOR with the long is narrowed first to int and then to byte, so only
                        // its low bits matter. The resulting length lies in -128..127, and a
                        // non-positive value skips decoding.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                    else
                    {
                        length = (short) ((short) (int) (encodedShorts[offset + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A zero or negative length skips the walk, so result[0] becomes the empty string.
                if (length > 0)
                {
                    // Reading starts near the far end of the string's span, at offset + length - 2
                    // plus the key-derived shift, and moves downwards. On the table path the start
                    // is one index higher.
                    int start = offset + length - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if ((useTable ^ 1) != 1)
                    {
                        int step = decodeState + 85;
                        decodeStateNext = step % 128;
                        int parity = step % 2;
                        extra = 1;
                    }
                    else
                    {
                        extra = 0;
                    }
                    state.position = start + extra;
                    int stepKeyValue = stepKey;
                    Object appended;
                    try
                    {
                        // Helper v receives state, stepSeed, stepKey and builder, and returns the
                        // builder. The character appended next is whatever state.current holds
                        // after v returns.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stepKeyValue;
                        args[1] = stepSeed;
                        args[0] = state;
                        Object method = RuntimeLoader.methodCache.get(-1195372153);
                        if (method == null)
                        {
                            method = ((Class) RuntimeLoader.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            RuntimeLoader.methodCache.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    }
                    catch (Throwable thrown)
                    {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = encodedBytes;
                    if (table != null)
                    {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++)
                        {
                            decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    // Reads come from encodedBytes whenever that table exists and from
                    // encodedShorts otherwise.
                    if (table != null)
                    {
                        useBytes = 1;
                    }
                    else
                    {
                        useBytes = 0;
                    }
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.count = 1;
                    int step = decodeState + 55;
                    decodeStateNext = step % 128;
                    int parity = step % 2;
                    // Each character is the previous one plus a difference: the entry is narrowed,
                    // shift is added, the sum is narrowed again, then XORed with mask. Example:
                    // previous 'a' (97), a narrowed entry of 3, shift 0 and mask 0 give 100, which
                    // is 'd'. position is post-decremented, so the next read is one index lower.
                    while (state.count < length)
                    {
                        int loopStep = decodeStateNext + 53;
                        decodeState = loopStep % 128;
                        byte byteValue;
                        short shortValue;
                        if (loopStep % 2 != 0)
                        {
                            int trap = 20 / 0;
                            if (useBytes == 0)
                            {
                                shortValue = (short) (int) (encodedShorts[state.position--] ^ 0xd9ea148632bc2c2eL);
                                state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                            }
                            else
                            {
                                byteValue = (byte) (int) (encodedBytes[state.position--] ^ 0xd9ea148632bc2c2eL);
                                state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                            }
                        }
                        else if (useBytes == 0)
                        {
                            shortValue = (short) (int) (encodedShorts[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                        }
                        else
                        {
                            byteValue = (byte) (int) (encodedBytes[state.position--] ^ 0xd9ea148632bc2c2eL);
                            state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result goes back through the one-slot array, because the method itself
                // returns void.
                result[0] = builder.toString();
                return;
            }
            // A failure in a reflected call arrives as an InvocationTargetException whose cause is
            // the real exception, so the cause is thrown in preference to the wrapper.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        }
        catch (Throwable undeclared)
        {
            // rethrow never returns normally. Writing throw in front of the call satisfies the
            // compiler's reachability check.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int name)
    {
        int unused = 2 % 2;
        int state = flowStateNext;
        int next = state + 107;
        flowState = next % 128;
        // Which value counts as supported depends on the counter's parity. An odd step accepts
        // only 6, the value the constructor stores; an even step accepts only 52.
        if (next % 2 == 0 ? name != 52 : name != 6)
        {
            state += 81;
            flowState = state % 128;
            int parity = state % 2;
            return false;
        }
        return true;
    }

    @Override
    public final boolean isKoblitz()
    {
        int unused = 2 % 2;
        int next = flowStateNext + 115;
        int state = flowState = next % 128;
        int parity = next % 2;
        int following = state + 103;
        flowStateNext = following % 128;
        if (following % 2 != 0)
        {
            throw null;
        }
        // Whenever this returns, the answer is false, whatever the instance.
        return false;
    }

    @Override
    public final int getFieldSize()
    {
        int unused = 2 % 2;
        int next = flowStateNext + 99;
        int state = flowState = next % 128;
        int parity = next % 2;
        int following = state + 53;
        flowStateNext = following % 128;
        if (following % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        // Returns the degree 131, the same value passed to the base constructor.
        return 131;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression)
    {
        // Packs the arguments into the array form. Boolean.valueOf boxes the flag so that the
        // static method can cast it back and unbox it.
        return (ECPoint) createPoint(new Object[]{this, x, y, Boolean.valueOf(withCompression)}, -742540853, 742540853,
                System.identityHashCode(this));
    }

    /**
     * Because the cast to the type variable T is unchecked, any Throwable, including a checked
     * one, propagates without a throws declaration. The RuntimeException return type lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
