package util.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's session with its server: activation of the device, the FIDO UAF registration and
 * authentication messages, and the requests that the server holds for the device. Each call
 * posts JSON to the server that the activation code selected (IdProofSetup) and answers on the
 * main thread.
 */
public final class ApiClient {

    private static final String PREFS = "api_client";
    private static final String KEY_DEVICE = "device_id";
    private static final String KEY_BASE_URL = "base_url";

    private static ApiClient instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiClient(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The client of the application (one for each application context). */
    public static synchronized ApiClient getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ApiClient(application);
        }
        return instance;
    }

    /** True once the device is activated with a server. */
    public final boolean isSignedIn() {
        return prefs.getString(KEY_DEVICE, null) != null;
    }

    /**
     * Sends a FIDO UAF response (args: client, response, callback) to the server's end of the
     * operation the response answers: registration or authentication.
     */
    public static Object dispatch(Object[] args, int selector, int check, int stamp) {
        ApiClient client = (ApiClient) args[0];
        String response = (String) args[1];
        client.post("Reg".equals(operationOf(response)) ? "registration:finish" : "authentication:finish", response,
                (MethodInvoker) args[2]);
        return null;
    }

    /** Asks the server to start a registration for this device; it then holds the request for it. */
    public final void fetchConfig(String request, MethodInvoker callback) {
        String body;
        try {
            body = deviceBody().put("request", request).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post("registration:start", body, callback);
    }

    /** Asks the server for a FIDO UAF authentication request for this device. */
    public final void requestConfig(MethodInvoker callback) {
        post("authentication:start", deviceBody().toString(), callback);
    }

    /** Activates the device with the activation code of the request. */
    public final void send(ActivationRequest request, StateListener listener) {
        String baseUrl = IdProofSetup.getBaseUrl();
        String body = new Gson().toJson(request);
        executor.execute(() -> {
            try {
                String answer = exchange(baseUrl, "activation", body);
                String deviceId = new JSONObject(answer).getString("deviceId");
                prefs.edit().putString(KEY_DEVICE, deviceId).putString(KEY_BASE_URL, baseUrl).apply();
                mainHandler.post(listener::reset);
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> listener.add(e.getLocalizedMessage()));
            }
        });
    }

    /** Ends the device's activation with the server, then forgets it here. */
    public final void checkStatus(StatusListener listener) {
        String body = deviceBody().toString();
        executor.execute(() -> {
            try {
                exchange(baseUrl(), "deactivation", body);
                prefs.edit().remove(KEY_DEVICE).remove(KEY_BASE_URL).apply();
                mainHandler.post(listener::execute);
            } catch (IOException e) {
                mainHandler.post(() -> listener.onMessage(e.getLocalizedMessage()));
            }
        });
    }

    /** Tells the server the user's answer to the request it holds: onComplete(), or onComplete(message) on failure. */
    public final void sendRequest(String action, Callback2 callback) {
        String body;
        try {
            body = deviceBody().put("action", action).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        executor.execute(() -> {
            try {
                exchange(baseUrl(), "request:answer", body);
                mainHandler.post(callback::onComplete);
            } catch (IOException e) {
                mainHandler.post(() -> callback.onComplete(e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Fetches the request that the server holds for the device: onFailure(site, request, ready),
     * where ready is false while the server asks the device to wait and fetch again; onReset()
     * when the server wants the user authenticated again (401); onWarning(message) when it holds
     * nothing or can't be had.
     */
    public final void request(ErrorHandler handler) {
        String body = deviceBody().toString();
        executor.execute(() -> {
            try {
                JSONObject answer = new JSONObject(exchange(baseUrl(), "request:fetch", body));
                String site = answer.optString("site", null);
                String request = answer.optString("request", null);
                boolean ready = !answer.optBoolean("wait", false);
                mainHandler.post(() -> handler.onFailure(site, request, ready));
            } catch (Refusal e) {
                mainHandler.post(e.status == HttpURLConnection.HTTP_UNAUTHORIZED ? handler::onReset
                        : () -> handler.onWarning(e.getLocalizedMessage()));
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> handler.onWarning(e.getLocalizedMessage()));
            }
        });
    }

    private void post(String operation, String body, MethodInvoker callback) {
        String baseUrl = baseUrl();
        executor.execute(() -> {
            try {
                String answer = exchange(baseUrl, operation, body);
                mainHandler.post(() -> {
                    try {
                        callback.invokeStatic(answer);
                    } catch (ReflectiveOperationException e) {
                        callback.setClassName(e.getLocalizedMessage());
                    }
                });
            } catch (IOException e) {
                mainHandler.post(() -> callback.setClassName(e.getLocalizedMessage()));
            }
        });
    }

    /** The operation ("Reg", "Auth", ...) in the header of a FIDO UAF message, or null. */
    static String operationOf(String message) {
        try {
            return new JSONArray(message).getJSONObject(0).getJSONObject("header").optString("op", null);
        } catch (JSONException e) {
            return null;
        }
    }

    private String baseUrl() {
        String stored = prefs.getString(KEY_BASE_URL, null);
        return stored != null ? stored : IdProofSetup.getBaseUrl();
    }

    private JSONObject deviceBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", prefs.getString(KEY_DEVICE, null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    /** A refusal of the server: its HTTP status and its message. */
    static final class Refusal extends IOException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Posts the body to the operation; the answer's body, or IOException with the server's message. */
    static String exchange(String baseUrl, String operation, String body) throws IOException {
        if (baseUrl == null) {
            throw new IOException("no server selected");
        }
        HttpURLConnection connection =
                (HttpURLConnection) new URL(new URL(baseUrl), "./" + operation).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String message = error != null ? read(error) : "";
                throw new Refusal(status, message.isEmpty() ? connection.getResponseMessage() : message);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
