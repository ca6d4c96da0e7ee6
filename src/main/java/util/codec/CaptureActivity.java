/*
 * Hosts the scanning screen. onCreate inflates the capture layout and wires its ScanView into a
 * CaptureManager, which receives the launching Intent and any saved state before it is started.
 * Each later lifecycle, state, permission and key callback is then forwarded to that manager or
 * view.
 */
package util.codec;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.zxing.client.android.R;

public class CaptureActivity extends Activity {
    private ScanView scannerView;
    private CaptureManager capture;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        this.scannerView = (ScanView) findViewById(R.id.zxing_barcode_scanner);
        this.capture = new CaptureManager(this, this.scannerView);
        this.capture.init(getIntent(), savedInstanceState);
        this.capture.start();
    }

    protected void onResume() {
        super.onResume();
        CaptureManager captureManager = this.capture;
        // Resume goes through CaptureManager.dispatch with the manager as its only argument, and
        // the numeric arguments select the routine. onPause does the same with a different pair.
        CaptureManager.dispatch(new Object[]{captureManager}, 615861032, -615861029, System.identityHashCode(captureManager));
    }

    protected void onPause() {
        super.onPause();
        CaptureManager captureManager = this.capture;
        CaptureManager.dispatch(new Object[]{captureManager}, 1266935336, -1266935334, System.identityHashCode(captureManager));
    }

    protected void onDestroy() {
        super.onDestroy();
        this.capture.destroy();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.capture.saveState(outState);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are passed on; the permission names are dropped.
        this.capture.handlePermissions(requestCode, grantResults);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ScanView sees each key first, and the default Activity handling runs only when the
        // view returns false.
        return this.scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
