package util.codec;

/**
 * One command-line option of a {@link Registry}: a short key, an optional long name, whether it
 * takes a value, and a description. A {@link KeyRegistry} binds one option of its group.
 */
public class KeyItem {
    private final String key;
    private final String label;
    private final boolean hasValue;
    private final String description;
    private boolean listed;

    public KeyItem(String key, String label, boolean hasValue, String description) {
        this.key = key;
        this.label = label;
        this.hasValue = hasValue;
        this.description = description;
    }

    /** The short key, or null when the option has only a long name. */
    public String getKey() {
        return key;
    }

    /** The long name, or null. */
    public String getLabel() {
        return label;
    }

    /** The name the registry files the option under: the short key, else the long name. */
    public String getName() {
        return key != null ? key : label;
    }

    public boolean hasId() {
        return label != null;
    }

    public String getId() {
        return label;
    }

    /** Whether the registry lists the option among the required ones. */
    public boolean isListed() {
        return listed;
    }

    /** args[0] is the option; answers its description. */
    public static Object describe(Object[] args, int a, int b, int c) {
        return ((KeyItem) args[0]).description;
    }
}
