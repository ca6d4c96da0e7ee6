/*
 * Holds a curve's parameters: modulus, order, two points given as coordinate pairs (g and h),
 * coefficients a and b, and a bit count. All are fixed in the constructor and read back through
 * getters. The constructor runs checkParams on both coordinate pairs before storing anything,
 * passing each a decoded label that becomes part of the IllegalArgumentException message.
 * getCurveB goes through the static getCurveBOf with this in slot 0 of an Object[]. The static
 * counters lastIndex and lastOffset stay in 0..127, are shared by all instances, and are updated
 * by every getter and by checkParams.
 */
package util.codec;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

public class CurveParams3
{

    private int fieldBits;

    private BigInteger modulus;

    private BigInteger order;

    private BigInteger curveA;

    private BigInteger curveB;

    /**
     * The coordinates are copied element by element out of the constructor's arrays, so later
     * reassignments in those arrays do not reach these fields.
     */
    private BigInteger gx, gy, hx, hy;
    /**
     * Reads curveB from the instance in args[0], which must be a CurveParams3 or the cast fails.
     * The three int parameters are not used.
     */
    public static Object getCurveBOf(Object[] args, int flags, int startId, int identity) {
        CurveParams3 curveParams3 = (CurveParams3) args[0];
        int zero = 2 % 2;
        int next = lastIndex + 123;
        int offset = lastOffset = next % 128;
        int parity = next % 2;
        BigInteger curveB3 = curveParams3.curveB;
        int next2 = offset + 111;
        lastIndex = next2 % 128;
        int parity2 = next2 % 2;
        return curveB3;
    }

    /**
     * lastIndex starts at its default 0 and lastOffset at 1. Every later update takes a sum modulo
     * 128.
     */
    private static int stateA;
    private static int lastOffset;
    private static int stateB;
    private static int lastIndex;
    private static long key;

    // Throws IllegalArgumentException unless the pair holds two non-null values.
    private static void checkParams(BigInteger[] pair, String flags) {
        try {
            int zero = 2 % 2;
            if (pair != null) {
                int offset = CurveParams3.lastOffset;
                int next = offset + 5;
                lastIndex = next % 128;
                // With the counters at their start values, next is 1 + 5 = 6, which is even, so
                // the pair must have length 2. offset then becomes 86, also even, so pair[1] must
                // be non-null as well as pair[0]. A null pair, a wrong length or a null element
                // falls through to building the message.
                if (next % 2 != 0 ? pair.length == 4 : pair.length == 2) {
                    BigInteger first = pair[0];
                    if (first != null) {
                        offset += 85;
                        lastIndex = offset % 128;
                        if (offset % 2 != 0 ? first != null : pair[1] != null) {
                            return;
                        }
                    }
                }
            }
            // The message is a decoded prefix, then flags, then a decoded suffix. Both decodes use
            // seed 0, because indexOf with empty strings and the sign of complexToFloat(0) both
            // give 0.
            char[] charArray = {};
            int prefixSeed = TextUtils.indexOf("", "", 0);
            Object[] prefixOut = new Object[1];
            decodeString(charArray, prefixSeed, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            StringBuilder stringBuilderA = new StringBuilder(prefix).append(flags);
            char[] charArray2 = {};
            float f2 = TypedValue.complexToFloat(0);
            int suffixSeed = f2 > 0.0F ? 1 : f2 == 0.0F ? 0 : -1;
            Object[] suffixOut = new Object[1];
            decodeString(charArray2, suffixSeed, suffixOut);
            String message = stringBuilderA.append(((String) suffixOut[0]).intern()).toString();
            int next = lastIndex + 75;
            CurveParams3.lastOffset = next % 128;
            if (next % 2 == 0) {
                int remainder = 2 % 5;
            }
            // The exception is built by reflection and caught just below. It carries only a
            // message, so its cause is null and the same IllegalArgumentException is rethrown to
            // the caller.
            try {
                Object[] constructorArgs = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Both pairs are checked before any field is assigned, so a pair that fails the check stops
     * construction before anything is stored.
     */
    public CurveParams3(BigInteger modulus, BigInteger order, BigInteger[] gCoords, BigInteger[] hCoords, BigInteger a,
            BigInteger b2, int m)
    {
        char[] gChars = {};
        int gSeed = TextUtils.indexOf("", "", 0, 0);
        Object[] gOut = new Object[1];
        decodeString(gChars, gSeed, gOut);
        checkParams(gCoords, ((String) gOut[0]).intern());

        char[] hChars = {};
        int hSeed = Drawable.resolveOpacity(0, 0);
        Object[] hOut = new Object[1];
        decodeString(hChars, hSeed, hOut);
        checkParams(hCoords, ((String) hOut[0]).intern());

        this.modulus = modulus;
        this.order = order;
        this.gx = gCoords[0];
        this.gy = gCoords[1];
        this.hx = hCoords[0];
        this.hy = hCoords[1];
        this.curveA = a;
        this.curveB = b2;
        this.fieldBits = m;
    }

    /**
     * Returns the modulus as given to the constructor. The counter updates around the read do not
     * change it.
     */
    public final BigInteger getModulus() {
        int zero = 2 % 2;
        int next = lastOffset + 11;
        int index = lastIndex = next % 128;
        int parity = next % 2;
        BigInteger modulus2 = modulus;
        int next2 = index + 39;
        lastOffset = next2 % 128;
        if (next2 % 2 == 0) {
            int fault = 55 / 0;
        }
        return modulus2;
    }

    static {
        stateA = 0;

        stateB = 1;

        key = 7226067182236031712L;

        lastOffset = 1;


    }

    // Decodes an obfuscated string and stores it in success[0].
    private static void decodeString(char[] flags, int startId, Object[] success) {
        try {
            int zero = 2 % 2;
            CharPermuter cryptBundle = new CharPermuter();
            flags = CharPermuter.permuteChars(CurveParams3.key ^ 0x47351cb05eac36feL, flags, startId);
            cryptBundle.endIndex = 4;
            // Only the second reflective call, which receives cryptBundle, can change
            // cryptBundle.endIndex, so the loop advances only through that call.
            while (cryptBundle.endIndex < flags.length) {
                int next = stateB + 85;
                stateA = next % 128;
                int parity = next % 2;
                cryptBundle.startIndex = cryptBundle.endIndex - 4;
                int index = cryptBundle.endIndex;
                // Each char is XORed with the key char at its position modulo 4. It is then
                // passed, together with its offset from the start of the text and the raw static
                // key, to the cached method whose char result replaces it in place.
                long paramTwo = flags[cryptBundle.endIndex] ^ flags[cryptBundle.endIndex % 4];
                long position = cryptBundle.startIndex;
                long key2 = CurveParams3.key;
                char result;
                try {
                    Object[] methodArgs = new Object[3];
                    methodArgs[2] = key2;
                    methodArgs[1] = position;
                    methodArgs[0] = paramTwo;
                    Object method = ReflectionCache.cache.get(457956036);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.cache.put(457956036, method);
                    }
                    result = (Character) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                flags[index] = result;
                try {
                    Object[] methodArgs = {cryptBundle, cryptBundle};
                    Object result1 = ReflectionCache.cache.get(-40014884);
                    if (result1 == null) {
                        int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        result1 = ((Class) ReflectionCache.resolveClass(edgeSlop,
                                (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-40014884, result1);
                    }
                    ((Method) result1).invoke(null, methodArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String result2 = new String(flags, 4, flags.length - 4);
            // stateB is set only in the static block, so next is 1 + 123 = 124, which is even, and
            // the decoded string is stored in success[0].
            int next = stateB + 123;
            stateA = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            success[0] = result2;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Both counter updates start from the same lastOffset read, so lastIndex ends as (lastOffset +
     * 7) % 128. gx is returned as stored.
     */
    public final BigInteger getGx() {
        int zero = 2 % 2;
        int offset = CurveParams3.lastOffset;
        int next = offset + 105;
        lastIndex = next % 128;
        int parity = next % 2;
        BigInteger gx2 = gx;
        int next2 = offset + 7;
        lastIndex = next2 % 128;
        int parity2 = next2 % 2;
        return gx2;
    }

    /**
     * With lastIndex at its initial 0, next is 107, which is odd, so gy is returned and lastOffset
     * becomes 107.
     */
    public final BigInteger getGy() {
        int zero = 2 % 2;
        int next = lastIndex + 107;
        lastOffset = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return gy;
    }

    /**
     * Both branches read hx, so the value returned does not depend on the counters.
     */
    public final BigInteger getHx() {
        int zero = 2 % 2;
        int next = lastOffset + 27;
        int index = next % 128;
        lastIndex = index;
        BigInteger res;
        if (next % 2 != 0) {
            res = hx;
            int fault = 30 / 0;
        } else {
            res = hx;
        }
        index += 19;
        lastOffset = index % 128;
        int parity = index % 2;
        return res;
    }

    /**
     * Both updates start from the same lastIndex read, so lastOffset ends as (lastIndex + 97) %
     * 128. hy is returned as stored.
     */
    public final BigInteger getHy() {
        int zero = 2 % 2;
        int index = CurveParams3.lastIndex;
        int next = index + 57;
        lastOffset = next % 128;
        int parity = next % 2;
        BigInteger res = hy;
        int next2 = index + 97;
        lastOffset = next2 % 128;
        int parity2 = next2 % 2;
        return res;
    }

    public final BigInteger getCurveA() {
        int zero = 2 % 2;
        int offset = CurveParams3.lastOffset;
        int next = offset + 35;
        lastIndex = next % 128;
        int parity = next % 2;
        BigInteger a = curveA;
        int next2 = offset + 105;
        lastIndex = next2 % 128;
        int parity2 = next2 % 2;
        return a;
    }

    /**
     * Returns the m given to the constructor, unchecked and unchanged.
     */
    public final int getFieldBits() {
        int zero = 2 % 2;
        int next = lastOffset + 15;
        int index = lastIndex = next % 128;
        int parity = next % 2;
        int mf = fieldBits;
        int next2 = index + 43;
        lastOffset = next2 % 128;
        int parity2 = next2 % 2;
        return mf;
    }

    /**
     * Wraps this as the only slot of an Object[]. The int tags and the identity hash play no part
     * in the result.
     */
    public final BigInteger getCurveB() {
        Object[] cryptBundle = new Object[] {
            this
        };
        Object obj = getCurveBOf(cryptBundle, -1584194784, 1584194784, System.identityHashCode(this));
        return (BigInteger) obj;
    }

    /**
     * Throws the throwable unchanged through an unchecked cast. The return type only lets callers
     * write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable flags) throws T {
        throw (T) flags;
    }

}
