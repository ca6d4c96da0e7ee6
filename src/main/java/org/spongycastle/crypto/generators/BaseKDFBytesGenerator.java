/*
 * Derives key bytes from a shared secret by hashing the secret, a 4-byte big-endian counter and,
 * when present, an IV, once per output block, and concatenating the digests into the caller's
 * buffer. The constructor fixes the digest and the counter's start value. init must run before
 * generateBytes, because it sets shared and iv from the parameter object. The static int fields
 * are stepped modulo 128 on many paths and are shared by every instance. Exception messages are
 * not literal: decodeString builds each one into a one-slot array, using helper methods it looks
 * up reflectively and caches in ReflectionCache.
 */
package org.spongycastle.crypto.generators;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.crypto.DerivationParameters;
import org.spongycastle.crypto.Digest;
import org.spongycastle.crypto.DigestDerivationFunction;
import org.spongycastle.crypto.OutputLengthException;
import org.spongycastle.crypto.params.ISO18033KDFParameters;
import org.spongycastle.crypto.params.KDFParameters;
import org.spongycastle.util.Pack;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Basic KDF generator for derived keys and ivs as defined by IEEE P1363a/ISO 18033
 */
public class BaseKDFBytesGenerator
    implements DigestDerivationFunction
{
    // state driving the obfuscated control flow
    private static int invocationCount;
    private static int invocationIndex = 1;
    private static int rotatingIndex;
    private static int sequenceState = 1;

    /**
     * Start value of the 32-bit block counter hashed with each block; generateBytes reloads it on
     * every call, so repeated calls with the same inputs produce the same bytes.
     */
    private int counterStart;

    /**
     * Source table that decodeString maps char by char before it looks up any pairs; an empty
     * table yields an empty lookup array.
     */
    private static char[] charTable = {};
    /**
     * Passed through the same reflective char mapping in decodeString to obtain the int grid width
     * used for pair lookups.
     */
    private static char xorKey = '\u67e9';
    /**
     * The same Digest object is used for every block and returned by getDigest; it is stored by
     * reference, not copied.
     */
    private Digest digest;
    /**
     * Secret input, set by init from either parameter type; generateBytes reads shared.length, so
     * init must have run first.
     */
    private byte[] shared;
    /**
     * Optional trailing hash input; it stays null for ISO18033 parameters, and generateBytes then
     * hashes only the secret and the counter.
     */
    private byte[] iv;

    protected BaseKDFBytesGenerator(int counterStart, Digest digest)
    {
        this.counterStart = counterStart;
        this.digest = digest;
    }

    /**
     * fill len bytes of the output buffer with bytes generated from
     * the derivation function.
     *
     * @throws IllegalArgumentException if the size of the request will cause an overflow.
     * @throws DataLengthException if the out buffer is too small.
     */
    @Override
    public int generateBytes(
        byte[] out,
        int    outOff,
        int    len)
    {
        // Rejects the request when fewer than len bytes remain after outOff; for example, with
        // out.length 32, len 20 and outOff 16, 32 - 20 = 12 < 16, so it throws before anything is
        // written.
        if ((out.length - len) < outOff)
        {
            Object[] args = new Object[1];
            // The message text comes from decodeString, which writes it into args[0]; its length
            // and key arguments are computed from ViewConfiguration values.
            int decodeLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte decodeKey = (byte) (102 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            decodeString(new char[] {
            }, decodeLength, decodeKey, args);
            String decodeStringResult = ((String) args[0]);
            throw new OutputLengthException(decodeStringResult.intern());
        }

        // len is widened to long so the block count and the limit check below are done in 64-bit
        // arithmetic.
        long                oBytes = len;
        int                 outLen = digest.getDigestSize();

        // reject requests longer than 2^33 - 1 bytes
        if (oBytes > ((2L << 32) - 1))
        {
            Object[] args = new Object[1];
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int decodeLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 23;
            byte decodeKey = (byte) (56 - TextUtils.indexOf("", "", 0));
            decodeString(new char[] {
            }, decodeLength, decodeKey, args);
            String decodeStringResult = ((String) args[0]).intern();
            rotatingIndex = (sequenceState + 63) % 128;
            throw new IllegalArgumentException(decodeStringResult);
        }
        rotatingIndex = (sequenceState + 119) % 128;

        // Ceiling division gives the number of digest blocks needed; for example, len 40 and
        // outLen 32 give (40 + 31) / 32 = 2 blocks.
        int iterations = (int)((oBytes + outLen - 1) / outLen);

        // Each digest output lands here first, because the last block may be copied only in part.
        byte[] hashBuf = new byte[digest.getDigestSize()];
        byte[] C = new byte[4];
        // C holds the counter in big-endian order, so C[3] is its low byte.
        Pack.intToBigEndian(counterStart, C, 0);

        // counterBase keeps the counter's upper 24 bits, so a carry out of C[3] can be added and
        // all four bytes rewritten.
        int counterBase = (counterStart & ~0xFF);

        for (int i = 0; i < iterations; i++)
        {
            // The hash input order is shared, then C, then iv; changing the order changes every
            // derived byte.
            digest.update(shared, 0, shared.length);
            digest.update(C, 0, C.length);

            if (iv != null)
            {
                sequenceState = (rotatingIndex + 113) % 128;
                digest.update(iv, 0, iv.length);
                rotatingIndex = (sequenceState + 9) % 128;
            }

            digest.doFinal(hashBuf, 0);

            // While more than one block is still needed, the whole digest is copied and the offset
            // and remaining count advance; on the last pass len is at most outLen, so only the
            // remaining bytes are copied. For len 40 and outLen 32, this copies 32 bytes and then
            // 8.
            if (len > outLen)
            {
                System.arraycopy(hashBuf, 0, out, outOff, outLen);
                outOff += outLen;
                len -= outLen;
            }
            else
            {
                System.arraycopy(hashBuf, 0, out, outOff, len);
            }

            // The low byte wraps to 0 after 0xFF; the carry then goes into counterBase and the
            // whole counter is rewritten. For example, counterStart 0x1FF gives counterBase 0x100;
            // after the first block C[3] wraps, counterBase becomes 0x200 and C becomes 00 00 02
            // 00.
            if (++C[3] == 0)
            {
                counterBase += 0x100;
                Pack.intToBigEndian(counterBase, C, 0);
            }
        }

        // Leaves the shared digest reset, so a later call or a getDigest user starts from an empty
        // state.
        digest.reset();

        // Returns the requested length captured before the loop, not the decremented len.
        return (int)oBytes;
    }

    @Override
    public void init(
        DerivationParameters param)
    {
        // Each call steps rotatingIndex from the current sequenceState before the parameter type
        // is examined.
        int state = sequenceState;
        int step = (state + 15) % 128;
        rotatingIndex = step;
        // KDFParameters supply both the shared secret and an IV, and both are hashed into every
        // block.
        if (param instanceof KDFParameters)
        {
            step += 95;
            sequenceState = step % 128;

            KDFParameters p = (KDFParameters) param;

            shared = p.getSharedSecret();
            iv = p.getIV();
            if (step % 2 == 0)
            {
                throw null;
            }
        }
        else if (param instanceof ISO18033KDFParameters)
        {
            rotatingIndex = (state + 75) % 128;
            ISO18033KDFParameters p = (ISO18033KDFParameters)param;

            shared = p.getSeed();
            iv = null;
        }
        else
        {
            // Any other parameter type, including null, ends in an IllegalArgumentException whose
            // message decodeString builds.
            Object[] args = new Object[1];
            decodeString(new char[] {
            }, 37 - KeyEvent.keyCodeFromString(""),
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4), args);
            String decodeStringResult = ((String) args[0]).intern();
            int next = rotatingIndex + 37;
            sequenceState = next % 128;
            next = sequenceState + 15;
            rotatingIndex = next % 128;
            if (next % 2 != 0)
            {
                Object[] ctorArgs = new Object[1];
                // index 1 is out of range, so this branch ends in ArrayIndexOutOfBoundsException
                ctorArgs[1] = decodeStringResult;
            }
            throw new IllegalArgumentException(decodeStringResult);
        }
    }

    @Override
    public Digest getDigest()
    {
        // Besides returning the shared digest, this advances sequenceState from rotatingIndex.
        int step = rotatingIndex + 77;
        sequenceState = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        return digest;
    }

    // decodes an obfuscated string into returnArray[0]
    private static void decodeString(char[] decodeStringArray, int decodeStringN,
            byte decodeStringKey, Object[] returnArray) {
        // Builds the string in four stages: maps charTable through a cached reflective
        // char-to-char method, turns xorKey into the int key the same way, decodes
        // decodeStringArray two chars at a time into ab3, then XORs the result before storing it
        // in returnArray[0]. Every failure, including the cause unwrapped from a reflective call,
        // is rethrown unchecked through sneakyThrow, so callers need no throws clause.
        try {
            ScanRegion scanRegion = new ScanRegion();
            char[] decodeStringArr = charTable;
            if (decodeStringArr != null) {
                int invocationNum = invocationCount + 1;
                invocationIndex = invocationNum % 128;
                char[] ab2 = new char[decodeStringArr.length];
                for (int j1 = invocationNum % 2 == 0 ? 1 : 0; j1 < decodeStringArr.length; j1++) {
                    char c1 = decodeStringArr[j1];
                    char decodedChar;
                    try {
                        Object ao1[] = new Object[1];
                        ao1[0] = (int) c1;
                        // The Method is resolved once and cached under this int key; the xorKey
                        // lookup below reads and writes the same key, so both stages use whichever
                        // Method was cached first.
                        Object o1 = ReflectionCache.methodCache.get(-61759546);
                        if (o1 == null) {
                            Class class1 = (Class) ReflectionCache.loadClass(Color.alpha(0),
                                    (char) (-Color.rgb(0, 0, 0) - 16723071),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 11);
                            o1 = class1.getMethod("",
                                    new Class[] { Integer.TYPE });
                            ReflectionCache.methodCache.put(-61759546, o1);
                        }
                        decodedChar = (Character) ((Method) o1).invoke(null, ao1);
                    } catch (Throwable t) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the helper's own exception instead of the
                        // wrapper.
                        Throwable t1 = t.getCause();
                        if (t1 != null) {
                            throw t1;
                        }
                        throw t;
                    }
                    ab2[j1] = decodedChar;
                }
                decodeStringArr = ab2;
            }

            char c2 = xorKey;
            int key;
            try {
                Object ao2[] = new Object[1];
                ao2[0] = (int) c2;
                Object o2 = ReflectionCache.methodCache.get(-61759546);
                if (o2 == null) {
                    Class class2 = (Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (54145 - Color.green(0)),
                            11 - TextUtils.indexOf("", ""));
                    o2 = class2.getMethod("", new Class[] { Integer.TYPE });
                    ReflectionCache.methodCache.put(-61759546, o2);
                }
                key = ((Character) ((Method) o2).invoke(null, ao2)).charValue();
            } catch (Throwable t) {
                Throwable t1 = t.getCause();
                if (t1 != null) {
                    throw t1;
                }
                throw t;
            }

            // With an odd length, the last char has no partner, so it is decoded alone by
            // subtracting decodeStringKey, and j2 becomes the even count of paired chars. For
            // example, N 23 decodes ab3[22] directly and sets j2 to 22.
            char ab3[] = new char[decodeStringN];
            int j2;
            if (decodeStringN % 2 != 0) {
                j2 = decodeStringN - 1;
                ab3[j2] = (char) (decodeStringArray[j2] - decodeStringKey);
            }
            else {
                j2 = decodeStringN;
            }
            if (j2 > 1) {
                int startCondition = invocationCount + 9;
                invocationIndex = startCondition % 128;
                if (startCondition % 2 == 0) {
                    scanRegion.left = 1;
                } else {
                    scanRegion.left = 0;
                }
                // Walks the input in pairs (left, left + 1); topEdge and leftEdge hold the pair's
                // two chars.
                while (scanRegion.left < j2) {
                    int loopCondition = invocationCount + 43;
                    invocationIndex = loopCondition % 128;
                    scanRegion.topEdge = decodeStringArray[scanRegion.left];
                    if (loopCondition % 2 == 0) {
                        scanRegion.leftEdge = decodeStringArray[scanRegion.left / 0];
                    } else {
                        scanRegion.leftEdge = decodeStringArray[scanRegion.left + 1];
                    }
                    // A pair of equal chars skips the grid and is decoded by subtracting
                    // decodeStringKey from each.
                    if (scanRegion.topEdge == scanRegion.leftEdge) {
                        ab3[scanRegion.left] = (char) (scanRegion.topEdge - decodeStringKey);
                        ab3[scanRegion.left + 1] = (char) (scanRegion.leftEdge - decodeStringKey);
                    } else {
                        // The first helper receives scanRegion and key; after it returns, the code
                        // reads scanRegion's right, top, bottom and depth as rows and columns in a
                        // grid key wide, indexed as row * key + column in the mapped table.
                        int result;
                        try {
                            Object ao[] = new Object[13];
                            ao[0] = scanRegion;
                            ao[1] = scanRegion;
                            ao[2] = (int) key;
                            ao[3] = scanRegion;
                            ao[4] = scanRegion;
                            ao[5] = (int) key;
                            ao[6] = scanRegion;
                            ao[7] = scanRegion;
                            ao[8] = (int) key;
                            ao[9] = scanRegion;
                            ao[10] = scanRegion;
                            ao[11] = (int) key;
                            ao[12] = scanRegion;
                            Object o = ReflectionCache.methodCache.get(1683327277);
                            if (o == null) {
                                Class class3 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1,
                                        (char) (54145 - Color.alpha(0)),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11);
                                o = class3.getMethod("",
                                        new Class[] {  Object.class,
                                                Object.class, Integer.TYPE, Object.class, Object.class,
                                                Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class,
                                                Object.class, Integer.TYPE, Object.class });
                                ReflectionCache.methodCache.put(1683327277, o);
                            }
                            result = (Integer) ((Method) o).invoke(null, ao);
                        } catch (Throwable t2) {
                            Throwable t3 = t2.getCause();
                            if (t3 != null) {
                                throw t3;
                            }
                            throw t2;
                        }
                        // When the helper's result equals bottom, a second helper supplies the
                        // first char's index, and the second char comes from row top, column
                        // bottom.
                        if (result == scanRegion.bottom) {
                            int result2;
                            try {
                                Object ao[] = new Object[11];
                                ao[0] = scanRegion;
                                ao[1] = scanRegion;
                                ao[2] = (int) key;
                                ao[3] = (int) key;
                                ao[4] = scanRegion;
                                ao[5] = scanRegion;
                                ao[6] = (int) key;
                                ao[7] = (int) key;
                                ao[8] = scanRegion;
                                ao[9] = (int) key;
                                ao[10] = scanRegion;
                                Object o1 = ReflectionCache.methodCache.get(2135900775);
                                if (o1 == null) {
                                    Class class1 = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                            (char) (54146 + TextUtils.lastIndexOf("", '0', 0, 0)),
                                            11 - TextUtils.getOffsetAfter("", 0));
                                    o1 = class1.getMethod("",
                                            new Class[] { Object.class,
                                                    Object.class, Integer.TYPE, Integer.TYPE,
                                                    Object.class, Object.class, Integer.TYPE, Integer.TYPE,
                                                    Object.class, Integer.TYPE, Object.class });
                                    ReflectionCache.methodCache.put(2135900775, o1);
                                }
                                result2 = ((Integer) ((Method) o1).invoke(null, ao)).intValue();
                            } catch (Throwable t2) {
                                Throwable t3 = t2.getCause();
                                if (t3 != null) {
                                    throw t3;
                                }
                                throw t2;
                            }
                            int pos = scanRegion.top * key + scanRegion.bottom;
                            ab3[scanRegion.left] = decodeStringArr[result2];
                            ab3[scanRegion.left + 1] = decodeStringArr[pos];
                        } else if (scanRegion.right == scanRegion.top) {
                            scanRegion.depth = ((scanRegion.depth + key) - 1)
                                    % key;
                            scanRegion.bottom = ((scanRegion.bottom + key) - 1)
                                    % key;
                            int pos1 = scanRegion.right * key
                                    + scanRegion.depth;
                            int pos2 = scanRegion.top * key + scanRegion.bottom;
                            ab3[scanRegion.left] = decodeStringArr[pos1];
                            ab3[scanRegion.left + 1] = decodeStringArr[pos2];
                        } else {
                            int pos1 = scanRegion.right * key + scanRegion.bottom;
                            int pos2 = scanRegion.top * key + scanRegion.depth;
                            ab3[scanRegion.left] = decodeStringArr[pos1];
                            ab3[scanRegion.left + 1] = decodeStringArr[pos2];
                        }
                    }
                    // Advances to the next pair; the odd trailing char was already decoded before
                    // the loop.
                    scanRegion.left += 2;
                }
            }
            // A final pass XORs the decoded chars with a constant, chosen by the parity of
            // invocationCount + 115, before the String is built.
            int i1 = 0;
            while (i1 < decodeStringN) {
                int invocationNum = invocationCount + 115;
                invocationIndex = invocationNum % 128;
                if (invocationNum % 2 == 0) {
                    ab3[i1] = (char) (ab3[i1] ^ 0x5c20);
                    i1 += 122;
                } else {
                    ab3[i1] = (char) (ab3[i1] ^ 0x359a);
                    i1++;
                }
            }

            // The caller reads the result from returnArray[0], because the method itself returns
            // nothing.
            returnArray[0] = new String(ab3);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type T lets a checked Throwable be thrown without a
        // throws clause; the RuntimeException return type lets callers write throw sneakyThrow(t),
        // so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
