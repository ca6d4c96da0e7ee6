/*
 * Concrete subclass of ArrayUtilsKt that adds only a no-argument constructor.
 */
package util.codec;

class ArrayUtilsImpl extends ArrayUtilsKt {
    public ArrayUtilsImpl() {}
}
