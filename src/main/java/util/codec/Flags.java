package util.codec;

/**
 * State of one validation on the current thread: whether a rule that tries several schemas
 * runs it (hidden), and whether the node still matches the schema being tried (enabled).
 */
public final class Flags {
    public boolean hidden;
    public boolean enabled = true;
}
