package util.codec;

/**
 * The kind of secret a credential chain carries (see ChainEntry.getScope): SecureStore picks the
 * key-derivation work for it (a face template, a PIN, a password, a voice print). DEFAULT is
 * the kind StringDecryptor2 and CipherSession fall back to when the chain names none.
 */
public enum CodecConfig {
    DEFAULT,
    FACE,
    PIN,
    PASSWORD,
    VOICE
}
