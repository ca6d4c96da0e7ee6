/*
 * Holds the optional certificate and CRL sets of the OriginatorInfo structure shown in the
 * encoding comment below: it parses them from an ASN.1 sequence of implicitly tagged sets and
 * writes them back as a DER sequence. Both getInstance methods feed tagged objects or arbitrary
 * input into the private sequence constructor, which uses the element count and tag numbers to
 * decide which field each set fills. Rejection messages come from decodeString, which looks up
 * helper methods by reflection and caches them by integer key. Several static int counters shared
 * by every instance are stepped modulo 128 on most calls, without synchronization.
 */
package org.spongycastle.asn1.cms;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1Set;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.DERTaggedObject;

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class OriginatorInfo
    extends ASN1Object
{

    /**
     * Null when no [0] element was present; toASN1Primitive then leaves that element out.
     */
    private ASN1Set certs;
    /**
     * Null when no [1] element was present; toASN1Primitive then leaves that element out.
     */
    private ASN1Set crls;

    /**
     * Either argument may be null, meaning that set is absent; the sets are kept by reference, not
     * copied.
     */
    public OriginatorInfo(ASN1Set certs, ASN1Set crls)
    {
        this.certs = certs;
        this.crls = crls;
    }

    /**
     * Shared counter that is assigned a value in 0..127 on each update, stepped alternately with
     * stateIndex by the methods below.
     */
    private static int counterBase = 0;

    /**
     * Builds a String into result[0], with key as the starting state. In the first pass, each char
     * goes with the shared SizePair to a method found by reflection that returns a long, and that
     * long is XORed and stored. The second pass narrows each stored long to a char. Both loops end
     * only when state.index reaches array.length, and between reads only the reflective calls
     * touch it.
     */
    private static void decodeString(char[] array, int key, Object[] result) {
        try {
            int unused = 2 % 2;
            // The SizePair is the only object passed to the reflective helpers, so they can read
            // and change both key and index.
            SizePair state = new SizePair();
            state.key = key;
            int length = array.length;
            long[] xorResult = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                // The first pass has covered every char, so the stored longs are now turned back
                // into chars.
                if (state.index >= array.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    int step = lastState + 93;
                    counterState = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if (state.index >= array.length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        int innerStep = lastState + 25;
                        counterState = innerStep % 128;
                        if (innerStep % 2 == 0) {
                            decoded[state.index] = (char) (int) xorResult[state.index];
                            try {
                                Object[] args = {state, state};
                                // The Method is cached under this integer key, so resolve and
                                // getMethod run only on a cache miss. Two threads missing at once
                                // may both resolve it and both put it.
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null) {
                                    int edgeShift = ViewConfiguration.getEdgeSlop() >> 16;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.resolve(edgeShift,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            11
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // A failure in any reflective call leaves the loops through break
                                // and reaches the rethrow after them.
                                failure = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        decoded[state.index] = (char) (int) xorResult[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                char classKey = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.resolve(argb, classKey,
                                        12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int charIndex = state.index;
                char current = array[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1805159722);
                    if (method == null) {
                        int alpha = Color.alpha(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolve(alpha,
                                (char) (54146
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                Drawable.resolveOpacity(0, 0) + 11))
                                .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Each value is XORed with xorKey combined with the fixed constant; neither is
                // changed in this class.
                xorResult[charIndex] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolve(Drawable.resolveOpacity(0, 0),
                                (char) (54145 - (android.os.Process.myTid() >> 22)),
                                TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets any Throwable, checked ones included, leave this method even though
            // it declares no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    
    /**
     * Turns the tagged object into a sequence, explicitly or implicitly as the flag says, then
     * parses it through getInstance(Object). The counter steps here only update the shared
     * statics.
     */
    public static OriginatorInfo getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        int unused = 2 % 2;
        int step = stateIndex + 9;
        counterBase = step % 128;
        int testValue = step % 2;
        OriginatorInfo enclosedObject = getInstance(ASN1Sequence.getInstance(obj, explicit));
        int v1 = counterBase + 105;
        stateIndex = v1 % 128;
        int parity = v1 % 2;
        return enclosedObject;
    }

    /**
     * Returns an OriginatorInfo argument unchanged, returns null for null, and otherwise converts
     * obj to a sequence and parses it.
     */
    public static OriginatorInfo getInstance(Object obj)
    {
        int unused = 2 % 2;
        int step = stateIndex + 57;
        int next = step % 128;
        counterBase = next;

        if (step % 2 != 0)
        {
            boolean isInfo = obj instanceof OriginatorInfo;
            throw null;
        }

        if (obj instanceof OriginatorInfo)
        {
            next += 125;
            stateIndex = next % 128;
            OriginatorInfo info;
            if (next % 2 == 0)
            {
                info = (OriginatorInfo)obj;
                int trap = 22 / 0;
            }
            else
            {
                info = (OriginatorInfo)obj;
            }
            return info;
        }

        // The null test can come after the instanceof test because instanceof is false for null.
        if(obj == null) {
            return null;
        }

        // ASN1Sequence.getInstance rejects input it cannot turn into a sequence before any parsing
        // happens here.
        return new OriginatorInfo(ASN1Sequence.getInstance(obj));
    }
    
    /**
     * Reads the fields by element count. Every element read must be an ASN1TaggedObject, or the
     * cast throws ClassCastException.
     */
    private OriginatorInfo(ASN1Sequence seq)
    {
        int size = seq.size();

        switch(size) {
            // Both fields stay null, so encoding this object gives back an empty sequence.
            case 0: {
                // empty sequence
                break;
            }
            case 1: {
                ASN1TaggedObject o = (ASN1TaggedObject)seq.getObjectAt(0);
                // With one element, its tag number picks the field. For example, a lone [1]
                // element sets crls and leaves certs null.
                switch (o.getTagNo()) {
                    case 0:
                        // The false flag reads the set as implicitly tagged, matching IMPLICIT in
                        // the encoding comment.
                        this.certs = ASN1Set.getInstance(o, false);
                        break;
                    case 1:
                        int tagStep = stateIndex + 91;
                        counterBase = tagStep % 128;
                        int tagParity = tagStep % 2;
                        this.crls = ASN1Set.getInstance(o, false);
                        break;
                    default:
                        // Any tag number other than 0 or 1 is rejected. The message is the decoded
                        // text with the tag number appended, so a [5] element gives that text
                        // followed by 5.
                        char[] passedArray = {};
                        int added = 21683 - KeyEvent.getDeadChar(0, 0);
                        Object[] result = new Object[1];
                        decodeString(passedArray, added, result);
                        String testString = ((String)result[0]).intern() + o.getTagNo();
                        int errorStep = stateIndex + 97;
                        counterBase = errorStep % 128;
                        if (errorStep % 2 != 0) {
                            int unused = 5 % 5;
                        } else {
                            int unused = 2 % 2;
                        }
                        throw new IllegalArgumentException(testString);
                }
                break;
            }
            case 2: {
                int step = stateIndex + 119;
                counterBase = step % 128;
                int parity = step % 2;
                // With two elements, position decides the field: the first is always certs and the
                // second crls, and their tag numbers are not checked.
                this.certs = ASN1Set.getInstance((ASN1TaggedObject)seq.getObjectAt(0), false);
                this.crls = ASN1Set.getInstance((ASN1TaggedObject)seq.getObjectAt(1), false);
                break;
            }
            // A sequence of three or more elements is rejected with a decoded message.
            default: {
                int step = stateIndex + 119;
                counterBase = step % 128;
                int parity = step % 2;
                char[] passedArray = {};
                int added = (KeyEvent.getMaxKeyCode() >> 16) + 48731;
                Object[] result = new Object[1];
                decodeString(passedArray, added, result);
                String testString = ((String)result[0]).intern();
                int errorStep = stateIndex + 21;
                counterBase = errorStep % 128;
                int errorParity = errorStep % 2;
                int unused = 2 % 2;
                throw new IllegalArgumentException(testString);
            }   
        }
    }

    /**
     * Returns the certificate set, or null when the parsed sequence had none.
     */
    public ASN1Set getCertificates()
    {
        int unused = 2 % 2;
        int base = counterBase;
        int step = base + 3;
        stateIndex = step % 128;
        int parity = step % 2;
        ASN1Set certs = this.certs;
        int nextStep = base + 23;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0)
        {
            int trap = 72 / 0;
        }
        return certs;
    }

    /**
     * Returns the CRL set, or null when the parsed sequence had none.
     */
    public ASN1Set getCRLs()
    {
        int unused = 2 % 2;
        int base = stateIndex;
        int step = base + 89;
        counterBase = step % 128;
        int parity = step % 2;
        ASN1Set crls = this.crls;
        int nextStep = base + 119;
        counterBase = nextStep % 128;
        int nextParity = nextStep % 2;
        return crls;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * OriginatorInfo ::= SEQUENCE {
     *         certs [0] IMPLICIT CertificateSet OPTIONAL,
     *         crls [1] IMPLICIT CertificateRevocationLists OPTIONAL }
     * </pre>
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int unused = 2 % 2;
        // Certs are added before crls, the order that the constructor's two-element branch reads
        // by position.
        ASN1EncodableVector v = new ASN1EncodableVector();

        if (certs != null)
        {
            // Implicit [0] tagging, the tag the one-element branch maps back to certs.
            v.add(new DERTaggedObject(false, 0, certs));
            int step = stateIndex + 113;
            counterBase = step % 128;
            int parity = step % 2;
        }

        if (crls != null)
        {
            // Implicit [1] tagging, the tag the one-element branch maps back to crls.
            v.add(new DERTaggedObject(false, 1, crls));
            int step = counterBase + 1;
            stateIndex = step % 128;
            int parity = step % 2;
        }

        // When both sets are null this is an empty sequence, which the constructor reads back as
        // both fields null.
        return new DERSequence(v);
    }

    // Lets a checked Throwable propagate from methods without a throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime and thrown
        // propagates unchanged. The declared return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Counter starting at 1 and stepped alternately with counterBase, each update reducing it
     * modulo 128.
     */
    private static int stateIndex = 1;
    /**
     * Starts at 0 and is only read in this class, by decodeString when computing counterState.
     */
    private static int lastState;
    private static int counterState = 1;
    /**
     * Combined with the fixed constant in decodeString to XOR each long that the helper returns.
     */
    private static long xorKey = -5413051342692126703L;
}
