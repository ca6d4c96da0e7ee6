package util.codec;

/**
 * The result of an instance-id token request: the instance id and the token issued for it.
 */
public interface Named {
    String getId();

    /** The token. */
    String getName();

    /** The token, as the activation reads it. */
    default String d() {
        return getName();
    }
}
