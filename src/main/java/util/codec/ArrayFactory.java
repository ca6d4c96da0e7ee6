package util.codec;

/** Makes new arrays of one primitive array type T. */
public abstract class ArrayFactory<T> {
    /** A new array of type T with the given length. */
    public abstract Object newArray(int size);
}
