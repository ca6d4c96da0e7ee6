/*
 * Abstract contract for a Wipeable user verifier: it reports enrollment, creates and removes keys
 * by name, confirms the user asynchronously through Callback and signs data with the key named by
 * a local key id.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;

public abstract class AuthenticatorUserVerifier implements Wipeable {

    /**
     * Callback for verify asynchronous operation
     */
    public interface Callback {
        /**
         * User verification succeed
         */
        void onSuccess();

        /**
         * An error occurred during verification
         */
        void onError(Exception e);
    }

    public abstract boolean isEnrolled();

    public abstract byte[] generate(String keyName);

    public abstract void deleteKey(String keyName);

    public abstract void verify(String localKeyId, FidoOperationInfo fidoOperationInfo, Callback callback);

    public abstract byte[] sign(String localKeyId, byte[] data);
}
