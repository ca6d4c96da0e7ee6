package util.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

/**
 * A key store kept in one file of the app's files directory: its secret keys are read by alias.
 * load reads the file (an absent file is an empty store), release drops what was read.
 * The store password is one of the code's hidden resources, held in no file of this build: it is
 * looked up the way the hidden strings are (see ReflectionCache) and fails like a missing class.
 */
public class KeyStorage {
    final File file;
    KeyStore keyStore;
    AccessSession session;

    KeyStorage(File file) {
        this.file = file;
    }

    /** The hidden store password: this build decodes none, so the lookup fails here. */
    static char[] password() {
        throw new NoClassDefFoundError();
    }

    public void load() throws IOException {
        try {
            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    store.load(in, password());
                }
            } else {
                store.load(null, null);
            }
            keyStore = store;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The store, read first when it is not loaded (or was released). */
    final KeyStore loaded() throws IOException {
        if (keyStore == null) {
            load();
        }
        return keyStore;
    }

    final void save() throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException(dir.getPath());
        }
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, password());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public boolean containsKey(String alias) throws IOException {
        try {
            return loaded().containsAlias(alias);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The encoded secret key under alias, or null when there is none. */
    public byte[] getKey(String alias) throws IOException {
        try {
            Key key = loaded().getKey(alias, password());
            return key == null ? null : key.getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The session the next load and key reads run under. */
    public void attach(AccessSession session) {
        this.session = session;
    }

    public void delete() throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException(file.getPath());
        }
        keyStore = null;
    }

    /** Drops the loaded store of args[0]; only args is read. */
    public static Object release(Object[] args, int magic, int inverse, int callerId) {
        ((KeyStorage) args[0]).keyStore = null;
        return null;
    }
}
