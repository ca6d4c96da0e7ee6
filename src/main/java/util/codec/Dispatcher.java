package util.codec;

/** Helpers over resolved types. */
public final class Dispatcher {
    private Dispatcher() {
    }

    /** The raw class of the type, null for no type. */
    public static Class<?> resolveType(ChainEvent type) {
        return type == null ? null : type.getRawType();
    }
}
