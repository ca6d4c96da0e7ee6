package util.codec;

/**
 * Handles a request passing through a chain and returns the corresponding response.
 */
public interface Interceptor {
  Response intercept(Chain chain);

  interface Chain {
    Request request();

    Response proceed(Request request);

    /** Returns the connection the request will be executed on. */
    Tagged connection();

    int connectTimeoutMillis();

    int readTimeoutMillis();

    int writeTimeoutMillis();
  }
}
