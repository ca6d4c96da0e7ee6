package com.galtador.idv.sdk.face.jna.SDK;

import com.sun.jna.Structure;
import com.galtador.idv.sdk.face.api.CaptureCallback;

/**
 * This type represents the global initialization callback function passed as
 * parameter to the `initNative` function.
 */
@Structure.FieldOrder({"initCallback"})
public class InitCallback extends Structure {
    /** Function called by the SDK to report on initialization status. */
    public CaptureCallback.InitCallback initCallback;
}
