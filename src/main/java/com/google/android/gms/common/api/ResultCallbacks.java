/*
 * Splits a Result by its status: a successful result goes to onSuccess, any other to onFailure,
 * after which a Releasable result is released. A RuntimeException from release is caught and
 * logged as a warning with the result's string form, so onResult still returns normally. The
 * warning's prefix and tag come from decrypt, which maps characters of the static aliases array
 * through reflective methods cached in ReflectionCache. It then applies masking, rotation,
 * reversal and shifting as its arguments select. Static counters updated in onResult and decrypt
 * decide only between parity branches.
 */
package com.google.android.gms.common.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * A helpful wrapper for {@link ResultCallback}s. This class ensures that any {@link Releasable}
 * resources contained within a failed {@link Result} are freed.
 */
public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {
	@Override
	public final void onResult(final R result) {
		int parity = 2 % 2;
		int step = index + 31;
		index2 = step % 128;
		int stepParity = step % 2;
		final Status status = result.getStatus();
		if (status.isSuccess()) {
			// index is only read in this class, so it stays 1 and next = 1 + 23 = 24 is even; a
			// success therefore calls onSuccess once and returns.
			int next = index + 23;
			index2 = next % 128;
			if (next % 2 != 0) {
				this.onSuccess(result);
				throw null;
			}
			this.onSuccess(result);
			return;
		}
		// Only failed results reach release; a successful result is left entirely to onSuccess.
		this.onFailure(status);
		if (result instanceof Releasable) {
			try {
				((Releasable) result).release();
			} catch (RuntimeException ex) {
				String text = String.valueOf(result);
				// Capacity is the result text length plus 18 for the decoded prefix.
				StringBuilder builder = new StringBuilder(String.valueOf(text).length() + 18);
				int[] prefixSpec = {};
				byte[] prefixMask = {};
				Object[] prefixOutput = new Object[1];
				// true asks decrypt to reverse the prefix; the tag below is decoded with false.
				decrypt(prefixSpec, prefixMask, true, prefixOutput);
				StringBuilder message = builder.append(((String) prefixOutput[0]).intern()).append(text);
				int[] tagSpec = {};
				byte[] tagMask = {};
				Object[] tagOutput = new Object[1];
				decrypt(tagSpec, tagMask, false, tagOutput);
				Log.w(((String) tagOutput[0]).intern(), message.toString(), ex);
				return;
			}
			int after = index + 65;
			index2 = after % 128;
			int afterParity = after % 2;
		}
	}

	/**
	 * counter starts at 0 and is set only to (fixedValue + 53) % 128, while fixedValue is always
	 * counter plus an odd constant, so counter stays even and every parity step in decrypt is odd.
	 */
	private static int counter;
	private static int fixedValue = 1;
	private static int index = 1;
	private static int index2;
	/**
	 * Source characters for decrypt; each one is mapped through a cached method before slicing.
	 */
	private static char[] aliases = {};

	/**
	 * Decodes a string from {@link #aliases} as described by {@code array} into {@code output[0]}.
	 */
	private static void decrypt(final int[] array, final byte[] array2, final boolean b, final Object[] output) {
		try {
			int parity = 2 % 2;
			PointState frame = new PointState();
			// array holds start, length, shift flag and rotation in that order, so it needs at
			// least four elements.
			int start = array[0];
			int length = array[1];
			int shiftFlag = array[2];
			int rotation = array[3];
			char[] source = aliases;
			Throwable failure;
			fail: {
				// A null aliases skips the per-character mapping and slices the raw array.
				if (source != null) {
					int sourceLength = source.length;
					char[] decoded = new char[sourceLength];
					for (int i = 0; i < sourceLength; i++) {
						int step = counter + 33;
						fixedValue = step % 128;
						// With counter even this step is odd, so the else branch does the mapping;
						// on the first call step is 0 + 33 = 33.
						if (step % 2 == 0) {
							char encodedChar = source[i];
							char charValue;
							try {
								Object[] args = {(int) encodedChar};
								Object method = ReflectionCache.cache.get(-61461636);
								if (method == null) {
									method = ((Class) ReflectionCache.getClassDefinition(Drawable.resolveOpacity(0, 0),
											(char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
											10 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("", int.class);
									ReflectionCache.cache.put(-61461636, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break fail;
							}
							decoded[i] = charValue;
						} else {
							char encodedChar = source[i];
							char charValue;
							try {
								Object[] args = {(int) encodedChar};
								Object method = ReflectionCache.cache.get(-61461636);
								if (method == null) {
									method = ((Class) ReflectionCache.getClassDefinition(ViewConfiguration.getMaximumFlingVelocity() >> 16,
											(char) (Color.blue(0) + 54145),
											11 - ExpandableListView.getPackedPositionType(0L)))
											.getMethod("", int.class);
									ReflectionCache.cache.put(-61461636, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
							decoded[i] = charValue;
						}
					}
					source = decoded;
				}
				char[] chars = new char[length];
				// start + length past the end of the source throws IndexOutOfBoundsException.
				System.arraycopy(source, start, chars, 0, length);
				// A null mask leaves the sliced characters unmasked.
				if (array2 != null) {
					char[] masked = new char[length];
					frame.position = 0;
					// Chaining value: each masked character is passed as previous to the next,
					// starting from '\0'.
					char previous = '\0';
					while (true) {
						if (frame.position >= length) {
							int step = fixedValue + 53;
							counter = step % 128;
							int stepParity = step % 2;
							chars = masked;
							break;
						}
						// A mask byte of 1 selects the method cached under -1142011468, any other
						// value the one under 1377948466; both take (current, previous).
						if (array2[frame.position] == 1) {
							int step = counter + 55;
							fixedValue = step % 128;
							if (step % 2 == 0) {
								int position = frame.position;
								char current = chars[frame.position];
								char charValue;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Object method = ReflectionCache.cache.get(-1142011468);
									if (method == null) {
										method = ((Class) ReflectionCache.getClassDefinition(-1 - ImageFormat.getBitsPerPixel(0),
												(char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
												(KeyEvent.getMaxKeyCode() >> 16) + 11))
												.getMethod("", int.class, int.class);
										ReflectionCache.cache.put(-1142011468, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable t) {
									failure = t;
									break fail;
								}
								masked[position] = charValue;
								((Object) null).hashCode();
								throw null;
							}
							int position = frame.position;
							char current = chars[frame.position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = ReflectionCache.cache.get(-1142011468);
								if (method == null) {
									float scrollFriction = ViewConfiguration.getScrollFriction();
									method = ((Class) ReflectionCache.getClassDefinition((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
											(char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
											(ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
											.getMethod("", int.class, int.class);
									ReflectionCache.cache.put(-1142011468, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break fail;
							}
							masked[position] = charValue;
						} else {
							int position = frame.position;
							char current = chars[frame.position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = ReflectionCache.cache.get(1377948466);
								if (method == null) {
									int first = -1 - TextUtils.indexOf("", '0', 0);
									long uptimeMillis = SystemClock.uptimeMillis();
									method = ((Class) ReflectionCache.getClassDefinition(first,
											(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
											(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
											.getMethod("", int.class, int.class);
									ReflectionCache.cache.put(1377948466, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
							masked[position] = charValue;
						}
						// Taken before frame advances, so the next character is combined with this
						// output.
						previous = masked[frame.position];
						// frame.position is advanced only by this cached call; the loop ends when
						// it reaches length.
						try {
							Object[] args = {frame, frame};
							Object method = ReflectionCache.cache.get(2012645555);
							if (method == null) {
								int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
								double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								method = ((Class) ReflectionCache.getClassDefinition(makeMeasureSpec,
										(char) ((decDegrees > 0.0 ? 1
										: decDegrees == 0.0 ? 0 : -1) + 54145),
										12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.cache.put(2012645555, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break fail;
						}
					}
				}
				// Rotates left by rotation places: length 5, rotation 2 turns "abcde" into "cdeab"
				// as copy[2..4] moves to the front and copy[0..1] to the end. A rotation above
				// length makes split negative, and arraycopy throws.
				if (rotation > 0) {
					char[] copy = new char[length];
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				}
				// Index i takes chars[length - i - 1], so "abc" becomes "cba".
				if (b) {
					char[] reversed = new char[length];
					frame.position = 0;
					while (frame.position < length) {
						int step = counter + 101;
						fixedValue = step % 128;
						int next;
						if (step % 2 == 0) {
							reversed[frame.position] = chars[(length << frame.position) + 1];
							next = frame.position % 1;
						} else {
							reversed[frame.position] = chars[length - frame.position - 1];
							next = frame.position + 1;
						}
						frame.position = next;
					}
					chars = reversed;
				}
				// Subtracts array[2] from every character; a shift of 3 turns 'd' into 'a'.
				if (shiftFlag > 0) {
					frame.position = 0;
					while (frame.position < length) {
						chars[frame.position] = (char) (chars[frame.position] - array[2]);
						frame.position++;
					}
				}
				// Reached only if every reflective step succeeded.
				output[0] = new String(chars);
				return;
			}
			// A failure that broke out of the block is unwrapped to its cause, if it has one,
			// before being rethrown.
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
	 * Receives every non-success status, before a Releasable result is released.
	 */
	public abstract void onFailure(final Status p0);

	/**
	 * Called only when the status reports success.
	 */
	public abstract void onSuccess(final R p0);

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// A checked throwable escapes unchanged without being declared.
		throw (T) thrown;
	}
}
