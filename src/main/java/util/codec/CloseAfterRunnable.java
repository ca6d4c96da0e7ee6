/*
 * Runs the wrapped task and then calls release() on the Releasable in a finally block, so release
 * happens whether the task returns or throws; both are passed to Preconditions2.checkNotNull
 * first.
 */
package util.codec;

import com.google.android.gms.common.api.Releasable;

public final class CloseAfterRunnable implements Runnable {
    public final Runnable task;
    public final Releasable closer;

    @Override
    public final void run() {
        final Runnable task = this.task;
        Releasable closer = this.closer;
        Preconditions2.checkNotNull(task, "");
        Preconditions2.checkNotNull(closer, "");
        try {
            task.run();
        } finally {
            closer.release();
        }
    }

    public CloseAfterRunnable(Runnable task, Releasable closer) {
        this.task = task;
        this.closer = closer;
    }
}
