package util.codec;

// Forwards the delegate's results to the wrapped callback on the call's callback executor.
final class ExecutorCallback implements Callback4 {
  final ExecutorAdapterFactory.ExecutorCall outer;

  final Callback4 callback;

  ExecutorCallback(ExecutorAdapterFactory.ExecutorCall outer, Callback4 callback) {
    this.outer = outer;
    this.callback = callback;
  }

  @Override
  public final void onResponse(Call call, final retrofit2.Response response) {
    outer.callbackExecutor.execute(new ResponseRunnable(this, response));
  }

  @Override
  public final void onFailure(Call call, final Throwable t) {
    outer.callbackExecutor.execute(new FailureRunnable(this, t));
  }
}
