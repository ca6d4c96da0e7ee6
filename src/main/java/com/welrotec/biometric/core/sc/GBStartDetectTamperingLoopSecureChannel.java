/*
 * Makes one native call through a chain of three JNA memory blocks and returns the int found in
 * the first block afterwards. invoke allocates a result block, then a pointer block holding the
 * result block's address plus a fixed offset, then an 8-byte block holding the pointer block's
 * address with its bytes XORed by a rolling key. Only that last block is passed to the native
 * function. dispose, also reached from finalize, frees all three blocks. The static initializer
 * sets the decode key, then decodes a char array into newFunctionName; static counters are stepped
 * modulo 128 throughout, and their parity picks between branches.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GBStartDetectTamperingLoopSecureChannel {

  /**
   * These four counters are static, so all instances share them; each update has the form (value +
   * constant) % 128, which keeps them in 0..127.
   */
  private static int opState;
  private static int opStateNext;
  private static int scratchState;
  private static int lastState;
  /**
   * Set by initXorKey and read only by decodeString, so initXorKey has to run first, as the static
   * initializer does.
   */
  private static long xorKey;
  /**
   * Extra bytes allocated past one int in m_retValBuffer, so the block is 4 + 121 = 125 bytes.
   */
  private static int retValBuffer_garbage;
  /**
   * Byte position in m_retValBuffer where invoke reads its result; an int at 76 ends at byte 80,
   * inside the 125-byte block.
   */
  private static int retValBuffer_offset;
  /**
   * Assigned once in the static initializer from the decoded char array.
   */
  public static String newFunctionName;
  /**
   * Holds the block whose int at retValBuffer_offset is invoke's result; p_retValBuffer stores
   * that int's address, and b_retValBuffer stores the transformed address of p_retValBuffer.
   */
  private ReactiveMemory m_retValBuffer;
  private ReactiveMemory p_retValBuffer;
  private ReactiveMemory b_retValBuffer;

  static {
    opState = 1;
    lastState = 1;
    GBStartDetectTamperingLoopSecureChannel.retValBuffer_garbage = 121;
    retValBuffer_offset = 76;
    // Must come before decodeString, which mixes xorKey into its key.
    initXorKey();
    char[] encoded = new char[] {
        '\u811c', '\ud401', '\uc721', '\u1aca', '\u8143', '\u6ac2', '\uba6c', '\u213c', '\u7b46', '\u6ce7',
        '\ub050', '\u2f0f', '\u7578', '\u66cc', '\ub659', '\u353a', '\u6f5d', '\u78d4', '\uac16', '\u331b',
        '\u694e', '\u72f0', '\ua218', '\u3912', '\u637e', '\u74d4', '\u986f', '\u077f', '\u5d68', '\u4ec7',
        '\u9e75', '\u0d12', '\u5779', '\u40c9', '\u9462', '\u0b72', '\u5149', '\u5af3', '\u8a42', '\u1100',
        '\u4b77', '\u5ce3', '\u8071', '\u1f22', '\u4571', '\u56b7', '\u8617', '\ue53c', '\u3f78'
    };
    int trimmedLength = TextUtils.getTrimmedLength("");
    Object[] decoded = new Object[1];
    decodeString(encoded, trimmedLength, decoded);
    // new String makes a separate String object with the interned characters.
    String s = ((String) decoded[0]).intern();
    GBStartDetectTamperingLoopSecureChannel.newFunctionName = new String(s);

    int i = GBStartDetectTamperingLoopSecureChannel.scratchState + 5;
    GBStartDetectTamperingLoopSecureChannel.lastState = i % 128;
    int i1 = i % 2;
  }

  public GBStartDetectTamperingLoopSecureChannel ()
  {
    this.m_retValBuffer = null;
    this.p_retValBuffer = null;
    this.b_retValBuffer = null;

  }

  // 64bit customized xor
  private ReactiveMemory encrypt_GBStartDetectTamperingLoop_retVal_Address(long p_ptr) {
    int i1 = (3 - 1) % 2;
    ReactiveMemory r_addr = new ReactiveMemory(Native.getNativeSize(long.class));
    int i3 = 0;
    byte[] enc_addr = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

    // split the address into its bytes
    while(i3 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)){
      int i4 = GBStartDetectTamperingLoopSecureChannel.scratchState + 31;
      GBStartDetectTamperingLoopSecureChannel.lastState = i4 % 128;
      if(i4 % 2 == 0){
        int shift = i3 - 3;
        // Only the branch below, which advances by one, is traced in these comments.
        enc_addr[i3] = (byte)((255L >> shift) - p_ptr << shift);
        i3 = i3 + 8;
        continue;

      }
      // Byte i3 takes bits 8*i3 to 8*i3+7, so byte 0 is the lowest; for 0x1122334455667788, byte 0
      // is 0x88 and byte 1 is 0x77.
      int shift = i3 << 3;
      enc_addr[i3] = (byte)((255L << shift & p_ptr) >> shift);
      i3 = i3 + 1;

    }
    int key = 1102302413;
    i3 = 0;

    // xor every byte with a rolling key
    while(i3 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)){
      int i4 = GBStartDetectTamperingLoopSecureChannel.lastState + 107;
      GBStartDetectTamperingLoopSecureChannel.scratchState = i4 % 128;
      int i6 = i4 % 2;
      // The byte is saved before it is overwritten, because the next key is computed from the
      // unmasked byte.
      byte plain = enc_addr[i3];
      enc_addr[i3] = (byte) ((byte) key ^ plain);
      Class<Integer> intType = int.class;
      // The new key combines a left shift and an unsigned right shift of itself, with amounts
      // taken from SizeModulo and SizeRemainder, times the complement of the unmasked byte. Each
      // mask therefore depends on every earlier byte of the address.
      key = (key << SizeModulo.moduloOfSize(intType, 8, i3) | key >>> SizeRemainder.subtractRemainder(intType, 8, i3, BitWidth.of(intType, 8, 1))) * ~(plain & 0xFF);
      i3 = i3 + 1;
      int i7 = GBStartDetectTamperingLoopSecureChannel.scratchState + 87;
      GBStartDetectTamperingLoopSecureChannel.lastState = i7 % 128;
      int i8 = i7 % 2;
    }
    long r_long = 0;
    int i5 = 0;

    // join the bytes back into a long
    while(i5 < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)){
      int i4 = GBStartDetectTamperingLoopSecureChannel.scratchState + 57;
      GBStartDetectTamperingLoopSecureChannel.lastState = i4 % 128;
      int i6 = i4 % 2;
      // The & 0xFF stops a negative byte from sign-extending over the higher bytes; byte i5 goes
      // back to bit 8*i5, the same little-endian order used when splitting.
      r_long = r_long | ((long) (enc_addr[i5] & 0xFF) << (i5 << 3));
      i5 = i5 + 1;
    }
    r_addr.setLong(0, r_long);
    return r_addr;
  }

  /**
   * Frees every native block this object holds.
   */
  public void dispose()
  {
    int i1 = (3 - 1) % 2;
    int i2 = GBStartDetectTamperingLoopSecureChannel.scratchState + 21;
    GBStartDetectTamperingLoopSecureChannel.lastState = i2 % 128;
    i1 = i2 % 2;
    dispose_retValBuffer();
    int i3 = GBStartDetectTamperingLoopSecureChannel.scratchState + 105;
    GBStartDetectTamperingLoopSecureChannel.lastState = i3 % 128;
    if(i3 % 2 == 0){
      Object v = null;
      v.hashCode();
    }
  }

  /**
   * Each block is freed inside try/finally, so its field is cleared even when freeing throws; a
   * second call frees nothing more, because every field is checked for null first.
   */
  protected void dispose_retValBuffer()
  {
    int i1 = (3 - 1) % 2;
    int i2 = GBStartDetectTamperingLoopSecureChannel.lastState + 17;
    GBStartDetectTamperingLoopSecureChannel.scratchState = i2 % 128;
    if(i2 % 2 != 0){
      Object v = null;
      v.hashCode();

    }
    if(this.m_retValBuffer != null)
    {
      try
      {
        this.m_retValBuffer.dispose();
      }
      finally
      {
        this.m_retValBuffer = null;
      }
      int i3 = GBStartDetectTamperingLoopSecureChannel.scratchState + 89;
      GBStartDetectTamperingLoopSecureChannel.lastState = i3 % 128;
      i1 = i3 % 2;

    }

    if(this.p_retValBuffer != null)
    {
      try
      {
        this.p_retValBuffer.dispose();
      }
      finally
      {
        this.p_retValBuffer = null;
      }

    }
    if(this.b_retValBuffer != null){
      int i3 = GBStartDetectTamperingLoopSecureChannel.scratchState + 15;
      GBStartDetectTamperingLoopSecureChannel.lastState = i3 % 128;
      i1 = i3 % 2;
      try{
        if(i1 == 0){
          this.b_retValBuffer.dispose();
        }else{
          this.b_retValBuffer.dispose();
        }

      }finally{
        this.b_retValBuffer = null;
      }
      if(i1 == 0){
        int zero = 52 / 0;
      }
    }
  }

  /**
   * Frees the native blocks when the object is collected, in case dispose was never called.
   */
  @Override
  protected void finalize()
  {
    int i = (2 % 2);

    int i1 = GBStartDetectTamperingLoopSecureChannel.lastState + 99;
    GBStartDetectTamperingLoopSecureChannel.scratchState = i1 % 128;
    int i2 = i1 % 2;

    dispose();
    if(i2 != 0){
      int zero = 74 / 0;
    }
  }

  /**
   * The three blocks depend on each other in order: p_retValBuffer stores an address inside
   * m_retValBuffer, and b_retValBuffer encodes p_retValBuffer's address, so they are rebuilt in
   * that sequence. Blocks left from the previous call are freed first.
   */
  public int invoke()
  {
    int i1 = (3 - 1) % 2;

    if(this.m_retValBuffer != null){
      int i2 = GBStartDetectTamperingLoopSecureChannel.scratchState + 13;
      GBStartDetectTamperingLoopSecureChannel.lastState = i2 % 128;
      i1 = i2 % 2;
      try{
        if(i1 == 0){
          this.m_retValBuffer.dispose();

        }else{
          this.m_retValBuffer.dispose();
        }

      }finally{
        this.m_retValBuffer = null;
      }
      if(i1 == 0){
        int zero = 87 / 0;
      }
    }

    // 4 bytes for an int plus retValBuffer_garbage gives 125 bytes.
    this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + GBStartDetectTamperingLoopSecureChannel.retValBuffer_garbage);

    if(this.p_retValBuffer != null)
    {

      int i2 = GBStartDetectTamperingLoopSecureChannel.lastState + 59;
      GBStartDetectTamperingLoopSecureChannel.scratchState = i2 % 128;
      i1 = i2 % 2;
      try
      {
        this.p_retValBuffer.dispose();
      }
      finally
      {
        this.p_retValBuffer = null;
      }
      int i3 = GBStartDetectTamperingLoopSecureChannel.lastState + 91;
      GBStartDetectTamperingLoopSecureChannel.scratchState = i3 % 128;
      i1 = i3 % 2;

    }
    this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
    // Stores the address of m_retValBuffer's byte at retValBuffer_offset (76), which is the spot
    // that is read back at return.
    this.p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(this.m_retValBuffer) + GBStartDetectTamperingLoopSecureChannel.retValBuffer_offset));
    if(this.b_retValBuffer != null){
      try
      {
        this.b_retValBuffer.dispose();

      }finally{
        this.b_retValBuffer = null;
      }
    }

    // The old b_retValBuffer is freed just above, so the new one takes its place.
    this.b_retValBuffer = encrypt_GBStartDetectTamperingLoop_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
    // The native function receives only the 8-byte block holding the transformed address of
    // p_retValBuffer.
    NativeLibOneArgC.INSTANCE._CMvZfqEdMxpAU7QRq9XbUN5tFTXeHC8UrcJkbPhm66vd(this.b_retValBuffer);

    // Reads the int at offset 76 after the native call, which is the location p_retValBuffer
    // points to.
    return this.m_retValBuffer.getInt(GBStartDetectTamperingLoopSecureChannel.retValBuffer_offset);
  }

  // Decodes an obfuscated string; the result is stored in result[0]
  private static void decodeString(char[] encoded, int offset, Object[] result) {
    try {
      int i1 = 2 % 2;
      CharPermuter permuter = new CharPermuter();
      // The permutation key is xorKey XORed with a constant, and offset is passed through as
      // given.
      char[] chars = CharPermuter.permuteChars(GBStartDetectTamperingLoopSecureChannel.xorKey ^ 0x47351cb05eac36feL, encoded, offset);
      permuter.index = 4;
      while (permuter.index < chars.length) {
        permuter.position = permuter.index - 4;
        int position = permuter.index;
        // mixed, the position counted past the header, and xorKey go to the reflected method o,
        // whose Character result replaces the char at this position.
        long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
        long step = permuter.position;
        long key = GBStartDetectTamperingLoopSecureChannel.xorKey;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = step;
          args[0] = mixed;
          // The Method is looked up through reflection once, then cached under this id and reused
          // on later characters.
          Object method = ReflectionCache.cache.get(457956036);
          if (method == null) {
            float length = PointF.length(0.0F, 0.0F);
            method = ((Class) ReflectionCache.resolveClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                .getMethod("o", long.class, long.class, long.class);
            ReflectionCache.cache.put(457956036, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          // Reflection wraps errors from the called method, so the cause is rethrown when there is
          // one, otherwise the error as caught.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        chars[position] = charValue;
        try {
          // After each character, the reflected method k is handed the permuter twice.
          Object[] args = {permuter, permuter};
          Object method = ReflectionCache.cache.get(-40014884);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                (char) (Color.argb(0, 0, 0, 0) + 54145),
                ExpandableListView.getPackedPositionType(0L) + 11))
                .getMethod("k", Object.class, Object.class);
            ReflectionCache.cache.put(-40014884, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        int i2 = GBStartDetectTamperingLoopSecureChannel.opState + 93;
        GBStartDetectTamperingLoopSecureChannel.opStateNext = i2 % 128;
        int i3 = i2 % 2;
      }
      // Skips the four header chars, so a decoded string is always four chars shorter than the
      // permuted array.
      String s = new String(chars, 4, chars.length - 4);
      int i2 = GBStartDetectTamperingLoopSecureChannel.opState + 35;
      GBStartDetectTamperingLoopSecureChannel.opStateNext = i2 % 128;
      int i3 = i2 % 2;
      result[0] = s;
    } catch (Throwable thrown) {
      // rethrowUnchecked always throws, and the throw keyword here only satisfies the compiler.
      throw rethrowUnchecked(thrown);
    }
  }

  static void initXorKey() {
    GBStartDetectTamperingLoopSecureChannel.xorKey = 8192844170596616318L;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * An inner class, so each block keeps a reference to the object that made it; dispose forwards
   * to Memory, which frees the native memory.
   */
  class ReactiveMemory extends Memory
  {
    public ReactiveMemory (long size) { super(size); }

    @Override
    public void dispose() { super.dispose(); }
  }

}
