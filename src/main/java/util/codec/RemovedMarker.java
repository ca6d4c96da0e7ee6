package util.codec;

/** Value put in a ListNode's next link once the node is removed; never handed out as a node. */
public final class RemovedMarker {
    RemovedMarker() {
    }

    @Override
    public String toString() {
        return "REMOVED";
    }
}
