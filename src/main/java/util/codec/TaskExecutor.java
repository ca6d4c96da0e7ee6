package util.codec;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    public BaseElement getListeningExecutor();

    public Executor getMainThreadExecutor();

    /**
     * DefaultTaskExecutor submits this to getSerialExecutor().
     */
    public void executeOnBackground(Runnable runnable);

    public ControlledExecutor getSerialExecutor();
}
