package util.codec;

/**
 * Event published when the app's automatic data collection default changes.
 */
public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
