package util.codec;

/** A function of 1 argument. */
public interface Func1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
