/*
 * Opens and starts the legacy camera preview on a worker thread for a LegacyCameraController. It
 * waits up to 2.5 seconds for the controller's camera semaphore, opens the camera and installs
 * CameraErrorHandler. It then sets the display orientation, binds the TextureView's surface as the
 * preview target and wires PreviewFrameForwarder into a new YV12 FrameProcessor. On success it
 * calls onCameraStarted. On out-of-memory, I/O, runtime or interruption failures it releases the
 * camera and reports CAMERA_FAILURE, and the finally block releases the semaphore whatever the
 * outcome.
 */
package com.galtador.idv.sdk.doc.o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.galtador.idv.sdk.doc.internal.CameraController;
import com.galtador.idv.sdk.doc.internal.TouchFocusListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class CameraStartTask implements Runnable {
    /**
     * Each decode call works on a clone of this array, not on the array itself.
     */
    private static int[] cipherKey = {};
    /**
     * Controller whose camera, view, sizes, lock and listener this task configures.
     * CameraErrorHandler and PreviewFrameForwarder also reach it through their owner field.
     */
    final LegacyCameraController host;

    CameraStartTask(LegacyCameraController controller) {
        this.host = controller;
    }

    @Override
    public final void run() {
        try {
            try {
                // If the lock is not acquired within 2500 ms, the camera is released and
                // CAMERA_FAILURE is reported to the listener.
                if (!this.host.cameraLock.tryAcquire(2500L, TimeUnit.MILLISECONDS)) {
                    CameraController controller = this.host;
                    CameraController.CameraError cameraError = CameraController.CameraError.CAMERA_FAILURE;
                    decode(new int[]{},
                            40 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
                    controller.releaseCamera();
                    if (controller.listener != null) {
                        controller.listener.onCameraError(cameraError);
                    }
                }
                Camera camera = Camera.open(LegacyCameraController.access$2900(this.host).intValue());
                camera.setErrorCallback(new CameraErrorHandler(this));
                LegacyCameraController.access$3100(this.host, camera);
                // Facing 0 uses the sensor orientation as is, any other facing adds 180 degrees,
                // and % 360 keeps the result in 0..359. For example, sensor 270 with facing 1
                // gives (270 + 180) % 360 = 90.
                camera.setDisplayOrientation((this.host.sensorOrientation.intValue() + (this.host.facing.intValue() == 0 ? 0 : 180)) % 360);
                SurfaceTexture surfaceTexture = this.host.textureView.getSurfaceTexture();
                // The texture's buffer takes the preview dimensions before it becomes the preview
                // target.
                surfaceTexture.setDefaultBufferSize(this.host.previewSize.getWidth(), this.host.previewSize.getHeight());
                camera.setPreviewTexture(surfaceTexture);
                // The frame processor is created before setPreviewCallback, so the forwarder finds
                // a non-null frameProcessor from the first frame on.
                this.host.frameProcessor = new FrameProcessor(this.host.textureView.getContext(), this.host, ImageFormat.YV12, true);
                this.host.frameProcessor.setFrameListener(this.host.previewCallback);
                camera.setPreviewCallback(new PreviewFrameForwarder(this));
                LegacyCameraController.access$2800(this.host, camera);
                // Preview starts only after the texture, the frame processor and the preview
                // callback are all in place.
                camera.startPreview();
                this.host.textureView.setOnTouchListener(new TouchFocusListener(this.host));
                this.host.cameraLock.release();
                if (this.host.listener != null) {
                    this.host.listener.onCameraStarted();
                }
            } catch (OutOfMemoryError e) {
                CameraController controller = this.host;
                CameraController.CameraError cameraError = CameraController.CameraError.CAMERA_FAILURE;
                decode(new int[]{},
                        5 - View.MeasureSpec.getSize(0)).intern();
                e.getLocalizedMessage();
                controller.releaseCamera();
                if (controller.listener != null) {
                    controller.listener.onCameraError(cameraError);
                }
            } catch (IOException | RuntimeException e) {
                CameraController controller = this.host;
                CameraController.CameraError cameraError = CameraController.CameraError.CAMERA_FAILURE;
                decode(new int[]{},
                        14 - TextUtils.indexOf("", '0', 0)).intern();
                e.getLocalizedMessage();
                controller.releaseCamera();
                if (controller.listener != null) {
                    controller.listener.onCameraError(cameraError);
                }
            } catch (InterruptedException e) {
                CameraController controller = this.host;
                CameraController.CameraError cameraError = CameraController.CameraError.CAMERA_FAILURE;
                decode(new int[]{}, Color.blue(0) + 48).intern();
                controller.releaseCamera();
                if (controller.listener != null) {
                    controller.listener.onCameraError(cameraError);
                }
            }
        } finally {
            this.host.cameraLock.release();
        }
    }

    // Decodes an obfuscated string stored as packed char pairs run through the block cipher.
    private static String decode(int[] data, int length) {
        // Each int packs two chars with the high 16 bits first, so the buffer is twice
        // data.length. The loop reads ints in pairs and writes four chars per block; for example,
        // an int with high half 1 and low half 2 yields char 1 and then char 2.
        char[] chars = new char[data.length << 1];
        int[] key = cipherKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            int first = data[i];
            int second = data[i + 1];
            char[] block = {(char) (first >> 16), (char) first, (char) (second >> 16), (char) second};
            BlockCipher.transform(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        // length can be shorter than the buffer, which drops trailing chars of the last block.
        return new String(chars, 0, length);
    }
}
