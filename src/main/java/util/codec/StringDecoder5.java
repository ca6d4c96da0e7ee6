package util.codec;

/**
 * Debug switches of the task machinery: both follow whether assertions are enabled for this
 * package, so extra state checks and descriptive names appear only in debug runs.
 */
public final class StringDecoder5 {
    private static final boolean ASSERTIONS = StringDecoder5.class.desiredAssertionStatus();

    private StringDecoder5() {
    }

    /** Whether the internal state checks run. */
    public static boolean isFlagged() {
        return ASSERTIONS;
    }
}
