package util.codec;

/** Settings that types are collected and resolved under. */
public abstract class Registry4<T> {
    /** Checks the settings before they are used. */
    public abstract void validate();

    /** Readies the settings before a handler class is instantiated under them. */
    public abstract void prepare();

    /** Whether constructors may be made accessible when handlers are created. */
    public abstract boolean getCreationContext();

    /** The type narrowed to the given subclass. */
    public abstract ChainEvent adapt(ChainEvent type, Class<?> subclass);
}
