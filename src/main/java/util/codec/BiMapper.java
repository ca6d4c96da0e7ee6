package util.codec;

public abstract interface BiMapper<P1, P2, R> extends Provider3<R> {
    public R apply(P1 paramP1, P2 paramP2);
}
