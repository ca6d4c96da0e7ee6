/*
 * Splits an argument list against a registry of known names and returns a new array. An entry
 * equal to a first token is replaced by a substitute, and every entry after it is copied verbatim.
 * An entry equal to a second token is swapped for another substitute. Entries starting with a
 * certain prefix are kept whole, split at '=', or split after a two-character head, depending on
 * what the registry knows. All token strings are built at run time by decodeString, which calls
 * helper methods looked up reflectively and cached in ReflectionCache, and static counters shared
 * by every call advance on each pass.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class StringDecoder10 extends BaseSplitter {

	/**
	 * Static counters kept modulo 128 and stepped by decodeString on each call; their parity
	 * chooses between branches.
	 */
	private static int cursor = 1;
	private static int cursorSeed;

	/**
	 * The same role for splitEntries: with indexBase starting at 1, the first prefixed entry
	 * computes 1 + 85 = 86, which is even, so the else branch runs.
	 */
	private static int indexBase = 1;
	private static int indexCounter;
	/**
	 * Source data for decodeString; when it is null, characters come from shortTable instead.
	 */
	private static byte[] byteTable = new byte[] { -97, -116, -98 };
	/**
	 * keyBase, keyOffset and keySalt are passed to the reflected helpers or XORed with a long
	 * constant before use as indexes and lengths.
	 */
	private static int keyBase = -1897924886;
	private static int keyOffset = 1241864303;
	private static short[] shortTable;

	private static int keySalt = 851192959;

	@Override
	protected final String[] splitEntries(Registry registry, String[] entries, boolean greedy) {
		int x = 2;
		int y = x % 2;
		List<String> result = new ArrayList<>();
		boolean copyRemaining = false;
		for (int i = 0; i < entries.length; i++) {
			String entry = entries[i];
			Object[] token = new Object[1];
			decodeString(-2025419841 - Color.green(0), -83 - TextUtils.indexOf("", '0', 0),
					(byte) (-94 - (KeyEvent.getMaxKeyCode() >> 16)), 1134306665 - Color.argb(0, 0, 0, 0),
					(short) Color.argb(0, 0, 0, 0), token);
			handled: {
				// A match adds the substitute and sets copyRemaining, so the rest of the list is
				// appended unchanged.
				if (((String) token[0]).intern().equals(entry)) {
					float minVolume = AudioTrack.getMinVolume();
					Object[] substitute = new Object[1];
					decodeString(MotionEvent.axisFromString("") - 2025419840,
							-81 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
							(byte) (TextUtils.indexOf("", '0') - 93),
							Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 1134306664,
							(short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), substitute);
					result.add(((String) substitute[0]).intern());
					copyRemaining = true;
				} else {
					Object[] otherToken = new Object[1];
					decodeString(-2025419839 - TextUtils.indexOf("", ""), -82 - View.resolveSize(0, 0),
							(byte) (-85 - View.resolveSize(0, 0)),
							1134306665 - View.MeasureSpec.makeMeasureSpec(0, 0),
							(short) KeyEvent.keyCodeFromString(""), otherToken);
					// An entry equal to the second token gets its substitute in the else branch;
					// anything else is tested against the decoded prefix.
					if (!((String) otherToken[0]).intern().equals(entry)) {
						Object[] prefix = new Object[1];
						decodeString(-2025419839 - TextUtils.getOffsetAfter("", 0),
								Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) - 82,
								(byte) (Color.argb(0, 0, 0, 0) - 85),
								(android.os.Process.myPid() >> 22) + 1134306665,
								(short) TextUtils.indexOf("", "", 0), prefix);
						// Only entries starting with the prefix are examined further; all others
						// are kept as they are.
						if (entry.startsWith(((String) prefix[0]).intern())) {
							int counter = indexBase + 85;
							indexCounter = counter % 128;
							String normalized;
							if (counter % 2 != 0) {
								normalized = StringDecoder14.stripPrefix(entry);
								boolean known = registry.contains(normalized);
								int trap = 18 / 0;
								if (known) {
									result.add(entry);
									break handled;
								}
							} else {
								// The registry is queried with the name from
								// StringDecoder14.stripPrefix; a known name keeps the whole entry
								// as one element.
								normalized = StringDecoder14.stripPrefix(entry);
								if (registry.contains(normalized)) {
									result.add(entry);
									break handled;
								}
							}
							// "name=value": split into name and value when the name is known
							if (normalized.indexOf('=') != -1) {
								// On the first call indexBase becomes 86 + 5 = 91, which is odd,
								// so the name is cut at '='. The split itself uses entry, not
								// normalized, so an entry "X=v" yields "X" and "v".
								int nextCounter = indexCounter + 5;
								indexBase = nextCounter % 128;
								if (nextCounter % 2 == 0 ? registry.contains(normalized.substring(0, normalized.indexOf(31)))
										: registry.contains(normalized.substring(0, normalized.indexOf('=')))) {
									result.add(entry.substring(0, entry.indexOf('=')));
									result.add(entry.substring(entry.indexOf('=') + 1));
									break handled;
								}
							}
							// A known two-character head with the value attached
							if (registry.contains(entry.substring(0, 2))) {
								// With indexBase at 1 or 91 this gives 4 or 94, both even, so the
								// entry is split after two characters: "abXYZ" with "ab" known
								// becomes "ab" and "XYZ".
								int nextCounter = indexBase + 3;
								indexCounter = nextCounter % 128;
								String rest;
								if (nextCounter % 2 != 0) {
									result.add(entry.substring(0, 3));
									rest = entry.substring(5);
								} else {
									result.add(entry.substring(0, 2));
									rest = entry.substring(2);
								}
								result.add(rest);
							} else {
								// An unknown prefixed entry is kept, and when greedy is true
								// everything after it is copied without inspection.
								result.add(entry);
								copyRemaining = greedy;
							}
						} else {
							result.add(entry);
						}
					} else {
						Object[] otherSubstitute = new Object[1];
						decodeString(TextUtils.getCapsMode("", 0, 0) - 2025419839,
								-83 - (byte) KeyEvent.getModifierMetaStateMask(),
								(byte) (Color.rgb(0, 0, 0) + 16777131), Color.red(0) + 1134306665,
								(short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), otherSubstitute);
						result.add(((String) otherSubstitute[0]).intern());
					}
				}
			}
			// Everything after this entry is passed through unchanged
			if (copyRemaining) {
				while (true) {
					// Running the shared index i up to entries.length also ends the outer for loop
					// once the copy is done.
					i++;
					if (i >= entries.length) {
						break;
					}
					result.add(entries[i]);
				}
			}
		}
		// Split entries add two elements, so the returned array can be longer than entries.
		return result.toArray(new String[result.size()]);

	}

	// Decodes an obfuscated string from the tables and stores it in output[0].
	@SuppressWarnings("unchecked")
	private static void decodeString(int tag, int limit, byte seed, int bufferSize, short minCode,
			Object[] output) {
		try {
			int unused = 2 % 2;
			// cs carries running state between helper v and the character loop: weight is the
			// table read index, marker the newest character, sortKey the previous one, and
			// position the count built so far.
			final CharSlot cs = new CharSlot();
			final StringBuilder sb = new StringBuilder();
			int salt = keySalt;
			Throwable failure;
			failed: {
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = salt;
					args[0] = limit;
					// Each helper is resolved by name once through ReflectionCache.resolveClass,
					// stored under a fixed integer key, and reused afterwards. Here w(limit,
					// keySalt) gives the string length.
					Object method = ReflectionCache.methods.get(2058506984);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength(""),
								(char) (TextUtils.indexOf("", '0', 0) + 54146), 11 - (android.os.Process.myTid() >> 22)))
								.getMethod("w", int.class, int.class);
						ReflectionCache.methods.put(2058506984, method);
					}
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break failed;
				}
				int lengthAdjust;
				// A result of -1 means the length has to be read from the tables instead, and
				// lengthAdjust = 1 carries that into the start index.
				if (length == -1) {
					int counter = cursor + 7;
					cursorSeed = counter % 128;
					int parity = counter % 2;
					lengthAdjust = 1;
				} else {
					lengthAdjust = 0;
				}
				// The length is stored in the table itself
				if ((lengthAdjust ^ 1) == 0) {
					int counter = cursor + 95;
					cursorSeed = counter % 128;
					byte[] table;
					decrypted: {
						if (counter % 2 != 0) {
							table = byteTable;
							int trap = 46 / 0;
							if (table == null) {
								break decrypted;
							}
						} else {
							table = byteTable;
							if (table == null) {
								break decrypted;
							}
						}
						// Every byte of byteTable is passed through helper u to build a converted
						// copy; afterwards table only tells whether byte data exists.
						int tableLength = table.length;
						byte[] plain = new byte[tableLength];
						for (int j = 0; j < tableLength; j++) {
							byte value = table[j];
							byte plainValue;
							try {
								Object[] args = { (int) value };
								Object method = ReflectionCache.methods.get(-61551009);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass(Color.blue(0),
											(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
											11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
											.getMethod("u", int.class);
									ReflectionCache.methods.put(-61551009, method);
								}
								plainValue = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break failed;
							}
							plain[j] = plainValue;
						}
						table = plain;
					}
					if (table != null) {
						byte[] raw = byteTable;
						int offset = keyOffset;
						int index;
						try {
							Object[] args = new Object[2];
							args[1] = offset;
							// w(tag, keyOffset) yields the index of the byte that holds the
							// length.
							args[0] = tag;
							Object method = ReflectionCache.methods.get(2058506984);
							if (method == null) {
								method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
										(char) (Color.red(0) + 54145), 11 - (ViewConfiguration.getScrollBarSize() >> 8)))
										.getMethod("w", int.class, int.class);
								ReflectionCache.methods.put(2058506984, method);
							}
							index = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break failed;
						}
						length = (byte) ((byte) (int) (raw[index] ^ 0xd9ea148632bc2c2eL)
								+ (int) (keySalt ^ 0xd9ea148632bc2c2eL));
					} else {
						// Without byte data, the length comes from shortTable, indexed by tag plus
						// the transformed keyOffset.
						length = (short) ((short) (int) (shortTable[tag + (int) (keyOffset ^ 0xd9ea148632bc2c2eL)]
								^ 0xd9ea148632bc2c2eL) + (int) (keySalt ^ 0xd9ea148632bc2c2eL));
					}
				}
				// A length of zero or less skips building, so output[0] receives an empty string.
				if (length > 0) {
					int counter = cursor + 13;
					cursorSeed = counter % 128;
					int parity = counter % 2;
					// Starting index into the table; characters are read downward from here as
					// weight is decremented.
					cs.weight = tag + length - 2 + (int) (keyOffset ^ 0xd9ea148632bc2c2eL) + lengthAdjust;
					int key = keyBase;
					Object target;
					try {
						Object[] args = new Object[4];
						args[3] = sb;
						args[2] = key;
						args[1] = bufferSize;
						args[0] = cs;
						Object method = ReflectionCache.methods.get(-1195372153);
						if (method == null) {
							long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
							float pointLength = PointF.length(0.0F, 0.0F);
							method = ((Class) ReflectionCache.resolveClass(-1
									- (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
									(char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
									ExpandableListView.getPackedPositionChild(0L) + 12))
									.getMethod("v", Object.class, int.class, int.class, Object.class);
							ReflectionCache.methods.put(-1195372153, method);
						}
						// Helper v sets cs.marker to the first character and returns the
						// StringBuilder to which it is appended.
						target = ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						failure = t;
						break failed;
					}
					((StringBuilder) target).append(cs.marker);
					cs.sortKey = cs.marker;
					byte[] table = byteTable;
					if (table != null) {
						int tableCounter = cursor + 9;
						cursorSeed = tableCounter % 128;
						int tableParity = tableCounter % 2;
						int tableLength = table.length;
						byte[] plain = new byte[tableLength];
						for (int j = 0; j < tableLength; j++) {
							plain[j] = (byte) (int) (table[j] ^ 0xd9ea148632bc2c2eL);
						}
						table = plain;
					}
					// count picks the byte path when byteTable exists and the shortTable path
					// otherwise.
					int count = table != null ? 1 : 0;
					cs.position = 1;
					// Each character is the previous one plus the decoded delta
					while (cs.position < length) {
						int step = cursorSeed + 97;
						cursor = step % 128;
						if (step % 2 == 0) {
							throw null;
						}
						if (count != 0) {
							// Each new character is the previous one plus ((table value + minCode)
							// XOR seed), truncated to char; for example, a previous 'a' (97) and a
							// term of 1 give 'b'.
							byte value = (byte) (int) (byteTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
							cs.marker = (char) (cs.sortKey + ((byte) (value + minCode) ^ seed));
						} else {
							short value = (short) (int) (shortTable[cs.weight--] ^ 0xd9ea148632bc2c2eL);
							cs.marker = (char) (cs.sortKey + ((short) (value + minCode) ^ seed));
						}
						sb.append(cs.marker);
						cs.sortKey = cs.marker;
						cs.position++;
					}
				}
				String text = sb.toString();
				int counter = cursor + 121;
				cursorSeed = counter % 128;
				if (counter % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				output[0] = text;
				return;
			}
			// Failures from the reflective calls arrive wrapped, so the cause is rethrown when
			// present, and otherwise the throwable itself.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Erasure leaves the cast to T unchecked at run time, so a checked Throwable escapes without a
	 * throws clause; the declared RuntimeException return lets callers write throw sneakyThrow(e).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
