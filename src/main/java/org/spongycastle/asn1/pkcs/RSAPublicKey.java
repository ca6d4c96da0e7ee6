/*
 * Holds an RSA public key as its modulus and public exponent and converts it to and from the
 * two-INTEGER SEQUENCE in the class comment. Keys are built directly from two BigIntegers, or
 * through getInstance, which unwraps a tagged object or parses input through the private
 * constructor. toASN1Primitive writes the modulus and then the exponent, the order in which that
 * constructor reads them. A sequence of any other size is rejected with an
 * IllegalArgumentException whose text is a prefix, rebuilt by decodeChars from a char array,
 * followed by the actual size. The static counters are shared by all instances and stepped modulo
 * 128 as methods run.
 */
package org.spongycastle.asn1.pkcs;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Enumeration;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1Integer;
import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;

import util.codec.SizePair;
import util.codec.ReflectionCache;

/**
 * PKCS#1: 
 * <pre>
 *      RSAPrivateKey ::= SEQUENCE {   
 *          modulus           INTEGER,  -- n   
 *                                
 *          publicExponent    INTEGER,  -- e   
 *          
 *          privateExponent   INTEGER,  -- d
 *                                
 *          prime1            INTEGER,  -- p
 *          
 *          prime2            INTEGER,  -- q
 *            
 *          exponent1         INTEGER,  -- d mod (p-1)
 *                                    
 *          exponent2         INTEGER,  -- d mod (q-1)
 *                                    
 *          coefficient       INTEGER,  -- (inverse of q) mod p
 *                                    
 *          otherPrimeInfos   OtherPrimeInfos OPTIONAL
 *      }
 * </pre>
 * 
 * <pre>
 *      RSAPublicKey ::= SEQUENCE {
 *          modulus            INTEGER,    -- n
 *          publicExponent     INTEGER  }  -- e
 * </pre>
 */
public class RSAPublicKey
    extends ASN1Object
{
    /**
     * previousState and nextState are used only by decodeChars; the parity of previousState + 5
     * chooses whether the key term is subtracted from, or XORed into, each value.
     */
    private static int previousState;
    private static int nextState = 1;
    /**
     * xorKey is XORed with a fixed constant, and that result is the key term applied to each long
     * returned by method j.
     */
    private static long xorKey = 37486608315357744L;
    /**
     * flowCounter and flowState are stepped by the public methods, each step adding a constant and
     * keeping the remainder modulo 128; the parity of the sum decides which branch runs.
     */
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Holds the values as passed to the public constructor, or the non-negative values read from
     * the two INTEGERs.
     */
    private BigInteger modulus;
    private BigInteger publicExponent;

    /**
     * ASN1Sequence.getInstance unwraps the tagged object, where explicit tells whether the tag
     * wraps the SEQUENCE (true) or replaces its tag (false); the result then goes through
     * getInstance(Object).
     */
    public static RSAPublicKey getInstance(
        ASN1TaggedObject obj,
        boolean          explicit)
    {
        int zero = 2 % 2;
        int counter = flowState + 37;
        flowCounter = counter % 128;
        int parity = counter % 2;
        RSAPublicKey instance = getInstance(ASN1Sequence.getInstance(obj, explicit));
        if (parity == 0) {
            int trap = 19 / 0;
        }
        int next = flowCounter + 95;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return instance;
    }

    /**
     * Returns obj itself when it already is an RSAPublicKey, null for null, and otherwise parses
     * it through the private constructor, leaving the rejection of non-sequence input to
     * ASN1Sequence.getInstance.
     */
    public static RSAPublicKey getInstance(
        Object  obj)
    {
        int zero = 2 % 2;
        int state = flowState;
        int counter = state + 67;
        int next = counter % 128;
        flowCounter = next;
        if (counter % 2 == 0) {
            boolean isKey = obj instanceof RSAPublicKey;
            ((Object) null).hashCode();
            throw null;
        }
        if (obj instanceof RSAPublicKey) {
            state += 89;
            flowCounter = state % 128;
            if (state % 2 == 0) {
                RSAPublicKey key = (RSAPublicKey) obj;
                ((Object) null).hashCode();
                throw null;
            }
            return (RSAPublicKey)obj;
        }

        if (obj != null)
        {
            return new RSAPublicKey(ASN1Sequence.getInstance(obj));
        }

        next += 47;
        flowState = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * Stores both values as given, with no range or null check; BigInteger is immutable, so the
     * caller cannot change them afterward through its own references.
     */
    public RSAPublicKey(
        BigInteger  modulus,
        BigInteger  publicExponent)
    {
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    private RSAPublicKey(
        ASN1Sequence    seq)
    {
        try {
            // Only a two-element sequence is accepted, its first element read as the modulus and
            // its second as the exponent.
            if (seq.size() == 2) {
                Enumeration             e = seq.getObjects();

                // getPositiveValue reads the INTEGER's bytes as an unsigned magnitude, so an
                // encoding with its top bit set still yields a positive number.
                this.modulus = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
                this.publicExponent = ASN1Integer.getInstance(e.nextElement()).getPositiveValue();
                int counter = flowCounter + 119;
                flowState = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                return;
            }
            // decodeChars rebuilds the message prefix from this array, using a key made from a
            // platform call plus a constant.
            char[] chars = {'\ub3fd', '\ud667', '\u78a9', '\u82b4', '\u2528', '\u4f47', '\ud198', '\u7bc5', '\u9e12',
                    '\u2050', '\u4ae6', '\ued29', '\u7733', '\u99a9', '\u23c8', '\u4612', '\ue84a', '\u72cc', '\u949d'};
            int key = Color.green(0) + 26041;
            Object[] objArray = new Object[1];
            decodeChars(chars, key, objArray);
            String prefix = ((String) objArray[0]).intern();
            // The actual element count is appended, so a three-element sequence gives the prefix
            // followed by 3.
            String message = new StringBuilder(prefix).append(seq.size()).toString();
            int counter = flowState + 79;
            flowCounter = counter % 128;
            int parity = counter % 2;
            int zero = 2 % 2;
            try {
                Object[] arguments = {message};
                // The exception is created and thrown inside the try so the catch can unwrap it:
                // an InvocationTargetException from newInstance gives way to its cause, while the
                // IllegalArgumentException, built with only a message, has no cause and propagates
                // unchanged.
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(arguments);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            // rethrow passes the throwable out of a constructor that declares no checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string into result[0].
     */
    private static void decodeChars(char[] chars, int key, Object[] result) {
        // Works in two passes over chars: the first turns each char into a long through reflective
        // method j and the key term, and the second narrows each long back to a char and builds
        // the String. sizePair.first serves as the index in both passes and sizePair.second starts
        // as the key; both go to j and to i.
        try {
            int zero = 2 % 2;
            SizePair sizePair = new SizePair();
            sizePair.second = key;
            int length = chars.length;
            long[] values = new long[length];
            // Nothing in this method increments sizePair.first, so both passes rely on method i to
            // advance it; each pass ends only once it reaches chars.length.
            sizePair.first = 0;
            Throwable failure;
            decode: while (true) {
                // With an empty chars array this test passes at once, and result[0] becomes the
                // empty string.
                if (sizePair.first >= chars.length) {
                    char[] decoded = new char[length];
                    sizePair.first = 0;
                    while (sizePair.first < chars.length) {
                        // The narrowing cast keeps only the low 16 bits of each long.
                        decoded[sizePair.first] = (char) (int) values[sizePair.first];
                        try {
                            Object[] arguments = {sizePair, sizePair};
                            // Each reflective method is found once and kept in ReflectionCache
                            // under an integer key; the loadClass arguments are built from
                            // platform calls and constants.
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null) {
                                int classIndex = View.resolveSize(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", '0', 0) + 12)).getMethod("i", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int counter = previousState + 37;
                        nextState = counter % 128;
                        int parity = counter % 2;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                int counter = previousState + 5;
                nextState = counter % 128;
                // An even counter subtracts the key term from j's result, and an odd one XORs the
                // term into it.
                if (counter % 2 == 0) {
                    int index = sizePair.first;
                    char value = chars[sizePair.first];
                    long decodedValue;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = sizePair;
                        arguments[1] = sizePair;
                        arguments[0] = (int) value;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                    (char) (54145 - View.MeasureSpec.getSize(0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        // j receives the char's code and the shared pair and returns a long.
                        decodedValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // A failure here leaves the loop with failure set and reaches the
                        // unwrapping code below.
                        break;
                    }
                    values[index] = decodedValue - (xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] arguments = {sizePair, sizePair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                            char classKey = (char) (Color.green(0) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        // continue goes back to the index test for the next char, so reaching the
                        // break below means that the call to i failed.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int index = sizePair.first;
                    char value = chars[sizePair.first];
                    long decodedValue;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = sizePair;
                        arguments[1] = sizePair;
                        arguments[0] = (int) value;
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                    (char) (54145 - Color.red(0)),
                                    ImageFormat.getBitsPerPixel(0) + 12))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    values[index] = decodedValue ^ (xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] arguments = {sizePair, sizePair};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int classIndex = -1 - TextUtils.lastIndexOf("", '0');
                            char classKey = (char) (54145 - TextUtils.indexOf("", ""));
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("i", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // A reflective failure normally arrives as an InvocationTargetException; its cause is
            // rethrown if present, and otherwise the failure itself.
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
     * Returns the stored modulus; flowState is stepped before and after the read.
     */
    public BigInteger getModulus()
    {
        int zero = 2 % 2;
        int state = flowCounter;
        int counter = state + 81;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        BigInteger bigInteger = this.modulus;
        state += 75;
        flowState = state % 128;
        int parity = state % 2;
        return bigInteger;
    }

    /**
     * Returns the stored exponent; flowState and then flowCounter are stepped around the read.
     */
    public BigInteger getPublicExponent()
    {
        int zero = 2 % 2;
        int counter = flowCounter + 7;
        int state = counter % 128;
        flowState = state;
        if (counter % 2 != 0) {
            throw null;
        }
        BigInteger bigInteger = this.publicExponent;
        state += 61;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return bigInteger;
    }

    /**
     * This outputs the key in Pkcs1v2,object: RSAPublicKey ::= SEQUENCE{modulus Integer, publicExponent Integer }
     * @return the asn1 primitive representing the key.
     */
    @Override
    public ASN1Primitive toASN1Primitive()
    {
        int zero = 2 % 2;
        ASN1EncodableVector     v = new ASN1EncodableVector();

        // Values are written through the getters, modulus first to match the order the private
        // constructor reads, and each is wrapped in a new ASN1Integer.
        v.add(new ASN1Integer(getModulus()));
        v.add(new ASN1Integer(getPublicExponent()));

        // DERSequence gives the definite-length DER encoding of the two integers.
        DERSequence sequence = new DERSequence(v);
        int counter = flowState + 115;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 8 / 0;
        }
        return sequence;
    }

    /**
     * Throws its argument unchanged; the erased cast lets checked exceptions pass without a throws
     * clause, and the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
