package util.codec;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * The instance-id requests: a token for a sender id and scope, and topic subscriptions. Each is a
 * bundle of parameters for the device's instance-id service; its reply is a bundle with the token
 * or an error, sent through the messenger client (RequestManager). A device without that service
 * fails each request with MISSING_INSTANCEID_SERVICE.
 */
public final class Registrar2 {
    static final String ERROR_MISSING_SERVICE = "MISSING_INSTANCEID_SERVICE";
    static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";
    static final String ERROR_INSTANCE_ID_RESET = "INSTANCE_ID_RESET";

    private final FirebaseApp app;
    private final SettingsStore settings;
    private final Executor executor;
    private final HeartbeatController heartbeat;
    private final ConsentSource consent;

    public Registrar2(FirebaseApp app, SettingsStore settings, Executor executor, HeartbeatController heartbeat,
                      ConsentSource consent) {
        this.app = app;
        this.settings = settings;
        this.executor = executor;
        this.heartbeat = heartbeat;
        this.consent = consent;
    }

    public final Task<String> fetchToken(String instanceId, String senderId, String scope) {
        return request(instanceId, senderId, scope, new Bundle());
    }

    /** Subscribes the token to a topic. */
    public final Task<String> sendUpdate(String instanceId, String token, String topic) {
        Bundle extras = new Bundle();
        extras.putString("gcm.topic", "/topics/" + topic);
        return request(instanceId, token, "/topics/" + topic, extras);
    }

    /** Unsubscribes the token from a topic. */
    public final Task<String> sendDelete(String instanceId, String token, String topic) {
        Bundle extras = new Bundle();
        extras.putString("gcm.topic", "/topics/" + topic);
        extras.putString("delete", "1");
        return request(instanceId, token, "/topics/" + topic, extras);
    }

    private Task<String> request(String instanceId, String sender, String scope, Bundle extras) {
        extras.putString("scope", scope);
        extras.putString("sender", sender);
        extras.putString("subtype", sender);
        extras.putString("appid", instanceId);
        extras.putString("gmp_app_id", app.getOptions().getApplicationId());
        extras.putString("app_ver", settings.getAppVersion());
        if (heartbeat != null) {
            int code = heartbeat.getHeartbeatCode("fire-iid");
            if (code != 0) {
                extras.putString("Firebase-Client-Log-Type", Integer.toString(code));
            }
        }
        if (consent != null) {
            extras.putString("Firebase-Client", consent.getUserAgent());
        }
        return send(extras).continueWith(executor, new BundleContinuation(this));
    }

    /** Hands the request to the device's instance-id service. */
    private Task<Bundle> send(Bundle request) {
        if (settings.getStatus() == 0) {
            return Tasks.forException(new IOException(ERROR_MISSING_SERVICE));
        }
        return RequestManager.getInstance(app.getApplicationContext()).sendRequest(request);
    }

    /**
     * The token of a reply, or an IOException with the reply's error: a missing reply or one with
     * neither is SERVICE_NOT_AVAILABLE, and "RST" means the instance id was reset.
     */
    static String access$2500(Bundle reply) {
        try {
            if (reply == null) {
                throw new IOException(ERROR_SERVICE_NOT_AVAILABLE);
            }
            String token = reply.getString("registration_id");
            if (token != null) {
                return token;
            }
            String unregistered = reply.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = reply.getString("error");
            if ("RST".equals(error)) {
                throw new IOException(ERROR_INSTANCE_ID_RESET);
            }
            throw new IOException(error != null ? error : ERROR_SERVICE_NOT_AVAILABLE);
        } catch (Throwable thrown) {
            throw Registrar2.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
