/*
 * Wraps an expected array with an element class and a length, so it can be compared against other
 * arrays by content rather than by identity.
 */
package util.codec;

import java.lang.reflect.Array;

public final class ArrayKey {

    private Class<?> elementClass;

    private int length;

    private Object expected;

    public ArrayKey(Class elementClass, int length, Object array) {
        this.elementClass = elementClass;
        this.length = length;
        this.expected = array;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(Boolean)Dispatcher4.dispatch(new Object[] {obj, elementClass}, -46350490, 46350496, (int) System.currentTimeMillis())) {
            return false;
        }

        if (Array.getLength(obj) != this.length) {
            return false;
        }

        for (int i = 0; i < this.length; i++) {
            Object obj1 = Array.get(expected, i);
            Object obj2 = Array.get(obj, i);
            if (obj1 != obj2 && (obj1 == null || !obj1.equals(obj2))) {
                return false;
            }
        }
        return true;
    }
}
