package util.codec;

final class ResumeWithHandler extends ContinuationBase2 {
  private final Mapper<Throwable, StringDecoder> onError;

  public ResumeWithHandler(Mapper<? super Throwable, StringDecoder> onError) {
    this.onError = (Mapper<Throwable, StringDecoder>) onError;
  }

  @Override
  public final void resumeWithException(Throwable exception) {
    onError.apply(exception);
  }

  /**
   * value must be a Throwable, or the cast throws ClassCastException. The method always returns
   * StringDecoder.INSTANCE.
   */
  @Override
  public final Object resume(Object value) {
    onError.apply(((Throwable) value));
    return StringDecoder.INSTANCE;
  }
}
