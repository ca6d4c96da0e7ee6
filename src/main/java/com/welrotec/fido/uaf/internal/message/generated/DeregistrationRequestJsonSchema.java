/*
 * Builds the public constant CONTENT once, when the class loads, by decoding a packed character
 * array. The static initializer sets the key, unpacks bytes into chars and derives an offset, a
 * rotation and a length from framework calls. It passes these to decodeString, which returns its
 * result through a one-element array. Each character goes through two methods looked up by
 * reflection and cached in ReflectionCache. Any failure is rethrown unchecked, so class
 * initialization fails and CONTENT is never left unset.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class DeregistrationRequestJsonSchema {

	private static int tempIndexA;
	private static int tempIndexB = 1;
	private static int shiftOffset;
	private static int cipherKey;
	public static final String CONTENT;
	private static int stateIndex;

	static {
		try {
			stateIndex = 1;
			// Must run before decodeString, which reads cipherKey for every character's transform.
			initCipherKey();
			char[] cArray2 = new char[891];
			// Each pair of ISO-8859-1 bytes becomes one char, big-endian by ByteBuffer's default
			// order.
			ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArray2, 0, 891);
			// These three values become the per-character offset, the rotation amount and the
			// output length passed to decodeString.
			int n13 = 130 - ExpandableListView.getPackedPositionChild(0L);
			int n14 = 399 - View.MeasureSpec.makeMeasureSpec(0, 0);
			int n15 = 890 - TextUtils.indexOf("", '0', 0);
			Object[] objArray = new Object[1];
			DeregistrationRequestJsonSchema.decodeString(cArray2, n13, n14, false, n15, objArray);
			CONTENT = ((String) objArray[0]).intern();
			int n4 = shiftOffset + 81;
			stateIndex = n4 % 128;
			if (n4 % 2 == 0) {
				int n5 = 23 / 0;
			}
		}
		catch (Throwable throwable) {
			// rethrow never returns, and using it in a throw statement tells the compiler the
			// block ends here, so final CONTENT counts as assigned.
			throw DeregistrationRequestJsonSchema.rethrow(throwable);
		}
	}

	/**
	 * Decodes the encoded characters into a string stored in retVal[0]. Each character is
	 * shifted, passed through a reflectively resolved transform, then the result is
	 * optionally rotated and reversed.
	 */
	private static void decodeString(char keyArray[], int lenDiff, int timesShuffled, boolean isReverse,
			int keyLen, Object retVal[]) {
		try {
			int currIndex = 2 % 2;
			// oc carries the index in offset, the current char in height and the rotation in
			// width. The loop body changes offset only through the reflected call that receives
			// oc.
			final PointState oc = new PointState();
			char retArray[] = new char[keyLen];
			oc.offset = 0;
			int tempA = tempIndexA + 67;
			tempIndexB = tempA % 128;
			int var9 = tempA % 2;
			while (oc.offset < keyLen) {
				int tempB = tempIndexA + 107;
				tempIndexB = tempB % 128;
				int var10 = tempB % 2;
				oc.height = keyArray[oc.offset];
				// The cast wraps modulo 65536; a stored char 10 with offset 5 becomes 15 before
				// the transform.
				retArray[oc.offset] = (char) (lenDiff + oc.height);
				int var8 = oc.offset;
				char current = retArray[var8];
				int key = cipherKey;
				Throwable failure;
				invoke: {
					char var7;
					try {
						Object[] args = new Object[2];
						args[1] = key;
						args[0] = (int) current;
						// The Method is cached under a fixed integer key, so loadClass and
						// getMethod run only on the first lookup.
						Object var13 = ReflectionCache.cache.get(1488302548);
						if (var13 == null) {
							var13 = ((Class) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'),
									(char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), 11 - View.resolveSize(0, 0)))
									.getMethod("", int.class, int.class);
							ReflectionCache.cache.put(1488302548, var13);
						}
						// Static call with a null receiver, taking the shifted char as an int and
						// cipherKey; the Character result is unboxed.
						var7 = (Character) ((Method) var13).invoke(null, args);
					} catch (Throwable thrown) {
						failure = thrown;
						break invoke;
					}
					retArray[var8] = var7;
					try {
						Object[] args = {oc, oc};
						Object var13 = ReflectionCache.cache.get(-887308328);
						if (var13 == null) {
							int resolveSize = View.resolveSize(0, 0);
							char baseChar = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
							float length = PointF.length(0.0F, 0.0F);
							var13 = ((Class) ReflectionCache.loadClass(resolveSize, baseChar,
									11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-887308328, var13);
						}
						((Method) var13).invoke(null, args);
						// Skips the failure handling below, which runs only after break invoke or
						// the second catch.
						continue;
					} catch (Throwable thrown) {
						failure = thrown;
					}
				}
				// Unwraps the reflection wrapper so the invoked method's own exception propagates.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Left rotation by timesShuffled: with keyLen 5 and width 2, "abcde" becomes "cdeab".
			// The width must not exceed keyLen, or arraycopy throws.
			if (timesShuffled > 0) {
				int tempC = tempIndexB + 7;
				tempIndexA = tempC % 128;
				int var11 = tempC % 2;
				oc.width = timesShuffled;
				final char[] aux = new char[keyLen];
				System.arraycopy(retArray, 0, aux, 0, keyLen);
				System.arraycopy(aux, 0, retArray, keyLen - oc.width, oc.width);
				System.arraycopy(aux, oc.width, retArray, 0, keyLen - oc.width);
			}
			if (isReverse) {
				final char[] aux = new char[keyLen];
				oc.offset = 0;
				while (oc.offset < keyLen) {
					// Mirrors the array, so "abc" becomes "cba".
					aux[oc.offset] = retArray[keyLen - oc.offset - 1];
					try {
						Object[] args = {oc, oc};
						Object var13 = ReflectionCache.cache.get(-887308328);
						if (var13 == null) {
							int scrollShift = ViewConfiguration.getScrollBarSize() >> 8;
							char baseChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							var13 = ((Class) ReflectionCache.loadClass(scrollShift, baseChar,
									(elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-887308328, var13);
						}
						((Method) var13).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				retArray = aux;
			}
			// The result leaves through the out-parameter, since the method returns void.
			retVal[0] = new String(retArray);
		} catch (Throwable throwable) {
			throw DeregistrationRequestJsonSchema.rethrow(throwable);
		}
	}

	static void initCipherKey() {
		cipherKey = 1202472591;
	}

	// Rethrows any throwable without requiring it to be declared.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown unchanged.
		throw (T) thrown;
	}

}
