package util.codec;

/**
 * Shared instance NativeBridgeKt keeps as its defaults.
 */
public final class DefaultsHolder {
    public static final DefaultsHolder instance = new DefaultsHolder();

    private DefaultsHolder() {
    }
}
