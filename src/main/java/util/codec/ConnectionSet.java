package util.codec;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set of endpoints whose membership checks are synchronized on this instance.
 */
public final class ConnectionSet {
    final Set<ProxyEndpoint> connections = new LinkedHashSet<>();

    /**
     * Returns true if {@code connected} is in this set.
     */
    public final boolean contains(final ProxyEndpoint connected) {
        boolean includes;
        synchronized (this) {
            includes = this.connections.contains(connected);
        }
        return includes;
    }
}
