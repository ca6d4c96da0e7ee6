package util.codec;

/** A node of a value tree; its children are looked up by index or by name. */
public abstract class ConfigNode implements Request3 {
    protected ConfigNode() {
    }
}
