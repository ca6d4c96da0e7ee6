package com.facebook.stetho.server;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.IOException;

/**
 * Listens on an abstract local socket address and hands each accepted connection, on a thread of
 * its own, to a {@link SocketHandler}.
 */
public class LocalSocketServer {
    private final String mFriendlyName;
    private final String mAddress;
    private final SocketHandler mSocketHandler;

    public LocalSocketServer(String friendlyName, String address, SocketHandler socketHandler) {
        mFriendlyName = friendlyName;
        mAddress = address;
        mSocketHandler = socketHandler;
    }

    public String getName() {
        return mFriendlyName;
    }

    /** Accepts connections until the thread is interrupted; a failed bind or accept is thrown. */
    public void run() throws IOException {
        LocalServerSocket serverSocket = new LocalServerSocket(mAddress);
        try {
            while (!Thread.interrupted()) {
                final LocalSocket socket = serverSocket.accept();
                Thread worker = new Thread(mFriendlyName + "-" + mAddress) {
                    @Override
                    public void run() {
                        try {
                            mSocketHandler.onAccepted(socket);
                        } catch (IOException ignored) {
                            // The peer went away; the connection ends here.
                        } finally {
                            try {
                                socket.close();
                            } catch (IOException ignored) {
                                // Already closed.
                            }
                        }
                    }
                };
                worker.setDaemon(true);
                worker.start();
            }
        } finally {
            serverSocket.close();
        }
    }
}
