/*
 * Maps each of the nine primitive classes, void included, to its wrapper class, fixed once in the
 * static initializer. isPrimitive is a key lookup, so it is true for primitive classes but false
 * for wrappers such as Integer.class. wrap returns the wrapper for a primitive and any other class
 * unchanged: int.class becomes Integer.class, while String.class stays String.class.
 */
package util.codec;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveWrappers {
    /**
     * This map is wrapped as unmodifiable after being filled, so it cannot change after class
     * initialization.
     */
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;

    public static boolean isPrimitive(Type type) {
        return PRIMITIVE_TO_WRAPPER.containsKey(type);
    }

    public static <T> Class<T> wrap(Class<T> type) {
        // A null lookup means the type is not primitive, which is why null falls back to the
        // input.
        Class<T> wrapper = (Class) PRIMITIVE_TO_WRAPPER.get(type);
        return wrapper == null ? type : wrapper;
    }

    static {
        // A capacity of 16 holds the nine entries without resizing, since the default load factor
        // allows 16 × 0.75 = 12 before growth.
        Map<Class<?>, Class<?>> mapPrimitiveToWrapper = new HashMap<>(16);
        Map<Class<?>, Class<?>> mapWrapperToPrimitive = new HashMap<>(16);
        mapPrimitiveToWrapper.put(boolean.class, Boolean.class);
        mapWrapperToPrimitive.put(Boolean.class, boolean.class);
        mapPrimitiveToWrapper.put(byte.class, Byte.class);
        mapWrapperToPrimitive.put(Byte.class, byte.class);
        mapPrimitiveToWrapper.put(char.class, Character.class);
        mapWrapperToPrimitive.put(Character.class, char.class);
        mapPrimitiveToWrapper.put(double.class, Double.class);
        mapWrapperToPrimitive.put(Double.class, double.class);
        mapPrimitiveToWrapper.put(float.class, Float.class);
        mapWrapperToPrimitive.put(Float.class, float.class);
        mapPrimitiveToWrapper.put(int.class, Integer.class);
        mapWrapperToPrimitive.put(Integer.class, int.class);
        mapPrimitiveToWrapper.put(long.class, Long.class);
        mapWrapperToPrimitive.put(Long.class, long.class);
        mapPrimitiveToWrapper.put(short.class, Short.class);
        mapWrapperToPrimitive.put(Short.class, short.class);
        mapPrimitiveToWrapper.put(void.class, Void.class);
        mapWrapperToPrimitive.put(Void.class, void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(mapPrimitiveToWrapper);
        Collections.unmodifiableMap(mapWrapperToPrimitive);
    }
}
