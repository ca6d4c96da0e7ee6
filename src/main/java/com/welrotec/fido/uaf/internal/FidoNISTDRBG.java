package com.welrotec.fido.uaf.internal;

import android.content.Context;

import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.macs.HMac;
import org.spongycastle.crypto.prng.SP800SecureRandomBuilder;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.Security;

/**
 * A security provider whose SecureRandom is the NIST SP 800-90A HMAC DRBG (SHA-256), seeded and
 * reseeded from the platform's SecureRandom. Installing it puts it first, once, so the client's
 * keys and challenges draw from it.
 */
public final class FidoNISTDRBG extends Provider {
    private static final String NAME = "FidoNISTDRBG";
    private static SecureRandom entropy;

    private FidoNISTDRBG() {
        super(NAME, 1.0, "NIST SP 800-90A HMAC DRBG (SHA-256)");
        put("SecureRandom.HMACDRBG", Drbg.class.getName());
    }

    public static synchronized void installFidoNISTDRBGProvider(Context context) {
        if (Security.getProvider(NAME) != null) {
            return;
        }
        // taken before the provider goes first, so the DRBG never seeds itself
        entropy = new SecureRandom();
        Security.insertProviderAt(new FidoNISTDRBG(), 1);
    }

    public static final class Drbg extends SecureRandomSpi {
        private final SecureRandom drbg;

        public Drbg() {
            byte[] nonce = new byte[16];
            entropy.nextBytes(nonce);
            drbg = new SP800SecureRandomBuilder(entropy, true)
                    .buildHMAC(new HMac(new SHA256Digest()), nonce, false);
        }

        @Override
        protected void engineSetSeed(byte[] seed) {
            drbg.setSeed(seed);
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            drbg.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            return drbg.generateSeed(numBytes);
        }
    }
}
