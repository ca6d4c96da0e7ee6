/*
 * Encrypts an elliptic-curve point with ElGamal under a public key, producing the pair (k·G, k·Q +
 * Pm) for a fresh random k on each call. init must run first: it stores the public key and a
 * random source, and encrypt throws IllegalStateException while no key is set. Error messages for
 * bad parameters or a missing key are built by the private decode routine. decode runs a 16-round
 * two-half block transform whose round keys and per-round steps come from static methods that are
 * looked up reflectively and cached. The static counters are shared by every instance and every
 * call.
 */
package org.spongycastle.crypto.ec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.params.ECDomainParameters;
import org.spongycastle.crypto.params.ECKeyParameters;
import org.spongycastle.crypto.params.ECPublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;

import util.codec.BlowfishBlock;
import org.spongycastle.math.ec.FixedPointCombMultiplier;
import org.spongycastle.math.ec.ECPoint;
import org.spongycastle.math.ec.ECMultiplier;
import org.spongycastle.math.ec.ECCurve;
import util.codec.ReflectionCache;

/**
 * this does your basic ElGamal encryption algorithm using a EC Curve as the base.
 */
public class ECElGamalEncryptor
    implements ECEncryptor
{

    /**
     * Static counters shared across all instances; each method steps one of them by a constant and
     * keeps it in 0..127 with % 128, and the parity of the stepped value selects a branch in init
     * and encrypt.
     */
    private static int counter = 0;
    private static int epoch = 0;
    /**
     * Source table for decode's round keys; each entry passes through a cached reflective
     * int-to-int method before use.
     */
    private static int[] choiceValues = {};
    private static int lastIndex = 1;
    private static int phase = 1;

    /**
     * Both fields are written only by init; encrypt reads them, so an instance must be initialised
     * before it can encrypt.
     */
    private ECPublicKeyParameters    key;
    private SecureRandom             random;

    @Override
    public void init(
        CipherParameters    param)
    {
        int i = 2 % 2;
        // A ParametersWithRandom wrapper supplies the public key and the caller's random source
        // together; any inner parameter that is not an EC public key is rejected below.
        if (param instanceof ParametersWithRandom) {
            ParametersWithRandom rParam = (ParametersWithRandom) param;

            if (rParam.getParameters() instanceof ECPublicKeyParameters) {
                int i1 = epoch + 103;
                phase = i1 % 128;
                if (i1 % 2 == 0) {
                    this.key = (ECPublicKeyParameters) rParam.getParameters();
                    this.random = rParam.getRandom();
                    ((Object) null).hashCode();
                    throw null;
                }
                this.key = (ECPublicKeyParameters) rParam.getParameters();
                this.random = rParam.getRandom();
                return;
            }
            // The rejection message is produced by decode; length sets how many decoded chars make
            // up the text.
            int[] encoded = {};
            int length = KeyEvent.normalizeMetaState(0) + 50;
            Object[] result = new Object[1];
            decode(encoded, length, result);
            String s = ((String) result[0]).intern();
            int i2 = phase + 27;
            epoch = i2 % 128;
            int i3 = i2 % 2;
            throw new IllegalArgumentException(s);
        } else {
            // A bare public key is paired with a fresh SecureRandom, so callers need not supply
            // randomness.
            if (param instanceof ECPublicKeyParameters) {
                int i1 = epoch + 99;
                phase = i1 % 128;
                int i2 = i1 % 2;
                this.key = (ECPublicKeyParameters) param;
                this.random = new SecureRandom();
                return;
            }
            int[] encoded = {};
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50;
            Object[] result = new Object[1];
            decode(encoded, length, result);
            String s = ((String) result[0]).intern();
            int i2 = phase + 13;
            epoch = i2 % 128;
            int i3 = i2 % 2;
            throw new IllegalArgumentException(s);
        }
    }

    /**
     * Protected factory so subclasses can change how k·G is computed; encrypt calls it once per
     * encryption and uses it only for the base point, while k·Q uses the point's own multiply.
     */
    protected ECMultiplier createBasePointMultiplier()
    {
        int i = 2 % 2;
        ECMultiplier result = new FixedPointCombMultiplier();
        int i1 = phase + 15;
        epoch = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    @Override
    public ECPair encrypt(
        ECPoint    Pm)
    {
        int i = 2 % 2;
        int i1 = phase + 11;
        epoch = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Local copy, checked for null: a null key means init has not run.
        ECKeyParameters key = this.key;
        if (key != null) {
            ECDomainParameters   ec = key.getParameters();
            // k is the per-message secret drawn below the group order n; a new k on each call
            // makes two encryptions of the same point differ.
            BigInteger           k = ECUtil.generateK(ec.getN(), random);
            ECMultiplier         pointMultiplier = createBasePointMultiplier();
            ECPoint              cVl[] = new ECPoint[2];

            // C1 = k·G and C2 = k·Q + Pm. The holder of the private scalar d recovers Pm as C2 −
            // d·C1, because d·C1 = k·d·G = k·Q.
            cVl[0] = pointMultiplier.multiply(ec.getG(), k);
            cVl[1] = this.key.getQ().multiply(k).add(Pm);
            ECCurve curve = ec.getCurve();
            // Converts both points to normalized form in one batched step, so the returned ECPair
            // holds normalized coordinates.
            curve.normalizeAll(cVl);
            ECPair pair = new ECPair(cVl[0], cVl[1]);
            int i2 = phase + 63;
            epoch = i2 % 128;
            int i3 = i2 % 2;
            return pair;
        }

        int[] encoded = {};
        int length = 34 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String s = ((String) result[0]).intern();
        throw new IllegalStateException(s);
    }

    // Decodes an encrypted string; the cipher steps are looked up reflectively and cached.
    private static void decode(int[] encoded, int length, Object[] result)
    {
        // Rebuilds the text two ints at a time: each pair becomes two 32-bit halves, goes through
        // 16 keyed rounds plus a final whitening, and comes out as four chars. The resulting
        // string is stored in result[0], cut to length chars. The counters are stepped along the
        // way.
        try {
            int i1 = 2 % 2;
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4];
            char[] output = new char[encoded.length * 2];
            int[] keys = choiceValues;
            Throwable e;
            decoding: {
                // First pass: each table entry is replaced by the value the cached reflective
                // method returns for it.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] resolved = new int[keyCount];
                    int i2 = 0;
                    while (i2 < keyCount) {
                        int value = keys[i2];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // The int key indexes ReflectionCache.methods. The class load and
                            // getMethod lookup happen only on a cache miss, and later calls reuse
                            // the stored Method.
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                        TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            // A null target means the cached method is static.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure jumps past the decoding block to the code that unwraps and
                            // rethrows the cause.
                            e = e1;
                            break decoding;
                        }
                        resolved[i2] = intValue;
                        i2++;
                        int i4 = counter + 81;
                        lastIndex = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    keys = resolved;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass over the same table. Its mapped values are copied into roundKeys,
                // keyCount entries long. Both passes read choiceValues, so the lengths match.
                int[] source = choiceValues;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] resolvedSource = new int[sourceCount];
                    for (int i2 = 0; i2 < sourceCount; i2++) {
                        int i3 = lastIndex + 99;
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        int value = source[i2];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i6 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                char ch = (char) (54144 - MotionEvent.axisFromString(""));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(i6, ch,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decoding;
                        }
                        resolvedSource[i2] = intValue;
                    }
                    source = resolvedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                block.index = 0;
                // block.index is advanced by the reflective call at the end of each block. The
                // loop ends only once that call moves the index past encoded.length.
                while (true) {
                    if (block.index < encoded.length) {
                        // Each int splits into high and low 16-bit chars, which are then
                        // recombined. For example, 0x00410042 gives chars 0x0041 and 0x0042, and
                        // left becomes 0x00410042 again.
                        chars[0] = (char) (encoded[block.index] >> 16);
                        chars[1] = (char) encoded[block.index];
                        chars[2] = (char) (encoded[block.index + 1] >> 16);
                        chars[3] = (char) encoded[block.index + 1];
                        block.left = (chars[0] << 16) + chars[1];
                        block.right = (chars[2] << 16) + chars[3];
                        // The key order is reversed before each block and reversed back
                        // afterwards, so every block walks the table backwards and the next block
                        // starts from the original order.
                        BlowfishBlock.reverseKeys(roundKeys);
                        for (int i2 = 0; i2 < 16; i2++) {
                            int i3 = lastIndex + 45;
                            counter = i3 % 128;
                            int i4 = i3 % 2;
                            // One round: mix a key into left, pass left through roundFunction,
                            // then have the reflective step produce the value that becomes the new
                            // right half while the old right moves to left.
                            block.left ^= roundKeys[i2];
                            int mixed = BlowfishBlock.roundFunction(block.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    int alpha = Color.alpha(0);
                                    char ch = (char) (54145 - Gravity.getAbsoluteGravity(0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(alpha, ch,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Reflective invocation wraps the real exception; its cause is
                                // thrown when present so callers see the underlying error.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            block.left = block.right;
                            block.right = intValue;
                        }
                        // Undoes the last round's swap, then whitens with keys 16 and 17, so
                        // roundKeys needs at least 18 entries.
                        int left = block.left;
                        block.left = block.right;
                        block.right = left;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int leftHalf = block.left;
                        int rightHalf = block.right;
                        // The >>> and >> shifts give the same result here, because the char cast
                        // keeps only the low 16 bits.
                        chars[0] = (char) (block.left >>> 16);
                        chars[1] = (char) block.left;
                        chars[2] = (char) (block.right >>> 16);
                        chars[3] = (char) block.right;
                        BlowfishBlock.reverseKeys(roundKeys);
                        // Each block writes four chars starting at block.index * 2, so output is
                        // sized at twice the input length.
                        output[block.index * 2] = chars[0];
                        output[block.index * 2 + 1] = chars[1];
                        output[block.index * 2 + 2] = chars[2];
                        output[block.index * 2 + 3] = chars[3];
                        try {
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                        TextUtils.indexOf("", "", 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first length chars become the string; length must not exceed
                    // encoded.length * 2, or the String constructor throws.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Any failure recorded in e is unwrapped to its cause when present and rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Routes every Throwable, including checked ones, through rethrow so decode needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without declaring it. The return
     * type lets call sites write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
