package util.codec;

/**
 * Base of StateGuard: a guard reports whether it is active and whether it is enabled.
 */
public abstract class StateGuardBase {
    public abstract boolean isActive();

    public abstract boolean isEnabled();
}
