/*
 * Reads a server's deregistration message into a header and a list of authenticators, and writes
 * the same shape back out. parse unwraps the one-element array, parses the header, checks that its
 * op is Dereg, then parses each authenticator entry in order. toJson rebuilds the object and wraps
 * it in a one-element array again, so its output has the form that parse reads.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoMessageParseUtil;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

/**
 * A server's request to delete the registrations of some keys: its header and the
 * authenticators (AAID and KeyID) to deregister.
 */
public class DeregistrationRequest implements FidoMessageRequest {

    private static final String KEY_HEADER = "header";
    private static final String KEY_AUTHENTICATORS = "authenticators";

    private final OperationHeader mHeader;
    private final DeregisterAuthenticator[] mAuthenticators;

    private DeregistrationRequest(OperationHeader header, DeregisterAuthenticator[] authenticators) {
        mHeader = header;
        mAuthenticators = authenticators;
    }

    /**
     * Reads the one-element array of a deregistration message.
     *
     * @throws FidoParserException if the message is malformed
     */
    public static DeregistrationRequest parse(FidoJson fidoJson) {
        // Errors from the JSON accessors and casts are caught below and rethrown as
        // FidoParserException, so callers only have to handle that one type.
        try {
            FidoJsonObject json = FidoMessageParseUtil.extractSizeOneArrayObject(fidoJson);
            OperationHeader header = OperationHeader.parse(json.getJsonObject(KEY_HEADER));
            // A well-formed header for Reg or Auth is refused here, so a message of another kind
            // is never taken as a deregistration.
            if (header.op() != Operation.DEREG) {
                throw new FidoParserException("Not a deregistration request");
            }
            FidoJsonArray authenticators = json.getJsonArray(KEY_AUTHENTICATORS);
            // A missing "authenticators" key is an error, but an empty array passes and gives a
            // request with zero authenticators.
            if (authenticators == null) {
                throw new FidoParserException("No authenticators to deregister");
            }
            // Entries keep their JSON order: element i of the array becomes result[i].
            DeregisterAuthenticator[] result = new DeregisterAuthenticator[authenticators.size()];
            for (int i = 0; i < result.length; i++) {
                result[i] = DeregisterAuthenticator.parse(authenticators.getJsonObject(i));
            }
            return new DeregistrationRequest(header, result);
        } catch (IllegalArgumentException | ClassCastException e) {
            throw new FidoParserException(e);
        }
    }

    public OperationHeader header() {
        return mHeader;
    }

    public DeregisterAuthenticator[] authenticators() {
        return mAuthenticators;
    }

    @Override
    public FidoJson toJson() {
        FidoJsonArray authenticators = FidoJsonArray.newInstance();
        for (DeregisterAuthenticator authenticator : mAuthenticators) {
            authenticators.add(authenticator.toJson());
        }
        FidoJsonObject json = FidoJsonObject.newInstance()
                .put(KEY_HEADER, mHeader.toJson())
                .put(KEY_AUTHENTICATORS, authenticators);
        // The same one-element array wrapping that parse unwraps through
        // extractSizeOneArrayObject.
        return FidoJsonArray.newInstance().add(json);
    }
}
