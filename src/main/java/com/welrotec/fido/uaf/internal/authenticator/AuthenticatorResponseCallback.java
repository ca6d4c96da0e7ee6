package com.welrotec.fido.uaf.internal.authenticator;

import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;

/**
 * Called when authentication operation completes
 *
 */
public interface AuthenticatorResponseCallback {

    /**
     * Called by Authenticator when an authentication operation is complete and is successful.
     * @param authenticator for which to perform authentication
     * @param request which contains the details of request
     * @param response returned by authenticator
     */
    void onSuccess(Authenticator authenticator, AuthenticatorRequest request, AuthenticatorResponse response);

    /**
     * Called by Authenticator when an authentication operation failed
     */
    void onError(Authenticator authenticator, AuthenticatorRequest request, Exception e);
}
