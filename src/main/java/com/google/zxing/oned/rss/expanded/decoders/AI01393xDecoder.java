/*
 * Decodes an RSS Expanded payload for this AI pattern. It checks for at least 48 bits, writes the
 * GTIN from bit 8, reads a two-bit digit at bit 48, and appends a prefix from decodeChars followed
 * by the digit and ')'. A 10-bit number at bit 50 is then padded to three characters, and the
 * general-purpose field from bit 60 follows. decodeChars mixes two cloned char buffers with a
 * ColorCode counter, using helper methods that it resolves by reflection and caches in
 * ReflectionCache.cache.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

final class AI01393xDecoder extends AI01decoder {
	private static int nextState;
	private static int currentState;
	private static int resumeState;
	/**
	 * keyB, keyC and keyE are each XORed with the same 64-bit constant when a result character is
	 * formed.
	 */
	private static int keyB;
	private static long keyC;
	private static int offsetIndex;
	private static char keyE;

	static {
		currentState = 1;
		resumeState = 1;
		keyB = -166967874;
		keyC = -1881291483650439746L;
		keyE = '\u2c43';
	}

	AI01393xDecoder(BitArray bitArray) {
		super(bitArray);
	}

	@Override
	public final String parseInformation() throws NotFoundException, FormatException {
		int unused = 2 % 2;
		if (this.getInformation().getSize() < 48) {
			throw NotFoundException.getNotFoundInstance();
		}

		StringBuilder buf = new StringBuilder();

		this.encodeCompressedGtin(buf, 8);

		int lastAIdigit = this.getGeneralDecoder().extractNumericValueFromBitArray(48, 2);

		Object[] decoded = new Object[1];
		decodeChars(new char[] {}, new char[] {}, TextUtils.getOffsetAfter("", 0),
				new char[] {}, (char) ((android.os.Process.myPid() >> 22) + 46676), decoded);
		buf.append(((String) decoded[0]).intern());
		buf.append(lastAIdigit);
		buf.append(')');

		// Ten bits give a value from 0 to 1023.
		int weightInGrams = this.getGeneralDecoder().extractNumericValueFromBitArray(50, 10);
		// Values below 100 get one pad character, and below 10 a second '0'. For example, 7 with
		// the '0' branch becomes "007", and 45 becomes "045".
		if (weightInGrams / 100 == 0) {
			resumeState = (offsetIndex + 101) % 128;
			// The parity of offsetIndex + 101 chooses the first pad character.
			if ((offsetIndex + 101) % 2 != 0) {
				buf.append('0');
			} else {
				buf.append('F');
			}
		}
		if (weightInGrams / 10 == 0) {
			buf.append('0');
		}
		buf.append(weightInGrams);
		// The general-purpose field starts right after the 10-bit field, at bit 60.
		buf.append(this.getGeneralDecoder().decodeGeneralPurposeField(60, null).getNewString());

		resumeState = (offsetIndex + 51) % 128;
		if ((offsetIndex + 51) % 2 == 0) {
			int quotient = 35 / 0;
		}
		return buf.toString();
	}

	// Decodes an obfuscated literal and stores the resulting string in out[0].
	private static void decodeChars(char[] registerBank, char[] rateRegister, int resultRegister,
			char[] instructionPointer, char pointerValue, Object[] out) {
		try {
			int unused = 2 % 2;
			ColorCode yaCounter = new ColorCode();

			// Cloning keeps the caller's arrays unchanged by the XOR and add steps below.
			char[] sourceBuffer = rateRegister.clone();
			char[] outputBuffer = instructionPointer.clone();
			sourceBuffer[0] ^= pointerValue;

			outputBuffer[2] += (char) resultRegister;
			int resultLength = registerBank.length;
			char[] result = new char[resultLength];
			yaCounter.channel = 0;
			// yaCounter.channel is both the loop index and the output position, so one result
			// character is produced per registerBank entry.
			while (yaCounter.channel < resultLength) {
				nextState = (currentState + 69) % 128;
				Throwable failure;
				failed: {
					int firstIndex;
					int secondIndex;
					try {
						Object[] args = {yaCounter};
						Object method = ReflectionCache.cache.get(-1010293658);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
									(char) (54145 - View.combineMeasuredStates(0, 0)), 11 - View.MeasureSpec.getSize(0)))
									.getMethod("", Object.class);
							ReflectionCache.cache.put(-1010293658, method);
						}
						// Both helpers receive the counter and return the buffer indexes used in
						// this round.
						firstIndex = (Integer) ((Method) method).invoke(null, args);
						Object[] secondArgs = {yaCounter};
						Object secondMethod = ReflectionCache.cache.get(-1221644571);
						if (secondMethod == null) {
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							secondMethod = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
									(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
									+ 54144), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
									.getMethod("", Object.class);
							ReflectionCache.cache.put(-1221644571, secondMethod);
						}
						secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
					} catch (Throwable throwable) {
						failure = throwable;
						break failed;
					}
					// The source term cycles through the first four entries of sourceBuffer as
					// channel advances.
					int mixedSource = sourceBuffer[yaCounter.channel % 4] * 32718;
					char outputChar = outputBuffer[firstIndex];
					try {
						Object[] args = new Object[3];
						args[2] = (int) outputChar;
						args[1] = mixedSource;
						args[0] = yaCounter;
						Object method = ReflectionCache.cache.get(2000121538);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L) + 1,
									(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
									11 - TextUtils.getOffsetAfter("", 0)))
									.getMethod("", Object.class, int.class, int.class);
							ReflectionCache.cache.put(2000121538, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						failure = throwable;
						break failed;
					}
					int mixedSecond = sourceBuffer[secondIndex] * 32718;
					char secondOutputChar = outputBuffer[firstIndex];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) secondOutputChar;
						args[0] = mixedSecond;
						Object method = ReflectionCache.cache.get(600798867);
						if (method == null) {
							method = ((Class) ReflectionCache.resolveClass(-1 - ExpandableListView.getPackedPositionChild(0L),
									(char) (54145 - View.resolveSizeAndState(0, 0, 0)),
									TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
							ReflectionCache.cache.put(600798867, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable throwable) {
						failure = throwable;
						break failed;
					}
					// The mixed value and yaCounter.value are written back at secondIndex, so
					// later rounds see the updated buffers.
					outputBuffer[secondIndex] = charValue;
					sourceBuffer[secondIndex] = yaCounter.value;
					int position = yaCounter.channel;
					char encoded = registerBank[yaCounter.channel];
					// The result character is the XOR of the updated source entry, the encoded
					// char and the three key-derived terms, truncated to 16 bits.
					result[position] = (char) (int) (sourceBuffer[secondIndex] ^ encoded ^ (keyC ^ 0xe5e44f5cf60c45beL)
							^ (int) (keyB ^ 0xe5e44f5cf60c45beL)
							^ (char) (int) (keyE ^ 0xe5e44f5cf60c45beL));
					yaCounter.channel += 1;
					nextState = (currentState + 53) % 128;
					continue;
				}
				// The reflective call wraps the helper's exception, so its cause is rethrown when
				// present.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}

			out[0] = new String(result);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows any Throwable unchecked through the erased cast. The RuntimeException return type
	 * lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
