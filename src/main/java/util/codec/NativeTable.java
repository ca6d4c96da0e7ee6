package util.codec;

/**
 * Native object of the kind listed by NativeSessionOps' accessors.
 */
public final class NativeTable extends NormeRix2 {
    public NativeTable(PointerRef3 handle, boolean manualClose) {
        super(handle, manualClose);
    }
}
