/*
 * Drives fingerprint enrollment against SecureStore2 and CipherUtil on background threads and
 * reports results to callbacks on the main thread. notifyEvent starts only when the store holds no
 * entries. Its task pushes the settings into the store through dispatch, schedules a ScheduleTask
 * on a fresh Timer, asks the store for a cache under a derived key name and saves the returned
 * value in CipherUtil. setCallback runs the reverse path: it removes the store entry, then the key
 * and the credential. The static cancelled flag and the timer and active fields are shared between
 * these tasks and isReady, which stops a running enrollment.
 */
package util.codec;

import android.os.AsyncTask;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.util.Timer;

/**
 * Runs enrollment and unenrollment in the background and reports the results to the given callbacks.
 */
public final class FingerprintEnroller implements Observable3 {
	/**
	 * Static, so it is shared by every instance: isReady sets it, notifyEvent clears it before
	 * starting, and the enrollment task checks it before and after scheduling the timer.
	 */
	private static boolean cancelled;
	/**
	 * Mixed with a fixed constant in decode to form the XOR mask applied to every decoded value.
	 */
	private static long key = 5689556741879683602L;

	/** The timer that runs the task scheduled during an enrollment. */
	private Timer timer;

	/** A flag that is reset when an enrollment starts and read once the store has answered. */
	boolean active;

	/** The settings applied to the store */
	private StatefulSource settings;

	/** Manages the stored credentials */
	private CredentialManager listener;

	/**
	 * Create new instance.
	 * @param settings the settings to use
	 */
	public FingerprintEnroller(StatefulSource settings) {
		active = false;
		SecureCodec.checkNotNull(settings);
		this.settings = settings;
		this.listener = new CredentialManager();
	}

	public final void release() {
		// The pair -134458190 and 134458191 sums to 1, so dispatch runs initSettings and pushes
		// this instance's settings into the store.
		dispatch(new Object[]{ this }, -134458190, 134458191, System.identityHashCode(this));
	}

	/**
	 * Selects one of the static actions from the given numbers and runs it with the given arguments.
	 */
	public static Object dispatch(Object[] args, int first, int second, int third) {
		// The bitwise terms reduce to first + second, and third drops out. The three 501-weighted
		// terms add 501 times the XOR of first and second plus 1002 times their AND, which equals
		// 501 times their sum, and the -500 terms cancel all but one copy. Example: -792709427 +
		// 792709427 = 0 selects getTimer.
		int notSecond = ~second;
		int notFirst = ~first;
		int selector = first * -500 + second * -500 + (~(notSecond | first) | ~(notFirst | second | third)) * 501
				+ ~(notSecond | notFirst) * 1002 + ~(notFirst | ~third | second) * 501;
		// A sum of 1 runs initSettings, 2 runs reportFailure, and any other value runs getTimer.
		// Each action reads its instance from args[0].
		return selector != 1 ? selector != 2 ? getTimer(args) : reportFailure(args) : initSettings(args);
	}

	/**
	 * Removes the enrollment in the background and reports the result to the callback.
	 * @param callback the listener to inform about the result
	 */
	@Override
	public final void setCallback(UnenrollListener callback) {
		SecureCodec.checkNotNull(callback);
		// The removal runs on a worker thread; onPostExecute hands the result or the stored error
		// back on the main thread.
		new AsyncTask() {
			private static char firstKey = '\u8541';
			private static char firstMix = '\u73d6';
			private static char secondKey = '\u6abb';
			private static char secondMix = '\uf7b0';
			// Set when key or credential removal fails; onPostExecute reports it instead of the
			// result. ClientException is assigned here too, so it is a LicenseException subtype.
			private LicenseException error = null;

			@Override
			protected final Object doInBackground(Object[] params) {
				Void[] voids = (Void[]) params;
				// The store entry is removed first. The CipherUtil key and the credential are
				// cleared only when that removal reports SUCCESS, so any other status leaves both
				// in place.
				EnrollResult result0 = SecureStore2.removeEntry(keyName().intern());
				if (result0 == EnrollResult.SUCCESS) {
					try {
						// Checking isStored first means deleteKey is only called for a key that
						// exists.
						if (CipherUtil.isStored(keyName().intern())) {
							CipherUtil.deleteKey(keyName().intern());
						}
					} catch (LicenseException primitive1) {
						error = primitive1;
						throw null;
					}
					try {
						CredentialManager.removeCredential(keyName().intern());
					} catch (ClientException primitive2) {
						error = primitive2;
						throw null;
					}
				}
				return result0;
			}

			@Override
			protected final void onPostExecute(Object result) {
				EnrollResult e11 = (EnrollResult) result;
				LicenseException error = this.error;
				// An error wins over the result: onUnenrollFinish is called only when no cleanup
				// step recorded one.
				if (error == null) {
					callback.onUnenrollFinish(e11);
					return;
				}
				callback.onUnenrollError(error);
			}

			// Decodes pairs of characters in 16 rounds through methods looked up at runtime
			private static void decryptChars(char[] chars, int len, Object[] param) {
				try {
					// Counter carries the pair index so the cached reflective method can advance
					// it; each pass of the loop consumes two characters.
					Counter counter = new Counter();
					char[] mirror = new char[chars.length];
					counter.index = 0;
					char[] sub = new char[2];
					while (counter.index < chars.length) {
						sub[0] = chars[counter.index];
						sub[1] = chars[counter.index + 1];
						// The round key starts at 58224 and drops by 40503 after each of the 16
						// rounds, as an int that can go negative.
						int key = 58224;
						for (int x = 0; x < 16; x++) {
							char low = sub[1];
							char high = sub[0];
							// Each round updates one half from the other. The mixed word combines
							// the partner half with the round key and a shifted copy, and the
							// looked-up method folds it into the target half with a static key;
							// the second half then uses the new first half.
							int mixed = high + key ^ (high << 4) + (char) (int) (firstMix ^ 0xccfbcf74fe61b22cL);
							// The reflective method is resolved once and kept in MethodCache under
							// this number, so later rounds skip the class lookup.
							Object method = MethodCache.methods.get(-37219015);
							if (method == null) {
								method = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
										.getMethod("", int.class, int.class, int.class, int.class);
								MethodCache.methods.put(-37219015, method);
							}
							char lifted = (Character) ((Method) method).invoke(null, (int) low, mixed, high >>> 5, (int) firstKey);
							sub[1] = lifted;
							char other = sub[0];
							mixed = lifted + key ^ (lifted << 4) + (char) (int) (secondMix ^ 0xccfbcf74fe61b22cL);
							method = MethodCache.methods.get(-37219015);
							if (method == null) {
								method = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
										.getMethod("", int.class, int.class, int.class, int.class);
								MethodCache.methods.put(-37219015, method);
							}
							sub[0] = (Character) ((Method) method).invoke(null, (int) other, mixed, lifted >>> 5, (int) secondKey);
							key = key - 40503;
						}
						mirror[counter.index] = sub[0];
						mirror[counter.index + 1] = sub[1];
						Object advance = MethodCache.methods.get(1048351959);
						if (advance == null) {
							advance = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
									.getMethod("", Object.class, Object.class);
							MethodCache.methods.put(1048351959, advance);
						}
						((Method) advance).invoke(null, counter, counter);
					}
					// Only the first len characters of the decoded buffer become the output string
					// in param[0].
					String built = new String(mirror, 0, len);
					param[0] = built;
				} catch (Throwable thrown) {
					// Method.invoke wraps exceptions in InvocationTargetException, so the cause is
					// unwrapped to rethrow the original exception.
					Throwable cause = thrown.getCause();
					throw rethrow(cause != null ? cause : thrown);
				}
			}

			private static String keyName() {
				Object[] args = new Object[1];
				decryptChars(new char[]{}, 100, args);
				char[] decoded = ((String) args[0]).intern().toCharArray();
				char[] output = new char[100];
				int pos = 0;
				while(pos < 100) {
					// Adding 188 then subtracting 119 shifts each character up by 69, wrapping
					// within the char range.
					output[pos] = (char) ((char) (decoded[pos] + 188)) ;
					output[pos] = (char) (output[pos] - 119);
					pos = pos + 1;
				}
				char[] reverse = new char[100];
				System.arraycopy(output, 0, reverse, 0, 100);
				// These two copies rotate the 100 characters right by 23: positions 0 to 76 land
				// at 23 to 99, and positions 77 to 99 wrap to 0 to 22.
				System.arraycopy(reverse, 0, output, 23, 77);
				System.arraycopy(reverse, 77, output, 0, 100 - 77);
				char[] chars1 = new char[100];
				pos = 0;
				while(pos < 100) {
					// The final pass reverses the order, so output index 0 holds the last rotated
					// character.
					chars1[pos] = (char) output[99 - pos];
					pos = pos + 1;
				}
				return (String) new String(chars1);
			}
		}.execute(new Void[0]);
		return;
	}

	/**
	 * Selected by dispatch when first + second is neither 1 nor 2; the enrollment task reads the
	 * timer through it.
	 */
	private static Object getTimer(Object[] args) {
		FingerprintEnroller fe = (FingerprintEnroller) args[0];
		return fe.timer;
	}

	/**
	 * Pushes the reference, config, options and policy of this instance's settings into
	 * SecureStore2 in that order, then makes a store dispatch call. The enrollment task, release,
	 * verifyEnrollment and updateEnrollment all reach it.
	 */
	private static Object initSettings(Object[] args) {
		FingerprintEnroller outer = (FingerprintEnroller) args[0];
		SecureStore2.removeReference(outer.settings.getReference());
		SecureStore2.applyConfig(outer.settings.getConfig());
		SecureStore2.applyOptions(outer.settings.getOptions());
		SecureStore2.applyPolicy(outer.settings.getPolicy());
		int now = (int) System.currentTimeMillis();
		SecureStore2.dispatch(new Object[]{ Boolean.valueOf(true) }, -120777919, 120777921, now);
		return null;
	}

	/**
	 * Cancel fingerprint enrollment.
	 * @return always true
	 */
	@Override
	public final boolean isReady() {
		// The shared flag is set first, so a running enrollment task returns CANCELLED at its next
		// check even when no timer exists yet.
		cancelled = true;
		Timer timer = this.timer;
		// Without a timer, active is left unchanged; flush still runs.
		if (timer != null) {
			timer.cancel();
			this.timer.purge();
			this.active = false;
		}
		SecureStore2.flush();
		return true;
	}

	/**
	 * Selected by dispatch when first + second is 2; registers param[1] with the store.
	 * addObserver uses it, while removeObserver calls the store directly.
	 */
	private static Object reportFailure(Object[] param) {
		FingerprintEnroller outerThis = (FingerprintEnroller) param[0];
		EnrollMarker listener = (EnrollMarker) param[1];
		SecureStore2.registerListener(listener);
		return null;
	}

	/**
	 * Starts an enrollment in the background.
	 * @param token the delay of the task scheduled during the enrollment
	 * @param callback the listener to inform about the enrollment event.
	 * @throws LicenseRuntimeException if the store already holds entries
	 */
	@Override
	public final void notifyEvent(int token, final EnrollCallback callback) {
		SecureCodec.checkNotNull(callback);
		// An enrollment only starts when the store reports no entries; otherwise a decoded message
		// is thrown as LicenseRuntimeException.
		if (SecureStore2.entryCount() <= 0) {
			cancelled = false;
			final FingerprintEnroller enroller = this;
			new AsyncTask() {
				private static long cipherKey = -8483905396065449767L;
				private static char[] table = {};
				// Holds a failure from the license check or from key storage; onPostExecute
				// reports it in place of the result.
				private LicenseException error = null;

				@Override
				protected final Object doInBackground(Object[] params) {
					Void[] targets = (Void[]) params;
					if (FingerprintEnroller.cancelled) {
						return EnrollResult.CANCELLED;
					}
					try {
						new FileLicense().checkParents();
						Object[] dummy = new Object[0];
						int ts = (int) System.currentTimeMillis();
						SecureStore2.dispatch(dummy, 413322879, -413322876, ts);
					} catch (LicenseException e) {
						error = e;
						// A null result with error set makes onPostExecute call onEnrollError.
						return null;
					}
					FingerprintEnroller target = enroller;
					// Applies the settings (dispatch sum 1) before the timer is created and the
					// cache is opened.
					FingerprintEnroller.dispatch(new Object[]{ target }, -134458190, 134458191, System.identityHashCode(target));
					// active is cleared before scheduling, so only a change made after this point
					// can mark the enrollment active when the store answers.
					enroller.active = false;
					enroller.timer = new Timer();
					// Sum 0 returns the timer just created. token is the delay in milliseconds for
					// ScheduleTask, which receives this task.
					Timer tm = (Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis());
					tm.schedule(new ScheduleTask(this), token);
					// Checked again because isReady may have run while the settings were applied.
					if (FingerprintEnroller.cancelled) {
						return EnrollResult.CANCELLED;
					}
					String deviceId = keyName().intern();
					CacheHandle result = SecureStore2.openCache(deviceId, token);
					EnrollResult deviceResult = result.status;
					// If active is still false, the timer is stopped and the store's status flows
					// on. If active is true, any status other than SUCCESS ends the task with
					// TIMEOUT and no key is stored.
					if (!enroller.active) {
						((Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis())).cancel();
						((Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis())).purge();
					} else if (deviceResult != EnrollResult.SUCCESS) {
						return EnrollResult.TIMEOUT;
					}
					try {
						// An existing key under the same name is deleted first, so storeKey never
						// meets a previous entry.
						if (CipherUtil.containsKey(keyName().intern())) {
							CipherUtil.deleteKey(keyName().intern());
						}
						CipherUtil.storeKey(keyName().intern(), result.value);
					} catch (LicenseException applier) {
						error = applier;
						// On failure, a store entry this enrollment created is removed again, so
						// the store does not keep an entry without its key.
						if (deviceResult == EnrollResult.SUCCESS) {
							SecureStore2.removeEntry(keyName().intern());
						}
						return null;
					}
					return deviceResult;
				}

				@Override
				protected final void onPostExecute(Object enrollResult) {
					EnrollResult er = (EnrollResult) enrollResult;
					// The timer is stopped on the main thread in every outcome, cancellation
					// included, before either callback runs.
					if ((Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis()) != null) {
						((Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis())).cancel();
						((Timer) FingerprintEnroller.dispatch(new Object[]{ enroller }, -792709427, 792709427, (int) System.currentTimeMillis())).purge();
					}
					if (error != null) {
						callback.onEnrollError(error);
						return;
					}
					callback.onEnrollFinish(er);
				}

				// Decodes the permuted characters through methods looked up at runtime
				private static void decryptLongs(char[] longs, int len, Object[] param) {
					try {
						CharPermuter permuter = new CharPermuter();
						// The first four characters of the permuted array act as key characters.
						// Each later character is XORed with key character position % 4, and the
						// cached method combines the result with its offset and cipherKey.
						char[] two = CharPermuter.permute(cipherKey ^ 0x47351cb05eac36feL, longs, len);
						permuter.position = 4;
						while (permuter.position < two.length) {
							permuter.offset = permuter.position - 4;
							int pos = permuter.position;
							long mixed = two[permuter.position] ^ two[permuter.position % 4];
							long offset = permuter.offset;
							long seed = cipherKey;
							Object method = MethodCache.methods.get(457956036);
							if (method == null) {
								method = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
										.getMethod("", long.class, long.class, long.class);
								MethodCache.methods.put(457956036, method);
							}
							two[pos] = (Character) ((Method) method).invoke(null, mixed, offset, seed);
							Object advance = MethodCache.methods.get(-40014884);
							if (advance == null) {
								advance = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
										.getMethod("", Object.class, Object.class);
								MethodCache.methods.put(-40014884, advance);
							}
							((Method) advance).invoke(null, permuter, permuter);
						}
						// The four key characters are left out of the result.
						String decoded = new String(two, 4, two.length - 4);
						param[0] = decoded;
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						throw rethrow(cause != null ? cause : thrown);
					}
				}

				// Decodes character pairs with a 6x6 substitution table
				private static String keyName() {
					Object[] args = new Object[1];
					decryptLongs(new char[]{}, 1, args);
					char[] chars = ((String) args[0]).intern().toCharArray();
					char[] raw = new char[100];
					for (int index = 0; index < 100; index += 2) {
						int orig = chars[index];
						int next = chars[index + 1];
						// A pair of equal characters is lowered by 38 each, without the table.
						if (orig == next) {
							raw[index] = (char) (orig - 38);
							raw[index + 1] = (char) (next - 38);
							continue;
						}
						// Other pairs are looked up in a 6x6 table by each value's row and column.
						// Same column moves each up one row and same row moves each one column
						// left, both wrapping through +5 mod 6; otherwise the columns are swapped.
						// Example: values 7 and 13 share column 1 in rows 1 and 2, so they map to
						// table[1] and table[7].
						int origRow = orig / 6;
						int origColumn = orig % 6;
						int nextRow = next / 6;
						int nextColumn = next % 6;
						if (origColumn == nextColumn) {
							raw[index] = table[(origRow + 5) % 6 * 6 + origColumn];
							raw[index + 1] = table[(nextRow + 5) % 6 * 6 + nextColumn];
						} else if (origRow == nextRow) {
							raw[index] = table[origRow * 6 + (origColumn + 5) % 6];
							raw[index + 1] = table[nextRow * 6 + (nextColumn + 5) % 6];
						} else {
							raw[index] = table[origRow * 6 + nextColumn];
							raw[index + 1] = table[nextRow * 6 + origColumn];
						}
					}
					return new String(raw);
				}
			}.execute(new Void[0]);
			return;
		}
		// Reached only when the store already holds entries.
		Object[] args = new Object[1];
		decode(new char[]{}, 35809, args);
		String msg = unscramble(((String) args[0]).intern()).intern();
		throw new LicenseRuntimeException(msg, new Object[0]);
	}

	/**
	 * Add the listener.
	 * @param listener A callback listener to be called when the enrollment event succeeds
	 */
	@Override
	public final void addObserver(EnrollMarker listener) {
		// The pair sums to 2, so dispatch runs reportFailure, which registers listener with the
		// store.
		dispatch(new Object[]{ this, listener }, -264350736, 264350738, System.identityHashCode(this));
		return;
	}

	/**
	 * Remove the specified listener.
	 * @param listener The listener to remove
	 */
	@Override
	public final void removeObserver(EnrollMarker listener) {
		SecureStore2.unregisterListener(listener);
		return;
	}

	@Override
	public final void verifyEnrollment(EnrollmentData data) throws LicenseConfigError {
		SecureCodec.checkNotNull(data);
		// Sum 1 applies the settings to the store before the status is checked.
		dispatch(new Object[]{ this }, -134458190, 134458191, System.identityHashCode(this));
		EnrollmentRecord record = (EnrollmentRecord) data;
		EnrollResult status = EnrollResult.INITIAL;
		if (status != EnrollResult.SUCCESS && status != EnrollResult.ACCEPTED) {
			Object[] args = new Object[1];
			decode(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 15788, args);
			String msg = unscramble(((String) args[0]).intern()).intern();
			throw new LicenseConfigError(4000, 6314, msg);
		}
	}

	@Override
	public final void updateEnrollment(EnrollmentData data) {
		SecureCodec.checkNotNull(data);
		dispatch(new Object[]{ this }, -134458190, 134458191, System.identityHashCode(this));
		EnrollmentRecord record = (EnrollmentRecord) data;
	}

	private static String unscramble(String s) {
		// KeyScrambler's output starts with four key characters. Each later character is XORed
		// with key character pos % 4 and with (pos - 4) times the constant, truncated to 16 bits,
		// and the key characters are left out of the returned string.
		char[] chars = KeyScrambler.scramble(3576716140340446260L, s.toCharArray());
		for (int pos = 4; pos < chars.length; pos++) {
			chars[pos] = (char) (int) (chars[pos] ^ chars[pos % 4] ^ (pos - 4) * 3576716140340446260L);
		}
		return new String(chars, 4, chars.length - 4);
	}

	// Decodes the characters through methods looked up at runtime
	private static void decode(char[] chars, int seed, Object[] out) {
		try {
			// DecodeState carries the seed and the index. The cached advance method moves the
			// index, so both loops depend on it to finish.
			DecodeState state = new DecodeState();
			state.seed = seed;
			int length = chars.length;
			long[] values = new long[length];
			state.index = 0;
			while (state.index < chars.length) {
				int pos = state.index;
				char current = chars[state.index];
				Object method = MethodCache.methods.get(1805159722);
				if (method == null) {
					method = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
							.getMethod("", int.class, Object.class, Object.class);
					MethodCache.methods.put(1805159722, method);
				}
				// The cached method turns each character into a long using the state, and the
				// value is masked with key mixed with a constant; the second pass keeps the low 16
				// bits of each value.
				long value = (Long) ((Method) method).invoke(null, (int) current, state, state);
				values[pos] = value ^ (key ^ 0x827af114ba35298fL);
				Object advance = MethodCache.methods.get(-463661606);
				if (advance == null) {
					advance = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
							.getMethod("", Object.class, Object.class);
					MethodCache.methods.put(-463661606, advance);
				}
				((Method) advance).invoke(null, state, state);
			}
			char[] result = new char[length];
			state.index = 0;
			while (state.index < chars.length) {
				result[state.index] = (char) (int) values[state.index];
				Object advance = MethodCache.methods.get(-463661606);
				if (advance == null) {
					advance = ((Class<?>) MethodCache.loadClass(0, (char) 54145, 11))
							.getMethod("", Object.class, Object.class);
					MethodCache.methods.put(-463661606, advance);
				}
				((Method) advance).invoke(null, state, state);
			}
			out[0] = new String(result);
		} catch (Throwable thrown) {
			Throwable cause = thrown.getCause();
			throw rethrow(cause != null ? cause : thrown);
		}
	}

	// Throws any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so any throwable, checked or not, leaves without a
		// throws clause. The RuntimeException return type lets callers write throw rethrow(...) so
		// the compiler sees the path end.
		throw (T) thrown;
	}
}
