package util.codec;

/**
 * A state flow's current value, as kotlinx.coroutines' StateFlowImpl: it holds the state it
 * starts with, EmptyToken.empty standing for null. ResumeState is the slot of one collector.
 */
public final class ValueHolder<T> implements ValueStore<T> {
    private volatile Object state;

    public ValueHolder(Object initialState) {
        this.state = initialState;
    }
}
