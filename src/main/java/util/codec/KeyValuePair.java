package util.codec;

/**
 * An instance id with the token issued for it.
 */
public final class KeyValuePair implements Named {
    private final String id;
    private final String token;

    public KeyValuePair(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return token;
    }
}
