package util.codec;

import java.lang.reflect.TypeVariable;

public final class TypeResolver {

    /**
     * Picks the adapter for the runtime type of {@code object}, falling back to the adapter of the
     * declared type when only a default adapter was found for the runtime type.
     */
    public static ValueAdapter resolve(AdapterRegistry context, Class fallback, Object object) {
        Class runtimeType;
        if (object != null && (fallback == Object.class || (Object) fallback instanceof TypeVariable || fallback instanceof Class)) {
            runtimeType = object.getClass();
        } else {
            runtimeType = fallback;
        }
        ValueAdapter adapter = context.getAdapter((TypeKey) TypeKey.create(new Object[]{runtimeType}, 1968517601, -1968517601, (int) System.currentTimeMillis()));
        if (fallback != runtimeType && (adapter instanceof DefaultAdapter || adapter instanceof DefaultAdapterFactory.Adapter)) {
            ValueAdapter adapterByClass = context.getAdapterByClass(fallback);
            if (!(adapterByClass instanceof DefaultAdapter) && !(adapterByClass instanceof DefaultAdapterFactory.Adapter)) {
                return adapterByClass;
            }
        }
        return adapter;
    }
}
