package util.codec;

final class PriorityValue implements IntSource {
    private final int priority;

    public PriorityValue(int priority) {
        this.priority = priority;
    }

    @Override
    public final int count() {
        return priority;
    }
}
