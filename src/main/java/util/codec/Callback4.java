package util.codec;

/**
 * Receives the outcome of a Call started with enqueue: its response, or the failure that kept
 * the call from getting one.
 */
public interface Callback4<T> {
    void onResponse(Call<T> call, retrofit2.Response<T> response);

    void onFailure(Call<T> call, Throwable throwable);
}
