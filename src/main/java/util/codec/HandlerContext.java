package util.codec;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context that a {@link NativeHandle} segment's cancellation is handled in. */
public interface HandlerContext extends CoroutineContext {
}
