/*
 * Resolves resource strings and may decode them before formatting. getString loads a class and a
 * one-int method whose names are rebuilt at runtime from encodedChars, then calls that method on
 * the context with the resource ID. If the result starts with a four-char marker, decrypted from
 * two ints using the subkeys in encodedInts, the rest is base64-decoded, reversed and XORed with
 * byteKey. The static block must fill all keys before any helper runs. Helpers return through
 * one-element Object arrays, and reflective failures are unwrapped to their cause and rethrown
 * unchecked by rethrow.
 */
package com.welrotec.fido.uaf.ui.internal.util;

import android.content.Context;
import android.util.Base64;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * String utilities
 */
public class StringUtils {

	/**
	 * Get a string for the given ID and format it with the default locale.
	 *
	 * @param context The context to use.
	 * @param resId The ID to resolve.
	 * @param args Arguments for format parameters in the string.
	 * @return The formatted string.
	 */
	public static String getString(final Context context, final int resId, final Object... args) {
		try {
			String res;
			try {
				Object[] className = new Object[1];
				// Chars 0 to 22 give the class name and chars 23 to 31 the method name, so
				// together the two slices use all 32 table entries.
				decodeCharsFromTable(0, (char) 0, 23, className);
				Class<?> loader = Class.forName((String) className[0]);
				Object[] methodName = new Object[1];
				decodeCharsFromTable(23, (char) 0, 9, methodName);
				res = (String) loader.getMethod((String) methodName[0], int.class).invoke(context, resId);
			} catch (Throwable e) {
				// Reflection wraps the callee's exception, so its cause is rethrown. When there is
				// no cause, the exception itself is rethrown.
				Throwable e1 = e.getCause();
				if (e1 != null) {
					throw e1;
				} else {
					throw e;
				}
			}
			Object[] prefix = new Object[1];
			decryptIntsToString(new int[] { -1776569808, 708872750 }, 4, prefix);
			// A result without the marker is formatted unchanged. With the marker, its four chars
			// are dropped before decoding.
			if (res.startsWith(((String) prefix[0]).intern())) {
				Object[] decoded = new Object[1];
				decodeXorBase64(res.substring(4), decoded);
				res = ((String) decoded[0]).intern();
			}
			// The string passes through String.format even when args is empty, so a literal
			// percent sign in the resource must be written as "%%".
			return String.format(Locale.getDefault(), res, args);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Shorten string to the selected length
	 * 
	 * @param input string
	 * @param length targeted length
	 * @return shortened string
	 */
	public static String shorten(final String input, final int length) {
		// A null input, or one already no longer than length, is returned as is, so "abcdef" with
		// 3 gives "abc". A negative length makes substring throw.
		if (input == null || input.length() <= length) {
			return input;
		} else {
			return input.substring(0, length);
		}
	}

	/**
	 * Holds 32 encoded chars, read in the slices 0 to 22 and 23 to 31.
	 */
	private static char[] encodedChars;

	private static long longKey;

	/**
	 * Holds 18 ints, each passed through z before use: entries 0 to 15 feed the rounds and 16 and
	 * 17 the final whitening.
	 */
	private static int[] encodedInts;

	private static byte byteKey;

	static {
		// Runs once when the class loads, so the tables exist before any helper reads them.
		initCharTable();
		initIntTable();
		byteKey = 75;
	}

	static void initCharTable() {
		encodedChars = new char[] { 0x1EE, 0x1D2, 0x18D, 0x164, 0x12C, 0x119, 0xD9, 0xC4, 0x74, 0x2B, 0x1F, 0x3CA,
				0x38E, 0x376, 0x331, 0x35C, 0x2FC, 0x283, 0x277, 0x232, 0x216, 0x5D8, 0x599, 0x1E8, 0x1D9, 0x19D,
				0x145, 0x137, 0x102, 0xD4, 0x84, 0x70 };
		longKey = 6475196853241840060L;
	}

	static void initIntTable() {
		encodedInts = new int[] { -1825609646, -1054351779, -1195850808, 759667591, 886710818, -751714858,
				1892698343, -1733180523, 524193670, 268813854, 25606161, 1849337111, -1681458476, -512084712,
				546369321, -970600591, 1346386691, 1240200204 };
	}

	/**
	 * Each char goes through two passes. The first pass expands it with q and combines the result
	 * with p, using its index, longKey and seed, and stores a long. The second pass narrows each
	 * long to a char.
	 */
	private static void decodeCharsFromTable(final int offset, final char seed, final int length, final Object[] output) {
		try {
			ScanOptions state = new ScanOptions();
			long[] temporaryLongs = new long[length];
			state.index = 0;
			while (state.index < length) {
				int position = state.index;
				char encodedChar = encodedChars[offset + state.index];
				long expanded;
				try {
					// Each reflected method is looked up once, then cached in
					// ReflectionCache.methods under a fixed integer key.
					Object method = ReflectionCache.methods.get(-61670173);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("q", int.class);
						ReflectionCache.methods.put(-61670173, method);
					}
					expanded = (Long) ((Method) method).invoke(null, (int) encodedChar);
				} catch (Throwable e) {
					Throwable e1 = e.getCause();
					if (e1 != null) {
						throw e1;
					} else {
						throw e;
					}
				}
				long current = state.index;
				long decoded;
				try {
					Object method = ReflectionCache.methods.get(1857306722);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("p",
								long.class, long.class, long.class, int.class);
						ReflectionCache.methods.put(1857306722, method);
					}
					decoded = (Long) ((Method) method).invoke(null, expanded, current, longKey, (int) seed);
				} catch (Throwable e) {
					Throwable e1 = e.getCause();
					if (e1 != null) {
						throw e1;
					} else {
						throw e;
					}
				}
				temporaryLongs[position] = decoded;
				// The loop ends only if t advances state.index, because nothing else here changes
				// it.
				try {
					Object method = ReflectionCache.methods.get(-281088283);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("t",
								Object.class, Object.class);
						ReflectionCache.methods.put(-281088283, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable e) {
					Throwable e1 = e.getCause();
					if (e1 != null) {
						throw e1;
					} else {
						throw e;
					}
				}
			}
			char[] decodedChars = new char[length];
			state.index = 0;
			while (state.index < length) {
				// The cast keeps only the low 16 bits of each decoded long.
				decodedChars[state.index] = (char) (int) temporaryLongs[state.index];
				try {
					Object method = ReflectionCache.methods.get(-281088283);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("t",
								Object.class, Object.class);
						ReflectionCache.methods.put(-281088283, method);
					}
					((Method) method).invoke(null, state, state);
				} catch (Throwable e) {
					Throwable e1 = e.getCause();
					if (e1 != null) {
						throw e1;
					} else {
						throw e;
					}
				}
			}
			output[0] = new String(decodedChars);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Decrypts 64-bit blocks taken from pairs of ints and keeps the first length chars. For
	 * example, two ints form one block that yields four chars, and length 4 keeps all of them.
	 */
	private static void decryptIntsToString(final int[] cipherInts, final int length, final Object[] output) {
		try {
			BlowfishBlock fish = new BlowfishBlock();
			char[] cipherChars = new char[4];
			// Each int yields two 16-bit chars, so the buffer holds twice as many chars as there
			// are ints.
			char[] iteratedChars = new char[cipherInts.length * 2];

			// keyTable and keySource both come from encodedInts and are transformed in the same
			// way. keyTable only sets the size of the copy that is made below.
			int[] keyTable = encodedInts;
			if (keyTable != null) {
				int[] transformed = new int[keyTable.length];
				for (int i = 0; i < keyTable.length; i++) {
					int value;
					try {
						Object method = ReflectionCache.methods.get(-61402054);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("z",
									int.class);
							ReflectionCache.methods.put(-61402054, method);
						}
						value = (Integer) ((Method) method).invoke(null, keyTable[i]);
					} catch (Throwable e) {
						Throwable e1 = e.getCause();
						if (e1 != null) {
							throw e1;
						} else {
							throw e;
						}
					}
					transformed[i] = value;
				}
				keyTable = transformed;
			}
			int[] decodedInts = new int[keyTable.length];
			int[] keySource = encodedInts;
			if (keySource != null) {
				int[] transformed = new int[keySource.length];
				for (int i = 0; i < keySource.length; i++) {
					int value;
					try {
						Object method = ReflectionCache.methods.get(-61402054);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("z",
									int.class);
							ReflectionCache.methods.put(-61402054, method);
						}
						value = (Integer) ((Method) method).invoke(null, keySource[i]);
					} catch (Throwable e) {
						Throwable e1 = e.getCause();
						if (e1 != null) {
							throw e1;
						} else {
							throw e;
						}
					}
					transformed[i] = value;
				}
				keySource = transformed;
			}
			System.arraycopy(keySource, 0, decodedInts, 0, keyTable.length);

			fish.blockIndex = 0;
			while (fish.blockIndex < cipherInts.length) {
				// The cast to char keeps the low 16 bits, so the sign extension from >> does not
				// matter.
				cipherChars[0] = (char) (cipherInts[fish.blockIndex] >> 16);
				cipherChars[1] = (char) cipherInts[fish.blockIndex];
				cipherChars[2] = (char) (cipherInts[fish.blockIndex + 1] >> 16);
				cipherChars[3] = (char) cipherInts[fish.blockIndex + 1];

				// Chars are unsigned, so the two halves join without sign bits leaking into the
				// high word.
				fish.blockLeft = ((cipherChars[0]) << 16) + cipherChars[1];
				fish.blockRight = ((cipherChars[2]) << 16) + cipherChars[3];

				// Reversing the table applies the subkeys from last to first, as Blowfish
				// decryption does. The second reverse below restores the order so that every block
				// starts from the same table.
				BlowfishBlock.reverseArray(decodedInts);

				/* 16 rounds of "Feistel network" */
				for (int rounds = 0; rounds < 16; rounds++) {
					fish.blockLeft = fish.blockLeft ^ decodedInts[rounds];
					int temp = BlowfishBlock.feistelRound(fish.blockLeft);
					int mixed;
					try {
						Object method = ReflectionCache.methods.get(2048236320);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("D",
									Object.class, int.class, Object.class, Object.class);
							ReflectionCache.methods.put(2048236320, method);
						}
						// D produces the new right half from the round output and the block state.
						// The old right half then becomes the left half.
						mixed = (Integer) ((Method) method).invoke(null, fish, temp, fish, fish);
					} catch (Throwable e) {
						Throwable e1 = e.getCause();
						if (e1 != null) {
							throw e1;
						} else {
							throw e;
						}
					}

					fish.blockLeft = fish.blockRight;
					fish.blockRight = mixed;
				}

				/* Final operation */
				int temp = fish.blockLeft;
				fish.blockLeft = fish.blockRight;
				fish.blockRight = temp;
				// After the final swap, positions 16 and 17 of the reversed table hold the first
				// two original subkeys.
				fish.blockRight = fish.blockRight ^ decodedInts[16];
				fish.blockLeft = fish.blockLeft ^ decodedInts[17];

				/* Put the block back into the cipherChars */
				cipherChars[0] = (char) (fish.blockLeft >>> 16);
				cipherChars[1] = (char) fish.blockLeft;
				cipherChars[2] = (char) (fish.blockRight >>> 16);
				cipherChars[3] = (char) fish.blockRight;

				BlowfishBlock.reverseArray(decodedInts);

				// These writes stay inside iteratedChars only if each pass starts on an even index
				// and uses two ints.
				iteratedChars[fish.blockIndex * 2] = cipherChars[0];
				iteratedChars[fish.blockIndex * 2 + 1] = cipherChars[1];
				iteratedChars[fish.blockIndex * 2 + 2] = cipherChars[2];
				iteratedChars[fish.blockIndex * 2 + 3] = cipherChars[3];
				try {
					Object method = ReflectionCache.methods.get(-1011381575);
					if (method == null) {
						method = ((Class<?>) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("H",
								Object.class, Object.class);
						ReflectionCache.methods.put(-1011381575, method);
					}
					((Method) method).invoke(null, fish, fish);
				} catch (Throwable e) {
					Throwable e1 = e.getCause();
					if (e1 != null) {
						throw e1;
					} else {
						throw e;
					}
				}
			}

			// Chars past length are dropped, so a length that is not a multiple of four keeps only
			// part of the last block.
			output[0] = new String(iteratedChars, 0, length);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	private static void decodeXorBase64(final String source, final Object[] output) {
		// Flag 0 selects the default base64 alphabet.
		final byte[] decoded = Base64.decode(source, 0);
		final byte[] result = new byte[decoded.length];
		for (int i = 0; i < decoded.length; i++) {
			// The byte order is reversed while each byte is XORed with 75. For example, the
			// decoded bytes 0x01 0x02 become 0x49 0x4A.
			result[i] = (byte) (decoded[decoded.length - i - 1] ^ byteKey);
		}
		output[0] = new String(result, StandardCharsets.UTF_8);
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The type parameter is inferred as RuntimeException, so checked throwables escape without
		// being declared. The method never returns, and its return type only lets callers write
		// throw rethrow(...).
		throw (T) thrown;
	}

}
