package com.welrotec.biometric.crypto;

/**
 * The interface for a Wipeable object, whose secrets need to be wiped from memory before letting go of it.
 */
public interface Wipeable {

    /**
     * Wipe all secrets from the object - it should not be used anymore.
     */
    public void wipe();

}
