package util.codec;

/**
 * The state of a task that completed with an exception (kotlinx's CompletedExceptionally):
 * DeferredTask reads the exception from it.
 */
public class ExceptionHolder {
    public final Throwable exception;

    public ExceptionHolder(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + exception + "]";
    }
}
