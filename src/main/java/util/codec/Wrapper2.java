/*
 * Holder that, when built without a handler, creates a Handler4 bound to itself and exposes it
 * through getHost.
 */
package util.codec;

public final class Wrapper2 extends BaseHolder {
    public Wrapper2() {
        this(null);
    }

    public Wrapper2(Handler4 handler) {
        super(handler);
        // The handler is created after super returns, because it needs this as its owner.
        if (handler == null) {
            setHandler(new Handler4(this));
        }
    }

    @Override
    public final Node getHost() {
        // The cast assumes the stored handler is a Handler4.
        return (Handler4) handler;
    }
}
