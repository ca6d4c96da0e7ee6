package util.codec;

public abstract class TimeSource {
    public abstract long nanoTime();
}
