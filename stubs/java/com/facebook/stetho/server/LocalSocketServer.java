package com.facebook.stetho.server;

import java.io.IOException;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * Nothing in the app starts the inspector, so its socket server listens nowhere: run returns at
 * once.
 */
public class LocalSocketServer {
    private final String mFriendlyName;

    public LocalSocketServer(String friendlyName) {
        mFriendlyName = friendlyName;
    }

    public String getName() {
        return mFriendlyName;
    }

    public void run() throws IOException {
    }
}
