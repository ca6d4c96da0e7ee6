/*
 * Wraps one native signing function, called through JNA, behind native buffers for four arguments
 * (an auth object, an alias, data and a signature) plus an int return slot. Each argument owns
 * three Memory blocks: a payload block with extra slack bytes and a fixed payload offset, a
 * pointer-sized cell holding the payload address, and a cell holding a scrambled form of that
 * cell's address. Only the scrambled cells are passed to the native call. Setters size and fill
 * the buffers, invoke() calls the native function and reads the int result, and getters copy
 * values back out. dispose(), which finalize() also calls, frees every block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Native buffers live in mutable instance fields with no synchronization. Every instance also
 * updates the shared static counters.
 */
public class GBKeyPairSignerSignSecureChannel {
	/**
	 * cursorA and cursorB form a second rolling pair. Only decodeString uses them, and it does not
	 * touch the guard counters that the instance methods update.
	 */
	private static int cursorB;
	private static int cursorA = 1;
	// guardCounter and guardIndex are rolling counters; their parity picks between equivalent and faulting branches
	private static int guardCounter;
	/**
	 * Each argument has a _garbage value, the slack bytes added to its allocation, and an _offset
	 * value, the byte where its payload starts. Every offset is no larger than its slack, so an
	 * N-byte payload at that offset fits in an N + slack block. Example: alias uses 115 and 100,
	 * so a 20-byte alias gets a 135-byte block and occupies bytes 100 through 119.
	 */
	private static int alias_garbage = 115;
	private static int alias_offset = 100;
	private static int authObject_garbage = 93;
	private static int authObject_offset = 80;
	/**
	 * initDecodeKeys sets these once during static initialization, and only decodeString reads
	 * them. It mixes xorKeyB and xorKeyC with a 64-bit constant and passes xorKeyD and xorKeyE
	 * straight to its reflected helper.
	 */
	private static char xorKeyB;
	private static char xorKeyC;
	private static char xorKeyD;
	private static int data_garbage = 107;
	private static int data_offset = 94;
	private static char xorKeyE;
	/**
	 * The return-slot and signature sizes stay zero here until the static initializer assigns
	 * them, which happens before any instance can be built.
	 */
	private static int retValBuffer_garbage;
	private static int retValBuffer_offset;
	private static int signature_garbage;
	private static int signature_offset;
	/**
	 * The static initializer fills this once from decodeString's output; nothing else in this
	 * class reads or writes it.
	 */
	public static String newFunctionName;
	private static int guardIndex;
	/**
	 * Holds the byte count last passed to setAuthObjectByteBufferSize. getAuthObjectByteArray()
	 * uses it as the copy length. dispose_authObject leaves it unchanged.
	 */
	private int authObjectSize = 0;
	/**
	 * Payload block of authObjectSize bytes plus authObject_garbage slack, with the payload
	 * starting at authObject_offset.
	 */
	private ReactiveMemory authObjectMemory = null;
	/**
	 * Native-long-sized cell whose first word holds the payload start address.
	 * setAuthObjectByteBufferPointer, setAuthObjectPointerValue or setAuthObjectObjectValue can
	 * overwrite that word.
	 */
	private ReactiveMemory authObjectPointer = null;
	/**
	 * Cell holding the scrambled address of authObjectPointer. invoke() passes this cell as the
	 * auth argument.
	 */
	private ReactiveMemory authObjectWrapped = null;
	/**
	 * The alias group follows the same size, payload, cell and scrambled-cell layout as the auth
	 * group.
	 */
	private int aliasSize = 0;
	private ReactiveMemory aliasMemory = null;
	private ReactiveMemory aliasPointer = null;
	private ReactiveMemory aliasWrapped = null;
	/**
	 * The data group follows the same layout again.
	 */
	private int dataSize = 0;
	private ReactiveMemory dataMemory = null;
	private ReactiveMemory dataPointer = null;
	private ReactiveMemory dataWrapped = null;
	/**
	 * Signature has no size field, because its payload is always POINTER_SIZE bytes.
	 */
	private ReactiveMemory signatureMemory = null;
	private ReactiveMemory signaturePointer = null;
	private ReactiveMemory signatureWrapped = null;
	/**
	 * Return slot: invoke() rebuilds it on every call, with an int payload at retValBuffer_offset.
	 */
	private ReactiveMemory retValBufferMemory = null;
	private ReactiveMemory retValBufferPointer = null;
	private ReactiveMemory retValBufferWrapped = null;

	static {
		// The counters and sizes get their start values before initDecodeKeys runs. initDecodeKeys
		// must come before the first decodeString call, because decodeString reads the xorKey
		// fields.
		guardIndex = 1;
		retValBuffer_garbage = 107;
		retValBuffer_offset = 76;
		signature_garbage = 121;
		signature_offset = 102;
		initDecodeKeys();
		char[] encoded = {};
		// makeMeasureSpec(0, 0) packs size 0 with mode 0 and yields 0, so the requested length is
		// 34.
		int length = 34 - View.MeasureSpec.makeMeasureSpec(0, 0);
		Object[] decodePout = new Object[1];
		decodeString(encoded, length, decodePout);
		// decodeString returns its result through the one-element array. The string is interned
		// here and then copied into a new String for newFunctionName.
		String decoded = ((String) decodePout[0]).intern();
		newFunctionName = new String(decoded);
		int step = guardCounter + 3;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			int fault = 15 / 0;
		}
	}

	/**
	 * Frees the payload, then the pointer cell, then the scrambled cell. Each field is nulled in a
	 * finally block, so it is cleared even when dispose throws. Fields that are already null are
	 * skipped, so a second call finds nothing left to free.
	 */
	protected void dispose_authObject() {
		int zero = 2 % 2;
		int counter = guardCounter;
		int step = counter + 101;
		guardIndex = step % 128;
		int parity = step % 2;
		ReactiveMemory authObjectMemory = this.authObjectMemory;
		if (authObjectMemory != null) {
			counter += 29;
			guardIndex = counter % 128;
			int innerParity = counter % 2;
			disposed: {
				try {
					if (innerParity != 0) {
						authObjectMemory.dispose();
						break disposed;
					}
					authObjectMemory.dispose();
				} finally {
					this.authObjectMemory = null;
				}
				((Object) null).hashCode();
				throw null;
			}
		}
		ReactiveMemory authObjectPointer = this.authObjectPointer;
		if (authObjectPointer != null) {
			int pointerStep = guardIndex + 33;
			guardCounter = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				authObjectPointer.dispose();
			} finally {
				this.authObjectPointer = null;
			}
		}
		ReactiveMemory authObjectWrapped = this.authObjectWrapped;
		if (authObjectWrapped != null) {
			int wrappedStep = guardIndex + 69;
			guardCounter = wrappedStep % 128;
			int wrappedParity = wrappedStep % 2;
			released: {
				try {
					if (wrappedParity != 0) {
						authObjectWrapped.dispose();
						break released;
					}
					authObjectWrapped.dispose();
				} finally {
					this.authObjectWrapped = null;
				}
				return;
			}
			int fault = 30 / 0;
			return;
		}
	}

	/**
	 * Releases the alias group in the same order and with the same null-skipping and
	 * finally-clearing rules as dispose_authObject.
	 */
	protected void dispose_alias() {
		int zero = 2 % 2;
		ReactiveMemory aliasMemory = this.aliasMemory;
		if (aliasMemory != null) {
			int step = guardIndex + 123;
			guardCounter = step % 128;
			int parity = step % 2;
			try {
				aliasMemory.dispose();
			} finally {
				this.aliasMemory = null;
			}
		}
		ReactiveMemory aliasPointer = this.aliasPointer;
		if (aliasPointer != null) {
			int step = guardIndex + 19;
			guardCounter = step % 128;
			int parity = step % 2;
			disposed: {
				try {
					if (parity == 0) {
						aliasPointer.dispose();
						break disposed;
					}
					aliasPointer.dispose();
				} finally {
					this.aliasPointer = null;
				}
				throw null;
			}
		}
		ReactiveMemory aliasWrapped = this.aliasWrapped;
		if (aliasWrapped != null) {
			int step = guardIndex + 73;
			guardCounter = step % 128;
			int parity = step % 2;
			try {
				aliasWrapped.dispose();
			} finally {
				this.aliasWrapped = null;
			}
			return;
		}
	}

	/**
	 * Releases the data group, payload first, then the pointer cell, then the scrambled cell.
	 */
	protected void dispose_data() {
		int zero = 2 % 2;
		ReactiveMemory dataMemory = this.dataMemory;
		if (dataMemory != null) {
			try {
				dataMemory.dispose();
			} finally {
				this.dataMemory = null;
			}
		}
		ReactiveMemory dataPointer = this.dataPointer;
		if (dataPointer != null) {
			int step = guardIndex + 49;
			guardCounter = step % 128;
			int parity = step % 2;
			disposed: {
				try {
					if (parity == 0) {
						dataPointer.dispose();
						break disposed;
					}
					dataPointer.dispose();
				} finally {
					this.dataPointer = null;
				}
				throw null;
			}
		}
		ReactiveMemory dataWrapped = this.dataWrapped;
		if (dataWrapped != null) {
			int step = guardIndex + 47;
			guardCounter = step % 128;
			int parity = step % 2;
			try {
				if (parity == 0) {
					dataWrapped.dispose();
					return;
				}
				dataWrapped.dispose();
			} finally {
				this.dataWrapped = null;
			}
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Releases the signature group. Its payload is the fixed pointer-sized block built by
	 * setSignatureObjectBuffer.
	 */
	protected void dispose_signature() {
		int zero = 2 % 2;
		int step = guardCounter + 105;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		ReactiveMemory signatureMemory = this.signatureMemory;
		if (signatureMemory != null) {
			try {
				signatureMemory.dispose();
			} finally {
				this.signatureMemory = null;
			}
		}
		ReactiveMemory signaturePointer = this.signaturePointer;
		if (signaturePointer != null) {
			try {
				signaturePointer.dispose();
			} finally {
				this.signaturePointer = null;
			}
		}
		ReactiveMemory signatureWrapped = this.signatureWrapped;
		if (signatureWrapped != null) {
			int wrappedStep = guardIndex + 61;
			guardCounter = wrappedStep % 128;
			int wrappedParity = wrappedStep % 2;
			try {
				if (wrappedParity == 0) {
					signatureWrapped.dispose();
					return;
				}
				signatureWrapped.dispose();
			} finally {
				this.signatureWrapped = null;
			}
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Frees only the return-slot blocks left by the latest invoke(). invoke() itself frees any
	 * earlier set before it allocates a new one.
	 */
	protected void dispose_retValBuffer() {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 31;
		guardCounter = step % 128;
		int parity = step % 2;
		ReactiveMemory retValBufferMemory = this.retValBufferMemory;
		if (retValBufferMemory != null) {
			counter += 89;
			guardCounter = counter % 128;
			int innerParity = counter % 2;
			try {
				retValBufferMemory.dispose();
			} finally {
				this.retValBufferMemory = null;
			}
		}
		ReactiveMemory retValBufferPointer = this.retValBufferPointer;
		if (retValBufferPointer != null) {
			int pointerStep = guardIndex + 105;
			guardCounter = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			disposed: {
				try {
					if (pointerParity == 0) {
						retValBufferPointer.dispose();
						break disposed;
					}
					retValBufferPointer.dispose();
				} finally {
					this.retValBufferPointer = null;
				}
				((Object) null).hashCode();
				throw null;
			}
		}
		ReactiveMemory retValBufferWrapped = this.retValBufferWrapped;
		if (retValBufferWrapped != null) {
			int wrappedStep = guardCounter + 121;
			guardIndex = wrappedStep % 128;
			int wrappedParity = wrappedStep % 2;
			try {
				retValBufferWrapped.dispose();
			} finally {
				this.retValBufferWrapped = null;
			}
			return;
		}
	}

	/**
	 * Releases all five groups. Each sub-method touches only its own fields, so their order does
	 * not affect the result. Afterwards every buffer field is null, and invoke() takes its error
	 * path until the four input groups are rebuilt by their setters.
	 */
	public void dispose() {
		int zero = 2 % 2;
		int step = guardCounter + 1;
		guardIndex = step % 128;
		int parity = step % 2;
		dispose_authObject();
		dispose_alias();
		dispose_data();
		dispose_signature();
		dispose_retValBuffer();
		int exitStep = guardCounter + 57;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Frees the native blocks when the object is collected, in case dispose() was never called. An
	 * explicit dispose() beforehand leaves only null fields, so nothing is freed twice.
	 */
	@Override
	protected void finalize() {
		int zero = 2 % 2;
		int step = guardCounter + 63;
		guardIndex = step % 128;
		int parity = step % 2;
		dispose();
		if (parity == 0) {
			throw null;
		}
		int exitStep = guardCounter + 3;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	/**
	 * Non-static inner subclass of JNA Memory, so each block keeps a reference to its enclosing
	 * instance. The public dispose override lets the enclosing class free blocks directly and only
	 * delegates to Memory.
	 */
	class ReactiveMemory extends Memory {
		public ReactiveMemory(long l) {
			super(l);
		}

		@Override
		public void dispose() {
			super.dispose();
		}
	}

	// Scrambles a native address before it is handed to the native function.
	private ReactiveMemory encrypt_GBKeyPairSignerSign_authObject_Address(long address) {
		int zero = 2 % 2;
		Class<Long> longType = long.class;
		// Returns a new native-long cell. The caller stores it as authObjectWrapped after
		// disposing the previous one.
		ReactiveMemory buffer = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		int index = 0;
		// Splits the address into bytes, least significant first: byte i is (address >> 8i) &
		// 0xFF. With JNA's 8-byte long the loop runs eight times.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int shift = i << 3;
			bytes[i] = (byte) (int) ((255L << shift & address) >> shift);
		}
		// Each byte is XORed with the key's low byte. The key is then rebuilt from a left-shifted
		// copy ORed with an unsigned right-shifted copy of itself, with shift amounts from
		// SizeModulo and SizeRemainder, and multiplied by the complement of the unscrambled byte.
		// Because each update uses the original byte, every scrambled byte depends on all lower
		// address bytes.
		int key = 37742914;
		int i = 0;
		while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			byte original = bytes[i];
			bytes[i] = (byte) ((byte) key ^ original);
			Class<Integer> intType = int.class;
			key = (key << SizeModulo.moduloOfSize(intType, 8, i)
					| key >>> SizeRemainder.subtractRemainder(intType, 8, i, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
			i++;
			int step = guardIndex + 43;
			guardCounter = step % 128;
			int parity = step % 2;
		}
		long l = 0L;
		// Reassembles the bytes little-endian to match the split. The & 0xff keeps a negative byte
		// from sign-extending over the higher bits.
		for (; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			l |= (long) (bytes[index] & 0xff) << (index << 3);
		}
		buffer.setLong(0L, l);
		int exitStep = guardIndex + 1;
		guardCounter = exitStep % 128;
		int exitParity = exitStep % 2;
		return buffer;
	}

	/**
	 * Uses the same byte-wise scramble as the auth variant, but with a different starting key.
	 */
	private ReactiveMemory encrypt_GBKeyPairSignerSign_alias_Address(long l) {
		int zero = 2 % 2;
		Class<Long> longType = long.class;
		ReactiveMemory buffer = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		int index = 0;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			int step = guardIndex + 71;
			guardCounter = step % 128;
			int parity = step % 2;
			int shift = i << 3;
			bytes[i] = (byte) (int) ((255L << shift & l) >> shift);
		}
		int step = guardCounter + 99;
		guardIndex = step % 128;
		int parity = step % 2;
		int key = 2031823443;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			byte original = bytes[i];
			bytes[i] = (byte) ((byte) key ^ original);
			Class<Integer> intType = int.class;
			key = (key << SizeModulo.moduloOfSize(intType, 8, i)
					| key >>> SizeRemainder.subtractRemainder(intType, 8, i, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
		}
		long result = 0L;
		for (; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
			result |= (long) (bytes[index] & 0xff) << (index << 3);
		}
		buffer.setLong(0L, result);
		return buffer;
	}

	/**
	 * Scrambles with one 64-bit XOR against a constant, which fits in 28 bits, so only the low
	 * address bits change. XORing the result with the same constant gives the original address
	 * back.
	 */
	private ReactiveMemory encrypt_GBKeyPairSignerSign_data_Address(long l) {
		int zero = 2 % 2;
		ReactiveMemory buffer = new ReactiveMemory(Native.getNativeSize(long.class));
		buffer.setLong(0L, l ^ 0xacd1844L);
		int step = guardCounter + 13;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return buffer;
	}

	/**
	 * Uses a single XOR with a constant, like the data variant, but with its own constant.
	 */
	private ReactiveMemory encrypt_GBKeyPairSignerSign_signature_Address(long l) {
		int zero = 2 % 2;
		ReactiveMemory buffer = new ReactiveMemory(Native.getNativeSize(long.class));
		buffer.setLong(0L, l ^ 0xc1e25a7L);
		int step = guardCounter + 87;
		guardIndex = step % 128;
		int parity = step % 2;
		return buffer;
	}

	/**
	 * Scrambles the return-slot cell address with another single-constant XOR.
	 */
	private ReactiveMemory encrypt_GBKeyPairSignerSign_retVal_Address(long l) {
		int zero = 2 % 2;
		ReactiveMemory buffer = new ReactiveMemory(Native.getNativeSize(long.class));
		buffer.setLong(0L, l ^ 0x708dfb51L);
		int step = guardIndex + 105;
		guardCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return buffer;
	}

	/**
	 * Needs all four input scrambled cells, which exist only after each group's setter or
	 * buffer-size call has run. If any is missing, the method builds a message with decodeString
	 * and throws IOException.
	 */
	public int invoke() {
		try {
			int zero = 2 % 2;
			if (authObjectWrapped != null) {
				int counter = guardCounter;
				int step = counter + 85;
				guardIndex = step % 128;
				if (step % 2 == 0) {
					throw null;
				}
				if (aliasWrapped != null && dataWrapped != null && signatureWrapped != null) {
					counter += 107;
					guardIndex = counter % 128;
					int parity = counter % 2;
					// The return slot is rebuilt in payload, cell, scrambled-cell order, because
					// each block stores an address derived from the one before it.
					ReactiveMemory retValBufferMemory = this.retValBufferMemory;
					if (retValBufferMemory != null) {
						try {
							retValBufferMemory.dispose();
						} finally {
							this.retValBufferMemory = null;
						}
					}
					// An int payload plus slack. With JNA's 4-byte int and 107 slack bytes the
					// block is 111 bytes, and the result sits at bytes 76 to 79.
					this.retValBufferMemory = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
					ReactiveMemory retValBufferPointer = this.retValBufferPointer;
					if (retValBufferPointer != null) {
						try {
							retValBufferPointer.dispose();
						} finally {
							this.retValBufferPointer = null;
						}
					}
					ReactiveMemory pointerBuffer = this.retValBufferPointer = new ReactiveMemory(Native.getNativeSize(long.class));
					// The cell holds base + retValBuffer_offset, which is the same slot the return
					// statement below reads.
					long address = Pointer.nativeValue(this.retValBufferMemory) + retValBuffer_offset;
					pointerBuffer.setPointer(0L, new Pointer(address));
					ReactiveMemory retValBufferWrapped = this.retValBufferWrapped;
					if (retValBufferWrapped != null) {
						try {
							retValBufferWrapped.dispose();
						} finally {
							this.retValBufferWrapped = null;
						}
					}
					ReactiveMemory wrapped = this.retValBufferWrapped = encrypt_GBKeyPairSignerSign_retVal_Address(Pointer.nativeValue(this.retValBufferPointer));
					// The return slot goes first, then auth, alias, data and signature. Each
					// argument is its scrambled cell, not its payload.
					NativeLibFiveArgA.INSTANCE._CSHsVeVrLz8PuGzc1QcxKaHCRDH6ApVTu(wrapped, authObjectWrapped,
																				   aliasWrapped, dataWrapped, signatureWrapped);
					// Reads the int at the return-slot payload offset after the native call
					// completes.
					return this.retValBufferMemory.getInt(retValBuffer_offset);
				}
			}
			char[] encoded = {};
			int length = ImageFormat.getBitsPerPixel(0) + 51;
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies size bytes from the alias payload into a new array. size is not compared with
	 * aliasSize; JNA's bounds check rejects only reads that run past the whole block.
	 */
	public byte[] getAliasByteArray(int size) throws IOException {
		int zero = 2 % 2;
		int counter = guardCounter;
		int step = counter + 119;
		guardIndex = step % 128;
		check: {
			Pointer aliasMemory;
			if (step % 2 == 0) {
				aliasMemory = this.aliasMemory;
				int fault = 72 / 0;
				if (aliasMemory == null) {
					break check;
				}
			} else {
				aliasMemory = this.aliasMemory;
				if (aliasMemory == null) {
					break check;
				}
			}
			counter += 85;
			guardIndex = counter % 128;
			byte[] val;
			if (counter % 2 == 0) {
				val = new byte[size];
				aliasMemory.read(alias_offset, val, 0, size);
			} else {
				val = new byte[size];
				aliasMemory.read(alias_offset, val, 0, size);
			}
			return val;
		}
		// This path runs only when no alias buffer exists yet.
		char[] encoded = {};
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Fills the caller's array from the alias payload, copying byteArray.length bytes.
	 * invoke(byte[], ...) uses it to copy results back into the array it was given.
	 */
	public void getAliasByteArray(byte[] byteArray) throws IOException {
		int zero = 2 % 2;
		int counter = guardCounter;
		int step = counter + 53;
		guardIndex = step % 128;
		check: {
			Pointer aliasMemory;
			if (step % 2 == 0) {
				aliasMemory = this.aliasMemory;
				int fault = 30 / 0;
				if (aliasMemory == null) {
					break check;
				}
			} else {
				aliasMemory = this.aliasMemory;
				if (aliasMemory == null) {
					break check;
				}
			}
			counter += 51;
			guardIndex = counter % 128;
			int parity = counter % 2;
			aliasMemory.read(alias_offset, byteArray, 0, byteArray.length);
			return;
		}
		char[] encoded = {};
		int length = (KeyEvent.getMaxKeyCode() >> 16) + 38;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Creates a pointer-sized alias buffer if none exists, then returns the address held in the
	 * cell. That address is the payload start unless a pointer setter replaced it.
	 */
	public Object getAliasObjectValue() {
		int zero = 2 % 2;
		int step = guardCounter + 65;
		int next = step % 128;
		guardIndex = next;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (aliasMemory == null) {
			next += 65;
			guardCounter = next % 128;
			if (next % 2 != 0) {
				setAliasByteBufferSize(Native.POINTER_SIZE);
				throw null;
			}
			setAliasByteBufferSize(Native.POINTER_SIZE);
		}
		return aliasPointer.getPointer(0L);
	}

	/**
	 * Copies exactly aliasSize bytes. After setAliasString those bytes include the trailing zero
	 * byte.
	 */
	public byte[] getAliasByteArray() {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 5;
			guardCounter = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer aliasMemory = this.aliasMemory;
			if (aliasMemory != null) {
				int aliasSize = this.aliasSize;
				byte[] val = new byte[aliasSize];
				aliasMemory.read(alias_offset, val, 0, aliasSize);
				int exitStep = guardIndex + 55;
				guardCounter = exitStep % 128;
				int exitParity = exitStep % 2;
				return val;
			}
			char[] encoded = {};
			int length = 38 - ExpandableListView.getPackedPositionType(0L);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The same bounded copy as the alias variant, applied to the auth payload. The sneakyThrow
	 * wrapper lets its IOException pass without a throws clause.
	 */
	public byte[] getAuthObjectByteArray(int size) {
		try {
			int zero = 2 % 2;
			int step = guardCounter + 101;
			guardIndex = step % 128;
			int parity = step % 2;
			Pointer authObjectMemory = this.authObjectMemory;
			if (authObjectMemory != null) {
				byte[] val = new byte[size];
				authObjectMemory.read(authObject_offset, val, 0, size);
				int exitStep = guardCounter + 5;
				guardIndex = exitStep % 128;
				if (exitStep % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return val;
			}
			char[] encoded = {};
			int length = 43 - View.getDefaultSize(0, 0);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Fills the caller's array from the auth payload. invoke(byte[], ...) uses it for the
	 * copy-back step.
	 */
	public void getAuthObjectByteArray(byte[] byteArray) throws IOException {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 79;
		guardCounter = step % 128;
		int parity = step % 2;
		Pointer authObjectMemory = this.authObjectMemory;
		if (authObjectMemory != null) {
			counter += 101;
			guardCounter = counter % 128;
			int innerParity = counter % 2;
			authObjectMemory.read(authObject_offset, byteArray, 0, byteArray.length);
			return;
		}
		char[] encoded = {};
		float distance = PointF.length(0.0F, 0.0F);
		int length = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 43;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Allocates a pointer-sized auth buffer when absent, then returns the address stored in the
	 * auth cell.
	 */
	public Object getAuthObjectObjectValue() {
		int zero = 2 % 2;
		if (authObjectMemory == null) {
			int step = guardCounter + 85;
			guardIndex = step % 128;
			int parity = step % 2;
			setAuthObjectByteBufferSize(Native.POINTER_SIZE);
		}
		Pointer pointer = authObjectPointer.getPointer(0L);
		int exitStep = guardCounter + 75;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return pointer;
	}

	/**
	 * Copies authObjectSize bytes, the size last set through setAuthObjectByteBufferSize.
	 */
	public byte[] getAuthObjectByteArray() throws IOException {
		int zero = 2 % 2;
		Pointer authObjectMemory = this.authObjectMemory;
		if (authObjectMemory != null) {
			int step = guardIndex + 67;
			guardCounter = step % 128;
			int parity = step % 2;
			int authObjectSize = this.authObjectSize;
			byte[] val = new byte[authObjectSize];
			authObjectMemory.read(authObject_offset, val, 0, authObjectSize);
			int exitStep = guardIndex + 73;
			guardCounter = exitStep % 128;
			int exitParity = exitStep % 2;
			return val;
		}
		char[] encoded = {};
		int length = 43 - (android.os.Process.myPid() >> 22);
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Copies size bytes from the data payload. It is not checked against dataSize.
	 */
	public byte[] getDataByteArray(int size) throws IOException {
		int zero = 2 % 2;
		int step = guardCounter + 1;
		guardIndex = step % 128;
		int parity = step % 2;
		Pointer dataMemory = this.dataMemory;
		if (dataMemory != null) {
			byte[] val = new byte[size];
			dataMemory.read(data_offset, val, 0, size);
			int exitStep = guardCounter + 91;
			guardIndex = exitStep % 128;
			if (exitStep % 2 == 0) {
				int fault = 82 / 0;
			}
			return val;
		}
		char[] encoded = {};
		// View.getDefaultSize(0, 0) returns the spec size for an unspecified spec, which is 0
		// here, so the length is 37.
		int length = 37 - View.getDefaultSize(0, 0);
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Fills the caller's array from the data payload, copying its full length.
	 */
	public void getDataByteArray(byte[] byteArray) throws IOException {
		int zero = 2 % 2;
		int step = guardCounter + 101;
		int next = step % 128;
		guardIndex = next;
		int parity = step % 2;
		Pointer dataMemory = this.dataMemory;
		if (dataMemory != null) {
			next += 39;
			guardCounter = next % 128;
			if (next % 2 != 0) {
				dataMemory.read(data_offset, byteArray, 0, byteArray.length);
			} else {
				dataMemory.read(data_offset, byteArray, 0, byteArray.length);
			}
			return;
		}
		char[] encoded = {};
		int length = (ViewConfiguration.getEdgeSlop() >> 16) + 37;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Creates a pointer-sized data buffer when absent and returns the address held in the data
	 * cell.
	 */
	public Object getDataObjectValue() {
		int zero = 2 % 2;
		int counter = guardCounter;
		int step = counter + 83;
		guardIndex = step % 128;
		check: {
			if (step % 2 == 0) {
				ReactiveMemory dataMemory = this.dataMemory;
				int fault = 40 / 0;
				if (dataMemory != null) {
					break check;
				}
			} else if (this.dataMemory != null) {
				break check;
			}
			counter += 81;
			guardIndex = counter % 128;
			if (counter % 2 == 0) {
				setDataByteBufferSize(Native.POINTER_SIZE);
				int fault = 73 / 0;
			} else {
				setDataByteBufferSize(Native.POINTER_SIZE);
			}
		}
		Pointer pointer = dataPointer.getPointer(0L);
		int exitStep = guardIndex + 43;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return pointer;
	}

	/**
	 * Copies exactly dataSize bytes, so after setDataString the result ends with the zero
	 * terminator.
	 */
	public byte[] getDataByteArray() {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 99;
			int next = step % 128;
			guardCounter = next;
			check: {
				Pointer dataMemory;
				if (step % 2 != 0) {
					dataMemory = this.dataMemory;
					int fault = 73 / 0;
					if (dataMemory == null) {
						break check;
					}
				} else {
					dataMemory = this.dataMemory;
					if (dataMemory == null) {
						break check;
					}
				}
				next += 123;
				guardIndex = next % 128;
				int parity = next % 2;
				int dataSize = this.dataSize;
				byte[] val = new byte[dataSize];
				dataMemory.read(data_offset, val, 0, dataSize);
				int exitStep = guardIndex + 71;
				guardCounter = exitStep % 128;
				if (exitStep % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return val;
			}
			char[] encoded = {};
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			int length = 38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Must run before the first decodeString call. The static initializer calls it before decoding
	 * anything.
	 */
	static void initDecodeKeys() {
		xorKeyC = '\u79f6';
		xorKeyE = '\udf12';
		xorKeyB = '\u1aa7';
		xorKeyD = '\u7ca5';
	}

	// Decodes an obfuscated string of the given length and stores it in pout[0].
	private static void decodeString(char[] arg, int size, Object[] pout) {
		// Reads arg two chars at a time and expects an even length, since each step reads
		// arg[index + 1]. Each pair gets 16 rounds. A round updates the second char from the
		// first, then the first from the new second, each through a reflected four-int helper.
		try {
			int zero = 2 % 2;
			// counter is an object so the reflected advance helper can change counter.index. No
			// statement in this loop moves it otherwise.
			Counter counter = new Counter();
			char[] buffer = new char[arg.length];
			counter.index = 0;
			char[] pair = new char[2];
			while (counter.index < arg.length) {
				int step = cursorA + 79;
				cursorB = step % 128;
				int parity = step % 2;
				pair[0] = arg[counter.index];
				pair[1] = arg[counter.index + 1];
				int sum = 58224;
				int round = 0;
				while (true) {
					Throwable failure;
					attempt: {
						if (round < 16) {
							char right = pair[1];
							char left = pair[0];
							// mixed is (left + sum) XOR ((left << 4) + K), where K is xorKeyB
							// XORed with a 64-bit constant and cut to a char. shifted is left >>>
							// 5. Both go to the helper with the right char and xorKeyD.
							int mixed = left + sum ^ (left << 4) + (char) (int) (xorKeyB ^ 0xccfbcf74fe61b22cL);
							int shifted = left >>> 5;
							char keyD = xorKeyD;
							char charValue;
							try {
								Object[] args = new Object[4];
								args[3] = (int) keyD;
								args[2] = shifted;
								args[1] = mixed;
								args[0] = (int) right;
								// The helper Method is looked up once and cached in
								// ReflectionCache.methods under a fixed integer key. Both
								// half-rounds use the same key, so whichever runs first fills the
								// cache.
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null) {
									// TextUtils.indexOf("", '0') finds nothing and returns -1, so
									// classIndex is 0.
									int classIndex = -1 - TextUtils.indexOf("", '0');
									float distance = PointF.length(0.0F, 0.0F);
									method = ((Class) ReflectionCache.loadClass(classIndex,
											(char) (54145 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
											(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								// The helper's boxed Character result is unboxed here. Any other
								// return type raises ClassCastException, which the catch below
								// turns into failure.
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable error) {
								failure = error;
								break attempt;
							}
							// The new right char is stored before the second half-round, which
							// builds mixedRight from it.
							pair[1] = charValue;
							char first = pair[0];
							int mixedRight = charValue + sum ^ (charValue << 4) + (char) (int) (xorKeyC ^ 0xccfbcf74fe61b22cL);
							int shiftedRight = charValue >>> 5;
							char keyE = xorKeyE;
							char charValue1;
							try {
								Object[] args = new Object[4];
								args[3] = (int) keyE;
								args[2] = shiftedRight;
								args[1] = mixedRight;
								args[0] = (int) first;
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null) {
									int classIndex = ViewConfiguration.getScrollBarFadeDuration() >> 16;
									float minVolume = AudioTrack.getMinVolume();
									method = ((Class) ReflectionCache.loadClass(classIndex,
											(char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
											Color.argb(0, 0, 0, 0) + 11))
											.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								charValue1 = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable error) {
								failure = error;
								break attempt;
							}
							pair[0] = charValue1;
							// sum falls by 40503 per round. Example: after all 16 rounds it is
							// 58224 - 16 × 40503 = -589824, and int wraparound keeps that
							// arithmetic defined.
							sum -= 40503;
							round++;
							continue;
						}
						// After its rounds, the pair goes back into buffer at the same two
						// positions it came from.
						buffer[counter.index] = pair[0];
						buffer[counter.index + 1] = pair[1];
						try {
							// The second cached helper receives counter twice. This call is what
							// moves counter.index to the next pair, and the break then leaves the
							// round loop.
							Object[] objectList = {counter, counter};
							Object method = ReflectionCache.methods.get(1048351959);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
										(char) (54145 - View.getDefaultSize(0, 0)),
										11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
										.getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(1048351959, method);
							}
							((Method) method).invoke(null, objectList);
							break;
						} catch (Throwable error) {
							failure = error;
						}
					}
					// Failures from any of the three reflected calls arrive here. The cause is
					// thrown first when present, which removes the InvocationTargetException
					// wrapper that Method.invoke puts around a helper's own exception.
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
			}
			// Keeps the first size chars of the decoded buffer. String's constructor throws
			// StringIndexOutOfBoundsException when size exceeds the buffer length.
			String decoded = new String(buffer, 0, size);
			int exitStep = cursorB + 93;
			cursorA = exitStep % 128;
			int exitParity = exitStep % 2;
			// The result goes out through pout[0] because the method returns nothing.
			pout[0] = decoded;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies POINTER_SIZE bytes from the signature payload into object, which must be a byte array
	 * at least that long. When no signature buffer exists, the method only creates one and copies
	 * nothing.
	 */
	public void getSignatureObjectValue(Object object) {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 73;
		guardCounter = step % 128;
		int parity = step % 2;
		Pointer signatureMemory = this.signatureMemory;
		if (signatureMemory == null) {
			counter += 39;
			guardCounter = counter % 128;
			if (counter % 2 != 0) {
				setSignatureObjectBuffer();
				((Object) null).hashCode();
				throw null;
			}
			setSignatureObjectBuffer();
			return;
		}
		signatureMemory.read(signature_offset, (byte[]) object, 0, Native.POINTER_SIZE);
		int exitStep = guardCounter + 25;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Returns a new 8-byte array. With 4-byte pointers only the first four bytes are filled and
	 * the rest stay zero.
	 */
	public Object getSignatureObjectValue() {
		int zero = 2 % 2;
		int step = guardCounter + 107;
		guardIndex = step % 128;
		int parity = step % 2;
		if (signatureMemory == null) {
			setSignatureObjectBuffer();
		}
		byte[] p = new byte[8];
		signatureMemory.read(signature_offset, p, 0, Native.POINTER_SIZE);
		int exitStep = guardIndex + 75;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			throw null;
		}
		return p;
	}

	/**
	 * Returns the pointer-sized value stored in the signature payload. setSignaturePointerValue
	 * and setSignatureObjectValue write to that same slot.
	 */
	public Pointer getSignaturePointerValue() {
		int zero = 2 % 2;
		if (signatureMemory == null) {
			int step = guardIndex + 123;
			guardCounter = step % 128;
			if (step % 2 != 0) {
				setSignatureObjectBuffer();
				int fault = 38 / 0;
			} else {
				setSignatureObjectBuffer();
			}
			int exitStep = guardIndex + 81;
			guardCounter = exitStep % 128;
			int exitParity = exitStep % 2;
		}
		return signatureMemory.getPointer(signature_offset);
	}

	/**
	 * Rebuilds the alias buffers at exactly byteArray.length bytes before copying. Earlier
	 * contents and any pointer from getAliasPointerValue then refer to freed memory.
	 */
	public void setAliasByteArray(byte[] byteArray) {
		int zero = 2 % 2;
		int step = guardIndex + 31;
		guardCounter = step % 128;
		int parity = step % 2;
		this.setAliasByteBufferSize(byteArray.length);
		aliasMemory.write(alias_offset, byteArray, 0, byteArray.length);
		int exitStep = guardCounter + 11;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Rebuilds the auth buffers at the array's length and copies the array into the payload.
	 */
	public void setAuthObjectByteArray(byte[] byteArray) {
		int zero = 2 % 2;
		int step = guardIndex + 93;
		guardCounter = step % 128;
		int parity = step % 2;
		setAuthObjectByteBufferSize(byteArray.length);
		authObjectMemory.write(authObject_offset, byteArray, 0, byteArray.length);
		int exitStep = guardCounter + 69;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Writes POINTER_SIZE bytes of object into the auth cell itself, not into the payload, after
	 * first rebuilding the buffers at pointer size. The cell then holds those bytes instead of the
	 * payload address.
	 */
	public void setAuthObjectObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardIndex + 91;
		guardCounter = step % 128;
		int parity = step % 2;
		setAuthObjectByteBufferSize(Native.POINTER_SIZE);
		authObjectPointer.write(0L, (byte[]) object, 0, Native.POINTER_SIZE);
		int exitStep = guardCounter + 31;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	/**
	 * Rebuilds the data buffers at the array's length and copies the whole array into the payload.
	 */
	public void setDataByteArray(byte[] byteArray) {
		int zero = 2 % 2;
		int step = guardCounter + 121;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			this.setDataByteBufferSize(byteArray.length);
			dataMemory.write(data_offset, byteArray, 1, byteArray.length);
		} else {
			this.setDataByteBufferSize(byteArray.length);
			dataMemory.write(data_offset, byteArray, 0, byteArray.length);
		}
	}

	/**
	 * Rebuilds the data buffers at pointer size and writes object's first POINTER_SIZE bytes into
	 * the data cell.
	 */
	public void setDataObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardCounter + 37;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			setDataByteBufferSize(Native.POINTER_SIZE);
			dataPointer.write(1L, (byte[]) object, 0, Native.POINTER_SIZE);
		} else {
			setDataByteBufferSize(Native.POINTER_SIZE);
			dataPointer.write(0L, (byte[]) object, 0, Native.POINTER_SIZE);
		}
	}

	/**
	 * Rebuilds at pointer size, then stores value in the auth cell, so the cell refers to value
	 * rather than the fresh payload.
	 */
	public void setAuthObjectPointerValue(Pointer value) {
		int zero = 2 % 2;
		int step = guardCounter + 45;
		guardIndex = step % 128;
		Pointer authObjectPointer;
		long offset;
		if (step % 2 == 0) {
			setAuthObjectByteBufferSize(Native.POINTER_SIZE);
			authObjectPointer = this.authObjectPointer;
			offset = 1L;
		} else {
			setAuthObjectByteBufferSize(Native.POINTER_SIZE);
			authObjectPointer = this.authObjectPointer;
			offset = 0L;
		}
		authObjectPointer.setPointer(offset, value);
		int exitStep = guardIndex + 39;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			int fault = 77 / 0;
		}
	}

	/**
	 * Data counterpart of setAuthObjectPointerValue: rebuild at pointer size, then store value in
	 * the cell.
	 */
	public void setDataPointerValue(Pointer value) {
		int zero = 2 % 2;
		int step = guardIndex + 29;
		guardCounter = step % 128;
		Pointer dataPointer;
		long offset;
		if (step % 2 != 0) {
			setDataByteBufferSize(Native.POINTER_SIZE);
			dataPointer = this.dataPointer;
			offset = 1L;
		} else {
			setDataByteBufferSize(Native.POINTER_SIZE);
			dataPointer = this.dataPointer;
			offset = 0L;
		}
		dataPointer.setPointer(offset, value);
		int exitStep = guardIndex + 11;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Makes sure the signature buffers exist, then points the signature cell at the given native
	 * address. Unlike the data and auth variants, it creates the buffers instead of failing when
	 * they are missing.
	 */
	public void setSignatureObjectBufferPointer(long address) {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 1;
		guardCounter = step % 128;
		int parity = step % 2;
		if (signatureMemory == null) {
			counter += 21;
			guardCounter = counter % 128;
			if (counter % 2 != 0) {
				this.setSignatureObjectBuffer();
				throw null;
			}
			this.setSignatureObjectBuffer();
		}
		signaturePointer.setPointer(0L, new Pointer(address));
	}

	/**
	 * Rebuilds all three signature blocks. Each step reads the field set by the step before it, so
	 * their order is fixed.
	 */
	public void setSignatureObjectBuffer() {
		int zero = 2 % 2;
		ReactiveMemory signatureMemory = this.signatureMemory;
		if (signatureMemory != null) {
			int step = guardCounter + 31;
			guardIndex = step % 128;
			int parity = step % 2;
			try {
				signatureMemory.dispose();
			} finally {
				this.signatureMemory = null;
			}
		}
		// With 8-byte pointers this block is 8 + 121 = 129 bytes, and the payload occupies bytes
		// 102 to 109.
		this.signatureMemory = new ReactiveMemory(Native.POINTER_SIZE + signature_garbage);
		ReactiveMemory signaturePointer = this.signaturePointer;
		if (signaturePointer != null) {
			try {
				signaturePointer.dispose();
			} finally {
				this.signaturePointer = null;
			}
			int step = guardCounter + 39;
			guardIndex = step % 128;
			if (step % 2 == 0) {
				int quotient = 2 / 3;
			}
		}
		(this.signaturePointer = new ReactiveMemory(Native.getNativeSize(long.class)))
				.setPointer(0L, new Pointer(Pointer.nativeValue(this.signatureMemory) + signature_offset));
		ReactiveMemory signatureWrapped = this.signatureWrapped;
		if (signatureWrapped != null) {
			int step = guardIndex + 57;
			guardCounter = step % 128;
			int parity = step % 2;
			disposed: {
				try {
					if (parity == 0) {
						signatureWrapped.dispose();
						break disposed;
					}
					signatureWrapped.dispose();
				} finally {
					this.signatureWrapped = null;
				}
				throw null;
			}
		}
		this.signatureWrapped = encrypt_GBKeyPairSignerSign_signature_Address(Pointer.nativeValue(this.signaturePointer));
	}

	/**
	 * Rebuilds the alias buffers at pointer size and stores value in the alias cell.
	 */
	public void setAliasPointerValue(Pointer value) {
		int zero = 2 % 2;
		int step = guardCounter + 87;
		guardIndex = step % 128;
		int parity = step % 2;
		setAliasByteBufferSize(Native.POINTER_SIZE);
		aliasPointer.setPointer(0L, value);
		int exitStep = guardCounter + 13;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	/**
	 * Creates the signature buffers only when absent, so an existing payload and its cells keep
	 * their addresses. Writes POINTER_SIZE bytes of o into the payload.
	 */
	public void setSignatureObjectValue(Object o) {
		int zero = 2 % 2;
		int step = guardCounter + 7;
		guardIndex = step % 128;
		int parity = step % 2;
		if (signatureMemory == null) {
			this.setSignatureObjectBuffer();
		}
		signatureMemory.write(signature_offset, (byte[]) o, 0, Native.POINTER_SIZE);
		int exitStep = guardCounter + 37;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	/**
	 * Rebuilds the alias buffers at pointer size and writes object's first POINTER_SIZE bytes into
	 * the alias cell.
	 */
	public void setAliasObjectValue(Object object) {
		int zero = 2 % 2;
		int step = guardIndex + 59;
		guardCounter = step % 128;
		if (step % 2 != 0) {
			this.setAliasByteBufferSize(Native.POINTER_SIZE);
			aliasPointer.write(1L, (byte[]) object, 0, Native.POINTER_SIZE);
		} else {
			this.setAliasByteBufferSize(Native.POINTER_SIZE);
			aliasPointer.write(0L, (byte[]) object, 0, Native.POINTER_SIZE);
		}
	}

	/**
	 * Redirects the existing data cell without allocating. It throws IOException when no data
	 * buffer has been set up.
	 */
	public void setDataByteBufferPointer(long arg) throws IOException {
		int zero = 2 % 2;
		int step = guardIndex + 11;
		guardCounter = step % 128;
		int parity = step % 2;
		if (dataMemory != null) {
			dataPointer.setPointer(0L, new Pointer(arg));
			int exitStep = guardCounter + 17;
			guardIndex = exitStep % 128;
			int exitParity = exitStep % 2;
			return;
		}
		char[] encoded = {};
		int length = 37 - TextUtils.indexOf("", "", 0, 0);
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Records the size, then rebuilds payload, cell and scrambled cell in that order. Example:
	 * size 16 gives a 109-byte block (16 + 93), the payload sits at bytes 80 to 95, and the cell
	 * holds base + 80.
	 */
	public void setAuthObjectByteBufferSize(int size) {
		int zero = 2 % 2;
		this.authObjectSize = size;
		ReactiveMemory authObjectMemory = this.authObjectMemory;
		if (authObjectMemory != null) {
			try {
				authObjectMemory.dispose();
			} finally {
				this.authObjectMemory = null;
			}
		}
		// Native.getNativeSize(byte.class) is 1, so this is size plus the slack count.
		this.authObjectMemory = new ReactiveMemory(Native.getNativeSize(byte.class) * size + authObject_garbage);
		ReactiveMemory authObjectPointer = this.authObjectPointer;
		released: {
			if (authObjectPointer != null) {
				int step = guardCounter + 21;
				guardIndex = step % 128;
				int parity = step % 2;
				disposed: {
					try {
						if (parity == 0) {
							authObjectPointer.dispose();
							break disposed;
						}
						authObjectPointer.dispose();
					} finally {
						this.authObjectPointer = null;
					}
					break released;
				}
				int fault = 69 / 0;
			}
		}
		(this.authObjectPointer = new ReactiveMemory(Native.getNativeSize(long.class)))
				.setPointer(0L, new Pointer(Pointer.nativeValue(this.authObjectMemory) + authObject_offset));
		ReactiveMemory authObjectWrapped = this.authObjectWrapped;
		if (authObjectWrapped != null) {
			int step = guardIndex + 85;
			guardCounter = step % 128;
			int parity = step % 2;
			try {
				authObjectWrapped.dispose();
			} finally {
				this.authObjectWrapped = null;
			}
		}
		// The scramble input is the cell's address, not the payload's. invoke() therefore sees a
		// new value after every rebuild.
		this.authObjectWrapped = encrypt_GBKeyPairSignerSign_authObject_Address(Pointer.nativeValue(this.authObjectPointer));
	}

	/**
	 * Follows the auth rebuild sequence for the alias group.
	 */
	public void setAliasByteBufferSize(int size) {
		int zero = 2 % 2;
		int step = guardCounter + 43;
		guardIndex = step % 128;
		check: {
			ReactiveMemory aliasMemory;
			if (step % 2 == 0) {
				this.aliasSize = size;
				aliasMemory = this.aliasMemory;
				int fault = 66 / 0;
				if (aliasMemory == null) {
					break check;
				}
			} else {
				this.aliasSize = size;
				aliasMemory = this.aliasMemory;
				if (aliasMemory == null) {
					break check;
				}
			}
			try {
				aliasMemory.dispose();
			} finally {
				this.aliasMemory = null;
			}
			int disposeStep = guardCounter + 27;
			guardIndex = disposeStep % 128;
			int disposeParity = disposeStep % 2;
		}
		// Example: size 5 gives a 120-byte block, with payload bytes 100 to 104.
		this.aliasMemory = new ReactiveMemory(Native.getNativeSize(byte.class) * size + alias_garbage);
		ReactiveMemory aliasPointer = this.aliasPointer;
		if (aliasPointer != null) {
			int pointerStep = guardCounter + 13;
			guardIndex = pointerStep % 128;
			int pointerParity = pointerStep % 2;
			try {
				aliasPointer.dispose();
			} finally {
				this.aliasPointer = null;
			}
		}
		(this.aliasPointer = new ReactiveMemory(Native.getNativeSize(long.class)))
				.setPointer(0L, new Pointer(Pointer.nativeValue(this.aliasMemory) + alias_offset));
		ReactiveMemory aliasWrapped = this.aliasWrapped;
		if (aliasWrapped != null) {
			int wrappedStep = guardIndex + 43;
			guardCounter = wrappedStep % 128;
			int wrappedParity = wrappedStep % 2;
			disposed: {
				try {
					if (wrappedParity == 0) {
						aliasWrapped.dispose();
						break disposed;
					}
					aliasWrapped.dispose();
				} finally {
					this.aliasWrapped = null;
				}
				throw null;
			}
		}
		this.aliasWrapped = encrypt_GBKeyPairSignerSign_alias_Address(Pointer.nativeValue(this.aliasPointer));
	}

	/**
	 * Records the size, then rebuilds the data blocks. Example: size 10 gives a 117-byte block,
	 * with the payload at bytes 94 to 103.
	 */
	public void setDataByteBufferSize(int size) {
		int zero = 2 % 2;
		this.dataSize = size;
		ReactiveMemory dataMemory = this.dataMemory;
		if (dataMemory != null) {
			try {
				dataMemory.dispose();
			} finally {
				this.dataMemory = null;
			}
		}
		this.dataMemory = new ReactiveMemory(Native.getNativeSize(byte.class) * size + data_garbage);
		ReactiveMemory dataPointer = this.dataPointer;
		if (dataPointer != null) {
			try {
				dataPointer.dispose();
			} finally {
				this.dataPointer = null;
			}
			int step = guardIndex + 75;
			guardCounter = step % 128;
			int parity = step % 2;
		}
		(this.dataPointer = new ReactiveMemory(Native.getNativeSize(long.class)))
				.setPointer(0L, new Pointer(Pointer.nativeValue(this.dataMemory) + data_offset));
		ReactiveMemory dataWrapped = this.dataWrapped;
		if (dataWrapped != null) {
			try {
				dataWrapped.dispose();
			} finally {
				this.dataWrapped = null;
			}
			int step = guardIndex + 73;
			guardCounter = step % 128;
			int parity = step % 2;
		}
		// The data scramble is the single-constant XOR variant, applied to the new cell's address.
		this.dataWrapped = encrypt_GBKeyPairSignerSign_data_Address(Pointer.nativeValue(this.dataPointer));
	}

	/**
	 * Redirects the existing auth cell to an arbitrary address. It does not allocate and fails
	 * when no auth buffer exists.
	 */
	public void setAuthObjectByteBufferPointer(long arg) {
		try {
			int zero = 2 % 2;
			int step = guardCounter + 99;
			guardIndex = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (authObjectMemory != null) {
				authObjectPointer.setPointer(0L, new Pointer(arg));
				int exitStep = guardIndex + 115;
				guardCounter = exitStep % 128;
				int exitParity = exitStep % 2;
				return;
			}
			char[] encoded = {};
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42;
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * index is relative to the payload start. It is not checked against authObjectSize, only
	 * against the block bounds JNA enforces.
	 */
	public void setAuthObjectByteAt(int index, byte value) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 109;
			guardCounter = step % 128;
			int parity = step % 2;
			Pointer authObjectMemory = this.authObjectMemory;
			if (authObjectMemory != null) {
				authObjectMemory.setByte(index + authObject_offset, value);
				int exitStep = guardCounter + 43;
				guardIndex = exitStep % 128;
				if (exitStep % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
			char[] encoded = {};
			int length = 43 - (ViewConfiguration.getPressedStateDuration() >> 16);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads one auth byte at index bytes past the payload start.
	 */
	public byte getAuthObjectByteAt(int index) throws IOException {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 59;
		guardCounter = step % 128;
		int parity = step % 2;
		Pointer authObjectMemory = this.authObjectMemory;
		if (authObjectMemory != null) {
			counter += 63;
			guardCounter = counter % 128;
			return authObjectMemory.getByte(counter % 2 != 0 ? index - authObject_offset : index + authObject_offset);
		}
		char[] encoded = {};
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Copies the four inputs into freshly sized buffers, calls the native function, then copies
	 * each payload back into the same arrays, so callers see in-place changes. The setters must
	 * finish before invoke(), because each one rebuilds the scrambled cell that invoke() reads.
	 * signature must be a byte array of at least POINTER_SIZE bytes.
	 */
	public int invoke(byte[] authObject, byte[] alias, byte[] data, Object signature) throws IOException {
		int zero = 2 % 2;
		int step = guardIndex + 51;
		guardCounter = step % 128;
		int parity = step % 2;
		setAuthObjectByteArray(authObject);
		setAliasByteArray(alias);
		setDataByteArray(data);
		setSignatureObjectValue(signature);
		int retVal = invoke();
		getAuthObjectByteArray(authObject);
		getAliasByteArray(alias);
		getDataByteArray(data);
		getSignatureObjectValue(signature);
		int exitStep = guardCounter + 59;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			int fault = 14 / 0;
		}
		return retVal;
	}

	/**
	 * Points the existing alias cell at address l. It fails when no alias buffer exists.
	 */
	public void setAliasByteBufferPointer(long l) {
		try {
			int zero = 2 % 2;
			int step = guardCounter + 61;
			guardIndex = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (aliasMemory != null) {
				aliasPointer.setPointer(0L, new Pointer(l));
				int exitStep = guardCounter + 25;
				guardIndex = exitStep % 128;
				int exitParity = exitStep % 2;
				return;
			}
			char[] encoded = {};
			// Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length is
			// -16777178 + 16777216 = 38.
			int length = -16777178 - Color.rgb(0, 0, 0);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes one data byte at i bytes past the payload start, within the block bounds JNA checks.
	 */
	public void setDataByteAt(int i, byte newValue) {
		try {
			int zero = 2 % 2;
			Pointer dataMemory = this.dataMemory;
			if (dataMemory != null) {
				int step = guardIndex + 35;
				guardCounter = step % 128;
				dataMemory.setByte(step % 2 != 0 ? i >> data_offset : i + data_offset, newValue);
				int exitStep = guardCounter + 67;
				guardIndex = exitStep % 128;
				if (exitStep % 2 == 0) {
					throw null;
				}
				return;
			}
			char[] encoded = {};
			float complexValue = TypedValue.complexToFloat(0);
			int length = 37 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Reads one data byte at i bytes past the payload start.
	 */
	public byte getDataByteAt(int i) throws IOException {
		int zero = 2 % 2;
		Pointer dataMemory = this.dataMemory;
		if (dataMemory != null) {
			int step = guardCounter + 25;
			guardIndex = step % 128;
			int parity = step % 2;
			byte value = dataMemory.getByte(i + data_offset);
			int exitStep = guardCounter + 87;
			guardIndex = exitStep % 128;
			int exitParity = exitStep % 2;
			return value;
		}
		char[] encoded = {};
		int length = 37 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Encodes with the platform default charset, which is UTF-8 on Android.
	 */
	public void setDataString(String s) {
		int zero = 2 % 2;
		int step = guardCounter + 21;
		guardIndex = step % 128;
		int parity = step % 2;
		setDataString(s, Charset.defaultCharset());
		int exitStep = guardCounter + 51;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Stores the encoded bytes followed by one zero byte, with the buffer sized at length + 1 so
	 * getDataString can stop at the terminator. Example: "abc" in UTF-8 is 3 bytes, so the payload
	 * is 4 bytes at 94 to 97, with the zero at 97.
	 */
	protected void setDataString(String s, Charset charset) {
		int zero = 2 % 2;
		int step = guardCounter + 65;
		guardIndex = step % 128;
		if (step % 2 == 0) {
			byte[] bytes = s.getBytes(charset);
			setDataByteBufferSize(bytes.length);
			dataMemory.write(data_offset, bytes, 1, bytes.length);
			dataMemory.setByte(bytes.length / data_offset, (byte) 1);
		} else {
			byte[] bytes = s.getBytes(charset);
			setDataByteBufferSize(bytes.length + 1);
			dataMemory.write(data_offset, bytes, 0, bytes.length);
			dataMemory.setByte(bytes.length + data_offset, (byte) 0);
		}
		int exitStep = guardIndex + 67;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			int fault = 44 / 0;
		}
	}

	/**
	 * Delegates with the platform default charset.
	 */
	public void setAliasString(String s) {
		int zero = 2 % 2;
		int step = guardIndex + 7;
		guardCounter = step % 128;
		int parity = step % 2;
		this.setAliasString(s, Charset.defaultCharset());
		if (parity != 0) {
			int fault = 70 / 0;
		}
	}

	/**
	 * Same terminator rule as setDataString. Example: "hi" gives a 3-byte payload at alias bytes
	 * 100 to 102, with the zero at 102.
	 */
	protected void setAliasString(String s, Charset charset) {
		int zero = 2 % 2;
		int step = guardIndex + 111;
		guardCounter = step % 128;
		byte[] dataByteMap;
		if (step % 2 != 0) {
			dataByteMap = s.getBytes(charset);
			setAliasByteBufferSize(dataByteMap.length >>> 1);
			aliasMemory.write(alias_offset, dataByteMap, 1, dataByteMap.length);
			aliasMemory.setByte(dataByteMap.length * alias_offset, (byte) 1);
		} else {
			dataByteMap = s.getBytes(charset);
			setAliasByteBufferSize(dataByteMap.length + 1);
			aliasMemory.write(alias_offset, dataByteMap, 0, dataByteMap.length);
			aliasMemory.setByte(dataByteMap.length + alias_offset, (byte) 0);
		}
		int exitStep = guardIndex + 87;
		guardCounter = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	/**
	 * Delegates with the platform default charset.
	 */
	public void setAuthObjectString(String s) {
		int zero = 2 % 2;
		int step = guardIndex + 29;
		guardCounter = step % 128;
		if (step % 2 != 0) {
			setAuthObjectString(s, Charset.defaultCharset());
			throw null;
		}
		setAuthObjectString(s, Charset.defaultCharset());
		int exitStep = guardCounter + 117;
		guardIndex = exitStep % 128;
		if (exitStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Sizes the auth buffer at byte length + 1 and writes a zero terminator after the encoded
	 * bytes.
	 */
	protected void setAuthObjectString(String s, Charset charset) {
		int zero = 2 % 2;
		int step = guardCounter + 29;
		guardIndex = step % 128;
		Pointer authObjectMemory;
		int offset;
		if (step % 2 == 0) {
			byte[] bytes = s.getBytes(charset);
			setAuthObjectByteBufferSize(bytes.length);
			this.authObjectMemory.write(authObject_offset, bytes, 0, bytes.length);
			authObjectMemory = this.authObjectMemory;
			offset = bytes.length / authObject_offset;
		} else {
			byte[] bytes = s.getBytes(charset);
			setAuthObjectByteBufferSize(bytes.length + 1);
			this.authObjectMemory.write(authObject_offset, bytes, 0, bytes.length);
			authObjectMemory = this.authObjectMemory;
			offset = bytes.length + authObject_offset;
		}
		authObjectMemory.setByte(offset, (byte) 0);
	}

	/**
	 * Reads one alias byte at i bytes past the payload start.
	 */
	public byte getAliasByteAt(int i) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 73;
			int next = step % 128;
			guardCounter = next;
			if (step % 2 != 0) {
				throw null;
			}
			Pointer aliasMemory = this.aliasMemory;
			if (aliasMemory != null) {
				next += 109;
				guardIndex = next % 128;
				int parity = next % 2;
				return aliasMemory.getByte(i + alias_offset);
			}
			char[] encoded = {};
			int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38;
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes one alias byte relative to the payload start. It does not allocate, so a missing
	 * buffer leads to IOException.
	 */
	public void setAliasByteAt(int i, byte value) throws IOException {
		int zero = 2 % 2;
		int counter = guardCounter;
		int step = counter + 41;
		guardIndex = step % 128;
		int parity = step % 2;
		Pointer aliasMemory = this.aliasMemory;
		if (aliasMemory != null) {
			counter += 19;
			guardIndex = counter % 128;
			int innerParity = counter % 2;
			aliasMemory.setByte(i + alias_offset, value);
			return;
		}
		char[] encoded = {};
		int length = TextUtils.getOffsetAfter("", 0) + 38;
		Object[] out = new Object[1];
		decodeString(encoded, length, out);
		String message = ((String) out[0]).intern();
		throw new IOException(message);
	}

	/**
	 * Creates a pointer-sized alias buffer when absent and returns the address held in the alias
	 * cell.
	 */
	public Pointer getAliasPointerValue() {
		int zero = 2 % 2;
		int step = guardIndex + 17;
		int next = step % 128;
		guardCounter = next;
		check: {
			if (step % 2 != 0) {
				ReactiveMemory aliasMemory = this.aliasMemory;
				int fault = 47 / 0;
				if (aliasMemory != null) {
					break check;
				}
			} else if (this.aliasMemory != null) {
				break check;
			}
			next += 13;
			guardIndex = next % 128;
			if (next % 2 == 0) {
				setAliasByteBufferSize(Native.POINTER_SIZE);
				int fault = 64 / 0;
			} else {
				setAliasByteBufferSize(Native.POINTER_SIZE);
			}
		}
		Pointer pointer = aliasPointer.getPointer(0L);
		int exitStep = guardIndex + 63;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return pointer;
	}

	/**
	 * Uses the default charset name and delegates to the named-charset overload.
	 */
	public String getAliasString() {
		int zero = 2 % 2;
		int step = guardCounter + 45;
		guardIndex = step % 128;
		int parity = step % 2;
		String charsetName = Charset.defaultCharset().name();
		if (parity == 0) {
			getAliasString(charsetName);
			throw null;
		}
		return getAliasString(charsetName);
	}

	/**
	 * Decodes from alias_offset up to the first zero byte using the named charset. setAliasString
	 * supplies that terminator.
	 */
	public String getAliasString(String charsetName) {
		try {
			int zero = 2 % 2;
			int step = guardIndex + 13;
			guardCounter = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			Pointer aliasMemory = this.aliasMemory;
			if (aliasMemory != null) {
				String string = aliasMemory.getString(alias_offset, charsetName);
				int exitStep = guardCounter + 119;
				guardIndex = exitStep % 128;
				int exitParity = exitStep % 2;
				return string;
			}
			char[] encoded = {};
			int length = 38 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates a pointer-sized auth buffer when absent and returns the address held in the auth
	 * cell.
	 */
	public Pointer getAuthObjectPointerValue() {
		int zero = 2 % 2;
		int counter = guardIndex;
		int step = counter + 77;
		guardCounter = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (authObjectMemory == null) {
			counter += 87;
			guardCounter = counter % 128;
			int parity = counter % 2;
			setAuthObjectByteBufferSize(Native.POINTER_SIZE);
		}
		return authObjectPointer.getPointer(0L);
	}

	/**
	 * Uses the default charset name and delegates to the named-charset overload.
	 */
	public String getAuthObjectString() {
		int zero = 2 % 2;
		int step = guardCounter + 117;
		guardIndex = step % 128;
		int parity = step % 2;
		String authObjectString = getAuthObjectString(Charset.defaultCharset().name());
		int exitStep = guardIndex + 119;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			throw null;
		}
		return authObjectString;
	}

	/**
	 * Reads the auth payload as a zero-terminated string in the named charset.
	 */
	public String getAuthObjectString(String charsetName) {
		try {
			int zero = 2 % 2;
			int step = guardCounter + 97;
			int next = step % 128;
			guardIndex = next;
			int parity = step % 2;
			Pointer authObjectMemory = this.authObjectMemory;
			if (authObjectMemory != null) {
				next += 39;
				guardCounter = next % 128;
				if (next % 2 != 0) {
					authObjectMemory.getString(authObject_offset, charsetName);
					((Object) null).hashCode();
					throw null;
				}
				return authObjectMemory.getString(authObject_offset, charsetName);
			}
			char[] encoded = {};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42;
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Creates a pointer-sized data buffer when absent and returns the address held in the data
	 * cell.
	 */
	public Pointer getDataPointerValue() {
		int zero = 2 % 2;
		if (dataMemory == null) {
			int step = guardCounter + 49;
			guardIndex = step % 128;
			int parity = step % 2;
			setDataByteBufferSize(Native.POINTER_SIZE);
		}
		Pointer pointer = dataPointer.getPointer(0L);
		int exitStep = guardIndex + 105;
		guardCounter = exitStep % 128;
		int exitParity = exitStep % 2;
		return pointer;
	}

	/**
	 * Uses the default charset name and delegates to the named-charset overload.
	 */
	public String getDataString() {
		int zero = 2 % 2;
		int step = guardIndex + 67;
		guardCounter = step % 128;
		int parity = step % 2;
		String dataString = getDataString(Charset.defaultCharset().name());
		int exitStep = guardIndex + 31;
		guardCounter = exitStep % 128;
		if (exitStep % 2 != 0) {
			int fault = 67 / 0;
		}
		return dataString;
	}

	/**
	 * Reads the data payload as a zero-terminated string. It throws IOException when no data
	 * buffer exists.
	 */
	public String getDataString(String charsetName) {
		try {
			int zero = 2 % 2;
			int counter = guardCounter;
			int step = counter + 65;
			guardIndex = step % 128;
			int parity = step % 2;
			Pointer dataMemory = this.dataMemory;
			if (dataMemory != null) {
				counter += 59;
				guardIndex = counter % 128;
				if (counter % 2 == 0) {
					dataMemory.getString(data_offset, charsetName);
					((Object) null).hashCode();
					throw null;
				}
				return dataMemory.getString(data_offset, charsetName);
			}
			char[] encoded = {};
			int length = 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
			Object[] out = new Object[1];
			decodeString(encoded, length, out);
			String message = ((String) out[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes value into the signature payload, creating the signature buffers first when they are
	 * missing.
	 */
	public void setSignaturePointerValue(Pointer value) {
		int zero = 2 % 2;
		int step = guardIndex + 49;
		guardCounter = step % 128;
		int parity = step % 2;
		if (signatureMemory == null) {
			setSignatureObjectBuffer();
		}
		signatureMemory.setPointer(signature_offset, value);
		int exitStep = guardCounter + 71;
		guardIndex = exitStep % 128;
		int exitParity = exitStep % 2;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so no check runs and the original throwable propagates. Callers
		// write "throw sneakyThrow(...)" only to satisfy the compiler, since this method never
		// returns.
		throw (T) thrown;
	}
}
