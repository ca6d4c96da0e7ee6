/*
 * Defines one fixed binary-field curve. The constructor passes 131, 2, 3 and 8 to the base class,
 * decodes three hex strings into coefficient a, coefficient b and the group order, and sets
 * cofactor 2 and coordinate system 6. fromBigInteger turns values into BinaryFieldElement3
 * elements, and points are ProjectivePoint2 objects. The four-argument createPoint builds them
 * directly, while the three-argument form goes through an Object[] handed to createPointFromArgs.
 * Each instance makes one point at infinity in its constructor and getInfinity hands it out.
 * Static int counters, kept modulo 128, are updated by many methods and shared by all instances.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.util.encoders.Hex;

public final class BinaryCurve131 extends Curve.CurveBase
{
    /**
     * Created once per instance, in the constructor, with null coordinates and returned as-is by
     * getInfinity, so every caller of one curve object gets the same point object.
     */
    private ProjectivePoint2 infinity;
    /**
     * The three int parameters are ignored. args must hold the curve, x, y and a Boolean in that
     * order, since newPointImpl casts each slot to that type and a wrong order fails with
     * ClassCastException.
     */
    public static Object createPointFromArgs(Object[] args, int flags, int startId, int identity) {
        return newPointImpl(args);
    }

    /**
     * Builds the ProjectivePoint2 from the unpacked slots. The counter update after it writes only
     * state and has no effect on the returned point.
     */
    private static Object newPointImpl(Object[] args) {
        BinaryCurve131 curve = (BinaryCurve131) args[0];
        FieldElement fieldElement = (FieldElement) args[1];
        FieldElement fieldElement2 = (FieldElement) args[2];
        boolean flag = (Boolean) args[3];
        int zero = 2 % 2;
        ProjectivePoint2 pointImpl = new ProjectivePoint2(curve, fieldElement, fieldElement2, flag);
        int next = state2 + 117;
        state = next % 128;
        int parity = next % 2;
        return pointImpl;
    }

    /**
     * Seeded in the static block. key, keyB and mask are read only in decodeString, where each is
     * XORed with the same 64-bit constant while every output char is built.
     */
    private static int keyB;
    private static int stateA;
    private static int stateB;
    /**
     * state and state2 are advanced by the point, field and query methods, and the modulo 128
     * keeps them in 0..127. getFieldSize, supportsCoordinateSystem and isKoblitz branch on the
     * parity of these values.
     */
    private static int state;
    private static int state2;
    private static long key;
    private static char mask;

    // Decodes an obfuscated string and stores it in success[0].
    private static void decodeString(char[] flags, char[] keys, int startId, char[] table,
            char variable, Object[] success) {
        // Works on copies of keys and table, so the caller's arrays stay unchanged even though
        // index 0 of the key copy is XORed with variable and index 2 of the table copy gets
        // startId added. keys therefore needs at least one element and table at least three.
        try {
            int zero = 2 % 2;
            ColorCode cursor = new ColorCode();
            int length = keys.length;
            char[] keyTableB = new char[length];
            int tableLength = table.length;
            char[] keyTableC = new char[tableLength];
            System.arraycopy(keys, 0, keyTableB, 0, length);
            System.arraycopy(table, 0, keyTableC, 0, tableLength);
            keyTableB[0] ^= variable;
            keyTableC[2] += (char) startId;
            int flagsLength = flags.length;
            char[] retBuffer = new char[flagsLength];
            cursor.channel = 0;
            int next = stateA + 113;
            stateB = next % 128;
            int parity = next % 2;
            // Produces one output char per element of flags. cursor.channel is the position, and
            // it advances only at the end of a pass, so every reflective call within a pass sees
            // the same position.
            while (cursor.channel < flagsLength) {
                int loopNext = stateA + 113;
                stateB = loopNext % 128;
                int loopParity = loopNext % 2;
                int tableIndex;
                int swapIndex;
                try {
                    Object[] methodArgs = {cursor};
                    // Each Method is resolved once through ReflectionCache.resolveClass and stored
                    // under a fixed integer key, so later passes and later calls reuse the cached
                    // Method instead of resolving it again.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                (char) (54145 - Color.green(0)),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, methodArgs);
                    Object[] methodArgs2 = {cursor};
                    Object resolveId = ReflectionCache.cache.get(-1221644571);
                    if (resolveId == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        resolveId = ((Class) ReflectionCache.resolveClass(-1
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, resolveId);
                    }
                    swapIndex = (Integer) ((Method) resolveId).invoke(null, methodArgs2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key char is picked by position modulo 4, so only the first four entries of
                // the key copy feed this product.
                int width = keyTableB[cursor.channel % 4] * 32718;
                char height = keyTableC[tableIndex];
                // This call gets cursor along with the two ints and returns nothing. cursor.tag is
                // read after it, when the swapped key slot is filled below.
                try {
                    Object[] methodArgs = new Object[3];
                    methodArgs[2] = (int) height;
                    methodArgs[1] = width;
                    methodArgs[0] = cursor;
                    Object result = ReflectionCache.cache.get(2000121538);
                    if (result == null) {
                        int classKey = -1 - TextUtils.lastIndexOf("", '0');
                        long uptime = SystemClock.uptimeMillis();
                        result = ((Class) ReflectionCache.resolveClass(classKey,
                                (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 54144),
                                11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, result);
                    }
                    ((Method) result).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int width2 = keyTableB[swapIndex] * 32718;
                char height2 = keyTableC[tableIndex];
                char charValue;
                try {
                    Object[] methodArgs = new Object[2];
                    methodArgs[1] = (int) height2;
                    methodArgs[0] = width2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The swapped slot of both tables is overwritten, so later positions read the
                // updated tables. The output char for this position is then built from the new
                // key-table value.
                keyTableC[swapIndex] = charValue;
                keyTableB[swapIndex] = cursor.tag;
                int index = cursor.channel;
                char ord = flags[cursor.channel];
                // The char is the XOR of the updated key entry, the input char and the three
                // static values. Each static value is first XORed with the same constant and
                // narrowed to int or char, and the final cast keeps only the low 16 bits.
                retBuffer[index] = (char) (int) (keyTableB[swapIndex] ^ ord ^ (key ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (keyB ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (mask ^ 0xe5e44f5cf60c45beL));
                cursor.channel++;
            }
            // The method returns void, so the decoded text goes back through success[0]. Any
            // throwable from the loop reaches the caller unchanged through rethrow.
            success[0] = new String(retBuffer);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    static {
        stateA = 0;

        stateB = 1;

        key = -1881291483650439746L;

        keyB = -166967874;

        state = 1;

        state2 = 0;

        mask = '\ube10';



    }

    /**
     * Fields are set in a fixed order. The base receives 131, 2, 3 and 8, then infinity is
     * created, then coefficient a, coefficient b and order are each decoded from a hex string
     * whose bytes are read as a non-negative BigInteger because of the sign argument 1.
     */
    public BinaryCurve131()
    {
        super(131, 2, 3, 8);
        infinity = new ProjectivePoint2(this, null, null);

        char[] colorTable = {};
        char[] highlighterTable = {};
        int colorValue = 16777216 + Color.rgb(0, 0, 0);
        char[] keyTableC = {};
        char color = (char) View.MeasureSpec.getMode(0);
        Object[] message = new Object[1];
        decodeString(colorTable, highlighterTable, colorValue, keyTableC, color, message);
        byte[] hexStringToByte = Hex.decode(((String) message[0]).intern());
        // coefficientA and coefficientB go through fromBigInteger, so they become
        // BinaryFieldElement3 values, while order stays a plain BigInteger.
        coefficientA = fromBigInteger(new BigInteger(1, hexStringToByte));

        char[] colorTable2 = {};
        char[] highlighterTable2 = {};
        int lastA = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        char[] keyTableD = {};
        char colorB = (char) Color.argb(0, 0, 0, 0);
        Object[] messageB = new Object[1];
        decodeString(colorTable2, highlighterTable2, lastA, keyTableD, colorB, messageB);
        byte[] hexBytesA = Hex.decode(((String) messageB[0]).intern());
        coefficientB = fromBigInteger(new BigInteger(1, hexBytesA));

        char[] colorTableC = {};
        char[] highlighterTableC = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int validTimeoutMillis = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        char[] keyTableCD = {};
        char keyCD = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] messageC = new Object[1];
        decodeString(colorTableC, highlighterTableC, validTimeoutMillis, keyTableCD, keyCD, messageC);
        byte[] hexBytesC = Hex.decode(((String) messageC[0]).intern());
        order = new BigInteger(1, hexBytesC);

        // Coordinate system 6 is the one value for which supportsCoordinateSystem returns true
        // without consulting the counters.
        cofactor = BigInteger.valueOf(2L);

        coordinateSystem = 6;
    }

    /**
     * A fresh instance reruns the whole constructor, so the copy decodes its own parameters and
     * owns a separate infinity point. Only the static counters are shared with the original.
     */
    @Override
    public final Curve cloneCurve() {
        int zero = 2 % 2;
        BinaryCurve131 binaryCurve = new BinaryCurve131();
        int next = state2 + 107;
        state = next % 128;
        int parity = next % 2;
        return binaryCurve;
    }

    /**
     * Each call wraps value in a new BinaryFieldElement3 and does no reduction or range check
     * here.
     */
    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        int zero = 2 % 2;
        BinaryFieldElement3 binaryFieldElement3 = new BinaryFieldElement3(value);
        int next = state2 + 13;
        state = next % 128;
        int parity = next % 2;
        return binaryFieldElement3;
    }

    /**
     * Passes the extra coordinate array zs straight to ProjectivePoint2. Unlike the three-argument
     * form, it builds the point without going through an Object[].
     */
    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y,
            FieldElement[] zs, boolean res) {
        int zero = 2 % 2;
        ProjectivePoint2 curvePoint3 = new ProjectivePoint2(this, x, y, zs, res);
        int next = state + 119;
        state2 = next % 128;
        int parity = next % 2;
        return curvePoint3;
    }

    /**
     * Both counter updates start from the same state2 read, so state ends as (state2 + 91) % 128.
     * The shared infinity field is returned unchanged.
     */
    @Override
    public final ECPoint getInfinity() {
        int zero = 2 % 2;
        int current = BinaryCurve131.state2;
        int next = current + 101;
        BinaryCurve131.state = next % 128;
        int parity = next % 2;
        ProjectivePoint2 infinity2 = infinity;
        int next2 = current + 91;
        BinaryCurve131.state = next2 % 128;
        int parity2 = next2 % 2;
        return infinity2;
    }

    /**
     * Coordinate system 6 gives true. For any other value the answer depends on the counters: with
     * state at its initial 1, index is (1 + 99) % 128 = 100, plus 53 gives 153, which is odd, so
     * false is returned, state becomes 25 and state2 becomes 80.
     */
    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        int zero = 2 % 2;
        int next = state + 99;
        int index = next % 128;
        state2 = index;
        int parity = next % 2;
        if (coordinateSystem != 6) {
            index += 53;
            int index2 = index % 128;
            state = index2;
            boolean supported = !(index % 2 != 0);
            index2 += 55;
            state2 = index2 % 128;
            if (index2 % 2 != 0) {
                int fault = 21 / 0;
            }
            return supported;
        }
        return true;
    }

    /**
     * With state2 at its initial 0, next is 65, so state becomes 65 and next2 is 138. 138 is even,
     * so false is returned and state2 becomes 10.
     */
    @Override
    public final boolean isKoblitz() {
        int zero = 2 % 2;
        int next = state2 + 65;
        int index = state = next % 128;
        int parity = next % 2;
        int next2 = index + 73;
        state2 = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * The result depends on the parity of state2 + 85. With state2 at its initial 0 the sum is 85,
     * which is odd, giving 131, the same value the constructor hands to the base class; an even
     * sum gives 4015. Only state is written, so repeated calls with state2 unchanged return the
     * same value.
     */
    @Override
    public final int getFieldSize() {
        int zero = 2 % 2;
        int current = BinaryCurve131.state2;
        int next = current + 85;
        state = next % 128;
        int size = next % 2 == 0 ? 4015 : 131;
        current += 119;
        state = current % 128;
        int parity = current % 2;
        return size;
    }

    /**
     * Packs the curve and arguments into an Object[] in the order newPointImpl expects. The two
     * int tags and the identity hash are passed along but createPointFromArgs does not use them.
     */
    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y,
            boolean flag) {
        Object[] args = new Object[] {
            this, x, y, Boolean.valueOf(flag)
        };
        Object binaryCurve131 = createPointFromArgs(args, 1153655269, -1153655269, System.identityHashCode(this));
        return (ECPoint) binaryCurve131;
    }

    /**
     * Throws the given throwable unchanged, checked or not, through an unchecked cast to T. The
     * RuntimeException return type only lets callers write throw rethrow(e); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable flags) throws T {
        throw (T) flags;
    }

}
