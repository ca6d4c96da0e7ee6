/*
 * Matches a WorkSpec whose playbackConfig is enabled and a value that is Boolean false, and
 * reports kind 6.
 */
package util.codec;

public final class NegatedRule2 extends Rule {
    private final int priority = 6;

    @Override
    public final boolean matchesValue(Object obj) {
        // Unboxing throws NullPointerException on null, and the cast throws ClassCastException on
        // any non-Boolean.
        return !(Boolean) obj;
    }

    public NegatedRule2(ValueSource3 source) {
        super(source);
        Preconditions2.checkNotNull(source, "");
    }

    @Override
    public final int getKind() {
        return this.priority;
    }

    @Override
    public final boolean matchesState(WorkSpec workSpec) {
        Preconditions2.checkNotNull(workSpec, "");
        return workSpec.playbackConfig.isEnabled();
    }
}
