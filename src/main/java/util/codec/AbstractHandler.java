package util.codec;

/**
 * A handler that a job runs with the cause when it completes or is cancelled: the subclass's
 * apply(cause) runs handle(cause) and returns Unit.
 */
abstract class AbstractHandler implements Mapper {
    public abstract void handle(Throwable cause);
}
