/*
 * Provides one shared coroutine context element that is also its own key, so a context holding it
 * finds, removes or folds it by identity with itself. get and minusKey compare the requested key
 * with getKey, which returns this same instance, and plus hands off to the standard default
 * combining logic.
 */
package util.codec;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context element that serves as its own key.
 */
final class EmptyContext2 implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext2> {
    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    private EmptyContext2() {}

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Preconditions2.requireNonNull(operation, "");
        // A single element folds in one step: the operation is applied once, to the initial value
        // and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(final CoroutineContext.Key<E> key) {
        Preconditions2.requireNonNull(key, "");
        EmptyContext2 returnVal = null;
        // Only this same instance matches as a key, because getKey returns this; any other key
        // yields null.
        if (Preconditions2.isSameKey(this.getKey(), key)) {
            Preconditions2.checkReceiver(this, "");
            returnVal = this;
        }
        return (E) returnVal;
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key<?> key) {
        Preconditions2.requireNonNull(key, "");
        // Removing its own key leaves the empty context; any other key leaves this element as it
        // is.
        return Preconditions2.isSameKey(this.getKey(),key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Preconditions2.requireNonNull(context, "");
        return CoroutineContext.DefaultImpls.plus((CoroutineContext) this, context);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }
}
