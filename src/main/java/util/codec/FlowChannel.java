package util.codec;

/**
 * A flow source that is also an emitter.
 */
public interface FlowChannel<T> extends FlowSource<T>, FlowEmitter<T> {
}
