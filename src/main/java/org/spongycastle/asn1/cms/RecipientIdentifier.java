/*
 * Holds the CMS recipient identifier choice: either an IssuerAndSerialNumber stored as is, or an
 * octet string kept under an implicit [0] tag. getInstance picks the stored form from the runtime
 * type of its argument. getId reverses the wrapping by unwrapping a tagged value as an octet
 * string and reading anything else as IssuerAndSerialNumber, and toASN1Primitive emits whatever is
 * stored. getInstance, isTagged, getId and toASN1Primitive each update the static counters phaseA
 * and phaseB, which all instances share, and the error text for unsupported input is produced by
 * decodeString through two reflectively loaded, cached helper methods.
 */
package org.spongycastle.asn1.cms;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.SizePair;
import util.codec.ReflectionCache;

public class RecipientIdentifier extends ASN1Object implements ASN1Choice
{
    /**
     * The one stored alternative: an IssuerAndSerialNumber, a DERTaggedObject [0] wrapping an
     * octet string, or any primitive handed to the ASN1Primitive constructor.
     */
    private ASN1Encodable id;

    /**
     * Static counters shared by every instance and call; each update reduces them modulo 128, so
     * they stay in 0..127.
     */
    private static int guardIndex = 0;
    private static int guardSeed = 1;
    private static int phaseB = 0;
    private static int phaseA = 1;
	
	/**
	 * Combined by XOR with a fixed literal in decodeString to form the mask applied to every
	 * helper result.
	 */
	private static long decodeKey = 4018336826405419519L;

    public RecipientIdentifier(
        IssuerAndSerialNumber id)
    {
        this.id = id;
    }

    public RecipientIdentifier(
        ASN1OctetString id)
    {
        // Implicit tagging (false) with tag number 0 replaces the octet string's own tag, which is
        // why getId unwraps with the same implicit flag.
        this.id = new DERTaggedObject(false, 0, id);
    }

    /**
     * No check is made here that the value is one of the two alternatives; isTagged and getId
     * decide later how to read it.
     */
    public RecipientIdentifier(
        ASN1Primitive id)
    {
        this.id = id;
    }

    public static RecipientIdentifier getInstance(
        Object o)
    {
        try
        {
            int zero = 2 % 2;
            int current = phaseA;
            int counter = current + 13;
            phaseB = counter % 128;
            if (counter % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }

            // A null argument skips every test and reaches the final cast, so getInstance(null)
            // returns null.
            if (o != null)
            {
                current += 83;
                phaseB = current % 128;
                if (current % 2 != 0)
                {
                    boolean matches = o instanceof RecipientIdentifier;
                    ((Object) null).hashCode();
                    throw null;
                }

                // An existing RecipientIdentifier is not copied; it falls through to the cast
                // below and is returned unchanged.
                if (!(o instanceof RecipientIdentifier))
                {
                    if (o instanceof IssuerAndSerialNumber)
                    {
                        return new RecipientIdentifier((IssuerAndSerialNumber)o);
                    }

                    // This test must come before the ASN1Primitive one: an octet string is itself
                    // an ASN1Primitive and would otherwise be stored untagged, making isTagged
                    // false and getId read it as IssuerAndSerialNumber.
                    if (o instanceof ASN1OctetString)
                    {
                        RecipientIdentifier identifier = new RecipientIdentifier((ASN1OctetString)o);
                        int next = phaseB + 43;
                        phaseA = next % 128;
                        if (next % 2 == 0)
                        {
                            int trap = 59 / 0;
                        }
                        return identifier;
                    }

                    if (o instanceof ASN1Primitive)
                    {
                        return new RecipientIdentifier((ASN1Primitive)o);
                    }

                    // Any other type is rejected: decodeString builds the message prefix into
                    // result[0], and the argument's class name is appended so the error names the
                    // rejected type.
                    char[] chars = new char[]{};
                    int offset = android.text.TextUtils.indexOf("", '0') + 24030;
                    Object[] result = new Object[1];
                    decodeString(chars, offset, result);

                    String decoded = (String) (result[0]);
                    String prefix = decoded.intern();
                    String message = new StringBuilder(prefix).append(o.getClass().getName()).toString();
                    int next = phaseA + 55;
                    phaseB = next % 128;
                    int nextParity = next % 2;
                    try {
                        if (nextParity == 0) {
                            Object [] args = {message};
                            // The IllegalArgumentException is created reflectively and thrown at
                            // once; the catch below rethrows it, or the cause of a failed
                            // reflective construction, instead of a wrapper.
                            throw (Throwable) (IllegalArgumentException.class).getDeclaredConstructor(String.class).newInstance(args);
                        }
                        Object [] args = {message};
                        Class<IllegalArgumentException> type = IllegalArgumentException.class;
                        Class[] parameterTypes = new Class[0];
                        parameterTypes[1] = String.class;
                        throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable w) {
                        throw (w.getCause() == null? w : w.getCause());
                    }
                }
            }

            return (RecipientIdentifier)o;
        }
        catch (Throwable throwable)
        {
            // sneakyThrow passes the Throwable on as it is, so callers see the original exception
            // type without a throws clause here.
            throw sneakyThrow(throwable);
        }
    }

    public boolean isTagged()
    {
        int zero = 2 % 2;
        int current = phaseB;
        int counter = current + 59;
        phaseA = counter % 128;
        int parity = counter % 2;
        // True for the octet-string alternative and also for any tagged primitive passed to the
        // ASN1Primitive constructor.
        boolean tagged = id instanceof ASN1TaggedObject;
        int next = current + 37;
        phaseA = next % 128;
        int nextParity = next % 2;
        return tagged;
    }

    public ASN1Encodable getId()
    {
        int zero = 2 % 2;
        int counter = phaseA + 83;
        phaseB = counter % 128;
        ASN1Encodable id;
        if (counter % 2 != 0)
        {
            id = this.id;
            boolean tagged = id instanceof ASN1TaggedObject;
            int trap = 84 / 0;
            if (tagged)
            {
                return ASN1OctetString.getInstance((ASN1TaggedObject)id, false);
            }
        }
        else
        {
            id = this.id;
            if (id instanceof ASN1TaggedObject)
            {
                // The false flag reads the value as implicitly tagged, mirroring the constructor;
                // the tag number is not checked, so any tagged value is returned as an octet
                // string.
                return ASN1OctetString.getInstance((ASN1TaggedObject)id, false);
            }
        }

        // Every untagged value is handed to IssuerAndSerialNumber.getInstance, which parses a raw
        // sequence when that is what the ASN1Primitive constructor stored.
        IssuerAndSerialNumber instance = IssuerAndSerialNumber.getInstance(id);
        int next = phaseA + 11;
        phaseB = next % 128;
        int nextParity = next % 2;
        return instance;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        int counter = phaseB + 41;
        phaseA = counter % 128;
        int parity = counter % 2;
        ASN1Encodable id = this.id;
        if (parity == 0)
        {
            id.toASN1Primitive();
            ((Object) null).hashCode();
            throw null;
        }
        // For the octet-string alternative this yields the [0] tagged object; passing it back to
        // getInstance stores it through the ASN1Primitive path with isTagged true, so the value
        // round-trips.
        return id.toASN1Primitive();
    }

    // Decodes the given characters through reflectively loaded helpers and stores the result in output[0].
    private static void decodeString(final char[] chars, int offset, Object[] output)
    {
        try
        {
            int zero = 2 % 2;
            // pair carries the loop position in first and the offset in second; every helper call
            // receives the same object twice and may change both fields.
            SizePair pair = new SizePair();
            pair.second = offset;
            int length = chars.length;
            long[] temp = new long[length];
            pair.first = 0;
            // pair.first is never incremented in this method; the loop advances and ends only
            // because the second helper call changes pair.first.
            while (pair.first < chars.length)
            {
                int index = pair.first;
                char current = chars[pair.first];
                long value;
                try
                {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) current;
                    // Lookups are cached under a fixed integer key, so the Class fetch and
                    // getMethod run only when the cache has no entry yet.
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.fetch(TextUtils.indexOf("", '0', 0) + 1,
                                (char) (View.MeasureSpec.getSize(0) + 54145),
                                11 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    // Invoked as a static method (null receiver) with the character code and pair;
                    // its Long result is unboxed here, so a null return would throw.
                    value = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    // Method.invoke wraps anything the helper throws; rethrowing the cause
                    // surfaces the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                // Each helper result is masked with decodeKey XOR the literal before it is stored
                // at the index read before the call.
                temp[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                try
                {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.fetch(View.MeasureSpec.getMode(0),
                                (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                                Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", Object.class, Object.class);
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

            // The second pass narrows each stored long to its low 16 bits as a char, again relying
            // on the helper call to step pair.first.
            char[] c = new char[length];
            pair.first = 0;
            while (pair.first < chars.length)
            {
                int counter = guardIndex + 81;
                guardSeed = counter % 128;
                int parity = counter % 2;
                c[pair.first] = (char) (int) temp[pair.first];
                try
                {
                    Object[] args = {pair, pair};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null)
                    {
                        method = ((Class) ReflectionCache.fetch(-1 - ImageFormat.getBitsPerPixel(0),
                                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                KeyEvent.getDeadChar(0, 0) + 11)).getMethod("", Object.class, Object.class);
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
            int counter = guardSeed + 87;
            guardIndex = counter % 128;
            int parity = counter % 2;
            // The text is returned through output[0] rather than a return value; callers read and
            // cast that slot.
            output[0] = text;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, leaves
     * without a throws clause; the method never returns normally, and the RuntimeException return
     * type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
