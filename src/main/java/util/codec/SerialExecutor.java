/*
 * A coroutine dispatcher that caps how many of its tasks run at the same time on a delegate
 * dispatcher. dispatch and dispatchYield add each runnable to a shared queue, then try to reserve
 * a worker slot under the lock and, on success, hand a TaskWrapper to the delegate. Each
 * TaskWrapper runs queued tasks one after another and gives its slot back inside pollQueuedTask
 * once the queue is empty. The running count is read and changed through an
 * AtomicIntegerFieldUpdater whose field name is produced at class load by decodeChars, from static
 * tables that initTables must fill first.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SerialExecutor extends CoroutineDispatcher implements Cancelable {

    /**
     * Number of TaskWrappers that currently hold a slot; volatile because
     * AtomicIntegerFieldUpdater only works on volatile int fields. It is changed only through
     * RUNNING_WORKERS, and every change happens while holding lock.
     */
    private volatile int runningWorkers;
    /**
     * Dispatcher that actually runs the TaskWrappers; this class only decides when a new
     * TaskWrapper is sent to it.
     */
    private final CoroutineDispatcher delegate;
    /**
     * Upper bound on runningWorkers; tryReserveSlot refuses a slot once the count reaches it.
     */
    private final int maxWorkers;
    /**
     * Set to the delegate when the delegate implements Cancelable, otherwise to
     * DefaultCancelable.get().
     */
    private final Cancelable cancelable;
    /**
     * Tasks that no worker has taken yet; workers drain it in pollQueuedTask.
     */
    private final LockFreeQueue<Runnable> queue;
    /**
     * Guards the check-then-increment in tryReserveSlot and the decrement-then-recheck in
     * pollQueuedTask so that those two steps never interleave.
     */
    private final Object lock;

    private static int decodeParity;
    private static int decodeState = 1;
    /**
     * Input to decodeChars, set by initTables; it is mapped through a reflectively loaded method
     * to give the row length of the decoding grid.
     */
    private static char encodedWidth;
    /**
     * Grid of chars that decodeChars maps char by char through the same reflective method before
     * using it as a lookup table.
     */
    private static char[] encodedGrid;
    private static int flowState;
    /**
     * Updater for the running-worker count; built in the static block from a decoded field name.
     */
    private static final AtomicIntegerFieldUpdater RUNNING_WORKERS;
    private static int flowParity;

    static {
        flowParity = 1;
        // decodeChars reads encodedGrid and encodedWidth, so the tables must be set before the
        // call below.
        initTables();
        char[] encoded = {};
        int length = 14 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        byte offset = (byte) (78 - Color.argb(0, 0, 0, 0));
        Object[] result = new Object[1];
        // Writes the decoded string into result[0]; length and offset are the output length and
        // the per-char offset that decodeChars uses.
        decodeChars(encoded, length, offset, result);
        // newUpdater needs the name of a volatile int field declared in this class and fails with
        // an exception during class initialisation if the decoded name does not match one.
        RUNNING_WORKERS = AtomicIntegerFieldUpdater.newUpdater(SerialExecutor.class, ((String) result[0]).intern());
        int next = flowState + 77;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int unused = 28 / 0;
        }
    }

    /**
     * The three int arguments are ignored; the result is the Boolean from tryReserveSlot, boxed as
     * Object, so callers must cast it.
     */
    public static Object reserveSlot(Object[] args, int key, int check, int hash) {
        return tryReserveSlot(args);
    }

    /**
     * Static accessor that TaskWrapper uses to reach the outer executor's delegate.
     */
    public static final CoroutineDispatcher getDelegate(SerialExecutor executor) {
        int unused = 2 % 2;
        int next = flowState + 93;
        int parity = flowParity = next % 128;
        int unused1 = next % 2;
        CoroutineDispatcher delegate = executor.delegate;
        int next1 = parity + 39;
        flowState = next1 % 128;
        int unused2 = next1 % 2;
        return delegate;
    }

    /**
     * Static accessor that TaskWrapper uses to pull its next task; it has the same contract as
     * pollQueuedTask, including the slot release when it returns null.
     */
    public static final Runnable pollTask(SerialExecutor executor) {
        int unused = 2 % 2;
        int next = flowState + 67;
        flowParity = next % 128;
        if (next % 2 == 0) {
            executor.pollQueuedTask();
            throw null;
        }
        return executor.pollQueuedTask();
    }

    public SerialExecutor(CoroutineDispatcher delegate, int maxWorkers) {
        this.delegate = delegate;
        this.maxWorkers = maxWorkers;
        Cancelable cancelable;
        // A delegate that is itself Cancelable is reused; any other delegate gets the
        // DefaultCancelable instance instead.
        if (delegate instanceof Cancelable) {
            cancelable = (Cancelable) delegate;
            int next = flowState + 59;
            flowParity = next % 128;
            int unused = next % 2;
            int unused1 = 2 % 2;
        } else {
            cancelable = null;
        }
        if (cancelable == null) {
            int next = flowState + 99;
            flowParity = next % 128;
            int unused = next % 2;
            cancelable = DefaultCancelable.get();
            int unused1 = 2 % 2;
        }
        this.cancelable = cancelable;
        // Each executor owns its own queue and lock, so separate instances never share slots.
        this.queue = new LockFreeQueue<>(false);
        this.lock = new Object();
        int next = flowState + 61;
        flowParity = next % 128;
        int unused = next % 2;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int concurrency, String name) {
        int unused = 2 % 2;
        int next = flowState + 113;
        flowParity = next % 128;
        int unused1 = next % 2;
        Checks.checkConcurrency(concurrency);
        if (concurrency >= this.maxWorkers) {
            int next1 = flowState + 23;
            flowParity = next1 % 128;
            int unused2 = next1 % 2;
            return this;
        }
        return super.limitedParallelism(concurrency, name);
    }

    @Override
    public final void dispatch(CoroutineContext group, Runnable b) {
        int unused = 2 % 2;
        int next = flowState + 7;
        flowParity = next % 128;
        if (next % 2 == 0) {
            this.queue.add(b);
            RUNNING_WORKERS.get(this);
            throw null;
        }
        this.queue.add(b);
        // The unlocked count check is only a quick exit; tryReserveSlot repeats the comparison
        // under the lock, so a true result always means a slot was taken.
        if (RUNNING_WORKERS.get(this) < this.maxWorkers
                && (Boolean) reserveSlot(new Object[]{this}, 151367591, -151367591, System.identityHashCode(this))) {
            int next1 = flowState + 45;
            flowParity = next1 % 128;
            if (next1 % 2 == 0) {
                this.pollQueuedTask();
                ((Object) null).hashCode();
                throw null;
            }
            final Runnable pollQueuedTask = this.pollQueuedTask();
            // A null here means another worker emptied the queue first; pollQueuedTask has then
            // already released the slot that was just reserved, so nothing is dispatched.
            if (pollQueuedTask != null) {
                TaskWrapper wrapper = new TaskWrapper(pollQueuedTask);
                // The TaskWrapper now owns the slot and releases it when it stops; the executor
                // itself is passed to the delegate as the context.
                this.delegate.dispatch((CoroutineContext) this, wrapper);
            }
        }
        int next2 = flowState + 119;
        flowParity = next2 % 128;
        int unused1 = next2 % 2;
    }

    @Override
    public final void dispatchYield(CoroutineContext group, Runnable b) {
        int unused = 2 % 2;
        int next = flowParity + 19;
        flowState = next % 128;
        if (next % 2 != 0) {
            this.queue.add(b);
            int running = RUNNING_WORKERS.get(this);
            int maxWorkers = this.maxWorkers;
            int unused1 = 60 / 0;
            if (running >= maxWorkers) {
                return;
            }
        } else {
            this.queue.add(b);
            if (RUNNING_WORKERS.get(this) >= this.maxWorkers) {
                return;
            }
        }
        // Reserves a slot under the lock; if another caller filled the last slot first, the task
        // simply waits in the queue for a running worker.
        if ((Boolean) reserveSlot(new Object[]{this}, 151367591, -151367591, System.identityHashCode(this))) {
            int next1 = flowParity + 25;
            flowState = next1 % 128;
            Runnable pollQueuedTask;
            if (next1 % 2 != 0) {
                pollQueuedTask = this.pollQueuedTask();
                int unused2 = 69 / 0;
                if (pollQueuedTask == null) {
                    return;
                }
            } else {
                pollQueuedTask = this.pollQueuedTask();
                if (pollQueuedTask == null) {
                    return;
                }
            }
            TaskWrapper wrapper = new TaskWrapper(pollQueuedTask);
            // As in dispatch, the wrapper owns the reserved slot until pollQueuedTask gives it
            // back.
            this.delegate.dispatchYield((CoroutineContext) this, wrapper);
            int next2 = flowParity + 79;
            flowState = next2 % 128;
            int unused3 = next2 % 2;
        }
    }

    // Takes a worker slot if fewer than maxWorkers are running.
    private static Object tryReserveSlot(Object[] args) {
        SerialExecutor executor = (SerialExecutor) args[0];
        Object lock = executor.lock;
        // The comparison and the increment happen together under the lock, so two callers can't
        // both pass. With maxWorkers 2 and a count of 1, the first caller raises the count to 2
        // and gets true, and the second sees 2 and gets false.
        synchronized (lock) {
            AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
            if (updater.get(executor) >= executor.maxWorkers) {
                return false;
            }
            updater.incrementAndGet(executor);
        }
        return true;
    }

    private final Runnable pollQueuedTask() {
        // Returns a task while the queue has one, keeping the caller's slot. On an empty queue it
        // drops the slot under the lock and then checks the size again.
        while (true) {
            Runnable runnable = this.queue.take();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                AtomicIntegerFieldUpdater updater = RUNNING_WORKERS;
                updater.decrementAndGet(this);
                // A task added after take() saw an empty queue, by a dispatcher that found all
                // slots full, would be left behind. Re-checking under the lock takes the slot back
                // and loops to run it, so null is returned only once the slot is truly released.
                if (this.queue.size() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeChars(char[] encoded, int length, byte offset, Object[] result) {
        try {
            int unused = 2 % 2;
            ScanRegion region = new ScanRegion();
            // When a grid is present, each of its chars is replaced by the char that the
            // reflectively resolved method returns for it. The Method is cached in
            // ReflectionCache.methods under a fixed key, so it is looked up only once.
            char[] grid = encodedGrid;
            Throwable failure;
            decode: {
                if (grid != null) {
                    int gridLength = grid.length;
                    char[] decodedGrid = new char[gridLength];
                    int index = 0;
                    while (index < gridLength) {
                        char current = grid[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                        (char) (54145 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Any failure while mapping jumps to the end of the decode block,
                            // where the cause is unwrapped and thrown.
                            break decode;
                        }
                        decodedGrid[index] = decodedChar;
                        index++;
                        int next = decodeState + 93;
                        decodeParity = next % 128;
                        int unused1 = next % 2;
                    }
                    int next = decodeState + 9;
                    decodeParity = next % 128;
                    if (next % 2 != 0) {
                        int unused2 = 3 / 5;
                    }
                    grid = decodedGrid;
                }
                // The width char goes through the same cached method; the result is used below as
                // the number of columns per grid row.
                char width = encodedWidth;
                char gridWidth;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 54145), TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length the last char has no partner, so it only has the offset
                // subtracted. For length 5, pairLength is 4 and decoded[4] = encoded[4] - offset.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int next = decodeParity + 97;
                    decodeState = next % 128;
                    if (next % 2 == 0) {
                        region.position = 1;
                    } else {
                        region.position = 0;
                    }
                    // Walks the input two chars at a time; region carries the current position and
                    // the pair's chars, and its row and column fields feed the index arithmetic
                    // below.
                    while (region.position < pairLength) {
                        region.first = encoded[region.position];
                        region.second = encoded[region.position + 1];
                        // A pair of equal chars is not looked up in the grid; both chars just have
                        // the offset subtracted.
                        if (region.first == region.second) {
                            decoded[region.position] = (char) (region.first - offset);
                            decoded[region.position + 1] = (char) (region.second - offset);
                            int next1 = decodeParity + 111;
                            decodeState = next1 % 128;
                            int unused3 = next1 % 2;
                        } else {
                            int match;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridWidth;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridWidth;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridWidth;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridWidth;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
                                            TextUtils.getOffsetAfter("", 0) + 11))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The 13-argument reflective call receives region and gridWidth
                                // and returns a value that is compared with region.secondColumn to
                                // choose one of the three branches below.
                                match = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // In this branch the first output index comes from a second reflective
                            // call, and the second index is taken straight from the second row and
                            // column.
                            if (match == region.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridWidth;
                                    args[8] = region;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                        char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        method = ((Class) ReflectionCache.loadClass(offsetAfter, c,
                                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Grid positions are laid out row by row, so an index is row *
                                // gridWidth + column.
                                int secondIndex = region.secondRow * gridWidth + region.secondColumn;
                                decoded[region.position] = grid[firstIndex];
                                decoded[region.position + 1] = grid[secondIndex];
                            } else if (region.firstRow == region.secondRow) {
                                int next1 = decodeParity + 21;
                                decodeState = next1 % 128;
                                int unused3 = next1 % 2;
                                region.firstColumn = (region.firstColumn + gridWidth - 1) % gridWidth;
                                region.secondColumn = (region.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = region.firstRow * gridWidth + region.firstColumn;
                                int secondIndex = region.secondRow * gridWidth + region.secondColumn;
                                decoded[region.position] = grid[firstIndex];
                                decoded[region.position + 1] = grid[secondIndex];
                            } else {
                                int firstIndex = region.firstRow * gridWidth + region.secondColumn;
                                int secondIndex = region.secondRow * gridWidth + region.firstColumn;
                                decoded[region.position] = grid[firstIndex];
                                decoded[region.position + 1] = grid[secondIndex];
                            }
                        }
                        region.position += 2;
                    }
                }
                // The pair step is followed by an XOR of every output char, including the odd
                // trailing one, with a fixed constant.
                for (int position = 0; position < length; position++) {
                    decoded[position] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap a thrown exception, so the cause is thrown when present;
            // otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            // rethrow passes the throwable on unchanged, so checked exceptions leave this method
            // without being wrapped.
            throw rethrow(unexpected);
        }
    }

    /**
     * Fills the tables that decodeChars reads; the static block calls it before its first decode.
     */
    static void initTables() {
        encodedGrid = new char[]{};
        encodedWidth = '\u67e8';
    }

    /**
     * A true result does more than report a free slot: it also takes one, so the caller must later
     * give it back through pollQueuedTask.
     */
    private final boolean hasFreeSlot() {
        return (Boolean) reserveSlot(new Object[]{this}, 151367591, -151367591, System.identityHashCode(this));
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is. The RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Worker that holds one slot from the moment it is created until pollQueuedTask returns null
     * to it.
     */
    final class TaskWrapper implements Runnable {
        private SerialExecutor outer = SerialExecutor.this;
        private Runnable task;

        public TaskWrapper(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // Counts the follow-on tasks run in this pass; each run() call starts again from zero.
            int n = 0;
            while (true) {
                try {
                    this.task.run();
                } catch (Throwable t) {
                    // Reporting the exception instead of letting it escape keeps the loop alive,
                    // so the slot is still released through pollQueuedTask.
                    CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) EmptyCoroutineContext.INSTANCE, t);
                }
                final Runnable pollQueuedTask = SerialExecutor.pollTask(this.outer);
                // null means pollQueuedTask has already released this worker's slot, so the
                // wrapper stops without touching the count.
                if (pollQueuedTask == null) {
                    return;
                }
                this.task = pollQueuedTask;
                // After 16 tasks in a row, hand the loop back to the delegate when it asks for it.
                if (++n >= 16) {
                    CoroutineDispatcher delegate = SerialExecutor.getDelegate(this.outer);
                    CoroutineContext context = (CoroutineContext) this.outer;
                    // Once the limit is reached the check repeats after every further task. When
                    // the delegate asks for a dispatch, the wrapper re-dispatches itself still
                    // holding its slot, and its pending task runs first in the next pass.
                    if (delegate.isDispatchNeeded(context)) {
                        SerialExecutor.getDelegate(this.outer).dispatch((CoroutineContext) this.outer, this);
                        return;
                    }
                }
            }
        }
    }
}
