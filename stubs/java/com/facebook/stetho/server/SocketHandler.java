package com.facebook.stetho.server;

import android.net.LocalSocket;

import java.io.IOException;

/**
 * Serves one connection that a {@link LocalSocketServer} accepted.
 */
public interface SocketHandler {
    void onAccepted(LocalSocket socket) throws IOException;
}
