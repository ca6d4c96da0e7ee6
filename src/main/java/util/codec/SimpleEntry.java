/*
 * A key/value pair that WeakIdentityMap uses for the entries of its entrySet snapshot; setValue
 * throws, so the snapshot cannot be changed through an entry.
 */
package util.codec;

import java.util.Map;

final class SimpleEntry implements Map.Entry {

    private Object key;
    private Object value;

    SimpleEntry(Object k, Object v) {
        key = k;
        value = v;
    }


    @Override
    public final Object getKey() {
        return key;
    }


    @Override
    public final Object getValue() {
        return value;
    }


    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
