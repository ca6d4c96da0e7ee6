/*
 * Holds a list of AccessDescription entries and converts between that list and an ASN.1 sequence.
 * getInstance and fromExtensions both end in the private sequence constructor, which turns each
 * sequence element into an AccessDescription in order; toASN1Primitive writes them back out as a
 * DERSequence in the same order. The static counters phaseA, phaseB, ticketA and ticketB are
 * shared by every instance and advanced by most methods, and their parity picks between branches.
 * The error text for an empty sequence and the text of toString are built at run time by
 * decodeChars, which calls static methods it finds by reflection and keeps in ReflectionCache.
 */
package org.spongycastle.asn1.x509;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class AuthorityInformationAccess extends ASN1Object {
    /**
     * Static counters shared across all instances and calls; each update adds a fixed offset,
     * keeps the sum modulo 128, and some branches test the sum's parity.
     */
    private static int ticketA;
    private static int ticketB = 1;
    /**
     * Passed as the second int argument to the first reflectively loaded method in decodeChars,
     * once for every character produced.
     */
    private static int lookupKey = 1202472656;
    private static int phaseB = 1;
    private static int phaseA;

    /**
     * Entries in sequence order; toString reads index 0, so it needs at least one entry.
     */
    private AccessDescription[] descriptions;

    public static AuthorityInformationAccess getInstance(Object obj) {
        int unused = 2 % 2;
        // With phaseA at 0, next is 55 and phaseB becomes 55; the counters do not affect which
        // object is returned.
        int next = phaseA + 55;
        phaseB = next % 128;
        if (next % 2 == 0) {
            boolean isInstance = obj instanceof AuthorityInformationAccess;
            throw null;
        }
        // An existing instance is returned as is, without copying, so the caller shares its
        // descriptions array.
        if (obj instanceof AuthorityInformationAccess) {
            phaseA += 31;
            phaseB = phaseA % 128;
            int parity = phaseA % 2;
            return (AuthorityInformationAccess) obj;
        }
        if (obj != null) {
            // Any other non-null value must be something ASN1Sequence.getInstance turns into a
            // sequence; the private constructor then parses each element.
            return new AuthorityInformationAccess(ASN1Sequence.getInstance(obj));
        }
        // A null argument gives a null result rather than an exception, and fromExtensions passes
        // that null straight through.
        return null;
    }

    public static AuthorityInformationAccess fromExtensions(Extensions extensions) {
        int unused = 2 % 2;
        int next = phaseA + 123;
        phaseB = next % 128;
        int parity = next % 2;
        // The authorityInfoAccess extension's parsed value goes through getInstance, so a null
        // parsed value yields null.
        AuthorityInformationAccess instance = getInstance(extensions.getExtensionParsedValue(Extension.authorityInfoAccess));
        int next2 = phaseB + 27;
        phaseA = next2 % 128;
        if (next2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return instance;
    }

    /**
     * Sizes the array to the sequence and fills each slot with AccessDescription.getInstance of
     * the element at the same index. A sequence with no elements instead raises
     * IllegalArgumentException, whose message comes from decodeChars.
     */
    private AuthorityInformationAccess(ASN1Sequence sequence) {
        try {
            int size = sequence.size();
            int i = 0;
            if (size > 0) {
                this.descriptions = new AccessDescription[sequence.size()];
                // The loop ends when i reaches sequence.size(); the counter updates inside it
                // never change i or the element read.
                while (i != sequence.size()) {
                    int next = phaseB + 113;
                    phaseA = next % 128;
                    int parity = next % 2;
                    this.descriptions[i] = AccessDescription.getInstance(sequence.getObjectAt(i));
                    i++;
                    int next2 = phaseA + 31;
                    phaseB = next2 % 128;
                    if (next2 % 2 == 0) {
                        continue;
                    }
                    int unused = 2 % 2;
                }
                return;
            }
            char[] obj = {};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int base = 194 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1);
            int rotation = 24 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int length = 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            // The message parameters above are computed from platform calls, decoded into
            // result[0] and then interned.
            decodeChars(obj, base, rotation, true, length, result);
            String message = ((String) result[0]).intern();
            int unused = 2 % 2;
            try {
                Object[] args = {message};
                // The constructor is called by reflection. Its exception has no cause, so the
                // catch rethrows that same exception; if newInstance itself fails with a wrapped
                // cause, the cause is thrown instead.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged, including checked ones, even though the
            // constructor declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the single entry in a one-element array and goes through the copying constructor.
     */
    public AuthorityInformationAccess(AccessDescription accessDescription) {
        this(new AccessDescription[]{accessDescription});
    }

    /**
     * Copies the array so that later writes to the caller's array do not change this object; the
     * entries themselves are shared, and a zero-length array is accepted.
     */
    public AuthorityInformationAccess(AccessDescription[] descriptions) {
        this.descriptions = new AccessDescription[descriptions.length];
        System.arraycopy(descriptions, 0, this.descriptions, 0, descriptions.length);
    }

    /**
     * Builds one AccessDescription from the identifier and name, then goes through the
     * single-entry constructor.
     */
    public AuthorityInformationAccess(ASN1ObjectIdentifier identifier, GeneralName generalName) {
        this(new AccessDescription(identifier, generalName));
    }

    /**
     * Returns the internal array itself, so changes made by a caller show up in this object's
     * encoding and toString.
     */
    public AccessDescription[] getAccessDescriptions() {
        int unused = 2 % 2;
        int next = phaseB + 45;
        // counter takes the same value just stored in phaseA and is used only to advance phaseB.
        int counter = phaseA = next % 128;
        int parity = next % 2;
        AccessDescription[] descriptions = this.descriptions;
        int next2 = counter + 77;
        phaseB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return descriptions;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        int unused = 2 % 2;
        // Adds the entries in index order, so parsing the result back gives the same order; an
        // empty array yields an empty DERSequence.
        ASN1EncodableVector vector = new ASN1EncodableVector();
        int i = 0;
        while (true) {
            AccessDescription[] descriptions = this.descriptions;
            if (i == descriptions.length) {
                return new DERSequence(vector);
            }
            // These counter updates leave i and vector untouched, so the loop always stops at
            // descriptions.length.
            int next = phaseB + 97;
            phaseA = next % 128;
            int parity = next % 2;
            vector.add(descriptions[i]);
            i++;
            int next2 = phaseB + 15;
            phaseA = next2 % 128;
            int parity2 = next2 % 2;
        }
    }

    /**
     * Joins a decoded prefix, the access-method OID of the first entry only, and a decoded suffix;
     * any other entries are left out.
     */
    @Override
    public String toString() {
        int unused = 2 % 2;
        char[] obj = {};
        int base = 195 - (KeyEvent.getMaxKeyCode() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int rotation = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        int length = 32 - View.getDefaultSize(0, 0);
        Object[] result = new Object[1];
        decodeChars(obj, base, rotation, true, length, result);
        String prefix = ((String) result[0]).intern();
        // Throws if descriptions is empty, because index 0 is read without a check.
        StringBuilder sb = new StringBuilder(prefix).append(this.descriptions[0].getAccessMethod().getId());
        char[] obj2 = {'\0'};
        long uptimeMillis = SystemClock.uptimeMillis();
        int base2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 138;
        int rotation2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length2 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        Object[] result2 = new Object[1];
        decodeChars(obj2, base2, rotation2, false, length2, result2);
        String text = sb.append(((String) result2[0]).intern()).toString();
        int next = phaseB + 67;
        phaseA = next % 128;
        int parity = next % 2;
        return text;
    }

    // Decodes the given characters and stores the resulting string in result[0].
    private static void decodeChars(char[] chars, int base, int rotation, boolean reverse, int length, Object[] result) {
        // Each character plus base is passed with lookupKey to a cached reflective method, and the
        // returned char replaces it. A second reflective method is then given pointState twice.
        // After the loop the text is rotated left by rotation and, if reverse is set, reversed.
        try {
            int unused = 2 % 2;
            PointState pointState = new PointState();
            char[] decoded = new char[length];
            pointState.offset = 0;
            // Nothing in this method increments pointState.offset; the loop relies on the second
            // reflective call advancing it, or it would never end.
            while (pointState.offset < length) {
                pointState.height = chars[pointState.offset];
                decoded[pointState.offset] = (char) (base + pointState.height);
                int index = pointState.offset;
                char current = decoded[index];
                int key = lookupKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The method is found once by ReflectionCache.loadClass and getMethod, then
                    // reused under this fixed int key on every later call.
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                        char second = (char) (54193 - AndroidCharacter.getMirror('0'));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(first, second,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective calls wrap the callee's exception, so the cause is thrown when
                    // there is one, otherwise the throwable itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {pointState, pointState};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                        char second = (char) (TextUtils.indexOf("", '0', 0) + 54146);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(first, second,
                                12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation and needs rotation no larger than length. For example, with
            // length 5 and rotation 2, "abcde" becomes "cdeab": copy[2..4] moves to the front and
            // copy[0..1] to the end.
            if (rotation > 0) {
                pointState.width = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - pointState.width, pointState.width);
                System.arraycopy(copy, pointState.width, decoded, 0, length - pointState.width);
            }
            // The parity of ticketA+123 sets the starting index of the output array.
            if (reverse) {
                int next = ticketA + 123;
                ticketB = next % 128;
                char[] reversed;
                if (next % 2 == 0) {
                    reversed = new char[length];
                    pointState.offset = 1;
                } else {
                    reversed = new char[length];
                    pointState.offset = 0;
                }
                while (pointState.offset < length) {
                    int next2 = ticketA + 19;
                    ticketB = next2 % 128;
                    Throwable failure;
                    if (next2 % 2 == 0) {
                        reversed[pointState.offset] = decoded[pointState.offset * length];
                        try {
                            Object[] args = {pointState, pointState};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    } else {
                        // Fills the output from the far end, so "cdeab" becomes "baedc"; the
                        // reflective call that follows is again expected to advance offset.
                        reversed[pointState.offset] = decoded[length - pointState.offset - 1];
                        try {
                            Object[] args = {pointState, pointState};
                            Object method = ReflectionCache.cache.get(-887308328);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
                                        11 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-887308328, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Both branches reach this point only when their reflective call failed; any
                    // wrapped cause is unwrapped before rethrowing.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The reversed array replaces the rotated one, so result[0] holds the reversed
                // text.
                decoded = reversed;
            }
            // The string copies the chars, so the local arrays are not shared with the caller.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the cast lets a checked
        // throwable leave without a throws clause. The method never returns normally; its return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
