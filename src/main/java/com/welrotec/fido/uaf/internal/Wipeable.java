package com.welrotec.fido.uaf.internal;

/**
 * Implementation should replace all contents associated to this Wipeable so that it will not be possible to
 * restore it.
 */
public interface Wipeable {
    /**
     * Implementation should replace all contents associated to this Wipeable so that it will not be possible to
     * restore it.
     */
    void wipe();

    /**
     * Implementation should assert that all contents of this Wipeable is not yet wiped.
     */
    void assertNotWiped();
}
