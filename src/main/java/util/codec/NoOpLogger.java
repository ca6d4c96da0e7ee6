/*
 * A shared Logger2 instance that emits nothing: isEnabled returns false, info, debug and error
 * only step private static counters, and warn goes through dispatch to handle. Its one produced
 * value is getName2's, decoded by decodeString, which turns each char into a long through a
 * reflectively resolved method combined with key and then narrows it back. The static block sets
 * key before creating INSTANCE, and all methods share the counters without synchronization.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class NoOpLogger extends DecodedLabel {

    /**
     * Phase counters: each update stores (another counter + constant) % 128, so an updated counter
     * always lies in 0..127.
     */
    private static	int decodePhaseA;
    private static	int decodePhaseB = 1;
    private static	int phaseB = 1;
    private static	long key;
	public static final NoOpLogger INSTANCE;
    private static	int phaseA;

	static {
		// key is assigned first, so it is set before INSTANCE is constructed or any decode runs.
		initKey();
		INSTANCE = new NoOpLogger();
		int seed = phaseB + 113; phaseA = seed % 128; if (seed % 2 != 0) { int trap = 49 / 0; }
	}

	/**
	 * code, negCode and identityHash are ignored; only args reaches handle.
	 */
	public static Object dispatch(final Object[] args, final int code, final int negCode, final int identityHash) {
		return handle(args);
	}

	protected NoOpLogger() {}

	/**
	 * Decodes in two passes. The first turns each char into a long and stores it at the index read
	 * before the helper calls, and the second narrows each long to a char. The output always has
	 * encoded.length chars, and size only reaches the helpers through counter.second.
	 */
	private static void decodeString(final char[] encoded, final int size, final Object[] result) {
		try {
			final SizePair counter = new SizePair();
			counter.second = size;
			final int length = encoded.length;
			final long[] tempBuffer = new long[length];
			counter.first = 0;
			while (counter.first < encoded.length) {
				// With decodePhaseB still at its initial 1, seed is 18, which is even, so the XOR
				// branch below runs.
				int seed = decodePhaseB + 17; decodePhaseA = seed % 128;
				if (seed % 2 != 0) {
					final int index = counter.first;
					final char c = encoded[counter.first];
					long value;
					try {
						final Object[] args = new Object[3];
						args[2] = counter;
						args[1] = counter;
						args[0] = (int) c;
						Object method = ReflectionCache.cache.get(1805159722);
						if (method == null) {
							final int start = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
							final float minVolume = AudioTrack.getMinVolume();
							method = ((Class) ReflectionCache.resolveClass(start,
									(char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
									11 - TextUtils.indexOf("", "")))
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
					tempBuffer[index] = value - (key - -9044651830294533745L);
					try {
						final Object[] args = {counter, counter};
						Object method = ReflectionCache.cache.get(-463661606);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
									(char) (View.MeasureSpec.getMode(0) + 54145),
									KeyEvent.keyCodeFromString("") + 11)).getMethod("i", Object.class, Object.class);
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
				} else {
					// index is read before the calls that receive counter, so the result lands at
					// the char that produced it even if those calls move the counter.
					final int index = counter.first;
					final char c = encoded[counter.first];
					long value;
					try {
						final Object[] args = new Object[3];
						args[2] = counter;
						args[1] = counter;
						args[0] = (int) c;
						// StringDecoder14 uses the same cache key, so whichever class resolves the
						// method first fills the entry that both reuse.
						Object method = ReflectionCache.cache.get(1805159722);
						if (method == null) {
							final int doubleTap = ViewConfiguration.getDoubleTapTimeout() >> 16;
							final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							method = ((Class) ReflectionCache.resolveClass(doubleTap,
									(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
									+ 54144), 11 - View.MeasureSpec.getMode(0)))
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
					// The mask is key XORed with a fixed constant, worked out again for each char;
					// only the low 16 bits survive the later narrowing.
					tempBuffer[index] = value ^ (key ^ 0x827af114ba35298fL);
					try {
						final Object[] args = {counter, counter};
						Object method = ReflectionCache.cache.get(-463661606);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
									(char) ((android.os.Process.myTid() >> 22) + 54145),
									KeyEvent.getDeadChar(0, 0) + 11)).getMethod("i", Object.class, Object.class);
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
			}
			final char[] tempBuffer1 = new char[length];
			counter.first = 0;
			// Nothing in this loop changes counter.first except the reflected call, so that call
			// has to advance it for the loop to end.
			while (counter.first < encoded.length) {
				int seed = decodePhaseB + 15; decodePhaseA = seed % 128;
				tempBuffer1[counter.first] = (char) (int) tempBuffer[counter.first];
				try {
					final Object[] args = {counter, counter};
					Object method = ReflectionCache.cache.get(-463661606);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(Color.alpha(0),
								(char) (54145 - ExpandableListView.getPackedPositionGroup(0L)),
								View.getDefaultSize(0, 0) + 11)).getMethod("i", Object.class, Object.class);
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
			result[0] = new String(tempBuffer1);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final String getName2() {
        int seed = phaseA + 111; phaseB = seed % 128; final char[] encoded = new char[] {'\ud42d', '\u4a91', '\ue949'};
        final Object[] result = new Object[1];
        // The decoded name has three chars, one per encoded char, and intern makes repeated calls
        // return the same String instance.
        decodeString(encoded, 40637 - (ViewConfiguration.getKeyRepeatDelay() >> 16), result);
        final String name = ((String) result[0]).intern();
        int seed2 = phaseA + 17; phaseB = seed2 % 128;
        return name;
	}
	
	private static	Object handle(final Object[] args) {
		
		// The casts require a NoOpLogger and a String; wrong types throw ClassCastException even
		// though neither value is used afterwards.
		final NoOpLogger m_instance = (NoOpLogger) args[0];
		final String msg = (String) args[1];
		int seed = phaseA + 83; phaseB = seed % 128;
		if (seed % 2 == 0) {
			throw null;
		}
		return null;
	}	

	static void initKey() {
		key = 7710361815829380588L;
	}

	@Override
	public final void info(final String msg) {
	    int seed = phaseA + 77; phaseB = seed % 128; if (seed % 2 == 0) {
	        ((Object) null).hashCode();
	        throw null;
	    }
	}

	@Override
	public final boolean isEnabled() {
	    final int phase = phaseB;
	    int seed = phase + 55; phaseA = seed % 128;
	    // Both lines write phaseA, so only the second result, (phaseB + 69) % 128, remains.
	    int seed2 = phase + 69; phaseA = seed2 % 128;
	    return false;
	}

	@Override
	public final void error(final String msg, final Throwable t) {
	    int seed = phaseB + 13; phaseA = seed % 128;
	}
	
	@Override
	public final void warn(final String msg) {
		// warn passes itself and the message to dispatch, whose three numeric arguments are never
		// read.
		dispatch(new Object[] {this, msg}, -1254336419, 1254336419, System.identityHashCode(this));
	}

	@Override
	public final void debug(final String msg) {
	    int seed = phaseA + 91; phaseB = seed % 128; if (seed % 2 == 0) { int trap = 0 / 0; }
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
