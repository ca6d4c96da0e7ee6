/*
 * Hands tasks to a wrapped Executor one at a time, in submission order. Each task is wrapped in a
 * Task2 and queued under a shared lock. execute starts a task only when none is active; otherwise
 * the active Task2, once its work is done, polls the next task and hands it on.
 */
package util.codec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one after another on the wrapped executor.
 */
public final class SerialExecutor2 implements ControlledExecutor {

    final Executor executor;

    final ArrayDeque<Task2> tasks;

    /**
     * The Task2 currently handed to the executor, or null when none is. It is read and written
     * only while holding lock.
     */
    Runnable active;

    final Object lock;

    public SerialExecutor2(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    @Override
    public final void execute(final Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new Task2(this, command));
            // When a task is already active, the new one waits in the queue and that task's
            // finally block picks it up.
            if (this.active == null) {
                this.active = this.tasks.poll();
                if (this.active != null) {
                    this.executor.execute(this.active);
                }
            }
        }
    }

    @Override
    public final boolean isIdle() {
        synchronized (this.lock) {
            return !this.tasks.isEmpty();
        }
    }

    /**
     * Represents a serial {@link Runnable} that runs its task and then schedules the next one.
     */
    static final class Task2 implements Runnable {

        final SerialExecutor2 serial;
        final Runnable runnable;

        Task2(SerialExecutor2 serial, Runnable runnable) {
            this.serial = serial;
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            try {
                this.runnable.run();
            } finally {
                synchronized (this.serial.lock) {
                    this.serial.active = this.serial.tasks.poll();
                    if (this.serial.active != null) {
                        this.serial.executor.execute(this.serial.active);
                    }
                }
            }
        }
    }
}
