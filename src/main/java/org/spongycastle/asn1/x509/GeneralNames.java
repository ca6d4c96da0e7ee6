/*
 * Holds an ordered list of X.509 GeneralName entries and converts it to and from an ASN.1
 * SEQUENCE. The getInstance overloads and fromExtensions all parse through the private sequence
 * constructor, which converts each element with GeneralName.getInstance. toString builds a
 * multi-line listing whose header and per-name prefix are stored as encoded char arrays and
 * decoded at run time. The decoder runs 16 rounds on each pair of chars and calls a round function
 * and a counter-advance method that are looked up by reflection and kept in a shared cache.
 */
package org.spongycastle.asn1.x509;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.util.Strings;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class GeneralNames
    extends ASN1Object
{
    /**
     * These four static chars feed every decode call through the round formulas; changing any of
     * them changes all decoded text.
     */
    private static char firstMask = '\u713b';
    private static char secondMask = '\ub640';
    private static char secondKey = '\uc450';
    private static char firstKey = '\ub532';
    private final GeneralName[] names;

    public static GeneralNames getInstance(

            Object obj)
    {

        // A null argument yields null, an existing GeneralNames is returned unchanged, and
        // anything else is parsed as an ASN1Sequence.
        if (!(obj instanceof GeneralNames)) {
            if (obj != null) {
                return new GeneralNames(ASN1Sequence.getInstance(obj));
            }

            return null;
        }

        return ((GeneralNames)obj);
    }

    public static GeneralNames getInstance(
            ASN1TaggedObject obj,
            boolean explicit)
    {
        // The tagged object is unwrapped to a sequence first, then passed to the Object overload,
        // so a null result there also comes back as null.
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    /**
     * Construct a GeneralNames object containing one GeneralName.
     *
     * @param name the name to be contained.
     */
    public GeneralNames(
        GeneralName name)
    {
        this.names = new GeneralName[]{ name };
    }

    /**
     * Constructor from an array of names.
     *
     * @param names the names to be contained.
     */
    public GeneralNames(
        GeneralName[] names)
    {
        // The caller's array reference is kept without a copy, so later changes to that array show
        // up in this object.
        this.names = names;
    }

    private GeneralNames(
        ASN1Sequence seq)
    {
        // The array is sized from the sequence, so an empty sequence gives zero names.
        this.names = new GeneralName[seq.size()];

        for (int i = 0; i != seq.size(); i++)
        {
            this.names[i] = GeneralName.getInstance(seq.getObjectAt(i));
        }
    }

    public static GeneralNames fromExtensions(Extensions extensions, ASN1ObjectIdentifier extOID)
    {
        return GeneralNames.getInstance(extensions.getExtensionParsedValue(extOID));
    }
    
    public GeneralName[] getNames()
    {
        // A copy is returned so callers cannot change the internal array.
        GeneralName[] tmp = new GeneralName[names.length];

        System.arraycopy(names, 0, tmp, 0, names.length);

        return tmp;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * GeneralNames ::= SEQUENCE SIZE {1..MAX} OF GeneralName
     * </pre>
     */
    public ASN1Primitive toASN1Primitive()
    {
        // Names are encoded in their stored order.
        return new DERSequence(names);
    }

    public String toString()
    {
        final char[] data = {
                '\u0576', '\u8208', '\ub335', '\u0e5b', '\ud446', '\u2c22', '\u5735',
                '\u95da', '\u0d90', '\u693c', '\u1afd', '\u1790', '\u79f0', '\u3dce'
        };

        Object[] header = new Object[1];
        // 14 chars go in and 14 are decoded, but only the first 13 are kept for the header; block
        // decoding reads chars in pairs, so the input length must be even.
        obfuscate(data, 13, header);
        StringBuffer buf = new StringBuffer(((String)header[0]).intern());
        String sep = Strings.lineSeparator();

        for (int i = 0; i != names.length; i++)
        {
            Object[] prefix = new Object[1];
            // The 4-char input decodes to a 4-char prefix written before each name.
            obfuscate(new char[]{ '\u9315', '\u40dd', '\u9315', '\u40dd' }, 4, prefix);
            buf.append(((String)prefix[0]).intern());
            // Each name is appended through its own toString and followed by the platform line
            // separator.
            buf.append(names[i]);
            buf.append(sep);
        }
        return buf.toString();
    }

    /**
     * Decodes the given characters two at a time with 16 rounds each and stores
     * the first {@code length} decoded characters as a String in {@code result[0]}.
     */
    private static void obfuscate(char[] chars, int length, Object[] result)
    {
        try
        {
            Counter counter = new Counter();
            char[] decoded = new char[chars.length];
            counter.index = 0;
            char[] block = new char[2];
            // The loop reads index and index + 1 and stops only once advance moves counter.index
            // to or past the array length.
            while (counter.index < chars.length)
            {
                block[0] = chars[counter.index];
                block[1] = chars[counter.index + 1];
                // sum is an int that drops by 40503 each round, so after 16 rounds it is 58224 -
                // 16 * 40503 = -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    char left = block[0];
                    // block[1] is updated from the current block[0], and block[0] is then updated
                    // from the new block[1]; swapping these two steps changes the output.
                    block[1] = invokeRound(block[1],
                            (left + sum) ^ ((left << 4) + (char)(int)(firstMask ^ 0xccfbcf74fe61b22cL)),
                            left >>> 5, firstKey);
                    char right = block[1];
                    block[0] = invokeRound(block[0],
                            (right + sum) ^ ((right << 4) + (char)(int)(secondMask ^ 0xccfbcf74fe61b22cL)),
                            right >>> 5, secondKey);
                    sum -= 40503;
                }
                decoded[counter.index] = block[0];
                decoded[counter.index + 1] = block[1];
                advance(counter);
            }
            // The decoded array keeps its full length, and only the first length chars become the
            // string.
            result[0] = new String(decoded, 0, length);
        }
        catch (Throwable t)
        {
            // The return value is never used, because sneakyThrow always throws; the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    // Round function, looked up reflectively and cached.
    private static char invokeRound(int value, int mixed, int shifted, int key) throws Throwable
    {
        try
        {
            Object[] args = new Object[]{ value, mixed, shifted, key };
            // The Method is resolved once, stored under a fixed int key, and reused on later
            // calls.
            Object method = ReflectionCache.methods.get(-37219015);
            if (method == null)
            {
                method = ((Class)ReflectionCache.resolveClass(0, (char)54145, 11))
                        .getMethod("h", int.class, int.class, int.class, int.class);
                ReflectionCache.methods.put(-37219015, method);
            }
            return (Character)((Method)method).invoke(null, args);
        }
        catch (Throwable e)
        {
            // Throwing the cause passes on the round function's own exception instead of the
            // reflection wrapper.
            Throwable cause = e.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw e;
        }
    }

    // Moves the counter on to the next block, via a reflectively looked up method.
    private static void advance(Counter counter) throws Throwable
    {
        try
        {
            Object[] args = new Object[]{ counter, counter };
            // This method is cached under its own key, separate from the round function's entry.
            Object method = ReflectionCache.methods.get(1048351959);
            if (method == null)
            {
                method = ((Class)ReflectionCache.resolveClass(0, (char)54145, 11))
                        .getMethod("f", Object.class, Object.class);
                ReflectionCache.methods.put(1048351959, method);
            }
            ((Method)method).invoke(null, args);
        }
        catch (Throwable e)
        {
            // The exception handling matches invokeRound, so the caller sees the invoked method's
            // own exception.
            Throwable cause = e.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
