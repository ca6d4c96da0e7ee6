/*
 * Keeps a byte payload in native memory and hands a native function a scrambled address of a cell
 * that points at that payload, then reads back an int result and, optionally, the payload bytes.
 * Setting the payload (for example through setListByteArray) goes through setListByteBufferSize,
 * which builds three linked blocks: the padded payload block m_list, the pointer cell p_list, and
 * b_list, which holds p_list's address after scrambling. invoke() builds a matching trio for the
 * result, calls the native function with both scrambled addresses and reads the int from the
 * result block. The static counters stateSeed and stateIndex are shared by every instance, and
 * most methods advance them modulo 128. Error messages and the static function name are produced
 * at run time by decodeString.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GBHookingDetectSecureChannel {
	/**
	 * Counters that only decodeString reads and writes.
	 */
	private static int decodeStateA = 1;
	private static int decodeStateB = 0;
	/**
	 * XOR key used by decodeString; initDecryptKey must set it before any decode runs.
	 */
	private static long decryptKey;
	/**
	 * Shared by all instances and all threads. Every write is a non-negative sum taken modulo 128,
	 * so the value stays in 0..127. For example, with a seed of 1, invoke(byte[]) computes 1 + 95
	 * = 96 and stores 96 in stateIndex.
	 */
	private static int stateSeed = 1;
	private static int stateIndex;
	
	/**
	 * Runs one full round trip: it copies data into a fresh payload block, runs the native call,
	 * then copies the payload back into the same array so that changes made on the native side
	 * reach the caller. data must not be null.
	 */
	public int invoke(byte[] data) {
		int unused = 2 % 2;
		final int step = stateSeed + 95;
		stateIndex = step % 128;
		final int parity = step % 2;
		setListByteArray(data);
		final int result = invoke();
		getListByteArray(data);
		final int nextStep = stateIndex + 59;
		stateSeed = nextStep % 128;
		final int nextParity = nextStep % 2;
		return result;
		
	}

	static {
		// Runs first because decodeString XORs decryptKey, and the key is otherwise zero.
		initDecryptKey();
		final char[] encoded = {};
		final int decodeSeed = TextUtils.getCapsMode("", 0, 0) + 1;
		final Object[] decoded = new Object[1];
		decodeString(encoded, decodeSeed, decoded);
		final String functionName = ((String) decoded[0]).intern();
		// newFunctionName is declared without an initializer, so the value assigned here is kept
		// after the class finishes initializing.
		newFunctionName = new String(functionName);
		final int step = stateSeed + 95;
		stateIndex = step % 128;
		final int parity = step % 2;
	}
	public static String newFunctionName;
	
	
	/**
	 * Payload length from the last setListByteBufferSize call; getListByteArray() uses it as the
	 * length to read.
	 */
	private int s_list = 0;

	/**
	 * Payload block, list_garbage bytes larger than the payload; the payload starts at
	 * list_offset.
	 */
	private ReactiveMemory m_list = null;


	/**
	 * Block the size of a native long that holds the payload's address, m_list base + list_offset.
	 */
	private ReactiveMemory p_list = null;



	/**
	 * With 145 spare bytes and the payload starting at 104, 41 bytes remain after the payload. For
	 * example, a 10-byte payload gets a 155-byte block and occupies bytes 104..113.
	 */
	private static int list_garbage = 145;


	private static int list_offset = 104;


	/**
	 * Scrambled copy of p_list's address; this block, not p_list, is what the native call
	 * receives.
	 */
	private ReactiveMemory b_list = null;




	/**
	 * Result block of int size + 99 bytes; with 4-byte ints the result occupies bytes 70..73 of
	 * 103.
	 */
	private ReactiveMemory m_retValBuffer = null;


	/**
	 * Cell holding m_retValBuffer's base + retValBuffer_offset.
	 */
	private ReactiveMemory p_retValBuffer = null;


	private static int retValBuffer_garbage = 99;


	private static int retValBuffer_offset = 70;

	/**
	 * Result cell address after the fixed XOR in encrypt_GBHookingDetect_retVal_Address.
	 */
	private ReactiveMemory b_retValBuffer = null;
	
	
	// Scrambles the bytes of the address with a rolling key before it is handed to native code.
	private ReactiveMemory encrypt_GBHookingDetect_list_Address(final long address) {
		int unused = 2 % 2;
		final Class<Long> longType = long.class;
		final ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(longType));
		final byte[] encrypted = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		int j = 0;
		// Splits the address with the low byte first: for 0x1234, encrypted[0] = 0x34 and
		// encrypted[1] = 0x12.
		for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
			final int step = stateIndex + 69;
			stateSeed = step % 128;
			final int parity = step % 2;
			final int shift = i << 3;
			encrypted[i] = (byte) (int) ((255L << shift & address) >> shift);
		}
		int keyScheduleValue = 759596346;
		int i = 0;
		while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
			final byte b = encrypted[i];
			// Only the low 8 bits of the key are mixed in.
			encrypted[i] = (byte) ((byte) keyScheduleValue ^ b);
			final Class<Integer> intType = int.class;
			// The next key is taken from the current key and the plain byte b, so each output byte
			// depends on all the plain bytes before it; the native side must repeat the same
			// schedule to recover the address.
			keyScheduleValue = (keyScheduleValue << SizeModulo.moduloOfSize(intType, 8, i)
					| keyScheduleValue >>> SizeRemainder.subtractRemainder(intType, 8, i, SizeOffset.scaledOffset(intType, 8, 1)))
					* ~(b & 0xff);
			i++;
			final int step = stateSeed + 89;
			stateIndex = step % 128;
			final int parity = step % 2;
		}
		long value = 0L;
		for (; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
			final int step = stateSeed + 81;
			stateIndex = step % 128;
			final int parity = step % 2;
			// Rebuilds the long in the same low-byte-first order, so byte j of the result is
			// encrypted[j].
			value |= (long) (encrypted[j] & 0xff) << (j << 3);
		}
		memory.setLong(0L, value);
		return memory;
	}


	/**
	 * Scrambles the result cell's address with a single XOR against a fixed constant, which
	 * changes only the low 32 bits; the native side must use the same constant.
	 */
	private ReactiveMemory encrypt_GBHookingDetect_retVal_Address(final long address) {
		int unused = 2 % 2;
		final ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
		memory.setLong(0L, address ^ 0x5AA5456FL);
		final int step = stateIndex + 11;
		stateSeed = step % 128;
		final int parity = step % 2;
		return memory;
	}

	/**
	 * Frees the payload blocks first and the result blocks after them.
	 */
	public void dispose() {
		int unused = 2 % 2;
		final int step = stateIndex + 45;
		stateSeed = step % 128;
		final int parity = step % 2;
		dispose_list();
		dispose_retValBuffer();
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
		final int nextStep = stateSeed + 27;
		stateIndex = nextStep % 128;
		final int nextParity = nextStep % 2;
	}

	protected void dispose_list() {
		int unused = 2 % 2;
		final int step = stateIndex + 57;
		stateSeed = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		// Each field is nulled in a finally block so that a failed release leaves no reference to
		// a block that may already be freed.
		if (m_list != null) {
			try {
				m_list.dispose();
			} finally {
				m_list = null;
			}
		}
		if (p_list != null) {
			try {
				p_list.dispose();
			} finally {
				p_list = null;
			}
		}
		if (b_list != null) {
			final int nextStep = stateIndex + 107;
			stateSeed = nextStep % 128;
			final int nextParity = nextStep % 2;
			try {
				if (nextParity != 0) {
					b_list.dispose();
					return;
				}
				b_list.dispose();
			} finally {
				b_list = null;
			}
			((Object) null).hashCode();
			throw null;
		}
	}



	/**
	 * Follows the same release pattern as dispose_list, applied to the three result blocks.
	 */
	protected void dispose_retValBuffer() {
		int unused = 2 % 2;
		final int step = stateSeed + 25;
		stateIndex = step % 128;
		if (step % 2 != 0) {
			final int fault = 96 / 0;
		}
		if (m_retValBuffer != null) {
			try {
				m_retValBuffer.dispose();
			} finally {
				m_retValBuffer = null;
			}
		}
		if (p_retValBuffer != null) {
			final int nextStep = stateIndex + 43;
			stateSeed = nextStep % 128;
			final int nextParity = nextStep % 2;
			try {
				p_retValBuffer.dispose();
			} finally {
				p_retValBuffer = null;
			}
		}
		if (b_retValBuffer != null) {
			final int nextStep = stateIndex + 39;
			stateSeed = nextStep % 128;
			final int nextParity = nextStep % 2;
			try {
				b_retValBuffer.dispose();
			} finally {
				b_retValBuffer = null;
			}
		}
	}

	@Override
	protected void finalize() {
		int unused = 2 % 2;
		final int step = stateIndex + 75;
		stateSeed = step % 128;
		final int parity = step % 2;
		dispose();
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Copies s_list bytes from the payload start; throws IOException if no payload block exists.
	 */
	public byte[] getListByteArray() throws IOException {
		int unused = 2 % 2;
		final int step = stateSeed + 13;
		int index = step % 128;
		stateIndex = index;
		if (step % 2 != 0) {
			final int fault = 16 / 0;
		}
		if (m_list != null) {
			index += 69;
			stateSeed = index % 128;
			final byte[] bytes;
			if (index % 2 == 0) {
				final int size = s_list;
				bytes = new byte[size];
				m_list.read(list_offset, bytes, 1, size);
			} else {
				final int size = s_list;
				bytes = new byte[size];
				m_list.read(list_offset, bytes, 0, size);
			}
			return bytes;
		}
        {
        	final char[] encoded = {};
	        final int decodeSeed = KeyEvent.keyCodeFromString("") + 1;
	        final Object[] decoded = new Object[1];
	        decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
        	throw new IOException(message);
        }    
	}



	/**
	 * index counts from the payload start. A missing block raises IOException, which sneakyThrow
	 * rethrows even though the method declares no checked exception.
	 */
	public byte getListByteAt(final int index) {
		try {
			int unused = 2 % 2;
			final int step = stateIndex + 13;
			int nextIndex = step % 128;
			stateSeed = nextIndex;
			if (step % 2 == 0) {
				throw null;
			}
			if (m_list != null) {
				nextIndex += 89;
				stateIndex = nextIndex % 128;
				return m_list.getByte(nextIndex % 2 != 0 ? index % list_offset : index + list_offset);
			}
			final char[] encoded = {};
			final int decodeSeed = -TextUtils.indexOf("", '0', 0);
			final Object[] decoded = new Object[1];
			decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Returns the address stored in p_list, which is m_list's payload start unless
	 * setListByteBufferPointer or setListPointerValue replaced it. It is not the payload's
	 * contents. With no block yet, it first allocates a pointer-sized payload.
	 */
	public Object getListObjectValue() {
		int unused = 2 % 2;
		final int step = stateIndex + 69;
		stateSeed = step % 128;
		final int parity = step % 2;
		if (m_list == null) {
			setListByteBufferSize(Native.POINTER_SIZE);
			final int innerStep = stateIndex + 45;
			stateSeed = innerStep % 128;
			final int innerParity = innerStep % 2;
		}
		final Pointer value = p_list.getPointer(0L);
		final int nextStep = stateSeed + 23;
		stateIndex = nextStep % 128;
		final int nextParity = nextStep % 2;
		return value;
	}

	public Pointer getListPointerValue() {
		int unused = 2 % 2;
		if (m_list == null) {
			final int step = stateSeed + 73;
			stateIndex = step % 128;
			final int parity = step % 2;
			setListByteBufferSize(Native.POINTER_SIZE);
		}
		final Pointer pointerValue = p_list.getPointer(0L);
		final int nextStep = stateIndex + 125;
		stateSeed = nextStep % 128;
		final int nextParity = nextStep % 2;
		return pointerValue;
	}
	
	public String getListString() {
		int unused = 2 % 2;
		final int step = stateIndex + 7;
		stateSeed = step % 128;
		final int parity = step % 2;
		// Uses the platform default charset, so the decoded text can differ between devices.
		final String defaultCharset = Charset.defaultCharset().name();
		if (parity == 0) {
			getListString(defaultCharset);
			throw null;
		}
		return getListString(defaultCharset);
	}
	
	/**
	 * Needs a payload block (b_list set). Each call frees and rebuilds all three result blocks, so
	 * the value read at the end comes only from this native call. With no payload, it throws
	 * IOException.
	 */
	public int invoke() {
		try {
			int unused = 2 % 2;
			int stateCopy = stateSeed;
			final int step = stateCopy + 105;
			stateIndex = step % 128;
			final int parity = step % 2;
			if (b_list != null) {
				if (m_retValBuffer != null) {
					stateCopy += 61;
					stateIndex = stateCopy % 128;
					final int disposeParity = stateCopy % 2;
					try {
						m_retValBuffer.dispose();
					} finally {
						m_retValBuffer = null;
					}
					if (disposeParity != 0) {
						((Object) null).hashCode();
						throw null;
					}
				}
				// The result block must exist before p_retValBuffer is built, because
				// p_retValBuffer stores this block's address.
				m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
				if (p_retValBuffer != null) {
					try {
						p_retValBuffer.dispose();
					} finally {
						p_retValBuffer = null;
					}
					final int nextStep = stateSeed + 101;
					stateIndex = nextStep % 128;
					final int nextParity = nextStep % 2;
				}
				p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
				p_retValBuffer.setPointer(0L, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));
				if (b_retValBuffer != null) {
					final int nextStep = stateSeed + 51;
					stateIndex = nextStep % 128;
					final int nextParity = nextStep % 2;
					try {
						b_retValBuffer.dispose();
					} finally {
						b_retValBuffer = null;
					}
				}
				// Scrambled last, because it encodes the address of the newly allocated
				// p_retValBuffer.
				b_retValBuffer = encrypt_GBHookingDetect_retVal_Address(Pointer.nativeValue(p_retValBuffer));
				// Passes the scrambled result cell first and the scrambled payload cell second.
				NativeLibTwoArgD.INSTANCE._U2HiHoryAHH9xFNeSgXZMC(b_retValBuffer, b_list);
				// Reads from the same offset that p_retValBuffer points at.
				return m_retValBuffer.getInt(retValBuffer_offset);
			}
			final char[] encoded = {};
			final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			final int decodeSeed = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
			final Object[] decoded = new Object[1];
			decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * Reallocates the payload block to exactly data.length bytes before copying, so any earlier
	 * payload is discarded. Both branches do the same thing.
	 */
	public void setListByteArray(final byte[] data) {
		int unused = 2 % 2;
		final int step = stateIndex + 117;
		stateSeed = step % 128;
		if (step % 2 == 0) {
			setListByteBufferSize(data.length);
			m_list.write(list_offset, data, 0, data.length);
		} else {
			setListByteBufferSize(data.length);
			m_list.write(list_offset, data, 0, data.length);
		}
	}


	public void setListByteAt(final int index, final byte value) {
		try {
			int unused = 2 % 2;
			final int step = stateSeed + 87;
			stateIndex = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			// The offset is added so that index 0 is the first payload byte rather than the
			// padding.
			if (m_list != null) {
				m_list.setByte(index + list_offset, value);
				final int nextStep = stateIndex + 77;
				stateSeed = nextStep % 128;
				if (nextStep % 2 == 0) {
					throw null;
				}
				return;
			}
			final char[] encoded = {};
			final int decodeSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
			final Object[] decoded = new Object[1];
			decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Redirects the native side to any address while keeping m_list allocated: b_list still
	 * encodes p_list's own address, so the native code follows whatever pointer this cell now
	 * holds. s_list is not changed.
	 */
	public void setListByteBufferPointer(final long address) throws IOException {
		int unused = 2 % 2;
		final int step = stateSeed + 5;
		stateIndex = step % 128;
		final int parity = step % 2;
		if (m_list != null) {
			p_list.setPointer(0L, new Pointer(address));
			final int nextStep = stateIndex + 15;
			stateSeed = nextStep % 128;
			final int nextParity = nextStep % 2;
			return;
		}

		
		{
        	final char[] encoded = {};
	        final int decodeSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
	        final Object[] decoded = new Object[1];
	        decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
        	throw new IOException(message);
        }    
	}

	/**
	 * Rebuilds in dependency order: p_list holds the address of m_list, and b_list encodes the
	 * address of p_list, so each block must be recreated after the one it refers to. Old payload
	 * bytes are not copied over. A size of 0 still allocates the 145 padding bytes.
	 */
	public void setListByteBufferSize(final int size) {
		int unused = 2 % 2;
		s_list = size;
		if (m_list != null) {
			final int step = stateIndex + 103;
			stateSeed = step % 128;
			final int parity = step % 2;
			try {
				m_list.dispose();
			} finally {
				m_list = null;
			}
		}
		m_list = new ReactiveMemory(Native.getNativeSize(byte.class) * size + list_garbage);
		if (p_list != null) {
			try {
				p_list.dispose();
			} finally {
				p_list = null;
			}
		}
		p_list = new ReactiveMemory(Native.getNativeSize(long.class));
		// The stored address points past the padding, so the native side sees only the payload.
		p_list.setPointer(0L, new Pointer(Pointer.nativeValue(m_list) + list_offset));
		if (b_list != null) {
			try {
				b_list.dispose();
			} finally {
				b_list = null;
			}
			final int step = stateSeed + 61;
			stateIndex = step % 128;
			final int parity = step % 2;
		}
		b_list = encrypt_GBHookingDetect_list_Address(Pointer.nativeValue(p_list));

	}



	/**
	 * Overwrites the address in p_list with the first POINTER_SIZE bytes of value. value must be a
	 * byte[] at least that long, otherwise the cast or the copy throws.
	 */
	public void setListObjectValue(final Object value) {
		int unused = 2 % 2;
		final int step = stateSeed + 47;
		stateIndex = step % 128;
		final int parity = step % 2;
		setListByteBufferSize(Native.POINTER_SIZE);
		p_list.write(0L, ((byte[]) value), 0, Native.POINTER_SIZE);
		final int nextStep = stateIndex + 1;
		stateSeed = nextStep % 128;
		final int nextParity = nextStep % 2;
	}

	/**
	 * Replaces the address in p_list, so the native side reads from pointer instead of the new
	 * pointer-sized payload block.
	 */
	public void setListPointerValue(final Pointer pointer) {
		int unused = 2 % 2;
		final int step = stateIndex + 81;
		stateSeed = step % 128;
		final int parity = step % 2;
		setListByteBufferSize(Native.POINTER_SIZE);
		p_list.setPointer(0L, pointer);
	}

	public void setListString(final String value) {
		int unused = 2 % 2;
		final int step = stateIndex + 85;
		stateSeed = step % 128;
		final int parity = step % 2;
		setListString(value, Charset.defaultCharset());
		if (parity == 0) {
			final int fault = 74 / 0;
		}

	}

	/**
	 * Reads text from the payload start up to the first zero byte, decoded with charsetName.
	 */
	public String getListString(final String charsetName) {
		try {
			int unused = 2 % 2;
			final int step = stateSeed + 37;
			stateIndex = step % 128;
			final int parity = step % 2;
			if (m_list != null) {
				final String string = m_list.getString(list_offset, charsetName);
				final int nextStep = stateIndex + 65;
				stateSeed = nextStep % 128;
				final int nextParity = nextStep % 2;
				return string;
			}
			final char[] encoded = {};
			final int decodeSeed = -MotionEvent.axisFromString("");
			final Object[] decoded = new Object[1];
			decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	protected void setListString(final String value, final Charset charset) {
		int unused = 2 % 2;
		final int step = stateSeed + 69;
		stateIndex = step % 128;
		if (step % 2 != 0) {
			final byte[] bytes = value.getBytes(charset);
			setListByteBufferSize(bytes.length);
			m_list.write(list_offset, bytes, 1, bytes.length);
			m_list.setByte(bytes.length * list_offset, (byte) 1);
		} else {
			// Reserves one extra byte for the terminator. For example, "abc" gets size 4: the
			// bytes go to 104..106 and the zero byte goes to 107, which lets getListString find
			// the end.
			final byte[] bytes = value.getBytes(charset);
			setListByteBufferSize(bytes.length + 1);
			m_list.write(list_offset, bytes, 0, bytes.length);
			m_list.setByte(bytes.length + list_offset, (byte) 0);
		}
	}

	/**
	 * The caller chooses length; s_list is ignored.
	 */
	public byte[] getListByteArray(final int length) throws IOException {
		int unused = 2 % 2;
		int stateCopy = stateSeed;
		final int step = stateCopy + 37;
		stateIndex = step % 128;
		final int parity = step % 2;
		if (m_list != null) {
			stateCopy += 97;
			stateIndex = stateCopy % 128;
			final int nextParity = stateCopy % 2;
			final byte[] bytes = new byte[length];
			m_list.read(list_offset, bytes, 0, length);
			return bytes;
		}
        {
        	final char[] encoded = {};
	        final int decodeSeed = 1 - TextUtils.indexOf("", "", 0, 0);
	        final Object[] decoded = new Object[1];
	        decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
        	throw new IOException(message);
        }    
	}

	/**
	 * Fills the whole caller buffer from the payload start; invoke(byte[]) uses this to copy
	 * results back.
	 */
	public void getListByteArray(final byte[] buffer) {
		try {
			int unused = 2 % 2;
			int stateCopy = stateSeed;
			final int step = stateCopy + 43;
			stateIndex = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (m_list != null) {
				stateCopy += 79;
				stateIndex = stateCopy % 128;
				final int nextParity = stateCopy % 2;
				m_list.read(list_offset, buffer, 0, buffer.length);
				return;
			}
			final char[] encoded = {};
			final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			final int decodeSeed = elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1);
			final Object[] decoded = new Object[1];
			decodeString(encoded, decodeSeed, decoded);
			final String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Inner subclass of JNA Memory whose dispose passes straight to Memory's own release; each
	 * instance keeps a reference to its enclosing channel.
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
	 * Permutes the encoded chars with a key derived from decryptKey and the seed. It then replaces
	 * each char from index 4 onward through a static method found by reflection and returns the
	 * text after the first four chars in result[0].
	 */
	private static void decodeString(final char[] encoded, final int seed, final Object[] result) {
		try {
			int unused = 2 % 2;
			final CharPermuter charPermuter = new CharPermuter();
			// The first four permuted chars act as a header: each later char is XORed with
			// chars[index % 4] before it is decoded.
			final char[] chars = CharPermuter.permuteChars(decryptKey ^ 0x47351CB05EAC36FEL, encoded, seed);
			charPermuter.endIndex = 4;
			final int step = decodeStateA + 69;
			decodeStateB = step % 128;
			if (step % 2 != 0) {
				final int filler = 4 / 5;
			}
			// Nothing in this loop body moves endIndex except the second reflective call, so that
			// call must advance it for the loop to end.
			while (charPermuter.endIndex < chars.length) {
				final int loopStep = decodeStateA + 85;
				decodeStateB = loopStep % 128;
				final int loopParity = loopStep % 2;
				charPermuter.startIndex = charPermuter.endIndex - 4;
				final int index = charPermuter.endIndex;
				final long mixed = chars[charPermuter.endIndex] ^ chars[charPermuter.endIndex % 4];
				final long position = charPermuter.startIndex;
				final long key = decryptKey;
				Throwable failure;
				attempt: {
					final char decodedChar;
					try {
						final Object[] args = new Object[3];
						args[2] = key;
						args[1] = position;
						args[0] = mixed;
						// Each method is looked up once and then served from ReflectionCache under
						// its integer key.
						Object method = ReflectionCache.cache.get(457956036);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.classFor(TextUtils.indexOf("", ""),
									(char) (54145 - Color.green(0)),
									-16777205 - Color.rgb(0, 0, 0))).getMethod("", long.class, long.class, long.class);
							ReflectionCache.cache.put(457956036, method);
						}
						decodedChar = (Character) ((Method) method).invoke(null, args);
					} catch (final Throwable thrown) {
						failure = thrown;
						break attempt;
					}
					chars[index] = decodedChar;
					try {
						final Object[] args = {charPermuter, charPermuter};
						Object method = ReflectionCache.cache.get(-40014884);
						if (method == null) {
							method = ((Class<?>) ReflectionCache.classFor(View.MeasureSpec.getSize(0),
									(char) (TextUtils.lastIndexOf("", '0') + 54146),
									KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, Object.class);
							ReflectionCache.cache.put(-40014884, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (final Throwable thrown) {
						failure = thrown;
					}
				}
				// Unwraps reflection wrappers such as InvocationTargetException so that the
				// underlying error reaches the caller.
				final Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			// Drops the four header chars.
			result[0] = new String(chars, 4, chars.length - 4);
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}	
	static void initDecryptKey() {
		decryptKey = -3701667289121389087L;
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
