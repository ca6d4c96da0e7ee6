package util.codec;

/**
 * A function of the cause of a cancellation: the subclass's apply(cause) runs fail(cause) and
 * returns Unit.
 */
public abstract class FailureHandler implements Mapper {
    public abstract void fail(Throwable cause);
}
