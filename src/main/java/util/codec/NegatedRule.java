/*
 * Rule of kind 5 whose state test is handed to PlaybackConfig.dispatch on the spec's playback
 * config, and whose value test holds only when the loaded Boolean is false.
 */
package util.codec;

public final class NegatedRule extends Rule {
    private final int kind = 5;

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean matchesState(WorkSpec taskSpec) {
        Preconditions2.checkNotNull(taskSpec, "");
        PlaybackConfig requirements = taskSpec.playbackConfig;
        return ((Boolean) PlaybackConfig.dispatch(new Object[]{requirements}, -1520945973, 1520945974, System.identityHashCode(requirements))).booleanValue();
    }

    public NegatedRule(PowerStateReceiver powerStateReceiver) {
        super(powerStateReceiver);
        Preconditions2.checkNotNull(powerStateReceiver, "");
    }

    @Override
    public final boolean matchesValue(Object obj) {
        // Unboxing throws NullPointerException on a null value, and the cast fails on any
        // non-Boolean input.
        return !(Boolean) obj;
    }
}
