/*
 * Represents the input of a proof-of-possession signing key as an ASN.1 SEQUENCE. The SEQUENCE
 * holds two elements: either a sender name under an implicit [0] tag or a PKMACValue, and then a
 * SubjectPublicKeyInfo. getInstance passes existing instances through and sends anything else to
 * the private constructor, which parses the sequence. toASN1Primitive writes the same two-element
 * layout back out. When the constructor meets an unexpected tag, it builds the error text through
 * decodeText, which produces a string using reflective helpers cached in ReflectionCache. Several
 * static counters are shared by all methods and updated as calls run.
 */
package org.spongycastle.asn1.crmf;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1Encodable;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;
import org.spongycastle.asn1.x509.GeneralName;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class POPOSigningKeyInput
    extends ASN1Object
{
    /**
     * Alternative to publicKeyMAC. Every constructor sets exactly one of the two, and
     * toASN1Primitive picks the encoding by whether this field is non-null.
     */
    private GeneralName sender;
    private PKMACValue  publicKeyMAC;
    /**
     * Set by every constructor and always written as the second element of the sequence.
     */
    private SubjectPublicKeyInfo publicKey;
    /**
     * Shared static counters. Each update stores a sum modulo 128, so values that start
     * non-negative stay within 0..127; no method's return value depends on them.
     */
    private static int seedMarker = 1;
    private static int lastState;
    private static int cycle = 1;
    private static int cursor;
    /**
     * Substitution table that decodeText reads. Each call maps a local copy, so this static array
     * itself is never replaced.
     */
    private static char[] symbols = {};
    /**
     * Passed through the same reflective mapping as the table; the mapped value becomes the row
     * width for index arithmetic in decodeText.
     */
    private static char keyChar = '\u67e8';

    /**
     * Returns an existing instance unchanged and returns null for null. Any other object is first
     * converted with ASN1Sequence.getInstance and then parsed.
     */
    public static POPOSigningKeyInput getInstance(Object o)
    {
        int zero = 2 % 2;
        if (o instanceof POPOSigningKeyInput)
        {
            POPOSigningKeyInput input = (POPOSigningKeyInput)o;
            int i = lastState + 39;
            seedMarker = i % 128;
            int parity = i % 2;
            return input;
        }
        if (o != null)
        {
            return new POPOSigningKeyInput(ASN1Sequence.getInstance(o));
        }
        int i = lastState + 121;
        seedMarker = i % 128;
        int parity = i % 2;
        return null;
    }

    private POPOSigningKeyInput(ASN1Sequence asn1Sequence)
    {
        try {
            // Element 0 decides which alternative is present: a tagged object means a sender name,
            // and anything else is read as a MAC value.
            ASN1Encodable objectAt = asn1Sequence.getObjectAt(0);
            if (objectAt instanceof ASN1TaggedObject) {
                ASN1TaggedObject tagged = (ASN1TaggedObject) objectAt;
                // Only tag 0 is accepted for the sender. Any other tag number ends construction
                // with an IllegalArgumentException.
                if (tagged.getTagNo() != 0) {
                    char[] text = {};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Compares the scroll friction with zero to get -1, 0 or 1; with a positive
                    // friction the length is 23 - 1 = 22.
                    int length = 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    // '0' has no mirrored counterpart, so getMirror returns it unchanged and the
                    // offset is 48 + 21 = 69.
                    byte offset = (byte) (AndroidCharacter.getMirror('0') + 21);
                    Object[] out = new Object[1];
                    decodeText(text, length, offset, out);
                    String prefix = ((String) out[0]).intern();
                    // The error message is the decoded prefix followed directly by the offending
                    // tag number.
                    String message = new StringBuilder(prefix).append(tagged.getTagNo()).toString();
                    int step = seedMarker + 87;
                    int state = lastState = step % 128;
                    int parity = step % 2;
                    int zero = 2 % 2;
                    int next = state + 83;
                    seedMarker = next % 128;
                    int nextParity = next % 2;
                    try {
                        Object[] args = {message};
                        // The exception is built reflectively. A constructor failure would arrive
                        // wrapped, so the catch unwraps a cause if there is one; otherwise the
                        // IllegalArgumentException itself is thrown.
                        throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                                .newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The inner object of the [0] tag is the GeneralName.
                this.sender = GeneralName.getInstance(tagged.getObject());
            } else {
                this.publicKeyMAC = PKMACValue.getInstance(objectAt);
                int zero = 2 % 2;
            }
            // Element 1 is always read as the public key, whichever alternative came first.
            this.publicKey = SubjectPublicKeyInfo.getInstance(asn1Sequence.getObjectAt(1));
            int i = seedMarker + 123;
            lastState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the reflective steps escape this constructor
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the sender alternative, leaving publicKeyMAC null so that toASN1Primitive emits the
     * tagged form.
     */
    public POPOSigningKeyInput(GeneralName sender, SubjectPublicKeyInfo publicKey)
    {
        this.sender = sender;
        this.publicKey = publicKey;
    }

    /**
     * Builds the MAC alternative, leaving sender null so that toASN1Primitive writes the MAC value
     * untagged.
     */
    public POPOSigningKeyInput(PKMACValue publicKeyMAC, SubjectPublicKeyInfo publicKey)
    {
        this.publicKeyMAC = publicKeyMAC;
        this.publicKey = publicKey;
    }

    /**
     * Returns null when the instance was built with the MAC alternative.
     */
    public GeneralName getSender()
    {
        int zero = 2 % 2;
        int i = seedMarker + 67;
        lastState = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.sender;
    }

    /**
     * Returns null when the instance was built with the sender alternative.
     */
    public PKMACValue getPublicKeyMAC()
    {
        int zero = 2 % 2;
        int i = seedMarker + 119;
        int state = lastState = i % 128;
        int parity = i % 2;
        PKMACValue value = this.publicKeyMAC;
        int next = state + 115;
        seedMarker = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return value;
    }

    public SubjectPublicKeyInfo getPublicKey()
    {
        int zero = 2 % 2;
        int state = seedMarker;
        SubjectPublicKeyInfo subjectPublicKeyInfo;
        int i = state + 83;
        lastState = i % 128;
        if (i % 2 == 0) {
            subjectPublicKeyInfo = this.publicKey;
        } else {
            subjectPublicKeyInfo = this.publicKey;
            int i2 = 8 / 0;
        }
        state += 107;
        lastState = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return subjectPublicKeyInfo;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // A non-null sender takes precedence. It is wrapped as implicit tag 0 (explicit flag
        // false), matching the tag the parsing constructor accepts.
        if (this.sender != null) {
            vector.add(new DERTaggedObject(false, 0, this.sender));
        } else {
            vector.add(this.publicKeyMAC);
            int i = lastState + 71;
            seedMarker = i % 128;
            int parity = i % 2;
        }
        // The key goes last, matching the order the parsing constructor reads: choice at index 0,
        // key at index 1.
        vector.add(this.publicKey);
        return new DERSequence(vector);
    }

    // Decodes an encoded character array and stores the resulting string in out[0].
    private static void decodeText(char[] text, int length, byte offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // A shared working record. Its left field walks the output two characters at a time,
            // and its other fields serve as row and column values for index arithmetic.
            ScanRegion region = new ScanRegion();
            char[] symbols = POPOSigningKeyInput.symbols;
            Throwable failure;
            decode: {
                // Before use, each table character is replaced by the result of a reflective
                // char-to-char call. A null table is used as it stands.
                if (symbols != null) {
                    int step = cycle + 107;
                    cursor = step % 128;
                    int count;
                    char[] mapped;
                    int index;
                    if (step % 2 != 0) {
                        count = symbols.length;
                        mapped = new char[count];
                        index = 1;
                    } else {
                        count = symbols.length;
                        mapped = new char[count];
                        index = 0;
                    }
                    while (index < count) {
                        char symbol = symbols[index];
                        char charValue;
                        try {
                            Object[] args = {(int) symbol};
                            // The method object is cached under a fixed key and resolved only on a
                            // miss. The key-character lookup below uses the same key, so whichever
                            // call runs first fills the cache for both.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int sign = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                                char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.resolve(sign, seed, 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable err) {
                            // Failures inside the labelled block are kept in failure, and control
                            // leaves the block. They are unwrapped and rethrown after it.
                            failure = err;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                        int next = cycle + 57;
                        cursor = next % 128;
                        int parity = next % 2;
                    }
                    symbols = mapped;
                }
                char key = POPOSigningKeyInput.keyChar;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolve((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                (char) (ExpandableListView.getPackedPositionType(0L) + 54145),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable err) {
                    // A failed key lookup is rethrown at once, after unwrapping the cause that
                    // Method.invoke wraps around exceptions thrown by the target.
                    Throwable cause = err.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw err;
                }
                char[] result = new char[length];
                int end;
                // With an odd length the last character is decoded alone by subtracting the
                // offset, and only the pairs before it are processed. For example, a length of 5
                // gives end 4, result[4] = text[4] - offset, and pairs (0,1) and (2,3).
                if (length % 2 != 0) {
                    end = length - 1;
                    result[end] = (char) (text[end] - offset);
                } else {
                    end = length;
                }
                if (end > 1) {
                    region.left = 0;
                    // Each pass decodes text[left] and text[left + 1] together, so end must be
                    // even here.
                    while (region.left < end) {
                        region.topEdge = text[region.left];
                        region.leftEdge = text[region.left + 1];
                        if (region.topEdge == region.leftEdge) {
                            int step = cursor + 9;
                            cycle = step % 128;
                            if (step % 2 == 0) {
                                result[region.left] = (char) (region.topEdge / offset);
                                result[region.left % 1] = (char) (region.leftEdge + offset);
                            } else {
                                // When both characters of a pair are equal, each is shifted back
                                // by the offset on its own.
                                result[region.left] = (char) (region.topEdge - offset);
                                result[region.left + 1] = (char) (region.leftEdge - offset);
                            }
                        } else {
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) charValue;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) charValue;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) charValue;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) charValue;
                                args[1] = region;
                                args[0] = region;
                                // A 13-argument helper that receives the region and the key value.
                                // It returns an int that is compared with region.bottom to choose
                                // one of three ways of decoding the pair.
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolve(1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) (54146 - (currentThreadTimeMillis1 < -1L ? -1
                                            : currentThreadTimeMillis1 == -1L ? 0 : 1)),
                                            MotionEvent.axisFromString("") + 12))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable err) {
                                failure = err;
                                break decode;
                            }
                            // Index values come from row * charValue + column, so charValue acts
                            // as the row width of a grid laid over symbols.
                            if (intValue == region.bottom) {
                                int step = cycle + 75;
                                cursor = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) charValue;
                                    args[8] = region;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolve(Color.alpha(0),
                                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                                                11 - TextUtils.indexOf("", "", 0)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    // For this case the first index comes from a further
                                    // reflective helper, while the second is computed directly
                                    // from top and bottom.
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable err) {
                                    failure = err;
                                    break decode;
                                }
                                int secondIndex = region.top * charValue + region.bottom;
                                result[region.left] = symbols[firstIndex];
                                result[region.left + 1] = symbols[secondIndex];
                            } else if (region.right == region.top) {
                                region.depth = (region.depth + charValue - 1) % charValue;
                                region.bottom = (region.bottom + charValue - 1) % charValue;
                                int firstIndex = region.right * charValue + region.depth;
                                int secondIndex = region.top * charValue + region.bottom;
                                result[region.left] = symbols[firstIndex];
                                result[region.left + 1] = symbols[secondIndex];
                            } else {
                                // On different rows and columns, the column values are crossed:
                                // the first character uses right's row with bottom's column, and
                                // the second uses top's row with depth's column.
                                int firstIndex = region.right * charValue + region.bottom;
                                int secondIndex = region.top * charValue + region.depth;
                                result[region.left] = symbols[firstIndex];
                                result[region.left + 1] = symbols[secondIndex];
                            }
                        }
                        // Moves to the next pair; the loop ends once left reaches end.
                        region.left += 2;
                    }
                }
                // A fixed XOR mask is applied to every character after substitution, including an
                // odd trailing one.
                for (int index = 0; index < length; index++) {
                    int step = cycle + 93;
                    cursor = step % 128;
                    int parity = step % 2;
                    result[index] ^= 0x359a;
                }
                // Callers read the decoded string from out[0], as the constructor does before
                // interning it.
                out[0] = new String(result);
                return;
            }
            // Reached only through a break from the labelled block. A wrapped cause is thrown in
            // preference to the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged. The RuntimeException
        // return type lets callers write throw rethrow(...) so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }
}
