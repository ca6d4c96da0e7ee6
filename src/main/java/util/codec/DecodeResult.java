/*
 * Pairs a decoder Result with the PreviewFrame it came from. The text, raw bytes, format and
 * metadata getters read the Result, and toString returns the same text.
 */
package util.codec;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class DecodeResult {
    private final int scale;
    private Result result;
    private PreviewFrame source;

    public final Bitmap getBitmap() {
        // Renders the stored frame with the argument 2, the same number kept in scale.
        return this.source.toBitmap(2);
    }

    public final String getText() {
        return this.result.getText();
    }

    public final byte[] getRawBytes() {
        return this.result.getRawBytes();
    }

    public final BarcodeFormat getBarcodeFormat() {
        return this.result.getBarcodeFormat();
    }

    public final Map<ResultMetadataType, Object> getResultMetadata() {
        return this.result.getResultMetadata();
    }

    public final String toString() {
        return this.result.getText();
    }

    public DecodeResult(Result result, PreviewFrame previewFrame) {
        this.scale = 2;
        this.result = result;
        this.source = previewFrame;
    }
}
