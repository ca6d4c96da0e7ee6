/*
 * Adds thread wake-up and delegated scheduling to TaskQueue: wakeThread unparks the owner thread
 * unless called from it, and scheduleAt hands callbacks to Engine.scheduler.
 */
package util.codec;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadParker extends TaskQueue {
    protected final void wakeThread() {
        Thread thread = getOwnerThread();

        if (Thread.currentThread() != thread)
            LockSupport.unpark(thread);
    }

    protected void scheduleAt(long uptimeNanos, ThreadSource.Callback2 callback) {
        Engine.scheduler.schedule(uptimeNanos, callback);
    }

    protected abstract Thread getOwnerThread();
}
