/*
 * Two-step callback contract, handle then dispatch with a Callback6; Adapter defaults allowsRetry
 * to false.
 */
package util.codec;

public interface Listener3 {
    void handle(Handle2 ticket, Context2 context);

    void dispatch(Handle2 ticket, Context2 context, Callback6 callback);

    abstract class Adapter implements Listener3 {
        /**
         * Subclasses override this to permit retrying.
         */
        public boolean allowsRetry() {
            return false;
        }
    }
}
