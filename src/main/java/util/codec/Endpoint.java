package util.codec;

/**
 * Names one run of a piece of work: the work's id (host) and its generation (port). Used as a
 * map key by the timeout scheduler and to find the work's records.
 */
public final class Endpoint {
    private final String host;
    private final int port;

    public Endpoint(String host, int port) {
        Preconditions2.checkNotNull(host, "");
        this.host = host;
        this.port = port;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Endpoint)) {
            return false;
        }
        Endpoint that = (Endpoint) other;
        return host.equals(that.host) && port == that.port;
    }

    @Override
    public final int hashCode() {
        return host.hashCode() * 31 + port;
    }

}
