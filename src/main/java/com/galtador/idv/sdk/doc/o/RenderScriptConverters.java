/*
 * Puts RenderScript kernels behind one FrameConverter interface, so a caller sets an input
 * allocation and then runs forEach into an output without knowing which script runs. The
 * converters wrap the built-in YUV-to-RGB intrinsic, a cropping FrameScript, and a FrameScript
 * configured with planar offsets, each bound to the RenderScript context passed at construction.
 */
package com.galtador.idv.sdk.doc.o;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import java.io.UnsupportedEncodingException;

final class RenderScriptConverters {
    static interface FrameConverter {
        public abstract void setInput(Allocation allocation);

        public abstract void forEach(Allocation allocation);
    }

    static final class YuvToRgbConverter implements FrameConverter
    {
        private ScriptIntrinsicYuvToRGB converter;

        public YuvToRgbConverter(RenderScript renderScript) {
            // U8_4 makes the intrinsic write four unsigned bytes per pixel into the output
            // allocation.
            this.converter = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        }

        @Override
        public final void setInput(Allocation allocation) {
            this.converter.setInput(allocation);
        }

        @Override
        public final void forEach(Allocation allocation) {
            this.converter.forEach(allocation);
        }


    }

    static final class CropConverter implements FrameConverter {
        private FrameScript cropper;

        public CropConverter(RenderScript renderScript) throws UnsupportedEncodingException {
            this.cropper = new FrameScript(renderScript);
        }

        @Override
        public final void setInput(Allocation allocation) {
            this.cropper.setInput(allocation);
        }

        @Override
        public final void forEach(Allocation allocation) {
            this.cropper.convert( allocation, null);
        }

    }

    static final class PlanarConverter implements FrameConverter {
        private FrameScript cropper;

        public PlanarConverter(RenderScript renderScript, int srcWidth, int srcHeight) throws UnsupportedEncodingException {
            this.cropper = new FrameScript(renderScript);
            this.cropper.setWidth(srcWidth);
            // The U offset is the width × height size of the first plane, and the V offset adds a
            // quarter of it using integer division left to right. For 640×480, U starts at 307200
            // and V at 307200 + 320 × 480 / 2 = 384000; odd sizes round down, so 641×481 adds
            // 76960.
            int ySize = srcWidth * srcHeight;
            this.cropper.setUOffset(ySize);
            this.cropper.setVOffset(ySize + srcWidth / 2 * srcHeight / 2);
        }

        @Override
        public final void setInput(Allocation allocation) {
            this.cropper.setInput(allocation);
        }

        @Override
        public final void forEach(Allocation allocation) {
            this.cropper.convertPlanar (allocation, null);
        }
    }
}
