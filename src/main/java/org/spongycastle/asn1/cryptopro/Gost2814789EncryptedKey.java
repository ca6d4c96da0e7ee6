/*
 * Holds a key wrapped as three byte arrays (the encrypted key, an optional mask key and a MAC key)
 * and converts it to and from an ASN.1 SEQUENCE. getInstance hands back an existing instance as
 * is, returns null for null, and otherwise parses the object through ASN1Sequence.getInstance into
 * the private sequence constructor, which accepts two or three elements. toASN1Primitive writes
 * the same elements back in the same order. When the mask key is present it is tagged implicitly
 * with [0]. The static counters nextIndex, lastIndex, seedOffset and rotation are shared by every
 * instance and call, and cipherBlocks builds at run time the message for a sequence of the wrong
 * size.
 */
package org.spongycastle.asn1.cryptopro;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.util.Arrays;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class Gost2814789EncryptedKey
    extends ASN1Object
{
    /**
     * First element of the sequence in both accepted forms.
     */
    private final byte[] encryptedKey;
    /**
     * Null in the two-element form; toASN1Primitive then leaves the tagged mask element out.
     */
    private final byte[] maskKey;
    /**
     * Always the last element of the sequence, whether there are two or three.
     */
    private final byte[] macKey;
    /**
     * Only read, never written in the code shown: cipherBlocks adds a constant to it and stores
     * the result mod 128 in rotation.
     */
    private static int seedOffset = 1;
    /**
     * Whenever nextIndex and lastIndex are updated they are reduced mod 128, so the updated values
     * stay in 0..127.
     */
    private static int nextIndex = 1;
    private static int lastIndex = 0;
    /**
     * Written by cipherBlocks; no code shown reads it.
     */
    private static int rotation;
    // key words used by cipherBlocks
    private static int[] keyWords = {};

    /**
     * An existing instance is returned unchanged, null gives null, and any other object is
     * converted to a sequence first.
     */
    public static Gost2814789EncryptedKey getInstance(
        Object  o)
    {
        int i = 2 % 2;
        int i1 = nextIndex + 23;
        // With nextIndex at its initial 1, i1 is 24, so lastIndex becomes 24 and the even path
        // below is taken.
        lastIndex = i1 % 128;
        if (i1 % 2 != 0)
        {
            boolean isKey = o instanceof Gost2814789EncryptedKey;
            ((Object) null).hashCode();
            throw null;
        }
        if (o instanceof Gost2814789EncryptedKey)
        {
            return (Gost2814789EncryptedKey)o;
        }
        if (o != null)
        {
            // Conversion is left to ASN1Sequence.getInstance, so an object it cannot convert fails
            // there before this class's constructor runs.
            Gost2814789EncryptedKey key = new Gost2814789EncryptedKey(ASN1Sequence.getInstance(o));
            int i2 = lastIndex + 29;
            nextIndex = i2 % 128;
            int i3 = i2 % 2;
            return key;
        }

        return null;
    }

    /**
     * Element positions decide meaning: two elements are (encryptedKey, macKey) and three are
     * (encryptedKey, [0] maskKey, macKey).
     */
    private Gost2814789EncryptedKey(
        ASN1Sequence seq)
    {
        if (seq.size() == 2)
        {
            encryptedKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
            macKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets());
            maskKey = null;
            return;
        }
        if (seq.size() == 3)
        {
            int i = nextIndex + 89;
            lastIndex = i % 128;
            int i1 = i % 2;
            encryptedKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(0)).getOctets());
            // Passing false reads the tagged object as implicitly tagged, the counterpart of
            // DERTaggedObject(false, 0, ...) in toASN1Primitive; the tag number itself is not
            // checked here.
            maskKey = Arrays.clone(ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(seq.getObjectAt(1)), false).getOctets());
            macKey = Arrays.clone(ASN1OctetString.getInstance(seq.getObjectAt(2)).getOctets());
            int i2 = nextIndex + 83;
            lastIndex = i2 % 128;
            if (i2 % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // Any other size, including zero, ends in an IllegalArgumentException.
        int[] encoded = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested ternary turns the packed position into its sign, so length is 25 minus -1, 0
        // or 1, giving 26, 25 or 24 characters.
        int length = 25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        // cipherBlocks writes its decoded string into decoded[0], which is read back on the next
        // line.
        cipherBlocks(encoded, length, decoded);
        String prefix = ((String) decoded[0]).intern();
        // The message is the decoded prefix followed by the element count, so a four-element
        // sequence ends the message with "4".
        String message = new StringBuilder(prefix).append(seq.size()).toString();
        int i1 = lastIndex + 25;
        int i2 = nextIndex = i1 % 128;
        int i3 = i1 % 2;
        int i4 = 2 % 2;
        int i5 = i2 + 61;
        lastIndex = i5 % 128;
        int i6 = i5 % 2;
        throw new IllegalArgumentException(message);
    }

    public Gost2814789EncryptedKey(
        byte[] encryptedKey,
        byte[] macKey)
    {
        // The two-array form passes a null mask key, so the encoding has only two elements.
        this(encryptedKey, null, macKey);
    }

    public Gost2814789EncryptedKey(
        byte[] encryptedKey,
        byte[] maskKey,
        byte[] macKey)
    {
        // Each argument goes through Arrays.clone rather than being stored as given.
        this.encryptedKey = Arrays.clone(encryptedKey);
        this.maskKey = Arrays.clone(maskKey);
        this.macKey = Arrays.clone(macKey);
    }

    /**
     * The stored array is returned directly, not cloned, so a caller that writes into it changes
     * this object's encoding.
     */
    public byte[] getEncryptedKey()
    {
        int i = 2 % 2;
        // Shifts the shared counters on each call; with nextIndex at 1, lastIndex becomes 100.
        int i1 = nextIndex + 99;
        lastIndex = i1 % 128;
        if (i1 % 2 != 0)
        {
            throw null;
        }
        return encryptedKey;
    }

    /**
     * Returns null for a key built from two elements or from the two-array constructor.
     */
    public byte[] getMaskKey()
    {
        int i = 2 % 2;
        int i1 = lastIndex + 89;
        nextIndex = i1 % 128;
        if (i1 % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return this.maskKey;
    }

    public byte[] getMacKey()
    {
        int i = 2 % 2;
        // With nextIndex at 1, i1 is 16 and lastIndex becomes 16.
        int i1 = nextIndex + 15;
        int i2 = i1 % 128;
        lastIndex = i2;
        byte[] macKey;
        if (i1 % 2 != 0)
        {
            macKey = this.macKey;
            int i3 = 6 / 0;
        }
        else
        {
            macKey = this.macKey;
        }
        // The counter continues from i1 mod 128: from 16 it becomes 55, which is stored in
        // nextIndex, and the odd value lets the method return macKey.
        i2 += 39;
        nextIndex = i2 % 128;
        if (i2 % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return macKey;
    }

    /**
     * Produces a DER SEQUENCE whose element order matches what the sequence constructor expects,
     * so encoding and parsing round-trip.
     */
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(new DEROctetString(encryptedKey));

        if (maskKey != null)
        {
            // Implicit tag [0], so the tag replaces the OCTET STRING tag instead of wrapping it.
            v.add(new DERTaggedObject(false, 0, new DEROctetString(maskKey)));
        }

        v.add(new DEROctetString(macKey));

        DERSequence seq = new DERSequence(v);
        int i1 = nextIndex + 95;
        lastIndex = i1 % 128;
        if (i1 % 2 != 0)
        {
            int i2 = 87 / 0;
        }
        return seq;
    }

    // Decodes the given block data with the key words; the result is stored in given_strings[0].
    private static void cipherBlocks(int[] blockNum, int blockLength, Object[] given_strings)
    {
        try
        {
            int i1 = 2 % 2;
            // bb carries the block index and the two 32-bit halves block1 and block2 between the
            // steps and the reflective calls.
            BlowfishBlock bb = new BlowfishBlock();
            char[] values = new char[4];
            // Each input int produces two 16-bit chars of output.
            char[] output = new char[blockNum.length * 2];
            int[] key = Gost2814789EncryptedKey.keyWords;
            Throwable e;
            decode:
            {
                // First pass maps every key word through a static int-to-int method found by
                // reflection; the Method is cached under a fixed id, so the lookup runs once per
                // process.
                if (key != null)
                {
                    int length = key.length;
                    int[] converted = new int[length];
                    for (int i2 = 0; i2 < length; i2++)
                    {
                        int word = key[i2];
                        int intValue;
                        try
                        {
                            Object[] args = {word};
                            Object o = ReflectionCache.cache.get(-61402054);
                            if (o == null)
                            {
                                o = ((Class) ReflectionCache.resolve(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        }
                        catch (Throwable e1)
                        {
                            e = e1;
                            // A failed lookup or call leaves the labelled block and goes to the
                            // unwrapping code at the end.
                            break decode;
                        }
                        converted[i2] = intValue;
                    }
                    key = converted;
                }
                // subkeys is sized from the converted key, and the later copy fills exactly that
                // many entries.
                int length = key.length;
                int[] subkeys = new int[length];
                int[] words = Gost2814789EncryptedKey.keyWords;
                // Second pass converts keyWords again with the same cached method; the parity test
                // only picks which copy of the call runs.
                if (words != null)
                {
                    int wordCount = words.length;
                    int[] converted = new int[wordCount];
                    int i2 = 0;
                    while (i2 < wordCount)
                    {
                        // With seedOffset at 1, i3 is 120, so rotation becomes 120 and the even
                        // path that advances i2 is taken.
                        int i3 = seedOffset + 119;
                        rotation = i3 % 128;
                        if (i3 % 2 != 0)
                        {
                            int word = words[i2];
                            int intValue;
                            try
                            {
                                Object[] args = {word};
                                Object o = ReflectionCache.cache.get(-61402054);
                                if (o == null)
                                {
                                    o = ((Class) ReflectionCache.resolve(-1 - TextUtils.indexOf("", '0'),
                                            (char) (54145 - TextUtils.indexOf("", "")),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, args);
                            }
                            catch (Throwable e1)
                            {
                                e = e1;
                                break decode;
                            }
                            converted[i2] = intValue;
                            continue;
                        }
                        int word = words[i2];
                        int intValue;
                        try
                        {
                            Object[] args = {word};
                            Object o = ReflectionCache.cache.get(-61402054);
                            if (o == null)
                            {
                                o = ((Class) ReflectionCache.resolve(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (Color.red(0) + 54145),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        }
                        catch (Throwable e1)
                        {
                            e = e1;
                            break decode;
                        }
                        converted[i2] = intValue;
                        i2++;
                    }
                    int i3 = seedOffset + 45;
                    rotation = i3 % 128;
                    int i4 = i3 % 2;
                    words = converted;
                }
                // The copy needs words to hold at least length entries; both passes read the same
                // static array, so the counts match.
                System.arraycopy(words, 0, subkeys, 0, length);
                // Each block consumes two input ints, starting from index 0.
                bb.index = 0;
                blocks:
                while (true)
                {
                    if (bb.index < blockNum.length)
                    {
                        // Each int is split into its high and low 16 bits; because char is
                        // unsigned, the next lines rebuild the same int, for example 0x00010002
                        // gives 0x0001 and 0x0002 and then 0x00010002 again.
                        values[0] = (char) (blockNum[bb.index] >> 16);
                        values[1] = (char) blockNum[bb.index];
                        values[2] = (char) (blockNum[bb.index + 1] >> 16);
                        values[3] = (char) blockNum[bb.index + 1];

                        bb.block1 = (values[0] << 16) + values[1];
                        bb.block2 = (values[2] << 16) + values[3];
                        // subkeys goes through this same call again after the rounds, so it passes
                        // through it twice for every block.
                        BlowfishBlock.reverseArray(subkeys);

                        // Sixteen rounds: block1 is XORed with a subkey and fed to feistel, the
                        // result is combined through a reflective call, and the halves then move;
                        // subkeys must hold at least 18 entries, because indexes 16 and 17 are
                        // read after the loop.
                        for (int i2 = 0; i2 < 16; i2++)
                        {
                            bb.block1 ^= subkeys[i2];
                            int mixed = BlowfishBlock.feistel(bb.block1);
                            int intValue;
                            try
                            {
                                Object[] args = new Object[4];
                                args[3] = bb;
                                args[2] = bb;
                                args[1] = mixed;
                                args[0] = bb;
                                // This combining method has its own cache id, separate from the
                                // conversion method.
                                Object o = ReflectionCache.cache.get(2048236320);
                                if (o == null)
                                {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    o = ((Class) ReflectionCache.resolve((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1,
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                            View.combineMeasuredStates(0, 0) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, args);
                            }
                            catch (Throwable e1)
                            {
                                e = e1;
                                break blocks;
                            }
                            // The old right half becomes the left half and the combined value
                            // becomes the new right half.
                            bb.block1 = bb.block2;
                            bb.block2 = intValue;
                        }
                        // Swapping back undoes the last round's exchange before the final XORs
                        // with subkeys[16] and subkeys[17].
                        int temp = bb.block1;
                        bb.block1 = bb.block2;
                        bb.block2 = temp;
                        bb.block2 = bb.block2 ^ subkeys[16];
                        bb.block1 = bb.block1 ^ subkeys[17];
                        int left = bb.block1;
                        int right = bb.block2;

                        // Unsigned shift, although the cast to char keeps only the low 16 bits, so
                        // the result is the same as a signed shift.
                        values[0] = (char) (bb.block1 >>> 16);
                        values[1] = (char) bb.block1;
                        values[2] = (char) (bb.block2 >>> 16);
                        values[3] = (char) bb.block2;
                        BlowfishBlock.reverseArray(subkeys);
                        // Four chars are written from position index*2, so the block at index 0
                        // fills output[0] to output[3].
                        output[bb.index * 2] = values[0];
                        output[bb.index * 2 + 1] = values[1];
                        output[bb.index * 2 + 2] = values[2];
                        output[bb.index * 2 + 3] = values[3];
                        try
                        {
                            // No code shown advances bb.index, so this call on bb is the only step
                            // that can move the loop on to the next block.
                            Object[] args = {bb, bb};
                            Object o = ReflectionCache.cache.get(-1011381575);
                            if (o == null)
                            {
                                o = ((Class) ReflectionCache.resolve(Drawable.resolveOpacity(0, 0),
                                        (char) (KeyEvent.normalizeMetaState(0) + 54145),
                                        10 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, o);
                            }
                            ((Method) o).invoke(null, args);
                            continue;
                        }
                        catch (Throwable e1)
                        {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first blockLength chars of output become the result.
                    given_strings[0] = new String(output, 0, blockLength);
                    return;
                }
            }
            // unwrap reflective invocation failures
            Throwable cause = e.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw e;
        }
        catch (Throwable undeclared)
        {
            // Lets the checked Throwable from the catch leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
