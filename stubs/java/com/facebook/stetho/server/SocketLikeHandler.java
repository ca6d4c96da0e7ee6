package com.facebook.stetho.server;

import android.net.LocalSocket;

import java.io.IOException;

/**
 * Serves one accepted connection through its streams; as a {@link SocketHandler} it takes the
 * local sockets a {@link LocalSocketServer} accepts.
 */
public interface SocketLikeHandler extends SocketHandler {
    void onAccepted(SocketLike socket) throws IOException;

    @Override
    default void onAccepted(LocalSocket socket) throws IOException {
        onAccepted(new SocketLike(socket));
    }
}
