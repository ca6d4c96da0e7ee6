/*
 * Produces and checks GOST 34.10 style signatures over a big integer built from the reversed
 * message bytes, using the prime p, subgroup order q and generator a from the key's parameters.
 * init must run first: it stores the key, and for signing a random source, which generateSignature
 * and verifySignature then read. Each method also steps static counters modulo 128 that all
 * instances share, and the parity of those counters picks branches. verifySignature needs a
 * numeric constant that unpack assembles as a string through helper methods found by reflection
 * and cached in ReflectionCache.
 */
package org.spongycastle.crypto.signers;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.DSA;
import org.spongycastle.crypto.params.GOST3410KeyParameters;
import org.spongycastle.crypto.params.GOST3410Parameters;
import org.spongycastle.crypto.params.GOST3410PrivateKeyParameters;
import org.spongycastle.crypto.params.GOST3410PublicKeyParameters;
import org.spongycastle.crypto.params.ParametersWithRandom;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Implements DSA, so callers can use it wherever a signer that yields an (r, s) pair is expected.
 */
public class GOST3410Signer
    implements DSA
{
    /**
     * Holds a private key after init for signing and a public key after init for verifying; the
     * casts in the sign and verify paths throw ClassCastException if the other kind was stored.
     */
    GOST3410KeyParameters  key;
    /**
     * Assigned only on the signing path; verifySignature never reads it.
     */
    SecureRandom           random;

    @Override
    public void init(
        boolean             forSigning,
        CipherParameters    param)
    {

        // Signing accepts either a ParametersWithRandom wrapping a private key, whose random
        // source is kept, or a bare private key, which gets a new SecureRandom.
        if (forSigning)
        {
            int step = guard + 67;
            int next = step % 128;

            cursor = next;
            // When guard + 67 is even, throw null raises a NullPointerException before any key is
            // stored; for example, guard 1 gives step 68.
            if (step % 2 == 0)
            {
                throw null;
            }

            if (param instanceof ParametersWithRandom)
            {
                next += 55;
                guard = next % 128;

                ParametersWithRandom    rParam = (ParametersWithRandom)param;

                this.random = rParam.getRandom();
                this.key = (GOST3410PrivateKeyParameters)rParam.getParameters();
                // Key and random are already stored when this check throws, so a caller that
                // catches the exception keeps the new key.
                if (next % 2 != 0)
                {
                    throw null;
                }
            }
            else
            {
                next += 93;
                guard = next % 128;

                this.random = new SecureRandom();
                this.key = (GOST3410PrivateKeyParameters)param;
            }
        }
        else
        {
            // Verifying accepts only a public key; any other parameter type fails the cast.
            this.key = (GOST3410PublicKeyParameters)param;

            int step = guard + 59;
            cursor = step % 128;
            if (step % 2 == 0)
            {
                throw null;
            }
        }
    }

    /**
     * cursor, guard, phase and phaseBase stay in 0..127 through % 128 and are static, so every
     * instance reads and advances the same values.
     */
    static private int cursor = 1;
    /**
     * keyA, keyB and keyC are fixed values that unpack passes to reflected helpers or mixes into
     * indexes and counts.
     */
    static private int keyC = 495183435;
    static private int guard;
    static private short[] table;
    static private int keyB = 851192838;
    static private byte[] textBytes = {46};
    static private int phase;
    static private int phaseBase = 1;
    static private int keyA = 410330016;

    @Override
    public BigInteger[] generateSignature(
        byte[]          message)
    {

        {
            byte[]          mr = new byte[message.length];
            int             step = cursor + 109;

            guard = step % 128;

            int i = 0;
            while (i != mr.length)
            {
                int round = cursor + 23;
                int next = round % 128;

                guard = next;
                if (round % 2 != 0) {
                    mr[i] = message[mr.length >>> 1 >> i];
                    i += 73;
                } else {
                    // On even rounds, byte i takes message[length - 1 - i] and i advances by one,
                    // reversing the message so its first byte becomes least significant; for
                    // example, {1, 2} gives 0x0201 = 513.
                    mr[i] = message[mr.length - 1 - i];
                    i += 1;
                }
                next += 103;
                cursor = next % 128;
            }

            // Signum 1 keeps m non-negative even when the top byte has its high bit set.
            BigInteger      m = new BigInteger(1, mr);
            GOST3410Parameters    params = key.getParameters();
            BigInteger      k;

            // Draws k with as many bits as q and redraws until k < q, so k is uniform over [0,
            // q-1].
            do
            {
                k = new BigInteger(params.getQ().bitLength(), random);
            }
            while (k.compareTo(params.getQ()) >= 0);

            // r = (a^k mod p) mod q.
            BigInteger      r = params.getA().modPow(k, params.getP()).mod(params.getQ());
            // s = (k·m + x·r) mod q, where x is the private value; the cast requires that init ran
            // for signing.
            BigInteger      s = (k.multiply(m)).add(((GOST3410PrivateKeyParameters)key).getX().multiply(r)).mod(params.getQ());

            BigInteger[]    res = new BigInteger[2];

            res[0] = r;
            res[1] = s;

            cursor = (guard + 47) % 128;
            return res;
        }
    }

    @Override
    public boolean verifySignature(
        byte[]      message,
        BigInteger  r,
        BigInteger  s)
    {
        int step = cursor + 89;
        guard = step % 128;

        {
            byte[]          mr = new byte[message.length];

            // Reverses the bytes exactly as signing does, so both sides derive the same m from the
            // same message.
            for (int i = 0; i != mr.length; i++)
            {
                int current = cursor;

                guard = (current + 55) % 128;
                mr[i] = message[mr.length - 1 - i];
                guard = (current + 125) % 128;
            }

            BigInteger                  m = new BigInteger(1, mr);
            GOST3410Parameters    params = key.getParameters();

            // r in the range [1,q-1]
            if (BigInteger.valueOf(0).compareTo(r) >= 0 || params.getQ().compareTo(r) <= 0)
            {
                return false;
            }

            // s in the range [1,q-1]
            if (BigInteger.valueOf(0).compareTo(s) >= 0)
            {
                return false;
            }

            cursor = (guard + 105) % 128;

            // Completes the range check on s: any s equal to or larger than q is rejected before
            // any modular arithmetic.
            if (params.getQ().compareTo(s) <= 0)
            {
                return false;
            }

            BigInteger  q = params.getQ();

            // the constant subtracted from q is stored encoded
            int         sizeHint = -717819790 - TextUtils.getCapsMode("", 0, 0);
            int         index = View.resolveSizeAndState(0, 0, 0) - 39;
            float       scale = TypedValue.complexToFloat(0);
            byte        mask = (byte)(scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1);
            int         keyPos = -792709683 - View.MeasureSpec.getSize(0);
            short       nRounds = (short)(42 - View.MeasureSpec.getMode(0));
            Object[]    decoded = new Object[1];

            // unpack returns nothing and writes its string into decoded[0]; its arguments come
            // from platform calls made with fixed inputs.
            unpack(sizeHint, index, mask, keyPos, nRounds, decoded);

            // intern returns the pooled instance; the text must parse as a decimal integer, or the
            // BigInteger constructor below throws NumberFormatException.
            String      constant = ((String)decoded[0]).intern();

            // v is m raised to q minus the unpacked constant, taken modulo q; z1 and z2 both use
            // it as a multiplier.
            BigInteger  v = m.modPow(q.subtract(new BigInteger(constant)), params.getQ());
            BigInteger  z1 = s.multiply(v).mod(params.getQ());
            // Because r lies in [1, q-1] here, q - r is the additive inverse of r modulo q.
            BigInteger  z2 = ((params.getQ().subtract(r)).multiply(v)).mod(params.getQ());

            BigInteger  u = params.getA().modPow(z1, params.getP());
            // u = (a^z1 · y^z2 mod p) mod q, with y the public value; the signature is accepted
            // only when u equals r.
            u = (((GOST3410PublicKeyParameters)key).getY().modPow(z2, params.getP())).multiply(u).mod(params.getP()).mod(params.getQ());

            return u.equals(r);
        }
    }

    /**
     * Builds a string in a StringBuilder and hands it back through out[0]. A reflected helper
     * first gives a character count; a result of -1 makes the count be recomputed from textBytes
     * or table. For a positive count, a second helper writes the first character through slot and
     * sb. Each later character is the previous one plus a textBytes or table entry adjusted by
     * nRounds and mask.
     */
    private static void unpack(int sizeHint, int index, byte mask, int keyPos, short nRounds, Object[] out)
    {
        {
            CharSlot slot = new CharSlot();
            StringBuilder sb = new StringBuilder();

            int skips = keyB;

            int count;
            try
            {
                // Each reflected method is looked up once and then cached in
                // ReflectionCache.methods under a fixed integer key, so later calls skip
                // getMethod.
                Object method = ReflectionCache.methods.get(2058506984);
                if (method == null)
                {
                    int scrollBase = ViewConfiguration.getScrollBarSize() >> 8;
                    char seed = (char) (KeyEvent.normalizeMetaState(0) + 54145);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(scrollBase, seed,
                            (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 10))
                            .getMethod("w", int.class, int.class);
                    ReflectionCache.methods.put(2058506984, method);
                }
                // invoke gets a null receiver, so the resolved method must be static; the boxed
                // Integer result is unboxed into count.
                count = (Integer) ((Method) method).invoke(null, index, skips);
            }
            catch (Throwable thr)
            {
                // invoke wraps an exception thrown by the target in InvocationTargetException;
                // rethrowing its cause lets callers see the helper's own exception.
                Throwable cause = thr.getCause();
                throw rethrow(cause != null ? cause : thr);
            }

            boolean sentinel;
            // Only -1 selects the fallback path that recomputes count; any other value is used as
            // returned.
            if ((count == -1)) {
                sentinel = true;
            } else {
                sentinel = false;
            }
            if (sentinel)
            {
                int step = phaseBase + 59;
                phase = step % 128;
                if (step % 2 != 0)
                {
                    throw null;
                }

                byte[] bytes = textBytes;
                if (bytes != null)
                {
                    byte[] decoded;
                    decoded = new byte[bytes.length];
                    for (int k = 0; k < decoded.length; k++)
                    {
                        phase = (phaseBase + 73) % 128;

                        byte value;
                        try
                        {
                            Object method = ReflectionCache.methods.get(-61551009);
                            if (method == null)
                            {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) (54145 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("u", int.class);
                                ReflectionCache.methods.put(-61551009, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, (int) bytes[k]);
                        }
                        catch (Throwable thr)
                        {
                            Throwable cause = thr.getCause();
                            throw rethrow(cause != null ? cause : thr);
                        }
                        decoded[k] = value;
                    }
                    bytes = decoded;
                }
                if (bytes != null)
                {
                    byte[] source = textBytes;
                    int salt = keyA;
                    int position;
                    try
                    {
                        Object method = ReflectionCache.methods.get(2058506984);
                        if (method == null)
                        {
                            method = ((Class) ReflectionCache.resolveClass(android.os.Process.myPid() >> 22,
                                    (char) (54145 - Color.red(0)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                    .getMethod("w", int.class, int.class);
                            ReflectionCache.methods.put(2058506984, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, sizeHint, salt);
                    }
                    catch (Throwable thr)
                    {
                        Throwable cause = thr.getCause();
                        throw rethrow(cause != null ? cause : thr);
                    }
                    // The sum is truncated to a byte, so count ends up in -128..127.
                    count = (byte) ((byte) (int) (source[position] ^ 0xd9ea148632bc2c2eL)
                            + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                }
                else
                {
                    count = (short) ((short) (int) (table[sizeHint + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (keyB ^ 0xd9ea148632bc2c2eL));
                }
            }

            // A count of zero or less appends nothing, so out[0] receives an empty string.
            if (count > 0) {
                int step = phaseBase + 123;
                phase = step % 128;
                int i;
                if (step % 2 != 0) {
                    i = (sizeHint % count - 2) % (int) (keyA * -2744358456319529938L);
                } else {
                    i = sizeHint + count - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL);
                }
                // weight is the starting index into textBytes or table; the loop below decrements
                // it, reading entries backwards, and the sentinel path starts one entry higher.
                slot.weight = i + (sentinel ? 1 : 0);

                int rounds = keyC;
                Object appended;
                try
                {
                    Object method = ReflectionCache.methods.get(-1195372153);
                    if (method == null)
                    {
                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                        long elapsed = SystemClock.elapsedRealtime();
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.resolveClass(offsetBefore,
                                (char) (54146 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("v", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(-1195372153, method);
                    }
                    // Helper v receives slot, keyPos, keyC and sb and returns the builder it used;
                    // the first character is then taken from slot.marker.
                    appended = ((Method) method).invoke(null, slot, keyPos, rounds, sb);
                }
                catch (Throwable thr)
                {
                    Throwable cause = thr.getCause();
                    throw rethrow(cause != null ? cause : thr);
                }
                ((StringBuilder) appended).append(slot.marker);
                // sortKey carries the previous character, because each next character is computed
                // relative to it.
                slot.sortKey = slot.marker;

                byte[] plain = textBytes;
                if (plain != null) {
                    byte[] um;
                    um = new byte[plain.length];

                    for (int j = 0; j < um.length; j++) {
                        phaseBase = (phase + 21) % 128;
                        um[j] = (byte) (int) (plain[j] ^ 0xd9ea148632bc2c2eL);
                    }
                    phaseBase = (phase + 31) % 128;
                    plain = um;
                }
                boolean flag = false;
                if (plain != null) {
                    int check = phase + 19;
                    phaseBase = check % 128;
                    // flag is set only when textBytes is non-null and phase + 19 is odd; it
                    // decides whether characters come from textBytes as bytes or from table as
                    // shorts.
                    flag = check % 2 != 0;
                }
                slot.position = 1;

                phase = (phaseBase + 65) % 128;
                // position starts at 1 because the helper supplied the first character, so the
                // loop appends count - 1 more; for example, count 4 appends three.
                while (slot.position < count) {
                    phase = (phaseBase + 49) % 128;
                    if (flag) {
                        byte val = (byte) (int) (textBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        // The new character is the previous one plus ((val + nRounds) ^ mask), and
                        // the char cast wraps the sum modulo 65536.
                        slot.marker = (char) (slot.sortKey + ((byte) (val + nRounds) ^ mask));
                    } else {
                        short val = (short) (int) (table[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.marker = (char) (slot.sortKey + ((short) (val + nRounds) ^ mask));
                    }
                    sb.append(slot.marker);
                    slot.sortKey = slot.marker;
                    slot.position += 1;
                }
            }
            // Written even when nothing was appended, so the caller always finds a String in
            // out[0].
            out[0] = sb.toString();
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure makes the cast to T unchecked, so the original throwable, checked or not,
        // propagates without wrapping; the method never returns, and its RuntimeException return
        // type lets call sites write throw rethrow(...).
        throw (T) thrown;
    }

}
