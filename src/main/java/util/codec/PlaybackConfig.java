package util.codec;

/**
 * The constraints a piece of background work (WorkSpec) waits for: the network it needs, and
 * whether the device must be charging, its battery not low and its storage not low.
 */
public final class PlaybackConfig {
    public static final PlaybackConfig DEFAULT = new PlaybackConfig(Category2.TYPE_0, false, false, false);

    private final Category2 category;
    private final boolean charging;
    private final boolean batteryNotLow;
    private final boolean storageNotLow;

    public PlaybackConfig(Category2 category, boolean charging, boolean batteryNotLow, boolean storageNotLow) {
        Preconditions2.checkNotNull(category, "");
        this.category = category;
        this.charging = charging;
        this.batteryNotLow = batteryNotLow;
        this.storageNotLow = storageNotLow;
    }

    public PlaybackConfig(PlaybackConfig other) {
        this(other.category, other.charging, other.batteryNotLow, other.storageNotLow);
    }

    /** args[0] is a PlaybackConfig; the answer is whether it needs a battery that is not low. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        return ((PlaybackConfig) args[0]).batteryNotLow;
    }

    public final Category2 getCategory() {
        return category;
    }

    /** Whether the device must be charging. */
    public final boolean isEnabled() {
        return charging;
    }

    public final boolean requiresStorageNotLow() {
        return storageNotLow;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PlaybackConfig)) {
            return false;
        }
        PlaybackConfig config = (PlaybackConfig) other;
        return category == config.category && charging == config.charging
                && batteryNotLow == config.batteryNotLow && storageNotLow == config.storageNotLow;
    }

    @Override
    public final int hashCode() {
        return ((category.ordinal() * 31 + (charging ? 1 : 0)) * 31 + (batteryNotLow ? 1 : 0)) * 31
                + (storageNotLow ? 1 : 0);
    }
}
