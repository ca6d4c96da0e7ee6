package util.codec;

public final class DispatcherHolder {

    private static final BaseElement ioDispatcher;

    private static final BaseElement defaultDispatcher;

    public static final BaseElement getIoDispatcher() {
        return ioDispatcher;
    }

    public static final DecodedText getMainDispatcher() {
        return MainDispatcherLoader.mainDispatcher;
    }

    public static final BaseElement getDefaultDispatcher() {
        return defaultDispatcher;
    }

    private DispatcherHolder() {
    }

    static {
        new DispatcherHolder();
        ioDispatcher = (BaseElement) DefaultDispatcher.INSTANCE;
        BaseElement auxDispatcher = (BaseElement) AuxDispatcher.INSTANCE;
        defaultDispatcher = (BaseElement) HandlerDispatcher2.INSTANCE;
    }
}
