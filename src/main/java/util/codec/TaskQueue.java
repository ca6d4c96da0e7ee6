/*
 * A coroutine dispatcher base that also keeps its own first-in-first-out queue of DeferredTask
 * objects and a long counter. enqueue adds to an ArrayDeque created on first use, and runNext
 * removes and runs one task. getDelay, pendingDelay, isIdle and isReady report on that queue.
 * acquire adds 1 or 2^32 to the counter and marks the queue closed when unweighted. signal goes
 * through run to release, which returns early while the updated counter is positive and otherwise
 * calls onIdle on a closed queue. Nothing here synchronizes access to tasks, deadline or closed.
 */
package util.codec;

import java.util.ArrayDeque;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

import kotlinx.coroutines.CoroutineDispatcher;

import java.util.AbstractCollection;

public abstract class TaskQueue extends CoroutineDispatcher {
    private static int stateState11 = 851192858;

    private static int stateState12 = 1481357458;

    private static int stateState13 = 690615194;

    private static int stateBase = 1;

    private static int stateDraw = 0;

    private static byte[] stateResources = {};

    /**
     * Counter raised by {@link #acquire(boolean)} and lowered by {@link #signal(boolean)}.
     */
    private long deadline;

    /**
     * Pending tasks, created on the first {@link #enqueue(DeferredTask)}.
     */
    private ArrayDeque<DeferredTask<?>> tasks;

    /**
     * Set by an unweighted {@link #acquire(boolean)}; then {@link #onIdle()} runs when the counter drops to zero.
     */
    private boolean closed;

    /**
     * Runs the next pending task; returns 0 if one ran, else {@link Long#MAX_VALUE}.
     */
    public long getDelay() {
        // Calling getDelay has a side effect: it runs a task, if one is pending, before answering.
        int i = 2 % 2;
        if (!runNext()) {
            int draw = stateDraw;
            int step = draw + 95;
            stateBase = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            draw += 15;
            stateBase = draw % 128;
            if (draw % 2 == 0) {
                int fault = 16 / 0;
            }
            return Long.MAX_VALUE;
        }
        int step = stateBase + 15;
        stateDraw = step % 128;
        int parity = step % 2;
        return 0L;
    }

    /**
     * Reports isIdle, so true means no task is pending, including when no task was ever enqueued.
     */
    protected boolean isReady() {
        int i = 2 % 2;
        int step = stateDraw + 121;
        stateBase = step % 128;
        if (step % 2 == 0) {
            isIdle();
            throw null;
        }
        return isIdle();
    }

    /**
     * 0 if tasks are pending, else {@link Long#MAX_VALUE}.
     */
    protected long pendingDelay() {
        int i = 2 % 2;
        int step = stateDraw + 35;
        int base = step % 128;
        stateBase = base;
        int parity = step % 2;
        // A null tasks field means enqueue was never called, and it counts the same as an empty
        // queue.
        long l = Long.MAX_VALUE;
        AbstractCollection queued;
        if (parity == 0) {
            queued = this.tasks;
            int fault = 92 / 0;
            if (queued == null) {
                base += 85;
                stateDraw = base % 128;
                int parity2 = base % 2;
                return Long.MAX_VALUE;
            }
        } else {
            queued = this.tasks;
            if (queued == null) {
                base += 85;
                stateDraw = base % 128;
                int parity2 = base % 2;
                return Long.MAX_VALUE;
            }
        }
        // 0 means there is work to run now; Long.MAX_VALUE means there is nothing pending.
        return !queued.isEmpty() ? 0L : l;
    }

    /**
     * Runs the next task.
     *
     * @return true, if this queue had a task to run
     */
    public final boolean runNext() {
        int i = 2 % 2;
        int step = stateDraw + 87;
        stateBase = step % 128;
        ArrayDeque localList;
        if (step % 2 == 0) {
            localList = this.tasks;
            int fault = 29 / 0;
            if (localList == null) {
                return false;
            }
        } else {
            localList = this.tasks;
            if (localList == null) {
                return false;
            }
        }
        // ArrayDeque.poll returns null on an empty deque instead of throwing, so a drained queue
        // reports false.
        DeferredTask localDeferredTask = (DeferredTask) localList.poll();
        if (localDeferredTask == null) {
            int step2 = stateBase + 27;
            stateDraw = step2 % 128;
            int parity = step2 % 2;
            return false;
        }
        // The task runs on the calling thread after it has been removed, so an exception it throws
        // reaches the caller and the task will not run again.
        localDeferredTask.run();
        return true;
    }

    /**
     * Adds a task, creating the task list on first use.
     */
    public final void enqueue(DeferredTask<?> task) {
        int i = 2 % 2;
        int step = stateBase + 1;
        stateDraw = step % 128;
        int parity = step % 2;
        ArrayDeque queued = this.tasks;
        // The deque is created lazily, so a queue that never gets a task allocates none.
        if (queued == null) {
            queued = new ArrayDeque<>();
            this.tasks = queued;
            int step2 = stateBase + 85;
            stateDraw = step2 % 128;
            int parity2 = step2 % 2;
        }
        // ArrayDeque.add rejects null with NullPointerException, so task must be non-null.
        queued.add(task);
    }

    /**
     * Compares the counter with one weighted unit.
     */
    public final boolean isDue() {
        int i = 2 % 2;
        int step = stateDraw + 75;
        stateBase = step % 128;
        int parity = step % 2;
        // Compares the counter with 4294967296, the weighted unit from getTime(true); three
        // unweighted acquires give a counter of 3, which is below it.
        long l1 = this.deadline;
        boolean due = true;
        if (l1 < getTime(true)) {
            int step2 = stateBase + 31;
            int draw = step2 % 128;
            stateDraw = draw;
            if (step2 % 2 == 0) {
                due = false;
            }
            draw += 65;
            stateBase = draw % 128;
            int parity2 = draw % 2;
        }
        return due;
    }

    /**
     * Whether no tasks are pending.
     */
    public final boolean isIdle() {
        int i = 2 % 2;
        AbstractCollection queued = this.tasks;
        boolean empty;
        if (queued != null) {
            int step = stateBase + 101;
            stateDraw = step % 128;
            if (step % 2 != 0) {
                queued.isEmpty();
                throw null;
            }
            empty = queued.isEmpty();
        } else {
            int step = stateBase + 27;
            stateDraw = step % 128;
            int parity = step % 2;
            empty = true;
        }
        return empty;
    }

    /**
     * Only dataArray affects the result. It must hold the TaskQueue at index 0 and a Boolean at
     * index 1.
     */
    public static Object run(Object[] dataArray, int flags, int digit, int delay) {
        return release(dataArray);
    }

    /**
     * Takes the unweighted path whatever value weighted holds.
     */
    public static void acquireUnweighted(TaskQueue queue, boolean weighted, int mask, Object marker) {
        int i = 2 % 2;
        int step = stateDraw + 37;
        stateBase = step % 128;
        int parity = step % 2;
        queue.acquire(false);
        int step2 = stateDraw + 101;
        stateBase = step2 % 128;
        if (step2 % 2 == 0) {
            int fault = 81 / 0;
        }
    }

    public final void acquire(boolean weighted) {
        int i = 2 % 2;
        int step = stateDraw + 125;
        stateBase = step % 128;
        int parity = step % 2;
        // Adds 2^32 when weighted and 1 otherwise, so the low 32 bits count unweighted acquires
        // and the upper bits count weighted ones. Two unweighted acquires and one weighted acquire
        // give 4294967298.
        deadline += getTime(weighted);
        if (!weighted) {
            int step2 = stateBase + 73;
            stateDraw = step2 % 128;
            int parity2 = step2 % 2;
            // No code in this class sets closed back to false.
            closed = true;
        }
    }

    private static Object release(Object[] dataArray) {
        // ClassCastException is raised if the array holds the wrong types. The Boolean is unboxed
        // but its value is not kept.
        TaskQueue localTaskQueue = (TaskQueue) dataArray[0];
        ((Boolean) dataArray[1]).booleanValue();
        int i = 2 % 2;
        int step = stateBase + 61;
        stateDraw = step % 128;
        if (step % 2 != 0
                ? (localTaskQueue.deadline |= getTime(false)) > 1L
                : (localTaskQueue.deadline -= getTime(true)) > 0L) {
            return null;
        }
        // When StringDecoder5.isFlagged() is true, reaching this point with a nonzero counter
        // raises AssertionError.
        if (StringDecoder5.isFlagged()) {
            int step2 = stateDraw + 65;
            stateBase = step2 % 128;
            int parity = step2 % 2;
            if (localTaskQueue.deadline != 0L) {
                throw new AssertionError();
            }
        }
        // onIdle runs only for a queue that an unweighted acquire has marked closed.
        if (localTaskQueue.closed) {
            int step2 = stateDraw + 85;
            stateBase = step2 % 128;
            int parity = step2 % 2;
            localTaskQueue.onIdle();
            if (parity == 0) {
                int fault = 75 / 0;
            }
        }
        return null;
    }

    /**
     * Hook run when the counter of a closed queue drops to zero; does nothing here.
     */
    public void onIdle() {
        int i = 2 % 2;
        int step = stateBase + 75;
        stateDraw = step % 128;
        int parity = step % 2;
    }

    public final void signal(boolean shutdown) {
        // Boxes shutdown next to this queue; run reads only the array, not the three int
        // arguments.
        run(new Object[]{this, Boolean.valueOf(shutdown)}, 962992737, -962992737, System.identityHashCode(this));
    }

    /**
     * Returns 4294967296 (2^32) for the weighted unit and 1 for the unweighted unit.
     */
    private static long getTime(boolean weighted) {
        int i = 2 % 2;
        int step = stateBase + 15;
        int draw = step % 128;
        stateDraw = draw;
        int parity = step % 2;
        long l;
        if (weighted) {
            int step2 = draw + 117;
            stateBase = step2 % 128;
            if (step2 % 2 == 0) {
                throw null;
            }
            l = 4294967296L;
        } else {
            l = 1L;
        }
        draw += 37;
        stateBase = draw % 128;
        if (draw % 2 == 0) {
            throw null;
        }
        return l;
    }

    /**
     * checkParallelism validates init, then this dispatcher itself is returned rather than a
     * separate limited view; name is not read.
     */
    @Override
    public final CoroutineDispatcher limitedParallelism(int init, String name) {
        int i = 2 % 2;
        int step = stateBase + 59;
        stateDraw = step % 128;
        if (step % 2 != 0) {
            LimitedDispatcherKt.checkParallelism(init);
            CoroutineDispatcher localBlock = this;
            ((Object) null).hashCode();
            throw null;
        }
        LimitedDispatcherKt.checkParallelism(init);
        return this;
    }
}
