package com.facebook.stetho.inspector;

/**
 * A message of the devtools protocol that could not be handled.
 */
public class MessageHandlingException extends Exception {
    public MessageHandlingException(String message) {
        super(message);
    }
}
