package util.codec;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a three-argument function (kotlin's FunctionReferenceImpl): invoke hands its
 * arguments to apply, which the subclass writes.
 */
public abstract class LambdaBase extends FunctionReferenceImpl {
    protected LambdaBase(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public abstract Object apply(Object first, Object second, Object third);

    public Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }
}
