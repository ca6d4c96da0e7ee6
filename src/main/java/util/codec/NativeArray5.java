/*
 * Reads a native array owned by another native object into Java wrappers. readResult builds a
 * typed array of size() slots and fills each through readElement, which asks readRecord for the
 * element handle at that index and wraps it with NormeRix2.obtain.
 */
package util.codec;

import java.lang.reflect.Array;

/**
 * Read view over an array of native objects owned by another native object; each element is
 * wrapped as its Java class through NormeRix2.obtain.
 */
public abstract class NativeArray5<T extends NormeRix2> extends SessionBase<T> {

    protected NativeArray5(Class<T> elementType, NormeRix2 owner) {
        super(elementType, owner);
    }

    protected abstract int readValue();

    protected boolean needsCopy() {
        return false;
    }

    @Override
    protected T[] readResult() {
        int size = size();
        @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(elementType, size);
        for (int i = 0; i < size; i++) {
            result[i] = readElement(i);
        }
        return result;
    }

    @Override
    protected T readElement(int index) {
        NormeRix ref = new NormeRix(0);
        // checkValid runs on readRecord's result before the handle in ref is read.
        NativeChecks.checkValid(readRecord(NormeRix2.handleOf(sessionRef), index, ref));
        return NormeRix2.obtain(ref.getHandle(), true, true, elementType);
    }

    @Override
    protected int writeElements(T[] values) {
        T[] elements = readResult();
        // Copies only as many elements as fit but returns the full count; e.g. 5 elements into a
        // 3-slot array copies 3 and returns 5.
        System.arraycopy(elements, 0, values, 0, Math.min(elements.length, values.length));
        return elements.length;
    }
}
