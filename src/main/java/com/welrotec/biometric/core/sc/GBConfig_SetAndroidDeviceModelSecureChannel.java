package com.welrotec.biometric.core.sc;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

/**
 * Class Name     : GBConfig_SetAndroidDeviceModelSecureChannel
 * Function       : GBConfig_SetAndroidDeviceModel
 *
 * This class makes calls to the native function with the same name
 */
@SuppressWarnings("unused")
public class GBConfig_SetAndroidDeviceModelSecureChannel {
    private static int stateNext;
    private static int stateCurrent = 1;
    private static long xorKey;
    private static int stateSlot;
    private static int deviceModel_garbage;
    private static int deviceModel_offset;
    private static int retValBuffer_garbage;
    private static int retValBuffer_offset;
    public static String newFunctionName;
    private static int stateCursor;
    private int s_deviceModel = 0;
    private ReactiveMemory m_deviceModel = null;
    private ReactiveMemory p_deviceModel = null;
    private ReactiveMemory b_deviceModel = null;
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    private   ReactiveMemory encrypt_GBConfig_SetAndroidDeviceModel_deviceModel_Address (long ptr) {
        int i = 2 % 2;
        ReactiveMemory res = new ReactiveMemory(Native.getNativeSize( long.class ));
        byte[] enc = new byte[Native.getNativeSize( long.class ) / Native.getNativeSize( byte.class )];
        for (int n = 0;n < Native.getNativeSize( long.class ) / Native.getNativeSize( byte.class ); n++)
            enc[n] = (byte) ((ptr & 0xffL << (n << 3)) >> (n << 3));
        // each byte is masked with a rolling hash fed by the previous plain byte
        for (int hash = 0x38ad912f, ac = 0; ac < Native.getNativeSize( long.class ) / Native.getNativeSize( byte.class ); ac++) {
            stateSlot = (stateCursor + 57) % 128;
            byte chr = enc[ac];
            enc[ac] = (byte) ((byte) hash ^ chr);
            hash = (hash << SizeModulo.moduloOfSize(int.class, 8, ac) | hash >>> SizeRemainder.subtractRemainder(int.class, 8, ac, BitWidth.of(int.class, 8, 1))) * ~(chr & 0xff);
            stateSlot = (stateCursor + 15) % 128;
        }
        long b = 0;
        for (int i1 = 0; i1 < Native.getNativeSize( long.class ) / Native.getNativeSize( byte.class ); i1++)
            b |=  (long) (enc[i1] & 0xff)  << (i1 << 3);
        res.setLong( 0, b );
        return res;
    }

    private   ReactiveMemory encrypt_GBConfig_SetAndroidDeviceModel_retVal_Address (long ptr) {
        int i = 2 % 2;
        long br = ptr ^ (long) 0x0b4ed0fa;
        ReactiveMemory res = new ReactiveMemory(Native.getNativeSize( long.class ));
        res.setLong( 0, br );
        stateCursor = (stateSlot + 95) % 128;
        return res;
    }

    /**
      * low level memory allocations
	  * FOR INTERNAL USE ONLY *
     **/
    class ReactiveMemory extends Memory {

        /**
         **  Constructor     : ReactiveMemory
         **  Function        : GBConfig_SetAndroidDeviceModel
         **  Params          :
         **        long size - the memory allocation size desired.
         */
        public ReactiveMemory (long size) {
            super( size );
        }

        /**
          *  Method Name     : dispose
          *  Function        : GBConfig_SetAndroidDeviceModel
          *
          *  @return    void
		  *  Release the memory (a new instantiation will be necessary to get any access)
          */
        @Override
        public void dispose () {
            super.dispose();
        }
    }

    public void dispose () {
        int i2338 = 2 % 2;
        stateCursor = (stateSlot + 81) % 128;
        dispose_deviceModel(  );
        dispose_retValBuffer(  );
        stateCursor = (stateSlot + 111) % 128;
    }

    /**
     * Dispose the deviceModel* pointer and its peers
     */
    protected void dispose_deviceModel () {
        int i2338 = 2 % 2;
        if ( m_deviceModel != null ) {
            stateSlot = (stateCursor + 101) % 128;
            try {
                m_deviceModel.dispose();
            } finally {
                m_deviceModel = null;
            }
        }
        if ( p_deviceModel != null ) try {
            p_deviceModel.dispose();
        } finally {
            p_deviceModel = null;
        }
        if ( b_deviceModel != null ) {
            int tmp = stateCursor + 69;
            stateSlot = (tmp) % 128;
            try {
                if ( tmp % 2 == 0 ) {
                    b_deviceModel.dispose();
                    return;
                }
                b_deviceModel.dispose();
            } finally {
                b_deviceModel = null;
            }
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Dispose the retValBuffer* pointer and its peers
     */
    protected void dispose_retValBuffer () {
        int i2338 = 2 % 2;
        if ( m_retValBuffer != null ) {
            stateSlot = (stateCursor + 57) % 128;
            try {
                m_retValBuffer.dispose();
            } finally {
                m_retValBuffer = null;
            }
        }
        if ( p_retValBuffer != null ) try {
            p_retValBuffer.dispose();
        } finally {
            p_retValBuffer = null;
        }
        if ( b_retValBuffer != null ) {
            int tmp = stateCursor + 101;
            stateSlot = (tmp) % 128;
            try {
                b_retValBuffer.dispose();
            } finally {
                b_retValBuffer = null;
            }
            if ( tmp % 2 != 0 ) {
                int trap = 59 / 0;
            }
            tmp = stateSlot + 73;
            stateCursor = (tmp) % 128;
            if ( tmp % 2 == 0 ) {
                int trap = 30 / 0;
            }
        }
    }

    /**
      *  Method Name     : finalize
      *  Function        : GBConfig_SetAndroidDeviceModel
      *  Params          : none
      *
	  *  calls dispose()
      */
    @Override
    protected void finalize () {
        int i2338 = 2 % 2;
        stateSlot = (stateCursor + 83) % 128;
        dispose(  );
        stateSlot = (stateCursor + 43) % 128;
    }

    /**
     * returns a byte[] with a copy of the contents of the native deviceModel buffer (s_deviceModel bytes).
	  * @return a byte[] with a (heap) copy of the native deviceModel byte* buffer contents.
	  * @exception IOException the native buffer is not allocated.
     */
    public byte[] getDeviceModelByteArray () throws IOException {
        int i2338 = 2 % 2;
        stateCursor = (stateSlot + 19) % 128;
        if ( m_deviceModel != null ) {
            byte[] arr = new byte[s_deviceModel];
            m_deviceModel.read(  deviceModel_offset, arr, 0, s_deviceModel );
            stateSlot = (stateCursor + 25) % 128;
            return arr;
        }
        char[] cs = {};
        int offsetBefore = TextUtils.getOffsetBefore( "", 0 );
        Object[] os = new Object[1];
        decodeString( cs, offsetBefore, os );
        throw new IOException( ((String) os[0]).intern() );
    }

    /**
     * get a byte from the deviceModel array (byte*).
	 * @param i the index in the deviceModel array (byte*).
	 * @return the byte contained in the deviceModel array (byte*) at index.
     */
    public byte getDeviceModelByteAt (int i) {
        try {
            int ia4a7788a = 2 % 2;
            int tmp = stateSlot + 87;
            stateCursor = (tmp) % 128;
            if ( tmp % 2 == 0 ) {
                int trap = 79 / 0;
            }
            if ( m_deviceModel != null ) {
                byte b = m_deviceModel.getByte( i + deviceModel_offset );
                tmp = stateCursor + 63;
                stateSlot = (tmp) % 128;
                if ( tmp % 2 != 0 ) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return b;
            }
            char[] cs = {};
            int offsetAfter = TextUtils.getOffsetAfter( "", 0 );
            Object[] os = new Object[1];
            decodeString( cs, offsetAfter, os );
            throw new IOException( ((String) os[0]).intern() );
        } catch (Throwable thrown) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * read the pointer stored in the buffer pointed by deviceModel (void*).
	  * @return the Pointer read in the buffer.
     */
    public Object getDeviceModelObjectValue ( ) {
        int ie0df97ca = 10 % 2;
        if ( m_deviceModel == null ) {
            setDeviceModelByteBufferSize( Native.POINTER_SIZE );
            stateCursor = (stateSlot + 13) % 128;
        }
        Pointer pointer = p_deviceModel.getPointer( 0 );
        stateSlot = (stateCursor + 105) % 128;
        return pointer;
    }

    /**
     * get a new Pointer which points to what deviceModel points to.
	  * @return the new Pointer pointing to what deviceModel points to.
     */
    public Pointer getDeviceModelPointerValue ( ) {
        int i75e09137 = 4 % 2;
        if ( m_deviceModel == null ) {
            stateCursor = (stateSlot + 99) % 128;
            setDeviceModelByteBufferSize( Native.POINTER_SIZE );
        }
        Pointer pointer = p_deviceModel.getPointer( 0 );
        stateSlot = (stateCursor + 65) % 128;
        return pointer;
    }

    /**
     * get the string contained in the buffer pointed by deviceModel, using the default charset.
	  * @return the String read in the buffer pointed by deviceModel (char*).
     */
    public String getDeviceModelString () {
        int i95a393d9 = 2 % 2;
        int tmp = stateSlot + 3;
        stateCursor = (tmp) % 128;
        String defaultEncoding = Charset.defaultCharset().name();
        if ( tmp % 2 == 0 ) {
            getDeviceModelString( defaultEncoding );
            ((Object) null).hashCode();
            throw null;
        }
        return getDeviceModelString( defaultEncoding );
    }

	 /**
	  * 1- sets up the return value buffer and its encrypted address.<br>
	  * 2- Makes the call to the native function GBConfig_SetAndroidDeviceModel
	  * @return int (return code from the native call to GBConfig_SetAndroidDeviceModel())
	  * @exception    IOException if the deviceModel buffer is not allocated.
	  */
    public int invoke ( )  throws IOException{
        int ins = 2 % 2;
        int tmp = stateSlot + 69;
        stateCursor = (tmp) % 128;
        if ( tmp % 2 == 0 ) {
            int trap = 69 / 0;
        }
        if ( b_deviceModel != null ) {
                if ( m_retValBuffer != null ) {
                    stateCursor = (stateSlot + 45) % 128;
                    try {
                        m_retValBuffer.dispose();
                    } finally {
                        m_retValBuffer = null;
                    }
                }
                m_retValBuffer = new ReactiveMemory( retValBuffer_garbage + Native.getNativeSize( int.class ));
                if ( p_retValBuffer != null ) try {
                    p_retValBuffer.dispose();
                } finally {
                    p_retValBuffer = null;
                }
                p_retValBuffer = new ReactiveMemory( Native.getNativeSize( long.class ));
                Pointer retValBufferPointer = new Pointer( retValBuffer_offset + Pointer.nativeValue( m_retValBuffer ));
                p_retValBuffer.setPointer(  0, retValBufferPointer);
                if ( b_retValBuffer != null ) try {
                    b_retValBuffer.dispose();
                } finally {
                    b_retValBuffer = null;
                }
                b_retValBuffer = encrypt_GBConfig_SetAndroidDeviceModel_retVal_Address( Pointer.nativeValue( p_retValBuffer ));
                NativeLibTwoArgH.INSTANCE._71cxGb7tFDVvdVnDdQxYUFwzXpWZzHG9bhEndPHHe7DH( b_retValBuffer, b_deviceModel);
            return m_retValBuffer.getInt( retValBuffer_offset);
        }
        char[] cs = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int sign = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] os = new Object[1];
        decodeString( cs, sign, os );
        throw new IOException( ((String) os[0]).intern() );
    }

    /**
     * sets the deviceModel array (byte*) with the byte[] passed in argument,
     * after re-allocating the native buffer to the array length.
	  * @param array byte[] to write data from into native buffer.
     */
    public void setDeviceModelByteArray (byte[] array) {
        int i749f2963 = 2 % 2;
        stateSlot = (stateCursor + 73) % 128;
        setDeviceModelByteBufferSize( array.length );
        m_deviceModel.write(  deviceModel_offset, array, 0, array.length );
    }

    /**
     * set a byte (byte)in the byte* pointed by deviceModel.
	 * @param i (int)the index in the variable's array
	 * @param b (byte) the byte to set
     */
    public void setDeviceModelByteAt (int i, byte b) {
        try {
            int iabb280f4 = 2 % 2;
            int tmp = stateCursor + 75;
            stateSlot = (tmp) % 128;
            if ( tmp % 2 != 0 ) {
                ((Object) null).hashCode();
                throw null;
            }
            if ( m_deviceModel != null ) {
                stateSlot = (stateCursor + 73) % 128;
                m_deviceModel.setByte( i + deviceModel_offset, b);
                tmp = stateSlot + 95;
                stateCursor = (tmp) % 128;
                if ( tmp % 2 == 0 ) {
                    throw null;
                }
                return;
            }
            char[] cs = {};
            int axis = -1 - MotionEvent.axisFromString( "" );
            Object[] os = new Object[1];
            decodeString( cs, axis, os );
            throw new IOException( ((String) os[0]).intern() );
        } catch (Throwable thrown) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * store the address passed in parameter as the deviceModel pointer value.
	  * @param address the address to store.
	  * @exception IOException the native buffer is not allocated.
     */
    public void setDeviceModelByteBufferPointer (long address) throws IOException {
        int i499e9bcd = 2 % 2;
        stateSlot = (stateCursor + 43) % 128;
        if ( m_deviceModel != null ) {
            p_deviceModel.setPointer(  0, new Pointer( address ));
            stateSlot = (stateCursor + 105) % 128;
            return;
        }
        char[] cs = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int sign = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] os = new Object[1];
        decodeString( cs, sign, os );
        throw new IOException( ((String) os[0]).intern() );
    }

    /**
     * allocate the native buffer used internally, freeing the previous one and its pointer peers.
	  * @param size int, the size of the buffer to allocate.
     */
    public void setDeviceModelByteBufferSize (int size) {
        int i54d1756 = 2 % 2;
        s_deviceModel = size;
        if ( m_deviceModel != null ) try {
                m_deviceModel.dispose();
        } finally {
            m_deviceModel = null;
        }
        m_deviceModel = new ReactiveMemory( ((Native.getNativeSize( byte.class ) * s_deviceModel) + deviceModel_garbage) );
        if ( p_deviceModel != null ) {
            int tmp = stateCursor + 93;
            stateSlot = (tmp) % 128;
            try {
                p_deviceModel.dispose();
            } finally {
                p_deviceModel = null;
            }
            if ( tmp % 2 != 0 ) {
                throw null;
            }
        }
        p_deviceModel = new ReactiveMemory( Native.getNativeSize( long.class ));
        p_deviceModel.setPointer(  0, new Pointer(Pointer.nativeValue( m_deviceModel ) + deviceModel_offset));
        if ( b_deviceModel != null ) {
            int tmp = stateSlot + 97;
            stateCursor = (tmp) % 128;
            try {
                b_deviceModel.dispose();
            } finally {
                b_deviceModel = null;
            }
            if ( tmp % 2 == 0 ) {
                int trap = 32 / 0;
            }
        }
        b_deviceModel = encrypt_GBConfig_SetAndroidDeviceModel_deviceModel_Address( Pointer.nativeValue( p_deviceModel ));
        int tmp = stateSlot + 5;
        stateCursor = (tmp) % 128;
        if ( tmp % 2 == 0 ) {
            throw null;
        }
    }

    /**
     * write the pointer-sized byte[] passed in argument into the deviceModel pointer buffer,
     * after re-allocating the native buffer.
	  * @param object byte[] to write data from into native void* buffer.
     */
    public void setDeviceModelObjectValue (Object object) {
        int id01a9723 = 2 % 2;
        int tmp = stateCursor + 89;
        stateSlot = (tmp) % 128;
        if ( tmp % 2 != 0 ) {
            setDeviceModelByteBufferSize( Native.POINTER_SIZE );
            p_deviceModel.write(  0, (byte[]) object, 1, Native.POINTER_SIZE );
        } else {
            setDeviceModelByteBufferSize( Native.POINTER_SIZE );
            p_deviceModel.write(  0, (byte[]) object, 0, Native.POINTER_SIZE );
        }
    }

    /**
     * set the (void*) pointer deviceModel pointer value.
     * The internal buffer is re-allocated first.
	 * @param pointerToCopy the pointer to set.
     */
    public void setDeviceModelPointerValue (Pointer pointerToCopy) {
        int i27a246cd = 2 % 2;
        stateSlot = (stateCursor + 51) % 128;
        setDeviceModelByteBufferSize( Native.POINTER_SIZE );
        p_deviceModel.setPointer(  0, pointerToCopy);
    }

    /**
     * set the string specified by deviceModel (char*), using the default charset.
	 * @param data, the java String to set in the byte array.
     */
    public void setDeviceModelString (String data) {
        int i8d4928f = 2 % 2;
        stateSlot = (stateCursor + 113) % 128;
        setDeviceModelString( data, Charset.defaultCharset() );
        int tmp = stateSlot + 23;
        stateCursor = (tmp) % 128;
        if ( tmp % 2 == 0 ) {
            throw null;
        }
    }

    /**
     * get the string contained in the buffer pointed by deviceModel, according to the specified encoding.
	 * @param encoding, the encoding to use for the returned String
	  * @return the String read in the buffer pointed by deviceModel (char*).
     */
    public String getDeviceModelString (String encoding) {
        try {
            int i796e1099 = 2 % 2;
            int tmp = stateCursor + 17;
            stateSlot = (tmp) % 128;
            if ( tmp % 2 != 0 ) {
                ((Object) null).hashCode();
                throw null;
            }
            if ( m_deviceModel != null ) {
                stateSlot = (stateCursor + 123) % 128;
                String value = m_deviceModel.getString( deviceModel_offset, encoding);
                tmp = stateSlot + 81;
                stateCursor = (tmp) % 128;
                if ( tmp % 2 == 0 ) {
                    int trap = 18 / 0;
                }
                return value;
            }
            char[] cs = {};
            float complexToFloat = TypedValue.complexToFloat( 0 );
            int sign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            Object[] os = new Object[1];
            decodeString( cs, sign, os );
            throw new IOException( ((String) os[0]).intern() );
        } catch (Throwable thrown) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * set the string specified by deviceModel (char*), according to the specified encoding.
	 * @param str, the java String to set in the byte array.
	 * @param charset, the charset to use for the operation.
     */
    protected void setDeviceModelString (String str, Charset charset) {
        int i527529f8 = 2 % 2;
        stateSlot = (stateCursor + 75) % 128;
        byte[] tmp= str.getBytes(charset) ;
            setDeviceModelByteBufferSize( tmp.length + 1);
        m_deviceModel.write(  deviceModel_offset, tmp, 0, tmp.length );
        m_deviceModel.setByte(  tmp.length + deviceModel_offset,(byte) 0);
        int state = stateSlot + 87;
        stateCursor = (state) % 128;
        if ( state % 2 == 0 ) {
            int trap = 48 / 0;
        }
    }

    /**
     * returns a byte[] with a copy of the first bytes of the native deviceModel buffer.
	  * @param size Size of the byte* to copy out from the native buffer.
	  * @return a byte[] with a (heap) copy of the native deviceModel byte* buffer contents.
	  * @exception IOException the native buffer is not allocated.
     */
    public byte[] getDeviceModelByteArray (int size) throws IOException {
        int i2cb14b01 = 2 % 2;
        int tmp = stateSlot + 109;
        stateCursor = (tmp) % 128;
        if ( tmp % 2 == 0 ) {
            int trap = 65 / 0;
        }
        if ( m_deviceModel != null ) {
            byte[] arr = new byte[ size ];
            m_deviceModel.read(  deviceModel_offset, arr, 0, size );
            stateSlot = (stateCursor + 3) % 128;
            return arr;
        }
        char[] cs = {};
        int jumpTap = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] os = new Object[1];
        decodeString( cs, jumpTap, os );
        throw new IOException( ((String) os[0]).intern() );
    }

    /**
     * Copies the (byte*) pointed by deviceModel into the byte[] passed as parameter.
	  * @param heapAllocatedByteArray byte[].
	  * @exception IOException the native buffer is not allocated.
     */
    public void getDeviceModelByteArray (byte[] heapAllocatedByteArray) throws IOException {
        int iaede8602 = 2 % 2;
        if ( m_deviceModel != null ) {
            int tmp = stateSlot + 51;
            stateCursor = (tmp) % 128;
            if ( tmp % 2 == 0 ) {
                m_deviceModel.read(  deviceModel_offset, heapAllocatedByteArray, 1, heapAllocatedByteArray.length );
            } else {
                m_deviceModel.read(  deviceModel_offset, heapAllocatedByteArray, 0, heapAllocatedByteArray.length );
            }
            stateSlot = (stateCursor + 113) % 128;
            return;
        }
        char[] cs = {};
        float minVolume = AudioTrack.getMinVolume();
        int sign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decodeString( cs, sign, os );
        throw new IOException( ((String) os[0]).intern() );
    }

    /**
      *  Method Name     : invoke
      *  Function        : GBConfig_SetAndroidDeviceModel
      *  Params          :
      *        byte[] heapAllocatedByteArray
      *
      *  @return   int return code
      *
      *  Writes the array to the native buffer, calls invoke(), and copies the buffer back into the array.
      */
    public int invoke (byte[] heapAllocatedByteArray)  throws IOException {
        int i23d63100 = 2 % 2;
        stateCursor = (stateSlot + 67) % 128;
        setDeviceModelByteArray( heapAllocatedByteArray );
        int res = invoke(  );
        getDeviceModelByteArray( heapAllocatedByteArray );
        stateSlot = (stateCursor + 75) % 128;
        return res;
    }


    //--------------string decoder-----
    private static void decodeString( char[] a, int v, Object[] os )
    {
        try {
            int i23b7ee48 = 2 % 2;
            CharPermuter cp = new  CharPermuter();
            long ll = xorKey ^ 0x47351cb05eac36feL;
            a = CharPermuter.permuteChars( ll, a, v);
            cp.endIndex = 4;

            while( cp.endIndex  < a.length )
            {
                stateNext = (stateCurrent + 19) % 128;
                cp.startIndex =  cp.endIndex - 4;
                int pos = cp.endIndex;
                long value = a[cp.endIndex] ^ a[cp.endIndex % 4];
                long index = cp.startIndex;
                long key = GBConfig_SetAndroidDeviceModelSecureChannel.xorKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = index;
                    args[0] = value;
                    Object method = ReflectionCache.methodCache.get(457956036);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 54144),
                                (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(457956036, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                a[pos] = decoded;
                try {
                    Object[] args = {cp, cp};
                    Object method = ReflectionCache.methodCache.get(-40014884);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-40014884, method);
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

            String s = new String( a, (int) 4, (int) (a.length - 4));
            int tmp = stateNext + 77;
            stateCurrent = tmp % 128;
            if ( tmp % 2 == 0 ) {
                int trap = 37 / 0;
                os[0] = (Object)s;
                return;
            }
            os[0] = (Object)s;
        } catch (Throwable thrown) {
            throw sneakyThrow( thrown );
        }
    }

    static void initKey()
    {
        // set xorKey
        GBConfig_SetAndroidDeviceModelSecureChannel.xorKey = -5642224688415213820L;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static 
    {
       stateCursor = 1;

       deviceModel_garbage = (int) 0x87;
       deviceModel_offset  = (int) 0x68;

       retValBuffer_garbage = (int) 0x67;
       retValBuffer_offset  = (int) 0x42;


       GBConfig_SetAndroidDeviceModelSecureChannel.initKey();
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees( 0 );
        int sign = quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1;
        Object[] os = new Object[1];
        decodeString(  ( char[]) new char[ ]{}, sign ,os);
        GBConfig_SetAndroidDeviceModelSecureChannel.newFunctionName = new String( ((String)os[0]).intern() );
        stateCursor = (stateSlot + 85) % 128;
    }


}
