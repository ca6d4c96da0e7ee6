/*
 * Face verification settings. The Builder makes them with a 30-second timeout and blink liveness
 * switched off.
 */
package com.welrotec.fido.uaf.authenticator.faceprint;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceprintBlinkLivenessSettingsInternal;
import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceprintVerifierSettingsInternal;

public abstract class FaceprintVerifierSettings {

    public static class Builder {

        private int mTimeout;

        private FaceprintBlinkLivenessSettings mBlinkLiveness;

        public Builder() {
            // The timeout is in milliseconds, so 30000 means 30 seconds.
            mTimeout = 30000;
            mBlinkLiveness = FaceprintBlinkLivenessSettingsInternal.ofNone();
        }

        public FaceprintVerifierSettings build() {
            // build casts the liveness settings to the internal type. Any other
            // FaceprintBlinkLivenessSettings would throw ClassCastException.
            return new FaceprintVerifierSettingsInternal(mTimeout, (FaceprintBlinkLivenessSettingsInternal) mBlinkLiveness);
        }
    }

}
