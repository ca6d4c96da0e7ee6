package com.welrotec.fido.uaf.internal.authenticator.token;

/**
 * Holds the callback types a response helper uses to hand signing to the caller, either
 * asynchronously or synchronously.
 */
public abstract class AbstractResponseHelper {

    /**
     * Callback for sign asynchronous operation
     */
    public interface DataSignedCallback {

        /**
         * Response helper returned signed data
         */
        void onDataSigned(byte[] signedData);

        /**
         * An error occurred during the operation
         */
        void onError(Exception e);
    }

    /**
     * Callback for sign synchronous operation
     */
    public interface SignCallback {

        /**
         * Response helper given the data to sign
         *
         * @param data data to sign
         * @return signed data
         */
        byte[] sign(byte[] data);
    }
}
