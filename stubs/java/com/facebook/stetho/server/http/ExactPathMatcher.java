package com.facebook.stetho.server.http;

/** Matches a request path equal to the one given. */
public class ExactPathMatcher {
    private final String mPath;

    public ExactPathMatcher(String path) {
        mPath = path;
    }

    public boolean match(String path) {
        return mPath.equals(path);
    }
}
