package util.codec;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SuspendFunctionHolder {
    private static final TriFunction<FlowEmitter<Object>, Object, Continuation<? super Unit>, Object> function;

    public static final TriFunction getFunction() {
        return function;
    }

    static {
        SuspendFunctionImpl fm = SuspendFunctionImpl.INSTANCE;
        Preconditions2.checkNotNullParameter(fm, "");
        function = (TriFunction) StringDecryptor5.checkType(fm, 3);
    }
}
