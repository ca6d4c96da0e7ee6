package util.codec;

/** The type bindings a resolved type is built in. */
public abstract class Environment2 {
}
