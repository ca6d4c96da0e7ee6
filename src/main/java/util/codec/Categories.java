package util.codec;

/** The kinds that {@link ModeCodec} stores by code. */
public final class Categories {
    private Categories() {
    }

    /** The state of a piece of background work, stored as its code 0 to 5. */
    public enum Level2 {
        LEVEL_0,
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
        LEVEL_4,
        LEVEL_5
    }
}
