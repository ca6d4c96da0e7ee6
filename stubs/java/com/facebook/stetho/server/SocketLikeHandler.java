package com.facebook.stetho.server;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Serves one accepted connection.
 */
public interface SocketLikeHandler {
    void onAccepted(SocketLike socket);
}
