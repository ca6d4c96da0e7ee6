package com.welrotec.fido.uaf.internal;

import com.welrotec.fido.uaf.ui.FidoFaceprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoFingerprintUiCallback;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;
import com.welrotec.fido.uaf.ui.FidoUiCallback;

/**
 * The UI callbacks of one FIDO operation: the common one and one per authenticator kind.
 */
public class FidoUiCallbacks {
    public FidoUiCallback commonUiCallback;
    public FidoFingerprintUiCallback fpUiCallback;
    public FidoFaceprintUiCallback faceprintUiCallback;
    public FidoPasscodeUiCallback passcodeUiCallback;
}
