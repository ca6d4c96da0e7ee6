package util.codec;

import java.util.concurrent.Executor;

/**
 * {@link java.util.concurrent.Executor} that runs each command on the calling thread.
 */
public final class DirectExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
