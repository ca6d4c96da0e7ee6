package com.welrotec.fido.uaf.internal.message;

/**
 * This is a RuntimeException implementation. It indicates an issue while parsing a message.
 *
 */
public class FidoParserException extends RuntimeException {

    public FidoParserException(final String message) {
        super(message);
    }

    public FidoParserException(final Exception ex) {
        // The cause's own message becomes this exception's message, so ex must not be null.
        super(ex.getMessage(), ex);
    }

    public FidoParserException(final String message, final Exception ex) {
        super(message, ex);
    }
}
