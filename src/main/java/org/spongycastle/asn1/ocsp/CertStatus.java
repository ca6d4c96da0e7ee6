/*
 * CertStatus models an OCSP certificate-status CHOICE as a tag number paired with an ASN.1 value:
 * tag 0 holds a DER NULL, tag 1 holds a RevokedInfo, and other values come only from the
 * two-argument constructor. getInstance accepts an existing CertStatus or an ASN1TaggedObject,
 * which it parses through the private constructor; other input is rejected with an
 * IllegalArgumentException whose message starts with text built by decode. toASN1Primitive writes
 * the pair back out as an implicitly tagged DER object. Most methods also advance the static
 * counters stateF, stateG, seqIndexA and seqIndexB, which are shared by every instance and every
 * thread.
 */
package org.spongycastle.asn1.ocsp;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERNull;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

//CHECKSTYLE:OFF
public class CertStatus
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * The CHOICE branch number; getTagNo returns it and toASN1Primitive uses it as the implicit
     * tag.
     */
    private int tagNo;
    /**
     * Branch content: DERNull for tags 0 and 2 when parsed, RevokedInfo for tag 1, or whatever the
     * two-argument constructor was given.
     */
    private ASN1Encodable value;
    /**
     * Static keys read only by decode, together with the tables below; encodedBytes starts as a
     * non-null empty array, so decode follows its byte-array branches rather than reading
     * encodedShorts.
     */
    private static int codeKey = -117682822;
    private static int offsetKey = 1462739552;
    private static short[] encodedShorts;
    private static int xorKeyA = 851192945;
    private static int seqIndexA;
    /**
     * stateF and stateG are advanced by adding a constant and reducing modulo 128. For example,
     * from stateF = 1, getInstance computes 1 + 71 = 72 and stores 72 in stateG; the parity of
     * such sums chooses branches in several methods.
     */
    private static int stateF = 1;
    private static int seqIndexB = 1;
    private static int stateG;
    private static byte[] encodedBytes = {};

    /**
     * The default status is tag 0 with DER NULL content, which is the same pair the parser
     * produces for tag 0.
     */
    public CertStatus()
    {
        tagNo = 0;
        value = DERNull.INSTANCE;
    }

    /**
     * Tag 1 carries revocation details; info is stored as given, and null is not checked.
     */
    public CertStatus(RevokedInfo info)
    {
        tagNo = 1;
        this.value = info;
    }

    /**
     * Stores any tag/value pair without checking that they agree, and toASN1Primitive encodes them
     * exactly as given.
     */
    public CertStatus(
        int tagNo,
        ASN1Encodable value)
    {
        this.tagNo = tagNo;
        this.value = value;
    }

    /**
     * Maps the tag of a parsed choice to its content type; the tag number is kept even for the
     * tags that share the DERNull value.
     */
    private CertStatus(ASN1TaggedObject choice)
    {
        try {
            this.tagNo = choice.getTagNo();
            int tag = choice.getTagNo();
            if (tag != 0) {
                if (tag == 1) {
                    // Passing false reads the content as implicitly tagged, so RevokedInfo parses
                    // the tagged object's body directly as its own structure.
                    this.value = RevokedInfo.getInstance(choice, false);
                    int i3 = stateF + 41;
                    stateG = i3 % 128;
                    if (i3 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                int i6 = stateG + 49;
                stateF = i6 % 128;
                int i7 = i6 % 2;
                // Tags other than 0, 1 and 2 are rejected here, while tag 2 falls through to the
                // DERNull assignment below.
                if (tag != 2) {
                    // The decode arguments come from platform calls that yield fixed results for
                    // zero inputs; for example, View.getDefaultSize(0, 0) returns 0 for an
                    // unspecified measure spec, so offset is -1704169038.
                    int offset = View.getDefaultSize(0, 0) - 1704169038;
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int lengthKey = -69 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int seed = 901750529 - TextUtils.getOffsetAfter("", 0);
                    short shift = (short) Gravity.getAbsoluteGravity(0, 0);
                    Object[] decoded = new Object[1];
                    decode(offset, lengthKey, mask, seed, shift, decoded);
                    // The decoded text becomes the message prefix, and the rejected tag number is
                    // appended to it.
                    String prefix = ((String) decoded[0]).intern();
                    String str = new StringBuilder(prefix).append(choice.getTagNo()).toString();
                    int i = 2 % 2;
                    int i8 = stateG + 57;
                    stateF = i8 % 128;
                    int i9 = i8 % 2;
                    try {
                        if (i9 != 0) {
                            Object[] args = {str};
                            // The exception is created reflectively through its String constructor
                            // and thrown into the catch just below.
                            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        }
                        Object[] args = new Object[1];
                        args[1] = str;
                        Class<IllegalArgumentException> type = IllegalArgumentException.class;
                        Class[] parameterTypes = new Class[0];
                        parameterTypes[1] = String.class;
                        throw (Throwable) type.getDeclaredConstructor(parameterTypes).newInstance(args);
                    } catch (Throwable th) {
                        // If reflection wrapped a failure in another exception, the wrapped cause
                        // is thrown; a message-only IllegalArgumentException has no cause and is
                        // thrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            // Both tag 0 and tag 2 reach this point and store DER NULL.
            this.value = DERNull.INSTANCE;
            int i = stateF + 13;
            stateG = i % 128;
            int i2 = i % 2;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the unwrapping above escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Null is returned as null by the final cast, and an existing CertStatus is returned unchanged
     * rather than copied.
     */
    public static CertStatus getInstance(Object obj)
    {
        try {
            int i = 2 % 2;
            if (obj != null) {
                int i2 = stateF + 71;
                stateG = i2 % 128;
                int i3 = i2 % 2;
                if (!(obj instanceof CertStatus))
                {
                    if (obj instanceof ASN1TaggedObject) {
                        return new CertStatus((ASN1TaggedObject)obj);
                    }
                    // These are fixed decode arguments worked out as in the constructor:
                    // MeasureSpec.makeMeasureSpec(0, 0) is 0, so offset is -1704169014, and the
                    // packed position for group 0 is 0, so lengthKey is -68.
                    int offset = -1704169014 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int lengthKey = -68 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
                    int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 901750561;
                    short shift = (short) TextUtils.indexOf("", "", 0, 0);
                    Object[] decoded = new Object[1];
                    decode(offset, lengthKey, mask, seed, shift, decoded);
                    String prefix = ((String) decoded[0]).intern();
                    // The message ends with the class name of the unsupported input, which makes
                    // the wrong caller type visible.
                    String str = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                    int i6 = stateG + 15;
                    stateF = i6 % 128;
                    int i7 = i6 % 2;
                    try {
                        // As in the constructor, the exception is built reflectively and then
                        // unwrapped by the catch, so callers receive the IllegalArgumentException
                        // itself.
                        Object[] args = {str};
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            return (CertStatus) obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unwraps the tagged object's inner primitive and delegates to getInstance(Object), so that
     * inner object must itself be a CertStatus or a tagged choice.
     */
    public static CertStatus getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        int i = 2 % 2;
        int i2 = stateG + 115;
        stateF = i2 % 128;
        int i3 = i2 % 2;
        ASN1Primitive primitive = obj.getObject();
        if (i3 == 0) {
            getInstance(primitive);
            throw null;
        }
        CertStatus certStatus = getInstance(primitive);
        int i4 = stateG + 61;
        stateF = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 89 / 0;
        }
        return certStatus;
    }

    /**
     * Returns the stored branch number, whether it was set by a constructor or by parsing.
     */
    public int getTagNo()
    {
        int i = 2 % 2;
        int i1 = stateF + 11;
        stateG = i1 % 128;
        int i2 = i1 % 2;
        int i3 = this.tagNo;
        int i4 = stateG + 51;
        stateF = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return i3;
    }

    /**
     * The runtime type of the returned value depends on the tag, so callers should check getTagNo
     * before casting, for example to RevokedInfo for tag 1.
     */
    public ASN1Encodable getStatus()
    {
        int i = 2 % 2;
        int i2 = stateG + 31;
        stateF = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.value;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        // With explicit set to false, the tag replaces the value's own tag. For example, the
        // default status encodes as context tag 0 with empty NULL content.
        DERTaggedObject taggedObject = new DERTaggedObject(false, this.tagNo, this.value);
        int i2 = stateF + 63;
        stateG = i2 % 128;
        int i3 = i2 % 2;
        return taggedObject;
    }

    // Decodes a string from the encoded tables and stores it in result[0].
    private static void decode(int offset, int lengthKey, byte mask, int seed, short shift, Object[] result)
    {
        // All reflective lookups below are cached in ReflectionCache.cache under fixed int keys,
        // so each method is resolved only once and later calls reuse it.
        try {
            int i = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = xorKeyA;
            Throwable failure;
            decoding: {
                int length;
                try {
                    // The first cached method turns lengthKey and xorKeyA into the string length;
                    // a result of -1 switches to reading the length from the tables instead.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int kind = 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        char tag = (char) (54145 - (android.os.Process.myPid() >> 22));
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(kind, tag,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // Any failure in a reflective call saves the throwable and leaves the labeled
                    // block, so the unwrapping after it decides what is thrown.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decoding;
                }
                int adjust;
                if (length == -1) {
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                // adjust is 1 only on the -1 path, and it shifts the starting table index by one
                // further down.
                if (adjust != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        int j = 0;
                        // Each byte of encodedBytes is converted through a cached single-argument
                        // method into a fresh copy, while the encodedBytes field itself stays
                        // unchanged.
                        while (j < count) {
                            int i6 = seqIndexB + 105;
                            seqIndexA = i6 % 128;
                            if (i6 % 2 != 0) {
                                byte raw = bytes[j];
                                byte converted;
                                try {
                                    Object[] args = {(int) raw};
                                    Object method = ReflectionCache.cache.get(-61551009);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(
                                                TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                                KeyEvent.normalizeMetaState(0) + 11)).getMethod("", int.class);
                                        ReflectionCache.cache.put(-61551009, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                copy[j] = converted;
                                continue;
                            }
                            byte raw = bytes[j];
                            byte converted;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int kind = -1 - TextUtils.indexOf("", '0', 0);
                                    float complex = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(kind,
                                            (char) (54145
                                            - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
                                            11 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                            copy[j] = converted;
                            j++;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int offsetValue = offsetKey;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetValue;
                            args[0] = offset;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        MotionEvent.axisFromString("") + 12)).getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                        // XOR with the long mask and the byte cast keep only the low 8 bits before
                        // the key is added, so the length fits in a signed byte.
                        length = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (xorKeyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[offset + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (xorKeyA ^ 0xd9ea148632bc2c2eL));
                    }
                }
                if (length > 0) {
                    // slot.index starts at the far end of the string's run in the table and is
                    // decremented for each character, so the run is read backwards.
                    slot.index = offset + length - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL) + adjust;
                    int code = codeKey;
                    Object first;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = code;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                    (char) (54145 - KeyEvent.normalizeMetaState(0)), 11 - Color.blue(0)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The four-argument method receives slot, seed, codeKey and builder and
                        // returns the builder; slot.current holds the first character, which is
                        // appended next.
                        first = ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break decoding;
                    }
                    ((StringBuilder) first).append(slot.current);
                    slot.previous = slot.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int i5 = seqIndexA + 65;
                        seqIndexB = i5 % 128;
                        int i6 = i5 % 2;
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        // The copy unmasks each byte, but the loop below still indexes
                        // encodedBytes directly and applies the mask itself.
                        for (int j = 0; j < count; j++) {
                            int i8 = seqIndexB + 27;
                            seqIndexA = i8 % 128;
                            int i9 = i8 % 2;
                            copy[j] = (byte) (int) (bytes[j] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = copy;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int i6 = seqIndexA + 75;
                        seqIndexB = i6 % 128;
                        int i7 = i6 % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    slot.count = 1;
                    // Characters are delta-coded: each one is the previous character plus ((unit +
                    // shift) ^ mask). For example, with previous 'a' (97), unit 3, shift 0 and
                    // mask 0, the next character is 100, which is 'd'.
                    while (slot.count < length) {
                        if (useBytes != 1) {
                            short unit = (short) (int) (encodedShorts[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (unit + shift) ^ mask));
                        } else {
                            byte unit = (byte) (int) (encodedBytes[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((byte) (unit + shift) ^ mask));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                // With a length of 0 or below, the loop is skipped and the builder's result is
                // stored unchanged.
                String decoded = builder.toString();
                int i5 = seqIndexB + 89;
                seqIndexA = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
                result[0] = decoded;
                return;
            }
            // Reflection failures usually arrive wrapped, so the underlying cause is thrown when
            // present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
