/*
 * Re-randomizes an ElGamal ciphertext pair with a scalar k fixed at construction: it adds k·G to
 * the first point and k·Q to the second, using the public key set by init. The result still
 * decrypts to the same message under the matching private key. getTransformValue exposes k so the
 * caller can account for the added randomness. Error messages for a wrong parameter type or a
 * missing key come from a private decode routine, which turns each char through cached reflective
 * static methods. Static counters are stepped modulo 128 on each call and shared by all instances.
 */
package org.spongycastle.crypto.ec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;

import util.codec.SizePair;
import org.spongycastle.math.ec.ECMultiplier;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.math.ec.FixedPointCombMultiplier;
import org.spongycastle.math.ec.ECCurve;
import util.codec.ReflectionCache;

/**
 * an EC transform that uses a fixed integer k for the transform
 */
public class ECFixedTransform
    implements ECPairFactorTransform
{
    /**
     * Static counters shared by all instances and stepped modulo 128; their parity picks branches
     * in several methods.
     */
    private static int counter = 0;
    /**
     * Constant combined with every value decode produces, either by multiplication and addition or
     * by XOR.
     */
    private static long longVal = -7612663191921340919L;
    private static int lastIndex = 0;
    private static int epoch = 1;
    private static int phase = 1;

    /**
     * key is set only by init and must be present before transform; k is fixed by the constructor.
     */
    private ECPublicKeyParameters    key;
    private BigInteger               k;

    public ECFixedTransform(
        BigInteger  k)
    {
        // k is stored as given and reduced modulo n only in transform, so a negative or oversized
        // value is accepted here.
        this.k = k;
    }

    @Override
    public void init(
        CipherParameters    param)
    {
        int i = 2 % 2;
        int i1 = lastIndex + 33;
        epoch = i1 % 128;
        if (i1 % 2 == 0) {
            boolean z = param instanceof ECPublicKeyParameters;
            ((Object) null).hashCode();
            throw null;
        }
        // Only a bare public key is accepted; no random source is needed because k is fixed.
        if (param instanceof ECPublicKeyParameters) {
            this.key = (ECPublicKeyParameters) param;
            return;
        }
        // The rejection message is built by decode, with seed stored into decode's shared state.
        char[] encoded = {};
        int seed = 35671 - TextUtils.getTrimmedLength("");
        Object[] result = new Object[1];
        decode(encoded, seed, result);
        String s = ((String) result[0]).intern();
        int i3 = lastIndex + 5;
        epoch = i3 % 128;
        int i4 = i3 % 2;
        throw new IllegalArgumentException(s);
    }

    /**
     * Protected factory so subclasses can change how k·G is computed; transform calls it once per
     * pair.
     */
    protected ECMultiplier createBasePointMultiplier()
    {
        int i = 2 % 2;
        ECMultiplier result = new FixedPointCombMultiplier();
        int i1 = epoch + 121;
        lastIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 75 / 0;
        }
        return result;
    }

    @Override
    public ECPair transform(
        ECPair   cipherText)
    {
        int i = 2 % 2;
        int i1 = epoch + 117;
        lastIndex = i1 % 128;
        int i2 = i1 % 2;
        // A null key means init has not run; that case falls through to the IllegalStateException
        // below.
        ECKeyParameters key = this.key;
        if (key != null) {
            ECDomainParameters   ec = key.getParameters();
            BigInteger           n = ec.getN();
            ECMultiplier         pointMultiplier = createBasePointMultiplier();
            // BigInteger.mod with a positive n always gives a value in [0, n). For example, with n
            // = 7, k = 10 gives 3 and k = -3 gives 4.
            BigInteger           kNew = k.mod(n);
            ECPoint[] cVl = new ECPoint[2];

            // For C1 = r·G and C2 = r·Q + Pm, the output is ((r+k)·G, (r+k)·Q + Pm), which
            // decrypts with the same private key to Pm. Applying it twice adds 2k in total.
            cVl[0] = (pointMultiplier.multiply(ec.getG(), kNew))
                    .add(cipherText.getX());
            cVl[1] = this.key.getQ().multiply(kNew).add(cipherText.getY());
            ECCurve curve = ec.getCurve();
            // Normalizes both points in one batched step before they are wrapped in the new pair.
            curve.normalizeAll(cVl);
            ECPair pair = new ECPair(cVl[0], cVl[1]);
            int i3 = epoch + 119;
            lastIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return pair;
        }

        // Reached when transform runs before init has set a key.
        char[] encoded = {};
        int seed = TextUtils.indexOf("", '0', 0, 0) + 61044;
        Object[] result = new Object[1];
        decode(encoded, seed, result);
        String s = ((String) result[0]).intern();
        throw new IllegalStateException(s);
    }

    // Decodes an encrypted string; the decoding steps are looked up reflectively and cached.
    private static void decode(char[] encoded, int seed, Object[] result)
    {
        // Two passes over the input: the first maps each char to a long through a cached
        // reflective method and the constant longVal, and the second keeps the low 16 bits of each
        // long as an output char. state.index is advanced by another reflective call after each
        // element, and both passes rely on it to end.
        try {
            int i = 2 % 2;
            // SizePair carries seed and index, and is passed to every reflective step so they
            // share one cursor and seed.
            SizePair state = new SizePair();
            state.seed = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                Throwable e;
                decoding: {
                    // When the first pass has consumed every char, the second pass starts from
                    // index zero.
                    if (state.index >= encoded.length) {
                        char[] output = new char[length];
                        state.index = 0;
                        int i1 = counter + 73;
                        phase = i1 % 128;
                        int i2 = i1 % 2;
                        while (true) {
                            if (state.index >= encoded.length) {
                                // Stores the finished string in result[0]; the output length
                                // equals the input length.
                                result[0] = new String(output);
                                return;
                            }
                            // The cast keeps only the low 16 bits of each long.
                            output[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                            (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        // The parity of counter + 85 chooses how the reflective result is combined
                        // with longVal: additively in this branch, by XOR in the other.
                        int i1 = counter + 85;
                        phase = i1 % 128;
                        if (i1 % 2 == 0) {
                            int position = state.index;
                            char ch = encoded[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                // Each char is widened to int and passed with the shared state;
                                // the returned long depends on both.
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    int i2 = ViewConfiguration.getTouchSlop() >> 8;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(i2,
                                            (char) (54146
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            10 - TextUtils.indexOf("", '0', 0, 0)))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Unwraps the reflective wrapper so the real exception propagates.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            long mask = longVal;
                            Long.signum(mask);
                            // Long.signum above has no effect on mask; the stored value is
                            // longValue plus mask times the constant, with normal long overflow
                            // wrap-around.
                            values[position] = longValue + mask * -9044651830294533745L;
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (View.getDefaultSize(0, 0) + 54145),
                                            11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        int position = state.index;
                        char ch = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1, (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        // XOR path: the reflective result is mixed with longVal and a second
                        // constant.
                        values[position] = longValue ^ (longVal ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            // The failure is kept in e and unwrapped to its cause after the loop
                            // exits.
                            e = e1;
                        }
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Routes every Throwable through rethrow so decode needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public BigInteger   getTransformValue()
    {
        int i = 2 % 2;
        int current = epoch;
        int i1 = current + 83;
        lastIndex = i1 % 128;
        int i2 = i1 % 2;
        // Returns k as given to the constructor, not reduced modulo n, so it can differ from the
        // scalar transform actually applied.
        BigInteger k = this.k;
        int i3 = current + 67;
        lastIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return k;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave without a throws
     * declaration.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
