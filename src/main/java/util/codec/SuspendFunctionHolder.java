/*
 * Holds one shared three-argument function, SuspendFunctionImpl.INSTANCE, which is null-checked
 * and passed through StringDecryptor5.checkType with arity 3, and exposes it through getFunction.
 */
package util.codec;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SuspendFunctionHolder {
    private static final Function3<FlowEmitter<Object>, Object, Continuation<? super Unit>, Object> function;

    public static final Function3 getFunction() {
        return function;
    }

    static {
        SuspendFunctionImpl fm = SuspendFunctionImpl.INSTANCE;
        Preconditions2.checkNotNullParameter(fm, "");
        function = (Function3) StringDecryptor5.checkType(fm, 3);
    }
}
