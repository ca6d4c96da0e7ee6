package com.facebook.stetho.websocket;

import com.facebook.stetho.inspector.ChromeDevtoolsServer;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The inspector's web socket; the stand-in HTTP server upgrades no request to it.
 */
public class WebSocketHandler {
    public WebSocketHandler(ChromeDevtoolsServer endpoint) {
    }
}
