package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

/**
 * This type represents the `onSuccess` callback function passed as parameter to the
 * `startNative` function.
 */
@Structure.FieldOrder({"onSuccessCallback"})
public class OnSuccessCallback extends Structure {
    /** Function called by the SDK to communicate a successful image capture. */
    public interface OnSuccessCall extends Callback {
        void onSuccessCallback(CaptureResult captureResult);
    }
    public OnSuccessCall onSuccessCallback;
}
