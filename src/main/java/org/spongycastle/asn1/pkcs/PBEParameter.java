/*
 * Holds the salt and iteration count of a password-based encryption parameter and converts it to
 * and from an ASN.1 SEQUENCE of an OCTET STRING followed by an INTEGER. Values enter either
 * through the public constructor, which accepts only an 8-byte salt, or through getInstance, which
 * parses input via the private sequence constructor. toASN1Primitive writes the two fields back in
 * the same order that constructor reads them. When the salt has the wrong length, the constructor
 * builds its error text with decodeChars, which rebuilds a string from the static tables by
 * calling helper methods found by reflection and cached in ReflectionCache. The static counters
 * are shared by all instances and stepped modulo 128 as methods run, and their parity picks
 * between branches.
 */
package org.spongycastle.asn1.pkcs;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.DERSequence;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class PBEParameter
        extends ASN1Object
{
    /**
     * previousState and nextState are stepped only by decodeChars; each step adds a constant and
     * keeps the remainder modulo 128, so both stay within 0 to 127.
     */
    private static int previousState;
    private static int nextState = 1;
    /**
     * seedA, seedB and seedD are fixed keys for decodeChars: seedA goes to method v, seedB to
     * method w when the length is fetched, and seedD to w when a table position is fetched.
     */
    private static int seedA = 1494969176;
    private static int seedB = 851192931;
    private static short[] encodedShorts;
    private static int seedD = -1932913595;
    /**
     * flowState and flowCounter are updated by the public methods, each update adding a constant
     * to one of them and keeping the remainder modulo 128; the parity of that sum then decides
     * which branch runs.
     */
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * decodeChars reads this byte table from a computed start index downward, so any derived
     * offset must keep every read inside its bounds.
     */
    private static byte[] encodedBytes = {-26, 54, -107, 45, 108, -126, 47, -48, 38, 99, -106, -38, 35, -41, 39, -41,
            98, -126, 38, 37, -64};

    /**
     * Kept as an ASN.1 octet string so toASN1Primitive can add it to the sequence without
     * conversion.
     */
    ASN1OctetString  salt;
    /**
     * Kept as an ASN.1 INTEGER; getIterationCount exposes it as a BigInteger.
     */
    ASN1Integer      iterations;

    /**
     * The salt must be exactly 8 bytes, as the SEQUENCE definition requires; any other length,
     * including an empty array, leads to an IllegalArgumentException, and a null salt raises
     * NullPointerException on the length read, which the outer catch passes on unchanged.
     */
    public PBEParameter(
        byte[]  salt,
        int     iterations)
    {
        try {
            if (salt.length == 8) {
                this.salt = new DEROctetString(salt);

                // The int is widened to long for ASN1Integer, so a negative count is stored as a
                // negative INTEGER rather than rejected.
                this.iterations = new ASN1Integer((long)iterations);
                int counter = flowCounter + 45;
                flowState = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 21 / 0;
                }
                return;
            }
            // The arguments for decodeChars come from fixed platform calls combined with
            // constants, giving the offset, length key, XOR mask, character key and shift that
            // select and rebuild the message.
            int offset = 1099548564 - ExpandableListView.getPackedPositionChild(0L);
            int lengthKey = -78 - KeyEvent.keyCodeFromString("");
            byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int charKey = (android.os.Process.myPid() >> 22) - 1806124803;
            short shift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
            Object[] objArray = new Object[1];
            // decodeChars has no return value and hands its string back through objArray[0];
            // intern then yields the pooled instance of that text.
            decodeChars(offset, lengthKey, mask, charKey, shift, objArray);
            String message = ((String) objArray[0]).intern();
            int zero = 2 % 2;
            int counter = flowCounter + 75;
            flowState = counter % 128;
            // The parity of the stepped counter chooses how the exception object is created.
            int parity = counter % 2;
            try {
                if (parity == 0) {
                    Object[] arguments = {message};
                    // The exception is created reflectively and thrown inside this try so the
                    // catch below can unwrap it: an InvocationTargetException from newInstance
                    // gives way to its cause, while the new IllegalArgumentException, created with
                    // only a message, has no cause and is thrown as it is.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(arguments);
                }
                Object[] arguments = new Object[0];
                arguments[0] = message;
                Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
                Class[] parameterTypes = new Class[0];
                parameterTypes[1] = String.class;
                throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave a constructor that declares no
            // exceptions, with its original type intact.
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads element 0 as the salt and element 1 as the count by direct cast, so a sequence whose
     * elements are not an ASN1OctetString followed by an ASN1Integer fails with
     * ClassCastException.
     */
    private PBEParameter(
        ASN1Sequence seq)
    {
        this.salt = (ASN1OctetString)seq.getObjectAt(0);
        this.iterations = (ASN1Integer)seq.getObjectAt(1);
    }

    /**
     * Returns obj itself when it is already a PBEParameter, null when obj is null, and otherwise
     * parses it through the private constructor, leaving the rejection of objects that are not
     * sequences to ASN1Sequence.getInstance.
     */
    public static PBEParameter getInstance(
        Object  obj)
    {
        int zero = 2 % 2;
        int counter = flowCounter + 5;
        int state = counter % 128;
        flowState = state;
        if (counter % 2 != 0) {
            boolean isParameter = obj instanceof PBEParameter;
            ((Object) null).hashCode();
            throw null;
        }
        if (obj instanceof PBEParameter) {
            state += 117;
            flowCounter = state % 128;
            if (state % 2 == 0) {
                PBEParameter parameter = (PBEParameter) obj;
                throw null;
            }
            // An existing instance is handed back as it is, not re-parsed or copied.
            return (PBEParameter)obj;
        }

        if (obj != null)
        {
            return new PBEParameter(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Returns the count by converting the stored INTEGER with getValue on each call.
     */
    public BigInteger getIterationCount()
    {
        int zero = 2 % 2;
        int counter = flowCounter + 63;
        flowState = counter % 128;
        int parity = counter % 2;
        BigInteger value = iterations.getValue();
        if (parity != 0) {
            int trap = 98 / 0;
        }
        return value;
    }
    
    /**
     * Returns the octets of the stored salt obtained with getOctets; flowState is stepped twice on
     * the way, and the parity of each step is checked.
     */
    public byte[] getSalt()
    {
        int zero = 2 % 2;
        int counter = flowState + 121;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            salt.getOctets();
            ((Object) null).hashCode();
            throw null;
        }
        byte[] octets = salt.getOctets();
        int next = flowState + 33;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return octets;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * PBEParameter ::= SEQUENCE {
     *                      salt OCTET STRING SIZE(8),
     *                      iterationCount INTEGER }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Salt goes in before iterations because the private constructor reads element 0 as the
        // salt and element 1 as the count; swapping them would break parsing of this class's own
        // output.
        v.add(salt);
        v.add(iterations);

        // DERSequence gives the definite-length DER form of the sequence.
        DERSequence sequence = new DERSequence(v);
        int counter = flowState + 17;
        flowCounter = counter % 128;
        int parity = counter % 2;
        return sequence;
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decodeChars(int offset, int lengthKey, byte mask, int charKey, short shift, Object[] result) {
        // The string is built in two stages: first a character count comes from reflective method
        // w or, when w returns -1, from the byte table; then that many characters are produced,
        // the first by reflective method v and each later one as the previous character plus
        // ((table value + shift) XOR mask).
        try {
            int zero = 2 % 2;
            // slot carries the read position, the loop counter and the last two characters
            // (marker, previous) between this method and v; after v returns, slot.marker is
            // appended as the first character.
            CharSlot slot = new CharSlot();
            StringBuilder stringBuilder = new StringBuilder();
            int lengthSeed = seedB;
            Throwable failure;
            // Each reflective failure does break decode, which skips the normal return and reaches
            // the cause-unwrapping code after the block; only the normal path sets result[0] and
            // returns.
            decode: {
                int count;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = lengthSeed;
                    arguments[0] = lengthKey;
                    // Reflective methods are looked up once and stored in ReflectionCache under an
                    // integer key, so later calls skip loadClass and getMethod; the loadClass
                    // arguments are built from platform calls and constants.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int classIndex = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                                11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // w receives lengthKey and seedB and returns the character count; a result of
                    // -1 selects the fallback path, which derives the count from the tables
                    // instead.
                    count = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fallback;
                // fallback is also added into slot.offset later, moving the start position up by
                // one when the fallback path was taken.
                if (count == -1) {
                    fallback = 1;
                } else {
                    int counter = previousState + 13;
                    nextState = counter % 128;
                    int parity = counter % 2;
                    fallback = 0;
                }
                if (fallback != 0) {
                    int counter = previousState + 95;
                    nextState = counter % 128;
                    int parity = counter % 2;
                    // On the fallback path each byte of encodedBytes is first passed through
                    // reflective method u, but the converted array is only tested for null; the
                    // count itself is read from encodedBytes at a position that w returns.
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int length = data.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = data[index];
                            byte convertedValue;
                            try {
                                Object[] arguments = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(
                                            ViewConfiguration.getPressedStateDuration() >> 16,
                                            (char) (Color.rgb(0, 0, 0) + 16831361),
                                            TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[index] = convertedValue;
                        }
                        data = converted;
                    }
                    if (data != null) {
                        int branchCounter = previousState + 65;
                        nextState = branchCounter % 128;
                        int decodedLength;
                        // Both branches call w with offset and seedD to get the table position and
                        // differ only in how the byte found there becomes a count.
                        if (branchCounter % 2 == 0) {
                            byte[] bytes = encodedBytes;
                            int key = seedD;
                            int position;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = key;
                                arguments[0] = offset;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    int classIndex = android.os.Process.myPid() >> 22;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                            11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedLength = (byte) (int) (bytes[position] / -2744358456319529938L)
                                    >> (int) (seedB / -2744358456319529938L);
                        } else {
                            byte[] bytes = encodedBytes;
                            int key = seedD;
                            int position;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = key;
                                arguments[0] = offset;
                                Object method = ReflectionCache.cache.get(2058506984);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                            .getMethod("w", int.class, int.class);
                                    ReflectionCache.cache.put(2058506984, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedLength = (byte) (int) (bytes[position] ^ 0xd9ea148632bc2c2eL)
                                    + (int) (seedB ^ 0xd9ea148632bc2c2eL);
                        }
                        // The count is narrowed to a byte, so it can only fall in the range -128
                        // to 127.
                        count = (byte) decodedLength;
                    } else {
                        count = (short) ((short) (int) (encodedShorts[offset + (int) (seedD ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (seedB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less produces no characters, and result[0] becomes the empty
                // string.
                if (count > 0) {
                    // Characters are read backward, so the start index is placed at the far end of
                    // the run: offset plus count minus 2, adjusted by the seedD term and by
                    // fallback.
                    slot.offset = offset + count - 2 + (int) (seedD ^ 0xd9ea148632bc2c2eL) + fallback;
                    int charSeed = seedA;
                    Object target;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = stringBuilder;
                        arguments[2] = charSeed;
                        arguments[1] = charKey;
                        arguments[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (54144 - MotionEvent.axisFromString("")),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // v receives slot, charKey, seedA and the builder and returns a
                        // StringBuilder, to which the first character, held in slot.marker, is
                        // appended.
                        target = ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(slot.marker);
                    // previous must always hold the last appended character, because each
                    // following character is computed as an offset from it.
                    slot.previous = slot.marker;
                    // This XORed copy is only tested for null to set useBytes; the loop below
                    // reads and XORs encodedBytes directly.
                    byte[] data = encodedBytes;
                    if (data != null) {
                        int length = data.length;
                        byte[] converted = new byte[length];
                        for (int index = 0; index < length; index++) {
                            converted[index] = (byte) (int) (data[index] ^ 0xd9ea148632bc2c2eL);
                        }
                        data = converted;
                    }
                    int useBytes;
                    if (data != null) {
                        int counter = nextState + 45;
                        previousState = counter % 128;
                        int parity = counter % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The counter starts at 1 because v already supplied the first character, so
                    // the loop adds count - 1 more; with a count of 4 it appends three characters,
                    // read at slot.offset, then offset - 1, then offset - 2.
                    slot.counter = 1;
                    while (slot.counter < count) {
                        if (useBytes != 1) {
                            short value = (short) (int) (encodedShorts[slot.offset--] ^ 0xd9ea148632bc2c2eL);
                            // Each step adds (value + shift), narrowed to short or byte and then
                            // XORed with mask, to the previous character; the char cast wraps the
                            // sum into 16 bits.
                            slot.marker = (char) (slot.previous + ((short) (value + shift) ^ mask));
                        } else {
                            byte value = (byte) (int) (encodedBytes[slot.offset--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.previous + ((byte) (value + shift) ^ mask));
                        }
                        stringBuilder.append(slot.marker);
                        slot.previous = slot.marker;
                        slot.counter++;
                    }
                }
                result[0] = stringBuilder.toString();
                return;
            }
            // A failure from a reflective call normally arrives as an InvocationTargetException;
            // its cause, the error the helper raised, is rethrown when present, and otherwise the
            // failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws its argument unchanged: the cast to T is erased at run time, so checked exceptions
     * escape without a throws clause, and the RuntimeException return type only lets callers write
     * throw rethrow(...) so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
