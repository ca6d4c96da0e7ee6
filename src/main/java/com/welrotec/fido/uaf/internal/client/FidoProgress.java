package com.welrotec.fido.uaf.internal.client;

/**
 * The steps a response task goes through, as it reports them.
 */
public enum FidoProgress {
    INITIALIZING,
    FINDINGAUTHENTICATORS,
    AUTHENTICATORPROCESSING
}
