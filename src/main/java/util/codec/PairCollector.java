package util.codec;

/**
 * Sixteen-byte native struct for a DoublePair: x at offset 0, y at offset 8.
 */
public final class PairCollector extends NativeBuffer<DoublePair> {
    public PairCollector() {
        super(16L);
    }

    @Override
    protected final DoublePair load() {
        return new DoublePair(getDouble(0L), getDouble(8L));
    }

    @Override
    protected final void store(DoublePair value) {
        setDouble(0L, value.x);
        setDouble(8L, value.y);
    }
}
