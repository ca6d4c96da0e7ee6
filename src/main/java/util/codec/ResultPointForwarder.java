/*
 * Passes each possible result point to the BarcodeDecoder held in callback, and ignores points
 * while that field is null.
 */
package util.codec;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ResultPointForwarder implements ResultPointCallback {
    BarcodeDecoder callback;

    public final void foundPossibleResultPoint(ResultPoint point) {
        BarcodeDecoder callback = this.callback;
        if (callback != null) {
            callback.foundPossibleResultPoint(point);
        }
    }
}
