package util.codec;

import kotlin.Unit;

final class ResumeWithHandler extends ContinuationBase2 {
  private final Mapper<Throwable, Unit> onError;

  public ResumeWithHandler(Mapper<? super Throwable, Unit> onError) {
    this.onError = (Mapper<Throwable, Unit>) onError;
  }

  @Override
  public final void resumeWithException(Throwable exception) {
    onError.apply(exception);
  }

  /**
   * value must be a Throwable, or the cast throws ClassCastException. The method always returns
   * Unit.INSTANCE.
   */
  @Override
  public final Object resume(Object value) {
    onError.apply(((Throwable) value));
    return Unit.INSTANCE;
  }
}
