package util.codec;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers that ListFactory and CollectionHelpers call: a fixed-size list view of an
 * array and an in-place natural-order sort.
 */
class ListBuilder {

    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }

    public static <T> T singleOrNull(T[] elements) {
        return elements.length == 1 ? elements[0] : null;
    }

    public static <T> T getOrNull(T[] elements, int index) {
        return index >= 0 && index < elements.length ? elements[index] : null;
    }

    public static <T> void sort(T[] elements) {
        if (elements.length > 1) {
            Arrays.sort(elements);
        }
    }
}
