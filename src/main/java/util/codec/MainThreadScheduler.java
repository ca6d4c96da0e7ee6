/*
 * Runs Scheduler2 tasks on the main thread through one main-Looper Handler. cancel removes every
 * pending post of that Runnable.
 */
package util.codec;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadScheduler implements Scheduler2 {
    private final Handler handler = HandlerCompat.createHandler(Looper.getMainLooper());

    @Override
    public final void schedule(long delay, Runnable runnable) {
        handler.postDelayed(runnable, delay);
    }

    @Override
    public final void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
