package util.codec;

import java.io.Serializable;

/** Base of the small function objects (selectors, comparers, suppliers): holds their arity. */
public abstract class FunctionBase<R> implements Invokable<R>, Serializable {
    private final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
