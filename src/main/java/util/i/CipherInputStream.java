/*
 * Decrypts an underlying stream in 8-byte blocks with TEA-style rounds, using four key words
 * derived from a 64-bit key, and can chain blocks in CBC mode. fillBuffer loads and decrypts one
 * block at a time and reads one byte ahead so it can tell when the current block is the last one.
 * Both read methods, skip and available all pull bytes through fillBuffer. A missing or partial
 * block raises an IllegalStateException whose message decodeStrings builds at runtime from int
 * words and the keyWords table that the static initializer fills.
 */
package util.i;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * InputStream wrapper that decrypts the underlying stream
 * on the fly in blocks of 8 bytes.
 */
public final class CipherInputStream extends FilterInputStream {
	/**
	 * Mode in which each decrypted block is XORed with the previous
	 * ciphertext block (CBC).
	 */
	private static final int MODE_CBC = 3;
	
	/**
	 * The cast truncates 40503.5 to 40503 (0x9E37), which is -25033 as a short, so the value is
	 * negative when it is widened in int arithmetic.
	 */
	private static final short delta = (short)((Math.sqrt(5)-1) * Math.pow(2,15)); // Tiny Encryption Algorithm delta
	private int k0, k1, k2, k3; // key
	
	/**
	 * Only MODE_CBC changes behaviour; any other value decrypts each block on its own.
	 */
	private int mode;
	private int rounds = 0;
	private byte[] iv = new byte[8]; // initialization vector for CBC mode
	
	/**
	 * Holds the current ciphertext block during decryption so that it can become the next IV.
	 */
	private byte[] savedIv = new byte[8];
	private byte[] buffer = new byte[8];
	/**
	 * A position of 8 means the block is used up and fillBuffer must load a new one; limit is how
	 * many bytes of the current block are data.
	 */
	private int position = 8;
	private int limit = 8;
	/**
	 * Holds the raw byte read ahead; Integer.MAX_VALUE means nothing has been read yet, and -1
	 * means the stream has ended.
	 */
	private int peeked = Integer.MAX_VALUE;

	/**
	 * Create a cipher input stream that wraps an existing stream
	 * and provides on-the-fly decryption.
	 * @param in The underlying input stream
	 * @param key The 64-bit secret key as two 32-bit words
	 * @param seed Value mixed into the key, or 0 to derive the key words from the key alone
	 * @param iv The 64-bit initialization vector, only read in CBC mode
	 * @param rounds The number of rounds, clamped to 5..16
	 * @param mode The encryption mode
	 */
	public CipherInputStream(InputStream in, int[] key, int seed, byte[] iv, int rounds, int mode) {
		super(in);
		// For example, 3 becomes 5 and 20 becomes 16.
		this.rounds = Math.min(Math.max(rounds, 5), 16);
		this.mode = mode;
		// Outside CBC mode the iv argument is never read.
		if (mode == MODE_CBC)
			System.arraycopy(iv, 0, this.iv, 0, 8);
		
		// The masks stop sign extension, so key[0] fills the high 32 bits and key[1] the low 32
		// bits.
		long key64 = key[1] & 0xFFFFFFFFL | ((key[0] & 0xFFFFFFFFL) << 32);
		// With seed 0, k0 and k2 are the low and high halves, and k1 and k3 mix key64
		// arithmetically shifted right by three with delta. Otherwise k1 and k2 combine the low
		// half with seed, and k3 is the high half.
		if (seed == 0) {
				k0 = (int)key64;
				k1 = (int)(((key64>>3) * delta) >> 32);
				k2 = (int)(key64>>32);
				k3 = (int)((key64>>3) + delta);
		}
		else {
			k0 = (int)key64;
			k1 = k0 * seed;
			k2 = k0 ^ seed;
			k3 = (int)(key64>>32);
		}
	}
	
	/**
	 * Words are read big-endian, and the rounds are undone in reverse: sum falls from rounds*delta
	 * down to delta, and word2 is restored before word1 in each round.
	 */
	private void decryptBlock() {
		// The ciphertext must be copied before it is overwritten, because in CBC mode it becomes
		// the IV for the next block.
		if (mode == MODE_CBC)
			System.arraycopy(buffer, 0, savedIv, 0, buffer.length);
		int word1 = (buffer[0]<<24 & 0xFF000000) + (buffer[1]<<16 & 0x00FF0000)
				+ (buffer[2]<<8 & 0x0000FF00) + (buffer[3] & 0x000000FF);
		int word2 = (buffer[4]<<24 & 0xFF000000) + (buffer[5]<<16 & 0x00FF0000)
				+ (buffer[6]<<8 & 0x0000FF00) + (buffer[7] & 0x000000FF);
		int sum = 0;
		for (int i=0; i< rounds; i++) {
			sum = (rounds-i) * delta;
			// Because + binds tighter than ^, this is ((word1<<4)+k2) ^ (sum+word1) ^
			// ((word1>>>5)+k3).
			word2 -= (word1<<4) + k2 ^ sum + word1 ^ (word1>>>5) + k3;
			word1 -= (word2<<4) + k0 ^ sum + word2 ^ (word2>>>5) + k1;
		}
		buffer[0] = (byte)(word1>>24);
		buffer[1] = (byte)(word1>>16);
		buffer[2] = (byte)(word1>>8);
		buffer[3] = (byte)word1;
		buffer[4] = (byte)(word2>>24);
		buffer[5] = (byte)(word2>>16);
		buffer[6] = (byte)(word2>>8);
		buffer[7] = (byte)word2;
		// XORs with the previous ciphertext, or with the constructor's iv for the first block, and
		// then moves the chain forward.
		if (mode == MODE_CBC) {
			for (int k=0; k<8; k++) buffer[k] ^= iv[k];
			System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
		}
	}

	/**
	 * Returns limit and loads a new block only when position has reached 8; IOExceptions from the
	 * underlying stream escape undeclared through sneakyThrow.
	 */
	private int fillBuffer() {
		try {
			if (peeked == Integer.MAX_VALUE) peeked = in.read();
			if (position == buffer.length) {
				buffer[0] = (byte)peeked;
				// The stream ended where a new block had to start.
				if (peeked < 0) {
					Object[] out = new Object[1];
					decodeStrings(new int[] { 2128079443, -538855261, -368667731, -1962459564, -821101137, 318738350, -1067415434,
							69023069, -1065643700, -716355189, -1493610839, 1390642952 }, 21, out);
					throw new IllegalStateException(((String) out[0]).intern());
				}
				int total = 1;
				int count = 0;
				// Partial reads are added up, and the loop stops at 8 bytes or when read returns 0
				// or -1.
				while (total < buffer.length && (count = in.read(buffer, total, buffer.length - total)) > 0)
					total += count;
				if (total < buffer.length) {
					Object[] out = new Object[1];
					decodeStrings(new int[] { 2128079443, -538855261, -368667731, -1962459564, -821101137, 318738350, -1067415434,
							69023069, -1065643700, -716355189, -1493610839, 1390642952 }, 21, out);
					throw new IllegalStateException(((String) out[0]).intern());
				}
				decryptBlock();
				// Reading one byte past the block shows whether this block is the last; for
				// example, a final byte of 3 then makes limit 5.
				peeked = in.read();
				position = 0;
				// the last block carries the number of padding bytes in its final byte
				if (peeked < 0)
					limit = buffer.length - (buffer[buffer.length - 1] & 0x000000FF);
				else
					limit = buffer.length;
			}
			return limit;
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
	}
	
	@Override
	public final int available() {
		// Counts only the bytes left in the current block, and may block while it reads the
		// underlying stream to load the next one.
		int available = fillBuffer() - position;
		return available;
	}
	
	@Override
	public final boolean markSupported() {
		return false;
	}
	
	@Override
	public final long skip(long byteCount) throws IOException {
		// Skips by reading single bytes, so it returns less than byteCount only when the data ends
		// first.
		long skipped = 0;
		while (skipped < byteCount) {
			if (read() == -1)
				break;
			skipped++;
		}
		return skipped;
	}
	
	@Override
	public final int read(byte[] output, int start, int count) {
		int end = start + count;
		for (int i = start; i < end; i++) {
			fillBuffer();
			if (position >= limit)
				return i != start ? (count - (end - i)) : -1;
			output[i] = (byte)buffer[position++];
		}
		return count;
	}
	
	@Override
	public final int read() {
		fillBuffer();
		if (position >= limit)
			return -1;
		// Masking gives 0..255, so a 0xFF byte returns 255 rather than the end-of-stream value -1.
		return (byte)buffer[position++] & 0x00FF;
	}

	static {
		// keyWords is declared below with no initializer, so this assignment survives; adding "=
		// null" to that field would wipe it, because static initializers run in textual order.
		initKeyWords();
	}

	/**
	 * Decodes the obfuscated words in keys into a string of len characters
	 * and stores it in out[0].
	 */
	private static void decodeStrings(int[] keys, int len, Object[] out) {
		// v carries the block halves and roundCount through the loop and is passed to each
		// reflective call.
		BlowfishBlock v = new BlowfishBlock();
		char[] valueChars = new char[4];
		char[] resultChars = new char[keys.length * 2];
		int[] words = keyWords;
		if (words != null) {
			int[] newKeys1 = new int[words.length];
			for (int i = 0; i < newKeys1.length; i++) {
				try {
					// Method objects are cached in ReflectionCache under an int key so each lookup
					// runs once, and a wrapped exception's cause is rethrown in place of the
					// wrapper.
					Object method = ReflectionCache.cache.get(-61402054);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("z", int.class);
						ReflectionCache.cache.put(-61402054, method);
					}
					newKeys1[i] = (Integer) ((Method) method).invoke(null, words[i]);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw sneakyThrow(cause != null ? cause : e);
				}
			}
			words = newKeys1;
		}
		// roundKeys is sized from one transformed copy of keyWords and filled from a second copy
		// built the same way.
		int[] roundKeys = new int[words.length];
		int[] sourceKeys = keyWords;
		if (sourceKeys != null) {
			int[] newKeys = new int[sourceKeys.length];
			for (int i = 0; i < newKeys.length; i++) {
				try {
					Object method = ReflectionCache.cache.get(-61402054);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("z", int.class);
						ReflectionCache.cache.put(-61402054, method);
					}
					newKeys[i] = (Integer) ((Method) method).invoke(null, sourceKeys[i]);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw sneakyThrow(cause != null ? cause : e);
				}
			}
			sourceKeys = newKeys;
		}
		System.arraycopy(sourceKeys, 0, roundKeys, 0, roundKeys.length);
		v.roundCount = 0;
		// Each pair of ints yields four chars, so the 12 ints passed by fillBuffer give 24 chars.
		// Nothing in this method advances v.roundCount; the loop ends only if the call to H
		// changes it.
		while (v.roundCount < keys.length) {
			valueChars[0] = (char) (keys[v.roundCount] >> 16);
			valueChars[1] = (char) keys[v.roundCount];
			valueChars[2] = (char) (keys[v.roundCount + 1] >> 16);
			valueChars[3] = (char) keys[v.roundCount + 1];
			v.blockLeft = (valueChars[0] << 16) + valueChars[1];
			v.blockRight = (valueChars[2] << 16) + valueChars[3];
			// The key order is reversed before the rounds and restored after each block, so every
			// block sees the same order.
			BlowfishBlock.reverseArray(roundKeys);
			for (int i2 = 0; i2 < 16; i2++) {
				v.blockLeft ^= roundKeys[i2];
				int f = BlowfishBlock.feistelRound(v.blockLeft);
				int mixed;
				try {
					Object method = ReflectionCache.cache.get(2048236320);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11))
								.getMethod("D", Object.class, int.class, Object.class, Object.class);
						ReflectionCache.cache.put(2048236320, method);
					}
					mixed = (Integer) ((Method) method).invoke(null, v, f, v, v);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw sneakyThrow(cause != null ? cause : e);
				}
				v.blockLeft = v.blockRight;
				// The mixed value becomes the new right half, and the old right half moves to the
				// left.
				v.blockRight = mixed;
			}
			v.blockLeft ^= roundKeys[16];
			v.blockRight ^= roundKeys[17];
			// This swap undoes the swap made by the last round.
			int tmpVal = v.blockLeft;
			v.blockLeft = v.blockRight;
			v.blockRight = tmpVal;
			valueChars[0] = (char) (v.blockLeft >>> 16);
			valueChars[1] = (char) v.blockLeft;
			valueChars[2] = (char) (v.blockRight >>> 16);
			valueChars[3] = (char) v.blockRight;
			BlowfishBlock.reverseArray(roundKeys);
			resultChars[v.roundCount * 2] = valueChars[0];
			resultChars[v.roundCount * 2 + 1] = valueChars[1];
			resultChars[v.roundCount * 2 + 2] = valueChars[2];
			resultChars[v.roundCount * 2 + 3] = valueChars[3];
			try {
				Object method = ReflectionCache.cache.get(-1011381575);
				if (method == null) {
					method = ((Class) ReflectionCache.resolveClass(0, (char) 54145, 11)).getMethod("H", Object.class, Object.class);
					ReflectionCache.cache.put(-1011381575, method);
				}
				((Method) method).invoke(null, v, v);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw sneakyThrow(cause != null ? cause : e);
			}
		}
		// Only the first len chars are kept; for 24 decoded chars and len 21, the last three are
		// dropped.
		out[0] = new String(resultChars, 0, len);
	}
	
	private static int[] keyWords;
	
	static void initKeyWords() {
		// Eighteen words, covering the 16 round subkeys and the two final ones read at indexes 16
		// and 17.
		keyWords = new int[] {
				1263378700, 1998895210, -629728091, 212747035, 844513468, 1390937700,
				-1632451494, -1985971319, 454078734, -1654350721, 1787286081, 611936142,
				-1444229221, 180460254, -1917689222, -1991511809, -1276295584, -1935358655,
		};
	}

	// rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so it never throws ClassCastException, and the RuntimeException
		// return type lets callers write "throw sneakyThrow(e)".
		throw (T) thrown;
	}
}
