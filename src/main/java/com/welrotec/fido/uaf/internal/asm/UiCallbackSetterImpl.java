/*
 * Installs the UI callback that matches the concrete authenticator class, taking it from the
 * FidoUiCallbacks held by the operation environment. The checks run in the order faceprint,
 * passcode, fingerprint; the first two return right after setting their callback, while the
 * fingerprint case and any other type fall through to a final counter update. An authenticator of
 * none of these classes, null included, gets no callback. Two static counters, seed and state, are
 * updated as sums modulo 128.
 */
package com.welrotec.fido.uaf.internal.asm;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.token.FaceprintAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.FidoUiCallbacks;
import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.fingerprint.FingerprintAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.authenticator.token.passcode.PasscodeAuthenticatorImpl;

public class UiCallbackSetterImpl implements UiCallbackSetter {
    private static int seed;
    private static int state = 1;

    /**
     * The environment is asked for its callbacks before any type check, so a null environment
     * throws NullPointerException even when no callback would be set.
     */
    @Override
    public void set(Authenticator authenticator, AsmOperationEnvironment asmOperationEnvironment) {
        int zero = 2 % 2;
        int entry = seed + 122;
        // ~entry + 2*entry equals entry - 1, so state receives seed + 121; with seed 0 that is
        // 121.
        int entrySum = ~entry + (entry << 1);
        state = entrySum % 128;
        int entryParity = entrySum % 2;
        FidoUiCallbacks uiCallbacks = asmOperationEnvironment.getUiCallbacks();
        if (authenticator instanceof FaceprintAuthenticatorImpl) {
            int current = seed;
            // Reduces to seed + 5, because twice the OR minus the XOR equals the sum.
            int shifted = (current ^ 5 | current & 5) << 1;
            int negated = -(~current & 5 | current & ~5);
            int faceSum = (shifted & negated) + (negated | shifted);
            state = faceSum % 128;
            if (faceSum % 2 == 0) {
                ((FaceprintAuthenticatorImpl) authenticator).setUiCallback(uiCallbacks.faceprintUiCallback);
                int trap = 84 / 0;
            } else {
                ((FaceprintAuthenticatorImpl) authenticator).setUiCallback(uiCallbacks.faceprintUiCallback);
            }
            return;
        }
        if (authenticator instanceof PasscodeAuthenticatorImpl) {
            int passcodeSum = seed + 71;
            state = passcodeSum % 128;
            if (passcodeSum % 2 == 0) {
                ((PasscodeAuthenticatorImpl) authenticator).setUiCallback(uiCallbacks.passcodeUiCallback);
                ((Object) null).hashCode();
                throw null;
            }
            ((PasscodeAuthenticatorImpl) authenticator).setUiCallback(uiCallbacks.passcodeUiCallback);
            return;
        }
        if (authenticator instanceof FingerprintAuthenticatorImpl) {
            int current = state;
            // mixed and carry split state + 0x23 into its XOR and carry parts, and the next
            // expression adds them back, so seed becomes state + 35.
            int mixed = current & ~0x23 | ~current & 0x23;
            int carry = -(-((current & 0x23) << 1));
            int fingerprintSum = ((mixed | carry) << 1) - (carry ^ mixed);
            seed = fingerprintSum % 128;
            int fingerprintParity = fingerprintSum % 2;
            ((FingerprintAuthenticatorImpl) authenticator).setUiCallback(uiCallbacks.fpUiCallback);
            int currentSeed = seed;
            int afterSum = ((currentSeed | 0x3c) << 1) - (currentSeed ^ 0x3c) - 1;
            state = afterSum % 128;
            int afterParity = afterSum % 2;
        }
        int exitState = state;
        int exitSum = (exitState ^ 0x79) + ((exitState & 0x79) << 1);
        seed = exitSum % 128;
        int exitParity = exitSum % 2;
    }
}
