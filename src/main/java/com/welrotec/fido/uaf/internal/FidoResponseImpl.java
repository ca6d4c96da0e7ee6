/*
 * Wraps a UAF response message for the app. createFidoResponse picks the operation from the
 * message's class, and the constructor turns the message into JSON text.
 */
package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.FidoResponse;
import com.welrotec.fido.uaf.internal.message.FidoMessageResponse;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationResponse;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationResponse;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationResponse;

/**
 * The response the client hands to the app: the UAF response message as JSON text, and the
 * operation it answers.
 */
public class FidoResponseImpl extends FidoResponse {
    private FidoResponseImpl(FidoMessageResponse message, FidoOperationType operationType) {
        // The JSON text is made once, at construction, so changes to the message made later do not
        // show up.
        super(message.toJson().toJsonString(), operationType);
    }

    /**
     * This is the only way to build one, because the constructor is private.
     */
    public static FidoResponse createFidoResponse(FidoMessageResponse message) {
        FidoOperationType type;
        if (message instanceof RegistrationResponse) {
            type = FidoOperationType.REGISTRATION;
        } else if (message instanceof AuthenticationResponse) {
            type = FidoOperationType.AUTHENTICATION;
        } else if (message instanceof DeregistrationResponse) {
            type = FidoOperationType.DEREGISTRATION;
        } else {
            // A message of any other class, or null, gets no response object.
            throw new IllegalArgumentException("not a UAF response message: " + message);
        }
        return new FidoResponseImpl(message, type);
    }
}
