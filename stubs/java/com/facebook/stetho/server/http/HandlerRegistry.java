package com.facebook.stetho.server.http;

import java.util.ArrayList;

/** The handlers of the small HTTP server, each under a path matcher; the first match answers. */
public class HandlerRegistry {
    private final ArrayList<ExactPathMatcher> mMatchers = new ArrayList<>();
    private final ArrayList<HttpHandler> mHandlers = new ArrayList<>();

    public synchronized void register(ExactPathMatcher matcher, HttpHandler handler) {
        mMatchers.add(matcher);
        mHandlers.add(handler);
    }

    /** The handler for a request path (without its query), or null. */
    public synchronized HttpHandler lookup(String path) {
        for (int i = 0, n = mMatchers.size(); i < n; i++) {
            if (mMatchers.get(i).match(path)) {
                return mHandlers.get(i);
            }
        }
        return null;
    }
}
