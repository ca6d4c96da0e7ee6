package com.facebook.stetho.websocket;

import android.util.Base64;

import com.facebook.stetho.server.SocketLike;
import com.facebook.stetho.server.http.HttpHandler;
import com.facebook.stetho.server.http.LightHttpRequest;
import com.facebook.stetho.server.http.LightHttpResponse;
import com.facebook.stetho.server.http.LightHttpServer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Upgrades a request to a web socket (RFC 6455) and then passes each text message the client
 * sends to an endpoint, sending back its answer, until the client closes.
 */
public class WebSocketHandler implements HttpHandler {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int OP_CONTINUATION = 0x0;
    private static final int OP_TEXT = 0x1;
    private static final int OP_CLOSE = 0x8;
    private static final int OP_PING = 0x9;
    private static final int OP_PONG = 0xA;

    private final SimpleEndpoint mEndpoint;

    public WebSocketHandler(SimpleEndpoint endpoint) {
        mEndpoint = endpoint;
    }

    @Override
    public boolean handleRequest(SocketLike socket, LightHttpRequest request, LightHttpResponse response)
            throws IOException {
        String key = request.getFirstHeaderValue("Sec-WebSocket-Key");
        if (key == null || !"websocket".equalsIgnoreCase(request.getFirstHeaderValue("Upgrade"))) {
            response.code = 400;
            response.reasonPhrase = "Bad Request";
            return true;
        }
        response.code = 101;
        response.reasonPhrase = "Switching Protocols";
        response.addHeader("Upgrade", "websocket");
        response.addHeader("Connection", "Upgrade");
        response.addHeader("Sec-WebSocket-Accept", acceptKey(key));
        LightHttpServer.writeResponse(response, socket.getOutput());
        readMessages(socket.getInput(), socket.getOutput());
        return false;
    }

    private static String acceptKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readMessages(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int first = in.read();
            if (first == -1) {
                return;
            }
            int second = readByte(in);
            int opcode = first & 0x0F;
            long length = second & 0x7F;
            if (length == 126) {
                length = (readByte(in) << 8) | readByte(in);
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) {
                    length = (length << 8) | readByte(in);
                }
            }
            byte[] mask = new byte[4];
            boolean masked = (second & 0x80) != 0;
            if (masked) {
                readFully(in, mask);
            }
            byte[] payload = new byte[(int) length];
            readFully(in, payload);
            if (masked) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            if (opcode == OP_CLOSE) {
                writeFrame(out, OP_CLOSE, payload);
                return;
            } else if (opcode == OP_PING) {
                writeFrame(out, OP_PONG, payload);
            } else if (opcode == OP_TEXT || opcode == OP_CONTINUATION) {
                message.write(payload);
                if ((first & 0x80) != 0) {
                    String answer = mEndpoint.onMessage(message.toString("UTF-8"));
                    message.reset();
                    if (answer != null) {
                        writeFrame(out, OP_TEXT, answer.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        for (int off = 0; off < buffer.length; ) {
            int n = in.read(buffer, off, buffer.length - off);
            if (n == -1) {
                throw new EOFException();
            }
            off += n;
        }
    }

    /** Writes one final, unmasked frame, as a server does. */
    private static void writeFrame(OutputStream out, int opcode, byte[] payload)
            throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length <= 0xFFFF) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length);
        } else {
            out.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) ((long) payload.length >> shift));
            }
        }
        out.write(payload);
        out.flush();
    }
}
