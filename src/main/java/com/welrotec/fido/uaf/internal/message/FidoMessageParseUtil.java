/*
 * Turns a FIDO request string into a registration, authentication or deregistration request
 * object. parseFidoRequest parses the JSON with FidoJson.parse and reduces it to one request
 * element with extractSizeOneArrayObject. If the array holds several elements,
 * extractFidoJsonObjectBasedOnVersion picks the one whose header version matches the single
 * supported version. parseFidoRequest then reads the header's operation string and passes the
 * whole parsed document to the matching request parser. Every lookup key and every error text in
 * this class is built at run time by decodeIndexed or decodeShuffled from the two static char
 * tables, using reflected methods cached in ReflectionCache. The static counters are shared by all
 * these methods and rewritten on most paths.
 */
package com.welrotec.fido.uaf.internal.message;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.internal.GlobalEnvironment;
import com.welrotec.fido.uaf.internal.VersionConverterImpl;
import com.welrotec.fido.uaf.internal.message.fido.AuthenticationRequest;
import com.welrotec.fido.uaf.internal.message.fido.DeregistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.Operation;
import com.welrotec.fido.uaf.internal.message.fido.RegistrationRequest;
import com.welrotec.fido.uaf.internal.message.fido.Version;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonArray;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

/**
 * Utility class to help parsing FIDO messages (registration, authentication and deregistration requests).
 */
public class FidoMessageParseUtil {

	/**
	 * Shared counters kept modulo 128. The decoders update decodeState and decodeMirror and the
	 * parsing methods update branchState and branchMirror; their parity chooses between branches.
	 */
	private static int decodeState;
	private static int decodeMirror = 1;
	private static int branchState = 1;
	private static int branchMirror;
	/**
	 * Source table for decodeIndexed. Each call passes its 35 chars one by one through the
	 * reflected method r, then picks entries by index, so valid indexes run from 0 to 34.
	 */
	private static char[] indexedTable = {'\uad86', '\uad93', '\uad8b', '\uad8c', '\uad92', '\uad7d', '\uadd1', '\uad88', '\uad82',
			'\uad87', '\uad85', '\uad90', '\uadc7', '\uad78', '\uad81', '\uad7c', '\uadaf', '\uad8d', '\uad79',
			'\uad83', '\uad7f', '\uad8f', '\uada8', '\uadad', '\uada6', '\uad80', '\uad84', '\uadab', '\uada2',
			'\uada7', '\uad7b', '\uadc0', '\uad89', '\uad9c', '\uadbb'};
	/**
	 * Passed through the reflected method s on each decodeIndexed call; the int it yields is
	 * subtracted from every char picked out of the translated table.
	 */
	private static int tableKey = -1232097807;
	/**
	 * These choose which index array decodeIndexed reads. While useByteIndexes is true the byte
	 * path returns first; the char path runs only if it is false and useCharIndexes is true, and
	 * the int path only if both are false.
	 */
	private static boolean useCharIndexes = true;
	private static boolean useByteIndexes = true;
	/**
	 * Source table for decodeShuffled, whose 37 chars are translated through the reflected method
	 * x on each call. The callers' layouts take the slices 0 to 5, 6 to 17 and 18 to 36.
	 */
	private static char[] shuffledTable = {'\ua80b', '\ua85f', '\ua854', '\ua852', '\ua85d', '\ua85b', '\ua81e', '\ua867', '\ua87e',
			'\ua87e', '\ua856', '\ua853', '\ua852', '\ua850', '\ua853', '\ua857', '\ua855', '\ua857', '\ua866',
			'\ua884', '\ua8ac', '\ua8ac', '\ua895', '\ua897', '\ua880', '\ua88b', '\ua889', '\ua888', '\ua88d',
			'\ua8ab', '\ua8ac', '\ua885', '\ua883', '\ua885', '\ua881', '\ua88e', '\ua880'};

	/**
	 * Asserts that the object is an instance of FidoJsonObject class. If the object is null, throws a parse error.
	 *
	 * @param object
	 *            the object to test
	 * @return a FidoJsonObject instance (original object casted to FidoJsonObject)
	 * @throws FidoParserException
	 *             the object is null or is not an instance of FidoJsonObject
	 */
	public static FidoJsonObject assertJsonObject(Object object) {
		int ignored = 2 % 2;
		int entryState = branchState + 111;
		branchMirror = entryState % 128;
		int entryParity = entryState % 2;
		// Delegates entirely to assertObjectType. A null value or any other class, including a
		// subclass of FidoJsonObject, raises FidoParserException.
		FidoJsonObject fidoJsonObject = assertObjectType(object, FidoJsonObject.class);
		int exitState = branchState + 101;
		branchMirror = exitState % 128;
		if (exitState % 2 != 0) {
			int trap = 58 / 0;
		}
		return fidoJsonObject;
	}

	/**
	 * Asserts that the object is a type of specified class.
	 * <p>
	 * The returned value is the object, cast to the specified class.
	 *
	 * @param object
	 *            the object to test
	 * @param clazz
	 *            the class to test
	 * @param <T>
	 *            the type of the class to test
	 * @return the original object cast as specified class
	 * @throws FidoParserException
	 *             if the object is null or is not a type of the specified class.
	 */
	public static <T> T assertObjectType(Object object, Class<T> clazz) {
		int ignored = 2 % 2;
		int entryState = branchState + 55;
		branchMirror = entryState % 128;
		if (entryState % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		// Null is tested before the class comparison so that object.getClass() below cannot fail.
		// The error text is decoded only on this failing path.
		if (object == null) {
			byte[] nullMessage = {-117, -117, -112, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// The offset is 126 plus the sign of SystemClock.elapsedRealtime. Any positive uptime
			// gives a sign of 1 and an offset of 127.
			int nullOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
			Object[] nullOut = new Object[1];
			decodeIndexed(nullMessage, null, null, nullOffset, nullOut);
			throw new FidoParserException(((String) nullOut[0]).intern());
		} else if (object.getClass().equals(clazz)) {
			int matchState = branchState + 89;
			branchMirror = matchState % 128;
			int matchParity = matchState % 2;
			return (T) object;
		} else {
			byte[] prefix = {-121, -119, -119, -116, -117, -123, -121, -118, -120, -121, -122, -127, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
			// The digit '0' has no mirror form, so AndroidCharacter.getMirror returns it unchanged
			// as 48, and the offset is 48 + 79 = 127.
			int prefixOffset = AndroidCharacter.getMirror('0') + 79;
			Object[] prefixOut = new Object[1];
			decodeIndexed(prefix, null, null, prefixOffset, prefixOut);
			// The message is the decoded prefix, the expected class's simple name, the decoded
			// infix and the actual class's simple name, in that order.
			StringBuilder builder = new StringBuilder(((String) prefixOut[0]).intern()).append(clazz.getSimpleName());
			byte[] infix = {-121, -119, -120, -121, -124, -113, -114, -122, -121, -122, -123, -124, -125, -126, -127, -121, -115};
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			// For a positive getGlobalActionKeyTimeout the sign is 1 and the offset is 128 - 1 =
			// 127.
			int infixOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
			Object[] infixOut = new Object[1];
			decodeIndexed(infix, null, null, infixOffset, infixOut);
			throw new FidoParserException(builder.append(((String) infixOut[0]).intern()).append(object.getClass().getSimpleName()).toString());
		}
	}

	/**
	 * Selects one request from an array of several by protocol version. It succeeds only when
	 * GlobalEnvironment reports exactly one supported version and exactly one element's header
	 * carries an equal version. Two supported versions, no matching element or two matching
	 * elements all reach the error at the end.
	 */
	private static FidoJsonObject extractFidoJsonObjectBasedOnVersion(FidoJsonArray fidoJsonArray) {
		int ignored = 2 % 2;
		Version[] versionArr = new VersionConverterImpl().toVersion(GlobalEnvironment.getInstance().getSupportedVersions());
		if (versionArr.length == 1) {
			int entryState = branchState + 35;
			branchMirror = entryState % 128;
			int entryParity = entryState % 2;
			Version version = versionArr[0];
			FidoJsonArray fidoJsonArray2 = FidoJsonArray.newInstance();
			// Each element is examined even after a match, and the size check after the loop
			// rejects duplicates. extractVersionFromFidoRequest throws on an element without a
			// header or version, which aborts the whole selection.
			for (int index = 0; index < fidoJsonArray.size(); index++) {
				int loopState = branchMirror + 91;
				branchState = loopState % 128;
				matchVersion: {
					FidoJsonObject candidate;
					if (loopState % 2 == 0) {
						candidate = fidoJsonArray.getJsonObject(index);
						boolean matches = extractVersionFromFidoRequest(candidate).equals(version);
						int trap = 39 / 0;
						if (!matches) {
							break matchVersion;
						}
					} else {
						candidate = fidoJsonArray.getJsonObject(index);
						if (!extractVersionFromFidoRequest(candidate).equals(version)) {
							break matchVersion;
						}
					}
					int addState = branchState + 105;
					branchMirror = addState % 128;
					if (addState % 2 != 0) {
						fidoJsonArray2.add(candidate);
						throw null;
					}
					fidoJsonArray2.add(candidate);
				}
				int nextState = branchState + 75;
				branchMirror = nextState % 128;
				int nextParity = nextState % 2;
			}
			if (fidoJsonArray2.size() == 1) {
				int resultState = branchMirror + 53;
				branchState = resultState % 128;
				if (resultState % 2 == 0) {
					return fidoJsonArray2.getJsonObject(0);
				}
				return fidoJsonArray2.getJsonObject(0);
			}
		}
		byte[] message = {-114, -116, -108, -108, -116, -121, -101, -127, -108, -106, -121, -122, -119, -124, -112, -102, -124, -108, -121, -103, -104, -105, -111, -121, -106, -127, -121, -118, -127, -120, -119, -108, -124, -107, -121, -122, -123, -124, -108, -108, -127, -123, -121, -122, -123, -116, -108, -122, -109, -124, -121, -127, -122, -121, -110, -124, -117, -120, -116, -111};
		// For any scroll bar size below 256 pixels, the right shift by 8 is 0, giving offset 127.
		int scrollBarSize = 127 - (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] out = new Object[1];
		decodeIndexed(message, null, null, scrollBarSize, out);
		throw new FidoParserException(((String) out[0]).intern());
	}

	/**
	 * Reduces a parsed document to the single request object. Null and any non-array value are
	 * rejected, and a one-element array yields its element. A longer array goes to
	 * extractFidoJsonObjectBasedOnVersion, and an empty array raises its own error, so a bare
	 * top-level JSON object is never accepted.
	 */
	public static FidoJsonObject extractSizeOneArrayObject(FidoJson fidoJson) {
		int ignored = 2 % 2;
		int current = branchState;
		int entryState = current + 111;
		branchMirror = entryState % 128;
		if (entryState % 2 != 0) {
			throw null;
		}
		if (fidoJson != null) {
			current += 61;
			int typeState = current % 128;
			branchMirror = typeState;
			int typeParity = current % 2;
			if (fidoJson instanceof FidoJsonArray) {
				typeState += 31;
				branchState = typeState % 128;
				FidoJsonArray fidoJsonArray;
				if (typeState % 2 == 0) {
					fidoJsonArray = (FidoJsonArray) fidoJson;
					if (fidoJsonArray.size() == 1) {
						return fidoJsonArray.getJsonObject(0);
					}
				} else {
					fidoJsonArray = (FidoJsonArray) fidoJson;
					if (fidoJsonArray.size() == 1) {
						return fidoJsonArray.getJsonObject(0);
					}
				}
				// The size is known not to be 1 here, so this test separates longer arrays from
				// the empty one.
				if (fidoJsonArray.size() > 1) {
					return extractFidoJsonObjectBasedOnVersion(fidoJsonArray);
				}
				byte[] emptyMessage = {-96, -121, -122, -127, -118, -121, -119, -120, -121, -124, -97, -120, -119, -121, -114, -116, -108, -108, -116, -121, -98, -103, -99, -100};
				float complexToFloat = TypedValue.complexToFloat(0);
				// complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 127.
				int emptyOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
				Object[] emptyOut = new Object[1];
				decodeIndexed(emptyMessage, null, null, emptyOffset, emptyOut);
				throw new FidoParserException(((String) emptyOut[0]).intern());
			}
			// Reached when the value is not a FidoJsonArray, for example a single JSON object.
			byte[] typeMessage = {-114, -116, -108, -108, -116, -121, -98, -103, -99, -100, -121, -118, -116, -121, -122, -127, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			// The packed position for group 0 is 0L, so the offset is 127.
			int typeOffset = 127 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
			Object[] typeOut = new Object[1];
			decodeIndexed(typeMessage, null, null, typeOffset, typeOut);
			throw new FidoParserException(((String) typeOut[0]).intern());
		}
		byte[] nullMessage = {-117, -117, -112, -118, -121, -119, -120, -121, -122, -123, -124, -125, -126, -127};
		// normalizeMetaState(0) is 0, giving offset 127. These are the same bytes and offset as
		// the null case in assertObjectType.
		int metaState = KeyEvent.normalizeMetaState(0) + 127;
		Object[] nullOut = new Object[1];
		decodeIndexed(nullMessage, null, null, metaState, nullOut);
		throw new FidoParserException(((String) nullOut[0]).intern());
	}

	/**
	 * Reads one element's version from the object under the header key and then the object under
	 * the version key inside it, which goes to Version.parse. A missing header and a missing
	 * version object each raise FidoParserException with their own message.
	 */
	private static Version extractVersionFromFidoRequest(FidoJsonObject fidoJsonObject) {
		int ignored = 2 % 2;
		int[] headerLayout = {0, 6, 0, 2};
		byte[] headerFlags = {1, 1, 0, 1, 1, 1};
		Object[] headerOut = new Object[1];
		// Same layout and flags as the header lookup in parseFidoRequest: six chars from the start
		// of shuffledTable, each mixed as its flag says, then rotated left by 2 and reversed.
		decodeShuffled(headerLayout, headerFlags, true, headerOut);
		FidoJsonObject jsonObject = fidoJsonObject.getJsonObject(((String) headerOut[0]).intern());
		if (jsonObject != null) {
			int headerState = branchState + 113;
			branchMirror = headerState % 128;
			int headerParity = headerState % 2;
			byte[] versionKey = {-107, -113, -112};
			// getPackedPositionGroup(0L) is 0, so the offset is 127.
			int packedPositionGroup = 127 - ExpandableListView.getPackedPositionGroup(0L);
			Object[] versionOut = new Object[1];
			decodeIndexed(versionKey, null, null, packedPositionGroup, versionOut);
			FidoJsonObject jsonObject2 = jsonObject.getJsonObject(((String) versionOut[0]).intern());
			if (jsonObject2 != null) {
				int versionState = branchState + 61;
				branchMirror = versionState % 128;
				if (versionState % 2 != 0) {
					Version.parse(jsonObject2);
					throw null;
				}
				// Version.parse receives the version object itself, not the header that holds it.
				return Version.parse(jsonObject2);
			}
			byte[] versionMessage = {-107, -113, -112, -121, -127, -118, -121, -119, -116, -95, -121, -108, -124, -110, -116, -124, -95, -121, -118, -127, -120, -122, -116, -108, -124, -113, -127};
			// The index of an empty string within an empty string is 0, giving offset 127.
			int indexOf = TextUtils.indexOf("", "", 0) + 127;
			Object[] versionMessageOut = new Object[1];
			decodeIndexed(versionMessage, null, null, indexOf, versionMessageOut);
			throw new FidoParserException(((String) versionMessageOut[0]).intern());
		}
		byte[] headerMessage = {-108, -124, -110, -116, -124, -95, -121, -118, -127, -120, -122, -116, -108, -124, -113, -127, -121, -127, -118, -121, -119, -116, -95, -121, -122, -119, -124, -112, -102, -124, -108};
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, and -16777216 +
		// 16777343 = 127.
		int rgb = Color.rgb(0, 0, 0) + 16777343;
		Object[] headerMessageOut = new Object[1];
		decodeIndexed(headerMessage, null, null, rgb, headerMessageOut);
		throw new FidoParserException(((String) headerMessageOut[0]).intern());
	}

	/**
	 * Entry point for request parsing. It finds the single request object, reads the operation
	 * name from its header and hands the whole parsed document, not the extracted object, to the
	 * matching parser. Every FidoParserException leaves as a FidoException with PROTOCOL_ERROR. An
	 * unrecognised operation leaves the same way, with the operation name appended to the message.
	 */
	public static FidoMessageRequest parseFidoRequest(String str) {
		int ignored = 2 % 2;
		int entryState = branchMirror + 115;
		branchState = entryState % 128;
		int entryParity = entryState % 2;
		FidoJson parse;
		String string;
		// This block covers JSON parsing, array reduction and the header and operation lookups, so
		// a parser error in any of them becomes PROTOCOL_ERROR.
		try {
			FidoJsonObject jsonObject;
			if (entryParity == 0) {
				parse = FidoJson.parse(str);
				FidoJsonObject extractSizeOneArrayObject = extractSizeOneArrayObject(parse);
				int[] headerLayout = {0, 6, 0, 2};
				byte[] headerFlags = {1, 1, 0, 1, 1, 1};
				Object[] headerOut = new Object[1];
				decodeShuffled(headerLayout, headerFlags, false, headerOut);
				jsonObject = extractSizeOneArrayObject.getJsonObject(((String) headerOut[0]).intern());
			} else {
				parse = FidoJson.parse(str);
				FidoJsonObject extractSizeOneArrayObject = extractSizeOneArrayObject(parse);
				int[] headerLayout = {0, 6, 0, 2};
				byte[] headerFlags = {1, 1, 0, 1, 1, 1};
				Object[] headerOut = new Object[1];
				decodeShuffled(headerLayout, headerFlags, true, headerOut);
				jsonObject = extractSizeOneArrayObject.getJsonObject(((String) headerOut[0]).intern());
			}
			if (jsonObject == null) {
				// Missing-header message from slice 18 to 36 of shuffledTable. After mixing, the
				// chars are rotated left by 5 (split at 19 - 5 = 14), reversed, and each lowered
				// by 78.
				int[] headerLayout = {18, 19, 78, 5};
				byte[] headerFlags = {0, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 1, 1, 1};
				Object[] headerOut = new Object[1];
				decodeShuffled(headerLayout, headerFlags, true, headerOut);
				throw new FidoParserException(((String) headerOut[0]).intern());
			}
			byte[] operationKey = {-113, -127};
			// axisFromString returns -1 for a name it does not know, such as the empty string, so
			// the offset is 127.
			int operationOffset = MotionEvent.axisFromString("") + 128;
			Object[] operationOut = new Object[1];
			decodeIndexed(operationKey, null, null, operationOffset, operationOut);
			string = jsonObject.getString(((String) operationOut[0]).intern());
			// A missing operation string is rejected here, so the comparisons below always see a
			// non-null value.
			if (string == null) {
				// Message from slice 6 to 17 of shuffledTable, with no rotation, no reversal and
				// no shift.
				int[] operationLayout = {6, 12, 0, 0};
				byte[] operationFlags = {0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1};
				Object[] operationMessageOut = new Object[1];
				decodeShuffled(operationLayout, operationFlags, false, operationMessageOut);
				throw new FidoParserException(((String) operationMessageOut[0]).intern());
			}
		} catch (FidoParserException e) {
			throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, e);
		}
		int operationState = branchState + 107;
		branchMirror = operationState % 128;
		int operationParity = operationState % 2;
		try {
			// equals is called on the Operation constants. REG is tested first, then AUTH, and
			// DEREG is handled after this block.
			if (Operation.REG.value.equals(string)) {
				return RegistrationRequest.parse(parse);
			}
			if (Operation.AUTH.value.equals(string)) {
				return AuthenticationRequest.parse(parse);
			}
			// Any value other than the three known operations is an error whose message ends with
			// the received operation text.
			if (!Operation.DEREG.value.equals(string)) {
				FidoErrorCode fidoErrorCode = FidoErrorCode.PROTOCOL_ERROR;
				byte[] unknownMessage = {-121, -93, -124, -113, -114, -122, -121, -118, -127, -120, -122, -116, -108, -124, -113, -127, -121, -110, -124, -122, -108, -127, -113, -113, -112, -119, -118, -94};
				// resolveSizeAndState(0, 0, 0) is 0 for an unspecified measure spec of size 0,
				// giving offset 127.
				int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0) + 127;
				Object[] unknownOut = new Object[1];
				decodeIndexed(unknownMessage, null, null, resolveSizeAndState, unknownOut);
				throw new FidoException(fidoErrorCode, ((String) unknownOut[0]).intern().concat(string));
			}
		} catch (FidoParserException e) {
			throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, e);
		}
		int deregState = branchState + 113;
		branchMirror = deregState % 128;
		int deregParity = deregState % 2;
		DeregistrationRequest request;
		// Deregistration is parsed in its own try block, so its FidoParserException is also mapped
		// to PROTOCOL_ERROR.
		try {
			request = DeregistrationRequest.parse(parse);
		} catch (FidoParserException e) {
			throw new FidoException(FidoErrorCode.PROTOCOL_ERROR, e);
		}
		if (deregParity != 0) {
			int trap = 69 / 0;
		}
		return request;
	}

	/**
	 * Builds a string by table lookup. The table is translated char by char through the reflected
	 * method r, and a key is taken from tableKey through method s. Output position i is the
	 * translated entry at byteIndexes[length - 1 - i] + offset minus the key, so the index array
	 * is read back to front. With offset 127, a byte of -127 selects entry 0 and -93 selects entry
	 * 34, the last one. The result is stored in out[0].
	 */
	private static void decodeIndexed(byte[] byteIndexes, int[] intIndexes, char[] charIndexes, int offset, Object[] out) {
		int ignored = 2 % 2;
		Cursor2 cursor = new Cursor2();
		char[] table = indexedTable;
		if (table != null) {
			int tableState = decodeState + 51;
			decodeMirror = tableState % 128;
			int length;
			char[] decoded;
			int position;
			if (tableState % 2 == 0) {
				length = table.length;
				decoded = new char[length];
				position = 1;
			} else {
				length = table.length;
				decoded = new char[length];
				position = 0;
			}
			for (; position < length; position++) {
				char encoded = table[position];
				char charValue;
				try {
					Object[] args = {(int) encoded};
					// Reflected methods are cached in ReflectionCache.methods under fixed int
					// keys, so loadClass and getMethod run only on the first lookup of each key.
					Object method = ReflectionCache.methods.get(-61640382);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
								(char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
								11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("r", int.class);
						ReflectionCache.methods.put(-61640382, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
				decoded[position] = charValue;
			}
			// Later lookups read the translated copy. indexedTable itself is never changed, so
			// every call translates it again.
			table = decoded;
		}
		int key;
		try {
			Object[] args = {tableKey};
			Object method = ReflectionCache.methods.get(-61610591);
			if (method == null) {
				int first = TextUtils.indexOf("", '0', 0) + 1;
				char second = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145);
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				method = ((Class) ReflectionCache.loadClass(first, second,
						(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
						.getMethod("s", int.class);
				ReflectionCache.methods.put(-61610591, method);
			}
			key = (Integer) ((Method) method).invoke(null, args);
		} catch (Throwable th) {
			Throwable cause = th.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(th);
		}
		if (useByteIndexes) {
			cursor.length = byteIndexes.length;
			char[] decoded = new char[cursor.length];
			cursor.index = 0;
			while (cursor.index < cursor.length) {
				decoded[cursor.index] = (char) (table[byteIndexes[cursor.length - 1 - cursor.index] + offset] - key);
				try {
					// The reflected method y receives the cursor twice and is what moves
					// cursor.index on. This loop has no increment of its own, so it ends only if y
					// advances the index.
					Object[] args = {cursor, cursor};
					Object method = ReflectionCache.methods.get(-1369455126);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
								(char) (View.resolveSize(0, 0) + 54145), 11 - Color.argb(0, 0, 0, 0)))
								.getMethod("y", Object.class, Object.class);
						ReflectionCache.methods.put(-1369455126, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
			}
			out[0] = new String(decoded);
			return;
		}
		if (useCharIndexes) {
			int charState = decodeState + 21;
			decodeMirror = charState % 128;
			int charParity = charState % 2;
			// This path reads charIndexes and subtracts offset from each index instead of adding
			// it.
			cursor.length = charIndexes.length;
			char[] decoded = new char[cursor.length];
			cursor.index = 0;
			while (cursor.index < cursor.length) {
				int loopState = decodeState + 3;
				decodeMirror = loopState % 128;
				int loopParity = loopState % 2;
				decoded[cursor.index] = (char) (table[charIndexes[cursor.length - 1 - cursor.index] - offset] - key);
				try {
					Object[] args = {cursor, cursor};
					Object method = ReflectionCache.methods.get(-1369455126);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
								(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
								TextUtils.getCapsMode("", 0, 0) + 11))
								.getMethod("y", Object.class, Object.class);
						ReflectionCache.methods.put(-1369455126, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
			}
			out[0] = new String(decoded);
			return;
		}
		// Like the char path, the int path subtracts offset, but it advances the index itself
		// instead of through y.
		cursor.length = intIndexes.length;
		char[] decoded = new char[cursor.length];
		cursor.index = 0;
		while (cursor.index < cursor.length) {
			decoded[cursor.index] = (char) (table[intIndexes[cursor.length - 1 - cursor.index] - offset] - key);
			cursor.index++;
			int loopState = decodeState + 51;
			decodeMirror = loopState % 128;
			int loopParity = loopState % 2;
		}
		String result = new String(decoded);
		int resultState = decodeMirror + 87;
		decodeState = resultState % 128;
		if (resultState % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		out[0] = result;
	}

	/**
	 * Builds a string from shuffledTable under a layout of start, count, shift and rotation. It
	 * translates the table through the reflected method x and copies count chars from start. It
	 * can then chain each char with the previous output char, rotate, reverse, and subtract shift
	 * from every char. start + count must stay within the 37 table chars, and flags, when given,
	 * must be at least count long.
	 */
	private static void decodeShuffled(int[] layout, byte[] flags, boolean reverse, Object[] out) {
		int ignored = 2 % 2;
		ScanFrame frame = new ScanFrame();
		int start = layout[0];
		int count = layout[1];
		// The shift is also read again as layout[2] in the final loop.
		int shift = layout[2];
		int rotation = layout[3];
		char[] table = shuffledTable;
		if (table != null) {
			int length = table.length;
			char[] decoded = new char[length];
			int position = 0;
			while (position < length) {
				int loopState = decodeMirror + 31;
				decodeState = loopState % 128;
				if (loopState % 2 != 0) {
					char encoded = table[position];
					char charValue;
					try {
						Object[] args = {(int) encoded};
						Object method = ReflectionCache.methods.get(-61461636);
						if (method == null) {
							int first = TextUtils.lastIndexOf("", '0', 0) + 1;
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							method = ((Class) ReflectionCache.loadClass(first,
									(char) (54146 - (currentThreadTimeMillis < -1L ? -1
									: currentThreadTimeMillis == -1L ? 0 : 1)),
									(ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("x", int.class);
							ReflectionCache.methods.put(-61461636, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw sneakyThrow(cause);
						}
						throw sneakyThrow(th);
					}
					decoded[position] = charValue;
					position >>= 1;
					continue;
				}
				char encoded = table[position];
				char charValue;
				try {
					Object[] args = {(int) encoded};
					Object method = ReflectionCache.methods.get(-61461636);
					if (method == null) {
						int first = ViewConfiguration.getPressedStateDuration() >> 16;
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.loadClass(first,
								(char) (54145 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
								(ViewConfiguration.getScrollBarSize() >> 8) + 11)).getMethod("x", int.class);
						ReflectionCache.methods.put(-61461636, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
				decoded[position] = charValue;
				position++;
			}
			int doneState = decodeMirror + 105;
			decodeState = doneState % 128;
			int doneParity = doneState % 2;
			table = decoded;
		}
		char[] chars = new char[count];
		// Throws IndexOutOfBoundsException if start + count passes the end of the table. For
		// layout {18, 19, ...} the slice ends exactly at 37.
		System.arraycopy(table, start, chars, 0, count);
		if (flags != null) {
			int flagState = decodeMirror + 27;
			decodeState = flagState % 128;
			int flagParity = flagState % 2;
			char[] mixed = new char[count];
			frame.index = 0;
			char previous = '\0';
			// Each output char depends on the one just produced, so positions must be handled in
			// order from 0; position 0 sees previous as '\0'.
			while (frame.index < count) {
				// A flag of 1 combines through the reflected method C and any other value through
				// A. Both take the current char first and the previous output char second.
				if (flags[frame.index] == 1) {
					int index = frame.index;
					char current = chars[frame.index];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) previous;
						args[0] = (int) current;
						Object method = ReflectionCache.methods.get(-1142011468);
						if (method == null) {
							int first = ViewConfiguration.getEdgeSlop() >> 16;
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class) ReflectionCache.loadClass(first,
									(char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
									+ 54145), (ViewConfiguration.getTouchSlop() >> 8) + 11))
									.getMethod("C", int.class, int.class);
							ReflectionCache.methods.put(-1142011468, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw sneakyThrow(cause);
						}
						throw sneakyThrow(th);
					}
					mixed[index] = charValue;
				} else {
					int index = frame.index;
					char current = chars[frame.index];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) previous;
						args[0] = (int) current;
						Object method = ReflectionCache.methods.get(1377948466);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
									(char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
									11 - TextUtils.getTrimmedLength(""))).getMethod("A", int.class, int.class);
							ReflectionCache.methods.put(1377948466, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw sneakyThrow(cause);
						}
						throw sneakyThrow(th);
					}
					mixed[index] = charValue;
				}
				// The mixed output, not the input char, becomes the next previous value.
				previous = mixed[frame.index];
				try {
					// The reflected method B receives the frame twice and is what advances
					// frame.index; the loop ends only if it does.
					Object[] args = {frame, frame};
					Object method = ReflectionCache.methods.get(2012645555);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
								(char) (View.resolveSizeAndState(0, 0, 0) + 54145),
								(ViewConfiguration.getTouchSlop() >> 8) + 11))
								.getMethod("B", Object.class, Object.class);
						ReflectionCache.methods.put(2012645555, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
			}
			chars = mixed;
		}
		if (rotation > 0) {
			int rotateState = decodeState + 1;
			decodeMirror = rotateState % 128;
			if (rotateState % 2 == 0) {
				char[] copy = new char[count];
				System.arraycopy(chars, 1, copy, 1, count);
				System.arraycopy(copy, 1, chars, count % rotation, rotation);
				System.arraycopy(copy, rotation, chars, 0, count >> rotation);
			} else {
				char[] copy = new char[count];
				// Rotates left by rotation places, which requires rotation to be at most count.
				// With count 6 and rotation 2, "abcdef" becomes "cdefab": the first two chars move
				// to split = 4.
				System.arraycopy(chars, 0, copy, 0, count);
				int split = count - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}
		}
		// Reversal comes after rotation and before the shift.
		if (reverse) {
			int reverseState = decodeMirror + 93;
			decodeState = reverseState % 128;
			int reverseParity = reverseState % 2;
			char[] reversed = new char[count];
			frame.index = 0;
			while (frame.index < count) {
				reversed[frame.index] = chars[count - frame.index - 1];
				frame.index++;
			}
			chars = reversed;
		}
		if (shift > 0) {
			frame.index = 0;
			while (frame.index < count) {
				// Lowers each char by the shift; with shift 78, a char of 'x', 120, becomes '*',
				// 42.
				chars[frame.index] = (char) (chars[frame.index] - layout[2]);
				frame.index++;
			}
		}
		out[0] = new String(chars);
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Type erasure makes the cast a no-op at run time, so a checked exception passes without a
		// throws clause. The declared RuntimeException is never returned; it only lets callers
		// write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
