package util.codec;

/** Holds the node that hosts it; the subclass says which type that node has. */
public abstract class BaseHolder {
    protected Node handler;

    protected BaseHolder(Node handler) {
        this.handler = handler;
    }

    protected final void setHandler(Node handler) {
        this.handler = handler;
    }

    public abstract Node getHost();
}
