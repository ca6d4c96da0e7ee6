package util.codec;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The shared timer thread that runs delayed blocks when they fall due (kotlinx's DefaultExecutor). */
public final class Engine {
    public static final Engine scheduler = new Engine();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private Engine() {
    }

    /** Runs the block at its nanoTime; now is the current System.nanoTime. */
    public void schedule(long now, ThreadSource.Callback2 block) {
        timer.schedule(block, Math.max(0L, block.nanoTime - now), TimeUnit.NANOSECONDS);
    }
}
