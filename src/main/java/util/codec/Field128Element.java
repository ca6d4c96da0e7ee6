/*
 * Implements an element of the prime field behind the SecP128R1 curve as four 32-bit limbs in an
 * int array, with limb 0 the least significant word. Arithmetic is handed to SecP128R1Field and
 * Mod, each operation writing into a freshly allocated four-int array that is wrapped in a new
 * element, so the operands' limbs are left as they were. testBitZero, hashCode and divide do not
 * compute directly; they pass fixed key pairs to dispatch, which turns the keys into a case number
 * and runs the odd test, the division or the hash. Shared static state is set once by the static
 * initializer: initStatics fills the decoding table and flags read by decodeString, and modulus
 * then holds the field prime used for range checks, inversion, field size and hashing. The
 * BigInteger constructor accepts only values in [0, modulus) and otherwise throws an
 * IllegalArgumentException whose message comes from decodeString.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.math.ec.custom.sec.SecP128R1Curve;
import org.spongycastle.math.ec.custom.sec.SecP128R1Field;
import org.spongycastle.math.raw.Mod;
import org.spongycastle.math.raw.Nat;
import org.spongycastle.util.Arrays;
import org.spongycastle.util.Pack;

public final class Field128Element extends FieldElement
{
    /**
     * Only read and written inside decodeString.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Character table indexed by decodeString; filled by initStatics and never modified
     * afterwards, because decodeString translates into a local copy.
     */
    private static char[] table;
    /**
     * Raw key for decodeString; it is passed through the reflected "s" method before being
     * subtracted from each table character.
     */
    private static int keyMix;
    private static boolean forward;
    private static int opCounter;
    /**
     * Set to true by initStatics and assigned nowhere else in this class, so decodeString takes
     * its branch that reads the encoded byte array.
     */
    private static boolean simpleMode;
    /**
     * The field prime, copied from SecP128R1Curve.q during static initialization; the BigInteger
     * constructor, getFieldSize, invert, divideImpl and hashOf all read it.
     */
    private static BigInteger modulus;
    private static int opCounterAlt;

    /**
     * Four words, least significant first: toBigInteger writes limb i at byte offset (3 - i) * 4
     * of a big-endian buffer, so limb 3 holds the top 32 bits.
     */
    protected int[] limbs;

    static
    {
        opCounterAlt = 1;
        // Must run before modulus is set and before any decodeString call, because decodeString
        // reads table, keyMix, forward and simpleMode.
        initStatics();
        modulus = SecP128R1Curve.q;
        int __before = opCounter + 9;
        opCounterAlt = __before % 128;
        if (__before % 2 == 0)
        {
            int __after = 87 / 0;
        }
    }

    public Field128Element(BigInteger x)
    {
        try
        {
            // Accepts only 0 <= x < modulus, so null, negative values and values at or above the
            // prime all fall through to the exception path below.
            if (x != null && x.signum() >= 0 && x.compareTo(modulus) < 0)
            {
                int __before = opCounter + 91;
                opCounterAlt = __before % 128;
                __before %= 2;
                // Converts the already-range-checked value into four limbs.
                this.limbs = SecP128R1Field.fromBigInteger(x);
                __before = opCounterAlt + 39;
                opCounter = __before % 128;
                if (__before % 2 != 0)
                {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            // Encoded form of the exception message; decodeString turns it into text using the
            // offset computed below.
            byte[] encoded = {-104, -119, -121, -105, -121, -123, -106, -118, -123, -121, -120, -107, -111, -108, -109,
                    -110, -111, -112, -113, -121, -114, -126, -115, -116, -117, -126, -118, -120, -123, -124, -125,
                    -119, -120, -126, -121, -122, -123, -124, -125, -126, -127};
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0F, so the sign ternary yields 0 and offset is
            // 127.
            int offset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decodeString(encoded, null, null, offset, out);
            // Interned so repeated failures share one String instance for the message.
            String message = ((String) out[0]).intern();
            int counter = opCounter;
            int __before = counter + 121;
            opCounterAlt = __before % 128;
            __before %= 2;
            __before = counter + 13;
            opCounterAlt = __before % 128;
            try
            {
                if (__before % 2 != 0)
                {
                    Object[] args = {message};
                    // The exception is created reflectively through its String constructor and
                    // then thrown; newInstance itself returns it rather than throwing it.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = new Object[0];
                args[1] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
            }
            catch (Throwable throwable)
            {
                // An IllegalArgumentException built with only a message has no cause, so the
                // exception itself is rethrown; the unwrapping matters only when reflection wraps
                // a failure in InvocationTargetException.
                Throwable cause = throwable.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw throwable;
            }
        }
        catch (Throwable throwable)
        {
            // rethrow lets any Throwable leave the constructor without a throws clause, keeping
            // the original exception type.
            throw rethrow(throwable);
        }
    }

    public Field128Element()
    {
        // All limbs zero, so this constructs the field's zero element.
        this.limbs = new int[4];
    }

    protected Field128Element(int[] x)
    {
        // Adopts the caller's array as the limbs without copying, so the caller must not change it
        // afterwards; every method in this class that uses this constructor passes a freshly
        // allocated array.
        this.limbs = x;
    }

    @Override
    public final boolean isZero()
    {
        int __before = 2 % 2;
        __before = opCounterAlt + 81;
        opCounter = __before % 128;
        __before %= 2;
        // Zero means all four limbs are zero; the loop returns early on the first nonzero limb.
        int[] x = this.limbs;
        for (int i = 0; i < 4; ++i)
        {
            if (x[i] != 0)
            {
                __before = opCounter + 117;
                opCounterAlt = __before % 128;
                return __before % 2 == 0;
            }
            __before = opCounter + 1;
            opCounterAlt = __before % 128;
            if (__before % 2 == 0)
            {
                int __after = 4 / 4;
            }
        }
        return true;
    }

    @Override
    public final boolean isOne()
    {
        int __before = 2 % 2;
        __before = opCounter + 57;
        int counter = __before % 128;
        opCounterAlt = counter;
        __before %= 2;
        int[] x = this.limbs;
        // One means limb 0 equals 1 and limbs 1 through 3 are zero; a wrong low limb is rejected
        // before the loop runs.
        if (x[0] != 1)
        {
            counter += 113;
            opCounter = counter % 128;
            return false;
        }
        for (int i = 1; i < 4; ++i)
        {
            __before = opCounterAlt + 97;
            counter = __before % 128;
            opCounter = counter;
            __before %= 2;
            if (x[i] != 0)
            {
                counter += 21;
                opCounterAlt = counter % 128;
                return false;
            }
        }
        return true;
    }

    @Override
    public final BigInteger toBigInteger()
    {
        int __before = 2 % 2;
        int[] x = this.limbs;
        // Sixteen bytes hold all four limbs; zero limbs are skipped because the new array already
        // holds zeros.
        byte[] arr = new byte[16];
        __before = opCounter + 125;
        opCounterAlt = __before % 128;
        __before %= 2;
        for (int i = 0; i < 4; ++i)
        {
            __before = opCounterAlt + 53;
            opCounter = __before % 128;
            __before %= 2;
            int x_i = x[i];
            if (x_i != 0)
            {
                // Big-endian placement at (3 - i) << 2 puts limb 0 in bytes 12..15 and limb 3 in
                // bytes 0..3. Example: limbs {5, 0, 0, 0} give bytes ending 0, 0, 0, 5 and the
                // value 5.
                Pack.intToBigEndian(x_i, arr, (3 - i) << 2);
            }
        }
        // Signum 1 reads the bytes as unsigned, so a top limb with its high bit set still gives a
        // positive value.
        BigInteger result = new BigInteger(1, arr);
        __before = opCounter + 83;
        opCounterAlt = __before % 128;
        if (__before % 2 == 0)
        {
            int __after = 1 / 0;
        }
        return result;
    }

    /**
     * Sets the static inputs of decodeString; the static initializer calls it before assigning
     * modulus.
     */
    static void initStatics()
    {
        table = new char[] {
            '\uac36', '\uac8e', '\uac34', '\uac49', '\uac42', '\uac35', '\uac45', '\uac41', '\uac3c',
            '\uac4a', '\uac44', '\uac3f', '\uac38', '\uac5b', '\uac4b', '\uac5e', '\uac79', '\uac78',
            '\uac76', '\uac58', '\uac64', '\uac65', '\uac3d', '\uac3a',
        };
        keyMix = -1232098130;
        forward = true;
        simpleMode = true;
    }

    // Decodes one of the encoded inputs into out[0], resolving helper methods through the reflection cache.
    private static void decodeString(byte[] encoded, int[] carr, char[] carr2, int v, Object[] out) {
        try {
            int __before = 2 % 2;
            Cursor2 cr = new Cursor2();
            // Works on a copy: each entry is passed through the reflected "r" method and the
            // translated characters replace the local reference only, leaving the static table
            // unchanged.
            char[] table0 = table;
            if (table0 != null) {
                __before = counterB + 71;
                counterA = __before % 128;
                __before %= 2;
                int stLength = table0.length;
                char[] stTranslated = new char[stLength];
                int i = 0;
                while (i < stLength) {
                    char translated;
                    try {
                        Object[] args = {(int) table0[i]};
                        // The reflected method is looked up once and stored in
                        // ReflectionCache.cache under a fixed key, so later calls skip class
                        // loading and getMethod.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(trimmedLength,
                                    (char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    View.MeasureSpec.getSize(0) + 11)).getMethod("r", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        translated = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException; unwrapping the cause lets the target's own
                        // exception propagate, and anything else is rethrown as is.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    stTranslated[i] = translated;
                    i += 1;
                }
                table0 = stTranslated;
            }
            int _KEY_MIX_;
            try {
                // The effective key is the result of the reflected "s" method applied to keyMix,
                // not keyMix itself.
                Object[] args = {keyMix};
                Object method = ReflectionCache.cache.get(-61610591);
                if (method == null) {
                    int axis = MotionEvent.axisFromString("") + 1;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(axis,
                            (char) (54145 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            Color.argb(0, 0, 0, 0) + 11)).getMethod("s", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }
                // The unboxed result is the value subtracted from every table character below.
                _KEY_MIX_ = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            // With simpleMode true from initStatics, the encoded-byte branch at the end is the one
            // that runs; the carr and carr2 branches depend on forward and use those arrays
            // instead.
            if (!simpleMode) {
                if (forward) {
                    cr.length = carr2.length;
                    char[] buffer = new char[cr.length];
                    cr.index = 0;
                    __before = counterA + 117;
                    counterB = __before % 128;
                    __before %= 2;
                    while (true) {
                        if (cr.index >= cr.length) break;
                        // Output position i reads the input from its end, so the decoded text
                        // comes out in reverse input order.
                        buffer[cr.index] = ((char)(table0[carr2[cr.length-1-cr.index]-v]-_KEY_MIX_));
                        try {
                            Object[] args = {cr, cr};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                char c = (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(keyCodeFromString, c,
                                        12 - (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                    out[0] = new String(buffer);
                } else {
                    cr.length = carr.length;
                    char[] buffer = new char[cr.length];
                    cr.index = 0;
                    while (true) {
                        if (cr.index >= cr.length) break;
                        // Same reversed read as the forward branch, but this loop advances the
                        // cursor itself.
                        buffer[cr.index] = (char) (table0[carr[cr.length-1-cr.index]-v]-_KEY_MIX_);
                        cr.index++;
                    }
                    out[0] = new String(buffer);
                }
            } else {
                // The output length equals the number of encoded bytes, one character per byte.
                cr.length = encoded.length;
                char[] buffer = new char[cr.length];
                cr.index = 0;
                while (true) {
                    if (cr.index >= cr.length) break;
                    __before = counterB + 5;
                    counterA = __before % 128;
                    if (__before % 2 != 0) {
                        buffer[cr.index] = (char)(table0[(encoded[(cr.length%1) >> cr.index])*v]%_KEY_MIX_);
                        try {
                            Object[] args = {cr, cr};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        TextUtils.lastIndexOf("", '0', 0) + 12))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } else {
                        // Each character is the table entry at (byte at mirrored position + v)
                        // minus the effective key; with v = 127 from the constructor, the byte
                        // values in its array, from -127 to -104, map to indices 0 through 23 of
                        // the 24-entry table.
                        buffer[cr.index] = (char)(table0[encoded[cr.length-1-cr.index]+v]-_KEY_MIX_);
                        try {
                            Object[] args = {cr, cr};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(
                                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                        11 - View.resolveSize(0, 0))).getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                    __before = counterB + 49;
                    counterA = __before % 128;
                    __before %= 2;
                }
                // The result is returned through out[0] because the method itself returns nothing.
                out[0] = new String(buffer);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Used by hashCode through dispatch's default case; arr[0] is the element being hashed.
     */
    private static Object hashOf(Object[] arr) {
        Field128Element ex0 = (Field128Element)arr[0];
        int __before = 2 % 2;
        __before = opCounterAlt + 29;
        opCounter = __before % 128;
        int modulusHash;
        int limbsHash;
        if (__before % 2 != 0) {
            modulusHash = modulus.hashCode();
            limbsHash = Arrays.hashCode(ex0.limbs, 0, 5);
        } else {
            modulusHash = modulus.hashCode();
            // Hashes exactly the four limbs, so two elements that equals compares as equal also
            // give the same limb hash.
            limbsHash = Arrays.hashCode(ex0.limbs, 0, 4);
        }
        // XOR with the modulus hash changes every element's hash by the same amount, so elements
        // still hash apart whenever their limb hashes differ.
        int result = limbsHash ^ modulusHash;
        __before = opCounter + 57;
        opCounterAlt = __before % 128;
        if (__before % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    // Selects the odd test (1), division (2) or the hash (otherwise) from the three keys.
    public static Object dispatch(Object[] arr, int selector, int mask, int seed) {
        int notSelector = ~selector;
        int notMask = ~mask;
        // This mixed bitwise and arithmetic sum always equals selector + mask in int arithmetic,
        // whatever seed is; checking all eight bit combinations of selector, mask and seed gives
        // the same per-bit result. testBitZero passes 274897138 and -274897137 (sum 1), hashCode
        // -1383015315 and 1383015315 (sum 0), divide 1631480859 and -1631480857 (sum 2).
        int branch = selector * -947 + mask * 949 + (~(notMask | seed) | notSelector) * -948
                + ~(~seed | (notSelector | notMask)) * -948 + (selector | notMask) * 948;
        switch (branch) {
            case 1:
                {
                    Field128Element v0 = (Field128Element)arr[0];
                    int __before1 = 2 % 2;
                    int counter = opCounterAlt;
                    __before1 = counter + 47;
                    opCounter = __before1 % 128;
                    __before1 %= 2;
                    // The element is odd exactly when bit 0 of the least significant limb is set.
                    int lowBit = v0.limbs[0] & 1;
                    __before1 = counter + 33;
                    opCounter = __before1 % 128;
                    __before1 %= 2;
                    __before1 = counter + 15;
                    opCounter = __before1 % 128;
                    // Both arms of the ternary test lowBit != 1, so the boxed result is true
                    // exactly when lowBit is 1.
                    return (__before1 % 2 != 0 ? lowBit != 1 : lowBit != 1) ? false : true;
                }

            case 2:
                {
                    return divideImpl(arr);
                }

            default:
                // Any case number other than 1 or 2 reaches the hash, including 0 from hashCode.
                return hashOf(arr);
        }

    }

    @Override
    public final boolean testBitZero()
    {
        // Keys sum to 1, selecting the low-bit test; the boxed Boolean is unboxed by the cast.
        return (boolean) dispatch(new Object[] { this }, 274897138, -274897137, System.identityHashCode(this));
    }

    @Override
    public final int hashCode()
    {
        // Keys sum to 0, so dispatch falls to hashOf and the boxed Integer is unboxed here.
        return (int) dispatch(new Object[] { this }, -1383015315, 1383015315, System.identityHashCode(this));
    }

    @Override
    public final int getFieldSize()
    {

        int __before = 2 % 2;
        __before = opCounter + 17;
        opCounterAlt = __before % 128;
        if (__before % 2 == 0) {
            modulus.bitLength();
            throw null;
        }
        // The bit length of the prime, matching the 128-bit width passed to Nat.fromBigInteger in
        // invert and divideImpl.
        int bitLength = modulus.bitLength();
        __before = opCounterAlt + 5;
        opCounter = __before % 128;
        return bitLength;

    }

    @Override
    public final FieldElement add(FieldElement b)
    {
        int __before = 2 % 2;
        int[] z = new int[4];
        // b must be a Field128Element or the cast throws ClassCastException; the sum goes into the
        // new array z.
        SecP128R1Field.add(this.limbs, ((Field128Element)b).limbs, z);
        Field128Element v2 = new Field128Element(z);
        opCounter = (__before = opCounterAlt + 13) % 128;
        __before = __before % 2;
        return v2;
    }

    @Override
    public final FieldElement multiply(FieldElement b)
    {
        int opCounter0 = 2 % 2;
        int[] z = new int[4];
        // The product is written into its own array, so neither operand's limbs change.
        SecP128R1Field.multiply(this.limbs, ((Field128Element)b).limbs, z);
        Field128Element v3 = new Field128Element(z);
        opCounter = (opCounter0 = opCounterAlt + 25) % 128;
        opCounter0 = opCounter0 % 2;
        return v3;
    }

    @Override
    public final FieldElement subtract(FieldElement b)
    {
        int __before = 2 % 2;
        int[] v0 = new int[4];
        // Subtraction happens in the field, so a result that would be negative wraps around modulo
        // the prime.
        SecP128R1Field.subtract(this.limbs, ((Field128Element)b).limbs, v0);
        Field128Element v3 = new Field128Element(v0);
        opCounterAlt = (__before = opCounter + 79) % 128;
        __before = __before % 2;
        return v3;
    }

    @Override
    public final FieldElement divide(FieldElement fieldElement)
    {
        // Keys sum to 2, selecting divideImpl with this element as dividend and the argument as
        // divisor.
        return (FieldElement) dispatch(new Object[] { this, fieldElement }, 1631480859, -1631480857, System.identityHashCode(this));
    }

    /**
     * Computes arr[0] / arr[1] as arr[0] times the inverse of arr[1] modulo the field prime.
     */
    private static Object divideImpl(Object[] arr)
    {
        Field128Element me = (Field128Element)arr[0];
        Field128Element v0 = (Field128Element)arr[1];
        int __before = 2 % 2;
        int[] v2 = new int[4];
        // The prime is converted to a 128-bit limb array on every call, then the divisor's inverse
        // modulo that prime goes into v2.
        Mod.invert(Nat.fromBigInteger(128, modulus), v0.limbs, v2);
        // v2 serves as both input and output, so after this call it holds dividend times inverse
        // and the separate inverse is gone.
        SecP128R1Field.multiply(v2, me.limbs, v2);
        Field128Element result = new Field128Element(v2);
        opCounterAlt = (__before = opCounter + 29) % 128;
        __before = __before % 2;
        return result;
    }

    @Override
    public final FieldElement negate()
    {
        int __before = 2 % 2;
        int[] z = new int[4];
        // Result is the additive inverse, so this plus the result is zero in the field.
        SecP128R1Field.negate(this.limbs, z);
        Field128Element v2 = new Field128Element(z);
        opCounter = (__before = opCounterAlt + 97) % 128;
        __before = __before % 2;
        return v2;
    }

    @Override
    public final FieldElement addOne() {

        int __before = 2 % 2;
        int[] v0 = new int[4];
        // Adds one in the field, writing the result into the new array v0.
        SecP128R1Field.addOne(this.limbs, v0);
        Field128Element v3 = new Field128Element(v0);
        __before = opCounterAlt + 105;
        opCounter = __before % 128;
        if (__before % 2 != 0) {
            throw null;
        }
        return v3;

    }

    @Override
    public final FieldElement square() {

        int opCounter0 = 2 % 2;
        int[] z = new int[4];
        // Squares into z; the receiver's limbs are left unchanged.
        SecP128R1Field.square(limbs, z);
        Field128Element v2 = new Field128Element(z);
        opCounterAlt = (opCounter0 = opCounter + 53) % 128;
        opCounter0 = opCounter0 % 2;
        return v2;

    }

    @Override
    public final FieldElement invert()
    {
        int __before = 2 % 2;
        int[] v0 = new int[4];
        // Computes the multiplicative inverse modulo the prime into a fresh array, leaving the
        // receiver unchanged.
        Mod.invert(Nat.fromBigInteger(128, modulus), this.limbs, v0);
        Field128Element v3 = new Field128Element(v0);
        __before = opCounterAlt + 67;
        opCounter = __before % 128;
        if (__before % 2 != 0) {
            throw null;
        }
        return v3;

    }

    // Square root by a fixed chain of squarings and multiplications; null when the result does not square back.
    @Override
    public final FieldElement sqrt() {
        Field128Element field128Element;
        int __before = 2 % 2;
        __before = opCounter + 61;
        opCounterAlt = __before % 128;
        int j = 1;
        int[] array2;
        int i;
        if (__before % 2 == 0) {
            array2 = this.limbs;
            i = 1;
        } else {
            array2 = this.limbs;
            i = 0;
        }
        // If every limb is zero the loop ends without entering the body and the element itself is
        // returned, since zero is its own root.
        for (; i < 4; ++i) {
            if (array2[i] != 0) {
                __before = opCounterAlt + 109;
                int counter = __before % 128;
                opCounter = counter;
                // Limb 0 equal to 1 with all higher limbs zero means the element is one, which is
                // returned as its own root; any nonzero higher limb breaks out to the general
                // computation.
                if (array2[0] == 1) {
                    while (true) {
                        if (j >= 4) {
                            return this;
                        }
                        int current = opCounter;
                        __before = current + 55;
                        counter = __before % 128;
                        opCounterAlt = counter;
                        if (array2[j] != 0) {
                            current += 21;
                            opCounterAlt = current % 128;
                            break;
                        }
                        j++;
                        counter += 27;
                        opCounter = counter % 128;
                    }
                } else {
                    counter += 125;
                    opCounterAlt = counter % 128;
                }
                // The chain builds x^3, x^15, x^255, x^1023, x^(2^20-1), x^(2^30-1), then
                // x^(2^31-1), and 95 squarings give x^(2^126-2^95), which is x^((q+1)/4) for q =
                // 2^128 - 2^97 - 1; because q mod 4 is 3, this power is a square root whenever one
                // exists.
                final int[] z = new int[4];
                SecP128R1Field.square(array2, z);
                SecP128R1Field.multiply(z, array2, z);
                final int[] array3 = new int[4];
                SecP128R1Field.squareN(z, 2, array3);
                SecP128R1Field.multiply(array3, z, array3);
                final int[] array4 = new int[4];
                SecP128R1Field.squareN(array3, 4, array4);
                SecP128R1Field.multiply(array4, array3, array4);
                SecP128R1Field.squareN(array4, 2, array3);
                SecP128R1Field.multiply(array3, z, array3);
                SecP128R1Field.squareN(array3, 10, z);
                SecP128R1Field.multiply(z, array3, z);
                SecP128R1Field.squareN(z, 10, array4);
                SecP128R1Field.multiply(array4, array3, array4);
                SecP128R1Field.square(array4, array3);
                SecP128R1Field.multiply(array3, array2, array3);
                SecP128R1Field.squareN(array3, 95, array3);
                // Squares the candidate root so it can be compared with the input.
                SecP128R1Field.square(array3, array4);
                for (int n = 3; n >= 0; --n) {
                    __before = opCounter + 91;
                    opCounterAlt = __before % 128;
                    __before = __before % 2;
                    // Any limb where the candidate's square differs from the input means the input
                    // has no square root, reported as null.
                    if (array2[n] != array4[n]) {
                        field128Element = null;
                        return field128Element;
                    }
                }
                // Wraps the verified candidate array3 as the new root element.
                field128Element = new Field128Element(array3);
                return field128Element;
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object that) {
        int __before = 2 % 2;
        // The same instance short-circuits before any limb comparison.
        if (that == this) {
            return true;
        }
        // Elements of other FieldElement classes are never equal to this one, even when they
        // represent the same number.
        if (!(that instanceof Field128Element)) {
            opCounter = (__before = opCounterAlt + 53) % 128;
            __before = __before % 2;
            return false;
        }
        Field128Element other = (Field128Element) that;
        int[] lx = this.limbs;
        int[] ly = other.limbs;
        for (int i = 3; i >= 0; --i)
        {
            opCounter = (__before = opCounterAlt + 103) % 128;
            if (__before % 2 != 0)
            {
                int left = lx[i];
                int right = ly[i];
                ((Object) null).hashCode();
                throw null;
            }
            // Compares the four limbs from most to least significant and stops at the first
            // difference, so equality is equality of the stored limb arrays.
            if (lx[i] != ly[i])
            {
                return false;
            }
        }
        return true;
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call sites, lets a checked
     * Throwable escape without being declared; the RuntimeException return type lets callers write
     * throw rethrow(t) so the compiler treats the call as ending the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
