package util.codec;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;

/** Type helpers for TypeToken, handed on to Gson's own type utilities. */
public final class TypeUtil {
    private TypeUtil() {
    }

    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    /** args[0] is the Type; returns its raw Class. */
    public static Object rawTypeOf(Object[] args, int a, int b, int c) {
        return GsonTypes.getRawType((Type) args[0]);
    }

    public static boolean typesEqual(Type first, Type second) {
        return GsonTypes.equals(first, second);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
