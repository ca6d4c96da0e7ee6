package util.codec;

/**
 * A handler that a job runs with the cause when it completes or is cancelled: apply(cause) is
 * handle(cause), returning Unit.
 */
abstract class AbstractHandler implements Mapper {
    public abstract void handle(Throwable cause);

    @Override
    public Object apply(Object cause) {
        handle((Throwable) cause);
        return StringDecoder.INSTANCE;
    }
}
