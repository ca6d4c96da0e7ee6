package com.welrotec.fido.uaf;

/**
 * Response sent by a FIDO Client in reply of a FIDO operation. Contains the dynamic JSON data relative to a specific
 * FIDO user.
 */
public abstract class FidoResponse {

    protected final String mJsonText;
    protected final FidoOperationType mOperType;

    /**
     * Instantiates a {@link FidoResponse}.
     *
     * @param jsonText  JSON text of the FIDO Response
     * @param operation Operation type of the response
     */
    public FidoResponse(String jsonText, FidoOperationType operation) {
        mJsonText = jsonText;
        mOperType = operation;
    }

    /**
     * Gets the operation type.
     *
     * @return Operation type
     */
    public FidoOperationType getOperationType() {
        return mOperType;
    }

    /**
     * Gets the raw JSON text of FIDO response.
     *
     * @return Raw response
     */
    public String raw() {
        return mJsonText;
    }

}
