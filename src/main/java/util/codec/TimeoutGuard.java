/*
 * Keeps a broadcast's PendingResult open until finish is called, and at construction schedules a
 * TimeoutTask for this guard and intent 9000 ms later.
 */
package util.codec;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class TimeoutGuard {
    final Intent intent;
    private final ScheduledFuture<?> timeoutFuture;
    private final BroadcastReceiver.PendingResult pendingResult;
    private boolean finished = false;

    TimeoutGuard(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduler) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutFuture = scheduler.schedule(new TimeoutTask(this, intent), 9000L, TimeUnit.MILLISECONDS);
    }

    final void finish() {
        synchronized (this) {
            // The finished flag and the lock let PendingResult.finish run at most once. The
            // scheduled task is cancelled without interrupting it, and every later call does
            // nothing.
            if (!finished) {
                pendingResult.finish();
                timeoutFuture.cancel(false);
                finished = true;
            }
        }
    }
}
