/*
 * Wraps one native call that takes three transformed addresses: a slot for an int return value, an
 * alias buffer and an authenticator buffer. Each buffer is a triple: an m_ block holding the data
 * at a fixed offset inside extra padding, a p_ cell holding the address of that data, and a b_
 * cell holding p_'s address after a per-buffer transform. Setters build or rebuild a triple, and
 * invoke needs the alias and authenticator triples to exist before it builds the return triple,
 * calls the library and reads the result. Error messages and newFunctionName come from
 * decodeString, and dispose or finalize frees every block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class GBAuthenticatorCreateSecureChannel {
	/**
	 * Byte count last passed to setAliasByteBufferSize; getAliasByteArray() reads exactly this
	 * many bytes, so after setAliasString it includes the terminating zero.
	 */
	private int s_alias = 0;

	/**
	 * The setters replace all three fields of a triple together, because p_ stores m_'s address
	 * and b_ encodes p_'s address, so a stale member would point into freed memory.
	 */
	private ReactiveMemory m_alias = null;
	private ReactiveMemory p_alias = null;
	private ReactiveMemory b_alias = null;

	private ReactiveMemory m_authenticator = null;
	private ReactiveMemory p_authenticator = null;
	private ReactiveMemory b_authenticator = null;
	
	private ReactiveMemory m_retValBuffer = null;
	private ReactiveMemory p_retValBuffer = null;
	private ReactiveMemory b_retValBuffer = null;

	/**
	 * Assigned once, in the static block, from decodeString.
	 */
	public static String newFunctionName;

	// scrambles the address before it is handed to the native side
	private ReactiveMemory encrypt_GBAuthenticatorCreate_alias_Address(long c) {
		long k = c;
		ReactiveMemory res = new ReactiveMemory (Native.getNativeSize(long.class));
		byte[] ki = new byte[Native.getNativeSize(long.class)/Native.getNativeSize(byte.class)];
		int i2;
		for (i2=0;i2<Native.getNativeSize(long.class)/Native.getNativeSize(byte.class);i2++) {
			// Splits the address into bytes, lowest first: with i2 = 1 and k = 0x1234, the mask
			// selects 0x1200 and the shift leaves 0x12.
			ki[i2] = (byte) ((k&(0xffL<<8*i2))>>8*i2);
		}
		int seed = 1278278204;
		for (i2=0;i2<Native.getNativeSize(long.class)/Native.getNativeSize(byte.class);i2++) {
			byte original = ki[i2];
			// Only the low byte of seed is used for each XOR.
			ki[i2]=(byte) ((byte)seed^original);
			// The next seed combines two shifted copies of the current seed and is then multiplied
			// by the complement of the input byte, so every output byte depends on all earlier
			// input bytes.
			seed = (seed<<SizeModulo.moduloOfSize(int.class,8,i2))|(seed>>>SizeRemainder.subtractRemainder(int.class,8,i2,SizeOffset.scaledOffset(int.class,8, 1)));
			//treat neg numbers as unsigned
			seed = seed*(~(original & 0xff));
		}
		k = 0;
		for (i2=0;i2<Native.getNativeSize(long.class)/Native.getNativeSize(byte.class);i2++) {
			// The & 0xff stops sign extension: byte 0x80 would otherwise widen to
			// 0xFFFFFFFFFFFFFF80 and set every upper bit of k.
			k |= ( ((long)(ki[i2])&0xff)<<8*i2);
		}
		res.setLong(0, k);
		return res;
	}

	private ReactiveMemory encrypt_GBAuthenticatorCreate_authenticator_Address(long addr) {
		ReactiveMemory res = new ReactiveMemory (Native.getNativeSize(long.class));
		// A single XOR with a fixed constant, so applying it twice gives back addr.
		res.setLong(0, addr ^ 0x3b119f6bL);
		return res;
	}

	private ReactiveMemory encrypt_GBAuthenticatorCreate_retVal_Address(long addr) {
		ReactiveMemory res = new ReactiveMemory (Native.getNativeSize(long.class));
		res.setLong(0, addr ^ 0x8d9b496L);
		return res;
	}
	
	/**
	 * Memory subclass whose dispose just delegates; as a non-static inner class each instance also
	 * keeps a reference to its enclosing object.
	 */
	class ReactiveMemory extends Memory {
		public ReactiveMemory (long alloc) {
			super(alloc);
		}
		@Override
		public void dispose() {
			super.dispose();
		}
	}
	/**
	 * Can run more than once, because each helper nulls the fields it frees.
	 */
	public void dispose() {
		dispose_alias();
		dispose_authenticator();
		dispose_retValBuffer();
	}

	/**
	 * For alias buffer
	 */
	protected void dispose_alias() {
		// The finally nulls the field even if dispose throws, so a later call will not free the
		// same block again.
		if (m_alias != null) {
			try {
				m_alias.dispose();
			} finally {
				m_alias = null;
			}
		}
		if (p_alias != null) {
			try {
				p_alias.dispose();
			} finally {
				p_alias = null;
			}
		}
		if (b_alias != null) {
			try {
				b_alias.dispose();
			} finally {
				b_alias = null;
			}
		}
	}
	
	/**
	 * For authenticator object
	 */
	protected void dispose_authenticator() {
		if (m_authenticator != null) {
			try {
				m_authenticator.dispose();
			} finally {
				m_authenticator = null;
			}
		}
		if (p_authenticator != null) {
			try {
				p_authenticator.dispose();
			} finally {
				p_authenticator = null;
			}
		}
		if (b_authenticator != null) {
			try {
				b_authenticator.dispose();
			} finally {
				b_authenticator = null;
			}
		}
	}
	
	/**
	 * For return value
	 */
	protected void dispose_retValBuffer() {
		if (m_retValBuffer != null) {
			try {
				m_retValBuffer.dispose();
			} finally {
				m_retValBuffer = null;
			}
		}
		if (p_retValBuffer != null) {
			try {
				p_retValBuffer.dispose();
			} finally {
				p_retValBuffer = null;
			}
		}
		if (b_retValBuffer != null) {
			try {
				b_retValBuffer.dispose();
			} finally {
				b_retValBuffer = null;
			}
		}
	}


	@Override
	protected void finalize() {
		dispose();
	}
	
	/**
	 * Allocates s data bytes plus alias_garbage and places the data at alias_offset; with s = 10
	 * the block is 127 bytes and the data occupies bytes 72 to 81. Earlier alias contents are
	 * discarded.
	 */
	public void setAliasByteBufferSize(int s) {
		s_alias = s;
		if (m_alias != null) {
			try {
				m_alias.dispose();
			} finally {
				m_alias = null;
			}
		}
		m_alias = new ReactiveMemory(Native.getNativeSize(byte.class)*s+alias_garbage);
		if (p_alias != null) {
			try {
				p_alias.dispose();
			} finally {
				p_alias = null;
			}
		}
		p_alias = new ReactiveMemory(Native.getNativeSize(long.class));
		// Must follow the m_alias allocation, because it stores the new block's address plus 72.
		p_alias.setPointer(0, new Pointer(Pointer.nativeValue(m_alias )+ alias_offset));	
		if (b_alias != null) {
			try {
				b_alias.dispose();
			} finally {
				b_alias = null;
			}
		}
		// b_alias encodes the address of the p_alias cell, not of the data, so the library
		// receives a pointer to a pointer.
		b_alias = encrypt_GBAuthenticatorCreate_alias_Address(Pointer.nativeValue(p_alias )+ 0);
	}

	public byte getAliasByteAt(int i) {
		if ( m_alias == null) {
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, out);
			// rethrow lets this checked IOException leave a method that declares no exceptions.
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
		// i counts from the data start, so index i reads block byte i + 72.
		return m_alias.getByte(i + alias_offset);
	}

	public void setAliasByteAt(int i, byte val) {
		if ( m_alias == null) {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
		m_alias.setByte(i + alias_offset, val);
	}
	
	public void setAliasString(String aliasString) {
		setAliasString(aliasString, Charset.defaultCharset());
	}
	protected void setAliasString(String aliasString,Charset charset) {
		// Encodes with the given charset, then sizes the buffer one byte larger for a zero
		// terminator: "hi" gives size 3, and the zero lands at byte 74.
		byte[] asciiBytes = aliasString.getBytes(charset);
		setAliasByteBufferSize(asciiBytes.length+1);
		m_alias.write(alias_offset, asciiBytes, 0, asciiBytes.length);
		m_alias.setByte(asciiBytes.length+ alias_offset, (byte) 0);
	}
	
	public String getAliasString() {
		return getAliasString(Charset.defaultCharset().name());
	}
	
	public String getAliasString(String aliasStringEncoding) {
		if ( m_alias == null) {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, 175 - AndroidCharacter.getMirror('0'), out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
		// JNA reads from offset 72 up to the first zero byte and decodes with the named encoding.
		return m_alias.getString(alias_offset, aliasStringEncoding);
	}
	
	public void setAliasByteBufferPointer(long p) {
		if (m_alias == null) {
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
		// Retargets the pointer cell; b_alias still encodes p_alias's address, so the library now
		// follows p instead of m_alias's data, which stays allocated.
		p_alias.setPointer(0, new Pointer(p));
	}

	public Pointer getAliasPointerValue() {
		if ( m_alias == null) {
			// On first use this allocates a pointer-sized buffer, so the returned value is the
			// address of that buffer's data start.
			setAliasByteBufferSize(Native.POINTER_SIZE);
		}
		return p_alias.getPointer(0);
	}
	
	public void setAliasPointerValue(Pointer aliasPointerValue) {
		// A fresh buffer is allocated first, then its pointer cell is overwritten, so the library
		// reaches aliasPointerValue rather than the new data region.
		setAliasByteBufferSize(Native.POINTER_SIZE);
		p_alias.setPointer(0, aliasPointerValue);
	}
	
	public void setAliasByteArray(byte[] aliasByteArr) {
		// s_alias becomes the array length exactly; unlike setAliasString, no terminator is added.
		setAliasByteBufferSize(aliasByteArr.length);
		m_alias.write(alias_offset, aliasByteArr, 0, aliasByteArr.length);
	}
	
	public byte[] getAliasByteArray() {
		if (m_alias != null) {
			byte[] aliasByteArr = new byte[s_alias];
			m_alias.read(alias_offset, aliasByteArr, 0, s_alias);
			return aliasByteArr;
		} else {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
	}
	
	public void getAliasByteArray(byte[] retAlias) {
		if (m_alias != null) {
			// Copies retAlias.length bytes regardless of s_alias.
			m_alias.read(alias_offset, retAlias, 0, retAlias.length);
		} else {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
	}
	
	public byte[] getAliasByteArray(int n) {
		if (m_alias != null) {
			byte[] retalias = new byte[n];
			m_alias.read(alias_offset, retalias, 0, n);
			return retalias;
		} else {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
	}
	
	public void setAuthenticatorObjectBufferPointer(long ABObuffer) {
		if (m_authenticator == null) {
			// Allocated on demand so the pointer cell exists before it is overwritten.
			setAuthenticatorObjectBuffer();
		}
		p_authenticator.setPointer(0, new Pointer(ABObuffer));
	}

	public Pointer getAuthenticatorPointerValue ( ) {
		if (m_authenticator == null) {
			setAuthenticatorObjectBuffer();
		}
		// Reads the pointer stored in the data region at offset 102, whereas the alias getter
		// reads the p_alias cell.
		return m_authenticator.getPointer(authenticator_offset);
	}

	public void setAuthenticatorPointerValue(Pointer authenticatorPointerValue) {
		if (m_authenticator == null) {
			setAuthenticatorObjectBuffer();
		}
		m_authenticator.setPointer(authenticator_offset, authenticatorPointerValue);
	}
	
	public void setAuthenticatorObjectValue(Object b) {
		if (m_authenticator == null) {
			setAuthenticatorObjectBuffer();
		}
		// b must be a byte[] of at least POINTER_SIZE bytes; any other type fails the cast with
		// ClassCastException.
		m_authenticator.write(authenticator_offset, (byte[])b, 0, Native.POINTER_SIZE);
	}
	
	public void getAuthenticatorObjectValue(Object b) {
		if ( m_authenticator == null) {
			// a freshly allocated buffer has nothing to copy out yet
			setAuthenticatorObjectBuffer();
			return;
		}
		// Copies POINTER_SIZE bytes out of the data region into the caller's array.
		m_authenticator.read(authenticator_offset, (byte[])b, 0, Native.POINTER_SIZE);
	}
	
	public Object getAuthenticatorObjectValue() {
		if ( m_authenticator == null) {
			setAuthenticatorObjectBuffer();
		}
		// Fixed at 8 bytes; where POINTER_SIZE is 4, only the first four are filled and the rest
		// stay zero.
		byte[] aliasObjectBytArr = new byte[8];
		m_authenticator.read(authenticator_offset, aliasObjectBytArr, 0, Native.POINTER_SIZE);
		return aliasObjectBytArr;
	}
	
	public void setAuthenticatorObjectBuffer() {
		if (m_authenticator != null) {
			try {
				m_authenticator.dispose();
			} finally {
				m_authenticator = null;
			}
		}
		
		// POINTER_SIZE + 133 bytes with the data at offset 102; with 8-byte pointers the block is
		// 141 bytes and the data spans bytes 102 to 109.
		m_authenticator = new ReactiveMemory(Native.POINTER_SIZE + authenticator_garbage);
		if (p_authenticator != null) {
			try {
				p_authenticator.dispose();
			} finally {
				p_authenticator = null;
			}
		}
		p_authenticator = new ReactiveMemory(Native.getNativeSize(long.class));
		p_authenticator.setPointer(0, new Pointer(Pointer.nativeValue(m_authenticator ) + authenticator_offset));			
		if (b_authenticator != null) {
			try {
				b_authenticator.dispose();
			} finally {
				b_authenticator = null;
			}
		}
		b_authenticator = encrypt_GBAuthenticatorCreate_authenticator_Address(Pointer.nativeValue(p_authenticator ) +0);
	}
		
	public void setAliasObjectValue(Object b) {
		setAliasByteBufferSize(Native.POINTER_SIZE);
		// Writes the raw bytes of b into the pointer cell itself, so the library follows those
		// bytes as an address instead of the new data region.
		p_alias.write(0, (byte[])b, 0, Native.POINTER_SIZE);
	}

	public Object getAliasObjectValue() {
		if ( m_alias == null) {
			setAliasByteBufferSize(Native.POINTER_SIZE);
		}
		// Returns the pointer held in p_alias, not the alias bytes.
		return p_alias.getPointer(0);
	}
	
	public int invoke() {
		// Both argument triples must already exist; only the return triple is built here.
		if (b_alias == null || b_authenticator == null) {
			Object[] out = new Object[1];
			decodeString(new byte[] {}, null, null, TextUtils.getTrimmedLength("") + 127, out);
			throw rethrow(new IOException(((String) out[0]).intern()));
		}
			if (m_retValBuffer != null) {
				try {
					m_retValBuffer.dispose();
				} finally {
					m_retValBuffer = null;
				}
			}
			// Each call frees the previous return buffer, so a result is readable only until the
			// next invoke.
			m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class)+retValBuffer_garbage);
			if (p_retValBuffer != null) {
				try {
					p_retValBuffer.dispose();
				} finally {
					p_retValBuffer = null;
				}
			}
			p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
			p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer ) + retValBuffer_offset));			
			if (b_retValBuffer != null) {
				try {
					b_retValBuffer.dispose();
				} finally {
					b_retValBuffer = null;
				}
			}
			b_retValBuffer = encrypt_GBAuthenticatorCreate_retVal_Address(Pointer.nativeValue(p_retValBuffer ) + 0);
			// The transformed addresses go in this order: return slot, alias, authenticator.
			NativeLibThreeArgD.INSTANCE._4z8V23NYQ2ZWkpoYqWrW1Lx2JfKakCJCg(b_retValBuffer, b_alias, b_authenticator);
			// The library's result is read from the data start at offset 72.
			return m_retValBuffer.getInt(retValBuffer_offset);
	}

	/**
	 * Round trip: copies retAlias in (resizing the buffer to its length) and the first
	 * POINTER_SIZE bytes of the second argument, which must be a byte[], then copies the same
	 * ranges back into both arrays.
	 */
	public int invoke(byte[] retAlias, Object retAuthenticatorSecureChannel) {
		setAliasByteArray(retAlias);
		setAuthenticatorObjectValue(retAuthenticatorSecureChannel);
		int result = invoke();
		getAliasByteArray(retAlias);
		getAuthenticatorObjectValue(retAuthenticatorSecureChannel);
		return result;
	}
	
	/**
	 * Picks one input: y when useForwardMapping is set, otherwise indirect when useReverseMapping
	 * is set, otherwise x. Each output char is a table entry minus hashCode, taken from the
	 * input's last element first, so the output is reversed. With the flags set by
	 * initStaticTables, the y path is used.
	 */
	private static void decodeString(byte[] y,int[] x, char[] indirect, int offs, Object[] out) {
		Cursor2 cursor = new Cursor2();

		// the table is remapped into a local copy only
		char[] table = charTable;
		if (table != null) {
			int l1 = table.length;
			char[] st2 = new char[l1 ];
			for (int i1 = 0; i1 < l1; i1++) {
				char mapped;
				try {
					Object mapChar = ReflectionCache.cache.get(-61640382);
					if (mapChar == null) {
						mapChar = ((Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
								(char) (54145 - TextUtils.getCapsMode("", 0, 0)), Color.alpha(0) + 11))
								.getMethod("", int.class);
						ReflectionCache.cache.put(-61640382, mapChar);
					}
					// Each table char passes through a reflected static method taking an int and
					// returning a Character; the method is looked up once and cached under a fixed
					// key.
					mapped = (Character) ((Method) mapChar).invoke(null, (int) table[i1]);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					// Reflective calls wrap exceptions in InvocationTargetException, so the cause
					// is unwrapped before rethrowing.
					throw rethrow(cause != null ? cause : failure);
				}
				st2[i1] = mapped;
			}
			table = st2 ;
		}

		int hashCode;
		try {
			Object transform = ReflectionCache.cache.get(-61610591);
			if (transform == null) {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				transform = ((Class<?>) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
						(char) (54145 - ExpandableListView.getPackedPositionType(0L)),
						11 - View.resolveSize(0, 0))).getMethod("", int.class);
				ReflectionCache.cache.put(-61610591, transform);
			}
			// hashCode is derived once per call from seedValue and subtracted from every char.
			hashCode = (Integer) ((Method) transform).invoke(null, seedValue);
		} catch (Throwable failure) {
			Throwable cause = failure.getCause();
			throw rethrow(cause != null ? cause : failure);
		}

		if (useForwardMapping) {
			cursor.length = y.length;
			char[] b = new char[cursor.length];
			cursor.index = 0;
			while (cursor.index < cursor.length) {
				// Index 0 reads y's last element, then adds offs to form the table index; for y =
				// {a, b}, b[0] comes from b and b[1] from a.
				b[cursor.index] = (char)(table[y[cursor.length - 1 - cursor.index]+offs]-hashCode);
				// the cursor is advanced by the reflected step method
				try {
					Object step = ReflectionCache.cache.get(-1369455126);
					if (step == null) {
						int first = ViewConfiguration.getTapTimeout() >> 16;
						char second = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						step = ((Class<?>) ReflectionCache.resolveClass(first, second,
								(convertQuartSecToDecDegrees > 0.0 ? 1
								: convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-1369455126, step);
					}
					((Method) step).invoke(null, cursor, cursor);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					throw rethrow(cause != null ? cause : failure);
				}
			}
			out[0] = new String(b);
			return;
		}
		if (useReverseMapping) {
			cursor.length = indirect.length;
			char[] b = new char[cursor.length];
			cursor.index = 0;
			while (cursor.index < cursor.length) {
				b[cursor.index] = (char)(table[(indirect[cursor.length - 1 - cursor.index])-offs]-hashCode);
				// the cursor is advanced by the reflected step method
				try {
					Object step = ReflectionCache.cache.get(-1369455126);
					if (step == null) {
						int first = android.os.Process.myPid() >> 22;
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						step = ((Class<?>) ReflectionCache.resolveClass(first,
								(char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
								+ 54144), Gravity.getAbsoluteGravity(0, 0) + 11))
								.getMethod("", Object.class, Object.class);
						ReflectionCache.cache.put(-1369455126, step);
					}
					((Method) step).invoke(null, cursor, cursor);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					throw rethrow(cause != null ? cause : failure);
				}
			}
			out[0] = new String(b);
			return;
		}
		cursor.length = x.length;
		char[] b = new char[cursor.length];
		cursor.index = 0;
		while (cursor.index < cursor.length) {
			b[cursor.index] = (char)(table[(x[cursor.length - 1 - cursor.index])-offs]-hashCode);
			// This path advances the cursor directly instead of through the reflected method.
			cursor.index++;
		}
		out[0] = new String(b);
	}

	static void initStaticTables() {
		// Must run before decodeString, which reads all four of these statics.
		charTable = new char [] {};
		seedValue = -1232098058;
		useReverseMapping = true;
		useForwardMapping = true;
	}

	// throws checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The declared return type is never produced; it lets callers write throw rethrow(...) so
		// the compiler treats that branch as ending.
		throw (T) thrown;
	}

	private static int seedValue;
	private static char[] charTable;
	private static boolean useForwardMapping;
	private static boolean useReverseMapping;
	/**
	 * Each data region fits inside its padding: the alias data starts at 72 in an s + 117 block,
	 * the return int at 72 in 4 + 103, and the authenticator pointer at 102 in POINTER_SIZE + 133.
	 * An offset beyond its padding would push writes past the end of the block.
	 */
	private static int alias_garbage = 117;
	private static int alias_offset = 72;
	private static int retValBuffer_offset = 72;
	private static int retValBuffer_garbage = 103;
	private static int authenticator_garbage = 133;
	private static int authenticator_offset = 102;
	static {
		// Runs after the static field initializers declared above it, and before decodeString,
		// which needs the tables.
		initStaticTables();
		Object[] out = new Object[1];
		decodeString(new byte[] {}, null, null, 126 - ImageFormat.getBitsPerPixel(0), out);
		// Keeps a new String copy of the interned result.
		newFunctionName = new String(((String) out[0]).intern()); 
	}
}
