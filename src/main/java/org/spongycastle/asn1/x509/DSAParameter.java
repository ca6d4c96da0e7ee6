/*
 * Holds the three DSA domain integers p, q and g as ASN1Integer fields and converts them to and
 * from an ASN.1 SEQUENCE of exactly three INTEGERs. The getInstance overloads route tagged
 * objects, existing instances and other encodable input to the private sequence constructor, which
 * reads the elements in p, q, g order; toASN1Primitive writes them back in that same order, so
 * parsing its output gives equal values. The static decode method rebuilds the constructor's error
 * message text from packed int blocks using the class-wide key array decodeKey and reflectively
 * loaded helper methods. Several methods also step the shared static counters as they run.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class DSAParameter
        extends ASN1Object
{
    /**
     * Shared counters: each update sets one of them to the other plus a constant, taken modulo
     * 128, so after the first update they stay in 0..127; decodeState and decodeCounter are used
     * only by decode, flowState and flowCounter by the other methods.
     */
    private static int decodeState;
    private static int decodeCounter = 1;
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Eighteen key words for decode: after each is passed through the reflective "z" method,
     * entries 0 to 15 serve the sixteen rounds and entries 16 and 17 the final XOR of each block.
     */
    private static int[] decodeKey = {334316620, -5662102, 234704090, 1238015112, 1046924420, 1603026699, -204038841,
            1555319393, -1119778991, 805524659, 1225369709, -1074876696, -735921035, -1216504949, -660442951, 401673562,
            1383012634, -1039268242};
    /**
     * Stored as ASN1Integer so toASN1Primitive can add them to the sequence directly; the getters
     * convert them to BigInteger.
     */
    ASN1Integer p;
    ASN1Integer q;
    ASN1Integer g;

    /**
     * The boolean is handed to ASN1Sequence.getInstance unchanged, so it decides whether the
     * tagged object is read as explicitly or implicitly tagged before the sequence is parsed by
     * the Object overload.
     */
    public static DSAParameter getInstance(
            ASN1TaggedObject paramASN1TaggedObject, boolean paramBoolean)
    {
        int i11 = 2 % 2;
        int i12 = flowCounter + 83;
        flowState = i12 % 128;
        int i13 = i12 % 2;
        ASN1Sequence localASN1Sequence = ASN1Sequence.getInstance(paramASN1TaggedObject, paramBoolean);
        if (i13 != 0)
        {
            getInstance(localASN1Sequence);
            ((Object) null).hashCode();
            throw null;
        }
        DSAParameter localDSAParameter = getInstance(localASN1Sequence);
        int i14 = flowState + 37;
        flowCounter = i14 % 128;
        if (i14 % 2 == 0)
        {
            throw null;
        }
        return localDSAParameter;
    }

    /**
     * Accepts an existing DSAParameter, anything ASN1Sequence.getInstance can turn into a
     * sequence, or null.
     */
    public static DSAParameter getInstance(
            Object paramObject)
    {
        int i5 = 2 % 2;
        int i6 = flowCounter;
        int i7 = i6 + 21;
        flowState = i7 % 128;
        if (i7 % 2 != 0)
        {
            boolean bool = paramObject instanceof DSAParameter;
            throw null;
        }
        // An instance that is already parsed is returned as it is, with no copy and no new check
        // of its contents.
        if (paramObject instanceof DSAParameter)
        {
            i6 += 23;
            flowState = i6 % 128;
            int i8 = i6 % 2;
            return (DSAParameter)paramObject;
        }
        // Null input gives null rather than an exception; other input is parsed as a sequence, and
        // input that is not one fails inside ASN1Sequence.getInstance.
        if (paramObject != null) {
            return new DSAParameter(ASN1Sequence.getInstance(paramObject));
        }
        return null;
    }

    /**
     * Precondition: the sequence holds exactly three elements, each acceptable to
     * ASN1Integer.getInstance, in the order p, q, g.
     */
    private DSAParameter(
            ASN1Sequence paramASN1Sequence)
    {
        // Any other size, such as 2 or 4, is rejected before any element is read, so an instance
        // is never left with unset fields.
        if (paramASN1Sequence.size() != 3)
        {
            int[] arrayOfInt = new int[10];
            arrayOfInt[0] = -1327785337;
            arrayOfInt[1] = -656583347;
            arrayOfInt[2] = -1165628756;
            arrayOfInt[3] = 1184575695;
            arrayOfInt[4] = -359540305;
            arrayOfInt[5] = 715022373;
            arrayOfInt[6] = -1783626244;
            arrayOfInt[7] = 1505261215;
            arrayOfInt[8] = -156299057;
            arrayOfInt[9] = 1040825575;
            Object[] arrayOfObject = new Object[1];
            // Ten packed ints give decode twenty characters to work with; the second argument sets
            // how many of them form the string, and the actual sequence size is appended after it.
            decode(arrayOfInt, 19 + (ViewConfiguration.getScrollBarSize() >> 8), arrayOfObject);
            String str = ((String)arrayOfObject[0]).intern() + paramASN1Sequence.size();
            int i3 = flowCounter + 21;
            flowState = i3 % 128;
            if (i3 % 2 == 0)
            {
                int i4 = 2 % 2;
            }
            throw new IllegalArgumentException(str);
        }
        // The enumeration follows the encoded order, so the first element becomes p, the second q
        // and the third g.
        Enumeration localEnumeration = paramASN1Sequence.getObjects();
        this.p = ASN1Integer.getInstance(localEnumeration.nextElement());
        this.q = ASN1Integer.getInstance(localEnumeration.nextElement());
        this.g = ASN1Integer.getInstance(localEnumeration.nextElement());
        int i2 = flowCounter + 65;
        flowState = i2 % 128;
        if (i2 % 2 != 0)
        {
            int i5 = 85 / 0;
        }
    }

    /**
     * Builds the parameters from values already in hand, with no check on their sizes or their
     * relation to each other.
     */
    public DSAParameter(
            BigInteger paramBigInteger1,
            BigInteger paramBigInteger2,
            BigInteger paramBigInteger3)
    {
        this.p = new ASN1Integer(paramBigInteger1);
        this.q = new ASN1Integer(paramBigInteger2);
        this.g = new ASN1Integer(paramBigInteger3);
    }

    /**
     * getPositiveValue reads the stored integer as unsigned, so the result is never negative, even
     * when the encoded bytes have the sign bit set.
     */
    public BigInteger getG()
    {
        int i5 = 2 % 2;
        int i7 = flowCounter + 49;
        flowState = i7 % 128;
        int i6 = i7 % 2;
        ASN1Integer localObject = this.g;
        if (i6 != 0)
        {
            localObject.getPositiveValue();
            ((Object) null).hashCode();
            throw null;
        }
        return localObject.getPositiveValue();
    }

    /**
     * Same unsigned conversion as getG, applied to p.
     */
    public BigInteger getP()
    {
        int i1 = 2 % 2;
        int i2 = flowCounter + 9;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        ASN1Integer localObject = this.p;
        if (i3 != 0)
        {
            localObject.getPositiveValue();
            throw null;
        }
        return localObject.getPositiveValue();
    }

    /**
     * Same unsigned conversion as getG, applied to q.
     */
    public BigInteger getQ()
    {
        int i1 = 2 % 2;
        int i2 = flowCounter + 9;
        flowState = i2 % 128;
        if (i2 % 2 != 0)
        {
            this.q.getPositiveValue();
            throw null;
        }
        BigInteger localBigInteger = this.q.getPositiveValue();
        int i4 = flowCounter + 117;
        flowState = i4 % 128;
        int i3 = i4 % 2;
        return localBigInteger;
    }

    /**
     * Emits a DER SEQUENCE in the same p, q, g order the private constructor expects, so the
     * output can be passed back to getInstance.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i1 = 2 % 2;
        ASN1EncodableVector localASN1EncodableVector = new ASN1EncodableVector();
        localASN1EncodableVector.add(this.p);
        localASN1EncodableVector.add(this.q);
        localASN1EncodableVector.add(this.g);
        DERSequence localDERSequence = new DERSequence(localASN1EncodableVector);
        int i3 = flowState + 61;
        flowCounter = i3 % 128;
        int i2 = i3 % 2;
        return localDERSequence;
    }

    // Decodes the packed characters with a 16-round Feistel cipher and stores the string in paramArrayOfObject[0].
    private static void decode(int[] paramArrayOfInt, int paramInt, Object[] paramArrayOfObject)
    {
        try
        {
            int i1 = 2 % 2;
            // The block object carries the left and right halves and the input index, position,
            // through the rounds below.
            BlowfishBlock localBlowfishBlock = new BlowfishBlock();
            char[] arrayOfChar1 = new char[4];
            // Each input int holds two 16-bit characters, so the output buffer has twice as many
            // chars as there are ints; for example, 10 ints give 20 chars.
            char[] arrayOfChar2 = new char[paramArrayOfInt.length * 2];
            int[] arrayOfInt1 = decodeKey;
            Throwable localThrowable;
            decoding:
            {
                // Each key word is replaced by the result of the static "z" method; the Method is
                // looked up once and then kept in ReflectionCache.cache under a fixed integer key,
                // so later calls skip the class load.
                if (arrayOfInt1 != null)
                {
                    int i2 = decodeCounter + 79;
                    decodeState = i2 % 128;
                    int i3 = i2 % 2;
                    int i4 = arrayOfInt1.length;
                    int[] arrayOfInt2 = new int[i4];
                    for (int i5 = 0; i5 < i4; i5++)
                    {
                        int i6 = arrayOfInt1[i5];
                        int i7;
                        try
                        {
                            Object[] arrayOfObject = {i6};
                            Object localObject = ReflectionCache.cache.get(-61402054);
                            if (localObject == null)
                            {
                                localObject = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
                                        (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
                                        ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, localObject);
                            }
                            // The invoke result is unboxed as an Integer, so a helper that
                            // returned anything else would fail here with a ClassCastException.
                            i7 = (Integer) ((Method) localObject).invoke(null, arrayOfObject);
                        }
                        catch (Throwable localThrowable1)
                        {
                            // A failed key lookup or call leaves the labelled block and goes to
                            // the rethrow code at its end.
                            localThrowable = localThrowable1;
                            break decoding;
                        }
                        arrayOfInt2[i5] = i7;
                    }
                    arrayOfInt1 = arrayOfInt2;
                }
                int i8 = arrayOfInt1.length;
                int[] arrayOfInt3 = new int[i8];
                // The second pass over decodeKey produces the key array that the rounds actually
                // use; it is copied into a fresh array of the same length.
                int[] arrayOfInt4 = decodeKey;
                if (arrayOfInt4 != null)
                {
                    int i9 = decodeCounter + 49;
                    decodeState = i9 % 128;
                    int i10 = i9 % 2;
                    int i11 = arrayOfInt4.length;
                    int[] arrayOfInt5 = new int[i11];
                    int i12 = 0;
                    while (i12 < i11)
                    {
                        int i13 = decodeCounter + 7;
                        decodeState = i13 % 128;
                        if (i13 % 2 != 0)
                        {
                            int i14 = arrayOfInt4[i12];
                            int i15;
                            try
                            {
                                Object[] arrayOfObject = {i14};
                                Object localObject = ReflectionCache.cache.get(-61402054);
                                if (localObject == null)
                                {
                                    float f1 = TypedValue.complexToFloat(0);
                                    localObject = ((Class) ReflectionCache.loadClass(f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("z", int.class);
                                    ReflectionCache.cache.put(-61402054, localObject);
                                }
                                i15 = (Integer) ((Method) localObject).invoke(null, arrayOfObject);
                            }
                            catch (Throwable localThrowable1)
                            {
                                localThrowable = localThrowable1;
                                break decoding;
                            }
                            arrayOfInt5[i12] = i15;
                            i12 <<= 1;
                            continue;
                        }
                        int i16 = arrayOfInt4[i12];
                        int i17;
                        try
                        {
                            Object[] arrayOfObject = {i16};
                            Object localObject = ReflectionCache.cache.get(-61402054);
                            if (localObject == null)
                            {
                                localObject = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("z", int.class);
                                ReflectionCache.cache.put(-61402054, localObject);
                            }
                            i17 = (Integer) ((Method) localObject).invoke(null, arrayOfObject);
                        }
                        catch (Throwable localThrowable1)
                        {
                            localThrowable = localThrowable1;
                            break decoding;
                        }
                        arrayOfInt5[i12] = i17;
                        i12++;
                    }
                    arrayOfInt4 = arrayOfInt5;
                }
                System.arraycopy(arrayOfInt4, 0, arrayOfInt3, 0, i8);
                // Blocks are two input ints wide, so the input is expected to have an even length;
                // position + 1 is read for every block.
                localBlowfishBlock.position = 0;
                rounds:
                while (true)
                {
                    if (localBlowfishBlock.position < paramArrayOfInt.length)
                    {
                        // The high and low 16 bits of each of the two ints become four chars,
                        // which are then joined back into two 32-bit halves.
                        arrayOfChar1[0] = (char) (paramArrayOfInt[localBlowfishBlock.position] >> 16);
                        arrayOfChar1[1] = (char) paramArrayOfInt[localBlowfishBlock.position];
                        arrayOfChar1[2] = (char) (paramArrayOfInt[localBlowfishBlock.position + 1] >> 16);
                        arrayOfChar1[3] = (char) paramArrayOfInt[localBlowfishBlock.position + 1];
                        localBlowfishBlock.left = (arrayOfChar1[0] << 16) + arrayOfChar1[1];
                        localBlowfishBlock.right = (arrayOfChar1[2] << 16) + arrayOfChar1[3];
                        // reverseKeys is called on the key array once before the rounds of a block
                        // and once after them.
                        BlowfishBlock.reverseKeys(arrayOfInt3);
                        int i18 = 0;
                        while (i18 < 16)
                        {
                            // Each round XORs the left half with the next key word, passes it
                            // through feistel, and hands that value and the block to the
                            // reflective "D" method, whose result becomes the new right half.
                            localBlowfishBlock.left ^= arrayOfInt3[i18];
                            int i19 = BlowfishBlock.feistel(localBlowfishBlock.left);
                            int i20;
                            try
                            {
                                Object[] arrayOfObject = new Object[4];
                                arrayOfObject[3] = localBlowfishBlock;
                                arrayOfObject[2] = localBlowfishBlock;
                                arrayOfObject[1] = i19;
                                arrayOfObject[0] = localBlowfishBlock;
                                Object localObject = ReflectionCache.cache.get(2048236320);
                                if (localObject == null)
                                {
                                    int i21 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                                    char c1 = (char) (54145 - KeyEvent.normalizeMetaState(0));
                                    long l = SystemClock.uptimeMillis();
                                    localObject = ((Class) ReflectionCache.loadClass(i21, c1,
                                            12 - (l < 0L ? -1 : l == 0L ? 0 : 1)))
                                            .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, localObject);
                                }
                                i20 = (Integer) ((Method) localObject).invoke(null, arrayOfObject);
                            }
                            catch (Throwable localThrowable1)
                            {
                                localThrowable = localThrowable1;
                                break rounds;
                            }
                            // The old right half moves to the left, which is the half swap of a
                            // Feistel round.
                            localBlowfishBlock.left = localBlowfishBlock.right;
                            localBlowfishBlock.right = i20;
                            i18++;
                            int i22 = decodeState + 5;
                            decodeCounter = i22 % 128;
                            int i23 = i22 % 2;
                        }
                        // Swapping once more after the sixteen rounds cancels the last round's
                        // swap before the final key words 16 and 17 are applied.
                        int i24 = localBlowfishBlock.left;
                        localBlowfishBlock.left = localBlowfishBlock.right;
                        localBlowfishBlock.right = i24;
                        localBlowfishBlock.right ^= arrayOfInt3[16];
                        localBlowfishBlock.left ^= arrayOfInt3[17];
                        int i25 = localBlowfishBlock.left;
                        int i26 = localBlowfishBlock.right;
                        // Unsigned shifts split each 32-bit half into two chars without carrying
                        // the sign bit into the high part.
                        arrayOfChar1[0] = (char) (localBlowfishBlock.left >>> 16);
                        arrayOfChar1[1] = (char) localBlowfishBlock.left;
                        arrayOfChar1[2] = (char) (localBlowfishBlock.right >>> 16);
                        arrayOfChar1[3] = (char) localBlowfishBlock.right;
                        BlowfishBlock.reverseKeys(arrayOfInt3);
                        // The four chars go to offset position * 2, matching the two chars per
                        // input int; for position 4 they fill indexes 8 to 11.
                        arrayOfChar2[localBlowfishBlock.position * 2] = arrayOfChar1[0];
                        arrayOfChar2[localBlowfishBlock.position * 2 + 1] = arrayOfChar1[1];
                        arrayOfChar2[localBlowfishBlock.position * 2 + 2] = arrayOfChar1[2];
                        arrayOfChar2[localBlowfishBlock.position * 2 + 3] = arrayOfChar1[3];
                        // After each block the "H" method is called with the block object; nothing
                        // else in this loop changes position, so the loop only moves on to the
                        // next block through this call.
                        try
                        {
                            Object[] arrayOfObject = {localBlowfishBlock, localBlowfishBlock};
                            Object localObject = ReflectionCache.cache.get(-1011381575);
                            if (localObject == null)
                            {
                                int i27 = TextUtils.getTrimmedLength("");
                                float f2 = ViewConfiguration.getScrollFriction();
                                localObject = ((Class) ReflectionCache.loadClass(i27,
                                        (char) (54146 - (f2 > 0.0F ? 1 : f2 == 0.0F ? 0 : -1)),
                                        11 - ExpandableListView.getPackedPositionType(0L)))
                                        .getMethod("H", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, localObject);
                            }
                            ((Method) localObject).invoke(null, arrayOfObject);
                            continue;
                        }
                        catch (Throwable localThrowable1)
                        {
                            localThrowable = localThrowable1;
                            break;
                        }
                    }
                    // Only the first paramInt characters become the string, so characters past
                    // that length in the last block are dropped.
                    paramArrayOfObject[0] = new String(arrayOfChar2, 0, paramInt);
                    return;
                }
            }
            // Failures from a reflective call usually arrive wrapped by Method.invoke, so the
            // wrapped cause is thrown in preference to the wrapper.
            Throwable localThrowable2 = localThrowable.getCause();
            if (localThrowable2 != null) {
                throw localThrowable2;
            }
            throw localThrowable;
        }
        catch (Throwable localThrowable3)
        {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(localThrowable3);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable) throws T
    {
        // The cast to T is unchecked and erased at runtime, so the throwable is thrown with its
        // own type; the RuntimeException return type only lets callers write throw at the call
        // site.
        throw (T) paramThrowable;
    }
}
