/*
 * Converts between Date and String using one strict primary format kept per thread, plus fifteen
 * fallback formats that are tried in order when parsing. The static initializer first fills the
 * character tables through initTables, then sets up the thread-local formatter, whose pattern is
 * built on first use by its own nested decodePattern. It then builds each fallback pattern through
 * decode or decind and stores them in patterns, with a parsers array of the same length that is
 * filled lazily. parseDate accepts the primary result only when it consumes the whole input;
 * otherwise it walks the fallbacks while holding the lock on patterns. formatDate always uses the
 * thread-local format (US locale, UTC). The decoders find helper methods by reflection through
 * MethodRegistry, cache them under integer keys, and rethrow failures unchecked through
 * sneakyThrow.
 */
package util.codec;

import okhttp3.internal.Util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses and formats dates with a strict primary pattern and a list of fallback patterns.
 */
public final class DateFormats {

	/**
	 * Step counters shared by decode and decind. Each update takes the value modulo 128, so they
	 * stay within 0..127, and a few branches choose their path by the parity of these values.
	 */
	private static int decodeRoundA;
	private static int decodeRoundB = 1;
	/**
	 * Seed passed to the reflected method "s" in decode; its result is the shift subtracted from
	 * every output character.
	 */
	private static int key;
	/**
	 * Source characters for decode. Each one is first mapped through the reflected method "r", and
	 * the mapped array is then indexed by byte plus offset.
	 */
	private static char[] table;
	/**
	 * Source characters for decind. The whole table is mapped through the reflected method "x",
	 * and then a slice chosen by each layout is copied out.
	 */
	private static char[] shiftTable;
	/**
	 * Set to true by initTables, so decode takes the byte path. Every caller here passes null for
	 * ints and chars, so they depend on this flag staying true.
	 */
	private static boolean byteMode;
	private static boolean charMode;
	/**
	 * Counters stepped modulo 128 by formatDate and the static initializer.
	 */
	private static int callRoundB = 1;
	/**
	 * One strict format per thread, because a SimpleDateFormat instance keeps mutable state while
	 * it parses and formats.
	 */
	private static final ThreadLocal<DateFormat> formatter;
	/**
	 * Fallback pattern strings in the order they are tried. The array also serves as the lock that
	 * guards parsers.
	 */
	private static final String[] patterns;
	/**
	 * Lazily created parsers with the same index as patterns. Slots stay null until parseDate
	 * first needs them, and they are read and written only under the lock on patterns.
	 */
	private static final DateFormat[] parsers;
	private static int callRoundA;

	static {
		// Must run first: every decode and decind call below reads the tables, key and mode flags
		// that this method assigns.
		initTables();
		// The anonymous subclass has its own counters, table, key and flags, separate from the
		// outer class, so building the primary pattern does not touch the outer decoder state.
		formatter = new ThreadLocal<DateFormat>() {
			private static int decodeRoundA;
			private static int decodeRoundB = 1;
			private static int callRoundA;
			private static int callRoundB = 1;
			// Source characters for decodePattern; they are mapped through "r" before being
			// indexed.
			private static char[] patternTable = {'\uac57', '\uac6c', '\uac78', '\uac34', '\uac4f', '\uac23', '\uac50',
					'\uac62', '\uac2f', '\uac25', '\uac71', '\uac51', '\uac44'};
			// Seed handed to the reflected "s" to get the shift for decodePattern.
			private static int patternKey = -1232098152;
			// Both flags are true, so decodePattern leaves through its byte path and never reads
			// the null ints or chars that createFormat passes.
			private static boolean patternCharMode = true;
			private static boolean patternByteMode = true;

			@Override
			protected final DateFormat initialValue() {
				int unused = 2 % 2;
				int round = callRoundB + 61;
				callRoundA = round % 128;
				int parity = round % 2;
				DateFormat format = createFormat();
				int round1 = callRoundA + 109;
				callRoundB = round1 % 128;
				int parity1 = round1 % 2;
				return format;
			}

			// Builds the pattern from the byte array, with offset 127 minus the sign of
			// AudioTrack.getMinVolume(); a minimum volume of 0.0 gives an offset of 127. It then
			// creates a US-locale SimpleDateFormat with lenient parsing turned off and the time
			// zone set to UTC.
			private static DateFormat createFormat() {
				int unused = 2 % 2;
				byte[] bytes = {-117, -115, -123, -116, -117, -125, -118, -118, -120, -119, -119, -120, -121, -121,
						-125, -122, -122, -122, -122, -125, -123, -123, -123, -125, -124, -124, -125, -126, -127, -127,
						-127};
				float minVolume = AudioTrack.getMinVolume();
				int offset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
				Object[] result = new Object[1];
				decodePattern(bytes, null, null, offset, result);
				// Interned so that each thread's copy of the pattern refers to one shared String
				// instance.
				String pattern = ((String) result[0]).intern();
				Locale locale = Locale.US;
				DateFormat df = new SimpleDateFormat(pattern, locale);
				// Strict mode makes parse reject out-of-range fields, such as a day of 32, instead
				// of rolling them over into the next month.
				df.setLenient(false);
				// Parsing and formatting both use UTC, so results do not depend on the device's
				// default time zone.
				df.setTimeZone(Util.UTC);
				int round = callRoundA + 37;
				callRoundB = round % 128;
				if (round % 2 == 0) {
					int trap = 29 / 0;
				}
				return df;
			}

			// Decodes an obfuscated string into result[0].
			private static void decodePattern(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
				// Works in three stages: it maps patternTable through "r", gets a shift from
				// patternKey through "s", and then builds one output character per input byte.
				try {
					int unused = 2 % 2;
					// Holds index and length for the output loops. The reflected "y" receives the
					// cursor twice, and the byte loop has no increment of its own, so that call is
					// what moves cursor.index forward.
					DecodeCursor cursor = new DecodeCursor();
					char[] source = patternTable;
					Throwable failure;
					// If any reflective call fails, execution breaks out of this block with
					// failure set. The code after the block then rethrows the failure's cause, or
					// the failure itself.
					decoding: {
						if (source != null) {
							int round = decodeRoundA + 93;
							decodeRoundB = round % 128;
							int length;
							char[] decoded;
							int position;
							if (round % 2 == 0) {
								length = source.length;
								decoded = new char[length];
								position = 1;
							} else {
								length = source.length;
								decoded = new char[length];
								position = 0;
							}
							for (; position < length; position++) {
								char value = source[position];
								char charValue;
								try {
									Object[] args = {(int) value};
									// The same cache key is used in decode, so whichever decoder
									// runs first fills this entry for both of them.
									Object method = MethodRegistry.cache.get(-61640382);
									if (method == null) {
										// MethodRegistry.loadClass receives three values computed
										// from platform calls, and "r" is then looked up on the
										// class it returns as a static method taking an int.
										method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
												(char) (54145 - (android.os.Process.myTid() >> 22)),
												59 - AndroidCharacter.getMirror('0'))).getMethod("r", int.class);
										MethodRegistry.cache.put(-61640382, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable t) {
									failure = t;
									break decoding;
								}
								decoded[position] = charValue;
							}
							// From here on, lookups read the mapped characters, not the raw table.
							source = decoded;
						}
						int seed = patternKey;
						int shift;
						try {
							Object[] args = {seed};
							Object method = MethodRegistry.cache.get(-61610591);
							if (method == null) {
								float length = PointF.length(0.0F, 0.0F);
								int lengthSign = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
								char marker = (char) (TextUtils.getTrimmedLength("") + 54145);
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) MethodRegistry.loadClass(lengthSign, marker,
										(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10))
										.getMethod("s", int.class);
								MethodRegistry.cache.put(-61610591, method);
							}
							shift = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							// Method.invoke wraps an exception thrown by the target in
							// InvocationTargetException, so the cause is unwrapped to rethrow the
							// original error.
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
						if (patternByteMode) {
							int round = decodeRoundA + 75;
							decodeRoundB = round % 128;
							char[] decoded;
							if (round % 2 == 0) {
								cursor.length = bytes.length;
								decoded = new char[cursor.length];
								cursor.index = 1;
							} else {
								cursor.length = bytes.length;
								decoded = new char[cursor.length];
								cursor.index = 0;
							}
							while (cursor.index < cursor.length) {
								int step = decodeRoundB + 51;
								decodeRoundA = step % 128;
								if (step % 2 != 0) {
									decoded[cursor.index] = (char) (source[bytes[cursor.length % 0 / cursor.index] >>> offset] << shift);
									try {
										Object[] args = {cursor, cursor};
										Object method = MethodRegistry.cache.get(-1369455126);
										if (method == null) {
											long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
											method = ((Class) MethodRegistry.loadClass(1 - (globalActionKeyTimeout < 0L ? -1
													: globalActionKeyTimeout == 0L ? 0 : 1),
													(char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
													KeyEvent.keyCodeFromString("") + 11))
													.getMethod("y", Object.class, Object.class);
											MethodRegistry.cache.put(-1369455126, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable t) {
										failure = t;
										break decoding;
									}
								} else {
									// Output position i reads bytes[length - 1 - i], so the input
									// is consumed back to front. For a 31-byte input, i = 0 reads
									// bytes[30]. The byte plus offset selects a source character,
									// and shift is subtracted from it.
									decoded[cursor.index] = (char) (source[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
									try {
										Object[] args = {cursor, cursor};
										Object method = MethodRegistry.cache.get(-1369455126);
										if (method == null) {
											int deadChar = KeyEvent.getDeadChar(0, 0);
											float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
											method = ((Class) MethodRegistry.loadClass(deadChar,
													(char) (54145
													- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
													11 - View.resolveSize(0, 0))).getMethod("y", Object.class, Object.class);
											MethodRegistry.cache.put(-1369455126, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable t) {
										failure = t;
										break decoding;
									}
								}
							}
							// The decoded pattern is passed back through result[0], since the
							// method returns void.
							result[0] = new String(decoded);
							return;
						}
						if (patternCharMode) {
							cursor.length = chars.length;
							char[] decoded = new char[cursor.length];
							cursor.index = 0;
							while (cursor.index < cursor.length) {
								int round = decodeRoundB + 119;
								decodeRoundA = round % 128;
								if (round % 2 != 0) {
									decoded[cursor.index] = (char) (source[chars[cursor.length >> cursor.index] >>> offset] >>> shift);
									try {
										Object[] args = {cursor, cursor};
										Object method = MethodRegistry.cache.get(-1369455126);
										if (method == null) {
											int pressedBits = ViewConfiguration.getPressedStateDuration() >> 16;
											float minVolume = AudioTrack.getMinVolume();
											long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
											method = ((Class) MethodRegistry.loadClass(pressedBits,
													(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 54145),
													12 - (currentThreadTimeMillis < -1L ? -1
													: currentThreadTimeMillis == -1L ? 0 : 1)))
													.getMethod("y", Object.class, Object.class);
											MethodRegistry.cache.put(-1369455126, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable t) {
										failure = t;
										break decoding;
									}
								} else {
									decoded[cursor.index] = (char) (source[chars[cursor.length - 1 - cursor.index] - offset] - shift);
									try {
										Object[] args = {cursor, cursor};
										Object method = MethodRegistry.cache.get(-1369455126);
										if (method == null) {
											int normalizeMetaState = KeyEvent.normalizeMetaState(0);
											long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
											long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
											method = ((Class) MethodRegistry.loadClass(normalizeMetaState,
													(char) ((globalActionKeyTimeout < 0L ? -1
													: globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
													(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
													+ 12)).getMethod("y", Object.class, Object.class);
											MethodRegistry.cache.put(-1369455126, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable t) {
										failure = t;
										break decoding;
									}
								}
							}
							result[0] = new String(decoded);
							return;
						}
						cursor.length = ints.length;
						char[] decoded = new char[cursor.length];
						cursor.index = 0;
						while (cursor.index < cursor.length) {
							int round = decodeRoundA + 47;
							decodeRoundB = round % 128;
							int next;
							if (round % 2 == 0) {
								decoded[cursor.index] = (char) (source[ints[cursor.length << 1 << cursor.index] >>> offset] * shift);
								next = cursor.index;
							} else {
								decoded[cursor.index] = (char) (source[ints[cursor.length - 1 - cursor.index] - offset] - shift);
								next = cursor.index + 1;
							}
							cursor.index = next;
						}
						result[0] = new String(decoded);
						return;
					}
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				} catch (Throwable t) {
					throw sneakyThrow(t);
				}
			}
		};
		// The fallback order matters, because parseDate returns the first format that consumes any
		// input. Indexes 0–5 are stored right away; the rest are decoded into locals and stored
		// below.
		byte[] bytes0 = {-117, -117, -117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -122,
				-122, -125, -123, -123, -123, -125, -124, -124, -125, -126, -127, -127, -127};
		// Any key repeat timeout under 65536 ms shifts down to 0, which gives an offset of 127.
		int offset0 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
		String[] fallbacks = new String[15];
		Object[] result0 = new Object[1];
		decode(bytes0, null, null, offset0, result0);
		fallbacks[0] = ((String) result0[0]).intern();
		byte[] bytes1 = {-117, -117, -117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -116,
				-123, -123, -123, -116, -124, -124, -125, -126, -127, -127, -127, -127};
		// combineMeasuredStates(0, 0) ORs two zero states together and returns 0, so the offset is
		// 127.
		int offset1 = 127 - View.combineMeasuredStates(0, 0);
		Object[] result1 = new Object[1];
		decode(bytes1, null, null, offset1, result1);
		fallbacks[1] = ((String) result1[0]).intern();
		byte[] bytes2 = {-122, -122, -122, -122, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -124, -125,
				-123, -123, -123, -125, -127, -127, -127};
		// Same scheme as offset0: a double-tap timeout under 65536 ms gives 127.
		int offset2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
		Object[] result2 = new Object[1];
		decode(bytes2, null, null, offset2, result2);
		fallbacks[2] = ((String) result2[0]).intern();
		byte[] bytes3 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -122, -122, -116,
				-123, -123, -123, -116, -124, -124, -125, -126, -127, -127, -127};
		// indexOf on an empty string finds no match and returns -1, so the offset is 126 + 1 =
		// 127.
		int offset3 = 126 - TextUtils.indexOf("", '0', 0);
		Object[] result3 = new Object[1];
		decode(bytes3, null, null, offset3, result3);
		fallbacks[3] = ((String) result3[0]).intern();
		// The layout holds start 0, length 27, shift 199 and rotation 0. The mask has 27 entries,
		// one for each character in the slice, because decind reads mask[i] for every i below
		// length.
		int[] layout4 = {0, 27, 199, 0};
		byte[] mask4 = {0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
		Object[] result4 = new Object[1];
		decind(layout4, mask4, false, result4);
		fallbacks[4] = ((String) result4[0]).intern();
		byte[] bytes5 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -125, -123, -123,
				-123, -125, -124, -124, -125, -126, -127, -127, -127};
		int offset5 = 127 - TextUtils.getOffsetAfter("", 0);
		Object[] result5 = new Object[1];
		decode(bytes5, null, null, offset5, result5);
		fallbacks[5] = ((String) result5[0]).intern();
		byte[] bytes6 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -122, -122, -116,
				-123, -123, -123, -116, -124, -124, -125, -127, -127, -127};
		// Color.blue(0) extracts the low byte of 0, which is 0, so the offset is 127.
		int offset6 = Color.blue(0) + 127;
		Object[] result6 = new Object[1];
		decode(bytes6, null, null, offset6, result6);
		String pattern6 = ((String) result6[0]).intern();
		// The slice starts at 27 and has length 26, with shift 0 and no rotation, so after masking
		// only the slice and the mask determine the result.
		int[] layout7 = {27, 26, 0, 0};
		byte[] mask7 = {1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0};
		Object[] result7 = new Object[1];
		decind(layout7, mask7, false, result7);
		String pattern7 = ((String) result7[0]).intern();
		// The slice starts at 53 and has length 26. A rotation of 16 moves the first 16 characters
		// to the end.
		int[] layout8 = {53, 26, 0, 16};
		byte[] mask8 = {1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0};
		Object[] result8 = new Object[1];
		decind(layout8, mask8, false, result8);
		String pattern8 = ((String) result8[0]).intern();
		byte[] bytes9 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -116, -123, -123,
				-123, -116, -124, -124, -125, -127, -127, -127};
		// Color.blue(0) is 0, so the offset is 127.
		int offset9 = 127 - Color.blue(0);
		Object[] result9 = new Object[1];
		decode(bytes9, null, null, offset9, result9);
		String pattern9 = ((String) result9[0]).intern();
		byte[] bytes10 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -125, -123, -123,
				-123, -125, -124, -124, -125, -127, -127, -127};
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		// A positive CPU time gives 127, and zero gives 126.
		int offset10 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
		Object[] result10 = new Object[1];
		decode(bytes10, null, null, offset10, result10);
		String pattern10 = ((String) result10[0]).intern();
		// The slice starts at 79 and has length 24, with shift 39 and rotation 2. The six decind
		// layouts read consecutive slices of shiftTable: 0–27, 27–53, 53–79, 79–103, 103–129 and
		// 129–154.
		int[] layout11 = {79, 24, 39, 2};
		byte[] mask11 = {1, 0, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0};
		Object[] result11 = new Object[1];
		decind(layout11, mask11, false, result11);
		String pattern11 = ((String) result11[0]).intern();
		byte[] bytes12 = {-117, -125, -118, -118, -120, -119, -119, -120, -121, -121, -125, -122, -122, -122, -122, -116,
				-123, -123, -123, -116, -124, -124, -126, -127, -127, -127};
		float complexToFloat = TypedValue.complexToFloat(0);
		// complexToFloat(0) has a zero mantissa and evaluates to 0.0, so the offset is 127.
		int offset12 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
		Object[] result12 = new Object[1];
		decode(bytes12, null, null, offset12, result12);
		String pattern12 = ((String) result12[0]).intern();
		int[] layout13 = {103, 26, 144, 0};
		byte[] mask13 = {0, 0, 1, 0, 1, 1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0};
		Object[] result13 = new Object[1];
		// This is the only call with reverse set to true, so its slice is flipped after rotation
		// and before the shift.
		decind(layout13, mask13, true, result13);
		String pattern13 = ((String) result13[0]).intern();
		int[] layout14 = {129, 25, 67, 0};
		byte[] mask14 = {0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0};
		Object[] result14 = new Object[1];
		decind(layout14, mask14, false, result14);
		String pattern14 = ((String) result14[0]).intern();
		// Stored in index order, which fixes the order in which parseDate tries them.
		fallbacks[6] = pattern6;
		fallbacks[7] = pattern7;
		fallbacks[8] = pattern8;
		fallbacks[9] = pattern9;
		fallbacks[10] = pattern10;
		fallbacks[11] = pattern11;
		fallbacks[12] = pattern12;
		fallbacks[13] = pattern13;
		fallbacks[14] = pattern14;
		patterns = fallbacks;
		// Same length as patterns, so index i of one always pairs with index i of the other.
		parsers = new DateFormat[15];
		int round = callRoundB + 53;
		callRoundA = round % 128;
		if (round % 2 != 0) {
			throw null;
		}
	}

	public static Date parseDate (final String s) {
		// An empty string returns null without any parse attempt. A null s throws
		// NullPointerException at this call.
		if (s.length() == 0) return null;
		final ParsePosition p = new ParsePosition(0);
		// The primary format is strict and must consume the whole string. For example, valid date
		// text followed by trailing characters leaves the index short of length, so the fallbacks
		// are tried.
		final Date d = formatter.get().parse(s,p);
		if (p.getIndex() == s.length())
			return d;
		// The shared parsers and their SimpleDateFormat instances are used only while holding this
		// lock, so fallback parsing is serialized across threads.
		synchronized (patterns) {
			for (int i=0, a=patterns.length; i<a; i++) {
				DateFormat f = parsers[i];
				// Created once per slot with a US locale and UTC. Leniency is left at the
				// SimpleDateFormat default, so these formats are looser than the primary one.
				if (f == null) {
					f = new SimpleDateFormat(patterns[i], Locale.US);
					f.setTimeZone(Util.UTC);
					parsers[i] = f;
				}
				// The primary attempt may have moved the position, and each fallback has to start
				// from the first character.
				p.setIndex(0);
				Date date = f.parse(s, p);
				// Unlike the primary check, any progress counts. A format that consumes 20 of 25
				// characters wins, and the remaining text is ignored.
				if (p.getIndex() != 0) return date;
			}
		}
		// Reached only when no format consumes even one character.
		return null;
	}
	
	public static String formatDate (final Date d) {
		int unused = 2 % 2;
		int round = callRoundA + 25;
		callRoundB = round % 128;
		int parity = round % 2;
		// Formatting always goes through the strict primary format, so output follows its pattern
		// in UTC; the counter updates around it do not affect the result.
		String s = formatter.get().format(d);
		int round1 = callRoundB + 15;
		callRoundA = round1 % 128;
		if (round1 % 2 != 0) {
			throw null;
		}
		return s;
	}

	// Decodes an obfuscated string into result[0].
	private static void decode(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
		// Same three stages as decodePattern, but over the outer table and key. Here a failure in
		// the shift lookup also goes through the failure path.
		try {
			int unused = 2 % 2;
			DecodeCursor cursor = new DecodeCursor();
			char[] source = DateFormats.table;
			Throwable failure;
			decoding: {
				if (source != null) {
					int round = decodeRoundB + 105;
					decodeRoundA = round % 128;
					int parity = round % 2;
					int length = source.length;
					char[] decoded = new char[length];
					// Each table character is mapped through "r" one at a time, and any failure
					// stops decoding.
					for (int position = 0; position < length; position++) {
						int step = decodeRoundA + 79;
						decodeRoundB = step % 128;
						int stepParity = step % 2;
						char value = source[position];
						char charValue;
						try {
							Object[] args = {(int) value};
							// Shares this cache key with decodePattern, so the first lookup serves
							// both decoders.
							Object method = MethodRegistry.cache.get(-61640382);
							if (method == null) {
								int pidBits = android.os.Process.myPid() >> 22;
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								method = ((Class) MethodRegistry.loadClass(pidBits,
										(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
										+ 54144), 11 - (android.os.Process.myPid() >> 22))).getMethod("r", int.class);
								MethodRegistry.cache.put(-61640382, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decoding;
						}
						decoded[position] = charValue;
					}
					source = decoded;
				}
				int seed = DateFormats.key;
				int shift;
				try {
					Object[] args = {seed};
					Object method = MethodRegistry.cache.get(-61610591);
					if (method == null) {
						method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
								(char) (54145 - TextUtils.getTrimmedLength("")), TextUtils.getCapsMode("", 0, 0) + 11))
								.getMethod("s", int.class);
						MethodRegistry.cache.put(-61610591, method);
					}
					shift = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					// Stored rather than thrown here; the code after the block unwraps its cause
					// in the same way as for the other reflective failures.
					failure = t;
					break decoding;
				}
				if (byteMode) {
					int round = decodeRoundB + 61;
					decodeRoundA = round % 128;
					int parity = round % 2;
					cursor.length = bytes.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						// Reads input back to front. With offset 127, bytes from -127 to -116
						// select the twelve entries of table; any other value would run outside
						// the array.
						decoded[cursor.index] = (char) (source[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
						try {
							// The reflected "y" gets the cursor twice and is the only thing that
							// advances cursor.index in this loop.
							Object[] args = {cursor, cursor};
							Object method = MethodRegistry.cache.get(-1369455126);
							if (method == null) {
								double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								method = ((Class) MethodRegistry.loadClass(convertQuartSecToDecDegrees > 0.0 ? 1
										: convertQuartSecToDecDegrees == 0.0 ? 0 : -1,
										(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
										(ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
										.getMethod("y", Object.class, Object.class);
								MethodRegistry.cache.put(-1369455126, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decoding;
						}
					}
					result[0] = new String(decoded);
					return;
				}
				if (DateFormats.charMode) {
					cursor.length = chars.length;
					char[] decoded = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						int round = decodeRoundA + 71;
						decodeRoundB = round % 128;
						if (round % 2 == 0) {
							decoded[cursor.index] = (char) (source[chars[(cursor.length >>> 1) + cursor.index] >>> offset] << shift);
							try {
								Object[] args = {cursor, cursor};
								Object method = MethodRegistry.cache.get(-1369455126);
								if (method == null) {
									double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									int degreesSign = convertQuartSecToDecDegrees > 0.0 ? 1
											: convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
									char marker = (char) (Color.rgb(0, 0, 0) + 16831361);
									float complexToFloat = TypedValue.complexToFloat(0);
									method = ((Class) MethodRegistry.loadClass(degreesSign, marker,
											11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
											.getMethod("y", Object.class, Object.class);
									MethodRegistry.cache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decoding;
							}
						} else {
							decoded[cursor.index] = (char) (source[chars[cursor.length - 1 - cursor.index] - offset] - shift);
							try {
								Object[] args = {cursor, cursor};
								Object method = MethodRegistry.cache.get(-1369455126);
								if (method == null) {
									method = ((Class) MethodRegistry.loadClass(KeyEvent.normalizeMetaState(0),
											(char) (ImageFormat.getBitsPerPixel(0) + 54146),
											(ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
											.getMethod("y", Object.class, Object.class);
									MethodRegistry.cache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decoding;
							}
						}
						int step = decodeRoundA + 21;
						decodeRoundB = step % 128;
						int stepParity = step % 2;
					}
					result[0] = new String(decoded);
					return;
				}
				cursor.length = ints.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					int round = decodeRoundA + 45;
					decodeRoundB = round % 128;
					int parity = round % 2;
					decoded[cursor.index] = (char) (source[ints[cursor.length - 1 - cursor.index] - offset] - shift);
					cursor.index++;
				}
				result[0] = new String(decoded);
				return;
			}
			// Unwraps the InvocationTargetException added by Method.invoke, so callers see the
			// target's own exception.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable t) {
			// Turns any throwable, checked or not, into an unchecked throw. Because the call is
			// written as throw sneakyThrow(t), the compiler treats this path as ending.
			throw sneakyThrow(t);
		}
	}

	// Decodes an obfuscated string from a slice of the shift table into result[0]; layout holds start, length, shift and rotation.
	private static void decind (final int [] layout, final byte[] mask, boolean reverse, final Object[] result) {
		// Steps: map shiftTable through "x", copy out the slice [start, start + length), transform
		// each character through "C" or "A" as the mask selects, rotate left, optionally reverse,
		// and finally subtract the shift.
		try {
			int unused = 2 % 2;
			// Advanced by the reflected "B" inside the mask loop, and by plain increments in the
			// reverse and shift loops.
			Counter counter = new Counter();
			int start = layout[0];
			int length = layout[1];
			int shift = layout[2];
			int rotation = layout[3];
			char[] source = DateFormats.shiftTable;
			Throwable failure;
			decoding: {
				if (source != null) {
					int tableLength = source.length;
					char[] decoded = new char[tableLength];
					for (int position = 0; position < tableLength; position++) {
						char value = source[position];
						char charValue;
						try {
							Object[] args = {(int) value};
							Object method = MethodRegistry.cache.get(-61461636);
							if (method == null) {
								method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
										(char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
										-16777205 - Color.rgb(0, 0, 0))).getMethod("x", int.class);
								MethodRegistry.cache.put(-61461636, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break decoding;
						}
						decoded[position] = charValue;
					}
					source = decoded;
				}
				char[] chars = new char[length];
				// start + length must not exceed the mapped table length, or arraycopy throws
				// IndexOutOfBoundsException.
				System.arraycopy(source, start, chars, 0, length);
				if (mask != null) {
					char[] decoded = new char[length];
					counter.index = 0;
					// Each transform call receives the character produced just before it, starting
					// from '\0', so characters must be processed strictly in order.
					char previous = '\0';
					while (counter.index < length) {
						// A mask value of 1 sends the character to "C"; any other value sends it
						// to "A". Both calls receive the current character and the previous
						// output.
						if (mask[counter.index] == 1) {
							int round = decodeRoundB + 7;
							decodeRoundA = round % 128;
							int parity = round % 2;
							int position = counter.index;
							char value = chars[counter.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) value;
								Object method = MethodRegistry.cache.get(-1142011468);
								if (method == null) {
									method = ((Class) MethodRegistry.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
											(char) (MotionEvent.axisFromString("") + 54146),
											(ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
											.getMethod("C", int.class, int.class);
									MethodRegistry.cache.put(-1142011468, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decoding;
							}
							decoded[position] = charValue;
						} else {
							int position = counter.index;
							char value = chars[counter.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) value;
								Object method = MethodRegistry.cache.get(1377948466);
								if (method == null) {
									method = ((Class) MethodRegistry.loadClass(-1 - MotionEvent.axisFromString(""),
											(char) (54145 - View.combineMeasuredStates(0, 0)),
											11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
											.getMethod("A", int.class, int.class);
									MethodRegistry.cache.put(1377948466, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break decoding;
							}
							decoded[position] = charValue;
						}
						// The decoded character, not the raw one, feeds the next step.
						previous = decoded[counter.index];
						try {
							// The loop has no local increment; this reflected call is what moves
							// counter.index forward.
							Object[] args = {counter, counter};
							Object method = MethodRegistry.cache.get(2012645555);
							if (method == null) {
								method = ((Class) MethodRegistry.loadClass(TextUtils.indexOf("", "", 0, 0),
										(char) (54145 - View.MeasureSpec.getMode(0)),
										(ViewConfiguration.getEdgeSlop() >> 16) + 11))
										.getMethod("B", Object.class, Object.class);
								MethodRegistry.cache.put(2012645555, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							// Unlike the other calls, a failure here is rethrown at once instead
							// of going through the failure path.
							Throwable cause = t.getCause();
							if (cause != null) {
								throw cause;
							}
							throw t;
						}
					}
					chars = decoded;
				}
				// Rotates left by rotation. For length 26 and rotation 16, the remainder is 10:
				// copy[0..16) goes to chars[10..26) and copy[16..26) goes to chars[0..10), so
				// chars[i] = copy[(i + 16) % 26].
				if (rotation > 0) {
					int round = decodeRoundA + 97;
					decodeRoundB = round % 128;
					int parity = round % 2;
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int remainder = length - rotation;
					System.arraycopy(copy, 0, chars, remainder, rotation);
					System.arraycopy(copy, rotation, chars, 0, remainder);
				}
				// Runs after rotation, so a slice that is both rotated and reversed is rotated
				// first.
				if (reverse) {
					char[] reversed = new char[length];
					counter.index = 0;
					while (counter.index < length) {
						reversed[counter.index] = chars[length - counter.index - 1];
						counter.index++;
					}
					chars = reversed;
				}
				// Skipped when the shift is 0. With 199, every character in the slice is lowered
				// by 199.
				if (shift > 0) {
					counter.index = 0;
					while (counter.index < length) {
						int round = decodeRoundA + 19;
						decodeRoundB = round % 128;
						int parity = round % 2;
						// layout[2] holds the same value as shift.
						chars[counter.index] = (char) (chars[counter.index] - layout[2]);
						counter.index++;
						int step = decodeRoundA + 115;
						decodeRoundB = step % 128;
						int stepParity = step % 2;
					}
				}
				result[0] = new String(chars);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	
	/**
	 * Fills the outer decoder state; the static initializer calls it before any decode or decind
	 * call. It sets both mode flags to true, so decode uses its byte path.
	 */
	static void initTables(){
		table = new char[]{'\uacb0', '\uacc9', '\uacd5', '\uac91', '\uaca8', '\uac7c', '\uacad', '\uacbf', '\uac88',
				'\uac86', '\uac7f', '\uacc8'};
		// Fed to "s" on each decode call, so every call gets the same shift.
		key = -1232098059;
		charMode = true;
		byteMode = true;
		// Mapped through "x" on each decind call. The six layouts together cover entries 0 through
		// 153 in consecutive slices.
		shiftTable = new char[]{'\ua8bf', '\ua935', '\ua935', '\ua8c6', '\ua8d4', '\ua930', '\ua912', '\ua936', '\ua93d',
				'\ua92d', '\ua92d', '\ua93d', '\ua923', '\ua979', '\ua979', '\ua979', '\ua92a', '\ua8c2', '\ua936',
				'\ua938', '\ua92d', '\ua90d', '\ua92d', '\ua92e', '\ua903', '\ua929', '\ua92d', '\ua81b', '\ua87c',
				'\ua87c', '\ua80b', '\ua87b', '\ua85d', '\ua87b', '\ua80f', '\ua874', '\ua874', '\ua80f', '\ua875',
				'\ua840', '\ua840', '\ua840', '\ua875', '\ua80d', '\ua871', '\ua878', '\ua86a', '\ua854', '\ua86a',
				'\ua86f', '\ua84a', '\ua870', '\ua874', '\ua82f', '\ua86a', '\ua840', '\ua840', '\ua840', '\ua875',
				'\ua80d', '\ua871', '\ua803', '\ua874', '\ua854', '\ua874', '\ua869', '\ua84a', '\ua870', '\ua874',
				'\ua866', '\ua87c', '\ua87c', '\ua80b', '\ua87b', '\ua85d', '\ua871', '\ua804', '\ua874', '\ua874',
				'\ua81a', '\ua84d', '\ua8bf', '\ua855', '\ua855', '\ua866', '\ua856', '\ua8b2', '\ua856', '\ua85d',
				'\ua84d', '\ua84d', '\ua85d', '\ua843', '\ua899', '\ua84a', '\ua862', '\ua856', '\ua851', '\ua843',
				'\ua8ad', '\ua843', '\ua844', '\ua8a3', '\ua8bc', '\ua8e4', '\ua8e0', '\ua93a', '\ua8df', '\ua8da',
				'\ua8c4', '\ua8da', '\ua8e8', '\ua8e1', '\ua8fd', '\ua8e5', '\ua930', '\ua930', '\ua930', '\ua8da',
				'\ua8f4', '\ua8e4', '\ua8f4', '\ua8e1', '\ua8cd', '\ua8eb', '\ua88f', '\ua8f1', '\ua8ec', '\ua8ec',
				'\ua87d', '\ua8b1', '\ua8b1', '\ua84c', '\ua840', '\ua8a9', '\ua8a9', '\ua840', '\ua8bc', '\ua8bc',
				'\ua8b6', '\ua885', '\ua885', '\ua885', '\ua8b6', '\ua84e', '\ua8b2', '\ua8bd', '\ua8af', '\ua889',
				'\ua8af', '\ua8a0', '\ua88f', '\ua8b5', '\ua8a9'};
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the throwable is rethrown unchanged, including
		// checked exceptions. The declared RuntimeException return is never actually produced.
		throw (T) thrown;
	}
}
