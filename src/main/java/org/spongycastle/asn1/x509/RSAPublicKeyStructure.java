/*
 * Holds an RSA public key as a modulus and a public exponent, and converts it to and from an ASN.1
 * sequence of two INTEGERs. getInstance returns an existing instance as it is, parses a sequence,
 * or first unwraps a tagged object into a sequence according to the explicit flag. Any other
 * non-null type ends in an exception. toASN1Primitive emits the modulus and then the exponent, the
 * order the sequence constructor reads them. Error text is produced at run time by
 * decodeParameters, which transforms a char array through reflectively loaded methods, and the
 * methods update two shared static counters modulo 128.
 */
package org.spongycastle.asn1.x509;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

import util.codec.PointState;
import util.codec.ReflectionCache;

public class RSAPublicKeyStructure
    extends ASN1Object
{
	/**
	 * opStateHigh and opStateLow are changed only inside decodeParameters.
	 */
	private static int opStateHigh;
	private static int opStateLow = 1;
	/**
	 * keyA is the second argument of the per-character reflective transform in decodeParameters.
	 */
	private static int keyA = 1202472636;
	/**
	 * stateB and stateD are static counters shared by all callers; each write is reduced modulo
	 * 128.
	 */
	private static int stateB;
	private static int stateD = 1;

    /**
     * With explicit true the tag wraps a sequence; with false the tagged content is read as the
     * sequence itself, which is implicit tagging. The resulting sequence then goes through the
     * Object overload.
     */
    public static RSAPublicKeyStructure getInstance(
        ASN1TaggedObject obj,
        boolean          explicit) {
        int i = 2 % 2;
        int i2 = stateB + 75;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        RSAPublicKeyStructure instance = getInstance(ASN1Sequence.getInstance(obj, explicit));
        int i4 = stateB + 9;
        stateD = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 22 / 0;
        }
        return instance;
    }

    /**
     * null falls through to the final cast and comes back as null, an existing instance is
     * returned unchanged, and a sequence is parsed.
     */
    public static RSAPublicKeyStructure getInstance(
        Object  obj
        ) {
        int i = 2 % 2;
        if (obj != null) {
            int i2 = stateB + 59;
            stateD = i2 % 128;
            int i3 = i2 % 2;
            if (!(obj instanceof RSAPublicKeyStructure)) {
                int i4 = stateD + 123;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                if (obj instanceof ASN1Sequence) {
                    RSAPublicKeyStructure rSAPublicKeyStructure2 = new RSAPublicKeyStructure((ASN1Sequence) obj);
                    return rSAPublicKeyStructure2;
                }
                Object[] out = new Object[1];
                decodeParameters(new char[0], View.MeasureSpec.getMode(0) + 108, Drawable.resolveOpacity(0, 0) + 3, false, 31 - (ViewConfiguration.getTouchSlop() >> 8), out);
                // The class name of obj is appended to the decoded text; for example, passing a
                // String makes the message end in java.lang.String.
                String message = ((String) out[0]).intern() + obj.getClass().getName();
                int i6 = stateD + 17;
                stateB = i6 % 128;
                if (i6 % 2 != 0) {
                    Object[] messageArgs = new Object[1];
                    messageArgs[1] = message;
                }
                throw new IllegalArgumentException(message);
            }
        }
        return (RSAPublicKeyStructure) obj;
    }

    /**
     * Values parsed from an encoding come from getPositiveValue, which reads the INTEGER bytes as
     * unsigned, so they are non-negative even when the top bit of the encoding is set.
     */
    private BigInteger              modulus;
    private BigInteger              publicExponent;

    /**
     * Both numbers are stored as given, with no range or null checks.
     */
    public RSAPublicKeyStructure(
        BigInteger  modulus,
        BigInteger  publicExponent)
    {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    public RSAPublicKeyStructure(
        ASN1Sequence  seq)
    {
        // Anything other than exactly two elements is refused, and the size is appended to the
        // decoded message.
        if (seq.size() != 2) {
            Object[] out = new Object[1];
            decodeParameters(new char[0], 104 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 3 + (ViewConfiguration.getPressedStateDuration() >> 16), true, 19 + TextUtils.indexOf("", "", 0), out);
            String message = ((String) out[0]).intern();
            int i = stateB + 101;
            stateD = i % 128;
            if (i % 2 != 0) {
                int i4 = 2 % 2;
            }
            throw new IllegalArgumentException(message + seq.size());
        }
        // Position fixes the meaning: the first element is the modulus and the second is the
        // exponent, and ASN1Integer.getInstance throws if either one is not an INTEGER.
        Enumeration         e = seq.getObjects();

        modulus = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
        publicExponent = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
        int i5 = stateD + 113;
        stateB = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public BigInteger getModulus()
    {
        int zero = 2 % 2;
        BigInteger bigInteger;
        int counter = stateB;
        int i = counter + 29;
        stateD = i % 128;
        if (i % 2 == 0) {
            bigInteger = this.modulus;
            int i2 = 22 / 0;
        } else {
            bigInteger = this.modulus;
        }
        counter += 99;
        stateD = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bigInteger;
    }

    /**
     * The counter updates around the read do not affect the returned exponent.
     */
    public BigInteger getPublicExponent()
    {
        int i = 2 % 2;
        int i2 = stateB + 101;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        BigInteger bigInteger = this.publicExponent;
        int i4 = stateB + 41;
        stateD = i4 % 128;
        int i5 = i4 % 2;
        return bigInteger;
    }

    /**
     * This outputs the key as:
     * <pre>
     *      RSAPublicKey ::= Sequence {
     *                          modulus Integer, -- n
     *                          publicExponent Integer, -- e
     *                      }
     * </pre>
     * @return an ASN1Primitive object.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        ASN1EncodableVector  v = new ASN1EncodableVector();

        // The encoding goes through the getters rather than the fields, so the counter updates
        // inside them run on every encoding; each value is wrapped in a fresh ASN1Integer.
        v.add(new ASN1Integer(getModulus()));
        v.add(new ASN1Integer(getPublicExponent()));

        int i2 = stateD + 5;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return new DERSequence(v);
    }

    // Decodes an encoded string through reflectively loaded helpers, rotating and optionally reversing it, into out[0].
    private static void decodeParameters(char[] encoded, int charOffset, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int i4 = 2 % 2;
            PointState pointState = new PointState();
            // encoded must hold at least length entries, because index offset reads it directly
            // for every position below length.
            char[] chars = new char[length];
                pointState.offset = 0;
                int i5 = opStateHigh + 29;
                opStateLow = i5 % 128;
                int i6 = i5 % 2;
                while (pointState.offset < length) {
                    pointState.height = encoded[pointState.offset];
                    chars[pointState.offset] = (char) (charOffset + pointState.height);
                    int index = pointState.offset;
                    char current = chars[index];
                    int key = keyA;
                    char decodedChar;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = key;
                        charArgs[0] = (int) current;
                        Method method = (Method) ReflectionCache.cache.get(Integer.valueOf(1488302548));
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass((threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) - 1, (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145), 12 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)))).getMethod("",Integer.TYPE,Integer.TYPE);
                            ReflectionCache.cache.put(1488302548, method);
                        }
                        decodedChar = (Character) method.invoke(null, charArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[index] = decodedChar;
                    // The loop body never increments pointState.offset itself, so the loop can
                    // only finish if this reflective call changes the offset.
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = pointState;
                        stepArgs[0] = pointState;
                        Method method2 = (Method) ReflectionCache.cache.get(Integer.valueOf(-887308328));
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8, (char) ((android.os.Process.myPid() >> 22) + 54145), 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("",Object.class,Object.class);
                            ReflectionCache.cache.put(-887308328, method2);
                        }
                        method2.invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // rotation must not exceed length; a larger value gives arraycopy a negative
                // length, and it throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    int i7 = opStateLow + 91;
                    opStateHigh = i7 % 128;
                    int i8 = i7 % 2;
                    pointState.width = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // The first rotation chars of the copy move to the end, and the remainder then
                    // moves to the front.
                    System.arraycopy(copy, 0, chars, length - pointState.width, pointState.width);
                    System.arraycopy(copy, pointState.width, chars, 0, length - pointState.width);
                }
                if (reverse) {
                    int i9 = opStateHigh + 115;
                    opStateLow = i9 % 128;
                    int i10 = i9 % 2;
                    char[] reversed = new char[length];
                    pointState.offset = 0;
                    // As in the first loop, the offset advances only through the reflective step
                    // call inside the body.
                    while (pointState.offset < length) {
                        int i11 = opStateHigh + 29;
                        opStateLow = i11 % 128;
                        int i12 = i11 % 2;
                        // Position i takes the char at length - 1 - i, so with length 5 position 0
                        // reads index 4.
                        reversed[pointState.offset] = chars[(length - pointState.offset) - 1];
                        try {
                            Object[] stepArgs = {pointState, pointState};
                            Method method3 = (Method) ReflectionCache.cache.get(Integer.valueOf(-887308328));
                            if (method3 == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method3 = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0), (char) (ExpandableListView.getPackedPositionType(0L) + 54145), 12 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)))).getMethod("",Object.class,Object.class);
                                ReflectionCache.cache.put(-887308328, method3);
                            }
                            method3.invoke(null, stepArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    chars = reversed;
                }
                // The result is built from the whole working array, after rotation and reversal
                // have been applied.
                out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; throw
        // rethrow(...) at the call site satisfies the compiler, although the call itself never
        // returns.
        throw (T) thrown;
    }

}
