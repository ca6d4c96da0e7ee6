/*
 * Represents the CMP choice between a certificate (explicit tag 0) and an encrypted value
 * (explicit tag 1) and converts it to and from ASN.1. getInstance passes an existing instance
 * through and builds new ones from tagged objects. Each constructor stores one of the two fields,
 * and toASN1Primitive writes it back under its tag. When input is refused, the constructors build
 * the IllegalArgumentException message with decodeString, which turns a slice of the static
 * character table into text. Every member also updates the static branchState and branchSeed
 * counters, which all instances share, keeping each value within 0 to 127 by taking it modulo 128.
 */
package org.spongycastle.asn1.cmp;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.crmf.EncryptedValue;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * A Certificate or a EncryptedValue.
 */
public class CertOrEncCert
    extends ASN1Object
    implements ASN1Choice
{
    // Counters that steer the branches inside the string decoder.
    private static int decodeState;
    /**
     * Starts at 1 and is only read: decodeString writes decodeState but never decodeSeed, so every
     * mix in the decoder starts from this same value.
     */
    private static int decodeSeed = 1;
    // Counters that steer the branches of the ASN.1 members.
    private static int branchState;
    /**
     * Members read one counter and write the other, so the values move between calls; the % 128
     * keeps both within 0 to 127.
     */
    private static int branchSeed = 1;
    /**
     * Shared by every decodeString call: the whole table is first mapped character by character,
     * and then the slice a caller asks for is cut out of the mapped copy.
     */
    private static char[] strings = {43017, 43091, 43123, 43134, 43083, 43082, 43095, 43093, 43093, 43080, 43123, 43028, 43113, 43023, 43093, 43081, 43080, 43134, 43131, 43098, 43128, 43123, 43080, 43095, 43095, 43102, 43099, 43128, 43034, 43135, 43093, 43091, 43099, 43103, 43102, 43102, 43095, 43082, 43090, 43101, 43132, 43013, 43168, 43139, 43142, 43263, 43263, 43248, 43163, 43168, 43138, 43171, 43174, 43248, 43249, 43261, 43160, 43175, 43256, 43257, 43259, 43252, 43253, 43251, 43261, 43141, 43154, 43157, 43258, 43250, 43164};
    /**
     * Set only for tag 0 or by the CMPCertificate constructor; otherwise it stays null.
     */
    private CMPCertificate certificate;
    /**
     * Set only for tag 1 or by the EncryptedValue constructor; otherwise it stays null.
     */
    private EncryptedValue encryptedCert;

    private CertOrEncCert(ASN1TaggedObject o)
    {
        try
        {
            // The tag number picks the field, and o.getObject() gives the value inside the
            // explicit tag. Any tag other than 0 or 1 ends in an exception.
            if (o.getTagNo() == 0)
            {
                certificate = CMPCertificate.getInstance(o.getObject());
                // For example, with branchSeed at 1 the sum is 28, so branchState becomes 28; the
                // parity result is never used.
                int mix = branchSeed + 27;
                branchState = mix % 128;
                int parity = mix % 2;
                return;
            }
            if (o.getTagNo() == 1)
            {
                encryptedCert = EncryptedValue.getInstance(o.getObject());
                int mix = branchState + 117;
                branchSeed = mix % 128;
                if (mix % 2 == 0)
                {
                    throw null;
                }
                return;
            }
            // The four values are the slice start, length, shift and rotation for decodeString,
            // here 13 characters from position 0, rotated by 10 and not shifted; encodeds holds
            // one flag per character.
            int[] queries = {0, 13, 0, 10};
            byte[] encodeds = {1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1};
            Object[] tArg = new Object[1];
            decodeString(queries, encodeds, true, tArg);
            String tArgStr = ((String) tArg[0]).intern();
            // The tag number goes after the decoded prefix, so a tag of 5 ends the message with
            // "5".
            String message = new StringBuilder(tArgStr).append(o.getTagNo()).toString();
            try
            {
                Object[] args = {message};
                // The exception is created through its String constructor and thrown inside this
                // try, so the catch below sees it. Its cause is null, so it is rethrown unchanged;
                // a failure wrapped by newInstance would instead surface as its cause.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            // rethrow lets checked throwables pass through this constructor even though it
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new CertOrEncCert.
     * @param obj CertOrEncCert or ASN1TaggedObject
     */
    public static CertOrEncCert getInstance(Object obj)
    {
        int unused = 2 % 2;
        int mix = branchState + 51;
        int next = mix % 128;
        branchSeed = next;
        int parity = mix % 2;
        // instanceof is false for null, so a null argument falls through to the final return.
        if (obj instanceof CertOrEncCert)
        {
            next += 43;
            branchState = next % 128;
            int nextParity = next % 2;
            return (CertOrEncCert)obj;
        }
        if (obj instanceof ASN1TaggedObject)
        {
            // This can throw IllegalArgumentException when the tag is neither 0 nor 1.
            CertOrEncCert cert = new CertOrEncCert((ASN1TaggedObject)obj);
            int after = branchState + 109;
            branchSeed = after % 128;
            if (after % 2 == 0)
            {
                throw null;
            }
            return cert;
        }

        // Any other kind of object, including one that is not tagged, gives null instead of an
        // exception.
        return null;
    }

    /**
     * Creates a new CertOrEncCert.
     * @param certificate CMPCertificate
     */
    public CertOrEncCert(CMPCertificate certificate)
    {
        try
        {
            // A null certificate is refused with an IllegalArgumentException whose message comes
            // from characters 13 to 40 of the decoded table, read backwards.
            if (certificate != null)
            {
                this.certificate = certificate;
                int mix = branchState + 39;
                branchSeed = mix % 128;
                int parity = mix % 2;
                return;
            }
            int[] queries = {13, 28, 0, 0};
            byte[] encodeds = {0, 0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 1, 0, 0};
            Object[] decoded = new Object[1];
            decodeString(queries, encodeds, true, decoded);
            String newString = ((String) decoded[0]).intern();
            int mix = branchSeed + 27;
            branchState = mix % 128;
            if (mix % 2 == 0)
            {
                int unused = 2 % 2;
            }
            try
            {
                Object[] args = {newString};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Creates a new CertOrEncCert.
     * @param encryptedCert EncryptedValue
     */
    public CertOrEncCert(EncryptedValue encryptedCert)
    {
        try
        {
            if (encryptedCert != null)
            {
                this.encryptedCert = encryptedCert;
                return;
            }
            // The slice starts at 41 and is 30 long, so it ends exactly at the table's last
            // character (71 in all). It is rotated by 15, shifted down by 88 and not reversed.
            int[] queries = {41, 30, 88, 15};
            byte[] encodeds = {0, 1, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 1};
            Object[] decoded = new Object[1];
            decodeString(queries, encodeds, false, decoded);
            String newString = ((String) decoded[0]).intern();
            int mix = branchSeed + 79;
            int state = branchState = mix % 128;
            int parity = mix % 2;
            int unused = 2 % 2;
            int after = state + 25;
            branchSeed = after % 128;
            int afterParity = after % 2;
            try
            {
                if (afterParity != 0)
                {
                    Object[] args = {newString};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] p = new Object[1];
                p[1] = newString;
                Class<IllegalArgumentException> errClass = IllegalArgumentException.class;
                Class[] paramTypes = new Class[0];
                paramTypes[0] = String.class;
                throw (Throwable) errClass.getDeclaredConstructor(paramTypes).newInstance(p);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the tag 0 value, or null when this choice holds an encrypted value.
     */
    public CMPCertificate getCertificate()
    {
        int unused = 2 % 2;
        int mix = branchState + 75;
        branchSeed = mix % 128;
        if (mix % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return certificate;
    }

    /**
     * Returns the tag 1 value, or null when this choice holds a certificate.
     */
    public EncryptedValue getEncryptedCert()
    {
        int unused = 2 % 2;
        int mix = branchSeed + 33;
        int next = mix % 128;
        branchState = next;
        if (mix % 2 != 0)
        {
            throw null;
        }
        EncryptedValue encryptedCert = this.encryptedCert;
        next += 5;
        branchSeed = next % 128;
        int parity = next % 2;
        return encryptedCert;
    }

    /**
     * <pre>
     * CertOrEncCert ::= CHOICE {
     *           certificate     [0] CMPCertificate,
     *           encryptedCert   [1] EncryptedValue
     * }
     * </pre>
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int unused = 2 % 2;
        int mix = branchSeed + 103;
        branchState = mix % 128;
        if (mix % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        // The certificate is checked first, so the encrypted value is encoded only when no
        // certificate is set.
        if (certificate != null)
        {
            // The true flag selects explicit tagging, so the certificate's full encoding is
            // wrapped under context tag 0. This matches the way the tagged constructor reads it
            // back through getObject.
            DERTaggedObject object = new DERTaggedObject(true, 0, certificate);
            int after = branchSeed + 115;
            branchState = after % 128;
            int parity = after % 2;
            return object;
        }
        return new DERTaggedObject(true, 1, encryptedCert);
    }

    /**
     * Decodes a slice of the character table into tmpString[0]. The queries hold
     * the start, the length, the shift and the rotation of the slice.
     */
    private static void decodeString(int[] queries, byte[] encodeds, boolean reverse, Object[] tmpString)
    {
        // Steps run in a fixed order: map the whole table, cut the slice, run each character
        // through a chained helper, rotate, reverse if asked, then shift. Changing the order
        // changes the text that comes out.
        try
        {
            int unused = 2 % 2;
            ScanFrame frame = new ScanFrame();
            int eruVal = queries[0];
            int ruVal = queries[1];
            int nedvIndex = queries[2];
            int bgVal = queries[3];
            char[] table = strings;
            // Each table character is passed to the static method x of a class loaded through
            // ReflectionCache. The Method is stored under a fixed key, so the lookup happens only
            // on first use.
            if (table != null)
            {
                int decodeLen = table.length;
                char[] dcStr = new char[decodeLen];
                for (int k = 0; k < decodeLen; k++)
                {
                    char current = table[k];
                    char value;
                    try
                    {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    10 - TextUtils.indexOf("", '0'))).getMethod("x", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw t;
                    }
                    dcStr[k] = value;
                }
                table = dcStr;
            }
            char[] coded = new char[ruVal];
            // The start plus the length must not exceed the table length, or arraycopy throws
            // IndexOutOfBoundsException, which rethrow then passes to the caller.
            System.arraycopy(table, eruVal, coded, 0, ruVal);
            char[] temp;
            // A flag of 1 sends the character to helper C and a flag of 0 to helper A. Both take
            // the current character and the previous output character, which starts as '\0'.
            // encodeds needs at least as many entries as the slice length.
            if (encodeds != null)
            {
                temp = new char[ruVal];
                frame.frameId = 0;
                char previous = '\0';
                while (frame.frameId < ruVal)
                {
                    int mix = decodeSeed + 45;
                    decodeState = mix % 128;
                    int parity = mix % 2;
                    if (encodeds[frame.frameId] == 1)
                    {
                        int index = frame.frameId;
                        char current = coded[frame.frameId];
                        char value;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null)
                            {
                                int pidShift = android.os.Process.myPid() >> 22;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(pidShift,
                                        (char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                        MotionEvent.axisFromString("") + 12)).getMethod("C", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            Throwable cause = t.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw t;
                        }
                        temp[index] = value;
                    }
                    else
                    {
                        int index = frame.frameId;
                        char current = coded[frame.frameId];
                        char value;
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                        (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("A", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            Throwable cause = t.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw t;
                        }
                        temp[index] = value;
                    }
                    // Each output character is fed into the next step, so one changed character
                    // alters every later result.
                    previous = temp[frame.frameId];
                    try
                    {
                        // Helper B gets the frame twice. Nothing else in this loop changes
                        // frameId, so the loop relies on this call to advance it and to end.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    10 - TextUtils.indexOf("", '0', 0, 0)))
                                    .getMethod("B", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    }
                    catch (Throwable t)
                    {
                        Throwable cause = t.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw t;
                    }
                }
                coded = temp;
            }
            // Rotates the slice left by bgVal: with a length of 13 and a rotation of 10, split is
            // 3, temp[10..12] moves to positions 0 to 2, and temp[0..9] fills positions 3 to 12. A
            // rotation larger than the length makes split negative and arraycopy throws.
            if (bgVal > 0)
            {
                temp = new char[ruVal];
                System.arraycopy(coded, 0, temp, 0, ruVal);
                int split = ruVal - bgVal;
                System.arraycopy(temp, 0, coded, split, bgVal);
                System.arraycopy(temp, bgVal, coded, 0, split);
            }
            // Reverses the slice, so "abc" becomes "cba". Both branches set up the same empty
            // buffer and starting index.
            if (reverse)
            {
                int mix = decodeSeed + 89;
                decodeState = mix % 128;
                int next;
                if (mix % 2 != 0)
                {
                    temp = new char[ruVal];
                    next = 0;
                }
                else
                {
                    next = 0;
                    temp = new char[ruVal];
                }
                while (true)
                {
                    frame.frameId = next;
                    if (frame.frameId >= ruVal)
                    {
                        break;
                    }
                    temp[frame.frameId] = coded[ruVal - frame.frameId - 1];
                    next = frame.frameId + 1;
                }
                coded = temp;
            }
            // Lowers every character code by queries[2], which is the same value as nedvIndex. For
            // example, a shift of 88 turns code 200 into 112. A zero or negative shift is skipped.
            if (nedvIndex > 0)
            {
                int next = 0;
                while (true)
                {
                    frame.frameId = next;
                    if (frame.frameId >= ruVal)
                    {
                        break;
                    }
                    int mix = decodeSeed + 91;
                    decodeState = mix % 128;
                    int parity = mix % 2;
                    coded[frame.frameId] = (char) (coded[frame.frameId] - queries[2]);
                    next = frame.frameId + 1;
                }
            }
            // The result goes into the caller's one-element array, which each caller then casts to
            // String.
            tmpString[0] = new String(coded);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is removed at compile time, so any throwable, checked ones included,
        // leaves unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler treats that path as ended.
        throw (T) thrown;
    }
}
