package util.codec;

/**
 * Native object kind registered after NativeCodec, alongside NativeMap.
 */
public final class NativeInfoD extends NativeCodec {
    public NativeInfoD(PointerRef3 handle) {
        super(handle);
    }
}
