package util.codec;

/**
 * Supplies the user-agent text (the SDK names and versions) that goes with a request.
 */
public interface ConsentSource {
    String getUserAgent();
}
