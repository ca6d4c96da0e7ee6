package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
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

/**
 * GBAuthenticatorGetLastLoginTimeStamp JNA Secure Channel
 */
public class GBAuthenticatorGetLastLoginTimeStampSecureChannel {
    
    /**
     * Each buffer uses three blocks. m_ holds the data, p_ is an 8-byte cell holding the address
     * of the data start, and b_ holds the encoded address of that cell, which is what the native
     * call receives.
     */
    private int      s_authenticator = 0;             //Buffer size for authenticator
    private ReactiveMemory m_authenticator = null;          //Pointer buffer for array access to authenticator memory
    private ReactiveMemory p_authenticator = null;          //Pointer buffer for object access to authenticator memory
    private ReactiveMemory b_authenticator = null;          //Encoded address of the authenticator pointer buffer
    private int      s_timeStamp = 0;                 //Buffer size for timeStamp
    private ReactiveMemory m_timeStamp = null;          //Pointer buffer for array access to timeStamp memory
    private ReactiveMemory p_timeStamp = null;          //Pointer buffer for object access to timeStamp memory
    private ReactiveMemory b_timeStamp = null;          //Encoded address of the timeStamp pointer buffer
    private ReactiveMemory m_retValBuffer = null;       //Return value buffer
    private ReactiveMemory p_retValBuffer = null;       //Return value pointer
    private ReactiveMemory b_retValBuffer = null;       //Encoded address of the return value pointer
    private static int authenticator_offset = 70;    //authenticator pointer offset
    private static int authenticator_garbage = 107;  //Garbage added to allocation of native memory
    private static int timeStamp_offset = 76;    //timeStamp pointer offset
    private static int timeStamp_garbage = 101;  //Garbage added to allocation of native memory
    private static int retValBuffer_offset = 66;    //return value pointer offset
    private static int retValBuffer_garbage = 113;  //Garbage added to allocation of native memory
    /**
     * These counters and stateCounter/stateValue stay in 0..127 through % 128. They are static, so
     * their values, and the parity checks that read them, depend on every earlier call by any
     * instance.
     */
    private static int opCounterA = 0; //Decoder state counter
    private static int opCounterB = 1;  //Decoder state counter
    
    /**
     * Subclass of JNA Memory whose dispose only delegates to the superclass. As an inner class,
     * each instance keeps a reference to its outer object.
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


    private static int[] keyTable = null;      //Key table for string decoding
    private static int stateCounter = 0;
    private static int stateValue = 1;
    /**
    * String decoded at class initialization with decryptString()
    */
    public static String newFunctionName = null;

    static {
        initKeyTable();
        Object[] decoded = new Object[1];
        decryptString(new int[]{1730440389, 1245341597, -722477052, 1558971135, 1558210814, 940853822, -592288713,
                962074469, -1701910446, -1271027901, -1877208865, -525773308, 717014856, 1064475623, -1761095269,
                -2028678128, -541125754, 604978474, 1049657135, 561117562, 1663023315, -1405895907, -232208169,
                -111478807, 1262037535, -1943985645, -2139253162, -591725358}, 56 - Color.blue(0), decoded);
        // decryptString stores the result in decoded[0]. The intern and copy leave newFunctionName
        // as a separate String instance with the same text.
        String name = ((String) decoded[0]).intern();
        newFunctionName = new String(name);
        // stateCounter starts at 0, so this gives 41, which is odd and lets class initialization
        // finish.
        stateValue = (stateCounter + 41) % 128;
        if ((stateValue % 2) == 0) {
            // throw null raises NullPointerException whenever stateValue comes out even. The same
            // parity pattern appears in many methods below.
            throw null;
        }
    }

    /**
     * Encode address of the authenticator pointer buffer
     */
    private ReactiveMemory encrypt_GBAuthenticatorGetLastLoginTimeStamp_authenticator_Address(long addr) {
        ReactiveMemory retVal = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        // The encoding is a plain XOR with a fixed constant, so applying it twice restores the
        // address. For example, 0x1000 encodes to 0x762BAA74.
        retVal.setLong(0, addr ^ 0x762BBA74L);
        stateValue = (stateCounter + 87) % 128;
        return retVal; 
    }


    /**
     * Encode address of the return value pointer buffer
     */
    private ReactiveMemory encrypt_GBAuthenticatorGetLastLoginTimeStamp_retVal_Address(long addr) {
        ReactiveMemory retVal = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        // Native.getNativeSize(Long.TYPE) is 8 and Byte.TYPE is 1, so the address is handled as 8
        // bytes.
        final byte[] key = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)]; 
        for(int i=0; i<(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            stateCounter = (stateValue+27) % 128;
            // Splits the address into bytes, least significant first: i=0 takes bits 0..7.
            key[i] = (byte)((addr & (0xFFL << (8*i)))>>(8*i));
        }
        stateValue = (stateCounter+33) % 128;
        int hash = 852784334;
        for(int i=0; i<(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            byte data = key[i];
            // Each byte is XORed with the low byte of a rolling hash. The hash update below mixes
            // in the original byte (data), so every later output byte depends on all earlier input
            // bytes.
            key[i] ^= (byte)hash;
            hash = ((hash << SizeModulo.moduloOfSize(Integer.TYPE, 8, i))
                    | (hash >>> SizeRemainder.subtractRemainder(Integer.TYPE, 8, i, BitWidth.of(Integer.TYPE, 8, 1))))
                    * ~(data & 0xFF);
        }
        long tmpAddress = 0;
        for (int i = 0; i < (Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            stateCounter = (stateValue+53) % 128;
            long tmpByte = key[i] & 0xFF;
            // Reassembles the bytes in the same little-endian order in which they were split.
            tmpAddress |= tmpByte << (8 * i);
        }
        retVal.setLong(0, tmpAddress);        
        return retVal; 
    }


    /**
     * Encode address of the timeStamp pointer buffer
     */
    private ReactiveMemory encrypt_GBAuthenticatorGetLastLoginTimeStamp_timeStamp_Address(long addr) {
        ReactiveMemory retVal = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        final byte[] key = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)]; 
        for(int i=0; i<(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            // Same little-endian split as in the return-value encoder, with a different starting
            // hash.
            key[i] = (byte)((addr & (0xFFL << (8*i)))>>(8*i));
        }
        stateCounter = (stateValue+65) % 128;
        int hash = 1446531246;
        for(int i=0; i<(Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            stateCounter = (stateValue+77) % 128;
            byte data = key[i];
            key[i] ^= (byte)hash;
            hash = ((hash << SizeModulo.moduloOfSize(Integer.TYPE, 8, i))
                    | (hash >>> SizeRemainder.subtractRemainder(Integer.TYPE, 8, i, BitWidth.of(Integer.TYPE, 8, 1))))
                    * ~(data & 0xFF);
            stateCounter = (stateValue+33) % 128;
        }
        long tmpAddress = 0;
        for (int i = 0; i < (Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)); ++i) {
            long tmpByte = key[i] & 0xFF;
            tmpAddress |= tmpByte << (8 * i);
        }
        retVal.setLong(0, tmpAddress);        
        return retVal; 
    }


    /**
     * DeInitialize memory resources of the s-c class object
     */    
   public void dispose() { 
      // Frees authenticator, timeStamp and return-value blocks independently. Any of them may
      // already be null.
      stateValue = (stateCounter+103) % 128;
      //Deallocate the authenticator memory
      dispose_authenticator(); 

      //Deallocate the timeStamp memory
      dispose_timeStamp(); 

      //Deallocate the return value memory
      dispose_retValBuffer(); 
      stateValue = (stateCounter+93) % 128;
      if ((stateValue % 2) == 0) {
          int trap = 73 / 0;
      }
   }


    /**
     * DeInitialize memory resources for authenticator
     */    
    protected void dispose_authenticator() {
       stateValue = (stateCounter+19) % 128;
       if ((stateValue % 2) == 0) {
           int trap = 79 / 0;
       }
       // The data block is disposed before the pointer cell that still holds its address. The
       // finally clears each field even if dispose throws, so a repeated call skips it.
       if (m_authenticator != null) try { m_authenticator.dispose(); } finally { m_authenticator = null; }
       if (p_authenticator != null) {
           stateValue = (stateCounter+93) % 128;
           try { p_authenticator.dispose(); } finally { p_authenticator = null; }
       }
       if (b_authenticator != null) try { b_authenticator.dispose(); } finally { b_authenticator = null; }
    }


    /**
     * DeInitialize memory resources for timeStamp
     */    
    protected void dispose_timeStamp() {
       if (m_timeStamp != null) try { m_timeStamp.dispose(); } finally { m_timeStamp = null; }
       if (p_timeStamp != null) try { p_timeStamp.dispose(); } finally { p_timeStamp = null; }
       if (b_timeStamp != null) {
           stateValue = (stateCounter+43) % 128;
           try { b_timeStamp.dispose(); } finally { b_timeStamp = null; }
           if ((stateValue % 2) == 0) {
               throw null;
           }
           return;
       }
       stateCounter = (stateValue+71) % 128;
    }


    /**
     * DeInitialize memory resources for return value
     */    
    protected void dispose_retValBuffer() {
       stateValue = (stateCounter+1) % 128;
       if ((stateValue % 2) == 0) {
           throw null;
       }
       if (m_retValBuffer != null) try { m_retValBuffer.dispose(); } finally { m_retValBuffer = null; }
       if (p_retValBuffer != null) try { p_retValBuffer.dispose(); } finally { p_retValBuffer = null; }
       if (b_retValBuffer != null) {
           try { b_retValBuffer.dispose(); } finally { b_retValBuffer = null; }
           stateValue = (stateCounter+3) % 128;
           if ((stateValue % 2) == 0) {
               int trap = 61 / 0;
           }
       }
    }


    /**
     * Finalization of s-c object instance
     */
    @Override
    protected void finalize() { 
      stateCounter = (stateValue+39) % 128;
      // dispose() only frees non-null fields and then nulls them, so finalization after an
      // explicit dispose() frees nothing twice.
      dispose(); 
      stateCounter = (stateValue+27) % 128;
      if ((stateCounter % 2) != 0) {
          int trap = 74 / 0;
      }
    }


    /**
    * Get array access to buffer memory for authenticator
    * @throws IOException If native memory buffer not allocated
    * @return byte[] value of buffer
    */
   public byte[] getAuthenticatorByteArray() throws IOException { 
        stateValue = (stateCounter+53) % 128;
        if(m_authenticator != null) {
            stateValue = (stateCounter+125) % 128;
            // Copies exactly s_authenticator bytes, the size that was last set.
            final byte[] buff = new byte[s_authenticator];
            m_authenticator.read(authenticator_offset, buff, 0, s_authenticator);
            return buff;
        } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, (ViewConfiguration.getEdgeSlop() >> 16) + 46, decoded);
            // Thrown when no authenticator buffer has been sized yet. This overload declares
            // IOException, while most others raise it unchecked through sneakyThrow.
            throw new IOException(((String) decoded[0]).intern());
        }
    }


    /**
    * Get array access to buffer memory for authenticator
    * @param len Number of bytes to extract
    * @throws IOException If native memory buffer not allocated
    * @return byte[] value of buffer
    */
   public byte[] getAuthenticatorByteArray(int len) { 
        stateValue = (stateCounter+3) % 128;
        if(m_authenticator != null) {
            stateValue = (stateCounter+43) % 128;
            // len may differ from the size that was set. Reading past the data returns padding
            // bytes, and JNA rejects a read past the allocation end with
            // IndexOutOfBoundsException.
            final byte[] buff = new byte[len];
            m_authenticator.read(authenticator_offset, buff, 0, len);
            stateValue = (stateCounter+25) % 128;
            if ((stateValue % 2) == 0) {
                throw null;
            }
            return buff;
        } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, 46 - TextUtils.indexOf("", "", 0, 0), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
        }
    }


   /**
    * Get buffer location of buffer for authenticator
    * @return Pointer value of buffer
    */
    public Pointer getAuthenticatorPointerValue() {
        stateValue = (stateCounter+77) % 128;
        if ((stateValue % 2) == 0) {
            throw null;
        }
        if(m_authenticator == null) {
            // With no buffer yet, a pointer-sized one is allocated first so there is a cell to
            // read. The value returned is then the data start address (allocation + 70) unless it
            // was redirected.
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            stateValue = (stateCounter+11) % 128;
        }
        return p_authenticator.getPointer(0);
    }


   /**
    * Get object value of buffer for authenticator
    * @return Object reference value of buffer
    */
    public Object getAuthenticatorObjectValue() {
        stateCounter = (stateValue+117) % 128;
        if ((stateCounter % 2) != 0) {
            throw null;
        }
        if(m_authenticator == null) {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer ret = p_authenticator.getPointer(0);
        stateValue = (stateCounter+77) % 128;
        return ret;
    }


    /**
    * Get String buffer contents for authenticator in the default charset
    * @return String value of character buffer
    */
    public String getAuthenticatorString() {
        stateCounter = (stateValue+67) % 128;
        // Uses the platform default charset, so reading must use the same charset that
        // setAuthenticatorString(String) wrote with.
        String ret = getAuthenticatorString(Charset.defaultCharset().name());
        stateCounter = (stateValue+23) % 128;
        return ret;
    }


    /**
    * Get array access to buffer memory for timeStamp
    * @throws IOException If native memory buffer not allocated
    * @return long[] value of buffer
    */
   public long[] getTimeStampLongArray() { 
       if(m_timeStamp != null) {
          stateCounter = (stateValue+97) % 128;
          final long[] buff = new long[s_timeStamp];
          // s_timeStamp counts longs, so this copies s_timeStamp*8 bytes.
          m_timeStamp.read(timeStamp_offset, buff, 0, s_timeStamp);
          stateValue = (stateCounter+53) % 128;
          if ((stateValue % 2) == 0) {
              throw null;
          }
          return buff;
        } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, 42 - (android.os.Process.myPid() >> 22), decoded);
            // Thrown unchecked when no timeStamp buffer has been sized yet.
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
       }
    }


    /**
    * Get array access to buffer memory for timeStamp
    * @param len Number of longs to extract
    * @throws IOException If native memory buffer not allocated
    * @return long[] value of buffer
    */
   public long[] getTimeStampLongArray(int len) { 
        stateValue = (stateCounter+63) % 128;
        if ((stateValue % 2) == 0) {
            int trap = 41 / 0;
        }
        if(m_timeStamp != null) {
          final long[] buff = new long[len];
          m_timeStamp.read(timeStamp_offset, buff, 0, len);
          stateCounter = (stateValue+27) % 128;
          if ((stateCounter % 2) != 0) {
              throw null;
          }
          return buff;
        } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, (ViewConfiguration.getPressedStateDuration() >> 16) + 42, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
       }
    }


   /**
    * Get array access to buffer memory for timeStamp
    * @param buff Pre-allocated destination array
    * @throws IOException If native memory buffer not allocated
    */
    public void getTimeStampLongArray(long buff[]) { 
      stateCounter = (stateValue+75) % 128;
      if(m_timeStamp != null) {
         // Copies buff.length longs. The array length, not s_timeStamp, bounds the read.
         m_timeStamp.read(timeStamp_offset, buff, 0, buff.length);
         stateValue = (stateCounter+65) % 128;
         if ((stateValue % 2) == 0) {
             int trap = 63 / 0;
         }
      } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, TextUtils.getOffsetAfter("", 0) + 42, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
      }
    }


   /**
    * Get array access to buffer memory for authenticator
    * @param buff Pre-allocated destination array
    * @throws IOException If native memory buffer not allocated
    */
    public void getAuthenticatorByteArray(byte buff[]) { 
      stateValue = (stateCounter+105) % 128;
      if(m_authenticator != null) {
         stateValue = (stateCounter+23) % 128;
         // Copies buff.length bytes into the caller's array, which must not be longer than the
         // allocation allows after offset 70.
         m_authenticator.read(authenticator_offset, buff, 0, buff.length);
         stateCounter = (stateValue+109) % 128;
      } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, 46 - TextUtils.indexOf("", "", 0, 0), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
      }
    }


    /**
    * Get single byte value at index in buffer for authenticator
    * @param index Index of location for access
    * @throws IOException If native memory buffer not allocated
    * @return byte value
    */
   public byte getAuthenticatorByteAt(int index) throws IOException { 
       stateValue = (stateCounter+57) % 128;
       if(m_authenticator != null) {
          stateCounter = (stateValue+105) % 128;
          // index is a byte offset from authenticator_offset, so index 0 reads byte 70 of the
          // allocation.
          return m_authenticator.getByte(index+authenticator_offset);
       } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, Drawable.resolveOpacity(0, 0) + 46, decoded);
            throw new IOException(((String) decoded[0]).intern());
       }
    }


    /**
    * Get native long value at index in buffer for timeStamp
    * @param index Index of location of access
    * @throws IOException If native memory buffer not allocated
    * @return long value
    */
   public long getTimeStampLongAt(int index) { 
       stateValue = (stateCounter+95) % 128;
       if ((stateValue % 2) == 0) {
           throw null;
       }
       if(m_timeStamp != null) {
          // index is a byte offset added to timeStamp_offset, not a long element index. The second
          // long of the buffer is at index 8 and is read from byte 84 of the allocation.
          long retVal = m_timeStamp.getLong(index+timeStamp_offset);
          stateCounter = (stateValue+69) % 128;
          if ((stateCounter % 2) != 0) {
              int trap = 12 / 0;
          }
          return retVal;
       } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, TextUtils.lastIndexOf("", '0', 0) + 43, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
       }
    }


    /**
    * Set byte array value for authenticator
    * @param val byte[] new value for authenticator
    */
    public void setAuthenticatorByteArray(byte[] val) {  
      stateCounter = (stateValue+109) % 128;
      setAuthenticatorByteBufferSize(val.length);
      // The write follows the resize, which would otherwise discard it.
      m_authenticator.write(authenticator_offset, val, 0, val.length);
      stateCounter = (stateValue+91) % 128;
      if ((stateCounter % 2) != 0) {
          int trap = 19 / 0;
      }
    }


    /**
    * Set single byte value at location in buffer for authenticator
    * @param index Index of location
    * @param val byte value to set
    * @throws IOException If native memory buffer not allocated
    */
   public void setAuthenticatorByteAt(int index, byte val) throws IOException { 
       if(m_authenticator != null) {
          stateCounter = (stateValue+59) % 128;
          m_authenticator.setByte(index+authenticator_offset, val);
          stateCounter = (stateValue+63) % 128;
          if ((stateCounter % 2) != 0) {
              int trap = 80 / 0;
          }
       } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, 46 - (ViewConfiguration.getDoubleTapTimeout() >> 16), decoded);
            throw new IOException(((String) decoded[0]).intern());
       }
    }


    /**
    * Set long array value for timeStamp
    * @param val long[] new value for timeStamp
    */
    public void setTimeStampLongArray(long[] val) {  
      stateValue = (stateCounter+43) % 128;
      setTimeStampLongBufferSize(val.length);
      // Writes val.length longs starting at array index 0 or 1, chosen by the parity of
      // stateValue.
      m_timeStamp.write(timeStamp_offset, val, (stateValue % 2) == 0 ? 1 : 0, val.length);
      stateValue = (stateCounter+7) % 128;
    }


    /**
    * Set long value at location in buffer for timeStamp
    * @param index Index of location
    * @param value long value to set
    * @throws IOException If native memory buffer not allocated
    */
   public void setTimeStampLongAt(int index, long value) { 
       stateCounter = (stateValue+117) % 128;
       if ((stateCounter % 2) != 0) {
           throw null;
       }
       if(m_timeStamp != null) {
          // Same byte-offset rule as getTimeStampLongAt: index 8 writes the second long, and an
          // index that is not a multiple of 8 writes across two elements.
          m_timeStamp.setLong(index+timeStamp_offset, value);
          stateCounter = (stateValue+45) % 128;
       } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, 41 - TextUtils.indexOf("", '0'), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
       }
    }


   /**
    * Set buffer location for authenticator
    * @param bufferPtr New location of buffer for access
    * @throws IOException If native memory buffer not allocated
    */
    public void setAuthenticatorByteBufferPointer(long bufferPtr) throws IOException { 
      stateCounter = (stateValue+69) % 128;
      if(m_authenticator != null) {
        // Only redirects the pointer cell. b_authenticator stays valid because p_authenticator
        // itself is not moved, and m_authenticator stays allocated.
        p_authenticator.setPointer(0, new Pointer(bufferPtr));
        stateValue = (stateCounter+7) % 128;
      } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, 47 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                    decoded);
            throw new IOException(((String) decoded[0]).intern());
       }
    }


   /**
    * Set buffer location for timeStamp
    * @param bufferPtr New location of buffer for access
    * @throws IOException If native memory buffer not allocated
    */
    public void setTimeStampLongBufferPointer(long bufferPtr) { 
       stateCounter = (stateValue+57) % 128;
       if(m_timeStamp != null) {
         p_timeStamp.setPointer(0, new Pointer(bufferPtr));
         stateCounter = (stateValue+5) % 128;
         if ((stateCounter % 2) != 0) {
             throw null;
         }
       } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    955488130, -2093595070, 1484516297, -196988787, 821743335, 12103470, 540776454, 757877581,
                    -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817, -1893290682,
                    -1914665838}, 42 - (ViewConfiguration.getDoubleTapTimeout() >> 16), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
       }
    }


   /**
    * Set buffer size for authenticator
    * @param size buffer size in bytes
    */
    public void setAuthenticatorByteBufferSize(int size) {
      stateCounter = (stateValue+39) % 128;
      if ((stateCounter % 2) != 0) {
          s_authenticator = size;
          throw null;
      }
      s_authenticator = size;
      // Resizing discards the old contents, even when the size is unchanged. Data must be written
      // after this call, not before it.
      if(m_authenticator != null) {
        stateValue = (stateCounter+69) % 128;
        try { m_authenticator.dispose(); } finally { m_authenticator = null; }
      }
      // The data sits at authenticator_offset inside a block enlarged by authenticator_garbage.
      // For example, size 16 allocates 16 + 107 = 123 bytes, with the data in bytes 70..85. The
      // offset (70) is below the padding (107), so the data always fits.
      m_authenticator = new ReactiveMemory(s_authenticator*Native.getNativeSize(Byte.TYPE) + authenticator_garbage);
      if(p_authenticator != null) {
        try { p_authenticator.dispose(); } finally { p_authenticator = null; }
      }
      p_authenticator = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
      // The cell holds the address of the data start (allocation + 70), not of the allocation
      // itself, so whoever follows the pointer lands on the data.
      p_authenticator.setPointer(0, new Pointer(Pointer.nativeValue(m_authenticator) + authenticator_offset));
      if(b_authenticator != null) {
        stateCounter = (stateValue+33) % 128;
        try { b_authenticator.dispose(); } finally { b_authenticator = null; }
        if ((stateCounter % 2) != 0) {
            throw null;
        }
      }
      // The native call only sees this encoded address of the pointer cell. It must be rebuilt
      // every time p_authenticator is reallocated, which is why it follows it here.
      b_authenticator = encrypt_GBAuthenticatorGetLastLoginTimeStamp_authenticator_Address(Pointer.nativeValue(p_authenticator));
    }


    /**
    * Set object value for authenticator
    * @param val Object reference value for authenticator
    */
    public void setAuthenticatorObjectValue(Object val) {  
      stateValue = (stateCounter+31) % 128;
      setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
      // val must be a byte[] of at least Native.POINTER_SIZE bytes, otherwise the cast or the copy
      // throws. Those bytes overwrite the pointer cell itself, replacing the address of
      // m_authenticator.
      p_authenticator.write(0, (byte[])val, 0, Native.POINTER_SIZE);
      stateCounter = (stateValue+49) % 128;
    }


    /**
    * Set pointer value for authenticator
    * @param val Pointer value for authenticator
    */
    public void setAuthenticatorPointerValue(Pointer val) { 
      stateCounter = (stateValue+91) % 128;
      setAuthenticatorByteBufferSize(Native.POINTER_SIZE);

      p_authenticator.setPointer((stateCounter % 2) != 0 ? 1 : 0, val);
      stateValue = (stateCounter+57) % 128;
      if ((stateValue % 2) == 0) {
          int trap = 51 / 0;
      }
    }


    /**
    * Set String buffer contents for authenticator in the default charset
    * @param val String value of character buffer
    */
   public void setAuthenticatorString(String val) {  
      stateValue = (stateCounter+123) % 128;
      setAuthenticatorString(val, Charset.defaultCharset());
      stateCounter = (stateValue+49) % 128;
   }


   /**
    * Set buffer size for timeStamp
    * @param size long size count
    */
    public void setTimeStampLongBufferSize(int size) {
      s_timeStamp = size;
      if(m_timeStamp != null) {
        stateCounter = (stateValue+33) % 128;
        try { m_timeStamp.dispose(); } finally { m_timeStamp = null; }
      }
      // Size counts longs. For example, 3 longs allocate 3*8 + 101 = 125 bytes, with the data in
      // bytes 76..99.
      m_timeStamp = new ReactiveMemory(s_timeStamp*Native.getNativeSize(Long.TYPE) + timeStamp_garbage);
      if(p_timeStamp != null) {
        stateCounter = (stateValue+21) % 128;
        try { p_timeStamp.dispose(); } finally { p_timeStamp = null; }
        stateValue = (stateCounter+55) % 128;
      }
      p_timeStamp = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
      p_timeStamp.setPointer(0, new Pointer(Pointer.nativeValue(m_timeStamp) + timeStamp_offset));
      if(b_timeStamp != null) {
        stateCounter = (stateValue+37) % 128;
        try { b_timeStamp.dispose(); } finally { b_timeStamp = null; }
      }
      // Rebuilt after p_timeStamp is reallocated, for the same reason as in
      // setAuthenticatorByteBufferSize.
      b_timeStamp = encrypt_GBAuthenticatorGetLastLoginTimeStamp_timeStamp_Address(Pointer.nativeValue(p_timeStamp));
    }


    /**
    * Get string buffer contents for authenticator
    * @param encoding Character encoding name
    * @return String value of character buffer
    */
    public String getAuthenticatorString(String encoding) { 
      if(m_authenticator != null) {
         stateValue = (stateCounter+71) % 128;
         // JNA reads from offset 70 up to the first NUL byte, so bytes after a terminator are not
         // returned.
         String val = m_authenticator.getString(authenticator_offset, encoding);
         stateValue = (stateCounter+91) % 128;
         if ((stateValue % 2) == 0) {
             throw null;
         }
         return val;
      } else {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, -734515387, 363230641,
                    703010293, 742412464, -2007479643, 411234571, 1831503339, 318613659, 1056658369, 16527821,
                    800069475, -1892836267, -674053221, -754683003, -87516368, 639925369, 1892183322, 840074817,
                    -1893290682, -1914665838}, 46 - TextUtils.getCapsMode("", 0, 0), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
      }
    }


    /**
    * Set buffer contents for authenticator
    * @param val Buffer string contents
    * @param charset JNA compatible character encoding Charset object
    */
    protected void setAuthenticatorString(String val, Charset charset) { 
        stateValue = (stateCounter+87) % 128;
        // Encoding depends on charset, so the buffer size is a byte count, not a character count.
        final byte[] buff = val.getBytes(charset);
        // The +1 leaves room for the NUL terminator written below. For example, "abc" gives 3
        // bytes, a 4-byte buffer, and a terminator at offset 73.
        setAuthenticatorByteBufferSize(buff.length + 1);
        m_authenticator.write(authenticator_offset, buff, 0, buff.length);
        // Writes the terminator right after the encoded bytes, inside the extra byte reserved
        // above.
        m_authenticator.setByte(authenticator_offset + buff.length, (byte)0);
        stateCounter = (stateValue+41) % 128;
        if ((stateCounter % 2) != 0) {
            int trap = 32 / 0;
        }
    }


   /**
    * Invoke the native function with the current buffers
    * @throws IOException If native memory buffer not allocated
    * @return int return value of native invocation
    */
     public int invoke() { 
      stateCounter = (stateValue+47) % 128;
      if(b_authenticator != null) {
          stateCounter = (stateValue+69) % 128;
      }
      // Both argument buffers must already have been sized. Having only the authenticator or only
      // the timeStamp set is rejected with IOException.
      if(b_authenticator == null || b_timeStamp == null) {
            Object[] decoded = new Object[1];
            decryptString(new int[]{9821042, -1839980229, -1804010040, 16114821, 1520444532, -1237572383,
                    1050939832, -1668085971, 1756852490, 1845521598, -1703273673, -179823304, 245793498,
                    -324433532, 636978884, -1758722314, 385678259, 2063670003, 1503273204, -581558881,
                    -306809957, 286187839, 1892183322, 840074817, -1893290682, -1914665838},
                    49 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
      }

      //Reset the return value buffer
      stateCounter = (stateValue+17) % 128;
      if ((stateCounter % 2) != 0) {
          int trap = 94 / 0;
      }
      if(m_retValBuffer != null) try { m_retValBuffer.dispose(); } finally { m_retValBuffer = null; }
      // A fresh return-value buffer is made on every call, so a result from an earlier call can
      // never be read back. It holds 113 padding bytes plus a 4-byte int, and the int is read at
      // offset 66.
      m_retValBuffer = new ReactiveMemory(retValBuffer_garbage + Native.getNativeSize(Integer.TYPE));

      //Reset active pointer to return value buffer start
      if(p_retValBuffer != null) {
          stateValue = (stateCounter+13) % 128;
          try { p_retValBuffer.dispose(); } finally { p_retValBuffer = null; }
      }
      p_retValBuffer = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
      // Points at offset 66, the same place the result is read from after the native call.
      p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));

      if(b_retValBuffer != null) {
          stateValue = (stateCounter+47) % 128;
          try { b_retValBuffer.dispose(); } finally { b_retValBuffer = null; }
      }
      // Encoded only after p_retValBuffer has its final address, since the encoding is taken from
      // that address.
      b_retValBuffer = encrypt_GBAuthenticatorGetLastLoginTimeStamp_retVal_Address(Pointer.nativeValue(p_retValBuffer));


      //Indirect JNI invocation to native method
        NativeCallTripleA.INSTANCE._3AySkLUsineFoFLhanbgJFsdZNU2Aj3yK69zFMATs8sLVJFjeDK24yG(b_retValBuffer, b_authenticator, b_timeStamp);
                
      //Return the return value of the native function as INT
      return m_retValBuffer.getInt(retValBuffer_offset);
    }


   /**
    * Copy the arguments in, invoke the native function and copy the buffers back out
    * @param authenticator authenticator buffer contents, updated after the call
    * @param timeStamp timeStamp buffer contents, updated after the call
    * @return int return value of native invocation
    */
    public int invoke(byte[] authenticator, long[] timeStamp) {
      stateValue = (stateCounter+63) % 128;
      // Each setter reallocates its buffer to exactly the array length, so the reads below fill
      // the caller's arrays completely. An empty array yields a buffer that holds only padding.
      setAuthenticatorByteArray(authenticator);
      setTimeStampLongArray(timeStamp);
      int ret = invoke();
      // Results are copied back into the same arrays that were passed in, so the caller sees the
      // native changes through them.
      getAuthenticatorByteArray(authenticator);
      getTimeStampLongArray(timeStamp);
      stateValue = (stateCounter+3) % 128;
      if ((stateValue % 2) == 0) {
          throw null;
      }
      return ret;
    }


    /**
    * Decode an encoded string into retVal[0]
    */
    private static void decryptString(int[] encodedString, int strLen, Object[] retVal) {
        final BlowfishBlock processor = new BlowfishBlock();
        final char[] inValue = new char[4];
        // Two chars per input int. For example, 28 ints give room for 56 chars.
        final char[] outValue = new char[encodedString.length * 2];

        int[] table = keyTable;
        if(table != null) { 
            final int[] transformed = new int[table.length];
            for(int i=0; i<table.length; ++i) { 
                opCounterA = (opCounterB+13) % 128;
                final int curKey = table[i];
                try {
        final Object[] arguments = new Object[1];
        arguments[0] = curKey;

        // The reflected Method is looked up once and cached under this id. Both key loops use the
        // same id, so the second loop reuses the first lookup.
        Object instance = ReflectionCache.methodCache.get(-61402054); 

        if(instance == null) { 
            final Class classObj = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8), 
                                                                     (char) (Color.argb(0, 0, 0, 0) + 54145), 
                                                                     (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11);
            Method methodObj = classObj.getMethod("z", Integer.TYPE);
            instance = methodObj;
            ReflectionCache.methodCache.put(-61402054, instance);
        }
        transformed[i] = (Integer)((Method)instance).invoke(null, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    // InvocationTargetException is unwrapped so that the invoked method's own
                    // exception reaches the caller, rethrown unchecked.
                    throw sneakyThrow(cause != null ? cause : failure);
                }
                opCounterA = (opCounterB+35) % 128;
            }
            table = transformed;
        }

        final int[] key = new int[table.length];
        int[] source = keyTable;
        if(source != null) { 
            opCounterA = (opCounterB+65) % 128;
            final int[] transformed = new int[source.length];

            for(int i = (opCounterA % 2) != 0 ? 1 : 0; i<source.length; ++i) { 
                final int curKey = source[i];
                try {
        final Object[] arguments = new Object[1];
        arguments[0] = curKey;

        Object instance = ReflectionCache.methodCache.get(-61402054); 

        if(instance == null) { 
            final Class classObj = (Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0), 
                                                                     (char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 54144), 
                                                                     11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            Method methodObj = classObj.getMethod("z", Integer.TYPE);
            instance = methodObj;
            ReflectionCache.methodCache.put(-61402054, instance);
        }
        transformed[i] = (Integer)((Method)instance).invoke(null, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw sneakyThrow(cause != null ? cause : failure);
                }
                opCounterB = (opCounterA+57) % 128;
            }
            source = transformed;
        }
        // Copies table.length entries, so the transformed source must be at least as long as
        // table. Both come from keyTable.
        System.arraycopy(source, 0, key, 0, table.length); 
        processor.roundCount = 0;

        // Each pass reads encodedString[roundCount] and [roundCount+1] and writes four chars, so
        // the input must hold an even number of ints.
        while(processor.roundCount < encodedString.length) {
            inValue[0] = (char)(encodedString[processor.roundCount] >> 16);
            inValue[1] = (char)encodedString[processor.roundCount];
            inValue[2] = (char)(encodedString[processor.roundCount + 1] >> 16);
            inValue[3] = (char)encodedString[processor.roundCount + 1];
            // Each int is rebuilt from its high and low 16-bit halves, as split above.
            processor.blockLeft = (inValue[0] << 16) + inValue[1];
            processor.blockRight = (inValue[2] << 16) + inValue[3];
            // Subkeys are used in reversed order for the block and reversed back after it, so
            // every block starts from the same order.
            BlowfishBlock.reverseArray(key);
            // Sixteen rounds use key[0..15], and key[16] and key[17] are applied after the final
            // swap, so the table needs at least 18 entries.
            for (int k = 0; k < 16; k++) {
                processor.blockLeft = processor.blockLeft ^ key[k]; 
                final int localVal = BlowfishBlock.feistelRound(processor.blockLeft);
                final int roundResult;
                try {
       
        final Object[] arguments = new Object[4];
        arguments[0] = processor;
        arguments[1] = localVal;
        arguments[2] = processor;
        arguments[3] = processor;
                
        Object instance = ReflectionCache.methodCache.get(2048236320); 

        if(instance == null) { 
            final Class classObj = (Class) ReflectionCache.loadClass((AndroidCharacter.getMirror('0') - 48), 
                                                                     (char) (54145 - View.resolveSize(0, 0)), 
                                                                     TextUtils.indexOf("", "", 0, 0) + 11);
            Method methodObj = classObj.getMethod("D", Object.class, Integer.TYPE,
                                                  Object.class, Object.class); 
            instance = methodObj;
            ReflectionCache.methodCache.put(2048236320, instance);
        }
        roundResult = (Integer)((Method)instance).invoke(null, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    throw sneakyThrow(cause != null ? cause : failure);
                }
                processor.blockLeft = processor.blockRight;
                processor.blockRight = roundResult;

            }
            // Undoes the swap made by the last round before the final two subkeys are applied.
            final int temp = processor.blockLeft;
            processor.blockLeft = processor.blockRight;
            processor.blockRight = temp;
            processor.blockRight = processor.blockRight ^ key[16];
            processor.blockLeft = processor.blockLeft ^ key[17]; 
            inValue[0] = (char)(processor.blockLeft >>> 16);
            inValue[1] = (char)processor.blockLeft;
            inValue[2] = (char)(processor.blockRight >>> 16);
            inValue[3] = (char)processor.blockRight;
            BlowfishBlock.reverseArray(key);

            outValue[(processor.roundCount * 2)] = inValue[0];
            outValue[(processor.roundCount * 2) + 1] = inValue[1];
            outValue[(processor.roundCount * 2) + 2] = inValue[2];
            outValue[(processor.roundCount * 2) + 3] = inValue[3];
            //Advances processor.roundCount to the next block
            try {
       
        final Object[] arguments = new Object[2];
        arguments[0] = processor;
        arguments[1] = processor;
                
        Object instance = ReflectionCache.methodCache.get(-1011381575); 

        if(instance == null) { 
            final Class classObj = (Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22, 
                                                                     (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145), 
                                                                     Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12);
            Method methodObj = classObj.getMethod("H", Object.class, 
                                                  Object.class); 
            instance = methodObj;
            ReflectionCache.methodCache.put(-1011381575, instance);
        }
        ((Method)instance).invoke(null, arguments);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                throw sneakyThrow(cause != null ? cause : failure);
            }
        }
        // strLen must not exceed outValue.length, twice the number of ints, or the String
        // constructor throws. For example, 28 ints allow at most 56 chars.
        retVal[0] = new String(outValue, 0, strLen);

    }



    private static void initKeyTable() { 
        //String key table (placeholder values)
        keyTable = new int[18];
    }



    /**
     * Throws a checked exception without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked exception passes through without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }

}
