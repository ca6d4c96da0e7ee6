package util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The session with the server that the main screen's jobs rest on, and how it reads the server's requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreensSessionTest {

    private HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile String answer = "";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestURI().getPath() + " " + body);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/api/";
    }

    private ApiClient activatedClient(String deviceId) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("api_client", Context.MODE_PRIVATE).edit()
                .putString("device_id", deviceId).putString("base_url", baseUrl()).commit();
        return ApiClient.getInstance(context);
    }

    private static void awaitMain(AtomicReference<?> result) {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the session");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Re-activation first ends the device's activation with its server: the server is told
    // which device, and the device counts as signed out before the listener goes on.
    @Test
    public void endingActivationTellsServerAndSignsOut() throws Exception {
        ApiClient client = activatedClient("dev-7");
        assertTrue(client.isSignedIn());
        AtomicReference<String> outcome = new AtomicReference<>();
        client.checkStatus(new StatusListener() {
            @Override
            public void execute() {
                outcome.set("done, signed in: " + client.isSignedIn());
            }

            @Override
            public void onMessage(String errorMessage) {
                outcome.set("error " + errorMessage);
            }
        });
        awaitMain(outcome);

        assertEquals("done, signed in: false", outcome.get());
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).startsWith("/api/deactivation "));
        assertEquals("dev-7", new JSONObject(received.get(0).substring(received.get(0).indexOf(' ') + 1))
                .getString("deviceId"));
    }

    // A FIDO response goes to the server's end of the operation it answers; a refusal reaches
    // the caller with the server's own text and the device stays activated, an acceptance
    // reaches it with the server's answer.
    @Test
    public void fidoResponsesReachTheirOperationAndAnswersTheCaller() {
        ApiClient client = activatedClient("dev-9");
        String authResponse = "[{\"header\":{\"op\":\"Auth\"},\"assertions\":[]}]";
        status = 403;
        answer = "passcode not accepted";
        AtomicReference<String> refused = new AtomicReference<>();
        ApiClient.dispatch(new Object[]{client, authResponse, invoker(refused)}, -1586979979, 1586979982, 0);
        awaitMain(refused);
        assertEquals("error passcode not accepted", refused.get());
        assertTrue(client.isSignedIn());

        status = 200;
        answer = "{\"ok\":true}";
        String regResponse = "[{\"header\":{\"op\":\"Reg\"},\"assertions\":[]}]";
        AtomicReference<String> accepted = new AtomicReference<>();
        ApiClient.dispatch(new Object[]{client, regResponse, invoker(accepted)}, -1586979979, 1586979982, 0);
        awaitMain(accepted);
        assertEquals("ok {\"ok\":true}", accepted.get());
        assertEquals(Arrays.asList("/api/authentication:finish " + authResponse,
                "/api/registration:finish " + regResponse), received);
    }

    // The request the server holds reaches the screen; when it holds none the screen gets the
    // server's text, and when it wants the user authenticated again the screen is reset.
    @Test
    public void heldRequestIsFetchedOrRefused() {
        ApiClient client = activatedClient("dev-3");
        status = 404;
        answer = "no request held";
        AtomicReference<String> none = new AtomicReference<>();
        client.request(handler(none));
        awaitMain(none);
        assertEquals("warning no request held", none.get());

        status = 401;
        AtomicReference<String> again = new AtomicReference<>();
        client.request(handler(again));
        awaitMain(again);
        assertEquals("reset", again.get());

        status = 200;
        answer = "{\"site\":\"bank\",\"request\":\"[{\\\"header\\\":{\\\"op\\\":\\\"Reg\\\"}}]\"}";
        AtomicReference<String> held = new AtomicReference<>();
        client.request(handler(held));
        awaitMain(held);
        assertEquals("ready true bank [{\"header\":{\"op\":\"Reg\"}}]", held.get());
    }

    // How the screen reads a held request: a registration, an identity proofing transaction
    // (its id and steps), or something it does not know.
    @Test
    public void requestKindsAndTransactionLinks() {
        assertEquals(ActionParser.ActionKind.UNKNOWN, ActionParser.parse("[{\"header\":{\"op\":\"Auth\"}}]"));
        assertEquals(ActionParser.ActionKind.UNKNOWN, ActionParser.parse("[not json"));
        assertEquals(ActionParser.ActionKind.UNKNOWN, ActionParser.parse("plain text"));
        String link = "https://idproof.example/tx/T-42?action=document&action=face";
        assertEquals(ActionParser.ActionKind.TRANSACTION, ActionParser.parse(link));
        Pair<String, ArrayList<String>> tx = ActionParser.parseTransaction(link);
        assertEquals("T-42", tx.first);
        assertEquals(Arrays.asList("document", "face"), tx.second);
        assertNull(ActionParser.parseTransaction("https://idproof.example").first);
    }

    // An activation code names its server by its first two characters: the setting's server
    // is chosen, an unknown key is refused, and nothing stays chosen after clearing.
    @Test
    public void activationKeySelectsServerFromSetting() {
        IdProofSetup.applyKey("00");
        assertEquals("http://localhost:8080/", IdProofSetup.getBaseUrl());
        IdProofSetup.clearKey();
        try {
            IdProofSetup.applyKey("zz");
            fail("unknown key accepted");
        } catch (IllegalArgumentException expected) {
            assertNull(IdProofSetup.getBaseUrl());
        }
        assertFalse(ApiClient.getInstance(RuntimeEnvironment.getApplication()).isSignedIn());
    }

    private static MethodInvoker invoker(AtomicReference<String> out) {
        return new MethodInvoker() {
            @Override
            public void setClassName(String message) {
                out.set("error " + message);
            }

            @Override
            public void invokeStatic(String body) {
                out.set("ok " + body);
            }
        };
    }

    private static ErrorHandler handler(AtomicReference<String> out) {
        return new ErrorHandler() {
            @Override
            public void onReset() {
                out.set("reset");
            }

            @Override
            public void onWarning(String message) {
                out.set("warning " + message);
            }

            @Override
            public void onFailure(String site, String request, boolean ready) {
                out.set("ready " + ready + " " + site + " " + request);
            }
        };
    }
}
