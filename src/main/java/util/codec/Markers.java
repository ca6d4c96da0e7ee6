package util.codec;

/** Shared marker values of the lock-free lists (ListNode). */
public final class Markers {
    private static final RemovedMarker REMOVED = new RemovedMarker();

    private Markers() {
    }

    public static RemovedMarker removed() {
        return REMOVED;
    }
}
