/*
 * Exposes the public face-capture entry points as thin wrappers that check arguments and pass the
 * work to CaptureEngine. A caller runs init first, which checks three device requirements. When
 * all three pass, init opens a CameraDevice on the chosen side and starts the engine; otherwise it
 * reports failure through the InitCallback. start, triggerCapture and stop then drive the engine,
 * and finish closes it, releases the camera and shuts logging down. The camera lives in the static
 * CameraSession.camera field, so every CaptureSDK instance shares one camera.
 */
package com.galtador.idv.sdk.face.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.idv.sdk.face.internal.CameraDevice;
import com.galtador.idv.sdk.face.internal.CameraSession;
import com.galtador.idv.sdk.face.internal.CameraStatus;
import com.galtador.idv.sdk.face.internal.CaptureEngine;
import com.galtador.idv.sdk.face.internal.DeviceSupport;
import com.galtador.idv.sdk.face.internal.CaptureSdkListener;
import com.galtador.idv.sdk.face.internal.TextureViewHolder;
import com.galtador.idv.sdk.face.jna.Camera.NativeCameraProxy;
import com.galtador.idv.sdk.face.jna.Logger.IDVLog;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class CaptureSDK {
	public static final String version = "";

	// region init
	/**
	 * @param licenseServerUrl
	 * @param view
	 * @param callback Callback.onInit will be called with true if initialization is successful
	 *
	 * @brief Initialise the capture module with the front camera.
	 */
	public <T extends TextureView> void init(String licenseServerUrl,
											 T view,
											 CaptureCallback.InitCallback callback) throws UnsupportedEncodingException {
		int step = branchSeed + 125;
		branchCounter = step % 128;
		// Delegates to the four-argument init with the front camera selected.
		init(licenseServerUrl, Configuration.CameraSide.FRONT, view, callback);
		if (step % 2 != 0) {
			int unused = 44 / 0;
		}
	}

	/**
	 * @param licenseServerUrl
	 * @param cameraSide  selects the front camera or back camera
	 * @param view
	 * @param callback Callback.onInit will be called with true if initialization is successful
	 *
	 * @brief Initialise the capture module.
	 */
	public <T extends TextureView> void init(String licenseServerUrl,
											 Configuration.CameraSide cameraSide,
											 T view,
											 CaptureCallback.InitCallback callback) throws UnsupportedEncodingException {
		// Each requireNonNull here throws NullPointerException with a message built by decode, so
		// a null URL, view or callback stops init before logging or the camera is touched.
		Objects.requireNonNull(licenseServerUrl,
				decode(null, View.MeasureSpec.getSize(0) + 127, null,
				"")
				.intern());
		Objects.requireNonNull(view,
				decode(null, ExpandableListView.getPackedPositionGroup(0L) + 127, null,
				"")
				.intern());
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		Objects.requireNonNull(callback,
				decode(null,
				(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126, null,
				"")
				.intern());
		Objects.requireNonNull(view.getContext(),
				decode(null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), null,
				"")
				.intern());
		// Logging starts before the device checks; finish shuts it down only after the camera is
		// released.
		IDVLog.init();
		Objects.requireNonNull(view.getContext(),
				decode(null, 127 - Color.argb(0, 0, 0, 0), null,
				"")
				.intern());
		// One TextureViewHolder wraps the view and is shared by the device check, the CameraDevice
		// and CaptureEngine.init.
		TextureViewHolder preview = new TextureViewHolder<>(view);
		DeviceSupport support = new DeviceSupport(preview);
		// The checks form an else-if chain, so a later requirement is evaluated only when every
		// earlier one passed.
		boolean firstMet = DeviceSupport.isFirstRequirementMet(DeviceSupport.firstRequirement());
		// Camera index used for the back side; the front side uses index 0.
		int backIndex = 1;
		int errorCode;
		// Error codes 1..3 identify the failed device check
		if (!firstMet) {
			errorCode = 1;
		} else if (!DeviceSupport.isSecondRequirementMet(DeviceSupport.secondRequirement())) {
			branchCounter = (branchSeed + 67) % 128;
			errorCode = 2;
		} else if (!DeviceSupport.isPreviewUsable(support.previewState)) {
			branchSeed = (branchCounter + 117) % 128;
			errorCode = 3;
		} else {
			errorCode = 0;
		}
		if (errorCode == 0) {
			branchCounter = (branchSeed + 41) % 128;
			CameraSession.Facing facing = cameraSide == Configuration.CameraSide.FRONT
					? CameraSession.Facing.FRONT
					: CameraSession.Facing.BACK;
			try {
				int facingIndex = facing == CameraSession.Facing.FRONT ? 0 : backIndex;
				// Stored in the static session field so that finish, called on any instance, can
				// release it.
				CameraSession.camera = new CameraDevice(preview, facingIndex, false);
			} catch (InstantiationException e) {
				// A construction failure is reported as INSTANTIATION_FAILED through
				// NativeCameraProxy.
				NativeCameraProxy.onCameraError(CameraStatus.Failure.Reason.INSTANTIATION_FAILED);
			}
			CameraSession.camera.setListener(new CaptureSdkListener());
			// On this path the method itself never calls onInit; the callback is handed to
			// CaptureEngine.init instead.
			CaptureEngine.init(licenseServerUrl, preview, callback);
			branchSeed = (branchCounter + 9) % 128;
			return;
		}
		// Sets bit 8 above the check number, so a failed second check reports 2 | 0x100 = 0x102
		// (258).
		callback.onInit(false, errorCode | 0x100);
	}
	// endregion init

	// region Capture Control
	/**
	 *
	 * @param configuration
	 * @return int error code
	 * @throws UnsupportedEncodingException
	 *
	 * @brief Start capture session
	 *
	 */
	public int start(Configuration configuration, CaptureCallback.StartCallback callback) throws UnsupportedEncodingException {
		branchCounter = (branchSeed + 21) % 128;
		// Only the callback is null-checked; configuration is passed to the engine as given.
		Objects.requireNonNull(callback,
				decode(null, 127 - View.MeasureSpec.getMode(0), null,
				"")
				.intern());
		// The engine's return code is passed back to the caller unchanged.
		int result = CaptureEngine.start(configuration, callback);
		branchSeed = (branchCounter + 85) % 128;
		return result;
	}

	/**
	 *
	 * @return return code
	 *
	 * @brief Stop capture session
	 */
	public int stop() {
		branchCounter = (branchSeed + 9) % 128;
		int result = CaptureEngine.stop();
		int step = branchCounter + 105;
		branchSeed = step % 128;
		if (step % 2 == 0) {
			((CaptureSDK) null).superHashCode();
			throw null;
		}
		return result;
	}

	/**
	 *
	 * @return return code
	 *
	 * @brief Close the capture session and release the camera
	 */
	public int finish() {
		// The engine is finished before the camera it uses is released.
		int result = CaptureEngine.finish();
		if (CameraSession.camera != null) {
			branchCounter = (branchSeed + 51) % 128;
			CameraSession.camera.release();
			// Clearing the field lets a later init create a fresh camera, and a second finish
			// skips the release.
			CameraSession.camera = null;
		}
		IDVLog.finish();
		int step = branchSeed + 73;
		branchCounter = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return result;
	}
	/**
	 *
	 * @brief Trigger a capture
	 */
	public void triggerCapture() {
		int step = branchSeed + 45;
		branchCounter = step % 128;
		// The capture request goes straight to the engine; this method returns nothing.
		CaptureEngine.triggerCapture();
		if (step % 2 != 0) {
			throw null;
		}
	}
	// endregion Capture Control

	// region string decoding
	// Control-flow counters updated along the code paths
	private static int branchCounter;
	/**
	 * Every assignment to either counter reduces a non-negative sum modulo 128, so both stay in
	 * 0..127; branchSeed starts at 1.
	 */
	private static int branchSeed = 1;
	/**
	 * Looked up by each input value combined with the offset argument, and the entry found is then
	 * adjusted by charOffset.
	 */
	private static char[] cipherTable = {};
	private static boolean decodeFromChars = true;
	private static boolean decodeFromBytes = true;
	private static int charOffset = 37;

	// Decodes a string by looking up each input value, in reverse order, in the cipher table
	private static String decode(int[] codes, int offset, String chars, String encoded) throws UnsupportedEncodingException {
		// Input comes from one of three sources: the bytes of encoded, the characters of chars, or
		// the codes array.
		byte[] bytes = null;
		char[] charArray = null;
		int seed = branchSeed;
		branchCounter = (seed + 69) % 128;
		if (encoded != null) {
			seed += 19;
			branchCounter = seed % 128;
			bytes = encoded.getBytes("");
		}
		int index = 0;
		if (chars != null) {
			int step = branchSeed + 15;
			branchCounter = step % 128;
			if (step % 2 != 0) {
				charArray = chars.toCharArray();
				int unused = 16 / 0;
			} else {
				charArray = chars.toCharArray();
			}
		}
		char[] table = cipherTable;
		int shift = charOffset;
		// decodeFromBytes is tested first, so while it is set the byte branch returns and the
		// other two are skipped; the codes branch runs only when both flags are clear.
		if (decodeFromBytes) {
			branchSeed = (branchCounter + 45) % 128;
			int length = bytes.length;
			char[] out = new char[length];
			while (index < length) {
				int step = branchSeed + 33;
				branchCounter = step % 128;
				if (step % 2 != 0) {
					out[index] = (char) (table[bytes[length % index] >>> offset] + shift);
					index += 71;
					continue;
				}
				// Reads from the end of the input, so output position 0 takes the last byte; the
				// result is the input reversed, looked up in the table and lowered by shift.
				out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
				index++;
			}
			return new String(out);
		}
		if (decodeFromChars) {
			branchCounter = (branchSeed + 79) % 128;
			int length = charArray.length;
			char[] out = new char[length];
			for (; index < length; index++) {
				// Same reversed lookup as the byte branch, but the offset is subtracted from each
				// character instead of added.
				out[index] = (char) (table[charArray[length - 1 - index] - offset] - shift);
			}
			return new String(out);
		}
		int length = codes.length;
		char[] out = new char[length];
		for (; index < length; index++) {
			// Same reversed lookup, applied to the int codes.
			out[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
		}
		String result = new String(out);
		branchCounter = (branchSeed + 103) % 128;
		return result;
	}
	// endregion string decoding

	private int superHashCode() {
		// Returns the identity hash code inherited from Object.
		return super.hashCode();
	}
}
