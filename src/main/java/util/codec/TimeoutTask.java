package util.codec;

import android.content.Intent;

/**
 * Finishes a broadcast's guard when its intent was not processed in time, so that the broadcast
 * is not held for ever.
 */
final class TimeoutTask implements Runnable {
    private final TimeoutGuard guard;
    private final Intent intent;

    TimeoutTask(TimeoutGuard guard, Intent intent) {
        this.guard = guard;
        this.intent = intent;
    }

    @Override
    public final void run() {
        guard.finish();
    }
}
