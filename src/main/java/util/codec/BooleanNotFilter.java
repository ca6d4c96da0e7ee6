package util.codec;

/**
 * The rule for work that needs storage that is not low: it holds while the tracked value says
 * storage is low.
 */
public final class BooleanNotFilter extends Rule {
    private final int kind = 9;

    public BooleanNotFilter(ValueSource3 source) {
        super(source);
        Preconditions2.checkNotNull(source, "");
    }

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        Preconditions2.checkNotNull(workSpec, "");
        return workSpec.playbackConfig.requiresStorageNotLow();
    }

    @Override
    public final boolean matchesValue(Object obj) {
        return !(Boolean) obj;
    }
}
