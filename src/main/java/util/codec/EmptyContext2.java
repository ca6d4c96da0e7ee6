package util.codec;

/**
 * A context element that serves as its own key.
 */
final class EmptyContext2 implements CoroutineContext.ContextElement, CoroutineContext.ContextKey<EmptyContext2> {
    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    private EmptyContext2() {}

    @Override
    public final <R> R fold(R initial, BiMapper<? super R, ? super CoroutineContext.ContextElement, ? extends R> operation) {
        // The element is the whole context here, so operation is applied exactly once.
        Preconditions2.requireNonNull(operation, "");
        return operation.apply(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.ContextElement> E get(final CoroutineContext.ContextKey<E> key) {
        Preconditions2.requireNonNull(key, "");
        EmptyContext2 returnVal = null;
        // Matches only this object's own key, which is itself. Any other key yields null.
        if (Preconditions2.isSameKey(this.getKey(), key)) {
            Preconditions2.checkReceiver(this, "");
            returnVal = this;
        }
        return (E) returnVal;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.ContextKey<?> key) {
        Preconditions2.requireNonNull(key, "");
        // Removing its own key leaves the empty context. Any other key leaves this element
        // unchanged.
        return Preconditions2.isSameKey(this.getKey(),key) ? EmptyContext.instance : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Preconditions2.requireNonNull(context, "");
        return CoroutineContext.DefaultImpls.plus((CoroutineContext) this, context);
    }

    @Override
    public final CoroutineContext.ContextKey<?> getKey() {
        // The element serves as its own key, so only INSTANCE can match it.
        return this;
    }
}
