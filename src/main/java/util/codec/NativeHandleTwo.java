package util.codec;

/**
 * Native object of the kind listed by NativeSessionOps' accessors.
 */
public final class NativeHandleTwo extends NormeRix2 {
    public NativeHandleTwo(PointerRef3 handle, boolean manualClose) {
        super(handle, manualClose);
    }
}
