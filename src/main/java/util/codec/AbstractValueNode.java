/*
 * Base for leaf values: accept places the subclass's emitTo output between builder.open and
 * builder.close, and item or property lookups report absence.
 */
package util.codec;

public abstract class AbstractValueNode extends Value {
    protected AbstractValueNode() {
    }

    public abstract JsonToken getKind();

    @Override
    public final void accept(Handle2 events, Context2 sec, Callback6 builder) {
        // The scope from open goes back to close, so emitTo's output lands inside the entry
        // described for this node's kind.
        Scope scope = builder.open(events, builder.describe(this, getKind()));
        emitTo(events, sec);
        builder.close(events, scope);
    }

    @Override
    public String toString() {
        return getText();
    }

    @Override
    public final Request3 getItem(int index) {
        return null;
    }

    @Override
    public final Request3 getProperty(String key) {
        return null;
    }

    @Override
    public final boolean hasProperty(String s) {
        return false;
    }
}
