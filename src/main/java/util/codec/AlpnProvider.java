package util.codec;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Protocol;

/**
 * The TLS platform of the HTTP client: sets the application protocols (ALPN) on a socket, reads
 * the one the handshake chose, and makes SSL contexts. The subclasses reach ALPN through the
 * platform's own API, an ALPN library or Conscrypt; this base one offers no ALPN.
 */
public class AlpnProvider {
    private static final AlpnProvider PLATFORM = new AlpnProvider();

    /** The platform of this process. */
    public static AlpnProvider get() {
        return PLATFORM;
    }

    /** Sets the hostname and the application protocols on the socket before its handshake. */
    public void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
    }

    /** Clears what configureTlsExtensions set, once the handshake is done. */
    public void afterHandshake(SSLSocket socket) {
    }

    /** The application protocol the handshake chose, or null. */
    public String selectedProtocol(SSLSocket socket) {
        return null;
    }

    public SSLContext newSslContext() {
        try {
            return SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the platform tune sockets of the factory. */
    public void enableEngineSocket(SSLSocketFactory factory) {
    }

    /** Logs the message: level 5 is a warning, others are information. */
    public void report(int level, String message, Throwable thrown) {
        Logger.getLogger(AlpnProvider.class.getName()).log(level == 5 ? Level.WARNING : Level.INFO, message, thrown);
    }

    /** The ALPN names of the protocols (args: the list of protocols); HTTP/1.0 has none. */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        List<Protocol> protocols = (List<Protocol>) args[0];
        List<String> names = new ArrayList<>(protocols.size());
        for (Protocol protocol : protocols) {
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
