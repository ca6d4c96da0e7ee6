package util.codec;

public abstract interface Supplier<R> extends Provider3<R> {
    public R get();
}
