package util.codec;

import java.util.Iterator;

/** A value tree node that holds other nodes; its Owner makes the nodes it stores for null. */
public abstract class AbstractStore<T extends AbstractStore<T>> extends Value {
    protected final Owner owner;

    protected AbstractStore(Owner owner) {
        this.owner = owner;
    }

    /** The node stored in place of a null. */
    public final ConfigNode nullNode() {
        return owner.nullNode();
    }

    public abstract ConnectionType getEmpty();

    public abstract Iterator<ConfigNode> values();

    public abstract Iterator<String> keys();

    public abstract ConfigNode get(String key);

    public abstract ConfigNode getIndexed(int index);

    public abstract boolean isContainer();

    @Override
    public abstract void write(Handle2 handle, Context2 context);

    public abstract void writeWithType(Handle2 handle, Context2 context, Callback6 types);

    // Value's members, under the names this kind of node uses.

    @Override
    public final ConnectionType getConstant() {
        return getEmpty();
    }

    /** A container has no text of its own. */
    @Override
    public final String getText() {
        return "";
    }

    @Override
    public final void emitTo(Handle2 handle, Context2 context) {
        write(handle, context);
    }

    @Override
    public final void accept(Handle2 handle, Context2 context, Callback6 types) {
        writeWithType(handle, context, types);
    }

    @Override
    public final boolean hasProperty(String key) {
        return get(key) != null;
    }

    @Override
    public final Request3 getItem(int index) {
        return getIndexed(index);
    }

    @Override
    public final Request3 getProperty(String key) {
        return get(key);
    }
}
