package util.codec;

import java.lang.reflect.Type;

/** Reflection helpers over the project's function objects. */
public final class ClassMapping {
    private static final String FUNCTIONS_PREFIX = "kotlin.jvm.functions.";

    private ClassMapping() {
    }

    /** The lambda's function type, as its class's first generic interface spells it. */
    public static String renderLambdaToString(Invokable lambda) {
        Type[] interfaces = lambda.getClass().getGenericInterfaces();
        String result = interfaces.length > 0 ? interfaces[0].toString() : lambda.getClass().getName();
        return result.startsWith(FUNCTIONS_PREFIX) ? result.substring(FUNCTIONS_PREFIX.length()) : result;
    }

    /** The class seen as a type. */
    public static <T> TypeHolder<T> getKotlinClass(Class<T> type) {
        return (TypeHolder<T>) (TypeHolder<?>) new TypeKey(type);
    }
}
