/*
 * An abstract reader of a token stream. Subclasses supply the current token, its value, the cursor
 * moves and the state. The final helpers here rest only on currentToken and atArrayStart.
 */
package util.codec;

/** A token stream being read: the current token, its value and the read state. */
public abstract class Request2 extends Context2 {
    public abstract Handler3 currentToken();

    public abstract Handler3 nextToken();

    public abstract String getText();

    public abstract int getIntValue();

    public abstract double getDoubleValue();

    public abstract Handler3 getState();

    public abstract Handler3 updateState();

    public abstract String getKey();

    public abstract boolean isCached();

    public abstract Object getCachedValue();

    public abstract void prepare();

    public abstract void skipChildren();

    /**
     * Both hasToken and isAt compare by identity, so they are true only for the very Handler3
     * instance that currentToken returns.
     */
    public final boolean hasToken(Handler3 token) {
        return currentToken() == token;
    }

    public final boolean isAt(Handler3 token) {
        return currentToken() == token;
    }

    public final boolean isArrayStart() {
        return atArrayStart();
    }

    public abstract boolean atArrayStart();
}
