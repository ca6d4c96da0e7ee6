package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The continuation as its context's dispatcher wraps it (kotlin's intercepted()). */
public final class DelegateHolder {
    private DelegateHolder() {
    }

    public static <T> Continuation<T> getDelegate(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
