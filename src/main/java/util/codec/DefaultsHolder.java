package util.codec;

/**
 * Shared instance NativeBridgeKt keeps as its defaults.
 */
public final class DefaultsHolder {
    public static final DefaultsHolder instance = new DefaultsHolder();

    private DefaultsHolder() {
    }

    /**
     * Id of the context strings are created in; the Java side sets up none, so this is the
     * default context, 0.
     */
    public int getId() {
        return 0;
    }
}
