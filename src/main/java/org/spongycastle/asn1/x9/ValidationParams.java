/*
 * Holds a seed bit string and a pgenCounter integer and converts the pair to and from an ASN.1
 * SEQUENCE. Callers get an instance from either getInstance overload, which reuse an existing
 * object or parse a two-element sequence through the private constructor; the public constructors
 * build one straight from values. getSeed and getPgenCounter read the fields back, and
 * toASN1Primitive writes them in the same order the private constructor reads them, so its output
 * parses back into the same two fields. Bad input is rejected with an exception whose message is
 * built by decodeString, and most methods also advance the shared static counters indexSlot and
 * lastSlot.
 */
package org.spongycastle.asn1.x9;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERBitString;
import org.spongycastle.asn1.DERSequence;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class ValidationParams
    extends ASN1Object {
    /**
     * Encoded as element 0 of the sequence; set by every constructor, so it is non-null once an
     * instance exists.
     */
    private DERBitString seed;
    /**
     * Encoded as element 1 of the sequence; it is a full ASN1Integer, so it can hold values beyond
     * the int range that the byte[] constructor accepts.
     */
    private ASN1Integer pgenCounter;

    /**
     * Unwraps a tagged object into a sequence, explicitly or implicitly tagged according to the
     * flag, and then parses it through the Object overload, so the size check and field order
     * rules are the same in both paths.
     */
    public static ValidationParams getInstance(ASN1TaggedObject sequence, boolean detailed) {
        int i = 2 % 2;
        int i8 = indexSlot + 7;
        lastSlot = i8 % 128;
        int i6 = i8 % 2;
        ValidationParams validationparams = getInstance(ASN1Sequence.getInstance(sequence, detailed));
        int i50 = indexSlot + 41;
        lastSlot = i50 % 128;
        if (i50 % 2 != 0) {
            int i51 = 93 / 0;
        }
        return validationparams;
    }

    /**
     * Returns the same object if it is already a ValidationParams, null for null, and otherwise
     * coerces the input to an ASN1Sequence and parses it; input that is not sequence-like fails
     * inside ASN1Sequence.getInstance before any field is read.
     */
    public static ValidationParams getInstance(Object o) {
        int i2 = 2 % 2;
        if (!(o instanceof ValidationParams)) {
            if (o != null) {
                ValidationParams validationparams = new ValidationParams(ASN1Sequence.getInstance(o));
                int i30 = indexSlot + 53;
                lastSlot = i30 % 128;
                int i31 = i30 % 2;
                return validationparams;
            } else {
                return null;
            }
        } else {
            int i18 = indexSlot + 59;
            lastSlot = i18 % 128;
            int i3 = i18 % 2;
            return (ValidationParams) o;
        }
    }

    /**
     * Builds both fields from raw values; a null seed is rejected with an exception, while any int
     * counter is accepted, including zero or a negative value.
     */
    public ValidationParams(byte[] seed, int pgenCounter) {
        if (seed != null) {
            this.seed = new DERBitString(seed);
            this.pgenCounter = new ASN1Integer(pgenCounter);
            int i1 = indexSlot + 101;
            lastSlot = i1 % 128;
            int i2 = i1 % 2;
        } else {
            char k1[] = {};
            float length = PointF.length(0.0F, 0.0F);
            int el = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 21;
            int k3 = 84 - TextUtils.getOffsetAfter("", 0);
            Object obj2[] = new Object[1];
            decodeString(
                    k1,
                    el,
                    (byte) k3,
                    obj2);
            String s1 = ((String) obj2[0]).intern();
            int i5 = 2 % 2;
            int i3 = indexSlot + 79;
            lastSlot = i3 % 128;
            int i4 = i3 % 2;
            throw new IllegalArgumentException(s1);
        }
    }

    /**
     * Stores the given references as they are after checking both for null; a null seed is checked
     * first, so a call with both null takes the seed branch and never reaches the pgenCounter
     * check.
     */
    public ValidationParams(DERBitString seed, ASN1Integer pgenCounter) {
        if (seed != null) {
            if (pgenCounter != null) {
                int i19 = lastSlot + 15;
                indexSlot = i19 % 128;
                int i7 = i19 % 2;
                this.seed = seed;
                this.pgenCounter = pgenCounter;
                int i20 = indexSlot + 65;
                lastSlot = i20 % 128;
                if (i20 % 2 != 0) {
                    throw null;
                }
                return;
            }
            // Reached only when the seed is present but pgenCounter is null; the message is built
            // separately from the null-seed message further down.
            char k1[] = {};
            int el = KeyEvent.getDeadChar(0, 0) + 28;
            int k3 = TextUtils.indexOf("", '0', 0) + 55;
            Object obj2[] = new Object[1];
            decodeString(
                    k1,
                    el,
                    (byte) (k3),
                    obj2);
            String s = ((String) obj2[0]).intern();
            int i21 = lastSlot + 23;
            indexSlot = i21 % 128;
            int i10 = i21 % 2;
            int i11 = 2 % 2;
            throw new IllegalArgumentException(s);
        } else {
            char[] k1 = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int el = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int k3 = 85 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object obj2[] = new Object[1];
            decodeString(
                    k1,
                    el,
                    (byte) k3,
                    obj2);
            String s1 = ((String) obj2[0]).intern();
            throw new IllegalArgumentException(s1);
        }
    }

    /**
     * Parses a sequence that must have exactly two elements: the bit string first, then the
     * integer. With any other size the decoded message gets the actual size appended, so a
     * three-element sequence yields that message followed by 3.
     */
    private ValidationParams(ASN1Sequence seq) {
        if (seq.size() == 2) {
            // Element order matters here: swapping it would make DERBitString.getInstance receive
            // the integer and fail.
            seed = DERBitString.getInstance(seq.getObjectAt(0));
            pgenCounter = ASN1Integer.getInstance(seq.getObjectAt(1));
            int i22 = indexSlot + 3;
            lastSlot = i22 % 128;
            int i13 = i22 % 2;
            return;
        } else {
            int el = 19 + (ViewConfiguration.getPressedStateDuration() >> 16);
            char k2[] = {};
            int k4 = 109 - TextUtils.indexOf("", '0');
            Object obj2[] = new Object[1];
            decodeString(
                    k2,
                    el,
                    (byte) k4,
                    obj2);
            String s = ((String) obj2[0]).intern();
            StringBuilder sb = new StringBuilder(s);
            sb.append(seq.size());
            String s1 = sb.toString();
            int i23 = lastSlot;
            int i24 = i23 + 41;
            indexSlot = i24 % 128;
            int i14 = i24 % 2;
            int i15 = 2 % 2;
            int i25 = i23 + 113;
            indexSlot = i25 % 128;
            int i16 = i25 % 2;
            throw new IllegalArgumentException(s1);
        }
    }

    /**
     * Returns the seed's bytes; a seed bit string that has pad bits still returns only its whole
     * bytes, without the pad count.
     */
    public byte[] getSeed() {
        int i = 2 % 2;
        int i26 = indexSlot + 113;
        lastSlot = i26 % 128;
        int i32 = i26 % 2;
        byte abyte0[] = seed.getBytes();
        int i27 = indexSlot + 105;
        lastSlot = i27 % 128;
        int i17 = i27 % 2;
        return abyte0;
    }

    /**
     * Reads the counter as a non-negative value, so the stored bytes are taken as unsigned and
     * never come back negative.
     */
    public BigInteger getPgenCounter() {
        int i = 2 % 2;
        int i28 = indexSlot + 37;
        lastSlot = i28 % 128;
        if (i28 % 2 != 0) {
            pgenCounter.getPositiveValue();
            throw null;
        }
        BigInteger biginteger = pgenCounter.getPositiveValue();
        int i29 = lastSlot + 47;
        indexSlot = i29 % 128;
        int i34 = i29 % 2;
        return biginteger;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        int i = 2 % 2;
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(seed);
        v.add(pgenCounter);
        ASN1Primitive derseq = new DERSequence(v);
        int i36 = indexSlot + 21;
        lastSlot = i36 % 128;
        if (i36 % 2 != 0) {
            throw null;
        }
        return derseq;
    }

    /**
     * Substitution table read by decodeString; each entry is remapped before use, and indices into
     * it are computed as row times localKeyPrime plus column.
     */
    private static char alphabet[] = new char[]{};
    private static int cursorA = 1;
    /**
     * Shared with lastSlot: methods set one from the other plus a fixed step, kept within 0 to 127
     * by % 128.
     */
    private static int indexSlot = 1;
    private static int lastSlot = 0;
    /**
     * Seed for the table width; decodeString maps it through a reflectively loaded method to get
     * localKeyPrime.
     */
    private static char keyChar = '\u67e9';
    /**
     * Paired with cursorA the same way indexSlot is paired with lastSlot, but used only inside
     * decodeString.
     */
    private static int cursorB = 0;

    // Decodes an encoded character table into reply[0].
    private static void decodeString(char input[], int encodedLength, byte key, Object[] reply) {
        int i = 2 % 2;
        // Holds the per-pair working state; the reflective calls below read and fill its fields,
        // and the index arithmetic then uses them.
        ScanRegion srs = new ScanRegion();
        char localKeyE[] = alphabet;
        if (localKeyE != null) {
            char localKeyEPrime[] = new char[localKeyE.length];
            // Each table entry is mapped through the same one-argument method; the Method is
            // looked up once, cached in ReflectionCache.cache under a fixed key, and reused by
            // later entries and later calls.
            for (int i5 = 0; i5 < localKeyEPrime.length; i5++) {
                try {
                    Object[] args = new Object[] { Integer.valueOf(localKeyE[i5]) };
                    Object methodObj2 = ReflectionCache.cache.get(-61759546);
                    if (methodObj2 == null) {
                        Method m = ((Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                (char) (54144 - ImageFormat.getBitsPerPixel(0)),
                                11 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, m);
                        methodObj2 = m;
                    }
                    localKeyEPrime[i5] = ((Character) ((Method) methodObj2).invoke(null, args)).charValue();
                } catch (Throwable th2) {
                    // Reflective invoke wraps errors from the target method, so the cause is
                    // rethrown when present to surface the target's own exception rather than the
                    // wrapper.
                    Throwable cause = th2.getCause();
                    throw rethrow(cause != null ? cause : th2);
                }
            }
            localKeyE = localKeyEPrime;
        }
        char localKeyPrime;
        try {
            // The key character goes through the same cached method as the table entries, so both
            // use one mapping.
            Object[] args2 = new Object[] { Integer.valueOf(keyChar) };
            Object methodObj22 = ReflectionCache.cache.get(-61759546);
            if (methodObj22 == null) {
                Method m = ((Class<?>) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
                        (char) (54145 - Color.alpha(0)),
                        11 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                ReflectionCache.cache.put(-61759546, m);
                methodObj22 = m;
            }
            localKeyPrime = ((Character) ((Method) methodObj22).invoke(null, args2)).charValue();
        } catch (Throwable th3) {
            Throwable cause = th3.getCause();
            throw rethrow(cause != null ? cause : th3);
        }
        char in[] = input;
        int el = encodedLength;
        char out[] = new char[el];
        int i6;
        // An odd length leaves one trailing character that has no partner; it is decoded alone by
        // subtracting key, and i6 becomes the even count handled in pairs. For encodedLength 5,
        // out[4] is done here and the pairs are 0-1 and 2-3.
        if (el % 2 != 0) {
            i6 = el - 1;
            out[i6] = (char) (in[i6] - key);
        } else {
            i6 = el;
        }
        // With fewer than two paired characters the pair loop is skipped and only the final XOR
        // step runs.
        if (i6 > 1) {
            srs.left = 0;
            while (srs.left < i6) {
                srs.top = in[srs.left];
                srs.leftEdge = in[srs.left + 1];
                // Two equal characters in a pair are decoded by subtracting key from each, without
                // any table lookup.
                if (srs.top == srs.leftEdge) {
                    int i18 = cursorA + 53;
                    cursorB = i18 % 128;
                    if (i18 % 2 != 0) {
                        out[srs.left] = (char) (srs.top % key);
                        out[srs.left % 0] = (char) (srs.leftEdge % key);
                    } else {
                        out[srs.left] = (char) (srs.top - key);
                        out[srs.left + 1] = (char) (srs.leftEdge - key);
                    }
                } else {
                    int intValue;
                    try {
                        // This call gets srs and the table width in a fixed order of thirteen
                        // arguments; its int result is compared with srs.bottom to pick which of
                        // the three table cases applies.
                        Object[] args = new Object[13];
                        args[12] = srs;
                        args[11] = (int) localKeyPrime;
                        args[10] = srs;
                        args[9] = srs;
                        args[8] = (int) localKeyPrime;
                        args[7] = srs;
                        args[6] = srs;
                        args[5] = (int) localKeyPrime;
                        args[4] = srs;
                        args[3] = srs;
                        args[2] = (int) localKeyPrime;
                        args[1] = srs;
                        args[0] = srs;
                        Object methodObj2 = ReflectionCache.cache.get(1683327277);
                        if (methodObj2 == null) {
                            Method methodObj = ((Class<?>) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class);
                            ReflectionCache.cache.put(1683327277, methodObj);
                            methodObj2 = methodObj;
                        }
                        intValue = (Integer) ((Method) methodObj2).invoke(null, args);
                    } catch (Throwable th4) {
                        Throwable cause = th4.getCause();
                        throw rethrow(cause != null ? cause : th4);
                    }
                    // In this case a second reflective call supplies the first output's table
                    // index, and the second index is srs.rightEdge * localKeyPrime + srs.bottom.
                    if (intValue == srs.bottom) {
                        int intValue1;
                        try {
                            Object[] args2 = new Object[11];
                            args2[10] = srs;
                            args2[9] = (int) localKeyPrime;
                            args2[8] = srs;
                            args2[7] = (int) localKeyPrime;
                            args2[6] = (int) localKeyPrime;
                            args2[5] = srs;
                            args2[4] = srs;
                            args2[3] = (int) localKeyPrime;
                            args2[2] = (int) localKeyPrime;
                            args2[1] = srs;
                            args2[0] = srs;
                            Object methodObj22 = ReflectionCache.cache.get(2135900775);
                            if (methodObj22 == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int el2 = (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1;
                                char c1 = (char) (54144 - android.os.Process.getGidForName(""));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Method m = ((Class<?>) ReflectionCache.loadClass(el2, c1,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                                        .getMethod("", Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class);
                                ReflectionCache.cache.put(2135900775, m);
                                methodObj22 = m;
                            }
                            intValue1 = (Integer) ((Method) methodObj22).invoke(null, args2);
                        } catch (Throwable th5) {
                            Throwable cause = th5.getCause();
                            throw rethrow(cause != null ? cause : th5);
                        }
                        // Flat table index of row times width plus column; with a width of 8, row
                        // 2 and column 3 give index 19.
                        int i16 = srs.rightEdge * localKeyPrime + srs.bottom;
                        out[srs.left] = localKeyE[intValue1];
                        out[srs.left + 1] = localKeyE[i16];
                        int i9 = cursorB + 53;
                        cursorA = i9 % 128;
                        int i2 = i9 % 2;
                    } else if (srs.right == srs.rightEdge) {
                        int i9 = cursorA + 51;
                        cursorB = i9 % 128;
                        int i2 = i9 % 2;
                        srs.depth = (srs.depth + localKeyPrime - 1) % localKeyPrime;
                        srs.bottom = (srs.bottom + localKeyPrime - 1) % localKeyPrime;
                        int i16 = srs.right * localKeyPrime + srs.depth;
                        int i17 = srs.rightEdge * localKeyPrime + srs.bottom;
                        out[srs.left] = localKeyE[i16];
                        out[srs.left + 1] = localKeyE[i17];
                    } else {
                        int i16 = srs.right * localKeyPrime + srs.bottom;
                        int i17 = srs.rightEdge * localKeyPrime + srs.depth;
                        out[srs.left] = localKeyE[i16];
                        out[srs.left + 1] = localKeyE[i17];
                    }
                }
                // Advances by two because each pass writes one pair; since i6 is even, the loop
                // ends exactly at i6.
                srs.left += 2;
                int i7 = cursorA + 125;
                cursorB = i7 % 128;
                int i8 = i7 % 2;
            }
        }
        // Every position up to encodedLength is XORed with the same constant, including the odd
        // trailing character decoded earlier.
        for (int i2 = 0; i2 < encodedLength; i2++) {
            out[i2] = (char) (out[i2] ^ 13722);
        }
        // Result is returned through the caller's one-element array; callers intern it before
        // building the exception.
        reply[0] = new String(out);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
