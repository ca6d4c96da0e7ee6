package util.codec;

/**
 * One tag of a piece of work, as TagStore2 stores it: the tag and the id of the work.
 */
public final class NamePair3 {
    public final String key;
    public final String value;

    public NamePair3(String key, String value) {
        Preconditions2.checkNotNull(key, "");
        Preconditions2.checkNotNull(value, "");
        this.key = key;
        this.value = value;
    }
}
