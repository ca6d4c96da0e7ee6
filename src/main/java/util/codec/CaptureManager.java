/*
 * Ties one scan to its activity's lifecycle: init applies a saved or requested orientation lock,
 * start installs the result listener on the ScanView, and dispatch forwards the activity's resume
 * and pause to onResume and onPause. Resuming either starts the scanner or asks for the camera
 * permission, whose answer comes back through handlePermissions. Every way out, whether a barcode,
 * a denied permission or the inactivity timer, goes through finish, which does nothing once
 * destroy has run.
 */
package util.codec;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.InactivityTimer;

import java.util.List;

/**
 * Runs a scan for CaptureActivity: asks for the camera permission, starts and stops the scanner
 * with the activity, closes it after a time without use, and returns the first barcode read as
 * the activity's result (extras SCAN_RESULT and SCAN_RESULT_FORMAT).
 */
public final class CaptureManager {
    public static final String RESULT = "SCAN_RESULT";
    public static final String RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    /** Intent extra: keep the screen in the orientation the scan started in. */
    public static final String ORIENTATION_LOCKED = "SCAN_ORIENTATION_LOCKED";
    private static final String SAVED_ORIENTATION_LOCK = "SAVED_ORIENTATION_LOCK";
    /**
     * handlePermissions ignores any other request code, so the permission request in onResume must
     * keep using this one.
     */
    static final int CAMERA_PERMISSION_REQUEST = 250;

    private final Activity activity;
    private final ScanView scanView;
    private final BeepManager beepManager;
    private final InactivityTimer inactivityTimer;
    /**
     * UNSPECIFIED means no lock; saveState stores it and init reads it back, so an activity
     * rebuilt after a configuration change keeps the same lock.
     */
    private int orientationLock = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * Set by destroy so that a late result or timer firing does not call Activity.finish on a
     * destroyed activity.
     */
    private boolean destroyed;

    private final ResultListener callback = new ResultListener() {
        @Override
        public void onBarcodeResult(DecodeResult result) {
            // The scanner is paused before the result is set, so no further barcode can reach this
            // listener and set a second result.
            scanView.pause();
            beepManager.playBeepSoundAndVibrate();
            Intent intent = new Intent();
            intent.putExtra(RESULT, result.getText());
            intent.putExtra(RESULT_FORMAT, result.getBarcodeFormat().toString());
            activity.setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onResultPoints(List<ResultPoint> points) {
        }
    };

    public CaptureManager(Activity activity, ScanView scanView) {
        this.activity = activity;
        this.scanView = scanView;
        this.beepManager = new BeepManager(activity);
        this.beepManager.setBeepEnabled(true);
        // When the timer fires without activity, the scan ends without setting a result.
        this.inactivityTimer = new InactivityTimer(activity, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /** Resumes (first + second == 3) or pauses (== 2) the scan, for the activity's callbacks. */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        CaptureManager manager = (CaptureManager) args[0];
        // The selector is the sum of the two ints; for example first 1 and second 2 give 3, which
        // resumes; identity is not read.
        int selector = first + second;
        if (selector == 3) {
            manager.onResume();
        } else if (selector == 2) {
            manager.onPause();
        } else {
            throw new IllegalArgumentException();
        }
        return null;
    }

    public void init(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orientationLock = savedInstanceState.getInt(SAVED_ORIENTATION_LOCK,
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // A lock restored from saved state wins; the intent extra is only consulted when none was
        // saved, and then locks to the current rotation.
        if (orientationLock != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            activity.setRequestedOrientation(orientationLock);
        } else if (intent != null && intent.getBooleanExtra(ORIENTATION_LOCKED, false)) {
            lockOrientation();
        }
    }

    /** Starts decoding: the first barcode read ends the activity with it. */
    public void start() {
        scanView.setScanCallback(callback);
    }

    void onResume() {
        // Without the permission the scanner stays stopped until handlePermissions sees a grant;
        // the inactivity timer starts in both cases.
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanView.resume();
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
        inactivityTimer.start();
    }

    void onPause() {
        // The timer is stopped first so it cannot end the scan while the activity is in the
        // background.
        inactivityTimer.cancel();
        scanView.pause();
    }

    public void destroy() {
        destroyed = true;
        inactivityTimer.cancel();
    }

    public void saveState(Bundle outState) {
        outState.putInt(SAVED_ORIENTATION_LOCK, orientationLock);
    }

    /** Without the camera permission the scan ends, cancelled. */
    public void handlePermissions(int requestCode, int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, counts as a denial and
        // cancels the scan.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanView.resume();
        } else {
            activity.setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void lockOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            // For example, landscape at ROTATION_90 gives LANDSCAPE and at ROTATION_270
            // REVERSE_LANDSCAPE; in portrait, ROTATION_0 or ROTATION_270 give PORTRAIT and
            // ROTATION_180 gives REVERSE_PORTRAIT.
            orientationLock = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            orientationLock = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        activity.setRequestedOrientation(orientationLock);
    }

    private void finish() {
        if (!destroyed) {
            activity.finish();
        }
    }
}
