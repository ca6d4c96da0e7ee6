/*
 * Stages a password and an authenticator value in native memory and passes them to one native
 * function via JNA. Each value lives in its own padded block, an eight-byte cell holds that
 * block's address plus a fixed offset, and only a key-transformed copy of the cell's address goes
 * to the native side. The setters build or rebuild block, cell and encoded copy together. invoke()
 * then allocates a fresh return-value block, calls NativeLibThreeArgB, and reads back the int
 * written there, and the getters copy the staged bytes out again. Both values must be set before
 * invoke(), or it throws an IOException whose message comes from decryptString. dispose(), also
 * run from finalize(), frees every block that is still held.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GBPasswordAuthenticatorSuperSecureChannel {

	/**
	 * Password group: Memory holds the bytes at passwordAuthenticatorOffset, Pointer is an
	 * eight-byte cell holding Memory's address plus that offset, and Buffer holds the encoded
	 * address of the Pointer cell. The three are replaced together in
	 * setPasswordAuthenticatorByteBufferSize.
	 */
	private ReactiveMemory passwordAuthenticatorMemory = null;
	private ReactiveMemory passwordAuthenticatorPointer = null;
	private ReactiveMemory passwordAuthenticatorBuffer = null;
	
	
	/**
	 * Authenticator group, laid out like the password group: an eight-byte value at
	 * authenticatorOffset, a cell addressing it, and an XOR-encoded copy of the cell address.
	 * setAuthenticatorObjectBuffer rebuilds all three.
	 */
	private ReactiveMemory authenticatorMemory = null;
	private ReactiveMemory authenticatorPointer = null;
	private ReactiveMemory authenticatorBuffer = null;
	/**
	 * Return-value group, rebuilt on every invoke(). The native function writes an int into Memory
	 * at retValBufferOffset.
	 */
	private ReactiveMemory retValBufferMemory = null;
	private ReactiveMemory retValBufferPointer = null;
	private ReactiveMemory retValBufferBuffer = null;
	
	/**
	 * Byte count last requested for the password area, excluding padding.
	 * getPasswordAuthenticatorByteArray() uses it as the length to copy out.
	 */
	private int passwordAuthenticatorSize = 0;
	
	/**
	 * Allocates an eight-byte block and stores the retVal cell address XORed with a fixed
	 * constant. Applying the same XOR again restores the address, so the native side can recover
	 * the cell from this value.
	 */
	private ReactiveMemory encryptRetValAddress(long retValBufferPointer) {
		int zero = 2 % 2;
		ReactiveMemory encryptedBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
		encryptedBuffer.setLong(0L, retValBufferPointer ^ 0x4f8e98acL);
		int step = guardState + 25;
		guardIndex = step % 128;
		int parity = step % 2;
		return encryptedBuffer;
	}
	
	/**
	 * Same scheme as encryptRetValAddress but with its own XOR constant; its result becomes
	 * authenticatorBuffer, the second argument to the native call.
	 */
	private ReactiveMemory encryptAuthenticatorAddress(long authenticatorPointer) {
		int zero = 2 % 2;
		ReactiveMemory encryptedBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
		encryptedBuffer.setLong(0L, authenticatorPointer ^ 0x1d56add7L);
		int step = guardState + 25;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			int crash = 8 / 0;
		}
		return encryptedBuffer;
	}
	
	/**
	 * Encodes the password cell address byte by byte with a rolling key, unlike the single XOR
	 * used for the other two groups. The address is split into little-endian bytes, each byte is
	 * XORed with the key's low byte, and the bytes are packed back into a long. The result is
	 * stored in a fresh eight-byte block.
	 */
	private ReactiveMemory encryptPasswordAuthenticatorAddress(long passwordAuthenticatorPointer) {
		int zero = 2 % 2;
		ReactiveMemory encryptedBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
		
		byte[] addressBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int valueIndex = 0;
		// Extracts byte i of the address, least significant first. For address 0x1234, i=0 gives
		// 0x34 and i=1 gives 0x12. The byte cast keeps only the low eight bits, so sign extension
		// from the arithmetic shift on the top byte does not matter.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int step = guardIndex + 59;
			guardState = step % 128;
			int parity = step % 2;
			addressBytes[i] = (byte)((passwordAuthenticatorPointer & (0xFFL << (8 * i))) >> (8 * i));
		}
		
		int encryptionKey = 317054547;
		int keyIndex = 0;
		// Each byte is masked only with the low eight bits of encryptionKey. The key then changes
		// before the next byte, so identical address bytes at different positions give different
		// results.
		while (keyIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int step = guardIndex + 39;
			guardState = step % 128;
			int parity = step % 2;
			byte original = addressBytes[keyIndex];
			addressBytes[keyIndex] = (byte)
				(addressBytes[keyIndex] ^ (byte)(encryptionKey));
			// rotate the key, then mix in the unmasked byte
			encryptionKey = (encryptionKey << SizeModulo.moduloOfSize(int.class, 8, keyIndex)
					| encryptionKey >>> SizeRemainder.subtractRemainder(int.class, 8, keyIndex, BitWidth.of(int.class, 8, 1)))
					* ~(original & 0xff);
			keyIndex++;
			int exitStep = guardState + 83;
			guardIndex = exitStep % 128;
			int exitParity = exitStep % 2;
		}
		int packStep = guardState + 117;
		guardIndex = packStep % 128;
		int packParity = packStep % 2;
		
		long finalValue = 0L;
		while (valueIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			int step = guardIndex + 87;
			guardState = step % 128;
			if (step % 2 == 0) {
				finalValue /= (long) (addressBytes[valueIndex] & 0x682) >>> valueIndex % 2;
				valueIndex += 116;
				continue;
			}
			// Packs byte valueIndex back into bits 8*valueIndex to 8*valueIndex+7. The & 0xFF
			// keeps negative bytes from setting higher bits.
			finalValue = finalValue | (0xFFL & addressBytes[valueIndex]) << ((valueIndex) * 8);
			valueIndex++;
		}
		
		encryptedBuffer.setLong(0L, finalValue);
		
		return encryptedBuffer;
	}

	/**
	 * Set by initKey() in the static initializer, which must run before the first decryptString
	 * call. It is mixed into both the permutation seed and each per-character decode.
	 */
	private static long xorKey;
	
	/**
	 * Holds the text decoded by decryptString while the class loads.
	 */
	public static String newFunctionName;
	
	// Branch counters; the parity of each update selects the guard paths below.
	private static int guardState = 1;
	private static int guardIndex;
	private static int decodeIndex;
	private static int decodeState = 1;
	static {
		// initKey has to come first, because decryptString reads xorKey and would otherwise see 0.
		initKey();
		char[] shuffled = {};
		// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so salt is 0 here.
		int salt = Color.rgb(0, 0, 0) + 16777216;
		Object[] result = new Object[1];
		decryptString(shuffled, salt, result);
		String decrypted = ((String) result[0]).intern();
		newFunctionName = new String(decrypted);
		int step = guardState + 91;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}
	
	/**
	 * Decodes a character array into a String placed in sa[0]. CharPermuter first reorders the
	 * characters using a seed derived from xorKey and the salt. From index 4 onward, each
	 * character is then replaced by the result of a reflectively loaded decoder, which receives
	 * the character XORed with one of the first four characters, the position minus 4, and xorKey.
	 * The first four characters serve only as mask material and are dropped from the result.
	 */
	private static void decryptString(char[] shuffled, int salt, Object[] sa) {
		try {
			int zero = 2 % 2;
			CharPermuter permuter = new CharPermuter();
			char[] characters = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, shuffled, salt);
			permuter.index = 4;
			while (permuter.index < characters.length) {
				int step = decodeIndex + 97;
				decodeState = step % 128;
				int parity = step % 2;
				permuter.position = permuter.index - 4;
				int position = permuter.index;
				long mask = characters[permuter.index] ^ characters[permuter.index % 4];
				long base = permuter.position;
				long key = xorKey;
				char decoded;
				try {
					Object[] args = new Object[3];
					args[2] = key;
					args[1] = base;
					args[0] = mask;
					// Looked-up Method objects are cached by a fixed integer id in
					// ReflectionCache.methodCache, so the class load and getMethod happen once per
					// id rather than once per character.
					Object method = ReflectionCache.methodCache.get(457956036);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
								(char) (54145 - KeyEvent.getDeadChar(0, 0)),
								10 - (byte) KeyEvent.getModifierMetaStateMask()))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methodCache.put(457956036, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					// Reflective invoke wraps the callee's exception in InvocationTargetException;
					// rethrowing getCause() surfaces the decoder's own exception instead.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				// Writing back in place means later iterations, which XOR against characters[index
				// % 4], still see the original first four characters; only index 4 and above are
				// overwritten.
				characters[position] = decoded;
				// advances the permuter state, including its index
				try {
					Object[] args = {permuter, permuter};
					Object method = ReflectionCache.methodCache.get(-40014884);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
								(char) (MotionEvent.axisFromString("") + 54146),
								android.os.Process.getGidForName("") + 12)).getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-40014884, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				int exitStep = decodeIndex + 55;
				decodeState = exitStep % 128;
				int exitParity = exitStep % 2;
			}
			String decrypted = new String(characters, 4, characters.length - 4);
			int step = decodeIndex + 93;
			decodeState = step % 128;
			int parity = step % 2;
			sa[0] = decrypted;
		} catch (Throwable thrown) {
			// Any failure, checked or not, leaves the method unchecked through sneakyThrow, so
			// callers need no throws clause.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Frees all three groups, password first, then authenticator, then return value. The order has
	 * no data dependency, since each group only points into its own memory.
	 */
	public void dispose() {
		int zero = 2 % 2;
		int step = guardState + 109;
		guardIndex = step % 128;
		int parity = step % 2;
		dispose_passwordAuthenticator();
		dispose_authenticator();
		dispose_retValBuffer();
		int exitStep = guardState + 15;
		guardIndex = exitStep % 128;
		if (exitStep % 2 != 0) {
			int crash = 67 / 0;
		}
	}
	
	protected void dispose_authenticator() {
		int zero = 2 % 2;
		// The field is nulled in finally, so even if dispose throws, a later call will not try to
		// free the same block again.
		if (authenticatorMemory != null){
			int step = guardIndex + 37;
			guardState = step % 128;
			int parity = step % 2;
			try {
				authenticatorMemory.dispose();
			} finally {
				authenticatorMemory = null;
			}
			if (parity == 0) {
				throw null;
			}
		}
		if(authenticatorPointer != null){
			try {
				authenticatorPointer.dispose();
			} finally {
				authenticatorPointer = null;
			}
		}
		if(authenticatorBuffer != null) {
			try {
				authenticatorBuffer.dispose();
			} finally {
				authenticatorBuffer = null;
			}
			int step = guardIndex + 33;
			guardState = step % 128;
			if (step % 2 == 0) {
				int crash = 88 / 0;
			}
			return;
		}
		int step = guardIndex + 109;
		guardState = step % 128;
		int parity = step % 2;
	}
	
	/**
	 * Frees the password memory, its address cell and the encoded cell. Each is nulled even if
	 * freeing fails, so a repeat call is a no-op for groups already released.
	 */
	protected void dispose_passwordAuthenticator() {
		int zero = 2 % 2;
		if(passwordAuthenticatorMemory != null) {
			try{
				passwordAuthenticatorMemory.dispose();
			} finally {
				passwordAuthenticatorMemory = null;
			}
		}
		if( passwordAuthenticatorPointer != null) {
			int step = guardState + 111;
			guardIndex = step % 128;
			int parity = step % 2;
			try {
				passwordAuthenticatorPointer.dispose();
			} finally {
				passwordAuthenticatorPointer = null;
			}
		}
		if(passwordAuthenticatorBuffer != null) {
			int step = guardIndex + 107;
			guardState = step % 128;
			int parity = step % 2;
			try {
				passwordAuthenticatorBuffer.dispose();
			} finally {
				passwordAuthenticatorBuffer = null;
			}
		}
	}
	
	/**
	 * Releases the return-value group. invoke() also replaces these three blocks itself before
	 * each native call.
	 */
	protected void dispose_retValBuffer() {
		int zero = 2 % 2;
		if (retValBufferMemory != null){
			int step = guardIndex + 61;
			guardState = step % 128;
			int parity = step % 2;
			try {
				retValBufferMemory.dispose();
			} finally {
				retValBufferMemory = null;
			}
			if (parity == 0) {
				throw null;
			}
		}
		if (retValBufferPointer != null){
			try {
				retValBufferPointer.dispose();
			} finally {
				retValBufferPointer = null;
			}
		}
		if (retValBufferBuffer != null){
			try {
				retValBufferBuffer.dispose();
			} finally {
				retValBufferBuffer = null;
			}
			int step = guardState + 55;
			guardIndex = step % 128;
			int parity = step % 2;
		}
	}

	/**
	 * Releases native blocks held by an instance that becomes unreachable without an explicit
	 * dispose() call.
	 */
	@Override
	protected void finalize(){
		int zero = 2 % 2;
		int step = guardIndex + 67;
		guardState = step % 128;
		int parity = step % 2;
		dispose();
		int exitStep = guardIndex + 101;
		guardState = exitStep % 128;
		if (exitStep % 2 == 0) {
			int crash = 87 / 0;
		}
	}
	
	/**
	 * Runs the native function once. It requires both passwordAuthenticatorBuffer and
	 * authenticatorBuffer, which exist only after a password-size setter and
	 * setAuthenticatorObjectBuffer (directly or lazily) have run. A new return-value group is
	 * built each time, so nothing left over from an earlier call can be read as this call's
	 * result.
	 */
	public int invoke() {
		try {
			int zero = 2 % 2;
			int step = guardState + 7;
			int next = step % 128;
			guardIndex = next;
			int parity = step % 2;
			if (passwordAuthenticatorBuffer != null) {
				next += 5;
				int state = next % 128;
				guardState = state;
				if (next % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				if (authenticatorBuffer != null) {
					if (this.retValBufferMemory != null) {
						state += 105;
						guardIndex = state % 128;
						int memoryParity = state % 2;
						try {
							this.retValBufferMemory.dispose();
						} finally {
							this.retValBufferMemory = null;
						}
						if (memoryParity != 0) {
							int crash = 58 / 0;
						}
					}
					// The block size is int size plus padding: 4 + 107 = 111 bytes, with the int
					// at offset 72 occupying bytes 72 to 75.
					this.retValBufferMemory = new ReactiveMemory(Native.getNativeSize(int.class) + retValBufferPadding);
					if (this.retValBufferPointer != null) {
						int pointerStep = guardState + 23;
						guardIndex = pointerStep % 128;
						int pointerParity = pointerStep % 2;
						try {
							this.retValBufferPointer.dispose();
						} finally {
							this.retValBufferPointer = null;
						}
						if (pointerParity != 0) {
							((Object) null).hashCode();
							throw null;
						}
					}
					this.retValBufferPointer = new ReactiveMemory(Native.getNativeSize(long.class));
					// The cell stores the address of the int slot itself, so the native side
					// writes straight to retValBufferMemory + 72.
					this.retValBufferPointer.setPointer(0L, new Pointer(Pointer.nativeValue(this.retValBufferMemory) + retValBufferOffset));
					if(this.retValBufferBuffer != null) {
						try{
							this.retValBufferBuffer.dispose();
						} finally{
							this.retValBufferBuffer = null;
						}
					}
					this.retValBufferBuffer = encryptRetValAddress(Pointer.nativeValue(this.retValBufferPointer));
					// JNA passes each Memory argument as its native address, so the function
					// receives the three encoded cells, not the data blocks.
					NativeLibThreeArgB.INSTANCE._Gt9mHVmz8kkPuDhpZrhw6jJ8fKgxV3LGUy2Z9cKG1N1E(this.retValBufferBuffer, this.passwordAuthenticatorBuffer, this.authenticatorBuffer);
					// Reads the int from the same offset the cell pointed at, so the result is
					// exactly what the native function stored.
					return this.retValBufferMemory.getInt(retValBufferOffset);
				}
			}
			// Reached when either input group is missing. The error text comes from decryptString
			// and is thrown unchecked by the catch below.
			char[] shuffled = {};
			int salt = -1 - TextUtils.lastIndexOf("", '0');
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Returns a new eight-byte array holding POINTER_SIZE bytes copied from the authenticator
	 * value slot. If no authenticator block exists yet, one is allocated first, so this call never
	 * fails for lack of setup.
	 */
	public Object getAuthenticatorObjectValue(){
		int zero = 2 % 2;
		if (authenticatorMemory == null) {
			int step = guardIndex + 63;
			guardState = step % 128;
			if (step % 2 == 0) {
				setAuthenticatorObjectBuffer();
				throw null;
			}
			setAuthenticatorObjectBuffer();
			int afterStep = guardIndex + 77;
			guardState = afterStep % 128;
			int parity = afterStep % 2;
		}
		
		byte[] b = new byte[8];
		// Copies POINTER_SIZE bytes starting at offset 94; with 8-byte pointers that is bytes 94
		// to 101 of the 121-byte block.
		authenticatorMemory.read(authenticatorOffset, b, 0, Native.POINTER_SIZE);
		int exitStep = guardState + 17;
		guardIndex = exitStep % 128;
		if (exitStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return b;
	}
	
	/**
	 * Reads the value slot as a native pointer, allocating the authenticator group first if
	 * needed.
	 */
	public Pointer getAuthenticatorPointerValue(){
		int zero = 2 % 2;
		int step = guardState + 25;
		int next = step % 128;
		guardIndex = next;
		if (step % 2 != 0) {
			throw null;
		}
		if (authenticatorMemory == null) {
			next += 19;
			guardState = next % 128;
			int parity = next % 2;
			setAuthenticatorObjectBuffer();
		}
		return authenticatorMemory.getPointer(authenticatorOffset);
	}
	
	/**
	 * Copies passwordAuthenticatorSize bytes, the size last set, out of the password block. It
	 * throws IOException through sneakyThrow when nothing has been staged.
	 */
	public byte[] getPasswordAuthenticatorByteArray() {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 31;
			int next = step % 128;
			guardState = next;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (passwordAuthenticatorMemory != null) {
				next += 89;
				guardIndex = next % 128;
				int parity = next % 2;
				byte[] buffer = new byte[passwordAuthenticatorSize];
				passwordAuthenticatorMemory.read(passwordAuthenticatorOffset, buffer, 0,passwordAuthenticatorSize);
				int exitStep = guardState + 95;
				guardIndex = exitStep % 128;
				int exitParity = exitStep % 2;
				return buffer;
			}
			char[] shuffled = {};
			int salt = android.os.Process.getThreadPriority(0) + 20 >> 6;
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Reads a single byte relative to passwordAuthenticatorOffset. It throws IOException when no
	 * password block exists.
	 */
	public byte getPasswordAuthenticatorByteAt(int index) throws IOException {
		int zero = 2 % 2;
		int current = guardIndex;
		int step = current + 49;
		guardState = step % 128;
		int parity = step % 2;
		if (passwordAuthenticatorMemory != null) {
			current += 85;
			guardState = current % 128;
			return passwordAuthenticatorMemory.getByte(current % 2 == 0 ? index >> passwordAuthenticatorOffset
					: index + passwordAuthenticatorOffset);
		}
		char[] shuffled = {};
		int salt = -16777216 - Color.rgb(0, 0, 0);
		Object[] result = new Object[1];
		decryptString(shuffled, salt, result);
		String message = ((String) result[0]).intern();
		throw new IOException(message);
	}
	
	/**
	 * Unlike getAuthenticatorObjectValue, this returns the address stored in the password cell,
	 * not data from the password block. If the group is missing, it is first created with
	 * POINTER_SIZE bytes.
	 */
	public Object getPasswordAuthenticatorObjectValue() {
		int zero = 2 % 2;
		int step = guardState + 41;
		guardIndex = step % 128;
		int parity = step % 2;
		if(passwordAuthenticatorMemory == null){
			setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		}
		Pointer bufferPointer = passwordAuthenticatorPointer.getPointer(0L);
		int exitStep = guardIndex + 35;
		guardState = exitStep % 128;
		if (exitStep % 2 == 0) {
			int crash = 25 / 0;
		}
		return bufferPointer;
	}
	
	/**
	 * Returns the address held in the password cell. This is the block address plus 88 unless a
	 * pointer setter has replaced it.
	 */
	public Pointer getPasswordAuthenticatorPointerValue() {
		int zero = 2 % 2;
		int step = guardIndex + 109;
		guardState = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		if(passwordAuthenticatorMemory == null){
			setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
			int afterStep = guardIndex + 115;
			guardState = afterStep % 128;
			int parity = afterStep % 2;
		}
		return passwordAuthenticatorPointer.getPointer(0L);
	}
	
	/**
	 * Decodes the password bytes with the platform default charset by delegating to the
	 * charset-name overload.
	 */
	public String getPasswordAuthenticatorString() {
		int zero = 2 % 2;
		int step = guardIndex + 31;
		guardState = step % 128;
		int parity = step % 2;
		String passwordAuthenticatorString = getPasswordAuthenticatorString(Charset.defaultCharset().name());
		int exitStep = guardIndex + 115;
		guardState = exitStep % 128;
		if (exitStep % 2 == 0) {
			throw null;
		}
		return passwordAuthenticatorString;
	}
	
	/**
	 * Allocates a fresh authenticator block of padding plus POINTER_SIZE bytes (113 + 8 = 121 on
	 * 64-bit), points a new cell at offset 94, and encodes that cell's address into
	 * authenticatorBuffer. Any value staged earlier is lost, because the old block is freed first.
	 */
	public void setAuthenticatorObjectBuffer() {
		int zero = 2 % 2;
		if (authenticatorMemory != null){
			int step = guardState + 75;
			guardIndex = step % 128;
			int parity = step % 2;
			try {
				authenticatorMemory.dispose();
			} finally {
				authenticatorMemory = null;
			}
		}
		authenticatorMemory = new ReactiveMemory(authenticatorPadding+Native.POINTER_SIZE);
		if (authenticatorPointer != null){
			try {
				authenticatorPointer.dispose();
			} finally {
				authenticatorPointer = null;
			}
		}
		authenticatorPointer = new ReactiveMemory(Native.getNativeSize(long.class));
		authenticatorPointer.setPointer(0L, new Pointer(Pointer.nativeValue(authenticatorMemory) + authenticatorOffset));
		if(authenticatorBuffer != null)  {
			try {
				authenticatorBuffer.dispose();
			} finally {
				authenticatorBuffer = null;
			}
			int step = guardState + 123;
			guardIndex = step % 128;
			int parity = step % 2;
		}
		authenticatorBuffer = encryptAuthenticatorAddress(Pointer.nativeValue(authenticatorPointer));
		int exitStep = guardState + 91;
		guardIndex = exitStep % 128;
		if (exitStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Redirects the authenticator cell to a caller-supplied address. authenticatorBuffer still
	 * encodes the cell, so the next invoke() makes the native side follow the new address instead
	 * of the value slot.
	 */
	public void setAuthenticatorObjectBufferPointer(long pointer){
		int zero = 2 % 2;
		int state = guardState;
		int step = state + 71;
		guardIndex = step % 128;
		int parity = step % 2;
		if (authenticatorMemory == null){
			state += 75;
			guardIndex = state % 128;
			if (state % 2 != 0) {
				setAuthenticatorObjectBuffer();
				int crash = 14 / 0;
			} else {
				setAuthenticatorObjectBuffer();
			}
			int afterStep = guardState + 73;
			guardIndex = afterStep % 128;
			int afterParity = afterStep % 2;
		}
		authenticatorPointer.setPointer(0L, new Pointer(pointer));
	}
	
	/**
	 * The argument must be a byte[] with at least POINTER_SIZE elements; exactly that many bytes
	 * are written into the value slot. Anything else makes the cast or the write fail.
	 */
	public void setAuthenticatorObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardState + 21;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		if (authenticatorMemory == null){
			setAuthenticatorObjectBuffer();
		}
		authenticatorMemory.write(authenticatorOffset, (byte[]) object, 0, Native.POINTER_SIZE);
		int exitStep = guardState + 39;
		guardIndex = exitStep % 128;
		if (exitStep % 2 != 0) {
			throw null;
		}
	}
	
	/**
	 * Stores a native pointer value in the authenticator slot, creating the group first when it is
	 * absent.
	 */
	public void setAuthenticatorPointerValue(Pointer pointer) {
		int zero = 2 % 2;
		int step = guardIndex + 51;
		guardState = step % 128;
		if (step % 2 == 0) {
			ReactiveMemory memory = authenticatorMemory;
			int crash = 99 / 0;
			if (memory != null) {
				authenticatorMemory.setPointer(authenticatorOffset, pointer);
				return;
			}
		} else if (authenticatorMemory != null) {
			authenticatorMemory.setPointer(authenticatorOffset, pointer);
			return;
		}
		setAuthenticatorObjectBuffer();
		int afterStep = guardIndex + 65;
		guardState = afterStep % 128;
		int parity = afterStep % 2;
		authenticatorMemory.setPointer(authenticatorOffset, pointer);
	}
	
	/**
	 * Resizes the password block to the array length, which also discards the old contents and
	 * re-encodes the cell address, and then copies the bytes in at offset 88.
	 */
	public void setPasswordAuthenticatorByteArray(byte[] bytes) {
		int zero = 2 % 2;
		int step = guardState + 119;
		guardIndex = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(bytes.length);
		passwordAuthenticatorMemory.write(passwordAuthenticatorOffset, bytes, 0, bytes.length);
		int exitStep = guardIndex + 39;
		guardState = exitStep % 128;
		if (exitStep % 2 == 0) {
			throw null;
		}
	}
	
	/**
	 * Writes one byte at index plus offset 88 without bounds checks against
	 * passwordAuthenticatorSize; the only check is that a block exists.
	 */
	public void setPasswordAuthenticatorByteAt(int index, byte value) {
		try {
			int zero = 2 % 2;
			int current = guardIndex;
			int step = current + 103;
			guardState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if (passwordAuthenticatorMemory != null) {
				current += 97;
				guardState = current % 128;
				int parity = current % 2;
				passwordAuthenticatorMemory.setByte(index+passwordAuthenticatorOffset, value);
				return;
			}
			char[] shuffled = {};
			int salt = ViewConfiguration.getMinimumFlingVelocity() >> 16;
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Redirects the password cell to another address, as setAuthenticatorObjectBufferPointer does
	 * for the authenticator. It needs an existing password group, otherwise it throws IOException.
	 */
	public void setPasswordAuthenticatorByteBufferPointer(long pointer) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 33;
			guardState = step % 128;
			int parity = step % 2;
			if (passwordAuthenticatorMemory != null) {
				passwordAuthenticatorPointer.setPointer(0L,new Pointer(pointer));
				int exitStep = guardState + 85;
				guardIndex = exitStep % 128;
				if (exitStep % 2 != 0) {
					throw null;
				}
				return;
			}
			char[] shuffled = {};
			int salt = ViewConfiguration.getTapTimeout() >> 16;
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * The central password allocator. It records num, frees and reallocates the block as num + 115
	 * bytes, points a new cell at block + 88, and encodes that cell into
	 * passwordAuthenticatorBuffer. For num = 10 the block is 125 bytes and the data sits at 88 to
	 * 97. Every other password setter goes through here, so each of them discards earlier
	 * contents.
	 */
	public void setPasswordAuthenticatorByteBufferSize(int num) {
		int zero = 2 % 2;
		int step = guardState + 11;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			passwordAuthenticatorSize = num;
			throw null;
		}
		passwordAuthenticatorSize = num;
		if (passwordAuthenticatorMemory != null){
			try {
				passwordAuthenticatorMemory.dispose();
			} finally {
				passwordAuthenticatorMemory = null;
			}
		}
		passwordAuthenticatorMemory = new ReactiveMemory(Native.getNativeSize(byte.class)*passwordAuthenticatorSize +passwordAuthenticatorPadding);
		if (passwordAuthenticatorPointer != null){
			try {
				passwordAuthenticatorPointer.dispose();
			} finally {
				passwordAuthenticatorPointer = null;
			}
			int pointerStep = guardIndex + 53;
			guardState = pointerStep % 128;
			int pointerParity = pointerStep % 2;
		}
		passwordAuthenticatorPointer = new ReactiveMemory(Native.getNativeSize(long.class));
		passwordAuthenticatorPointer.setPointer(0L, new Pointer(Pointer.nativeValue(passwordAuthenticatorMemory) + passwordAuthenticatorOffset));
		if (passwordAuthenticatorBuffer != null){
			try {
				passwordAuthenticatorBuffer.dispose();
			} finally {
				passwordAuthenticatorBuffer = null;
			}
		}

		passwordAuthenticatorBuffer = encryptPasswordAuthenticatorAddress(Pointer.nativeValue(passwordAuthenticatorPointer));
		int exitStep = guardIndex + 117;
		guardState = exitStep % 128;
		int exitParity = exitStep % 2;
	}
	
	/**
	 * Sizes the group for a pointer and then overwrites the password cell itself with the caller's
	 * bytes. The native side therefore sees those bytes as the address to follow, not as password
	 * data.
	 */
	public void setPasswordAuthenticatorObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardIndex + 93;
		guardState = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		passwordAuthenticatorPointer.write(0L, (byte[])object, 0, Native.POINTER_SIZE);
		int exitStep = guardIndex + 115;
		guardState = exitStep % 128;
		if (exitStep % 2 == 0) {
			int crash = 80 / 0;
		}
	}
	
	/**
	 * Same as setPasswordAuthenticatorObjectValue but takes a Pointer. The cell then addresses the
	 * given memory instead of the freshly allocated block.
	 */
	public void setPasswordAuthenticatorPointerValue(Pointer pointer) {
		int zero = 2 % 2;
		int step = guardState + 83;
		guardIndex = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
		passwordAuthenticatorPointer.setPointer(0L, pointer);
	}
	
	public void setPasswordAuthenticatorString(String string) {
		int zero = 2 % 2;
		int step = guardState + 53;
		guardIndex = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorString(string, Charset.defaultCharset());
		int exitStep = guardIndex + 97;
		guardState = exitStep % 128;
		int exitParity = exitStep % 2;
	}
	
	/**
	 * Reads a NUL-terminated string from offset 88 in the named charset. The terminator written by
	 * setPasswordAuthenticatorString is what ends the read.
	 */
	public String getPasswordAuthenticatorString(String charSetName) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 19;
			guardState = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if(passwordAuthenticatorMemory!=null){
				String tempStr = passwordAuthenticatorMemory.getString(passwordAuthenticatorOffset, charSetName);
				int exitStep = guardIndex + 125;
				guardState = exitStep % 128;
				int exitParity = exitStep % 2;
				return tempStr;
			}
			char[] shuffled = {};
			int salt = ViewConfiguration.getKeyRepeatTimeout() >> 16;
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected void setPasswordAuthenticatorString(String string, Charset charSet) {
		int zero = 2 % 2;
		int step = guardState + 59;
		guardIndex = step % 128;
		int parity = step % 2;
		byte[] b = string.getBytes(charSet);
		// Byte.SIZE / Byte.SIZE is 1, which reserves room for the terminator. For "abc" in UTF-8
		// the size is 4 and the zero byte goes at offset 91.
		setPasswordAuthenticatorByteBufferSize(b.length+Byte.SIZE/Byte.SIZE);
		passwordAuthenticatorMemory.write(passwordAuthenticatorOffset, b, 0, b.length);
		passwordAuthenticatorMemory.setByte(b.length+passwordAuthenticatorOffset, (byte)0);
		int exitStep = guardState + 37;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}
	
	/**
	 * Copies POINTER_SIZE bytes from the authenticator slot into the caller's byte[]. If the group
	 * did not exist, it is allocated and nothing is copied, so the array keeps its old contents.
	 */
	public void getAuthenticatorObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardIndex + 89;
		int next = step % 128;
		guardState = next;
		if (step % 2 == 0) {
			ReactiveMemory memory = authenticatorMemory;
			int crash = 19 / 0;
			if (memory != null) {
				memory.read(authenticatorOffset, (byte[]) object, 0, Native.POINTER_SIZE);
				return;
			}
		} else if (authenticatorMemory != null){
			authenticatorMemory.read(authenticatorOffset, (byte[])object, 0, Native.POINTER_SIZE);
			return;
		}
		next += 21;
		guardIndex = next % 128;
		if (next % 2 != 0) {
			setAuthenticatorObjectBuffer();
			int crash = 60 / 0;
			return;
		}
		setAuthenticatorObjectBuffer();
	}
	
	/**
	 * Copies the first num bytes of the password area, whatever size was last set. It throws
	 * IOException when no block exists.
	 */
	public byte[] getPasswordAuthenticatorByteArray(int num) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 65;
			guardState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if (passwordAuthenticatorMemory != null) {
				byte[] buffer = new byte[num];
				passwordAuthenticatorMemory.read(passwordAuthenticatorOffset, buffer, 0, num);
				int exitStep = guardState + 107;
				guardIndex = exitStep % 128;
				int exitParity = exitStep % 2;
				return buffer;
			}
			char[] shuffled = {};
			int salt = TextUtils.lastIndexOf("", '0') + 1;
			Object[] result = new Object[1];
			decryptString(shuffled, salt, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Fills the caller's array from the password area, or throws IOException when nothing has been
	 * staged.
	 */
	public void getPasswordAuthenticatorByteArray(byte[] bytes) throws IOException {
		int zero = 2 % 2;
		int state = guardState;
		int step = state + 5;
		guardIndex = step % 128;
		int parity = step % 2;
		if (passwordAuthenticatorMemory != null) {
			int readStep = state + 1;
			guardIndex = readStep % 128;
			if (readStep % 2 != 0) {
				passwordAuthenticatorMemory.read(passwordAuthenticatorOffset, bytes, 1, bytes.length);
			} else {
				passwordAuthenticatorMemory.read(passwordAuthenticatorOffset, bytes, 0, bytes.length);
			}
			return;
		}
		char[] shuffled = {};
		int salt = Color.alpha(0);
		Object[] result = new Object[1];
		decryptString(shuffled, salt, result);
		String message = ((String) result[0]).intern();
		throw new IOException(message);
	}
	
	/**
	 * Convenience round trip. It stages the password and the template (a byte[] of at least
	 * POINTER_SIZE), runs invoke(), and copies both areas back into the same arrays so the caller
	 * sees any changes made by the native side. The return value is the native function's int
	 * result.
	 */
	public int invoke(byte[] password, Object template) throws IOException {
		int zero = 2 % 2;
		int step = guardIndex + 49;
		guardState = step % 128;
		int returnValue;
		if (step % 2 == 0) {
			setPasswordAuthenticatorByteArray(password);
			setAuthenticatorObjectValue(template);
			returnValue = invoke();
			getPasswordAuthenticatorByteArray(password);
			getAuthenticatorObjectValue(template);
			int crash = 70 / 0;
		} else {
			setPasswordAuthenticatorByteArray(password);
			setAuthenticatorObjectValue(template);
			returnValue = invoke();
			getPasswordAuthenticatorByteArray(password);
			getAuthenticatorObjectValue(template);
		}
		return returnValue;
	}
	
	/**
	 * Must run before decryptString, since every decode reads xorKey.
	 */
	static void initKey() {
		xorKey = 4105078688004681642L;
	}

	/**
	 * The unchecked cast to T is erased at runtime, so any Throwable, including checked
	 * IOException, is thrown unchanged without being wrapped or declared. The RuntimeException
	 * return type only lets callers write "throw sneakyThrow(...)"; the method never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	/**
	 * JNA Memory subclass whose dispose is callable from the outer class, so each native block can
	 * be freed as soon as it is replaced.
	 */
	class ReactiveMemory extends Memory{
		public ReactiveMemory(long memorySize){
			super(memorySize);
		}
		
		@Override
		public void dispose() {
			super.dispose();
		}
	}
	
	/**
	 * Data in each block starts at its offset, and the padding is added to the data size when
	 * allocating. Each offset is below its padding, so the data always fits: for example 94 + 8 ≤
	 * 113 + 8 for the authenticator.
	 */
	private static int authenticatorOffset = 94;
	private static int authenticatorPadding = 113;
	private static int passwordAuthenticatorOffset = 88;
	private static int passwordAuthenticatorPadding = 115;
	private static int retValBufferOffset = 72;
	private static int retValBufferPadding = 107;
}
