/*
 * Describes one camera by numeric id and works out a preview configuration for it. The constructor
 * parses the id, reads the camera's info and attaches an OrientationTracker, which writes device
 * angles into the package-visible orientation field. queryPreviewConfigs opens the camera and
 * builds one config per size and fps range pair. It keeps the 640x480 config with the highest
 * range start in bestConfig, falls back to the camera's current preview settings when none
 * matches, and releases the camera at the end.
 */
package util.codec;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraSettings extends Named2 {

    /**
     * Last angle reported by OrientationTracker; -1 until the first known reading arrives.
     */
    int orientation = -1;
    private final Object lock = new Object();

    /**
     * volatile so that a config assigned in queryPreviewConfigs is seen by other threads that read
     * the field.
     */
    private volatile NativeSession2 bestConfig = null;
    private ArrayList previewConfigs = new ArrayList();

    private int cameraId;

    public CameraSettings(String cameraId) {
        super(cameraId);

        new OrientationTracker(this, (Context) NativeLoader.dispatch(new Object[0], 955182391, -955182390, (int) System.currentTimeMillis()));

        // Throws NumberFormatException for an id that is not a decimal integer, after the tracker
        // above has already been created.
        this.cameraId = Integer.parseInt(cameraId);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);

        new SurfaceTexture(this.cameraId);
    }

    // Collects every supported preview size / fps range pair and picks the default config.
    public final void queryPreviewConfigs() {
        // Camera.open takes exclusive use of the device until the release at the end, so this call
        // fails while another client holds the camera.
        Camera camera = Camera.open(cameraId);
        Camera.Parameters params = camera.getParameters();
        List sizes = params.getSupportedPreviewSizes();
        Iterator sizeIter = sizes.iterator();
        while (sizeIter.hasNext()) {
            Camera.Size size = (Camera.Size) sizeIter.next();
            List fps = params.getSupportedPreviewFpsRange();
            Iterator fpsIter = fps.iterator();
            while (fpsIter.hasNext()) {
                int[] range = (int[]) fpsIter.next();
                NativeSession2 config = new NativeSession2();
                config.sendFlag(size.width);
                config.sendCode(size.height);

                NativeChecks.checkValid(ResourceHandle.format(825382478, config.describe()));
                config.writeRecord(new NativeRange(range[0], 1000));

                // Duplicate detection goes through contains and therefore through
                // NativeSession2.equals, so a pair already collected is added only once.
                if (!previewConfigs.contains(config)) {
                    previewConfigs.add(config);
                }
            }
        }

        // Pick the 640x480 config with the highest frame-rate range start.
        NativeSession2 fn = null;
        Iterator it = previewConfigs.iterator();
        while (it.hasNext()) {
            NativeSession2 c = (NativeSession2) it.next();
            if (c.selfReference() == 640 && c.initOwner() == 480) {
                // Strict less-than keeps the first config met among equal range starts; for
                // example, starts 15000, 30000, 30000 leave the first 30000 entry selected.
                if (fn == null || fn.fetchRecord().start < c.fetchRecord().start) {
                    fn = c;
                }
            }
        }
        if (fn != null) {
            try {
                // A clone is stored so that bestConfig does not share state with the entry kept in
                // previewConfigs.
                bestConfig = (NativeSession2) fn.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }


        // This fallback is also skipped when an earlier call left a config here and this call
        // found no 640x480 pair, so the older choice stays.
        if (bestConfig == null) {
            bestConfig = new NativeSession2();
            bestConfig.sendFlag(params.getPreviewSize().width);
            bestConfig.sendCode(params.getPreviewSize().height);

            NativeChecks.checkValid(ResourceHandle.format(825382478, bestConfig.describe()));

            int[] previewFpsRange = new int[2];
            params.getPreviewFpsRange(previewFpsRange);
            bestConfig.writeRecord(new NativeRange(previewFpsRange[0], 1000));
        }
        camera.release();
    }
}
