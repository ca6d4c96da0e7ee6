/*
 * Instantiates LogEntry implementations by class name and reports failures through the shared
 * Logger3. Its messages come from one array of encoded chars: decode cuts out a slice and passes
 * each char through reflectively loaded transforms, then optionally rotates it, reverses it and
 * shifts it. The static initializer fills that array with initEncoded before it decodes the tag,
 * which buildTag turns into the tag used for every report; loadSink decodes its message prefix
 * only when an instantiation fails.
 */
package util.codec;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class LoggerLoader {

	private static int seqPrev;
	private static int seqNext = 1;
	/**
	 * Holds 33 chars; the two decode calls read [0, 11) and [11, 33), so together they cover the
	 * whole array without overlap.
	 */
	private static char[] encodedChars;
	private static int counter = 1;
	/**
	 * Computed once during class initialization, so every failure report shares the same tag.
	 */
	private static final String tag;
	private static int lastError;

	static {
		LoggerLoader.initEncoded();
		// Layout is {start, length, shift, rotation}: the first 11 chars, no shift, rotated left
		// by 1.
		int[] nArray = new int[]{0, 11, 0, 1};
		byte[] byArray = new byte[]{0, 1, 1, 0, 1, 1, 1, 0, 1, 1, 0};
		Object[] objectArray = new Object[1];
		LoggerLoader.decode(nArray, byArray, false, objectArray);
		String string = Logger3.buildTag(((String) objectArray[0]).intern());
		Preconditions2.checkValueNotNull(string, "");
		tag = string;
		int n = counter + 111;
		lastError = n % 128;
		n %= 2;
	}

	// Instantiates the named class reflectively; logs and returns null on failure.
	public static final LogEntry loadSink(String clazz) {
		int n = 2 % 2;
		// counter starts at 1, so lastError becomes 112 during class initialization, and the first
		// call gets n1 = 147, which is odd, and runs the block below.
		int n1 = lastError + 35;
		counter = n1 % 128;
		Exception exception;
		failed: {
			if (n1 % 2 != 0) {
				Preconditions2.checkParameterNotNull(clazz, "");
				LogEntry entry;
				try {
					// Needs a public or accessible no-argument constructor; a missing class, a
					// missing constructor, a constructor that throws, or a class that is not a
					// LogEntry all raise an Exception that ends in the report below.
					Object t = Class.forName(clazz).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
					Preconditions2.checkResultNotNull(t, "");
					entry = (LogEntry)t;
				}
				catch (Exception e1) {
					exception = e1;
					break failed;
				}
				int n2 = counter + 113;
				lastError = n2 % 128;
				n2 %= 2;
				return entry;
			}
			Preconditions2.checkParameterNotNull(clazz, "");
			try {
				Object t = Class.forName(clazz).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
				Preconditions2.checkResultNotNull(t, "");
				LogEntry entry = (LogEntry)t;
			}
			catch (Exception e1) {
				exception = e1;
				break failed;
			}
			((Object) null).hashCode();
			throw null;
		}
		// Failure path: logs an error with a decoded prefix, the class name and the caught
		// exception, then returns null instead of throwing.
		Logger3 logger3 = Logger3.getInstance();
		String tag = LoggerLoader.tag;
		// Reads 22 chars from index 11, reverses them, subtracts 138 from each and rotates left by
		// 21, with one flag in byArray per char.
		int[] nArray = new int[]{11, 22, 138, 21};
		byte[] byArray = new byte[]{1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0};
		Object[] objectArray = new Object[1];
		LoggerLoader.decode(nArray, byArray, true, objectArray);
		String prefix = ((String) objectArray[0]).intern();
		logger3.error(tag, new StringBuilder(prefix).append(clazz).toString(), (Throwable) exception);
		return null;
	}

	// Decodes a slice of encodedChars: per-character transforms, rotation, optional reversal and offset.
	private static void decode(int[] nArray, byte[] byArray, boolean bl, Object[] objectArray) {
		try {
			int n4 = 2 % 2;
			CharCursor executionFrame = new CharCursor();
			// n3 is the start index, n2 the slice length, n the amount subtracted at the end and
			// n5 the left rotation.
			int n3 = nArray[0];
			int n2 = nArray[1];
			int n = nArray[2];
			int n5 = nArray[3];
			char[] cArray = encodedChars;
			Throwable failure;
			failed: {
				// Each char of the whole array is mapped through x first; a null array skips this
				// step, and the copy below then fails.
				if (cArray != null) {
					int length = cArray.length;
					char[] cArray2 = new char[length];
					for (int n6 = 0; n6 < length; n6++) {
						int n7 = seqPrev + 77;
						seqNext = n7 % 128;
						n7 %= 2;
						char c = cArray[n6];
						char decoded;
						try {
							Object[] objectArray2 = new Object[]{(int) c};
							Object object = ReflectionCache.cache.get(-61461636);
							if (object == null) {
								object = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
										(char) (54145 - TextUtils.getCapsMode("", 0, 0)),
										Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("x", int.class);
								ReflectionCache.cache.put(-61461636, object);
							}
							decoded = (Character) ((Method) object).invoke(null, objectArray2);
						}
						catch (Throwable throwable) {
							failure = throwable;
							break failed;
						}
						cArray2[n6] = decoded;
					}
					cArray = cArray2;
				}
				char[] cArray3 = new char[n2];
				// Requires start + length to be within the array and byArray to hold at least
				// length entries, which both calls meet exactly.
				System.arraycopy(cArray, n3, cArray3, 0, n2);
				if (byArray != null) {
					char[] cArray4 = new char[n2];
					executionFrame.frameId = 0;
					char c = '\0';
					while (executionFrame.frameId < n2) {
						// The flag picks C or A for each char, and both also take c, the previous
						// output char ('\0' for the first), so each result depends on all the
						// chars before it.
						if (byArray[executionFrame.frameId] == 1) {
							int index = executionFrame.frameId;
							char c1 = cArray3[executionFrame.frameId];
							char decoded;
							try {
								Object[] objectArray2 = new Object[2];
								objectArray2[1] = (int) c;
								objectArray2[0] = (int) c1;
								Object object = ReflectionCache.cache.get(-1142011468);
								if (object == null) {
									long cpuTime = android.os.Process.getElapsedCpuTime();
									object = ((Class) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
											(char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
											(ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
											.getMethod("C", int.class, int.class);
									ReflectionCache.cache.put(-1142011468, object);
								}
								decoded = (Character) ((Method) object).invoke(null, objectArray2);
							}
							catch (Throwable throwable) {
								failure = throwable;
								break failed;
							}
							cArray4[index] = decoded;
							int step = seqPrev + 117;
							seqNext = step % 128;
							step %= 2;
						} else {
							int index = executionFrame.frameId;
							char c1 = cArray3[executionFrame.frameId];
							char decoded;
							try {
								Object[] objectArray2 = new Object[2];
								objectArray2[1] = (int) c;
								objectArray2[0] = (int) c1;
								Object object = ReflectionCache.cache.get(1377948466);
								if (object == null) {
									int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
									long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									object = ((Class) ReflectionCache.loadClass(measureSpec,
											(char) (54146
											- (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
											11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
											.getMethod("A", int.class, int.class);
									ReflectionCache.cache.put(1377948466, object);
								}
								decoded = (Character) ((Method) object).invoke(null, objectArray2);
							}
							catch (Throwable throwable) {
								Throwable cause = throwable.getCause();
								if (cause != null) {
									throw cause;
								}
								throw throwable;
							}
							cArray4[index] = decoded;
						}
						// Carries this output into the next char's transform.
						c = cArray4[executionFrame.frameId];
						try {
							Object[] objectArray2 = new Object[]{executionFrame, executionFrame};
							Object object = ReflectionCache.cache.get(2012645555);
							if (object == null) {
								object = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0),
										(char) (Gravity.getAbsoluteGravity(0, 0) + 54145),
										android.os.Process.getGidForName("") + 12))
										.getMethod("B", Object.class, Object.class);
								ReflectionCache.cache.put(2012645555, object);
							}
							((Method) object).invoke(null, objectArray2);
						}
						catch (Throwable throwable) {
							Throwable cause = throwable.getCause();
							if (cause != null) {
								throw cause;
							}
							throw throwable;
						}
						int step = seqPrev + 49;
						seqNext = step % 128;
						step %= 2;
					}
					cArray3 = cArray4;
				}
				// Rotates left by n5: [a, b, c] with n5 = 1 becomes [b, c, a].
				if (n5 > 0) {
					char[] cArray5 = new char[n2];
					System.arraycopy(cArray3, 0, cArray5, 0, n2);
					int split = n2 - n5;
					System.arraycopy(cArray5, 0, cArray3, split, n5);
					System.arraycopy(cArray5, n5, cArray3, 0, split);
				}
				// Reverses the slice, so index 0 takes the last char.
				if (bl) {
					char[] cArray5 = new char[n2];
					executionFrame.frameId = 0;
					while (executionFrame.frameId < n2) {
						cArray5[executionFrame.frameId] = cArray3[n2 - executionFrame.frameId - 1];
						++executionFrame.frameId;
					}
					cArray3 = cArray5;
				}
				// Subtracts nArray[2] from every char, and the char cast wraps any value below
				// zero.
				if (n > 0) {
					executionFrame.frameId = 0;
					while (executionFrame.frameId < n2) {
						cArray3[executionFrame.frameId] = (char)(cArray3[executionFrame.frameId] - nArray[2]);
						++executionFrame.frameId;
					}
				}
				String string = new String(cArray3);
				int n8 = seqPrev + 7;
				seqNext = n8 % 128;
				if (n8 % 2 == 0) {
					int n9 = 15 / 0;
					objectArray[0] = string;
					return;
				}
				objectArray[0] = string;
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static void initEncoded() {
		encodedChars = new char[]{'\ua800', '\ua864', '\ua862', '\ua856', '\ua84b', '\ua84d', '\ua859', '\ua860', '\ua852', '\ua855', '\ua85f', '\ua841', '\ua8cd', '\ua8cc', '\ua8c1', '\ua8cd', '\ua8d6', '\ua8c1', '\ua8c2', '\ua8c8', '\ua8cd', '\ua8c4', '\ua8c3', '\ua8cc', '\ua8f7', '\ua8f5', '\ua8cb', '\ua8c8', '\ua8cc', '\ua8c5', '\ua8c3', '\ua8d4', '\ua8fd'};
	}

	/**
	 * Same unchecked rethrow as in Logger3, so decode can pass on checked throwables from
	 * reflective calls.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
