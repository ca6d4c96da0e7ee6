/*
 * Tracks at most one pending expiry per endpoint: schedule cancels any earlier entry, stores a
 * TimeoutTask and its listener in two maps keyed by the endpoint, and hands the task to the
 * Scheduler2 with a fixed 600000 ms delay. When a task runs it removes the task mapped to its
 * endpoint under the same lock and, if there was one, removes and notifies the listener; otherwise
 * it only logs. Every map access in this file happens while holding lock, so schedule, cancel and
 * run never interleave. Debug text is rebuilt at runtime by two decrypt routines from stored
 * arrays, then interned.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Schedules expiry timeouts for endpoints.
 */
public final class TimeoutScheduler {
    /**
     * Assigned once in the static initializer by passing decoded text to Logger3.buildTag, and
     * used as the tag for the schedule and cancel debug lines.
     */
    private static final String logTag;

	/**
	 * Called from TimeoutTask.run while the owner's lock is held; calling schedule or cancel from
	 * here re-enters that lock, which Java monitors allow.
	 */
	public interface TimeoutListener {
		void onExpired(Endpoint ep);
	}
	
	/**
	 * Runnable bound to one owner and one endpoint; it also carries its own int-array decoding
	 * routine and the static key material that routine reads.
	 */
	public static final class TimeoutTask implements Runnable {
		private static int prevCursor;
		private static int cursor = 1;
		/**
		 * Filled by initStatics; decrypt passes each element through a reflectively resolved
		 * int-to-int method before using the results as round keys.
		 */
		private static int[] keySchedule;
		private static int keyOffset;
		private static int stateIndex;
		private final TimeoutScheduler owner;
		private final Endpoint key;

		static {
			stateIndex = 1;
			// Must run before decrypt below, because decrypt reads keySchedule and would fail on
			// keys.length if it were still null.
			initStatics();
			int[] ciphertext = new int[] {  };
			int k = TextUtils.lastIndexOf("", '0') + 17;
			Object[] out = new Object[1];
			decrypt(ciphertext, k, out);
			String decoded = (String) out[0];
			int step = keyOffset + 73;
			stateIndex = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
		}

		/**
		 * Decodes an obfuscated string into {@code out[0]}.
		 */
		private static void decrypt(int[] ciphertext, int length, Object[] out) {
			int aRemainder = 2 % 2;
			// Holds the two 32-bit halves and the block index; it is handed to the reflective
			// helpers, which read and write it directly.
			CipherState block = new CipherState();
			char[] halves = new char[4];
			// Each int yields two 16-bit chars, so four ints give eight chars; the length argument
			// later selects how many of them form the string.
			char[] plaintext = new char[ciphertext.length * 2];
			int[] keys = keySchedule;
			if (keys != null) {
				int keysLength = keys.length;
				int[] decodedKeys = new int[keysLength];
				for (int index = 0; index < keysLength; index++) {
					int value = keys[index];
					int decoded;
					try {
						// The Method is resolved on first use through ReflectionCache.lookupClass
						// and stored in ReflectionCache.cache under this key, so later iterations
						// and later calls reuse it.
						Object o = ReflectionCache.cache.get(-61402054);
						if (o == null) {
							o = ((Class) ReflectionCache.lookupClass(View.resolveSizeAndState(0, 0, 0),
									(char) (54145 - TextUtils.indexOf("", "", 0)),
									View.MeasureSpec.getMode(0) + 11)).getMethod("", int.class);
							ReflectionCache.cache.put(-61402054, o);
						}
						decoded = ((Integer) (((Method) o).invoke(null, value))).intValue();
					} catch (Throwable throwable) {
						// Method.invoke wraps the callee's exception in InvocationTargetException;
						// taking the cause, when present, rethrows the callee's own exception
						// instead of the wrapper.
						Throwable cause = throwable.getCause();
						throw rethrow(cause != null ? cause : throwable);
					}
					decodedKeys[index] = decoded;
				}
				int step = cursor + 125;
				prevCursor = step % 128;
				int parity = step % 2;
				keys = decodedKeys;
			}
			int keyCount = keys.length;
			int[] roundKeys = new int[keyCount];
			// keySchedule is decoded a second time so that roundKeys is filled from a fresh array
			// that permuteKeys can rearrange on its own.
			int[] source = keySchedule;
			if (source != null) {
				int step = cursor + 93;
				prevCursor = step % 128;
				int parity = step % 2;
				int sourceLength = source.length;
				int[] decodedSource = new int[sourceLength];
				for (int index = 0; index < sourceLength; index++) {
					int value = source[index];
					int decoded;
					try {
						Object o = ReflectionCache.cache.get(-61402054);
						if (o == null) {
							o = ((Class) ReflectionCache.lookupClass(View.combineMeasuredStates(0, 0),
									(char) (54145 - KeyEvent.normalizeMetaState(0)),
									10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
							ReflectionCache.cache.put(-61402054, o);
						}
						decoded = ((Integer) (((Method) o).invoke(null, value))).intValue();
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						throw rethrow(cause != null ? cause : throwable);
					}
					decodedSource[index] = decoded;
				}
				source = decodedSource;
			}
			// Copies keyCount entries, so source must be at least as long as keys; both are
			// derived from keySchedule, so their lengths match.
			System.arraycopy(source, 0, roundKeys, 0, keyCount);
			block.index = 0;
			// Each pass reads ciphertext[block.index + 1], so two ints must remain; the body's own
			// statements never change block.index, so only the reflective call that receives block
			// can advance it.
			while (block.index < ciphertext.length) {
				// Splitting into chars drops the sign bits: 0x12345678 gives halves 0x1234 and
				// 0x5678, and the next lines rebuild left as (0x1234 << 16) + 0x5678 = 0x12345678.
				halves[0] = (char) (ciphertext[block.index] >> 16);
				halves[1] = (char) ciphertext[block.index];
				halves[2] = (char) (ciphertext[block.index + 1] >> 16);
				halves[3] = (char) ciphertext[block.index + 1];
				block.left = (halves[0] << 16) + halves[1];
				block.right = (halves[2] << 16) + halves[3];
				CipherState.permuteKeys(roundKeys);
				// 16 rounds, each mixing the left half into the right one
				for (int round = 0; round < 16; round++) {
					int step = cursor + 27;
					prevCursor = step % 128;
					int parity = step % 2;
					block.left ^= roundKeys[round];
					int mixed = CipherState.roundValue(block.left);
					int next;
					try {
						Object o = ReflectionCache.cache.get(2048236320);
						if (o == null) {
							float scrollFriction = ViewConfiguration.getScrollFriction();
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							long elapsedRealtime = SystemClock.elapsedRealtime();
							o = ((Class) ReflectionCache.lookupClass(
									1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
									(char) ((elapsedRealtimeNanos < 0L ? -1
											: elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
									.getMethod("", Object.class, int.class, Object.class, Object.class);
							ReflectionCache.cache.put(2048236320, o);
						}
						next = ((Integer) (((Method) o).invoke(null, block, mixed, block, block))).intValue();
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						throw rethrow(cause != null ? cause : throwable);
					}
					block.left = block.right;
					block.right = next;
				}
				// Swapping again after the last round and XORing with entries 16 and 17 means
				// roundKeys needs at least 18 entries.
				int swap = block.left;
				block.left = block.right;
				block.right = swap;
				block.right ^= roundKeys[16];
				block.left ^= roundKeys[17];
				int finalLeft = block.left;
				int finalRight = block.right;
				// These chars are placed at twice the block index, so block index 2 fills
				// plaintext[4] through plaintext[7].
				halves[0] = (char) (block.left >>> 16);
				halves[1] = (char) block.left;
				halves[2] = (char) (block.right >>> 16);
				halves[3] = (char) block.right;
				// permuteKeys runs once before and once after the rounds of each block, so the key
				// arrangement changes between blocks.
				CipherState.permuteKeys(roundKeys);
				plaintext[block.index * 2] = halves[0];
				plaintext[block.index * 2 + 1] = halves[1];
				plaintext[block.index * 2 + 2] = halves[2];
				plaintext[block.index * 2 + 3] = halves[3];
				try {
					Object o = ReflectionCache.cache.get(-1011381575);
					if (o == null) {
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						o = ((Class) ReflectionCache.lookupClass((currentThreadTimeMillis < -1L ? -1
								: currentThreadTimeMillis == -1L ? 0 : 1) - 1,
								(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
								10 - TextUtils.lastIndexOf("", '0', 0, 0)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-1011381575, o);
					}
					((Method) o).invoke(null, block, block);
				} catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					throw rethrow(cause != null ? cause : throwable);
				}
			}
			// Only the first length chars are kept, so length must not exceed twice the ciphertext
			// length.
			out[0] = new String(plaintext, 0, length);
		}

		TimeoutTask(TimeoutScheduler owner, Endpoint key) {
			this.owner = owner;
			this.key = key;
		}

		@Override
		public final void run() {
			// Holding the owner's lock keeps the removal and notification in one step relative to
			// schedule and cancel.
			synchronized (this.owner.lock) {
				// Removes by endpoint without checking that the mapped task is this one, so run
				// consumes whatever task is mapped to the endpoint at that moment.
				TimeoutTask task = this.owner.pendingTasks.remove(this.key);
				if (task != null) {
					// The listener is removed before the callback, so a callback that schedules
					// the same endpoint again installs entries that survive after it returns.
					TimeoutListener listener = this.owner.listeners.remove(this.key);
					if (listener != null) {
						listener.onExpired(this.key);
					}
				} else {
					// Reached when no task is mapped to the endpoint, for example after cancel;
					// the endpoint is the only format argument.
					Logger3 logger = Logger3.getInstance();
				    Object[] arg = {this.key};
					Object[] tagOut = new Object[1];
					decrypt(new int[] {  }, 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), tagOut);
					String tag = ((String) tagOut[0]).intern();
					Object[] formatOut = new Object[1];
					decrypt(new int[] {  }, 44 - KeyEvent.normalizeMetaState(0), formatOut);
					logger.debug(tag, String.format(((String) formatOut[0]).intern(), arg)); //$NON-NLS-1$
				}
			}
		}

		/**
		 * Called from the static initializer before the first decrypt, which depends on
		 * keySchedule being set.
		 */
		static void initStatics() {
			keySchedule = new int[] {  };
		}

		/**
		 * The cast to T is erased, so any Throwable, checked or not, is thrown without a throws
		 * clause; the RuntimeException return type lets callers write throw rethrow(...) so the
		 * compiler treats that branch as ending.
		 */
		private static <T extends Throwable> RuntimeException rethrow(
				Throwable paramThrowable) throws T {
			throw (T) paramThrowable;
		}
	}

	/**
	 * An entry here means the endpoint's expiry has not been handled yet; schedule, cancel and run
	 * add or remove it together with its listeners entry.
	 */
	final Map<Endpoint, TimeoutTask> pendingTasks = new HashMap<Endpoint, TimeoutTask>();
	final Map<Endpoint, TimeoutListener> listeners = new HashMap<Endpoint, TimeoutListener>();
	final Object lock = new Object();
	/**
	 * cancel never calls the scheduler, so a cancelled task can still run later and then acts on
	 * the current map contents.
	 */
	final Scheduler2 scheduler;
	
	/**
	 * {@linkplain TimeoutScheduler} constructor 
	 * @param scheduler the scheduler this handler is associated with.
	 */
	public TimeoutScheduler(Scheduler2 scheduler) {
		this.scheduler = scheduler;
	}
	
	/**
	 * Schedules a timeout.
	 * @param ep target endpoint.
	 * @param leaseTime requested lease time; the timeout is always 600000 ms.
	 * @param listener time expiry listener.
	 */
	public final void schedule(Endpoint ep, long leaseTime, TimeoutListener listener) {
		// The debug line is written before cancel, so a replaced schedule logs both the new
		// request and the cancel.
		synchronized (this.lock) {
			Logger3 logger = Logger3.getInstance();
			Object[] out = new Object[1];
			decrypt(new char[] {  }, 19 - View.resolveSize(0, 0),
					(byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 94), out);
			String prefix = ((String) out[0]).intern();
			logger.debug(logTag, prefix + ep); //$NON-NLS-1$
			// Clears any earlier task and listener for the endpoint so the new pair replaces them;
			// the nested synchronized block re-enters lock.
			cancel(ep);

            TimeoutTask timeoutTask = new TimeoutTask(this, ep);
		    this.pendingTasks.put(ep, timeoutTask);
		    this.listeners.put(ep, listener);
		    // The 600000 ms delay is passed regardless of leaseTime.
		    this.scheduler.schedule(600000L, timeoutTask);
		}
	}
	
	/**
	 * Cancels a timeout.
	 * @param ep the endpoint that's waiting for the timeout.
	 */
	public final void cancel(Endpoint ep) {
		// Does nothing for an endpoint with no pending task; the listener is removed only when a
		// task entry existed.
		synchronized (this.lock) {
			TimeoutTask timeoutTask = this.pendingTasks.remove(ep);
			if (timeoutTask != null) {
				Logger3 logger = Logger3.getInstance();
				Object[] out = new Object[1];
				decrypt(new char[] {  }, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 19,
						(byte) (98 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), out);
				String prefix = ((String) out[0]).intern();
				logger.debug(logTag, prefix + ep); //$NON-NLS-1$
				this.listeners.remove(ep);
			}
		}
	}
	
	/**
	 * keyChar and alphabet are the inputs the outer decrypt transforms before use; both are set by
	 * initStatics.
	 */
	private static char keyChar;
	private static int keyOffset;
	private static int prevCursor;
	private static int stateIndex;
	private static char[] alphabet;
	private static int cursor = 1;
	static void initStatics() {
		alphabet = new char[] {  };
		keyChar = '\u67e8';
	}

	static {
		// initStatics must come before decrypt, which reads alphabet and keyChar.
		stateIndex = 1;

		initStatics();
		char[] ciphertext = new char[] {  };
		int k = 9 + (ViewConfiguration.getKeyRepeatTimeout()>>16);
		byte sharedSecret = (byte) (43 - MotionEvent.axisFromString(""));
		Object[] out = new Object[1];
		decrypt(ciphertext, k, sharedSecret, out);
		logTag = Logger3.buildTag(((String)out[0]).intern());
		int step = keyOffset + 123;
		stateIndex = (step % 128);
		int u = step % 2;
	}

	/**
	 * Decodes an obfuscated string into {@code out[0]}.
	 */
	private static void decrypt(char[] ciphertext, int length,
			byte sharedSecret, Object[] out) {
		int aRemainder = 2 % 2;
		ScanRegion state = new ScanRegion();
		// Each alphabet char is transformed through a cached reflective method into a separate
		// array, which becomes the lookup table for this call.
		char[] table = alphabet;
		if (table != null) {
			int step = cursor + 73;
			prevCursor = (step % 128);
			int parity = step % 2;
			int length_alphabet = table.length;
			char[] actualAlphabet = new char[length_alphabet];
			for (int index = 0; index < length_alphabet; ++index) {
				char historicalField = table[index];
				char decoded;
				try {
					Object o = ReflectionCache.cache.get(-61759546);
					if (o == null) {
						o = ((Class) ReflectionCache.lookupClass(-1 - TextUtils.indexOf("", '0'),
								(char) (Color.alpha(0) + 54145),
								TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class);
						ReflectionCache.cache.put(-61759546, o);
					}
					decoded = ((Character) (((Method) o)
							.invoke(null, (int) historicalField))).charValue();
				} catch (Throwable throwable) {
					Throwable cause = throwable.getCause();
					throw rethrow(cause != null ? cause : throwable);
				}
				actualAlphabet[index] = decoded;
				int nextStep = prevCursor + 25;
				cursor = (nextStep % 128);
				int nextParity = nextStep % 2;
			}
			table = actualAlphabet;
		}
		// keyChar is transformed the same way; the result keyChar3 is the row width used to index
		// the table below.
		char keyChar2 = keyChar;
		int j = length;
		char keyChar3;
		try {
			Object o = ReflectionCache.cache.get(-61759546);
			if (o == null) {
				int trimmedLength = TextUtils.getTrimmedLength("");
				char base = (char) (54144 - TextUtils.indexOf("", '0', 0));
				float minVolume = AudioTrack.getMinVolume();
				o = ((Class) ReflectionCache.lookupClass(trimmedLength, base,
						(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11)).getMethod("", int.class);
				ReflectionCache.cache.put(-61759546, o);
			}
			keyChar3 = ((Character) (((Method) o).invoke(null,
					(int) keyChar2))).charValue();
		} catch (Throwable throwable) {
			Throwable cause = throwable.getCause();
			throw rethrow(cause != null ? cause : throwable);
		}
		char[] plaintext = new char[j];
		int ciphertext_length = j;
		// For an odd length the last char is decoded alone by subtracting sharedSecret, leaving an
		// even prefix for the pair loop: length 7 handles index 6 here and pairs 0-1, 2-3 and 4-5
		// below.
		if (j % 2 != 0) {
			int step = cursor + 29;
			prevCursor = (step % 128);
			int parity = step % 2;
			--ciphertext_length;
			plaintext[ciphertext_length] = (char) (ciphertext[ciphertext_length] - sharedSecret);
		}
		if (ciphertext_length > 1) {
			state.left = 0;
			for (; state.left < ciphertext_length; state.left = state.left + 2) {
				state.topEdge = ciphertext[state.left];
				state.leftEdge = ciphertext[state.left + 1];
				// A pair of equal chars is not looked up; each char just has sharedSecret
				// subtracted.
				if (state.topEdge == state.leftEdge) {
					plaintext[state.left] = (char) (state.topEdge - sharedSecret);
					plaintext[state.left + 1] = (char) (state.leftEdge - sharedSecret);
					int step = cursor + 69;
					prevCursor = (step % 128);
					int parity = step % 2;
				} else {
					int leftIndex = 0;
					int leftIndex1 = 0;
					int rightIndex = 0;
					int rightIndex1 = 0;
					try {
						Object o = ReflectionCache.cache
								.get(1683327277);
						if (o == null) {
							o = ((Class) ReflectionCache
									.lookupClass(
											ViewConfiguration
													.getKeyRepeatDelay() >> 16,
											(char) (View.MeasureSpec
													.makeMeasureSpec(0, 0) + 54145),
											TextUtils.indexOf("", '0', 0) + 12))
									.getMethod("",
									Object.class, Object.class, int.class,
									Object.class, Object.class, int.class,
									Object.class, Object.class, int.class,
									Object.class, Object.class, int.class,
									Object.class);
							ReflectionCache.cache.put(1683327277, o);
						}
						leftIndex = (((Integer) (((Method) o).invoke(null, state,
								state, (int) keyChar3, state, state,
								(int) keyChar3, state, state, (int) keyChar3,
								state, state, (int) keyChar3, state)))).intValue();
					} catch (Throwable throwable) {
						Throwable cause = throwable.getCause();
						throw rethrow(cause != null ? cause : throwable);
					}
					// When the reflective result equals state.bottom, the left char comes from a
					// second reflective call and the right char from row top, column bottom.
					if (leftIndex == state.bottom) {
						try {
							Object o1 = ReflectionCache.cache
									.get(2135900775);
							if (o1 == null) {
								int childOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
								long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
								o1 = ((Class) ReflectionCache
										.lookupClass(childOffset,
												(char) ((packedGroup < 0L ? -1
														: packedGroup == 0L ? 0 : 1) + 54145),
												(ViewConfiguration
														.getTouchSlop() >> 8) + 11))
										.getMethod("",
										Object.class, Object.class, int.class,
										int.class, Object.class, Object.class,
										int.class, int.class, Object.class,
										int.class, Object.class);
								ReflectionCache.cache.put(
										2135900775, o1);
							}
							leftIndex1 = ((Integer) (((Method) o1).invoke(null,
									state, state, (int) keyChar3,
									(int) keyChar3, state, state, (int) keyChar3,
									(int) keyChar3, state,
									(int) keyChar3, state))).intValue();
						} catch (Throwable throwable) {
							Throwable cause = throwable.getCause();
							throw rethrow(cause != null ? cause : throwable);
						}
						rightIndex1 = state.top * keyChar3 + state.bottom;
						plaintext[state.left] = table[leftIndex1];
						plaintext[state.left + 1] = table[rightIndex1];
					} else {
						// Table indices are row * keyChar3 + column; for equal rows both columns
						// step back one with wraparound, so with keyChar3 = 5 column 0 becomes (0
						// + 5 - 1) % 5 = 4.
						if (state.right == state.top) {
							state.depth = (state.depth + keyChar3 - 1)
									% keyChar3;
							state.bottom = (state.bottom + keyChar3 - 1)
									% keyChar3;
							leftIndex = state.right * keyChar3 + state.depth;
							rightIndex = state.top * keyChar3 + state.bottom;
							plaintext[state.left] = table[leftIndex];
							plaintext[state.left + 1] = table[rightIndex];
						} else {
							// For different rows the columns are exchanged between the two rows:
							// row right with column bottom, and row top with column depth.
							leftIndex = state.right * keyChar3 + state.bottom;
							rightIndex = state.top * keyChar3 + state.depth;
							plaintext[state.left] = table[leftIndex];
							plaintext[state.left + 1] = table[rightIndex];
						}
					}
				}

			}

		}

		// Every char, from either the subtract path or a table lookup, is XORed with the same
		// constant as the last step.
		int n = 0;
		for (; n < length; ++n) {
			plaintext[n] = (char) (plaintext[n] ^ 0x359a);
			int step = cursor + 117;
			prevCursor = (step % 128);
			int parity = step % 2;
		}
		// Unlike the int-array routine, the whole array is used, since its size already equals
		// length.
		out[0] = new String(plaintext);
	}

	/**
	 * Same erased-cast helper as in TimeoutTask, so exceptions unwrapped from reflective calls
	 * propagate unchanged.
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable paramThrowable) throws T {
		throw (T) paramThrowable;
	}
}
