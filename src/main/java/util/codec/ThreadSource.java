package util.codec;

import java.util.ArrayDeque;

import kotlin.coroutines.CoroutineContext;

/**
 * An event loop bound to one thread (kotlinx's EventLoopImplBase): dispatch queues a block and
 * wakes the thread; getDelay runs the unconfined tasks first, then one queued block.
 */
public abstract class ThreadSource extends ThreadParker {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** The thread that runs this loop. */
    protected abstract Thread getThread();

    @Override
    protected final Thread getOwnerThread() {
        return getThread();
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            queue.add(block);
        }
        wakeThread();
    }

    /** Runs one task; 0 if another may be waiting, else Long.MAX_VALUE. */
    @Override
    public long getDelay() {
        if (runNext()) {
            return 0L;
        }
        Runnable block;
        synchronized (queue) {
            block = queue.poll();
        }
        if (block == null) {
            return Long.MAX_VALUE;
        }
        block.run();
        return 0L;
    }

    /** A block due at nanoTime (System.nanoTime), handed to Engine.scheduler when its loop can't run it. */
    public abstract static class Callback2 implements Runnable {
        public final long nanoTime;

        protected Callback2(long nanoTime) {
            this.nanoTime = nanoTime;
        }
    }
}
