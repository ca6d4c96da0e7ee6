/*
 * Turns scanned text into an AddressBookParsedResult, but only when the text contains two required
 * markers. Name, pronunciation, note and a single address come from single prefixed fields, and up
 * to three phone numbers and emails come from numbered fields. Every marker and field prefix is
 * stored as an encoded char array and turned into a string by decode, which runs two reflectively
 * loaded helpers over each character and then XORs the value with key. Text that lacks either
 * marker yields null before any field is read.
 */
package com.google.zxing.client.result;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Parses address book results whose field prefixes are stored encoded.
 */
public final class AddressBookAUResultParser extends ResultParser {
	private static int mixA;
	private static int mixB;
	private static int slotA;
	private static int slotB;
	
	/**
	 * XOR mask for decode; it is set once in the static initializer and only read afterwards.
	 */
	private static long key;

	static {
		mixA = 1;
		slotB = 1;
		key = 6421524651494729082L;
	}

	@Override
	public final ParsedResult parse(Result result) {
		int step = mixA + 85;
		mixB = step % 128;
		if (step % 2 != 0) {
			parseAddressBook(result);
			((Object) null).hashCode();
			throw null;
		}
		// Delegates to parseAddressBook and passes its null result, for text without the markers,
		// straight back.
		return parseAddressBook(result);
	}

	public final AddressBookParsedResult parseAddressBook(Result result) {
		int step = mixA + 35;
		mixB = step % 128;
		// Every marker and field below is searched for in this one string.
		String rawText = getMassagedText(result);
		char[] markerChars = new char[6];
		// Encoded text
		markerChars[0] = '\uccb8'; markerChars[1] = '\u7805'; markerChars[2] = '\ua5d2'; markerChars[3] = '\ud2a5'; markerChars[4] = '\u1e73'; markerChars[5] = '\u4b25';
		float pointLength = PointF.length(0.0F, 0.0F);
		// PointF.length(0, 0) is 0, so the key is 46261.
		int markerKey = 46261 - (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1));
		Object[] decodedMarker = new Object[1];
		decode(markerChars, markerKey, decodedMarker);
		// Both decoded markers must appear somewhere in the text, in any position; if either is
		// missing the result is null.
		if (!rawText.contains(((String)decodedMarker[0]).intern()))
		{
			return null;
		}
		
		step = mixB + 83;
		mixA = step % 128;
		char[] secondMarkerChars = new char[2];
		// Encoded text
		secondMarkerChars[0] = '\uccf8'; secondMarkerChars[1] = '\u79fe';
		int secondMarkerKey = step % 2 == 0 ? 46289 / AndroidCharacter.getMirror(']') : AndroidCharacter.getMirror('0') + 46289;
		Object[] decodedSecondMarker = new Object[1];
		decode(secondMarkerChars, secondMarkerKey, decodedSecondMarker);
		if (!rawText.contains(((String)decodedSecondMarker[0]).intern())) {
			return null;
		}
		char[] nameFieldChars = new char[6];
		// Encoded text
		nameFieldChars[0] = '\uccbb'; nameFieldChars[1] = '\u824f'; nameFieldChars[2] = '\u514e'; nameFieldChars[3] = '\u2041'; nameFieldChars[4] = '\uf728'; nameFieldChars[5] = '\u4628';
		// getKeyRepeatDelay() >> 16 is 0 for any delay under 65536 ms, which leaves the key at
		// 20219.
		int nameKey = 20219 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		Object[] decodedName = new Object[1];
		decode(nameFieldChars, nameKey, decodedName);
		// Each value runs up to '\r', and the final true trims it; the note below passes false and
		// keeps its whitespace.
		String name = (String) matchSinglePrefixedField(((String)decodedName[0]).intern(), rawText, '\r', true);
		char[] pronunciationFieldChars = new char[6];
		// Encoded text
		pronunciationFieldChars[0] = '\uccbb'; pronunciationFieldChars[1] = '\u06c1'; pronunciationFieldChars[2] = '\u5852'; pronunciationFieldChars[3] = '\u93ef'; pronunciationFieldChars[4] = '\ue513'; pronunciationFieldChars[5] = '\u3886';
		long uptime = SystemClock.elapsedRealtime();
		// The sign of the uptime is added, so a positive elapsedRealtime gives 51829.
		int pronunciationKey = 51828 + ((uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)));
		Object[] decodedPronunciation = new Object[1];
		decode(pronunciationFieldChars, pronunciationKey, decodedPronunciation);
		String pronunciation = (String) matchSinglePrefixedField(((String)decodedPronunciation[0]).intern(), rawText, '\r', true);
		char[] phoneFieldChars = new char[3];
		// Encoded text
		phoneFieldChars[0] = '\ucca1'; phoneFieldChars[1] = '\ub54f'; phoneFieldChars[2] = '\u3f47';
		long cpuTime = android.os.Process.getElapsedCpuTime();
		// In the same way, a positive CPU time gives 31231.
		int phoneKey = 31230 + ((cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1)));
		Object[] decodedPhone = new Object[1];
		decode(phoneFieldChars, phoneKey, decodedPhone);
		// Phone numbers use the numbered form, the prefix followed by 1:, 2: and 3:.
		String[] phoneNumbers = parseNumberedFields(((String)decodedPhone[0]).intern(), 3, rawText, true);
		char[] emailFieldChars = new char[4];
		// Encoded text
		emailFieldChars[0] = '\uccb8'; emailFieldChars[1] = '\u37c1'; emailFieldChars[2] = '\u3a56'; emailFieldChars[3] = '\u3ee6';
		// TextUtils.indexOf of an empty string within an empty string is 0, so the key is 64373.
		int emailKey = 64373 + TextUtils.indexOf("", "", 0);
		Object[] decodedEmail = new Object[1];
		decode(emailFieldChars, emailKey, decodedEmail);
		String[] emails = parseNumberedFields(((String)decodedEmail[0]).intern(), 3, rawText, true);
		char[] noteFieldChars = new char[7];
		// Encoded text
		noteFieldChars[0] = '\uccb8'; noteFieldChars[1] = '\ua503'; noteFieldChars[2] = '\u1fde'; noteFieldChars[3] = '\uf1a3'; noteFieldChars[4] = '\u6a6b'; noteFieldChars[5] = '\udcd3'; noteFieldChars[6] = '\ub6fd';
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// A positive scroll friction subtracts 1, giving 27059.
		int noteKey = 27060 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
		Object[] decodedNote = new Object[1];
		decode(noteFieldChars, noteKey, decodedNote);
		String note = (String) matchSinglePrefixedField(((String)decodedNote[0]).intern(), rawText, '\r', false);
		char[] addressFieldChars = new char[4];
		// Encoded text
		addressFieldChars[0] = '\uccb4'; addressFieldChars[1] = '\u4d9e'; addressFieldChars[2] = '\uceef'; addressFieldChars[3] = '\u4f42';
		int addressKey = 33071 + TextUtils.indexOf("", "", 0, 0);
		Object[] decodedAddress = new Object[1];
		decode(addressFieldChars, addressKey, decodedAddress);
		// Only one address is read; this field has no numbered variants.
		String address = (String) matchSinglePrefixedField(((String)decodedAddress[0]).intern(), rawText, '\r', true);
		String[] addresses;
		// A found address is wrapped in a one-element array, and without one addresses stays null
		// rather than becoming empty.
		if (address != null) {
			int next = mixB + 1;
			mixA = next % 128;
			addresses = new String[] {address};
		} else {
			addresses = null;
		}
		// Slots this parser does not fill are null; name is wrapped through maybeWrap, while
		// addresses was wrapped above.
		return new AddressBookParsedResult(
				maybeWrap(name),
				null,
				pronunciation,
				phoneNumbers,
				null,
				emails,
				null,
				null,
				note,
				addresses,
				null,
				null,
				null,
				null,
				null,
				null);
	}
	
	
	// Decodes the given characters through the reflectively loaded helpers and stores the text in outRes[0].
	private static void decode(char[] data, int keyVal, Object[] outRes) {
		// sh holds the index in first and the key in second. Helper j decodes each character, and
		// helper i, which also receives sh, moves the index, since neither loop increments
		// sh.first itself.
		try {
			// The static key is read once into a local and used for the whole string.
			long key = AddressBookAUResultParser.key;
			SizePair sh = new SizePair();
			sh.second = keyVal;
			int length = data.length;
			long[] out = new long[length];
			sh.first = 0;
			int step = slotA + 9;
			slotB = step % 128;
			while (sh.first < data.length) {
				int i = sh.first;
				char c = data[sh.first];
				long value;
				try {
					// The helper Method is loaded on first use and cached under this integer key
					// for all later characters and calls.
					Object m = ReflectionCache.methodCache.get(1805159722);
					if (m == null) {
						m = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145), 11 - Drawable.resolveOpacity(0, 0))).getMethod("j", new Class[] { int.class, Object.class, Object.class });
						ReflectionCache.methodCache.put(1805159722, m);
					}
					value = ((Long) ((Method) m).invoke(null, new Object[] { (int) c, sh, sh })).longValue();
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					// Unwraps InvocationTargetException so the helper's own throwable propagates;
					// the outer catch then rethrows it unchecked.
					throw cause != null ? cause : e;
				}
				// Each value is XORed with key combined with a fixed constant, and the second loop
				// narrows the result to its low 16 bits.
				out[i] = value ^ (key ^ 0x827af114ba35298fL);
				try {
					Object m = ReflectionCache.methodCache.get(-463661606);
					if (m == null) {
						int st = android.os.Process.getGidForName("") + 1;
						float minVolume = AudioTrack.getMinVolume();
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						char mask = (char) ((minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 54145);
						m = ((Class<?>) ReflectionCache.loadClass(st, mask, (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 11)).getMethod("i", new Class[] { Object.class, Object.class });
						ReflectionCache.methodCache.put(-463661606, m);
					}
					((Method) m).invoke(null, new Object[] { sh, sh });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw cause != null ? cause : e;
				}
				step = slotB + 25;
				slotA = step % 128;
			}
			char[] nr = new char[length];
			sh.first = 0;
			while (sh.first < data.length) {
				nr[sh.first] = (char) out[sh.first];
				try {
					Object m = ReflectionCache.methodCache.get(-463661606);
					if (m == null) {
						m = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0), (char) ((android.os.Process.myPid() >> 22) + 54145), 11 - KeyEvent.normalizeMetaState(0))).getMethod("i", new Class[] { Object.class, Object.class });
						ReflectionCache.methodCache.put(-463661606, m);
					}
					((Method) m).invoke(null, new Object[] { sh, sh });
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw cause != null ? cause : e;
				}
			}
			// The caller reads the text from outRes[0] and interns it before use.
			outRes[0] = new String(nr);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}


	/**
	 * Collects the values of fields named fieldName followed by 1:, 2: and 3:, in that order, and
	 * stops at the first one missing. If only fields 1 and 3 are present, the result holds just
	 * field 1's value. When field 1 is absent it returns null, never an empty array.
	 */
	private static String[] parseNumberedFields(String fieldName, int maxOccurrences, String rawText, boolean trim) {
		int step = mixA + 43;
		mixB = step % 128;
		step = mixB + 29;
		mixA = step % 128;
		List<String> result = null;
		// Reads up to three numbered values and stops at the first one that is missing
		for (int i = 1; i <= 3; i++) {
			// The number and colon are appended here, so fieldName is the bare prefix; each value
			// ends at '\r' and is trimmed.
			String value = (String) matchSinglePrefixedField(fieldName + i + ':', rawText, '\r', true);
			if (value == null) {
				break;
			}
			if (result == null) {
				// The list is created only on the first match, so text with no match leaves result
				// null.
				result = new ArrayList<String>(3);
			}
			result.add(value);
		}
		if (result == null) {
			int current = mixA;
			mixB = (current + 1) % 128;
			mixB = (current + 5) % 128;
			return null;
		}
		// Copies the one to three collected values into an array of exactly that size.
		return result.toArray(new String[result.size()]);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to an erased T lets a checked throwable escape without a throws
		// clause, and the return type only allows call sites to write throw rethrow(...).
		throw (T) thrown;
	}

}
