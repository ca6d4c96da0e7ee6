/*
 * Models one X.509 certificate-policy entry: a policy object identifier plus an optional sequence
 * of qualifiers, read from and written back to an ASN.1 SEQUENCE. getInstance is the parsing entry
 * point: it passes a raw sequence to the private constructor, which checks the element count
 * before storing the fields, while the public constructors take the parts directly.
 * toASN1Primitive rebuilds the sequence in the same order the constructor reads it, and toString
 * renders the identifier and each qualifier. The message and punctuation text comes from
 * decodeString, which maps each input entry through a shared static table and a reflectively
 * resolved, cached method. All methods update static counters shared across every instance and
 * thread.
 */
package org.spongycastle.asn1.x509;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class PolicyInformation
    extends ASN1Object
{
    /**
     * Class-wide mutable state shared by all instances: the counters are rewritten modulo 128 by
     * most methods, decodeTable and decodeSalt feed decodeString, and forwardPass and shiftEnabled
     * choose which decoding branch it takes.
     */
    private static int rotateIndex; private static int stateIn = 1; private static boolean shiftEnabled = true; private static int cursorSeed = 1; private static char[] decodeTable = {}; private static boolean forwardPass = true; private static int stateOut; private static int decodeSalt = -1232098075; 
    /**
     * First element of the encoded sequence; toASN1Primitive always writes it.
     */
    private ASN1ObjectIdentifier       policyIdentifier;
    /**
     * Stays null when the entry has no qualifiers; toASN1Primitive and toString both test for null
     * before using it.
     */
    private ASN1Sequence policyQualifiers;

    private PolicyInformation(
        ASN1Sequence seq)
    {
        try {
        // A PolicyInformation sequence has one or two elements, so any other size is rejected
        // before a field is set.
        if (seq.size() < 1 || seq.size() > 2)
        {
            byte[] bytes = {};
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] message = new Object[1];
            // The fourth argument is 126 plus the sign (-1, 0 or 1) of the global action-key
            // timeout, so it lies in the range 125 to 127.
            decodeString(bytes, null, null, 126 + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), message);
            StringBuilder append = new StringBuilder(((String) message[0]).intern()).append(seq.size());
            try {
                // The exception is built reflectively from the decoded text followed by the actual
                // size. The catch below then rethrows either that exception or, when the
                // construction itself failed, the cause of that failure.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(new Class[]{String.class}).newInstance(new Object[]{append.toString()});
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
        }

        // Element 0 is always taken as the identifier, even when a qualifier sequence follows it.
        this.policyIdentifier = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));

        if (seq.size() > 1)
        {
            int i = 77 + cursorSeed;
            rotateIndex = i % 128;
            int i2 = i % 2;
            this.policyQualifiers = ASN1Sequence.getInstance(i2 == 0 ? seq.getObjectAt(1) : seq.getObjectAt(0));
                int i3 = rotateIndex + 29;
                cursorSeed = i3 % 128;
                int i4 = i3 % 2;
                int i5 = 2 % 2;
            }
            int i6 = rotateIndex + 51;
            cursorSeed = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 0 / 0;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including checked throwables, without wrapping it, so
            // callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves policyQualifiers null, so the encoding and the string form contain only the
     * identifier.
     */
    public PolicyInformation(
        ASN1ObjectIdentifier policyIdentifier)
    {
        this.policyIdentifier = policyIdentifier;
    }

    /**
     * Stores both parts as given, with no size or type check on the qualifiers.
     */
    public PolicyInformation(
        ASN1ObjectIdentifier policyIdentifier,
        ASN1Sequence policyQualifiers)
    {
        this.policyIdentifier = policyIdentifier;
        this.policyQualifiers = policyQualifiers;
    }

    /**
     * return a Policy Information object from the given object.
     *
     * @param obj the object we want converted.
     * @exception IllegalArgumentException if the object cannot be converted.
     */
    public static PolicyInformation getInstance(
        Object obj)
    {
        // Converts the argument in one of three ways. A null argument reaches the final cast and
        // returns null. An existing PolicyInformation is returned as it is. Anything else is first
        // turned into an ASN1Sequence, and then its element count is checked by the private
        // constructor.
        int i = 2 % 2;
        int i2 = cursorSeed;
        int i3 = i2 + 101;
        rotateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? '9' : 'W') != 'W') {
            ((Object) null).hashCode();
            throw null;
        }
        if (obj != null) {
            rotateIndex = (i2 + 115) % 128;
            if (!(obj instanceof PolicyInformation)) {
                PolicyInformation policyInformation = new PolicyInformation(ASN1Sequence.getInstance(obj));
                int i4 = cursorSeed + 111;
                rotateIndex = i4 % 128;
                int i5 = i4 % 2;
                return policyInformation;
            }
        }
        return (PolicyInformation) obj;
    }

    /**
     * Returns the stored identifier field.
     */
    public ASN1ObjectIdentifier getPolicyIdentifier()
    {
        int i = 2 % 2;
        int i2 = rotateIndex;
        int i3 = i2 + 111;
        cursorSeed = i3 % 128;
        int i4 = i3 % 2;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.policyIdentifier;
    }

    /**
     * Returns null when the object was built from a one-element sequence or with the
     * identifier-only constructor.
     */
    public ASN1Sequence getPolicyQualifiers()
    {
        int i = 2 % 2;
        int i2 = cursorSeed;
        int i3 = i2 + 67;
        rotateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ASN1Sequence aSN1Sequence = this.policyQualifiers;
        int i5 = rotateIndex + 107;
        cursorSeed = i5 % 128;
        int i6 = i5 % 2;
        return aSN1Sequence;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * PolicyInformation ::= SEQUENCE {
     *      policyIdentifier   CertPolicyId,
     *      policyQualifiers   SEQUENCE SIZE (1..MAX) OF
     *                              PolicyQualifierInfo OPTIONAL }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // Writes the identifier first and the qualifiers second, the same order the private
        // constructor reads them. A round trip through getInstance therefore keeps both fields.
        int i = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(policyIdentifier);

        // The qualifier element is added only when present, so the output has one or two elements
        // and always passes the constructor's size check.
        if (this.policyQualifiers != null)
        {
            int i3 = rotateIndex + 25;
            cursorSeed = i3 % 128;
            int i4 = i3 % 2;
            v.add(policyQualifiers);
        }

        // A DERSequence is used, which gives the definite-length DER form of the vector.
        DERSequence sequence = new DERSequence(v);
        int i5 = cursorSeed + 61;
        rotateIndex = i5 % 128;
        int i6 = i5 % 2;
        return sequence;
    }

    @Override
    public String toString()
    {
        // Builds the decoded prefix, then the identifier, then, when qualifiers exist, an opening
        // string, the qualifiers joined by a decoded separator, and a closing string.
        int i = 2 % 2;
        byte[] bytes = {};
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] prefix = new Object[1];
        decodeString(bytes, null, null, (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 126, prefix);
        StringBuffer buffer = new StringBuffer(((String) prefix[0]).intern());
        buffer.append(this.policyIdentifier);
        if (this.policyQualifiers != null)
        {
            StringBuffer buf = new StringBuffer();
            int i2 = cursorSeed;
            int i3 = i2 + 87;
            rotateIndex = i3 % 128;
            int i4 = i3 % 2;
                // Each element is converted with PolicyQualifierInfo.getInstance before it is
                // appended, so an element of the wrong type fails here rather than at
                // construction.
                for (int index = 0; index != this.policyQualifiers.size(); index++)
            {
                int i5 = rotateIndex + 73;
                cursorSeed = i5 % 128;
                if (i5 % 2 == 0)
                {
                    int length = buf.length();
                    int i6 = 39 / 0;
                }
                // The separator goes before every qualifier except the first, because buf is still
                // empty on the first pass. For example, three qualifiers give q0, sep, q1, sep,
                // q2.
                if (buf.length() != 0)
                {
                    byte[] bytes2 = {-124, -106};
                    Object[] separator = new Object[1];
                    // The separator is decoded from two bytes with an offset of 127 plus the edge
                    // slop shifted right by 16.
                    decodeString(bytes2, null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, separator);
                    buf.append(((String) separator[0]).intern());
                }
                buf.append(PolicyQualifierInfo.getInstance(this.policyQualifiers.getObjectAt(index)));
                int i7 = cursorSeed + 99;
                rotateIndex = i7 % 128;
                int i8 = i7 % 2;
            }
            byte[] bytes3 = {-105};
            Object[] open = new Object[1];
            // The opening and closing strings each come from a single byte, with an offset of 127
            // adjusted by a platform call.
            decodeString(bytes3, null, null, (127 + View.getDefaultSize(0, 0)), open);
            buffer.append(((String) open[0]).intern());

            buffer.append(buf);

            byte[] bytes4 = {-104};
            Object[] close = new Object[1];
            decodeString(bytes4, null, null, (127 - KeyEvent.getDeadChar(0, 0)), close);
            buffer.append(((String) close[0]).intern());
        }
        return buffer.toString();
    }

    /**
     * Fills out[0] with a string built from one of three inputs. The bytes array is used when
     * forwardPass is set, the chars array when only shiftEnabled is set, and the ints array
     * otherwise. Each input value plus or minus i indexes a mapped copy of decodeTable, and the
     * table entry is then combined with a value derived from decodeSalt. Only the chosen input
     * array may be null.
     */
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int i, Object[] out) {
        try {
            int i2 = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = decodeTable;
            Throwable failure = null;
            decode: {
                // Every decodeTable entry is passed through a reflectively invoked static method
                // taking an int. The results form a fresh array, and decodeTable itself is left
                // unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        char entry = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) entry};
                            // Method lookups are cached in ReflectionCache.cache by an integer
                            // key, so the class resolution and getMethod run only on the first
                            // call for each key.
                            Object method = ReflectionCache.cache.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                                ReflectionCache.cache.put(-61640382, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = converted;
                    }
                    int i3 = stateIn + 115;
                    stateOut = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 5 / 3;
                    }
                    table = mapped;
                }
                // decodeSalt is converted by a second cached method. The Integer it returns is
                // subtracted from, or combined with, each table entry.
                int salt = decodeSalt;
                int intValue;
                try {
                    Object[] args = {salt};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (forwardPass) {
                    int i3 = stateOut + 53;
                    stateIn = i3 % 128;
                    int i4 = i3 % 2;
                    cursor.length = bytes.length;

                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    // Each pass reads the input from the end, so output position k uses
                    // bytes[length-1-k]. For example, a byte of -106 with i = 127 reads table
                    // index 21. Nothing in the loop body changes cursor.index other than the
                    // reflective call below, so the loop depends on that call to advance it.
                    while (cursor.index < cursor.length) {
                        int i5 = stateOut + 71;
                        stateIn = i5 % 128;
                        int i6 = i5 % 2;
                        decoded[cursor.index] = (char) (table[bytes[(cursor.length - 1) - cursor.index] + i] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            // The same cache key is used at each of the three cursor-advance
                            // sites, so whichever site runs first fills the entry and the others
                            // reuse it.
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                                        (char) (MotionEvent.axisFromString("") + 54146),
                                        11 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only when forwardPass is false. This branch reads the chars array and
                // advances the cursor through the same cached method.
                if (shiftEnabled) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];

                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int i3 = stateIn + 85;
                        stateOut = i3 % 128;
                        if (i3 % 2 != 0) {
                            decoded[cursor.index] = (char) (table[chars[(cursor.length >>> 1) % cursor.index] + i] << intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.resolveClass(1
                                            - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                            (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                            View.getDefaultSize(0, 0) + 11)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        } else {
                            decoded[cursor.index] = (char) (table[chars[(cursor.length - 1) - cursor.index] - i] - intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.cache.get(-1369455126);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int first = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    char second = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(first, second,
                                            (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 12)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached when both flags are false. This branch reads the ints array and moves
                // cursor.index itself, at the end of the loop body.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                int i3 = stateIn + 65;
                stateOut = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 3 % 2;
                }
                while (cursor.index < cursor.length) {
                    int i5 = stateOut + 103;
                    stateIn = i5 % 128;
                    if (i5 % 2 == 0) {
                        decoded[cursor.index] = (char) (table[ints[cursor.length / cursor.index] >>> i] >>> intValue);
                    } else {
                        decoded[cursor.index] = (char) (table[ints[(cursor.length - 1) - cursor.index] - i] - intValue);
                    }
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // A failure from Method.invoke arrives wrapped, so its cause is thrown when present.
            // The caller then sees the exception the target method raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


/**
 * Type erasure makes the cast to T unchecked, so the original throwable escapes unchanged. The
 * RuntimeException return type lets call sites write throw sneakyThrow(t) and still satisfy flow
 * analysis.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
