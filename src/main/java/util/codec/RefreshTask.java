/*
 * Runnable that calls refreshAll on the activity held by its DialogHolder when run.
 */
package util.codec;

public final class RefreshTask implements Runnable {

    private DialogHolder owner;

    public RefreshTask(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.refreshAll();
    }

}
