/*
 * Bundles the executors that task code needs. Background runnables and the coroutine dispatcher
 * both go through one SerialExecutor2 built around the executor passed to the constructor, so they
 * share a single instance. Main-thread runnables are posted to a Handler bound to the main Looper.
 */
package util.codec;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class DefaultTaskExecutor
implements TaskExecutor {
    private final SerialExecutor2 serialExecutor;
    private final CoroutineDispatcher listeningExecutor;
    final Handler mainHandler;
    /**
     * Posts rather than runs, so the runnable executes later on the main looper even when execute
     * is called from the main thread. It reads mainHandler only at call time, so it does not
     * matter that this initializer runs before the constructor assigns the field.
     */
    private final Executor mainThreadExecutor = new Executor(){

        @Override
        public final void execute(Runnable runnable) {
            DefaultTaskExecutor.this.mainHandler.post(runnable);
        }
    };

    public DefaultTaskExecutor(Executor executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.serialExecutor = new SerialExecutor2(executor);
        // Must follow the serialExecutor assignment because ExecutorsKt.from wraps that instance.
        // The dispatcher is created once and returned on every getListeningExecutor call.
        this.listeningExecutor = ExecutorsKt.from(this.serialExecutor);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    public final CoroutineDispatcher getListeningExecutor() {
        return this.listeningExecutor;
    }

    @Override
    public final void executeOnBackground(Runnable runnable) {
        this.getSerialExecutor().execute(runnable);
    }

    @Override
    public final ControlledExecutor getSerialExecutor() {
        return this.serialExecutor;
    }
}
