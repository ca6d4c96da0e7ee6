package com.welrotec.fido.uaf.internal.conformance;

/**
 * The mode in which the client runs FIDO conformance tests; a request made for such a test
 * carries it.
 */
public final class ConformanceMode {

    /** A request that runs under a conformance mode. */
    public interface ConformanceRequest {
        ConformanceMode getConformanceMode();
    }
}
