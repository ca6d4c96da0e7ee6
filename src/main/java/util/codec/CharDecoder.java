/*
 * Turns pairs of encoded chars back into text. Each pair goes through sixteen alternating rounds,
 * and every round updates one half from the other through a method resolved by reflection and
 * cached in ReflectionCache. Logger2.checkMarkers calls decodeString, which hands its text back in
 * a one-slot array, while decode throws on every call.
 */
package util.codec;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class CharDecoder {

	private CharDecoder() {
	};

	/**
	 * Decodes a hidden string with the given key. This build decodes none: the call fails the way
	 * a missing class does (see ReflectionCache).
	 */
	public static char[] decode(final long key, final char[] encoded) {
		throw new NoClassDefFoundError();
	}

	/**
	 * Decodes two chars at a time and stores the first size chars as a String in result[0]. An
	 * odd-length array throws at encoded[count + 1] on its last char. Nothing else in the loop
	 * changes counter.count, so the loop ends only through the reflected call at its bottom.
	 */
	static void decodeString(final char[] encoded, final int size, final Object[] result) {
		try {
			final Counter counter = new Counter();
			final char[] tempBuffer = new char[encoded.length];
			counter.count = 0;
			final char[] enc = new char[2];
			while (counter.count < encoded.length) {
				enc[0] = encoded[counter.count];
				enc[1] = encoded[counter.count + 1];
				// r starts at 58224 and drops by 40503 after each round, so round sixteen uses
				// 58224 - 15 * 40503 = -549321. Int arithmetic keeps every step in range.
				int r = 58224;
				// sixteen rounds, each round's mixing step runs through the cached helper
				for (int i = 0 ; i < 16 ; i++) {
					final char second = enc[1];
					final char first = enc[0];
					final int mix = (first + r) ^ ((first << 4) + (char) (int) (Logger2.markerE ^ 0xccfbcf74fe61b22cL));
					final int shifted = enc[0] >>> 5;
					final char keyB = Logger2.markerB;
					char value;
					try {
						final Object[] args = new Object[4];
						args[3] = (int) keyB;
						args[2] = shifted;
						args[1] = mix;
						args[0] = (int) second;
						// Both rounds look up the same cache key, so whichever lookup misses first
						// resolves the method and every later round reuses it.
						Object method = ReflectionCache.cache.get(-37219015);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
									(char) (TextUtils.indexOf("", "", 0) + 54145),
									10 - ImageFormat.getBitsPerPixel(0)))
									.getMethod("h", int.class, int.class, int.class, int.class);
							ReflectionCache.cache.put(-37219015, method);
						}
						value = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						// Reflection wraps exceptions thrown inside the target, so the cause is
						// rethrown to surface the original error; a throwable with no cause is
						// rethrown as is.
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					// enc[1] is replaced before the second half is worked out, so mix2 and
					// shifted2 use the new value; doing these steps in another order would change
					// every output.
					enc[1] = value;
					final char first2 = enc[0];
					final int mix2 = ((value << 4) + (char) (int) (Logger2.markerC ^ 0xccfbcf74fe61b22cL)) ^ (value + r);
					final int shifted2 = enc[1] >>> 5;
					final char keyD = Logger2.markerD;
					char value2;
					try {
						final Object[] args = new Object[4];
						args[3] = (int) keyD;
						args[2] = shifted2;
						args[1] = mix2;
						args[0] = (int) first2;
						Object method = ReflectionCache.cache.get(-37219015);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
									(char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
									11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
									.getMethod("h", int.class, int.class, int.class, int.class);
							ReflectionCache.cache.put(-37219015, method);
						}
						value2 = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					enc[0] = value2;
					r -= 40503;
				}
				tempBuffer[counter.count] = enc[0];
				tempBuffer[counter.count + 1] = enc[1];
				try {
					final Object[] args = {counter, counter};
					Object method = ReflectionCache.cache.get(1048351959);
					if (method == null) {
						final int longPress = ViewConfiguration.getLongPressTimeout() >> 16;
						final char c = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
						final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						method = ((Class) ReflectionCache.resolveClass(longPress, c,
								(convertQuartSecToDecDegrees > 0.0 ? 1
								: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
								.getMethod("f", Object.class, Object.class);
						ReflectionCache.cache.put(1048351959, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			// A size above encoded.length makes the String constructor throw
			// IndexOutOfBoundsException; a smaller size drops the trailing decoded chars.
			result[0] = new String(tempBuffer, 0, size);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * The unchecked cast lets any Throwable, checked or not, leave a method that declares none,
	 * and the return type lets callers write throw sneakyThrow(t).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	/** Cancels a channel that was read to its end or failed, with that failure (kotlinx's cancelConsumed). */
	public static void finallyStart(final kotlinx.coroutines.channels.ReceiveChannel<?> channel, final Throwable cause) {
		kotlinx.coroutines.channels.ChannelsKt.cancelConsumed(channel, cause);
	}
}
