/*
 * Provides the logging interface used across the package and a process-wide instance of it, with
 * an Android implementation that filters by a minimum level. Callers read the shared instance with
 * getInstance, which builds an AndroidLogger at level 3 on first use unless setInstance installed
 * another one first; both methods work under one lock. buildTag forms a tag from a three-char
 * prefix, decoded at runtime, plus up to twenty chars of the caller's name. The static initializer
 * calls initKey before its first decode, because decode mixes key into each character it produces.
 */
package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public abstract class Logger3 {

	/**
	 * seqPrev, seqNext, seq and slot are counters, and each update reduces them modulo 128, so
	 * they stay within 0..127.
	 */
	private static int seqPrev;
	private static int seqNext = 1;
	/**
	 * Marked volatile, but every read and write here also holds lock.
	 */
	private static volatile Logger3 instance;
	/**
	 * Used in decode both to seed the permutation and as an argument for each per-character call,
	 * so it has to be set before any decode runs.
	 */
	private static long key;
	private static int seq = 1;
	private static final Object lock;
	private static int slot;

	static {
		initKey();
		char[] cArray = new char[]{'\u8e0b', '\u8e5c', '\u8da2', '\ud55e', '\u2e15', '\u354d', '\ua437'};
		int n = KeyEvent.keyCodeFromString("");
		Object[] objectArray = new Object[1];
		Logger3.decode(cArray, n, objectArray);
		String string = (String)objectArray[0];
		lock = new Object();
		n = seq + 109;
		// slot is assigned only here: seq is still 1, so slot = 110, and buildTag's branches read
		// this value.
		slot = n % 128;
		n %= 2;
	}

	/**
	 * Replaces the logger that every later getInstance returns; passing null makes the next
	 * getInstance build a fresh default.
	 */
	public static void setInstance(Logger3 logger3) {
		Object object = lock;
		synchronized (object) {
			instance = logger3;
			return;
		}
	}

	// Decodes an obfuscated char array through reflectively loaded helpers; the result goes to objectArray[0].
	private static void decode(char[] cArray, int n, Object[] objectArray) {
		try {
			int n4 = 2 % 2;
			CharPermuter charPermuter = new CharPermuter();
			// The permuted copy keeps four leading chars that act as a mask; endIndex starts at 4,
			// so only the chars after them are rewritten.
			char[] cArray2 = CharPermuter.permuteChars(key ^ 0x47351CB05EAC36FEL, cArray, n);
			charPermuter.endIndex = 4;
			n4 = seqPrev + 93;
			seqNext = n4 % 128;
			int n5 = n4 % 2;
			// Nothing in this method changes endIndex after it is set to 4, so the loop relies on
			// the call made through k to advance it.
			while (charPermuter.endIndex < cArray2.length) {
				charPermuter.startIndex = charPermuter.endIndex - 4;
				int n6 = charPermuter.endIndex;
				// Each char is XORed with one of the four mask chars chosen by index mod 4: at
				// index 6 the mask char is index 2.
				long l2 = cArray2[charPermuter.endIndex] ^ cArray2[charPermuter.endIndex % 4];
				long l3 = charPermuter.startIndex;
				long l4 = key;
				Throwable failure;
				attempt: {
					char decoded;
					try {
						Object[] objectArray2 = new Object[3];
						objectArray2[2] = l4;
						objectArray2[1] = l3;
						objectArray2[0] = l2;
						// The Method is cached under a fixed int key, so loadClass and getMethod
						// run only the first time.
						Object object = ReflectionCache.cache.get(457956036);
						if (object == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							object = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
									: degrees == 0.0 ? 0 : -1,
									(char) (54145 - Gravity.getAbsoluteGravity(0, 0)), 11 - TextUtils.indexOf("", "")))
									.getMethod("o", long.class, long.class, long.class);
							ReflectionCache.cache.put(457956036, object);
						}
						decoded = (Character) ((Method) object).invoke(null, objectArray2);
					} catch (Throwable throwable) {
						failure = throwable;
						break attempt;
					}
					cArray2[n6] = decoded;
					try {
						Object[] objectArray2 = new Object[]{charPermuter, charPermuter};
						Object object = ReflectionCache.cache.get(-40014884);
						if (object == null) {
							object = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
									(char) (54145 - (ViewConfiguration.getTapTimeout() >> 16)), 11 - Color.alpha(0)))
									.getMethod("k", Object.class, Object.class);
							ReflectionCache.cache.put(-40014884, object);
						}
						((Method) object).invoke(null, objectArray2);
						continue;
					} catch (Throwable throwable) {
						failure = throwable;
					}
				}
				// Reflective calls wrap what they throw, so the cause is rethrown when there is
				// one, and otherwise the throwable itself.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Drops the four mask chars, so the seven-char input here yields a three-char string.
			String string = new String(cArray2, 4, cArray2.length - 4);
			int n3 = seqNext + 95;
			seqPrev = n3 % 128;
			n3 %= 2;
			objectArray[0] = string;
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * A name under 20 chars is appended whole; a longer one is cut to its first 20, so the tag is
	 * at most 3 + 20 = 23 chars, the builder's initial capacity.
	 */
	public static String buildTag(String string) {
		int n = 2 % 2;
		int n2 = string.length();
		StringBuilder stringBuilder = new StringBuilder(23);
		char[] cArray = new char[]{'\u8e0b', '\u8e5c', '\u8da2', '\ud55e', '\u2e15', '\u354d', '\ua437'};
		int n3 = KeyEvent.normalizeMetaState(0);
		Object[] objectArray = new Object[1];
		Logger3.decode(cArray, n3, objectArray);
		stringBuilder.append(((String) objectArray[0]).intern());
		int n4;
		if (n2 >= 20) {
			int n5 = slot + 51;
			seq = n5 % 128;
			// With slot at 110, n5 = 161, which is odd, so substring(0, 20) is the branch that
			// runs.
			stringBuilder.append(n5 % 2 == 0 ? string.substring(1, 20) : string.substring(0, 20));
			n4 = slot + 105;
		} else {
			stringBuilder.append(string);
			n4 = slot + 55;
		}
		seq = n4 % 128;
		n4 %= 2;
		return stringBuilder.toString();
	}

	/**
	 * The default level of 3 lets debug and higher through and drops verbose.
	 */
	public static Logger3 getInstance() {
		Logger3 logger3;
		Object object = lock;
		synchronized (object) {
			if (instance == null) {
				Logger3.instance = new AndroidLogger(3);
			}
			logger3 = instance;
		}
		return logger3;
	}

	static void initKey() {
		key = 2619554688953519708L;
	}

	public abstract void error(String tag, String message);

	public abstract void debug(String tag, String message, Throwable throwable);

	public abstract void debug(String tag, String message);

	public abstract void info(String tag, String message);

	public abstract void warn(String tag, String message, Throwable throwable);

	public abstract void verbose(String tag, String message);

	public abstract void error(String tag, String message, Throwable throwable);

	public abstract void warn(String tag, String message);

	public abstract void info(String tag, String message, Throwable throwable);

	/**
	 * Throws any Throwable without a throws clause; the RuntimeException return type lets callers
	 * write throw rethrow(t) so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Each method writes to android.util.Log only when level is at most that method's priority: 2
	 * verbose, 3 debug, 4 info, 5 warn, 6 error, the same numbers Log uses.
	 */
	public static final class AndroidLogger
	extends Logger3 {
		private final int level;

		public AndroidLogger(int n) {
			this.level = n;
		}

		@Override
		public final void verbose(String string, String string2) {
			// With level 5, for example, only warn and error calls print.
			int n = this.level;
			int n2 = 2;
			if (n <= n2) {
				Log.v((String)string, (String)string2);
			}
		}

		@Override
		public final void debug(String string, String string2) {
			int n = this.level;
			int n2 = 3;
			if (n <= n2) {
				Log.d((String)string, (String)string2);
			}
		}

		@Override
		public final void debug(String string, String string2, Throwable throwable) {
			int n = this.level;
			int n2 = 3;
			if (n <= n2) {
				Log.d((String)string, (String)string2, (Throwable)throwable);
			}
		}

		@Override
		public final void info(String string, String string2) {
			int n = this.level;
			int n2 = 4;
			if (n <= n2) {
				Log.i((String)string, (String)string2);
			}
		}

		@Override
		public final void info(String string, String string2, Throwable throwable) {
			int n = this.level;
			int n2 = 4;
			if (n <= n2) {
				Log.i((String)string, (String)string2, (Throwable)throwable);
			}
		}

		@Override
		public final void warn(String string, String string2) {
			int n = this.level;
			int n2 = 5;
			if (n <= n2) {
				Log.w((String)string, (String)string2);
			}
		}

		@Override
		public final void warn(String string, String string2, Throwable throwable) {
			int n = this.level;
			int n2 = 5;
			if (n <= n2) {
				Log.w((String)string, (String)string2, (Throwable)throwable);
			}
		}

		@Override
		public final void error(String string, String string2) {
			int n = this.level;
			int n2 = 6;
			if (n <= n2) {
				Log.e((String)string, (String)string2);
			}
		}

		@Override
		public final void error(String string, String string2, Throwable throwable) {
			int n = this.level;
			int n2 = 6;
			if (n <= n2) {
				Log.e((String)string, (String)string2, (Throwable)throwable);
			}
		}
	}

}
