package com.facebook.stetho.server;

import android.net.LocalSocket;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The two streams of an accepted connection. The input is buffered once here, so that whoever
 * reads after the HTTP request (a web socket) sees the bytes the request reader buffered.
 */
public class SocketLike {
    private final InputStream mInput;
    private final OutputStream mOutput;

    public SocketLike(LocalSocket socket) throws IOException {
        this(socket.getInputStream(), socket.getOutputStream());
    }

    public SocketLike(InputStream input, OutputStream output) {
        mInput = new BufferedInputStream(input);
        mOutput = output;
    }

    public InputStream getInput() {
        return mInput;
    }

    public OutputStream getOutput() {
        return mOutput;
    }
}
