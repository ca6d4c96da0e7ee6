/*
 * Receives decoded barcode results and lists of candidate result points.
 */
package util.codec;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface ResultListener {
    void onBarcodeResult(DecodeResult decodeResult);

    void onResultPoints(List<ResultPoint> list);
}
