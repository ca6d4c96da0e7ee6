package com.welrotec.fido.uaf.authenticator.faceprint;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.FaceprintBlinkLivenessSettingsInternal;

/**
 * Blink liveness settings used when performing an Faceprint operation.
 */
public abstract class FaceprintBlinkLivenessSettings {

    /**
     * Builder for constructing a {@link FaceprintBlinkLivenessSettings}. Example of usage:
     * <pre>
     *     <code>
     *     FaceprintBlinkLivenessSettings settings = new FaceprintBlinkLivenessSettings.Builder()
     *     .timeout(3000)
     *     .build();
     *     </code>
     * </pre>
     */
    public static class Builder {

        private int mTimeout;
        private boolean mStillnessDisabled;
        private FaceprintQuality mStillness;

        /**
         * Instantiates a {@code Builder}.
         */
        public Builder() {
            int i = 2 % 2;
            mTimeout = 2000;
            mStillnessDisabled = false;
            mStillness = FaceprintQuality.HIGH;
        }

        /**
         * Builds an {@link FaceprintBlinkLivenessSettings}.
         *
         * @return Blink Liveness settings
         */
        public FaceprintBlinkLivenessSettings build() {
            int guard = 2 % 2;
            return new FaceprintBlinkLivenessSettingsInternal(mTimeout, mStillnessDisabled, mStillness);
        }

        /**
         * Disables the stillness quality detection during the Blink Liveness detection.
         *
         * @return Builder with blink liveness settings updated accordingly
         * @see #stillnessQuality(FaceprintQuality)
         */
        public Builder disableStillness() {
            int i = 2 % 2;
            mStillnessDisabled = true;
            return this;
        }

        /**
         * Defines the stillness quality expected for the authentication is high, normal or low. Default level is
         * high.
         *
         * @param quality Quality
         * @return Builder with stillness level defined accordingly
         */
        public Builder stillnessQuality(FaceprintQuality quality) {
            int guard = 2 % 2;
            mStillness = quality;
            return this;
        }

        /**
         * Defines a timeout length in milliseconds. During the Blink Liveness detection, the user has to blink of one
         * of its eyes. If the user doesn't blink after this timeout, the detection fails. Default value is 2000 ms
         *
         * @param milliseconds timeout
         * @return Builder with Blink Liveness timeout updated accordingly
         */
        public Builder timeout(int milliseconds) {
            int guard = 2 % 2;
            mTimeout = milliseconds;
            return this;
        }

    }

}
