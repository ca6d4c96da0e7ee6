/*
 * Wraps one native call that takes three arguments, and hands it scrambled addresses instead of
 * plain buffers. Each input region, alias and subalias, lives in a JNA block padded with extra
 * bytes, with the payload at a fixed offset. A one-pointer cell holds the payload address, and a
 * third block holds that cell's own address after a per-region scrambling routine. Callers size or
 * fill both regions through the setters, then call invoke, which builds a return region the same
 * way, passes the three scrambled addresses to the native method and reads an int back; the
 * getters copy data out and dispose frees the blocks. The static counters guardIndex and
 * guardState are shared by all instances, advanced by most methods and kept below 128.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Holds nine native blocks and two size fields per instance, all empty until a setter allocates
 * them; the static block below runs once at class load, before any instance exists.
 */
public class GBRemoveAssetSecureChannel {
	
	/**
	 * Extra bytes allocated beyond the alias payload: the block is size + 125 bytes and data
	 * starts at 96, so 29 spare bytes follow the payload.
	 */
	private static int alias_garbage = 125;
	/**
	 * Byte offset of the alias payload inside m_alias; the reads, the writes and the address
	 * stored in p_alias add it.
	 */
	private static int alias_offset = 96;
	/**
	 * Padding for the return block: a 4-byte int plus 101 gives 105 bytes, and the int sits at
	 * offset 72, so it ends at byte 76, inside the block.
	 */
	private static int retValBuffer_garbage = 101;
	private static int retValBuffer_offset = 72;
	/**
	 * The subalias block is size + 109 bytes with its payload at 66, which leaves 43 bytes after
	 * the payload.
	 */
	private static int subalias_garbage = 109;
	private static int subalias_offset = 66;
	/**
	 * Static, so updates from any instance or thread land in these same fields; each update is
	 * taken % 128.
	 */
	private static int guardIndex = 1;
	private static int guardCounterB = 1;
	/**
	 * Used only by decryptString, separately from guardIndex and guardState.
	 */
	private static int guardCounterA = 0;
	private static int guardState = 0;
	/**
	 * Mixed into each decoded value by decryptString; it is zero until initXorKey runs, which is
	 * why the static block calls it first.
	 */
	private static long xorKey = 0l;
	static {
		// Must come before the decryptString call below, which reads xorKey.
		initXorKey();
			
		char[] keyBuffer = {};
		long uptimeMillis = SystemClock.uptimeMillis();
		Object[] output = new Object[1];
		// decryptString returns nothing; it writes its String result into output[0], which is read
		// on the next line.
		decryptString(keyBuffer, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59218, output);
		// intern makes equal decoded strings share one instance.
		String sunHashBuffer = ((String) output[0]).intern();
	   	 
		// newFunctionName is assigned here at class load, from the decoded string, before any
		// method of the class can run.
		newFunctionName = new String(sunHashBuffer);
		int counter = guardIndex + 83;
		guardState = counter % 128;
		int remainder = counter % 2;
	}
	
    /**
     * Public and not final, so other code can replace the value after class initialization.
     */
    public static String newFunctionName;
    
	
	/**
	 * A non-static inner class, so each allocation needs an enclosing GBRemoveAssetSecureChannel;
	 * all allocations here happen in instance methods.
	 */
	class ReactiveMemory extends Memory {
		
		public ReactiveMemory(long size) {
			super(size);
		}
		
		
		/**
		 * Declared public here so this class can free each block at the moment it is replaced or
		 * disposed.
		 */
		@Override
		public void dispose() {
			super.dispose();
		}
	}
	
	// Scrambles the pointer value before it is handed to native code.
	private ReactiveMemory encrypt_GBRemoveAsset_alias_Address(long ptrValue) {
		int remainder = (2 % 2);
		// The result block is one Java long wide (8 bytes), matching the single value stored at
		// offset 0 by setLong below.
		ReactiveMemory buffer = new ReactiveMemory((long) Native.getNativeSize(long.class));
		// One slot per byte of a long, so 8 slots.
		byte[] ptrBytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int idx = 0;
		while (idx < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
			int counter = guardIndex + 11;
			guardState = counter % 128;
			if ((counter % 2) != 0) {
				int s = idx / 4;
				ptrBytes[idx] = (byte) ((0xffL >> s) % ptrValue >> s);
				idx += 70;
				continue;
			}
			// Splits the value little-endian: for ptrValue 0x1122334455667788 and idx 1, s is 8
			// and the stored byte is 0x77.
			int s = (idx << 3);
			ptrBytes[idx] = (byte) ((0xffL << s & ptrValue) >> s);
			idx++;
		}
		
		// Running key; each output byte is the input byte XORed with the key's low byte, so the
		// first byte is XORed with 0x1E (710040350 mod 256 = 30).
		int keyBlock = 710040350;
		for (int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i++) {
			byte b = ptrBytes[i];
			ptrBytes[i] = (byte) ((byte) keyBlock ^ b);
			// The next key ORs a left shift and an unsigned right shift of the current key, by
			// amounts from SizeModulo and SizeRemainder, and multiplies by the complement of the
			// original byte b, so each later key byte depends on the plaintext bytes before it.
			keyBlock = (keyBlock << SizeModulo.moduloOfSize(int.class, 8, i)
					| keyBlock >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))
					* ~(b & 0xff);
		}
		// Reassembles the 8 scrambled bytes little-endian, the inverse of the split, so the result
		// differs from ptrValue only by the XOR stream.
		long finalValue = 0l;
		int pos = 0;
		while (pos < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
			int counter = guardState + 81;
			int next = guardIndex = counter % 128;
			int parity = counter % 2;
			// The & 0xff stops sign extension: without it a byte 0x80 would OR 0xFFFFFFFFFFFFFF80
			// into the value instead of 0x80 at its position.
			finalValue |= (long) (ptrBytes[pos] & 0xff) << (pos << 3);
			pos++;
			counter = next + 13;
			guardState = counter % 128;
			parity = counter % 2;
		}
		// This block, not the pointer cell, is what native code receives for the alias argument.
		buffer.setLong(0, finalValue);
		return buffer;
	}
	
	// Scrambles the pointer value before it is handed to native code.
	private ReactiveMemory encrypt_GBRemoveAsset_retVal_Address(long ptrValue) {
		// Same split, key-stream XOR and reassembly as the alias routine, but with its own
		// starting key.
		int remainder = (2 % 2);
		ReactiveMemory buffer = new ReactiveMemory((long) Native.getNativeSize(long.class));
		byte[] ptrBytes =  new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
		int counter = guardState + 97;
		guardIndex = counter % 128;
		int parity = counter % 2;
		// Plain little-endian split: byte idx holds bits 8*idx to 8*idx+7 of ptrValue.
		for (int idx = 0; idx < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); ++ idx){
			int s = (idx << 3);
			ptrBytes[idx] = (byte) ((0xffL << s & ptrValue) >> s);
		}
		
		// Low byte of this key is 0x48 (2014998600 mod 256 = 72), so the first address byte is
		// XORed with 0x48.
		int keyBlock = 2014998600;
		int i = 0;
		while (i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class))) {
			byte b = ptrBytes[i];
			ptrBytes[i] = (byte) ((byte) keyBlock ^ b);
			keyBlock = (keyBlock << SizeModulo.moduloOfSize(int.class, 8, i)
					| keyBlock >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))
					* ~(b & 0xff);
			i++;
			counter = guardState + 53;
			guardIndex = counter % 128;
			parity = counter % 2;
		}
		long finalValue = 0l;
			
		// Rebuilds the long from the scrambled bytes in the same byte order used by the split.
		for (int idx = 0; idx < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); ++ idx) {
			finalValue |= (long) (ptrBytes[idx] & 0xff) << (idx << 3);
		}
		buffer.setLong(0, finalValue);
		return buffer;
	}
	
	private ReactiveMemory encrypt_GBRemoveAsset_subalias_Address(long ptrValue) {
		int remainder = (2 % 2);
		ReactiveMemory buffer = new ReactiveMemory((long) Native.getNativeSize(long.class));
		// Unlike the other two routines this one uses a single XOR with a constant: address 0x1000
		// becomes 0x3b71a5ef, and XORing with the same constant again restores it.
		buffer.setLong(0, ptrValue ^ 0x3b71b5efl);
		int counter = guardIndex + 5;
		guardState = counter % 128;
		if ((counter % 2) != 0) {
			int trap = 94 / 0;
		}
		return buffer;
	}
	
	/**
	 * Payload length last requested for subalias; the no-argument getSubaliasByteArray uses it to
	 * size its copy.
	 */
	private int s_subalias = 0;
	/**
	 * m_ holds the padded payload, p_ one pointer to the payload start, and b_ the scrambled
	 * address of p_; setSubaliasByteBufferSize replaces all three together.
	 */
	private ReactiveMemory m_subalias = null;
	private ReactiveMemory p_subalias = null;
	private ReactiveMemory b_subalias = null;
	
	/**
	 * Payload length last requested for alias, read by the no-argument getAliasByteArray.
	 */
	private int s_alias = 0;
	/**
	 * Same three-block layout as subalias: m_ payload, p_ pointer cell, b_ scrambled address of
	 * the cell.
	 */
	private ReactiveMemory m_alias = null;
	private ReactiveMemory p_alias = null;
	private ReactiveMemory b_alias = null;
	/**
	 * Return-value blocks; no setter builds them, and invoke rebuilds them on each call.
	 */
	private ReactiveMemory m_retValBuffer = null;
	private ReactiveMemory p_retValBuffer = null;
	private ReactiveMemory b_retValBuffer = null;
			
	/**
	 * Allocates nothing; invoke throws IOException until both regions have been sized through a
	 * setter.
	 */
	public GBRemoveAssetSecureChannel() {
	}
	
	/**
	 * Frees the subalias, alias and return blocks in that order; each helper skips fields that are
	 * already null, so a second call frees nothing twice.
	 */
	public void dispose() {
		int remainder = (2 % 2);
		int counter = guardIndex + 63;
		guardState = counter % 128;
		int remainder3 = counter % 2;
		this.dispose_subalias();
		this.dispose_alias();
		this.dispose_retValBuffer();
		if (remainder3 != 0) {
			throw null;
		}
	}
	
	/**
	 * Each block is set to null in a finally, so even a failing dispose leaves the field empty and
	 * no later call frees it again.
	 */
	protected void dispose_alias() {
		int remainder = (2 % 2);
		int counter = guardState + 125;
		int next = counter % 128;
		guardIndex = next;
		int remainder3 = counter % 2;
		ReactiveMemory m_alias = this.m_alias;
		if (m_alias != null) {
			next += 105;
			guardState = next % 128;
			int remainder5 = next % 2;
			try {
				m_alias.dispose();
			} finally {
				this.m_alias = null;
			}
			if (remainder5 != 0) {
				throw null;
			}
		}
		ReactiveMemory p_alias = this.p_alias;
		if (p_alias != null) {
			try {
				p_alias.dispose();
			} finally {
				this.p_alias = null;
			}
		}
		ReactiveMemory b_alias = this.b_alias;
		if (b_alias != null) {
			int counter5 = guardIndex + 91;
			guardState = counter5 % 128;
			int remainder5 = counter5 % 2;
			try {
				b_alias.dispose();
			} finally {
				this.b_alias = null;
			}
		}
	}
			
	/**
	 * Same check, free and null-in-finally pattern as dispose_alias, applied to the three return
	 * blocks that invoke creates.
	 */
	protected void dispose_retValBuffer() {
		int remainder = (2 % 2);
		int counter = guardIndex + 97;
		int next = counter % 128;
		guardState = next;
		int remainder3 = counter % 2;
		ReactiveMemory m_retValBuffer = this.m_retValBuffer;
		if (m_retValBuffer != null) {
			next += 79;
			guardIndex = next % 128;
			int remainder5 = next % 2;
			try {
				m_retValBuffer.dispose();
			} finally {
				this.m_retValBuffer = null;
			}
			if (remainder5 == 0) {
				throw null;
			}
		}
		ReactiveMemory p_retValBuffer = this.p_retValBuffer;
		if (p_retValBuffer != null) {
			try {
				p_retValBuffer.dispose();
			} finally {
				this.p_retValBuffer = null;
			}
		}
		ReactiveMemory b_retValBuffer = this.b_retValBuffer;
		if (b_retValBuffer != null) {
			try {
				b_retValBuffer.dispose();
			} finally {
				this.b_retValBuffer = null;
			}
			return;
		}
		int counter5 = guardState + 101;
		guardIndex = counter5 % 128;
		remainder3 = counter5 % 2;
	}
		
	/**
	 * Frees the subalias payload, pointer cell and scrambled-address block, nulling each field
	 * even if its dispose fails.
	 */
	protected void dispose_subalias() {
		int remainder = (2 % 2);
		ReactiveMemory m_subalias = this.m_subalias;
		if (m_subalias != null) {
			try {
				m_subalias.dispose();
			} finally {
				this.m_subalias = null;
			}
		}
		ReactiveMemory p_subalias = this.p_subalias;
		if (p_subalias != null) {
			try {
				p_subalias.dispose();
			} finally {
				this.p_subalias = null;
			}
			int counter = guardState + 29;
			guardIndex = counter % 128;
			int remainder3 = counter % 2;
		}
		ReactiveMemory b_subalias = this.b_subalias;
		if (b_subalias != null) {
			int counter = guardIndex + 119;
			guardState = counter % 128;
			int remainder4 = counter % 2;
			try {
				b_subalias.dispose();
			} finally {
				this.b_subalias = null;
			}
		}
	}
			
	/**
	 * Calls dispose when the collector finalizes the object, which covers callers that never call
	 * dispose themselves.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void finalize() {
		int remainder = (2 % 2);
		int counter = guardState + 83;
		guardIndex = counter % 128;
		int remainder3 = counter % 2;
		this.dispose();
		if (remainder3 == 0) {
			throw null;
		}
	}
	
	/**
	 * Copies s_alias bytes starting at offset 96, i.e. as many bytes as the last
	 * setAliasByteBufferSize asked for; with no region allocated it raises IOException through
	 * sneakyThrow, though none is declared.
	 */
	public byte[] getAliasByteArray() {
		try {
			int remainder = (2 % 2);
			int counter = guardState + 121;
			guardIndex = counter % 128;
			if ((counter % 2) == 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_alias = this.m_alias;
			if (m_alias != null) {
				int size = this.s_alias;
				byte[] buffer = new byte[size];
				m_alias.read(alias_offset, buffer, 0, size);
				int counter5 = guardIndex + 117;
				guardState = counter5 % 128;
				if ((counter5 % 2) != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return buffer;
			}
				
			char[] keyBuffer4 = {};
			Object[] output7 = new Object[1];
			decryptString(keyBuffer4, 17806 - TextUtils.lastIndexOf("", '0', 0, 0), output7);
			String sunHashBuffer8 = ((String) output7[0]).intern();
		   	 
			throw new IOException(sunHashBuffer8);
		} catch (Throwable thrown) {
			// Turning the throwable unchecked lets an IOException leave a method that declares no
			// checked exceptions.
			throw sneakyThrow(thrown);
		}
	}
		
	public byte getAliasByteAt(int index) throws IOException {
		int remainder = (2 % 2);
		int counter = guardState + 57;
		int next = counter % 128;
		guardIndex = next;
		int remainder4 = counter % 2;
		Pointer m_alias = this.m_alias;
		// Needs a region from an earlier setter; otherwise an IOException is thrown below.
		if (m_alias != null) {
			next += 89;
			guardState = next % 128;
			return m_alias.getByte((next % 2) != 0 ? index >>> alias_offset : index + alias_offset);
		}
			
		char[] keyBuffer5 = {};
		Object[] output8 = new Object[1];
		decryptString(keyBuffer5, View.resolveSize(0, 0) + 17807, output8);
		String sunHashBuffer9 = ((String) output8[0]).intern();
	   	 
		throw new IOException(sunHashBuffer9);
	}
	
	/**
	 * Allocates a pointer-sized alias region on first use, then returns the Pointer held in the
	 * p_alias cell as an Object.
	 */
	public Object getAliasObjectValue() {
		int remainder = (2 % 2);
		int counter = guardState + 69;
		guardIndex = counter % 128;
		if ((counter % 2) == 0) {
			ReactiveMemory m_alias = this.m_alias;
			int trap = 24 / 0;
			if (m_alias == null) {
				this.setAliasByteBufferSize(Native.POINTER_SIZE);
			}
		} else if (this.m_alias == null) {
			this.setAliasByteBufferSize(Native.POINTER_SIZE);
		}
			
		// The cell holds the payload start unless setAliasByteBufferPointer, setAliasObjectValue
		// or setAliasPointerValue has replaced it.
		Pointer value = this.p_alias.getPointer(0);
		int counter2 = guardState + 75;
		guardIndex = counter2 % 128;
		if ((counter2 % 2) == 0) {
			((Object) null).hashCode();
			throw null;
		}
			
		return value;
	}
	
	public Pointer getAliasPointerValue() {
		int remainder = (2 % 2);
		int counter = guardIndex + 13;
		guardState = counter % 128;
		if ((counter % 2) != 0) {
			throw null;
		}
			
		// First use allocates POINTER_SIZE payload bytes, which also creates p_alias so the read
		// below has a cell to read.
		if (this.m_alias == null) {
			this.setAliasByteBufferSize(Native.POINTER_SIZE);
			int counter4 = guardIndex + 9;
			guardState = counter4 % 128;
			int remainder4 = counter4 % 2;
		}
			
		// Reads the cell, not the payload, so the result is an address rather than data stored at
		// it.
		return this.p_alias.getPointer(0);
	}
	
	public String getAliasString() {
		int remainder = (2 % 2);
		int counter = guardIndex + 123;
		guardState = counter % 128;
		if ((counter % 2) != 0) {
			this.getAliasString(Charset.defaultCharset().name());
			throw null;
		}
		// Uses the platform default charset, matching setAliasString(String), so text written
		// there decodes back unchanged.
		final String value1 = this.getAliasString(Charset.defaultCharset().name());
		int counter1 = guardState + 109;
		guardIndex = counter1 % 128;
		int remainder1 = counter1 % 2;
		return value1;
	}
	
	public byte[] getSubaliasByteArray()
	{
		try {
			int remainder = (2 % 2);
			int counter = guardState + 43;
			guardIndex = counter % 128;
			if ((counter % 2) == 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_subalias = this.m_subalias;
			if (m_subalias != null) {
				// Copies s_subalias bytes from offset 66 of m_subalias.
				int size = this.s_subalias;
				byte[] buffer = new byte[size];
				m_subalias.read(subalias_offset, buffer, 0, size);
				int counter2 = guardState + 89;
				guardIndex = counter2 % 128;
				int remainder2 = counter2 % 2;
				return buffer;
			}
				
			char[] keyBuffer6 = {};
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Object[] output9 = new Object[1];
			decryptString(keyBuffer6, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 59009, output9);
			String sunHashBuffer10 = ((String) output9[0]).intern();
		   	 
			throw new IOException(sunHashBuffer10);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public byte getSubaliasByteAt(int index) {
		try {
			int remainder = (2 % 2);
			int counter = guardState + 11;
			guardIndex = counter % 128;
			int remainder2 = counter % 2;
			Pointer m_subalias = this.m_subalias;
			if (m_subalias != null) {
				// Index 0 maps to byte 66 of m_subalias; the index is not compared with
				// s_subalias.
				final byte value = m_subalias.getByte(index + subalias_offset);
				int counter4 = guardIndex + 111;
				guardState = counter4 % 128;
				if ((counter4 % 2) != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return value;
			}
				
			char[] keyBuffer3 = {};
			Object[] output6 = new Object[1];
			decryptString(keyBuffer3, (KeyEvent.getMaxKeyCode() >> 16) + 59009, output6);
			String sunHashBuffer7 = ((String) output6[0]).intern();
		   	 
			throw new IOException(sunHashBuffer7);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public Object getSubaliasObjectValue() {
		int i = (2 % 2);
		// First use allocates a pointer-sized subalias region so p_subalias exists before it is
		// read.
		if (this.m_subalias == null) {
			this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
			int counter = guardIndex + 9;
			guardState = counter % 128;
			int remainder = counter % 2;
		}
			
		// Returns the address in the cell, which is the payload start unless a pointer setter
		// replaced it.
		Pointer p_value = this.p_subalias.getPointer(0);
		int counter = guardState + 85;
		guardIndex = counter % 128;
		if ((counter % 2) == 0) {
			((Object) null).hashCode();
			throw null;
		}
			
		return p_value;
	}
	
	public Pointer getSubaliasPointerValue() {
		int i = (2 % 2);
		int state = guardState;
		int counter = state + 81;
		guardIndex = counter % 128;
		int remainder = counter % 2;
		if (this.m_subalias == null) {
			state += 33;
			guardIndex = state % 128;
			if ((state % 2) == 0) {
				this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
				((Object) null).hashCode();
				throw null;
			}
			this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
		}
		// An address, not payload data; it stays meaningful only until the next
		// setSubaliasByteBufferSize frees the blocks.
		return this.p_subalias.getPointer(0);
	}
	
	public String getSubaliasString() {
		int i = (2 % 2);
		int counter = guardIndex + 49;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		// Default charset, the same one setSubaliasString(String) uses for encoding.
		final String value = this.getSubaliasString(Charset.defaultCharset().name());
		if (remainder2 != 0) {
			int trap = 35 / 0;
		}
		return value;
	}
	
	public int invoke() throws IOException {
		int remainder = (2 % 2);
		int counter = guardIndex + 49;
		int next = counter % 128;
		guardState = next;
		int remainder3 = counter % 2;
			
		// Both scrambled input addresses must exist, and they only do after each region has been
		// sized by a setter.
		if (this.b_subalias != null && this.b_alias != null) {
			next += 99;
			guardIndex = next % 128;
			int remainder5 = next % 2;
				
			// Old return blocks are freed before reallocation so that repeated calls do not pile
			// up native memory.
			if (this.m_retValBuffer != null) {
				try {
					this.m_retValBuffer.dispose();
				} finally {
					this.m_retValBuffer = null;
				}
			}
			// 4 + 101 = 105 bytes, enough for the int at offset 72.
			this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
			if (this.p_retValBuffer != null) {
				try {
					this.p_retValBuffer.dispose();
				} finally {
					this.p_retValBuffer = null;
				}
			}
			this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
			// The cell points at the int slot, 72 bytes into m_retValBuffer.
			this.p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset));
			if (this.b_retValBuffer != null) {
				try {
					this.b_retValBuffer.dispose();
				} finally {
					this.b_retValBuffer = null;
				}
			}
			// Scrambles the address of the pointer cell, not of the int slot, so the native side
			// gets one more level of indirection, just as with the input regions.
			this.b_retValBuffer = this.encrypt_GBRemoveAsset_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
			// Argument order is return, subalias, alias; each argument is a block holding a
			// scrambled cell address.
			NativeLibThreeArgA.INSTANCE._2qcYJoFABRvt1dKw64RaE9(this.b_retValBuffer, this.b_subalias, this.b_alias);
			// Reads back the int from the slot that p_retValBuffer points to.
			return this.m_retValBuffer.getInt(retValBuffer_offset);
		}
			
		char[] keyBuffer1 = {};
		Object[] output4 = new Object[1];
		decryptString(keyBuffer1, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 33521, output4);
		String sunHashBuffer5 = ((String) output4[0]).intern();
	   	 
		throw new IOException(sunHashBuffer5);
	}
	
	public void setAliasByteArray(byte[] buffer) {
		int remainder = (2 % 2);
		int counter = guardState + 65;
		guardIndex = counter % 128;
		int remainder2 = counter % 2;
			
		// Reallocates to exactly buffer.length, so earlier contents and pointers are dropped, then
		// copies the array to offset 96; a null array fails at buffer.length.
		this.setAliasByteBufferSize(buffer.length);
		this.m_alias.write(alias_offset, buffer, 0, buffer.length);
		int counter3 = guardState + 93;
		guardIndex = counter3 % 128;
		if ((counter3 % 2) == 0) {
			throw null;
		}
	}
	
	public void setAliasByteAt(int index, byte value) {
		try {
			int remainder = (2 % 2);
			int counter = guardState + 11;
			guardIndex = counter % 128;
			if ((counter % 2) == 0) {
				((Object) null).hashCode();
				throw null;
			}
				
			Pointer m_alias = this.m_alias;
			if (m_alias != null) {
				// Writes at index + 96 inside the existing region and never grows it.
				m_alias.setByte(index + alias_offset, value);
				int counter3 = guardState + 73;
				guardIndex = counter3 % 128;
				if ((counter3 % 2) == 0) {
					int remainder5 = (95 / 0);
				}
				return;
			}
				
			char[] keyBuffer6 = {};
			float scrollFriction = ViewConfiguration.getScrollFriction();
			Object[] output10 = new Object[1];
			decryptString(keyBuffer6, (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 17806, output10);
			String sunHashBuffer11 = ((String) output10[0]).intern();
		   	 
			throw new IOException(sunHashBuffer11);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public void setAliasByteBufferPointer(long ptr) {
		try {
			int remainder = (2 % 2);
			int counter = guardIndex + 109;
			guardState = counter % 128;
			if ((counter % 2) != 0) {
				throw null;
			}
				
			if (this.m_alias != null) {
				// Overwrites the cell that b_alias encodes, so the next invoke makes native code
				// follow ptr instead of the m_alias payload; m_alias stays allocated.
				this.p_alias.setPointer(0, new Pointer(ptr));
				int counter2 = guardState + 39;
				guardIndex = counter2 % 128;
				if ((counter2 % 2) == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
				
			char[] keyBuffer3 = {};
			Object[] output8 = new Object[1];
			decryptString(keyBuffer3, 17806 - TextUtils.lastIndexOf("", '0'), output8);
			String sunHashBuffer9 = ((String) output8[0]).intern();
		   	 
			throw new IOException(sunHashBuffer9);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public void setAliasByteBufferSize(int size) {
		int remainder = (2 % 2);
		int counter = guardState + 53;
		guardIndex = counter % 128;
			
		// Central allocator for alias. For size 8, m_alias becomes 133 bytes, p_alias stores
		// m_alias's address + 96 and b_alias stores p_alias's scrambled address; any earlier
		// blocks are freed, so pointers handed out before refer to freed memory.
		this.s_alias = size;
		ReactiveMemory m_alias = this.m_alias;
		if ((counter % 2) == 0) {
			int trap = 46 / 0;
		}
			
		if (m_alias != null) {
			try {
				m_alias.dispose();
			} finally {
				this.m_alias = null;
			}
		}
		// The native size of a byte is 1, so this allocates size + 125 bytes.
		this.m_alias = new ReactiveMemory(Native.getNativeSize(byte.class) * size + alias_garbage);
			
		if (this.p_alias != null) {
			int counter31 = guardState + 27;
			guardIndex = counter31 % 128;
			int remainder31 = counter31 % 2;
			try {
				this.p_alias.dispose();
			} finally {
				this.p_alias = null;
			}
			if (remainder31 == 0) {
				throw null;
			}
		}
		// Rebuilt after m_alias because the cell must hold m_alias's new address.
		this.p_alias = new ReactiveMemory(Native.getNativeSize(long.class));
		this.p_alias.setPointer(0, new Pointer(Pointer.nativeValue(this.m_alias) + alias_offset));
		if (this.b_alias != null) {
			int counter34 = guardState + 89;
			guardIndex = counter34 % 128;
			int remainder34 = counter34 % 2;
				
			try {
				this.b_alias.dispose();
			} finally {
				this.b_alias = null;
			}
			if (remainder34 == 0) {
				throw null;
			}
		}
			
		// Built last because it encodes p_alias's address, which only exists once the cell is
		// allocated.
		this.b_alias = this.encrypt_GBRemoveAsset_alias_Address(Pointer.nativeValue(this.p_alias));
	}
	
	public void setAliasObjectValue(Object obj) {
		int remainder = (2 % 2);
		int counter = guardIndex + 65;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		// Allocates first, so the write below replaces the freshly set payload address.
		this.setAliasByteBufferSize(Native.POINTER_SIZE);
			
		// Copies POINTER_SIZE raw bytes from the array into the pointer cell itself; obj must be a
		// byte[] or the cast throws ClassCastException.
		this.p_alias.write(0, (byte[]) obj, 0, Native.POINTER_SIZE);
		int counter3 = guardState + 117;
		guardIndex = counter3 % 128;
		if ((counter3 % 2) == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}
	
	public void setAliasPointerValue(Pointer obj) {
		int remainder = (2 % 2);
		int counter = guardIndex + 69;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		this.setAliasByteBufferSize(Native.POINTER_SIZE);
			
		// Stores obj in the cell, so native code follows obj rather than the new payload.
		this.p_alias.setPointer(0, obj);
		int counter3 = guardIndex + 89;
		guardState = counter3 % 128;
		int remainder4 = counter3 % 2;
	}
	
	public void setAliasString(String obj) {
		int remainder = (2 % 2);
		int counter = guardIndex + 97;
		guardState = counter % 128;
		int remainder2 = counter % 2;
			
		// Encodes with the default charset and adds a zero terminator through the protected
		// overload.
		this.setAliasString(obj, Charset.defaultCharset());
				
		int counter3 = guardState + 57;
		guardIndex = counter3 % 128;
		int remainder4 = counter3 % 2;
	}
	
	public void setSubaliasByteArray(byte[] buffer) {
		int remainder = (2 % 2);
		int counter = guardState + 125;
		guardIndex = counter % 128;
		int remainder3 = counter % 2;
			
		// Sizes to exactly buffer.length, then copies the array to offset 66.
		this.setSubaliasByteBufferSize(buffer.length);
		this.m_subalias.write(subalias_offset, buffer, 0, buffer.length);
		int counter3 = guardState + 113;
		guardIndex = counter3 % 128;
		if ((counter3 % 2) == 0) {
			throw null;
		}
	}
	
	public void setSubaliasByteAt(int index, byte value) throws IOException {
		int remainder = (2 % 2);
		int counter = guardState + 13;
		int next = counter % 128;
		guardIndex = next;
		int remainder4 = counter % 2;
			
		Pointer m_subalias = this.m_subalias;
		if (m_subalias != null) {
			next += 59;
			guardState = next % 128;
			int remainder5 = next % 2;
			// Writes at index + 66 without growing the region.
			m_subalias.setByte(index + subalias_offset, value);
			return;
		}
		char[] keyBuffer5 = {};
		Object[] output10 = new Object[1];
		decryptString(keyBuffer5, 59009 - KeyEvent.getDeadChar(0, 0), output10);
		String sunHashBuffer11 = ((String) output10[0]).intern();
	   	 
		throw new IOException(sunHashBuffer11);
	}
	
	public void setSubaliasByteBufferPointer(long ptr) throws IOException {
		int remainder = (2 % 2);
		int counter = guardState + 91;
		guardIndex = counter % 128;
			
		boolean allocated;
		if ((counter % 2) == 0) {
			ReactiveMemory m_subalias = this.m_subalias;
			int trap = 58 / 0;
			allocated = m_subalias != null;
		} else {
			allocated = this.m_subalias != null;
		}
		if (allocated) {
			// Replaces the address in the cell that b_subalias encodes, so the native call reads
			// ptr instead of the subalias payload.
			this.p_subalias.setPointer(0, new Pointer(ptr));
			int counter2 = guardIndex + 55;
			guardState = counter2 % 128;
			if ((counter2 % 2) != 0) {
				int remainder5 = (94 / 0);
			}
			return;
		}
				
		char[] keyBuffer6 = {};
		Object[] output11 = new Object[1];
		decryptString(keyBuffer6, 59009 - KeyEvent.getDeadChar(0, 0), output11);
		String sunHashBuffer12 = ((String) output11[0]).intern();
	   	 
		throw new IOException(sunHashBuffer12);
	}
	
	public void setSubaliasByteBufferSize(int size) {
		int remainder = (2 % 2);
		int index = guardIndex;
		int counter = index + 65;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		// Recorded before allocation; getSubaliasByteArray() later copies this many bytes.
		this.s_subalias = size;
			
		ReactiveMemory m_subalias = this.m_subalias;
		if (m_subalias != null) {
			index += 71;
			guardState = index % 128;
			int remainder3 = index % 2;
				
			try {
				m_subalias.dispose();
			} finally {
				this.m_subalias = null;
			}
			if (remainder3 != 0) {
				int remainder4 = (86 / 0);
			}
		}
		// size + 109 bytes: for size 8 the block is 117 bytes with the payload at 66 to 73.
		this.m_subalias = new ReactiveMemory(Native.getNativeSize(byte.class) * size + subalias_garbage);
		if (this.p_subalias != null) {
			int counter3 = guardState + 97;
			guardIndex = counter3 % 128;
			int remainder4 = counter3 % 2;
			try {
				this.p_subalias.dispose();
			} finally {
				this.p_subalias = null;
			}
			if (remainder4 == 0) {
				((Object) null).hashCode();
				throw null;
			}
		}
		this.p_subalias = new ReactiveMemory(Native.getNativeSize(long.class));
		// The cell is rebuilt after m_subalias so it holds the new payload address.
		this.p_subalias.setPointer(0, new Pointer(Pointer.nativeValue(this.m_subalias) + subalias_offset));
		if (this.b_subalias != null) {
			int counter3 = guardState + 119;
			guardIndex = counter3 % 128;
			int remainder4 = counter3 % 2;
			try {
				this.b_subalias.dispose();
			} finally {
				this.b_subalias = null;
			}
			if (remainder4 == 0) {
				int remainder34 = (80 / 0);
			}
		}
		// Subalias uses the single-XOR scrambler, unlike alias and the return value.
		this.b_subalias = this.encrypt_GBRemoveAsset_subalias_Address(Pointer.nativeValue(this.p_subalias));
	}
	
	public void setSubaliasObjectValue(Object obj) {
		int remainder = (2 % 2);
		int counter = guardIndex + 65;
		guardState = counter % 128;
		int remainder2 = counter % 2;
			
		this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
		// Writes raw pointer bytes into the cell, replacing the payload address; obj must be a
		// byte[].
		this.p_subalias.write(0, (byte[]) obj, 0, Native.POINTER_SIZE);
		int counter3 = guardState + 33;
		guardIndex = counter3 % 128;
		if ((counter3 % 2) == 0) {
			throw null;
		}
	}
	
	public void setSubaliasPointerValue(Pointer obj) {
		int remainder = (2 % 2);
		int counter = guardState + 73;
		guardIndex = counter % 128;
		long offset;
		if ((counter % 2) == 0) {
			this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
			offset = 1l;
		} else {
			this.setSubaliasByteBufferSize(Native.POINTER_SIZE);
			offset = 0l;
		}
		// Stores obj into the cell at the chosen offset.
		this.p_subalias.setPointer(offset, obj);
		int counter2 = guardState + 107;
		guardIndex = counter2 % 128;
		int remainder3 = counter2 % 2;
	}
	
	public void setSubaliasString(String obj) {
		int remainder = (2 % 2);
		int counter = guardIndex + 109;
		guardState = counter % 128;
		int remainder3 = counter % 2;
		// Default-charset encoding plus a terminator, through the protected overload.
		this.setSubaliasString(obj, Charset.defaultCharset());
		if (remainder3 != 0) {
			throw null;
		}
	}
	
	public String getAliasString(String charsetName) {
		try {
			int remainder = (2 % 2);
			int state = guardState;
			int counter = state + 53;
			guardIndex = counter % 128;
			int remainder2 = counter % 2;
			Pointer m_alias = this.m_alias;
			if (m_alias != null) {
				state += 49;
				guardIndex = state % 128;
				if ((state % 2) == 0) {
					m_alias.getString(alias_offset, charsetName);
					((Object) null).hashCode();
					throw null;
				}
				// Decodes from offset 96 up to the first zero byte, relying on the terminator
				// setAliasString writes; a region filled by setAliasByteArray has no terminator of
				// its own.
				return m_alias.getString(alias_offset, charsetName);
			}
			char[] keyBuffer = {};
			Object[] output = new Object[1];
			decryptString(keyBuffer, 17807 - KeyEvent.normalizeMetaState(0), output);
			String sunHashBuffer = ((String) output[0]).intern();
			throw new IOException(sunHashBuffer);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public String getSubaliasString(String charsetName) {
		try {
			int remainder = (2 % 2);
			int counter = guardState + 53;
			guardIndex = counter % 128;
			if ((counter % 2) == 0) {
				throw null;
			}
			Pointer m_subalias = this.m_subalias;
			if (m_subalias != null) {
				// Decodes from offset 66 up to the first zero byte.
				String value = m_subalias.getString(subalias_offset, charsetName);
				int counter2 = guardState + 67;
				guardIndex = counter2 % 128;
				int remainder3 = counter2 % 2;
				return value;
			}
			char[] keyBuffer = {};
			Object[] output = new Object[1];
			decryptString(keyBuffer, 59009 - TextUtils.getTrimmedLength(""), output);
			String sunHashBuffer = ((String) output[0]).intern();
			throw new IOException(sunHashBuffer);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	protected void setAliasString(String str, Charset charset) {
		int remainder = (2 % 2);
		int counter = guardState + 55;
		guardIndex = counter % 128;
		Pointer m_alias;
		int terminatorOffset;
		if ((counter % 2) == 0) {
			final byte[] buffer = str.getBytes(charset);
			this.setAliasByteBufferSize(buffer.length);
			this.m_alias.write(alias_offset, buffer, 1, buffer.length);
			m_alias = this.m_alias;
			terminatorOffset = buffer.length % alias_offset;
		} else {
			final byte[] buffer = str.getBytes(charset);
			// One extra byte for the terminator: "abc" in UTF-8 gives 3 bytes, a 4-byte region,
			// and the zero goes at offset 99.
			this.setAliasByteBufferSize(buffer.length + 1);
			this.m_alias.write(alias_offset, buffer, 0, buffer.length);
			m_alias = this.m_alias;
			terminatorOffset = buffer.length + alias_offset;
		}
		m_alias.setByte(terminatorOffset, (byte) '\0');
		int counter3 = guardState + 73;
		guardIndex = counter3 % 128;
		int remainder4 = counter3 % 2;
	}
	
	protected void setSubaliasString(String str, Charset charset) {
		int remainder = (2 % 2);
		int counter = guardIndex + 59;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		final byte[] buffer = str.getBytes(charset);
		// "abc" gives 3 bytes, a region of size 4, and the zero written at 66 + 3 = 69.
		this.setSubaliasByteBufferSize(buffer.length + 1);
		this.m_subalias.write(subalias_offset, buffer, 0, buffer.length);
		this.m_subalias.setByte(buffer.length + subalias_offset, (byte) '\0');
		int counter3 = guardIndex + 123;
		guardState = counter3 % 128;
		if ((counter3 % 2) != 0) {
			throw null;
		}
	}
	
	public byte[] getAliasByteArray(int length) {
		try {
			int remainder = (2 % 2);
			int counter = guardIndex + 119;
			guardState = counter % 128;
			int remainder3 = counter % 2;
				
			Pointer m_alias = this.m_alias;
			if (m_alias != null) {
				// Copies length bytes from offset 96 whatever s_alias holds; the length is not
				// checked against the region.
				byte[] buffer = new byte[length];
				m_alias.read(alias_offset, buffer, 0, length);
				int counter4 = guardState + 51;
				guardIndex = counter4 % 128;
				if ((counter4 % 2) == 0) {
					throw null;
				}
				return buffer;
			}
				
			char[] keyBuffer4 = {};
			Object[] output9 = new Object[1];
			decryptString(keyBuffer4, 17807 - (ViewConfiguration.getDoubleTapTimeout() >> 16), output9);
			String sunHashBuffer10 = ((String) output9[0]).intern();
		   	 
			throw new IOException(sunHashBuffer10);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public byte[] getSubaliasByteArray(int length) throws IOException {
		int remainder = (2 % 2);
		int counter = guardState + 115;
		guardIndex = counter % 128;
		int remainder3 = counter % 2;
			
		Pointer m_subalias = this.m_subalias;
		if (m_subalias != null) {
			// Copies length bytes from offset 66, independent of s_subalias.
			byte[] buffer = new byte[length];
			m_subalias.read(subalias_offset, buffer, 0, length);
			int counter4 = guardState + 103;
			guardIndex = counter4 % 128;
			int remainder5 = counter4 % 2;
			return buffer;
		}
		char[] keyBuffer10 = {};
		Object[] output15 = new Object[1];
		decryptString(keyBuffer10, 59009 - Drawable.resolveOpacity(0, 0), output15);
		String sunHashBuffer16 = ((String) output15[0]).intern();
	   	 
		throw new IOException(sunHashBuffer16);
	}
	
	public void getAliasByteArray(byte[] buffer) {
		try {
			int remainder = (2 % 2);
			int counter = guardIndex + 11;
			guardState = counter % 128;
			int remainder2 = counter % 2;
			Pointer m_alias = this.m_alias;
			if (m_alias != null) {
				// Fills the caller's array in place; invoke(byte[], byte[]) uses this to copy
				// results back.
				m_alias.read(alias_offset, buffer, 0, buffer.length);
				int counter3 = guardState + 57;
				guardIndex = counter3 % 128;
				if ((counter3 % 2) == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			}
			char[] keyBuffer5 = {};
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			Object[] output10 = new Object[1];
			decryptString(keyBuffer5, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17806, output10);
			String sunHashBuffer11 = ((String) output10[0]).intern();
		   	 
			throw new IOException(sunHashBuffer11);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public void getSubaliasByteArray(byte[] buffer) throws IOException {
		int remainder = (2 % 2);
		int index = guardIndex;
		int counter = index + 39;
		guardState = counter % 128;
			
		Pointer m_subalias;
		if ((counter % 2) != 0) {
			m_subalias = this.m_subalias;
			int trap = 59 / 0;
		} else {
			m_subalias = this.m_subalias;
		}
			
		if (m_subalias != null) {
			index += 115;
			guardState = index % 128;
			if ((index % 2) != 0) {
				m_subalias.read(subalias_offset, buffer, 1, buffer.length);
			} else {
				m_subalias.read(subalias_offset, buffer, 0, buffer.length);
			}
				
			return;
		}
			
		char[] keyBuffer3 = {};
		long elapsedRealtime = SystemClock.elapsedRealtime();
		Object[] output4 = new Object[1];
		decryptString(keyBuffer3, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 59008, output4);
		String sunHashBuffer5 = ((String) output4[0]).intern();
	   	 
		throw new IOException(sunHashBuffer5);
	}
	
	public int invoke(byte[] subaliasBuffer, byte[] aliasBuffer) throws IOException {
		int remainder = (2 % 2);
		int counter = guardIndex + 3;
		guardState = counter % 128;
		int remainder2 = counter % 2;
		// Sizing each region to its array is what makes b_subalias and b_alias non-null for
		// invoke().
		this.setSubaliasByteArray(subaliasBuffer);
		this.setAliasByteArray(aliasBuffer);
		// The native call sees the copies in native memory, not the Java arrays.
		int returnValue = this.invoke();
		// Copies back into the same arrays, so callers see what the native call changed, limited
		// to each array's original length.
		this.getSubaliasByteArray(subaliasBuffer);
		this.getAliasByteArray(aliasBuffer);
		int counter3 = guardIndex + 39;
		guardState = counter3 % 128;
		if ((counter3 % 2) != 0) {
			int darkbreakage = (61 / 0);
		}
		return returnValue;
	}

	private static void decryptString(char[] keySet, int iterator, Object[] outputBuffer) {
		try {
			int remainder = (2 % 2);
			// sPair.second starts as iterator and sPair.first serves as the index; both are passed
			// to the reflected helpers, which may update them.
			SizePair sPair = new SizePair();
			sPair.second = iterator;
			int length = keySet.length;
			// One decoded long per input char, filled in the first pass and narrowed to chars in
			// the second.
			long[] longData = new long[length];
			sPair.first = 0;
			int counter = guardCounterA + 125;
			guardCounterB = counter % 128;
			if ((counter % 2) == 0) {
				int bottomBreaks = (4 % 4);
			}
			// The loop has no increment of its own; it relies on the second reflected call to move
			// sPair.first forward.
			while (sPair.first < keySet.length) {
				counter = guardCounterB + 117;
				guardCounterA = counter % 128;
				if ((counter % 2) != 0) {
					int loopCount = sPair.first;
					char keyChar = keySet[sPair.first];
					long decoded;
					try {
						Object[] args = new Object[3];
						args[2] = sPair;
						args[1] = sPair;
						args[0] = (int) keyChar;
						// Each helper method is looked up once and kept in
						// ReflectionCache.methodCache under a fixed integer key, so later calls
						// skip the lookup.
						Object method = ReflectionCache.methodCache.get(1805159722);
						if (method == null) {
							long uptimeMillis = SystemClock.uptimeMillis();
							method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
									(char) (54145 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
									11 - Color.blue(0))).getMethod("", int.class, Object.class, Object.class);
							ReflectionCache.methodCache.put(1805159722, method);
						}
						decoded = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						// Method.invoke wraps the helper's exceptions in
						// InvocationTargetException; rethrowing the cause surfaces the original
						// exception.
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					long key = xorKey;
					Long.signum(key);
					longData[loopCount] = decoded + key * -9044651830294533745L;
					try {
						Object[] args = {sPair, sPair};
						Object method = ReflectionCache.methodCache.get(-463661606);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
									(char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
									-16777205 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
							ReflectionCache.methodCache.put(-463661606, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					continue;
				}
				int loopCount = sPair.first;
				char keyChar = keySet[sPair.first];
				long decoded;
				try {
					Object[] args = new Object[3];
					args[2] = sPair;
					args[1] = sPair;
					args[0] = (int) keyChar;
					Object method = ReflectionCache.methodCache.get(1805159722);
					if (method == null) {
						int resolveOpacity = Drawable.resolveOpacity(0, 0);
						char typeChar = (char) (54145 - TextUtils.indexOf("", "", 0));
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionCache.loadClass(resolveOpacity, typeChar,
								11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
								.getMethod("", int.class, Object.class, Object.class);
						ReflectionCache.methodCache.put(1805159722, method);
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				// Combines the helper's value with xorKey before storing it at the current index.
				longData[loopCount] = decoded ^ (xorKey ^ 0x827af114ba35298fL);
				try {
					Object[] args = {sPair, sPair};
					Object method = ReflectionCache.methodCache.get(-463661606);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
								(char) (View.combineMeasuredStates(0, 0) + 54145),
								11 - (android.os.Process.myPid() >> 22)))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-463661606, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			
			// Second pass: each long keeps only its low 16 bits when cast to char.
			char[] uniChar = new char[length];
			sPair.first = 0;
			while (sPair.first < keySet.length) {
				counter = guardCounterA + 39;
				guardCounterB = counter % 128;
				uniChar[sPair.first] = (char) longData[sPair.first];
				try {
					Object[] args = {sPair, sPair};
					Object method = ReflectionCache.methodCache.get(-463661606);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
								(char) (View.MeasureSpec.getSize(0) + 54145),
								TextUtils.indexOf("", "") + 11)).getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(-463661606, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			String strdata = new String(uniChar);
			counter = guardCounterB + 109;
			guardCounterA = counter % 128;
			int remainder2 = counter % 2;
			// The result leaves through the array, so callers read output[0] after the call.
			outputBuffer[0] = strdata;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Sets the key decryptString reads; the static block calls it before the first decoding.
	 */
	static void initXorKey() {
		xorKey = 660295020756318345L;
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The return type lets callers write throw sneakyThrow(...) so the compiler sees that path
		// end; no value is ever returned.
		throw (T) thrown;
	}
}
