package com.facebook.stetho.server.http;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * A request path for the stand-in HTTP server, which matches none.
 */
public class ExactPathMatcher {
    public ExactPathMatcher(String path) {
    }
}
