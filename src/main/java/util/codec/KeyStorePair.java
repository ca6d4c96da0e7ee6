package util.codec;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The two entries CipherUtil keeps for one alias, files primaryName and secondaryName in the
 * directory storeName: both hold the same key, encryption reads the secondary and decryption the
 * primary, which is opened with the caller's session attached.
 */
final class KeyStorePair {
    final KeyStorage primary;
    final KeyStorage secondary;

    KeyStorePair(String storeName, String primaryName, String secondaryName) {
        File dir = new File(ContextHolder.getContext().getFilesDir(), storeName);
        primary = new KeyStorage(new File(dir, primaryName));
        secondary = new KeyStorage(new File(dir, secondaryName));
    }

    /** Makes a new secret key of the algorithm and keeps it under alias in both entries. */
    void createKey(String algorithm, String alias) throws IOException {
        SecretKey key;
        try {
            key = KeyGenerator.getInstance(algorithm).generateKey();
            KeyStore.ProtectionParameter protection = new KeyStore.PasswordProtection(KeyStorage.password());
            primary.loaded().setEntry(alias, new KeyStore.SecretKeyEntry(key), protection);
            secondary.loaded().setEntry(alias, new KeyStore.SecretKeyEntry(key), protection);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        primary.save();
        secondary.save();
    }

    boolean hasKey(String alias) throws IOException {
        return primary.containsKey(alias) && secondary.containsKey(alias);
    }
}
