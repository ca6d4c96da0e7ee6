/*
 * Holds an elliptic-curve parameter set as six ASN.1 integers and converts it to and from a DER
 * SEQUENCE, always in the order curveA, curveB, p, q, x, y. The getInstance methods accept an
 * existing instance, a sequence or a tagged object, and reach the sequence constructor for the
 * latter two. For any other type, they build an IllegalArgumentException message from a string
 * decoded by decodeString plus the object's class name. Most methods also update the static
 * counters index and counter, and decodeString updates tempCounter and mixCounter, so these values
 * carry over from one call to the next.
 */
package org.spongycastle.asn1.cryptopro;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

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

public class ECGOST3410ParamSetParameters
    extends ASN1Object
{
    /**
     * Third element of the encoded sequence; getP returns it as a non-negative BigInteger.
     */
    ASN1Integer    p;
    ASN1Integer    q;
    /**
     * Static counters updated by arithmetic on each other; every update reduces the value with %
     * 128, so each stays in 0..127, for example index 1 plus 29 gives counter 30.
     */
    private static int tempCounter;
    private static int index = 1;
    private static int counter;
    ASN1Integer    curveA;
    private static int mixCounter = 1;
    ASN1Integer    curveB;
    /**
     * Source words for the key schedule in decodeString; each word is passed through a
     * reflectively loaded int-to-int method before use.
     */
    private static int[] words = {};

    // Decodes the given encoded block data and stores the text of the given length in result[0].
    private static void decodeString(int[] ints, int lastIndex, Object[] result) {
        try {
            int i = 2 % 2;
            BlowfishBlock blowfishBlock = new BlowfishBlock();
            char[] chars = new char[4];
            char[] decoded = new char[(ints.length * 2)];
            // Starts from the shared words array; when it is non-null, it is replaced below by a
            // copy whose entries have each been mapped through the cached method.
            int[] keys = words;
            Throwable error;
            decode: {
                if (keys != null) {
                    int length = keys.length;
                    int[] copy = new int[length];
                    int mixCounter1 = mixCounter + 93;
                    tempCounter = mixCounter1 % 128;
                    int parity = mixCounter1 % 2;
                    int i2 = 0;
                    while (i2 < length) {
                        int step = mixCounter + 35;
                        tempCounter = step % 128;
                        if (step % 2 != 0) {
                            int key = keys[i2];
                            int value;
                            try {
                                Object[] args = {key};
                                // The method is resolved once and cached under a fixed integer
                                // key, so later iterations and later calls reuse it instead of
                                // loading the class again; the loadClass arguments are computed
                                // from platform values.
                                Object method = ReflectionCache.cache.get(-61402054);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                            .getMethod("", int.class);
                                    ReflectionCache.cache.put(-61402054, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Any failure leaves the labelled block; the code after the block
                                // rethrows the failure's cause when there is one, because
                                // Method.invoke wraps target exceptions in
                                // InvocationTargetException.
                                error = th;
                                break decode;
                            }
                            copy[i2] = value;
                            continue;
                        }
                        int key = keys[i2];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                        (char) (Color.argb(0, 0, 0, 0) + 54145),
                                        11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        copy[i2] = value;
                        i2++;
                    }
                    keys = copy;
                }
                // The schedule takes its size from the first mapped copy but is filled from a
                // second mapped copy of words, so that copy must hold at least as many entries.
                int length = keys.length;
                int[] schedule = new int[length];
                int[] keyCopy = words;
                if (keyCopy != null) {
                    int mixCounter2 = mixCounter + 105;
                    tempCounter = mixCounter2 % 128;
                    int length2;
                    int[] copy2;
                    int i5;
                    // When mixCounter2 is odd, mapping starts at index 1, so copy2[0] stays 0 and
                    // the schedule's first word is 0.
                    if (mixCounter2 % 2 != 0) {
                        length2 = keyCopy.length;
                        copy2 = new int[length2];
                        i5 = 1;
                    } else {
                        length2 = keyCopy.length;
                        copy2 = new int[length2];
                        i5 = 0;
                    }
                    for (; i5 < length2; i5++) {
                        int key = keyCopy[i5];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.cache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                        11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        copy2[i5] = value;
                    }
                    keyCopy = copy2;
                }
                System.arraycopy(keyCopy, 0, schedule, 0, length);
                blowfishBlock.roundCount = 0;
                int mixCounter3 = tempCounter + 21;
                mixCounter = mixCounter3 % 128;
                int parity3 = mixCounter3 % 2;
                // Each pass decodes one 64-bit block taken from ints[roundCount] and
                // ints[roundCount + 1]. The loop body changes roundCount only through the
                // reflective call that receives blowfishBlock, so the loop ends only if that call
                // moves the counter forward or throws.
                while (true) {
                    if (blowfishBlock.roundCount < ints.length) {
                        chars[0] = (char) (ints[blowfishBlock.roundCount] >> 16);
                        chars[1] = (char) ints[blowfishBlock.roundCount];
                        chars[2] = (char) (ints[blowfishBlock.roundCount + 1] >> 16);
                        chars[3] = (char) ints[blowfishBlock.roundCount + 1];
                        // A char is unsigned, so shifting the high char left 16 bits and adding
                        // the low char rebuilds the 32-bit value exactly; for example, chars 1 and
                        // 2 give 65538.
                        blowfishBlock.blockLeft = (chars[0] << 16) + chars[1];
                        blowfishBlock.blockRight = (chars[2] << 16) + chars[3];
                        // Reversing the schedule before the rounds and again after them leaves it
                        // in its original order for the next block. The rounds read entries 0 to
                        // 15 and the final step reads entries 16 and 17, so the schedule needs at
                        // least 18 entries.
                        BlowfishBlock.reverseArray(schedule);
                        // Sixteen Feistel rounds: the left half is XORed with a schedule word and
                        // passed through feistelRound, the reflective call turns that into the new
                        // right half, and the old right half becomes the new left half.
                        for (int j = 0; j < 16; j++) {
                            blowfishBlock.blockLeft ^= schedule[j];
                            int feistelRound = BlowfishBlock.feistelRound(blowfishBlock.blockLeft);
                            int round;
                            try {
                                Object[] args = new Object[4];
                                args[3] = blowfishBlock;
                                args[2] = blowfishBlock;
                                args[1] = feistelRound;
                                args[0] = blowfishBlock;
                                Object method = ReflectionCache.cache.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 1,
                                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                            11 - TextUtils.indexOf("", "", 0)))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.cache.put(2048236320, method);
                                }
                                round = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Unwraps the InvocationTargetException so the caller sees the
                                // exception that the invoked method threw.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            blowfishBlock.blockLeft = blowfishBlock.blockRight;
                            blowfishBlock.blockRight = round;
                        }
                        // The last round's swap is undone, and then the two remaining schedule
                        // words are XORed into the halves to finish the block.
                        int swap = blowfishBlock.blockLeft;
                        blowfishBlock.blockLeft = blowfishBlock.blockRight;
                        blowfishBlock.blockRight = swap;
                        blowfishBlock.blockRight ^= schedule[16];
                        blowfishBlock.blockLeft ^= schedule[17];
                        int left = blowfishBlock.blockLeft;
                        int right = blowfishBlock.blockRight;
                        // The unsigned shift >>> keeps the high 16 bits free of sign extension
                        // before the narrowing cast to char.
                        chars[0] = (char) (blowfishBlock.blockLeft >>> 16);
                        chars[1] = (char) blowfishBlock.blockLeft;
                        chars[2] = (char) (blowfishBlock.blockRight >>> 16);
                        chars[3] = (char) blowfishBlock.blockRight;
                        BlowfishBlock.reverseArray(schedule);
                        // Each pair of ints yields four chars written from position roundCount *
                        // 2. The decoded array has ints.length * 2 slots, so ints must hold an
                        // even number of values.
                        decoded[blowfishBlock.roundCount * 2] = chars[0];
                        decoded[(blowfishBlock.roundCount * 2) + 1] = chars[1];
                        decoded[(blowfishBlock.roundCount * 2) + 2] = chars[2];
                        decoded[(blowfishBlock.roundCount * 2) + 3] = chars[3];
                        try {
                            Object[] args = {blowfishBlock, blowfishBlock};
                            Object method = ReflectionCache.cache.get(-1011381575);
                            if (method == null) {
                                int classIndex = -1 - ImageFormat.getBitsPerPixel(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        (android.os.Process.myTid() >> 22) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    // Only the first lastIndex chars form the result, so any padding in the last
                    // block is dropped; lastIndex must not exceed ints.length * 2.
                    result[0] = new String(decoded, 0, lastIndex);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Unwraps the tagged object to a sequence with the given explicit flag and delegates to the
     * Object overload; the counter updates around it do not affect the result.
     */
    public static ECGOST3410ParamSetParameters getInstance(
        ASN1TaggedObject obj,
        boolean explicit)
    {
        int i = 2 % 2;
        int i3 = index + 29;
        counter = i3 % 128;
        int i4 = i3 % 2;
        ECGOST3410ParamSetParameters instance = getInstance(ASN1Sequence.getInstance(obj, explicit));
        int i5 = index + 11;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return instance;
    }

    /**
     * Returns the argument unchanged when it is already an instance, and builds a new instance
     * when it is an ASN1Sequence. Any other non-null type ends in an IllegalArgumentException, and
     * sneakyThrow rethrows it without wrapping.
     */
    public static ECGOST3410ParamSetParameters getInstance(Object object)
    {
        try {
            int i = 2 % 2;
            int startIndex = index;
            int i2 = startIndex + 59;
            counter = i2 % 128;
            checked: {
                if (i2 % 2 != 0) {
                    int i3 = 1 / 0;
                    if (object == null) {
                        break checked;
                    }
                } else if (object == null) {
                    // A null object leaves the check block and reaches the cast below, which
                    // yields null.
                    break checked;
                }
                if (!(object instanceof ECGOST3410ParamSetParameters)) {
                    if (object instanceof ASN1Sequence) {
                        return new ECGOST3410ParamSetParameters((ASN1Sequence) object);
                    }
                    int[] encoded = {};
                    // getThreadPriority returns a value in -20..19, so adding 20 gives 0..39,
                    // shifting right by 6 gives 0, and the decoded prefix is cut to 27 chars.
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
                    Object[] decoded = new Object[1];
                    decodeString(encoded, length, decoded);
                    String str = ((String) decoded[0]).intern();
                    // The message is the decoded prefix followed by the runtime class name of the
                    // rejected object.
                    String message = new StringBuilder(str).append(object.getClass().getName()).toString();
                    int i5 = counter + 93;
                    index = i5 % 128;
                    int i6 = i5 % 2;
                    // The exception is thrown inside this try block, so the catch below receives
                    // it. Built with only a message, it has no cause, so the catch rethrows the
                    // exception itself.
                    try {
                        if (i6 != 0) {
                            Object[] args = {message};
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        }
                        Object[] args = new Object[1];
                        args[1] = message;
                        Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                        Class[] parameterTypes = new Class[0];
                        parameterTypes[1] = String.class;
                        throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // An object that already is an instance is returned as the same reference, not copied.
            ECGOST3410ParamSetParameters eCGOST3410ParamSetParameters = (ECGOST3410ParamSetParameters) object;
            startIndex += 83;
            counter = startIndex % 128;
            if (startIndex % 2 != 0) {
                int i7 = 29 / 0;
            }
            return eCGOST3410ParamSetParameters;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Each value is wrapped in an ASN1Integer so that toASN1Primitive can emit the fields
     * directly; x is passed as an int, while the other five are BigIntegers.
     */
    public ECGOST3410ParamSetParameters(
        BigInteger a,
        BigInteger b,
        BigInteger p,
        BigInteger q,
        int x,
        BigInteger y)
    {
        this.curveA =  new ASN1Integer(a);
        this.curveB =  new ASN1Integer(b);
        this.p =  new ASN1Integer(p);
        this.q =  new ASN1Integer(q);
        this.x =  new ASN1Integer(x);
        this.y =  new ASN1Integer(y);
    }

    ASN1Integer    x;
    ASN1Integer    y;

    /**
     * Reads the stored integer through getPositiveValue, so the result is non-negative; the index
     * and counter updates around the read do not change it.
     */
    public BigInteger getP()
    {
        int i = 2 % 2;
        int i2 = index + 119;
        counter = i2 % 128;
        int i3 = i2 % 2;
        BigInteger positiveValue = this.p.getPositiveValue();
        int i4 = counter + 101;
        index = i4 % 128;
        int i5 = i4 % 2;
        return positiveValue;
    }

    /**
     * Same pattern as getP, for the fourth element of the sequence.
     */
    public BigInteger getQ()
    {
        int i = 2 % 2;
        int i2 = counter + 1;
        index = i2 % 128;
        int i3 = i2 % 2;
        BigInteger positiveValue = this.q.getPositiveValue();
        int i4 = index + 103;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return positiveValue;
    }

    /**
     * Reads the first six elements in the order that toASN1Primitive writes them. With fewer than
     * six elements, Enumeration.nextElement throws NoSuchElementException; a non-integer element
     * causes a ClassCastException; elements after the sixth are ignored.
     */
    public ECGOST3410ParamSetParameters(
        ASN1Sequence  seq)
    {
        Enumeration    e = seq.getObjects();

        this.curveA = (ASN1Integer)e.nextElement();
        this.curveB = (ASN1Integer)e.nextElement();
        this.p = (ASN1Integer)e.nextElement();
        this.q = (ASN1Integer)e.nextElement();
        this.x = (ASN1Integer)e.nextElement();
        this.y = (ASN1Integer)e.nextElement();
    }

    /**
     * Returns the first element of the sequence as a non-negative BigInteger.
     */
    public BigInteger getA()
    {
        int i = 2 % 2;
        int i2 = counter + 113;
        index = i2 % 128;
        int i3 = i2 % 2;
        BigInteger positiveValue = this.curveA.getPositiveValue();
        int i4 = index + 27;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 25 / 0;
        }
        return positiveValue;
    }

    /**
     * Writes the six integers in the same order that the sequence constructor reads them, so
     * encoding and then parsing yields the same fields.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        ASN1EncodableVector    v = new ASN1EncodableVector();
        v.add(this.curveA);
        v.add(this.curveB);
        v.add(this.p);
        v.add(this.q);
        v.add(this.x);
        v.add(this.y);
        DERSequence dERSequence = new DERSequence(v);
        int i2 = counter + 91;
        index = i2 % 128;
        int i3 = i2 % 2;
        return dERSequence;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
