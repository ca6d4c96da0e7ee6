/*
 * Abstract hooks let code in this package reach header parsing, TLS setup, connection pool access,
 * response codes and failure merging through one object. Callers go through the static instance
 * field, which is null until some code assigns an implementation. It must be set before any of
 * these methods is used.
 */
package util.codec;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.connection.RealConnection;

/** Escalates internal APIs so they can be used from the implementation packages. */
public abstract class Internal {
  /**
   * Whichever assignment runs last is the implementation every caller reaches.
   */
  public static Internal instance;

  public abstract void addLine(Headers.Builder builder, String line);

  public abstract void addHeader(Headers.Builder builder, String name, String value);

  public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket,
      boolean isFallback);

  public abstract boolean equalAddresses(Address a, Address b);

  public abstract RealConnection getConnection(ConnectionPool pool, Address address,
      RealCall call, ProxyEndpoint selectedRoute);

  public abstract boolean isPooled(ConnectionPool pool,
      RealConnection connection);

  public abstract void put(ConnectionPool pool,
      RealConnection connection);

  public abstract ConnectionSet cleanup(ConnectionPool pool);

  public abstract int code(Response.Builder responseBuilder);

  public abstract Socket acquireSocket(ConnectionPool pool, Address address, RealCall call);

  public abstract IOException addSuppressedFailure(okhttp3.Call leastSevereFailure,
                                                   IOException thrownByInspector);
}
