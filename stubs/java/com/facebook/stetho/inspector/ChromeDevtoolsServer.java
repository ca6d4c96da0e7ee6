package com.facebook.stetho.inspector;

import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;
import com.facebook.stetho.websocket.SimpleEndpoint;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the devtools client's JSON-RPC commands ("Domain.method") by calling the method of that
 * name on the domain of that name (see {@link ChromeDevtoolsDomain}).
 */
public class ChromeDevtoolsServer implements SimpleEndpoint {
    private static final int PARSE_ERROR = -32700;
    private static final int METHOD_NOT_FOUND = -32601;
    private static final int INTERNAL_ERROR = -32603;

    private final Map<String, ChromeDevtoolsDomain> mDomains = new HashMap<>();

    public ChromeDevtoolsServer(Iterable<ChromeDevtoolsDomain> domains) {
        for (ChromeDevtoolsDomain domain : domains) {
            mDomains.put(domain.getClass().getSimpleName(), domain);
        }
    }

    @Override
    public String onMessage(String message) {
        Object id = JSONObject.NULL;
        try {
            JSONObject reply = new JSONObject();
            try {
                JSONObject request = new JSONObject(message);
                id = request.opt("id");
                if (id == null) {
                    return null; // a notification: nothing to answer
                }
                reply.put("id", id);
                reply.put("result", call(request.getString("method"), request.optJSONObject("params")));
            } catch (NoSuchMethodException e) {
                reply.put("error", error(METHOD_NOT_FOUND, "Not implemented: " + e.getMessage()));
            } catch (InvocationTargetException e) {
                reply.put("error", error(INTERNAL_ERROR, String.valueOf(e.getCause())));
            } catch (JSONException e) {
                reply.put("id", id);
                reply.put("error", error(PARSE_ERROR, e.getMessage()));
            }
            return reply.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object call(String method, JSONObject params)
            throws NoSuchMethodException, InvocationTargetException {
        int dot = method.indexOf('.');
        ChromeDevtoolsDomain domain = dot < 0 ? null : mDomains.get(method.substring(0, dot));
        if (domain == null) {
            throw new NoSuchMethodException(method);
        }
        try {
            Method handler = domain.getClass().getMethod(method.substring(dot + 1), JSONObject.class);
            Object result = handler.invoke(domain, params != null ? params : new JSONObject());
            return result != null ? result : new JSONObject();
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new NoSuchMethodException(method);
        }
    }

    private static JSONObject error(int code, String message) throws JSONException {
        return new JSONObject().put("code", code).put("message", message);
    }
}
