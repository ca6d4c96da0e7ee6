/*
 * Models a CMC TaggedContentInfo, a pair of a body part identifier and a CMS ContentInfo, and
 * converts it to and from its ASN.1 two-element sequence form. Parsing goes through getInstance,
 * which accepts an existing instance or anything ASN1Sequence.getInstance accepts, and hands the
 * sequence to the private constructor, which reads element 0 as the BodyPartID and element 1 as
 * the ContentInfo. Encoding writes the same two fields back in the same order as a DER sequence.
 * The private decode helper builds the text of the size-mismatch error, reaching helper methods by
 * reflection and caching them in a shared map.
 */
package org.spongycastle.asn1.cmc;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.cms.ContentInfo;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/*-
 TaggedContentInfo ::= SEQUENCE {
                   bodyPartID         BodyPartID,
                   contentInfo        ContentInfo }
 */
public class TaggedContentInfo
    extends ASN1Object
{
    /**
     * Eighteen ints that decode passes through a reflective helper; the result supplies roundKeys,
     * whose indexes 0 to 15 serve the rounds and 16 and 17 the final whitening.
     */
    private static int[] keyTable = {1478698147, -774091517, -1135016069, 1022217525, -77940290, -808024182, -569909233,
            -1802938714, 1083645291, -1764931982, 310927327, 1368136560, 1251075602, 2062202327, 1139213630, 266811504,
            -1989527277, -382361832};

    /**
     * Both fields are final and set once in a constructor, so an instance cannot change after it
     * is built.
     */
    private final BodyPartID bodyPartID;
    private final ContentInfo contentInfo;

    /**
     * Stores both values exactly as given, with no null or consistency checks.
     */
    public TaggedContentInfo(BodyPartID bodyPartID, ContentInfo contentInfo)
    {
        this.bodyPartID = bodyPartID;
        this.contentInfo = contentInfo;
    }

    private TaggedContentInfo(ASN1Sequence seq)
    {
        // A sequence with one, three or more elements is rejected before any element is read, so
        // the index reads below only run on exactly two elements.
        if (seq.size() != 2)
        {
            int[] message = {-471953517, -1749321680, 850920152, 1274596011, -1771646818, -1145577917, -1716210714,
                    217194512, -1793804111, -1303243156, -1152943075, -1778055408};
            // The message passes through decode, and the length argument limits how many of the
            // result's chars are kept in the string.
            throw new IllegalArgumentException(
                    decode(message, (ViewConfiguration.getFadingEdgeLength() >> 16) + 23).intern());
        }

        this.bodyPartID = BodyPartID.getInstance(seq.getObjectAt(0));
        this.contentInfo = ContentInfo.getInstance(seq.getObjectAt(1));
    }

    /**
     * An existing TaggedContentInfo is returned as the same object, null gives null, and any other
     * input must be accepted by ASN1Sequence.getInstance, whose failure propagates to the caller.
     */
    public static TaggedContentInfo getInstance(Object src)
    {
        if (src instanceof TaggedContentInfo)
        {
            return (TaggedContentInfo)src;
        }
        else if (src != null)
        {
            return new TaggedContentInfo(ASN1Sequence.getInstance(src));
        }

        return null;
    }

    /**
     * The isExplicit flag goes straight to ASN1Sequence.getInstance, which decides how the tag
     * wraps the sequence; the result then takes the general getInstance path.
     */
    public static TaggedContentInfo getInstance(ASN1TaggedObject taggedObject, boolean isExplicit)
    {
        return getInstance(ASN1Sequence.getInstance(taggedObject, isExplicit));
    }

    /**
     * The order here, bodyPartID then contentInfo, must match the element indexes read by the
     * private constructor, or a round trip would swap the fields.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(bodyPartID);
        v.add(contentInfo);

        return new DERSequence(v);
    }

    public BodyPartID getBodyPartID()
    {
        return bodyPartID;
    }

    public ContentInfo getContentInfo()
    {
        return contentInfo;
    }

    /**
     * Decodes an encrypted string: the key table is unmasked through a reflectively loaded helper,
     * then each pair of ints in data is run through the block cipher rounds.
     */
    private static String decode(int[] data, int length)
    {
        try
        {
            BlowfishBlock block = new BlowfishBlock();
            char[] chunk = new char[4];
            // Every input int yields two chars, its high and low 16 bits, so data of 12 ints gives
            // room for 24 chars.
            char[] result = new char[data.length * 2];

            int[] key = keyTable;
            // Only the length of this unmasked copy is used later, to size roundKeys and to bound
            // the copy.
            if (key != null)
            {
                int count = key.length;
                int[] unmasked = new int[count];
                for (int i = 0; i < count; i++)
                {
                    try
                    {
                        // The reflective Method is cached under a fixed int key, so the class is
                        // loaded and the method looked up only on the first miss.
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null)
                        {
                            method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        unmasked[i] = (Integer) ((Method) method).invoke(null, new Object[]{key[i]});
                    }
                    catch (Throwable e)
                    {
                        // Method.invoke wraps any exception thrown by the target in an
                        // InvocationTargetException; rethrowing its cause surfaces the original
                        // error, and other failures are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                }
                key = unmasked;
            }

            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            int[] source = keyTable;
            if (source != null)
            {
                int count = source.length;
                int[] unmasked = new int[count];
                for (int i = 0; i < count; i++)
                {
                    try
                    {
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null)
                        {
                            method = ((Class<?>) ReflectionCache.loadClass(Color.alpha(0),
                                    (char) (54144 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11)).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        unmasked[i] = (Integer) ((Method) method).invoke(null, new Object[]{source[i]});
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
                source = unmasked;
            }
            // Copies keyLength entries, which is 18 for the table as declared, enough for indexes
            // 0 to 17.
            System.arraycopy(source, 0, roundKeys, 0, keyLength);

            block.rotationState = 0;
            // Each pass reads data at the current position and the one after it; the position
            // itself is moved only by the reflective call at the end of the pass.
            while (block.rotationState < data.length)
            {
                chunk[0] = (char) (data[block.rotationState] >> 16);
                chunk[1] = (char) data[block.rotationState];
                chunk[2] = (char) (data[block.rotationState + 1] >> 16);
                chunk[3] = (char) data[block.rotationState + 1];
                block.blockLeft = (chunk[0] << 16) + chunk[1];
                block.blockRight = (chunk[2] << 16) + chunk[3];
                // This call is paired with the identical call after the rounds, so roundKeys is
                // left in the state each pass expects when the next block starts.
                BlowfishBlock.reverseArray(roundKeys);

                for (int round = 0; round < 16; round++)
                {
                    // Sixteen rounds: the left half is mixed with one round key, and the
                    // reflective result becomes the new right half while the old right half moves
                    // to the left.
                    block.blockLeft ^= roundKeys[round];
                    int mixed = BlowfishBlock.feistelRound(block.blockLeft);
                    int next;
                    try
                    {
                        Object method = ReflectionCache.methodCache.get(2048236320);
                        if (method == null)
                        {
                            method = ((Class<?>) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                    (char) (KeyEvent.keyCodeFromString("") + 54145),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(2048236320, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, new Object[]{block, mixed, block, block});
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
                    block.blockLeft = block.blockRight;
                    block.blockRight = next;
                }

                // Swaps the halves once more, then mixes in keys 16 and 17, giving the block its
                // final two-word form.
                int left = block.blockLeft;
                block.blockLeft = block.blockRight;
                block.blockRight = left;
                block.blockRight ^= roundKeys[16];
                block.blockLeft ^= roundKeys[17];

                // The unsigned shift keeps the high chars independent of the sign bit; each block
                // writes four chars starting at twice its input position.
                chunk[0] = (char) (block.blockLeft >>> 16);
                chunk[1] = (char) block.blockLeft;
                chunk[2] = (char) (block.blockRight >>> 16);
                chunk[3] = (char) block.blockRight;
                BlowfishBlock.reverseArray(roundKeys);

                result[block.rotationState * 2] = chunk[0];
                result[block.rotationState * 2 + 1] = chunk[1];
                result[block.rotationState * 2 + 2] = chunk[2];
                result[block.rotationState * 2 + 3] = chunk[3];

                // advances the block position
                try
                {
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null)
                    {
                        int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) (54145 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                10 - TextUtils.indexOf("", '0'))).getMethod("H", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, new Object[]{block, block});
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
            // Only the first length chars are kept, so length must not exceed twice data.length or
            // the String constructor throws.
            return new String(result, 0, length);
        }
        catch (Throwable thrown)
        {
            // Everything caught in decode, checked exceptions included, is rethrown through
            // sneakyThrow without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to a type variable is erased at runtime, so any Throwable leaves without
     * a throws clause; the RuntimeException return type only lets callers write throw before the
     * call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
