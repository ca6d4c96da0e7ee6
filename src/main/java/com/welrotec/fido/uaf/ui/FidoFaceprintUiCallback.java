package com.welrotec.fido.uaf.ui;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintCallback;

/**
 * <p>Faceprint callback that is also told about the FIDO operation and gets a
 * {@link FidoFaceprintUiCallback.Controller} to cancel the authentication.</p>
 */
public abstract class FidoFaceprintUiCallback extends FaceprintCallback {
    /**
     * Gives the implementer a Controller that cancels the faceprint authentication for the
     * described operation.
     */
    public abstract void onAuthenticating(FidoOperationInfo fidoOperationInfo, Controller controller);

    public interface Controller {
        void cancel();
    }
}
