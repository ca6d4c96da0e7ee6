package com.galtador.idv.sdk.doc.jna.SDK;

import com.galtador.idv.sdk.doc.api.CaptureCallback;
import com.sun.jna.Structure;

/** The initialization callback passed to {@code initNative}. */
@Structure.FieldOrder({"initCallback"})
public class InitCallback extends Structure {
    public CaptureCallback.InitCallback initCallback;
}
