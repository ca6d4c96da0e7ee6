package com.facebook.stetho.server.http;

import com.facebook.stetho.server.SocketLike;

import java.io.IOException;

/** Answers the requests whose path a {@link HandlerRegistry} matched to it. */
public interface HttpHandler {
    /**
     * Fills {@code response} and returns true for the server to write it, or returns false when
     * the handler answered on the socket itself.
     */
    boolean handleRequest(SocketLike socket, LightHttpRequest request, LightHttpResponse response)
            throws IOException;
}
