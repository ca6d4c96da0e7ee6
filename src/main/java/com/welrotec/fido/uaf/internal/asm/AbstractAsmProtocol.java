package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.asm.exception.AsmException;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequest;
import com.welrotec.fido.uaf.internal.message.asm.AsmRequestObject;
import com.welrotec.fido.uaf.internal.message.asm.AsmStatusCode;
import com.welrotec.fido.uaf.internal.message.asm.RequestType;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.security.Cipher;
import com.welrotec.fido.uaf.internal.security.HashUtils;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.util.AndroidAppSignature;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.internal.util.FidoUtils;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Abstraction of an ASM protocol. This tries to factorize common behaviors and define the required model common to every
 * Ssm implementation.
 */
public abstract class AbstractAsmProtocol implements AsmProtocol {
	private static char[] encodedChars;

    static
    {
        initEncodedChars();
    }

	/**
	 * Provides cryptographic services.
	 */
	private static Cipher mCipher;

	/**
	 * Configuration parameters of the Asm service.
	 */
	protected AsmArgs mArgs;

	/**
	 * ASM operation environment.
	 */
	protected AsmOperationEnvironment mEnv;

	/**
	 * {@link ExtensionConverter} implementation used to serialize extensions.
	 */
	protected ExtensionConverter extensionConverter;

	/*
	 * Internal use to control all the different version that could be supported
	 */
	static final Version[] supportedVersions = new Version[] {Version.newInstance((short) 1, (short) 0),
		Version.newInstance((short) 1, (short) 1)};

	/**
	 * Helper function to assert and extract the request arguments. It also ensures the request type is the expected
	 * one.
	 * 
	 * @param request
	 *            The Asm request
	 * @param expectedRequestType
	 *            The expected request type
	 * @param <T>
	 *            The expected request type
	 * @return the expected request
	 */
	@SuppressWarnings("unchecked")
	static <T extends AsmRequestObject> T assertAsmRequest(AsmRequest request, RequestType expectedRequestType) {
        if (request != null) {
        	if (request.requestType() == expectedRequestType) {
        		assertAsmVersion(request.asmVersion());
        		AsmRequestObject args = request.args();

        		if (args != null) {
        			return (T) args;
        		} else {
        			Object[] decoded = new Object[1];
        			decodeString(new int[] {}, new byte[] {}, false, decoded);
        			throw new IllegalArgumentException(((String) decoded[0]).intern());
        		}
        	} else {
            Object[] decoded = new Object[1];
            decodeString(new int[] {}, new byte[] {}, true, decoded);
            throw new IllegalArgumentException(((String) decoded[0]).intern());
            }
        } else {
        	Object[] decoded = new Object[1];
        	decodeString(new int[] {}, new byte[] {}, true, decoded);
        	throw new IllegalArgumentException(((String) decoded[0]).intern());
        }
	}

	/**
	 * Ensure the version of the ASM is supported by the implementation.
	 * 
	 * @param version
	 *            The version of the ASM
	 * @throws AsmException
	 *             <li>{@link WelrotecErrorCode#VERSION_NOT_SUPPORTED} if the version is not supported.</li>
	 */
	static void assertAsmVersion(Version version) throws AsmException {
		boolean isVersionSupported = false;
		if (version != null) {
			for (Version supportedVersion : supportedVersions) {
				if (supportedVersion.equals(version)) {
					isVersionSupported = true;
					break;
				}
			}
		}
		if (!isVersionSupported) {
			throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_ERROR, WelrotecErrorCode.VERSION_NOT_SUPPORTED);
		}
	}

	/**
	 * Compute the key handle access token (khAccessToken). It is the cryptographic digest of user input
	 * <code>khAccessToken</code>, the ASM token and <code>appHash</code>
	 * 
	 * @param context
	 * @param fidoStorage
	 * @param khAccessToken
	 * @param appSignature
	 * @param requestType 
	 * @return the key handle access token computed
	 */
	static byte[] constructKhAccessToken(Context context, FidoStorage fidoStorage, String khAccessToken,
			AndroidAppSignature appSignature, RequestType requestType) {
		AsmStorage asmStorage = null;
		byte[] sKhAccessToken = null;
		byte[] sAsmToken = null;
		byte[] sAppHash = null;

		try {
			sKhAccessToken = khAccessToken.getBytes();
			asmStorage = AsmStorage.newInstance(fidoStorage, mCipher, context);
			sAsmToken = asmStorage.getOrCreateAsmToken(true);
			sAppHash = appSignature.get();
			byte[][] hashInput = {sKhAccessToken, sAsmToken, sAppHash};
			Object[] decoded = new Object[1];
			decodeString(new int[] {}, new byte[] {1, 0, 1, 1, 1, 1, 1}, false, decoded);
			return HashUtils.hash(((String) decoded[0]).intern(), hashInput);
		} finally {
			if (asmStorage != null) {
				asmStorage.wipe();
			}
			ByteArrayUtils.wipe(sKhAccessToken, sAsmToken, sAppHash);
		}
	}

	/**
	 * Inject the cipher
	 * 
	 * @param cipher
	 */
	static void injectCipher(Cipher cipher) {
		mCipher = cipher;
	}

	/**
	 * Constructor of the abstract protocol, needs the asm args and a valid security context.
	 * 
	 * @param args
	 *            must contain valid configuration parameters.
	 * @param context
	 *            must contain a valid security context.
	 */
	protected AbstractAsmProtocol(AsmArgs args, AsmOperationEnvironment context) {
		if (args == null) {
			Object[] decoded = new Object[1];
			decodeString(new int[] {}, new byte[] {}, false, decoded);
			throw new IllegalArgumentException(((String) decoded[0]).intern());
		}
		if (context == null) {
			Object[] decoded = new Object[1];
			decodeString(new int[] {}, new byte[] {}, false, decoded);
			throw new IllegalArgumentException(((String) decoded[0]).intern());
		}
		mArgs = args;
		mEnv = context;
		extensionConverter = new ExtensionConverterImpl();
	}

	/**
	 * Ensures that data is neither null nor empty. If it is, it raises an IllegalArgument exception, using the error
	 * message. Utility function to be used within this class.
	 * 
	 * @param data
	 *            the data to test to be
	 * @param errorMessage
	 *            the exception message to use in case of null or empty.
	 * @return the data, not to be null or empty at this point.
	 */
	protected String assertNonEmptyData(String data, String errorMessage) {
		if (FidoUtils.isNullOrEmpty(data)) {
			throw new IllegalArgumentException(errorMessage);
		}

		return data;
	}

	/**
	 * Map an authenticator index to a concrete AsmAuthenticatorCaller.
	 * 
	 * @param authenticatorIndex
	 * @return the authenticator mapped with the given index.
	 * @throws AsmException
	 *             if the authenticatorIndex is out of bounds.
	 */
	protected AsmAuthenticatorCaller authenticatorForIndex(int authenticatorIndex) {
		AsmAuthenticatorCaller authenticator;
		try {
			authenticator = mArgs.getCallers().get(authenticatorIndex);
		} catch (IndexOutOfBoundsException e) {
			throw new AsmException(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, e);
		}

		return authenticator;
	}

	/**
	 * Compute final challenge hash from given final challenge
	 * 
	 * @param finalChallenge
	 * @return final challenge hash
	 */
	protected byte[] computeFinalChallengeHash(String finalChallenge) {
		byte[] fcInBytes = null;
		try {
			fcInBytes = finalChallenge.getBytes(AsmConstant.UTF8_CHARSET);
			byte[][] hashInput = {fcInBytes};
			Object[] decoded = new Object[1];
			decodeString(new int[] {}, new byte[] {1, 0, 1, 1, 1, 1, 1}, false, decoded);
			return HashUtils.hash(((String) decoded[0]).intern(), hashInput);
		} finally {
			ByteArrayUtils.wipe(fcInBytes);
		}
	}

	/**
	 * Extract the authenticator index from the requests.
	 * 
	 * @param request
	 *            The request.
	 * @return the authenticator index
	 */
	protected short extractAuthenticatorIndex(AsmRequest request) {
		Number authenticatorIndex = request.authenticatorIndex();
		if (authenticatorIndex != null) {
                    return authenticatorIndex.shortValue();
		} else {
			Object[] decoded = new Object[1];
			decodeString(new int[] {}, new byte[] {}, true, decoded);
			throw new IllegalArgumentException(((String) decoded[0]).intern());
		}
	}

	/**
	 * Decodes an obfuscated string constant and stores it in {@code returnParams[0]}.
	 */
	private static void decodeString(int[] packetProperties, byte[] encodingControl,
			boolean isUnpackingEnabled, Object[] returnParams) {
		ScanFrame scanFrame = new ScanFrame();
		int offset = packetProperties[0];
		int startLen = packetProperties[1];
		int bitsEveryDeal = packetProperties[2];
		int endLen = packetProperties[3];
		char[] packetsAfterCompletion = AbstractAsmProtocol.encodedChars;
		if (packetsAfterCompletion != null) {
			int length = packetsAfterCompletion.length;
			char[] packetsDeepenBytes = new char[length];

			for (int i = 0; i < length; i++) {
				char charValue;
				try {
					Object method = ReflectionCache.methodCache.get(-61461636);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getTapTimeout() >> 16,
								(char) ((android.os.Process.myTid() >> 22) + 54145),
								(android.os.Process.myTid() >> 22) + 11)).getMethod("", int.class);
						ReflectionCache.methodCache.put(-61461636, method);
					}
					charValue = (Character) ((Method) method).invoke(null, (int) packetsAfterCompletion[i]);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					throw rethrow(cause != null ? cause : thrown);
				}
				packetsDeepenBytes[i] = charValue;
			}

			packetsAfterCompletion = packetsDeepenBytes;
		}

		char[] packetsTotalBytes = new char[startLen];
		System.arraycopy(packetsAfterCompletion, offset, packetsTotalBytes, 0, startLen);

		if (encodingControl != null) {
			char[] packetsLocationBytes = new char[startLen];
			scanFrame.frameId = 0;
			char previousChar = '\0';

			while (scanFrame.frameId < startLen) {
				int index = scanFrame.frameId;
				char currentChar = packetsTotalBytes[scanFrame.frameId];
				char charValue;
				try {
					Object method;
					if (encodingControl[scanFrame.frameId] == 1) {
						method = ReflectionCache.methodCache.get(-1142011468);
						if (method == null) {
							int deadChar = KeyEvent.getDeadChar(0, 0);
							long uptimeMillis = SystemClock.uptimeMillis();
							method = ((Class) ReflectionCache.resolveClass(deadChar,
									(char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
									11 - TextUtils.indexOf("", "", 0))).getMethod("", int.class, int.class);
							ReflectionCache.methodCache.put(-1142011468, method);
						}
					} else {
						method = ReflectionCache.methodCache.get(1377948466);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getFadingEdgeLength() >> 16,
									(char) (54145 - TextUtils.getTrimmedLength("")),
									11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
									.getMethod("", int.class, int.class);
							ReflectionCache.methodCache.put(1377948466, method);
						}
					}
					charValue = (Character) ((Method) method).invoke(null, (int) currentChar, (int) previousChar);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					throw rethrow(cause != null ? cause : thrown);
				}
				packetsLocationBytes[index] = charValue;

				previousChar = packetsLocationBytes[scanFrame.frameId];

				// steps the frame forward
				try {
					Object method = ReflectionCache.methodCache.get(2012645555);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
								(char) (54145 - TextUtils.indexOf("", "")),
								(android.os.Process.myPid() >> 22) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(2012645555, method);
					}
					((Method) method).invoke(null, scanFrame, scanFrame);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					throw rethrow(cause != null ? cause : thrown);
				}
			}

			packetsTotalBytes = packetsLocationBytes;
		}

		if (endLen > 0) {
			char[] packetsIncompletePostfix = new char[startLen];
			System.arraycopy(packetsTotalBytes, 0, packetsIncompletePostfix, 0, startLen);
			int packetsTotalTailLimit = startLen - endLen;
			System.arraycopy(packetsIncompletePostfix, 0, packetsTotalBytes, packetsTotalTailLimit, endLen);
			System.arraycopy(packetsIncompletePostfix, endLen, packetsTotalBytes, 0, packetsTotalTailLimit);
		}

		if (isUnpackingEnabled) {
			char[] packetsCompleteBodyBytes = new char[startLen];
			scanFrame.frameId = 0;

			while (scanFrame.frameId < startLen) {
				packetsCompleteBodyBytes[scanFrame.frameId] = packetsTotalBytes[startLen - 1 - scanFrame.frameId];
				++scanFrame.frameId;
			}

			packetsTotalBytes = packetsCompleteBodyBytes;
		}

		if (bitsEveryDeal > 0) {
			scanFrame.frameId = 0;

			for (; scanFrame.frameId < startLen; ++scanFrame.frameId) {
				packetsTotalBytes[scanFrame.frameId] -= packetProperties[2];
			}
		}

		returnParams[0] = new String(packetsTotalBytes);
	}

	private static void initEncodedChars()
	{
		encodedChars = new char[] {};
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
