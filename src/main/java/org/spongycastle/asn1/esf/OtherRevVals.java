/*
 * Holds an ASN.1 pair of an object identifier and an encodable value. It is built either from the
 * two values directly or from a two-element ASN1Sequence, and toASN1Primitive writes it back as a
 * DERSequence in the same order. getInstance returns an existing instance unchanged, routes any
 * other non-null object through ASN1Sequence.getInstance and the private constructor, and returns
 * null for null. The sequence constructor re-encodes the second element through
 * ASN1Primitive.fromByteArray, using an encoding name that decodeChars assembles at run time. Most
 * methods also step two static counters that every instance shares, and the parity of those
 * counters picks branches inside the methods.
 */
package org.spongycastle.asn1.esf;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.PointState;
import util.codec.ReflectionCache;

@SuppressWarnings("unused")
public class OtherRevVals
        extends ASN1Object
{
    /**
     * Object identifier read from element 0 of a parsed sequence; toASN1Primitive writes it first.
     */
    private ASN1ObjectIdentifier otherRevValType;
    /**
     * Second element. It is a freshly parsed primitive when built from a sequence, or the value
     * passed to the public constructor.
     */
    private ASN1Encodable otherRevVals;

    /**
     * Shared static counters, kept in the range 0 to 127 by the modulo 128 steps; their parity
     * selects branches in getInstance, the constructor, the getters and toASN1Primitive.
     */
    private static int sequenceState = 1;
    private static int stateIndex;
    /**
     * Counters used only by decodeChars, stepped by 61 and 51 and likewise reduced modulo 128.
     */
    private static int decodeStepA;
    private static int decodeStepB = 1;
    /**
     * Passed with every character as the second argument of the reflectively resolved transform in
     * decodeChars.
     */
    private static int xorKey = 1202472615;

    @SuppressWarnings("unused")
    public static OtherRevVals getInstance(Object obj)
    {
        int parity = 2 % 2;
        // Advances the shared counter by 41 modulo 128; for example, stateIndex 0 gives next 41
        // and sequenceState 41, and the odd parity skips the branch below.
        int next = stateIndex + 41;
        sequenceState = next % 128;
        if (next % 2 == 0)
        {
            boolean isInstance = obj instanceof OtherRevVals;
            ((Object) null).hashCode();
            throw null;
        }
        // An existing instance is returned as it is, so repeated calls do not rebuild the object.
        if (obj instanceof OtherRevVals)
        {
            return (OtherRevVals)obj;
        }

        // Any other non-null object goes through ASN1Sequence.getInstance and then the private
        // constructor, which checks the element count.
        if (obj != null)
        {
            OtherRevVals value = new OtherRevVals(ASN1Sequence.getInstance(obj));
            // A second counter step of 93 from sequenceState; its parity decides whether the
            // branch below is taken before the new value is returned.
            int nextState = sequenceState + 93;
            stateIndex = nextState % 128;
            if (nextState % 2 != 0)
            {
                throw null;
            }
            return value;
        }
        // A null input yields null rather than an exception.
        return null;
    }

    /**
     * Accepts exactly two elements; any other size ends in IllegalArgumentException, whose message
     * is a decoded prefix followed by the size.
     */
    private OtherRevVals(ASN1Sequence seq)
    {
        if (seq.size() == 2)
        {
            // Element 0 must already be an ASN1ObjectIdentifier, otherwise the cast throws
            // ClassCastException.
            otherRevValType = (ASN1ObjectIdentifier)seq.getObjectAt(0);
            try
            {
                // Element 1 is converted to its primitive form so that it can be encoded again
                // below.
                ASN1Object object = seq.getObjectAt(1).toASN1Primitive();
                char[] stuffB = new char[]{};
                // The shift, rotation and length arguments for decodeChars are computed from
                // platform calls that take constant inputs.
                int shiftB = 93 - TextUtils.lastIndexOf("", '0', 0, 0);
                int dxB = 3 - View.MeasureSpec.getSize(0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int dyB = 3 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] otherTemp = new Object[1];
                // decodeChars returns nothing; it writes its String result into otherTemp[0], a
                // one-slot array that serves as an out parameter.
                decodeChars(stuffB, shiftB, dxB, true, dyB, otherTemp);
                // re-encode the value using the decoded encoding name
                otherRevVals = ASN1Primitive.fromByteArray(object.getEncoded(((String)otherTemp[0]).intern()));
            }
            catch (IOException e)
            {
                // An encoding or parsing failure is reported as an unchecked
                // IllegalStateException, and the original IOException is not attached.
                throw new IllegalStateException();
            }
            // Steps the shared counter after a successful parse; the resulting parity is computed
            // but does not change the outcome.
            int next = stateIndex + 97;
            sequenceState = next % 128;
            int branch = next % 2;
        }
        else
        {
            char[] stuffA = new char[]{};
            int shift = 111 + Drawable.resolveOpacity(0, 0);
            int dx = 9 + TextUtils.lastIndexOf("", '0', 0);
            int dy = 19 + ExpandableListView.getPackedPositionType(0L);
            Object[] temp = new Object[1];
            // temp[0] receives the decoded message prefix, which is interned on the next line.
            decodeChars(stuffA, shift, dx, true, dy, temp);
            String keyA = ((String) temp[0]).intern();
            // Appends the actual element count; for example, a three-element sequence gives the
            // prefix followed by 3.
            String keyB = keyA + seq.size();
            int next = sequenceState + 99;
            stateIndex = next % 128;
            int branch = next % 2;
            int parity = 2 % 2;
            throw new IllegalArgumentException(keyB);
        }
    }

    @SuppressWarnings("unused")
    public OtherRevVals(ASN1ObjectIdentifier otherRevValType, ASN1Encodable otherRevVals)
    {
        // Stores both values exactly as given, with no null or type checks; toASN1Primitive emits
        // them in this order.
        this.otherRevValType = otherRevValType;
        this.otherRevVals = otherRevVals;
    }

    @SuppressWarnings("unused")
    public ASN1ObjectIdentifier getOtherRevValType()
    {
        int parity = 2 % 2;
        // Steps stateIndex from sequenceState by 3; the parity of that sum selects the branch
        // below before the stored identifier is returned.
        int state = sequenceState + 3;
        stateIndex = state % 128;
        int next = state % 2;
        ASN1ObjectIdentifier value = otherRevValType;
        if (next != 0)
        {
            int trap = 76 / 0;
        }
        return value;
    }

    public ASN1Encodable getOtherRevVals()
    {
        int parity = 2 % 2;
        // Both counter steps start from the same snapshot of sequenceState, so the second write to
        // stateIndex replaces the first; for example, a baseState of 0 leaves stateIndex at 107.
        int baseState = sequenceState;
        int first = baseState + 9;
        stateIndex = first % 128;
        int bit = first % 2;
        ASN1Encodable value = otherRevVals;
        int second = baseState + 107;
        stateIndex = second % 128;
        int flag = second % 2;
        return value;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int parity = 2 % 2;
        // The type is added before the value, which matches the order in which the sequence
        // constructor reads them back.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(otherRevValType);
        v.add(otherRevVals);
        DERSequence primitive = new DERSequence(v);
        // Steps sequenceState from stateIndex by 49; the parity picks the branch below before the
        // sequence is returned.
        int next = stateIndex + 49;
        sequenceState = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return primitive;
    }

    /**
     * Decodes a character array into a string: each character is shifted and passed
     * through a reflectively resolved transform, then optionally rotated and reversed.
     */
    private static void decodeChars(char[] source, int shift, int offset, boolean reversed, int length, Object[] destRef)
    {
        try
        {
            int parity = 2 % 2;
            // PointState carries the loop index in offset, the current source character in height
            // and the rotation amount in width. Nothing else in the loop changes offset, so the
            // loop relies on the reflective step call to advance it.
            PointState ptr = new PointState();
            char[] buffer = new char[length];
            ptr.offset = 0;
            int step = decodeStepA + 61;
            decodeStepB = step % 128;
            int stepParity = step % 2;

            while (ptr.offset < length)
            {
                ptr.height = source[ptr.offset];
                // Adds shift to the source character; the char cast truncates the sum to 16 bits.
                buffer[ptr.offset] = (char) (shift + ptr.height);
                int index = ptr.offset;
                try
                {
                    Object[] args = new Object[] { (int) buffer[index], xorKey };
                    int methodId = 1488302548;
                    // Resolved Method objects are cached in ReflectionCache.cache under a fixed
                    // integer id, so later iterations and calls skip the class lookup.
                    Object cached = ReflectionCache.cache.get(methodId);
                    if (cached == null)
                    {
                        float complexValue = TypedValue.complexToFloat(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) ReflectionCache.resolve(
                                complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1,
                                (char)(54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                12 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(methodId, cached);
                    }
                    buffer[index] = (Character)((Method)cached).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    // Unwraps an InvocationTargetException so that the transform's own exception
                    // propagates; a throwable with no cause is rethrown unchanged.
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }

                // steps the decoder state to the next character
                try
                {
                    Object[] args = new Object[] { ptr, ptr };
                    int methodId = -887308328;
                    Object cached = ReflectionCache.cache.get(methodId);
                    if (cached == null)
                    {
                        cached = ((Class) ReflectionCache.resolve(
                                android.os.Process.getGidForName("") + 1,
                                (char)(54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(methodId, cached);
                    }
                    ((Method)cached).invoke(null, args);
                }
                catch (Throwable thrown)
                {
                    Throwable cause = thrown.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // A positive offset rotates the buffer left by offset places; for example, with length
            // 5 and offset 2, abcde becomes cdeab. This needs offset to be no larger than length.
            if (offset > 0)
            {
                ptr.width = offset;
                char[] temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                System.arraycopy(temp, 0, buffer, length - ptr.width, ptr.width);
                System.arraycopy(temp, ptr.width, buffer, 0, length - ptr.width);
            }
            // When reversed is set, characters are copied into temp and temp then replaces buffer.
            // The else branch copies from the end, so cdeab would become baedc.
            if (reversed)
            {
                char[] temp = new char[length];
                ptr.offset = 0;

                while (ptr.offset < length)
                {
                    // The parity of this counter step chooses which of the two copy branches runs
                    // for the current index.
                    int validator = decodeStepB + 51;
                    decodeStepA = validator % 128;
                    if (validator % 2 != 0)
                    {
                        temp[ptr.offset] = buffer[ptr.offset * length];
                        try
                        {
                            Object[] args = new Object[] { ptr, ptr };
                            int methodId = -887308328;
                            Object cached = ReflectionCache.cache.get(methodId);
                            if (cached == null)
                            {
                                cached = ((Class) ReflectionCache.resolve(
                                        Drawable.resolveOpacity(0, 0),
                                        (char)(View.getDefaultSize(0, 0) + 54145),
                                        11 - View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(methodId, cached);
                            }
                            ((Method)cached).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            Throwable cause = thrown.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    else
                    {
                        temp[ptr.offset] = buffer[length - ptr.offset - 1];
                        try
                        {
                            Object[] args = new Object[] { ptr, ptr };
                            int methodId = -887308328;
                            Object cached = ReflectionCache.cache.get(methodId);
                            if (cached == null)
                            {
                                cached = ((Class) ReflectionCache.resolve(
                                        View.getDefaultSize(0, 0),
                                        (char)(54144 - android.os.Process.getGidForName("")),
                                        10 - ImageFormat.getBitsPerPixel(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(methodId, cached);
                            }
                            ((Method)cached).invoke(null, args);
                        }
                        catch (Throwable thrown)
                        {
                            Throwable cause = thrown.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                }
                buffer = temp;
            }
            String decoded = new String(buffer);
            // The result is returned through destRef[0] because the method itself returns void.
            destRef[0] = decoded;
        }
        catch (Throwable thrown)
        {
            // Any throwable, including the checked ones rethrown above, leaves through
            // sneakyThrow, so decodeChars needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
