package util.codec;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

/** Starts a block in a scope coroutine on the current thread (kotlinx's startUndispatchedOrReturn). */
public final class Undispatched {
    private Undispatched() {
    }

    /** The block's result, or COROUTINE_SUSPENDED when it suspended; block takes the receiver and a continuation. */
    @SuppressWarnings("unchecked")
    public static Object start(JobBase<?> scope, Object receiver, BiMapper block) {
        return UndispatchedKt.startUndispatchedOrReturn((JobBase<Object>) scope, receiver,
                (r, continuation) -> block.apply(r, continuation));
    }
}
