package util.codec;

/** How type information is written beside a value. */
public final class Kinds {
    private Kinds() {
    }

    /** Where the type id stands. */
    public enum Kind {
        DEFAULT,
        SCOPED
    }

    /** What the type id holds. */
    public enum Mode {
    }

    public enum Basic {
        DEFAULT
    }
}
