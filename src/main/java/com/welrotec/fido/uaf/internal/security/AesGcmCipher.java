/*
 * Encrypts and decrypts byte arrays with AES in GCM mode through SpongyCastle, using messages laid
 * out as a 12-byte IV followed by the ciphertext and its 16-byte tag. Each call takes a key from
 * the attached Kdf and wipes it when the call ends, and nonces come from the RandomUtils given to
 * the constructor. The constructor needs a RandomUtils, setKdf must supply a Kdf before encrypt or
 * decrypt, and setAad optionally binds extra authenticated data to later operations. The guard
 * methods and null checks throw with messages that decodeString builds from byte tables, and the
 * methods step shared static counters modulo 128, whose parity selects branches.
 */
package com.welrotec.fido.uaf.internal.security;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.GCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class AesGcmCipher implements KdfCipher
{
	/**
	 * Shared by all instances; each method adds a fixed step, keeps the result modulo 128, and
	 * lets the parity of the sum pick a branch.
	 */
	private static int flowState = 0;
	private static int flowSeed = 1;
	/**
	 * Counters of the same kind that only decodeString uses.
	 */
	private static int decodeState = 0;
	private static int decodeSeed = 1;
	/**
	 * The standard 96-bit GCM nonce length, and also the number of leading bytes in every
	 * ciphertext that encrypt produces.
	 */
	private static final int IV_SIZE = 12;
	/**
	 * Tag length in bytes, passed to AEADParameters as 128 bits.
	 */
	private static final int TAG_SIZE = 16;
	/**
	 * decodeString maps this through method r at its start, and encoded values index into the
	 * mapped copy.
	 */
	private static char[] keyTable = {'\uadc9', '\uadd8', '\uadcb', '\uadcc', '\uadca', '\uac19', '\uadd0', '\uadcf',
			'\uadc4', '\uadcd', '\uadd4', '\uadc5', '\uadf2', '\uadd5', '\uadd7', '\uadce', '\uaddb', '\uadda',
			'\uadc6', '\uadc0', '\uadd2'};
	/**
	 * Argument to method s, whose result is the shift applied to each decoded character.
	 */
	private static int shiftSeed = -1232098247;
	/**
	 * These flags choose which of decodeString's three inputs is read: bytes when decodeFromBytes
	 * is true, then chars, then ints.
	 */
	private static boolean decodeFromChars = true;
	private static boolean decodeFromBytes = true;
	/**
	 * Additional authenticated data bound into each GCM operation; null means none.
	 */
	private byte[] mAad;
	/**
	 * Nonce source; wipe sets it to null, and assertNotWiped treats null as the wiped state.
	 */
	private RandomUtils mRandom;
	/**
	 * Supplies the key for each operation; setKdf must set it before encrypt or decrypt.
	 */
	private Kdf mKdf;

	public AesGcmCipher(RandomUtils aRandom)
	{
		// Delegates with no AAD; the two-argument constructor rejects a null aRandom.
		this(aRandom, null);
	}

	/**
	 * Throws IllegalStateException when no Kdf is held, which holds from construction until setKdf
	 * succeeds and again after wipe clears it.
	 */
	private void assertKdfNotNull()
	{
		int zero = 2 % 2;
		int seed = flowSeed;
		int round = seed + 77;
		flowState = round % 128;
		if (round % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
		if (this.mKdf != null)
		{
			seed += 7;
			flowState = seed % 128;
			int parity = seed % 2;
			return;
		}
		byte[] encoded = {-116, -123, -125, -121, -113, -122, -114, -117, -118, -118, -126, -110, -122, -117, -111,
				-122, -112, -116, -122, -114, -117, -117, -120, -122, -113, -114, -115, -116, -117, -123};
		int offset = TextUtils.indexOf("", '0') + 128;
		Object[] out = new Object[1];
		// The decoded message is placed in out[0]; only the byte array is read.
		decodeString(encoded, null, null, offset, out);
		String message = ((String) out[0]).intern();
		throw new IllegalStateException(message);
	}

	@Override
	public void assertNotWiped()
	{
		int zero = 2 % 2;
		int round = flowSeed + 11;
		int state = round % 128;
		flowState = state;
		if (round % 2 != 0)
		{
			((Object) null).hashCode();
			throw null;
		}
		if (this.mRandom != null)
		{
			state += 47;
			flowSeed = state % 128;
			int parity = state % 2;
			return;
		}
		byte[] encoded = {-108, -114, -126, -117, -125, -118, -126, -122, -114, -117, -127, -121, -109, -122, -123,
				-121, -122, -116, -121};
		int offset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		Object[] out = new Object[1];
		decodeString(encoded, null, null, offset, out);
		String message = ((String) out[0]).intern();
		throw new IllegalStateException(message);
	}

	@Override
	public byte[] decrypt(byte[] aCipherText)
	{
			int zero = 2 % 2;
			this.assertNotWiped();
			this.assertKdfNotNull();
			byte[] plainText = new byte[aCipherText.length - IV_SIZE - TAG_SIZE];
			// A fresh key from the Kdf, wiped in finally whether or not decryption succeeds.
			byte[] key = this.mKdf.derive();
			byte[] iv = new byte[IV_SIZE];
			System.arraycopy(aCipherText, 0, iv, 0, IV_SIZE);
			int bodyLength = aCipherText.length - IV_SIZE;
			byte [] cipherBody = new byte[bodyLength];
			// The body keeps the tag at its end, because GCM decryption takes ciphertext and tag
			// together.
			System.arraycopy(aCipherText, IV_SIZE, cipherBody, 0, bodyLength);
			try
			{
				// The AAD must match what was set when encrypting, or the tag check in doFinal
				// fails.
				AEADParameters parameters = new AEADParameters(new KeyParameter(key), TAG_SIZE * Byte.SIZE,
						iv, this.mAad);
				GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
				cipher.init(false, parameters);
				// processBytes returns how many bytes it wrote, so doFinal continues at that
				// offset; doFinal also verifies the tag and throws InvalidCipherTextException on a
				// mismatch.
				cipher.doFinal(plainText, cipher.processBytes(cipherBody, 0, bodyLength, plainText, 0));
			}
			catch (InvalidCipherTextException ex)
			{
				// Tag failures from a wrong key, altered data or a different AAD reach the caller
				// as an unchecked IllegalStateException.
				throw new IllegalStateException(ex);
			}
			finally
			{
				// Only the temporaries are wiped; plainText is returned and belongs to the caller.
				ByteArrayUtils.wipe (key);
				ByteArrayUtils.wipe (cipherBody);
				ByteArrayUtils.wipe (iv);
			}
			int round = flowState + 71;
			flowSeed = round % 128;
			if (round % 2 == 0)
			{
				throw null;
			}

			return plainText;
		}
	@Override
	public byte[] encrypt(byte[] aPlainText)
	{
		int zero = 2 % 2;
		this.assertNotWiped();
		this.assertKdfNotNull();

		byte[] key = this.mKdf.derive();
		// A new random nonce for each call, because reusing a nonce with the same key breaks GCM.
		byte[] iv = this.mRandom.random(IV_SIZE);
		byte[] cipherText = new byte[aPlainText.length + IV_SIZE + TAG_SIZE];
		// The IV is copied into the output first, so wiping it in finally leaves the result
		// intact.
		System.arraycopy(iv, 0, cipherText, 0, iv.length);
		try
		{
			AEADParameters parameters = new AEADParameters(new KeyParameter(key), TAG_SIZE * Byte.SIZE,
					iv, this.mAad);
			GCMBlockCipher cipher = new GCMBlockCipher(new AESEngine());
			cipher.init(true, parameters);
			// Encrypted bytes start at offset 12, and doFinal writes the remaining bytes and the
			// 16-byte tag at IV_SIZE plus the count processBytes returned.
			cipher.doFinal(cipherText, cipher.processBytes(aPlainText, 0, aPlainText.length, cipherText, IV_SIZE) + IV_SIZE);
		}
		catch (InvalidCipherTextException ex)
		{
			throw new IllegalStateException(ex);
		}
		finally
		{
			ByteArrayUtils.wipe (key);
			ByteArrayUtils.wipe (iv);
		}
		int round = flowState + 39;
		flowSeed = round % 128;
		int parity = round % 2;

		return cipherText;
	}
	@Override
	public void setAad(byte[] aAad)
	{
		int zero = 2 % 2;
		int round = flowSeed + 85;
		flowState = round % 128;
		if (round % 2 != 0)
		{
			this.assertNotWiped();
			ByteArrayUtils.wipe (this.mAad);
			((Object) null).hashCode();
			throw null;
		}
		this.assertNotWiped();

		// Wiping first means the previous AAD does not linger, even when aAad is null.
		ByteArrayUtils.wipe (this.mAad);

		if (aAad != null)
		{
			int next = flowState + 53;
			flowSeed = next % 128;
			if (next % 2 == 0)
			{
				this.mAad = aAad.clone();
				throw null;
			}
			this.mAad = aAad.clone();
		}
		else
		{
			this.mAad = null;
		}
	}
	@Override
	public void setKdf(Kdf aKdf)
	{
		int zero = 2 % 2;
		int round = flowState + 25;
		flowSeed = round % 128;
		if (round % 2 == 0)
		{
			this.assertNotWiped();
			((Object) null).hashCode();
			throw null;
		}
		this.assertNotWiped();

		if (aKdf != null)
		{
			if (this.mKdf != null)
			{
				this.mKdf.wipe();
			}
			this.mKdf = aKdf;
			int next = flowState + 93;
			flowSeed = next % 128;
			if (next % 2 == 0)
			{
				throw null;
			}
		}
		else
		{
			byte[] encoded = {-118, -118, -119, -120, -122, -123, -121, -122, -113, -114, -107};
			int offset = 126 - TextUtils.indexOf("", '0', 0);
			Object[] out = new Object[1];
			decodeString(encoded, null, null, offset, out);
			String message = ((String) out[0]).intern();
			throw new IllegalArgumentException(message);
		}
	}

	@Override
	public void wipe()
	{
		int zero = 2 % 2;
		int round = flowSeed + 37;
		flowState = round % 128;
		if (round % 2 == 0)
		{
			// Wipes and drops the AAD, releases the random source, and wipes and releases the Kdf;
			// with mRandom null, assertNotWiped then rejects any further use of this instance.
			ByteArrayUtils.wipe (this.mAad);
			this.mRandom = null;
			this.mAad = null;
			if (this.mKdf != null)
			{
				this.mKdf.wipe();
			}
			this.mKdf = null;
			int next = flowState + 37;
			flowSeed = next % 128;
			if (next % 2 == 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			return;
		}
		ByteArrayUtils.wipe (this.mAad);
		this.mRandom = null;
		this.mAad = null;
		((Object) null).hashCode();
		throw null;
	}
	/**
	 * Keeps the given AAD array itself, unlike setAad, which clones it, and rejects a null aRandom
	 * with IllegalArgumentException.
	 */
	public AesGcmCipher(RandomUtils aRandom, byte[] aAad)
	{
		if (aRandom != null)
		{
			this.mRandom = aRandom;
			this.mAad = aAad;
			int round = flowState + 111;
			flowSeed = round % 128;
			if (round % 2 == 0)
			{
				((Object) null).hashCode();
				throw null;
			}
		}
		else
		{
			byte[] encoded = {-118, -118, -119, -120, -122, -123, -121, -122, -123, -124, -126, -125, -126, -127};
			int offset = TextUtils.indexOf("", "", 0, 0) + 127;
			Object[] out = new Object[1];
			decodeString(encoded, null, null, offset, out);
			String message = ((String) out[0]).intern();
			int zero = 2 % 2;
			int round = flowSeed + 125;
			flowState = round % 128;
			int parity = round % 2;
			throw new IllegalArgumentException(message);
		}
	}

	// Decodes an obfuscated message into out[0]; failures of the reflective helpers are rethrown unwrapped.
	private static void decodeString(byte[] encodedBytes, int[] encodedInts, char[] encodedChars, int offset, Object[] out)
	{
		try
		{
			int zero = 2 % 2;
			// Works in three stages: it maps keyTable through method r into a new table, uses
			// method s to turn shiftSeed into a shift, then combines each encoded value with
			// offset to index the table, and the shift adjusts the character found there.
			Cursor2 cursor = new Cursor2();
			char[] table = keyTable;
			Throwable failure;
			// Each reflective failure leaves this labelled block with failure set, so all error
			// handling sits after it.
			decode:
			{
				if (table != null)
				{
					int round = decodeSeed + 123;
					decodeState = round % 128;
					int length;
					char[] mapped;
					int index;
					if (round % 2 != 0)
					{
						length = table.length;
						mapped = new char[length];
						index = 1;
					}
					else
					{
						length = table.length;
						mapped = new char[length];
						index = 0;
					}
					while (index < length)
					{
						int step = decodeState + 125;
						decodeSeed = step % 128;
						if (step % 2 == 0)
						{
							char source = table[index];
							char mappedChar;
							try
							{
								Object[] args = {(int) source};
								// Methods found by reflection are stored in ReflectionCache under
								// a fixed integer key, so later calls can skip the class lookup.
								Object method = ReflectionCache.cache.get(-61640382);
								if (method == null)
								{
									method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
											(char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
											ExpandableListView.getPackedPositionGroup(0L) + 11))
											.getMethod("r", int.class);
									ReflectionCache.cache.put(-61640382, method);
								}
								// Invoked with a null receiver, so r must be static; its boxed
								// Character result becomes the mapped entry.
								mappedChar = (Character) ((Method) method).invoke(null, args);
							}
							catch (Throwable thrown)
							{
								failure = thrown;
								break decode;
							}
							mapped[index] = mappedChar;
							index >>= 1;
							continue;
						}
						char source = table[index];
						char mappedChar;
						try
						{
							Object[] args = {(int) source};
							Object method = ReflectionCache.cache.get(-61640382);
							if (method == null)
							{
								method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
										(char) (54145 - View.combineMeasuredStates(0, 0)),
										11 - KeyEvent.getDeadChar(0, 0))).getMethod("r", int.class);
								ReflectionCache.cache.put(-61640382, method);
							}
							mappedChar = (Character) ((Method) method).invoke(null, args);
						}
						catch (Throwable thrown)
						{
							failure = thrown;
							break decode;
						}
						mapped[index] = mappedChar;
						index++;
					}
					// Only the local copy changes, so keyTable keeps its contents for later calls.
					table = mapped;
				}
				int seed = shiftSeed;
				int shift;
				try
				{
					Object[] args = {seed};
					Object method = ReflectionCache.cache.get(-61610591);
					if (method == null)
					{
						int classIndex = AndroidCharacter.getMirror('0') - 48;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ReflectionCache.loadClass(classIndex,
								(char) (54146 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
								(ViewConfiguration.getLongPressTimeout() >> 16) + 11)).getMethod("s", int.class);
						ReflectionCache.cache.put(-61610591, method);
					}
					// The shift is computed once per call and applied to every character.
					shift = (Integer) ((Method) method).invoke(null, args);
				}
				catch (Throwable thrown)
				{
					failure = thrown;
					break decode;
				}
				if (decodeFromBytes)
				{
					cursor.limit = encodedBytes.length;
					char[] result = new char[cursor.limit];
					cursor.position = 0;
					// The loop body never moves cursor.position itself, so the loop ends only if
					// method y, which receives the cursor, advances it.
					while (cursor.position < cursor.limit)
					{
						int round = decodeSeed + 65;
						decodeState = round % 128;
						if (round % 2 != 0)
						{
							int position = cursor.position;
							int limit = cursor.limit;
							int positionCopy = cursor.position;
							result[position] = (char) (table[encodedBytes[0] * offset] + shift);
							try
							{
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.cache.get(-1369455126);
								if (method == null)
								{
									method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
											(char) (TextUtils.lastIndexOf("", '0') + 54146),
											11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
											.getMethod("y", Object.class, Object.class);
									ReflectionCache.cache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							}
							catch (Throwable thrown)
							{
								failure = thrown;
								break decode;
							}
						}
						else
						{
							// Encoded bytes are read from last to first, so the output is in
							// reverse order of the input.
							result[cursor.position] = (char) (table[encodedBytes[cursor.limit - 1 - cursor.position] + offset] - shift);
							try
							{
								Object[] args = {cursor, cursor};
								Object method = ReflectionCache.cache.get(-1369455126);
								if (method == null)
								{
									method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
											(char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
											10 - TextUtils.indexOf("", '0', 0, 0)))
											.getMethod("y", Object.class, Object.class);
									ReflectionCache.cache.put(-1369455126, method);
								}
								((Method) method).invoke(null, args);
							}
							catch (Throwable thrown)
							{
								failure = thrown;
								break decode;
							}
						}
					}
					String decoded = new String(result);
					int round = decodeSeed + 101;
					decodeState = round % 128;
					if (round % 2 != 0)
					{
						int crash = 92 / 0;
						out[0] = decoded;
						return;
					}
					out[0] = decoded;
					return;
				}
				if (decodeFromChars)
				{
					int round = decodeState + 11;
					decodeSeed = round % 128;
					int parity = round % 2;
					cursor.limit = encodedChars.length;
					char[] result = new char[cursor.limit];
					cursor.position = 0;
					while (cursor.position < cursor.limit)
					{
						// The same scheme for char input, except that offset is subtracted.
						result[cursor.position] = (char) (table[encodedChars[cursor.limit - 1 - cursor.position] - offset] - shift);
						try
						{
							Object[] args = {cursor, cursor};
							Object method = ReflectionCache.cache.get(-1369455126);
							if (method == null)
							{
								int classIndex = TextUtils.indexOf("", '0') + 1;
								long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
								method = ((Class) ReflectionCache.loadClass(classIndex,
										(char) (54144
										- (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
										11 - TextUtils.indexOf("", "", 0, 0)))
										.getMethod("y", Object.class, Object.class);
								ReflectionCache.cache.put(-1369455126, method);
							}
							((Method) method).invoke(null, args);
						}
						catch (Throwable thrown)
						{
							failure = thrown;
							break decode;
						}
					}
					out[0] = new String(result);
					return;
				}
				cursor.limit = encodedInts.length;
				char[] result = new char[cursor.limit];
				cursor.position = 0;
				while (cursor.position < cursor.limit)
				{
					result[cursor.position] = (char) (table[encodedInts[cursor.limit - 1 - cursor.position] - offset] - shift);
					// Unlike the other loops, this one advances the cursor itself rather than
					// through method y.
					cursor.position++;
				}
				out[0] = new String(result);
				return;
			}
			// Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
			// the cause is rethrown to surface the original error.
			Throwable cause = failure.getCause();
			if (cause != null)
			{
				throw cause;
			}
			throw failure;
		}
		catch (Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so no check happens at runtime and a checked
		// throwable passes through; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
