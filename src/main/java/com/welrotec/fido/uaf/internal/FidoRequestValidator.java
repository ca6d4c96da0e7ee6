package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoRequest;

/**
 * Checks that a request handed to the client can be answered: it is there, names its operation
 * and, when parsed here, carries its UAF message.
 */
class FidoRequestValidator {
    void validate(FidoRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("request is null");
        }
        if (request.getOperationType() == null
                || request instanceof FidoRequestImpl && ((FidoRequestImpl) request).getFidoMessageRequest() == null) {
            throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
    }
}
