/*
 * Declares a coroutine dispatcher, a main-thread executor, background execution and a
 * ControlledExecutor for tasks.
 */
package util.codec;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface TaskExecutor {
    public CoroutineDispatcher getListeningExecutor();

    public Executor getMainThreadExecutor();

    public void executeOnBackground(Runnable runnable);

    public ControlledExecutor getSerialExecutor();
}
