/*
 * Models RSA-KEM parameters as a DER SEQUENCE of a key derivation AlgorithmIdentifier followed by
 * an INTEGER key length. Values come from the public constructor taking an int, or from
 * getInstance, which reuses an existing instance and otherwise parses its argument as an
 * ASN1Sequence through the private constructor. toASN1Primitive writes the two fields back in the
 * same order, so parsing and encoding round-trip. getInstance, both getters, the private
 * constructor and toASN1Primitive update the static counters phaseA and phaseB shared across
 * instances, and the error text for a malformed sequence comes from decodeString, which pushes
 * characters through two reflectively loaded, cached helper methods.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

import util.codec.SizePair;
import util.codec.ReflectionCache;

public class RsaKemParameters
    extends ASN1Object
{
    /**
     * First sequence element, identifying the key derivation function; set once by either
     * constructor.
     */
    private final AlgorithmIdentifier keyDerivationFunction;

    /**
     * Static counters shared by all instances and calls, each update reduced modulo 128 into
     * 0..127.
     */
    private static int guardIndex = 0;
    private static int guardSeed = 1;
    private static int phaseB = 0;
    private static int phaseA = 1;
    /**
     * XOR-combined with a fixed literal in decodeString to mask each helper result.
     */
    private static long decodeKey = 3562933703946855020L;
    /**
     * Second sequence element kept as BigInteger, so a parsed INTEGER of any size fits, while the
     * public constructor only supplies int-sized values.
     */
    private final BigInteger keyLength;

    // Decodes the given characters through reflectively loaded helpers and stores the result in output[0].
    private static void decodeString(final char[] chars, int offset, Object[] output)
    {
        try
        {
            int zero = 2 % 2;
            // pair holds the loop position in first and the offset in second, and is passed twice
            // to each helper call, which may update it.
            SizePair pair = new SizePair();
            pair.second = offset;
            int length = chars.length;
            long[] temp = new long[length];
            pair.first = 0;
            // This loop never increments pair.first itself; it terminates only because the second
            // helper call changes that field.
            while (pair.first < chars.length)
            {
                int counter = guardSeed + 79;
                guardIndex = counter % 128;
                int parity = counter % 2;
                int index = pair.first;
                char current = chars[pair.first];
                long value;
                try
                {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) current;
                    // The Method is fetched through ReflectionCache and a getMethod lookup on the
                    // first miss, then stored under the fixed key for later calls.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null)
                    {
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.fetch(keyCodeFromString,
                                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                KeyEvent.keyCodeFromString("") + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    // Static invocation with the character code and pair; the Long result is
                    // unboxed, so a null return would throw.
                    value = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    // Unwraps the exception Method.invoke wraps around the helper's own, so the
                    // helper's exception propagates directly.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // Masks the helper result with decodeKey XOR the literal and stores it at the
                // index captured before the call.
                temp[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                try
                {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.fetch(ViewConfiguration.getTapTimeout() >> 16,
                                (char) (54145 - Color.alpha(0)),
                                10 - TextUtils.lastIndexOf("", '0'))).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            // The second pass turns each stored long into a char by keeping its low 16 bits,
            // advancing through the helper call as before.
            char[] c = new char[length];
            pair.first = 0;
            while (pair.first < chars.length)
            {
                int counter = guardSeed + 99;
                guardIndex = counter % 128;
                if (counter % 2 != 0)
                {
                    c[pair.first] = (char) (int) temp[pair.first];
                    try
                    {
                        Object[] args = {pair, pair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null)
                        {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.fetch(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                c[pair.first] = (char) (int) temp[pair.first];
                try
                {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.fetch(Color.alpha(0),
                                (char) (54144 - MotionEvent.axisFromString("")),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
            }

            String text = new String(c);
            int counter = guardIndex + 5;
            guardSeed = counter % 128;
            if (counter % 2 == 0)
            {
                int trap = 74 / 0;
                output[0] = text;
                return;
            }
            // The decoded text is passed back in output[0], which the caller reads and casts to
            // String.
            output[0] = text;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }


    public static RsaKemParameters getInstance(Object o)
    {
        int zero = 2 % 2;
        int counter = phaseB + 5;
        int current = counter % 128;
        phaseA = current;
        int parity = counter % 2;
        // An existing RsaKemParameters is returned as it is, not copied.
        if (o instanceof RsaKemParameters)
        {
            current += 9;
            phaseB = current % 128;
            int nextParity = current % 2;
            return (RsaKemParameters) (o);
        }

        // Any other non-null value is handed to ASN1Sequence.getInstance, which raises its own
        // exception when the value cannot be read as a sequence.
        if (o != null)
        {
            RsaKemParameters parameters = new RsaKemParameters(ASN1Sequence.getInstance(o));
            int next = phaseA + 57;
            phaseB = next % 128;
            int nextParity = next % 2;
            return parameters;
        }

        // Null input yields null rather than an exception.
        return null;
    }

    private RsaKemParameters(ASN1Sequence seq)
    {
        try
        {
            // Exactly two elements are required; both final fields are assigned only on this path,
            // which compiles because every other path ends in a throw.
            if (seq.size() == 2)
            {
                // Element order is fixed: AlgorithmIdentifier first, INTEGER second; each
                // getInstance call rejects an element of the wrong type.
                keyDerivationFunction = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
                keyLength = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
                int counter = phaseB + 75;
                phaseA = counter % 128;
                if (counter % 2 == 0)
                {
                    throw null;
                }
                return;
            }

            // Wrong element counts, such as one or three, end here with an
            // IllegalArgumentException whose message decodeString produces.
            char[] chars = new char[]{};
            int offset = View.resolveSizeAndState(0, 0, 0) + 56299;
            Object[] result = new Object[1];
            decodeString(chars, offset, result);

            String decoded = (String) (result[0]);
            String message = decoded.intern();
            int zero = 2 % 2;
            int counter = phaseB + 111;
            phaseA = counter % 128;
            int parity = counter % 2;
            try {
                Object [] args = {message};
                // Built reflectively and thrown at once; the catch rethrows it, or the cause of a
                // failed construction, and the outer catch passes it through sneakyThrow.
                throw (Throwable) (IllegalArgumentException.class).getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable w) {
                throw (w.getCause() == null? w : w.getCause());
            }
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds parameters directly; keyLen is widened with BigInteger.valueOf and no range check is
     * made, so zero or negative lengths are accepted.
     */
    public RsaKemParameters(
        AlgorithmIdentifier keyDerivationFunction,
        int keyLen)
    {
        this.keyDerivationFunction = keyDerivationFunction;
        this.keyLength = BigInteger.valueOf(keyLen);
    }

    public AlgorithmIdentifier getKeyDerivationFunction()
    {
        int zero = 2 % 2;
        int counter = phaseB + 1;
        phaseA = counter % 128;
        int parity = counter % 2;
        AlgorithmIdentifier keyDerivationFunction = this.keyDerivationFunction;
        if (parity == 0)
        {
            int trap = 42 / 0;
        }
        return keyDerivationFunction;
	}

    public BigInteger getKeyLength()
    {
        int zero = 2 % 2;
        int current = phaseA;
        int counter = current + 15;
        phaseB = counter % 128;
        int parity = counter % 2;
        // Returns the stored BigInteger itself; BigInteger is immutable, so callers cannot change
        // the field through it.
        BigInteger keyLength = this.keyLength;
        int next = current + 73;
        phaseB = next % 128;
        int nextParity = next % 2;
        return keyLength;
    }

    /**
     * <pre>
     * RsaKemParameters ::= SEQUENCE {
     *     keyDerivationFunction   KeyDerivationFunction,
     *     keyLength               KeyLength }
     *
     * KeyLength ::= INTEGER
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Elements are added in the order the private constructor reads them, so the encoded
        // SEQUENCE parses back into equal fields.
        v.add(keyDerivationFunction);
        // The key length is re-wrapped as an ASN1Integer each time, giving the INTEGER element of
        // the SEQUENCE.
        v.add(new ASN1Integer(keyLength));

        DERSequence sequence = new DERSequence(v);
        int counter = phaseA + 81;
        phaseB = counter % 128;
        if (counter % 2 != 0)
        {
            int trap = 12 / 0;
        }
        return sequence;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
