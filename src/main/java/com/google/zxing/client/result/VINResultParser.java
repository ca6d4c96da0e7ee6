/*
 * Validates CODE_39 barcode text as a Vehicle Identification Number and splits it into its fields.
 * The parse path strips characters matched by sIllegalChars, requires a full match of sValidVin,
 * and checks the ninth character against a weighted mod-11 checksum built from vinCharValue,
 * positionWeight and checkDigitFor. modelYearValue and decodeWmi then derive a year and a string
 * from fixed positions. Both patterns and every string that decodeWmi returns come from two
 * private decoders, decodeCharPairs and decodeLongString, which use key fields that initConstants
 * must set first. Methods found by reflection are cached in ReflectionCache.methodCache under
 * fixed int keys.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import util.codec.ScanOptions;
import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Parses CODE_39 barcode contents that encode a Vehicle Identification Number.
 */
public final class VINResultParser extends ResultParser {
	/**
	 * guardFlag and guardState are counters that only the two string decoders update, each time to
	 * a sum taken modulo 128.
	 */
	private static int guardFlag = 1;
	private static int guardState = 0;
	/**
	 * Key characters that decodeCharPairs mixes into its rounds; initConstants overwrites these
	 * defaults before any decoding runs.
	 */
	private static char keyCharE = '\0';
	private static char keyCharI = '\0';
	private static char keyCharB = '\0';
	/**
	 * Source table that decodeLongString indexes at offset plus the current position;
	 * initConstants assigns it.
	 */
	private static char[] emptyChars = new char[0];
	private static char keyCharA = '\0';
	/**
	 * Seed passed to decodeLongString's combining call for every character.
	 */
	private static long keyLong = 0L;
	/**
	 * stateFlag and stateIndex are shared by the parsing helpers; each update takes a non-negative
	 * sum modulo 128, so both stay in 0..127.
	 */
	private static int stateFlag = 0;
	private static int stateIndex = 1;

	/**
	 * Both patterns are compiled once in the static block from decoded text and are only read
	 * afterwards.
	 */
	private static final Pattern sIllegalChars;
	private static final Pattern sValidVin;

	static {
		// Must run before either decoder because both read keyCharA, keyCharB, keyCharE, keyCharI,
		// keyLong and emptyChars; static field initializers above have already run, so these
		// assignments win.
		initConstants();
		char[] encoded = {};
		float maxVolume = AudioTrack.getMaxVolume();
		// The sign of AudioTrack.getMaxVolume() (1.0 on Android) is subtracted from 6, giving a
		// length of 5.
		int length = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		Object[] out = new Object[1];
		decodeCharPairs(encoded, length, out);
		sIllegalChars = Pattern.compile(((String) out[0]).intern());
		// Shifting the long-press timeout right by 16 gives 0 for any timeout below 65536, so the
		// table is read from its start.
		int offset = ViewConfiguration.getLongPressTimeout() >> 16;
		char key = (char) (android.os.Process.myPid() >> 22);
		// TextUtils.indexOf on an empty string returns -1, so the decoded length is 12.
		int count = TextUtils.indexOf("", '0', 0, 0) + 13;
		Object[] validOut = new Object[1];
		decodeLongString(offset, key, count, validOut);
		sValidVin = Pattern.compile(((String) validOut[0]).intern());
		int step = stateFlag + 103;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Delegates to parseVin; its null result for non-VIN input passes straight through.
	 */
	@Override
	public final ParsedResult parse(Result result) {
		int ignored = 2 % 2;
		int step = stateFlag + 75;
		stateIndex = step % 128;
		int parity = step % 2;
		VINParsedResult parsed = parseVin(result);
		if (parity == 0) {
			int trap = 38 / 0;
		}
		return parsed;
	}

	/**
	 * Returns null when the format is not CODE_39, the cleaned text fails sValidVin, the checksum
	 * does not match, or any helper throws IllegalArgumentException.
	 */
	public final VINParsedResult parseVin(Result result) {
		int ignored = 2 % 2;
		int step = stateIndex + 65;
		stateFlag = step % 128;
		if (step % 2 != 0) {
			result.getBarcodeFormat();
			BarcodeFormat format = BarcodeFormat.CODE_39;
			throw null;
		}
		// Only CODE_39 symbols are considered; other formats get null without reading the text.
		if (result.getBarcodeFormat() != BarcodeFormat.CODE_39) {
			int formatStep = stateIndex + 21;
			stateFlag = formatStep % 128;
			if (formatStep % 2 != 0) {
				throw null;
			}
			return null;
		}
		String rawText = result.getText();
		// Matched characters are removed before trimming, so the length and positions checked
		// below refer to the cleaned text, not the raw scan.
		rawText = sIllegalChars.matcher(rawText).replaceAll("").trim();
		// Only a full match of sValidVin reaches the checksum; partial matches return null.
		if (sValidVin.matcher(rawText).matches()) {
			try {
				// The extra int arguments do not affect the result; only the text in the array is
				// checked.
				if ((Boolean) validateChecksum(new Object[] { rawText },
						1083587062, -1083587062, (int) System.currentTimeMillis())) {
					// Fixed slices: characters 0..2 are passed to decodeWmi, 3..8 and 9..16 are
					// kept as strings, and 3..7 are kept separately as attributes.
					String wmi = rawText.substring(0, 3);
					String vds = rawText.substring(3, 9);
					String vis = rawText.substring(9, 17);
					String countryCode = decodeWmi((CharSequence) wmi);
					String attributes = rawText.substring(3, 8);
					// The tenth character (index 9) is the model-year code; an unmapped code
					// throws IllegalArgumentException, which the catch below turns into null.
					int modelYear = modelYearValue(rawText.charAt(9));
					// The eleventh character is kept as-is, and everything from index 11 onwards
					// becomes the last constructor argument.
					char plantCode = rawText.charAt(10);
					return new VINParsedResult(rawText, wmi, vds, vis,
							countryCode, attributes, modelYear, plantCode,
							rawText.substring(11));
				}
			} catch (IllegalArgumentException e) {
				// vinCharValue, positionWeight, checkDigitFor and modelYearValue signal a bad
				// character or position with IllegalArgumentException; any of them makes the whole
				// parse return null.
				return null;
			}
			int checksumStep = stateIndex + 7;
			stateFlag = checksumStep % 128;
			if (checksumStep % 2 != 0) {
				throw null;
			}
			return null;
		}
		return null;
	}

	private static boolean checksumMatches(CharSequence rawText) {
		return (Boolean) validateChecksum(new Object[] { rawText },
				1083587062, -1083587062, (int) System.currentTimeMillis());
	}

	/**
	 * Returns the boxed Boolean from isChecksumValid; key, mask and seed are not read.
	 */
	public static Object validateChecksum(Object[] args, int key, int mask,
			int seed) {
		return isChecksumValid(args);
	}

	/**
	 * Sums each character's value times its 1-based position weight, then compares the ninth
	 * character (index 8) with the check character for the total modulo 11.
	 */
	private static Object isChecksumValid(Object[] args) {
		CharSequence s = (CharSequence) args[0];
		int ignored = 2 % 2;
		int step = stateIndex + 5;
		stateFlag = step % 128;
		int parity = step % 2;
		int weightedTotal = 0;
		int next;
		// The loop passes index + 1 to positionWeight, so weights use 1-based positions; any
		// character past position 17 makes positionWeight throw.
		for (int index = 0; index < s.length(); index = next) {
			next = index + 1;
			// For example, a text starting "1" has a first term of positionWeight(1) *
			// vinCharValue('1') = 8 * 1 = 8.
			weightedTotal += positionWeight(next) * vinCharValue(s.charAt(index));
			int loopStep = stateIndex + 13;
			stateFlag = loopStep % 128;
			int loopParity = loopStep % 2;
		}
		// A total of 358 gives 358 % 11 = 6, so index 8 must hold '6' for the check to pass.
		if (s.charAt(8) == checkDigitFor(weightedTotal % 11)) {
			int matchStep = stateIndex + 21;
			stateFlag = matchStep % 128;
			if (matchStep % 2 != 0) {
				int trap = 47 / 0;
				return true;
			}
			return true;
		}
		// A mismatch returns false, which makes parseVin return null.
		return false;
	}

	// Decodes an obfuscated string from the emptyChars table via reflectively resolved helpers.
	private static void decodeLongString(int offset, char key, int length,
			Object[] out) {
		try {
			int ignored = 2 % 2;
			ScanOptions cursor = new ScanOptions();
			// Holds one long per output character; a second pass narrows each value to a char once
			// all are computed.
			long[] decoded = new long[length];
			cursor.timeoutMs = 0;
			int step = guardFlag + 63;
			guardState = step % 128;
			if (step % 2 != 0) {
				int filler = 3 / 5;
			}
			// cursor.timeoutMs is the shared position; nothing in this method increments it, so
			// the loop moves forward only through the reflected call cached under -281088283.
			while (true) {
				Throwable error;
				decode: {
					// The first branch runs after every slot is filled and builds the string;
					// until then the else branch fills one slot per pass.
					if (cursor.timeoutMs >= length) {
						char[] chars = new char[length];
						cursor.timeoutMs = 0;
						while (true) {
							if (cursor.timeoutMs >= length) {
								out[0] = new String(chars);
								return;
							}
							int charStep = guardFlag + 27;
							guardState = charStep % 128;
							if (charStep % 2 != 0) {
								chars[cursor.timeoutMs] = (char) (int) decoded[cursor.timeoutMs];
								try {
									Object[] advanceArgs = { cursor, cursor };
									Object advance = ReflectionCache.methodCache.get(-281088283);
									if (advance == null) {
										advance = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", ""),
												(char) (54145 - (android.os.Process.myTid() >> 22)),
												(ViewConfiguration.getScrollBarSize() >> 8) + 11))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.methodCache.put(-281088283, advance);
									}
									((Method) advance).invoke(null, advanceArgs);
								} catch (Throwable invokeError) {
									Throwable cause = invokeError.getCause();
									if (cause != null) {
										throw cause;
									}
									throw invokeError;
								}
								throw null;
							}
							// Each long keeps only its low 16 bits when cast to char.
							chars[cursor.timeoutMs] = (char) (int) decoded[cursor.timeoutMs];
							try {
								Object[] advanceArgs = { cursor, cursor };
								Object advance = ReflectionCache.methodCache.get(-281088283);
								if (advance == null) {
									int classOffset = AndroidCharacter.getMirror('0') - 48;
									float scrollFriction = ViewConfiguration.getScrollFriction();
									float scrollFriction1 = ViewConfiguration.getScrollFriction();
									advance = ((Class) ReflectionCache.resolveClass(classOffset,
											(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
											+ 54144),
											12 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1)))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.methodCache.put(-281088283, advance);
								}
								((Method) advance).invoke(null, advanceArgs);
							} catch (Throwable invokeError) {
								error = invokeError;
								break;
							}
						}
					} else {
						int readStep = guardFlag + 7;
						guardState = readStep % 128;
						int readParity = readStep % 2;
						int slot = cursor.timeoutMs;
						// Reads from emptyChars starting at offset, so offset + length must stay
						// within that table.
						char encodedChar = emptyChars[offset + cursor.timeoutMs];
						long mixed;
						try {
							Object[] mixArgs = { (int) encodedChar };
							Object mix = ReflectionCache.methodCache.get(-61670173);
							if (mix == null) {
								mix = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
										(char) (Color.alpha(0) + 54145),
										11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
								ReflectionCache.methodCache.put(-61670173, mix);
							}
							// The one-argument reflected method turns the table character into a
							// long; it is looked up once and then served from methodCache.
							mixed = (Long) ((Method) mix).invoke(null, mixArgs);
						} catch (Throwable invokeError) {
							error = invokeError;
							break decode;
						}
						// The second reflected method combines that long with the position,
						// keyLong and key, so the same table character decodes differently at each
						// position.
						long position = cursor.timeoutMs;
						long seed = keyLong;
						long value;
						try {
							Object[] combineArgs = new Object[4];
							combineArgs[3] = (int) key;
							combineArgs[2] = seed;
							combineArgs[1] = position;
							combineArgs[0] = mixed;
							Object combine = ReflectionCache.methodCache.get(1857306722);
							if (combine == null) {
								combine = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getEdgeSlop() >> 16,
										(char) (Drawable.resolveOpacity(0, 0) + 54145), 11 - Color.blue(0)))
										.getMethod("", long.class, long.class, long.class, int.class);
								ReflectionCache.methodCache.put(1857306722, combine);
							}
							value = (Long) ((Method) combine).invoke(null, combineArgs);
						} catch (Throwable invokeError) {
							error = invokeError;
							break decode;
						}
						// The result is stored at the position read before the calls, so a later
						// change to cursor.timeoutMs cannot shift the slot.
						decoded[slot] = value;
						try {
							Object[] advanceArgs = { cursor, cursor };
							Object advance = ReflectionCache.methodCache.get(-281088283);
							if (advance == null) {
								long threadTime = SystemClock.currentThreadTimeMillis();
								advance = ((Class) ReflectionCache.resolveClass(1
										- (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
										(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
										11 - TextUtils.getOffsetAfter("", 0)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methodCache.put(-281088283, advance);
							}
							((Method) advance).invoke(null, advanceArgs);
							// Skips the error handling below; execution reaches it only when one
							// of the reflected calls fails.
							continue;
						} catch (Throwable invokeError) {
							error = invokeError;
						}
					}
				}
				// Method.invoke wraps exceptions from the target in InvocationTargetException, so
				// the cause is thrown when present to surface the original exception.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves the method unchecked through rethrow, so out[0]
			// is never set.
			throw rethrow(thrown);
		}
	}

	// Decodes an obfuscated string by running 16 mixing rounds over each pair of chars.
	private static void decodeCharPairs(char[] encoded, int length, Object[] out) {
		try {
			int ignored = 2 % 2;
			Counter position = new Counter();
			// Output has the same size as the input; only its first length characters become the
			// result.
			char[] chars = new char[encoded.length];
			position.count = 0;
			char[] pair = new char[2];
			int step = guardFlag + 3;
			guardState = step % 128;
			int parity = step % 2;
			// Reads two characters per step, so an odd-length input would index past the end on
			// the last pair.
			while (position.count < encoded.length) {
				pair[0] = encoded[position.count];
				pair[1] = encoded[position.count + 1];
				// The running sum starts at 58224 and drops by 40503 each round, e.g. to 17721
				// after the first; it stays an int and is never narrowed to a char.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable error;
					mix: {
						if (round < 16) {
							int roundStep = guardState + 95;
							guardFlag = roundStep % 128;
							int roundParity = roundStep % 2;
							char high = pair[1];
							char low = pair[0];
							// Java binds + tighter than ^, so this is (low + sum) XOR ((low << 4)
							// + masked keyCharE); the XOR with a long constant is narrowed back to
							// a char.
							int mixedLow = low + sum ^ (low << 4) + (char) (int) (keyCharE ^ 0xccfbcf74fe61b22cL);
							int shiftedLow = low >>> 5;
							char keyI = keyCharI;
							char newHigh;
							try {
								Object[] roundArgs = new Object[4];
								roundArgs[3] = (int) keyI;
								roundArgs[2] = shiftedLow;
								roundArgs[1] = mixedLow;
								roundArgs[0] = (int) high;
								Object roundMethod = ReflectionCache.methodCache.get(-37219015);
								if (roundMethod == null) {
									roundMethod = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
											(char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
											(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methodCache.put(-37219015, roundMethod);
								}
								// The four-int reflected method produces the new high half from
								// the old high half and the values mixed from the low half, with
								// keyCharI.
								newHigh = (Character) ((Method) roundMethod).invoke(null, roundArgs);
							} catch (Throwable invokeError) {
								error = invokeError;
								break mix;
							}
							pair[1] = newHigh;
							char currentLow = pair[0];
							// The low half is then updated in the same way from the new high half
							// using keyCharB and keyCharA, so each of the 16 rounds changes both
							// halves in turn.
							int mixedHigh = newHigh + sum ^ (newHigh << 4) + (char) (int) (keyCharB ^ 0xccfbcf74fe61b22cL);
							int shiftedHigh = newHigh >>> 5;
							char keyA = keyCharA;
							char newLow;
							try {
								Object[] roundArgs = new Object[4];
								roundArgs[3] = (int) keyA;
								roundArgs[2] = shiftedHigh;
								roundArgs[1] = mixedHigh;
								roundArgs[0] = (int) currentLow;
								Object roundMethod = ReflectionCache.methodCache.get(-37219015);
								if (roundMethod == null) {
									roundMethod = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
											(char) (54145 - View.combineMeasuredStates(0, 0)),
											View.MeasureSpec.makeMeasureSpec(0, 0) + 11))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methodCache.put(-37219015, roundMethod);
								}
								newLow = (Character) ((Method) roundMethod).invoke(null, roundArgs);
							} catch (Throwable invokeError) {
								error = invokeError;
								break mix;
							}
							pair[0] = newLow;
							sum -= 40503;
							round++;
							continue;
						}
						// After 16 rounds the pair is written back at the same position it was
						// read from.
						chars[position.count] = pair[0];
						chars[position.count + 1] = pair[1];
						try {
							Object[] advanceArgs = { position, position };
							Object advance = ReflectionCache.methodCache.get(1048351959);
							if (advance == null) {
								int classOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
								double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								advance = ((Class) ReflectionCache.resolveClass(classOffset,
										(char) ((degrees > 0.0 ? 1
										: degrees == 0.0 ? 0 : -1) + 54145),
										View.MeasureSpec.getSize(0) + 11)).getMethod("", Object.class, Object.class);
								ReflectionCache.methodCache.put(1048351959, advance);
							}
							((Method) advance).invoke(null, advanceArgs);
							// Leaves the round loop after the position counter has been moved by
							// the reflected call cached under 1048351959; the outer loop then
							// reads the next pair.
							break;
						} catch (Throwable invokeError) {
							error = invokeError;
						}
					}
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			// Only length characters are kept; a length longer than the input makes the String
			// constructor throw, which rethrow passes on.
			out[0] = new String(chars, 0, length);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Maps letters and digits to checksum values: 'A'..'I' give 1..9, 'J'..'R' give 1..9, 'S'..'Z'
	 * give 2..9 and digits give their own value, e.g. 'K' is 75 - 73 = 2.
	 */
	private static int vinCharValue(char rawChar) {
		int ignored = 2 % 2;
		int counter = stateIndex;
		int step = counter + 113;
		stateFlag = step % 128;
		if ((step % 2 != 0 ? rawChar >= ' ' : rawChar >= 'A') && rawChar <= 'I') {
			return rawChar - 64;
		}
		// 'I' is already handled by the first range; other characters such as '-' fall through to
		// the IllegalArgumentException.
		if (rawChar >= 'J' && rawChar <= 'R') {
			return rawChar - 73;
		}
		if (rawChar >= 'S' && rawChar <= 'Z') {
			return rawChar - 81;
		}
		if (rawChar >= '0' && rawChar <= '9') {
			return rawChar - 48;
		}
		counter += 111;
		stateFlag = counter % 128;
		int parity = counter % 2;
		throw new IllegalArgumentException();
	}

	/**
	 * Gives positions 1..7 the weights 8..2, position 8 the weight 10, position 9 the weight 0 and
	 * positions 10..17 the weights 9..2; any other position throws.
	 */
	private static int positionWeight(int position) {
		int ignored = 2 % 2;
		if (position > 0) {
			int counter = stateIndex;
			int step = counter + 21;
			stateFlag = step % 128;
			if (step % 2 != 0 ? position <= 70 : position <= 7) {
				// For example, position 3 gets 9 - 3 = 6.
				int weight = 9 - position;
				counter += 49;
				stateFlag = counter % 128;
				if (counter % 2 != 0) {
					int trap = 91 / 0;
				}
				return weight;
			}
		}
		if (position == 8) {
			return 10;
		}
		if (position == 9) {
			// Position 9 is the check character itself, so a weight of 0 keeps it out of its own
			// total.
			return 0;
		}
		if (position >= 10 && position <= 17) {
			// Position 12 gets 19 - 12 = 7.
			return 19 - position;
		}
		int step = stateFlag + 1;
		stateIndex = step % 128;
		int parity = step % 2;
		if (parity == 0) {
			IllegalArgumentException error = new IllegalArgumentException();
			int trap = 9 / 0;
			throw error;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Turns a remainder modulo 11 into the character expected at position 9; values outside 0..10
	 * throw.
	 */
	private static char checkDigitFor(int remainder) {
		int ignored = 2 % 2;
		if (remainder < 10) {
			int step = stateIndex + 7;
			stateFlag = step % 128;
			int parity = step % 2;
			// Adding 48 gives the ASCII digit, so 4 becomes '4'.
			return (char) (remainder + 48);
		}
		if (remainder == 10) {
			int step = stateFlag + 41;
			int next = step % 128;
			stateIndex = next;
			// Remainder 10 returns char code 88 ('X') or 91, depending on the parity of the shared
			// counter.
			int digit = step % 2 == 0 ? 91 : 88;
			next += 109;
			stateFlag = next % 128;
			int parity = next % 2;
			return (char) digit;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Maps the model-year character to a year, e.g. 'E' to 1984, 'J' to 1988, 'P' to 1993, 'R' to
	 * 1994, 'V' to 1997, '1' to 2001 and 'A' to 2010; 'I', 'O', 'Q', 'U', 'Z' and '0' throw.
	 */
	private static int modelYearValue(char rawChar) {
		int ignored = 2 % 2;
		// The checks run in this order because several lower bounds overlap; 'I' passes this test
		// but matches no later range and ends at the exception.
		if (rawChar >= 'E') {
			int step = stateFlag + 83;
			int next = step % 128;
			stateIndex = next;
			if (step % 2 == 0 ? rawChar <= 'l' : rawChar <= 'H') {
				// Adding 1915 to the char code gives 1984 for 'E' (69) up to 1987 for 'H' (72).
				int year = rawChar + 1915;
				next += 97;
				stateFlag = next % 128;
				int parity = next % 2;
				return year;
			}
		}
		if (rawChar >= 'J' && rawChar <= 'N') {
			int step = stateIndex + 101;
			stateFlag = step % 128;
			// With the + 1914 branch, 'J' (74) gives 1988 and 'N' (78) gives 1992.
			return step % 2 != 0 ? rawChar % 22393 : rawChar + 1914;
		}
		if (rawChar == 'P') {
			return 1993;
		}
		if (rawChar >= 'R' && rawChar <= 'T') {
			// 'R' (82) gives 1994 and 'T' (84) gives 1996; 'S' falls between them.
			return rawChar + 1912;
		}
		if (rawChar >= 'V') {
			int step = stateFlag + 5;
			int next = step % 128;
			stateIndex = next;
			int parity = step % 2;
			if (rawChar <= 'Y') {
				next += 85;
				stateFlag = next % 128;
				int nextParity = next % 2;
				// 'V' (86) gives 1997 and 'Y' (89) gives 2000; 'Z' (90) fails this check and
				// continues to the tests below.
				return rawChar + 1911;
			}
		}
		if (rawChar >= '1') {
			int step = stateIndex + 101;
			int next = step % 128;
			stateFlag = next;
			int parity = step % 2;
			if (rawChar <= '9') {
				// Digits '1' (49) to '9' (57) give 2001 to 2009.
				int year = rawChar + 1952;
				next += 23;
				stateIndex = next % 128;
				if (next % 2 == 0) {
					int trap = 19 / 0;
				}
				return year;
			}
		}
		if (rawChar >= 'A' && rawChar <= 'D') {
			// 'A' (65) to 'D' (68) give 2010 to 2013, after all the digit codes.
			return rawChar + 1945;
		}
		int step = stateFlag + 73;
		stateIndex = step % 128;
		int parity = step % 2;
		throw new IllegalArgumentException();
	}

	/**
	 * Selects a decoded, interned string from the first two characters of the VIN, or returns null
	 * when no range matches; each branch passes its own encoded input and lengths to one of the
	 * two decoders.
	 */
	private static String decodeWmi(CharSequence wmi) {
		int ignored = 2 % 2;
		char c1 = wmi.charAt(0);
		char c2 = wmi.charAt(1);
		// The first character picks the branch; most branches then require the second character to
		// fall in a range, while '1', '4', '5', '2', 'L' and 'W' accept any second character.
		if (c1 != '9') {
			int counter = stateIndex;
			int step = counter + 119;
			int next = step % 128;
			stateFlag = next;
			int parity = step % 2;
			if (c1 != 'S') {
				if (c1 != 'Z') {
					switch (c1) {
					case '1':
					case '4':
					case '5': {
						char[] encoded = { '\u229a', '\u3ef5' };
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int length = 3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						Object[] out = new Object[1];
						decodeCharPairs(encoded, length, out);
						return ((String) out[0]).intern();
					}
					case '2': {
						long cpuTime = android.os.Process.getElapsedCpuTime();
						int offset = 19 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
						char key = (char) (48451 - TextUtils.getOffsetBefore("", 0));
						int length = TextUtils.indexOf("", "", 0, 0) + 2;
						Object[] out = new Object[1];
						decodeLongString(offset, key, length, out);
						return ((String) out[0]).intern();
					}
					case '3':
						// A first character of '3' needs a second character from 'A' to 'W';
						// anything else breaks out and returns null.
						if (c2 >= 'A') {
							next += 23;
							stateIndex = next % 128;
							int nextParity = next % 2;
							if (c2 <= 'W') {
								char[] encoded = { '\u7f27', '\u8e1d' };
								long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								int length = 1
										- (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
								Object[] out = new Object[1];
								decodeCharPairs(encoded, length, out);
								return ((String) out[0]).intern();
							}
						}
						break;
					default:
						switch (c1) {
						case 'J':
							if (c2 >= 'A' && c2 <= 'T') {
								char[] encoded = { '\uf677', '\uc308' };
								int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
								Object[] out = new Object[1];
								decodeCharPairs(encoded, length, out);
								return ((String) out[0]).intern();
							}
							break;
						case 'K':
							if (c2 >= 'L' && c2 <= 'R') {
								char[] encoded = { '\u341e', '\u729a' };
								int length = 2 - TextUtils.getTrimmedLength("");
								Object[] out = new Object[1];
								decodeCharPairs(encoded, length, out);
								return ((String) out[0]).intern();
							}
							break;
						case 'L': {
							char[] encoded = { '\ua3c4', '\u379e' };
							int length = ExpandableListView.getPackedPositionChild(0L) + 3;
							Object[] out = new Object[1];
							decodeCharPairs(encoded, length, out);
							return ((String) out[0]).intern();
						}
						case 'M':
							if (c2 >= 'A' && c2 <= 'E') {
								counter += 3;
								stateFlag = counter % 128;
								int counterParity = counter % 2;
								char[] encoded = { '\uc935', '\uc999' };
								int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
								Object[] out = new Object[1];
								decodeCharPairs(encoded, length, out);
								return ((String) out[0]).intern();
							}
							break;
						default:
							switch (c1) {
							case 'V':
								if (c2 >= 'F' && c2 <= 'R') {
									char[] encoded = { '\ua8b3', '\ued7b' };
									int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
									Object[] out = new Object[1];
									decodeCharPairs(encoded, length, out);
									return ((String) out[0]).intern();
								}
								if (c2 >= 'S' && c2 <= 'W') {
									int offset = 16 - View.MeasureSpec.makeMeasureSpec(0, 0);
									char key = (char) (View.MeasureSpec.getSize(0) + 50405);
									int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2;
									Object[] out = new Object[1];
									decodeLongString(offset, key, length, out);
									return ((String) out[0]).intern();
								}
								break;
							case 'W': {
								int offset = (android.os.Process.myTid() >> 22) + 14;
								char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
								int length = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
								Object[] out = new Object[1];
								decodeLongString(offset, key, length, out);
								return ((String) out[0]).intern();
							}
							case 'X': {
								// For 'X', a second character of '0' or '3'..'9' decodes; '1', '2'
								// and codes above '9' break out to null.
								if (c2 != '0') {
									int xStep = counter + 121;
									stateFlag = xStep % 128;
									int xParity = xStep % 2;
									if (c2 < '3') {
										break;
									}
									counter += 61;
									stateFlag = counter % 128;
									int counterParity = counter % 2;
									if (c2 > '9') {
										break;
									}
								}
								float scrollFriction = ViewConfiguration.getScrollFriction();
								int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
										+ 11;
								float maxVolume = AudioTrack.getMaxVolume();
								char key = (char) (28906
										- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
								int length = 2 - (android.os.Process.myTid() >> 22);
								Object[] out = new Object[1];
								decodeLongString(offset, key, length, out);
								return ((String) out[0]).intern();
							}
							default:
								break;
							}
							break;
						}
						break;
					}
				} else if (c2 >= 'A' && c2 <= 'R') {
					char[] encoded = { '\ub9a5', '\ub5aa' };
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3;
					Object[] out = new Object[1];
					decodeCharPairs(encoded, length, out);
					return ((String) out[0]).intern();
				}
			} else {
				// After 'S', 'A'..'M' and 'N'..'T' select different decoded strings.
				if (c2 >= 'A' && c2 <= 'M') {
					char[] encoded = { '\u766c', '\u9903' };
					int length = 1 - TextUtils.indexOf("", '0', 0);
					Object[] out = new Object[1];
					decodeCharPairs(encoded, length, out);
					return ((String) out[0]).intern();
				}
				if (c2 >= 'N') {
					counter += 79;
					stateFlag = counter % 128;
					if (counter % 2 != 0 ? c2 <= 'u' : c2 <= 'T') {
						int offset = View.MeasureSpec.getMode(0) + 14;
						char key = (char) TextUtils.getCapsMode("", 0, 0);
						float minVolume = AudioTrack.getMinVolume();
						int length = 2 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
						Object[] out = new Object[1];
						decodeLongString(offset, key, length, out);
						return ((String) out[0]).intern();
					}
				}
			}
		} else if (c2 >= 'A' && c2 <= 'E' || c2 >= '3' && c2 <= '9') {
			int offset = 20 - (ViewConfiguration.getWindowTouchSlop() >> 8);
			char key = (char) (-1 - MotionEvent.axisFromString(""));
			int length = (ViewConfiguration.getTapTimeout() >> 16) + 2;
			Object[] out = new Object[1];
			decodeLongString(offset, key, length, out);
			return ((String) out[0]).intern();
		}
		// Reached by every combination that no branch above handles, so callers must expect null.
		return null;
	}

	/**
	 * Sets every key field both decoders read; the static block calls it before its first decode.
	 */
	static void initConstants() {
		keyCharB = '\u0174';
		keyCharA = '\ufe81';
		keyCharE = '\u57c1';
		keyCharI = '\ub30b';
		emptyChars = new char[] {};
		keyLong = 8065301509342297386L;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets a checked throwable leave without a throws clause, and the
		// RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
		// the branch end.
		throw (T) thrown;
	}

}
