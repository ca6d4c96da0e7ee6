package util.codec;

/** A read that met an object id not bound yet; the pending entry says when it is. */
public class Failure2 extends RuntimeException {
    private final Object unresolvedId;
    private final PendingId pending;

    public Failure2(String message, Object unresolvedId, PendingId pending) {
        super(message);
        this.unresolvedId = unresolvedId;
        this.pending = pending;
    }

    public final Object getUnresolvedId() {
        return unresolvedId;
    }

    public final PendingId getPending() {
        return pending;
    }
}
