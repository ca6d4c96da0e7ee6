/*
 * A rule of kind 7 that tests a FlagSet and a WorkSpec: a FlagSet passes when its first flag is
 * off or its third flag is on, and a WorkSpec passes when its playback category is STANDARD, or
 * EXTENDED on API 30 and above.
 */
package util.codec;

import android.os.Build;

public final class PermissionRule extends Rule {
    private final int limit;

    @Override // util.codec.Rule
    public final boolean matchesValue(Object proxy) {
        FlagSet flags = (FlagSet) proxy;
        Preconditions2.requireNonNull(flags, "");
        return !flags.getFirstFlag() || flags.getThirdFlag();
    }

    public PermissionRule(ValueSource3 tracker) {
        super(tracker);
        Preconditions2.requireNonNull(tracker, "");
        this.limit = 7;
    }

    @Override // util.codec.Rule
    public final int getKind() {
        return this.limit;
    }

    @Override // util.codec.Rule
    public final boolean matchesState(WorkSpec workSpec) {
        Preconditions2.requireNonNull(workSpec, "");
        Category2 category = workSpec.playbackConfig.getCategory();
        return category == Category2.STANDARD || Build.VERSION.SDK_INT >= 30 && category == Category2.EXTENDED;
    }
}
