package com.facebook.stetho.server.http;

import com.facebook.stetho.common.LogUtil;
import com.facebook.stetho.server.SocketLike;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP/1.1 server over one connection: it reads a request, hands it to the handler that
 * {@link HandlerRegistry} finds for its path and writes the answer. One request a connection; the
 * connection's close ends the response.
 */
public class LightHttpServer {
    private final HandlerRegistry mHandlerRegistry;

    public LightHttpServer(HandlerRegistry handlerRegistry) {
        mHandlerRegistry = handlerRegistry;
    }

    public void serve(SocketLike socket) {
        try {
            LightHttpRequest request = new LightHttpRequest();
            if (!readRequest(socket.getInput(), request)) {
                return;
            }
            LightHttpResponse response = new LightHttpResponse();
            response.reset();
            String path = request.uri;
            int query = path.indexOf('?');
            HttpHandler handler = mHandlerRegistry.lookup(query < 0 ? path : path.substring(0, query));
            if (handler == null) {
                response.code = 404;
                response.reasonPhrase = "Not Found";
            } else if (!handler.handleRequest(socket, request, response)) {
                return;
            }
            writeResponse(response, socket.getOutput());
        } catch (IOException e) {
            LogUtil.d(e, "Connection ended");
        }
    }

    /** Reads a request line and its headers; false when the stream ends before a request. */
    static boolean readRequest(InputStream in, LightHttpRequest request) throws IOException {
        String line = readLine(in);
        if (line == null) {
            return false;
        }
        String[] parts = line.split(" ", 3);
        if (parts.length != 3) {
            throw new IOException("Bad request line: " + line);
        }
        request.method = parts[0];
        request.uri = parts[1];
        request.protocol = parts[2];
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new IOException("Bad header: " + line);
            }
            request.addHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return true;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b == -1) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            line.write(b);
        }
        byte[] bytes = line.toByteArray();
        int length = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
        return new String(bytes, 0, length, StandardCharsets.ISO_8859_1);
    }

    /** Writes the status line, the headers (with the body's, see prepare) and the body. */
    public static void writeResponse(LightHttpResponse response, OutputStream out) throws IOException {
        response.prepare();
        StringBuilder head = new StringBuilder("HTTP/1.1 ")
                .append(response.code).append(' ').append(response.reasonPhrase).append("\r\n");
        for (int i = 0, n = response.headerNames.size(); i < n; i++) {
            head.append(response.headerNames.get(i)).append(": ")
                    .append(response.headerValues.get(i)).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (response.body != null) {
            response.body.writeTo(out);
        }
        out.flush();
    }
}
