/*
 * Posted to the callback executor, it reports the stored error to the wrapped callback with the
 * ExecutorCall as the call.
 */
package util.codec;

final class FailureRunnable implements Runnable {
  private ExecutorCallback wrapper;
  private Throwable error;

  FailureRunnable(ExecutorCallback wrapper, Throwable error) {
    this.wrapper = wrapper;
    this.error = error;
  }

  @Override
  public final void run() {
    wrapper.callback.onFailure(wrapper.outer, error);
  }
}
