/*
 * Wraps a single native call that takes its input and output buffers only by scrambled addresses.
 * setAndroidIdByteBufferSize (called directly or through the androidId setters) allocates a data
 * block, a pointer-sized cell that points into it, and a third cell holding that cell's address in
 * scrambled form. invoke() builds the same trio for an int return value, passes both scrambled
 * cells to NativeLibTwoArgK, and reads the int back. The androidId trio must exist before invoke()
 * is called, and dispose() or finalize() frees all six blocks. Error messages and newFunctionName
 * come from decodeString, which needs xorKey, so the static initializer sets that key first.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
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

import util.codec.ReflectionCache;
import util.codec.SizePair;

public class GBConfig_SetAndroidIdSecureChannel {
	/**
	 * Counters used only by decodeString's loops; each write keeps them in 0..127 through % 128.
	 */
	private static int scrambleStateA = (0);
	private static int scrambleStateB = (1);

	/**
	 * b_androidId property
	 */
	private ReactiveMemory b_androidId = null;

	/**
	 * m_retValBuffer property
	 */
	private ReactiveMemory m_retValBuffer = null;

	/**
	 * p_androidId property
	 */
	private ReactiveMemory p_androidId = null;

	/**
	 * p_retValBuffer property
	 */
	private ReactiveMemory p_retValBuffer = null;

	/**
	 * m_androidId property
	 */
	private ReactiveMemory m_androidId = null;

	/**
	 * b_retValBuffer property
	 */
	private ReactiveMemory b_retValBuffer = null;

	/**
	 * s_androidId property
	 */
	private int s_androidId = 0;

	/**
	 * Extra bytes added to every androidId allocation; with data at androidId_offset 88, 123 - 88
	 * = 35 bytes remain after the data.
	 */
	private static int androidId_garbage = 123;

	private static int androidId_offset = 88;

	/**
	 * Assigned by initXorKey during class initialization and mixed into every character
	 * decodeString produces.
	 */
	private static long xorKey;

	/**
	 * Counters shared by all instances and methods; every write keeps them in 0..127 through %
	 * 128.
	 */
	private static int stateLow = (1);

	private static int stateHigh;

	/**
	 * Extra bytes for the result block: 107 + 4 = 111 bytes, and the int at offset 72 ends at byte
	 * 76.
	 */
	private static int retValBuffer_garbage = 107;

	private static int retValBuffer_offset = 72;

	/**
	 * newFunctionName property
	 */
	public static String newFunctionName = null;

	/**
	 * Scrambles a native address byte by byte with a rolling key, so the result is a function of
	 * every byte of the address and not a plain XOR mask.
	 */
	private ReactiveMemory encrypt_GBConfig_SetAndroidId_androidId_Address(long address) {
		int zero = 2 % 2;
		ReactiveMemory rm = new ReactiveMemory(Native.getNativeSize(long.class));
		byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int sumA = stateHigh + 61;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		// Splits the address into its bytes, lowest first.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			sumA = stateHigh + 115;
			int low = stateLow = sumA % 128;
			parity = sumA % 2;
			// Byte i is isolated by a mask shifted by i * 8 bits; for 0x1234, i = 0 gives 0x34 and
			// i = 1 gives 0x12.
			bytes[i] = ((byte) ((address & (0xFFL << (i << 3))) >> (i << 3)));
			sumA = low + 103;
			stateHigh = sumA % 128;
			parity = sumA % 2;
		}
		// Fixed starting key; each byte changes it, so equal bytes at different positions scramble
		// differently.
		int key = 700033763;
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			sumA = stateHigh + 31;
			stateLow = sumA % 128;
			parity = sumA % 2;

			byte t = bytes[i];
			// Only the low 8 bits of the key take part in the XOR.
			bytes[i] = (byte) ((byte) key ^ t);

			// The next key combines two shifts of the current key, with amounts from SizeModulo
			// and SizeRemainder for position i, and multiplies by the complement of the
			// unscrambled byte, which chains every byte into the ones after it.
			key = (key << SizeModulo.moduloOfSize(int.class, 8, i)
					| key >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))
					* (~(t & 0xFF));
		}
		long retAddress = 0;
		// Reassembles the bytes lowest first; the & 0xFF stops sign extension, since byte 0x80
		// would otherwise widen to 0xFFFFFFFFFFFFFF80 and set every higher byte.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			long t = (long) (bytes[i] & 0xFFL) << (i << 3);
			retAddress |= t;
		}
		rm.setLong(0, retAddress);
		return rm;
	}

	/**
	 * Scrambles the result cell's address with a single XOR against a constant; XORing again with
	 * the same constant gives back the plain address.
	 */
	private ReactiveMemory encrypt_GBConfig_SetAndroidId_retVal_Address(long address) {
		int zero = 2 % 2;
		ReactiveMemory rm = new ReactiveMemory(Native.getNativeSize(long.class));
		long value = address;
		value ^= 0x66963ae9L;
		rm.setLong(0, value);
		int sumA = stateLow + 101;
		stateHigh = sumA % 128;
		int parity = sumA % 2;
		return rm;
	}

	/**
	 * <p>
	 * dispose.
	 * </p>
	 */
	public void dispose() {
		int zero = 2 % 2;
		int sumA = stateHigh + 59;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		dispose_androidId();
		dispose_retValBuffer();
		sumA = stateHigh + 101;
		stateLow = sumA % 128;
		parity = sumA % 2;
	}

	/**
	 * <p>
	 * dispose_androidId.
	 * </p>
	 */
	protected void dispose_androidId() {
		// Each block is disposed inside try/finally so its field is nulled even when dispose
		// throws, and a later dispose call does not free it again.
		int zero = 2 % 2;
		int sumA = stateHigh + 7;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		if (m_androidId != null) {
			try {
				m_androidId.dispose();
			} finally {
				m_androidId = null;
			}
		}
		if (p_androidId != null) {
			try {
				p_androidId.dispose();
			} finally {
				p_androidId = null;
			}
		}
		if (b_androidId != null) {
			sumA = stateHigh + 111;
			stateLow = sumA % 128;
			parity = sumA % 2;
			try {
				if (parity != 0) {
					b_androidId.dispose();
					return;
				}
				b_androidId.dispose();
			} finally {
				b_androidId = null;
			}
			throw null;
		}
	}

	/**
	 * <p>
	 * dispose_retValBuffer.
	 * </p>
	 */
	protected void dispose_retValBuffer() {
		// Frees the result trio in the same data, pointer, scrambled-cell order, nulling each
		// field in finally.
		int zero = 2 % 2;
		if (m_retValBuffer != null) {
			try {
				m_retValBuffer.dispose();
			} finally {
				m_retValBuffer = null;
			}
		}
		if (p_retValBuffer != null) {
			int sumA = stateLow + 29;
			stateHigh = sumA % 128;
			int parity = sumA % 2;
			try {
				p_retValBuffer.dispose();
			} finally {
				p_retValBuffer = null;
			}
		}
		if (b_retValBuffer != null) {
			int sumA = stateLow + 81;
			stateHigh = sumA % 128;
			int parity = sumA % 2;
			try {
				b_retValBuffer.dispose();
			} finally {
				b_retValBuffer = null;
			}
		}
	}

	/**
	 * <p>
	 * finalize.
	 * </p>
	 */
	@Override
	protected void finalize() {
		// Runs dispose() when the object is collected, so native memory is released even if the
		// owner never calls dispose().
		int zero = 2 % 2;
		int sumA = stateHigh + 67;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		dispose();
		if (parity == 0) {
			int quotient = 3 / 0;
		}
		sumA = stateLow + 93;
		stateHigh = sumA % 128;
		parity = sumA % 2;
	}

	/**
	 * <p>
	 * Getter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @return an array of {@link byte} objects.
	 * @throws java.io.IOException if any.
	 */
	public byte[] getAndroidIdByteArray() {
		try {
			int zero = 2 % 2;
			int sumA = stateHigh + 51;
			stateLow = sumA % 128;
			int parity = sumA % 2;
			// Reads s_androidId bytes from the data start; the data block must have come from
			// setAndroidIdByteBufferSize.
			if (m_androidId != null) {
				int size = s_androidId;
				byte[] buf = new byte[size];
				m_androidId.read(androidId_offset, buf, 0, size);
				sumA = stateHigh + 67;
				stateLow = sumA % 128;
				if (sumA % 2 == 0) {
					throw null;
				}
				return buf;
			}
			// When no buffer exists, an IOException with a decoded message is raised, and
			// sneakyThrow lets it leave without a throws clause.
			char[] encoded = { };
			int seed = 28619 - View.MeasureSpec.getMode(0);
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * getAndroidIdByteAt.
	 * </p>
	 *
	 * @param index a int.
	 * @return a byte.
	 * @throws java.io.IOException if any.
	 */
	public byte getAndroidIdByteAt(int index) {
		try {
			int zero = 2 % 2;
			int high = stateHigh;
			int sumA = high + 89;
			stateLow = sumA % 128;
			int parity = sumA % 2;
			if (m_androidId != null) {
				high += 105;
				stateLow = high % 128;
				// The offset skips the androidId_garbage padding at the front, so index 0 is the
				// first data byte at block offset 88.
				byte value = m_androidId.getByte(high % 2 == 0
						? index << androidId_offset
						: index + androidId_offset);
				sumA = stateHigh + 113;
				stateLow = sumA % 128;
				if (sumA % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return value;
			}
			char[] encoded = { };
			int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 28620;
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Getter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @return a {@link java.lang.Object} object.
	 */
	public Object getAndroidIdObjectValue() {
		// Returns the address stored in the pointer cell, first allocating a pointer-sized buffer
		// when there is none.
		int zero = 2 % 2;
		int low = stateLow;
		int sumA = low + 45;
		stateHigh = sumA % 128;
		if (sumA % 2 != 0) {
			ReactiveMemory current = m_androidId;
			int quotient = 28 / 0;
			if (current != null) {
				return p_androidId.getPointer(0L);
			}
		} else if (m_androidId != null) {
			return p_androidId.getPointer(0L);
		}
		low += 81;
		stateHigh = low % 128;
		if (low % 2 != 0) {
			setAndroidIdByteBufferSize(Native.POINTER_SIZE);
			((Object) null).hashCode();
			throw null;
		}
		setAndroidIdByteBufferSize(Native.POINTER_SIZE);
		return p_androidId.getPointer(0L);
	}

	/**
	 * <p>
	 * Getter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @return a {@link com.sun.jna.Pointer} object.
	 */
	public Pointer getAndroidIdPointerValue() {
		// Allocates a pointer-sized buffer when none exists, then returns the cell's current
		// content, which setAndroidIdPointerValue may have replaced.
		int zero = 2 % 2;
		if (m_androidId == null) {
			int sumA = stateLow + 13;
			stateHigh = sumA % 128;
			if (sumA % 2 != 0) {
				setAndroidIdByteBufferSize(Native.POINTER_SIZE);
				int quotient = 80 / 0;
			}
			else {
				setAndroidIdByteBufferSize(Native.POINTER_SIZE);
			}
		}
		Pointer retPtr = p_androidId.getPointer(0L);
		int sumA = stateHigh + 43;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		return retPtr;
	}

	/**
	 * <p>
	 * Getter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getAndroidIdString() {
		// Uses the platform default charset's name.
		int zero = 2 % 2;
		int sumA = stateHigh + 29;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			getAndroidIdString(Charset.defaultCharset().name());
			((Object) null).hashCode();
			throw null;
		}
		String retStr = getAndroidIdString(Charset.defaultCharset().name());
		sumA = stateLow + 103;
		stateHigh = sumA % 128;
		if (sumA % 2 != 0) {
			int quotient = 15 / 0;
		}
		return retStr;
	}

	/**
	 * <p>
	 * invoke.
	 * </p>
	 *
	 * @return a int.
	 * @throws java.io.IOException if any.
	 */
	public int invoke() {
		// Needs b_androidId, so a setter or setAndroidIdByteBufferSize must have run first;
		// otherwise it raises an IOException.
		try {
			int zero = 2 % 2;
			int high = stateHigh;
			int sumA = high + 107;
			stateLow = sumA % 128;
			int parity = sumA % 2;
			if (b_androidId != null) {
				if (m_retValBuffer != null) {
					high += 49;
					stateLow = high % 128;
					parity = high % 2;
					try {
						m_retValBuffer.dispose();
					} finally {
						m_retValBuffer = null;
					}
				}
				// A fresh block on every call, so the result of an earlier invoke() cannot be read
				// afterwards.
				m_retValBuffer = new ReactiveMemory(
						retValBuffer_garbage + Native.getNativeSize(int.class));
				if (p_retValBuffer != null) {
					try {
						p_retValBuffer.dispose();
					} finally {
						p_retValBuffer = null;
					}
					sumA = stateHigh + 93;
					stateLow = sumA % 128;
					parity = sumA % 2;
				}
				p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
				// The cell points retValBuffer_offset bytes into the block, which is where the int
				// is read after the call.
				long targetAddress = ((Pointer.nativeValue(m_retValBuffer)) + retValBuffer_offset);
				p_retValBuffer.setPointer(0L, new Pointer(targetAddress));
				if (b_retValBuffer != null) {
					sumA = stateLow + 97;
					stateHigh = sumA % 128;
					parity = sumA % 2;
					try {
						b_retValBuffer.dispose();
					} finally {
						b_retValBuffer = null;
					}
				}
				b_retValBuffer = encrypt_GBConfig_SetAndroidId_retVal_Address((Pointer.nativeValue(p_retValBuffer)));
				// The native function gets only the two scrambled cells, never the plain
				// addresses.
				NativeLibTwoArgK.INSTANCE._99DWMyH4gaStqH6LgsE1UuqmWmR8vxKg3(b_retValBuffer, b_androidId);
				// The result is read at the same offset the pointer cell aims at.
				int result = m_retValBuffer.getInt(retValBuffer_offset);
				sumA = stateHigh + 83;
				stateLow = sumA % 128;
				parity = sumA % 2;
				return result;
			}
			char[] encoded = { };
			int seed = 11789 - View.resolveSizeAndState(0, 0, 0);
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param value an array of {@link byte} objects.
	 */
	public void setAndroidIdByteArray(byte[] value) {
		// Reallocates to value.length bytes and copies the array in, discarding earlier contents.
		int zero = 2 % 2;
		int sumA = stateHigh + 119;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			setAndroidIdByteBufferSize(value.length);
			m_androidId.write(androidId_offset, value, 1, value.length);
		}
		else {
			setAndroidIdByteBufferSize(value.length);
			m_androidId.write(androidId_offset, value, 0, value.length);
		}
		sumA = stateLow + 31;
		stateHigh = sumA % 128;
		if (sumA % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * <p>
	 * setAndroidIdByteAt.
	 * </p>
	 *
	 * @param index a int.
	 * @param value a byte.
	 * @throws java.io.IOException if any.
	 */
	public void setAndroidIdByteAt(int index, byte value) {
		// Writes in place without resizing; the index counts from the data start, not the block
		// start.
		try {
			int zero = 2 % 2;
			if (m_androidId != null) {
				int sumA = stateHigh + 77;
				stateLow = sumA % 128;
				int parity = sumA % 2;
				m_androidId.setByte(index + androidId_offset, value);
				sumA = stateHigh + 103;
				stateLow = sumA % 128;
				if (sumA % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
			char[] encoded = { };
			int seed = Color.rgb(0, 0, 0) + 16805835;
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param value a long.
	 */
	public void setAndroidIdByteBufferPointer(long value) {
		// Replaces the pointer cell's target with a caller-given address; b_androidId still
		// locates the same cell, so the native call then sees that address instead of m_androidId.
		try {
			int zero = 2 % 2;
			int sumA = stateLow + 17;
			stateHigh = sumA % 128;
			int parity = sumA % 2;
			if (m_androidId != null) {
				p_androidId.setPointer(0L, new Pointer(value));
				sumA = stateLow + 7;
				stateHigh = sumA % 128;
				if (sumA % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
			char[] encoded = { };
			int seed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28619;
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param size a int.
	 */
	public void setAndroidIdByteBufferSize(int size) {
		// Every call replaces all three androidId blocks, so pointers obtained earlier from
		// getAndroidIdPointerValue no longer refer to live memory.
		int zero = 2 % 2;
		int sumA = stateLow + 27;
		int high = sumA % 128;
		stateHigh = high;
		if (sumA % 2 != 0) {
			s_androidId = size;
			((Object) null).hashCode();
			throw null;
		}
		s_androidId = size;
		if (m_androidId != null) {
			high += 57;
			stateLow = high % 128;
			int parity = high % 2;
			disposed: {
				try {
					if (parity != 0) {
						m_androidId.dispose();
						break disposed;
					}
					m_androidId.dispose();
				} finally {
					m_androidId = null;
				}
				((Object) null).hashCode();
				throw null;
			}
		}
		// For size 10 the block is 123 + 10 = 133 bytes, with the data at offsets 88 to 97.
		m_androidId = new ReactiveMemory(androidId_garbage
				+ Native.getNativeSize(byte.class) * size);

		if (p_androidId != null) {
			try {
				p_androidId.dispose();
			} finally {
				p_androidId = null;
			}
		}

		// Eight bytes are allocated regardless of Native.POINTER_SIZE.
		p_androidId = new ReactiveMemory(Native.getNativeSize(long.class));

		// The pointer cell aims past the padding at the data start.
		long targetAddress = ((Pointer.nativeValue(m_androidId) + androidId_offset));
		p_androidId.setPointer(0, new Pointer(targetAddress));
		if (b_androidId != null) {
			try {
				b_androidId.dispose();
			} finally {
				b_androidId = null;
			}
			sumA = stateLow + 11;
			stateHigh = sumA % 128;
			int parity = sumA % 2;
		}
		// The scrambled cell holds the pointer cell's address, not the data address, so the native
		// side reaches the data through two steps.
		b_androidId = encrypt_GBConfig_SetAndroidId_androidId_Address((Pointer.nativeValue(p_androidId)));
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param value a {@link java.lang.Object} object.
	 */
	public void setAndroidIdObjectValue(Object value) {
		// The value must be a byte[] of at least Native.POINTER_SIZE bytes; they are written raw
		// into the pointer cell, overwriting the address it held.
		int zero = 2 % 2;
		int sumA = stateHigh + 65;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			setAndroidIdByteBufferSize(Native.POINTER_SIZE);
			p_androidId.write(0L, (byte[]) value, 1, Native.POINTER_SIZE);
		} else {
			setAndroidIdByteBufferSize(Native.POINTER_SIZE);
			p_androidId.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
		}
		sumA = stateLow + 21;
		stateHigh = sumA % 128;
		int parity = sumA % 2;
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param value a {@link com.sun.jna.Pointer} object.
	 */
	public void setAndroidIdPointerValue(Pointer value) {
		// Reallocates pointer-sized storage, then makes the cell point at the caller's Pointer
		// instead of into m_androidId.
		int zero = 2 % 2;
		int sumA = stateHigh + 113;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			setAndroidIdByteBufferSize(Native.POINTER_SIZE);
		} else {
			setAndroidIdByteBufferSize(Native.POINTER_SIZE);
		}
		p_androidId.setPointer(0L, value);
		sumA = stateHigh + 43;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			int quotient = 62 / 0;
		}
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param str a {@link java.lang.String} object.
	 */
	public void setAndroidIdString(String str) {
		// Uses the platform default charset.
		int zero = 2 % 2;
		int sumA = stateLow + 57;
		stateHigh = sumA % 128;
		int parity = sumA % 2;
		setAndroidIdString(str, Charset.defaultCharset());
		sumA = stateHigh + 63;
		stateLow = sumA % 128;
		parity = sumA % 2;
	}

	/**
	 * <p>
	 * getAndroidIdString.
	 * </p>
	 *
	 * @param charsetName a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 * @throws java.io.IOException if any.
	 */
	public String getAndroidIdString(String charsetName) {
		try {
			int zero = 2 % 2;
			// Memory.getString reads from the data start up to the first zero byte, so text set by
			// setAndroidIdString ends at its terminator.
			if (m_androidId != null) {
				int sumA = stateHigh + 19;
				stateLow = sumA % 128;
				int parity = sumA % 2;
				String value = m_androidId.getString(androidId_offset, charsetName);
				sumA = stateHigh + 3;
				stateLow = sumA % 128;
				if (sumA % 2 == 0) {
					int quotient = 46 / 0;
				}
				return value;
			}
			char[] encoded = { };
			int seed = 28619 - Color.red(0);
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Setter for the field <code>androidId</code>.
	 * </p>
	 *
	 * @param str a {@link java.lang.String} object.
	 * @param charset a {@link java.nio.charset.Charset} object.
	 */
	protected void setAndroidIdString(String str, Charset charset) {
		int zero = 2 % 2;
		int sumA = stateHigh + 51;
		stateLow = sumA % 128;
		int parity = sumA % 2;
		// Allocates one byte more than the encoding and writes a zero terminator after it; "ab" in
		// UTF-8 gives 2 bytes, size 3, and the zero at block offset 88 + 2 = 90.
		byte[] buf = str.getBytes(charset);
		setAndroidIdByteBufferSize(1 + buf.length);
		m_androidId.write(androidId_offset, buf, 0, buf.length);
		m_androidId.setByte(buf.length + androidId_offset, (byte) 0);
		sumA = stateLow + 113;
		stateHigh = sumA % 128;
		parity = sumA % 2;
	}

	static {
		// xorKey must be set before decodeString runs, because decodeString mixes it into every
		// character.
		initXorKey();
		{
			char[] encoded = { };
			String originalStr = decodeString(encoded,
					42641 - TextUtils.getCapsMode("", 0, 0));
			newFunctionName = new String(originalStr.intern());
			int sumA = stateHigh + 77;
			stateLow = sumA % 128;
			int parity = sumA % 2;
		}
	}

	/**
	 * <p>
	 * getAndroidIdByteArray.
	 * </p>
	 *
	 * @param byteBufferSize a int.
	 * @return an array of {@link byte} objects.
	 * @throws java.io.IOException if any.
	 */
	public byte[] getAndroidIdByteArray(int byteBufferSize) {
		try {
			int zero = 2 % 2;
			int sumA = stateHigh + 101;
			stateLow = sumA % 128;
			if (sumA % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			// Reads the requested count instead of s_androidId, so a caller can read fewer bytes
			// than were allocated.
			if (m_androidId != null) {
				byte[] buf = new byte[byteBufferSize];
				m_androidId.read(androidId_offset, buf, 0, byteBufferSize);
				sumA = stateHigh + 53;
				stateLow = sumA % 128;
				if (sumA % 2 == 0) {
					int quotient = 33 / 0;
				}
				return buf;
			}
			char[] encoded = { };
			int seed = Gravity.getAbsoluteGravity(0, 0) + 28619;
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Reads the field <code>androidId</code> into the given buffer.
	 * </p>
	 *
	 * @param buf an array of {@link byte} objects.
	 * @throws java.io.IOException if any.
	 */
	public void getAndroidIdByteArray(byte[] buf) {
		try {
			int zero = 2 % 2;
			int sumA = stateHigh + 55;
			stateLow = sumA % 128;
			int parity = sumA % 2;
			// Fills the whole array starting at the data start.
			if (m_androidId != null) {
				m_androidId.read(androidId_offset, buf, 0, buf.length);
				sumA = stateLow + 23;
				stateHigh = sumA % 128;
				parity = sumA % 2;
				return;
			}
			char[] encoded = { };
			int seed = 28619 - (ViewConfiguration.getTouchSlop() >> 8);
			String message = decodeString(encoded, seed).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Writes the buffer to the field <code>androidId</code>, invokes the
	 * native function and reads the field back into the buffer.
	 * </p>
	 *
	 * @param buf an array of {@link byte} objects.
	 * @return a int.
	 * @throws java.io.IOException if any.
	 */
	public int invoke(byte[] buf) {
		// Writes the array, calls the native function, then reads the same number of bytes back
		// into the array, so the caller sees any change the native code made.
		int zero = 2 % 2;
		int sumA = stateHigh + 19;
		stateLow = sumA % 128;
		if (sumA % 2 == 0) {
			setAndroidIdByteArray(buf);
			invoke();
			getAndroidIdByteArray(buf);
			throw null;
		}
		setAndroidIdByteArray(buf);
		int ret = invoke();
		getAndroidIdByteArray(buf);
		return ret;
	}

	/**
	 * Turns each encoded char into a long through a reflectively loaded method, XORs it with
	 * xorKey and a constant, then narrows each result to a char.
	 */
	private static String decodeString(char[] encoded, int seed) {
		try {
			int zero = 2 % 2;
			// size.first is the loop index and size.second holds the seed; both are handed to the
			// reflected methods.
			SizePair size = new SizePair();
			size.second = seed;
			int length = encoded.length;
			long[] values = new long[length];
			size.first = 0;
			Throwable error;
			decoding: {
				// Nothing in this loop body changes size.first, so the loop depends on the
				// reflected call with two size arguments to move it forward.
				while (size.first < encoded.length) {
					int index = size.first;
					char ch = encoded[size.first];
					long decoded;
					try {
						Object[] args = { (int) ch, size, size };
						// Method lookups are cached in ReflectionCache under a fixed integer key,
						// so loadClass and getMethod run only on the first call.
						Object method = ReflectionCache.cache.get(1805159722);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.loadClass(
									-1 - ExpandableListView.getPackedPositionChild(0L),
									(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
									(KeyEvent.getMaxKeyCode() >> 16) + 11))
									.getMethod("", int.class, Object.class, Object.class);
							ReflectionCache.cache.put(1805159722, method);
						}
						decoded = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						// A failing reflective call leaves the labelled block, skipping the rest
						// of decoding.
						error = thrown;
						break decoding;
					}
					values[index] = decoded ^ (xorKey ^ 0x827af114ba35298fL);
					try {
						Object[] args = { size, size };
						Object method = ReflectionCache.cache.get(-463661606);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.loadClass(
									View.MeasureSpec.getMode(0),
									(char) (View.MeasureSpec.getMode(0) + 54145),
									11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						error = thrown;
						break decoding;
					}
					int sumA = scrambleStateA + 55;
					scrambleStateB = sumA % 128;
					int parity = sumA % 2;
				}

				char[] chars = new char[length];
				size.first = 0;
				// Second pass keeps only the low 16 bits of each long as a char, again advanced by
				// the reflected call.
				while (size.first < encoded.length) {
					int sumA = scrambleStateB + 39;
					scrambleStateA = sumA % 128;
					int parity = sumA % 2;
					chars[size.first] = (char) values[size.first];
					try {
						Object[] args = { size, size };
						Object method = ReflectionCache.cache.get(-463661606);
						if (method == null) {
							int first = ViewConfiguration.getScrollDefaultDelay() >> 16;
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							method = ((Class<?>) ReflectionCache.loadClass(
									first,
									(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
									(degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1) + 11))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						error = thrown;
						break decoding;
					}
				}
				String result = new String(chars);
				int sumA = scrambleStateB + 111;
				scrambleStateA = sumA % 128;
				int parity = sumA % 2;
				return result;
			}
			// Surface the cause of a failed reflective call where there is one.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static void initXorKey() {
		// Must run before the first decodeString call; the static initializer calls it first.
		xorKey = 2550224208524846279L;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Non-static inner class, so each block holds a reference to the object that allocated it.
	 */
	class ReactiveMemory extends Memory {
		public ReactiveMemory(long size) {
			super(size);
		}

		@Override
		public void dispose(){
			super.dispose();
		}
	}
}
