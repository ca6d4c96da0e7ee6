package com.facebook.stetho.inspector;

import android.content.Context;

import com.facebook.stetho.server.http.HandlerRegistry;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The inspector's discovery answers; the stand-in HTTP server answers no request, so nothing
 * is registered.
 */
public class ChromeDiscoveryHandler {
    public ChromeDiscoveryHandler(Context context, String inspectorPath) {
    }

    public void register(HandlerRegistry registry) {
    }
}
