package util.codec;

/**
 * Native object kind registered after NativeCodec, alongside NativeMap.
 */
public final class NativeInfoC extends NativeCodec {
    public NativeInfoC(PointerRef3 handle) {
        super(handle);
    }
}
