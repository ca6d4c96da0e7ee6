package util.codec;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Lock-free FIFO queue of tasks under the names SerialExecutor and DefaultFlaggedQueue call;
 * the work is kotlinx's LockFreeTaskQueue. take returns null when the queue is empty.
 */
public class LockFreeQueue<E> extends LockFreeTaskQueue<E> {
    public LockFreeQueue(boolean singleConsumer) {
        super(singleConsumer);
    }

    public final boolean add(E element) {
        return addLast(element);
    }

    public final E take() {
        return removeFirstOrNull();
    }

    public final int size() {
        return getSize();
    }
}
