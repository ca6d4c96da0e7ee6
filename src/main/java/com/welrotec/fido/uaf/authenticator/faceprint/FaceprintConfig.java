package com.welrotec.fido.uaf.authenticator.faceprint;

import com.welrotec.fido.uaf.authenticator.faceprint.internal.GlobalFaceprintEnvironment;

public abstract class FaceprintConfig {
	/**
	 * Configuration for faceprint enrollment
	 * @param settings a {@link FaceprintEnrollerSettings} object
	 */
	public static void enrollerSettings(FaceprintEnrollerSettings settings) {
		if (settings == null) {
			throw new IllegalArgumentException();
		}
		GlobalFaceprintEnvironment.getInstance().setFaceprintEnrollerSettings(settings);
	}

	/**
	 * Configuration for faceprint verification
	 * @param settings a {@link FaceprintVerifierSettings} object
	 */
	public static void verifierSettings(FaceprintVerifierSettings settings) {
		if (settings == null) {
			throw new IllegalArgumentException();
		}
		GlobalFaceprintEnvironment.getInstance().setFaceprintVerifierSettings(settings);
	}

	private FaceprintConfig() {}
}
