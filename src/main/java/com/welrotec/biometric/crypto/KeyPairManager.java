package com.welrotec.biometric.crypto;

import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.biometric.crypto.internal.KeyPairManagerImpl;

/**
 * This class allows the user to perform management operations on key pairs, such as generating a key pair and signing messages
 * with the keys.
 */
public abstract class KeyPairManager {

    // We would like singleton
    private static KeyPairManager keyPairManager;

    /**
     * @return the shared <code>KeyPairManager</code> instance, created on first use
     */
    public static KeyPairManager getInstance() {
        if (keyPairManager == null) {
            keyPairManager = new KeyPairManagerImpl();
        }
        return keyPairManager;
    }

    /**
     * Generate a key pair denoted by the associated alias <code>kId</code>, to be used with the passed <code>authObject</code>.
     *
     * @return the generated public key data
     */
    public abstract byte[] generate(String kId, AuthObject authObject);

    /**
     * Remove the key with ID <code>kId</code>.
     * 
     * @param kId alias of the key to be removed
     * @param authObject authorization data for the removal
     * @return true if deleted, false if it was not deleted
     */
    public abstract boolean remove(String kId, String authObject);

    /**
     * Sign the message <code>m</code> with the key that is identified by the <code>kId</code> alias.
     * 
     * @param kId alias of the key to be used
     * @param m message to be signed
     * @param authObject The authorization object for using the key
     * @return a byte array containing the signature
     */
    public abstract byte[] sign(String kId, AuthObject authObject, byte[] m);

}
