package util.codec;

import java.lang.reflect.TypeVariable;

public final class TypeResolver {

    /**
     * Picks the adapter for the runtime type of {@code object}, falling back to the adapter of the
     * declared type when only a default adapter was found for the runtime type.
     */
    public static FH resolve(Fr context, Class fallback, Object object) {
        Class runtimeType;
        if (object != null && (fallback == Object.class || (Object) fallback instanceof TypeVariable || fallback instanceof Class)) {
            runtimeType = object.getClass();
        } else {
            runtimeType = fallback;
        }
        FH adapter = context.a(runtimeType);
        if (fallback != runtimeType && adapter instanceof DefaultAdapter) {
            FH adapterByClass = context.a(fallback);
            if (!(adapterByClass instanceof DefaultAdapter)) {
                return adapterByClass;
            }
        }
        return adapter;
    }
}
