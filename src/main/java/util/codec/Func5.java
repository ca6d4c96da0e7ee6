package util.codec;

/** A function of 5 arguments. */
public interface Func5<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
}
