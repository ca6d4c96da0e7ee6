/*
 * A future completed from outside: create() makes one, and set, setException or setFuture
 * completes it. Each delegates to AbstractFuture and returns whether that call completed the
 * future.
 */
package util.codec;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture<V>
extends AbstractFuture<V> implements ExecutingFuture<V> {
    /**
     * Private, so instances are made only through create().
     */
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public final boolean set(V v) {
        return super.set(v);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public final boolean setFuture(ListenableFuture<? extends V> executingFuture) {
        return super.setFuture(executingFuture);
    }
}
