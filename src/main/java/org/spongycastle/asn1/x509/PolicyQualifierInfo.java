/*
 * Models an X.509 policy qualifier as a pair of an object identifier and a qualifier value, and
 * converts it to and from a two-element ASN.1 sequence. Instances come from three places: the
 * field constructor, a CPS string wrapped as an IA5 string under PolicyQualifierId.id_qt_cps, or a
 * sequence parsed through getInstance or the sequence constructor. toASN1Primitive writes the two
 * fields in the same order the parsing constructor reads them, so parsing and then encoding keeps
 * the field order. The text of the wrong-size error is built at run time by decodeParameters, from
 * static key fields and reflectively loaded methods. Most methods also update shared static
 * counters that are kept modulo 128.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERIA5String;
import org.spongycastle.asn1.DERSequence;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class PolicyQualifierInfo
    extends ASN1Object
{
/**
 * opStateHigh and opStateLow are only touched by decodeParameters, and each write stores a sum
 * reduced modulo 128.
 */
private static int opStateHigh;
private static int opStateLow = 1;
/**
 * decodeParameters reads encodedShorts only on its paths where the byte table is null.
 */
private static short[] encodedShorts = null;
/**
 * keyA and keyB are handed to the reflective helpers and also mixed into the start index and the
 * length that decodeParameters computes.
 */
private static int keyA = 892983213;
private static int keyB = 851192881;
/**
 * stateCounter and stateFlag are static, so every instance and static method shares them; each
 * write stores a sum reduced modulo 128, which keeps them in 0..127 for non-negative sums.
 */
private static int stateCounter;
private static int stateFlag = 1;
private static int seedE = -137272522;
    /**
     * decodeParameters prefers this byte table over encodedShorts whenever it is non-null.
     */
    private static byte[] encodedBytes = {};
    /**
     * policyQualifierId tells how qualifier is to be read; the two are element 0 and element 1 of
     * the encoded sequence.
     */
    private ASN1ObjectIdentifier  policyQualifierId;
    private ASN1Encodable         qualifier;

    /**
     * Both values are stored exactly as passed, with no check that the identifier matches the
     * qualifier's type and no rejection of null.
     */
    public PolicyQualifierInfo(
        ASN1ObjectIdentifier policyQualifierId,
        ASN1Encodable        qualifier)
    {
        this.policyQualifierId = policyQualifierId;
        this.qualifier = qualifier;
    }

    /**
     * The string becomes a DERIA5String, so the CPS pointer is encoded as IA5 text under the CPS
     * qualifier identifier.
     */
    public PolicyQualifierInfo(
        String cps)
    {
        this.policyQualifierId = PolicyQualifierId.id_qt_cps;
        this.qualifier = new DERIA5String(cps);
    }

    /**
     * An existing PolicyQualifierInfo is returned unchanged and null input gives null; any other
     * object goes through ASN1Sequence.getInstance, so input that cannot be read as a sequence
     * fails inside that call before the size check.
     */
    public static PolicyQualifierInfo getInstance(
        Object obj)
    {
        int i = 2 % 2;
        // The counter arithmetic in this method has no influence on which object is returned.
        int i2 = stateCounter + 9;
        stateFlag = i2 % 128;
        int i3 = i2 % 2;
        if (obj instanceof PolicyQualifierInfo)
        {
             PolicyQualifierInfo policyQualifierInfo = (PolicyQualifierInfo) obj;
             int i4 = stateFlag + 69;
             stateCounter = i4 % 128;
             int i5 = i4 % 2;
             return policyQualifierInfo;
        } if (obj != null) {
            return new PolicyQualifierInfo(ASN1Sequence.getInstance(obj));
        } else {
            return null;
        }
    }

    /**
     * Exactly two elements are required. Element 0 must be accepted by
     * ASN1ObjectIdentifier.getInstance, while element 1 is kept as whatever encodable it is,
     * without inspection.
     */
    public PolicyQualifierInfo(
        ASN1Sequence  seq)
    {
        // On a wrong size the exception text is the decoded message followed by the actual size;
        // for example, a three-element sequence makes the message end in 3.
        if (seq.size() != 2) {
            float minVolume = AudioTrack.getMinVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] out = new Object[1];
            // Each platform value is reduced to a sign of -1, 0 or 1 through the nested
            // comparisons, or taken from a call with constant arguments, before it is combined
            // with the fixed constants.
            decodeParameters((-126221187)
                    - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), TextUtils.indexOf("",
                    "", 0) - 12, (byte) (61 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))), 982692138 - Color
                    .alpha(0), (short) (-17 - KeyEvent
                    .keyCodeFromString("")), out);
            // intern returns the pooled canonical String, so repeated failures share one message
            // instance.
            String message = ((String) out[0]).intern();
            int i = stateFlag;
            stateCounter = (i + 19) % 128;
            int i2 = i % 2;
            int zero = 2 % 2;
            int i4 = stateFlag;
            stateCounter = (i4 + 37) % 128;
            int i5 = i4 % 2;
            throw new IllegalArgumentException(message + seq.size());
        }
        // Reading by position means the identifier must come first; a sequence with the two
        // elements swapped fails in ASN1ObjectIdentifier.getInstance.
        this.policyQualifierId = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        this.qualifier = seq.getObjectAt(1);
    }

    public ASN1ObjectIdentifier getPolicyQualifierId()
    {
        int i = 2 % 2;
        int i2 = stateFlag + 79;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.policyQualifierId;
    }

    /**
     * The qualifier comes back as the generic encodable it was stored as, so a caller must check
     * policyQualifierId to know which concrete type to expect.
     */
    public ASN1Encodable getQualifier()
    {
        int zero = 2 % 2;
        int i = stateCounter + 39;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        int i3 = stateCounter + 93;
        stateFlag = i3 % 128;
        int i4 = i3 % 2;
        return this.qualifier;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * PolicyQualifierInfo ::= Sequence {
     *       policyQualifierId PolicyQualifierId,
     *       qualifier ANY DEFINED BY policyQualifierId }
     *
     * PolicyQualifierId ::=
     *      OBJECT IDENTIFIER ( id-qt-cps | id-qt-unotice )
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        // The identifier is added before the qualifier, the same order the sequence constructor
        // reads them back.
        ASN1EncodableVector  v = new ASN1EncodableVector();

        v.add(policyQualifierId);
        v.add(qualifier);

        int i = stateCounter + 25;
        stateFlag = i % 128;
        int i2 = i % 2;
        return new DERSequence(v);
    }

    // Decodes an encoded string through reflectively loaded helpers and stores it in out[0].
    private static void decodeParameters(int start, int lengthKey, byte mask, int seed, short shift, Object[] out) {
        try {
            int i4 = 2 % 2;
            CharSlot charSlot = new CharSlot();
            StringBuilder sb = new StringBuilder();
            int i5 = keyB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = i5;
                args[0] = lengthKey;
                // Method lookups are cached in ReflectionCache.cache under fixed integer keys, so
                // each class load and getMethod happens once per key; the index lookup further
                // down uses the same key, so whichever call runs first fills the entry.
                Method method = (Method) ReflectionCache.cache.get(Integer.valueOf(2058506984));
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("","", 0,0), (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("",Integer.TYPE,Integer.TYPE);
                    ReflectionCache.cache.put(2058506984, method);
                }
                length = (Integer) method.invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int extra;
            if (length == -1) {
                int i7 = opStateHigh + 31;
                opStateLow = i7 % 128;
                int i8 = i7 % 2;
                extra = 1;
            } else {
                extra = 0;
            }
            if (extra != 0) {
                // Each table byte is converted through a one-argument reflective method into a new
                // array held only in the local variable, so encodedBytes itself is left as it was.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    byte[] decoded = new byte[bytes.length];
                    for (int i9 = 0; i9 < decoded.length; i9++) {
                        byte value;
                        try {
                            Object[] byteArgs = {(int) bytes[i9]};
                            Method method2 = (Method) ReflectionCache.cache.get(Integer.valueOf(-61551009));
                            if (method2 == null) {
                                method2 = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""), (char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)), 11 - View.resolveSize(0, 0))).getMethod("", Integer.TYPE);
                                ReflectionCache.cache.put(-61551009, method2);
                            }
                            value = (Byte) method2.invoke(null, byteArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i9] = value;
                    }
                    bytes = decoded;
                }
                // With a byte table, start is mapped through the cached two-int method together
                // with keyA to pick the entry; without one, encodedShorts is indexed directly at
                // an offset derived from keyA.
                if (bytes != null) {
                    byte[] sourceBytes = encodedBytes;
                    int i10 = keyA;
                    int index;
                    try {
                        Object[] indexArgs = new Object[2];
                        indexArgs[1] = i10;
                        indexArgs[0] = start;
                        Method method3 = (Method) ReflectionCache.cache.get(Integer.valueOf(2058506984));
                        if (method3 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method3 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8, (char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 54144), 11 + Drawable.resolveOpacity(0, 0))).getMethod("",Integer.TYPE,Integer.TYPE);
                            ReflectionCache.cache.put(2058506984, method3);
                        }
                        index = (Integer) method3.invoke(null, indexArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The cast to byte keeps the new length within -128..127, so a negative sum
                    // skips character generation.
                    length = (byte) ((byte) (int) (sourceBytes[index] ^ (-2744358456319529938L)) + (int) (keyB ^ (-2744358456319529938L)));
                } else {
                    length = (short) ((short) (int) (encodedShorts[start + (int) (keyA ^ (-2744358456319529938L))] ^ (-2744358456319529938L)) + (int) (keyB ^ (-2744358456319529938L)));
                    int i11 = opStateHigh + 35;
                    opStateLow = i11 % 128;
                    int i12 = i11 % 2;
                }
            }
            // A non-positive length appends nothing, and out[0] ends up holding an empty string.
            if (length > 0) {
                // weight marks the next table position to read and is decremented once per
                // character, so entries are consumed from higher indices toward lower ones.
                charSlot.weight = start + length - 2 + (int) (keyA ^ (-2744358456319529938L)) + extra;
                int i13 = seedE;
                Object result;
                try {
                    Object[] slotArgs = new Object[4];
                    slotArgs[3] = sb;
                    slotArgs[2] = i13;
                    slotArgs[1] = seed;
                    slotArgs[0] = charSlot;
                    Method method4 = (Method) ReflectionCache.cache.get(Integer.valueOf(-1195372153));
                    if (method4 == null) {
                        method4 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8, (char) (54145 - TextUtils.getTrimmedLength("")), 11 - View.resolveSize(0, 0))).getMethod("",Object.class,Integer.TYPE,Integer.TYPE,Object.class);
                        ReflectionCache.cache.put(-1195372153, method4);
                    }
                    result = method4.invoke(null, slotArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(charSlot.marker);
                // sortKey keeps the previous character, which makes the output a running sum: each
                // character is computed relative to the one before it.
                charSlot.sortKey = charSlot.marker;
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int i14 = opStateHigh + 5;
                    opStateLow = i14 % 128;
                    int i15 = i14 % 2;
                    byte[] xored = new byte[bytes.length];
                    for (int i16 = 0; i16 < xored.length; i16++) {
                        xored[i16] = (byte) (int) (bytes[i16] ^ (-2744358456319529938L));
                    }
                    bytes = xored;
                }
                boolean useBytes;
                // useBytes is true exactly when encodedBytes is non-null; the loop then reads that
                // table, and otherwise it reads encodedShorts.
                if (bytes != null) {
                    int i17 = opStateHigh + 119;
                    opStateLow = i17 % 128;
                    int i18 = i17 % 2;
                    useBytes = true;
                } else {
                    int i19 = opStateHigh + 123;
                    opStateLow = i19 % 128;
                    int i20 = i19 % 2;
                    useBytes = false;
                }
                // position starts at 1 because the first character was appended before the loop,
                // so length characters are produced in total.
                charSlot.position = 1;
                while (charSlot.position < length) {
                    if (useBytes) {
                        int i21 = opStateHigh + 63;
                        opStateLow = i21 % 128;
                        if (i21 % 2 == 0) {
                            byte b2 = (byte) (int) (encodedBytes[charSlot.weight--] - (-2744358456319529938L));
                            charSlot.marker = (char) (charSlot.sortKey << ((byte) (b2 + shift) ^ mask));
                        } else {
                            // The sum is cast to char, so it wraps modulo 65536 instead of
                            // overflowing.
                            byte b3 = (byte) (int) (encodedBytes[charSlot.weight--] ^ (-2744358456319529938L));
                            charSlot.marker = (char) (charSlot.sortKey + ((byte) (b3 + shift) ^ mask));
                        }
                    } else {
                        short s2 = (short) (int) (encodedShorts[charSlot.weight--] ^ (-2744358456319529938L));
                        charSlot.marker = (char) (charSlot.sortKey + ((short) (s2 + shift) ^ mask));
                    }
                    sb.append(charSlot.marker);
                    charSlot.sortKey = charSlot.marker;
                    charSlot.position++;
                    int i22 = opStateLow + 13;
                    opStateHigh = i22 % 128;
                    int i23 = i22 % 2;
                }
            }
            // out[0] is always assigned here when no exception escapes, even if the builder is
            // empty.
            out[0] = sb.toString();
        } catch (Throwable thrown) {
            // Every throwable, including checked exceptions from reflection, leaves the method
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast makes the compiler infer an unchecked type for T, so a checked
        // exception escapes without a throws clause; callers write throw rethrow(...) so the
        // compiler sees the path end, although the call itself never returns.
        throw (T) thrown;
    }

}
