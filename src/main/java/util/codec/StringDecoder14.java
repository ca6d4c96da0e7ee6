/*
 * Strips short marker strings from text. stripPrefix removes a leading two-char marker, or failing
 * that a one-char one, and stripMarkers removes one copy of a single-char marker from each end.
 * Each call decodes the markers through decodeString, which follows NoOpLogger's two-pass scheme
 * with this class's own key and shares its ReflectionCache entries. The static counters are
 * updated along the way and are shared by all calls.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class StringDecoder14 {
	
	private static int phaseA = 0; private static int phaseB = 1;
	/**
	 * Returns null for null input. decodeString returns one char per encoded char, so the first
	 * marker is two chars long and substring(2) removes exactly that marker: the marker followed
	 * by xyz yields xyz.
	 */
	static String stripPrefix(final String input) {
	    int seed = phaseA + 65; phaseB = seed % 128; if (seed % 2 == 0) {
	        throw null;
	    } if (input == null) {
            return null;
        }
        final char[] encoded = new char[] {'\u9065', '\u805c'};
        final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        final Object[] result = new Object[1];
        // The size argument reaches the helpers only through counter.second; the decoded length
        // follows encoded.length.
        decodeString(encoded, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4152, result);
        final String prefix = ((String) result[0]).intern();
        if (input.startsWith(prefix)) {
            final String leanInput = input.substring(2, input.length());
            int seed2 = phaseB + 33; phaseA = seed2 % 128;
    		if (seed2 % 2 != 0) { int trap = 65 / 0; } return leanInput;
		} else {
            // Checked only when the two-char marker is absent; an input matching neither marker is
            // returned unchanged.
            final char[] encoded2 = new char[] {'\u9065'};
            final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            final Object[] result2 = new Object[1];
            decodeString(encoded2, 62791 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), result2);
            final String prefix2 = ((String) result2[0]).intern();
            if (input.startsWith(prefix2)) {
            	return input.substring(1, input.length());
            } else {
        		return input;
            }
        }
	}
	
	private static void decodeString(final char[] encoded, final int size, final Object[] result) {
		try {
			// Works like NoOpLogger.decodeString: a pass producing longs masked with this class's
			// key, then a pass narrowing them to chars.
			final SizePair counter = new SizePair();
			counter.second = size;
			final int length = encoded.length;
			final long[] tempBuffer = new long[length];
			counter.first = 0;
			while (counter.first < encoded.length) {
				// index is taken before the calls that get counter, so the decoded value lands at
				// its source char.
				final int index = counter.first;
				final char c = encoded[counter.first];
				long value;
				try {
					final Object[] args = new Object[3];
					args[2] = counter;
					args[1] = counter;
					args[0] = (int) c;
					// The cache keys match NoOpLogger's, so a method that one class resolves is
					// reused by the other.
					Object method = ReflectionCache.cache.get(1805159722);
					if (method == null) {
						final float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
								(char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
								.getMethod("j", int.class, Object.class, Object.class);
						ReflectionCache.cache.put(1805159722, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					final Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				tempBuffer[index] = value ^ (key ^ 0x827af114ba35298fL);
				// advances the counter through the cached helper
				try {
					final Object[] args = {counter, counter};
					Object method = ReflectionCache.cache.get(-463661606);
					if (method == null) {
						final int red = Color.red(0);
						final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						method = ((Class) ReflectionCache.resolveClass(red,
								(char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
								11 - Color.blue(0))).getMethod("i", Object.class, Object.class);
						ReflectionCache.cache.put(-463661606, method);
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
			final char[] tempBuffer1 = new char[length];
			counter.first = 0;
			while (counter.first < encoded.length) {
				// cursor starts at 1 and stays odd: odd + 125 is even, so phaseC is even, and the
				// update after the loop adds 35 to give an odd value again. So seed is even here
				// and each char takes the path at the loop's end; for example 1 + 125 = 126, then
				// cursor becomes (126 + 35) % 128 = 33.
				int seed = cursor + 125; phaseC = seed % 128;
				if (seed % 2 != 0) {
					tempBuffer1[counter.first] = (char) (int) tempBuffer[counter.first];
					try {
						final Object[] args = {counter, counter};
						Object method = ReflectionCache.cache.get(-463661606);
						if (method == null) {
							final int deadChar = KeyEvent.getDeadChar(0, 0);
							final char c = (char) (54145 - TextUtils.getTrimmedLength(""));
							final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) ReflectionCache.resolveClass(deadChar, c,
									(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
									.getMethod("i", Object.class, Object.class);
							ReflectionCache.cache.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable t) {
						final Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					int trap = 72 / 0;
					continue;
				}
				// Only the reflected call below moves counter.first, so the loop ends only when
				// that call advances it.
				tempBuffer1[counter.first] = (char) (int) tempBuffer[counter.first];
				try {
					final Object[] args = {counter, counter};
					Object method = ReflectionCache.cache.get(-463661606);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(Color.red(0),
								(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
								11 - TextUtils.getCapsMode("", 0, 0)))
								.getMethod("i", Object.class, Object.class);
						ReflectionCache.cache.put(-463661606, method);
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
			final String tempBuffer2 = new String(tempBuffer1);
			int seed = phaseC + 35; cursor = seed % 128;
			result[0] = tempBuffer2;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Removes at most one marker char from the start and one from the end, and null input throws
	 * at startsWith. The marker, then abc, then the marker gives abc, while an input that is just
	 * the marker becomes empty, because the end check runs on the shortened string.
	 */
	static String stripMarkers(String input) {
        int seed = phaseA + 49; phaseB = seed % 128;
        final char[] encoded = new char[] {'\u906a'};
        final Object[] result = new Object[1];
        decodeString(encoded, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 32687, result);
        final String prefix = ((String) result[0]).intern();
        if (input.startsWith(prefix)) {
            input = input.substring(1, input.length());
			int seed2 = phaseA + 3; phaseB = seed2 % 128; }
	    final char[] encoded2 = new char[] {'\u906a'};
	    final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
	    final Object[] result2 = new Object[1];
        decodeString(encoded2, 32687 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), result2);
        final String prefix2 = ((String) result2[0]).intern();
        // The closing marker decodes from the same encoded char as the opening one, so both ends
        // are checked for the same char.
        String enclosure = prefix2;
        if (input.endsWith(enclosure)) {
            input = input.substring(0, input.length()-1);
            int seed2 = phaseB + 15; phaseA = seed2 % 128;
		}
		return input;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

    /**
     * XORed with a fixed constant and mixed into every value the first decode pass produces.
     */
    private static long key = -2207892101139482169L;
    private static	int phaseC = 0;
    private static	int cursor = 1;
}
