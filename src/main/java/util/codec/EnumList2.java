/*
 * Presents an array of enum constants as a read-only list whose lookups jump straight to the slot
 * at a constant's ordinal instead of scanning. contains and indexOf read the ordinal reflectively,
 * fetch the array entry at that position and accept only the very same instance. lastIndexOf
 * reuses indexOf. Serialization replaces the list with a SerializedEnumList that carries the
 * array.
 */
package util.codec;

import java.io.Serializable;

public final class EnumList2<T extends Enum<T>> extends BaseList implements EnumList, Serializable {
    /**
     * Kept as passed, with no copy made here. Lookups only succeed when the constant with ordinal
     * k sits at index k.
     */
    private final T[] elements;

    @Override
    public final boolean contains(Object obj) {
        try {
            boolean isEnum = obj instanceof Enum;
            boolean found = false;
            if (!isEnum) {
                return false;
            }
            Enum element = (Enum) obj;
            Checks.checkParameterNotNull(element, "");
            Enum[] values = this.elements;
            int ordinal;
            try {
                // ordinal is called through reflection. A failure inside the call arrives wrapped,
                // so the catch rethrows its cause when there is one.
                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(element, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Identity comparison. Example: for a constant with ordinal 3, the entry fetched for
            // index 3 must be that same object, or the result is false.
            return (Enum) ListFactory.getOrNull(values, ordinal) == element ? true : found;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        try {
            boolean isEnum = obj instanceof Enum;
            int notFound = -1;
            if (!isEnum) {
                return -1;
            }
            Enum element = (Enum) obj;
            Checks.checkParameterNotNull(element, "");
            int ordinal;
            try {
                ordinal = (Integer) Enum.class.getMethod("ordinal", null).invoke(element, null);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A match returns the ordinal itself as the index, so ordinal 2 gives 2. A different
            // object in that slot gives -1.
            return (T) ListFactory.getOrNull(elements, ordinal) == element ? ordinal : notFound;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Checks.checkParameterNotNull(element, "");
        // Delegates to indexOf, so a constant's first and last index are the same value, its
        // ordinal.
        return indexOf((T) element);
    }

    public EnumList2(T[] array) {
        super();
        Checks.checkParameterNotNull(array, "");
        this.elements = array;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    /**
     * Serialization writes a SerializedEnumList holding the array in place of this list.
     */
    private final Object writeReplace() {
        return new SerializedEnumList<>(this.elements);
    }

    @Override
    public final Object get(int i2) {
        // The bounds check runs before the array read, so a bad index fails there rather than as a
        // raw array error.
        BaseList.checker.checkIndex(i2, this.elements.length);
        return this.elements[i2];
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased. The return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
