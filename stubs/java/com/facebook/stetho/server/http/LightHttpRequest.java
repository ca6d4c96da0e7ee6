package com.facebook.stetho.server.http;

/** A request to the inspector's small HTTP server: its request line and headers. */
public class LightHttpRequest extends LightHttpMessage {
    public String method;
    public String uri;
    public String protocol;
}
