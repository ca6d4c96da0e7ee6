package util.codec;

import javax.net.ssl.SSLSocket;

/**
 * A TLS configuration for a connection, reached through the static dispatch entry the callers
 * use. The compatibility rules are okhttp3.ConnectionSpec's.
 */
public final class ConnectionSpec {
    private final okhttp3.ConnectionSpec spec;

    public ConnectionSpec(okhttp3.ConnectionSpec spec) {
        this.spec = spec;
    }

    /**
     * Handles isCompatible(SSLSocket). args holds the ConnectionSpec and the socket; the int
     * parameters are not read.
     */
    public static Object dispatch(Object[] args, int key, int check, int stamp) {
        return ((ConnectionSpec) args[0]).spec.isCompatible((SSLSocket) args[1]);
    }
}
