/*
 * Builds and shows alert-style dialogs. AlertDialogCompat is a Dialog that passes its title,
 * content installation and key events to a DialogController2 created over its own window. Builder
 * gathers titles, messages, buttons, adapters and listeners into a DialogController2.DialogParams
 * bound to a theme-wrapped context; create() then builds the dialog with the same theme id, lets
 * the params apply themselves to the dialog's controller, and copies the cancel, dismiss and key
 * settings onto the dialog. Theme lookup, button text and class or method names used reflectively
 * come from static decoding helpers that transform stored tables through methods cached in
 * ReflectionCache.methodCache. Builder's show, setTitle2 and setCancelable go through dispatch,
 * which picks a static helper from a selector computed from its arguments.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Dialog whose content and input handling live in controller; callers outside the package get one
 * from Builder.create(), since the constructor is protected.
 */
public final class AlertDialogCompat extends BaseDialog implements DialogInterface {

	/**
	 * Grid read by decodeString; each entry goes through a cached reflective char transform first,
	 * and the transformed copy is indexed as row * key + column, where key is the transformed
	 * decodeKey.
	 */
	private static char[] decodeTable = {};
	/**
	 * Raw grid width for decodeString; it is transformed reflectively into key before any row or
	 * column arithmetic uses it.
	 */
	private static char decodeKey = '\u67e8';
	/**
	 * Built once per dialog; Builder.create() fills it through DialogParams.apply right after
	 * construction, before the dialog is shown.
	 */
	public final DialogController2 controller;

	/**
	 * The theme id is resolved before super() so the dialog runs with the themed context; the
	 * controller is built afterwards because it needs the dialog's context and window.
	 */
	protected AlertDialogCompat(Context context, int themeResId) {
		super(context, resolveThemeId(context, themeResId));
		controller = new DialogController2(getContext(), this, getWindow());
	}

	/**
	 * Returns themeResId unchanged when its top byte is nonzero, as for a package id such as
	 * 0x7F0E0001 (0x7F0E0001 >>> 24 = 0x7F). For 0 or any id below 0x01000000 it fetches the
	 * context's Resources.Theme by reflection and returns the resource id that a theme attribute
	 * resolves to, with references followed because the last argument to resolveAttribute is true.
	 */
	static int resolveThemeId(Context context, int themeResId) {
		try {
			if (themeResId >>> 24 > 0) {
				return themeResId;
			}
			TypedValue outValue = new TypedValue();
			Resources.Theme theme;
			try {
				char[] encodedClass = {};
				int classLength = Color.alpha(0) + 23;
				byte classOffset = (byte) (TextUtils.indexOf("", '0', 0, 0) + 101);
				Object[] className = new Object[1];
				// Decodes the class name into className[0]; the class is then loaded by name so
				// one of its methods can be invoked on context.
				decodeString(encodedClass, classLength, classOffset, className);
				Class<?> contextClass = Class.forName((String) className[0]);
				char[] encodedMethod = {};
				int methodLength = Color.rgb(0, 0, 0) + 16777224;
				byte methodOffset = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 63);
				Object[] methodName = new Object[1];
				decodeString(encodedMethod, methodLength, methodOffset, methodName);
				// The method is looked up with no parameters and invoked on context; its result
				// must be a Resources.Theme or the cast throws ClassCastException.
				theme = (Resources.Theme) contextClass.getMethod((String) methodName[0], (Class<?>[]) null)
						.invoke(context, (Object[]) null);
			} catch (Throwable e) {
				// Reflective calls wrap exceptions thrown inside the target, for example in
				// InvocationTargetException, so the underlying cause is rethrown when there is one
				// and the caller sees the real exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Looks up the dialog theme attribute of the context's theme.
			theme.resolveAttribute(2130903077, outValue, true);
			return outValue.resourceId;
		} catch (Throwable thrown) {
			// rethrow lets a checked Throwable leave this method, which declares none.
			throw rethrow(thrown);
		}
	}

	@Override
	public final void setTitle(CharSequence title) {
		// Sets the platform window title and then hands the same text to the controller, so both
		// hold the current title.
		super.setTitle(title);
		controller.setTitleText(title);
	}

	// Decodes a pair-substituted string of the given length into out[0].
	private static void decodeString(char[] encoded, int length, byte offset, Object[] out) {
		try {
			// state carries the current pair's index and characters, plus row and column fields
			// that this method never assigns; they are read only after the reflective helper has
			// been called with state.
			ScanRegion state = new ScanRegion();
			char[] table = decodeTable;
			Integer charMethodKey = -61759546;
			Throwable failure;
			decode: {
				// When a table is present it is replaced by a transformed copy, entry by entry, so
				// decodeTable itself stays unchanged between calls.
				if (table != null) {
					int tableLength = table.length;
					char[] converted = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char entry = table[index];
						char charValue;
						try {
							Object[] args = {(int) entry};
							// Each Method is resolved once per cache key and then reused from
							// ReflectionCache.methodCache; the table loop and the key lookup below
							// share charMethodKey, so the second lookup normally hits the cache.
							Object method = ReflectionCache.methodCache.get(charMethodKey);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 1,
										(char) (View.combineMeasuredStates(0, 0) + 54145),
										11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
								ReflectionCache.methodCache.put(charMethodKey, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
						converted[index] = charValue;
					}
					table = converted;
				}
				char rawKey = decodeKey;
				char key;
				try {
					Object[] args = {(int) rawKey};
					Object method = ReflectionCache.methodCache.get(charMethodKey);
					if (method == null) {
						int classIndex = ImageFormat.getBitsPerPixel(0) + 1;
						char classSeed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
								(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
								.getMethod("", int.class);
						ReflectionCache.methodCache.put(charMethodKey, method);
					}
					key = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break decode;
				}
				// With an odd length the last character has no partner and is only shifted down by
				// offset; for length 5, index 4 is handled here and pairs 0-1 and 2-3 go through
				// the loop.
				char[] decoded = new char[length];
				int pairedLength;
				if (length % 2 != 0) {
					pairedLength = length - 1;
					decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
				} else {
					pairedLength = length;
				}
				if (pairedLength > 1) {
					state.index = 0;
					while (state.index < pairedLength) {
						state.first = encoded[state.index];
						state.second = encoded[state.index + 1];
						// A pair of identical characters skips the grid, and each character is
						// shifted down by offset.
						if (state.first == state.second) {
							decoded[state.index] = (char) (state.first - offset);
							decoded[state.index + 1] = (char) (state.second - offset);
						} else {
							int column;
							try {
								Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
										(int) key, state, state, (int) key, state};
								Object method = ReflectionCache.methodCache.get(1683327277);
								if (method == null) {
									int classIndex = android.os.Process.myTid() >> 22;
									float maxVolume = AudioTrack.getMaxVolume();
									method = ((Class) ReflectionCache.loadClass(classIndex,
											(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54144),
											11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
											.getMethod("", Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class, Object.class, int.class, Object.class);
									ReflectionCache.methodCache.put(1683327277, method);
								}
								// The helper returns a column that is compared with
								// state.secondColumn to choose one of the three cases below.
								column = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							// Same column: the first index comes from a second reflective helper,
							// while the second is computed directly as row * key + column.
							if (column == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
											(int) key, state, (int) key, state};
									Object method = ReflectionCache.methodCache.get(2135900775);
									if (method == null) {
										int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
										long elapsedRealtime = SystemClock.elapsedRealtime();
										method = ((Class) ReflectionCache.loadClass(classIndex,
												(char) (54146
												- (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
												KeyEvent.normalizeMetaState(0) + 11))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methodCache.put(2135900775, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decode;
								}
								int secondIndex = state.secondRow * key + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								state.firstColumn = (state.firstColumn + key - 1) % key;
								state.secondColumn = (state.secondColumn + key - 1) % key;
								int firstIndex = state.firstRow * key + state.firstColumn;
								int secondIndex = state.secondRow * key + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							} else {
								int firstIndex = state.firstRow * key + state.secondColumn;
								int secondIndex = state.secondRow * key + state.firstColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							}
						}
						state.index += 2;
					}
				}
				// The XOR pass covers all length characters after the grid step, including the odd
				// trailing one and identical pairs.
				for (int index = 0; index < length; index++) {
					decoded[index] ^= 0x359a;
				}
				out[0] = new String(decoded);
				return;
			}
			// Reached only through break decode; the wrapped cause is preferred over the
			// reflective wrapper, as in resolveThemeId.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * super.onCreate runs first, so the controller installs its content on a dialog whose own
	 * creation has finished.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		controller.installContent();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// The controller gets the key first; only an event it does not consume reaches Dialog's
		// default handling.
		if (controller.handleKeyDown(event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same order as onKeyDown, so the controller can consume a key on both the down and the up
		// event.
		if (controller.handleKeyUp(event)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The generic throws T makes the compiler accept rethrowing any Throwable without declaring
	 * it, and the RuntimeException return type lets callers write throw rethrow(x) so the path
	 * visibly ends.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Collects dialog settings into params; setters return this for chaining, and create() or
	 * show() turn the collected params into a dialog.
	 */
	public static final class Builder {
		/**
		 * indexCounterA, indexCounterB, opIndexA and opIndexB are static counters that many
		 * methods update modulo 128 and test for parity; as statics they are shared by all Builder
		 * instances and threads.
		 */
		private static int indexCounterA;
		private static int indexCounterB = 1;
		/**
		 * indexTable, indexKey, readBytes and readChars drive decodeIndices and are set by
		 * initIndexTable.
		 */
		private static char[] indexTable;
		private static int indexKey;
		private static boolean readBytes;
		/**
		 * charSeed and charTable feed decodeChars and are set by initCharTable.
		 */
		private static long charSeed;
		private static boolean readChars;
		private static char[] charTable;
		private static int opIndexA = 1;
		/**
		 * XOR key used by decodeReversed, assigned in the static initializer after both tables.
		 */
		private static byte xorKey;
		private static int opIndexB;
		/**
		 * Holds everything the setters record; its context is a ContextThemeWrapper over the
		 * resolved theme.
		 */
		private final DialogController2.DialogParams params;
		/**
		 * The theme id given to the private constructor; create() passes it to each new dialog.
		 */
		private final int themeResId;

		static {
			// Tables and keys are filled here before any static decoding helper can run, since
			// class initialization finishes before the first static call.
			initCharTable();
			initIndexTable();
			xorKey = 75;
			int next = opIndexA + 9;
			opIndexB = next % 128;
			if (next % 2 != 0) {
				throw null;
			}
		}

		// Picks the helper to run from the three mixed key arguments.
		public static Object dispatch(Object[] args, int first, int second, int third) {
			// The selector reduces to first + second whatever third is: per bit, the three
			// 920-weighted terms together count exactly the set bits of first and second, so
			// 920*(first+second) - 919*(first+second) remains. show() passes -340030186 and
			// 340030188 (sum 2, showHelper), setCancelable passes 979605962 and -979605961 (sum 1,
			// setCancelableHelper), and setTitle2 passes opposite numbers (sum 0, setTitleHelper).
			int notFirst = ~first;
			int notSecond = ~second;
			int notBoth = notFirst | notSecond;
			int notThird = ~third;
			int selector = first * -919 + second * -919 + (~(notBoth | third) | ~(notSecond | notThird | first)) * 920
					+ (~notBoth | ~(notFirst | notThird)) * 920
					+ (~(first | notSecond | third) | (~(second | notFirst | third) | ~(notBoth | notThird))) * 920;
			// Any selector other than 1 or 2 falls through to setTitleHelper, so args must then
			// hold a Builder and a CharSequence.
			return selector != 1 ? selector != 2 ? setTitleHelper(args) : showHelper(args) : setCancelableHelper(args);
		}

		// Base64-decodes the text, reverses the bytes and removes the xor key.
		private void decodeReversed(String encoded, Object[] out) {
			int zero = 2 % 2;
			int next = opIndexA + 61;
			opIndexB = next % 128;
			int parity = next % 2;
			// Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
			// IllegalArgumentException.
			byte[] bytes = Base64.decode(encoded, 0);
			byte[] decoded = new byte[bytes.length];
			int index = 0;
			while (index < bytes.length) {
				int step = opIndexA + 55;
				opIndexB = step % 128;
				if (step % 2 != 0) {
					decoded[index] = (byte) (bytes[(bytes.length << index) % 1] ^ xorKey);
					index += 19;
					continue;
				}
				// Position i takes byte length - 1 - i XORed with xorKey; for bytes b0 b1 b2 the
				// output is b2^75, b1^75, b0^75, which is then read as UTF-8.
				decoded[index] = (byte) (bytes[bytes.length - index - 1] ^ xorKey);
				index++;
			}
			out[0] = new String(decoded, StandardCharsets.UTF_8);
		}

		/**
		 * Builds a count-character string from charTable starting at start. Each entry goes
		 * through a cached reflective char-to-long transform and is mixed with its position,
		 * charSeed and seed by a second cached helper; only after all values are ready are they
		 * narrowed to char. Both loops advance only through the reflective call on counter, since
		 * nothing else here changes counter.index.
		 */
		private static void decodeChars(int start, char seed, int count, Object[] out) {
			try {
				Counter counter = new Counter();
				long[] values = new long[count];
				counter.index = 0;
				Throwable failure;
				while (true) {
					if (counter.index >= count) {
						char[] chars = new char[count];
						counter.index = 0;
						while (true) {
							if (counter.index >= count) {
								out[0] = new String(chars);
								return;
							}
							// Narrowing keeps only the low 16 bits of each mixed long.
							chars[counter.index] = (char) (int) values[counter.index];
							try {
								Object[] args = {counter, counter};
								Object method = ReflectionCache.methodCache.get(-281088283);
								if (method == null) {
									int keyCodeFromString = KeyEvent.keyCodeFromString("");
									float minVolume = AudioTrack.getMinVolume();
									method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
											(char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
											TextUtils.lastIndexOf("", '0', 0, 0) + 12))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.methodCache.put(-281088283, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break;
							}
						}
						break;
					}
					int slot = counter.index;
					char encodedChar = charTable[start + counter.index];
					long charCode;
					try {
						Object[] args = {(int) encodedChar};
						Object method = ReflectionCache.methodCache.get(-61670173);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
									(char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
									Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("", int.class);
							ReflectionCache.methodCache.put(-61670173, method);
						}
						charCode = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					long position = counter.index;
					long seedValue = charSeed;
					long mixed;
					try {
						// The mix depends on the position, so the same table character at two
						// positions can produce different output characters.
						Object[] args = {charCode, position, seedValue, (int) seed};
						Object method = ReflectionCache.methodCache.get(1857306722);
						if (method == null) {
							long elapsedRealtime = SystemClock.elapsedRealtime();
							int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
							char classSeed = (char) (54145 - TextUtils.indexOf("", "", 0));
							float scrollFriction = ViewConfiguration.getScrollFriction();
							method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
									(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
									.getMethod("", long.class, long.class, long.class, int.class);
							ReflectionCache.methodCache.put(1857306722, method);
						}
						mixed = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					values[slot] = mixed;
					try {
						Object[] args = {counter, counter};
						Object method = ReflectionCache.methodCache.get(-281088283);
						if (method == null) {
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							int classIndex = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
							char classSeed = (char) (54145 - KeyEvent.normalizeMetaState(0));
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
									11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methodCache.put(-281088283, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						failure = e;
					}
					break;
				}
				// Any failed reflective step stops both loops; the wrapped cause is rethrown in
				// preference to its wrapper.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Maps input values back through indexTable, reading the input from its end. readBytes
		 * selects bytes, then readChars selects chars, and ints is read only when both flags are
		 * false; initIndexTable sets both true, so bytes is the source in that state. A source
		 * array that is null when chosen fails with NullPointerException on its length.
		 */
		private static void decodeIndices(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
			try {
				int zero = 2 % 2;
				Cursor2 cursor = new Cursor2();
				char[] table = indexTable;
				// As in decodeString, the static table is left untouched and a transformed copy is
				// indexed instead.
				if (table != null) {
					int tableLength = table.length;
					char[] converted = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char entry = table[index];
						char charValue;
						try {
							Object[] args = {(int) entry};
							Object method = ReflectionCache.methodCache.get(-61640382);
							if (method == null) {
								int classIndex = -1 - TextUtils.lastIndexOf("", '0');
								char classSeed = (char) (View.combineMeasuredStates(0, 0) + 54145);
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectionCache.loadClass(classIndex, classSeed,
										10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
										.getMethod("", int.class);
								ReflectionCache.methodCache.put(-61640382, method);
							}
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						converted[index] = charValue;
					}
					table = converted;
				}
				int rawKey = indexKey;
				Throwable failure;
				decode: {
					int key;
					try {
						Object[] args = {rawKey};
						Object method = ReflectionCache.methodCache.get(-61610591);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
									(char) (54145 - View.MeasureSpec.getMode(0)), Color.argb(0, 0, 0, 0) + 11))
									.getMethod("", int.class);
							ReflectionCache.methodCache.put(-61610591, method);
						}
						key = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break decode;
					}
					if (readBytes) {
						int next = indexCounterA + 99;
						indexCounterB = next % 128;
						int parity = next % 2;
						cursor.length = bytes.length;
						char[] result = new char[cursor.length];
						cursor.index = 0;
						while (true) {
							if (cursor.index >= cursor.length) {
								out[0] = new String(result);
								return;
							}
							int step = indexCounterB + 29;
							indexCounterA = step % 128;
							if (step % 2 != 0) {
								result[cursor.index] = (char) (table[bytes[cursor.length >> cursor.index] / offset] / key);
								try {
									Object[] args = {cursor, cursor};
									Object method = ReflectionCache.methodCache.get(-1369455126);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
												(char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
												(ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.methodCache.put(-1369455126, method);
									}
									((Method) method).invoke(null, args);
									continue;
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
							}
							// Output position i reads the input from its end, adds offset to get a
							// table index and subtracts key; for a three-byte input, position 0
							// uses bytes[2]. Bytes are signed (-128 to 127) before offset is
							// added.
							result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - key);
							try {
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.methodCache.get(-1369455126);
								if (method == null) {
									int green = Color.green(0);
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									method = ((Class) ReflectionCache.loadClass(green,
											(char) ((globalActionKeyTimeout < 0L ? -1
											: globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
											10 - TextUtils.lastIndexOf("", '0')))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.methodCache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
						}
					}
					if (readChars) {
						cursor.length = chars.length;
						char[] result = new char[cursor.length];
						cursor.index = 0;
						while (cursor.index < cursor.length) {
							// The chars path subtracts offset where the bytes path adds it, so the
							// same offset maps the two sources to different table slots.
							result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - key);
							try {
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.methodCache.get(-1369455126);
								if (method == null) {
									int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									method = ((Class) ReflectionCache.loadClass(resolveSizeAndState,
											(char) ((globalActionKeyTimeout < 0L ? -1
											: globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
											TextUtils.getCapsMode("", 0, 0) + 11))
											.getMethod("", Object.class, Object.class);
									ReflectionCache.methodCache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
						}
						out[0] = new String(result);
						return;
					}
					// The ints path advances cursor.index directly, unlike the other two paths,
					// which advance through a reflective call on cursor.
					cursor.length = ints.length;
					char[] result = new char[cursor.length];
					cursor.index = 0;
					while (cursor.index < cursor.length) {
						int next = indexCounterA + 9;
						indexCounterB = next % 128;
						int parity = next % 2;
						result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - key);
						cursor.index++;
					}
					out[0] = new String(result);
					return;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Resolves the default dialog theme here; the private constructor resolves again, which
		 * returns the id unchanged whenever its top byte is nonzero.
		 */
		public Builder(Context context) {
			this(context, resolveThemeId(context, 0));
		}

		/**
		 * params gets a ContextThemeWrapper so anything built from params.context sees the
		 * resolved theme.
		 */
		private Builder(Context context, int themeResId) {
			params = new DialogController2.DialogParams(new ContextThemeWrapper(
					context, resolveThemeId(context, themeResId)));
			this.themeResId = themeResId;
		}

		/**
		 * Returns the theme-wrapped context held by params, not the context passed to the
		 * constructor.
		 */
		public final Context getContext2() {
			int zero = 2 % 2;
			int next = opIndexB + 55;
			opIndexA = next % 128;
			int parity = next % 2;
			Context context = params.context;
			if (parity == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return context;
		}

		/**
		 * Reached through dispatch with args {builder, title}; stores the title and returns the
		 * builder so setTitle2 can keep chaining.
		 */
		private static Object setTitleHelper(Object[] args) {
			Builder builder = (Builder) args[0];
			CharSequence title = (CharSequence) args[1];
			int zero = 2 % 2;
			int next = opIndexB + 77;
			opIndexA = next % 128;
			if (next % 2 == 0) {
				builder.params.title = title;
				((Object) null).hashCode();
				throw null;
			}
			builder.params.title = title;
			return builder;
		}

		/**
		 * Only records the view; it takes effect when create() calls params.apply.
		 */
		public final Builder setCustomView(View view) {
			int zero = 2 % 2;
			int next = opIndexB + 23;
			opIndexA = next % 128;
			int parity = next % 2;
			params.customView = view;
			int after = opIndexB + 67;
			opIndexA = after % 128;
			if (after % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			return this;
		}

		/**
		 * Stores the message for params.apply; a later call replaces it.
		 */
		public final Builder setMessage(CharSequence message) {
			int zero = 2 % 2;
			int next = opIndexB + 55;
			opIndexA = next % 128;
			if (next % 2 == 0) {
				params.message = message;
				int crash = 19 / 0;
			} else {
				params.message = message;
			}
			int after = opIndexB + 93;
			opIndexA = after % 128;
			int parity = after % 2;
			return this;
		}

		public final Builder setIcon(Drawable icon) {
			int zero = 2 % 2;
			int next = opIndexB + 43;
			opIndexA = next % 128;
			int parity = next % 2;
			params.icon = icon;
			int after = opIndexB + 35;
			opIndexA = after % 128;
			if (after % 2 == 0) {
				throw null;
			}
			return this;
		}

		/**
		 * Looks up the label text reflectively on params.context with android.R.string.yes, using
		 * class and method names built by decodeChars. When the text starts with the prefix built
		 * by decodeIndices, it is decoded by decodeReversed, and spans from a second reflective
		 * lookup of the same resource are copied onto the decoded text.
		 */
		public final Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			try {
				int zero = 2 % 2;
				int next = opIndexB + 89;
				opIndexA = next % 128;
				if (next % 2 == 0) {
					Context context = this.params.context;
					throw null;
				}
				DialogController2.DialogParams params = this.params;
				Context context = params.context;
				Throwable failure;
				build: {
					CharSequence text;
					String string;
					try {
						Object[] args = {android.R.string.yes};
						float length = PointF.length(0.0F, 0.0F);
						int classStart = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
						float maxVolume = AudioTrack.getMaxVolume();
						char classSeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						int classCount = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23;
						Object[] className = new Object[1];
						decodeChars(classStart, classSeed, classCount, className);
						Class<?> contextClass = Class.forName((String) className[0]);
						int methodStart = TextUtils.getOffsetBefore("", 0) + 23;
						char methodSeed = (char) KeyEvent.getDeadChar(0, 0);
						float minVolume = AudioTrack.getMinVolume();
						int methodCount = 9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
						Object[] methodName = new Object[1];
						decodeChars(methodStart, methodSeed, methodCount, methodName);
						// The looked-up method takes an int resource id; its result is cast to
						// String and used as the label unless the prefix check below replaces it.
						string = (String) contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
						text = string;
					} catch (Throwable e) {
						failure = e;
						break build;
					}
					byte[] prefixBytes = {};
					int prefixOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
					Object[] prefix = new Object[1];
					decodeIndices(prefixBytes, null, null, prefixOffset, prefix);
					// Encoded resource texts carry a prefix and are decoded here.
					if (string.startsWith(((String) prefix[0]).intern())) {
						int step = opIndexA + 115;
						opIndexB = step % 128;
						int parity = step % 2;
						// The first four characters are dropped before decoding, so a matching
						// string shorter than four characters throws
						// StringIndexOutOfBoundsException.
						String encoded = string.substring(4);
						Object[] decoded = new Object[1];
						decodeReversed(encoded, decoded);
						string = ((String) decoded[0]).intern();
						text = string;
						int current = opIndexA;
						int firstStep = current + 63;
						opIndexB = firstStep % 128;
						int firstParity = firstStep % 2;
						int secondStep = current + 97;
						opIndexB = secondStep % 128;
						int secondParity = secondStep % 2;
						Object resource;
						try {
							Object[] args = {android.R.string.yes};
							float complexToFloat = TypedValue.complexToFloat(0);
							int classStart = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
							char classSeed = (char) TextUtils.getCapsMode("", 0, 0);
							int classCount = TextUtils.indexOf("", "", 0) + 23;
							Object[] className = new Object[1];
							decodeChars(classStart, classSeed, classCount, className);
							Class<?> contextClass = Class.forName((String) className[0]);
							int methodStart = 32 - Color.green(0);
							char methodSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
							int methodCount = 7 - Color.alpha(0);
							Object[] methodName = new Object[1];
							decodeChars(methodStart, methodSeed, methodCount, methodName);
							resource = contextClass.getMethod((String) methodName[0], int.class).invoke(context, args);
						} catch (Throwable e) {
							failure = e;
							break build;
						}
						// When the raw resource is styled, its spans within the decoded text's
						// length are copied onto a SpannableString of the decoded text, so the
						// styling carries over to the replacement.
						if (resource instanceof Spanned) {
							SpannableString spannable = new SpannableString(text);
							SpannedString spanned = (SpannedString) resource;
							int length = string.length();
							TextUtils.copySpansFrom(spanned, 0, length, Object.class, spannable, 0);
							int spanStep = opIndexB + 37;
							opIndexA = spanStep % 128;
							if (spanStep % 2 == 0) {
								int one = 3 / 3;
							}
							text = spannable;
						}
					}
					// Whichever text results, plain or spanned, becomes the positive label, stored
					// together with listener.
					params.buttonText = text;
					this.params.buttonListener = listener;
					return this;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * Stores the label and listener with no lookup; a later call to either overload replaces
		 * both.
		 */
		public final Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			params.buttonText = text;
			params.buttonListener = listener;
			return this;
		}

		public final Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			int zero = 2 % 2;
			int next = opIndexB + 59;
			opIndexA = next % 128;
			int parity = next % 2;
			// Text and listener are stored as a pair, so passing a null listener clears an earlier
			// one.
			params.negativeText = text;
			params.negativeListener = listener;
			int after = opIndexB + 61;
			opIndexA = after % 128;
			int afterParity = after % 2;
			return this;
		}

		public final Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
			int zero = 2 % 2;
			int next = opIndexB + 113;
			opIndexA = next % 128;
			if (next % 2 == 0) {
				params.neutralText = text;
				params.neutralListener = listener;
				throw null;
			}
			// Same pairing as the other buttons; a later call replaces both fields.
			params.neutralText = text;
			params.neutralListener = listener;
			return this;
		}

		/**
		 * Reached through dispatch with args {builder, Boolean}; unboxing args[1] fails on a null
		 * or a non-Boolean value.
		 */
		private static Object setCancelableHelper(Object[] args) {
			Builder builder = (Builder) args[0];
			((Boolean) args[1]).booleanValue();
			int zero = 2 % 2;
			int next = opIndexA + 101;
			opIndexB = next % 128;
			int parity = next % 2;
			builder.params.cancelable = false;
			int after = opIndexB + 75;
			opIndexA = after % 128;
			int afterParity = after % 2;
			return builder;
		}

		/**
		 * create() copies this onto the dialog even when it is null.
		 */
		public final Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
			int zero = 2 % 2;
			int next = opIndexB + 93;
			opIndexA = next % 128;
			if (next % 2 == 0) {
				params.dismissListener = onDismissListener;
				throw null;
			}
			params.dismissListener = onDismissListener;
			int after = opIndexA + 19;
			opIndexB = after % 128;
			int parity = after % 2;
			return this;
		}

		/**
		 * create() installs this only when it is non-null.
		 */
		public final Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
			int zero = 2 % 2;
			int next = opIndexB + 99;
			opIndexA = next % 128;
			int parity = next % 2;
			params.keyListener = onKeyListener;
			int after = opIndexA + 71;
			opIndexB = after % 128;
			if (after % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return this;
		}

		/**
		 * Shares adapter and listListener with setSingleChoiceItems, so whichever is called later
		 * wins.
		 */
		public final Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
			int zero = 2 % 2;
			int next = opIndexB + 95;
			opIndexA = next % 128;
			int parity = next % 2;
			params.adapter = adapter;
			params.listListener = listener;
			int after = opIndexB + 123;
			opIndexA = after % 128;
			int afterParity = after % 2;
			return this;
		}

		/**
		 * Also sets checked, which setAdapter never resets, so calling setAdapter afterwards keeps
		 * checked true with the new adapter.
		 */
		public final Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
				DialogInterface.OnClickListener listener) {
			int zero = 2 % 2;
			int next = opIndexA + 79;
			opIndexB = next % 128;
			if (next % 2 != 0) {
				params.adapter = adapter;
				params.listListener = listener;
				params.checkedItem = checkedItem;
			} else {
				params.adapter = adapter;
				params.listListener = listener;
				params.checkedItem = checkedItem;
			}
			params.checked = true;
			int after = opIndexB + 123;
			opIndexA = after % 128;
			int parity = after % 2;
			return this;
		}

		/**
		 * Each call constructs a new dialog and applies the params as they stand at that moment.
		 */
		public final AlertDialogCompat create() {
			int zero = 2 % 2;
			AlertDialogCompat dialog = new AlertDialogCompat(params.context, themeResId);
			params.apply(dialog.controller);
			// cancelable controls the dialog's cancel behaviour, and
			// setCanceledOnTouchOutside(true) is called only when it is true.
			dialog.setCancelable(params.cancelable);
			if (params.cancelable) {
				int next = opIndexA + 79;
				opIndexB = next % 128;
				int parity = next % 2;
				dialog.setCanceledOnTouchOutside(true);
			}
			// Cancel and dismiss listeners are set whether or not they are null.
			dialog.setOnCancelListener(params.cancelListener);
			dialog.setOnDismissListener(params.dismissListener);
			if (params.keyListener != null) {
				int next = opIndexA + 71;
				opIndexB = next % 128;
				int parity = next % 2;
				dialog.setOnKeyListener(params.keyListener);
			}
			return dialog;
		}

		/**
		 * Reached through dispatch with args {builder}; creates a dialog, shows it and returns it
		 * so show() can cast it to AlertDialogCompat.
		 */
		private static Object showHelper(Object[] args) {
			Builder builder = (Builder) args[0];
			int zero = 2 % 2;
			int next = opIndexA + 121;
			opIndexB = next % 128;
			int parity = next % 2;
			Dialog dialog = builder.create();
			dialog.show();
			int after = opIndexB + 19;
			opIndexA = after % 128;
			if (after % 2 == 0) {
				int crash = 41 / 0;
			}
			return dialog;
		}

		/**
		 * Called from the static initializer, before decodeChars can read charTable or charSeed.
		 */
		static void initCharTable() {
			charTable = new char[]{};
			charSeed = 2667976097006041798L;
		}

		/**
		 * With both flags true, decodeIndices reads its bytes argument and ignores chars and ints.
		 */
		static void initIndexTable() {
			indexTable = new char[]{};
			indexKey = -1232098065;
			readChars = true;
			readBytes = true;
		}

		/**
		 * Goes through dispatch with a selector of 2, reaching showHelper; System.identityHashCode
		 * only fills the third argument, which does not affect the selector.
		 */
		public final AlertDialogCompat show() {
			return (AlertDialogCompat) dispatch(new Object[]{this}, -340030186, 340030188, System.identityHashCode(this));
		}

		/**
		 * The second argument is the negation of the first, so the selector is 0 and
		 * setTitleHelper runs.
		 */
		public final Builder setTitle2(CharSequence title) {
			return (Builder) dispatch(new Object[]{this, title}, 495111906, -495111906, System.identityHashCode(this));
		}

		/**
		 * The arguments differ by 1, so setCancelableHelper runs; the boolean is boxed because
		 * dispatch passes Object[].
		 */
		public final Builder setCancelable(boolean cancelable) {
			return (Builder) dispatch(new Object[]{this, Boolean.valueOf(cancelable)}, 979605962, -979605961,
					System.identityHashCode(this));
		}

		/**
		 * Same idiom as the outer rethrow: the unchecked cast to T lets any Throwable propagate
		 * undeclared.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
