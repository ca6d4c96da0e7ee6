/*
 * Wraps one native call behind a JNA secure-channel layout: the caller's byte array, an int length
 * and a pointer-sized data value each go into their own native block. Each payload sits at a fixed
 * offset inside a padded allocation. A separate pointer-sized cell holds the payload's address,
 * and that cell's address is scrambled before it is passed to native code. The setters build those
 * blocks in the order allocate, publish the address, then encode it. invoke() needs the bytes,
 * length and data blocks, adds a return-value block, calls the library and reads the int result
 * back, and the dispose methods free every block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Counter;
import util.codec.ReflectionCache;

public class GBDataCreateSecureChannel
{
	// Control-flow counters used by the string decoder
	private static int decodeGuard;
	private static int decodeIndex = 1;
	private static int guardIndex;
	private static char keyMid;

	// Payload offset and trailing padding inside each native buffer
	private static int bytes_garbage = 131;
	private static int bytes_offset = 100;
	private static char keySeed;
	private static char keyTail;
	private static int data_garbage = 105;
	private static int data_offset = 74;
	private static char keyHead;
	private static int length_garbage;
	private static int length_offset;
	private static int retValBuffer_garbage;
	private static int retValBuffer_offset;
	/**
	 * Assigned once in the static initializer from decodeString's output; public and not final, so
	 * any code can replace it afterwards.
	 */
	public static String newFunctionName;
	private static int guardSlot;

	/**
	 * Payload length last passed to setBytesByteBufferSize; getBytesByteArray() with no arguments
	 * reads exactly this many bytes.
	 */
	private int s_bytes = 0;
	/**
	 * Naming scheme for the fields below: m_ owns the padded native block, p_ is a pointer-sized
	 * cell holding the payload's address inside m_, and b_ holds the scrambled address of p_. The
	 * length value has no p_ cell: b_length encodes the int's own address. Each group must be
	 * rebuilt as a unit, because b_ depends on p_'s address and p_ depends on m_'s.
	 */
	private ReactiveMemory m_bytes = null;
	private ReactiveMemory p_bytes = null;
	private ReactiveMemory b_bytes = null;
	private ReactiveMemory m_length = null;
	private ReactiveMemory b_length = null;
	private ReactiveMemory m_data = null;
	private ReactiveMemory p_data = null;
	private ReactiveMemory b_data = null;
	private ReactiveMemory m_retValBuffer = null;
	private ReactiveMemory p_retValBuffer = null;
	private ReactiveMemory b_retValBuffer = null;

	/**
	 * Sets the length and return-value offsets before anything else, then calls initKeys. The keys
	 * must be set before decodeString runs, because its rounds read them.
	 */
	static
	{
		guardSlot = 1;
		// Length block is int size plus 121, so 4 + 121 = 125 bytes, with the int at offsets 88 to
		// 91.
		length_garbage = 121;
		length_offset = 88;
		// Return-value block is 4 + 93 = 97 bytes, with the native int result at offsets 78 to 81.
		retValBuffer_garbage = 93;
		retValBuffer_offset = 78;
		initKeys();
		char[] chars = {};
		long uptimeMillis = SystemClock.uptimeMillis();
		int len = 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
		Object[] ret = new Object[1];
		decodeString(chars, len, ret);
		// The decoded text is interned and then copied into a new String object, so
		// newFunctionName is equal to the interned value but is a distinct object.
		String name = ((String) ret[0]).intern();
		newFunctionName = new String(name);
		int step = guardIndex + 9;
		guardSlot = step % 128;
		int parity = step % 2;
	}

	// Scrambles the address bytes with a rolling key before it is handed to native code
	private ReactiveMemory encrypt_GBDataCreate_bytes_Address(long value) {
		int noise = 2 % 2;
		Class<Long> longType = long.class;
		// The buffer and the byte array are both sized from JNA's native long size, 8 bytes, so
		// the encoded address fills the buffer exactly.
		ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] b = new byte[Native.getNativeSize(longType)/Native.getNativeSize(byte.class)];
		int index = 0;
		// Splits the address into little-endian bytes. For value 0x1122334455667788, b[0] is 0x88
		// and b[1] is 0x77. The cast to byte keeps only the low 8 bits, so sign extension from the
		// arithmetic shift at i = 7 does not matter.
		for (int i = 0; i < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); i++) {
			int shift = i << 3;
			b[i] = (byte) (int) ((255L << shift & value) >> shift);
		}
		// Starting key for this field; the length encoder uses the same loop with a different
		// start value.
		int key_int = 509500033;
		for (int i = 0; i < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); i++) {
			int step = guardIndex + 125;
			guardSlot = step % 128;
			int parity = step % 2;
			byte original = b[i];
			// Only the low byte of the current key is XORed in, so each output byte is plain byte
			// XOR (byte) key_int.
			b[i] = (byte) ((byte) key_int ^ original);
			Class<Integer> intType = int.class;
			// The next key is built from two shifted copies of the current key, using amounts from
			// the helper classes, and is then multiplied by the complement of the plain byte just
			// processed. Every later byte therefore depends on all earlier plain bytes, and the
			// bytes must be encoded strictly in index order.
			key_int = (key_int << SizeModulo.moduloOfSize(intType, 8, i)
				| key_int >>> SizeRemainder.subtractRemainder(intType, 8, i, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
		}
		long l = 0L;
		for (; index < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); index++) {
			int step = guardIndex + 101;
			guardSlot = step % 128;
			int parity = step % 2;
			// Reassembles the bytes in the same little-endian order. The & 0xff stops negative
			// bytes from sign-extending over the higher bits already set.
			l |= (long) (b[index] & 0xff) << (index << 3);
		}
		m.setLong(0L, l);
		return m;
	}

	/**
	 * Encodes the data cell's address with one 64-bit XOR against a fixed constant instead of the
	 * byte-wise rolling key; XORing the result with the same constant gives back the address.
	 */
	private ReactiveMemory encrypt_GBDataCreate_data_Address(long value) {
		int noise = 2 % 2;
		ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
		m.setLong(0L, value ^ 0x26eb8983L);
		int step = guardIndex + 119;
		guardSlot = step % 128;
		if (step % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return m;
	}

	// Scrambles the address bytes with a rolling key before it is handed to native code
	private ReactiveMemory encrypt_GBDataCreate_length_Address(long value) {
		int noise = 2 % 2;
		Class<Long> longType = long.class;
		// Same byte split, rolling key and reassembly as the bytes encoder. Here the input is the
		// address of the int inside m_length, not of a pointer cell.
		ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] b = new byte[Native.getNativeSize(longType)/Native.getNativeSize(byte.class)];
		int index = 0;
		for (int i = 0; i < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); i++) {
			int step = guardIndex + 53;
			guardSlot = step % 128;
			int parity = step % 2;
			int shift = i << 3;
			b[i] = (byte) (int) ((255L << shift & value) >> shift);
		}
		// Different starting key from the bytes encoder, so the same address encodes to different
		// bytes for each field.
		int key_int = 1305449496;
		for (int i = 0; i < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); i++) {
			byte original = b[i];
			b[i] = (byte) ((byte) key_int ^ original);
			Class<Integer> intType = int.class;
			key_int = (key_int << SizeModulo.moduloOfSize(intType, 8, i)
				| key_int >>> SizeRemainder.subtractRemainder(intType, 8, i, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
		}
		int step = guardSlot + 119;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			int spare = 3 % 3;
		}
		long l = 0L;
		for (; index < Native.getNativeSize(long.class)/Native.getNativeSize(byte.class); index++) {
			l |= (long) (b[index] & 0xff) << (index << 3);
		}
		m.setLong(0L, l);
		return m;
	}

	private ReactiveMemory encrypt_GBDataCreate_retVal_Address(long value) {
		int noise = 2 % 2;
		ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
		// Same single-XOR scheme as the data cell, with its own constant.
		m.setLong(0L, value ^ 0x45426516L);
		int step = guardIndex + 117;
		guardSlot = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return m;
	}

	/**
	 * Frees all four field groups. Each dispose_ method tolerates null fields, so calling this on
	 * a partly built or already disposed object does nothing for the missing blocks.
	 */
	public void dispose() {
		int noise = 2 % 2;
		int step = guardIndex + 11;
		guardSlot = step % 128;
		int parity = step % 2;
		dispose_bytes();
		dispose_length();
		if (parity == 0) {
			dispose_data();
			dispose_retValBuffer();
			int trap = 97 / 0;
		}
		else {
			dispose_data();
			dispose_retValBuffer();
		}
		int endStep = guardIndex + 39;
		guardSlot = endStep % 128;
		int endParity = endStep % 2;
	}

	protected void dispose_bytes()
	{
		int noise = 2 % 2;
		if (m_bytes != null)
		{
			int step = guardSlot + 35;
			guardIndex = step % 128;
			int parity = step % 2;
			try
			{
				// The field is cleared in finally, so even if freeing throws, a later dispose or
				// finalize will not touch the same block again.
				m_bytes.dispose();
			}
			finally
			{
				m_bytes = null;
			}
			int endStep = guardIndex + 41;
			guardSlot = endStep % 128;
			int endParity = endStep % 2;
		}
		if (p_bytes != null)
		{
			try
			{
				p_bytes.dispose();
			}
			finally
			{
				p_bytes = null;
			}
			int step = guardSlot + 69;
			guardIndex = step % 128;
			int parity = step % 2;
		}
		if (b_bytes != null)
		{
			try
			{
				b_bytes.dispose();
			}
			finally
			{
				b_bytes = null;
			}
			int step = guardIndex + 35;
			guardSlot = step % 128;
			int parity = step % 2;
			return;
		}
	}

	protected void dispose_data()
	{
		int noise = 2 % 2;
		if (m_data != null)
		{
			try
			{
				m_data.dispose();
			}
			finally
			{
				m_data = null;
			}
			int step = guardSlot + 63;
			guardIndex = step % 128;
			int parity = step % 2;
		}
		if (p_data != null)
		{
			try
			{
				p_data.dispose();
			}
			finally
			{
				p_data = null;
			}
			int step = guardSlot + 7;
			guardIndex = step % 128;
			int parity = step % 2;
		}
		if (b_data != null)
		{
			int step = guardSlot + 79;
			guardIndex = step % 128;
			int parity = step % 2;
			try
			{
				if (parity == 0)
				{
					b_data.dispose();
					return;
				}
				b_data.dispose();
			}
			finally
			{
				b_data = null;
			}
			throw null;
		}
	}

	protected void dispose_length()
	{
		int noise = 2 % 2;
		int step = guardIndex + 23;
		guardSlot = step % 128;
		if (step % 2 == 0)
		{
			throw null;
		}
		if (m_length != null)
		{
			try
			{
				m_length.dispose();
			}
			finally
			{
				m_length = null;
			}
		}
		if (b_length != null)
		{
			int lengthStep = guardSlot + 87;
			guardIndex = lengthStep % 128;
			int parity = lengthStep % 2;
			released:
			{
				try
				{
					if (parity != 0)
					{
						b_length.dispose();
						break released;
					}
					b_length.dispose();
				}
				finally
				{
					b_length = null;
				}
				return;
			}
			int trap = 94 / 0;
			return;
		}
		int endStep = guardSlot + 95;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
	}

	protected void dispose_retValBuffer()
	{
		int noise = 2 % 2;
		int step = guardIndex + 19;
		guardSlot = step % 128;
		released:
		{
			ReactiveMemory current;
			if (step % 2 == 0)
			{
				current = m_retValBuffer;
				int trap = 13 / 0;
				if (current == null)
					break released;
			}
			else
			{
				current = m_retValBuffer;
				if (current == null)
					break released;
			}
			try
			{
				current.dispose();
			}
			finally
			{
				m_retValBuffer = null;
			}
			int innerStep = guardIndex + 109;
			guardSlot = innerStep % 128;
			int innerParity = innerStep % 2;
		}
		if (p_retValBuffer != null)
		{
			try
			{
				p_retValBuffer.dispose();
			}
			finally
			{
				p_retValBuffer = null;
			}
		}
		if (b_retValBuffer != null)
		{
			try
			{
				b_retValBuffer.dispose();
			}
			finally
			{
				b_retValBuffer = null;
			}
			return;
		}
		int endStep = guardSlot + 3;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * Fallback release for instances that were never disposed explicitly; it funnels into the same
	 * dispose path.
	 */
	@Override
	protected void finalize()
	{
		int noise = 2 % 2;
		int step = guardIndex + 65;
		guardSlot = step % 128;
		int parity = step % 2;
		dispose();
		int endStep = guardSlot + 23;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
	}

	// getters

	public byte[] getBytesByteArray()
		throws IOException
	{
		int noise = 2 % 2;
		int step = guardIndex + 77;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_bytes != null)
		{
			// Reads s_bytes bytes starting at bytes_offset, so the result matches the size given
			// to the last setBytesByteBufferSize call. After setBytesString it includes the
			// trailing zero byte.
			int size = s_bytes;
			byte[] b = new byte[size];
			m_bytes.read(bytes_offset,b,0,size);
			int endStep = guardSlot + 17;
			guardIndex = endStep % 128;
			int endParity = endStep % 2;
			return b;
		}
		else
		{
			// The exception message comes from decodeString rather than from a literal.
			char[] chars = {};
			int len = TextUtils.getOffsetAfter("", 0) + 38;
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	public byte getBytesByteAt(int offset)
		throws IOException
	{
		int noise = 2 % 2;
		int step = guardIndex + 115;
		int slot = guardSlot = step % 128;
		if (step % 2 == 0)
		{
			int trap = 72 / 0;
		}
		if (m_bytes != null)
		{
			int next = slot + 1;
			guardIndex = next % 128;
			return m_bytes.getByte(
			next % 2 != 0 ?
			offset >>> bytes_offset :
			offset + bytes_offset);
		}
		else
		{
			char[] chars = {};
			int len = 38 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Lazily creates a pointer-sized bytes block when none exists, then returns the address
	 * currently held in the p_bytes cell. That is either the internal payload or whatever a
	 * pointer setter stored there.
	 */
	public Object getBytesObjectValue() {
		int noise = 2 % 2;
		int step = guardIndex + 61;
		int slot = step % 128;
		guardSlot = slot;
		int parity = step % 2;
		if (m_bytes == null) {
			slot += 77;
			guardIndex = slot % 128;
			if (slot % 2 != 0) {
				setBytesByteBufferSize(Native.POINTER_SIZE);
				int trap = 11 / 0;
			}
			else
				setBytesByteBufferSize(Native.POINTER_SIZE);
		}
		Pointer pv = p_bytes.getPointer(0L);
		int endStep = guardIndex + 59;
		guardSlot = endStep % 128;
		int endParity = endStep % 2;
		return pv;
	}

	// get direct pointer

	public Pointer getBytesPointerValue() {
		int noise = 2 % 2;
		int index = guardIndex;
		int step = index + 23;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_bytes == null) {
			index += 109;
			guardSlot = index % 128;
			if (index % 2 == 0) {
				setBytesByteBufferSize(Native.POINTER_SIZE);
				((Object) null).hashCode();
				throw null;
			}
			setBytesByteBufferSize(Native.POINTER_SIZE);
		}
		// Same lazy allocation as getBytesObjectValue; returns the Pointer held in the cell, not
		// the contents of the payload.
		return p_bytes.getPointer(0L);
	}

	/**
	 * Uses the platform default charset, matching setBytesString(String), so a value written and
	 * read back on the same device round-trips.
	 */
	public String getBytesString()
	{
		int noise = 2 % 2;
		int step = guardSlot + 9;
		guardIndex = step % 128;
		int parity = step % 2;
		String encoding = Charset.defaultCharset().name();
		if (parity != 0) {
			getBytesString(encoding);
			((Object) null).hashCode();
			throw null;
		}
		return getBytesString(encoding);
	}

	/**
	 * Creates the data block on first use, then copies the pointer-sized payload into a fresh
	 * 8-byte array. On a 32-bit runtime only the first 4 bytes are filled.
	 */
	public Object getDataObjectValue() {
		int noise = 2 % 2;
		int step = guardSlot + 31;
		int slot = step % 128;
		guardIndex = slot;
		int parity = step % 2;
		if (m_data == null) {
			slot += 109;
			guardSlot = slot % 128;
			int innerParity = slot % 2;
			setDataObjectBuffer();
		}
		byte[] b = new byte[8];
		m_data.read(data_offset,b,0,Native.POINTER_SIZE);
		return b;
	}

	// get direct pointer

	public Pointer getDataPointerValue() {
		int noise = 2 % 2;
		int step = guardIndex + 59;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_data == null) {
			setDataObjectBuffer();
		}
		// Reads the payload itself as an address, which is different from the p_data cell that
		// points at it.
		Pointer p = m_data.getPointer(data_offset);
		int endStep = guardSlot + 117;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
		return p;
	}

	public int getLengthIntValue()
		throws IOException
	{
		int noise = 2 % 2;
		int step = guardIndex + 41;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_length != null)
		{
			// The int is read at length_offset, the same place setLengthIntValue wrote it and the
			// address b_length encodes.
			int v = m_length.getInt(length_offset);
			int endStep = guardIndex + 117;
			guardSlot = endStep % 128;
			int endParity = endStep % 2;
			return v;
		}
		else
		{
			char[] chars = {};
			int len = AndroidCharacter.getMirror('0') - 15;
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Requires the bytes, length and data blocks. If any is missing, it throws an IOException
	 * through rethrow, so the checked exception escapes even though the signature does not declare
	 * it.
	 */
	public int invoke()
	{
		try
		{
			int noise = 2 % 2;
			int step = guardSlot + 83;
			int slot = step % 128;
			guardIndex = slot;
			int parity = step % 2;
			if ((b_bytes !=null) && (b_length !=null))
			{
				int checkStep = slot + 51;
				guardSlot = checkStep % 128;
				int checkParity = checkStep % 2;
				if (b_data != null)
				{
					if (m_retValBuffer != null)
					{
						slot += 79;
						guardSlot = slot % 128;
						int disposeParity = slot % 2;
						released:
						{
							try
							{
								if (disposeParity != 0)
								{
									m_retValBuffer.dispose();
									break released;
								}
								m_retValBuffer.dispose();
							}
							finally
							{
								m_retValBuffer = null;
							}
							((Object) null).hashCode();
							throw null;
						}
					}
					// A fresh return block is allocated for each call, so results from earlier
					// invocations are not reused.
					m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
					if (p_retValBuffer != null)
					{
						try
						{
							p_retValBuffer.dispose();
						}
						finally
						{
							p_retValBuffer = null;
						}
					}
					// The cell holds the address of offset 78 inside the return block, which is
					// where the native side is handed its result slot.
					p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
					p_retValBuffer.setPointer(0L,
						new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));
					if (b_retValBuffer != null)
					{
						try
						{
							b_retValBuffer.dispose();
						}
						finally
						{
							b_retValBuffer = null;
						}
					}
					b_retValBuffer = encrypt_GBDataCreate_retVal_Address(Pointer.nativeValue(p_retValBuffer));
					// Argument order is return slot, bytes, length, data, each passed as the
					// scrambled address from its b_ field rather than the raw block.
					NativeLibFourArgB.INSTANCE._XGrTVBzBynWRh9jQb3Ao42(b_retValBuffer, b_bytes, b_length, b_data);
					// Reads the result from the same offset the pointer cell published, after the
					// native call has returned.
					return m_retValBuffer.getInt(retValBuffer_offset);
				}
			}
			char[] chars = {};
			int len = Drawable.resolveOpacity(0, 0) + 50;
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
		catch (Throwable t)
		{
			// Every Throwable, including the IOException above and anything raised by the native
			// call, leaves unchanged and unwrapped.
			throw rethrow(t);
		}
	}

	// Setters

	public void setBytesByteArray(byte[] b) {
		int noise = 2 % 2;
		int step = guardIndex + 103;
		guardSlot = step % 128;
		int parity = step % 2;
		// Reallocates the bytes block to exactly b.length, so the previous payload and any pointer
		// stored in p_bytes are discarded. A null array throws before anything is freed.
		setBytesByteBufferSize(b.length);
		m_bytes.write(bytes_offset,b,0,b.length);
		int endStep = guardSlot + 79;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * Unlike setBytesByteArray, this never allocates: a buffer must already exist, and the offset
	 * is relative to the payload start.
	 */
	public void setBytesByteAt(int offset, byte value)
		throws IOException
	{
		int noise = 2 % 2;
		if (m_bytes != null)
		{
			int step = guardIndex + 51;
			guardSlot = step % 128;
			int parity = step % 2;
			// No check against s_bytes; the write lands anywhere in the block that offset + 100
			// reaches.
			m_bytes.setByte(offset + bytes_offset,value);
			int endStep = guardIndex + 43;
			guardSlot = endStep % 128;
			int endParity = endStep % 2;
			return;
		}
		else
		{
			char[] chars = {};
			int len = 37 - ExpandableListView.getPackedPositionChild(0L);
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Redirects the published address to caller-owned memory while m_bytes stays allocated. Native
	 * code then sees the caller's buffer, but the getters still read m_bytes.
	 */
	public void setBytesByteBufferPointer(long pointer) {
		try {
			int noise = 2 % 2;
			int step = guardSlot + 121;
			guardIndex = step % 128;
			if (step % 2 != 0) {
				throw null;
			}
			if (m_bytes != null) {
				p_bytes.setPointer(0L, new Pointer(pointer));
				int endStep = guardIndex + 9;
				guardSlot = endStep % 128;
				if (endStep % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
			char[] chars = {};
			int len = Color.red(0) + 38;
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Rebuilds the whole bytes group: the block, the pointer cell, then the encoded address. Each
	 * step needs the address produced by the previous one.
	 */
	public void setBytesByteBufferSize(int size) {
		int noise = 2 % 2;
		// Recorded before allocation, so getBytesByteArray() reports the new size even while the
		// old blocks are still being freed.
		s_bytes = size;
		if (m_bytes != null) {
			try 
			{
				m_bytes.dispose();
			}
			finally 
			{
				m_bytes = null;
			}
			int step = guardSlot + 77;
			guardIndex = step % 128;
			int parity = step % 2;
		}
		// For size 16 this allocates 16 + 131 = 147 bytes. The payload occupies offsets 100 to
		// 115, leaving 31 bytes after it.
		m_bytes = new ReactiveMemory(Native.getNativeSize(byte.class) * size + bytes_garbage);
		if (p_bytes != null) {
			int step = guardIndex + 85;
			guardSlot = step % 128;
			int parity = step % 2;
			released:
			{
				try 
				{
					if (parity != 0)
					{
						p_bytes.dispose();
						break released;
					}
					p_bytes.dispose();
				}
				finally 
				{
					p_bytes = null;
				}
				throw null;
			}
		}
		p_bytes = new ReactiveMemory(Native.getNativeSize(long.class));
		// Publishes the address of the payload, not the start of the block, so native code never
		// sees the leading 100 bytes.
		p_bytes.setPointer(0L, new Pointer(Pointer.nativeValue(m_bytes)+bytes_offset));
		if (b_bytes != null) {
			int step = guardSlot + 81;
			guardIndex = step % 128;
			int parity = step % 2;
			try {
				b_bytes.dispose();
			} finally {
				b_bytes = null;
			}
		}
		// Must come last, because it encodes p_bytes' address, which has only just been allocated.
		b_bytes = encrypt_GBDataCreate_bytes_Address(Pointer.nativeValue(p_bytes));
	}

	public void setBytesObjectValue(Object value) {
		int noise = 2 % 2;
		int step = guardSlot + 19;
		guardIndex = step % 128;
		int parity = step % 2;
		setBytesByteBufferSize(Native.POINTER_SIZE);
		// Writes the caller's bytes over the pointer cell itself, replacing the published address
		// with them. value must be a byte array of at least POINTER_SIZE.
		p_bytes.write(0L,(byte[]) value,0,Native.POINTER_SIZE);
		int endStep = guardIndex + 35;
		guardSlot = endStep % 128;
		int endParity = endStep % 2;
	}

	public void setBytesPointerValue(Pointer value) {
		int noise = 2 % 2;
		int step = guardSlot + 9;
		guardIndex = step % 128;
		int parity = step % 2;
		setBytesByteBufferSize(Native.POINTER_SIZE);
		// Overwrites the cell's address with the given Pointer; the pointer-sized payload
		// allocated just above is left unused by native code.
		p_bytes.setPointer(0L, value);
		int endStep = guardSlot + 9;
		guardIndex = endStep % 128;
		if (endStep % 2 != 0) {
			int trap = 19 / 0;
		}
	}

	public void setBytesString(String string)
	{
		int noise = 2 % 2;
		int step = guardSlot + 113;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			setBytesString(string,Charset.defaultCharset());
			((Object) null).hashCode();
			throw null;
		}
		// Delegates with the default charset, the same one getBytesString() reads with.
		setBytesString(string,Charset.defaultCharset());
		int endStep = guardIndex + 23;
		guardSlot = endStep % 128;
		if (endStep % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Same three-step rebuild as setBytesByteBufferSize, for a fixed pointer-sized payload:
	 * POINTER_SIZE + 105 bytes with the payload at offset 74.
	 */
	public void setDataObjectBuffer() {
		int noise = 2 % 2;
		int step = guardSlot + 123;
		guardIndex = step % 128;
		int parity = step % 2;
		if (m_data != null) {
			try {
				m_data.dispose();
			} finally {
				m_data = null;
			}
		}
		m_data = new ReactiveMemory(Native.POINTER_SIZE + data_garbage);
		if (p_data != null) {
			try {
				p_data.dispose();
			} finally {
				p_data = null;
			}
		}
		p_data = new ReactiveMemory(Native.getNativeSize(long.class));
		// The cell points 74 bytes into m_data, which is the offset every data getter and setter
		// uses.
		p_data.setPointer(0L, new Pointer(Pointer.nativeValue(m_data)+data_offset));
		if (b_data != null) {
			int disposeStep = guardSlot + 73;
			guardIndex = disposeStep % 128;
			int disposeParity = disposeStep % 2;
			try {
				b_data.dispose();
			} finally {
				b_data = null;
			}
		}
		// Encoded last, once p_data's final address is known.
		b_data = encrypt_GBDataCreate_data_Address(Pointer.nativeValue(p_data));
	}

	public void setDataObjectBufferPointer(long pointer) {
		int noise = 2 % 2;
		int slot = guardSlot;
		int step = slot + 125;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (m_data == null) {
			slot += 25;
			guardIndex = slot % 128;
			if (slot % 2 != 0) {
				setDataObjectBuffer();
				((Object) null).hashCode();
				throw null;
			}
			setDataObjectBuffer();
		}
		// Replaces the published address only; m_data and its payload are untouched.
		p_data.setPointer(0L, new Pointer(pointer));
	}

	/**
	 * Copies exactly POINTER_SIZE bytes from value, which must be a byte array at least that long,
	 * into the payload. The data block is created first if needed.
	 */
	public void setDataObjectValue(Object value) {
		int noise = 2 % 2;
		int index = guardIndex;
		int step = index + 51;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_data == null) {
			index += 103;
			guardSlot = index % 128;
			int innerParity = index % 2;
			setDataObjectBuffer();
			int endStep = guardIndex + 41;
			guardSlot = endStep % 128;
			int endParity = endStep % 2;
		}
		m_data.write(data_offset,(byte[]) value,0, Native.POINTER_SIZE);
	}

	public void setDataPointerValue(Pointer value) {
		int noise = 2 % 2;
		int step = guardSlot + 65;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			int trap = 41 / 0;
		}
		if (m_data == null) {
			setDataObjectBuffer();
		}
		// Stores the address as the payload, unlike setDataObjectBufferPointer, which replaces the
		// cell that points at it.
		m_data.setPointer(data_offset,value);
		int endStep = guardIndex + 27;
		guardSlot = endStep % 128;
		if (endStep % 2 == 0) {
			throw null;
		}
	}

	public void setLengthIntValue(int value)
	{
		int noise = 2 % 2;
		if (m_length != null)
		{
			int step = guardSlot + 77;
			guardIndex = step % 128;
			int parity = step % 2;
			released:
			{
				try
				{
					if (parity == 0)
					{
						m_length.dispose();
						break released;
					}
					m_length.dispose();
				}
				finally
				{
					m_length = null;
				}
				((Object) null).hashCode();
				throw null;
			}
		}
		// The block is 125 bytes, and the value is written at 88 before its address is encoded, so
		// native code always finds an initialized int.
		m_length = new ReactiveMemory(Native.getNativeSize(int.class) + length_garbage);
		m_length.setInt(length_offset,value);
		if (b_length != null)
		{
			try
			{
				b_length.dispose();
			}
			finally
			{
				b_length = null;
			}
		}
		// Encodes the int's own address, with no separate pointer cell as the other fields use.
		b_length = encrypt_GBDataCreate_length_Address(Pointer.nativeValue(m_length) + length_offset);
		int endStep = guardIndex + 113;
		guardSlot = endStep % 128;
		int endParity = endStep % 2;
	}

	public String getBytesString(String encoding)
	{
		try
		{
			int noise = 2 % 2;
			int step = guardIndex + 61;
			guardSlot = step % 128;
			if (step % 2 == 0)
			{
				((Object) null).hashCode();
				throw null;
			}
			if (m_bytes != null)
			{
				// JNA reads from the payload start up to the first zero byte; setBytesString
				// writes that terminator.
				String s = m_bytes.getString(bytes_offset,encoding);
				int endStep = guardIndex + 83;
				guardSlot = endStep % 128;
				int endParity = endStep % 2;
				return s;
			}
			char[] chars = {};
			int len = 38 - View.MeasureSpec.makeMeasureSpec(0, 0);
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	protected void setBytesString(String string, Charset charset)
	{
		int noise = 2 % 2;
		int step = guardIndex + 61;
		guardSlot = step % 128;
		int parity = step % 2;
		// Encoded bytes carry no terminator of their own, so one extra byte is reserved below.
		byte[] sb = string.getBytes(charset);
		// For "abc" in UTF-8 this sets the size to 4: bytes at offsets 100 to 102 and the zero at
		// 103.
		setBytesByteBufferSize(sb.length + 1);
		m_bytes.write(bytes_offset,sb,0,sb.length);
		m_bytes.setByte(sb.length + bytes_offset,(byte)0);
		int endStep = guardIndex + 101;
		guardSlot = endStep % 128;
		int endParity = endStep % 2;
	}

	/**
	 * Copies the pointer-sized payload into the caller's byte array. If no data block exists yet,
	 * it only creates one and leaves value untouched.
	 */
	public void getDataObjectValue(Object value) {
		int noise = 2 % 2;
		int slot = guardSlot;
		int step = slot + 93;
		guardIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		if (m_data == null) {
			slot += 121;
			guardIndex = slot % 128;
			int parity = slot % 2;
			setDataObjectBuffer();
			return;
		}
		m_data.read(data_offset,(byte[]) value, 0, Native.POINTER_SIZE);
	}

	/**
	 * Reads exactly length bytes from the payload start, regardless of s_bytes.
	 */
	public byte[] getBytesByteArray(int length)
		throws IOException
	{
		int noise = 2 % 2;
		int index = guardIndex;
		int step = index + 39;
		guardSlot = step % 128;
		int parity = step % 2;
		if (m_bytes != null)
		{
			index += 115;
			guardSlot = index % 128;
			byte[] b = new byte[length];
			m_bytes.read(bytes_offset,b,0,length);
			return b;
		}
		else
		{
			char[] chars = {};
			int len = 38 - Drawable.resolveOpacity(0, 0);
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	public void getBytesByteArray(byte[] outputBuffer)
		throws IOException
	{
		int noise = 2 % 2;
		int step = guardSlot + 83;
		guardIndex = step % 128;
		int parity = step % 2;
		if (m_bytes != null)
		{
			// Fills the whole output array, so its length decides how many bytes are copied back.
			m_bytes.read(bytes_offset,outputBuffer,0,outputBuffer.length);
			int endStep = guardSlot + 35;
			guardIndex = endStep % 128;
			int endParity = endStep % 2;
			return;
		}
		else
		{
			char[] chars = {};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			int len = 39 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
			Object[] ret = new Object[1];
			decodeString(chars, len, ret);
			String message = ((String) ret[0]).intern();
			throw new IOException(message);
		}
	}

	/**
	 * Treats bytes and data as in-out arguments: both are written in, the native call runs, and
	 * both are overwritten with what native code left in the blocks. data must be a byte array of
	 * at least POINTER_SIZE bytes.
	 */
	public int invoke(byte[] bytes, int length, Object data)
		throws IOException
	{
		int noise = 2 % 2;
		int step = guardSlot + 85;
		guardIndex = step % 128;
		int parity = step % 2;
		setBytesByteArray(bytes);
		setLengthIntValue(length);
		setDataObjectValue(data);
		int r = invoke();
		getBytesByteArray(bytes);
		getDataObjectValue(data);
		int endStep = guardSlot + 57;
		guardIndex = endStep % 128;
		int endParity = endStep % 2;
		return r;
	}

	// Decodes an obfuscated string; the round functions are resolved reflectively
	private static void decodeString(char[] chars, int len, Object[] ret) {
		try {
			int noise = 2 % 2;
			// The Counter is shared with a reflectively loaded method, which advances it after
			// each pair. The outer loop ends only because that call moves count forward.
			Counter counter = new Counter();
			char[] c = new char[chars.length];
			counter.count = 0;
			// Working pair: t[0] and t[1] are the two halves updated in turn by each round.
			char[] t = new char[2];
			while (counter.count < chars.length) {
				int step = decodeIndex + 53;
				decodeGuard = step % 128;
				int parity = step % 2;
				int delta = 58224;
				if (parity != 0) {
					t[0] = chars[counter.count];
					t[1] = chars[counter.count>>1];
				} else {
					t[0] = chars[counter.count];
					t[1] = chars[counter.count+1];
				}
				int round = 0;
				while (true) {
					Throwable error;
					failed:
					{
						// Sixteen rounds per pair. Each round first recomputes t[1] from t[0] with
						// keySeed and keyTail, then t[0] from the new t[1] with keyHead and
						// keyMid, and delta changes after every round.
						if (round < 16) {
							int roundStep = decodeIndex + 107;
							decodeGuard = roundStep % 128;
							int roundParity = roundStep % 2;
							char x = t[1];
							char y = t[0];
							int mixed = y + delta ^ (y << 4) + (char) (int) (keySeed ^ 0xccfbcf74fe61b22cL);
							int shifted = y >>> 5;
							char tail = keyTail;
							char newRight;
							try {
								Object[] args = new Object[4];
								args[3] = (int) tail;
								args[2] = shifted;
								args[1] = mixed;
								args[0] = (int) x;
								// The round function is fetched by integer key from
								// ReflectionCache. Only the first call loads the class and looks
								// up the method, and later rounds reuse the cached Method.
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null) {
									long uptimeMillis = SystemClock.uptimeMillis();
									method = ((Class) ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
										(char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
										.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								// The reflective result is a boxed Character, unboxed into the new
								// half.
								newRight = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							t[1] = newRight;
							char z = t[0];
							int mixedRight = newRight + delta ^ (newRight << 4)
								+ (char) (int) (keyHead ^ 0xccfbcf74fe61b22cL);
							int shiftedRight = newRight >>> 5;
							char mid = keyMid;
							char newLeft;
							try {
								Object[] args = new Object[4];
								args[3] = (int) mid;
								args[2] = shiftedRight;
								args[1] = mixedRight;
								args[0] = (int) z;
								Object method = ReflectionCache.methods.get(-37219015);
								if (method == null) {
									int combineMeasuredStates = View.combineMeasuredStates(0, 0);
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									method = ((Class) ReflectionCache.loadClass(combineMeasuredStates,
										(char) ((packedPositionForGroup < 0L ? -1
										: packedPositionForGroup == 0L ? 0 : 1) + 54145),
										(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
										.getMethod("", int.class, int.class, int.class, int.class);
									ReflectionCache.methods.put(-37219015, method);
								}
								newLeft = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								error = thrown;
								break failed;
							}
							t[0] = newLeft;
							delta -= 40503;
							round++;
							continue;
						}
						// After the last round, the pair is stored at the same two positions it
						// was read from, so the output keeps the input's layout.
						c[counter.count] = t[0];
						c[counter.count+1] = t[1];
						try {
							Object[] args = {counter, counter};
							Object method = ReflectionCache.methods.get(1048351959);
							if (method == null) {
								int combineMeasuredStates = View.combineMeasuredStates(0, 0);
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								method = ((Class) ReflectionCache.loadClass(combineMeasuredStates,
									(char) (54146
									- (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
									10 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class, Object.class);
								ReflectionCache.methods.put(1048351959, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							error = thrown;
							break failed;
						}
						int endStep = decodeIndex + 125;
						decodeGuard = endStep % 128;
						int endParity = endStep % 2;
						break;
					}
					// Reflection wraps errors from the invoked method; its cause is rethrown when
					// present so callers see the original exception.
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			// Only the first len decoded characters form the string, so len must not exceed the
			// decoded array length.
			String o = new String(c, 0, len);
			int step = decodeIndex + 109;
			decodeGuard = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			ret[0] = o;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Sets the four round keys read by decodeString; the static initializer calls this before its
	 * first decode.
	 */
	static void initKeys() {
		keyHead = '\ua45c';
		keyMid = '\ua264';
		keySeed = '\u3c1a';
		keyTail = '\u26cf';
	}

	/**
	 * Throws any Throwable, checked or not, without wrapping. The unchecked cast is erased at
	 * runtime, and the declared return type lets callers write throw rethrow(t) so the compiler
	 * sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw((T) t);
	}

	/**
	 * Non-static inner class, so each block keeps a reference to its owning instance. All native
	 * blocks above are allocated through it.
	 */
	class ReactiveMemory extends Memory {
		public ReactiveMemory(long size) {
			super(size);
		}

		@Override
		public void dispose()
		{
			// Frees the native allocation through JNA's Memory; the enclosing code clears its
			// field afterwards in finally.
			super.dispose();
		}
	}
}
