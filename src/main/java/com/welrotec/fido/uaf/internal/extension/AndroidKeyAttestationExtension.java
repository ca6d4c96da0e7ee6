/*
 * Decodes the extension id once, at class load, from a char array using a 16-round transform over
 * two-char blocks, then publishes the result as the interned EXTENSION_ID. The static initializer
 * fills the four key chars before decoding, because every round mixes them in. Each half-round
 * function and the per-block index step are static methods loaded through ReflectionCache, cached
 * by integer key and invoked with boxed arguments. Exceptions from those calls are unwrapped to
 * their cause and rethrown unchecked.
 */
package com.welrotec.fido.uaf.internal.extension;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class AndroidKeyAttestationExtension {
	private static int decodeCounter;
	private static int decodeSeed = 1;
	/**
	 * keyA, keyB, keyC and keyE feed the round mixing in decodeString and stay zero until initKeys
	 * assigns them.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyE;
	private static int initSeed = 1;
	public static final String EXTENSION_ID;
	private static int initCounter;

	static {
		// Must come before decodeString, because otherwise every round would mix in keys still at
		// their default of zero.
		initKeys();
		char[] data = {};
		// View.resolveSize(0, 0) returns 0 for an unspecified measure spec, so the first 32 chars
		// of the decoded buffer become the string.
		int length = View.resolveSize(0, 0) + 32;
		Object[] result = new Object[1];
		decodeString(data, length, result);
		EXTENSION_ID = ((String) result[0]).intern();
		int seed = initSeed + 119;
		initCounter = seed % 128;
		if (seed % 2 != 0) {
			throw null;
		}
	}

	/*
	 * Decodes the data two chars at a time in 16 rounds; the round functions and the
	 * counter step are resolved reflectively and cached.
	 */
	private static void decodeString(char[] encoded, int length, Object[] result) {
		try {
			int unused = 2 % 2;
			// state.counter is the block index, and the loop never increments it directly; only
			// the helper called after each block receives state, so progress depends on that call.
			Counter state = new Counter();
			char[] decoded = new char[encoded.length];
			state.counter = 0;
			char[] block = new char[2];
			while (state.counter < encoded.length) {
				int seed = decodeSeed + 91;
				decodeCounter = seed % 128;
				int parity = seed % 2;
				block[0] = encoded[state.counter];
				// Blocks are two chars wide, so the encoded length must be even or this read runs
				// past the end.
				block[1] = encoded[state.counter + 1];
				// sum starts at 58224 and drops by 40503 per round, wrapping as an int: it is
				// 17721 after round one and -22782 after round two.
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable failure;
					failed: {
						if (round < 16) {
							char high = block[1];
							char low = block[0];
							// Precedence groups this as (low + sum) ^ ((low << 4) + k), where k is
							// the key XORed with a long and cut to its low 16 bits by the char
							// cast.
							int mixed = low + sum ^ (low << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
							int shifted = low >>> 5;
							char roundKey = keyC;
							char next;
							try {
								Object[] args = new Object[4];
								args[3] = (int) roundKey;
								args[2] = shifted;
								args[1] = mixed;
								args[0] = (int) high;
								// Both half-rounds share cache key -37219015, so whichever site
								// runs first resolves the four-int method and every later call
								// reuses it.
								Object method = ReflectionCache.cache.get(-37219015);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(
											-1 - ExpandableListView.getPackedPositionChild(0L),
											(char) (54145 - View.resolveSizeAndState(0, 0, 0)),
											11 - ExpandableListView.getPackedPositionGroup(0L)))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.cache.put(-37219015, method);
								}
								next = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break failed;
							}
							block[1] = next;
							char other = block[0];
							int mixedNext = next + sum ^ (next << 4)
									+ (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
							int shiftedNext = next >>> 5;
							char otherKey = keyB;
							char nextLow;
							try {
								Object[] args = new Object[4];
								args[3] = (int) otherKey;
								args[2] = shiftedNext;
								args[1] = mixedNext;
								args[0] = (int) other;
								Object method = ReflectionCache.cache.get(-37219015);
								if (method == null) {
									int indexOf = TextUtils.indexOf("", "", 0);
									long uptimeMillis = SystemClock.uptimeMillis();
									method = ((Class) ReflectionCache.loadClass(indexOf,
											(char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
											11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.cache.put(-37219015, method);
								}
								nextLow = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break failed;
							}
							block[0] = nextLow;
							sum -= 40503;
							round++;
							int roundSeed = decodeSeed + 99;
							decodeCounter = roundSeed % 128;
							int roundParity = roundSeed % 2;
							continue;
						}
						// After 16 rounds, the transformed pair is written back at the same index
						// it was read from.
						decoded[state.counter] = block[0];
						decoded[state.counter + 1] = block[1];
						try {
							Object[] args = {state, state};
							Object method = ReflectionCache.cache.get(1048351959);
							if (method == null) {
								int indexOf = TextUtils.indexOf("", "", 0);
								char marker = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145);
								double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
								method = ((Class) ReflectionCache.loadClass(indexOf, marker,
										(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.cache.put(1048351959, method);
							}
							((Method) method).invoke(null, args);
							break;
						} catch (Throwable thrown) {
							failure = thrown;
						}
					}
					// Method.invoke wraps a helper's exception in InvocationTargetException, so
					// the cause is rethrown and callers see the original error.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
			}
			// length must not exceed the encoded length, or the String constructor throws.
			result[0] = new String(decoded, 0, length);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	static void initKeys() {
		keyE = '\u10a9';
		keyB = '\ufedc';
		keyA = '\ub43f';
		keyC = '\uea27';
	}

	/**
	 * The cast to T is erased, so any Throwable is thrown as is without a throws clause; the
	 * RuntimeException return type only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
