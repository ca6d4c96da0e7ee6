package com.facebook.stetho.inspector;

import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * The inspector's protocol dispatch to its domains; no message reaches it, as the stand-in
 * HTTP server answers no request.
 */
public class ChromeDevtoolsServer {
    public ChromeDevtoolsServer(Iterable<ChromeDevtoolsDomain> domains) {
    }
}
