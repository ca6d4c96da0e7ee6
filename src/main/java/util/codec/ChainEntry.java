package util.codec;

/**
 * A credential chain handed to a keyed session (CipherSession.setCallback, SecureStore.write and
 * read): the secret's bytes, the kind of secret they are, and the extra key sources it names
 * (a ByteSource for the device key, a KeyProvider for the context key).
 */
public interface ChainEntry {
    byte[] getPayload();

    CodecConfig getScope();

    Object getValue(String name);
}
