/*
 * Completes a ResultAdapter's future with the whole response, whatever its status, so callers
 * check success themselves. Only throwables passed to onFailure fail the future.
 */
package util.codec;

import java.util.concurrent.CompletableFuture;

import util.codec.CompletableFutureAdapterFactory.ResultAdapter;

/**
 * Callback which forwards completion to the associated {@code CompletableFuture}.
 */
final class ResultCompletionCallback implements Callback4 {
      private ResultAdapter adapter;
  private CompletableFuture future;

  ResultCompletionCallback(ResultAdapter adapter, CompletableFuture future) {
            this.adapter = adapter;
    this.future = future;
  }

  @Override public final void onResponse(Call call, retrofit2.Response response) {
        future.complete(response);
  }

  @Override public final void onFailure(Call call, Throwable throwable) {
        future.completeExceptionally(throwable);
  }
}
