package util.codec;

/** Settings that types are collected and resolved under. */
public abstract class Registry4<T> {
    /** Checks the settings before they are used. */
    public abstract void validate();
}
