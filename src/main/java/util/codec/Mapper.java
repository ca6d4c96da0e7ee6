package util.codec;

public abstract interface Mapper<P1, R> extends Provider3<R> {
    public R apply(P1 paramP1);
}
