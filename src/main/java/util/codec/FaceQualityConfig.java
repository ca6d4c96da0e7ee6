/*
 * Holds one shared face Configuration whose private constructor sets thirteen quality-check modes,
 * seven to 1 and six to 0.
 */
package util.codec;

import com.galtador.idv.sdk.face.api.Configuration;

/**
 * 얼굴 캡처 품질 검사 설정
 */
public final class FaceQualityConfig extends Configuration {
	public static FaceQualityConfig instance = new FaceQualityConfig();

	private FaceQualityConfig() {
		qualityChecks.sharpDetectionMode = 1;
		qualityChecks.noGlareDetectionMode = 1;
		qualityChecks.exposureDetectionMode = 1;
		qualityChecks.onlyOneFaceDetectionMode = 1;

		qualityChecks.frontalDetectionMode = 0;
		qualityChecks.hCenteredDetectionMode = 0;
		qualityChecks.vCenteredDetectionMode = 0;
		qualityChecks.eyeOpenDetectionMode = 1;

		qualityChecks.gazeDetectionMode = 0;
		qualityChecks.mouthCloseDetectionMode = 1;
		qualityChecks.noEyeShadowDetectionMode = 0;
		qualityChecks.noGlassesDetectionMode = 0;
		qualityChecks.noTintedGlassesDetectionMode = 1;
	}

	@Override
	public String toString() {
		// Overrides toString so this configuration prints as an empty string.
		return "";
	}
}
