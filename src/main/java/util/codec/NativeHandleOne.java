package util.codec;

/**
 * Native object of the kind listed by NativeSessionOps' accessors.
 */
public final class NativeHandleOne extends NormeRix2 {
    public NativeHandleOne(PointerRef3 handle, boolean manualClose) {
        super(handle, manualClose);
    }
}
