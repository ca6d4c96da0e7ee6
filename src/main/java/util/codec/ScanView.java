package util.codec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The scanner as a screen shows it: the camera preview (ScanEngine), the viewfinder drawn over
 * it and a status line at the bottom.
 */
public class ScanView extends FrameLayout {
    private final ScanEngine engine;
    private final ViewfinderView viewfinder;
    private final TextView statusView;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        engine = new ScanEngine(context);
        addView(engine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewfinder = new ViewfinderView(context, attrs);
        addView(viewfinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewfinder.setCameraPreview(engine);
        statusView = new TextView(context);
        addView(statusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public ScanEngine getEngine() {
        return engine;
    }

    /** Shows the text under the viewfinder; null hides the line. */
    public void setStatusText(String text) {
        statusView.setText(text);
        statusView.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void resume() {
        engine.resume();
    }

    public void pause() {
        engine.pause();
    }

    /** The next decoded barcode, and the points seen meanwhile, go to the callback. */
    public void setScanCallback(ResultListener callback) {
        engine.decodeSingle(callback);
    }

    /** Volume up turns the torch on, volume down off. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            engine.setTorch(keyCode == KeyEvent.KEYCODE_VOLUME_UP);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
