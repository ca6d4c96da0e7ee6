package util.codec;

/** A value tree node that writes itself to a Handle2, alone or with its type information. */
public abstract class Value extends ConfigNode {
    protected Value() {
    }

    /** Node type of this node. */
    public abstract ConnectionType getConstant();

    /** Text form of this node's value. */
    public abstract String getText();

    /** Writes this node to handle. */
    public abstract void emitTo(Handle2 handle, Context2 context);

    /** Writes this node to handle with its type information around it. */
    public abstract void accept(Handle2 handle, Context2 context, Callback6 types);

    public abstract boolean hasProperty(String key);

    /** Writes this node to handle; the same as emitTo. */
    public void write(Handle2 handle, Context2 context) {
        emitTo(handle, context);
    }

    /** Whether this node is a list of nodes. */
    public boolean isCollection() {
        return false;
    }

    /** Number of child nodes. */
    public int size() {
        return 0;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    /** This node as a boolean, or defaultValue when it has none. */
    public boolean asBoolean(boolean defaultValue) {
        return defaultValue;
    }

    /** This node as a long, or defaultValue when it has none. */
    public long asLong(long defaultValue) {
        return defaultValue;
    }
}
