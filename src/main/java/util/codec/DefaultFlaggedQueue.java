package util.codec;

public final class DefaultFlaggedQueue extends LockFreeQueue<TimedTask> {
    public DefaultFlaggedQueue() {
        super(false);
    }
}
