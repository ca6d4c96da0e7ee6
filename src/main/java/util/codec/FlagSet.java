/*
 * Immutable snapshot of four network flags, compared by value. Equal snapshots have equal hashes,
 * so they can be compared or used as keys to detect a change.
 */
package util.codec;

/**
 * The state of the active network as NetworkMonitor2 reads it: connected, validated, metered and
 * not roaming.
 */
public final class FlagSet {
    private final boolean connected;
    private final boolean validated;
    private final boolean metered;
    private final boolean notRoaming;

    public FlagSet(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /**
     * Despite its name, returns the connected flag.
     */
    public final boolean getFirstFlag() {
        return connected;
    }

    public final boolean isValidated() {
        return validated;
    }

    public final boolean getThirdFlag() {
        return metered;
    }

    /**
     * Despite its name, returns notRoaming, which is the fourth constructor argument.
     */
    public final boolean getSecondFlag() {
        return notRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FlagSet)) {
            return false;
        }
        FlagSet state = (FlagSet) other;
        return connected == state.connected && validated == state.validated && metered == state.metered
                && notRoaming == state.notRoaming;
    }

    @Override
    public final int hashCode() {
        // Packs the flags into four bits, so each of the 16 states has its own hash; for example,
        // connected and metered alone give 8|2 = 10.
        return (connected ? 8 : 0) | (validated ? 4 : 0) | (metered ? 2 : 0) | (notRoaming ? 1 : 0);
    }
}
