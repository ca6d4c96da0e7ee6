/*
 * On reset, posts a DelayedRestart to the engine's main handler to run 250 ms later, which then
 * calls scanLoop.
 */
package util.codec;

final class PreviewDelayCallback implements Resettable2 {
    final ScanEngine engine;

    @Override
    public final void reset() {
        this.engine.mainHandler.postDelayed(new DelayedRestart(this), 250L);
    }

    PreviewDelayCallback(ScanEngine scanEngine) {
        this.engine = scanEngine;
    }
}
