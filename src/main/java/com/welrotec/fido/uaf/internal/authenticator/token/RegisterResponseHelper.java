/*
 * Builds the key registration data for a registration and turns its signature into the final
 * register response. A caller first sets the strategy with setCompleteAssertionStrategy and then
 * calls createResponse. createResponse calls initialResponse, which assembles a nested TLV from
 * the AAID, the authenticator version, the request's final challenge hash, the key pair's ID and
 * public key, a counter and an extension TLV, keeps that TLV in mKrd and returns its bytes. The
 * callback signs those bytes, and completeAssertionResponse hands mKrd and the signature to the
 * strategy. The strategy's TLV is then wrapped as an AuthenticatorRegisterResponse. Byte arrays
 * holding key material, the signed data and the signature are wiped once they have been used.
 */
package com.welrotec.fido.uaf.internal.authenticator.token;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorResponse;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyPairHandle;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.extension.MedlExtension;
import com.welrotec.fido.uaf.internal.message.tlv.Tlv;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class RegisterResponseHelper extends AbstractResponseHelper {

	private static short[] shortTable;

	private static int stepBase = 1;
	private static int stepIndex;
	private static byte[] encodedBytes = { -39, -38, -25, -41, 108, -79, -48, 21, -98, -29, -46, -38, -41, 6, 8, 22,
			-1, 87, 20, 108, 60, 21, 109, -56, -86, -38 };
	private static int salt = 851192891;
	private static int mask = 2134107645;
	private static int offset = -1210373435;
	private static int sequenceB = 1;
	private static int sequenceA;

	/**
	 * Registration data built by the latest initialResponse call; completeAssertionResponse reads
	 * it, so initialResponse must run first on the same instance.
	 */
	private Tlv mKrd;
	/**
	 * Supplied through setCompleteAssertionStrategy; completeAssertionResponse dereferences it
	 * whenever a signature is present.
	 */
	private CompleteAssertionStrategy completeAssertionStrategy;
	/**
	 * Written into the AAID TLV by initialResponse through String.getBytes(), which uses the
	 * platform default charset.
	 */
	private String mAaid;
	private short mAuthenticatorVersion;

	/**
	 * Private, so instances come only from newInstance. A null aaid is rejected with an
	 * IllegalArgumentException whose message is built at run time by decodeString.
	 */
	private RegisterResponseHelper(String aaid, short authenticatorVersion) {
		if (aaid == null) {
			Object[] out = new Object[1];
			decodeString(2056845589 - Drawable.resolveOpacity(0, 0), Drawable.resolveOpacity(0, 0) - 22,
					(byte) (TextUtils.indexOf("", "", 0) + 17),
					TextUtils.indexOf("", '0') - 1301268881,
					(short) (Color.green(0) + 29), out);
			String message = ((String) out[0]).intern();
			int counter = stepBase + 91;
			stepIndex = counter % 128;
			if (counter % 2 == 0) {
				int ignored = 2 % 2;
			}
			throw new IllegalArgumentException(message);
		}
		mAaid = aaid;
		mAuthenticatorVersion = authenticatorVersion;
		int counter = stepBase + 105;
		stepIndex = counter % 128;
		if (counter % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public static RegisterResponseHelper newInstance(String registerAaid, short registerAuthenticatorVersion) {
		int ignored = 2 % 2;
		RegisterResponseHelper localRegisterResponseHelper = new RegisterResponseHelper(registerAaid,
				registerAuthenticatorVersion);

		int i = stepBase + 65;
		stepIndex = i % 128;
		if (i % 2 != 0) {
			int failure = 15 / 0;
		}

		return localRegisterResponseHelper;
	}

	/**
	 * The fc argument is not read here. A null clientSignature means no signature was produced,
	 * and it is reported as an AuthenticatorException with status UAF_CMD_STATUS_USER_CANCELLED.
	 */
	public AuthenticatorRegisterResponse completeAssertionResponse(byte[] fc,
			final byte[] clientSignature) {
		try {
			int ignored = 2 % 2;
			int b = stepBase;
			int c = b + 79;
			stepIndex = c % 128;
			int parity = c % 2;
			if (clientSignature != null) {
				b += 111;
				stepIndex = b % 128;
				int innerParity = b % 2;
				// The strategy receives the stored registration data together with the signature
				// and returns the TLV that becomes the response.
				Tlv a2 = completeAssertionStrategy.execute(mKrd, clientSignature);
				AuthenticatorRegisterResponse a3 = AuthenticatorRegisterResponse.newInstance(a2.get());
				// The strategy's TLV is wiped once the response has been built from its bytes.
				a2.wipe();

				return a3;
			}
			StatusCode code = StatusCode.UAF_CMD_STATUS_USER_CANCELLED;
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// Each argument is a fixed offset adjusted by a platform call's result. Together they
			// give decodeString the parameters for this message.
			int start = 2056845602 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			int encodedLength = -22 - (android.os.Process.myPid() >> 22);
			byte xorKey = (byte) (-20 - TextUtils.indexOf("", '0', 0));
			int seed = AndroidCharacter.getMirror('0') - 1301268917;
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			short addend = (short) (-40 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
			Object[] out = new Object[1];
			decodeString(start, encodedLength, xorKey, seed, addend, out);
			String message = ((String) out[0]).intern();
			throw new AuthenticatorException(code, message);
		} catch (Throwable e) {
			// Any Throwable, checked ones included, leaves this method unchanged.
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Order matters: the registration data has to exist before it is signed, and the signature has
	 * to exist before completion. signAlgAndEncodedPublicKey is passed on as the fc argument.
	 */
	public AuthenticatorResponse createResponse(AuthenticatorRegisterRequest registerRequest, KeyPairHandle keyPair,
			byte[] signAlgAndEncodedPublicKey, int attestationCounter, AbstractResponseHelper.SignCallback signCallback) {
		try {
			int ignored = 2 % 2;
			int i = stepIndex + 37;
			stepBase = i % 128;
			byte[] localObject1 = initialResponse(registerRequest, keyPair, attestationCounter);
			// The callback signs exactly the bytes returned by initialResponse.
			byte[] signature = signCallback.sign(localObject1);
			AuthenticatorRegisterResponse localAuthenticatorRegisterResponse;
			try {
				localAuthenticatorRegisterResponse = completeAssertionResponse(signAlgAndEncodedPublicKey,
						signature);
			} finally {
				ByteArrayUtils.wipe(localObject1);
				ByteArrayUtils.wipe(signature);
				ByteArrayUtils.wipe(signAlgAndEncodedPublicKey);
			}
			if (i % 2 == 0) {
				int failure = 92 / 0;
			}

			return localAuthenticatorRegisterResponse;
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	/**
	 * Replaces mKrd on every call, so a second call discards the registration data from the first.
	 */
	public byte[] initialResponse(AuthenticatorRegisterRequest registerRequest, KeyPairHandle keyPair, int counter) {
		try {
			int ignored = 2 % 2;
			int entryCounter = stepBase + 23;
			stepIndex = entryCounter % 128;
			int entryParity = entryCounter % 2;
			byte[] keyId = null;
			byte[] publicKey = null;
			byte[] registrationData;
			try {
				// The two arrays returned by the key pair are wiped in the finally block below,
				// whatever the outcome.
				keyId = keyPair.getKeyId();
				publicKey = keyPair.getPublicKey();
				Tlv keyRegistrationData = Tlv.newTlv((short) 15875);
				// The boolean passed as the third argument of every Tlv.encode and appendBytes
				// call in this method is true.
				byte[] aaidBytesTlv = Tlv.encode((short) 11787, mAaid.getBytes(), true);
				Tlv registerAssertionInfoTlv = Tlv.newTlv((short) 11790);
				// The assertion info TLV holds the authenticator version, followed by one byte and
				// two shorts that never change.
				registerAssertionInfoTlv.appendShort(mAuthenticatorVersion);
				registerAssertionInfoTlv.appendByte((byte) 1);
				registerAssertionInfoTlv.appendShort((short) 2);
				registerAssertionInfoTlv.appendShort((short) 256);
				byte[] finalChallengeHashTlv = Tlv.encode((short) 11786,
						registerRequest.getFinalChallengeHash(), true);
				// Clones are encoded so that the finally block can wipe keyId and publicKey
				// without touching the arrays handed to Tlv.encode.
				byte[] keyIDTlv = Tlv.encode((short) 11785, keyId.clone(), true);
				Tlv counterTlv = Tlv.newTlv((short) 11789);
				// The counter TLV holds a fixed int of 1, followed by the caller's counter value.
				counterTlv.appendInt(1);
				counterTlv.appendInt(counter);
				byte[] publicKeyTlv = Tlv.encode((short) 11788, publicKey.clone(), true);
				// Children are appended in this fixed order. The order decides the byte layout
				// that gets signed, so reordering them changes the signed data.
				keyRegistrationData.appendBytes(aaidBytesTlv, true);
				keyRegistrationData.appendTlv(registerAssertionInfoTlv);
				keyRegistrationData.appendBytes(finalChallengeHashTlv, true);
				keyRegistrationData.appendBytes(keyIDTlv, true);
				keyRegistrationData.appendTlv(counterTlv);
				keyRegistrationData.appendBytes(publicKeyTlv, true);

				// From here on only keyRegistrationData is used, so the helper TLVs are wiped.
				registerAssertionInfoTlv.wipe();
				counterTlv.wipe();

				// The extension TLV from MedlExtension goes after the public key, as the last
				// child.
				Tlv aMedlTlv = MedlExtension.createMedlExtensionTlv();
				keyRegistrationData.appendTlv(aMedlTlv);
				aMedlTlv.wipe();
				mKrd = keyRegistrationData;

				registrationData = keyRegistrationData.get();
			} finally {
				ByteArrayUtils.wipe(keyId);
				ByteArrayUtils.wipe(publicKey);
			}
			int exitCounter = stepIndex + 97;
			stepBase = exitCounter % 128;
			int exitParity = exitCounter % 2;
			return registrationData;
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

	public void setCompleteAssertionStrategy(CompleteAssertionStrategy completeAssertionStrategy) {
		int ignored = 2 % 2;
		int counter = stepIndex + 15;
		stepBase = counter % 128;
		int parity = counter % 2;
		this.completeAssertionStrategy = completeAssertionStrategy;
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
	 * RuntimeException return type lets callers write throw rethrowUnchecked(e), so the compiler
	 * treats that path as ending.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
		throw (T) e;
	}

	// Decodes an obfuscated string and stores it in out[0].
	private static void decodeString(int start, int encodedLength, byte xorKey, int seed, short addend,
			Object[] out) {
		// Each method used for decoding is looked up by reflection through
		// ReflectionCache.loadClass and getMethod, then cached in ReflectionCache.methods under an
		// int key, so the lookup runs only the first time.
		try {
			int ignored = 2 % 2;
			CharSlot charSlot = new CharSlot();
			StringBuilder sb = new StringBuilder();
			Throwable failure;
			decode: {
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = salt;
					args[0] = encodedLength;
					Object method = ReflectionCache.methods.get(2058506984);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""),
								(char) (Color.rgb(0, 0, 0) + 16831361), 10 - TextUtils.lastIndexOf("", '0')))
								.getMethod("w", int.class, int.class);
						ReflectionCache.methods.put(2058506984, method);
					}
					// A reflective method named w, given encodedLength and salt, returns the
					// message length; -1 sends decoding down the branch that reads the length from
					// encodedBytes.
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Any failure jumps out of the labelled block to the handler below, which
					// rethrows the underlying exception.
					failure = e;
					break decode;
				}
				int lengthMissing;
				if (length == -1) {
					int step = sequenceB + 51;
					sequenceA = step % 128;
					int parity = step % 2;
					lengthMissing = 1;
				} else {
					int step = sequenceA + 125;
					sequenceB = step % 128;
					int parity = step % 2;
					lengthMissing = 0;
				}
				if (lengthMissing != 0) {
					int step = sequenceA + 117;
					sequenceB = step % 128;
					int parity = step % 2;
					byte[] arrayOfByte = encodedBytes;
					if (arrayOfByte != null) {
						int count = arrayOfByte.length;
						byte[] arrayOfByte2 = new byte[count];
						for (int index = 0; index < count; index++) {
							byte value = arrayOfByte[index];
							byte converted;
							try {
								Object[] args = { (int) value };
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(
											ViewConfiguration.getKeyRepeatDelay() >> 16,
											(char) (View.MeasureSpec.getMode(0) + 54145),
											View.combineMeasuredStates(0, 0) + 11)).getMethod("u", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								converted = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							arrayOfByte2[index] = converted;
						}
						arrayOfByte = arrayOfByte2;
					}
					if (arrayOfByte != null) {
						byte[] table = encodedBytes;
						int position;
						try {
							Object[] args = new Object[2];
							args[1] = offset;
							args[0] = start;
							Object method = ReflectionCache.methods.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
										(char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
										11 - View.combineMeasuredStates(0, 0))).getMethod("w", int.class, int.class);
								ReflectionCache.methods.put(2058506984, method);
							}
							position = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
						length = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
								+ (int) (salt ^ 0xd9ea148632bc2c2eL));
					} else {
						length = (short) ((short) (int) (shortTable[start
								+ (int) (offset ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
								+ (int) (salt ^ 0xd9ea148632bc2c2eL));
					}
				}
				// If the length is zero or negative, the loop is skipped and out[0] becomes an
				// empty string.
				if (length > 0) {
					charSlot.weight = start + length - 2 + (int) (offset ^ 0xd9ea148632bc2c2eL)
							+ ((lengthMissing ^ 1) != 1 ? 1 : 0);
					Object localStringBuilder;
					try {
						Object[] args = new Object[4];
						args[3] = sb;
						args[2] = mask;
						args[1] = seed;
						args[0] = charSlot;
						Object method = ReflectionCache.methods.get(-1195372153);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
									(char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
									KeyEvent.normalizeMetaState(0) + 11))
									.getMethod("v", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methods.put(-1195372153, method);
						}
						// A reflective method named v fills the first character into
						// charSlot._char, using seed and mask, and returns the builder it appends
						// to.
						localStringBuilder = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break decode;
					}
					((StringBuilder) localStringBuilder).append(charSlot._char);
					charSlot.sortKey = charSlot._char;

					byte[] arrayOfByte = encodedBytes;
					if (arrayOfByte != null) {
						int count = arrayOfByte.length;
						byte[] arrayOfByte3 = new byte[count];
						int i7 = 0;
						while (i7 < count) {
							int step = sequenceA + 29;
							sequenceB = step % 128;
							if (step % 2 == 0) {
								arrayOfByte3[i7] = (byte) (int) (arrayOfByte[i7] | 0xd9ea148632bc2c2eL);
								i7 %= 0;
								continue;
							}
							arrayOfByte3[i7] = (byte) (int) (arrayOfByte[i7] ^ 0xd9ea148632bc2c2eL);
							i7++;
						}
						arrayOfByte = arrayOfByte3;
					}
					int hasBytes = arrayOfByte != null ? 1 : 0;

					charSlot.position = 1;
					// Every later character is the previous character plus a value read from the
					// byte table. The weight index walks backwards from the starting position, so
					// each character depends on the one before it.
					while (charSlot.position < length) {
						if ((hasBytes ^ 1) != 1) {
							int step = sequenceB + 85;
							sequenceA = step % 128;
							int c;
							if (step % 2 != 0) {
								byte[] table = encodedBytes;
								int current = charSlot.weight;
								charSlot.weight = current % 1;
								byte value = (byte) (int) (table[current] % -2744358456319529938L);
								c = charSlot.sortKey - ((byte) (value >>> addend) ^ xorKey);
							} else {
								byte value = (byte) (int) (encodedBytes[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
								c = charSlot.sortKey + ((byte) (value + addend) ^ xorKey);
							}
							charSlot._char = (char) c;
						} else {
							short value = (short) (int) (shortTable[charSlot.weight--] ^ 0xd9ea148632bc2c2eL);
							charSlot._char = (char) (charSlot.sortKey + ((short) (value + addend) ^ xorKey));
						}
						sb.append(charSlot._char);
						charSlot.sortKey = charSlot._char;
						charSlot.position++;
					}
				}
				out[0] = sb.toString();
				return;
			}
			// Method.invoke wraps exceptions thrown by the target in an InvocationTargetException,
			// so the cause is rethrown when it exists. Otherwise the failure itself is rethrown.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		}
	}

}
