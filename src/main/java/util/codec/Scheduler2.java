package util.codec;

/**
 * Runs a task after a delay, or drops one still waiting. MainThreadScheduler posts to the main looper.
 */
public interface Scheduler2 {
    void schedule(long delay, Runnable runnable);

    void cancel(Runnable runnable);
}
