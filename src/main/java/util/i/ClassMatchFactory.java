/*
 * A type adapter factory that hands back one stored adapter when the requested type token's raw
 * class is the very class it was built with, and null when the classes differ. Its text form is
 * built from three encoded char arrays. Each array goes first through decodeBlocks, a 16-round
 * transform on pairs of chars whose steps run through methods loaded by reflection and kept in
 * ReflectionCache. The result then goes through decodeTable, a pair substitution over a 16-entry
 * char table. All methods read and rewrite the same static counters, so their values depend on the
 * order of earlier calls.
 */
package util.i;

import util.codec.TypeToken;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

final class ClassMatchFactory implements TypeAdapterFactory {
	/**
	 * Compared by identity against the requested raw type, so subclasses and implemented
	 * interfaces do not match; toString also prints its name.
	 */
	final Class targetClass;
	/**
	 * Returned as is on a match; one adapter instance serves every matching request.
	 */
	final TypeAdapter callback;

	/**
	 * Each method reads and rewrites these counters modulo 128, and all instances share them.
	 */
	private static int indexA;
	private static int seedB = 1;
	private static int indexB;
	private static int stepA;
	private static int stepB;
	private static int seedA;

	private static char tableKey;
	/**
	 * Indexed by the slot numbers that CharMixer.unmapIndex returns inside decodeTable.
	 */
	private static char[] charTable;
	/**
	 * Round keys for decodeBlocks, set by initKeys during static initialisation, before any decode
	 * can run.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyD;
	private static char keyE;

	static {
		// initKeys runs before charTable and tableKey are set, so everything is ready by the time
		// any static method is called.
		seedA = 1;
		stepA = 1;
		initKeys();
		charTable = new char[]{0x46, 0x61, 0x63, 0x74, 0x6f, 0x72, 0x79, 0x5b, 0x70, 0x65, 0x3d, 0x2c, 0x64, 0x5d, 0x47, 0x48};
		tableKey = 4;
		// indexB still holds its default 0 here, so next is 17 and seedA becomes 17.
		int next = indexB + 17;
		seedA = next % 128;
		int parity = next % 2;
	}

	// Decodes the char pairs in 16 rounds through a reflectively loaded helper.
	private static void decodeBlocks(char[] firstArray, int fillValue, Object[] storageArray) {
		// Any throwable from the body, checked or not, leaves this method unchecked through
		// sneakyThrow.
		try {
			int unused = 2 % 2;
			Counter firstCounter = new Counter();
			// Each pass reads two elements, so the input length must be even; the output keeps the
			// same positions.
			char[] primaryChars = new char[firstArray.length];
			firstCounter.val = 0;
			char[] leftHalf = new char[2];

			// The loop body never writes firstCounter.val itself; it changes only through the
			// reflective call below, which receives the counter.
			while (firstCounter.val < firstArray.length) {
				int next = indexA + 81;
				seedB = next % 128;
				int parity = next % 2;
				leftHalf[0] = firstArray[firstCounter.val];
				leftHalf[1] = firstArray[firstCounter.val + 1];
				int nextCheck = indexA + 15;
				seedB = nextCheck % 128;
				if (nextCheck % 2 == 0) {
					int unusedDivision = 3 / 2;
				}

				// sum starts at 58224 and drops by 40503 each round in int arithmetic, giving
				// 17721 after round one and -22782 after round two.
				int sum = 58224;
				int rounds = 0;
				while (true) {
					if (rounds < 16) {
						char rightChar = leftHalf[1];
						char leftChar = leftHalf[0];
						// Because + binds tighter than ^, this is (leftChar + sum) XOR ((leftChar
						// << 4) + key term); the char cast keeps only the low 16 bits of the
						// masked key.
						int mixedLeft = leftChar + sum ^ (leftChar << 4) + (char) (int) (keyE ^ 0xccfbcf74fe61b22cL);
						int shiftedLeft = leftChar >>> 5;
						char firstKey = keyB;
						char firstStepValue;
						try {
							Object[] firstStepArgs = {(int) rightChar, mixedLeft, shiftedLeft, (int) firstKey};
							// Both steps use the same cache id, so whichever lookup runs first
							// stores the method and later lookups reuse it.
							Method firstStepMethod = (Method) ReflectionCache.cache.get(-37219015);
							if (firstStepMethod == null) {
								Class stepClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
										(char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
										(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11);
								firstStepMethod = stepClass.getMethod("h", int.class, int.class, int.class, int.class);
								ReflectionCache.cache.put(-37219015, firstStepMethod);
							}
							// The reflective result must unbox as a Character; any other type
							// fails the cast, and the failure is rethrown below.
							firstStepValue = (Character) firstStepMethod.invoke(null, firstStepArgs);
						} catch (Throwable throwable) {
							// Method.invoke wraps the target's exception in
							// InvocationTargetException; throwing its cause passes on the original
							// exception.
							Throwable rethrown = throwable.getCause();
							if (rethrown != null) {
								throw sneakyThrow(rethrown);
							} else {
								throw sneakyThrow(throwable);
							}
						}
						// The second step of the same round reads this new right half, so the two
						// steps must stay in this order.
						leftHalf[1] = firstStepValue;

						char currentLeft = leftHalf[0];
						int mixedRight = firstStepValue + sum ^ (firstStepValue << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
						int shiftedRight = firstStepValue >>> 5;
						char secondKey = keyD;
						char updatedLeftValue;
						try {
							Object[] secondStepArgs = {(int) currentLeft, mixedRight, shiftedRight, (int) secondKey};
							Method secondStepMethod = (Method) ReflectionCache.cache.get(-37219015);
							if (secondStepMethod == null) {
								Class stepClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
										(char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
										11 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
								secondStepMethod = stepClass.getMethod("h", int.class, int.class, int.class, int.class);
								ReflectionCache.cache.put(-37219015, secondStepMethod);
							}
							updatedLeftValue = (Character) secondStepMethod.invoke(null, secondStepArgs);
						} catch (Throwable throwable) {
							Throwable rethrown = throwable.getCause();
							if (rethrown != null) {
								throw sneakyThrow(rethrown);
							} else {
								throw sneakyThrow(throwable);
							}
						}
						leftHalf[0] = updatedLeftValue;

						sum -= 40503;
						rounds++;
						continue;
					}

					// After 16 rounds the transformed pair is written back to the same two
					// positions it was read from.
					primaryChars[firstCounter.val] = leftHalf[0];
					primaryChars[firstCounter.val + 1] = leftHalf[1];

					try {
						Object[] swapArgs = {firstCounter, firstCounter};
						Method swapMethod = (Method) ReflectionCache.cache.get(1048351959);
						if (swapMethod == null) {
							Class swapClass = (Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
									(char) ((KeyEvent.getMaxKeyCode() >> 16) + 54145),
									(android.os.Process.myPid() >> 22) + 11);
							swapMethod = swapClass.getMethod("f", Object.class, Object.class);
							ReflectionCache.cache.put(1048351959, swapMethod);
						}
						swapMethod.invoke(null, swapArgs);
						// This leaves the inner while(true) after one pass, and the outer loop
						// then re-tests the counter.
						break;
					} catch (Throwable throwable) {
						Throwable rethrown = throwable.getCause();
						if (rethrown != null) {
							throw sneakyThrow(rethrown);
						} else {
							throw sneakyThrow(throwable);
						}
					}
				}
			}

			// Only the first fillValue chars are kept; a value larger than the array makes the
			// String constructor throw, and that is rethrown.
			storageArray[0] = new String(primaryChars, 0, fillValue);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Both references are stored as given, with no checks.
	 */
	ClassMatchFactory(Class targetClass, TypeAdapter callback) {
		this.targetClass = targetClass;
		this.callback = callback;
	}

	// Hands out the adapter only for the exact raw type it was built for.
	@Override
	public final <T> TypeAdapter<T> create(AdapterProvider gson, TypeToken<T> typeToken) {
		int unused = 2 % 2;
		int next = indexB + 19;
		seedA = next % 128;
		check: {
			Class rawType;
			if (next % 2 == 0) {
				int step = stepA;
				stepB = step + 39 << 21875;
				rawType = typeToken.getRawType();
				if (step + 37 != 0) {
					break check;
				}
			} else {
				int step = stepA + 9;
				stepB = step % 128;
				rawType = typeToken.getRawType();
				if (step % 2 != 0) {
					break check;
				}
			}

			// == on Class objects matches only the exact class.
			if (rawType == this.targetClass) {
				int counter = seedA;
				int nextIndex = counter + 27;
				indexB = nextIndex % 128;
				int parity = nextIndex % 2;
				int nextStep = stepB + 55;
				stepA = nextStep % 128;
				if (nextStep % 2 == 0) {
					throw null;
				}
				counter += 111;
				indexB = counter % 128;
				int finalParity = counter % 2;
				return this.callback;
			}
			// Null means this factory offers no adapter for the requested type.
			return null;
		}
		throw new ArithmeticException();
	}

	@Override
	public final String toString() {
		int unused = 2 % 2;
		StringBuilder assemblyString = new StringBuilder();
		int factoryShift = 60 - ExpandableListView.getPackedPositionChild(0L);
		int factoryLength = ExpandableListView.getPackedPositionType(0L) + 13;
		char[] encodedFactory = {0x0cdd, 0x92fe, 0xa58f, 0x690e, 0xf27e, 0x9184, 0x46a9, 0x08b9, 0x45e1, 0x2f47, 0x955b, 0xc229, 0x2558, 0x6c7d};
		int decodeLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
		Object[] decoded = new Object[1];
		decodeBlocks(encodedFactory, decodeLength, decoded);
		// First decoded piece, then the target class's binary name.
		StringBuilder withType = assemblyString.append(decodeTable((byte) factoryShift, factoryLength, ((String) decoded[0]).intern()).intern())
				.append(this.targetClass.getName());

		int suffixShift = View.MeasureSpec.getMode(0) + 26;
		int suffixLength = 9 - TextUtils.indexOf("", "");
		char[] encodedSuffix = {0x3e18, 0x3ca9, 0xaf9e, 0x7e66, 0xeaae, 0xc78d, 0x8329, 0x596e, 0x6a1d, 0x6254};
		// Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so this length is 9 and the last of
		// the 10 decoded chars is dropped.
		int suffixDecodeLength = Color.rgb(0, 0, 0) + 16777225;
		Object[] decodedSuffix = new Object[1];
		decodeBlocks(encodedSuffix, suffixDecodeLength, decodedSuffix);
		// StringBuilder.append(Object) uses String.valueOf, so the adapter's toString supplies
		// this part.
		StringBuilder withAdapter = withType.append(decodeTable((byte) suffixShift, suffixLength, ((String) decodedSuffix[0]).intern()).intern())
				.append(this.callback);

		int midShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 118;
		long threadTime = SystemClock.currentThreadTimeMillis();
		// Maps the thread time to -1, 0 or 1 by comparing it against -1; this becomes the length
		// of the last piece.
		int midLength = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
		char[] encodedMid = {0x9cd4, 0x89fe};
		int midDecodeLength = TextUtils.indexOf("", "", 0, 0) + 1;
		Object[] decodedMid = new Object[1];
		decodeBlocks(encodedMid, midDecodeLength, decodedMid);
		String result = withAdapter.append(decodeTable((byte) midShift, midLength, ((String) decodedMid[0]).intern()).intern()).toString();

		int next = stepB + 111;
		stepA = next % 128;
		if (next % 2 == 0) {
			throw new ArithmeticException();
		}
		int nextIndex = indexB + 25;
		seedA = nextIndex % 128;
		int parity = nextIndex % 2;
		return result;
	}

	// Substitutes character pairs through the 16-entry table.
	private static String decodeTable(byte shift, int length, String source) {
		int unused = 2 % 2;
		stepA = (stepB + 85) % 128;
		// A null source leaves sourceChars null, so the first index into it throws.
		char[] sourceChars = (char[]) (source != null ? source.toCharArray() : source);
		char[] table = charTable;
		char key = tableKey;
		// The source must hold at least length chars, because positions up to length - 1 are read.
		char[] result = new char[length];

		odd: {
			// For an odd length, the paths that end in break odd shift the last char down by shift
			// on its own and shorten length, so the pair loop sees an even count.
			if (length % 2 != 0) {
				int next = indexB + 95;
				int counter = next % 128;
				seedA = counter;
				if (next % 2 == 0) {
					int scaled = stepA / 99;
					stepB = scaled << 23431;
					if (scaled * 3 == 0) {
						length--;
						result[length] = (char) (sourceChars[length] - shift);
						break odd;
					}
				} else {
					int step = stepA + 13;
					stepB = step % 128;
					if (step % 2 == 0) {
						length--;
						result[length] = (char) (sourceChars[length] - shift);
						break odd;
					}
				}
				length += 66;
				result[length] = (char) (sourceChars[length] * shift);
				counter += 123;
				indexB = counter % 128;
				if (counter % 2 != 0) {
					int unusedModulo = 4 % 4;
				}
			}
		}

		if (length > 1) {
			for (int position = 0; position < length; position += 2) {
				int step = (stepA + 59) % 128;
				stepB = step;
				char first = sourceChars[position];
				int nextPosition = position + 1;
				char second = sourceChars[nextPosition];

				// Equal pairs skip the table: with shift 26, two chars of value 100 both become
				// 74.
				if (first == second) {
					step += 17;
					stepA = step % 128;
					result[position] = (char) (first - shift);
					result[nextPosition] = (char) (second - shift);
					int next = seedA + 111;
					indexB = next % 128;
					int parity = next % 2;
				} else {
					// Each char gets two coordinates from CharMixer under tableKey, and the three
					// cases below combine them into table slots.
					int firstRow = CharMixer.firstIndex(first, key);
					int firstColumn = CharMixer.secondIndex(first, key);
					int secondRow = CharMixer.firstIndex(second, key);
					int secondColumn = CharMixer.secondIndex(second, key);

					// When the columns match, each row goes through mapIndex and is joined with
					// its own column.
					if (firstColumn == secondColumn) {
						int next = indexB + 7;
						seedA = next % 128;
						int parity = next % 2;
						int firstMapped = CharMixer.mapIndex(firstRow, key);
						int secondMapped = CharMixer.mapIndex(secondRow, key);
						int firstSlot = CharMixer.unmapIndex(firstMapped, firstColumn, key);
						int secondSlot = CharMixer.unmapIndex(secondMapped, secondColumn, key);
						result[position] = table[firstSlot];
						result[nextPosition] = table[secondSlot];
					} else if (firstRow == secondRow) {
						int firstMapped = CharMixer.mapIndex(firstColumn, key);
						int secondMapped = CharMixer.mapIndex(secondColumn, key);
						int firstSlot = CharMixer.unmapIndex(firstRow, firstMapped, key);
						int secondSlot = CharMixer.unmapIndex(secondRow, secondMapped, key);
						result[position] = table[firstSlot];
						result[nextPosition] = table[secondSlot];
					} else {
						// Otherwise the two chars swap columns: the first takes the second's
						// column and the second takes the first's.
						int firstSlot = CharMixer.unmapIndex(firstRow, secondColumn, key);
						int secondSlot = CharMixer.unmapIndex(secondRow, firstColumn, key);
						result[position] = table[firstSlot];
						result[nextPosition] = table[secondSlot];
					}
				}
			}
		}

		String finalString = new String(result);
		stepB = (stepA + 19) % 128;
		return finalString;
	}

	/**
	 * Writes fixed values each time it runs, so calling it again leaves the keys unchanged.
	 */
	static void initKeys() {
		keyA = 0x4d8c;
		keyD = 0xf123;
		keyE = 0xde84;
		keyB = 0xaacf;
	}

	/**
	 * The cast to T is erased, so any Throwable, checked ones included, propagates without a
	 * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(...),
	 * yet the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
