package com.facebook.stetho.server.http;

import com.facebook.stetho.websocket.WebSocketHandler;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The stand-in HTTP server answers no request, so no handler is kept.
 */
public class HandlerRegistry {
    public void register(ExactPathMatcher matcher, WebSocketHandler handler) {
    }
}
