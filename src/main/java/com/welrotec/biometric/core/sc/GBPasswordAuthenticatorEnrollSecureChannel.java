/*
 * Copies two byte buffers, an authenticator and a password, into JNA native memory and passes them
 * with an int result slot to one native function through scrambled pointer holders. Each buffer
 * owns three blocks: m_ holds the data after a fixed offset inside a padded allocation, p_ holds
 * the address of that data start, and b_ holds a scrambled form of p_'s own address, which is what
 * the native call receives. Resizing a buffer rebuilds all three blocks in that order, and
 * invoke() needs both b_ blocks before it builds the result blocks the same way, calls native code
 * and reads the int back. Static counters are stepped in most methods, and their parity chooses
 * between branches, some of which throw. Error texts and one name are produced at run time by
 * decodeString, a Feistel routine over int arrays with reflectively loaded helpers.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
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

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class GBPasswordAuthenticatorEnrollSecureChannel {
	
	// Counters driving the opaque branch predicates
	private static int tempCounter = 1;
	/**
	 * tempCounter and tempIndex are stepped only inside decodeString; rotationSeed and
	 * rotationIndex are stepped by the instance methods. Every update takes the sum modulo 128,
	 * and all start non-negative and only have positive constants added, so each stays in 0..127.
	 */
	private static int tempIndex = 0;
	private static int rotationSeed = 1;
	private static int rotationIndex = 0;
	/**
	 * Filled by initKeyTable before the first decode; decodeString only reads it and transforms
	 * fresh copies, so the table itself is never changed.
	 */
	private static int[] keyTable;
	/**
	 * Byte count last passed to setPasswordAuthenticatorByteBufferSize; the no-argument getter
	 * uses it to size its copy. It is the payload size, not the allocation, which also includes
	 * passwordAuthenticator_garbage bytes.
	 */
	private int s_passwordAuthenticator = 0;
	/**
	 * Data block: the allocation is size bytes plus passwordAuthenticator_garbage, and the payload
	 * starts at passwordAuthenticator_offset. With size 10 the block is 135 bytes and the payload
	 * occupies bytes 84 to 93.
	 */
	private ReactiveMemory m_passwordAuthenticator;
	/**
	 * One long-sized block that holds the native address of m_ plus the offset, that is, where the
	 * payload begins.
	 */
	private ReactiveMemory p_passwordAuthenticator;
	/**
	 * Scrambled copy of p_'s address, built by the authenticator scrambler; invoke passes this
	 * block to native code.
	 */
	private ReactiveMemory b_passwordAuthenticator;
	
	/**
	 * Padding and start offset for the authenticator block. Because the offset 84 is below the
	 * padding 125, a payload of n bytes written at the offset ends at 84 + n, which stays inside
	 * the n + 125 byte allocation.
	 */
	private static int passwordAuthenticator_garbage = 125, passwordAuthenticator_offset = 84;
	private int s_password = 0;
	private ReactiveMemory m_password;
	private ReactiveMemory p_password;
	private ReactiveMemory b_password;
	
	/**
	 * Same scheme for the password block: a payload of n bytes at offset 104 ends inside the n +
	 * 147 byte allocation.
	 */
	private static int password_garbage = 147, password_offset = 104;
	
	/**
	 * Same scheme for the result slot: the 4-byte int at offset 80 ends at 84, inside the 4 + 109
	 * byte allocation.
	 */
	private static int retValBuffer_garbage = 109, retValBuffer_offset = 80;
	private ReactiveMemory m_retValBuffer;
	private ReactiveMemory p_retValBuffer;
	private ReactiveMemory b_retValBuffer;
	/**
	 * Set once during class loading from a decoded string; nothing in this class reads it again.
	 */
	public static String newFunctionName;
	static {
		// Must run first, because decodeString reads keyTable to build its round keys.
		initKeyTable();
		int[] encoded = {384703659, 1228396064, 713108349, -409601415, 2070061527, -1529407680, 1026486495, 1036854755,
				-2059366548, 1488245944, -589243238, 511322263, 942862538, -1218367760, 860531724, 768257074,
				-389607704, 1785460675, -1425486712, -294986150, 219288128, 733102905, -731231479, -1753716306};
		// Number of characters kept from the decoded output. For any double-tap timeout below
		// 65536 ms the shift gives 0, so 45 characters are kept out of the 48 that the 24 ints
		// decode to, since each int yields two chars.
		int length = 45 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String name = ((String) decoded[0]).intern();
		newFunctionName = new String(name);
		// At class load rotationIndex is still 0 because decodeString touches only the temp
		// counters. So step is 61, rotationSeed becomes 61, and the odd parity skips the division
		// below.
		int step = rotationIndex + 61;
		rotationSeed = step % 128;
		if (step % 2 == 0) {
			int trap = 85 / 0;
		}
	}
	
	/**
	 * Frees the native blocks when the object is collected. The parity is taken before dispose
	 * runs, and an even parity makes the method throw a NullPointerException afterwards.
	 */
	@Override
	protected void finalize()
	{
		int opaque = 2 % 2;
		int step = rotationIndex + 7;
		rotationSeed = step % 128;
		int parity = step % 2;
		dispose();
		if (parity == 0) {
			throw null;
		}
	}
	
	// Scrambles the address bytes before it is handed to native code
	private ReactiveMemory encrypt_GBPasswordAuthenticatorEnroll_passwordAuthenticator_Address( long address ) 
	{ 
		// Splits the address into one byte per native long byte, lowest first. Each byte is XORed
		// with the low byte of a running seed, and the seed is then remixed from the unscrambled
		// byte. The bytes are packed back into a long and returned in a new 8-byte block. The
		// starting seed here differs from the password and result scramblers, so equal addresses
		// scramble differently per buffer.
		int opaque = 2 % 2;
		Class<Long> longType = long.class;
		ReactiveMemory b_address = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] encAddress = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++) {
			int shift = index << 3;
			// Masks one byte and shifts it down. For address 0x1234 at index 1 the shift is 8, the
			// mask 0xFF00 keeps 0x1200, and shifting gives 0x12. At index 7 the arithmetic shift
			// can leave sign bits, but the byte cast keeps only the low 8 bits.
			encAddress[index] = (byte) ((255L << shift & address) >> shift);
		}
		
		int step = rotationSeed + 89;
		rotationIndex = step % 128;
		int parity = step % 2;
		int seed = 1069965526;
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
		{
			int roundStep = rotationSeed + 125;
			rotationIndex = roundStep % 128;
			int roundParity = roundStep % 2;
			byte curByte = encAddress[index];
			// Only the low 8 bits of seed take part in the XOR.
			encAddress[index] = (byte) ((byte) seed ^ curByte);
			Class<Integer> intType = int.class;
			// The next seed combines a left shift and an unsigned right shift of the old seed,
			// with amounts from SizeModulo and SizeRemainder, and multiplies the result by the
			// complement of the unscrambled byte. Later output bytes therefore depend on earlier
			// input bytes, not only on their own position.
			seed = (seed << SizeModulo.moduloOfSize(intType, 8, index)
					| seed >>> SizeRemainder.subtractRemainder(intType, 8, index, BitWidth.of(intType, 8, 1)))
					* ~(curByte & 0xff);
			int nextStep = rotationSeed + 93;
			rotationIndex = nextStep % 128;
			int nextParity = nextStep % 2;
		}
		
		// Cleared so the scrambled bytes can be ORed back in at the same positions they were taken
		// from.
		address = 0L;
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
		{
			int roundStep = rotationIndex + 83;
			rotationSeed = roundStep % 128;
			int roundParity = roundStep % 2;
			// The & 0xff stops a negative byte from sign-extending and setting every higher bit of
			// the long.
			address |= (long) (encAddress[index] & 0xff) << (index << 3);
		}
		
		// The scrambled value is stored at offset 0 of the new block, which is sized to one native
		// long.
		b_address.setLong(0, address);
		
		return b_address;
	}
	
	// Scrambles the address bytes before it is handed to native code
	private ReactiveMemory encrypt_GBPasswordAuthenticatorEnroll_password_Address( long address ) 
	{ 
		// Same split, XOR, remix and repack as the authenticator scrambler, but with its own seed,
		// so the password address scrambles to a different value.
		int opaque = 2 % 2;
		Class<Long> longType = long.class;
		ReactiveMemory b_address = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] encAddress = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class));)
		{
			int step = rotationIndex + 101;
			rotationSeed = step % 128;
			if (step % 2 == 0)
			{
				int shift = index % 3;
				encAddress[index] = (byte) ((255L << shift) + address << shift);
				index += 56;
				continue;
			}
			// On an odd step the byte at index is extracted little-endian, as in the other
			// scramblers.
			int shift = index << 3;
			encAddress[index] = (byte) ((255L << shift & address) >> shift);
			index++;
		}
		
		int seed = 861554093;
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
		{
			int step = rotationSeed + 45;
			rotationIndex = step % 128;
			int parity = step % 2;
			byte curByte = encAddress[index];
			// XOR with the low byte of the seed; the remix below again uses the unscrambled byte.
			encAddress[index] = (byte) ((byte) seed ^ curByte);
			Class<Integer> intType = int.class;
			seed = (seed << SizeModulo.moduloOfSize(intType, 8, index)
					| seed >>> SizeRemainder.subtractRemainder(intType, 8, index, BitWidth.of(intType, 8, 1)))
					* ~(curByte & 0xff);
		}
		
		address = 0L;
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
			address |= (long) (encAddress[index] & 0xff) << (index << 3);
		
		b_address.setLong(0, address);
		
		return b_address;
	}
	
	// Scrambles the address bytes before it is handed to native code
	private ReactiveMemory encrypt_GBPasswordAuthenticatorEnroll_retVal_Address( long address ) 
	{ 
		// Same scheme as the other scramblers, with a third starting seed, applied to the address
		// of the result slot's pointer holder.
		int opaque = 2 % 2;
		Class<Long> longType = long.class;
		ReactiveMemory b_address = new ReactiveMemory(Native.getNativeSize(longType));
		byte[] encAddress = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++) {
			int shift = index << 3;
			encAddress[index] = (byte) ((255L << shift & address) >> shift);
		}
		
		int step = rotationIndex + 53;
		rotationSeed = step % 128;
		int parity = step % 2;
		int seed = 998230357;
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
		{
			int roundStep = rotationSeed + 11;
			rotationIndex = roundStep % 128;
			int roundParity = roundStep % 2;
			byte curByte = encAddress[index];
			encAddress[index] = (byte) ((byte) seed ^ curByte);
			Class<Integer> intType = int.class;
			seed = (seed << SizeModulo.moduloOfSize(intType, 8, index)
					| seed >>> SizeRemainder.subtractRemainder(intType, 8, index, BitWidth.of(intType, 8, 1)))
					* ~(curByte & 0xff);
			int nextStep = rotationIndex + 85;
			rotationSeed = nextStep % 128;
			int nextParity = nextStep % 2;
		}
		
		address = 0L;
		
		for (int index = 0; index < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); index++)
		{
			// Packs byte index into bits index*8 to index*8+7 of the rebuilt address.
			address |= (long) (encAddress[index] & 0xff) << (index << 3);
		}
		
		b_address.setLong(0, address);
		
		return b_address;
	}
	
	/**
	 * Frees the authenticator, password and result blocks in that order. Each helper nulls its
	 * fields, so a second call finds nothing to free. The parity tests after the frees can still
	 * throw.
	 */
	public void dispose()
	{
		int opaque = 2 % 2;
		int step = rotationIndex + 1;
		rotationSeed = step % 128;
		int parity = step % 2;
		dispose_passwordAuthenticator();  
		dispose_password();  
		dispose_retValBuffer(); 
		if (parity == 0) {
			((Object) null).hashCode();
			throw null;
		}
		int next = rotationSeed + 83;
		rotationIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 70 / 0;
		}
	}
	
	protected void dispose_passwordAuthenticator()
	{
		// Each field is nulled in finally, so the reference is dropped even if Memory.dispose
		// throws, and a later call cannot free the same block twice.
		int opaque = 2 % 2;
		ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
		if( m_passwordAuthenticator != null )
		{
			try
			{
				m_passwordAuthenticator.dispose();
			}
			finally
			{
				this.m_passwordAuthenticator = null;
			}
		}
		ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
		if( p_passwordAuthenticator != null )
		{
			try
			{
				p_passwordAuthenticator.dispose();
			}
			finally
			{
				this.p_passwordAuthenticator = null;
			}
		}
		ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
		if( b_passwordAuthenticator != null )
		{
			try
			{
				b_passwordAuthenticator.dispose();
			}
			finally
			{
				this.b_passwordAuthenticator = null;
			}
			// Only this path, taken when a b_ block existed, returns early after stepping the
			// counters.
			int step = rotationIndex + 69;
			rotationSeed = step % 128;
			int parity = step % 2;
			return;
		}
		int step = rotationIndex + 97;
		rotationSeed = step % 128;
		int parity = step % 2;
	}
	
	protected void dispose_password()
	{
		int opaque = 2 % 2;
		int index = rotationIndex;
		int step = index + 39;
		rotationSeed = step % 128;
		int parity = step % 2;
		ReactiveMemory m_password = this.m_password;
		if( m_password != null )
		{
			// The branch parity is fixed before the free. Either way m_password is freed and
			// nulled in finally, but on an even index control reaches the throw below after the
			// field is cleared.
			index += 25;
			rotationSeed = index % 128;
			int branch = index % 2;
			disposed: {
				try
				{
					if (branch != 0) {
						m_password.dispose();
						break disposed;
					}
					m_password.dispose();
				}
				finally
				{
					this.m_password = null;
				}
				throw null;
			}
		}
		
		ReactiveMemory p_password = this.p_password;
		if( p_password != null )
		{
			// The counter step has no effect on whether p_password is freed.
			int next = rotationSeed + 23;
			rotationIndex = next % 128;
			int nextParity = next % 2;
			try
			{
				p_password.dispose();
			}
			finally
			{
				this.p_password = null;
			}
		}
		
		ReactiveMemory b_password = this.b_password;
		if( b_password != null )
		{
			try
			{
				b_password.dispose();
			}
			finally
			{
				this.b_password = null;
			}
		}
	} 
	
	protected void dispose_retValBuffer()
	{
		// When the step is odd the method throws before freeing anything, so the result blocks
		// stay allocated.
		int opaque = 2 % 2;
		int step = rotationSeed + 19;
		rotationIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		ReactiveMemory m_retValBuffer = this.m_retValBuffer;
		if( m_retValBuffer != null )
		{
			try
			{
				m_retValBuffer.dispose();
			}
			finally
			{
				this.m_retValBuffer = null;
			}
		}
		ReactiveMemory p_retValBuffer = this.p_retValBuffer;
		if( p_retValBuffer != null )
		{
			// As in dispose_password, both branches free p_retValBuffer and null it; only the odd
			// branch leaves the labelled block without throwing.
			int next = rotationIndex + 117;
			rotationSeed = next % 128;
			int branch = next % 2;
			disposed: {
				try
				{
					if (branch != 0) {
						p_retValBuffer.dispose();
						break disposed;
					}
					p_retValBuffer.dispose();
				}
				finally
				{
					this.p_retValBuffer = null;
				}
				throw null;
			}
		}
		ReactiveMemory b_retValBuffer = this.b_retValBuffer;
		if( b_retValBuffer != null )
		{
			int next = rotationSeed + 9;
			rotationIndex = next % 128;
			int nextParity = next % 2;
			try
			{
				b_retValBuffer.dispose();
			}
			finally
			{ 
				this.b_retValBuffer = null;
			}
		}
	}
	
	/*
	 * PUBLIC METHODS
	 */

	// Begin passwordAuthenticator accessors
	
	public byte[] getPasswordAuthenticatorByteArray () throws IOException
	{ 
		// Copies s_passwordAuthenticator bytes from the payload start into a new array. If no data
		// block exists yet it throws an IOException whose text is decoded on demand.
		int opaque = 2 % 2;
		int index = rotationIndex;
		int step = index + 65;
		rotationSeed = step % 128;
		int parity = step % 2;
		Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
		if(m_passwordAuthenticator != null) 
		{ 
			index += 29;
			rotationSeed = index % 128;
			byte[] dumpArr;
			if (index % 2 == 0) {
				int size = this.s_passwordAuthenticator;
				dumpArr = new byte[size]; 
				m_passwordAuthenticator.read(passwordAuthenticator_offset, dumpArr, 1, size); 
			} else {
				int size = this.s_passwordAuthenticator;
				dumpArr = new byte[size]; 
				// Copies the payload into the array from index 0, so the array mirrors the bytes
				// written by the setters.
				m_passwordAuthenticator.read(passwordAuthenticator_offset, dumpArr, 0, size); 
			}
			int next = rotationSeed + 83;
			rotationIndex = next % 128;
			int nextParity = next % 2;
			return dumpArr; 
		} 
		int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
				1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
				-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
				-36708344, -1854970713, -919408033, 1256033588};
		// MeasureSpec.getSize(0) is 0, so 54 characters are kept from the 56 that these 28 ints
		// decode to; the other authenticator accessors also arrive at 54.
		int length = View.MeasureSpec.getSize(0) + 54;
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message); 
	}

	public byte[] getPasswordAuthenticatorByteArray (int size) throws IOException
	{ 
		// Reads exactly size bytes from the payload start, whatever s_passwordAuthenticator holds.
		// A size larger than the allocation minus the offset reaches past the block.
		int opaque = 2 % 2;
		int index = rotationIndex;
		int step = index + 125;
		rotationSeed = step % 128;
		int parity = step % 2;
		Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
		if(m_passwordAuthenticator != null) 
		{ 
			index += 51;
			rotationSeed = index % 128;
			int nextParity = index % 2;
			byte[] dumpArr = new byte[size]; 
			m_passwordAuthenticator.read(passwordAuthenticator_offset, dumpArr, 0, size); 
			return dumpArr; 
		} 
		int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
				1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
				-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
				-36708344, -1854970713, -919408033, 1256033588};
		// lastIndexOf on an empty string finds nothing and returns -1, giving the same length of
		// 54.
		int length = TextUtils.lastIndexOf("", '0', 0) + 55;
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message); 
	}

	public void getPasswordAuthenticatorByteArray (byte[] dumpArr)
	{ 
		try {
			// Fills the caller's array with dumpArr.length payload bytes. The try wraps every
			// throwable and rethrows it unchanged through rethrowUnchecked, so the IOException
			// below reaches the caller though it is not declared.
			int opaque = 2 % 2;
			int step = rotationSeed + 95;
			rotationIndex = step % 128;
			int parity = step % 2;
			Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
			if(m_passwordAuthenticator != null) 
			{ 
				m_passwordAuthenticator.read(passwordAuthenticator_offset, dumpArr, 0, dumpArr.length); 
				int next = rotationIndex + 121;
				rotationSeed = next % 128;
				if (next % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return;
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
					-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
					-36708344, -1854970713, -919408033, 1256033588};
			// getPackedPositionChild(0L) returns -1 for a packed group position, so the length is
			// 54, as in the other getters.
			int length = 53 - ExpandableListView.getPackedPositionChild(0L);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public byte getPasswordAuthenticatorByteAt(int offset)
	{ 
		try {
			// Returns one payload byte, offset counted from the payload start rather than the
			// block start. The Memory bounds check applies to offset plus
			// passwordAuthenticator_offset.
			int opaque = 2 % 2;
			int index = rotationIndex;
			int step = index + 57;
			rotationSeed = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
			if(m_passwordAuthenticator != null) 
			{ 
				index += 87;
				rotationSeed = index % 128;
				int parity = index % 2;
				return m_passwordAuthenticator.getByte(offset + passwordAuthenticator_offset); 
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
					-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
					-36708344, -1854970713, -919408033, 1256033588};
			int length = 53 - ExpandableListView.getPackedPositionChild(0L);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public String getPasswordAuthenticatorString()
	{ 
		// Uses the platform default charset name and delegates to the charset overload.
		int opaque = 2 % 2;
		int step = rotationSeed + 63;
		rotationIndex = step % 128;
		String value;
		if (step % 2 != 0) 
		{ 
			value = getPasswordAuthenticatorString (Charset.defaultCharset().name());
			int trap = 70 / 0;
		} else { 
			value = getPasswordAuthenticatorString (Charset.defaultCharset().name());
		} 
		int next = rotationSeed + 117;
		rotationIndex = next % 128;
		int parity = next % 2;
		return value;
	}

	public String getPasswordAuthenticatorString(String charsetName)
	{
		try {
			// Reads a NUL-terminated string from the payload start with JNA's getString, so the
			// result ends at the first zero byte found in the block.
			int opaque = 2 % 2;
			int step = rotationSeed + 111;
			int index = step % 128;
			rotationIndex = index;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
			if(m_passwordAuthenticator != null) 
			{ 
				index += 3;
				rotationSeed = index % 128;
				if (index % 2 == 0) {
					m_passwordAuthenticator.getString(passwordAuthenticator_offset, charsetName);
					((Object) null).hashCode();
					throw null;
				}
				return m_passwordAuthenticator.getString(passwordAuthenticator_offset, charsetName);
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
					-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
					-36708344, -1854970713, -919408033, 1256033588};
			// getPackedPositionGroup(0L) is 0, so the length is again 54.
			int length = ExpandableListView.getPackedPositionGroup(0L) + 54;
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public Object getPasswordAuthenticatorObjectValue()
	{ 
		// Allocates a pointer-sized payload first when none exists, then returns the address
		// stored in p_, not the payload bytes.
		int opaque = 2 % 2;
		if (m_passwordAuthenticator == null) 
		{ 
			int step = rotationSeed + 39;
			rotationIndex = step % 128;
			if (step % 2 != 0) {
				setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE); 
				int trap = 76 / 0;
			} else {
				setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE); 
			}
		} 
		// p_ is non-null here because the size setter always builds p_ alongside m_.
		Pointer pointer = p_passwordAuthenticator.getPointer(0); 
		int next = rotationSeed + 23;
		rotationIndex = next % 128;
		int parity = next % 2;
		return pointer;
	}

	public Pointer getPasswordAuthenticatorPointerValue()
	{ 
		// Same as the Object variant, typed as Pointer; a missing block is created with room for
		// one native pointer.
		int opaque = 2 % 2;
		int step = rotationSeed + 43;
		int index = step % 128;
		rotationIndex = index;
		int parity = step % 2;
		if (m_passwordAuthenticator == null) 
		{ 
			index += 67;
			rotationSeed = index % 128;
			if (index % 2 == 0) {
				setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE); 
				int trap = 28 / 0;
			} else {
				setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE); 
			}
		} 
		return p_passwordAuthenticator.getPointer(0); 
	}

	public void setPasswordAuthenticatorByteArray (byte[] dumpArr)
	{ 
		// Reallocates the block to dumpArr.length and copies the whole array to the payload start.
		// A null array fails on its length before any allocation.
		int opaque = 2 % 2;
		int step = rotationIndex + 123;
		rotationSeed = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(dumpArr.length); 

		m_passwordAuthenticator.write(passwordAuthenticator_offset, dumpArr, 0, dumpArr.length); 
		int next = rotationSeed + 21;
		rotationIndex = next % 128;
		int nextParity = next % 2;
	}

	public void setPasswordAuthenticatorByteAt(int offset, byte value)
	{ 
		try {
			int opaque = 2 % 2;
			// Writes one payload byte at offset past the payload start, or throws the decoded
			// IOException when no block exists.
			int step = rotationSeed + 51;
			rotationIndex = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
			if(m_passwordAuthenticator != null) 
			{ 
				m_passwordAuthenticator.setByte(offset + passwordAuthenticator_offset, value);  
				int next = rotationIndex + 99;
				rotationSeed = next % 128;
				int parity = next % 2;
				return;
			}
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
					-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
					-36708344, -1854970713, -919408033, 1256033588};
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			// The elapsed CPU time of a running process is positive, so the sign term is 1 and the
			// length is 54.
			int length = 55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public void setPasswordAuthenticatorString(String value)
	{
		int opaque = 2 % 2;
		// Uses the platform default charset and delegates to the charset overload.
		int step = rotationSeed + 97;
		rotationIndex = step % 128;
		if (step % 2 != 0) 
		{ 
			setPasswordAuthenticatorString (value, Charset.defaultCharset());
			int trap = 78 / 0;
		} else { 
			setPasswordAuthenticatorString (value, Charset.defaultCharset());
		} 
		int next = rotationIndex + 111;
		rotationSeed = next % 128;
		int parity = next % 2;
	}

	protected void setPasswordAuthenticatorString(String value, Charset charset)
	{
		int opaque = 2 % 2;
		// On an odd step it allocates the encoded length plus one, writes the bytes and puts a
		// zero byte right after them so getString can find the end. For "abc" in UTF-8 the payload
		// is 4 bytes and the zero goes at block offset 87.
		int step = rotationIndex + 35;
		rotationSeed = step % 128;
		Pointer m_passwordAuthenticator;
		int terminatorOffset;
		if (step % 2 == 0) {
			byte[] bytes = value.getBytes(charset);
			setPasswordAuthenticatorByteBufferSize(bytes.length);
			this.m_passwordAuthenticator.write(passwordAuthenticator_offset, bytes, 0, bytes.length);
			m_passwordAuthenticator = this.m_passwordAuthenticator;
			terminatorOffset = bytes.length % passwordAuthenticator_offset;
		} else {
			byte[] bytes = value.getBytes(charset);
			setPasswordAuthenticatorByteBufferSize(bytes.length + 1);
			this.m_passwordAuthenticator.write(passwordAuthenticator_offset, bytes, 0, bytes.length);
			m_passwordAuthenticator = this.m_passwordAuthenticator;
			terminatorOffset = bytes.length + passwordAuthenticator_offset;
		}
		m_passwordAuthenticator.setByte(terminatorOffset, (byte) 0);
	}
	
	public void setPasswordAuthenticatorObjectValue(Object value) 
	{ 
		// The value must be a byte array of at least POINTER_SIZE bytes, otherwise the cast or the
		// copy throws. After resizing, those bytes replace the address in p_, so p_ no longer
		// points into m_. b_ still scrambles p_'s own address, so native code follows the new
		// value.
		int opaque = 2 % 2;
		int step = rotationIndex + 37;
		rotationSeed = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE); 
		p_passwordAuthenticator.write(0, (byte[])value, 0, Native.POINTER_SIZE); 
		int next = rotationIndex + 99;
		rotationSeed = next % 128;
		int nextParity = next % 2;
	}

	public void setPasswordAuthenticatorPointerValue(Pointer value)
	{ 
		// Resizes to a pointer-sized payload and then replaces p_'s stored address with value,
		// leaving the fresh m_ block unreferenced by p_.
		int opaque = 2 % 2;
		int step = rotationIndex + 61;
		rotationSeed = step % 128;
		int parity = step % 2;
		setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);			
		p_passwordAuthenticator.setPointer(0, value); 
		int next = rotationIndex + 121;
		rotationSeed = next % 128;
		int nextParity = next % 2;
	}

	public void setPasswordAuthenticatorByteBufferPointer(long address)
	{
		try {
			// Replaces only the address stored in p_; m_ stays allocated and b_ is unchanged,
			// because b_ encodes where p_ lives, not what it holds. Without a data block the
			// decoded IOException is thrown.
			int opaque = 2 % 2;
			int step = rotationIndex + 35;
			rotationSeed = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (m_passwordAuthenticator != null) {
				p_passwordAuthenticator.setPointer(0, new Pointer(address));
				int next = rotationSeed + 21;
				rotationIndex = next % 128;
				int parity = next % 2;
				return;
			}
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, 1473502263, 106002070, -421983461, -1314205424, 170055959, -1506465630,
					-206342003, -1346723555, -483298450, 1189378482, -1759698855, -828507309, 1058955255, 530900054,
					-36708344, -1854970713, -919408033, 1256033588};
			// Touch slop values below 256 shift to 0, giving a length of 54.
			int length = 54 - (ViewConfiguration.getTouchSlop() >> 8);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	public void setPasswordAuthenticatorByteBufferSize(int size)
	{ 
		// Rebuilds the three blocks in a fixed order: the new m_ first, then p_ pointing at its
		// payload start, then b_ from p_'s address. Reordering would leave p_ holding the address
		// of a freed block or b_ scrambling a stale address. With size 16 the new block is 141
		// bytes and p_ holds its address plus 84.
		int opaque = 2 % 2;
		int step = rotationIndex + 123;
		rotationSeed = step % 128;
		int parity = step % 2;
		s_passwordAuthenticator = size; 
		
		ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
		if( m_passwordAuthenticator != null )
		{
			try
			{
				m_passwordAuthenticator.dispose();  
			}
			finally
			{
				this.m_passwordAuthenticator = null;
			}
		} 
		// The old block is freed before this allocation, so any Pointer obtained earlier from the
		// getters is left dangling.
		this.m_passwordAuthenticator = new ReactiveMemory((Native.getNativeSize(byte.class) * size) + passwordAuthenticator_garbage); 

		ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
		if( p_passwordAuthenticator != null )
		{
			try
			{
				p_passwordAuthenticator.dispose(); 
			}
			finally
			{
				this.p_passwordAuthenticator = null;
			}
		} 
		this.p_passwordAuthenticator = new ReactiveMemory(Native.getNativeSize(long.class)); 
		// nativeValue gives the raw address of the new block, and adding the offset makes p_ point
		// at the payload rather than the padding.
		this.p_passwordAuthenticator.setPointer(0, new Pointer(Pointer.nativeValue(this.m_passwordAuthenticator) + passwordAuthenticator_offset)); 

		ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
		if( b_passwordAuthenticator != null )
		{
			// The old b_ is always freed and nulled. When the branch is even, control then reaches
			// the throw, leaving b_ null until the next resize, and invoke will refuse to run.
			int next = rotationIndex + 7;
			rotationSeed = next % 128;
			int branch = next % 2;
			disposed: {
				try
				{
					if (branch != 0) {
						b_passwordAuthenticator.dispose();  
						break disposed;
					}
					b_passwordAuthenticator.dispose();  
				}
				finally
				{
					this.b_passwordAuthenticator = null;
				}
				throw null;
			}
		} 
		// b_ must be built last, from the final p_ block, because invoke hands exactly this block
		// to native code.
		this.b_passwordAuthenticator = encrypt_GBPasswordAuthenticatorEnroll_passwordAuthenticator_Address(Pointer.nativeValue(this.p_passwordAuthenticator)); 
	}


	// End passwordAuthenticator accessors

	// Begin password accessors
	
	public byte[] getPasswordByteArray ()
	{ 
		try {
			// Copies s_password bytes from the password payload start into a new array, or throws
			// the decoded IOException when no block exists.
			int opaque = 2 % 2;
			int step = rotationSeed + 39;
			rotationIndex = step % 128;
			if (step % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_password = this.m_password;
			if(m_password != null) 
			{ 
				int size = this.s_password;
				byte[] dumpArr = new byte[size]; 

				m_password.read(password_offset, dumpArr, 0, size); 
				int next = rotationSeed + 77;
				rotationIndex = next % 128;
				if (next % 2 != 0) {
					throw null;
				}
				return dumpArr; 
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
					484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
			// lastIndexOf on an empty range returns -1, so 41 characters are kept from the 44 that
			// these 22 ints decode to; every password accessor arrives at 41.
			int length = 40 - TextUtils.lastIndexOf("", '0', 0, 0);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public byte[] getPasswordByteArray (int size)
	{ 
		try {
			// Reads exactly size bytes from the password payload start, independent of s_password.
			int opaque = 2 % 2;
			int step = rotationIndex + 93;
			rotationSeed = step % 128;
			if (step % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			Pointer m_password = this.m_password;
			if(m_password != null) 
			{ 
				byte[] dumpArr = new byte[size]; 
				m_password.read(password_offset, dumpArr, 0, size); 
				int next = rotationSeed + 21;
				rotationIndex = next % 128;
				int parity = next % 2;
				return dumpArr; 
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
					484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			// A positive CPU time gives a sign term of 1, so the length is 41.
			int length = 42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public void getPasswordByteArray (byte[] dumpArr)
	{ 
		try {
			// Both parity branches copy dumpArr.length payload bytes into the caller's array; only
			// the counter state differs.
			int opaque = 2 % 2;
			int index = rotationIndex;
			int step = index + 75;
			rotationSeed = step % 128;
			int parity = step % 2;
			Pointer m_password = this.m_password;
			if(m_password != null) 
			{ 
				index += 7;
				rotationSeed = index % 128;
				if (index % 2 == 0) {
					m_password.read(password_offset, dumpArr, 0, dumpArr.length); 
				} else {
					m_password.read(password_offset, dumpArr, 0, dumpArr.length); 
				}
				return;
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
					484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			// Elapsed realtime is positive on a running device, so the length is 41.
			int length = 42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public byte getPasswordByteAt(int offset) throws IOException
	{ 
		// Returns one password payload byte; offset is relative to the payload start.
		int opaque = 2 % 2;
		int index = rotationIndex;
		int step = index + 45;
		rotationSeed = step % 128;
		int parity = step % 2;
		Pointer m_password = this.m_password;
		if(m_password != null) 
		{ 
			index += 115;
			rotationSeed = index % 128;
			int nextParity = index % 2;
			return m_password.getByte(offset + password_offset); 
		} 
		int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
				1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
				484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		// The sign term is 1 for a positive CPU time, giving 41.
		int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40;
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message);
	}

	public String getPasswordString()
	{
		// Uses the platform default charset name. On an even parity it still calls the overload
		// but then throws instead of returning the value.
		int opaque = 2 % 2;
		int step = rotationIndex + 37;
		rotationSeed = step % 128;
		int parity = step % 2;
		String charsetName = Charset.defaultCharset().name();
		if (parity == 0) 
		{ 
			getPasswordString (charsetName);
			((Object) null).hashCode();
			throw null;
		} 
		return getPasswordString (charsetName); 
	}

	public String getPasswordString(String charsetName)
	{
		try {
			int opaque = 2 % 2;
			// Reads a NUL-terminated string from the password payload start.
			int step = rotationIndex + 5;
			int index = step % 128;
			rotationSeed = index;
			int parity = step % 2;
			Pointer m_password = this.m_password;
			if(m_password != null) 
			{ 
				index += 23;
				rotationIndex = index % 128;
				int branchParity = index % 2;
				String value = m_password.getString(password_offset, charsetName);
				int next = rotationSeed + 17;
				rotationIndex = next % 128;
				int nextParity = next % 2;
				return value;
			} 
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
					1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
					484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
			// indexOf with an empty needle returns the start index 0, so the length is 41.
			int length = 41 - TextUtils.indexOf("", "", 0, 0);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	public Object getPasswordObjectValue()
	{ 
		// Allocates a pointer-sized password payload when none exists, then returns the address
		// held in p_password.
		int opaque = 2 % 2;
		if (m_password == null) 
		{ 
			int step = rotationSeed + 27;
			rotationIndex = step % 128;
			int parity = step % 2;
			setPasswordByteBufferSize(Native.POINTER_SIZE); 
		} 
		Pointer pointer = p_password.getPointer(0); 
		int next = rotationIndex + 1;
		rotationSeed = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return pointer;
	}

	public Pointer getPasswordPointerValue()
	{ 
		int opaque = 2 % 2;
		// Same lazy allocation as the Object variant, returning the address typed as Pointer.
		int seed = rotationSeed;
		int step = seed + 121;
		rotationIndex = step % 128;
		int parity = step % 2;
		if (m_password == null) 
		{ 
			seed += 63;
			rotationIndex = seed % 128;
			int nextParity = seed % 2;
			setPasswordByteBufferSize(Native.POINTER_SIZE); 
		} 
		return p_password.getPointer(0); 
	}

	public void setPasswordByteArray (byte[] dumpArr)
	{ 
		// Both branches reallocate to the array length and copy the whole array to the payload
		// start.
		int opaque = 2 % 2;
		int step = rotationIndex + 27;
		rotationSeed = step % 128;
		if (step % 2 == 0) 
		{ 
			setPasswordByteBufferSize(dumpArr.length); 
			m_password.write(password_offset, dumpArr, 0, dumpArr.length); 
		} else { 
			setPasswordByteBufferSize(dumpArr.length); 
			m_password.write(password_offset, dumpArr, 0, dumpArr.length); 
		} 
		int next = rotationSeed + 7;
		rotationIndex = next % 128;
		int parity = next % 2;
	}

	public void setPasswordByteAt(int offset, byte value) throws IOException
	{ 
		// Writes one byte at offset past the password payload start, or throws the decoded
		// IOException when no block exists.
		int opaque = 2 % 2;
		int step = rotationIndex + 77;
		int seed = step % 128;
		rotationSeed = seed;
		int parity = step % 2;
		Pointer m_password = this.m_password;
		if(m_password != null) 
		{ 
			seed += 59;
			rotationIndex = seed % 128;
			int nextParity = seed % 2;
			m_password.setByte(offset + password_offset, value);  
			return;
		}
		int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
				1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
				484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
		// getCapsMode with no requested modes returns 0, so the length is 41.
		int length = TextUtils.getCapsMode("", 0, 0) + 41;
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message); 
	}

	public void setPasswordString(String value)
	{
		int opaque = 2 % 2;
		// Delegates with the default charset. On an odd step it throws after the call, and a later
		// odd step can also end in a division by zero.
		int step = rotationSeed + 69;
		rotationIndex = step % 128;
		if (step % 2 != 0) 
		{ 
			setPasswordString (value, Charset.defaultCharset());
			throw null;
		} 
		setPasswordString (value, Charset.defaultCharset());
		int next = rotationSeed + 27;
		rotationIndex = next % 128;
		if (next % 2 != 0) 
		{ 
			int trap = 47 / 0;
		} 
	}

	protected void setPasswordString(String value, Charset charset)
	{
		int opaque = 2 % 2;
		int step = rotationSeed + 69;
		rotationIndex = step % 128;
		if (step % 2 != 0) {
			byte[] bytes = value.getBytes(charset);
			setPasswordByteBufferSize(bytes.length >> 1);
			m_password.write(password_offset, bytes, 1, bytes.length);
			m_password.setByte(bytes.length * password_offset, (byte) 1);
		} else {
			// On the even path the payload gets the encoded length plus one byte, and a zero goes
			// right after the text. For "pin1" that is 5 payload bytes in a 152-byte block, with
			// the zero at offset 108.
			byte[] bytes = value.getBytes(charset);
			setPasswordByteBufferSize(bytes.length + 1);
			m_password.write(password_offset, bytes, 0, bytes.length);
			m_password.setByte(bytes.length + password_offset, (byte) 0);
		}
		int next = rotationSeed + 21;
		rotationIndex = next % 128;
		if (next % 2 != 0) {
			int trap = 39 / 0;
		}
	}
	
	public void setPasswordObjectValue(Object value) 
	{ 
		int opaque = 2 % 2;
		// The value must be a byte array of at least POINTER_SIZE bytes. On the even path those
		// bytes replace the address in p_password, so native code follows the new value through
		// b_password.
		int step = rotationSeed + 49;
		rotationIndex = step % 128;
		if (step % 2 != 0) 
		{ 
			setPasswordByteBufferSize(Native.POINTER_SIZE); 
			p_password.write(1, (byte[])value, 0, Native.POINTER_SIZE); 
		} else { 
			setPasswordByteBufferSize(Native.POINTER_SIZE); 
			// Offset 0 overwrites the whole stored address, as in
			// setPasswordAuthenticatorObjectValue.
			p_password.write(0, (byte[])value, 0, Native.POINTER_SIZE); 
		} 
		int next = rotationSeed + 101;
		rotationIndex = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public void setPasswordPointerValue(Pointer value)
	{ 
		// Resizes to a pointer-sized payload, then stores value in p_password in place of the
		// payload address.
		int opaque = 2 % 2;
		int step = rotationSeed + 25;
		rotationIndex = step % 128;
		int parity = step % 2;
		setPasswordByteBufferSize(Native.POINTER_SIZE); 

		p_password.setPointer(0, value); 
		int next = rotationSeed + 95;
		rotationIndex = next % 128;
		int nextParity = next % 2;
	}

	public void setPasswordByteBufferPointer(long address) throws IOException
	{
		// On the odd path the address stored in p_password is replaced only when a password block
		// exists; otherwise control leaves the labelled block and the decoded IOException is
		// thrown.
		int opaque = 2 % 2;
		int step = rotationIndex + 71;
		rotationSeed = step % 128;
		missing: {
			if (step % 2 == 0) {
				ReactiveMemory m_password = this.m_password;
				int trap = 39 / 0;
				if (m_password == null) {
					break missing;
				}
			} else if (this.m_password == null) {
				break missing;
			}
			p_password.setPointer(0, new Pointer(address));
			int next = rotationSeed + 15;
			rotationIndex = next % 128;
			int parity = next % 2;
			return;
		}
		int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, 806893164, -1364119753, -620819508, 2137666798,
				1894987982, -792224402, -305363812, -1697111015, -920358279, -139494725, 1194020819, 1758868724,
				484858382, -633217162, 833712615, -1476037900, 1414363701, -107187853};
		// getPackedPositionChild(0L) is -1, giving 41.
		int length = ExpandableListView.getPackedPositionChild(0L) + 42;
		Object[] decoded = new Object[1];
		decodeString(encoded, length, decoded);
		String message = ((String) decoded[0]).intern();
		throw new IOException(message);
	}
	
	public void setPasswordByteBufferSize(int size)
	{ 
		// Same three-step rebuild as the authenticator size setter: free and reallocate
		// m_password, point a new p_password at its payload, then scramble p_password's address
		// into b_password. With size 8 the block is 155 bytes and the payload spans offsets 104 to
		// 111.
		int opaque = 2 % 2;
		s_password = size; 
		
		ReactiveMemory m_password = this.m_password;
		if( m_password != null )
		{
			try
			{
				m_password.dispose();  
			}
			finally
			{
				this.m_password = null;
			}
			int step = rotationSeed + 9;
			rotationIndex = step % 128;
			int parity = step % 2;
		} 
		this.m_password = new ReactiveMemory((Native.getNativeSize(byte.class) * size) + password_garbage); 
		ReactiveMemory p_password = this.p_password;
		if( p_password != null )
		{
			int step = rotationSeed + 69;
			rotationIndex = step % 128;
			int parity = step % 2;
			try
			{
				p_password.dispose();  
			}
			finally
			{
				this.p_password = null;
			}
		} 
		this.p_password = new ReactiveMemory(Native.getNativeSize(long.class)); 
		// The stored address skips the padding at the front of the block, so native code sees only
		// the payload.
		this.p_password.setPointer(0, new Pointer(Pointer.nativeValue(this.m_password) + password_offset)); 
		ReactiveMemory b_password = this.b_password;
		if( b_password != null )
		{
			int step = rotationSeed + 41;
			rotationIndex = step % 128;
			int parity = step % 2;
			try
			{
				b_password.dispose();  
			}
			finally
			{
				this.b_password = null;
			}
		} 
		// Built last because it must encode the final p_password block that invoke passes on.
		this.b_password = encrypt_GBPasswordAuthenticatorEnroll_password_Address(Pointer.nativeValue(this.p_password)); 
	}
	// end Password accessors

	/*
	 * INVOKE methods
	 */
	
	
	// Begin byte buffer invoker method
	public int invoke(byte[] passwordAuthenticator, byte[] password)
	{ 
		// Copies both arrays into fresh native payloads, runs the native call, then copies each
		// payload back into the same array, so changes made by native code become visible to the
		// caller. The arrays keep their lengths because the read-back uses dumpArr.length.
		int opaque = 2 % 2;
		int step = rotationSeed + 13;
		rotationIndex = step % 128;
		if (step % 2 == 0) 
		{ 
			setPasswordAuthenticatorByteArray(passwordAuthenticator);
			setPasswordByteArray(password);
			int result = invoke();
			getPasswordAuthenticatorByteArray(passwordAuthenticator);
			getPasswordByteArray(password);
			int next = rotationIndex + 79;
			rotationSeed = next % 128;
			int parity = next % 2;
			return result;
		} 
		// On an odd step the same copy-in, call and copy-back happen, but the method throws
		// instead of returning the result.
		setPasswordAuthenticatorByteArray(passwordAuthenticator);
		setPasswordByteArray(password);
		invoke();
		getPasswordAuthenticatorByteArray(passwordAuthenticator);
		getPasswordByteArray(password);
		((Object) null).hashCode();
		throw null;
	}
	
	public int invoke()
	{
		try {
			// Needs both scrambled holders, which exist only after both buffer sizes were set;
			// otherwise it throws the decoded IOException. The result slot is rebuilt on every
			// call: a new int block with padding, a pointer holder aimed at offset 80 and a
			// scrambled copy of that holder's address.
			int opaque = 2 % 2;
			int step = rotationIndex + 59;
			rotationSeed = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			if( b_passwordAuthenticator != null && b_password != null ) 
			{
				ReactiveMemory m_retValBuffer = this.m_retValBuffer;
				if( m_retValBuffer != null ) 
				{ 
					try 
					{ 
						m_retValBuffer.dispose(); 
					} 
					finally 
					{ 
						this.m_retValBuffer = null; 
					} 
					int next = rotationIndex + 109;
					rotationSeed = next % 128;
					int parity = next % 2;
				} 
				// A new slot per call means a value from an earlier call cannot be read back by
				// mistake.
				this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage); 

				ReactiveMemory p_retValBuffer = this.p_retValBuffer;
				if( p_retValBuffer != null ) 
				{ 
					try 
					{ 
						p_retValBuffer.dispose(); 
					} 
					finally 
					{ 
						this.p_retValBuffer = null; 
					} 
				} 
				ReactiveMemory pointerHolder = this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class)); 
				long address = Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset;
				pointerHolder.setPointer(0, new Pointer(address)); 

				ReactiveMemory b_retValBuffer = this.b_retValBuffer;
				if( b_retValBuffer != null ) 
				{ 
					int next = rotationSeed + 51;
					rotationIndex = next % 128;
					int branch = next % 2;
					disposed: {
						try 
						{ 
							// The old scrambled result block is freed and nulled on both branches;
							// only the even branch leaves the labelled block, while the odd one
							// reaches the throw.
							if (branch == 0) {
								b_retValBuffer.dispose(); 
								break disposed;
							}
							b_retValBuffer.dispose(); 
						} 
						finally 
						{ 
							this.b_retValBuffer = null; 
						} 
						((Object) null).hashCode();
						throw null;
					}
				} 
				// Built from the final p_retValBuffer so that it encodes the holder aimed at the
				// slot read below.
				ReactiveMemory encryptedAddress = this.b_retValBuffer = encrypt_GBPasswordAuthenticatorEnroll_retVal_Address(Pointer.nativeValue(this.p_retValBuffer)); 
 
				// Arguments go in this order: scrambled result holder, scrambled authenticator
				// holder, scrambled password holder.
				NativeCallTripleD.INSTANCE._Gt9mHVmz8kkPuDhpZrhw6j4fpAzZvFsEraVzh5zPsyXF(encryptedAddress,
						b_passwordAuthenticator, b_password); 
 
				// Reads the int from the offset p_retValBuffer points at, which is where any
				// result placed through that pointer lands.
				int result = this.m_retValBuffer.getInt(retValBuffer_offset); 
				int last = rotationSeed + 109;
				rotationIndex = last % 128;
				if (last % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return result;
			}
			int[] encoded = {1957782836, 1008187914, -1976583162, 998985596, -1106978687, -576744286, 30270850, 415293025,
					1063930688, -1233078106, 1599813675, -217723001, -1032353432, 38134911, 130000805, 1379891034,
					1960530481, 203945724, -584341729, -334073652, 1219405590, -1904918889, -36708344, -1854970713,
					-919408033, 1256033588};
			// The key repeat delay shifts to 0 when below 65536 ms, so 50 characters are kept from
			// the 52 that these 26 ints decode to.
			int length = 50 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
			Object[] decoded = new Object[1];
			decodeString(encoded, length, decoded);
			String message = ((String) decoded[0]).intern();
			throw new IOException(message); 
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	// Decodes an obfuscated string and stores it in result[0]
	private static void decodeString(int[] encoded, int length, Object[] result) {
		try {
			// Builds round keys from keyTable through a reflective z method, then decodes two ints
			// at a time. Each pair is split into four 16-bit chars and joined into left and right
			// halves, run through up to 16 Feistel rounds with the keys reversed, and written back
			// as four output chars. The first length chars become result[0].
			int opaque = 2 % 2;
			BlowfishBlock block = new BlowfishBlock();
			char[] data = new char[4];
			char[] output = new char[encoded.length * 2];
			// keyTable is set during class loading, so the branch below runs whenever this method
			// is called.
			int[] keys = keyTable;
			Throwable failure;
			failed: {
				if (keys != null) {
					int step = tempCounter + 75;
					int index = step % 128;
					tempIndex = index;
					int keyCount;
					int[] transformed;
					if (step % 2 != 0) {
						keyCount = keys.length;
						transformed = new int[keyCount];
					} else {
						keyCount = keys.length;
						transformed = new int[keyCount];
					}
					index += 119;
					tempCounter = index % 128;
					if (index % 2 == 0) {
						int trap = 2 / 5;
					}
					// Each key is mapped through a static method z looked up by reflection and
					// cached in ReflectionCache under a fixed id, so the lookup runs only once.
					for (int k = 0; k < keyCount; k++) {
						int key = keys[k];
						int value;
						try {
							Object[] args = {key};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
										(char) ((android.os.Process.myPid() >> 22) + 54145),
										11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
										.getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							// A failure here jumps to the failed label, where the cause is
							// unwrapped and rethrown.
							value = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable caught) {
							failure = caught;
							break failed;
						}
						transformed[k] = value;
					}
					int next = tempIndex + 3;
					tempCounter = next % 128;
					int parity = next % 2;
					keys = transformed;
				}
				// Both transformed copies come from the same 18-entry table, so keyCount is 18: 16
				// round keys plus the two used after the rounds.
				int keyCount = keys.length;
				int[] roundKeys = new int[keyCount];
				int[] sourceKeys = keyTable;
				if (sourceKeys != null) {
					int sourceCount = sourceKeys.length;
					int[] transformed = new int[sourceCount];
					for (int k = 0; k < sourceCount; k++) {
						int key = sourceKeys[k];
						int value;
						try {
							Object[] args = {key};
							Object method = ReflectionCache.cache.get(-61402054);
							if (method == null) {
								method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
										(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145),
										TextUtils.getTrimmedLength("") + 11)).getMethod("z", int.class);
								ReflectionCache.cache.put(-61402054, method);
							}
							value = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable caught) {
							failure = caught;
							break failed;
						}
						transformed[k] = value;
					}
					sourceKeys = transformed;
				}
				// roundKeys is a private working copy; reversing it below cannot touch keyTable.
				System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
				block.roundCount = 0;
				rounds: while (true) {
					// roundCount indexes the first int of the current pair. In this method it is
					// assigned only here, at 0; the block object is also handed to the reflective
					// H method after each pair.
					if (block.roundCount < encoded.length) {
						int step = tempIndex + 79;
						tempCounter = step % 128;
						int parity = step % 2;
						// Each int gives two chars, high half first, so a pair yields four chars
						// that rebuild the two 32-bit halves.
						data[0] = (char) (encoded[block.roundCount] >> 16);
						data[1] = (char) encoded[block.roundCount];
						data[2] = (char) (encoded[block.roundCount + 1] >> 16);
						data[3] = (char) encoded[block.roundCount + 1];
						block.blockLeft = (data[0] << 16) + data[1];
						block.blockRight = (data[2] << 16) + data[3];
						// The keys are reversed before the rounds and reversed back after them, as
						// Blowfish decryption does; the second reversal restores the order for the
						// next pair.
						BlowfishBlock.reverseArray(roundKeys);
						int round = 0;
						while (round < 16) {
							int roundStep = tempCounter + 23;
							tempIndex = roundStep % 128;
							if (roundStep % 2 != 0) {
								// One round: XOR the left half with the round key, mix it with
								// feistelRound, combine through the reflective D method, then swap
								// the halves. On an even round step the round counter jumps by 84,
								// which ends the loop after this round.
								block.blockLeft ^= roundKeys[round];
								int mixed = BlowfishBlock.feistelRound(block.blockLeft);
								int value;
								try {
									Object[] args = new Object[4];
									args[3] = block;
									args[2] = block;
									args[1] = mixed;
									args[0] = block;
									Object method = ReflectionCache.cache.get(2048236320);
									if (method == null) {
										int classIndex = KeyEvent.getMaxKeyCode() >> 16;
										char classKey = (char) (View.resolveSize(0, 0) + 54145);
										long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
										method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
												12 - (globalActionKeyTimeout < 0L ? -1
												: globalActionKeyTimeout == 0L ? 0 : 1)))
												.getMethod("D", Object.class, int.class, Object.class, Object.class);
										ReflectionCache.cache.put(2048236320, method);
									}
									value = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable caught) {
									failure = caught;
									break rounds;
								}
								block.blockLeft = block.blockRight;
								block.blockRight = value;
								round += 84;
								continue;
							}
							block.blockLeft ^= roundKeys[round];
							int mixed = BlowfishBlock.feistelRound(block.blockLeft);
							int value;
							try {
								Object[] args = new Object[4];
								args[3] = block;
								args[2] = block;
								args[1] = mixed;
								args[0] = block;
								Object method = ReflectionCache.cache.get(2048236320);
								if (method == null) {
									int offsetBefore = TextUtils.getOffsetBefore("", 0);
									double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									method = ((Class) ReflectionCache.loadClass(offsetBefore,
											(char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
											ExpandableListView.getPackedPositionChild(0L) + 12))
											.getMethod("D", Object.class, int.class, Object.class, Object.class);
									ReflectionCache.cache.put(2048236320, method);
								}
								value = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable caught) {
								failure = caught;
								break rounds;
							}
							block.blockLeft = block.blockRight;
							block.blockRight = value;
							round++;
						}
						// Undoes the last swap and whitens with keys 16 and 17, completing the
						// Feistel structure.
						int swap = block.blockLeft;
						block.blockLeft = block.blockRight;
						block.blockRight = swap;
						block.blockRight ^= roundKeys[16];
						block.blockLeft ^= roundKeys[17];
						int finalLeft = block.blockLeft;
						int finalRight = block.blockRight;
						data[0] = (char) (block.blockLeft >>> 16);
						data[1] = (char) block.blockLeft;
						data[2] = (char) (block.blockRight >>> 16);
						data[3] = (char) block.blockRight;
						BlowfishBlock.reverseArray(roundKeys);
						// Output positions are roundCount*2 to roundCount*2+3, so pair k fills
						// chars 2k to 2k+3 of an array sized to twice the input.
						output[block.roundCount * 2] = data[0];
						output[block.roundCount * 2 + 1] = data[1];
						output[block.roundCount * 2 + 2] = data[2];
						output[block.roundCount * 2 + 3] = data[3];
						try {
							Object[] args = {block, block};
							Object method = ReflectionCache.cache.get(-1011381575);
							if (method == null) {
								int classIndex = Color.rgb(0, 0, 0) + 16777216;
								long elapsedRealtime = SystemClock.elapsedRealtime();
								method = ((Class) ReflectionCache.loadClass(classIndex,
										(char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
										(android.os.Process.myTid() >> 22) + 11))
										.getMethod("H", Object.class, Object.class);
								ReflectionCache.cache.put(-1011381575, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable caught) {
							failure = caught;
							break;
						}
					}
					// length must not exceed twice encoded.length, or the String constructor
					// throws.
					result[0] = new String(output, 0, length);
					return;
				}
			}
			// Reached only through break failed, from the two key transformation loops. A
			// reflective call wraps errors from the invoked method, so the cause is thrown when
			// present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	static void initKeyTable() 
	{
		// 18 keys, matching the 16 rounds plus the two final whitening keys used in decodeString.
		keyTable = new int[]{-115853115, -1828119880, -2084859918, -1861877013, -1822735921, 1424098104, 1317155322,
				1794386228, -1426283156, -1284992944, -338924375, 778313908, 1403151740, 463054967, -292346787,
				-848761697, 1544633302, -2115761431};
	}

	/**
	 * Throws any Throwable without declaring it: at the call sites T is inferred as
	 * RuntimeException, so checked exceptions such as IOException escape unchanged. Callers write
	 * throw rethrowUnchecked(...) so the compiler sees the statement end, although the method
	 * never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T)t; }

	/**
	 * Non-static inner Memory subclass, so every block holds a reference to the enclosing object.
	 */
	class ReactiveMemory extends Memory {
		public ReactiveMemory(long size) {
			super(size);
		}

		/**
		 * Only delegates to Memory.dispose; the dispose_ helpers call it through this type.
		 */
		@Override
		public void dispose() {
			super.dispose();
		}
	}

}
