/*
 * Serializes an enum list as only its enum Class. The constructor stores the array's component
 * type, and readResolve, which Java deserialization calls in place of the read object, returns a
 * new EnumList2 over that class's constants in declaration order.
 */
package util.codec;

import java.io.Serializable;

public final class SerializedEnumList<E extends Enum<E>> implements Serializable {
    private final Class<E> elementType;

    static {
        new AccessTag((byte) 0);
    }

    public SerializedEnumList(E[] values) {
        Preconditions2.checkParameterNotNull(values, "");
        Class componentType = values.getClass().getComponentType();
        Preconditions2.checkComponentType(new Object[]{componentType}, -1957104336, 1957104336, (int) System.currentTimeMillis());
        this.elementType = componentType;
    }


    private final Object readResolve() {
        // getEnumConstants returns null when elementType is not an enum class.
        E[] constants = this.elementType.getEnumConstants();
        Preconditions2.checkValueNotNull(constants, "");
        Preconditions2.checkParameterNotNull(constants, "");
        return new EnumList2<>(constants);
    }


    static final class AccessTag {

        private AccessTag() {
        }

        public AccessTag(byte marker) {
            this();
        }
    }
}
