package util.codec;

import kotlin.jvm.internal.TypeIntrinsics;

/** The check before a function object is cast to a FunctionN type (kotlin's TypeIntrinsics). */
public final class StringDecryptor5 {
    private StringDecryptor5() {
    }

    /** The object itself, or a ClassCastException when it is a function of another arity. */
    public static Object checkType(Object function, int arity) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** Whether the object is a function of the given arity. */
    public static boolean isTypeOf(Object value, int arity) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }
}
