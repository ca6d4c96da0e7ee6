/*
 * Base for rules that combine a test on a WorkSpec's state with a test on a value read from a
 * ValueSource3.
 */
package util.codec;

public abstract class Rule<T> {
    final ValueSource3<T> source;

    public abstract int getKind();

    public abstract boolean matchesState(WorkSpec taskSpec);

    public abstract boolean matchesValue(T t);

    public Rule(ValueSource3<T> valueSource3) {
        Preconditions2.checkNotNull(valueSource3, "");
        this.source = valueSource3;
    }

    public final boolean matches(WorkSpec taskSpec) {
        Preconditions2.checkNotNull(taskSpec, "");
        // The && short-circuits, so the source is read only when the state test passes.
        return matchesState(taskSpec) && matchesValue(this.source.loadValue());
    }
}
