package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

/**
 * This type represents the `onProcess` callback function passed as parameter to the
 * `startNative` function.
 */
@Structure.FieldOrder({"onProcessCallback"})
public class OnProcessCallback extends Structure {
    /** Function called as images are being processed in order to communicate progress. */
    public interface OnProcessCall extends Callback {
        void onProcessedFrame(CaptureResult captureResult);
    }
    public OnProcessCall onProcessCallback;
}
