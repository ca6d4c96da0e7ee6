package util.codec;

import okhttp3.Request;

/**
 * clone2 is the covariant clone, so callers get a Call<T> back.
 */
public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone2();

    void enqueue(Callback4<T> callback4);

    boolean isCanceled();

    Request request();
}
