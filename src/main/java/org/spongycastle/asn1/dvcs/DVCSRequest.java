/*
 * Holds a DVCS request made of request information, data and an optional transaction identifier,
 * and converts it to and from ASN.1. getInstance accepts an existing instance, or anything
 * ASN1Sequence.getInstance can read, and passes the sequence to the private constructor;
 * toASN1Primitive writes the fields back in the same order as a DER sequence. toString joins the
 * fields with text pieces that decodeString rebuilds at run time through reflected methods. Most
 * methods also rewrite the shared static counters stepCounter and state, so these counters depend
 * on the order of calls across all instances.
 */
package org.spongycastle.asn1.dvcs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x509.GeneralName;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * <pre>
 * DVCSRequest ::= SEQUENCE  {
 *   requestInformation  DVCSRequestInformation,
 *   data  Data,
 *   transactionIdentifier GeneralName OPTIONAL }
 *
 * </pre>
 */
public class DVCSRequest
    extends ASN1Object
{
    /**
     * Required first element of the sequence; the public constructors store whatever is passed
     * without checking it.
     */
    private DVCSRequestInformation requestInformation;
    private Data data;
    /**
     * Stays null when the request has no transaction identifier, and toASN1Primitive then leaves
     * it out.
     */
    private GeneralName transactionIdentifier;


    public DVCSRequest(DVCSRequestInformation requestInformation, Data data)
    {
        // Delegates with a null identifier, so the encoding holds only two elements.
        this(requestInformation, data, null);
    }

    public DVCSRequest(DVCSRequestInformation requestInformation, Data data, GeneralName transactionIdentifier)
    {
        this.requestInformation = requestInformation;
        this.data = data;
        this.transactionIdentifier = transactionIdentifier;
    }

    // Counters that drive the opaque branches below.
    private static int stepCounter;

    /**
     * Each update sets one counter to the other plus a constant, mod 128, so both stay in 0..127;
     * for example, the constructor with stepCounter 0 sets state to 111.
     */
    private static int state = 1;

    /**
     * Reads by position: element 0 is the request information and element 1 is the data, so the
     * sequence needs at least two elements or getObjectAt fails.
     */
    private DVCSRequest(ASN1Sequence seq)
    {
        this.requestInformation = DVCSRequestInformation.getInstance(seq.getObjectAt(0));
        this.data = Data.getInstance(seq.getObjectAt(1));
        // A third element appears only when the optional identifier was encoded; otherwise the
        // field stays null.
        if (seq.size() > 2) {
            this.transactionIdentifier = GeneralName.getInstance(seq.getObjectAt(2));
            int i3 = state + 85;
            stepCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 4 % 3;
            } else {
                int i4 = 2 % 2;
            }
        }
        int i2 = stepCounter + 111;
        state = i2 % 128;
        if (i2 % 2 == 0) {
            int i4 = 94 / 0;
        }
    }

    public static DVCSRequest getInstance(Object obj)
    {
        int i = 2 % 2;
        int counter = stepCounter;
        int i2 = counter + 43;
        state = i2 % 128;
        int i3 = i2 % 2;
        // An object that is already a DVCSRequest is returned as is, not copied.
        if (obj instanceof DVCSRequest) {
            int i4 = counter + 67;
            state = i4 % 128;
            int i5 = i4 % 2;
            return (DVCSRequest) obj;
        }
        // A null argument gives null instead of an exception; any other value must be readable as
        // an ASN1Sequence.
        if (obj != null) {
            return new DVCSRequest(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public static DVCSRequest getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        int i = 2 % 2;
        int i2 = stepCounter + 3;
        state = i2 % 128;
        boolean z = i2 % 2 == 0;
        // The explicit flag decides whether the tag wraps the sequence or replaces its own tag;
        // the result then goes through getInstance(Object).
        ASN1Sequence instance = ASN1Sequence.getInstance(obj, explicit);
        if (!z) {
            DVCSRequest instance2 = getInstance(instance);
            int i3 = stepCounter + 71;
            state = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return instance2;
        }
        getInstance(instance);
        throw null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        // Elements are added in the order of the grammar above, because the private constructor
        // reads them back by position.
        ASN1EncodableVector vec = new ASN1EncodableVector();

        vec.add(requestInformation);
        vec.add(data);
        // The optional identifier is skipped when null, so the decoded sequence has size 2 and the
        // constructor leaves the field null.
        if (transactionIdentifier != null) {
            int i2 = state + 35;
            stepCounter = i2 % 128;
            if (i2 % 2 != 0) {
                vec.add(transactionIdentifier);
                throw null;
            }
            vec.add(transactionIdentifier);
            int i4 = state + 17;
            stepCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        return new DERSequence(vec);
    }

    @Override
    public String toString()
    {
        int i = 2 % 2;
        float minVolume = AudioTrack.getMinVolume();
        // decodeString returns its text through a one-element array, and each piece is interned
        // before it is appended.
        Object[] out = new Object[1];
        decodeString(new char[0], new char[0], minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, new char[0], (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
        StringBuilder builder = new StringBuilder(((String) out[0]).intern()).append(requestInformation);
        out = new Object[1];
        decodeString(new char[0], new char[0], -220951412 - TextUtils.getOffsetAfter("", 0), new char[0], (char) ExpandableListView.getPackedPositionType(0L), out);
        builder.append(((String) out[0]).intern()).append(data);
        out = new Object[1];
        decodeString(new char[] {'\ua656'}, new char[0], 457798923 - Color.red(0), new char[0], (char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 8476), out);
        builder.append(((String) out[0]).intern());
        String transactionText;
        // Without an identifier this part adds nothing, so the text jumps straight to the closing
        // piece.
        if (transactionIdentifier != null) {
            Object[] prefix = new Object[1];
            decodeString(new char[0], new char[0], Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 1672821536, new char[0], (char) (ViewConfiguration.getJumpTapTimeout() >> 16), prefix);
            StringBuilder transactionBuilder = new StringBuilder(((String) prefix[0]).intern()).append(transactionIdentifier);
            Object[] suffix = new Object[1];
            decodeString(new char[] {'\ua656'}, new char[0], 457798923 - (ViewConfiguration.getTouchSlop() >> 8), new char[0], (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8476), suffix);
            transactionText = transactionBuilder.append(((String) suffix[0]).intern()).toString();
        } else {
            int i2 = state + 29;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            transactionText = "";
        }
        builder.append(transactionText);
        out = new Object[1];
        // The closing piece is decoded last and ends the built string.
        decodeString(new char[] {'\u0e7b', '\u524d'}, new char[0], Drawable.resolveOpacity(0, 0), new char[0], (char) (9829 - TextUtils.getOffsetBefore("", 0)), out);
        return builder.append(((String) out[0]).intern()).toString();
    }

    /**
     * This and the next two fields are each XORed with the same 64-bit constant in decodeString's
     * final per-character XOR.
     */
    private static long xorKeyLong = -7446428012237725231L;

    private static int xorKeyInt = -166967874;

    /**
     * Loop counters for decodeString, updated the same way as state and stepCounter.
     */
    private static int callIndex;

    private static int callIndexNext = 1;

    private static char xorKeyChar = '\u45be';

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char[] input, char[] keyChars, int offset, char[] table, char mask, Object[] out) {
        try {
            int i = 2 % 2;
            // ColorCode carries the loop position in channel, plus a tag value; the reflected
            // methods receive it and work on it.
            ColorCode colorCode = new ColorCode();
            int num1 = keyChars.length;
            char[] keyCopy = new char[num1];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Works on copies, so the caller's key and table arrays are not changed by the XOR and
            // the addition below.
            java.lang.System.arraycopy(keyChars, 0, keyCopy, 0, num1);
            java.lang.System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += offset;
            char[] result = new char[input.length];
            colorCode.channel = 0;
            int i3 = callIndex + 67;
            callIndexNext = i3 % 128;
            int i4 = i3 % 2;
            // Runs once per input character; channel moves forward only at the end of a successful
            // pass.
            while (colorCode.channel < result.length) {
                int i7 = callIndexNext + 67;
                callIndex = i7 % 128;
                int i8 = i7 % 2;
                try {
                    Object[] objArr = {colorCode};
                    // Each reflected Method is looked up once under a fixed integer key and then
                    // reused from ReflectionCache.cache.
                    Object obj = ReflectionCache.cache.get(Integer.valueOf(-1010293658));
                    if (obj == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        obj = ((Class) ReflectionCache.loadClass(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145), 11 - KeyEvent.normalizeMetaState(0))).getMethod("", Object.class);
                        ReflectionCache.cache.put(Integer.valueOf(-1010293658), obj);
                    }
                    // The two calls on colorCode give a table index and a key slot, and both are
                    // used as array positions below.
                    int index = ((Integer) ((Method) obj).invoke(null, objArr)).intValue();
                    Object[] objArr2 = {colorCode};
                    Object obj2 = ReflectionCache.cache.get(Integer.valueOf(-1221644571));
                    if (obj2 == null) {
                        obj2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(Integer.valueOf(-1221644571), obj2);
                    }
                    int slot = ((Integer) ((Method) obj2).invoke(null, objArr2)).intValue();
                    // channel % 4 cycles through the first four key entries; at channel 5 it reads
                    // keyCopy[1].
                    int keyProduct = keyCopy[colorCode.channel % 4] * 32718;
                    char ch3 = tableCopy[index];
                    Object[] objArr3 = {colorCode, Integer.valueOf(keyProduct), (int) ch3};
                    Object obj4 = ReflectionCache.cache.get(Integer.valueOf(2000121538));
                    if (obj4 == null) {
                        obj4 = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L), (char) (Color.rgb(0, 0, 0) + 16831361), 11 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(Integer.valueOf(2000121538), obj4);
                    }
                    ((Method) obj4).invoke(null, objArr3);
                    int slotProduct = keyCopy[slot] * 32718;
                    char ch4 = tableCopy[index];
                    Object[] objArr4 = {Integer.valueOf(slotProduct), (int) ch4};
                    Object obj6 = ReflectionCache.cache.get(Integer.valueOf(600798867));
                    if (obj6 == null) {
                        obj6 = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0), (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), Color.alpha(0) + 11)).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.cache.put(Integer.valueOf(600798867), obj6);
                    }
                    char replacement = ((Character) ((Method) obj6).invoke(null, objArr4)).charValue();
                    // The table entry and the key entry at slot are replaced before the output
                    // character is computed, so later positions see the changed arrays.
                    tableCopy[slot] = replacement;
                    keyCopy[slot] = colorCode.tag;
                    int position = colorCode.channel;
                    char ch6 = input[colorCode.channel];
                    // The output character is the new key entry XOR the input character XOR the
                    // three adjusted fields, cut down to a char.
                    result[position] = (char) (int) (keyCopy[slot] ^ ch6 ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    colorCode.channel++;
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape this method, which declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the data field; it also advances the shared counters.
     */
    public Data getData()
    {
        int i = 2 % 2;
        int i2 = state + 105;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        Data data = this.data;
        if (i3 != 0) {
            int i4 = 12 / 0;
        }
        return data;
    }

    /**
     * Returns the request information given at construction or read from element 0.
     */
    public DVCSRequestInformation getRequestInformation()
    {
        int i = 2 % 2;
        int i2 = state + 75;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.requestInformation;
    }

    /**
     * Returns null when the request has no transaction identifier.
     */
    public GeneralName getTransactionIdentifier()
    {
        int i = 2 % 2;
        int i2 = stepCounter + 47;
        state = i2 % 128;
        int i3 = i2 % 2;
        GeneralName generalName = this.transactionIdentifier;
        int i4 = stepCounter + 45;
        state = i4 % 128;
        int i5 = i4 % 2;
        return generalName;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so any throwable passes through; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
