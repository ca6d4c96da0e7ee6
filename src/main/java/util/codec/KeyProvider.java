package util.codec;

/** A key source a credential chain can name for SecureStore's context key, in place of ContextBytes. */
public interface KeyProvider {
    byte[] getKey();
}
