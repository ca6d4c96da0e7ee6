/*
 * A fluent Builder collects an enrollment quality threshold and timeout, and build() wraps them in
 * the internal settings object that FaceprintConfig.enrollerSettings accepts.
 */
package com.welrotec.fido.uaf.authenticator.faceprint;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceprintEnrollerSettingsInternal;

public abstract class FaceprintEnrollerSettings {

    public static class Builder {

        private FaceprintQuality mQualityThreshold;

        private int mTimeout;

        /**
         * There is no null check, so a null threshold is passed through to build() unchanged.
         */
        public Builder qualityThreshold(FaceprintQuality qualityThreshold) {
            mQualityThreshold = qualityThreshold;
            return this;
        }

        /**
         * The value is in milliseconds and is not range checked, so zero or negative values are
         * accepted.
         */
        public Builder timeout(int timeoutInMsecs) {
            mTimeout = timeoutInMsecs;
            return this;
        }

        /**
         * Unset options keep these defaults: HIGH quality and 30000 ms, which is 30 seconds.
         */
        public Builder() {
            mQualityThreshold = FaceprintQuality.HIGH;
            mTimeout = 30000;
        }

        public FaceprintEnrollerSettings build() {
            return new FaceprintEnrollerSettingsInternal(mQualityThreshold, mTimeout);
        }
    }

}
