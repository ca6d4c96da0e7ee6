/*
 * Holds one AuthFragment and, when run, passes it to AuthFragment.dispatchOnUiThread along with
 * two fixed integers and its identity hash.
 */
package util.codec;

public final class ResetRunnable implements Runnable {
    private AuthFragment owner;

    public ResetRunnable(AuthFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AuthFragment owner = this.owner;
        AuthFragment.dispatchOnUiThread(new Object[]{owner}, 491385097, -491385097, System.identityHashCode(owner));
    }
}
