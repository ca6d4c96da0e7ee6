package com.facebook.stetho.websocket;

/** The far end of a web socket's text messages. */
public interface SimpleEndpoint {
    /** Answers one text message; the answer goes back as a text message, null sends none. */
    String onMessage(String message);
}
