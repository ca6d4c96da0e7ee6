package util.codec;

/**
 * Base of StateGuard: a node of a circular linked list of guards. A guard reports whether it is
 * active and whether it is enabled; a node on its own links to itself.
 */
public abstract class StateGuardBase {
    private volatile Object next = this;

    public abstract boolean isActive();

    public abstract boolean isEnabled();

    /** The node after this one. */
    public final Object getOwner() {
        return next;
    }

    /** getOwner of the node in args[0]; the three int arguments have no effect. */
    public static Object step(Object[] args, int first, int second, int third) {
        return ((StateGuardBase) args[0]).getOwner();
    }
}
