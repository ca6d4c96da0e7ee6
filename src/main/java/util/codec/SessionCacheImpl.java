/*
 * verifyBlob is the only public entry. It checks the blob length, cuts out the content and the r
 * and s values, and hashes the content. It then checks r and s with a DSA verifier built from four
 * embedded big-endian byte arrays. Message texts and the digest name come from decodeText, which
 * runs packed integers through BlowfishBlock2 with a copy of keyTable. A failure inside the
 * signature check is rethrown unchanged after the intermediate buffers are passed to
 * SecureCodec.dispatch.
 */
package util.codec;

import java.math.BigInteger;

import org.spongycastle.crypto.params.DSAParameters;
import org.spongycastle.crypto.params.DSAPublicKeyParameters;
import org.spongycastle.crypto.signers.DSASigner;

/**
 * Verifies DSA-signed 77-byte blobs against an embedded public key.
 */
public final class SessionCacheImpl {

    private static int stepA = 0;
    private static int stepB = 1;
    private static int stepC = 0;
    private static int stepD = 1;

    private static final byte[] publicKeyBytes = new byte[]{};
    private static final byte[] primeBytes = new byte[]{};
    private static final byte[] orderBytes = new byte[]{};
    private static final byte[] generatorBytes = new byte[]{};
    /**
     * decodeText clones this table on each call, so every decoding starts from the same table
     * whatever encryptBlock does to its argument.
     */
    private static int[] keyTable = new int[]{};

    /**
     * Decodes an encoded string using the key table.
     *@param temp the encoded data, 4 chars per 2 integers
     *@param businessArg how many decoded chars to return, counted from the start
     *@return the decoded string of the given length
     */
    private static String decodeText(final int[] temp, final int businessArg) {
        final char[] buf = new char[4];
        // Each pair of ints yields four chars, so the output holds twice as many chars as there
        // are ints: 6 ints give 12 chars.
        final char[] tmp = new char[temp.length << 1];
        final int[] key = keyTable.clone();
        // The loop steps by two and reads temp[i + 1], so temp must have an even length or the
        // last step throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < temp.length; i += 2) {
            // The high 16 bits go first, then the low 16 bits: 0x00410042 becomes chars 0x0041 and
            // 0x0042.
            buf[0] = (char) (temp[i] >>> 16);
            buf[1] = (char) temp[i];
            buf[2] = (char) (temp[i + 1] >>> 16);
            buf[3] = (char) temp[i + 1];
            BlowfishBlock2.encryptBlock(buf, key);
            final int j = i << 1;
            tmp[j] = buf[0];
            tmp[j + 1] = buf[1];
            tmp[j + 2] = buf[2];
            tmp[j + 3] = buf[3];
            stepB = (stepA + 5) % 128;
        }
        // businessArg must not exceed tmp.length or the String constructor throws
        // StringIndexOutOfBoundsException. With 4 ints (8 chars), a value of 7 keeps the first 7
        // chars.
        final String result = new String(tmp, 0, businessArg);
        return result;
    }

    /**
     * Verifies a signed blob with the embedded DSA public key.
     * Bytes 0..13 are the signed content, 13..45 the signature's r and 45..77 its s;
     * the first byte must be 1. A null blob is ignored.
     *@param businessValue the signed blob
     *@throws LicenseStringException if the blob has the wrong length, the signature does not verify
     * or the first byte is not 1
     */
    public static void verifyBlob(final byte[] businessValue) {
        final int prevB = stepB;
        int next = (prevB + 113) % 128;
        stepA = next;
        // A null blob returns with no check and no exception, so a normal return alone does not
        // show that a signature was checked.
        if (businessValue == null) {
            next += 19;
            stepB = next % 128;
            final int d = stepC + 0x45;
            stepD = d % 128;
            if (d % 2 == 0) {
                stepA = (stepB + 101) % 128;
            }
            return;
        }
        // This runs before the try, so a wrong length throws without reaching the buffer handling
        // in the catch. The layout adds up as 13 + 32 + 32 = 77.
        if (businessValue.length != 77) {
            stepA = (prevB + 111) % 128;
            final int d = stepC + 0x1f;
            stepD = d % 128;
            if (d % 2 != 0) {
                stepA = (prevB + 1) % 128;
            }
            throw new LicenseStringException(decodeText(new int[] {  }, 26).intern());
        }
        byte[] br0 = null;
        byte[] sB = null;
        byte[] br1 = null;
        byte[] messageHash = null;
        try {
            // BigInteger(1, bytes) reads each array as an unsigned magnitude, so a leading byte of
            // 0x80 or above never makes the value negative.
            final BigInteger y = new BigInteger(1, publicKeyBytes);
            final BigInteger p = new BigInteger(1, primeBytes);
            final BigInteger q = new BigInteger(1, orderBytes);
            final BigInteger g = new BigInteger(1, generatorBytes);
            final DSAParameters dSAParameters = new DSAParameters(p, q, g);
            final DSAPublicKeyParameters pubK = new DSAPublicKeyParameters(y, dSAParameters);
            // copyRange takes start and end offsets, so r and s each get 45 - 13 = 77 - 45 = 32
            // bytes.
            br0 = SecureCodec.copyRange(businessValue, 13, 45);
            sB = SecureCodec.copyRange(businessValue, 45, 77);
            br1 = SecureCodec.copyRange(businessValue, 0, 13);
            // Only the 13 content bytes are hashed, and r and s are checked against that digest.
            messageHash = CryptoUtil2.digest(decodeText(new int[] {  }, 7).intern(), br1, br1.length);
            final BigInteger r = new BigInteger(1, br0);
            final BigInteger s = new BigInteger(1, sB);
            final DSASigner signer = new DSASigner();
            // Passing false puts the signer in verification mode, which takes the public key.
            signer.init(false, pubK);
            // The signature is checked before the first byte, so an altered first byte fails here
            // with the signature message, not the first-byte one.
            if (!signer.verifySignature(messageHash, r, s)) {
                throw new LicenseStringException(decodeText(new int[] {  }, 18).intern());
            }
            final int d = stepD + 55;
            stepC = d % 128;
            if (d % 2 != 0) {
                stepB = (stepA + 5) % 128;
            }
            else {
                stepA = (stepB + 25) % 128;
            }
            // Java bytes are signed, so only 0x01 equals 1 here.
            if (SecureCodec.copyRange(businessValue, 0, 1)[0] != 1) {
                final int a = stepA;
                stepB = (a + 115) % 128;
                final int c = stepD + 125;
                stepC = c % 128;
                if (c % 2 == 0) {
                    stepB = (a + 37) % 128;
                }
                throw new LicenseStringException(decodeText(new int[] {  }, 32).intern());
            }
            stepA = (stepB + 113) % 128;
            SecureCodec.copyRange(businessValue, 9, 13);
        }
        catch (final Throwable t) {
            // Wipe intermediate buffers before passing the failure on
            SecureCodec.dispatch(new Object[]{ br0 }, 1181652502, -1181652502, (int) System.currentTimeMillis());
            SecureCodec.dispatch(new Object[]{ sB }, 1181652502, -1181652502, (int) System.currentTimeMillis());
            SecureCodec.dispatch(new Object[]{ br1 }, 1181652502, -1181652502, (int) System.currentTimeMillis());
            SecureCodec.dispatch(new Object[]{ null }, 1181652502, -1181652502, (int) System.currentTimeMillis());
            SecureCodec.dispatch(new Object[]{ messageHash }, 1181652502, -1181652502, (int) System.currentTimeMillis());
            // The same object is rethrown, including a LicenseStringException raised inside the
            // try, so callers see its original type and stack trace.
            throw rethrowUnchecked(t);
        }
        final int b1 = stepB;
        stepA = (b1 + 59) % 128;
        final int e = stepC + 71;
        stepD = e % 128;
        final boolean even = e % 2 == 0;
        if (even) {
            stepA = (b1 + 61) % 128;
        }
        // The success path makes the same five dispatch calls as the failure path, so the buffers
        // get the same handling either way.
        SecureCodec.dispatch(new Object[]{ br0 }, 1181652502, -1181652502, (int) System.currentTimeMillis());
        SecureCodec.dispatch(new Object[]{ sB }, 1181652502, -1181652502, (int) System.currentTimeMillis());
        SecureCodec.dispatch(new Object[]{ br1 }, 1181652502, -1181652502, (int) System.currentTimeMillis());
        SecureCodec.dispatch(new Object[]{ null }, 1181652502, -1181652502, (int) System.currentTimeMillis());
        SecureCodec.dispatch(new Object[]{ messageHash }, 1181652502, -1181652502, (int) System.currentTimeMillis());
        if (even) {
            stepA = (stepB + 7) % 128;
        }
        else {
            final int h = stepC + 65;
            stepD = h % 128;
            if (h % 2 != 0) {
                stepA = (stepB + 19) % 128;
            }
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, leaves the method
        // unwrapped. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
