package com.welrotec.fido.uaf.internal.authenticator.token;

/**
 * Holds only the callback that reports the outcome of an asynchronous user authentication.
 */
public abstract class AbstractUserAuthenticate {
    /**
     * Callback for authenticate asynchronous operation
     */
    public interface UserAuthenticateCallback {
        /**
         * User authentication succeed
         */
        void onAuthenticated();

        /**
         * An error occurred during the operation
         */
        void onError(Exception e);
    }
}
