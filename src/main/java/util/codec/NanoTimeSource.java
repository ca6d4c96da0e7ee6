package util.codec;

public final class NanoTimeSource extends TimeSource {
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();

    private NanoTimeSource() {}

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }
}
