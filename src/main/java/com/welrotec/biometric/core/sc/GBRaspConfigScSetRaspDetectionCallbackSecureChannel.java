/*
 * Hands a Java callback to a native routine through JNA and returns the int that routine leaves in
 * a native buffer. setCallbackCallbackValue writes the callback's function pointer into a native
 * block and keeps an XOR-masked copy of that slot's address. invoke() then allocates a return
 * buffer and a block pointing into it, masks that pointer's address byte by byte, and passes both
 * masked addresses to NativeCallPairD before reading the int back. Instance fields own the native
 * blocks until dispose or finalize frees them. The static counters stateIndex and stateCursor are
 * shared by every instance and advanced on most calls.
 */
package com.welrotec.biometric.core.sc;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Callback;
import com.sun.jna.CallbackReference;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

@SuppressWarnings("unused")
public class GBRaspConfigScSetRaspDetectionCallbackSecureChannel
{
	/**
	 * Step counters that only decryptString advances.
	 */
	private static int tempStateA = 0;
	private static int tempStateB = 1;
	/**
	 * Key characters mixed into decryptString's rounds, set by initKeys.
	 */
	private static char keyOne;
	private static char keyTwo;
	private static char keyThree;
	private static char keyFour;
	private static int stateCursor;
	/**
	 * Callback block layout: block size is 97 extra bytes plus the 8-byte native long, 105 in all,
	 * with the function pointer written at offset 70.
	 */
	private static int callback_garbage = 97;
	private static int callback_offset = 70;
	/**
	 * p_callback owns the block holding the function pointer; b_callback owns an 8-byte block with
	 * the masked address of that pointer slot.
	 */
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory p_callback;
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory b_callback;

	/**
	 * m_retValBuffer holds the returned int, p_retValBuffer holds a pointer into m_retValBuffer,
	 * and b_retValBuffer holds the masked address of p_retValBuffer.
	 */
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory m_retValBuffer;
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory p_retValBuffer;
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory b_retValBuffer;
	/**
	 * Set in the static initializer to 127 and 82, so m_retValBuffer is 131 bytes with the int
	 * read at offset 82.
	 */
	private static int retValBuffer_garbage;
	private static int retValBuffer_offset;
	/**
	 * Holds the string decoded in the static initializer.
	 */
	public static String newFunctionName;
	private static int stateIndex;

	/**
	 * No native memory is allocated until setCallbackCallbackValue or invoke runs.
	 */
	public GBRaspConfigScSetRaspDetectionCallbackSecureChannel() {
		this.p_callback = null;
		this.b_callback = null;
		this.m_retValBuffer = null;
		this.p_retValBuffer = null;
		this.b_retValBuffer = null;
	}

	/**
	 * Masks only the low 32 bits, since the constant fits in 32 bits; for example, address 0x1046
	 * is stored as 0x26aaba11.
	 */
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory
	encrypt_GBRaspConfigScSetRaspDetectionCallback_callback_Address(long address) {
		int zero = 2 % 2;
		GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory memory = new GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory(
				(long) Native.getNativeSize(Long.TYPE));
		memory.setLong(0L, address ^ 0x26aaaa57L);
		int step = stateIndex + 111;
		stateCursor = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return memory;
	}

	/**
	 * Masks the address one byte at a time with a key that evolves as it goes, so the stored value
	 * depends on byte order as well as the address.
	 */
	private GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory
	encrypt_GBRaspConfigScSetRaspDetectionCallback_retVal_Address(long address) {
		int zero = 2 % 2;
		Class<Long> longType = Long.TYPE;
		GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory memory = new GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory(
				(long) Native.getNativeSize(longType));
		byte[] bytes = new byte[Native.getNativeSize(longType)
				/ Native.getNativeSize(Byte.TYPE)];

		int index = 0;
		// split the address into its bytes, lowest first
		for (int position = 0; position < Native.getNativeSize(Long.TYPE)
				/ Native.getNativeSize(Byte.TYPE); ++position) {
			int step = stateIndex + 117;
			stateCursor = step % 128;
			int parity = step % 2;
			int shift = position << 3;
			// Extracts byte number position, lowest first; for address 0x1234 and position 1,
			// shift is 8 and the byte is (0xFF00 & 0x1234) >> 8 = 0x12.
			bytes[position] = (byte) ((int) ((255L << shift & address) >> shift));
		}

		// mask each byte with a rolling key derived from the previous bytes
		int mask = 1778511869;
		for (int position = 0; position < Native.getNativeSize(Long.TYPE)
				/ Native.getNativeSize(Byte.TYPE); ++position) {
			int step = stateCursor + 61;
			stateIndex = step % 128;
			int parity = step % 2;
			byte original = bytes[position];
			// Only the low byte of mask is applied to each address byte.
			bytes[position] = (byte) ((byte) mask ^ original);
			Class<Integer> intType = Integer.TYPE;
			// The next mask ORs a left shift of the old mask with an unsigned right shift of it,
			// with amounts computed from position, and then multiplies by the complement of the
			// unmasked byte, so every later key depends on all earlier address bytes.
			mask = (mask << SizeModulo
					.moduloOfSize(intType, 8, position) | mask
					>>> SizeRemainder.subtractRemainder(intType,
					8, position, SizeOffset.scaledOffset(intType, 8, 1)))
					* ~(original & 255);
		}

		// join the masked bytes back into a value
		long value = 0L;
		for (; index < Native.getNativeSize(Long.TYPE)
				/ Native.getNativeSize(Byte.TYPE); ++index) {
			int step = stateIndex + 105;
			stateCursor = step % 128;
			int parity = step % 2;
			// The & 255 stops a negative byte from sign-extending into the higher bytes of value.
			value |= (long) (bytes[index] & 255) << (index << 3);
		}

		memory.setLong(0L, value);
		int step = stateIndex + 11;
		stateCursor = step % 128;
		int parity = step % 2;
		return memory;
	}

	/**
	 * Frees the callback blocks first, then the return-value blocks.
	 */
	public void dispose() {
		int zero = 2 % 2;
		int step = stateCursor + 125;
		stateIndex = step % 128;
		int parity = step % 2;
		this.dispose_callback();
		this.dispose_retValBuffer();
		if (parity == 0) {
			throw null;
		}
		int nextStep = stateIndex + 123;
		stateCursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	/**
	 * Each field is nulled in finally, so it is cleared even if dispose throws, and a later call
	 * will not free the same block twice.
	 */
	protected void dispose_callback() {
		int zero = 2 % 2;
		int step = stateCursor + 33;
		int cursor = step % 128;
		stateIndex = cursor;
		int parity = step % 2;
		if (this.p_callback != null) {
			cursor += 113;
			stateCursor = cursor % 128;
			int cursorParity = cursor % 2;

			try {
				this.p_callback.dispose();
			} finally {
				this.p_callback = null;
			}
		}

		// b_callback is checked on its own, so it is freed even when p_callback is already null.
		if (this.b_callback != null) {
			try {
				this.b_callback.dispose();
			} finally {
				this.b_callback = null;
			}
			int nextStep = stateIndex + 33;
			stateCursor = nextStep % 128;
			int nextParity = nextStep % 2;
			return;
		}
	}

	/**
	 * The three return-value blocks are released independently, and each is nulled whatever its
	 * dispose does.
	 */
	protected void dispose_retValBuffer() {
		int zero = 2 % 2;
		if (this.m_retValBuffer != null) {
			int step = stateCursor + 119;
			stateIndex = step % 128;
			int parity = step % 2;

			try {
				this.m_retValBuffer.dispose();
			} finally {
				this.m_retValBuffer = null;
			}
			int nextStep = stateIndex + 11;
			stateCursor = nextStep % 128;
			int nextParity = nextStep % 2;
		}

		if (this.p_retValBuffer != null) {
			try {
				this.p_retValBuffer.dispose();
			} finally {
				this.p_retValBuffer = null;
			}
		}

		if (this.b_retValBuffer != null) {
			int step = stateCursor + 125;
			stateIndex = step % 128;
			int parity = step % 2;

			try {
				this.b_retValBuffer.dispose();
			} finally {
				this.b_retValBuffer = null;
			}
			return;
		}
	}

	/**
	 * Frees native memory for instances that are collected without an explicit dispose; because
	 * the fields are nulled, a block already disposed is skipped.
	 */
	@Override
	protected void finalize() {
		int zero = 2 % 2;
		int step = stateCursor + 121;
		stateIndex = step % 128;
		int parity = step % 2;
		this.dispose();
		int nextStep = stateCursor + 111;
		stateIndex = nextStep % 128;
		if (nextStep % 2 == 0) {
			int failure = 64 / 0;
		}
	}

	/**
	 * Reads back the function pointer that setCallbackCallbackValue wrote at callback_offset;
	 * b_callback acts as the "callback was set" flag because both fields are assigned together.
	 */
	public Object getCallbackCallbackValue() {
		try {
			int zero = 2 % 2;
			int step = stateCursor + 15;
			int cursor = step % 128;
			stateIndex = cursor;
			int parity = step % 2;
			if (this.b_callback != null) {
				cursor += 105;
				stateCursor = cursor % 128;
				if (cursor % 2 != 0) {
					this.p_callback.getPointer((long) callback_offset);
					throw null;
				}
				Pointer pointer = this.p_callback.getPointer((long) callback_offset);
				int nextStep = stateIndex + 13;
				stateCursor = nextStep % 128;
				if (nextStep % 2 != 0) {
					throw null;
				}
				return pointer;
			}
			// With no callback set, it throws an IOException whose message comes from
			// decryptString.
			char[] encoded = "".toCharArray();
			int length = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
			Object[] result = new Object[1];
			decryptString(encoded, length, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			// rethrow lets the checked IOException, and anything else, leave the method unwrapped.
			throw rethrow(thrown);
		}
	}

	/**
	 * Requires setCallbackCallbackValue to have run first, and throws IOException otherwise. Each
	 * call rebuilds all three return-value blocks, so a value read earlier is freed once the next
	 * invoke starts.
	 */
	public int invoke() {
		try {
			int zero = 2 % 2;
			int index = GBRaspConfigScSetRaspDetectionCallbackSecureChannel.stateIndex;
			int step = index + 103;
			stateCursor = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}

			if (this.b_callback != null) {
				if (this.m_retValBuffer != null) {
					index += 95;
					stateCursor = index % 128;
					int parity = index % 2;

					try {
						this.m_retValBuffer.dispose();
					} finally {
						this.m_retValBuffer = null;
					}
					if (parity != 0) {
						throw null;
					}
				}

				// 127 spare bytes plus a 4-byte int gives 131 bytes, enough for an int at offset
				// 82.
				this.m_retValBuffer = new GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory(
						(long) retValBuffer_garbage + (long) Native.getNativeSize(Integer.TYPE));
				if (this.p_retValBuffer != null) {
					int nextStep = GBRaspConfigScSetRaspDetectionCallbackSecureChannel.stateIndex + 45;
					stateCursor = nextStep % 128;
					int parity = nextStep % 2;

					try {
						this.p_retValBuffer.dispose();
					} finally {
						this.p_retValBuffer = null;
					}
					if (parity != 0) {
						((Object) null).hashCode();
						throw null;
					}
				}

				GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory pointerMemory = this.p_retValBuffer = new GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory(
						(long) Native.getNativeSize(Long.TYPE));
				// For example, if m_retValBuffer starts at 0x7000, the stored pointer is 0x7052.
				long bufferAddress = Pointer.nativeValue(this.m_retValBuffer) + (long) retValBuffer_offset;
				pointerMemory.setPointer(0L, new Pointer(bufferAddress));
				if (this.b_retValBuffer != null) {
					try {
						this.b_retValBuffer.dispose();
					} finally {
						this.b_retValBuffer = null;
					}
				}

				// The native call receives the masked address of p_retValBuffer, never the raw
				// one.
				GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory encryptedAddress = this.b_retValBuffer = this
						.encrypt_GBRaspConfigScSetRaspDetectionCallback_retVal_Address(
								Pointer.nativeValue(this.p_retValBuffer));
				NativeCallPairD.INSTANCE
						._5NKDBEdtJS4AfZ4mYwfjptzcCxmvz9JhZXcYSs7PY3ivC3oAhzdj9Bd(
								encryptedAddress, this.b_callback);
				// Reads the int at the address p_retValBuffer points to, after the native call has
				// had the chance to write it.
				return this.m_retValBuffer.getInt((long) retValBuffer_offset);
			}
			char[] encoded = "".toCharArray();
			int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 50;
			Object[] result = new Object[1];
			decryptString(encoded, length, result);
			String message = ((String) result[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Replaces any earlier callback; old blocks are freed before new ones are allocated, so each
	 * field owns at most one block.
	 */
	public void setCallbackCallbackValue(Callback callback) {
		int zero = 2 % 2;
		int step = stateCursor + 79;
		stateIndex = step % 128;
		int parity = step % 2;

		if (this.p_callback != null) {
			try {
				this.p_callback.dispose();
			} finally {
				this.p_callback = null;
			}
		}

		this.p_callback = new GBRaspConfigScSetRaspDetectionCallbackSecureChannel.ReactiveMemory(
				(long) callback_garbage + (long) Native.getNativeSize(Long.TYPE));
		this.p_callback
				.setPointer((long) callback_offset,
						CallbackReference.getFunctionPointer(callback));
		if (this.b_callback != null) {
			int nextStep = stateCursor + 19;
			stateIndex = nextStep % 128;
			int nextParity = nextStep % 2;

			try {
				this.b_callback.dispose();
			} finally {
				this.b_callback = null;
			}
			if (nextParity == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}

		// Masks the address of the pointer slot, not the start of the block; for example, a block
		// at 0x1000 gives slot 0x1046.
		this.b_callback = this
				.encrypt_GBRaspConfigScSetRaspDetectionCallback_callback_Address(
						Pointer.nativeValue(this.p_callback)
								+ (long) callback_offset);
	}

	/**
	 * Sets the callback and runs the native call in one step; the callback stays registered for
	 * later invoke() calls.
	 */
	public int invoke(Callback callback) {
		int zero = 2 % 2;
		int step = stateCursor + 71;
		stateIndex = step % 128;
		int parity = step % 2;
		this.setCallbackCallbackValue(callback);
		int result = this.invoke();
		int nextStep = stateCursor + 37;
		stateIndex = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Decodes in two characters at a time and writes the first offset characters of the result
	 * into out[0]. in must have an even length, because in[count + 1] is read on each pass.
	 */
	private static void decryptString(char[] in, int offset, Object[] out) {
		try {
			int zero = 2 % 2;
			Counter counter = new Counter();
			char[] temp = new char[in.length];

			counter.count = 0;
			char[] chars = new char[2];
			int step = tempStateA + 45;
			tempStateB = step % 128;
			int parity = step % 2;
			while (counter.count < in.length) {
				chars[0] = in[counter.count];
				chars[1] = in[counter.count + 1];

				// 16 rounds over the character pair, each half mixed through a reflectively loaded routine
				int sum = 58224;
				// Each round updates the second character from the first, then the first from the
				// new second, while sum falls by 40503.
				for (int round = 0; round < 16; round++) {
					char second = chars[1];
					char first = chars[0];
					// Precedence makes this (first + sum) XOR ((first << 4) + key), and the char
					// cast keeps only the low 16 bits of the key term.
					int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyTwo ^ 0xccfbcf74fe61b22cL);
					int shiftedFirst = first >>> 5;
					char keyA = GBRaspConfigScSetRaspDetectionCallbackSecureChannel.keyFour;
					char newSecond;
					try {
						Object[] args = new Object[4];
						args[3] = (int) keyA;
						args[2] = shiftedFirst;
						args[1] = mixedFirst;
						args[0] = (int) second;
						// The method is cached under one key, so the class load and lookup run
						// only on the first miss; both half-rounds share this entry.
						Object method = ReflectionCache.methods.get(-37219015);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
									(char) (54145 - View.getDefaultSize(0, 0)),
									11 - View.MeasureSpec.getSize(0)))
									.getMethod("", int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-37219015, method);
						}
						newSecond = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						// Unwraps the InvocationTargetException so the routine's own exception
						// reaches the caller.
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					chars[1] = newSecond;

					char firstAgain = chars[0];
					int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (keyThree ^ 0xccfbcf74fe61b22cL);
					int shiftedSecond = newSecond >>> 5;
					char keyB = GBRaspConfigScSetRaspDetectionCallbackSecureChannel.keyOne;
					char newFirst;
					try {
						Object[] args = new Object[4];
						args[3] = (int) keyB;
						args[2] = shiftedSecond;
						args[1] = mixedSecond;
						args[0] = (int) firstAgain;
						Object method = ReflectionCache.methods.get(-37219015);
						if (method == null) {
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1
									: degrees == 0.0 ? 0 : -1,
									(char) (54145 - View.resolveSizeAndState(0, 0, 0)),
									11 - TextUtils.indexOf("", "", 0, 0)))
									.getMethod("", int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-37219015, method);
						}
						newFirst = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					chars[0] = newFirst;
					sum -= 40503;
				}

				temp[counter.count] = chars[0];
				temp[counter.count + 1] = chars[1];

				// advance the counter through a reflectively loaded routine
				try {
					// counter.count is advanced only by this call; the while loop ends only if it
					// moves count past in.length.
					Object[] args = {counter, counter};
					Object method = ReflectionCache.methods.get(1048351959);
					if (method == null) {
						int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						method = ((Class) ReflectionCache.loadClass(first,
								(char) (54146
								- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
								11 - View.resolveSizeAndState(0, 0, 0)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(1048351959, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}

				int nextStep = tempStateA + 89;
				tempStateB = nextStep % 128;
				int nextParity = nextStep % 2;
			}

			// Characters beyond offset are dropped.
			out[0] = new String(temp, 0, offset);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Must run before decryptString, which is why the static initializer calls it first.
	 */
	static void initKeys() {
		keyOne = '\u9aee';
		keyFour = '\u4681';
		keyThree = '\u518a';
		keyTwo = '\u5225';
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased, so any Throwable escapes without a throws clause; the return
		// type lets callers write throw rethrow(t).
		throw (T) thrown;
	}

	static {
		// Sets the buffer layout constants and keys before the first decode, then decodes
		// newFunctionName.
		stateIndex = 1;
		retValBuffer_garbage = 127;
		retValBuffer_offset = 82;
		initKeys();
		char[] encoded = "".toCharArray();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		// 57 minus the sign of elapsedRealtime, so 56 for any positive uptime.
		int offset = 57 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		Object[] result = new Object[1];
		decryptString(encoded, offset, result);
		String name = ((String) result[0]).intern();
		newFunctionName = new String(name);
		int step = stateCursor + 73;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Native block that is freed explicitly through dispose rather than left to garbage
	 * collection.
	 */
	class ReactiveMemory extends Memory {

		public ReactiveMemory(long size) {
			super(size);
		}

		@Override
		public void dispose() {
			super.dispose();
		}
	}

	/**
	 * Declares the native callback shape, an int in and an int out, for callbacks passed to
	 * invoke(Callback).
	 */
	public interface callbackCallbackInterface extends Library {
		public interface callback_t extends Callback {

			int callback(int value);
		}
	}
}
