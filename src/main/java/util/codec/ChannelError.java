package util.codec;

/**
 * Failure of the face SDK core's start-up (SecureRegistry), reported by its result's check().
 */
public class ChannelError extends Exception {
    public ChannelError(String message) {
        super(message);
    }
}
