/*
 * Wraps one native call that takes an auth object and a return-value slot, and stages both in
 * native memory through JNA. The auth object sits at a fixed offset inside a padded buffer
 * (m_authObject). A second buffer (p_authObject) holds a pointer to that offset. A third
 * (b_authObject) holds the pointer buffer's own address in scrambled form, and that is what the
 * native call receives. invoke builds the same three-buffer chain for a 4-byte int result, makes
 * the call and reads the int back, so callers must set the auth object (by size, bytes, string or
 * pointer) before invoke; dispose or finalization frees the buffers.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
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

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Each instance owns up to six native buffers and frees them in dispose or finalize.
 */
public class GBAuthObjectReleaseSecureChannel {

   /**
    * decryptCounter and decryptIndex are advanced only inside DecryptString, each stored modulo
    * 128 so it stays in 0..127.
    */
   private static int decryptCounter;
   private static int decryptIndex = 1;
   /**
    * stateIndex and stateCounter are advanced by most instance methods and always stored modulo
    * 128; their parity selects branches in several methods.
    */
   private static int stateIndex;
   private static int stateCounter = 1;
   /**
    * Filled once during class initialisation from DecryptString; it holds a fresh String copy
    * rather than the interned instance.
    */
   public static String newFunctionName;
   /**
    * Byte count of the payload from the last setAuthObjectByteBufferSize call;
    * getAuthObjectByteArray() reads exactly this many bytes.
    */
   private int s_authObject = 0;
   /**
    * Payload buffer of s_authObject bytes plus authObject_garbage padding, with the payload
    * starting at authObject_offset.
    */
   private ReactiveMemory m_authObject = null;
   /**
    * Pointer-sized buffer holding the address of the payload start inside m_authObject.
    */
   private ReactiveMemory p_authObject = null;
   /**
    * Pointer-sized buffer holding p_authObject's address XORed with a constant; this is the auth
    * argument passed to the native call.
    */
   private ReactiveMemory b_authObject = null;
   /**
    * Int slot plus padding; the native result is read from retValBuffer_offset inside it.
    */
   private ReactiveMemory m_retValBuffer = null;
   /**
    * Pointer-sized buffer holding the address of the int slot inside m_retValBuffer.
    */
   private ReactiveMemory p_retValBuffer = null;
   /**
    * Scrambled address of p_retValBuffer, passed to the native call as the result argument.
    */
   private ReactiveMemory b_retValBuffer = null;
   /**
    * Padding added to the payload size. With offset 102 the payload ends 25 bytes before the
    * allocation does: size 10 gives a 137-byte buffer with data in bytes 102..111.
    */
   private static int authObject_garbage = 127;
   private static int authObject_offset = 102;
   /**
    * With a 4-byte int the result buffer is 159 bytes and the int occupies bytes 104..107.
    */
   private static int retValBuffer_garbage = 155;
   private static int retValBuffer_offset = 104;

   static {
      // The key chars must be set before DecryptString runs because it reads them.
      initKeyChars();
      char[] encoded = {};
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33;
      Object[] result = new Object[1];
      // Decodes the function name into result[0].
      DecryptString(encoded, length, result);
      String name = ((String) result[0]).intern();
      newFunctionName = new String(name);
      int next = stateIndex + 27;
      stateCounter = next % 128;
      int parity = next % 2;
   }

   // Obfuscates the pointer address before it is handed to native code.
   private ReactiveMemory encrypt_GBAuthObjectRelease_authObject_Address(long address) {
      int guard = 2 % 2;
      // Sized to the native size of a long, so the whole 8-byte value fits.
      ReactiveMemory tmpByteBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
      // A single XOR with a fixed mask; applying the same XOR again restores the address, and only
      // bits covered by the mask change.
      tmpByteBuffer.setLong(0L, address ^ 0x3c57d004L);
      int next = stateCounter + 71;
      stateIndex = next % 128;
      int parity = next % 2;
      return tmpByteBuffer;
   }

   // Scrambles the address bytes with a rolling key before it is handed to native code.
   private ReactiveMemory encrypt_GBAuthObjectRelease_retVal_Address(long address) {
      int guard = 2 % 2;
      Class<Long> longType = long.class;
      ReactiveMemory tmpByteBuffer = new ReactiveMemory(Native.getNativeSize(longType));
      // One slot per byte of a long, that is 8 slots.
      byte[] bigKey = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
      int packIndex = 0;
      int byteIndex = 0;
      // Splits the address into bytes. In the byteIndex++ branch, slot i gets bits 8i..8i+7, so an
      // address of 0x1122 gives slot 0 = 0x22 and slot 1 = 0x11.
      while (byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
         int counter = stateIndex;
         int next = counter + 111;
         stateCounter = next % 128;
         if (next % 2 == 0) {
            int shift = byteIndex * 3;
            bigKey[byteIndex] = (byte) (int) ((255L << shift) * address >> shift);
            byteIndex += 14;
         } else {
            int shift = byteIndex << 3;
            bigKey[byteIndex] = (byte) (int) ((255L << shift & address) >> shift);
            byteIndex++;
         }
         counter++;
         stateCounter = counter % 128;
         int parity = counter % 2;
      }

      // Each byte is XORed with the low byte of a rolling key. The key is then recombined from
      // shifted copies of itself and multiplied by the complement of the original byte, so each
      // later mask depends on the earlier input bytes.
      int key = 940652675;
      for (int keyIndex = 0; keyIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); keyIndex++) {
         byte original = bigKey[keyIndex];
         bigKey[keyIndex] = (byte) ((byte) key ^ original);
         Class<Integer> intType = int.class;
         key = (key << SizeModulo.moduloOfSize(intType, 8, keyIndex)
               | key >>> SizeRemainder.subtractRemainder(intType, 8, keyIndex, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
      }

      // Reassembles the bytes little-endian: slots 0x34 and 0x12 pack to 0x1234. The & 0xff stops
      // a byte such as 0x80 from sign-extending into the higher bits.
      long packed = 0L;
      for (; packIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); packIndex++) {
         packed |= (long) (bigKey[packIndex] & 0xff) << (packIndex << 3);
      }
      // The scrambled value is stored in a fresh buffer and the caller keeps it as b_retValBuffer.
      tmpByteBuffer.setLong(0L, packed);
      return tmpByteBuffer;
   }

   /**
    * Frees the auth buffers first, then the result buffers. The setters reallocate on demand, but
    * invoke throws IOException until the auth object is set again.
    */
   public void dispose() {
      int guard = 2 % 2;
      int next = stateCounter + 11;
      stateIndex = next % 128;
      int parity = next % 2;
      this.dispose_authObject();
      this.dispose_retValBuffer();
      if (parity != 0) {
         int trap = 61 / 0;
      }
   }

   /**
    * Frees the payload, pointer and scrambled-pointer buffers in that order. Each field is nulled
    * in a finally block, so a failing dispose still leaves no stale reference behind.
    */
   protected void dispose_authObject() {
      int guard = 2 % 2;
      ReactiveMemory m_authObject = this.m_authObject;
      if (m_authObject != null) {
         int next = stateCounter + 117;
         stateIndex = next % 128;
         int parity = next % 2;
         disposed: {
            try {
               if (parity == 0) {
                  m_authObject.dispose();
                  break disposed;
               }
               m_authObject.dispose();
            } finally {
               this.m_authObject = null;
            }
            ((Object) null).hashCode();
            throw null;
         }
      }

      ReactiveMemory p_authObject = this.p_authObject;
      if (p_authObject != null) {
         int next = stateCounter + 61;
         stateIndex = next % 128;
         int parity = next % 2;
         try {
            p_authObject.dispose();
         } finally {
            this.p_authObject = null;
         }
      }

      // The scrambled pointer is freed last because it only encodes p_authObject's address and
      // owns no payload.
      ReactiveMemory b_authObject = this.b_authObject;
      if (b_authObject != null) {
         try {
            b_authObject.dispose();
         } finally {
            this.b_authObject = null;
         }
         return;
      }
      int next = stateIndex + 125;
      stateCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }

   /**
    * Same pattern as dispose_authObject, applied to the three result buffers.
    */
   protected void dispose_retValBuffer() {
      int guard = 2 % 2;
      ReactiveMemory m_retValBuffer = this.m_retValBuffer;
      if (m_retValBuffer != null) {
         int next = stateIndex + 53;
         stateCounter = next % 128;
         int parity = next % 2;
         disposed: {
            try {
               if (parity != 0) {
                  m_retValBuffer.dispose();
                  break disposed;
               }
               m_retValBuffer.dispose();
            } finally {
               this.m_retValBuffer = null;
            }
            throw null;
         }
      }

      ReactiveMemory p_retValBuffer = this.p_retValBuffer;
      released: {
         if (p_retValBuffer != null) {
            int next = stateIndex + 3;
            stateCounter = next % 128;
            int parity = next % 2;
            disposed: {
               try {
                  if (parity == 0) {
                     p_retValBuffer.dispose();
                     break disposed;
                  }
                  p_retValBuffer.dispose();
               } finally {
                  this.p_retValBuffer = null;
               }
               break released;
            }
            int trap = 85 / 0;
         }
      }

      // Null fields are skipped, so calling dispose twice frees nothing a second time.
      ReactiveMemory b_retValBuffer = this.b_retValBuffer;
      if (b_retValBuffer != null) {
         try {
            b_retValBuffer.dispose();
         } finally {
            this.b_retValBuffer = null;
         }
      }
   }

   @Override
   protected void finalize() {
      int guard = 2 % 2;
      int last = stateIndex + 15;
      stateCounter = last % 128;
      int parity = last % 2;
      this.dispose();
      int after = stateIndex + 43;
      stateCounter = after % 128;
      int afterParity = after % 2;
   }

   /**
    * Copies exactly s_authObject bytes from the payload offset, so it reflects the buffer's
    * current contents, for example after invoke.
    */
   public byte[] getAuthObjectByteArray() {
      try {
         int guard = 2 % 2;
         int next = stateCounter + 121;
         stateIndex = next % 128;
         if (next % 2 != 0) {
            throw null;
         }
         Pointer tmpPtr = this.m_authObject;
         if (tmpPtr != null) {
            int size = this.s_authObject;
            byte[] tmpValue = new byte[size];
            tmpPtr.read(authObject_offset, tmpValue, 0, size);
            int after = stateIndex + 27;
            stateCounter = after % 128;
            int parity = after % 2;
            return tmpValue;
         }
         // With no payload buffer yet, it builds a message through DecryptString and throws
         // IOException, passed through sneakyThrow because the method declares no checked
         // exceptions.
         char[] encoded = {};
         int length = TextUtils.indexOf("", "") + 43;
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Needs b_authObject, so the auth object must be set first or IOException follows. Each call
    * frees and reallocates the three result buffers, so only the latest result chain stays alive.
    */
   public int invoke() {
      try {
         int guard = 2 % 2;
         int next = stateIndex + 117;
         int wrapped = next % 128;
         stateCounter = wrapped;
         if (next % 2 == 0) {
            throw null;
         }
         if (b_authObject != null) {
            ReactiveMemory m_retValBuffer = this.m_retValBuffer;
            if (m_retValBuffer != null) {
               wrapped += 109;
               stateIndex = wrapped % 128;
               int parity = wrapped % 2;
               disposed: {
                  try {
                     if (parity == 0) {
                        m_retValBuffer.dispose();
                        break disposed;
                     }
                     m_retValBuffer.dispose();
                  } finally {
                     this.m_retValBuffer = null;
                  }
                  ((Object) null).hashCode();
                  throw null;
               }
            }

            // The int slot plus padding; the int lives at retValBuffer_offset.
            this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
            ReactiveMemory p_retValBuffer = this.p_retValBuffer;
            if (p_retValBuffer != null) {
               try {
                  p_retValBuffer.dispose();
               } finally {
                  this.p_retValBuffer = null;
               }
               int after = stateCounter + 87;
               stateIndex = after % 128;
               int parity = after % 2;
            }

            // The pointer slot aims at the int inside m_retValBuffer, at its base address plus
            // 104.
            ReactiveMemory pointerBuffer = this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
            long address = Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset;
            pointerBuffer.setPointer(0L, new Pointer(address));
            ReactiveMemory b_retValBuffer = this.b_retValBuffer;
            if (b_retValBuffer != null) {
               try {
                  b_retValBuffer.dispose();
               } finally {
                  this.b_retValBuffer = null;
               }
               int after = stateCounter + 21;
               stateIndex = after % 128;
               int parity = after % 2;
            }

            // Must be built after p_retValBuffer is allocated, because it encodes that buffer's
            // address.
            ReactiveMemory encodedAddress = this.b_retValBuffer = this.encrypt_GBAuthObjectRelease_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
            // The native call receives both scrambled addresses, and its own return value is
            // ignored.
            NativeLibTwoArgI.INSTANCE._Jbv3F1441fuFrypUSGoXFTf6GQAt2t1YP(encodedAddress, this.b_authObject);
            // The result is the int the native side left in the slot.
            return this.m_retValBuffer.getInt(retValBuffer_offset);
         }

         char[] encoded = {};
         int length = TextUtils.getOffsetAfter("", 0) + 50;
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Resizes the payload to value.length, which reallocates all three auth buffers, and copies the
    * bytes in at the payload offset. An empty array gives a zero-length payload with only padding
    * allocated.
    */
   public void setAuthObjectByteArray(byte[] value) {
      int guard = 2 % 2;
      int next = stateIndex + 13;
      stateCounter = next % 128;
      if (next % 2 == 0) {
         this.setAuthObjectByteBufferSize(value.length);
         this.m_authObject.write(authObject_offset, value, 0, value.length);
      } else {
         this.setAuthObjectByteBufferSize(value.length);
         this.m_authObject.write(authObject_offset, value, 0, value.length);
      }
      int after = stateIndex + 11;
      stateCounter = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
   }

   /**
    * index is relative to the payload start, so index 0 writes byte 102 of the allocation. It is
    * not compared with s_authObject here.
    */
   public void setAuthObjectByteAt(int index, byte value) {
      try {
         int guard = 2 % 2;
         int next = stateCounter + 5;
         int wrapped = next % 128;
         stateIndex = wrapped;
         if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         Pointer tmpPtr = this.m_authObject;
         if (tmpPtr != null) {
            wrapped += 45;
            stateCounter = wrapped % 128;
            int parity = wrapped % 2;
            tmpPtr.setByte(index + authObject_offset, value);
            int after = stateCounter + 53;
            stateIndex = after % 128;
            int afterParity = after % 2;
            return;
         }
         char[] encoded = {};
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         int length = 43 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Overwrites the pointer stored in p_authObject, so the native call follows address instead of
    * the payload. m_authObject stays allocated, and b_authObject still encodes p_authObject's
    * address, so it needs no rebuilding.
    */
   public void setAuthObjectByteBufferPointer(long address) {
      try {
         int guard = 2 % 2;
         int next = stateCounter + 121;
         stateIndex = next % 128;
         if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         if (this.m_authObject != null) {
            this.p_authObject.setPointer(0L, new Pointer(address));
            int after = stateIndex + 63;
            stateCounter = after % 128;
            int parity = after % 2;
            return;
         }
         char[] encoded = {};
         int length = 42 - TextUtils.indexOf("", '0', 0);
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Rebuilds the whole auth chain in dependency order: the payload buffer, then a pointer to its
    * offset, then the scrambled address of that pointer buffer. Old bytes are not copied into the
    * new buffer, so earlier payload contents are lost.
    */
   public void setAuthObjectByteBufferSize(int size) {
      int guard = 2 % 2;
      int counter = stateIndex;
      int next = counter + 105;
      stateCounter = next % 128;
      int parity = next % 2;
      this.s_authObject = size;
      ReactiveMemory m_authObject = this.m_authObject;
      if (m_authObject != null) {
         counter += 121;
         stateCounter = counter % 128;
         int disposeParity = counter % 2;
         disposed: {
            try {
               if (disposeParity != 0) {
                  m_authObject.dispose();
                  break disposed;
               }
               m_authObject.dispose();
            } finally {
               this.m_authObject = null;
            }
            throw null;
         }
      }

      // For example, size 4 gives 131 bytes with the payload at 102..105.
      this.m_authObject = new ReactiveMemory(Native.getNativeSize(byte.class) * size + authObject_garbage);
      ReactiveMemory p_authObject = this.p_authObject;
      if (p_authObject != null) {
         try {
            p_authObject.dispose();
         } finally {
            this.p_authObject = null;
         }
      }

      this.p_authObject = new ReactiveMemory(Native.getNativeSize(long.class));
      // Points at the payload start, not at the start of the allocation.
      this.p_authObject.setPointer(0L, new Pointer(Pointer.nativeValue(this.m_authObject) + authObject_offset));
      ReactiveMemory b_authObject = this.b_authObject;
      if (b_authObject != null) {
         int after = stateCounter + 105;
         stateIndex = after % 128;
         int afterParity = after % 2;
         replaced: {
            try {
               if (afterParity != 0) {
                  b_authObject.dispose();
                  break replaced;
               }
               b_authObject.dispose();
            } finally {
               this.b_authObject = null;
            }
            this.b_authObject = this.encrypt_GBAuthObjectRelease_authObject_Address(Pointer.nativeValue(this.p_authObject));
            return;
         }
         int trap = 45 / 0;
      }
      // Must follow the p_authObject allocation because it encodes that buffer's address.
      this.b_authObject = this.encrypt_GBAuthObjectRelease_authObject_Address(Pointer.nativeValue(this.p_authObject));
   }

   /**
    * The cast to byte[] means any other type fails with ClassCastException. Native.POINTER_SIZE
    * bytes go straight into the pointer slot, so the native call sees them as the pointer value
    * rather than as payload.
    */
   public void setAuthObjectObjectValue(Object value) {
      int guard = 2 % 2;
      int next = stateCounter + 107;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
         this.p_authObject.write(0L, (byte[]) value, 1, Native.POINTER_SIZE);
      } else {
         this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
         this.p_authObject.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
      }
   }

   /**
    * Sizes the payload to a pointer and then replaces the stored pointer with value, so the native
    * call follows value. The pointer-sized payload stays allocated but p_authObject no longer
    * refers to it.
    */
   public void setAuthObjectPointerValue(Pointer value) {
      int guard = 2 % 2;
      int next = stateCounter + 123;
      stateIndex = next % 128;
      int parity = next % 2;
      this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
      this.p_authObject.setPointer(0L, value);
      int after = stateIndex + 81;
      stateCounter = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
   }

   /**
    * Uses the platform default charset; getAuthObjectString() reads back with the same one.
    */
   public void setAuthObjectString(String value) {
      int guard = 2 % 2;
      int next = stateCounter + 125;
      stateIndex = next % 128;
      int parity = next % 2;
      this.setAuthObjectString(value, Charset.defaultCharset());
      int after = stateIndex + 55;
      stateCounter = after % 128;
      int afterParity = after % 2;
   }

   /**
    * Encodes the string, sizes the payload one byte larger and writes a trailing zero. In a
    * one-byte-per-char charset, "abc" becomes 4 bytes with the zero at allocation offset 105.
    */
   protected void setAuthObjectString(String value, Charset encoding) {
      int guard = 2 % 2;
      int next = stateCounter + 83;
      stateIndex = next % 128;
      int parity = next % 2;
      byte[] tmpValue = value.getBytes(encoding);
      this.setAuthObjectByteBufferSize(tmpValue.length + 1);
      this.m_authObject.write(authObject_offset, tmpValue, 0, tmpValue.length);
      this.m_authObject.setByte(tmpValue.length + authObject_offset, (byte) 0);
      int after = stateIndex + 43;
      stateCounter = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
   }

   /**
    * Uses the default charset's name, which matches setAuthObjectString(String).
    */
   public String getAuthObjectString() {
      int guard = 2 % 2;
      int next = stateCounter + 61;
      stateIndex = next % 128;
      int parity = next % 2;
      String encoding = Charset.defaultCharset().name();
      if (parity != 0) {
         this.getAuthObjectString(encoding);
         throw null;
      }
      return this.getAuthObjectString(encoding);
   }

   /**
    * Reads length bytes from the payload start whatever s_authObject is, and unlike the other
    * readers it declares IOException.
    */
   public byte[] getAuthObjectByteArray(int length) throws IOException {
      int guard = 2 % 2;
      int counter = stateIndex;
      int next = counter + 55;
      stateCounter = next % 128;
      int parity = next % 2;
      Pointer tmpPtr = this.m_authObject;
      if (tmpPtr != null) {
         counter += 83;
         stateCounter = counter % 128;
         int readParity = counter % 2;
         byte[] tmpValue = new byte[length];
         tmpPtr.read(authObject_offset, tmpValue, 0, length);
         return tmpValue;
      }
      char[] encoded = {};
      int messageLength = 43 - (android.os.Process.myTid() >> 22);
      Object[] result = new Object[1];
      DecryptString(encoded, messageLength, result);
      String message = ((String) result[0]).intern();
      throw new IOException(message);
   }

   /**
    * JNA getString reads from the payload offset up to the first zero byte, which
    * setAuthObjectString writes at the end.
    */
   public String getAuthObjectString(String charset) {
      try {
         int guard = 2 % 2;
         int next = stateCounter + 107;
         stateIndex = next % 128;
         int parity = next % 2;
         Pointer tmpPtr = this.m_authObject;
         if (tmpPtr != null) {
            String tmpValue = tmpPtr.getString(authObject_offset, charset);
            int after = stateCounter + 95;
            stateIndex = after % 128;
            if (after % 2 != 0) {
               throw null;
            }
            return tmpValue;
         }
         char[] encoded = {};
         int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43;
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Fills the whole of buffer; invoke(byte[]) uses this to copy the payload back into the
    * caller's array.
    */
   public void getAuthObjectByteArray(byte[] buffer) {
      try {
         int guard = 2 % 2;
         Pointer tmpPtr = this.m_authObject;
         if (tmpPtr != null) {
            int next = stateIndex + 49;
            stateCounter = next % 128;
            int parity = next % 2;
            tmpPtr.read(authObject_offset, buffer, 0, buffer.length);
            int after = stateIndex + 51;
            stateCounter = after % 128;
            int afterParity = after % 2;
            return;
         }
         char[] encoded = {};
         int length = 43 - Color.red(0);
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Uses the same offset rule as setAuthObjectByteAt: index 0 is allocation byte 102.
    */
   public byte getAuthObjectByteAt(int index) {
      try {
         int guard = 2 % 2;
         int next = stateIndex + 117;
         stateCounter = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
         Pointer tmpPtr = this.m_authObject;
         if (tmpPtr != null) {
            byte tmpValue = tmpPtr.getByte(index + authObject_offset);
            int after = stateIndex + 45;
            stateCounter = after % 128;
            if (after % 2 == 0) {
               ((Object) null).hashCode();
               throw null;
            }
            return tmpValue;
         }
         char[] encoded = {};
         int length = 43 - (KeyEvent.getMaxKeyCode() >> 16);
         Object[] result = new Object[1];
         DecryptString(encoded, length, result);
         String message = ((String) result[0]).intern();
         throw new IOException(message);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Allocates a pointer-sized payload on first use so that p_authObject exists, then returns the
    * pointer stored there. That pointer is the payload address unless a setter replaced it, and it
    * comes back typed as Object.
    */
   public Object getAuthObjectObjectValue() {
      int guard = 2 % 2;
      int next = stateCounter + 107;
      int wrapped = next % 128;
      stateIndex = wrapped;
      int parity = next % 2;
      if (this.m_authObject == null) {
         wrapped += 75;
         stateCounter = wrapped % 128;
         if (wrapped % 2 == 0) {
            this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
            throw null;
         }
         this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
      }

      Pointer tmpPtr = this.p_authObject.getPointer(0L);
      int after = stateIndex + 23;
      stateCounter = after % 128;
      int afterParity = after % 2;
      return tmpPtr;
   }

   /**
    * Same as getAuthObjectObjectValue but typed as Pointer; an existing buffer is left as it is.
    */
   public Pointer getAuthObjectPointerValue() {
      int guard = 2 % 2;
      if (this.m_authObject == null) {
         int next = stateIndex + 91;
         stateCounter = next % 128;
         int parity = next % 2;
         this.setAuthObjectByteBufferSize(Native.POINTER_SIZE);
      }

      Pointer tmpValue = this.p_authObject.getPointer(0L);
      int after = stateCounter + 43;
      stateIndex = after % 128;
      int afterParity = after % 2;
      return tmpValue;
   }

   /**
    * An in/out helper: it copies value into a payload of its length, invokes, then copies the
    * payload back into the same array, so value's length fixes both sizes.
    */
   public int invoke(byte[] value) {
      int guard = 2 % 2;
      int next = stateCounter + 25;
      stateIndex = next % 128;
      if (next % 2 == 0) {
         this.setAuthObjectByteArray(value);
         int result = this.invoke();
         this.getAuthObjectByteArray(value);
         return result;
      }
      this.setAuthObjectByteArray(value);
      this.invoke();
      this.getAuthObjectByteArray(value);
      ((Object) null).hashCode();
      throw null;
   }

   /**
    * An inner JNA Memory subclass that exposes dispose publicly so the outer class can free
    * buffers explicitly instead of waiting for garbage collection.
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
    * Sets the four key characters read by DecryptString's mixing steps; the static block calls it
    * before its first decode.
    */
   static void initKeyChars() {
      keyCharE = '\uAB6F';
      keyCharA = '\u498D';
      keyCharB = '\uFF0E';
      keyCharD = '\u854E';
   }

   /**
    * These fields have no initializers, so the values from initKeyChars survive their
    * declarations.
    */
   private static char keyCharE;
   private static char keyCharA;
   private static char keyCharB;
   private static char keyCharD;

   // Decodes an obfuscated string pairwise over 16 rounds; the result is stored in out[0].
   private static void DecryptString(char[] encoded, int length, Object[] out) {
      try {
         int guard = 2 % 2;
         Counter position = new Counter();
         // decoded is as long as the input, and the final String takes its first length chars.
         char[] decoded = new char[encoded.length];
         position.count = 0;
         char[] block = new char[2];
         // Reads two chars per step, so encoded is processed in pairs.
         while (position.count < encoded.length) {
            block[0] = encoded[position.count];
            block[1] = encoded[position.count + 1];
            // For each pair the sum starts at 58224 and drops by 40503 after each of the 16
            // rounds.
            int sum = 58224;
            int round = 0;
            while (true) {
               Throwable failure;
               failed: {
                  if (round < 16) {
                     int next = decryptCounter + 49;
                     decryptIndex = next % 128;
                     int parity = next % 2;
                     char right = block[1];
                     char left = block[0];
                     // Mixes the left half with the sum and a key char; the reflected round
                     // function then produces the new right half from it.
                     int leftMix = left + sum ^ (left << 4) + (char) (int) (keyCharB ^ 0xccfbcf74fe61b22cL);
                     int leftShifted = left >>> 5;
                     char keyD = keyCharD;
                     char newRight;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = leftShifted;
                        args[1] = leftMix;
                        args[0] = (int) right;
                        // The round function is looked up under a fixed key in ReflectionCache and
                        // stored after the first load, so later rounds reuse it.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                           int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                           char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 54146);
                           double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           method = ((Class) ReflectionCache.loadClass(touchSlop, classKey,
                                 11 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                 .getMethod("", int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(-37219015, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                     }
                     // The right half is updated before the second mix, so the left half-round
                     // uses the new right value.
                     block[1] = newRight;
                     char oldLeft = block[0];
                     int rightMix = newRight + sum ^ (newRight << 4)
                           + (char) (int) (keyCharE ^ 0xccfbcf74fe61b22cL);
                     int rightShifted = newRight >>> 5;
                     char keyA = keyCharA;
                     char newLeft;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyA;
                        args[2] = rightShifted;
                        args[1] = rightMix;
                        args[0] = (int) oldLeft;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                           method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                 (char) (-16723071 - Color.rgb(0, 0, 0)),
                                 11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                 .getMethod("", int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(-37219015, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                     }
                     block[0] = newLeft;
                     // Moves to the next round's sum; after round 16 the loop falls through to
                     // store the pair.
                     sum -= 40503;
                     round++;
                     int after = decryptIndex + 63;
                     decryptCounter = after % 128;
                     if (after % 2 != 0) {
                        int filler = 4 % 4;
                     }
                     continue;
                  }
                  // The finished pair is stored at the same position in decoded.
                  decoded[position.count] = block[0];
                  decoded[position.count + 1] = block[1];
                  try {
                     // position is handed to a second reflected method. position.count changes
                     // nowhere else in this loop, so the loop's progress depends on that call.
                     Object[] args = {position, position};
                     Object method = ReflectionCache.methods.get(1048351959);
                     if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                        char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                              .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                     failure = caught;
                     break failed;
                  }
                  int after = decryptCounter + 41;
                  decryptIndex = after % 128;
                  int parity = after % 2;
                  break;
               }
               // Reflective failures arrive wrapped, so the cause is rethrown when present and
               // callers see the underlying exception.
               Throwable cause = failure.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw failure;
            }
         }
         // The String is built from the first length decoded chars.
         out[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Rethrows any Throwable unchecked: T is inferred as RuntimeException at call sites and the
    * cast is erased, so checked exceptions such as IOException pass through methods with no throws
    * clause. It never returns; the return type lets callers write throw sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }

}
