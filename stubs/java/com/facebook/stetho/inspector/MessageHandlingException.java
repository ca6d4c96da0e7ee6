package com.facebook.stetho.inspector;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * A message of the devtools protocol that could not be handled.
 */
public class MessageHandlingException extends Exception {
    public MessageHandlingException(String message) {
        super(message);
    }
}
