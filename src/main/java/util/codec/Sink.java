package util.codec;

/**
 * Combines ValueSource and FlowChannel and adds accept to push values in.
 */
public interface Sink<T> extends ValueSource<T>, FlowChannel<T> {
    public void accept(T inputRequest);
}
