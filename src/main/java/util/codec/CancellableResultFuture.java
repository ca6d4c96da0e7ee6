/*
 * Gives the future returned by ResultAdapter the same cancel behaviour as CancellableFuture; this
 * future completes with the whole retrofit2.Response rather than its body.
 */
package util.codec;

import java.util.concurrent.CompletableFuture;

import util.codec.CompletableFutureAdapterFactory.ResultAdapter;

final class CancellableResultFuture<R> extends CompletableFuture<retrofit2.Response<R>> {
      private ResultAdapter adapter;
  private Call call;

  CancellableResultFuture(ResultAdapter adapter, Call call) {
            this.adapter = adapter;
    this.call = call;
  }

  @Override public final boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
          // call.cancel runs first, so the call is cancelled even if super.cancel then returns
          // false because the future is already complete.
          call.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
