package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

/** The {@code onSuccess} callback passed to {@code startNative}: the captured document. */
@Structure.FieldOrder({"onSuccessCallback"})
public class OnSuccessCallback extends Structure {
    public interface OnSuccessCall extends Callback {
        void onSuccessCallback(CaptureResult captureResult);
    }

    public OnSuccessCall onSuccessCallback;
}
