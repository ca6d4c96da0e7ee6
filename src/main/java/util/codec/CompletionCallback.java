/*
 * Completes a CompletableAdapter's future: a successful response yields its body, an unsuccessful
 * one or a failure fails the future.
 */
package util.codec;

import java.util.concurrent.CompletableFuture;

import util.codec.CompletableFutureAdapterFactory.CompletableAdapter;

/**
 * Callback which forwards completion to the associated {@code CompletableFuture}.
 */
final class CompletionCallback implements Callback4 {
      private CompletableAdapter adapter;
  private CompletableFuture future;

  CompletionCallback(CompletableAdapter adapter, CompletableFuture future) {
            this.adapter = adapter;
    this.future = future;
  }

  @Override public final void onResponse(Call call, retrofit2.Response response) {
    if (response.isSuccessful()) {
          // Completes with whatever body returns, so the future may complete with null.
          future.complete(response.body());
    } else {
          // Unsuccessful responses fail the future with an HttpException built from the response,
          // rather than delivering its body.
          future.completeExceptionally(new HttpException(response));
    }
  }

  @Override public final void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
  }
}
