package util.codec;

import okhttp3.Request;

/**
 * Overrides clone with a covariant return so callers get a Call<T> back.
 */
public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone();

    void enqueue(Callback4<T> callback4);

    boolean isCanceled();

    Request request();
}
