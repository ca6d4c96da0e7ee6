package util.codec;

/**
 * A store that a ByteSink2 reads its bytes back from (SecureStore3).
 */
public interface VerifyResult {
}
