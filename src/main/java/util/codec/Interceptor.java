package util.codec;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Handles a request passing through a chain and returns the corresponding response.
 */
public interface Interceptor {
  Response intercept(Chain chain);

  interface Chain {
    Request request();

    Response proceed(Request request);

    /** Returns the connection the request will be executed on. */
    Connection connection();

    int connectTimeoutMillis();

    int readTimeoutMillis();

    int writeTimeoutMillis();
  }
}
