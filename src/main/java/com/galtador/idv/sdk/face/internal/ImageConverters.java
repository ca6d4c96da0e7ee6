/*
 * Groups three implementations of one Converter interface that turn YUV frames held in
 * RenderScript allocations into 4-channel pixel allocations. Callers pass the frame to setInput
 * and then call convert with the output allocation. Each converter builds its processor once in
 * its constructor and reuses it for every frame. NV21Converter gives its script fixed plane sizes,
 * YuvToRgbConverter uses the platform intrinsic, and ScriptConverter calls the script's other
 * conversion method without any dimensions.
 */
package com.galtador.idv.sdk.face.internal;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import java.io.UnsupportedEncodingException;

final class ImageConverters {

    /**
     * Converts a frame of a known width and height with a {@link YuvConversionScript}.
     */
    static final class NV21Converter implements Converter {

        private YuvConversionScript processor;

        /**
         * Dimensions are fixed here and have no setter, so frames of a different size need a new
         * converter.
         */
        public NV21Converter(RenderScript rs, int width, int height) throws UnsupportedEncodingException {
            processor = new YuvConversionScript(rs);
            processor.setWidth(width);
            int ySize = width * height;
            processor.setYSize(ySize);
            // Evaluated left to right. For 640x480, ySize is 307200 and 320*480/2 is 76800, giving
            // an offset of 384000. An odd width such as 641 truncates to 320 first.
            processor.setSecondChromaOffset(ySize + width / 2 * height / 2);
        }

        @Override
        public final void setInput(Allocation yuv420sp) {
            processor.setInput(yuv420sp);
        }

        @Override
        public final void convert(Allocation rgb8888) {
            processor.convertSized(rgb8888, null);
        }

    }

    /**
     * Takes an input allocation and writes the converted pixels into an output allocation.
     */
    interface Converter {
        /**
         * Callers bind the frame here before calling convert, which takes only the destination.
         */
        void setInput(Allocation input);

        void convert(Allocation output);
    }

    /**
     * Converts YUV input to 4-channel 8-bit pixels with {@link ScriptIntrinsicYuvToRGB}.
     */
    static final class YuvToRgbConverter implements Converter {

        private ScriptIntrinsicYuvToRGB yuvToRgb;

        public YuvToRgbConverter(RenderScript rs) {
            yuvToRgb = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
        }

        @Override
        public final void setInput(Allocation yuv420888) {
            // forEach in convert reads whichever allocation was set here most recently, so this
            // must come first.
            yuvToRgb.setInput(yuv420888);
        }

        @Override
        public final void convert(Allocation rgb8888) {
            yuvToRgb.forEach(rgb8888);
        }

    }

    /**
     * Use a {@link YuvConversionScript} to perform the conversion.
     */
    static final class ScriptConverter implements Converter {

        private YuvConversionScript processor;

        /**
         * Unlike NV21Converter, this gives the processor no width or plane offsets.
         */
        public ScriptConverter(RenderScript rs) throws UnsupportedEncodingException {
            processor = new YuvConversionScript(rs);
        }

        @Override
        public final void setInput(Allocation yuv42088) {
            processor.setInput(yuv42088);
        }

        @Override
        public final void convert(Allocation rgb8888) {
            processor.convertDirect(rgb8888, null);
        }

    }

}
