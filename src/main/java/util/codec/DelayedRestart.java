/*
 * Runnable posted by PreviewDelayCallback.reset; when run, it calls scanLoop on that callback's
 * engine.
 */
package util.codec;

final class DelayedRestart implements Runnable {
    private final PreviewDelayCallback outerCallback;

    @Override
    public final void run() {
        this.outerCallback.engine.scanLoop();
    }

    DelayedRestart(PreviewDelayCallback previewDelayCallback) {
        this.outerCallback = previewDelayCallback;
    }
}
