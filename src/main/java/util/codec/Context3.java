package util.codec;

/** Description of a type about to be built; names the class it targets. */
public abstract class Context3 {
    public abstract Class<?> getTargetClass();
}
