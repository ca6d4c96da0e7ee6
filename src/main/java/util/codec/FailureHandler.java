package util.codec;

/**
 * A function of the cause of a cancellation: apply(cause) is fail(cause), returning Unit.
 */
public abstract class FailureHandler implements Mapper {
    public abstract void fail(Throwable cause);

    @Override
    public Object apply(Object cause) {
        fail((Throwable) cause);
        return StringDecoder.INSTANCE;
    }
}
