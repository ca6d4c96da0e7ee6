/*
 * Calls the static HelpdeskFragment.runDeferred with the stored fragment as its only argument,
 * together with a fixed integer pair and its identity hash.
 */
package util.codec;

public final class TargetRunnable implements Runnable {
    private HelpdeskFragment target;

    public TargetRunnable(HelpdeskFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        HelpdeskFragment helpdeskFragment = this.target;
        HelpdeskFragment.runDeferred(new Object[]{helpdeskFragment}, -1967116880, 1967116880, System.identityHashCode(helpdeskFragment));
    }
}
