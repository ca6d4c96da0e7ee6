package com.facebook.stetho.inspector;

import android.content.Context;

import com.facebook.stetho.server.SocketLike;
import com.facebook.stetho.server.http.ExactPathMatcher;
import com.facebook.stetho.server.http.HandlerRegistry;
import com.facebook.stetho.server.http.HttpHandler;
import com.facebook.stetho.server.http.LightHttpBody;
import com.facebook.stetho.server.http.LightHttpRequest;
import com.facebook.stetho.server.http.LightHttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Answers the devtools client's discovery requests: /json/version and the list of inspectable
 * targets (/json), whose one target, this app, points at the inspector's web socket path.
 */
public class ChromeDiscoveryHandler implements HttpHandler {
    private static final String PATH_LIST = "/json";
    private static final String PATH_VERSION = "/json/version";

    private final Context mContext;
    private final String mInspectorPath;

    public ChromeDiscoveryHandler(Context context, String inspectorPath) {
        mContext = context;
        mInspectorPath = inspectorPath;
    }

    public void register(HandlerRegistry registry) {
        registry.register(new ExactPathMatcher(PATH_LIST), this);
        registry.register(new ExactPathMatcher(PATH_VERSION), this);
    }

    @Override
    public boolean handleRequest(SocketLike socket, LightHttpRequest request, LightHttpResponse response) {
        String answer;
        try {
            if (request.uri.startsWith(PATH_VERSION)) {
                answer = new JSONObject()
                        .put("Browser", mContext.getPackageName())
                        .put("Protocol-Version", "1.1")
                        .toString();
            } else {
                JSONObject target = new JSONObject()
                        .put("type", "app")
                        .put("id", "1")
                        .put("title", mContext.getPackageName())
                        .put("webSocketDebuggerUrl",
                                "ws://" + request.getFirstHeaderValue("Host") + mInspectorPath);
                answer = new JSONArray().put(target).toString();
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        response.code = 200;
        response.reasonPhrase = "OK";
        response.body = LightHttpBody.create(answer.getBytes(StandardCharsets.UTF_8), "application/json");
        return true;
    }
}
