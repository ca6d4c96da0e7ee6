/*
 * Presents an array as a fixed-size collection whose size and iterator read the array directly.
 * toArray returns the array itself only for a varargs array of exact type Object[], and otherwise
 * returns a copy typed Object[].
 */
package util.codec;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Read-only collection view of an array, used to copy vararg elements into a list.
 */
final class ArrayWrapper extends AbstractCollection<Object> {
    private final Object[] values;
    private final boolean isVarargs;

    ArrayWrapper(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public Object[] toArray() {
        return isVarargs && values.getClass() == Object[].class ? values : Arrays.copyOf(values, values.length, Object[].class);
    }
}
