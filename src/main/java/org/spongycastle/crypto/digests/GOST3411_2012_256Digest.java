/*
 * Provides the 256-bit variant of the GOST R 34.11-2012 digest on top of the shared
 * GOST3411_2012Digest engine. The constructors seed the engine with IV, and doFinal runs the full
 * 64-byte finalization and keeps only its last 32 bytes. The algorithm name is rebuilt at run time
 * by mixChars from char arrays and the static key constants, with helper methods looked up by
 * reflection and cached in ReflectionCache under integer keys. The static counters index and
 * stateIndex are advanced modulo 128 on most calls and are shared by every instance; the static
 * initializer must run initKeys before any name is built.
 */
package org.spongycastle.crypto.digests;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.util.Memoable;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public final class GOST3411_2012_256Digest
	extends GOST3411_2012Digest
{
	public GOST3411_2012_256Digest()
	{
		super(IV);
	}


	/**
	 * Starts from IV like a new digest, then passes t to the inherited reset so the new object
	 * picks up t's progress; copy() depends on this constructor.
	 */
	public GOST3411_2012_256Digest(
		GOST3411_2012_256Digest   t)
	{
		super(IV);

		reset(t);
	}

	@Override
	public final String getAlgorithmName()
	{
		int unused = 2 % 2;
		// With index at its initial 1, next is 120, so stateIndex becomes 120 and the even case
		// takes the else branch.
		int next = index + 119;
		stateIndex = next % 128;
		Object result;
		if (next % 2 != 0)
		{
			char[] text = {};
			char[] keyA = {};
			// Both branches pass the same mask, 57447, because Color.blue keeps only the low 8
			// bits, giving 1 for the argument 1 and 0 for 0.
			int shift = -1698190317 - KeyEvent.getDeadChar(0, 1);
			char[] keyB = {};
			char mask = (char) (Color.blue(1) * 57447);
			Object[] out = new Object[1];
			// mixChars reports its string through out[0] rather than a return value, so the cast
			// below relies on it having filled that slot.
			mixChars(text, keyA, shift, keyB, mask, out);
			result = out[0];
		}
		else
		{
			char[] text = {};
			char[] keyA = {};
			int shift = -1698190317 - KeyEvent.getDeadChar(0, 0);
			char[] keyB = {};
			char mask = (char) (57447 - Color.blue(0));
			Object[] out = new Object[1];
			mixChars(text, keyA, shift, keyB, mask, out);
			result = out[0];
		}
		// intern returns the pooled instance, so repeated calls hand back the same String object
		// for equal names.
		String name = ((String) result).intern();
		// Moves index forward for the next call; for example stateIndex 120 gives 231 and index
		// 103.
		int after = stateIndex + 111;
		index = after % 128;
		if (after % 2 == 0)
		{
			int trap = 54 / 0;
		}
		return name;
	}

	@Override
	public final int getDigestSize()
	{
		int unused = 2 % 2;
		int state = stateIndex;
		int next = state + 37;
		index = next % 128;
		int parity = next % 2;
		int after = state + 91;
		index = after % 128;
		if (after % 2 == 0)
		{
			int trap = 67 / 0;
		}
		// 32 bytes is the 256-bit output, half of the 64 bytes the shared engine produces.
		return 32;
	}

	@Override
	public final int doFinal(
		byte[] out,
		int outOff)
	{
		int unused = 2 % 2;
		int next = stateIndex + 113;
		index = next % 128;
		int parity = next % 2;

		// The shared engine finalizes into a 64-byte buffer, so a full-size scratch array is used
		// instead of writing straight into out.
		byte[] digest = new byte[64];

		super.doFinal(digest, 0);

		// Only bytes 32 to 63 of the full result form this variant's output; out must have room
		// for outOff + 32 bytes.
		System.arraycopy(digest,  32, out, outOff, 32);

		int after = index + 35;
		stateIndex = after % 128;
		if (after % 2 != 0)
		{
			throw null;
		}

		// Reports the number of bytes written to out, matching getDigestSize.
		return 32;
	}

	@Override
	public final Memoable copy()
	{
		int unused = 2 % 2;
		// The copy constructor builds the clone, so the counter updates after it do not affect the
		// copied digest state.
		GOST3411_2012_256Digest digest = new GOST3411_2012_256Digest(this);
		int next = stateIndex + 49;
		index = next % 128;
		int parity = next % 2;
		return digest;
	}

	/**
	 * All 64 bytes are 0x01; this starting state is what separates the 256-bit variant from the
	 * 512-bit one, whose IV is all zero.
	 */
	private static final    byte[] IV =
	{
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
	};

	/**
	 * tempIndex and tempCounter are stepped modulo 128 inside mixChars, apart from index and
	 * stateIndex, which the public methods step.
	 */
	private static int tempIndex;
	private static int tempCounter = 1;
	private static char keyChar;
	private static int index = 1;
	/**
	 * keyLong, keyInt and keyChar are set once by initKeys and are each XORed with the same 64-bit
	 * constant when mixChars combines them into every output char.
	 */
	private static long keyLong;
	private static int keyInt;
	private static int stateIndex;

	static void initKeys() {
		keyLong = -1881291483650439746L;
		keyInt = -2041318619;
		keyChar = 17854;
	}

	static {
		// Runs before the counters are touched so that the key constants are in place before any
		// call reaches mixChars.
		GOST3411_2012_256Digest.initKeys();
		int next = index + 97;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 1 / 0;
		}
	}

	// Decodes arrCA with the two key arrays and stores the resulting string in resultV[0].
	private static void mixChars(char[] arrCA, char[] arrCB, int n, char[] arrC, char c, Object[] resultV) {
		try {
			int unused = 2 % 2;
			ColorCode hcGen = new ColorCode();

			// copies of the salt values are made so that the input parameters aren't modified
			int lengthB = arrCB.length;
			// Working copies are the same length as the inputs; later indexing expects keyB to
			// hold at least three chars and keyA at least four.
			char[] arrCBCopy = new char[lengthB];
			int lengthC = arrC.length;
			char[] arrCCCopy = new char[lengthC];
			System.arraycopy(arrCB, 0, arrCBCopy, 0, lengthB);
			System.arraycopy(arrC, 0, arrCCCopy, 0, lengthC);

			// Folds the caller's mask into the first slot of keyA and the shift into the third
			// slot of keyB before any output char is produced.
			arrCBCopy[0] ^= c;
			arrCCCopy[2] += (char) n;

			int textLength = arrCA.length;
			char[] arrCChar = new char[textLength];
			// hcGen.channel is the loop index and is also read by the reflective helpers, which
			// receive hcGen as their argument.
			hcGen.channel = 0;
			while (hcGen.channel < textLength) {
				int next = tempCounter + 125;
				tempIndex = next % 128;
				int parity = next % 2;

				int keyIndex;
				try {
					Object[] args = {hcGen};
					// A Method is resolved only on a cache miss; the three arguments to loadClass
					// are derived from platform calls and select the class to load, then the
					// Method is stored under the same key for later calls.
					Object method = ReflectionCache.cache.get(-1010293658);
					if (method == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
								: degrees == 0.0 ? 0 : -1,
								(char) (54145 - (ViewConfiguration.getEdgeSlop() >> 16)),
								(android.os.Process.myTid() >> 22) + 11)).getMethod("", Object.class);
						ReflectionCache.cache.put(-1010293658, method);
					}
					// keyIndex is used to index arrCCCopy, so the helper's result must stay inside
					// keyB's length.
					keyIndex = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflection wraps a helper's exception in an InvocationTargetException, so
					// the cause is rethrown when present to surface the helper's own exception.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				int slot;
				try {
					Object[] args = {hcGen};
					Object method = ReflectionCache.cache.get(-1221644571);
					if (method == null) {
						int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
						char base = (char) (54145 - Drawable.resolveOpacity(0, 0));
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ReflectionCache.loadClass(absoluteGravity, base,
								11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
								.getMethod("", Object.class);
						ReflectionCache.cache.put(-1221644571, method);
					}
					// slot selects which position of both working arrays is rewritten for the
					// current char.
					slot = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// Picks a key char by channel modulo 4, so keyA positions 0 to 3 are reused in
				// turn; for channel 5 this reads position 1.
				int primes = arrCBCopy[hcGen.channel % 4] * 32718;
				char charValue1 = arrCCCopy[keyIndex];
				try {
					Object[] args = new Object[3];
					args[2] = (int) charValue1;
					args[1] = primes;
					args[0] = hcGen;
					Object method = ReflectionCache.cache.get(2000121538);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(Color.green(0), (char) (54145 - View.MeasureSpec.getSize(0)),
								11 - (android.os.Process.myTid() >> 22)))
								.getMethod("", Object.class, int.class, int.class);
						ReflectionCache.cache.put(2000121538, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				int scaled = arrCBCopy[slot] * 32718;
				char charValue2 = arrCCCopy[keyIndex];
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = (int) charValue2;
					args[0] = scaled;
					Object method = ReflectionCache.cache.get(600798867);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
								(char) (54145 - Drawable.resolveOpacity(0, 0)),
								(ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(600798867, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}

				// Both working arrays are updated in place, so each output char depends on all the
				// chars processed before it.
				arrCCCopy[slot] = charValue;
				arrCBCopy[slot] = hcGen.tag;
				int position = hcGen.channel;
				char encoded = arrCA[hcGen.channel];
				// Each output char is the new key char XOR the input char XOR the three key
				// constants, truncated to 16 bits.
				arrCChar[position] = (char) (int) (arrCBCopy[slot] ^ encoded ^ (keyLong ^ 0xe5e44f5cf60c45beL)
						^ (int) (keyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar ^ 0xe5e44f5cf60c45beL));
				hcGen.channel++;
			}

			String decoded = new String(arrCChar);
			int after = tempIndex + 5;
			tempCounter = after % 128;
			int afterParity = after % 2;
			resultV[0] = decoded;
		} catch (Throwable undeclared) {
			// Any failure, including checked exceptions from reflection, leaves through
			// rethrowUnchecked, so mixChars needs no throws clause.
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Casting to the inferred type parameter lets a checked Throwable be thrown unchanged and
	 * undeclared; the declared return type lets callers write throw in front of the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
		throw (T)exception;
	}
}
