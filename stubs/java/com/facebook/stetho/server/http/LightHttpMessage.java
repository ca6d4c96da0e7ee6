package com.facebook.stetho.server.http;

import java.util.ArrayList;

/**
 * The headers of a request or response of the inspector's small HTTP server, in the order added.
 */
public class LightHttpMessage {
    public final ArrayList<String> headerNames = new ArrayList<>();
    public final ArrayList<String> headerValues = new ArrayList<>();

    public void addHeader(String name, String value) {
        headerNames.add(name);
        headerValues.add(value);
    }

    public String getFirstHeaderValue(String name) {
        for (int i = 0, n = headerNames.size(); i < n; i++) {
            if (name.equalsIgnoreCase(headerNames.get(i))) {
                return headerValues.get(i);
            }
        }
        return null;
    }

    public void reset() {
        headerNames.clear();
        headerValues.clear();
    }
}
