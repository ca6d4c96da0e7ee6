/*
 * Holds the raw octets of an ASN.1 GeneralString and implements the ASN1Primitive contract for it.
 * It converts to and from Java strings via Strings, computes the DER length, encodes under the
 * GENERAL_STRING tag, and bases hashing and equality on the byte content. getInstance accepts an
 * existing instance, an encoded byte array or a tagged object. It rejects other input with an
 * IllegalArgumentException whose message prefix is produced by decryptString. The stateE/stateB
 * and counterLow/counterHigh fields are static modulo-128 counters shared by all instances and
 * rewritten on each call. In several methods their parity selects a branch before the normal
 * result is reached.
 */
package org.spongycastle.asn1;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.util.Arrays;
import org.spongycastle.util.Strings;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class DERGeneralString
    extends ASN1Primitive
    implements ASN1String
{
    /**
     * Set once by a constructor. The byte[] constructor keeps the caller's array itself, while
     * getOctets hands out Arrays.clone of it.
     */
    private final byte[] string;
    private static int stateE=0;
    /**
     * XORed with a second long constant and then with each decoded value in decryptString. Only
     * the low 16 bits of the result survive the later cast to char.
     */
    private static long key=-1989465966862580088L;
    private static int stateB = 1;

    private static int counterLow = 1;

    private static int counterHigh = 0;
    public static DERGeneralString getInstance(
        Object obj)
    {
        int zero = 2 % 2;
        // A null obj skips every check and falls through to the cast, so getInstance(null) returns
        // null.
        if (obj != null)
        {
            int next = stateE + 23;
            stateB = next % 128;
            int parity = next % 2;
            if (!(obj instanceof DERGeneralString))
            {
                next = stateB + 95;
                stateE = next % 128;
                parity = next % 2;
                if (obj instanceof byte[])
                {
                    try
                    {
                        // A ClassCastException, raised when the bytes decode to some other
                        // primitive, is caught by the same handler as a parse failure.
                        return (DERGeneralString)fromByteArray((byte[])obj);
                    }
                    catch (Exception e)
                    {
                        char[] ch0 = (new char[]{});
                        Object[] oob = new Object[1];
                        decryptString(ch0, Drawable.resolveOpacity(0, 0) + 8287, oob);
                        String str = ((String)oob[0]).intern();
                        // The cause is not chained, so its e.toString() text is appended to keep
                        // its class and message visible.
                        str += e.toString();
                        throw new IllegalArgumentException(str);
                    }
                }

                String str;
                {
                    char[] ch0 = (new char[]{});
                    Object[] oob = new Object[1];
                    decryptString(ch0, 27701 - (android.os.Process.myTid() >> 22), oob);
                    str = ((String)oob[0]).intern();
                }
                // Appending the class name makes the message identify the rejected input type.
                str += obj.getClass().getName();
                next = stateB + 37;
                stateE = next % 128;
                if (next % 2 != 0)
                {
                    Class[] parameterTypes = new Class[1];
                    parameterTypes[1] = String.class;
                }
                throw new IllegalArgumentException(str);
            }
        }
        return (DERGeneralString)obj;
    }

    public static DERGeneralString getInstance(
        ASN1TaggedObject obj,
        boolean explicit)
    {
        int zero = 2 % 2;
        int next = stateE + 43;
        stateB = next % 128;
        if (next % 2 == 0)
        {
            obj.getObject();
            throw null;
        }
        ASN1Primitive o = obj.getObject();
        // An explicit tag, or content that is already a GeneralString, is checked through
        // getInstance(Object). Otherwise the implicitly tagged content must be an ASN1OctetString,
        // and its octets become this string's bytes.
        if (explicit || o instanceof DERGeneralString)
        {
            return getInstance(o);
        }
        DERGeneralString generalString = new DERGeneralString(((ASN1OctetString)o).getOctets());
        next = stateB + 35;
        stateE = next % 128;
        if (next % 2 != 0)
        {
            int failure = 99 / 0;
        }
        return generalString;
    }

    /**
     * basic constructor
     * @param string - byte[] containing the octets.
     */
    DERGeneralString(byte[] string)
    {
        // The reference itself is stored, so later writes to the caller's array show up in this
        // object.
        this.string = string;
    }

    /**
     * Constructor without a tag object.
     *
     * @param string the string value
     */
    public DERGeneralString(
        String  string)
    {
        this.string = Strings.toByteArray(string);
    }

    @Override
    public String getString()
    {
        int zero = 2 % 2;
        int next = stateE + 63;
        stateB = next % 128;
        int parity = next % 2;
        // The String is rebuilt from the stored bytes on every call; nothing is cached.
        String value = Strings.fromByteArray(this.string);
        next = stateE + 99;
        stateB = next % 128;
        parity = next % 2;
        return value;
    }

    @Override
    public String toString()
    {
        int zero = 2 % 2;
        int next = stateB + 111;
        stateE = next % 128;
        if (next % 2 != 0)
        {
            getString();
            ((Object) null).hashCode();
            throw null;
        }
        // toString simply returns the same text as getString.
        String value = getString();
        next = stateE + 121;
        stateB = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return value;
    }

    public byte[]   getOctets()
    {
        int zero = 2 % 2;
        int next = stateB + 89;
        stateE = next % 128;
        byte[] octets;
        if (next % 2 != 0)
        {
            octets = Arrays.clone(string);
            int failure = 87 / 0;
        }
        else
        {
            // The copy stops callers from altering the internal array through the returned value.
            octets = Arrays.clone(string);
        }
        next = stateB + 21;
        stateE = next % 128;
        if (next % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return octets;
    }

    @Override
    boolean isConstructed()
    {
        int zero = 2 % 2;
        int next = stateB + 29;
        stateE = next % 128;
        int parity = next % 2;
        next = stateB + 63;
        stateE = next % 128;
        if (next % 2 != 0)
        {
            int failure = 0 / 0;
        }
        // A GeneralString is encoded in primitive form, so this returns false.
        return false;
    }

    @Override
    int encodedLength()
    {
        int zero = 2 % 2;
        int next = stateB + 93;
        stateE = next % 128;
        int parity = next % 2;
        // Counts one tag byte, the bytes of the length field and the content. For 5 content bytes
        // in DER's one-byte short length form, that is 1 + 1 + 5 = 7.
        int length = 1 + StreamUtil.calculateBodyLength(string.length) + string.length;
        next = stateE + 71;
        stateB = next % 128;
        parity = next % 2;
        return length;
    }

    @Override
    void encode(
        ASN1OutputStream out)
        throws IOException
    {
        int zero = 2 % 2;
        int next = stateE + 81;
        stateB = next % 128;
        if (next % 2 == 0)
        {
            out.writeEncoded(122, string);
        }
        else
        {
            // Written under the GENERAL_STRING tag, which is the single tag byte that
            // encodedLength counts.
            out.writeEncoded(BERTags.GENERAL_STRING, string);
        }
        next = stateE + 55;
        stateB = next % 128;
        int parity = next % 2;
    }

    @Override
    public int hashCode()
    {
        int zero = 2 % 2;
        int next = stateE + 47;
        stateB = next % 128;
        int hashCode;
        if (next % 2 == 0)
        {
            hashCode = Arrays.hashCode(string);
            int failure = 0 / 0;
        }
        else
        {
            // The hash is based on the content, matching asn1Equals, which compares the same
            // arrays.
            hashCode = Arrays.hashCode(string);
        }
        next = stateB + 119;
        stateE = next % 128;
        int parity = next % 2;
        return hashCode;
    }

    @Override
    boolean asn1Equals(
        ASN1Primitive o)
    {
        int zero = 2 % 2;
        // instanceof is false for null, so a null argument also returns false here.
        if (!(o instanceof DERGeneralString))
        {
            int next = stateB + 51;
            stateE = next % 128;
            int parity = next % 2;
            return false;
        }
        DERGeneralString other = (DERGeneralString)o;
        // Two instances are equal when their byte arrays hold the same bytes, whichever
        // constructor built them.
        boolean areEqual = Arrays.areEqual(string, other.string);
        int next = stateB + 63;
        stateE = next % 128;
        int parity = next % 2;
        return areEqual;
    }

    // Decodes an encoded string literal and stores the result in outzz[0].
    private static void decryptString(final char[] in, final int kSeed, final Object[] outzz) {
        try {
            int zero = 2 % 2;
            // SizePair carries the seed and the current index. It is passed as both arguments to
            // the reflective helpers, which read and move it.
            final SizePair state = new SizePair();
            state.seed = kSeed;
            int length = in.length;
            long[] values = new long[length];
            state.index = 0;
            // First pass: each encoded char, together with the current state, is mapped to a long
            // by the cached method, then masked with key XOR a constant.
            while (state.index < in.length) {
                int next = counterLow + 43;
                counterHigh = next % 128;
                int parity = next % 2;
                int index = state.index;
                char encoded = in[state.index];
                long value;
                try {
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (54145 - (android.os.Process.myPid() >> 22)), 11 - View.getDefaultSize(0, 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    // The boxed Long from invoke is unboxed here, and any exception thrown inside
                    // the target surfaces through the catch below.
                    value = (Long) ((Method) method).invoke(null, (int) encoded, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = value ^ (key ^ 0x827af114ba35298fL);
                // advances the state to the next character
                try {
                    // The loop condition reads state.index, so termination depends on this call
                    // advancing it.
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0), (char) (View.MeasureSpec.getSize(0) + 54145),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                next = counterHigh + 75;
                counterLow = next % 128;
                parity = next % 2;
            }
            // Second pass: each long is narrowed to a char, keeping only its low 16 bits.
            final char[] chars = new char[length];
            // The index is reset so the same advance helper can walk the values from the start
            // again.
            state.index = 0;
            while (state.index < in.length) {
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0), (char) (Color.green(0) + 54145),
                                11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String decoded = new String(chars);
            int next = counterHigh + 63;
            counterLow = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            outzz[0] = decoded;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The generic cast is erased, so the caught throwable propagates unchanged even when it is a
     * checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
