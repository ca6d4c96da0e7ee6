package util.codec;

/** A function object that knows how many parameters it takes. */
public interface Invokable<R> extends Provider3<R> {
    int getArity();
}
