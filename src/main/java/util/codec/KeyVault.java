package util.codec;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The key store of CryptoStore: a file named alias in the home directory. A store still found
 * only in the legacy home directory is read from there; every change is written to the home one.
 */
final class KeyVault extends KeyStorage {
    private final File legacyFile;

    KeyVault(String alias, String homeDir, String legacyHomeDir) {
        super(new File(new File(ContextHolder.getContext().getFilesDir(), homeDir), alias));
        legacyFile = new File(new File(ContextHolder.getContext().getFilesDir(), legacyHomeDir), alias);
    }

    @Override
    public void load() throws IOException {
        if (!file.exists() && legacyFile.exists()) {
            KeyStorage legacy = new KeyStorage(legacyFile);
            legacy.load();
            keyStore = legacy.keyStore;
            return;
        }
        super.load();
    }

    boolean containsAlias(String alias) throws IOException {
        return containsKey(alias);
    }

    /** Removes the key under alias and writes the store. */
    void storeEntry(String alias) throws IOException {
        try {
            loaded().deleteEntry(alias);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        save();
    }

    /** Makes a new secret key of the algorithm and size, keeps it under alias and writes the store. */
    void generateKey(String algorithm, int bits, String alias) throws IOException {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(algorithm);
            generator.init(bits);
            loaded().setEntry(alias, new KeyStore.SecretKeyEntry(generator.generateKey()),
                    new KeyStore.PasswordProtection(password()));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        save();
    }
}
