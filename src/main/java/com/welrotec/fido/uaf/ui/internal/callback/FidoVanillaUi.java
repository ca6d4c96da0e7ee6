/*
 * Implements the generic UI callback by turning each request into a dialog shown through the
 * FidoUiManager singleton. The constructor stores the request object's class and registers that
 * object with the manager, and every dialog is then shown against that class. Authenticator
 * selection skips the dialog when there is exactly one choice and fails when there are none.
 */
package com.welrotec.fido.uaf.ui.internal.callback;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;
import com.welrotec.fido.uaf.ui.internal.FidoUiManager;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaUiAuthenticatorSelectionDialog;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaUiTransactionDialog;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaUiUserSelectionDialog;

import java.util.List;
import java.util.Map;

import util.codec.AuthRequest;

/**
 * The Base Vanilla UI.
 * <br>
 * Shows the transaction confirmation, username selection and authenticator
 * selection dialogs on the registered activity.
 */
public class FidoVanillaUi extends FidoUiCallback {

    /**
     * Key passed to showDialog for every dialog, set once in the constructor from the registered
     * object's class.
     */
    private Class mActivityClass;

    /**
     * Creates a new instance
     *
     * @param authActivity   the activity of which the FidoVanillaUi is
     *                       attached.
     */
    public FidoVanillaUi(AuthRequest authActivity) {
        mActivityClass = authActivity.getClass();
        FidoUiManager.getInstance().registerActivity(authActivity);
    }

    @Override
    public void showTransactionConfirmation(FidoOperationInfo operationInfo,
                                            Map<String, byte[]> wrappedData,
                                            ConfirmationCallback callback) {
        FidoVanillaUiTransactionDialog dialog = FidoVanillaUiTransactionDialog.build(operationInfo, wrappedData, callback);
        FidoUiManager.getInstance().showDialog(mActivityClass, dialog);
    }

    @Override
    public void showUsernameList(FidoOperationInfo operationInfo,
                                 List<String> usernames,
                                 UsernameSelectionCallback callback) {
        FidoVanillaUiUserSelectionDialog dialog = FidoVanillaUiUserSelectionDialog.build(operationInfo, usernames, callback);
        FidoUiManager.getInstance().showDialog(mActivityClass, dialog);
    }

    @Override
    public void showAuthenticatorList(FidoOperationInfo operationInfo,
                                      List<List<FidoAuthenticatorInfo>> authenticatorInfoList,
                                      AuthenticatorSelectionCallback callback) {
        try {
            // With no candidate sets there is nothing to choose, so the operation fails with
            // NO_SUITABLE_AUTHENTICATOR rather than showing an empty dialog.
            if (authenticatorInfoList.isEmpty()) {
                throw new FidoException(FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
            } else if (authenticatorInfoList.size() == 1) {
                // A single candidate set is picked without asking the user, and index 0 goes
                // straight to the callback.
                callback.onAuthenticatorSelected(0);
            } else {
                FidoVanillaUiAuthenticatorSelectionDialog dialog =
                        FidoVanillaUiAuthenticatorSelectionDialog.build(authenticatorInfoList, callback);
                FidoUiManager.getInstance().showDialog(mActivityClass, dialog);
            }
        } catch (Throwable thrown) {
            // Anything thrown here, checked or not, leaves the method unchanged. The throw keyword
            // only satisfies flow analysis, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original Throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
