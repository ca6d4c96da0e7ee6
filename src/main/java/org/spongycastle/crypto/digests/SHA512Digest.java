/*
 * Implements SHA-512 on top of LongDigest, using its chaining words H1 to H8 and its finish,
 * copyIn, populateState and restoreState. doFinal completes the hash, writes the eight words as 64
 * big-endian bytes and then resets the instance so it can be reused. copy, reset(Memoable),
 * getEncodedState and the byte[] constructor move the full digest state between instances or
 * through a byte array. The static counters are shared by all instances and threads, and
 * decodeString builds the algorithm name from char data through reflected methods.
 */
package org.spongycastle.crypto.digests;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.spongycastle.util.Memoable;
import org.spongycastle.util.Pack;

import util.codec.PointState;
import util.codec.ReflectionCache;

public class SHA512Digest
    extends LongDigest
{
	/**
	 * Counters that select branches. Each is kept in 0..127 by % 128 whenever it is updated.
	 */
	private static int cycleA;
	private static int cycleB = 1;
	private static final int DIGEST_LENGTH = 64;
	private static int lastCycle;
	private static int cycle = 1;
	/**
	 * The second argument for the per-character method in decodeString; it is never reassigned.
	 */
	private static int seedKey = 1202472645;

    public SHA512Digest()
    {
    }

    public SHA512Digest(SHA512Digest t)
    {
        super(t);
    }

    /**
     * Rebuilds a digest from bytes produced by getEncodedState, so hashing can resume where the
     * encoded instance stopped.
     */
    public SHA512Digest(byte[] encodedState)
    {
        restoreState(encodedState);
    }

    @Override
    public String getAlgorithmName()
    {
        int z = 2 % 2;
        int step = lastCycle + 63;
        cycle = step % 128;
        int parity = step % 2;
    	char[] nameChars = {};
        int shift = (android.os.Process.myPid() >> 22) + 178;
        int rotation = 1 - TextUtils.indexOf("", '0', 0, 0);
        int length = TextUtils.lastIndexOf("", '0') + 8;
    	Object[] obj = new Object[1];
        decodeString(nameChars, shift, rotation, false, length, obj);
        String name = ((String) obj[0]).intern();
        int step2 = cycle + 3;
        lastCycle = step2 % 128;
        if (step2 % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return name;
    }

    @Override
    public int doFinal(byte[] output, int outOff)
    {
        int z = 2 % 2;
        int step = lastCycle + 15;
        cycle = step % 128;
        int parity = step % 2;
        // finish completes the processing of the buffered input, so H1 to H8 hold the final hash
        // before they are written.
        finish();

        // Each word takes 8 bytes, most significant byte first. output needs 64 bytes from outOff,
        // so outOff 10 fills indexes 10 to 73.
        Pack.longToBigEndian(H1, output, outOff);
        Pack.longToBigEndian(H2, output, outOff + 8);
        Pack.longToBigEndian(H3, output, outOff + 16);
        Pack.longToBigEndian(H4, output, outOff + 24);
        Pack.longToBigEndian(H5, output, outOff + 32);
        Pack.longToBigEndian(H6, output, outOff + 40);
        Pack.longToBigEndian(H7, output, outOff + 48);
        Pack.longToBigEndian(H8, output, outOff + 56);

        // The instance is reset after output, so the next message starts from the initial values
        // and not from this hash.
        reset();

        int step2 = cycle + 37;
        lastCycle = step2 % 128;
        if (step2 % 2 != 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
        return DIGEST_LENGTH;
    }

    /**
     * reset the chaining variables to the IV values.
     */
    @Override
    public void reset()
    {
        int z = 2 % 2;
        int step = lastCycle + 5;
        cycle = step % 128;
        int parity = step % 2;
        // super.reset clears the inherited buffering state first. Then the eight chaining words
        // are loaded with the SHA-512 initial hash values.
        super.reset();

        /* SHA-512 initial hash value */

        H1 = 0x6a09e667f3bcc908L;
        H2 = 0xbb67ae8584caa73bL;
        H3 = 0x3c6ef372fe94f82bL;
        H4 = 0xa54ff53a5f1d36f1L;
        H5 = 0x510e527fade682d1L;
        H6 = 0x9b05688c2b3e6c1fL;
        H7 = 0x1f83d9abfb41bd6bL;
        H8 = 0x5be0cd19137e2179L;
        int step2 = lastCycle + 107;
        cycle = step2 % 128;
        if (step2 % 2 == 0)
        {
            int quotient = 14 / 0;
        }
    }

    // Decodes the given characters and stores the resulting string in plaintext[0].
    private static void decodeString(char[] ciphertext, int shiftInt, int lengthKey, boolean modeGo, int lengthText, Object[] plaintext)
    {
    	// Works like the SHA3Digest routine: shift each char, map it through a reflected method
    	// with seedKey, then optionally rotate left by lengthKey and reverse.
    	try {
			int z = 2 % 2;
			PointState state = new PointState();
			char[] decoded = new char[lengthText];
			state.index = 0;
			Throwable failure;
			decode:
			while (true) {
				if (state.index >= lengthText) {
					// Left rotation: with lengthKey 2, "abcde" becomes "cdeab". This needs
					// lengthKey no larger than lengthText.
					if (lengthKey > 0) {
						state.offset = lengthKey;
						char[] temp = new char[lengthText];
						System.arraycopy(decoded, 0, temp, 0, lengthText);
						System.arraycopy(temp, 0, decoded, lengthText - state.offset, state.offset);
						System.arraycopy(temp, state.offset, decoded, 0, lengthText - state.offset);
					}
					if (modeGo) {
						char[] tempReverse = new char[lengthText];
						state.index = 0;
						while (state.index < lengthText) {
							int step = cycleB + 47;
							cycleA = step % 128;
							if (step % 2 != 0) {
								tempReverse[state.index] = decoded[lengthText % state.index >> 1];
								try {
									Object[] args = {state, state};
									Object method = ReflectionCache.cache.get(-887308328);
									if (method == null) {
										method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 1,
												(char) (TextUtils.getCapsMode("", 0, 0) + 54145),
												11 - KeyEvent.keyCodeFromString("")))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.cache.put(-887308328, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decode;
								}
							} else {
								// This branch copies the characters in reverse order into
								// tempReverse.
								tempReverse[state.index] = decoded[lengthText - state.index - 1];
								try {
									Object[] args = {state, state};
									Object method = ReflectionCache.cache.get(-887308328);
									if (method == null) {
										int classIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
										float scrollFriction = ViewConfiguration.getScrollFriction();
										method = ((Class) ReflectionCache.resolveClass(classIndex,
												(char) (54146
												- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
												10 - TextUtils.indexOf("", '0')))
												.getMethod("", Object.class, Object.class);
										ReflectionCache.cache.put(-887308328, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									failure = e;
									break decode;
								}
							}
						}
						int step = cycleA + 15;
						cycleB = step % 128;
						int parity = step % 2;
						decoded = tempReverse;
					}
					plaintext[0] = new String(decoded);
					return;
				}
				int step = cycleB + 65;
				cycleA = step % 128;
				int parity = step % 2;
				state.current = ciphertext[state.index];
				// The char is offset by shiftInt and then replaced by the reflected method's
				// result at the same position.
				decoded[state.index] = (char) (shiftInt + state.current);
				int position = state.index;
				char encoded = decoded[position];
				int key = seedKey;
				char charValue;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) encoded;
					Object method = ReflectionCache.cache.get(1488302548);
					if (method == null) {
						method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
								(char) (TextUtils.getTrimmedLength("") + 54145), AndroidCharacter.getMirror('0') - 37))
								.getMethod("", int.class, int.class);
						ReflectionCache.cache.put(1488302548, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break;
				}
				decoded[position] = charValue;
				try {
					// Only this reflected call, passed the state object twice, can advance
					// state.index; the loop stops once the index reaches lengthText.
					Object[] args = {state, state};
					Object method = ReflectionCache.cache.get(-887308328);
					if (method == null) {
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionCache.resolveClass(1
								- (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
								(char) (54145 - KeyEvent.normalizeMetaState(0)),
								(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-887308328, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e) {
					failure = e;
				}
				break;
			}
			// A wrapped reflection failure is replaced by its cause before it is rethrown.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable cipherキー) {
			throw sneakyThrow(cipherキー);
		}
	}

    /**
     * Copy the current state.
     *
     * @return a new digest holding a copy of this instance's state.
     */
    @Override
    public Memoable copy()
    {
        int z = 2 % 2;
        // The copy constructor takes over the full LongDigest state, so later updates to either
        // instance do not affect the other.
        SHA512Digest target = new SHA512Digest(this);
        int step = cycle + 9;
        lastCycle = step % 128;
        int parity = step % 2;
        return target;
    }

    /**
     * Reset the digest to the state recorded in the input Memoable.
     *
     * @param state the Memoable carrying a SHA-512 digest chaining variable state.
     * @see org.spongycastle.util.Memoable#reset(Memoable)
     */
    @Override
    public void reset(Memoable state)
    {
        int z = 2 % 2;
        int step = lastCycle + 1;
        cycle = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException for any Memoable that is not a SHA512Digest.
        super.copyIn((SHA512Digest)state);
        int step2 = cycle + 93;
        lastCycle = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public byte[] getEncodedState()
    {
        int z = 2 % 2;
        int step = lastCycle + 95;
        cycle = step % 128;
        if (step % 2 == 0)
        {
            super.populateState(new byte[getEncodedStateSize()]);
            throw null;
        }
        // The array is sized by getEncodedStateSize and filled by populateState; the byte[]
        // constructor reads this layout back.
        byte[] encoded = new byte[getEncodedStateSize()];
        super.populateState(encoded);
        return encoded;
    }

    @Override
    public int getDigestSize()
    {
        int z = 2 % 2;
        int counter = lastCycle;
        int step = counter + 105;
        cycle = step % 128;
        int parity = step % 2;
        int step2 = counter + 27;
        cycle = step2 % 128;
        int parity2 = step2 % 2;
        // 64 bytes, which is 512 bits of output.
        return DIGEST_LENGTH;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Unchecked, erased cast: the original throwable propagates without wrapping or
        // declaration.
        throw (T) thrown;
    }
}
