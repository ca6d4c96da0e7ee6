/*
 * Builds the two things a client operation needs from one Android context: an ASM port over that
 * context, and the response task for the operation type, with the request cast to that operation's
 * request class.
 */
package com.welrotec.fido.uaf.internal.client;

import android.content.Context;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.internal.asm.ClientAsmAdapter;
import com.welrotec.fido.uaf.internal.client.port.ClientAsmPort;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationRequest;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationRequest;

/**
 * Makes what the FIDO client runs a request with: the port to the built-in ASM and the task of
 * the request's operation.
 */
public class ClientFactory {
    /**
     * Held for the factory's lifetime and handed to every ASM port it creates.
     */
    private final Context mContext;

    public ClientFactory(Context context) {
        mContext = context;
    }

    public ClientAsmPort createAsmPort() {
        return ClientAsmAdapter.newInstance(mContext);
    }

    /** The task of the request's operation. */
    public AbstractFidoResponseTask createResponseTask(ClientOperationEnvironment env, FidoOperationType operationType,
            FidoMessageRequest request) {
        // The request must be of the class that matches operationType; a mismatch fails with a
        // ClassCastException from the cast, not with a FidoException.
        switch (operationType) {
            case REGISTRATION:
                return FidoResponseTaskRegistration.newInstance(env, (RegistrationRequest) request);
            case AUTHENTICATION:
                return FidoResponseTaskAuthentication.newInstance(env, (AuthenticationRequest) request);
            case DEREGISTRATION:
                return FidoResponseTaskDeregistration.newInstance(env, (DeregistrationRequest) request);
            default:
                // Any other operation type has no task here and is reported as a protocol error.
                throw new FidoException(FidoErrorCode.PROTOCOL_ERROR);
        }
    }
}
