package util.codec;

/**
 * The result of an instance-id token request: the instance id and the token issued for it.
 */
public interface Named {
    String getId();

    /** The token. */
    String getName();
}
