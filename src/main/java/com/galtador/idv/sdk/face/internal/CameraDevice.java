/*
 * Opens the first camera facing the requested side, streams its preview into the capture view's
 * texture, and turns each preview frame into a MetaImage for the CameraSource listener. Each image
 * is tagged with the sensor orientation, the display rotation and whether continuous autofocus has
 * settled. Every method that touches the camera handle synchronizes on one lock. The focus flag is
 * atomic because the autofocus callback writes it while frames read it. setRoi maps a face
 * quadrangle onto the camera's focus and metering areas, and release frees the device and reports
 * onStop.
 */
package com.galtador.idv.sdk.face.internal;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;

import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.idv.sdk.face.jna.Camera.CameraInfo;
import com.galtador.idv.sdk.face.jna.Camera.MetaImage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The face camera (android.hardware.Camera): shows its preview in the capture view, keeps its
 * focus continuous, and hands each preview frame with the focus state to its listener.
 */
public final class CameraDevice extends CameraSource {
    /**
     * Supplies the TextureView whose surface texture receives the preview and whose display gives
     * the rotation.
     */
    private final TextureViewHolder<?> preview;
    private final int cameraId;
    /**
     * Sensor mounting angle in degrees from CameraInfo.orientation, fixed at construction and
     * passed unchanged with every frame.
     */
    private final int sensorOrientation;
    /**
     * Starts true, so frames count as focused until the autofocus-move callback reports motion. On
     * a camera without continuous-picture focus no callback is registered and it stays true.
     */
    private final AtomicBoolean focused = new AtomicBoolean(true);
    private final Object lock = new Object();
    /**
     * When false, frames report an interface orientation of 0 instead of the display rotation;
     * useDeviceOrientation can change it while frames arrive.
     */
    private boolean deviceOrientation;
    /**
     * Null while closed; set by startCamera and cleared only by closeCamera, always under the
     * lock.
     */
    private Camera camera;

    /**
     * @param facingIndex 0 for the front camera, 1 for the back one
     * @throws InstantiationException when the device has no camera facing that way
     */
    public CameraDevice(TextureViewHolder<?> preview, int facingIndex, boolean deviceOrientation) throws InstantiationException {
        this.preview = preview;
        this.deviceOrientation = deviceOrientation;
        // Any index other than 0 selects the back camera.
        int facing = facingIndex == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera with the wanted facing wins. The final fields are assigned only on that
        // path, so the loop either returns or falls through to the throw.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                this.cameraId = id;
                this.sensorOrientation = info.orientation;
                return;
            }
        }
        throw new InstantiationException("no camera facing " + facing);
    }

    public void startCamera() {
        synchronized (lock) {
            try {
                // An already open camera is reused, so startCamera can be called again after
                // stopCamera without reopening the device.
                if (camera == null) {
                    camera = Camera.open(cameraId);
                }
                Camera.Parameters parameters = camera.getParameters();
                // Continuous focus is set only where supported; the move callback then keeps the
                // focused flag equal to !moving.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    camera.setParameters(parameters);
                    camera.setAutoFocusMoveCallback((moving, moved) -> focused.set(!moving));
                }
                // Read once here and captured by the frame callback, so every frame is described
                // with the preview size in force at start.
                Camera.Size size = parameters.getPreviewSize();
                SurfaceTexture texture = preview.view.getSurfaceTexture();
                // The texture can be null while the view has none yet; the buffer size is then
                // left unset.
                if (texture != null) {
                    texture.setDefaultBufferSize(size.width, size.height);
                }
                camera.setPreviewTexture(texture);
                camera.setPreviewCallback((data, from) -> onFrame(data, size));
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                // Any failure while opening or configuring closes the camera again, so no
                // half-configured device stays open. The listener then hears CAMERA_FAILURE
                // instead of onStart.
                closeCamera();
                if (listener != null) {
                    listener.onError(CameraError.CAMERA_FAILURE);
                }
                return;
            }
        }
        // Sent outside the lock, and only after startPreview returned without throwing.
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Runs from the preview callback for each frame; with no listener the frame is dropped.
     */
    private void onFrame(byte[] data, Camera.Size size) {
        if (listener == null) {
            return;
        }
        MetaImage image = new MetaImage();
        image.setWidth(size.width);
        image.setHeight(size.height);
        image.setBuffer(data);
        image.setIsFocused(focused.get());
        image.setOrientation(sensorOrientation);
        image.setInterfaceOrientation(deviceOrientation ? displayRotation() : 0);
        listener.onFrame(image);
    }

    private int displayRotation() {
        Display display = preview.view.getDisplay();
        int rotation = display == null ? Surface.ROTATION_0 : display.getRotation();
        // Surface rotation constants count quarter turns, so ROTATION_270 (3) becomes 270 degrees.
        return rotation * 90;
    }

    /**
     * Stops frames and preview but keeps the camera open, so startCamera can resume it; the
     * listener is not told.
     */
    public void stopCamera() {
        synchronized (lock) {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            }
        }
    }

    /** Stops and closes the camera; the listener hears onStop. */
    public void release() {
        synchronized (lock) {
            closeCamera();
        }
        // onStop is sent even when the camera was already closed.
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Callers hold the lock. The preview callback is removed first, so frames stop reaching
     * onFrame before the device is released.
     */
    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public boolean hasConverged() {
        return focused.get();
    }

    /** The camera's focus mode and sizes; the constructor's values while the camera is closed. */
    public CameraInfo getCameraInfo() {
        // Returned with its fields unset when the camera is closed.
        CameraInfo info = new CameraInfo();
        synchronized (lock) {
            if (camera == null) {
                return info;
            }
            Camera.Parameters parameters = camera.getParameters();
            info.focusMode = parameters.getFocusMode();
            info.resolution = text(parameters.getPictureSize());
            info.previewResolution = text(parameters.getPreviewSize());
            StringBuilder sizes = new StringBuilder();
            // Joined with commas, so sizes of 640x480 and 1280x720 give "640x480,1280x720".
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                sizes.append(sizes.length() == 0 ? "" : ",").append(text(size));
            }
            info.availableResolutions = sizes.toString();
        }
        return info;
    }

    private static String text(Camera.Size size) {
        return size.width + "x" + size.height;
    }

    /** Focuses and meters on the quadrangle, given in preview frame pixels. */
    public void setRoi(CaptureResult.Quadrangle quadrangle) {
        if (quadrangle == null || quadrangle.isEmpty()) {
            return;
        }
        synchronized (lock) {
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // The four extremes form the axis-aligned box around all four corners, so a tilted
            // quadrangle is covered by its enclosing rectangle.
            float left = Math.min(Math.min(quadrangle.topLeft.x, quadrangle.bottomLeft.x), Math.min(quadrangle.topRight.x, quadrangle.bottomRight.x));
            float right = Math.max(Math.max(quadrangle.topLeft.x, quadrangle.bottomLeft.x), Math.max(quadrangle.topRight.x, quadrangle.bottomRight.x));
            float top = Math.min(Math.min(quadrangle.topLeft.y, quadrangle.topRight.y), Math.min(quadrangle.bottomLeft.y, quadrangle.bottomRight.y));
            float bottom = Math.max(Math.max(quadrangle.topLeft.y, quadrangle.topRight.y), Math.max(quadrangle.bottomLeft.y, quadrangle.bottomRight.y));
            // Camera areas run from -1000 to 1000 across the frame.
            Rect region = new Rect(area(left, size.width), area(top, size.height), area(right, size.width), area(bottom, size.height));
            // A box with zero width or height after mapping, such as a quadrangle collapsed to a
            // line, sets no area.
            if (region.isEmpty()) {
                return;
            }
            // One area at the highest weight, 1000, used for focus and for metering where the
            // camera supports each.
            List<Camera.Area> areas = Collections.singletonList(new Camera.Area(region, 1000));
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            camera.setParameters(parameters);
        }
    }

    private static int area(float position, int extent) {
        // Maps 0..extent onto -1000..1000 and clamps points outside the frame. On a 640-wide
        // preview, x=160 gives 160*2000/640-1000 = -500, and x=800 gives 1500, clamped to 1000.
        return Math.max(-1000, Math.min(1000, (int) (position * 2000 / extent) - 1000));
    }

    /**
     * Takes effect from the next frame.
     */
    public void useDeviceOrientation(boolean deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }
}
