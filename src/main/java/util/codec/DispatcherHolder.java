package util.codec;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherHolder {

    private static final CoroutineDispatcher ioDispatcher;

    private static final CoroutineDispatcher defaultDispatcher;

    public static final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }

    public static final DecodedText getMainDispatcher() {
        return MainDispatcherLoader.mainDispatcher;
    }

    public static final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    private DispatcherHolder() {
    }

    static {
        new DispatcherHolder();
        ioDispatcher = (CoroutineDispatcher) DefaultDispatcher.INSTANCE;
        CoroutineDispatcher auxDispatcher = (CoroutineDispatcher) AuxDispatcher.INSTANCE;
        defaultDispatcher = (CoroutineDispatcher) HandlerDispatcher2.INSTANCE;
    }
}
