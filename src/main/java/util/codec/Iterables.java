package util.codec;

/** Closed integer range {@code first..last} with step 1 (like kotlin's IntRange). */
public final class Iterables extends Span3 {
    public static final Companion COMPANION = new Companion();
    private static final Iterables EMPTY = new Iterables(1, 0);

    public Iterables(int first, int last) {
        super(first, last, 1);
    }

    /** Dispatch entry of the callers: returns the empty range. */
    public static Object invoke(Object[] args, int opcode, int check, int hint) {
        return EMPTY;
    }

    /** Companion of Iterables. */
    public static final class Companion {
        Companion() {
        }
    }
}
