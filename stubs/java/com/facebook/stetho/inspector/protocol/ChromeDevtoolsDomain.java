package com.facebook.stetho.inspector.protocol;

/**
 * Stand-in for a class of Stetho, Facebook's debug inspector, which no registry serves.
 * A domain of the devtools protocol, which {@link com.facebook.stetho.inspector.ChromeDevtoolsServer}
 * is handed.
 */
public interface ChromeDevtoolsDomain {
}
