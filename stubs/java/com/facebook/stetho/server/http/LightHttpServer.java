package com.facebook.stetho.server.http;

import com.facebook.stetho.server.SocketLike;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Nothing in the app starts the inspector, so its HTTP server answers no request: serve leaves
 * the connection unread.
 */
public class LightHttpServer {
    public LightHttpServer(HandlerRegistry handlerRegistry) {
    }

    public void serve(SocketLike socket) {
    }
}
