/*
 * Holds the timeout and the blink liveness settings that the builder chose, and hands the liveness
 * setting on to the face SDK's VerifyState.
 */
package com.welrotec.fido.uaf.authenticator.faceprint.internal;

import com.welrotec.fido.uaf.authenticator.faceprint.FaceprintVerifierSettings;

import util.codec.VerifyState;

public class FaceprintVerifierSettingsInternal extends FaceprintVerifierSettings {

    private final int mTimeoutInMs;
    private final FaceprintBlinkLivenessSettingsInternal mBlinkLiveness;

    public FaceprintVerifierSettingsInternal(int timeoutInMs, FaceprintBlinkLivenessSettingsInternal blinkLiveness) {
        // A null liveness setting is rejected. The timeout is stored as given, with no range
        // check.
        if (blinkLiveness == null) {
            throw new IllegalArgumentException();
        }
        mTimeoutInMs = timeoutInMs;
        mBlinkLiveness = blinkLiveness;
    }

    /**
     * Package-private, so only code in this internal package reads the timeout.
     */
    int getTimeout() {
        return mTimeoutInMs;
    }

    /**
     * Passes the state to the liveness settings and returns their result.
     */
    public VerifyState toFaceIdSdk(VerifyState state) {
        return mBlinkLiveness.toFaceIdSdk(state);
    }
}
