package util.codec;

/**
 * Native object of the kind listed by NativeSessionOps' accessors.
 */
public final class NativeTypeInfo extends NormeRix2 {
    public NativeTypeInfo(PointerRef3 handle, boolean manualClose) {
        super(handle, manualClose);
    }
}
