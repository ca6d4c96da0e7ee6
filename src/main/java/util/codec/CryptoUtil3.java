/*
 * Static facade over KeyWrapper for sealing, opening and key generation; each call holds the
 * CryptoUtil3 class lock, so no two of these three run at once.
 */
package util.codec;

import java.security.PublicKey;

public final class CryptoUtil3 {

    private CryptoUtil3() {
    }

    public static SealedData sealMessage(CryptoKey k, PublicKey p, String l, byte[] c) throws CryptoException2 {
        SealedData sealedData;
        synchronized (CryptoUtil3.class) {
            sealedData = KeyWrapper.wrapKey(k, p, l, c);
        }
        return sealedData;
    }

    public static Envelope openMessage(byte[] s, CryptoKey k) throws CryptoException2 {
        Envelope envelope;
        synchronized (CryptoUtil3.class) {
            envelope = KeyWrapper.unwrapKey(s, k);
        }
        return envelope;
    }

    public static CryptoKey generateKey() throws CryptoException2 {
        CryptoKey ck;
        synchronized (CryptoUtil3.class) {
            // The dispatch call gets an empty argument array and the truncated current time as its
            // last argument, and its result is cast to CryptoKey.
            ck = (CryptoKey) KeyWrapper.dispatch(new Object[0], -639109342, 639109343, (int) System.currentTimeMillis());
        }
        return ck;
    }
}
