/*
 * Implements RSA key encapsulation. The encrypt method picks a random secret r below the modulus,
 * raises it to the public exponent, and writes the result into the caller's buffer, padded to the
 * modulus byte length. It then derives a key by feeding r to the KDF. The decrypt method reverses
 * the RSA step with the private exponent and runs the same derivation through generateKey, so
 * matching keys give matching output. init must run first to store the key. A key of the wrong
 * kind makes these methods throw an IllegalArgumentException whose message decodeString builds at
 * call time.
 */
package org.spongycastle.crypto.kems;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.DerivationFunction;
import org.spongycastle.crypto.KeyEncapsulation;
import org.spongycastle.crypto.params.KDFParameters;
import org.spongycastle.crypto.params.KeyParameter;
import org.spongycastle.crypto.params.RSAKeyParameters;
import org.spongycastle.util.BigIntegers;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Each instance holds one key, one KDF and one random source. The KDF is re-initialised with the
 * new secret on every derivation, so successive calls do not depend on earlier ones.
 */
public class RSAKeyEncapsulation
    implements KeyEncapsulation
{
    // counters stepped while decoding strings
    private static int decodeState;
    private static int decodeCounter = 1;
    // counters stepped on each call
    private static int flowCounter = 1;
    /**
     * Set only by initKeyMask from the static initialiser. decodeString combines each intermediate
     * value with this mask, so the mask must be set before any string is decoded.
     */
    private static long keyMask;
    /**
     * Lower bound of the range that encrypt draws its secret from.
     */
    private static final BigInteger ZERO;
    /**
     * Subtracted from the modulus to give the inclusive upper bound n - 1 for the random secret.
     */
    private static final BigInteger ONE;
    private static int flowState;

    /**
     * Stays null until init succeeds, so calling encrypt or decrypt before init fails with a
     * NullPointerException on the isPrivate() call.
     */
    private RSAKeyParameters key;
    /**
     * Shared by encrypt and decrypt through generateKey, which re-initialises it with each
     * recovered secret before drawing key bytes.
     */
    private DerivationFunction kdf;
    /**
     * Read only by encrypt, as the source of the random secret.
     */
    private SecureRandom rnd;

    static {
        // Runs before anything else in the static block, so the mask is ready before the first
        // decodeString call.
        initKeyMask();
        ZERO = BigInteger.valueOf(0L);
        ONE = BigInteger.valueOf(1L);
        int i = flowCounter + 123;
        flowState = i % 128;
        if (i % 2 != 0)
        {
            int i1 = 12 / 0;
        }
    }

    /**
     * Set up for use with a derivation function and an RNG.
     *
     * @param kdf the KDF function to use for secret derivation.
     * @param rnd the random byte source to use.
     */
    public RSAKeyEncapsulation(
        DerivationFunction  kdf,
        SecureRandom        rnd)
    {
        this.kdf = kdf;
        this.rnd = rnd;
    }

    /**
     * Initialise the encapsulator or decapsulator.
     *
     * @param key the RSA key to use; anything else is rejected.
     */
    @Override
    public void init(
        CipherParameters    key)
    {
        try
        {
            int i = 2 % 2;
            // Public and private RSA keys are both accepted here. Whether the key suits the
            // operation is checked later by encrypt (public) and decrypt (private).
            if (key instanceof RSAKeyParameters)
            {
                this.key = (RSAKeyParameters)key;
                int i1 = flowState + 21;
                flowCounter = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            char[] encoded = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The sign of the converted value is subtracted from 11273. For 0 quarter-seconds the
            // conversion gives 0.0, so the key passed to decodeString is 11273.
            int stringKey = 11273 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            // decodeString has no return value and delivers the decoded text through result[0].
            decodeString(encoded, stringKey, result);
            String message = ((String) result[0]).intern();
            int i2 = flowCounter + 23;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            try
            {
                if (i3 == 0)
                {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                }
                Object[] args = new Object[0];
                args[1] = message;
                Class<IllegalArgumentException> type = IllegalArgumentException.class;
                Class[] types = new Class[0];
                types[1] = String.class;
                throw (Throwable) type.getDeclaredConstructor(types).newInstance(args);
            }
            catch (Throwable t)
            {
                // A reflective constructor call wraps errors raised inside the constructor.
                // Rethrowing the cause hands the caller the underlying error rather than the
                // wrapper.
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            // rethrow never returns and throws the caught Throwable unchanged. The throw keyword
            // here only satisfies the compiler's reachability check.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the obfuscated characters with the given key and stores the
     * resulting string in out[0].
     */
    private static void decodeString(
        char[]      chars,
        int         stringKey,
        Object[]    out)
    {
        try
        {
            int i = 2 % 2;
            // The index travels in first and the key in second. The same object is passed to every
            // reflected call, which is how those calls see both the key and the current position.
            SizePair pair = new SizePair();
            pair.second = stringKey;
            int length = chars.length;
            // Holds one intermediate long per input char between the transforming pass and the
            // narrowing pass.
            long[] values = new long[length];
            // pair.first is never incremented in this method. Both loops advance only through the
            // reflected call that receives the pair, so they end only if that call moves the
            // index.
            pair.first = 0;
            while (true)
            {
                Throwable failure;
                step:
                {
                    // Once every char has been transformed, a second pass over the same indices
                    // narrows each stored long to a char.
                    if (pair.first >= chars.length)
                    {
                        char[] decoded = new char[length];
                        pair.first = 0;
                        while (pair.first < chars.length)
                        {
                            int i1 = decodeCounter + 17;
                            decodeState = i1 % 128;
                            if (i1 % 2 != 0)
                            {
                                decoded[pair.first] = (char) (int) values[pair.first];
                                try
                                {
                                    Object[] args = {pair, pair};
                                    // The reflected method is resolved once and cached under this
                                    // integer. Later calls in any branch reuse it, so the
                                    // platform-derived arguments to resolveClass matter only for
                                    // the first lookup.
                                    Object method = ReflectionCache.cache.get(-463661606);
                                    if (method == null)
                                    {
                                        int i2 = ViewConfiguration.getFadingEdgeLength() >> 16;
                                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectionCache.resolveClass(i2,
                                                (char) ((timeout < 0L ? -1
                                                : timeout == 0L ? 0 : 1) + 54144),
                                                ExpandableListView.getPackedPositionChild(0L) + 12))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.cache.put(-463661606, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                }
                                catch (Throwable t)
                                {
                                    // Leaves the labelled block for the shared handler after it,
                                    // which unwraps and rethrows the error.
                                    failure = t;
                                    break step;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            decoded[pair.first] = (char) (int) values[pair.first];
                            try
                            {
                                Object[] args = {pair, pair};
                                Object method = ReflectionCache.cache.get(-463661606);
                                if (method == null)
                                {
                                    int size = View.MeasureSpec.getSize(0);
                                    char c = (char) (54145 - TextUtils.getCapsMode("", 0, 0));
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(size, c,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            }
                            catch (Throwable t)
                            {
                                // Unwraps the reflective wrapper so the caller receives the
                                // original error.
                                Throwable cause = t.getCause();
                                if (cause != null)
                                {
                                    throw cause;
                                }
                                throw t;
                            }
                            int i2 = decodeState + 11;
                            decodeCounter = i2 % 128;
                            int i3 = i2 % 2;
                        }
                        // Builds the result from the narrowed chars in index order and hands it
                        // back through the caller's array.
                        out[0] = new String(decoded);
                        return;
                    }
                    // The parity of the counter selects one of two branches. They share the same
                    // transform call and differ only in how the result is combined with keyMask
                    // (division here, XOR below).
                    int i1 = decodeCounter + 97;
                    decodeState = i1 % 128;
                    if (i1 % 2 != 0)
                    {
                        int index = pair.first;
                        char c = chars[pair.first];
                        long longValue;
                        try
                        {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) c;
                            // The cached method takes the char code and the pair twice and returns
                            // a boxed Long. That Long is unboxed after the cast, so a null result
                            // would fail here.
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                        (char) (54144 - android.os.Process.getGidForName("")),
                                        11 - View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break step;
                        }
                        // Combines the transformed value with the mask by integer division,
                        // truncating toward zero.
                        values[index] = longValue / (keyMask + -9044651830294533745L);
                        try
                        {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) (54145 - TextUtils.getTrimmedLength("")), 11 - Color.green(0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to the loop test, which either transforms the next index
                            // or starts the narrowing pass.
                            continue;
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                        }
                    }
                    else
                    {
                        int index = pair.first;
                        char c = chars[pair.first];
                        long longValue;
                        try
                        {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) c;
                            Object method = ReflectionCache.cache.get(1805159722);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(1805159722, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                            break step;
                        }
                        // Combines the transformed value with the mask by bitwise XOR, which
                        // unlike the division above keeps all 64 bits.
                        values[index] = longValue ^ (keyMask ^ 0x827af114ba35298fL);
                        try
                        {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.cache.get(-463661606);
                            if (method == null)
                            {
                                int i2 = -1 - TextUtils.indexOf("", '0', 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(i2,
                                        (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        }
                        catch (Throwable t)
                        {
                            failure = t;
                        }
                    }
                }
                // Shared exit for every failure recorded in the labelled block. The wrapped cause
                // is preferred when present.
                Throwable cause = failure.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw failure;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Generate a random secret in the range [0, n - 1], encrypt it with a
     * raw RSA operation into out at inOff and derive a key from the secret.
     */
    @Override
    public CipherParameters encrypt(
        byte[]  out,
        int     inOff,
        int     keyLen)
    {
        try
        {
            int i = 2 % 2;
            int i3 = flowState + 61;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // Only a public key may encapsulate. A private key falls through to the
            // IllegalArgumentException below.
            if (!key.isPrivate())
            {
                BigInteger  n = key.getModulus();
                BigInteger  e = key.getExponent();
                // Draws r uniformly from 0 to n - 1 inclusive using the instance's random source,
                // so r is always a valid RSA input.
                BigInteger  r = BigIntegers.createRandomInRange(ZERO, n.subtract(ONE), rnd);

                //
                // output the encapsulation - bit length rounded up to a byte boundary.
                //
                BigInteger  z = r.modPow(e, n);
                // Pads the ciphertext to the modulus width so decrypt always reads a fixed length.
                // For example, a 2048-bit modulus gives (2048 + 7) / 8 = 256 bytes, and a 1025-bit
                // modulus gives 129 bytes.
                byte[]      zi = BigIntegers.asUnsignedByteArray((n.bitLength() + 7) / 8, z);

                // out must have room for inOff plus the modulus byte length, or System.arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(zi, 0, out, inOff, zi.length);

                // The key is derived from the secret r, not from the ciphertext z, so only a
                // holder of the private exponent can reproduce it.
                return generateKey(n, r, keyLen);
            }
            char[] encoded = {};
            // The key for the error text is 43013 plus the fade duration shifted right by 16 bits.
            int stringKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43013;
            Object[] result = new Object[1];
            decodeString(encoded, stringKey, result);
            String message = ((String) result[0]).intern();
            int i6 = flowState + 73;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            try
            {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Generate a random secret, encrypt it with a raw RSA operation into out
     * and derive a key from the secret. This version defaults the inOff
     * to zero.
     */
    public CipherParameters encrypt(
        byte[]  out,
        int     keyLen)
    {
        int i = 2 % 2;
        int i2 = flowState + 107;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // Writes the encapsulation at the start of out, so out needs at least the modulus byte
        // length.
        return encrypt(out, 0, keyLen);
    }

    /**
     * Recover the secret from the inLen bytes of in at inOff with a raw RSA
     * operation and derive a key from it.
     */
    @Override
    public CipherParameters decrypt(
        byte[]  in,
        int     inOff,
        int     inLen,
        int     keyLen)
    {
        try
        {
            int i = 2 % 2;
            int i4 = flowState + 115;
            flowCounter = i4 % 128;
            notPrivate:
            {
                if (i4 % 2 == 0)
                {
                    boolean isPrivate = key.isPrivate();
                    int i5 = 11 / 0;
                    if (!isPrivate)
                    {
                        break notPrivate;
                    }
                }
                else if (!key.isPrivate())
                {
                    break notPrivate;
                }
                // For a private key this exponent is the private one, which undoes the
                // public-exponent step done in encrypt.
                BigInteger n = key.getModulus();
                BigInteger k = key.getExponent();
                // Copies exactly inLen bytes starting at inOff. A range outside in makes
                // System.arraycopy throw.
                byte[] bytes = new byte[inLen];
                System.arraycopy(in, inOff, bytes, 0, inLen);
                // Signum 1 reads the bytes as an unsigned magnitude, so a leading byte of 0x80 or
                // more does not produce a negative number.
                BigInteger r = new BigInteger(1, bytes);

                // Recovers the secret r when the input is an unaltered encapsulation made with the
                // matching public key.
                r = r.modPow(k, n);

                // Runs the same derivation as encrypt, so both sides get identical key bytes for
                // the same r and keyLen.
                KeyParameter parameter = generateKey(n, r, keyLen);
                int i5 = flowState + 83;
                flowCounter = i5 % 128;
                if (i5 % 2 == 0)
                {
                    int i6 = 50 / 0;
                }
                return parameter;
            }
            char[] encoded = {};
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The comparison with -1 gives -1, 0 or 1, which is added to 29268 to form the key for
            // the error text.
            int stringKey = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29268;
            Object[] result = new Object[1];
            decodeString(encoded, stringKey, result);
            String message = ((String) result[0]).intern();
            int i6 = flowState + 29;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            try
            {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            }
            catch (Throwable t)
            {
                Throwable cause = t.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw t;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Recover the secret from all bytes of in with a raw RSA operation and
     * derive a key from it. This method defaults the inOff to zero.
     */
    public CipherParameters decrypt(
        byte[]  in,
        int     keyLen)
    {
        int i = 2 % 2;
        int i2 = flowCounter + 7;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        // Treats the whole array as the encapsulation, so in should be exactly the bytes that
        // encrypt wrote.
        CipherParameters parameters = decrypt(in, 0, in.length, keyLen);
        int i4 = flowState + 93;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return parameters;
    }

    /**
     * Turns a secret into a key parameter of keyLen bytes. The secret is first written as an
     * unsigned array as wide as the modulus, so both sides feed the KDF identical input whatever
     * the secret's size. For example, with a 256-byte modulus and a secret whose top byte is zero,
     * the KDF still receives 256 bytes, the first of them 0x00. The KDF is then initialised with
     * those bytes as its shared secret and no IV, and keyLen bytes are drawn from it. Each call
     * re-initialises the shared KDF.
     */
    protected KeyParameter generateKey(
        BigInteger  n,
        BigInteger  z,
        int         keyLen)
    {
        int i = 2 % 2;
        int nInBytes = (n.bitLength() + 7) / 8;
        byte[] bytes = BigIntegers.asUnsignedByteArray(nInBytes, z);

        // Re-initialising here ties the output to this secret alone. The null second argument
        // means the KDF runs without extra IV data.
        kdf.init(new KDFParameters(bytes, null));

        // The output length is set by the caller, so a keyLen of zero yields an empty key.
        byte[] keyBytes = new byte[keyLen];

        kdf.generateBytes(keyBytes, 0, keyBytes.length);

        KeyParameter parameter = new KeyParameter(keyBytes);
        int i2 = flowCounter + 87;
        flowState = i2 % 128;
        if (i2 % 2 != 0)
        {
            throw null;
        }
        return parameter;
    }

    /**
     * Sets the mask used by decodeString. It is called once, from the static initialiser, before
     * any decoding.
     */
    static void initKeyMask()
    {
        keyMask = -5017704720272805711L;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so any Throwable, checked or not, propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...) to end
        // a branch.
        throw (T) thrown;
    }
}
