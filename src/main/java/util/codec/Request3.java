package util.codec;

/** A tree node whose children are looked up by index or by name. */
public interface Request3 {
    /** The child at index, or null. */
    Request3 getItem(int index);

    /** The child named key, or null. */
    Request3 getProperty(String key);
}
