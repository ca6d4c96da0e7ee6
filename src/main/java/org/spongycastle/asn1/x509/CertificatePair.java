/*
 * Models an ASN.1 structure holding up to two certificates: a forward one under explicit context
 * tag 0 and a reverse one under tag 1. getInstance and the private constructor parse it from an
 * ASN1Sequence, and toASN1Primitive writes it back as a DER sequence of only the non-null members.
 * Error messages are assembled at run time: decodeString fills a one-element array from the static
 * encoded tables, using helper methods looked up by reflection and cached in ReflectionCache. The
 * static counters cursorA/cursorB and sequenceCursor/sequenceMarker are shared by all instances
 * and rewritten by most methods. Every caught throwable leaves through sneakyThrow.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class CertificatePair
    extends ASN1Object
{
    /**
     * Paired counters stepped only inside decodeString; each update stores the other's value plus
     * an offset, modulo 128, and the parity of the sum picks a branch.
     */
    private static int sequenceCursor;
    private static int sequenceMarker = 1;
    /**
     * seedA, seedC and seedE are integer keys passed into decodeString's reflective helpers and
     * mixed into its index and length arithmetic.
     */
    private static int seedA = 795135840;
    /**
     * Symbol table read by decodeString when the byte table is reported as null (fromBytes is 0).
     */
    private static short[] encodedShorts;
    private static int seedC = 200873713;
    private static int seedE = 851192947;
    /**
     * Counters stepped by getInstance, the parsing constructor and the accessors; each new value
     * is the other counter plus a fixed offset, modulo 128, so both stay within 0 to 127.
     */
    private static int cursorA = 1;
    private static int cursorB;
    /**
     * Byte table read by decodeString for lengths and symbols; it starts as a zero-length array.
     */
    private static byte[] encodedBytes = new byte[0];
    /**
     * Certificate carried under tag 0; null when absent, in which case it is left out of the
     * encoding.
     */
    private Certificate forward;
    /**
     * Certificate carried under tag 1; null when absent, likewise left out of the encoding.
     */
    private Certificate reverse;

    /**
     * Returns obj unchanged when it is null or already a CertificatePair, and parses an
     * ASN1Sequence through the private constructor. Any other type ends in an
     * IllegalArgumentException whose message is a decoded prefix followed by the runtime class
     * name.
     */
    public static CertificatePair getInstance(Object obj)
    {
        try {
            int unused = 2 % 2;
            int counter = cursorA + 5;
            cursorB = counter % 128;
            int parity = counter % 2;
            // null fails the first test, skips this block and reaches the cast, so
            // getInstance(null) returns null instead of throwing.
            if (obj != null && !(obj instanceof CertificatePair)) {
                if (obj instanceof ASN1Sequence) {
                    return new CertificatePair((ASN1Sequence)obj);
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] objArray = new Object[1];
                // These arguments choose which encoded message decodeString builds; the text
                // arrives in objArray[0].
                decodeString(-500753197 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) - 62,
                        (byte)(ViewConfiguration.getTouchSlop() >> 8),
                        -960838262 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (short)(Gravity.getAbsoluteGravity(0, 0) + 104),
                        objArray);
                String prefix = ((String)objArray[0]).intern();
                // The offending class name is appended so the message shows which type was
                // rejected.
                String message = new StringBuilder(prefix).append(obj.getClass().getName()).toString();
                int next = cursorB + 103;
                cursorA = next % 128;
                int nextParity = next % 2;
                try {
                    if (nextParity != 0) {
                        Object[] args = {message};
                        throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    }
                    Object[] args = new Object[1];
                    args[1] = message;
                    Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                    Class[] parameterTypes = new Class[0];
                    parameterTypes[0] = String.class;
                    throw (Throwable)exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
                } catch (Throwable e) {
                    // A failure raised inside a reflective constructor call arrives wrapped, so
                    // its cause is rethrown and callers see the underlying exception. A directly
                    // thrown IllegalArgumentException has no cause and is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return (CertificatePair)obj;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so checked throwables leave this method even though none
            // are declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts one or two elements, each an explicitly tagged certificate with tag 0 or 1. A
     * repeated tag overwrites the earlier value: a sequence [0]A, [0]B sets forward to B and
     * leaves reverse null.
     */
    private CertificatePair(ASN1Sequence seq)
    {
        try {
            // Zero elements are rejected here as well, so an empty sequence produces an error
            // whose message ends with the size 0.
            if (seq.size() != 1 && seq.size() != 2) {
                Object[] objArray = new Object[1];
                decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 500753230,
                        -74 - KeyEvent.getDeadChar(0, 0),
                        (byte)View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 960838301,
                        (short)(99 - TextUtils.indexOf("", '0', 0)),
                        objArray);
                String prefix = ((String)objArray[0]).intern();
                String message = new StringBuilder(prefix).append(seq.size()).toString();
                try {
                    Object[] args = {message};
                    throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            else
            {
                // Elements are visited in order; each must be accepted by
                // ASN1TaggedObject.getInstance, or that call's own exception propagates.
                Enumeration e = seq.getObjects();
                int counter = cursorA + 25;
                cursorB = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 2 % 2;
                }
                while (e.hasMoreElements()) {
                    int step = cursorA + 41;
                    cursorB = step % 128;
                    ASN1TaggedObject o;
                    if (step % 2 != 0) {
                        o = ASN1TaggedObject.getInstance(e.nextElement());
                        int tagNo = o.getTagNo();
                        int trap = 98 / 0;
                        if (tagNo == 0) {
                            // The true argument reads the tag as explicit, so the certificate
                            // structure sits inside the tag, matching the DERTaggedObject form
                            // written by toASN1Primitive.
                            this.forward = Certificate.getInstance(o, true);
                            continue;
                        }
                    } else {
                        o = ASN1TaggedObject.getInstance(e.nextElement());
                        if (o.getTagNo() == 0) {
                            this.forward = Certificate.getInstance(o, true);
                            continue;
                        }
                    }
                    if (o.getTagNo() == 1) {
                        int reverseStep = cursorA + 37;
                        cursorB = reverseStep % 128;
                        int parity = reverseStep % 2;
                        // Tag 1 fills reverse; each branch that stores a certificate continues to
                        // the next element and skips the error path.
                        this.reverse = Certificate.getInstance(o, true);
                        int unused = 2 % 2;
                        continue;
                    }
                    // Any tag other than 0 or 1 reaches this path, and the message ends with the
                    // bad tag number.
                    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] objArray = new Object[1];
                    decodeString(Gravity.getAbsoluteGravity(0, 0) - 500753212,
                            -77 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (byte)(TextUtils.indexOf("", '0') + 1),
                            (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) - 960838301,
                            (short)(-123 - View.combineMeasuredStates(0, 0)),
                            objArray);
                    String prefix = ((String)objArray[0]).intern();
                    String message = new StringBuilder(prefix).append(o.getTagNo()).toString();
                    try {
                        Object[] args = {message};
                        throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Either argument may be null. Unlike the other members, this constructor leaves the static
     * counters untouched.
     */
    public CertificatePair(Certificate forward, Certificate reverse)
    {
        this.forward = forward;
        this.reverse = reverse;
    }

    /**
     * Writes forward before reverse and omits null members. If both are null the result is an
     * empty sequence, which the parsing constructor would reject because it requires one or two
     * elements.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int unused = 2 % 2;
        ASN1EncodableVector vec = new ASN1EncodableVector();
        if (this.forward != null) {
            // DERTaggedObject(int, ASN1Encodable) builds an explicit tag, which is the form the
            // parsing constructor expects.
            vec.add(new DERTaggedObject(0, this.forward));
            int counter = cursorA + 83;
            cursorB = counter % 128;
            if (counter % 2 != 0) {
                int filler = 5 % 2;
            }
        }

        if (this.reverse != null) {
            vec.add(new DERTaggedObject(1, this.reverse));
            int counter = cursorA + 13;
            cursorB = counter % 128;
            int parity = counter % 2;
        }
        return new DERSequence(vec);
    }

    /**
     * Returns the tag-0 certificate, possibly null; the surrounding counter arithmetic only
     * changes the shared static state.
     */
    public Certificate getForward()
    {
        int unused = 2 % 2;
        int counter = cursorB + 51;
        int next = counter % 128;
        cursorA = next;
        if (counter % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        Certificate forward = this.forward;
        next += 75;
        cursorB = next % 128;
        if (next % 2 != 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return forward;
    }

    /**
     * Returns the tag-1 certificate, possibly null, stepping cursorB from the value of cursorA.
     */
    public Certificate getReverse()
    {
        int unused = 2 % 2;
        int counter = cursorA;
        int step = counter + 25;
        cursorB = step % 128;
        Certificate reverse;
        if (step % 2 != 0) {
            reverse = this.reverse;
            int trap = 94 / 0;
        } else {
            reverse = this.reverse;
        }
        counter += 119;
        cursorB = counter % 128;
        if (counter % 2 != 0) {
            int trap = 95 / 0;
        }
        return reverse;
    }

    // Decodes an encoded message into stringRef[0].
    private static void decodeString(int seed, int lengthSeed, byte bitmask, int builderSeed, short phi, Object[] stringRef)
    {
        // Builds the message in three stages. It gets a length, either from a reflective helper
        // or, when that helper returns -1, from the encoded tables. A second helper produces the
        // first character. The loop then derives each further character from the previous one and
        // a table symbol.
        try {
            int unused = 2 % 2;
            // Carries state between the helper call and the loop: weight is the table index,
            // marker the newest character, sortKey the previous character and position the loop
            // index.
            CharSlot slot = new CharSlot();
            StringBuilder string = new StringBuilder();
            int keyE = seedE;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = keyE;
                args[0] = lengthSeed;
                // Method objects are cached by integer key, so findClass and getMethod run only
                // while the cache has no entry. The same key is reused by the later two-int
                // lookups.
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    method = ((Class)ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0),
                            (char)(54145 - Color.blue(0)),
                            View.getDefaultSize(0, 0) + 11)).getMethod("", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                // A null receiver means the looked-up method is static; its boxed result is
                // unboxed to the length.
                length = (Integer)((Method)method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int lengthMissing;
            // lengthMissing is 1 when the helper signals -1. It also feeds into slot.weight,
            // moving the starting index up by one.
            if (length == -1) {
                lengthMissing = 1;
            } else {
                lengthMissing = 0;
            }
            // (lengthMissing ^ 1) == 0 holds only when lengthMissing is 1, so the tables are
            // consulted only in that case.
            if ((lengthMissing ^ 1) == 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    // Maps every byte through a one-int reflective helper into a fresh array; a
                    // table of length 0 runs no iterations.
                    for (int k = 0; k < count; k++) {
                        byte value = bytes[k];
                        byte mapped;
                        try {
                            Object[] args = {(int)value};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class)ReflectionCache.findClass(
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char)(View.getDefaultSize(0, 0) + 54145),
                                        TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            mapped = (Byte)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[k] = mapped;
                    }
                    bytes = decoded;
                }
                if (bytes != null) {
                    int counter = sequenceCursor + 7;
                    sequenceMarker = counter % 128;
                    int value;
                    if (counter % 2 == 0) {
                        byte[] source = encodedBytes;
                        int keyA = seedA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = seed;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int defaultSize = View.getDefaultSize(0, 0);
                                char classKey = (char)((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class)ReflectionCache.findClass(defaultSize, classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // A helper computes the table index from seed and seedA; an index
                            // outside the table raises ArrayIndexOutOfBoundsException, which is
                            // rethrown unchecked.
                            index = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        value = (byte)(int)(source[index] | 0xd9ea148632bc2c2eL)
                                << (int)(seedE * -2744358456319529938L);
                    } else {
                        byte[] source = encodedBytes;
                        int keyA = seedA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyA;
                            args[0] = seed;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                int base = TextUtils.indexOf("", '0') + 1;
                                char classKey = (char)(54145 - TextUtils.indexOf("", "", 0));
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class)ReflectionCache.findClass(base, classKey,
                                        12 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            index = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        value = (byte)(int)(source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int)(seedE ^ 0xd9ea148632bc2c2eL);
                    }
                    // Only the low byte is kept, so a length taken from the byte table lies
                    // between -128 and 127.
                    length = (byte)value;
                } else {
                    // The fallback reads the short table at seed plus a seedA term and truncates
                    // the result to a short.
                    length = (short)((short)(int)(encodedShorts[seed
                            + (int)(seedA ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                            + (int)(seedE ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A length of zero or below skips character generation, leaving stringRef[0] set to an
            // empty string.
            if (length > 0) {
                int counter = sequenceMarker + 61;
                sequenceCursor = counter % 128;
                int parity = counter % 2;
                // Starting index for symbol reads. The loop decrements weight after each read, so
                // the table is read backwards from this point.
                slot.weight = seed + length - 2 + (int)(seedA ^ 0xd9ea148632bc2c2eL) + lengthMissing;
                int keyC = seedC;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = string;
                    args[2] = keyC;
                    args[1] = builderSeed;
                    args[0] = slot;
                    // A four-argument helper receives the slot, builderSeed, seedC and the
                    // builder, and sets slot.marker to the first character, which is then appended
                    // to the StringBuilder it returns.
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        int base = TextUtils.lastIndexOf("", '0') + 1;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class)ReflectionCache.findClass(base,
                                (char)(54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    appended = ((Method)method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder)appended).append(slot.marker);
                // sortKey holds the previous character, because each new character is computed as
                // an offset from it.
                slot.sortKey = slot.marker;
                byte[] bytes = encodedBytes;
                // Builds a masked copy of the table. Afterwards the copy matters only through
                // whether it is null, which sets fromBytes.
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    restart: while (true) {
                        for (int k = 0; k < count; k++) {
                            int step = sequenceMarker + 13;
                            sequenceCursor = step % 128;
                            if (step % 2 != 0) {
                                decoded[k] = (byte)(int)(bytes[k] | 0xd9ea148632bc2c2eL);
                                continue restart;
                            }
                            decoded[k] = (byte)(int)(bytes[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decoded;
                        break;
                    }
                }
                int position;
                int fromBytes;
                // fromBytes 1 selects encodedBytes for the symbol reads and 0 selects
                // encodedShorts. Position starts at 1 because the first character already came
                // from the helper.
                if (bytes != null) {
                    int step = sequenceMarker + 13;
                    sequenceCursor = step % 128;
                    int stepParity = step % 2;
                    position = 1;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                    position = 1;
                }
                // Runs for positions 1 through length - 1, so a length of 3 adds two characters
                // after the first, three in total.
                while (true) {
                    slot.position = position;
                    if (slot.position >= length) {
                        break;
                    }
                    int step = sequenceMarker + 69;
                    sequenceCursor = step % 128;
                    byte byteSymbol;
                    short shortSymbol;
                    if (step % 2 != 0) {
                        int trap = 20 / 0;
                        if (fromBytes == 0) {
                            shortSymbol = (short)(int)(encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char)(slot.sortKey + ((short)(shortSymbol + phi) ^ bitmask));
                        } else {
                            byteSymbol = (byte)(int)(encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char)(slot.sortKey + ((byte)(byteSymbol + phi) ^ bitmask));
                        }
                    } else if ((fromBytes ^ 1) == 1) {
                        // Each character is the previous one plus ((symbol + phi) ^ bitmask). With
                        // previous character 65, symbol 5, phi 10 and bitmask 3: (15 ^ 3) is 12,
                        // giving 77.
                        shortSymbol = (short)(int)(encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char)(slot.sortKey + ((short)(shortSymbol + phi) ^ bitmask));
                    } else {
                        byteSymbol = (byte)(int)(encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char)(slot.sortKey + ((byte)(byteSymbol + phi) ^ bitmask));
                    }
                    string.append(slot.marker);
                    // Chaining through sortKey means an error in one symbol shifts every later
                    // character.
                    slot.sortKey = slot.marker;
                    position = slot.position + 1;
                }
            }
            // The array slot is written on every path that completes, including the empty case.
            stringRef[0] = string.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type. The RuntimeException return type lets callers write throw sneakyThrow(e) to
        // satisfy flow analysis, although the method never returns normally.
        throw (T)thrown;
    }
}
