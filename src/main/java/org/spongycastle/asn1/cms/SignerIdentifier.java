/*
 * Holds one SignerIdentifier CHOICE value in the single field id. An IssuerAndSerialNumber is
 * stored as it is, an octet-string subject key identifier is stored wrapped in an implicit context
 * tag 0, and any other primitive is kept unchanged. getInstance picks the constructor from the
 * runtime type of its argument. isTagged tells the two alternatives apart by looking for the tag
 * wrapper, getId removes that wrapper, and toASN1Primitive hands encoding to the stored value. The
 * public methods also advance static counters shared by all instances, and the rejection message
 * in getInstance is built by decodeString from a static character table, passing characters
 * through methods looked up by reflection and cached in ReflectionCache.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Choice;
import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Mediator for the <code>SignerIdentifier</code> type.
 * <pre>
 * SignerIdentifier ::= CHOICE {
 *     issuerAndSerialNumber IssuerAndSerialNumber,
 *     subjectKeyIdentifier [0] SubjectKeyIdentifier }
 * </pre>
 */
public class SignerIdentifier
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * decodeLastStep and decodeStepCounter are advanced only by decodeString, and lastStep and
     * stepCounter only by the public methods. They are static, so every instance and every call
     * updates the same values. Each update reduces a sum modulo 128, and the parity of that sum
     * selects a branch.
     */
    private static int decodeLastStep;
    private static int decodeStepCounter = 1;
    private static int lastStep;
    private static int stepCounter = 1;
    /**
     * decodeString reads its table from this field. Every character is mapped through a reflected
     * method before a slice is taken, so the stored characters are not the output characters.
     */
    private static char[] encodedChars = {};

    /**
     * The octet-string constructor stores the DERTaggedObject wrapper, not the octet string
     * itself, so callers must use getId to get the bare value back.
     */
    private ASN1Encodable id;

    public SignerIdentifier(
        IssuerAndSerialNumber id)
    {
        this.id = id;
    }

    public SignerIdentifier(
        ASN1OctetString id)
    {
        // Setting the explicit flag to false with tag number 0 matches the [0]
        // SubjectKeyIdentifier alternative, so the encoding carries the context tag in place of
        // the octet string's own tag.
        this.id = new DERTaggedObject(false, 0, id);
    }
    
    /**
     * Construct a mediator, <i>id</i> is just kept as is.
     * 
     * @param id the input <code>SignerIdentifier</code> mediator
     */
    public SignerIdentifier(
        ASN1Primitive id)
    {
        // Nothing checks that the primitive is one of the two alternatives. A parsed tagged object
        // is recognised later by isTagged and getId, but a parsed sequence stays a raw primitive,
        // and getId returns it without converting it to IssuerAndSerialNumber.
        this.id = id;
    }

    /**
     * Return the object representation of the underlying type. The return
     * type can be one of:
     *  <ul><li>
     *    {@link IssuerAndSerialNumber} or
     *  </li><li>
     *    {@link ASN1OctetString}
     *  </li></ul>
     * If the latter, it is stored wrapped in an implicit DERTaggedObject with
     * tag 0 and is unwrapped before it is returned.
     *
     * @return the underlying type
     */
    public ASN1Encodable getId()
    {
        int i = 2 % 2;
        // Advances the shared counter. For example, lastStep 20 gives 127, which is stored in
        // stepCounter, and the odd sum picks the second path.
        int step = lastStep + 107;
        stepCounter = step % 128;
        if (step % 2 == 0)
        {
            boolean tagged = this.id instanceof ASN1TaggedObject;
            throw null;
        }
        ASN1Encodable id = this.id;
        // A tagged value can only be the [0] alternative, so it is unwrapped as an implicitly
        // tagged octet string, with the explicit flag false to mirror the constructor. Any other
        // stored value is returned unchanged.
        if (id instanceof ASN1TaggedObject)
        {
            id = ASN1OctetString.getInstance((ASN1TaggedObject)id, false);
            int next = stepCounter + 95;
            lastStep = next % 128;
            int parity = next % 2;
        }
        // The counter is advanced again on the way out, so each call moves the shared state by two
        // steps.
        int last = stepCounter + 55;
        lastStep = last % 128;
        if (last % 2 != 0)
        {
            throw null;
        }
        return id;
    }

    /**
     * Is the current mediator the subject key identifier type?
     * 
     * @return true if the mediated type is the subject key identifier
     * type, false otherwise
     */
    public boolean isTagged()
    {
        int i = 2 % 2;
        int step = stepCounter + 23;
        lastStep = step % 128;
        int parity = step % 2;
        // The tag wrapper is the only marker of the subject key identifier alternative, so an
        // instanceof test is enough to tell the two apart.
        boolean tagged = this.id instanceof ASN1TaggedObject;
        if (parity != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return tagged;
    }

    /**
     * Produce an object suitable for an ASN.1 output stream.
     * <pre>
     * SignerIdentifier ::= CHOICE {
     *     issuerAndSerialNumber IssuerAndSerialNumber,
     *     subjectKeyIdentifier [0] SubjectKeyIdentifier }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int i = 2 % 2;
        int step = stepCounter + 23;
        lastStep = step % 128;
        if (step % 2 != 0)
        {
            id.toASN1Primitive();
            ((Object) null).hashCode();
            throw null;
        }
        // Encoding is handed to the stored value. The tagged wrapper therefore produces the
        // implicit [0] form, and an IssuerAndSerialNumber produces its own sequence.
        ASN1Primitive primitive = id.toASN1Primitive();
        int next = lastStep + 3;
        stepCounter = next % 128;
        int parity = next % 2;
        return primitive;
    }

    /**
     * Converts obj into a SignerIdentifier by checking its type in a fixed order. ASN1OctetString
     * is tested before ASN1Primitive, so an octet string is wrapped in tag 0 and never stored
     * bare.
     */
    public static SignerIdentifier getInstance(
        Object obj)
    {
        int i = 2 % 2;
        int step = stepCounter + 87;
        lastStep = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }

        // A null argument gives back null rather than an exception, and an existing instance is
        // returned as it is, without a copy.
        if (obj == null || obj instanceof SignerIdentifier)
        {
            return (SignerIdentifier)obj;
        }

        if (obj instanceof IssuerAndSerialNumber)
        {
            return new SignerIdentifier((IssuerAndSerialNumber)obj);
        }

        if (obj instanceof ASN1OctetString)
        {
            return new SignerIdentifier((ASN1OctetString)obj);
        }

        // Remaining primitives, such as a parsed sequence or a parsed tagged object, are kept raw
        // through the ASN1Primitive constructor.
        if (obj instanceof ASN1Primitive)
        {
            SignerIdentifier identifier = new SignerIdentifier((ASN1Primitive)obj);
            int next = stepCounter + 95;
            lastStep = next % 128;
            if (next % 2 != 0)
            {
                int quotient = 94 / 0;
            }
            return identifier;
        }

        // Any other type is rejected. decodeString builds the message prefix into objects[0],
        // which is interned and followed by the argument's class name.
        int[] params = {};
        byte[] bytes = {};
        Object[] objects = new Object[1];
        decodeString(params, bytes, false, objects);
        String s = ((String) objects[0]).intern();
        lastStep = (stepCounter + 59) % 128;
        String s2 = s + obj.getClass().getName();
        throw new IllegalArgumentException(s2);
    }

    /**
     * Rebuilds a string from the shared character table; the result is
     * stored in <code>objects[0]</code>.
     */
    private static void decodeString(int[] params, byte[] bytes, boolean useReverseOrder, Object[] objects) {
        // Every throwable from the steps below, checked or not, reaches sneakyThrow and is
        // rethrown with its own type, even though this method declares no checked exceptions.
        try {
            int i = 2 % 2;
            ScanFrame frame = new ScanFrame();
            // params holds, in order, the start offset into the table, the output length, an
            // amount subtracted from each character at the end, and a rotation distance.
            int strOffset = params[0];
            int strLength = params[1];
            int charDelta = params[2];
            int shiftAmount = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            fail:
            {
                if (chars != null) {
                    int step = decodeStepCounter + 99;
                    decodeLastStep = step % 128;
                    int length;
                    char[] mapped;
                    int position;
                    // An odd counter sum starts the mapping loop at position 1, which leaves
                    // mapped[0] as the zero character. An even sum maps every position.
                    if (step % 2 != 0) {
                        length = chars.length;
                        mapped = new char[length];
                        position = 1;
                    } else {
                        length = chars.length;
                        mapped = new char[length];
                        position = 0;
                    }
                    for (; position < length; position++) {
                        char original = chars[position];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The Method is looked up once and kept in ReflectionCache under a
                            // fixed integer key, so later calls skip the class loading and the
                            // getMethod lookup.
                            Object method = ReflectionCache.cache.get(-61461636);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                        (char) (View.getDefaultSize(0, 0) + 54145), Color.green(0) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61461636, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Leaving the labelled block jumps to the rethrow after it. There the
                            // cause is rethrown when one is present, which unwraps the
                            // InvocationTargetException that Method.invoke wraps around failures.
                            failure = t;
                            break fail;
                        }
                        mapped[position] = charValue;
                    }
                    chars = mapped;
                }
                char[] result = new char[strLength];
                // Takes strLength characters starting at strOffset. System.arraycopy throws if
                // that range falls outside the table.
                System.arraycopy(chars, strOffset, result, 0, strLength);
                if (bytes != null) {
                    int step = decodeLastStep + 65;
                    decodeStepCounter = step % 128;
                    int parity = step % 2;
                    char[] decoded = new char[strLength];
                    frame.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (frame.index >= strLength) {
                            result = decoded;
                            break;
                        }
                        // The flag byte at each index picks one of two reflected two-argument
                        // methods, with 1 selecting the first. Both receive the current character
                        // and the previously decoded one, so each output character depends on the
                        // character decoded before it.
                        if (bytes[frame.index] == 1) {
                            int at = frame.index;
                            char current = result[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                            TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break fail;
                            }
                            decoded[at] = charValue;
                        } else {
                            int at = frame.index;
                            char current = result[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int fadingShift = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(fadingShift,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                            10 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // This branch unwraps and rethrows on the spot instead of leaving
                                // the block. The caller sees the same exception as on the other
                                // failure paths.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decoded[at] = charValue;
                        }
                        // The character just decoded becomes the previous value for the next
                        // position.
                        previous = decoded[frame.index];
                        try {
                            // The loop body never increments frame.index itself. Progress through
                            // the string therefore depends on this reflected call, which receives
                            // frame as both arguments.
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(indexOf,
                                        (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        android.os.Process.getGidForName("") + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break fail;
                        }
                    }
                }
                if (shiftAmount > 0) {
                    int step = decodeStepCounter + 111;
                    decodeLastStep = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[strLength];
                        System.arraycopy(result, 1, copy, 0, strLength);
                        System.arraycopy(copy, 0, result, strLength * shiftAmount, shiftAmount);
                        System.arraycopy(copy, shiftAmount, result, 0, strLength >>> shiftAmount);
                    } else {
                        char[] copy = new char[strLength];
                        System.arraycopy(result, 0, copy, 0, strLength);
                        // A positive shiftAmount rotates the string left by that many places. For
                        // example, with strLength 5 and shiftAmount 2, "abcde" becomes "cdeab":
                        // the first two characters move to positions 3 and 4, and the other three
                        // move to the front.
                        int split = strLength - shiftAmount;
                        System.arraycopy(copy, 0, result, split, shiftAmount);
                        System.arraycopy(copy, shiftAmount, result, 0, split);
                    }
                }
                // Reversal runs after rotation, so when both are requested the rotated string is
                // read back to front.
                if (useReverseOrder) {
                    char[] reversed = new char[strLength];
                    frame.index = 0;
                    while (frame.index < strLength) {
                        reversed[frame.index] = result[strLength - frame.index - 1];
                        frame.index++;
                    }
                    result = reversed;
                }
                if (charDelta > 0) {
                    frame.index = 0;
                    while (frame.index < strLength) {
                        // Subtracts params[2] from each character, with char arithmetic wrapping
                        // modulo 65536. For example, 'd' with a delta of 3 becomes 'a'.
                        result[frame.index] = (char) (result[frame.index] - params[2]);
                        frame.index++;
                    }
                }
                // The caller reads the result from objects[0], since the method returns nothing.
                objects[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the throwable passes through unchanged
     * while the compiler treats the call as throwing nothing checked. The RuntimeException return
     * type lets callers write throw sneakyThrow(t), so the compiler sees that the statement ends
     * there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
