/*
 * Future returned by CompletableAdapter. Cancelling it with mayInterruptIfRunning true also
 * cancels the underlying Call and then marks the future cancelled.
 */
package util.codec;

import java.util.concurrent.CompletableFuture;

import util.codec.CompletableFutureAdapterFactory.CompletableAdapter;

/**
 * CompletableFuture that cancels the underlying {@link Call} when cancelled with interruption allowed.
 */
final class CancellableFuture<R> extends CompletableFuture<R> {
      private CompletableAdapter adapter;
  private Call call;

  CancellableFuture(CompletableAdapter adapter, Call call) {
            this.adapter = adapter;
    this.call = call;
  }

  @Override public final boolean cancel(boolean mayInterruptIfRunning) {
    // With false, only the future is cancelled and the request keeps running. The request's later
    // completion has no effect because the future is already done.
    if (mayInterruptIfRunning) {
          call.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
