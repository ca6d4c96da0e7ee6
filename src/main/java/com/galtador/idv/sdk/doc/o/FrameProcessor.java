package com.galtador.idv.sdk.doc.o;

import android.content.Context;
import android.graphics.ImageFormat;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;

import java.io.UnsupportedEncodingException;

/**
 * Converts the legacy camera's preview frames to RGBA pixels: each frame is copied into
 * frameSource, converted, and handed to the frame listener.
 */
final class FrameProcessor implements Allocation.OnBufferAvailableListener {

    /** Receives each converted frame. */
    interface FrameListener {
        void onFrame(byte[] rgba, int width, int height);
    }

    final Allocation frameSource;
    private final Allocation output;
    private final RenderScriptConverters.FrameConverter converter;
    private final int width;
    private final int height;
    private FrameListener frameListener;

    /**
     * @param format the preview frames' image format
     * @param planar whether the frames are planar (a Y plane, then the two chroma planes)
     */
    FrameProcessor(Context context, LegacyCameraController host, int format, boolean planar) throws UnsupportedEncodingException {
        RenderScript renderScript = RenderScript.create(context);
        width = host.previewSize.getWidth();
        height = host.previewSize.getHeight();
        frameSource = Allocation.createSized(renderScript, Element.U8(renderScript),
                width * height * ImageFormat.getBitsPerPixel(format) / 8);
        output = Allocation.createTyped(renderScript,
                new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(width).setY(height).create());
        converter = planar ? new RenderScriptConverters.PlanarConverter(renderScript, width, height)
                : new RenderScriptConverters.CropConverter(renderScript);
    }

    void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    @Override
    public void onBufferAvailable(Allocation frame) {
        converter.setInput(frame);
        converter.forEach(output);
        byte[] rgba = new byte[width * height * 4];
        output.copyTo(rgba);
        FrameListener listener = frameListener;
        if (listener != null) {
            listener.onFrame(rgba, width, height);
        }
    }
}
