package com.welrotec.fido.uaf.ui;

import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;

/**
 * Callback invoked where user interface interaction is needed to collect the user passcode.
 * <p>The {@link Controller} interface can be used to control the ongoing operation from the UI.</p>
 */
public abstract class FidoPasscodeUiCallback {

    /**
     * The Controller interface is used to manage ongoing Fido operations.
     */
    public interface Controller {

        /**
         * Cancel the ongoing Fido operation.
         */
        void cancel();
    }

    /**
     * Passcode collecting callback method, invoked when the user passcode has to be collected.
     * <p>The user can be given the option to cancel through {@link Controller#cancel()}.</p>
     *
     * @param pinUi
     *            Contains information on the current operation: operation type, App ID and
     *            authenticator attestation id.
     * @param keyboard
     *            The keyboard to be used to enter the passcode.
     * @param controller
     *            Lets the implementation of this callback control the ongoing operation.
     */
    public abstract void onAuthenticating(FidoOperationInfo pinUi, Keyboard keyboard, Controller controller);

}
