package util.codec;

/**
 * The name transformer an unwrapping writer is built with (Cipher3.withListener,
 * InvocationChain.unwrap, Projection.createRef). None of the callers reads it yet: it is
 * handed on as it is.
 */
public abstract class Context6 {
}
