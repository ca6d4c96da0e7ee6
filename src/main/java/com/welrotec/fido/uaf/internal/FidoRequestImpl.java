package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.FidoRequest;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;

/**
 * A parsed FIDO request: its JSON text, its operation and the message read from it.
 */
public class FidoRequestImpl extends FidoRequest {

    private final FidoMessageRequest mFidoMessageRequest;

    public FidoRequestImpl(String jsonText, FidoOperationType operationType, FidoMessageRequest fidoMessageRequest) {
        super(jsonText, operationType);
        mFidoMessageRequest = fidoMessageRequest;
    }

    public FidoMessageRequest getFidoMessageRequest() {
        return mFidoMessageRequest;
    }
}
