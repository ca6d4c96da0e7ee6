/*
 * Runnable that, when run, shows the initial dialog and then the version-check toast on the
 * DialogHolder's activity.
 */
package util.codec;

public final class UpdateTask implements Runnable {

    private DialogHolder owner;

    public UpdateTask(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.showInitialDialog();
        owner.activity.showVersionCheckToast();
    }
}
