/*
 * Wraps a three-argument native call that takes two integer settings and fills in an integer
 * result, passing each value through native memory rather than directly. Each setter allocates a
 * padded native block, writes the int at a fixed offset inside it, and keeps a second 8-byte block
 * holding a scrambled form of that int's address. invoke() then builds a result buffer, a pointer
 * cell aimed into it, and a scrambled address of that cell, and hands the three scrambled blocks
 * to the native function before reading the result back. Both setters must run before invoke(),
 * otherwise an IOException is raised; dispose() or finalize() frees every block.
 */
package com.welrotec.biometric.core.sc;

import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GBRaspConfigScSetRaspSecureChannel {
	/**
	 * These counters are static and unsynchronized, so every instance and thread reads and updates
	 * the same values; each update is reduced modulo 128, keeping them in 0..127.
	 */
	private static int flowState = 0 ;
	private static int flowMarker = 1 ;
	private static int sequenceCounter = 0;
	private static int sequenceIndex = 1;
	/**
	 * initXorKey() in the static block writes this same value again, and decodeString reads it
	 * both to seed the permutation and as an argument to each per-character call.
	 */
	private static long xorKey = -373010037373137560L;

	private static void initXorKey() {
		xorKey = -373010037373137560L;
	}

	static {
		initXorKey();
		Object[] out = new Object[1];
		decodeString(new char[]{}, KeyEvent.getDeadChar(0, 0), out);
		// The decoded text is interned and copied into a new String. newFunctionName has no
		// initializer of its own, so the value assigned here is the one that remains.
		newFunctionName = new String(((String) out[0]).intern());
		flowMarker = (flowState + 17) % 128;
		if (flowMarker % 2 == 0) {
			int trap = 43 / 0;
		}
	}
	
	public static String newFunctionName;
	/**
	 * An inner, non-static subclass of JNA Memory whose dispose() only delegates, so every block
	 * this class owns is freed through this one override.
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
	 * The m_ fields hold the plain padded blocks that contain the values, p_ holds a pointer into
	 * the result block, and b_ holds the scrambled addresses that are actually passed to the
	 * native call.
	 */
	private ReactiveMemory m_raspTypes = null;
	private ReactiveMemory b_raspTypes = null;
	private ReactiveMemory m_raspMode = null;
	private ReactiveMemory b_raspMode = null;
	private ReactiveMemory m_retValBuffer = null;
	private ReactiveMemory p_retValBuffer = null;
	private ReactiveMemory b_retValBuffer = null;
	
	/**
	 * Each block is sized garbage plus the native int size and stores its int at offset. For
	 * example, raspTypes gets 121 + 4 = 125 bytes with the int at bytes 100..103, which fits
	 * inside the block.
	 */
	private static int retValBuffer_garbage = 123;
	private static int retValBuffer_offset = 100;
	private static int raspMode_garbage = 117;
	private static int raspMode_offset = 66;
	private static int raspTypes_garbage = 121;
	private static int raspTypes_offset = 100;

	// Scrambles a native address before it is handed to the native call
	@SuppressWarnings("unused")
	private ReactiveMemory encrypt_GBRaspConfigScSetRasp_raspTypes_Address(long input) {
		int zero = 2 % 2;
		ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
		long acc = 0;
		int key = 1907058432;

		byte[] chunks = new byte[Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)];
		for(int i=0; i<(Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)); ++i) {
			flowMarker = (flowState + 39) % 128;
			// Splits the address into bytes, least significant first: for 0x1122334455667788,
			// chunk 0 is 0x88 and chunk 1 is 0x77. The native long size over the native byte size
			// gives 8 chunks.
			chunks[i] = (byte) ((input & (0xFFL << (i<<3))) >> (i<<3));
		}

		for(int i=0; i<(Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)); ++i) {
			byte c = chunks[i];
			// Each byte is XORed with the low byte of a rolling key. The key is then rebuilt from
			// shifted copies of itself and multiplied by the complement of the original byte, so
			// every output byte depends on all earlier input bytes.
			chunks[i] = (byte) (c ^ ((byte) key));
			key = (key << SizeModulo.moduloOfSize(int.class, 8, i)
					| key >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1))) * ~(c & 0xFF);
		}

		flowMarker = (flowState + 13) % 128;
		int index = 0;
		while (index < (Native.getNativeSize(long.class)/Native.getNativeSize(byte.class))) {
			flowMarker = (flowState + 105) % 128;
			if ((flowMarker % 2) == 0) {
				acc += ((long) (chunks[index] & 0xDCC)) >>> (index / 5);
				index += 97;
			} else {
				// Reassembles the scrambled bytes using the same little-endian placement as the
				// split, so byte i returns to bits 8i..8i+7 of the stored long.
				acc |= (((long) (chunks[index] & 0xFF)) << (index<<3));
				index++;
			}
			flowState = (flowMarker + 77) % 128;
		}
		memory.setLong(0, acc);
		return memory;
	}

	private ReactiveMemory encrypt_GBRaspConfigScSetRasp_raspMode_Address(long input) {
		int zero = 2 % 2;
		ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
		// Only the low 32 bits of the address are flipped by this constant, and the upper bits are
		// passed on unchanged.
		memory.setLong(0, input ^ 0x4c722a73L);
		flowMarker = (flowState + 125) % 128;
		if (flowMarker % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return memory;
	}

	private ReactiveMemory encrypt_GBRaspConfigScSetRasp_retVal_Address(long input) {
		int zero = 2 % 2;
		ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
		long acc = 0;
		int key = 1145874123;

		byte[] chunks = new byte[Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)];
		for(int i=0; i<(Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)); ++i) {
			// Uses the same byte split, rolling-key XOR and reassembly as the raspTypes scrambler,
			// but starts from a different key.
			chunks[i] = (byte) ((input & (0xFFL << (i<<3))) >> (i<<3));
		}

		for(int i=0; i<(Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)); ++i) {
			byte c = chunks[i];
			chunks[i] = (byte) (c ^ ((byte) key));
			key = (key << SizeModulo.moduloOfSize(int.class, 8, i)
					| key >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1))) * ~(c & 0xFF);
		}

		flowMarker = (flowState + 89) % 128;
		int index = 0;
		while (index < (Native.getNativeSize(long.class)/Native.getNativeSize(byte.class))) {
			flowState = (flowMarker + 109) % 128;
			if ((flowState % 2) != 0) {
				acc *= ((long) (chunks[index] & 0x2EB5)) >>> (index % 5);
				index += 25;
			} else {
				acc |= (((long) (chunks[index] & 0xFF)) << (index<<3));
				index++;
			}
		}
		memory.setLong(0, acc);
		return memory;
	}

	public void dispose(){
		int zero = 2 % 2;

		// Frees the three groups in turn. Each helper clears its own fields, so a later call on
		// the same object skips blocks that are already gone.
		flowState = (flowMarker + 61) % 128;
		dispose_raspTypes();
		dispose_raspMode();
		dispose_retValBuffer();

		flowMarker = (flowState + 109) % 128;
	}

	@SuppressWarnings("unused")
	protected void dispose_raspTypes() {
		int zero = 2 % 2;

		flowMarker = (flowState + 15) % 128;
		if (this.m_raspTypes != null) {
			flowState = (flowMarker + 73) % 128;
			try {
				this.m_raspTypes.dispose();
			} finally {
				// Clearing the field inside finally means it becomes null even if dispose()
				// throws, so a block is never disposed twice through this field.
				this.m_raspTypes = null;
			}
		}

		if (this.b_raspTypes != null) {
			flowState = (flowMarker + 119) % 128;
			try {
				this.b_raspTypes.dispose();
			} finally {
				this.b_raspTypes = null;
			}
			flowState = (flowMarker + 73) % 128;
			if (flowState % 2 != 0) {
				throw null;
			}
		}
	}

	@SuppressWarnings("unused")
	protected void dispose_raspMode() {
		int zero = 2 % 2;

		if (this.m_raspMode != null) {
			flowMarker = (flowState + 11) % 128;
			try {
				this.m_raspMode.dispose();
			} finally {
				this.m_raspMode = null;
			}
		}

		if (this.b_raspMode != null) {
			flowState = (flowMarker + 97) % 128;
			try {
				this.b_raspMode.dispose();
			} finally {
				this.b_raspMode = null;
			}
		}
	}

	@SuppressWarnings("unused")
	protected void dispose_retValBuffer() {
		int zero = 2 % 2;

		flowState = (flowMarker + 79) % 128;
		if (this.m_retValBuffer != null) {
			flowState = (flowMarker + 71) % 128;
			try {
				this.m_retValBuffer.dispose();
			} finally {
				this.m_retValBuffer = null;
			}
			if (flowState % 2 != 0) {
				throw null;
			}
		}

		if (this.p_retValBuffer != null) {
			try {
				this.p_retValBuffer.dispose();
			} finally {
				this.p_retValBuffer = null;
			}
		}

		if (this.b_retValBuffer != null) {
			flowMarker = (flowState + 27) % 128;
			try {
				this.b_retValBuffer.dispose();
			} finally {
				this.b_retValBuffer = null;
			}
		}
	}

	@Override
	@SuppressWarnings("unused")
	protected void finalize(){
		int zero = 2 % 2;

		flowState = (flowMarker + 1) % 128;
		int parity = flowState % 2;
		// Frees the native blocks when the collector finalizes an object whose owner never called
		// dispose().
		this.dispose();
		if (parity != 0) {
			int trap = 93 / 0;
		}
	}

	public int getRaspModeIntValue() throws IOException {
		int zero = 2 % 2;

		flowState = (flowMarker + 9) % 128;
		if (this.m_raspMode != null) {
			flowState = (flowMarker + 97) % 128;
			// Reads back the value that setRaspModeIntValue wrote at the same offset; if the mode
			// was never set, the method throws instead.
			return this.m_raspMode.getInt(0 + raspMode_offset);
		} else {
			Object[] out = new Object[1];
			decodeString(new char[]{}, AndroidCharacter.getMirror('0') - 48, out);
			throw new IOException(((String) out[0]).intern());
		}
	}

	@SuppressWarnings("unused")
	public int getRaspTypesIntValue() {
		try {
			int zero = 2 % 2;

			flowState = (flowMarker + 83) % 128;
			if (this.m_raspTypes != null) {
				flowState = (flowMarker + 111) % 128;
				if (flowState % 2 != 0) {
					this.m_raspTypes.getInt(0 + raspTypes_offset);
					((Object) null).hashCode();
					throw null;
				}
				return this.m_raspTypes.getInt(0 + raspTypes_offset);
			} else {
				Object[] out = new Object[1];
				decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L), out);
				throw new IOException(((String) out[0]).intern());
			}
		} catch (Throwable t) {
			// Any failure, including the checked IOException above, leaves this method unchecked
			// through sneakyThrow, even though no throws clause is declared.
			throw sneakyThrow(t);
		}
	}

	public int invoke() {
		try {
			int zero = 2 % 2;

			flowMarker = (flowState + 123) % 128;

			// Both scrambled input addresses must exist, meaning both setters have already run;
			// otherwise control falls through to the IOException below.
			if (this.b_raspTypes != null) {
				flowState = (flowMarker + 7) % 128;
				if (flowState % 2 != 0) {
					throw null;
				}
				if (this.b_raspMode != null) {
					if (this.m_retValBuffer != null) {
						// The result blocks are rebuilt on every call, so a repeated invoke()
						// releases the previous ones first instead of leaving them allocated.
						try {
							this.m_retValBuffer.dispose();
						} finally {
							this.m_retValBuffer = null;
						}
					}
					this.m_retValBuffer = new ReactiveMemory(retValBuffer_garbage + Native.getNativeSize(Integer.TYPE));

					if (this.p_retValBuffer != null) {
						try {
							this.p_retValBuffer.dispose();
						} finally {
							this.p_retValBuffer = null;
						}
						flowState = (flowMarker + 7) % 128;
					}
					this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
					// The pointer cell aims at offset 100 inside the result block, not at its
					// start, which matches where the result is read back after the call.
					long p_retValBuffer_address = Pointer.nativeValue(this.m_retValBuffer) + 0 + retValBuffer_offset;
					this.p_retValBuffer.setPointer(0, new Pointer(p_retValBuffer_address));

					if (this.b_retValBuffer != null) {
						try {
							this.b_retValBuffer.dispose();
						} finally {
							this.b_retValBuffer = null;
						}
						flowMarker = (flowState + 87) % 128;
					}
					// The scrambled value is the address of the pointer cell, not of the result
					// slot itself, so the result travels through one more level of indirection
					// than the two inputs.
					this.b_retValBuffer = encrypt_GBRaspConfigScSetRasp_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));

					NativeLibThreeArgF.INSTANCE._91mW8RifnNh2BBBU46wksNbkKY1x2scwa(this.b_retValBuffer, this.b_raspTypes, this.b_raspMode);

					// Returns whatever int sits at offset 100 of the result block once the native
					// call has returned.
					return this.m_retValBuffer.getInt(0 + retValBuffer_offset);
				}
			}
			Object[] out = new Object[1];
			decodeString(new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16, out);
			throw new IOException(((String) out[0]).intern());
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public void setRaspModeIntValue(int input) {
		int zero = 2 % 2;

		if (this.m_raspMode != null) {
			try {
				this.m_raspMode.dispose();
			} finally {
				this.m_raspMode = null;
			}
		}
		// A new value always gets a fresh block, and the old one is freed first, so the scrambled
		// address in b_raspMode is recomputed to match the new block.
		this.m_raspMode = new ReactiveMemory(raspMode_garbage + Native.getNativeSize(Integer.TYPE));
		this.m_raspMode.setInt(0 + raspMode_offset, input);

		if (this.b_raspMode != null) {
			flowState = (flowMarker + 63) % 128;
			try {
				this.b_raspMode.dispose();
			} finally {
				this.b_raspMode = null;
			}
			if (flowState % 2 != 0) {
				int trap = 7 / 0;
			}
			flowState = (flowMarker + 113) % 128;
		}
		// Scrambles the address of the int slot itself, that is, block start plus 66.
		this.b_raspMode = encrypt_GBRaspConfigScSetRasp_raspMode_Address(Pointer.nativeValue(this.m_raspMode) + 0 + raspMode_offset);
	}

	public void setRaspTypesIntValue(int input) {
		int zero = 2 % 2;

		if (this.m_raspTypes != null) {
			flowMarker = (flowState + 37) % 128;
			try {
				this.m_raspTypes.dispose();
			} finally {
				this.m_raspTypes = null;
			}
			if (flowMarker % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}
		this.m_raspTypes = new ReactiveMemory(raspTypes_garbage + Native.getNativeSize(Integer.TYPE));
		this.m_raspTypes.setInt(0 + raspTypes_offset, input);

		if (this.b_raspTypes != null) {
			flowMarker = (flowState + 9) % 128;
			try {
				this.b_raspTypes.dispose();
			} finally {
				this.b_raspTypes = null;
			}
		}
		// Scrambles the address of the int slot, that is, block start plus 100, using the
		// byte-wise rolling-key scrambler.
		this.b_raspTypes = encrypt_GBRaspConfigScSetRasp_raspTypes_Address(Pointer.nativeValue(this.m_raspTypes) + 0 + raspTypes_offset);
	}

	/**
	 * A convenience form that sets both inputs and then runs the argument-less invoke(). Setter
	 * order does not matter, because invoke() only checks that both have run.
	 */
	public int invoke(int raspTypes, int raspMode) {
		int zero = 2 % 2;

		flowState = (flowMarker + 99) % 128;
		if (flowState % 2 != 0) {
			this.setRaspTypesIntValue(raspTypes);
			this.setRaspModeIntValue(raspMode);
			this.invoke();
			throw null;
		} else {
			this.setRaspTypesIntValue(raspTypes);
			this.setRaspModeIntValue(raspMode);
			int result = this.invoke();
			flowState = (flowMarker + 95) % 128;
			if (flowState % 2 != 0) {
				int trap = 56 / 0;
			}
			return result;
		}
	}

	private static void decodeString(char arr[], int garbageSeed, Object[] out) {
		try {
			int zero = 2 % 2;

			CharPermuter cp = new CharPermuter();

			// The input chars are first permuted under a key derived from xorKey and the given
			// seed. Every step after this works on the permuted copy.
			char arr2[] = CharPermuter.permuteChars(xorKey ^ 0x47351cb05eac36feL, arr, garbageSeed);

			cp.endIndex = 4;
			// Positions from 4 onward are rewritten one by one. Nothing in this loop body changes
			// cp.endIndex except possibly the second reflective call, which receives cp.
			while (cp.endIndex < arr2.length) {
				sequenceIndex = (sequenceCounter + 65) % 128;
				cp.startIndex = (cp.endIndex - 4);
				// Each character is combined with one of the first four characters, chosen by
				// endIndex modulo 4, before being passed to the reflective call together with
				// startIndex and xorKey.
				long arg0 = (arr2[cp.endIndex]) ^ (arr2[(cp.endIndex) % 4]);
				long arg1 = cp.startIndex;
				long arg2 = xorKey;
				try {
					Object[] args = new Object[]{arg0, arg1, arg2};
					// Looked-up Method objects are cached in ReflectionCache.methods under a fixed
					// integer key, so the class is loaded and searched only on the first pass.
					Object oMethod = ReflectionCache.methods.get(457956036);
					if (oMethod == null) {
						oMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
								(char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)),
								11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
								.getMethod("", long.class, long.class, long.class);
						ReflectionCache.methods.put(457956036, oMethod);
					}

					Method method = (Method) oMethod;
					Object oResult = method.invoke(null, args);

					char result = (char) oResult; 
					arr2[(cp.endIndex)] = result;
				} catch (Throwable t) {
					// Reflection wraps exceptions thrown by the target method, so the underlying
					// cause is rethrown when there is one, and the wrapper itself otherwise.
					Throwable realCause = t.getCause();
					if (realCause != null) {
						throw realCause;
					}
					throw t;
				}
				try {
					Object[] args = new Object[]{cp, cp};

					Object oMethod = ReflectionCache.methods.get(-40014884);
					if (oMethod == null) {
						int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
						char classKey = (char) (KeyEvent.keyCodeFromString("") + 54145);
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						oMethod = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
								(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methods.put(-40014884, oMethod);
					}

					Method method = (Method) oMethod;

					method.invoke(null, args);
				} catch (Throwable t) {
					Throwable realCause = t.getCause();
					if (realCause != null) {
						throw realCause;
					}
					throw t;
				}
			}
			// The first four characters act only as the combining table and are left out of the
			// resulting string.
			String string = new String(arr2, 4, arr2.length - 4);
			sequenceCounter = (sequenceIndex + 125) % 128;
			if (sequenceCounter % 2 != 0) {
				throw null;
			}
			String string2 = string;
			out[0] = string2;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased at runtime and T is inferred as RuntimeException at call
		// sites, so checked throwables pass through without being declared or wrapped.
		throw (T) thrown;
	}
}
