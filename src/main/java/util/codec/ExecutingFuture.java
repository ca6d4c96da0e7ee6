package util.codec;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose result listeners run on an executor: the work library's ListenableFuture. */
public interface ExecutingFuture<V> extends ListenableFuture<V> {
}
