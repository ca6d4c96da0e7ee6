package util.codec;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;

/**
 * Key of a context element type derived from a base key: the Mapper narrows an element to E,
 * or gives null when it is of another type.
 */
public abstract class ElementBase<B extends CoroutineContext.Element, E extends B> extends AbstractCoroutineContextKey<B, E> {
    public ElementBase(CoroutineContext.Key<B> baseKey, Mapper<CoroutineContext.Element, E> safeCast) {
        super(baseKey, safeCast::apply);
    }
}
