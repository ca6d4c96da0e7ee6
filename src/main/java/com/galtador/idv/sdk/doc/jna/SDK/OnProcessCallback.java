package com.galtador.idv.sdk.doc.jna.SDK;

import com.sun.jna.Callback;
import com.sun.jna.Structure;

/** The {@code onProcess} callback passed to {@code startNative}: one call a processed frame. */
@Structure.FieldOrder({"onProcessCallback"})
public class OnProcessCallback extends Structure {
    public interface OnProcessCall extends Callback {
        void onProcessedFrame(CaptureResult captureResult);
    }

    public OnProcessCall onProcessCallback;
}
