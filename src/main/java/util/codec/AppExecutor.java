/*
 * Contract for running work in the background, posting it to the main thread and checking which
 * thread is current.
 */
package util.codec;

public abstract class AppExecutor {

    public abstract void execute(Runnable command);

    public abstract void postToMain(Runnable command);

    public abstract boolean isMainThread();
}
