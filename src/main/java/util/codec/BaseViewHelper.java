/*
 * Holds an abstract helper base whose static routines rebuild strings at run time, plus a margin
 * layout-params subclass that carries a gravity value. Each decoding step calls a char or int
 * function found by reflection through ReflectionCache, and the Method is stored in
 * ReflectionCache.methodCache so the lookup happens once per key. Most instance methods do no view
 * work: they step the shared static counters, then return a constant or throw according to the
 * parity of the new value, so a call's result depends on the calls made before it. Any failure
 * while decoding is rethrown unchanged through sneakyThrow.
 */
package util.codec;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Because the counters are static, all instances share them, so a call on one instance shifts the
 * branches that another instance takes.
 */
public abstract class BaseViewHelper {
	// Counters stepped by the instance methods; their parity picks the branches taken.
	private static int counterA = 0;
	/**
	 * Every update reduces its sum modulo 128, so both counters stay in 0..127; counterB starts at
	 * 1 and counterA at 0.
	 */
	private static int counterB = 1;

	// Counters stepped while decoding strings.
	private static int cipherCounterA;
	/**
	 * These are updated during decoding but never choose an output character, so the decoded text
	 * does not depend on them.
	 */
	private static int cipherCounterB = 1;

	/**
	 * Decoded through the same one-argument function as the table; the result c is the width of
	 * the table grid, so a cell at row r and column k sits at r * c + k.
	 */
	private static char keyChar = '\u67e9';

	/**
	 * The character table that the pair lookups index into; each call decodes a fresh copy before
	 * use, and a null table skips that pass.
	 */
	private static char[] encodedText = {};

	// Decodes pairs of chars through the decoded table, shifts an odd last char by offset, then xors every char.
	static private void decrypt(final char[] encodedChars,
	final int length,
	final byte offset,
	Object[] objectArray) {
		try {
			// Scratch state for the pair loop: the current index, the two chars, and the row and
			// column fields read after the column lookup.
			ScanRegion region = new ScanRegion();
			char[] localCharArray = BaseViewHelper.encodedText;

			if (localCharArray != null) {
				int len = localCharArray.length;
				char[] tmpCharArray = new char[len];
				cipherCounterA = (cipherCounterB + 53) % 128;
				for (int localOffset = 0;
				localOffset < len;
				localOffset += 1) {
					char encoded = localCharArray[localOffset];
					char decoded;
					try {
						// The Method is looked up by reflection only when the cache has no entry
						// for this key and is stored afterwards, so every later char reuses it.
						Object method = ReflectionCache.methodCache.get(-61759546);
						if (method == null) {
							long uptimeMillis = SystemClock.uptimeMillis();
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class<?>) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
							(char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
							11 - ExpandableListView.getPackedPositionType(0L))).getMethod("", int.class);
							ReflectionCache.methodCache.put(-61759546, method);
						}
						// The target is static, so invoke gets a null receiver; the char is
						// widened to int to match the int parameter.
						decoded = (Character) ((Method) method).invoke(null, new Object[] {(int) encoded});
					} catch (Throwable e) {
						// Method.invoke wraps exceptions from the target in
						// InvocationTargetException; rethrowing the cause surfaces the original
						// error, which the outer catch passes on through sneakyThrow.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					tmpCharArray[localOffset] = decoded;
				}
				cipherCounterB = (cipherCounterA + 87) % 128;
				// From here on the decoded copy is used; the static field stays undecoded, so
				// every call repeats this pass.
				localCharArray = tmpCharArray;
			}
			char c;
			try {
				Object method = ReflectionCache.methodCache.get(-61759546);
				if (method == null) {
					method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
					(char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
					TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class);
					ReflectionCache.methodCache.put(-61759546, method);
				}
				c = (Character) ((Method) method).invoke(null, new Object[] {(int) keyChar});
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			char[] result = new char[
			length
			];
			int pairLength;
			// An odd length leaves one char without a partner: it is only shifted by offset, and
			// the pair loop stops before it. Example: length 5 gives pairLength 4, result[4] =
			// encodedChars[4] - offset, and the pairs (0,1) and (2,3).
			if (length % 2 != 0) {
				pairLength = length - 1;
				result[pairLength] = (char)(encodedChars[pairLength] - offset);
				cipherCounterB = (cipherCounterA + 1) % 128;
			} else {
				pairLength = length;
			}
			// With length 0 or 1 the pair loop is skipped, but the xor pass below still runs over
			// the whole result.
			if (pairLength > 1) {
				for (region.index = 0;
				region.index < pairLength;
				region.index += 2) {
					int step = cipherCounterA + 87;
					cipherCounterB = step % 128;
					// Both arms load the same two chars, so the counter parity never changes the
					// pair.
					if (step % 2 == 0) {
						region.firstChar = encodedChars[region.index];
						region.secondChar = encodedChars[region.index + 1];
					} else {
						region.firstChar = encodedChars[region.index];
						region.secondChar = encodedChars[region.index + 1];
					}
					// Two equal chars are not looked up in the table; each is only shifted by
					// offset.
					if (region.firstChar == region.secondChar) {
						result[region.index] = (char)(region.firstChar - offset);
						result[region.index + 1] = (char)(region.secondChar - offset);
						continue;
					}
					int resolvedColumn;
					try {
						// The thirteen-argument function receives the region and the width c; the
						// branches below read region's row and column fields after it returns and
						// compare its int result with secondColumn.
						Object[] args = {region, region, (int) c, region, region, (int) c, region, region, (int) c,
						region, region, (int) c, region};
						Object method = ReflectionCache.methodCache.get(1683327277);
						if (method == null) {
							long cpuTime = android.os.Process.getElapsedCpuTime();
							float maxVolume = AudioTrack.getMaxVolume();
							method = ((Class<?>) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
							(char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
							12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
							.getMethod("", Object.class, Object.class, int.class, Object.class,
							Object.class, int.class, Object.class, Object.class, int.class,
							Object.class, Object.class, int.class, Object.class);
							ReflectionCache.methodCache.put(1683327277, method);
						}
						resolvedColumn = (Integer) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int firstIndex;
					int secondIndex;
					// When the returned column matches the second char's column, another reflected
					// function computes the first index from region and c, while the second index
					// comes straight from the second row and column.
					if (resolvedColumn == region.secondColumn) {
						cipherCounterB = (cipherCounterA + 107) % 128;
						try {
							Object[] args = {region, region, (int) c, (int) c, region, region, (int) c, (int) c,
							region, (int) c, region};
							Object method = ReflectionCache.methodCache.get(2135900775);
							if (method == null) {
								long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
								(char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
								(actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 10))
								.getMethod("", Object.class, Object.class, int.class, int.class,
								Object.class, Object.class, int.class, int.class, Object.class,
								int.class, Object.class);
								ReflectionCache.methodCache.put(2135900775, method);
							}
							firstIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						secondIndex = region.secondRow * c + region.secondColumn;
					} else if (region.firstRow == region.secondRow) {
						cipherCounterB = (cipherCounterA + 105) % 128;
						// Same row: each column steps one to the left and wraps; adding c - 1
						// instead of subtracting 1 keeps the operand non-negative. Example with c
						// = 5: column 0 becomes (0 + 4) % 5 = 4, and column 3 becomes 2.
						region.firstColumn = (region.firstColumn + c - 1) % c;
						region.secondColumn = (region.secondColumn + c - 1) % c;
						firstIndex = region.firstRow * c + region.firstColumn;
						secondIndex = region.secondRow * c + region.secondColumn;
					} else {
						// Different rows and columns: each char keeps its own row and takes the
						// other's column, the opposite corners of the rectangle they span. Example
						// with c = 5 and cells (1,2) and (3,4): firstIndex 1*5+4 = 9, secondIndex
						// 3*5+2 = 17.
						firstIndex = region.firstRow * c + region.secondColumn;
						secondIndex = region.secondRow * c + region.firstColumn;
					}
					// Both output chars of a pair are read from the decoded table at the computed
					// cells.
					result[region.index] = localCharArray[firstIndex];
					result[region.index + 1] = localCharArray[secondIndex];
				}
			}
			for (int localCounter = 0;
			localCounter < length;
			localCounter += 1) {
				// The xor covers every position, including the odd last char and equal pairs, and
				// runs only after all table lookups are done.
				result[localCounter] ^= 0x359a;
				cipherCounterA = (cipherCounterB + 43) % 128;
			}
			// The string is handed back through the one-element array rather than a return value.
			objectArray[0] = new String(result);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public BaseViewHelper() {

	}

	public abstract int getCount();

	/**
	 * Always ends in an exception: the decoded text is interned and becomes the message of an
	 * UnsupportedOperationException, and the argument is never read.
	 */
	public void unsupportedOperation(boolean z) {
		char[] encoded = {};
		int length = Drawable.resolveOpacity(0, 0) + 73;
		byte offset = (byte) (ExpandableListView.getPackedPositionType(0L) + 79);
		Object[] out = new Object[1];
		decrypt(encoded, length, offset, out);
		throw new UnsupportedOperationException(((String) out[0]).intern());
	}

	/**
	 * Margin layout params with an added gravity field; every constructor sets gravity explicitly,
	 * and the attribute-set constructor reads it from the attributes.
	 */
	public static class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
		/**
		 * Shared source for every name decoded here; each call decodes a copy and then takes the
		 * slice given by start and count.
		 */
		private static char[] encodedName = {};

		// Decodes a slice of encodedName: per-char transforms selected by the flags, rotation, reversal and shift.
		static private void decrypt(final int[] iParams,
		final byte[] encodedNameBytesA,
		final boolean invertNameArrayA,
		Object[] objectArray) {
			try {
				CharCursor cursor = new CharCursor();
				// iParams holds, in order, the slice start, the slice length, the final per-char
				// subtraction and the left rotation, so at least four entries are read.
				int start = iParams[0];
				int count = iParams[1];
				int shift = iParams[2];
				int rotation = iParams[3];
				char[] nameChars = ExtraLayoutParams.encodedName;

				if (nameChars != null) {
					int len = nameChars.length;
					char[] tmpCharArray = new char[len];
					for (int index = 0;
					index < len;
					index += 1) {
						char encoded = nameChars[index];
						char decoded;
						try {
							Object method = ReflectionCache.methodCache.get(-61461636);
							if (method == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								method = ((Class<?>) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
								(char) (54145 - View.combineMeasuredStates(0, 0)),
								11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
								ReflectionCache.methodCache.put(-61461636, method);
							}
							decoded = (Character) ((Method) method).invoke(null, new Object[] {(int) encoded});
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						tmpCharArray[index] = decoded;
					}
					nameChars = tmpCharArray;
				}
				// The slice must fit inside the decoded names: if start + count exceeds their
				// length, arraycopy throws.
				char[] chars = new char[count];
				System.arraycopy(nameChars, start, chars, 0, count);
				// A null flag array skips this pass. Otherwise a flag of 1 picks one two-argument
				// function and any other value picks the other; both get the current char and the
				// previous output char, starting from the zero char, so each output depends on the
				// one before it. The flag array needs at least count entries.
				if (encodedNameBytesA != null) {
					char[] mixed = new char[count];
					cursor.frameId = 0;
					char previous = '\0';
					while (cursor.frameId < count) {
						if (encodedNameBytesA[cursor.frameId] == 1) {
							int position = cursor.frameId;
							char current = chars[cursor.frameId];
							char decoded;
							try {
								Object method = ReflectionCache.methodCache.get(-1142011468);
								if (method == null) {
									float pointLength = PointF.length(0.0F, 0.0F);
									method = ((Class<?>) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
									(char) (KeyEvent.getDeadChar(0, 0) + 54145),
									(pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11))
									.getMethod("", int.class, int.class);
									ReflectionCache.methodCache.put(-1142011468, method);
								}
								decoded = (Character) ((Method) method).invoke(null, new Object[] {(int) current, (int) previous});
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							mixed[position] = decoded;
						} else {
							int position = cursor.frameId;
							char current = chars[cursor.frameId];
							char decoded;
							try {
								Object method = ReflectionCache.methodCache.get(1377948466);
								if (method == null) {
									method = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
									(char) (54145 - TextUtils.indexOf("", "", 0)),
									11 - TextUtils.indexOf("", ""))).getMethod("", int.class, int.class);
									ReflectionCache.methodCache.put(1377948466, method);
								}
								decoded = (Character) ((Method) method).invoke(null, new Object[] {(int) current, (int) previous});
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							mixed[position] = decoded;
						}
						previous = mixed[cursor.frameId];
						// Advances the cursor.
						try {
							// The cursor is advanced by a reflected call; the loop relies on it to
							// raise frameId, since nothing else in the loop changes it.
							Object method = ReflectionCache.methodCache.get(2012645555);
							if (method == null) {
								method = ((Class<?>) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
								(char) ((android.os.Process.myTid() >> 22) + 54145),
								Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
								ReflectionCache.methodCache.put(2012645555, method);
							}
							((Method) method).invoke(null, new Object[] {cursor, cursor});
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
					}
					chars = mixed;
				}
				// Rotates left by rotation places. Example with count 5, rotation 2 and abcde:
				// split is 3, copy[0..2) lands at 3 and copy[2..5) at 0, giving cdeab. rotation
				// must not exceed count.
				if (rotation > 0) {
					char[] copy = new char[count];
					System.arraycopy(chars, 0, copy, 0, count);
					int split = count - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Reversal runs after rotation, so swapping the order of these two steps would
				// change the output.
				if (invertNameArrayA) {
					char[] reversed = new char[count];
					cursor.frameId = 0;
					while (cursor.frameId < count) {
						reversed[cursor.frameId] = chars[count - cursor.frameId - 1];
						cursor.frameId++;
					}
					chars = reversed;
				}
				if (shift > 0) {
					cursor.frameId = 0;
					while (cursor.frameId < count) {
						// iParams[2] is the same value as shift; this subtraction is applied last,
						// after rotation and reversal.
						chars[cursor.frameId] = (char) (chars[cursor.frameId] - iParams[2]);
						cursor.frameId++;
					}
				}
				objectArray[0] = new String(chars);
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}
		public int gravity;

		/**
		 * Starts from gravity 0, obtains a TypedArray by invoking a reflected method on the
		 * Context with the attribute set and ResourceIds.IDs2.STYLE, then reads the gravity
		 * attribute.
		 */
		public ExtraLayoutParams(Context c, AttributeSet attr) {
			super(c, attr);
			try {
				this.gravity = 0;

				TypedArray a;
				try {
					Object[] args = {attr, ResourceIds.IDs2.STYLE};
					Object[] className = new Object[1];
					decrypt(new int[] {}, null, true, className);
					Class<?> targetClass = Class.forName((String) className[0]);
					Object[] methodName = new Object[1];
					decrypt(new int[] {}, new byte[] {0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0}, false, methodName);
					a = (TypedArray) targetClass.getMethod((String) methodName[0], AttributeSet.class, int[].class)
					.invoke(c, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// Without the attribute, gravity falls back to Gravity.NO_GRAVITY; the array is
				// recycled right after, so it must not be read later.
				this.gravity = a.getInt(ResourceIds.IDs2.ATTR, Gravity.NO_GRAVITY);
				a.recycle();
			} catch (Throwable thrown) {
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * This super constructor copies only the width and height from source, and gravity stays
		 * 0.
		 */
		public ExtraLayoutParams(ViewGroup.LayoutParams source) {
			super(source);

			this.gravity = 0;
		}

		/**
		 * The margin super constructor copies the size and margins; gravity is then taken from
		 * source.
		 */
		public ExtraLayoutParams(ExtraLayoutParams source) {
			super(source);

			this.gravity = 0;
			this.gravity = source.gravity;
		}

		public ExtraLayoutParams(int width, int height) {
			super(width, height);

			// Size-only construction defaults to START | CENTER_VERTICAL rather than 0.
			this.gravity = (Gravity.START | Gravity.CENTER_VERTICAL);
		}

		/**
		 * The cast to T is erased, so the original Throwable is thrown as is, checked or not; the
		 * RuntimeException return type only lets callers write throw sneakyThrow(...).
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	@Deprecated
	public static abstract class ItemData {
		public abstract View getAnchor();
		public abstract CharSequence getSummary();
		public abstract CharSequence getTitle();
		public abstract Drawable getIcon();
	}

	public static interface Callback2 {

	}

	/**
	 * The argument is not read; the call only sets counterB from counterA + 15.
	 */
	public void getIndex(int increment) {
		counterB = (counterA + 15) % 128;
	}

	/**
	 * Returns null when counterB + 93 is even. Example: with counterB at 1 the step is 94,
	 * counterA becomes 94, and null is returned.
	 */
	public Context getContext() {
		int step = counterB + 93;
		counterA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	/**
	 * Like the other branch-free methods, this only writes one counter from the other.
	 */
	void reset() {
		counterA = (counterB + 85) % 128;
	}

	public ActionModeBar ifAny(ActionModeBar.ActionModeCallback predicate) {
		int step = counterB + 121;
		counterA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return null;
	}

	/**
	 * The title is not read; counterA is set from counterB + 57.
	 */
	public void setTitle(CharSequence title) {
		int step = counterB + 57;
		counterA = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	public void setFocusable(boolean focusable) {
		counterA = (counterB + 73) % 128;
	}

	/**
	 * counterA is written twice, and the second write, from counterB + 109, is the one that
	 * remains.
	 */
	public boolean isAttached() {
		int current = counterB;
		counterA = (current + 111) % 128;
		int step = current + 109;
		counterA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return false;
	}

	/**
	 * Returns whether counterB + 79 is odd. Example: counterB 1 gives 80, so false, and counterA
	 * ends at 114 from the second step.
	 */
	public boolean isPressed() {
		int current = counterB;
		int step = current + 79;
		counterA = step % 128;
		boolean odd = step % 2 != 0;
		current += 113;
		counterA = current % 128;
		if (current % 2 != 0) {
			int quotient = 67 / 0;
		}
		return odd;
	}

	public void setClickable(boolean clickable) {
		int step = counterA + 29;
		counterB = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * counterB is set from counterA + 101, then counterA from the new counterB + 17, so both
	 * counters move in one call.
	 */
	public boolean isExpanded() {
		int step = counterA + 101;
		counterB = step % 128;
		step = counterB + 17;
		counterA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return false;
	}

	public void setExpanded(boolean expanded) {
		int step = counterA + 35;
		counterB = step % 128;
		if (step % 2 == 0) {
			int quotient = 39 / 0;
		}
	}

	public void setBackgroundDrawable(Drawable drawable) {
		counterB = (counterA + 121) % 128;
	}

	/**
	 * Returns whether counterB + 11 is odd and reads neither argument. Example: counterB 1 gives
	 * 12, so false, with counterA ending at 100.
	 */
	public boolean onKeyMultiple(int keyCode, KeyEvent keyEvent) {
		int current = counterB;
		int step = current + 11;
		counterA = step % 128;
		boolean odd = step % 2 != 0;
		current += 99;
		counterA = current % 128;
		if (current % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return odd;
	}

	public boolean isChecked() {
		int step = counterA + 113;
		counterB = step % 128;
		step = counterB + 83;
		counterA = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return false;
	}

	/**
	 * Zero, including -0.0f, returns after stepping the counters; any other value, NaN included,
	 * decodes a message and throws UnsupportedOperationException.
	 */
	public void checkFloat(float value) {
		int step = counterA + 19;
		int current = step % 128;
		counterB = current;
		if (value == 0.0f) {
			current += 19;
			counterA = current % 128;
			if (current % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			return;
		}
		char[] encoded = {};
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 80;
		byte offset = (byte) (120 - Drawable.resolveOpacity(0, 0));
		Object[] out = new Object[1];
		decrypt(encoded, length, offset, out);
		throw new UnsupportedOperationException(((String) out[0]).intern());
	}

	public void onConfigurationChanged(Configuration newConfig) {
		counterB = (counterA + 83) % 128;
	}

	/**
	 * Returns whether counterA + 105 is even and leaves counterB at that sum modulo 128. Example:
	 * counterA 0 gives 105, so false; counterB becomes 105 and counterA 162 % 128 = 34.
	 */
	public boolean onKeyDown(KeyEvent event) {
		int step = counterA + 105;
		int current = step % 128;
		counterB = current;
		boolean even = step % 2 == 0;
		current += 57;
		counterA = current % 128;
		if (current % 2 != 0) {
			throw null;
		}
		return even;
	}

	/**
	 * Lets decrypt rethrow any Throwable from its catch without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
