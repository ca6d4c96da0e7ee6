package util.codec;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element whose flag records that a dispatch was requested.
 */
public final class UnconfinedContext extends AbstractCoroutineContextElement {
    /**
     * All instances share this key, so context.get(KEY) finds any UnconfinedContext.
     */
    public static final Key2 KEY = new Key2((byte) 0);
    /**
     * ErrorDispatcher.dispatch sets this to true. Nothing shown here clears it.
     */
    public boolean dispatched;

    public UnconfinedContext() {
        super((CoroutineContext.Key) UnconfinedContext.KEY);
    }

    public static final class Key2 implements CoroutineContext.Key<UnconfinedContext> {
        private Key2(){}

        public Key2(byte marker) {
            this();
        }
    }
}
