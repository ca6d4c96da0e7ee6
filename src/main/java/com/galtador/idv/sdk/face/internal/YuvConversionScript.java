package com.galtador.idv.sdk.face.internal;

import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.Script;

/**
 * Converts a planar YUV 4:2:0 frame (a Y plane, then two quarter-size chroma planes) into
 * 4-channel 8-bit RGBA pixels, BT.601. The input and output are byte allocations; the pixels are
 * converted here on the CPU.
 */
public class YuvConversionScript {
    private Allocation input;
    private int width;
    private int ySize;
    private int secondChromaOffset;

    public YuvConversionScript(RenderScript renderScript) {
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /** Where the first chroma plane starts: the size of the Y plane. */
    public void setYSize(int ySize) {
        this.ySize = ySize;
    }

    public void setSecondChromaOffset(int offset) {
        this.secondChromaOffset = offset;
    }

    /** Converts with the width and plane offsets set before. */
    public void convertSized(Allocation output, Script.LaunchOptions options) {
        convert(output, width, ySize, secondChromaOffset);
    }

    /** Converts with the planes laid out one after the other at the output's size. */
    public void convertDirect(Allocation output, Script.LaunchOptions options) {
        int outputWidth = output.getType().getX();
        int size = outputWidth * output.getType().getY();
        convert(output, outputWidth, size, size + size / 4);
    }

    private void convert(Allocation output, int frameWidth, int firstChroma, int secondChroma) {
        byte[] yuv = new byte[input.getBytesSize()];
        input.copyTo(yuv);
        int outputWidth = output.getType().getX();
        int outputHeight = output.getType().getY();
        byte[] rgba = new byte[outputWidth * outputHeight * 4];
        for (int row = 0; row < outputHeight; row++) {
            for (int column = 0; column < outputWidth; column++) {
                int chroma = (row / 2) * (frameWidth / 2) + column / 2;
                int y = yuv[row * frameWidth + column] & 0xff;
                int u = (yuv[firstChroma + chroma] & 0xff) - 128;
                int v = (yuv[secondChroma + chroma] & 0xff) - 128;
                int pixel = (row * outputWidth + column) * 4;
                rgba[pixel] = clamp(y + 1.402f * v);
                rgba[pixel + 1] = clamp(y - 0.344f * u - 0.714f * v);
                rgba[pixel + 2] = clamp(y + 1.772f * u);
                rgba[pixel + 3] = (byte) 0xff;
            }
        }
        output.copyFrom(rgba);
    }

    private static byte clamp(float value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }
}
