package util.codec;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DefaultExecutorKt;

/**
 * A dispatcher that can resume a continuation after a delay (kotlinx.coroutines' {@link Delay}).
 * Dispatchers that keep no timer of their own resume through the default delay.
 */
public interface Cancelable extends Delay {
    @Override
    default void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
        DefaultExecutorKt.getDefaultDelay().scheduleResumeAfterDelay(timeMillis, continuation);
    }
}
