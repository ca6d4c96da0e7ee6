package util.codec;

/**
 * Eight-byte native struct for a NativeRange: start at offset 0, end at offset 4.
 */
public final class RangeCollector extends NativeBuffer<NativeRange> {
    public RangeCollector() {
        super(8L);
    }

    @Override
    protected final NativeRange load() {
        return new NativeRange(getInt(0L), getInt(4L));
    }

    @Override
    protected final void store(NativeRange value) {
        setInt(0L, value.start);
        setInt(4L, value.end);
    }
}
