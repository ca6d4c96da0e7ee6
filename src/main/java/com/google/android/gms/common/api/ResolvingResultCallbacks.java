/*
 * Turns a failed Status into a resolution attempt: onFailure either starts the status's resolution
 * from the stored Activity under the stored request code, or hands the status to
 * onUnresolvableFailure. Success handling stays abstract, and ResultCallbacks decides whether
 * onSuccess or onFailure runs. Log tag and message text are built at run time by decryptRecursive,
 * which reads characters of the static aliases array and passes each through methods looked up
 * once by integer key in ReflectionCache and then reused. The static counters are rewritten on
 * each call, but index and index2 never change which branch onFailure takes.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * A {@link ResultCallback} that provides functionality for resolving any resolvable errors that might
 * occur.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {
	/**
	 * The Activity that resolution intents are started from; set once in the constructor.
	 */
	private final Activity mActivity;
	/**
	 * Passed to startResolutionForResult, so the outcome of the resolution arrives at mActivity
	 * under this code rather than at this callback.
	 */
	private final int requestCode;

	protected ResolvingResultCallbacks(Activity activity, int requestCode) {
		int offset = Color.blue(0);
		char key = (char) (14085 - Color.green(0));
		int length = 25 - Color.alpha(0);
		Object[] output = new Object[1];
		// Fills output[0] with the message given to checkNotNull; offset, key and length are
		// computed from platform calls here.
		decryptRecursive(offset, key, length, output);
		this.mActivity = Preconditions.checkNotNull(activity, ((String) output[0]).intern());
		this.requestCode = requestCode;
	}

	/**
	 * Receives the failure when it cannot be resolved: either the status has no resolution, or
	 * starting it threw SendIntentException, in which case a new Status with code 8 arrives
	 * instead of the original.
	 */
	public abstract void onUnresolvableFailure(final Status status);

	/**
	 * Redeclared abstract so every subclass must still supply success handling.
	 */
	@Override
	public abstract void onSuccess(final R r);

	/**
	 * Final, so subclasses react to failures only through onUnresolvableFailure.
	 */
	@Override
	public final void onFailure(final Status status) {
		int parity = 2 % 2;
		// These updates write only index and index2; the branch below depends solely on
		// hasResolution.
		int step = index2 + 7;
		index = step % 128;
		int stepParity = step % 2;
		if (!status.hasResolution()) {
			this.onUnresolvableFailure(status);
			int after = index + 75;
			index2 = after % 128;
			int afterParity = after % 2;
			return;
		}
		try {
			// Launches the resolution from mActivity; its result is delivered to that Activity
			// tagged with requestCode.
			status.startResolutionForResult(this.mActivity, this.requestCode);
		} catch (IntentSender.SendIntentException ex) {
			// The log tag and message are decoded only on this error path.
			int tagOffset = 25 - View.MeasureSpec.getMode(0);
			char tagKey = (char) (ImageFormat.getBitsPerPixel(0) + 30763);
			int tagLength = 23 - Color.blue(0);
			Object[] tagOutput = new Object[1];
			decryptRecursive(tagOffset, tagKey, tagLength, tagOutput);
			String tag = ((String) tagOutput[0]).intern();
			int messageOffset = (byte) KeyEvent.getModifierMetaStateMask() + 49;
			char messageKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int messageLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 26;
			Object[] messageOutput = new Object[1];
			decryptRecursive(messageOffset, messageKey, messageLength, messageOutput);
			Log.e(tag, ((String) messageOutput[0]).intern(), ex);
			// The original status is not forwarded; after logging, the subclass gets a new Status
			// with code 8.
			this.onUnresolvableFailure(new Status(8));
		}
	}
	/**
	 * counter and fixedValue feed each other in decryptRecursive: counter = (fixedValue + 77) %
	 * 128 and fixedValue = (counter + 21) % 128.
	 */
	private static int counter;
	private static int fixedValue = 1;
	private static int index = 1;
	private static int index2;
	/**
	 * Source characters that decryptRecursive reads from offset onward.
	 */
	private static char[] aliases = {};
	/**
	 * Constant passed, with each character's position and xorVal, to the second cached method.
	 */
	private static long longValue = -652070434051145560L;

	/**
	 * Decodes {@code length} characters of {@link #aliases}, starting at {@code offset}, into {@code output[0]}.
	 */
	private static void decryptRecursive(int offset, char xorVal, int length, Object[] output) {
		try {
			int parity = 2 % 2;
			PointState state = new PointState();
			// One long per output character; the first pass fills it and the second narrows each
			// entry to a char.
			long[] table = new long[length];
			state.position = 0;
			while (state.position < length) {
				int step = fixedValue + 77;
				counter = step % 128;
				int stepParity = step % 2;
				int position = state.position;
				// offset plus length must stay within aliases, or this throws
				// ArrayIndexOutOfBoundsException, which rethrow passes on.
				char encodedChar = aliases[offset + state.position];
				long scrambled;
				try {
					Object[] args = {(int) encodedChar};
					// On a cache miss the Method is resolved through getClassDefinition and
					// getMethod, stored under this key, and reused by later iterations and calls.
					Object method = ReflectionCache.cache.get(-61670173);
					if (method == null) {
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.getClassDefinition(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
								(char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)),
								11 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", int.class);
						ReflectionCache.cache.put(-61670173, method);
					}
					scrambled = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				long currentPosition = state.position;
				long key = longValue;
				long unscrambled;
				try {
					Object[] args = new Object[4];
					args[3] = (int) xorVal;
					args[2] = key;
					args[1] = currentPosition;
					// Arguments are the scrambled value, the position, longValue and xorVal, so
					// each character's result depends on its index.
					args[0] = scrambled;
					Object method = ReflectionCache.cache.get(1857306722);
					if (method == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						float scrollFriction = ViewConfiguration.getScrollFriction();
						method = ((Class) ReflectionCache.getClassDefinition(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
								(char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
								11 - ExpandableListView.getPackedPositionGroup(0L)))
								.getMethod("", long.class, long.class, long.class, int.class);
						ReflectionCache.cache.put(1857306722, method);
					}
					unscrambled = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				table[position] = unscrambled;
				try {
					// state is passed as both arguments; nothing else in this loop changes
					// state.position, so the loop ends only when this call moves it to length.
					Object[] args = {state, state};
					Object method = ReflectionCache.cache.get(-281088283);
					if (method == null) {
						method = ((Class) ReflectionCache.getClassDefinition(-1 - TextUtils.indexOf("", '0'),
								(char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
								11 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-281088283, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			char[] resultChars = new char[length];
			state.position = 0;
			while (state.position < length) {
				// fixedValue starts at 1 and stays odd, so counter = (fixedValue + 77) % 128 stays
				// even and step is odd; on the first call counter is 78, step is 99, and
				// fixedValue becomes 99.
				int step = counter + 21;
				fixedValue = step % 128;
				Throwable failure;
				advance: {
					if (step % 2 == 0) {
						resultChars[state.position] = (char) (int) table[state.position];
						try {
							Object[] args = {state, state};
							Object method = ReflectionCache.cache.get(-281088283);
							if (method == null) {
								method = ((Class) ReflectionCache.getClassDefinition(ViewConfiguration.getPressedStateDuration() >> 16,
										(char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
										TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
								ReflectionCache.cache.put(-281088283, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break advance;
						}
						((Object) null).hashCode();
						throw null;
					}
					// Each long from the first pass is truncated to its low 16 bits.
					resultChars[state.position] = (char) (int) table[state.position];
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.cache.get(-281088283);
						if (method == null) {
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							method = ((Class) ReflectionCache.getClassDefinition(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
									(char) (54145 - Color.red(0)), 11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-281088283, method);
						}
						((Method) method).invoke(null, args);
						// Moves to the next character once state has been stepped; a failure falls
						// through to the unwrapping below.
						continue;
					} catch (Throwable t) {
						failure = t;
					}
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// A length of zero yields an empty string.
			output[0] = new String(resultChars);
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves through rethrow with its original type.
			throw rethrow(thrown);
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable escape without a throws clause; the
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
