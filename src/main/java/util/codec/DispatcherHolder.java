/*
 * Holds coroutine dispatchers that are fixed once in the static initializer. The IO getter returns
 * DefaultDispatcher.INSTANCE and the default getter returns HandlerDispatcher2.INSTANCE. The main
 * getter reads MainDispatcherLoader.dispatcher on each call.
 */
package util.codec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class DispatcherHolder {

    private static final CoroutineDispatcher ioDispatcher;

    private static final CoroutineDispatcher defaultDispatcher;

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    /**
     * Not cached here; the loader's field is read on every call.
     */
    public static final MainCoroutineDispatcher getMainDispatcher() {
        return MainDispatcherLoader.dispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    private DispatcherHolder() {
    }

    static {
        new DispatcherHolder();
        ioDispatcher = (CoroutineDispatcher) DefaultDispatcher.INSTANCE;
        CoroutineDispatcher auxDispatcher = (CoroutineDispatcher) ErrorDispatcher.INSTANCE;
        defaultDispatcher = (CoroutineDispatcher) HandlerDispatcher2.INSTANCE;
    }
}
