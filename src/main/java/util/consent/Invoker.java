package util.consent;

/** A callback that forwards its calls to a class looked up at runtime. */
public interface Invoker {
}
