package util.codec;

/** State of one read: the request it reads from and where its problems are reported. */
public abstract class Context4 {
    public abstract Request2 getRequest();

    /** The request this read started from. */
    public final Request2 getRoot() {
        return getRequest();
    }

    /** Reports a type that cannot be read as it is defined; never returns normally. */
    public <T> T reportBadDefinition(ChainEvent type, String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports input that does not fit the expected type; never returns normally. */
    public <T> T reportMismatch(Class<?> type, String message, Object... args) {
        throw new IllegalArgumentException(args.length == 0 ? message : String.format(message, args));
    }

    /** Whether the read switch is on. */
    public abstract boolean isEnabled(Flag3 flag);

    /** Reports a type its instantiator cannot create from this input; never returns normally. */
    public Object invoke(Class<?> type, InvokerBase instantiator, Request2 request, String message, Object... args) {
        throw new IllegalArgumentException(args.length == 0 ? message : String.format(message, args));
    }

    /** The entry for an object id of the given generator, made on first use. */
    public abstract PendingId findEntry(Object id, TypeToken2<?> generator, Store store);
}
