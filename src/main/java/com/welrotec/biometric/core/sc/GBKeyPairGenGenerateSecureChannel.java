/*
 * Wraps one native call made through JNA that takes four memory arguments: authObject, alias,
 * outPublicKey and a return-value slot. Each argument has three native blocks: a data block with
 * its payload at a fixed offset, a pointer-sized block holding the payload's address, and a block
 * holding that pointer block's address after an XOR transform. Setters reallocate all three
 * blocks, and getters read the payload back from the data block. invoke() passes the four
 * transformed-address blocks to the native function and reads an int result from the return block.
 * Error messages are built at run time by decodeString, which needs initTables to have run first.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

/**
 * Each instance owns its native blocks until dispose() or finalize() releases them. The
 * authObject, alias and outPublicKey setters must each run before invoke(), or it throws.
 */
public class GBKeyPairGenGenerateSecureChannel {

	  /**
	   * Memory subclass whose dispose override only defers to Memory. This lets the owner free
	   * each block as soon as it is replaced instead of waiting for collection.
	   */
	  class ReactiveMemory extends Memory {

		    public ReactiveMemory(long size) {
		      super(size);
		    }

		    public void dispose() {
		      super.dispose();
		    } 
	  }

	  /**
	   * Payload length last passed to setAuthObjectByteBufferSize. It sets how many bytes
	   * getAuthObjectByteArray() copies out.
	   */
	  private int s_authObject = 0;
	  private ReactiveMemory m_authObject = null;     //memory byte buff
	  private ReactiveMemory p_authObject = null;     //pointer in byte buff
	  private ReactiveMemory b_authObject = null;     //encrypted pointer in buffer
	  /**
	   * The payload starts 98 bytes into m_authObject, and the block gets 133 extra bytes. With a
	   * 10-byte payload the block is 143 bytes and the data sits at offsets 98 to 107.
	   */
	  private static int     authObject_offset = 114 - 16;
	  private static int     authObject_garbage = 99 + 34;

	  private int s_alias = 0;
	  private ReactiveMemory m_alias = null;          //memory byte buff
	  private ReactiveMemory p_alias = null;          //pointer in byte buff
	  private ReactiveMemory b_alias = null;          //encrypted pointer in buffer
	  /**
	   * The alias payload starts at offset 72 and its block gets 119 extra bytes. A 4-byte alias
	   * therefore uses a 123-byte block with data at offsets 72 to 75.
	   */
	  private static int     alias_offset = 76 - 4;
	  private static int     alias_garbage = 97 + 22;

	  private ReactiveMemory m_outPublicKey = null;          //memory byte buff
	  private ReactiveMemory p_outPublicKey = null;          //pointer in byte buff
	  private ReactiveMemory b_outPublicKey = null;          //encrypted pointer in buffer
	  /**
	   * The outPublicKey block is 109 bytes plus one native pointer, with the pointer slot at
	   * offset 94. On a 64-bit build that slot covers offsets 94 to 101 of a 117-byte block.
	   */
	  private static int     outPublicKey_offset = 112 - 18;
	  private static int     outPublicKey_garbage = 67 + 42;

	  private ReactiveMemory m_retValBuffer = null;          //memory byte buff
	  private ReactiveMemory p_retValBuffer = null;          //pointer in byte buff
	  private ReactiveMemory b_retValBuffer = null;          //encrypted pointer in buffer
	  /**
	   * The return block is 93 bytes plus one int, and the native result is read as an int at
	   * offset 66.
	   */
	  private static int     retValBuffer_offset = 155 - 89;
	  private static int     retValBuffer_garbage = 51 + 42;

	  
	  /**
	   * Selector flags for the three branches of decodeString. initTables sets both to true, so
	   * only the first branch runs.
	   */
	  private static boolean _useKeyChars;
	  private static boolean _reflectA;
	  private static char[] keyChars;
	  private static int seedValue;

	  public static String newFunctionName;

	  static {
		  // initTables must run before _ext because decodeString reads keyChars and seedValue.
		  // Calling _ext earlier would hit a null keyChars.
		  initTables();
		  newFunctionName = new String(_ext((new byte[] {-102, -116, -103, -104, -120, -119, -124, -112, -113, -105, -106, -107, -111, -108, -109, -110, -111, -112, -113, -114, -115, -116, -117, -118, -119, -120, -122, -121, -122, -123, -124, -125, -126, -127}), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127));
	  }

	  /**
	   * Splits the address into native-long-size bytes, low byte first. For address 0x1234 that
	   * gives b[0]=0x34 and b[1]=0x12. Each byte is then XORed with the low byte of a rolling int
	   * key, and the bytes are packed back into one long in the new block.
	   */
	  private ReactiveMemory encrypt_GBKeyPairGenGenerate_alias_Address(long address) {
	    ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
	    byte[] b = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      // Casting to byte keeps only the low 8 bits, so the sign extension from >> on the top
	      // byte has no effect.
	      b[i] = (byte)((address & ((long)(0xFF) << (i << 3))) >> (i << 3));
	    }
	    int a = 0x3B494E3F;
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      // the key update uses the byte as it was before the XOR
	      byte original = b[i];
	      // The first byte is XORed with 0x3F, the low byte of the starting key.
	      b[i] ^= (byte)(a);
	      // The key is rotated by amounts taken from SizeModulo and SizeRemainder, then multiplied
	      // by the bitwise complement of the byte before the XOR. For an original byte of 0x34 the
	      // multiplier is ~0x34, which is -53.
	      a = (int)((((a << SizeModulo.moduloOfSize(int.class, 8, i)) | (a >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))) * ~((original & 0xFF))));
	    }
	    long o = 0;
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      // The & 0xFF keeps negative bytes from setting the high bits when widened to long.
	      o |= ((long)((long)(b[i] & 0xFF)) << (i << 3));
	    }
	    m.setLong(0, o);
	    return m;
	  } 

	  private ReactiveMemory encrypt_GBKeyPairGenGenerate_authObject_Address(long address) {
	    ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
	    // Unlike the alias and return-value transforms, this one is a single XOR of the whole
	    // address with a constant. Applying the same XOR again gives back the original address.
	    m.setLong(0, (long)((long)address ^ 0x54F1F33L));
	    return m;
	  } 

	  private ReactiveMemory encrypt_GBKeyPairGenGenerate_outPublicKey_Address(long address) {
	    ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
	    // This uses the same whole-address XOR as authObject, with its own constant.
	    m.setLong(0, (long)((long)address ^ 0x7EA093E5L));
	    return m;
	  } 

	  /**
	   * This uses the same byte-wise rolling-key transform as the alias address, starting from key
	   * 0x41F7D98C. The first byte is therefore XORed with 0x8C.
	   */
	  private ReactiveMemory encrypt_GBKeyPairGenGenerate_retVal_Address(long address) {
	    ReactiveMemory m = new ReactiveMemory(Native.getNativeSize(long.class));
	    byte[] b = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      b[i] = (byte)((address & ((long)(0xFF) << (i << 3))) >> (i << 3));
	    }
	    int a = 0x41F7D98C;
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      // the key update uses the byte as it was before the XOR
	      byte original = b[i];
	      b[i] ^= (byte)(a);
	      a = (int)((((a << SizeModulo.moduloOfSize(int.class, 8, i)) | (a >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))) * ~((original & 0xFF))));
	    }
	    long o = 0;
	    for(int i = 0; i < (Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)); i ++) {
	      o |= ((long)((long)(b[i] & 0xFF)) << (i << 3));
	    }
	    m.setLong(0, o);
	    return m;
	  } 

	  /**
	   * Frees every block of all four arguments. Each field is reset to null, so calling this
	   * again, or finalize running after it, does nothing more.
	   */
	  public void dispose() {                                        
	    dispose_authObject();
	    dispose_alias();
	    dispose_outPublicKey();
	    dispose_retValBuffer();
	  }

	  /**
	   * Each finally sets the field to null even if dispose throws, so a failed block is never
	   * disposed a second time. The remaining blocks are still attempted on later calls.
	   */
	  protected void dispose_authObject() {
	    if(m_authObject != null) {
	      try {
	        m_authObject.dispose();
	      } finally {
	        m_authObject = null;
	      } 
	    } 
	    if(p_authObject != null) {
	      try {
	        p_authObject.dispose();
	      } finally {
	        p_authObject = null;
	      }
	    }
	    if(b_authObject != null) {
	      try {
	        b_authObject.dispose();
	      } finally {
	        b_authObject = null;
	      }
	    }
	  }

	  protected void dispose_alias() {
	    if(m_alias != null) {
	      try {
	        m_alias.dispose();
	      } finally {
	        m_alias = null;
	      }
	    } 
	    if(p_alias != null) {
	      try {
	        p_alias.dispose();
	      } finally  {
	        p_alias = null;
	      }
	    } 
	    if(b_alias != null) {
	      try {
	        b_alias.dispose();
	      } finally  {
	        b_alias = null;
	      }
	    } 
	  } 

	  protected void dispose_outPublicKey() {
	    if(m_outPublicKey != null) {
	      try {
	        m_outPublicKey.dispose();
	      } finally {
	        m_outPublicKey = null;
	      } 
	    } 
	    if(p_outPublicKey != null) {
	      try {
	        p_outPublicKey.dispose();
	      } finally {
	        p_outPublicKey = null;
	      }
	    }
	    if(b_outPublicKey != null) {
	      try {
	        b_outPublicKey.dispose();
	      } finally {
	        b_outPublicKey = null;
	      }
	    }
	  }

	  protected void dispose_retValBuffer() {
	    if(m_retValBuffer != null) {
	      try {
	        m_retValBuffer.dispose();
	      } finally {
	        m_retValBuffer = null;
	      } 
	    } 
	    if(p_retValBuffer != null) {
	      try {
	        p_retValBuffer.dispose();
	      } finally {
	        p_retValBuffer = null;
	      }
	    }
	    if(b_retValBuffer != null) {
	      try {
	        b_retValBuffer.dispose();
	      } finally {
	        b_retValBuffer = null;
	      }
	    }
	  }

	  @SuppressWarnings("all")
	  protected void finalize() {
	    dispose();
	  }

	  /**
	   * Copies exactly s_alias bytes starting at the payload offset. Throws IOException if no
	   * alias buffer has been allocated yet.
	   */
	  public byte[] getAliasByteArray() throws IOException {
	    Pointer m = m_alias;
	    if(m != null) {
	      byte[] b = new byte[s_alias];
	      m.read((long)(alias_offset), b, 0, s_alias);
	      return b;
	    } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), TextUtils.indexOf("", '0') + 128));
	    }
	  } 
	  
	  public byte getAliasByteAt(int offset) throws IOException {
	    Pointer m = m_alias;
	    if(m != null) {
	      // An offset of 0 reads the first payload byte, which sits 72 bytes into the block.
	      return m.getByte((long)(alias_offset) + offset);
	    } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), View.resolveSize(0, 0) + 127));
	    }
	  } 
	  
	  /**
	   * With no alias buffer, this first allocates one of pointer size. It then returns the
	   * address held in the pointer block, which is the payload address unless
	   * setAliasByteBufferPointer replaced it.
	   */
	  public Object getAliasObjectValue() {
	    if(m_alias == null) {
	      setAliasByteBufferSize(Native.POINTER_SIZE);
	      }
	    // Returns a Pointer object, typed as Object.
	    return p_alias.getPointer((long)(0));
	  } 
	  
	  public Pointer getAliasPointerValue() {
	    if(m_alias == null) {
	      setAliasByteBufferSize(Native.POINTER_SIZE);
	    }
	    return p_alias.getPointer((long)0);
	  }

	  public String getAliasString() throws IOException {
	    // Decodes with the platform default charset.
	    return getAliasString(Charset.defaultCharset().name());
	  }
	  
	  public byte[] getAuthObjectByteArray() throws IOException {
	    Pointer m = m_authObject;
	    if(m != null) {
	      byte[] b = new byte[s_authObject];
	      
	      // Copies s_authObject bytes from offset 98.
	      m.read((long)(authObject_offset), b, 0, s_authObject);
	      return b;
	    } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
	    }
	  } 
	  
	  public byte getAuthObjectByteAt(int offset) {
	    Pointer m = m_authObject;
	    if(m != null) {
	      return m.getByte((long)(authObject_offset) + offset);
	    } else {
	      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
	      // sneakyThrow lets this method throw a checked IOException without declaring it.
	      throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))));
	    }
	  } 
	  
	  public Object getAuthObjectObjectValue() {
	    if(m_authObject == null) {
	      setAuthObjectByteBufferSize(Native.POINTER_SIZE);
	    }
	    // Returns the address in the pointer block, not the payload bytes.
	    return p_authObject.getPointer((long)(0));
	  } 
	  
	  public Pointer getAuthObjectPointerValue() {
	    if(m_authObject == null) {
	      setAuthObjectByteBufferSize(Native.POINTER_SIZE);
	    }
	    return p_authObject.getPointer((long)0);
	  }

	  public String getAuthObjectString() {
	    return getAuthObjectString(Charset.defaultCharset().name());
	  }
	  
	  /**
	   * Returns an 8-byte array but fills only POINTER_SIZE bytes from offset 94. On a 32-bit
	   * build the last four bytes stay zero. A buffer is allocated first if none exists.
	   */
	  public Object getOutPublicKeyObjectValue() {
	    if(m_outPublicKey == null) {
	      setOutPublicKeyObjectBuffer();
	    }
	    byte[] b = new byte[8];
	    m_outPublicKey.read((long)outPublicKey_offset, b, 0, Native.POINTER_SIZE);
	    return b;
	  } 
	  
	  public Pointer getOutPublicKeyPointerValue() {
	    if(m_outPublicKey == null) {
	      setOutPublicKeyObjectBuffer();
	    }
	    // Reads the pointer stored in the data block's slot, not the address held in
	    // p_outPublicKey.
	    return m_outPublicKey.getPointer((long)outPublicKey_offset);
	  } 
	  
	  /**
	   * Allocates a fresh return block on every call. It hands the native function the transformed
	   * addresses of the return, authObject, alias and outPublicKey pointer blocks, then reads the
	   * int written at offset 66.
	   */
	  public int invoke() {
	    // All three argument setters must have run; a missing one throws IOException through
	    // sneakyThrow. The return block is excluded because it is built below.
	    if((b_authObject == null)||(b_alias == null)||(b_outPublicKey == null)) {
	      float scrollFriction = ViewConfiguration.getScrollFriction();
	      throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -123, -89, -88, -92, -99, -121, -101, -98, -87, -88, -113, -99, -96, -120, -96, -95, -97, -121, -89, -98, -123, -120, -121, -99, -121, -101, -96, -120, -96, -115, -98, -95, -95, -96, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))));
	    }
	    // The previous return block, if any, is released before a new one is allocated, so each
	    // call starts from an uninitialised 97-byte block.
	    if(m_retValBuffer != null) {
	      try {
	          m_retValBuffer.dispose();
	      } finally {
	        m_retValBuffer = null;
	      } 
	    } 
	    m_retValBuffer = new ReactiveMemory((long)(retValBuffer_garbage + Native.getNativeSize(int.class)));
	    if(p_retValBuffer != null) {
	      try {
	        p_retValBuffer.dispose();
	      } finally {
	        p_retValBuffer = null;
	      }
	    }
	    p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
	    // The pointer block stores m_retValBuffer's address plus 66, which is where the result is
	    // read.
	    p_retValBuffer.setPointer((long)(0), new Pointer(((long)Pointer.nativeValue(m_retValBuffer) + (long)retValBuffer_offset)));
	    if(b_retValBuffer != null) {
	      try {
	        b_retValBuffer.dispose();
	      } finally {
	        b_retValBuffer = null;
	      }
	    }
	    // The transform runs on the pointer block's address, so the native side gets a doubly
	    // indirect, transformed reference.
	    b_retValBuffer = encrypt_GBKeyPairGenGenerate_retVal_Address(Pointer.nativeValue(p_retValBuffer));
	    // The four arguments go in order return, authObject, alias, outPublicKey. Any pointer
	    // override set earlier on a p_ block is what the native side sees.
	    NativeLibFourArgC.INSTANCE._CSHsVeVrLz8GpYiUEWj3EyR2iUHLrq7Gf(b_retValBuffer, b_authObject, b_alias, b_outPublicKey);
	    // The result is read from the same offset the pointer block targets.
	    return m_retValBuffer.getInt((long)retValBuffer_offset);
	  } 
	  
	  public void setAliasByteArray(byte[] value) {  
	    // This reallocates all three alias blocks, discarding any earlier payload and pointer
	    // override, before copying value at offset 72. A null value throws NullPointerException.
	    setAliasByteBufferSize(value.length);
	    m_alias.write((long)(alias_offset), value, 0, value.length);
	  } 
	  
	  public void setAliasByteAt(int offset, byte value) throws IOException {
	    Pointer m = m_alias;
	    if(m != null) {
	      // The offset is relative to the payload start; offset 3 writes the byte at 75 in the
	      // block.
	      m.setByte((long)(alias_offset) + offset, value);
	    } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), (ViewConfiguration.getJumpTapTimeout() >> 16) + 127));
	    }
	  } 
	  
	  /**
	   * Redirects the alias pointer block to a caller-supplied address. m_alias stays allocated,
	   * and b_alias still refers to p_alias, so the next invoke() passes the new address. Throws
	   * IOException if no buffer exists.
	   */
	  public void setAliasByteBufferPointer(long address) throws IOException {
	    if(m_alias != null) {
	      p_alias.setPointer((long)(0), new Pointer(((long)address)));
	      } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), TextUtils.indexOf("", '0', 0) + 128));
	    }

	  } 
	  
	  /**
	   * Frees and rebuilds all three alias blocks in order m, p, b. p must be created after m
	   * because it stores m's address, and b after p because it transforms p's address. Setting
	   * size 5 gives a 124-byte data block.
	   */
	  public void setAliasByteBufferSize(int value) {
	    s_alias = value;
	    if(m_alias != null) {
	      try {
	        m_alias.dispose();
	      } finally {
	        m_alias = null;
	      }
	    }
	    // The byte size is 1, so the payload part equals value bytes. A negative value that drops
	    // the total below zero makes the allocation fail.
	    m_alias = new ReactiveMemory((long)(alias_garbage + (Native.getNativeSize(byte.class) * value)));
	    if(p_alias != null) {
	      try {
	        p_alias.dispose();
	      } finally {
	        p_alias = null;
	      }
	    }
	    p_alias = new ReactiveMemory(Native.getNativeSize(long.class));
	    p_alias.setPointer((long)(0), new Pointer(((long)Pointer.nativeValue(m_alias) + (long)alias_offset)));
	    if(b_alias != null) {
	      try {
	        b_alias.dispose();
	      } finally {
	        b_alias = null;
	      }
	    }
	    b_alias = encrypt_GBKeyPairGenGenerate_alias_Address(Pointer.nativeValue(p_alias));
	  } 
	  
	  /**
	   * value must be a byte[] of at least POINTER_SIZE bytes, otherwise a ClassCastException or
	   * out-of-bounds error is raised. The bytes overwrite the pointer block itself, not the
	   * payload.
	   */
	  public void setAliasObjectValue(Object value) {
	    setAliasByteBufferSize(Native.POINTER_SIZE);
	    p_alias.write((long)(0), (byte[])(value), 0, Native.POINTER_SIZE);
	  }
	  
	  public void setAliasPointerValue(Pointer value) {
	    setAliasByteBufferSize(Native.POINTER_SIZE);
	    // Replaces the address in the pointer block after reallocation, so the fresh payload block
	    // is no longer referenced by the native call.
	    p_alias.setPointer((long)(0), value);
	  }
	 
	  public void setAliasString(String value) {
	    // Encodes with the platform default charset.
	    setAliasString(value, Charset.defaultCharset());
	  }
	  
	  public void setAuthObjectByteArray(byte[] value) {
	    // This follows the same reallocate-then-copy order as setAliasByteArray, with payload
	    // offset 98.
	    setAuthObjectByteBufferSize(value.length);
	    m_authObject.write((long)(authObject_offset), value, 0, value.length);
	  }
	  
	  public void setAuthObjectByteAt(int offset, byte value) {
	    Pointer m = m_authObject;
	    if(m != null) {
	      m.setByte((long)(authObject_offset) + offset, value);
	    } else {
	      throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))));
	    }
	  } 
	  
	  /**
	   * Like setAliasByteBufferPointer, but the missing-buffer IOException is thrown undeclared
	   * through sneakyThrow.
	   */
	  public void setAuthObjectByteBufferPointer(long address) {
	    if(m_authObject != null) {
	      p_authObject.setPointer((long)(0), new Pointer(((long)address)));
	    } else {
	      throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), (ViewConfiguration.getTapTimeout() >> 16) + 127)));
	    }
	  }   
	  
	  /**
	   * Same m, p, b rebuild order as the alias version. The final step uses the whole-address XOR
	   * instead of the rolling-key transform.
	   */
	  public void setAuthObjectByteBufferSize(int value) {
	    s_authObject = value;
	    if(m_authObject != null) {
	      try {
	        m_authObject.dispose();
	      } finally {
	        m_authObject = null;
	      }
	    }
	    m_authObject = new ReactiveMemory((long)(authObject_garbage + (Native.getNativeSize(byte.class) * value)));
	    if(p_authObject != null) {
	      try {
	        p_authObject.dispose();
	      } finally {
	        p_authObject = null;
	      }
	    }
	    p_authObject = new ReactiveMemory(Native.getNativeSize(long.class));
	    p_authObject.setPointer((long)(0), new Pointer(((long)Pointer.nativeValue(m_authObject) + (long)authObject_offset)));
	    if(b_authObject != null) {
	      try {
	        b_authObject.dispose();
	      } finally {
	        b_authObject = null;
	      }
	    }
	    b_authObject = encrypt_GBKeyPairGenGenerate_authObject_Address(Pointer.nativeValue(p_authObject));
	  } 
	  
	  /**
	   * This has the same byte[] and length requirements as setAliasObjectValue. The write targets
	   * the pointer block.
	   */
	  public void setAuthObjectObjectValue(Object value) {
	    setAuthObjectByteBufferSize(Native.POINTER_SIZE);
	    p_authObject.write((long)(0), (byte[])(value), 0, Native.POINTER_SIZE);
	  } 
	  
	  public void setAuthObjectPointerValue(Pointer value) {
	    setAuthObjectByteBufferSize(Native.POINTER_SIZE);
	    p_authObject.setPointer((long)(0), value);
	  }
	  
	  public void setAuthObjectString(String value) {
	    setAuthObjectString(value, Charset.defaultCharset());
	  }
	  
	  /**
	   * Unlike the other arguments, the payload here is a fixed single pointer slot, so no size is
	   * stored. The three blocks are rebuilt in the same m, p, b order.
	   */
	  public void setOutPublicKeyObjectBuffer() {
	    if(m_outPublicKey != null) {
	      try {
	        m_outPublicKey.dispose();
	      } finally {
	        m_outPublicKey = null;
	      }
	    } 
	    m_outPublicKey = new ReactiveMemory((long)(outPublicKey_garbage + Native.POINTER_SIZE));
	    if(p_outPublicKey != null) {
	      try {
	        p_outPublicKey.dispose();
	      } finally {
	        p_outPublicKey = null;
	      }
	    }
	    p_outPublicKey = new ReactiveMemory(Native.getNativeSize(long.class));
	    p_outPublicKey.setPointer((long)(0), new Pointer(((long)Pointer.nativeValue(m_outPublicKey) + (long)outPublicKey_offset)));
	    if(b_outPublicKey != null) {
	      try {
	        b_outPublicKey.dispose();
	      } finally {
	        b_outPublicKey = null;
	      }
	    }
	    b_outPublicKey = encrypt_GBKeyPairGenGenerate_outPublicKey_Address(Pointer.nativeValue(p_outPublicKey));
	  } 
	  
	  /**
	   * Allocates the buffer if needed, then points p_outPublicKey at the given address. The
	   * 109-byte data block is then left unused by the native call.
	   */
	  public void setOutPublicKeyObjectBufferPointer(long address) {
	    if(m_outPublicKey == null) {
	      setOutPublicKeyObjectBuffer();
	      
	    }
	    p_outPublicKey.setPointer((long)(0), new Pointer(((long)address)));
	  } 
	  
	  public void setOutPublicKeyObjectValue(Object value) {
	    if(m_outPublicKey == null) {
	     setOutPublicKeyObjectBuffer();
	    }
	    // value must be a byte[] of at least POINTER_SIZE bytes. They are copied into the slot at
	    // offset 94, so the native side sees them through the pointer block.
	    m_outPublicKey.write((long)(outPublicKey_offset), (byte[])(value), 0, Native.POINTER_SIZE);
	  } 
	  
	  public void setOutPublicKeyPointerValue(Pointer value) {
	    if(m_outPublicKey == null) {
	      setOutPublicKeyObjectBuffer();
	    }
	    // This writes the same slot as setOutPublicKeyObjectValue, but from a Pointer.
	    m_outPublicKey.setPointer((long)(outPublicKey_offset), value);
	  } 
	  
	  public String getAliasString(String encoding) throws IOException {
	    Pointer m = m_alias;
	    if (m == null){
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), KeyEvent.getDeadChar(0, 0) + 127));
	    }
	   
	    // Pointer.getString reads from offset 72 up to the first zero byte, not up to s_alias.
	    // setAliasString writes that terminator.
	    return m.getString((long)(alias_offset), encoding);
	  } 
	  
	  public String getAuthObjectString(String encoding) {
	    Pointer m = m_authObject;
	    if(m != null) {
	      // Reads a zero-terminated string from offset 98 using the named encoding.
	      return m.getString((long)(authObject_offset), encoding);
	     
	    } else {

	      throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 126 - MotionEvent.axisFromString(""))));
    }
	  }

	   protected void setAliasString(String value, Charset charset) {
	    byte[] b = value.getBytes(charset);
	    // One extra byte leaves room for the terminator. For "abc" the size is 4, the bytes land
	    // at 72 to 74 and the zero at 75.
	    setAliasByteBufferSize(b.length + 1);
	    m_alias.write((long)(alias_offset), b, 0, b.length);
	    m_alias.setByte((long)(alias_offset + b.length), (byte)0);
	  } 
	  
	  protected void setAuthObjectString(String value, Charset charset) {
	    byte[] b = value.getBytes(charset);
	    // For "abc" the size is 4, with bytes at offsets 98 to 100 and the terminating zero at
	    // 101.
	    setAuthObjectByteBufferSize(b.length + 1);
	    m_authObject.write((long)(authObject_offset), b, 0, b.length);
	    m_authObject.setByte((long)(((long)(authObject_offset)) + (long)b.length), (byte)0);
	  }

	  
	  /**
	   * If no buffer exists, this only allocates one and leaves value untouched. Otherwise it
	   * copies POINTER_SIZE bytes from offset 94 into value, which must be a byte[] that large.
	   */
	  public void getOutPublicKeyObjectValue(Object value) {
	    Pointer m = m_outPublicKey;
	    if(m == null) {
	      setOutPublicKeyObjectBuffer();
	    } else {
	      m.read((long)(outPublicKey_offset), (byte[])(value), 0, Native.POINTER_SIZE);
	    }
	 }

	  /**
	   * Copies exactly size bytes from offset 72, regardless of s_alias.
	   */
	  public byte[] getAliasByteArray(int size) throws IOException {
	    Pointer m = m_alias;
	    if(m != null) {
	      byte[] b = new byte[size];
	      m.read((long)(alias_offset), b, 0, size);
	      return b;
	    } else {
	      float length = PointF.length(0.0F, 0.0F);
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)));
	    }
	  }   

	  public byte[] getAuthObjectByteArray(int size) {
	    Pointer m = m_authObject;
	    if(m != null) {
	      byte[] b = new byte[size];

	      // Reads size bytes from offset 98, independent of s_authObject.
	      m.read((long)(authObject_offset), b, 0, size);
	      return b;
	    } else {
	    	long elapsedRealtime = SystemClock.elapsedRealtime();
	    	throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))));
	    }
	  }
	  public void getAliasByteArray(byte[] value) {  
		    Pointer m = m_alias;
		    if(m != null) {
		    	  // Fills the whole caller array from offset 72, so value.length sets how many
		    	  // bytes are read.
		    	  m.read((long)(alias_offset), value, 0, value.length);
		     
		    } else {
		    	long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		    	throw sneakyThrow(new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -123, -96, -113, -95, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127)));
		    }
		  }  

	  public void getAuthObjectByteArray(byte[] value) throws IOException {
	    Pointer m = m_authObject;
	    if(m != null) {
	      m.read((long)(authObject_offset), value, 0, value.length);
	    } else {
	      throw new IOException(_ext((new byte[] {-99, -123, -120, -113, -102, -98, -121, -118, -113, -125, -120, -121, -102, -102, -100, -93, -121, -99, -107, -93, -99, -97, -121, -109, -90, -91, -92, -99, -100, -94, -99, -121, -123, -98, -95, -95, -96, -97, -98, -99, -123, -100, -101}), 127 - TextUtils.getCapsMode("", 0, 0)));
    }
	  }

	  /**
	   * Copies the inputs in, calls the native function, then copies the same number of bytes back
	   * into the caller's arrays. Changes made by the native side are returned in place. outKey
	   * must be a byte[] of at least POINTER_SIZE bytes.
	   */
	  public int invoke(byte[] authObject, byte[] alias, Object outKey) throws IOException {
	    setAuthObjectByteArray(authObject);
	    setAliasByteArray(alias);
	    setOutPublicKeyObjectValue(outKey);
	    int retval      = invoke();
	    // Because each setter sized its buffer from these arrays, the copy-back reads exactly the
	    // bytes written in.
	    getAuthObjectByteArray(authObject);
	    getAliasByteArray(alias);
	    getOutPublicKeyObjectValue(outKey);
	    return retval;
	  }
	        
	  /**
	   * Fills the static key table and seed used by decodeString. With both flags true,
	   * decodeString always takes its first branch.
	   */
	  private static void initTables(){
	    keyChars = new char[]{'\uadc4','\uade0','\uadd0','\uaddf','\uadb0','\uadcd','\uadc2','\uadb1','\uaddb','\uada9','\uadef','\uaddc','\uadb7','\uadce','\uadbe','\uadd2','\uade2','\uadcc','\uadb9','\uadf0','\uadae','\uadd1','\uadf1','\uadb6','\uadec','\uadbd','\uadba','\uadb2','\uadb3','\uac07','\uadc0','\uadc6','\uadbb','\uade6','\uade1','\uadbf','\uadd4','\uadc1','\uadc3','\uadb4','\uadb5'};
	    seedValue = -1232098265;
	    _useKeyChars = true;
	    _reflectA = true;
	  }
	  
	  /**
	   * Builds a string into retval[0]. Each key char is first mapped through a reflectively
	   * loaded method and the seed through another. Output chars are then taken from the mapped
	   * table at index byte plus size, minus the mapped seed, reading the input bytes from last to
	   * first.
	   */
	  private static void decodeString(byte[] cypherBytes, int[] indxs, char[] indxsChars, int size, Object[] retval) {
	    try {
	      Cursor2 xc = new Cursor2();
	      char[] localKeyChars = keyChars;
	      if (localKeyChars != null) {
	        char[] ret = new char[localKeyChars.length];
	        for (int i = 0; i < localKeyChars.length; ++i) {
	          // each key char is transformed by a reflectively loaded method
	          Object[] a = {(int) localKeyChars[i]};
	          char decoded;
	          try {
	            // Methods are cached in ReflectionCache.methodCache by int key, so the class
	            // lookup happens only on the first miss. Later calls reuse the stored Method.
	            Object o = ReflectionCache.methodCache.get(-61640382);
	            if (o == null) {
	              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
	              o = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0), (char) (54145 - Gravity.getAbsoluteGravity(0, 0)), (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10)).getMethod("r", int.class);
	              ReflectionCache.methodCache.put(-61640382, o);
	            }
	            decoded = (Character) ((Method) o).invoke(null, a);
	          } catch (Throwable e) {
	            // Reflective invoke wraps failures, so the cause is rethrown when present and the
	            // wrapper otherwise.
	            Throwable t = e.getCause();
	            if (t != null) {
	              throw t;
	            }
	            throw e;
	          }
	          ret[i] = decoded;
	        }
	        localKeyChars = ret;
	      }
	      int localSeedValue;
	      try {
	        Object[] a = {seedValue};
	        Object o = ReflectionCache.methodCache.get(-61610591);
	        if (o == null) {
	          o = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1, (char) (54145 - KeyEvent.keyCodeFromString("")), 11 - View.resolveSizeAndState(0, 0, 0))).getMethod("s", int.class);
	          ReflectionCache.methodCache.put(-61610591, o);
	        }
	        localSeedValue = (Integer) ((Method) o).invoke(null, a);
	      } catch (Throwable e) {
	        Throwable t = e.getCause();
	        if (t != null) {
	          throw t;
	        }
	        throw e;
	      }
	  
	      // In this branch the input is cypherBytes, and size is added to each signed byte to form
	      // the index. A byte of -100 with size 127 picks entry 27.
	      if(_reflectA){
	        xc.length = cypherBytes.length;
	        char[] result = new char[xc.length];
	        xc.index = 0;
	        // the reflectively loaded method advances the cursor
	        while(xc.index < xc.length){
	          result[xc.index] = (char)(localKeyChars[cypherBytes[xc.length - 1 - xc.index] + size] - localSeedValue);
	          try {
	            Object[] a = {xc, xc};
	            Object o = ReflectionCache.methodCache.get(-1369455126);
	            if (o == null) {
	              o = ((Class) ReflectionCache.loadClass(-1 - android.os.Process.getGidForName(""), (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)), 11 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("y", Object.class, Object.class);
	              ReflectionCache.methodCache.put(-1369455126, o);
	            }
	            ((Method) o).invoke(null, a);
	          } catch (Throwable e) {
	            Throwable t = e.getCause();
	            if (t != null) {
	              throw t;
	            }
	            throw e;
	          }
	        }
	        retval[0] = new String(result);
	        return;
	      }
	  
	      // This branch and the index-array branch below run only if _reflectA is false;
	      // initTables never sets that. They read indxsChars or indxs and subtract size, so
	      // callers passing null arrays, like _ext, must not reach them.
	      if(_useKeyChars){
	        xc.length = indxsChars.length;
	        char[] result = new char[xc.length];
	        xc.index = 0;
	        while(xc.index < xc.length){
	          result[xc.index] = (char)(localKeyChars[indxsChars[xc.length - 1 - xc.index] - size] - localSeedValue);
	          try {
	            Object[] a = {xc, xc};
	            Object o = ReflectionCache.methodCache.get(-1369455126);
	            if (o == null) {
	              o = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145), KeyEvent.normalizeMetaState(0) + 11)).getMethod("y", Object.class, Object.class);
	              ReflectionCache.methodCache.put(-1369455126, o);
	            }
	            ((Method) o).invoke(null, a);
	          } catch (Throwable e) {
	            Throwable t = e.getCause();
	            if (t != null) {
	              throw t;
	            }
	            throw e;
	          }
	        }
	        retval[0] = new String(result);
	        return;
	      }
	  
	      xc.length = indxs.length;
	      char[] result = new char[xc.length];
	      for(xc.index = 0; xc.index < xc.length; xc.index++){
	        result[xc.index] = (char)(localKeyChars[indxs[xc.length - 1 - xc.index] - size] - localSeedValue);
	      }
	      retval[0] = new String(result);
	    } catch (Throwable e) {
	      // Rethrows any failure, checked or not, without wrapping it.
	      throw sneakyThrow(e);
	    }
	  }

	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	    throw (T) thrown;
	  }
	  
	  static String _ext(byte[] cypherBytes, int size) {
	  	Object[] $s = new Object[1];
	  	decodeString(cypherBytes, null, null, size, $s);
	  	// The decoded message is interned, so equal messages share one String instance.
	  	return ((String)$s[0]).intern();
	  }             
}
