/*
 * Builds an extension entry TLV from two parts: a decoded id string encoded as UTF-8 under one
 * tag, and an extension data buffer under another. Both parts are appended to a new entry TLV. The
 * id is decoded from a permuted char array whose first four chars serve only as key material. Each
 * later char is recomputed by a reflectively resolved and cached helper that also reads the static
 * key, so initKey must run before any decoding. The data buffer is wiped in a finally block.
 */
package com.welrotec.fido.uaf.internal.extension;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class MedlExtension {
	private static int decodeCounter;
	private static int decodeSeed = 1;
	private static int flowSeed = 1;
	private static long key;
	public static final String EXTENSION_ID;
	private static int flowCounter;

	static {
		// key is read by every decode step, so it is set before EXTENSION_ID is decoded.
		MedlExtension.initKey();
		char[] data = {};
		int offset = TextUtils.getOffsetBefore("", 0);
		Object[] result = new Object[1];
		decodeString(data, offset, result);
		EXTENSION_ID = ((String) result[0]).intern();
		int seed = flowSeed + 115;
		flowCounter = seed % 128;
		if (seed % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Builds the extension entry TLV holding the extension id and the extension data.
	 *
	 * @return Tlv
	 */
	public static Tlv createMedlExtensionTlv() {
		int unused = 2 % 2;
		int seed = flowSeed + 113;
		flowCounter = seed % 128;
		int parity = seed % 2;
		// Declared outside the try block so the finally block can wipe it.
		byte[] fingerprintData = null;
		Tlv medlExtensionEntry;
		try {
			fingerprintData = getExtensionData();
			Charset charset = AuthenticatorConstants.UTF8_CHARSET;
			char[] encodedId = {};
			float minVolume = AudioTrack.getMinVolume();
			// AudioTrack.getMinVolume() returns 0.0, so the signum gives a permutation offset of
			// 0.
			int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
			Object[] decodedId = new Object[1];
			decodeString(encodedId, offset, decodedId);
			// The id bytes are wrapped in a TLV under the first tag, and the data follows under
			// the next tag.
			final byte[] id = Tlv.encode((short) 11795, ((String) decodedId[0]).intern().getBytes(charset), true);
			final byte[] data = Tlv.encode((short) 11796, fingerprintData, true);
			// The order of the appends fixes the entry layout: the id TLV comes first, then the
			// data TLV.
			medlExtensionEntry = Tlv.newTlv((short) 15890);
			medlExtensionEntry.appendBytes(id, true);
			medlExtensionEntry.appendBytes(data, true);
		} finally {
			// Runs even when building the entry throws.
			ByteArrayUtils.wipe(fingerprintData);
		}
		int seedAfter = flowCounter + 17;
		flowSeed = seedAfter % 128;
		int parityAfter = seedAfter % 2;
		return medlExtensionEntry;
	}

	/**
	 * Returns a new zero-filled buffer that the caller owns and wipes.
	 */
	private static byte[] getExtensionData() {
		int unused = 2 % 2;
		int seed = flowSeed + 57;
		flowCounter = seed % 128;
		return new byte[seed % 2 != 0 ? 30524 : 131];
	}

	/*
	 * Decodes the permuted chars from index 4 on; each char is recomputed by a reflectively
	 * resolved and cached helper, the first four chars only serve as key material.
	 */
	private static void decodeString(char[] encoded, int offset, Object[] result) {
		try {
			int unused = 2 % 2;
			CharPermuter permuter = new CharPermuter();
			// Unpermutes the input, using the key XORed with a constant and the given offset,
			// before the per-char loop.
			char[] decoded = CharPermuter.permuteChars(MedlExtension.key ^ 0x47351cb05eac36feL, encoded, offset);
			// Index 4 is the first output char; indices 0 to 3 are dropped from the result and
			// serve only in the XOR below.
			permuter.endIndex = 4;
			while (permuter.endIndex < decoded.length) {
				int seed = decodeSeed + 21;
				decodeCounter = seed % 128;
				int parity = seed % 2;
				permuter.startIndex = permuter.endIndex - 4;
				int position = permuter.endIndex;
				// Each char is XORed with one of the first four, chosen by position mod 4:
				// position 5 uses index 1, and position 8 uses index 0.
				long value = decoded[permuter.endIndex] ^ decoded[permuter.endIndex % 4];
				long start = permuter.startIndex;
				long currentKey = MedlExtension.key;
				Throwable failure;
				failed: {
					char next;
					try {
						Object[] args = new Object[3];
						args[2] = currentKey;
						args[1] = start;
						args[0] = value;
						// Resolved once under cache key 457956036, then reused for every char and
						// every later decode.
						Object method = ReflectionCache.cache.get(457956036);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
									(char) (KeyEvent.keyCodeFromString("") + 54145),
									11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
									.getMethod("", long.class, long.class, long.class);
							ReflectionCache.cache.put(457956036, method);
						}
						next = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break failed;
					}
					decoded[position] = next;
					try {
						// The helper receives the permuter and is the only step that advances
						// endIndex; the loop has no other increment.
						Object[] args = {permuter, permuter};
						Object method = ReflectionCache.cache.get(-40014884);
						if (method == null) {
							int indexOf = -1 - TextUtils.indexOf("", '0', 0, 0);
							long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
							method = ((Class) ReflectionCache.loadClass(indexOf,
									(char) (54144
									- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
									KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-40014884, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable thrown) {
						failure = thrown;
					}
				}
				// Unwraps the helper's InvocationTargetException so the original exception
				// propagates.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// With fewer than four decoded chars the count is negative and the String constructor
			// throws; exactly four chars give an empty string.
			String text = new String(decoded, 4, decoded.length - 4);
			int seed = decodeSeed + 71;
			decodeCounter = seed % 128;
			int parity = seed % 2;
			result[0] = text;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	static void initKey() {
		key = -4959260099886871438L;
	}

	/**
	 * Throws any Throwable unchecked, because generic erasure removes the cast.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
