/*
 * Models an immutable FIDO UAF registration request made of an operation header, a challenge, a
 * username and a policy, and converts it from and to FidoJson. parse reads a one-element array,
 * hands the object's JSON text to the schema validator, then builds the nested header and policy
 * through their own parse methods. toJson writes the same four keys that parse reads. Those key
 * names are built once at class load by decodeString, which reads from the character table that
 * loadCipherTable fills, so the table must be loaded first.
 */
package com.welrotec.fido.uaf.internal.message.fido;

import com.welrotec.fido.uaf.internal.message.FidoJsonSchemaValidator;
import com.welrotec.fido.uaf.internal.message.FidoMessageParseUtil;
import com.welrotec.fido.uaf.internal.message.FidoMessageRequest;
import com.welrotec.fido.uaf.internal.message.FidoParserException;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * The {@code Registration}-request message class.
 * This is immutable class.
 *
 */
public class RegistrationRequest implements FidoMessageRequest {
	/**
	 * Both fields are written only by loadCipherTable and read by decodeString for every character
	 * it produces.
	 */
	private static long keyNonce;
	private static char[] encodedChars;

	/**
	 * Set once in the static block and shared by parse and toJson, so reading and writing always
	 * use the same four key strings.
	 */
	private static final String KEY_HEADER;
	private static final String KEY_CHALLENGE;
	private static final String KEY_USERNAME;
	private static final String KEY_POLICY;

	private final OperationHeader mHeader;
	private final String mChallenge;
	private final String mUsername;
	private final Policy mPolicy;

	static {
		// Must run before any decodeString call, because decodeString indexes encodedChars and
		// reads keyNonce.
		loadCipherTable();
		Object[] username = new Object[1];
		// The table holds the schema name at offsets 0 to 1149, then the key names at 1150 (6
		// chars), 1156 (6), 1162 (9) and 1171 (8). 1171 + 8 = 1179 is the table size.
		decodeString(1171, (char) 14004, 8, username);
		KEY_USERNAME = ((String) username[0]).intern();
		Object[] policy = new Object[1];
		decodeString(1156, (char) 0, 6, policy);
		KEY_POLICY = ((String) policy[0]).intern();
		Object[] header = new Object[1];
		decodeString(1150, (char) 0, 6, header);
		KEY_HEADER = ((String) header[0]).intern();
		Object[] challenge = new Object[1];
		decodeString(1162, (char) 30933, 9, challenge);
		KEY_CHALLENGE = ((String) challenge[0]).intern();
	}

	/**
	 * Stores the given references without checks, so null parts are kept as they are.
	 */
	private RegistrationRequest(OperationHeader header, String challenge, String username, Policy policy) {
		mHeader = header;
		mChallenge = challenge;
		mUsername = username;
		mPolicy = policy;
	}

	public static RegistrationRequest newInstance(OperationHeader header, String challenge, String username, Policy policy) {
		return new RegistrationRequest(header, challenge, username, policy);
	}

	public static RegistrationRequest parse(FidoJson fidoJson) {
		try {
			// Expects the message wrapped in an array of exactly one object.
			FidoJsonObject jsonObject = FidoMessageParseUtil.extractSizeOneArrayObject(fidoJson);
			Object[] schemaName = new Object[1];
			decodeString(0, (char) 22580, 1150, schemaName);
			FidoJsonSchemaValidator.isValidForSchemaName(((String) schemaName[0]).intern(), jsonObject.toJsonString());

			FidoJsonObject header = jsonObject.getJsonObject(KEY_HEADER);
			FidoJsonObject policy = jsonObject.getJsonObject(KEY_POLICY);

			return newInstance(
					OperationHeader.parse(header),
					jsonObject.getString(KEY_CHALLENGE),
					jsonObject.getString(KEY_USERNAME),
					Policy.parse(policy));

		} catch (IllegalArgumentException e) {
			throw new FidoParserException(e);
		}
	}

	public String challenge() {
		return mChallenge;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// isSameType is checked first so that the cast below cannot fail for objects of another
		// type.
		if (!CompareUtils.isSameType(this, o)) {
			return false;
		}

		RegistrationRequest that = (RegistrationRequest) o;
		return CompareUtils.equals(mHeader, that.mHeader)
				&& CompareUtils.equals(mChallenge, that.mChallenge)
				&& CompareUtils.equals(mUsername, that.mUsername)
				&& CompareUtils.equals(mPolicy, that.mPolicy);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal requests give equal hash
		// codes.
		return CompareUtils.hashCode(mHeader, mChallenge, mUsername, mPolicy);
	}

	public OperationHeader header() {
		return mHeader;
	}

	public Policy policy() {
		return mPolicy;
	}

	@Override
	public FidoJson toJson() {
		FidoJsonObject jsonObject = FidoJsonObject.newInstance();

		jsonObject.put(KEY_HEADER, mHeader.toJson());
		jsonObject.put(KEY_CHALLENGE, mChallenge);
		jsonObject.put(KEY_USERNAME, mUsername);
		jsonObject.put(KEY_POLICY, mPolicy.toJson());

		return jsonObject;
	}

	public String username() {
		return mUsername;
	}

	/**
	 * Decodes {@code length} characters of the cipher table starting at {@code offset}
	 * with the given key and stores the resulting string in {@code out[0]}.
	 */
	private static void decodeString(int offset, char key, int length, Object[] out) {
		try {
			ScanOptions state = new ScanOptions();
			long[] values = new long[length];
			state.position = 0;
			// First pass: each encoded char is transformed by one reflected static method. The
			// result is then combined with the position, keyNonce and key by a second reflected
			// method, and the long value is stored.
			while (state.position < length) {
				int index = state.position;
				char encoded = encodedChars[offset + state.position];
				long mixed;
				try {
					Object[] args = {(int) encoded};
					// Each Method is looked up once and cached under a fixed int, so later calls
					// skip the reflection lookup.
					Object method = ReflectionCache.cache.get(-61670173);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", int.class);
						ReflectionCache.cache.put(-61670173, method);
					}
					mixed = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflection failures usually wrap the real exception. Throwing the cause
					// surfaces the original error.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long position = state.position;
				long nonce = keyNonce;
				long decoded;
				try {
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = nonce;
					args[1] = position;
					args[0] = mixed;
					Object method = ReflectionCache.cache.get(1857306722);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.cache.put(1857306722, method);
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				values[index] = decoded;
				advance(state);
			}

			// Second pass: narrows each long to a char. This keeps only the low 16 bits.
			char[] chars = new char[length];
			state.position = 0;
			while (state.position < length) {
				chars[state.position] = (char) (int) values[state.position];
				advance(state);
			}
			out[0] = new String(chars);
		} catch (Throwable $) {
			// Rethrows anything, including checked exceptions, without declaring it, so the static
			// initializer and parse see the original throwable.
			throw sneakyRethrow($);
		}
	}

	/** Moves the decoding position of {@code state} forward. */
	private static void advance(ScanOptions state) throws Throwable {
		try {
			Object[] args = {state, state};
			Object method = ReflectionCache.cache.get(-281088283);
			if (method == null) {
				method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
						.getMethod("", Object.class, Object.class);
				ReflectionCache.cache.put(-281088283, method);
			}
			((Method) method).invoke(null, args);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		}
	}

	/**
	 * Fills the table from ISO-8859-1 bytes read as big-endian chars, two bytes per char, and
	 * fixes the nonce that decodeString mixes into each value.
	 */
	static void loadCipherTable() {
		try {
			char[] table = new char[1179];
			ByteBuffer.wrap((
				""
			).getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1179);
			encodedChars = table;
			keyNonce = -1642202659893632433L;
		} catch (Throwable $) {
			throw sneakyRethrow($);
		}
	}

	/**
	 * The cast is erased at runtime, so t is thrown as is. The RuntimeException return type only
	 * lets callers write throw sneakyRethrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
		throw (T) t;
	}
}
