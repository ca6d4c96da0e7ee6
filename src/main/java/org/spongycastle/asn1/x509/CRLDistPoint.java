/*
 * Holds a CRL distribution-point extension value as an ASN.1 sequence and converts between that
 * sequence, a DistributionPoint array and text. Both getInstance overloads end in the Object form.
 * That form reuses an existing instance, wraps anything else through ASN1Sequence.getInstance and
 * passes null through. The array constructor builds a DERSequence, and getDistributionPoints and
 * toString read it back element by element. Most public members also advance the static counters
 * modulo 128, and the parity of each sum picks which branch runs, so these counters are state
 * shared by every instance and thread.
 */
package org.spongycastle.asn1.x509;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.util.Strings;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class CRLDistPoint
    extends ASN1Object
{
    // counters used only by the string decoder
    private static int counterA = 0;
    /**
     * counterA and counterB only feed each other inside decryptString, and the modulo keeps each
     * stored sum below 128.
     */
    private static int counterB = 1;
    /**
     * These four chars enter the round arithmetic of decryptString. keyMask and keyMaskAlt go in
     * through an XOR with a long constant, and keyFirst and keySecond are the last argument of the
     * reflected round routine.
     */
    private static char keyFirst = '\u4591';
    private static char keyMask = '\uf8cc';
    private static char keyMaskAlt = '\u8650';
    private static char keySecond = '\ue14c';
    // counters driving the branches of the public members
    private static int lastCounter = 0;
    /**
     * counter starts at 1 and lastCounter at 0. The first getInstance(tagged, explicit) call
     * therefore computes 1 + 121 = 122 and stores 122 in lastCounter; that sum is even, so the
     * call returns through the normal path.
     */
    private static int counter = 1;
    /**
     * Backing sequence read by getDistributionPoints and toASN1Primitive; each element must be
     * convertible by DistributionPoint.getInstance.
     */
    ASN1Sequence seq = null;

    /**
     * Unwraps the tagged object into a sequence, with explicit or implicit tagging handled by
     * ASN1Sequence.getInstance, then hands it to getInstance(Object).
     */
    public static CRLDistPoint getInstance(
        ASN1TaggedObject obj,
        boolean           explicit)
    {
        int tempBool_13 = 2 % 2;
        int next = counter + 121;
        lastCounter = next % 128;
        int tempBool_21 = next % 2;
        ASN1Sequence foo = ASN1Sequence.getInstance(obj, explicit);

        if (tempBool_21 != 0)
        {
            getInstance(foo);
            ((Object) null).hashCode();
            throw null;
        }

        return getInstance(foo);
    }

    /**
     * Returns obj itself when it is already a CRLDistPoint and null for null; otherwise it returns
     * a new instance around ASN1Sequence.getInstance(obj), which decides what input is accepted.
     * Continuing the trace from the tagged overload: 122 + 105 = 227, so counter becomes 99 and
     * the odd sum lets the type checks run.
     */
    public static CRLDistPoint getInstance(
        Object  obj)
    {
        int tempBool_11 = 2 % 2;
        int next = lastCounter + 105;
        int mod = next % 128;
        counter = mod;
        if (next % 2 == 0)
        {
            boolean check = obj instanceof CRLDistPoint;
            ((Object) null).hashCode();
            throw null;
        }

        // The type check comes before the null check, so an existing object is returned without
        // being parsed again.
        if (obj instanceof CRLDistPoint)
        {
            mod += 73;
            lastCounter = mod % 128;
            if (mod % 2 != 0)
            {
                CRLDistPoint point = (CRLDistPoint) obj;
                ((Object) null).hashCode();
                throw null;
            }
            return (CRLDistPoint) obj;
        }

        if (obj != null)
        {
            // This route goes through the private constructor, so the elements are not checked
            // here; getDistributionPoints converts them later.
            CRLDistPoint dobj = new CRLDistPoint(ASN1Sequence.getInstance(obj));
            int temp = lastCounter + 79;
            counter = temp % 128;
            if (temp % 2 == 0)
            {
                throw null;
            }
            return dobj;
        }

        return null;
    }

    /**
     * Adds the points in order to a vector and encodes it as a DERSequence. An empty array gives
     * an empty sequence, and a null array fails on points.length.
     */
    public CRLDistPoint(
        DistributionPoint[]  points)
    {
        seq = null;
        ASN1EncodableVector  v = new ASN1EncodableVector();
        int i = 0;
        // The loop tests i != points.length, so i must rise by exactly one per pass; the counter
        // updates around it do not touch i.
        while (i != points.length)
        {
            int next = counter + 63;
            lastCounter = next % 128;
            int tempBool_16 = next % 2;
            v.add(points[i]);
            i++;
            int ms = lastCounter + 69;
            counter = ms % 128;
            if (ms % 2 == 0)
            {
                continue;
            }
            int tempBool_9 = 2 % 2;
        }
        seq = new DERSequence(v);
    }

    /**
     * Stores the given sequence by reference, without copying it.
     */
    private CRLDistPoint(
        ASN1Sequence seq)
    {
        this.seq = seq;
    }

    /**
     * Builds a new array on each call, sized from the sequence and filled index by index through
     * DistributionPoint.getInstance, so replacing entries in it does not change this object.
     */
    public DistributionPoint[] getDistributionPoints()
    {
        int tempBool_18 = 2 % 2;
        int next = lastCounter + 111;
        counter = next % 128;
        int ms = next % 2;
        DistributionPoint[] tmp = new DistributionPoint[seq.size()];
        next = lastCounter + 97;
        counter = next % 128;
        ms = next % 2;

        int counterTemp = 0;
        while (counterTemp != seq.size())
        {
            tmp[counterTemp] = DistributionPoint.getInstance(seq.getObjectAt(counterTemp));
            counterTemp++;
            int step = counter + 75;
            lastCounter = step % 128;
            if (step % 2 != 0)
            {
                int unused = 5 / 4;
            }
        }
        return tmp;
    }

    // decodes the given chars pairwise through reflectively resolved routines
    private static void decryptString(char[] stringToDecrypt, int n, Object[] result)
    {
        try
        {
            int tempBool_3 = 2 % 2;
            // counter.count is the read position in stringToDecrypt. Chars are taken two at a time
            // and written to the same positions of result2.
            Counter counter = new Counter();
            char[] result2 = new char[stringToDecrypt.length];

            counter.count = 0;
            char[] blockOfBits = new char[2];
            // The read at count + 1 and the paired write need an even input length. Nothing in
            // this loop body changes counter.count except through the reflected call at its end.
            while (counter.count < stringToDecrypt.length)
            {
                int next = counterA + 69;
                counterB = next % 128;
                int iterator;
                // When the counter sum is even, both halves start from the same char and the round
                // loop starts at 1, which gives 15 rounds instead of 16.
                if (next % 2 == 0)
                {
                    blockOfBits[0] = stringToDecrypt[counter.count];
                    blockOfBits[1] = stringToDecrypt[counter.count];
                    iterator = 1;
                }
                else
                {
                    blockOfBits[0] = stringToDecrypt[counter.count];
                    blockOfBits[1] = stringToDecrypt[counter.count + 1];
                    iterator = 0;
                }
                next = counterB + 57;
                counterA = next % 128;
                int temp = next % 2;
                // delta starts at 58224 and drops by 40503 after each round, so round k uses 58224
                // - 40503·k in int arithmetic.
                int delta = 58224;
                while (iterator < 16)
                {
                    next = counterB + 79;
                    counterA = next % 128;
                    int tempBool_39 = next % 2;
                    char r0 = blockOfBits[1];
                    char left = blockOfBits[0];
                    // The first half-round mixes the left char with delta and a key-derived value.
                    // It passes that mix, the current right char and the shifted left char to the
                    // reflected routine, and the routine's char result becomes the new right half.
                    int innerValue = (left + delta)
                            ^ ((left << 4) + (char) (int) (keyMask ^ 0xccfbcf74fe61b22cL));
                    int shifted = left >>> 5;
                    char key = CRLDistPoint.keyFirst;
                    char right;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = innerValue;
                        args[0] = (int) r0;
                        // The routine is resolved once under this cache key and reused from
                        // ReflectionCache on later rounds and calls. The class-loading arguments
                        // come from platform calls.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                    (char) (54145 - ExpandableListView.getPackedPositionType(0L)),
                                    11 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        right = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // Reflection wraps a failure in an InvocationTargetException, so its cause
                        // is rethrown to surface the routine's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    blockOfBits[1] = right;

                    // The second half-round mirrors the first with the roles swapped: the new
                    // right char feeds the mix, keyMaskAlt and keySecond replace the first pair of
                    // keys, and the result replaces the left half.
                    r0 = blockOfBits[0];
                    innerValue = (right + delta)
                            ^ ((right << 4) + (char) (int) (keyMaskAlt ^ 0xccfbcf74fe61b22cL));
                    shifted = right >>> 5;
                    key = CRLDistPoint.keySecond;
                    char newLeft;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = innerValue;
                        args[0] = (int) r0;
                        // This uses the same cache key as the first half-round, so whichever
                        // half-round runs first fills the cache for both.
                        Object method = ReflectionCache.cache.get(-37219015);
                        if (method == null)
                        {
                            int trimmedLength = TextUtils.getTrimmedLength("");
                            char classKey = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(trimmedLength, classKey,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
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
                    blockOfBits[0] = newLeft;
                    delta -= 40503;
                    iterator++;
                }

                result2[counter.count] = blockOfBits[0];
                result2[counter.count + 1] = blockOfBits[1];

                try
                {
                    // Passes the Counter object twice to a reflected routine. This is the only
                    // step in the loop that can move counter.count forward.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.cache.get(1048351959);
                    if (method == null)
                    {
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(measureSpec,
                                (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(1048351959, method);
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
            // The first n decoded chars form the string; an n larger than the input length makes
            // the String constructor throw.
            result[0] = new String(result2, 0, n);
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, is rethrown through sneakyThrow with its original type
            // and no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the backing sequence itself, not a copy.
     */
    public ASN1Primitive toASN1Primitive()
    {
        int tempBool_9 = 2 % 2;
        int next = counter + 19;
        int mod = lastCounter = next % 128;
        int ms = next % 2;
        ASN1Sequence tmp = seq;
        ms = mod + 3;
        counter = ms % 128;
        if (ms % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return tmp;
    }

    /**
     * Starts with a decoded header and a line separator. For each point from getDistributionPoints
     * it then appends a decoded prefix, the point's own toString and a separator.
     */
    public String toString()
    {
        int tempBool_11 = 2 % 2;
        char[] template = {};
        float floatTemp = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The header length is 13 plus the sign of the platform result, so it depends on whether
        // that call returns zero, a negative or a positive value.
        int n = (floatTemp > 0.0F ? 1 : floatTemp == 0.0F ? 0 : -1) + 13;
        Object[] resultStuff = new Object[1];
        decryptString(template, n, resultStuff);
        // Interning yields the canonical String instance for equal header text.
        String intermString = ((String) resultStuff[0]).intern();
        StringBuffer    buf = new StringBuffer(intermString);
        String          sep = Strings.lineSeparator();

        buf.append(sep);

        DistributionPoint[] dp = getDistributionPoints();

        int i = 0;
        while (i != dp.length)
        {
            int next = counter + 53;
            lastCounter = next % 128;
            // The counter parity chooses between two append branches; they differ in the prefix
            // length they request and in the step added to i.
            if (next % 2 != 0)
            {
                template = new char[] {};
                long uptime = SystemClock.uptimeMillis();
                n = 4 / (uptime < 1L ? -1 : uptime == 1L ? 0 : 1);
                resultStuff = new Object[1];
                decryptString(template, n, resultStuff);
                buf.append(((String) resultStuff[0]).intern());
                buf.append(dp[i]);
                buf.append(sep);
                i += 117;
                continue;
            }
            template = new char[] {};
            long uptime = SystemClock.uptimeMillis();
            // Here n is 3 plus the sign of the uptime, which makes 4 while the clock reads above
            // zero.
            n = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3;
            resultStuff = new Object[1];
            decryptString(template, n, resultStuff);
            buf.append(((String) resultStuff[0]).intern());
            buf.append(dp[i]);
            buf.append(sep);
            i++;
        }

        return buf.toString();
    }

    /**
     * Casts to the unchecked type parameter so that any Throwable, checked ones included, can be
     * thrown without a throws clause. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
