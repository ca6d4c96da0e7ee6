package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * A suspending lambda (kotlin's SuspendLambda, on ContinuationImpl as its subclasses name
 * Function3 raw): invoke hands its three arguments to apply, which the subclass writes;
 * invokeSuspend runs its body.
 */
public abstract class SuspendFunctionBase extends ContinuationImpl implements SuspendFunction {
    protected SuspendFunctionBase(int arity, Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object apply(Object first, Object second, Object third);

    public Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }
}
