/*
 * Wraps a parent continuation as a function object that keeps a fixed parameter count. When there
 * is no completion continuation, toString renders through ClassMapping, and otherwise it falls
 * back to ContinuationImpl's text.
 */
package util.codec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AbstractLambda extends ContinuationImpl implements Invokable<Object> {
    private final int arity;
    public AbstractLambda(int i, Continuation<Object> continuation) {
        super(continuation);
        this.arity = i;
    }
    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Only an instance with no completion continuation uses the lambda rendering, and the
        // rendered text is checked for null before it is returned.
        if (getCompletion() == null) {
            String text = ClassMapping.renderLambdaToString((Invokable) this);
            Preconditions2.checkValueNotNull(text, "");
            return text;
        }
        return super.toString();
    }
}
