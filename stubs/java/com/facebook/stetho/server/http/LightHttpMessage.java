package com.facebook.stetho.server.http;

import java.util.ArrayList;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The headers of an HTTP message, in the order added.
 */
public class LightHttpMessage {
    private final ArrayList<String> headerNames = new ArrayList<>();
    private final ArrayList<String> headerValues = new ArrayList<>();

    public void addHeader(String name, String value) {
        headerNames.add(name);
        headerValues.add(value);
    }

    public void reset() {
        headerNames.clear();
        headerValues.clear();
    }
}
