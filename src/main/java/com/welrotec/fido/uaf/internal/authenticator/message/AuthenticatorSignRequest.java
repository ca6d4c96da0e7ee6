/*
 * Builds an authenticator sign command: the constructor checks and copies the final challenge hash
 * and key-handle access token, the setters add an app ID, key handles and either transaction
 * content or its hash, and toTlvBinary writes all of them in a fixed order under the sign command
 * tag. Every getter and setter except addKeyHandle and getKeyHandles first checks that wipe has
 * not been called. wipe clears the held values and marks the request as wiped, which those checks
 * test. Error messages are built at run time by decryptString from the static tables at the end,
 * through helper methods loaded by reflection.
 */
package com.welrotec.fido.uaf.internal.authenticator.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorConstants;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticatorExtension;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class AuthenticatorSignRequest extends AuthenticatorRequest {
	/**
	 * Set only by the constructor from a cloned array, so the caller keeps ownership of its own
	 * copy.
	 */
	protected byte[] mFinalChallengeHash = null;
	private byte[] mTransContentHash = null;
	private byte[] mKhAccessToken = null;
	private byte[] mVerificationToken = null;
	/**
	 * Kept in insertion order, and toTlvBinary emits them in that order; duplicates are not
	 * filtered out.
	 */
	private List<byte[]> mKeyHandles = new ArrayList<byte[]>();
	private byte[] mTransContent = null;
	protected String mAppId;

	public static AuthenticatorSignRequest newInstance(int authenticatorIndex,
			byte[] finalChallengeHash, byte[] khAccessToken){
		return new AuthenticatorSignRequest(authenticatorIndex, finalChallengeHash, khAccessToken);
	}

    /**
     * Validation runs before cloning, so an input the validator rejects never gets stored; clone
     * gives the request its own arrays, and later changes to the caller's arrays do not reach it.
     */
    private AuthenticatorSignRequest(int authenticatorIndex, byte[] finalChallengeHash, byte[] khAccessToken) {
    	super(CommandTag.TAG_UAFV1_SIGN_CMD, authenticatorIndex);

		AuthenticatorDataValidator.assertFinalChallengeHash(finalChallengeHash);
		AuthenticatorDataValidator.assertKhAccessToken(khAccessToken);

		mFinalChallengeHash = finalChallengeHash.clone();
		mKhAccessToken = khAccessToken.clone();
    }

	/**
	 * A null handle is rejected with IllegalArgumentException; a non-null one is cloned, so the
	 * caller may reuse or clear its array afterwards.
	 */
	public void addKeyHandle(byte[] keyHandle) {
        if (keyHandle != null){
            mKeyHandles.add(keyHandle.clone());
        } else {
            String message = decryptString(1105987490 - (ViewConfiguration.getTapTimeout() >> 16),
                    -100 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) View.resolveSizeAndState(0, 0, 0),
                    1429551031 - ExpandableListView.getPackedPositionGroup(0L),
                    (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 36)).intern();
            throw new IllegalArgumentException(message);
        }
    }

	public String getAppId() {
		assertNotWiped();
    	return mAppId;
    }

	public byte[] getFinalChallengeHash() {
		assertNotWiped();
        return mFinalChallengeHash.clone();
	}

	/**
	 * Returns fresh clones of every handle, so callers cannot change the stored ones. After wipe
	 * the list has been cleared, so the result is empty.
	 */
	public List<byte[]> getKeyHandles() {
		List<byte[]> keyHandles = new ArrayList<byte[]>();
		for (byte[] keyHandle : mKeyHandles){
			keyHandles.add(keyHandle.clone());
		}
		return keyHandles;
	}

	public byte[] getKhAccessToken() {
		assertNotWiped();
        return mKhAccessToken.clone();
	}

	/**
	 * The array is stored and returned as the same reference, with no copy, unlike the hash getter
	 * below.
	 */
	public byte[] getTransactionContent() {
		assertNotWiped();
		return mTransContent;
	}
	
	public byte[] getTransactionContentHash() {
		assertNotWiped();
		return (mTransContentHash == null) ? null : mTransContentHash.clone();
	}

	public void setAppId(String appId) {
		assertNotWiped();
		mAppId = AuthenticatorDataValidator.assertAppId(appId, true);
	}

	/**
	 * Transaction content and its hash are mutually exclusive: this throws if a hash is already
	 * set, and setTransactionContentHash throws if content is set. For example, setting content
	 * and then a hash fails on the second call.
	 */
	public void setTransactionContent(byte[] transContent) {
		assertNotWiped();
		if (mTransContentHash != null) {
			// The message arguments are computed from platform calls and passed to decryptString;
			// interning the result makes equal messages share one String instance.
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			float maxVolume = AudioTrack.getMaxVolume();
			String message = decryptString(
					(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1105987508,
					(ViewConfiguration.getPressedStateDuration() >> 16) - 100,
					(byte) Color.green(0),
					(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1429551007,
					(short) ((ViewConfiguration.getScrollBarSize() >> 8) - 74)).intern();
            throw new IllegalArgumentException(message);
        }

		// The caller's array is kept by reference, so later changes the caller makes to it show up
		// in the encoded output.
		mTransContent = transContent;
	}

	public void setTransactionContentHash(byte[] transContentHash) {
		assertNotWiped();
		if (mTransContent != null) {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			String message = decryptString(
					(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1105987507,
					Drawable.resolveOpacity(0, 0) - 100,
					(byte) View.resolveSize(0, 0),
					1429551008 - KeyEvent.normalizeMetaState(0),
					(short) (TextUtils.getOffsetBefore("", 0) - 74)).intern();
            throw new IllegalArgumentException(message);
        }
		// A null hash is allowed and leaves the field null, which toTlvBinary then skips.
		mTransContentHash = (transContentHash == null) ? null : transContentHash.clone();
	}

	@Override
	public byte[] toTlvBinary() {
		Tlv tlv = Tlv.newTlv(CommandTag.TAG_UAFV1_SIGN_CMD.value);
		// The index is narrowed to one byte, so for example an index of 200 is written as the byte
		// 0xC8 (signed value -56).
		byte[] authenticatorIndex = new byte[] { (byte) getAuthenticatorIndex() };
		// The order of fields is fixed: index, optional app ID, final challenge hash, optional
		// content, optional hash, access token, optional verification token, each key handle, then
		// extensions.
		tlv.appendBytes(Tlv.encode((short) 10253, authenticatorIndex, true), true);
		if (mAppId != null) {
			// The app ID is encoded as UTF-8 bytes through the shared charset constant.
			byte[] appId = mAppId.getBytes(AuthenticatorConstants.UTF8_CHARSET);
			tlv.appendBytes(Tlv.encode((short) 10244, appId, true), true);
		}

		tlv.appendBytes(Tlv.encode((short) 11786, mFinalChallengeHash, false), true);

		if (mTransContent != null) {
			tlv.appendBytes(Tlv.encode((short) 10256, mTransContent, false), true);
		}

		if (mTransContentHash != null) {
			tlv.appendBytes(Tlv.encode((short) 11792, mTransContentHash, false), true);
		}
		
		tlv.appendBytes(Tlv.encode((short) 10245, mKhAccessToken, false), true);
		if (mVerificationToken != null) {
			tlv.appendBytes(Tlv.encode((short) 10243, mVerificationToken, false), true);
		}

		for (byte[] keyHandle : mKeyHandles){
			tlv.appendBytes(Tlv.encode((short) 10241, keyHandle, false), true);
		}

		if (mExtensions != null) {
			for (AuthenticatorExtension extension : mExtensions) {
				tlv.appendTlv(extension.toTlv());
			}
		}

		// The bytes are taken from the builder before its wipe is called.
		byte[] tlvBinary = tlv.get();
		tlv.wipe();
		return tlvBinary;
	}

	@Override
	public void wipe() {
		mAppId = null;
		mFinalChallengeHash = ByteArrayUtils.wipe(mFinalChallengeHash);
		mTransContent = null;
		mTransContentHash = ByteArrayUtils.wipe(mTransContentHash);
		mKhAccessToken = ByteArrayUtils.wipe(mKhAccessToken);
		mVerificationToken = ByteArrayUtils.wipe(mVerificationToken);
		// Each stored handle is a clone made in addKeyHandle, so wiping it does not touch the
		// caller's arrays.
		for (byte[] keyHandle : mKeyHandles){
			ByteArrayUtils.wipe(keyHandle);
		}
		mKeyHandles.clear();

		if (mExtensions != null) {
			for (AuthenticatorExtension extension : mExtensions) {
				extension.wipe();
			}
			// Extensions are wiped and the list reference is dropped, so toTlvBinary skips them
			// after this.
			mExtensions = null;
		}

		setWiped();
	}

	/**
	 * These three static values are inputs to decryptString's reflective calls and index
	 * arithmetic.
	 */
	private static int xorKey = 851192909;
	private static int seedA = -1737038694;
	private static int seedB = -1934633872;

	// Decodes an obfuscated message string from encodedBytes (or encodedShorts).
	private static String decryptString(int callSiteContext, int scrambledKey,
			byte primaryWeight, int offsetSeed, short secondaryBase) {
		// Builds the string one char at a time: a reflective "w" call gives the length; when it
		// returns -1, the length is read from the table. A "v" call appends the first char, and
		// each later char is the previous one plus the next table value, adjusted by secondaryBase
		// and xored with primaryWeight, read backwards through the table. A length of zero or less
		// returns an empty string.
		try {
			CharSlot slot = new CharSlot();
			StringBuilder sb = new StringBuilder();
			Object[] lengthParams = new Object[] {scrambledKey, xorKey};
			// Each reflective Method is looked up once and then cached under an integer key; the
			// length and position lookups share a key and so share one Method.
			Method lengthMethod = (Method) ReflectionCache.cache.get(2058506984);
			if (lengthMethod == null) {
				Class<?> cls = (Class<?>) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
						(char) (-16723071 - Color.rgb(0, 0, 0)),
						ExpandableListView.getPackedPositionChild(0L) + 12);
				lengthMethod = cls.getMethod("w", Integer.TYPE, Integer.TYPE);
				ReflectionCache.cache.put(2058506984, lengthMethod);
			}
			int count = (Integer) lengthMethod.invoke(null, lengthParams);

			// -1 means the length has to be read from the encoded table
			boolean lengthFromTable = count == -1;

			if (lengthFromTable) {
				byte[] values = encodedBytes;
				if (values != null) {
					byte[] out = new byte[values.length];
					for (int k = 0; k < out.length; k++) {

						Object[] byteParams = new Object[] {(int) values[k]};

						Method byteMethod = (Method) ReflectionCache.cache.get(-61551009);
						if (byteMethod == null) {
							Class<?> byteClass = (Class<?>) ReflectionCache.resolveClass(
									TextUtils.lastIndexOf("", '0') + 1,
									(char) (Color.argb(0, 0, 0, 0) + 54145),
									11 - Gravity.getAbsoluteGravity(0, 0));
							byteMethod = byteClass.getMethod("u", Integer.TYPE);
							ReflectionCache.cache.put(-61551009, byteMethod);
						}

						Object obj = byteMethod.invoke(null, byteParams);
						out[k] = ((Byte) obj).byteValue();
					}
					values = out;
				}
				if (values != null) {
					byte[] mask = encodedBytes;
					Object[] indexParams = new Object[] {callSiteContext, seedB};

					Method indexMethod = (Method) ReflectionCache.cache.get(2058506984);
					if (indexMethod == null) {
						Class<?> indexClass = (Class<?>) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
								(char) (TextUtils.indexOf("", "", 0) + 54145),
								View.MeasureSpec.makeMeasureSpec(0, 0) + 11);
						indexMethod = indexClass.getMethod("w", Integer.TYPE, Integer.TYPE);
						ReflectionCache.cache.put(2058506984, indexMethod);
					}

					int position = (Integer) indexMethod.invoke(null, indexParams);
					count = (byte) ((byte) (int) (mask[position] ^ 0xD9EA148632BC2C2EL)
							+ (int) (xorKey ^ 0xD9EA148632BC2C2EL));
				} else {
					count = (short) ((short) (int) (encodedShorts[callSiteContext
							+ (int) (seedB ^ 0xD9EA148632BC2C2EL)] ^ 0xD9EA148632BC2C2EL)
							+ (int) (xorKey ^ 0xD9EA148632BC2C2EL));
				}
			}
			// The start index is derived from callSiteContext and the length, and is moved one
			// further when the length came from the table; slot.weight then counts down as chars
			// are read.
			if (count > 0) {
				int index = callSiteContext
						+ count
						- 2
						+ (int) (seedB ^ 0xD9EA148632BC2C2EL);
				if (lengthFromTable) {
					index++;
				}
				slot.weight = index;
				Object[] appendParams = new Object[] {slot, offsetSeed, seedA, sb};

				Method appendMethod = (Method) ReflectionCache.cache.get(-1195372153);
				if (appendMethod == null) {
					Class<?> appendClass = (Class<?>) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
							(char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
							11 - KeyEvent.getDeadChar(0, 0));
					appendMethod = appendClass.getMethod("v", Object.class, Integer.TYPE, Integer.TYPE, Object.class);
					ReflectionCache.cache.put(-1195372153, appendMethod);
				}

				((StringBuilder) appendMethod.invoke(null, appendParams)).append(slot.marker);
				slot.sortKey = slot.marker;
				byte[] encodedBytesCopy = encodedBytes;
				if (encodedBytesCopy != null) {
					byte[] out = new byte[encodedBytesCopy.length];
					for (int k = 0; k < out.length; k++) {
						out[k] = (byte) (int) (encodedBytesCopy[k] ^ 0xD9EA148632BC2C2EL);
					}
					encodedBytesCopy = out;
				}
				boolean hasBytes = encodedBytesCopy != null;
				// Position starts at 1 because the first char has already been appended by the
				// reflective call above.
				for (slot.position = 1; slot.position < count; slot.position++) {
					if (hasBytes) {
						byte encoded = (byte) (int) (encodedBytes[slot.weight--] ^ 0xD9EA148632BC2C2EL);
						slot.marker = (char) (slot.sortKey + ((byte) (encoded + secondaryBase) ^ primaryWeight));
					} else {
						short encoded = (short) (int) (encodedShorts[slot.weight--] ^ 0xD9EA148632BC2C2EL);
						slot.marker = (char) (slot.sortKey + ((short) (encoded + secondaryBase) ^ primaryWeight));
					}
					sb.append(slot.marker);
					slot.sortKey = slot.marker;
				}
			}
			return sb.toString();
		} catch (Throwable localThrowable) {
			// Method.invoke wraps what the helper throws, so the cause is rethrown when present to
			// surface the original exception.
			Throwable cause = localThrowable.getCause();
			
			if (cause != null) {
                throw sneakyThrow(cause);
            }
			throw sneakyThrow(localThrowable);
		}
	}

	/**
	 * The unchecked cast lets a checked throwable leave without a throws clause; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(...), since the
	 * method never returns normally.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Table read by decryptString both for lengths and for the char values.
	 */
	private static byte[] encodedBytes = { -128,-14,-3,-51,4,-89,-56,11,-71,-5,-54,-4,-57,-37,-123,-34,-8,-16,17,114,109,-68,-40,126,125,21,126,103,120,-93,-46,103,126,17,117,98,22,97,121,23,70,80,44,16,123,18,-113,-40,101,122,21,115,-84,38,120,-93,-40,97,101,100,121,102,-93,-40,126,125,21,126,103,120,-93,-46,103,126,17,117,98,22,97,121,23,70,};

	private static short[] encodedShorts = null; // used only when encodedBytes is null

}
