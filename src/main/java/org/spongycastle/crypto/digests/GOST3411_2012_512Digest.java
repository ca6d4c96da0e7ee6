/*
 * Provides the 512-bit variant of the GOST R 34.11-2012 digest on top of the shared
 * GOST3411_2012Digest engine, seeded with an all-zero IV and using the inherited doFinal
 * unchanged. The algorithm name is rebuilt by mixInts, which unpacks pairs of ints into chars with
 * a 16-round Feistel pass in BlowfishBlock. Its subkeys come from the static table after each
 * entry passes through a reflective helper, and some round steps are also done by reflectively
 * loaded helpers. The static counters index, stateIndex, tempIndex and tempCounter are stepped
 * modulo 128 and shared by every instance, and the static initializer fills table before any
 * decoding.
 */
package org.spongycastle.crypto.digests;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.spongycastle.util.Memoable;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class GOST3411_2012_512Digest
	extends GOST3411_2012Digest
{
	public GOST3411_2012_512Digest()
	{
		super(IV);
	}


	/**
	 * Starts from IV, then hands t to the inherited reset so the new digest continues from t's
	 * progress; copy() builds its clone this way.
	 */
	public GOST3411_2012_512Digest(
		GOST3411_2012_512Digest   t)
	{
		super(IV);

		reset(t);
	}

	@Override
	public String getAlgorithmName()
	{
		int unused = 2 % 2;
		// The parity of index + 33 chooses which branch computes the length passed to mixInts;
		// stateIndex keeps the result modulo 128.
		int next = index + 33;
		stateIndex = next % 128;
		int parity = next % 2;
		int[] encoded = {};
		Object result;
		if (parity != 0)
		{
			long packed = ExpandableListView.getPackedPositionForChild(0, 1);
			// Only the sign of the packed position is used, scaled by 35, to form the count of
			// chars mixInts keeps from its output.
			int length = (packed < 1L ? -1 : packed == 1L ? 0 : 1) * 35;
			Object[] out = new Object[1];
			mixInts(encoded, length, out);
			result = out[0];
		}
		else
		{
			long packed = ExpandableListView.getPackedPositionForChild(0, 0);
			// Here the sign of the packed position is offset by 18 to form that count.
			int length = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 18;
			Object[] out = new Object[1];
			mixInts(encoded, length, out);
			result = out[0];
		}
		return ((String) result).intern();
	}

	@Override
	public int getDigestSize()
	{
		int unused = 2 % 2;
		int current = index;
		int next = current + 61;
		stateIndex = next % 128;
		int parity = next % 2;
		int after = current + 11;
		stateIndex = after % 128;
		if (after % 2 != 0)
		{
			throw null;
		}
		// 64 bytes is the full 512-bit output, which the inherited doFinal writes without
		// truncation.
		return 64;
	}

	@Override
	public Memoable copy()
	{
		int unused = 2 % 2;
		GOST3411_2012_512Digest digest = new GOST3411_2012_512Digest(this);
		int next = index + 73;
		stateIndex = next % 128;
		int parity = next % 2;
		return digest;
	}

	/**
	 * All 64 bytes are zero, the starting state that marks the 512-bit variant; the 256-bit class
	 * starts from all 0x01 bytes.
	 */
	private static final    byte[] IV =
	{
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	};

	private static int tempIndex;
	private static int tempCounter = 1;
	private static int index = 1;
	/**
	 * Source of the round subkeys; mixInts reads it twice and never writes it, so every decode
	 * starts from the same values.
	 */
	private static int[] table;
	private static int stateIndex;

	static void initTable() {
		table = new int[] {};
	}

	static {
		initTable();
		int next = index + 29;
		stateIndex = next % 128;
		int parity = next % 2;
	}

	// Decodes a string from pairs of packed ints and stores it in resultV[0].
	private static void mixInts(int[] arrN, int bytesLength, Object[] resultV) {
		try {
			int unused = 2 % 2;
			BlowfishBlock blfsh = new BlowfishBlock();

			// Holds the four 16-bit halves of one block: two per int, for two ints per block.
			char[] arrC = new char[4];
			// Each int yields two chars, so the output buffer is twice the input length before it
			// is cut to bytesLength.
			char[] arrCodeBytes = new char[arrN.length * 2];

			int[] arrTableInt = table;
			Throwable failure;
			decode: {
				// The first pass maps each table entry through the helper cached under -61402054;
				// its result sets only the length used for subKeys.
				if (arrTableInt != null) {
					int length = arrTableInt.length;
					int[] shifted = new int[length];
					for (int i = 0; i < length; i++) {
						int number = arrTableInt[i];
						int intValue;
						try {
							Object[] args = {number};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
										(char) ((android.os.Process.myTid() >> 22) + 54145),
										TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							// Leaving the labelled block skips decoding and goes straight to
							// rethrowing the helper's failure at the end.
							break decode;
						}
						shifted[i] = intValue;
					}
					arrTableInt = shifted;
				}

				int length = arrTableInt.length;
				int[] subKeys = new int[length];
				// The second pass starts again from table itself, not from the first pass's
				// output, and produces the values actually copied into subKeys.
				int[] keys = table;
				if (keys != null) {
					int next = tempIndex + 109;
					tempCounter = next % 128;
					int parity = next % 2;
					int keyCount = keys.length;
					int[] transformed = new int[keyCount];
					int i = 0;
					while (i < keyCount) {
						int step = tempCounter + 125;
						tempIndex = step % 128;
						if (step % 2 != 0) {
							int number = keys[i];
							int intValue;
							try {
								Object[] args = {number};
								Object method = ReflectionCache.cache.get(-61402054);
								if (method == null) {
									long cpuTime = android.os.Process.getElapsedCpuTime();
									method = ((Class) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1,
											(char) (TextUtils.getOffsetAfter("", 0) + 54145),
											KeyEvent.keyCodeFromString("") + 11)).getMethod("", int.class);
									ReflectionCache.cache.put(-61402054, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							transformed[i] = intValue;
							i >>>= 1;
						} else {
							int number = keys[i];
							int intValue;
							try {
								Object[] args = {number};
								Object method = ReflectionCache.cache.get(-61402054);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
											(char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 54145),
											(ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
											.getMethod("", int.class);
									ReflectionCache.cache.put(-61402054, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							transformed[i] = intValue;
							i++;
						}
						int stepAfter = tempCounter + 67;
						tempIndex = stepAfter % 128;
						int stepParity = stepAfter % 2;
					}
					keys = transformed;
				}
				// Both passes keep the table length, so the copy fills subKeys exactly; the rounds
				// below need at least 18 entries.
				System.arraycopy(keys, 0, subKeys, 0, length);

				blfsh.roundCount = 0;
				blocks: while (true) {
					if (blfsh.roundCount < arrN.length) {
						// Splits two consecutive ints into four 16-bit chars and rebuilds them as
						// the left and right halves; arrN must hold a second int after each block
						// start.
						arrC[0] = (char)(arrN[blfsh.roundCount] >> 16);
						arrC[1] = (char)(arrN[blfsh.roundCount]);
						arrC[2] = (char)(arrN[blfsh.roundCount + 1] >> 16);
						arrC[3] = (char)(arrN[blfsh.roundCount + 1]);

						blfsh.blockLeft = (arrC[0] << 16) + arrC[1];
						blfsh.blockRight = (arrC[2] << 16) + arrC[3];

						// Reversing makes the rounds consume the subkeys last to first; the second
						// reversal after the block restores the order for the next block.
						BlowfishBlock.reverseArray(subKeys);

						int roundIndex = 0;
						while (roundIndex < 16) {
							int step = tempIndex + 5;
							tempCounter = step % 128;
							if (step % 2 == 0) {
								// Each round XORs the left half with the round's subkey, runs the
								// round function on it, and lets the helper combine that with the
								// block state to give the new right half.
								blfsh.blockLeft ^= subKeys[roundIndex];
								int mixed = BlowfishBlock.roundFunction(blfsh.blockLeft);
								int intValue;
								try {
									Object[] args = new Object[4];
									args[3] = blfsh;
									args[2] = blfsh;
									args[1] = mixed;
									args[0] = blfsh;
									Object method = ReflectionCache.cache.get(2048236320);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
												(char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
												11 - (android.os.Process.myPid() >> 22)))
												.getMethod("", Object.class, int.class, Object.class, Object.class);
										ReflectionCache.cache.put(2048236320, method);
									}
									intValue = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break blocks;
								}

								// Swaps the halves, the Feistel step that feeds each round's
								// output into the next round.
								blfsh.blockLeft = blfsh.blockRight;
								blfsh.blockRight = intValue;

								roundIndex += 108;
								continue;
							}
							blfsh.blockLeft ^= subKeys[roundIndex];
							int mixed = BlowfishBlock.roundFunction(blfsh.blockLeft);
							int intValue;
							try {
								Object[] args = new Object[4];
								args[3] = blfsh;
								args[2] = blfsh;
								args[1] = mixed;
								args[0] = blfsh;
								Object method = ReflectionCache.cache.get(2048236320);
								if (method == null) {
									long realtime = SystemClock.elapsedRealtime();
									long packed = ExpandableListView.getPackedPositionForChild(0, 0);
									method = ((Class) ReflectionCache.loadClass(1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
											(char) (54144
											- (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
											Color.green(0) + 11))
											.getMethod("", Object.class, int.class, Object.class, Object.class);
									ReflectionCache.cache.put(2048236320, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break blocks;
							}

							blfsh.blockLeft = blfsh.blockRight;
							blfsh.blockRight = intValue;

							roundIndex++;
						}

						// Undoes the swap made by the final round, so the halves come out in order
						// before the two last subkeys are applied.
						int preBlockLeft = blfsh.blockLeft;
						blfsh.blockLeft = blfsh.blockRight;
						blfsh.blockRight = preBlockLeft;

						// Entries 16 and 17 are used only here, once per block, outside the 16
						// rounds.
						blfsh.blockRight ^= subKeys[16];
						blfsh.blockLeft ^= subKeys[17];

						int blockLeft = blfsh.blockLeft;
						int blockRight = blfsh.blockRight;

						arrC[0] = (char)(blfsh.blockLeft >>> 16);
						arrC[1] = (char)(blfsh.blockLeft);
						arrC[2] = (char)(blfsh.blockRight >>> 16);
						arrC[3] = (char)(blfsh.blockRight);

						BlowfishBlock.reverseArray(subKeys);

						// The block's four chars go to positions roundCount * 2 through roundCount
						// * 2 + 3; for roundCount 2 these are chars 4 to 7.
						arrCodeBytes[(blfsh.roundCount * 2)] = arrC[0];
						arrCodeBytes[(blfsh.roundCount * 2) + 1] = arrC[1];
						arrCodeBytes[(blfsh.roundCount * 2) + 2] = arrC[2];
						arrCodeBytes[(blfsh.roundCount * 2) + 3] = arrC[3];

						// advances to the next block
						try {
							// roundCount is advanced by this helper rather than in the loop
							// itself, so the loop ends only when the helper moves it to
							// arrN.length or beyond.
							Object[] args = {blfsh, blfsh};
							Object method = ReflectionCache.cache.get(-1011381575);
							if (method == null) {
								int start = TextUtils.indexOf("", '0', 0) + 1;
								long cpuTime = android.os.Process.getElapsedCpuTime();
								method = ((Class) ReflectionCache.loadClass(start,
										(char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 54144),
										10 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class, Object.class);
								ReflectionCache.cache.put(-1011381575, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable e) {
							failure = e;
							break;
						}
					}

					// Keeps only the first bytesLength chars, so the caller's length decides how
					// many decoded chars make up the name.
					resultV[0] = new String(arrCodeBytes, 0, bytesLength);
					return;
				}
			}
			// Any helper failure ends here; the wrapped cause is rethrown when present so the
			// helper's own exception reaches the caller.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * Lets a checked Throwable escape unchanged without a throws clause, through the unchecked
	 * cast to the inferred type parameter.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
		throw (T)exception;
	}
}
