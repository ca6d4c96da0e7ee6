package util.codec;

/**
 * A Task3 that its owner completes or cancels itself rather than a coroutine body, as
 * kotlinx.coroutines' CompletableJob.
 */
public interface CompletableTask extends Task3 {
}
