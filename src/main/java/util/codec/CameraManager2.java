package util.codec;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera, shows its preview on a surface and hands single preview frames to a
 * FrameCallback, one request at a time. All calls run on the main thread.
 */
public final class CameraManager2 {
    private static final String TAG = CameraManager2.class.getSimpleName();

    private Camera camera;
    private int cameraId = -1;
    private boolean previewing;
    private int displayRotation;
    private int previewRotation;

    /** Runs {@link #isOpen} for the selector its callers pass (first + second == 2). */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        CameraManager2 manager = (CameraManager2) args[0];
        if (first + second == 2) {
            return manager.isOpen();
        }
        throw new IllegalArgumentException();
    }

    public boolean isOpen() {
        return camera != null;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Opens the first back-facing camera, else camera 0. */
    public void open() {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int chosen = count > 0 ? 0 : -1;
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                chosen = i;
                break;
            }
        }
        camera = chosen >= 0 ? Camera.open(chosen) : Camera.open();
        if (camera == null) {
            throw new RuntimeException("No camera");
        }
        cameraId = chosen;
    }

    /** Sets the display orientation for the screen rotation in degrees (0, 90, 180, 270). */
    public void configure(int displayRotation) {
        this.displayRotation = displayRotation;
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (cameraId >= 0) {
            Camera.getCameraInfo(cameraId, info);
        }
        int rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + displayRotation) % 360) % 360
                : (info.orientation - displayRotation + 360) % 360;
        previewRotation = rotation;
        camera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    /** Preview size in the camera's own orientation. */
    public Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }

    /** Degrees the preview frames must be turned to stand upright on screen. */
    public int getPreviewRotation() {
        return previewRotation;
    }

    /** Switches the flash to torch mode, where the camera has one. */
    public void setTorch(boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    public void setSurface(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
        previewing = false;
    }

    public void close() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** Asks for the next preview frame; it, or a failure, goes to the callback once. */
    public void setPreviewCallback(final FrameCallback callback) {
        if (camera == null || !previewing) {
            callback.onFailed();
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera source) {
                Camera.Size size = getPreviewSize();
                if (data == null || size == null) {
                    Log.d(TAG, "Preview frame without data or size");
                    callback.onFailed();
                    return;
                }
                int format = source.getParameters().getPreviewFormat();
                callback.onFrame(new PreviewFrame(data, size.width, size.height, format, previewRotation));
            }
        });
    }
}
