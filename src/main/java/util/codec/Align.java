package util.codec;

/** The scope value of a {@link Keyed} annotation, and the comparison Keyed.Value uses for its flag. */
public enum Align {
    TRUE,
    FALSE,
    DEFAULT;

    // The flag this scope stands for: DEFAULT leaves it unset.
    public Boolean toValue() {
        return this == DEFAULT ? null : this == TRUE;
    }

    // Two flags match when both are null or both hold the same value.
    public static boolean equal(Boolean first, Boolean second) {
        return first == null ? second == null : first.equals(second);
    }
}
