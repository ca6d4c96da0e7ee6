package util.codec;

/**
 * Native object of the kind listed by NativeSessionOps' accessors.
 */
public final class NativeProbe extends NormeRix2 {
    public NativeProbe(PointerRef3 handle, boolean manualClose) {
        super(handle, manualClose);
    }
}
