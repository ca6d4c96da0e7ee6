package com.facebook.stetho.inspector;

import static org.junit.Assert.assertEquals;

import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import com.facebook.stetho.server.SocketLike;
import com.facebook.stetho.server.http.ExactPathMatcher;
import com.facebook.stetho.server.http.HandlerRegistry;
import com.facebook.stetho.server.http.LightHttpServer;
import com.facebook.stetho.websocket.WebSocketHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The inspector's HTTP server as DevtoolsSocketHandler builds it (its paths are hidden strings). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InfrastructureDevtoolsServerTest {

    public static class Echo implements ChromeDevtoolsDomain {
        public JSONObject echo(JSONObject params) {
            return params;
        }
    }

    private static String serve(byte[]... input) throws Exception {
        HandlerRegistry registry = new HandlerRegistry();
        registry.register(new ExactPathMatcher("/inspector"), new WebSocketHandler(
                new ChromeDevtoolsServer(Collections.<ChromeDevtoolsDomain>singletonList(new Echo()))));
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        for (byte[] part : input) {
            in.write(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new LightHttpServer(registry).serve(new SocketLike(new ByteArrayInputStream(in.toByteArray()), out));
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] maskedFrame(int opcode, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        byte[] mask = {1, 2, 3, 4};
        byte[] frame = new byte[6 + payload.length];
        frame[0] = (byte) (0x80 | opcode);
        frame[1] = (byte) (0x80 | payload.length);
        System.arraycopy(mask, 0, frame, 2, 4);
        for (int i = 0; i < payload.length; i++) {
            frame[6 + i] = (byte) (payload[i] ^ mask[i % 4]);
        }
        return frame;
    }

    private static String frame(String text) {
        return "\u0081" + (char) text.length() + text;
    }

    @Test
    public void upgradesAndAnswersCommandsUntilClosed() throws Exception {
        String out = serve(("GET /inspector?x=1 HTTP/1.1\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1),
                maskedFrame(1, "{\"id\":1,\"method\":\"Echo.echo\",\"params\":{\"v\":7}}"),
                maskedFrame(1, "{\"id\":2,\"method\":\"Echo.missing\"}"),
                maskedFrame(8, ""));
        assertEquals("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: s3pPLMBiTxaQ9kYGzzhZRbK+xOo=\r\n\r\n"
                + frame("{\"id\":1,\"result\":{\"v\":7}}")
                + frame("{\"id\":2,\"error\":{\"code\":-32601,\"message\":\"Not implemented: Echo.missing\"}}")
                + "\u0088\u0000", out);
    }

    @Test
    public void refusesUnknownPathsAndPlainRequests() throws Exception {
        assertEquals("HTTP/1.1 404 Not Found\r\n\r\n",
                serve("GET /nothing HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("HTTP/1.1 400 Bad Request\r\n\r\n",
                serve("GET /inspector HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1)));
    }
}
