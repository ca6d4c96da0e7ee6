package util.codec;

import kotlin.coroutines.CoroutineContext;

/**
 * A context element that stores state in the current thread while a coroutine runs and restores it afterwards.
 */
public interface ThreadContextElement<S> extends CoroutineContext.Element {

    /**
     * Installs this element's state for the given context and returns the previous state.
     */
    S saveThreadContext(CoroutineContext context);

    /**
     * Restores the state previously returned by {@link #saveThreadContext}.
     */
    void restoreThreadContext(CoroutineContext context, S oldState);
}
