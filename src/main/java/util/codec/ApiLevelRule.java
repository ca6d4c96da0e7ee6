/*
 * Rule of kind 7 that applies only to specs whose playback category is SOURCE; the FlagSet it
 * reads then passes unless the first flag is set, and from API 26 on it also passes when the set
 * is not validated.
 */
package util.codec;

import android.os.Build;

public final class ApiLevelRule extends Rule {
    private final int kind = 7;

    @Override
    public final int getKind() {
        return this.kind;
    }

    @Override
    public final boolean matchesState(WorkSpec taskSpec) {
        Preconditions2.checkNotNull(taskSpec, "");
        return taskSpec.playbackConfig.getCategory() == Category2.SOURCE;
    }

    public ApiLevelRule(ValueSource3 valueSource3) {
        super(valueSource3);
        Preconditions2.checkNotNull(valueSource3, "");
    }

    @Override
    public final boolean matchesValue(Object obj) {
        // The cast fails with ClassCastException if the source yields anything other than a
        // FlagSet.
        FlagSet flagSet = (FlagSet) obj;
        Preconditions2.checkNotNull(flagSet, "");
        // From API 26 on, the validated flag is required as well.
        return Build.VERSION.SDK_INT >= 26 ? !flagSet.getFirstFlag() || !flagSet.isValidated() : !flagSet.getFirstFlag();
    }
}
