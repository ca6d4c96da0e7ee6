/*
 * Represents a key identifier with an optional GeneralizedTime and an optional OtherKeyAttribute,
 * and converts it to and from an ASN.1 SEQUENCE of one to three elements. getInstance(Object)
 * returns null and existing instances as they are, parses an ASN1Sequence with the private
 * constructor, and rejects other types with an IllegalArgumentException; the tagged overload
 * unwraps the sequence first and then delegates. toASN1Primitive writes keyIdentifier, then date
 * and other only when they are set, and the parser reads them back by position and, for two
 * elements, by type. Error messages come from decodeString. Most members also step the static
 * flowCounter and flowState that all instances share.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1GeneralizedTime;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class KEKIdentifier
    extends ASN1Object
{
    // counters used by the string decoder's control flow
    private static int decodeCounter;
    /**
     * Paired with decodeCounter: decodeString adds a constant to one, reduces it modulo 128 and
     * stores it in the other.
     */
    private static int decodeSeed = 1;
    /**
     * This key, xorKeyInt and xorKeyChar are each XORed with the same 64-bit constant in
     * decodeString, and the results are mixed into every output char.
     */
    private static long xorKeyLong = -7980881304626046049L;
    private static char xorKeyChar = '\u45be';
    // counters used by the control flow of the other members
    private static int flowCounter;
    private static int flowState = 1;
    private static int xorKeyInt = -166967874;
    /**
     * Required element; both constructors set it.
     */
    private ASN1OctetString            keyIdentifier;
    /**
     * Stays null when the encoding has no time element.
     */
    private ASN1GeneralizedTime        date;
    /**
     * Stays null when the encoding has no OtherKeyAttribute.
     */
    private OtherKeyAttribute          other;

    public KEKIdentifier(
        byte[]                 keyIdentifier,
        ASN1GeneralizedTime    date,
        OtherKeyAttribute      other)
    {
        // Wraps the raw bytes in a DEROctetString so toASN1Primitive can add it directly.
        this.keyIdentifier = new DEROctetString(keyIdentifier);
        this.date = date;
        this.other = other;
    }

    private KEKIdentifier(
        ASN1Sequence seq)
    {
        try {
            // Element 0 is cast directly, so a first element of any other type raises
            // ClassCastException, which the outer catch rethrows.
            this.keyIdentifier = (ASN1OctetString)seq.getObjectAt(0);

            // The element count picks the layout: 1 is the identifier alone, 2 adds either a date
            // or an other, and 3 holds both, in that order.
            switch (seq.size())
            {
            case 1:
                break;
            case 2:
                // With two elements the type tells them apart: a GeneralizedTime is the date, and
                // anything else is parsed as OtherKeyAttribute.
                if (seq.getObjectAt(1) instanceof ASN1GeneralizedTime)
                {
                    int step = flowCounter + 39;
                    flowState = step % 128;
                    int parity = step % 2;
                    this.date = (ASN1GeneralizedTime)seq.getObjectAt(1);
                }
                else
                {
                    this.other = OtherKeyAttribute.getInstance(seq.getObjectAt(1));
                    int step = flowState + 63;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    int zero = 2 % 2;
                }
                break;
            case 3:
                // With three elements the order is fixed, and element 1 is cast without a type
                // check.
                this.date = (ASN1GeneralizedTime)seq.getObjectAt(1);
                this.other = OtherKeyAttribute.getInstance(seq.getObjectAt(2));
                int step = flowState + 97;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                break;
            default:
                // Any size outside 1 to 3 that gets past the read of element 0 ends here in an
                // IllegalArgumentException.
                char[] chars = {};
                char[] firstKey = {};
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and offset comes to
                // -1532578042.
                int offset = -1532578041 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                char[] secondKey = {};
                char mask = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                Object[] values = new Object[1];
                decodeString(chars, firstKey, offset, secondKey, mask, values);
                String string = ((String) values[0]).intern();
                // the exception is created reflectively and thrown
                try {
                    Object[] args = {string};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable t) {
                    // Unwraps InvocationTargetException from the reflective construction; the
                    // directly thrown exception has no cause and is rethrown as is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static KEKIdentifier getInstance(
        ASN1TaggedObject     obj,
        boolean              explicit)
    {
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        // Unwraps the tagged sequence, explicitly or implicitly as the flag says, then reuses the
        // Object overload for parsing and checks.
        KEKIdentifier instance = getInstance(ASN1Sequence.getInstance(obj, explicit));
        int step2 = flowState + 43;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return instance;
    }

    // Decodes an obfuscated string; the result is stored in values[0].
    private static void decodeString(char[] chars, char[] firstKey, int offset, char[] secondKey, char mask, Object[] values) {
        // Walks chars once, with the index held in a ColorCode object, updating two working key
        // arrays for each character and XORing the input char with a value derived from them.
        try {
            int zero = 2 % 2;
            ColorCode state = new ColorCode();
            // The key arrays are copied, so the in-place updates below leave the caller's arrays
            // unchanged.
            int firstLength = firstKey.length;
            char[] firstWork = new char[firstLength];
            int secondLength = secondKey.length;
            char[] secondWork = new char[secondLength];
            System.arraycopy(firstKey, 0, firstWork, 0, firstLength);
            System.arraycopy(secondKey, 0, secondWork, 0, secondLength);
            // Only firstWork[0] and secondWork[2] are adjusted, so firstKey needs at least one
            // element and secondKey at least three.
            firstWork[0] ^= mask;
            // offset is added and cut to 16 bits by the compound assignment.
            secondWork[2] += (char) offset;
            int length = chars.length;
            char[] output = new char[length];
            state.index = 0;
            // index goes up by one at the end of each pass, so each input char is handled once.
            while (state.index < length) {
                int step = decodeSeed + 45;
                decodeCounter = step % 128;
                int parity = step % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    // firstIndex and secondIndex come from reflective helpers that read state, and
                    // they are used directly as array indices, so they must fall inside the key
                    // arrays.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.cache.get(-1221644571);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (Color.alpha(0) + 54145), android.os.Process.getGidForName("") + 12))
                                .getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // state.index % 4 cycles through the first four entries, so firstWork needs at
                // least four; a char times 32718 is at most 2,144,174,130 and fits in an int.
                int scaled = firstWork[state.index % 4] * 32718;
                char keyChar = secondWork[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = scaled;
                    args[0] = state;
                    Object method = ReflectionCache.cache.get(2000121538);
                    if (method == null) {
                        int first = -1 - TextUtils.indexOf("", '0', 0, 0);
                        char second = (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(first, second,
                                11 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int scaled2 = firstWork[secondIndex] * 32718;
                char keyChar2 = secondWork[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyChar2;
                    args[0] = scaled2;
                    Object method = ReflectionCache.cache.get(600798867);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                (char) (-16723071 - Color.rgb(0, 0, 0)), TextUtils.indexOf("", "", 0, 0) + 11))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, method);
                    }
                    // The helper returns a boxed Character, which is written into secondWork at
                    // secondIndex.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Both arrays are updated at secondIndex, so the next character uses the new key
                // state.
                secondWork[secondIndex] = mixed;
                firstWork[secondIndex] = state.value;
                int position = state.index;
                char encoded = chars[state.index];
                // Only the low 16 bits survive the char cast; each key field is XORed with the
                // same 64-bit constant before it is mixed in.
                output[position] = (char) (int) (firstWork[secondIndex] ^ encoded ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                        ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                state.index++;
                int step2 = decodeCounter + 33;
                decodeSeed = step2 % 128;
                int parity2 = step2 % 2;
            }
            String s = new String(output);
            int step = decodeSeed + 31;
            decodeCounter = step % 128;
            int parity = step % 2;
            // The decoded string goes back through the array, the method's only output.
            values[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static KEKIdentifier getInstance(
        Object obj)
    {
        try {
            int zero = 2 % 2;
            int counter = flowState;
            int step = counter + 77;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }

            // null is returned as null, and an existing instance is returned itself, not copied.
            if (obj == null || obj instanceof KEKIdentifier)
            {
                return (KEKIdentifier)obj;
            }

            counter += 109;
            flowCounter = counter % 128;
            int parity = counter % 2;
            // Only a real ASN1Sequence is parsed; other encodable types are not converted.
            if (obj instanceof ASN1Sequence)
            {
                return new KEKIdentifier((ASN1Sequence)obj);
            }

            char[] chars = {};
            char[] firstKey = {};
            int offset = TextUtils.getOffsetBefore("", 0) - 1305649245;
            char[] secondKey = {};
            char mask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] values = new Object[1];
            decodeString(chars, firstKey, offset, secondKey, mask, values);
            String string = ((String) values[0]).intern();

            // The message is the decoded prefix followed by the class name of the rejected object.
            String string2 = new StringBuilder(string).append(obj.getClass().getName()).toString();
            // the exception is created reflectively and thrown
            try {
                Object[] args = {string2};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }


    public ASN1OctetString getKeyIdentifier()
    {
        int zero = 2 % 2;
        int step = flowCounter + 57;
        int next = step % 128;
        flowState = next;
        ASN1OctetString keyIdentifier;
        if (step % 2 == 0) {
            keyIdentifier = this.keyIdentifier;
            int trap = 60 / 0;
        } else {
            keyIdentifier = this.keyIdentifier;
        }
        // next continues from the updated counter, e.g. flowCounter 10 gives next 67, and then 108
        // is stored back.
        next += 41;
        flowCounter = next % 128;
        int parity = next % 2;
        return keyIdentifier;
    }

    public ASN1GeneralizedTime getDate()
    {
        int zero = 2 % 2;
        int step = flowCounter + 81;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // null when the encoding had no time element.
        return date;
    }

    public OtherKeyAttribute getOther()
    {
        int zero = 2 % 2;
        int step = flowCounter + 45;
        // Chained assignment: next and flowState both get (flowCounter + 45) % 128, and the step
        // after it adds 1.
        int next = flowState = step % 128;
        int parity = step % 2;
        // null when no OtherKeyAttribute was present.
        OtherKeyAttribute other = this.other;
        int step2 = next + 1;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 23 / 0;
        }
        return other;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1EncodableVector  v = new ASN1EncodableVector();

        // The identifier always comes first.
        v.add(keyIdentifier);

        // date goes before other, which matches the three-element layout; when only one of them is
        // present, the parser tells them apart by type.
        ASN1GeneralizedTime date = this.date;
        if (date != null)
        {
            int step = flowCounter + 63;
            flowState = step % 128;
            if (step % 2 == 0) {
                v.add(date);
                ((Object) null).hashCode();
                throw null;
            }
            v.add(date);
        }

        OtherKeyAttribute other = this.other;
        if (other != null)
        {
            int step = flowCounter + 31;
            flowState = step % 128;
            int parity = step % 2;
            // Added last, so in a full sequence it sits at index 2, where the parser expects it.
            v.add(other);
        }

        DERSequence sequence = new DERSequence(v);
        int step = flowState + 5;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return sequence;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable goes on unchanged while callers can
        // still write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
