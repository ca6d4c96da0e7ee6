package util.codec;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * The scope a callback flow's producer runs in (see {@link FlowUtils#buildFlow}): values put into
 * its sink go to the flow's collector.
 */
public final class FlowEmitter2<T> {
    final ProducerScope<T> scope;

    FlowEmitter2(ProducerScope<T> scope) {
        this.scope = scope;
    }

    /** Where the producer puts its values: this scope's channel. */
    public final FlowEmitter2<T> getSink() {
        return this;
    }

    /** Hands value to the collector without suspending; false once the flow has been closed. */
    public final boolean emit(T value) {
        return scope.getChannel().offer(value);
    }
}
