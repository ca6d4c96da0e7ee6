/*
 * Holds the optional validity window of a certificate request template: a start and an end Time,
 * at least one of which must be given when the object is built directly. getInstance either
 * returns an existing object or parses an ASN.1 sequence of explicitly tagged elements, and
 * toASN1Primitive writes the set fields back as such a sequence, so the two round-trip. The
 * message for an empty window is produced at run time by decode, which transforms a char array
 * pairwise through reflectively loaded helpers cached in ReflectionCache. Every method also
 * advances two static counters that all instances share.
 */
package org.spongycastle.asn1.crmf;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.x509.Time;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class OptionalValidity extends ASN1Object
{
    /**
     * nextIndex and seedOffset are used only by decode, which rewrites nextIndex on each pass as
     * seedOffset plus a constant, modulo 128.
     */
    private static int nextIndex;
    private static int seedOffset = 1;
    /**
     * keyA, keyB, keyD and keyE feed the two half-rounds in decode: keyE and keyA are masked into
     * the added term, while keyD and keyB are passed to the reflective helper.
     */
    private static char keyA = (char) 62175;
    private static char keyB = (char) 62019;
    /**
     * stateCounter and lastState are static, so every instance and thread writes the same pair;
     * each method sets one from the other plus a constant, modulo 128, which keeps both in 0..127.
     */
    private static int stateCounter;
    private static char keyD = (char) 65159;
    private static char keyE = (char) 42864;
    /**
     * Either bound may be null; the public constructor rejects only the case where both are.
     */
    private Time notBefore;
    private Time notAfter;
    private static int lastState = 1;

    /**
     * Parses without checking the element count, so an empty sequence leaves both fields null, and
     * a repeated tag keeps the last value read.
     */
    private OptionalValidity(ASN1Sequence seq)
    {
        Enumeration en = seq.getObjects();

        while (en.hasMoreElements())
        {
            int step = stateCounter + 33;
            lastState = step % 128;
            if (step % 2 == 0)
            {
                ((ASN1TaggedObject) en.nextElement()).getTagNo();
                throw null;
            }
            // Every element must be a tagged object; anything else fails this cast with
            // ClassCastException.
            ASN1TaggedObject tObj = (ASN1TaggedObject) en.nextElement();

            // Tag 0 selects notBefore, and any other tag number, not just 1, selects notAfter;
            // true requests explicit tagging, matching what toASN1Primitive writes.
            if (tObj.getTagNo() == 0)
            {
                notBefore = Time.getInstance(tObj, true);
            }
            else
            {
                notAfter = Time.getInstance(tObj, true);
            }
        }
        int step = lastState + 101;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the argument itself when it is already an OptionalValidity and null for null;
     * anything else is converted with ASN1Sequence.getInstance and then parsed.
     */
    public static OptionalValidity getInstance(Object o)
    {
        if (o instanceof OptionalValidity)
        {
            int step = stateCounter + 119;
            int next = step % 128;
            lastState = next;
            if (step % 2 == 0)
            {
                OptionalValidity validity = (OptionalValidity) o;
                throw null;
            }
            OptionalValidity optionalValidity = (OptionalValidity) o;
            next += 21;
            stateCounter = next % 128;
            if (next % 2 != 0)
            {
                ((Object) null).hashCode();
                throw null;
            }
            return optionalValidity;
        }
        else if (o != null)
        {
            return new OptionalValidity(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    /**
     * Unlike the sequence parser, this constructor rejects a window with neither bound, as the
     * ASN.1 comment on toASN1Primitive requires.
     */
    public OptionalValidity(Time notBefore, Time notAfter)
    {
        if (notBefore == null && notAfter == null)
        {
            Object[] result = new Object[1];
            // The message text is not stored as a literal; decode fills result[0] with it, and the
            // length argument comes from a platform call.
            decode(new char[]{}, 52 - (ViewConfiguration.getScrollDefaultDelay() >> 16), result);
            // intern makes repeated failures share one String instance.
            String message = ((String) result[0]).intern();
            int step = stateCounter + 39;
            lastState = step % 128;
            throw new IllegalArgumentException(message);
        }

        this.notBefore = notBefore;
        this.notAfter = notAfter;
        int step = stateCounter + 59;
        lastState = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Returns the stored bound, which may be null; the counter updates around it do not change the
     * result.
     */
    public Time getNotBefore()
    {
        int step = stateCounter + 105;
        int next = lastState = step % 128;
        int parity = step % 2;
        Time time = notBefore;
        int step2 = next + 91;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return time;
    }

    public Time getNotAfter()
    {
        int step = stateCounter + 99;
        int next = step % 128;
        lastState = next;
        Time time;
        if (step % 2 == 0)
        {
            time = notAfter;
            int trap = 65 / 0;
        }
        else
        {
            time = notAfter;
        }
        next += 123;
        stateCounter = next % 128;
        int parity = next % 2;
        return time;
    }

    /**
     * Decodes an obfuscated character block in pairs and stores the first
     * {@code length} characters as a String in {@code result[0]}.
     */
    private static void decode(char[] input, int length, Object[] result)
    {
        // Any Throwable from the loop, including checked ones raised by the reflective calls, goes
        // to rethrow, so decode needs no throws clause.
        try
        {
            // Counter is a mutable holder, so the reflective helper at the end of each pass can
            // move the read position by reference.
            Counter counter = new Counter();
            // Each pass reads and writes indexes count and count + 1, so the input length must be
            // even to stay in bounds.
            char[] output = new char[input.length];
            counter.count = 0;
            char[] block = new char[2];
            while (counter.count < input.length)
            {
                int step = seedOffset + 83;
                nextIndex = step % 128;
                // sum restarts at 58224 for every pair and drops by 40503 after each of the 16
                // rounds, going 58224, 17721, -22782 and so on as a plain int.
                int sum = 58224;
                if (step % 2 != 0)
                {
                    block[1] = input[counter.count];
                    block[1] = input[counter.count];
                }
                else
                {
                    block[0] = input[counter.count];
                    block[1] = input[counter.count + 1];
                }
                // Each round first updates the right half from the left, then the left from the
                // new right, so the second step must use newRight rather than the old block[1].
                for (int round = 0; round < 16; round++)
                {
                    int roundStep = seedOffset + 65;
                    nextIndex = roundStep % 128;
                    char right = block[1];
                    char left = block[0];
                    // By Java precedence this is (left + sum) XOR ((left << 4) + k), where k is
                    // the low 16 bits of keyE XOR the long constant, because the int and char
                    // casts truncate.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
                    int shifted = left >>> 5;
                    char newRight;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The helper Method is looked up on first use and cached under this int
                        // key; both half-rounds use the same key, so whichever runs first fills
                        // the cache.
                        Object methodHandle = ReflectionCache.methodCache.get(-37219015);
                        if (methodHandle == null)
                        {
                            float minVolume = AudioTrack.getMinVolume();
                            methodHandle = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, methodHandle);
                        }
                        // Invoked statically with right, mixed, shifted and the key char; its
                        // boxed Character result becomes the new right half.
                        newRight = (Character) ((Method) methodHandle).invoke(null, args);
                    }
                    catch (Throwable cause)
                    {
                        final Throwable t;
                        // Reflection wraps the helper's own exception, so throwing the cause
                        // surfaces the original error, and a Throwable without a cause is thrown
                        // as it is.
                        if ((t = cause.getCause()) != null)
                        {
                            throw t;
                        }
                        throw cause;
                    }
                    block[1] = newRight;
                    char left2 = block[0];
                    // Same form as the first half-round, but built from newRight and masked with
                    // keyA.
                    int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
                    int shifted2 = newRight >>> 5;
                    char newLeft;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) keyB;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) left2;
                        Object methodHandle = ReflectionCache.methodCache.get(-37219015);
                        if (methodHandle == null)
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            methodHandle = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 54145),
                                    KeyEvent.keyCodeFromString("") + 11))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-37219015, methodHandle);
                        }
                        newLeft = (Character) ((Method) methodHandle).invoke(null, args);
                    }
                    catch (Throwable cause)
                    {
                        final Throwable t;
                        if ((t = cause.getCause()) != null)
                        {
                            throw t;
                        }
                        throw cause;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                    int endStep = seedOffset + 103;
                    nextIndex = endStep % 128;
                }
                // After the 16 rounds the finished pair is written to the same positions it was
                // read from.
                output[counter.count] = block[0];
                output[counter.count + 1] = block[1];
                try
                {
                    Object[] args = {counter, counter};
                    // A second cached helper, taking the counter twice, is stored under a
                    // different key from the round helper.
                    Object methodHandle2 = ReflectionCache.methodCache.get(1048351959);
                    if (methodHandle2 == null)
                    {
                        int size = View.MeasureSpec.getSize(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        methodHandle2 = ((Class) ReflectionCache.loadClass(size,
                                (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                TextUtils.indexOf("", "", 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1048351959, methodHandle2);
                    }
                    // advances counter.count to the next pair
                    ((Method) methodHandle2).invoke(null, args);
                }
                catch (Throwable cause)
                {
                    final Throwable t;
                    if ((t = cause.getCause()) != null)
                    {
                        throw t;
                    }
                    throw cause;
                }
            }
            // Only the first length chars become the String, so length must not exceed
            // output.length or the String constructor throws.
            result[0] = new String(output, 0, length);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * <pre>
     *    OptionalValidity  ::=  SEQUENCE  {
     *                              notBefore  [0] Time OPTIONAL,
     *                              notAfter   [1] Time OPTIONAL } --at least one MUST be present
     * </pre>
     *
     * @return a basic ASN.1 object representation.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Absent bounds are left out rather than encoded as empty, so the sequence holds zero, one
        // or two elements; with only notAfter set the result is SEQUENCE { [1] Time }.
        ASN1EncodableVector v = new ASN1EncodableVector();

        if (notBefore != null)
        {
            // Explicit tagging keeps the Time's own tag inside the context tag, which is what the
            // parser's getInstance(tObj, true) expects.
            v.add(new DERTaggedObject(true, 0, notBefore));
            int step = lastState + 37;
            stateCounter = step % 128;
            int parity = step % 2;
        }

        if (notAfter != null)
        {
            v.add(new DERTaggedObject(true, 1, notAfter));
            int step = stateCounter + 25;
            lastState = step % 128;
            if (step % 2 == 0)
            {
                int remainder = 4 % 3;
            }
        }

        return new DERSequence(v);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged; the
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
