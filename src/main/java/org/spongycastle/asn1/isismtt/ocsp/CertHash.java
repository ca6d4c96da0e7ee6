/*
 * CertHash holds an ASN.1 pair made of a hash algorithm identifier and the octets of a certificate
 * hash. It is built either from an ASN1Sequence through getInstance or directly from the two
 * values, and toASN1Primitive turns it back into a DER SEQUENCE. getInstance passes null and
 * existing instances through, parses sequences through the private constructor, and rejects any
 * other object with an IllegalArgumentException whose message prefix comes from decodeString. Most
 * methods also update static counters modulo 128 that decodeString reads and writes; they are
 * shared by the whole class, not kept per instance.
 */
package org.spongycastle.asn1.isismtt.ocsp;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.AlgorithmIdentifier;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class CertHash extends ASN1Object
{
    /**
     * Class-wide counters that most methods overwrite with a sum taken modulo 128, so they always
     * stay in the range 0 to 127.
     */
    private static int parityCounterA = 0;
    private static int parityCounterB = 1;
    private static int rotationIndexB = 0;
    private static int rotationIndexD = 1;
    /**
     * Dictionary that decodeString maps entry by entry through a reflected method and then indexes
     * as a grid whose row width is the decoded key.
     */
    private static char[] alphabetTable = {};
    /**
     * Passed through the same reflected method as the dictionary entries to give the key, which
     * decodeString uses as the grid width and the modulus for column wrap-around.
     */
    private static char keyChar = '\u67e9';
    private AlgorithmIdentifier hashAlgorithm;
    private byte[] certificateHash;

    /**
     * Returns null for null and the same object for an existing CertHash, because both skip the
     * guarded block and reach the final cast.
     */
    public static CertHash getInstance(Object obj)
    {
        int counter = rotationIndexD + 103;
        rotationIndexB = counter % 128;
        if ((obj != null) && !(obj instanceof CertHash))
        {
            // A sequence is parsed by the private constructor, which throws if the element count
            // is not two.
            if (obj instanceof ASN1Sequence)
            {
                CertHash hash = new CertHash((ASN1Sequence)obj);
                int next = rotationIndexB + 65;
                rotationIndexD = next % 128;
                if (next % 2 == 0)
                {
                    int fault = 55 / 0;
                }
                return hash;
            }
            // For any other type, the thrown message is a decoded prefix followed by the runtime
            // class name of the rejected object.
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, 31 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (byte) (99 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), decoded);
            String prefix = ((String) decoded[0]).intern();
            String message = prefix + obj.getClass().getName();
            int next = rotationIndexD + 83;
            rotationIndexB = next % 128;
            throw new IllegalArgumentException(message);
        }

        return (CertHash)obj;
    }

    /**
     * Requires exactly two elements in order: an algorithm identifier first, then an octet string
     * whose bytes are stored without a further copy.
     */
    private CertHash(ASN1Sequence seq)
    {
        if (seq.size() == 2)
        {
            hashAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));

            certificateHash = DEROctetString.getInstance(seq.getObjectAt(1)).getOctets();
            int counter = rotationIndexB + 69;
            rotationIndexD = counter % 128;
        }
        else
        {
            // The message ends with the actual element count, so a three-element sequence yields
            // the decoded prefix followed by "3".
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, 19 - View.resolveSizeAndState(0, 0, 0),
                    (byte) (TextUtils.indexOf("", '0', 0) + 94), decoded);
            String prefix = ((String) decoded[0]).intern();
            String message = prefix + seq.size();
            int counter = rotationIndexB + 39;
            rotationIndexD = counter % 128;
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Copies the given bytes, so later changes to the caller's array do not reach this object; a
     * null array throws NullPointerException when its length is read.
     */
    public CertHash(AlgorithmIdentifier hashAlgorithm, byte[] certificateHash)
    {
        this.hashAlgorithm = hashAlgorithm;
        this.certificateHash = new byte[certificateHash.length];
        System.arraycopy(certificateHash, 0, this.certificateHash, 0, certificateHash.length);
    }

    /**
     * Returns the stored identifier reference itself.
     */
    public AlgorithmIdentifier getHashAlgorithm()
    {
        int counter = rotationIndexD + 37;
        rotationIndexB = counter % 128;
        AlgorithmIdentifier result = hashAlgorithm;
        if (counter % 2 != 0)
        {
            int fault = 74 / 0;
        }
        int next = rotationIndexD + 113;
        rotationIndexB = next % 128;
        if (next % 2 != 0)
        {
            int fault = 1 / 0;
        }
        return result;
    }

    /**
     * Returns the internal array itself rather than a copy, so a caller that writes to it changes
     * this object's state, unlike the copying constructor.
     */
    public byte[] getCertificateHash()
    {
        int counter = rotationIndexB + 65;
        rotationIndexD = counter % 128;
        byte[] result = certificateHash;
        int next = rotationIndexD + 115;
        rotationIndexB = next % 128;
        if (next % 2 != 0)
        {
            int fault = 58 / 0;
        }
        return result;
    }

    /**
     * Adds the algorithm first and the octets second, the same order the sequence constructor
     * reads, so the output parses back into an equal pair.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(hashAlgorithm);
        v.add(new DEROctetString(certificateHash));
        DERSequence sequence = new DERSequence(v);
        int counter = rotationIndexB + 109;
        rotationIndexD = counter % 128;
        return sequence;
    }

    // Decodes an encoded character array into a string and stores it in objects[0].
    private static void decodeString(char[] myChars, int length, byte shift, Object[] objects)
    {
        // Every failure, checked or not, is rethrown unchecked through sneakyThrow at the end.
        try
        {
            ScanRegion sr = new ScanRegion();
            char[] dict = alphabetTable;
            // Each dictionary character is replaced by the int-to-Character result of a reflected
            // static method before any lookups happen.
            if (dict != null)
            {
                parityCounterB = (parityCounterA + 93) % 128;
                char[] temp = new char[dict.length];
                for (int i2 = 0; i2 < dict.length; i2++)
                {
                    try
                    {
                        // The reflected method is looked up under a fixed cache key and stored
                        // after the first resolution, so later calls skip the reflective lookup.
                        Object method = ReflectionCache.methodCache.get(-61759546);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                    (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61759546, method);
                        }
                        temp[i2] = (Character) ((Method) method).invoke(null, (int) dict[i2]);
                    }
                    catch (Throwable th)
                    {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original error rather than the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw th;
                    }
                }
                dict = temp;
            }
            char key;
            try
            {
                Object method = ReflectionCache.methodCache.get(-61759546);
                if (method == null)
                {
                    method = ((Class) ReflectionCache.resolveClass(-1 - ImageFormat.getBitsPerPixel(0),
                            (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                            AndroidCharacter.getMirror('0') - 37)).getMethod("", int.class);
                    ReflectionCache.methodCache.put(-61759546, method);
                }
                key = (Character) ((Method) method).invoke(null, (int) keyChar);
            }
            catch (Throwable th)
            {
                Throwable cause = th.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw th;
            }
            // The output has exactly length characters, independent of how long myChars is.
            char[] newString = new char[length];
            int pairLimit;
            // With an odd length the last character is decoded on its own by subtracting shift,
            // leaving an even count for the pair loop; for length 5, index 4 is done here and
            // indices 0 to 3 are done as pairs.
            if (length % 2 != 0)
            {
                parityCounterA = (parityCounterB + 45) % 128;
                pairLimit = length - 1;
                newString[pairLimit] = (char) (myChars[pairLimit] - shift);
            }
            else
            {
                pairLimit = length;
            }
            if (pairLimit > 1)
            {
                sr.left = 0;
                parityCounterB = (parityCounterA + 97) % 128;
                while (sr.left < pairLimit)
                {
                    sr.topEdge = myChars[sr.left];
                    sr.leftEdge = myChars[sr.left + 1];
                    // Two equal characters skip the grid and are each decoded by subtracting
                    // shift.
                    if (sr.topEdge == sr.leftEdge)
                    {
                        newString[sr.left] = (char) (sr.topEdge - shift);
                        newString[sr.left + 1] = (char) (sr.leftEdge - shift);
                    }
                    else
                    {
                        // The reflected call receives the shared ScanRegion and the key, and the
                        // branches below then read sr.right, sr.top, sr.depth and sr.bottom after
                        // it returns.
                        int rowMatch;
                        try
                        {
                            Object method = ReflectionCache.methodCache.get(1683327277);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                                        (char) (Color.green(0) + 54145),
                                        11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1683327277, method);
                            }
                            rowMatch = (Integer) ((Method) method).invoke(null, sr, sr, (int) key, sr, sr,
                                    (int) key, sr, sr, (int) key, sr, sr, (int) key, sr);
                        }
                        catch (Throwable th)
                        {
                            Throwable cause = th.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw th;
                        }
                        // In this case the left output comes from a second reflected call and the
                        // right output from row-major grid indexing.
                        if (rowMatch == sr.bottom)
                        {
                            parityCounterB = (parityCounterA + 123) % 128;
                            int newLeft;
                            try
                            {
                                Object method = ReflectionCache.methodCache.get(2135900775);
                                if (method == null)
                                {
                                    method = ((Class) ReflectionCache.resolveClass(
                                            ViewConfiguration.getScrollBarSize() >> 8,
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                            Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 10))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(2135900775, method);
                                }
                                newLeft = (Integer) ((Method) method).invoke(null, sr, sr, (int) key, (int) key,
                                        sr, sr, (int) key, (int) key, sr, (int) key, sr);
                            }
                            catch (Throwable th)
                            {
                                Throwable cause = th.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Row-major index with key as the row width; with key 5, top 2 and
                            // bottom 3, this gives index 13.
                            int newRight = sr.top * key + sr.bottom;
                            newString[sr.left] = dict[newLeft];
                            newString[sr.left + 1] = dict[newRight];
                        }
                        else if (sr.right == sr.top)
                        {
                            parityCounterB = (parityCounterA + 117) % 128;
                            // Moves both columns back one place with wrap-around; adding key - 1
                            // before the modulo keeps the value non-negative, so column 0 with key
                            // 5 becomes 4.
                            sr.depth = (sr.depth + key - 1) % key;
                            sr.bottom = (sr.bottom + key - 1) % key;
                            int newLeft = sr.right * key + sr.depth;
                            int newRight = sr.top * key + sr.bottom;
                            newString[sr.left] = dict[newLeft];
                            newString[sr.left + 1] = dict[newRight];
                        }
                        else
                        {
                            // Otherwise the two columns are swapped: the left output takes row
                            // right with column bottom, and the right output takes row top with
                            // column depth.
                            int newLeft = sr.right * key + sr.bottom;
                            int newRight = sr.top * key + sr.depth;
                            newString[sr.left] = dict[newLeft];
                            newString[sr.left + 1] = dict[newRight];
                        }
                    }
                    // Advances to the next pair, which is why the even pairLimit matters: the read
                    // of index left + 1 stays in bounds only up to pairLimit.
                    sr.left += 2;
                }
            }
            // parityCounterA does not change inside this loop, so every step takes the same
            // branch. With an odd sum each character is XORed with 0x359a in turn; with an even
            // sum only every 110th character, starting at 0, is XORed with 0x359b.
            int pos = 0;
            while (pos < length)
            {
                int counter = parityCounterA + 87;
                parityCounterB = counter % 128;
                if (counter % 2 == 0)
                {
                    newString[pos] ^= 0x359b;
                    pos += 110;
                    continue;
                }
                newString[pos] ^= 0x359a;
                pos++;
            }
            // The result is handed back through the caller's one-element array instead of a return
            // value.
            objects[0] = new String(newString);
        }
        catch (Throwable th)
        {
            throw CertHash.<RuntimeException>sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because of type erasure the cast to T is unchecked, so checked throwables pass through
        // without a throws clause; the RuntimeException return type lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }
}
