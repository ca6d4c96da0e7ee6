/*
 * Wraps one two-argument native call made through JNA, keeping its input and its integer result in
 * native memory. Each argument gets three memories: a padded data block, a cell holding the
 * block's address plus a fixed offset, and a cell holding that cell's address after a reversible
 * transform. The setters rebuild the three input memories. invoke() builds the three result
 * memories, passes both transformed cells to the native routine and reads the int back at the
 * offset. dispose() or finalization frees every memory, and error messages come from the static
 * decodeString routine.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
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

import util.codec.Counter;
import util.codec.ReflectionCache;

public class GBAuthenticatorIsEnrolledSecureChannel {

  /**
   * Assigned once in the static block, after initKeys has set the keys that decodeString reads.
   */
  public static  String newFunctionName = null;

  static
  {
    // Must run before decodeString, because decodeString reads keyA, keyB, keyC and keyLong, which
    // only initKeys assigns.
    initKeys();
    String arg_001 = decodeString(new char[]{}, 45 - (android.view.ViewConfiguration.getScrollBarFadeDuration()>>16)).intern();
    // Copying the interned result makes newFunctionName equal to that string but a separate
    // instance.
    newFunctionName = new String(arg_001);
  }

  /**
   * Data byte count from the last setAuthenticatorByteBufferSize call; the no-argument
   * getAuthenticatorByteArray reads exactly this many bytes.
   */
  private int sizeAuthenticator = 0;
  /**
   * Padded data block: sizeAuthenticator + authenticatorGarbage bytes, with the data starting at
   * authenticatorOffset.
   */
  private ReactiveMemory memAuthenticator = null;
  /**
   * Native cell whose content is the address of memAuthenticator plus authenticatorOffset, unless
   * a pointer setter has overwritten it.
   */
  private ReactiveMemory pointerAuthenticator = null;
  /**
   * Cell holding the transformed address of pointerAuthenticator; this is the value handed to the
   * native routine, and invoke requires it to be non-null.
   */
  private ReactiveMemory bufferAuthenticator = null;

  /**
   * Same three-memory layout as the authenticator fields, but sized for a single int result.
   */
  private ReactiveMemory memRetValBuffer = null;
  private ReactiveMemory pointerRetValBuffer = null;
  private ReactiveMemory bufferRetValBuffer = null;

  // menemonic arg names 'retVal_Buffer','authenticator' 
  /** garbage byte size when allocating memory for Arg 'authenticator' */
  private static int authenticatorGarbage = 127;
  /**
   * Data of n bytes sits at 74..74+n-1 inside an n+127 byte block, so 53 padding bytes trail it;
   * for n = 16 the block is 143 bytes and the data ends at byte 89.
   */
  private static int authenticatorOffset = 74;
  /** garbage byte size when allocating memory for Arg 'retVal' */
  private static int retValBufferGarbage = 117;
  /**
   * With a 4-byte int the result block is 4+117 = 121 bytes and the result occupies bytes 74..77.
   */
  private static int retValBufferOffset = 74;

  /** internal class to manage dispose of buffer memories */
  class ReactiveMemory extends Memory {
    public ReactiveMemory(final long size) {
      // JNA Memory allocates a native block of this many bytes.
      super(size);
    }

    @Override
    public void dispose() {
      // Delegates to Memory.dispose, which releases the native block; the object must not be read
      // after this.
      super.dispose();
    }
  }

  /** address encryption routine */
  private ReactiveMemory encrypt_GBAuthenticatorIsEnrolled_authenticator_Address(final long originalAddr) {
    ReactiveMemory mem = new ReactiveMemory(com.sun.jna.Native.getNativeSize(long.class));
    long encryptedValue = originalAddr;
    // XOR with the same constant is its own inverse, so applying it again recovers the original
    // address.
    encryptedValue ^= 0x15772674L;
    mem.setLong(0, encryptedValue);
    return mem;
  }

  /** address encryption routine */
  private ReactiveMemory encrypt_GBAuthenticatorIsEnrolled_retVal_Address(final long originalAddr) {
    ReactiveMemory mem = new ReactiveMemory(com.sun.jna.Native.getNativeSize(long.class));
    long ptr = originalAddr;
    // Splits the address into bytes, least significant first: byte i holds bits 8i..8i+7.
    byte array[] = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)] ;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      array[i] = (byte) ((ptr & (0xFFL << (i << 3))) >> (i << 3));
    }
    
    // Rolling key: each byte is XORed with the low byte of the current key, and the key is updated
    // first from a rotation and a multiply by the inverted byte. The key therefore depends on the
    // original bytes, not the transformed ones.
    int rk = 0x116466a0;
    int rk2;
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      rk2 = (byte) rk;
      // The shift amounts come from the SizeModulo, SizeRemainder and BitWidth helpers, evaluated
      // for each index i.
      rk = ((rk) << SizeModulo.moduloOfSize(int.class, 8, i)| (rk) >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1))) * ~((array[i]) & 0xFF);
      array[i] ^= rk2;    
    }
    ptr = 0;
    // Reassembles the transformed bytes in the same least-significant-first order used to split
    // them.
    for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
      ptr |= ((long)((array[i]) & 0xFF)) << (i << 3);
    }
    
    mem.setLong(0, ptr);
    return mem;
  }

  /** clean-up method */
  public void dispose() {
    // Each helper nulls the fields it frees, so a second call finds nothing to release and does
    // nothing.
    dispose_authenticator();
    dispose_retValBuffer();
  }

  /** dispose all created memories of Arg 'authenticator' */
  protected void dispose_authenticator() {
    if (this.memAuthenticator != null) {
      // The finally clause nulls the field even if dispose throws, so a later call never frees the
      // same memory twice.
      try {
        this.memAuthenticator.dispose();
      } finally {
        this.memAuthenticator = null;
      }
    }
    if (this.pointerAuthenticator != null) {
      try {
        this.pointerAuthenticator.dispose();
      } finally {
        this.pointerAuthenticator = null;
      }
    }
    if (this.bufferAuthenticator != null) {
      try {
        this.bufferAuthenticator.dispose();
      } finally {
        this.bufferAuthenticator = null;
      }
    }
  }

  /** dispose all created memories of Arg 'retVal_Buffer' */
  protected void dispose_retValBuffer() {
    if (this.memRetValBuffer != null) {
      try {
        this.memRetValBuffer.dispose();
      } finally {
        this.memRetValBuffer = null;
      }
    }
    if (this.pointerRetValBuffer != null) {
      try {
        this.pointerRetValBuffer.dispose();
      } finally {
        this.pointerRetValBuffer = null;
      }
    }
    if (this.bufferRetValBuffer != null) {
      try {
        this.bufferRetValBuffer.dispose();
      } finally {
        this.bufferRetValBuffer = null;
      }
    }
  }

  /** dispose all created memories */
  @Override
  protected void finalize() {
    // Runs when the object is collected; if dispose was already called, every field is null and
    // nothing more happens.
    dispose();
  }

  // Custom methods : begin

  /** @return the internal buffer as byte array */
  public byte[] getAuthenticatorByteArray() throws IOException {
    // Reads sizeAuthenticator bytes from the data start; after setAuthenticatorString this count
    // includes the zero terminator.
    if (this.memAuthenticator != null) {
      byte[] array = new byte[this.sizeAuthenticator];
      this.memAuthenticator.read(authenticatorOffset, array, 0, (int) this.sizeAuthenticator);
      return array;
    } else {
      // No buffer has been allocated yet, so the call fails with an IOException whose message
      // comes from decodeString.
      throw new IOException(decodeString(new char[]{}, AndroidCharacter.getMirror('0') - 2).intern());
    }
  }

  /** @return the internal byte at index */
  public byte getAuthenticatorByteAt(int index) throws IOException {
    if (this.memAuthenticator != null) {
      // The index is relative to the data start, so index 0 reads byte 74 of the block.
      return this.memAuthenticator.getByte(authenticatorOffset + index);
    } else {
      throw new IOException(decodeString(new char[]{}, 47 + TextUtils.lastIndexOf("",'0')).intern());
    }
  }

  /** @return the internal buffer as object */
  public Object getAuthenticatorObjectValue() {
    // Lazily allocates a POINTER_SIZE data block when none exists, so this getter never sees a
    // null cell.
    if (this.memAuthenticator == null) {
      setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
    }
    // Returns whatever address the cell holds, which is the data start unless a pointer setter
    // replaced it.
    return this.pointerAuthenticator.getPointer(0);
  }

  /** @return the internal buffer as pointer */
  public Pointer getAuthenticatorPointerValue() {
    if (this.memAuthenticator == null) {
      setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
    }
    return this.pointerAuthenticator.getPointer(0);
  }

  /**
   * Attempt to extract a array of bytes as a C string as Argument 'authenticator',
   * using the default charset.
   * @return string
   */
  public String getAuthenticatorString() {
    return getAuthenticatorString(Charset.defaultCharset().name());
  }

  /**
   * Populate Argument 'authenticator'
   * @param object object
   */
  public void setAuthenticatorObjectValue(final Object object) {
    // Resizing reallocates all three memories before the cell is overwritten, so afterwards the
    // cell no longer points into memAuthenticator. A non-byte[] argument throws
    // ClassCastException.
    setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
    this.pointerAuthenticator.write(0, (byte[]) object, 0, com.sun.jna.Native.POINTER_SIZE);
  }

  /**
   * Populate Argument 'authenticator'
   * @param pointerValue buffer pointer
   */
  public void setAuthenticatorPointerValue(final Pointer pointerValue) {
    setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
    // Only the cell's content changes; bufferAuthenticator still encodes the cell's own address,
    // so the native routine reaches the caller's pointer through it.
    this.pointerAuthenticator.setPointer(0, pointerValue);
  }

  /**
   * Populate Argument 'authenticator'
   * @param character string
   */
  public void setAuthenticatorString(final String character) {
    setAuthenticatorString(character, Charset.defaultCharset());
  }

  /**
   * Attempt to extract a array of bytes as a C string as Argument 'authenticator'.
   * @param charsetName
   * @return string
   */
  public String getAuthenticatorString(final String charsetName) {
    try {
      if (this.memAuthenticator != null) {
        // Reads bytes from the data start up to the first zero byte and decodes them with the
        // named charset.
        return this.memAuthenticator.getString(this.authenticatorOffset, charsetName);
      } else {
        float maxVolume = AudioTrack.getMaxVolume();
        throw new IOException(decodeString(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45).intern());
      }
    } catch (Throwable thrown) {
      // Rethrows the IOException unchecked, so callers receive it even though this method declares
      // no checked exception.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Attempt to set a C string as Argument 'authenticator'.
   * @param character
   * @param charset
   */
  protected void setAuthenticatorString(final String character, final Charset charset) {
    // One extra byte is reserved for the terminator: "abc" in UTF-8 gives 3 bytes, a size of 4,
    // and the zero written at offset 77.
    byte[] bytes = character.getBytes(charset);
    setAuthenticatorByteBufferSize(bytes.length + 1);
    this.memAuthenticator.write(this.authenticatorOffset, bytes, 0, (int) bytes.length);
    this.memAuthenticator.setByte(this.authenticatorOffset + bytes.length, (byte) 0); // zero-termination
  }

  /** Extract the memory as byte array of Argument 'authenticator'. */
  public byte[] getAuthenticatorByteArray(final int len) throws IOException {
    if (this.memAuthenticator != null) {
      // len is not checked against sizeAuthenticator; the read may run into the trailing padding,
      // up to the end of the block.
      byte[] array = new byte[(int) len];
      this.memAuthenticator.read(this.authenticatorOffset, array, 0, (int) len);
      return array;
    } else {
      throw new IOException(decodeString(new char[]{}, 46 - TextUtils.indexOf("", "")).intern());
    }
  }

  /** Get Argument 'authenticator' and extract 'bytes.length' bytes from the starting offset. */
  public void getAuthenticatorByteArray(final byte[] bytes) throws IOException {
    if (this.memAuthenticator != null) {
      // Fills the whole array that the caller passes in, reading bytes.length bytes from the data
      // start.
      this.memAuthenticator.read(this.authenticatorOffset, bytes, 0, (int) bytes.length);
    } else {
      throw new IOException(decodeString(new char[]{}, 46 + Color.blue(0)).intern());
    }
  }

  /** Set Argument 'authenticator' from 'bytes', resizing its buffer. */
  public void setAuthenticatorByteArray(final byte[] bytes) {
    // Reallocation discards any earlier data and any pointer installed through the pointer
    // setters.
    setAuthenticatorByteBufferSize(bytes.length);
    this.memAuthenticator.write(this.authenticatorOffset, bytes, 0, (int) bytes.length);
  }

  /** Set a single byte of Argument 'authenticator'. */
  public void setAuthenticatorByteAt(int index, byte c) {
    try {
      if (this.memAuthenticator != null) {
        // Writes without resizing, relative to the data start, like getAuthenticatorByteAt.
        this.memAuthenticator.setByte(authenticatorOffset + index, c);
      } else {
        throw new IOException(decodeString(new char[]{}, 46 + View.combineMeasuredStates(0,0)).intern());
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Point Argument 'authenticator' at the given native address. */
  public void setAuthenticatorByteBufferPointer(final long pointerAddress) throws IOException {
    if (this.memAuthenticator != null) {
      // Redirects the cell to a raw address while memAuthenticator stays allocated but is no
      // longer what the native routine sees.
      this.pointerAuthenticator.setPointer(0, new Pointer(pointerAddress));
    } else {
      float complexToFloat = TypedValue.complexToFloat(0);
      throw new IOException(decodeString(new char[]{}, 46 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
    }
  }

  /** Reallocate the memories of Argument 'authenticator' for the given size. */
  public void setAuthenticatorByteBufferSize(int sizeAuthenticator) {
    // The size is recorded before reallocation, so the byte-array getters use the new length.
    this.sizeAuthenticator = sizeAuthenticator;

    if (this.memAuthenticator != null) {
      try {
        this.memAuthenticator.dispose();
      } finally {
        this.memAuthenticator = null;
      }
    }
    // allocate memory
    this.memAuthenticator = new ReactiveMemory(Native.getNativeSize(byte.class) * sizeAuthenticator + authenticatorGarbage); 

    if (this.pointerAuthenticator != null) {
      try {
        this.pointerAuthenticator.dispose();
      } finally {
        this.pointerAuthenticator = null;
      }
    }
    // pointer to memory
    this.pointerAuthenticator = new ReactiveMemory(Native.getNativeSize(long.class));
    // Must follow the allocation, because the cell stores the new block's address plus the offset.
    this.pointerAuthenticator.setPointer(0, new Pointer(Pointer.nativeValue(this.memAuthenticator) + this.authenticatorOffset));

    if (this.bufferAuthenticator != null) {
      try {
        this.bufferAuthenticator.dispose();
      } finally {
        this.bufferAuthenticator = null;
      }
    }
    
    // Rebuilt last, because the new pointerAuthenticator has a new address that the old
    // transformed cell would not match.
    this.bufferAuthenticator = encrypt_GBAuthenticatorIsEnrolled_authenticator_Address(Pointer.nativeValue(this.pointerAuthenticator));
  }

  /** Populate Argument 'retVal' using the internal memory buffer (as ByteBuffer). */
  public int invoke() {
    try {
      int nRet = 0;
      // Input must have been set first; otherwise an IOException is raised through sneakyThrow.
      if(bufferAuthenticator != null) {
        // allocate Argument 'retVal'

        if (this.memRetValBuffer != null) {
          try {
            this.memRetValBuffer.dispose();
          } finally {
            this.memRetValBuffer = null;
          }
        }

        // The result memories are recreated on every call, so any earlier result is discarded.
        this.memRetValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBufferGarbage); 

        if (this.pointerRetValBuffer != null) {
          try {
            this.pointerRetValBuffer.dispose();
          } finally {
            this.pointerRetValBuffer = null;
          }
        }
        // pointer to memory
        this.pointerRetValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
        this.pointerRetValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(this.memRetValBuffer) + this.retValBufferOffset));

        if (this.bufferRetValBuffer != null) {
          try {
            this.bufferRetValBuffer.dispose();
          } finally {
            this.bufferRetValBuffer = null;
          }
        }
        
        this.bufferRetValBuffer = encrypt_GBAuthenticatorIsEnrolled_retVal_Address(Pointer.nativeValue(this.pointerRetValBuffer));

        // invoke
        NativeLibTwoArgB.INSTANCE._3wdnhQaSPDoEZMifDgKBTzYXGAwSMBPUyuMp7yu6Ru5N(this.bufferRetValBuffer, this.bufferAuthenticator);

        // Reads the int the native routine stored at the data start of the result block.
        nRet = this.memRetValBuffer.getInt(this.retValBufferOffset);
        return nRet;
      } else {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        throw new IOException(decodeString(new char[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49).intern());
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Set Argument 'authenticator' using 'bytes' as memory buffer. Invoke native method and read Argument 'authenticator' back into 'bytes' */
  public int invoke(final byte[] bytes) throws IOException {
    int nRet = 0;
    // Resizes the input to bytes.length, invokes, then copies the same number of bytes back into
    // the array, so changes the native routine makes to the data reach the caller.
    setAuthenticatorByteArray(bytes);
    nRet = this.invoke();
    getAuthenticatorByteArray(bytes);
    return nRet;
  }
  // Custom methods : end

  private static char keyA ;
  private static char keyB ;
  private static char keyLong ;
  private static char keyC ;

  static void initKeys() {
    keyC = '\u0ffe';
    keyA = '\u0652';
    keyLong = '\uedf0';
    keyB = '\u13bc';
  }

  /** Decodes an obfuscated string; each pair of chars goes through 16 rounds of a reflectively resolved routine. */
  private static String decodeString(char[] encoded, int length) {
    try {
      // Counter carries the pair index, because a reflective call advances it; reading
      // encoded[count + 1] assumes an even length.
      Counter counter = new Counter();
      char[] decoded = new char[encoded.length];
      counter.count = 0;
      char[] pair = new char[2];
      while (counter.count < encoded.length) {
        pair[0] = encoded[counter.count];
        pair[1] = encoded[counter.count + 1];
        // Each of the 16 rounds updates one half from the other, and sum drops by 40503 per round
        // using int arithmetic.
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char second = pair[1];
          char first = pair[0];
          // Because + binds tighter than ^, mixed is (first + sum) XOR ((first << 4) + key term).
          int mixed = first + sum ^ (first << 4) + (char) (int) (keyLong ^ 0xccfbcf74fe61b22cL);
          int shifted = first >>> 5;
          char roundKey = keyB;
          char result;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKey;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) second;
            // The resolved Method is cached under a fixed integer key, so the class lookup happens
            // only on the first miss; both half-rounds share that entry.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                  (char) (54145 - View.MeasureSpec.getSize(0)),
                  (byte) KeyEvent.getModifierMetaStateMask() + 12))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            result = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Unwraps the exception from Method.invoke so the routine's own exception propagates
            // rather than its wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[1] = result;

          char firstAgain = pair[0];
          int mixedAgain = result + sum ^ (result << 4) + (char) (int) (keyC ^ 0xccfbcf74fe61b22cL);
          int shiftedAgain = result >>> 5;
          char roundKeyAgain = keyA;
          char resultAgain;
          try {
            Object[] args = new Object[4];
            args[3] = (int) roundKeyAgain;
            args[2] = shiftedAgain;
            args[1] = mixedAgain;
            args[0] = (int) firstAgain;
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                  (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                  KeyEvent.normalizeMetaState(0) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            resultAgain = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          pair[0] = resultAgain;
          sum -= 40503;
        }
        decoded[counter.count] = pair[0];
        decoded[counter.count + 1] = pair[1];
        // advance the counter to the next pair
        try {
          // The loop ends only if this reflective call increases counter.count.
          Object[] args = {counter, counter};
          Object method = ReflectionCache.cache.get(1048351959);
          if (method == null) {
            method = ((Class) ReflectionCache.loadClass(-1 - MotionEvent.axisFromString(""),
                (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(1048351959, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Builds the result from the first length decoded chars.
      return new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as itself; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
