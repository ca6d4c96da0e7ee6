package util.codec;

/** A function of 0 arguments. */
public interface Func0<R> extends kotlin.jvm.functions.Function0<R> {
}
