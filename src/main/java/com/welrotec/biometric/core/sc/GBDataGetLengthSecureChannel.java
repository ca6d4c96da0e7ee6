/*
 * Wraps one native call made through a JNA-bound interface. Callers fill a native data buffer, and
 * invoke passes encoded addresses of that buffer and of a fresh return buffer to the native
 * function, then reads back a 32-bit result. Each buffer is held as three allocations. The m_
 * block holds the bytes at a fixed offset inside padded memory, the p_ block holds a pointer to
 * that offset, and the b_ block holds the p_ block's address after encoding. setDataByteBufferSize
 * has to run before invoke or any data accessor, because it builds all three data allocations.
 * Most methods also step a shared static state pair through values mod 128.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

public class GBDataGetLengthSecureChannel {
    /**
     * Byte count passed to the last setDataByteBufferSize call; getDataByteArray() with no
     * argument reads exactly this many bytes.
     */
    private int s_data = 0;
    /**
     * Padded native allocation whose payload starts at data_offset; it is reallocated, not
     * resized, on every size change.
     */
    private ReactiveMemory m_data = null;
    /**
     * Pointer-sized block holding the address of m_data plus data_offset, unless
     * setDataByteBufferPointer or the value setters overwrite it.
     */
    private ReactiveMemory p_data = null;
    /**
     * Eight-byte block holding p_data's address XORed with a constant; invoke passes this block to
     * the native function as the data argument.
     */
    private ReactiveMemory b_data = null;

    /**
     * Return buffer, rebuilt on every invoke; the native result is read from retValBuffer_offset
     * inside it.
     */
    private ReactiveMemory m_retValBuffer = null;
    /**
     * Holds the address of m_retValBuffer plus retValBuffer_offset, which is the slot the int
     * result is read from.
     */
    private ReactiveMemory p_retValBuffer = null;
    /**
     * Holds p_retValBuffer's address after the byte-wise encoding in
     * encrypt_GBDataGetLength_retVal_Address.
     */
    private ReactiveMemory b_retValBuffer = null;

    /**
     * Assigned once by the static initializer from a decoded string.
     */
    public static String newFunctionName;

    /**
     * Every data accessor adds this to the caller's offset; for example, setDataByteAt(3, v)
     * writes the byte at offset 93 of m_data.
     */
    private static int data_offset = 90;
    /**
     * invoke reads its 4-byte result here, so bytes 74 to 77 of the return buffer.
     */
    private static int retValBuffer_offset = 74;

    /**
     * Extra bytes added to each data allocation; because 131 exceeds 90, a payload of size n at
     * offset 90 fits, for example n = 10 allocates 141 bytes and uses bytes 90 to 99.
     */
    private static int data_garbage = 131;
    /**
     * Return buffer size is 99 + 4 = 103 bytes, so the int read at offset 74 stays inside it.
     */
    private static int retValBuffer_garbage = 99;

    /**
     * Encodes a 64-bit address byte by byte, XORing each byte with the low byte of a rolling
     * 32-bit value that is updated from the byte just encoded. The result is returned in new
     * 8-byte memory that the caller owns.
     */
    private ReactiveMemory encrypt_GBDataGetLength_retVal_Address(long toEncrypt)
    {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory key = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] keyBytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
            keyBytes[i] = (byte) (((0xFFL << (i << 3)) & toEncrypt) >> (i << 3));

        int Seq = 32874283;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
        {
            int step = stateCurrent + 119;
            stateNext = step % 128;
            int parity = step % 2;
            byte original = keyBytes[i];
            // Only the low eight bits of Seq affect the output; Seq starts at 32874283 on each
            // call, so the same input always yields the same encoding.
            keyBytes[i] = (byte) ((byte) Seq ^ original);
            Class<Integer> intType = int.class;
            // The next Seq depends on the unencoded byte, so reversing the encoding has to walk
            // the bytes in the same order, from 0 up to 7.
            Seq = ((Seq << SizeModulo.moduloOfSize(intType, 8, i)) | (Seq >>> SizeRemainder.subtractRemainder(intType, 8, i, BitWidth.of(intType, 8, 1)))) * ~(original & 0xFF);
        }

        long finalKey = 0;

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
        {
            int step = stateNext + 75;
            stateCurrent = step % 128;
            int parity = step % 2;
            // Masking with 0xFF stops a negative byte from sign-extending; without it, byte 0x80
            // would also set bits 8 to 63 of finalKey.
            finalKey |= (long)(((long)keyBytes[i] & 0xFF) << (i << 3));
        }

        key.setLong(0, finalKey);

        int step = stateNext + 21;
        stateCurrent = step % 128;
        int parity = step % 2;
        return key;
    }

    private ReactiveMemory encrypt_GBDataGetLength_data_Address(long toEncrypt)
    {
        int zero = 2 % 2;
        ReactiveMemory key = new ReactiveMemory(Native.getNativeSize(long.class));
        // Only the low 32 bits of the address change, and XOR with the same constant again
        // restores the original address.
        key.setLong(0, toEncrypt ^ 0x28d9a9c0L);

        int step = stateCurrent + 67;
        stateNext = step % 128;
        int parity = step % 2;
        return key;
    }

    /**
     * Releases the data buffers before the return buffers; afterwards every buffer field is null
     * until setDataByteBufferSize or invoke allocates again.
     */
    public void dispose ()
    {
        int zero = 2 % 2;
        int step = stateCurrent + 1;
        stateNext = step % 128;
        int parity = step % 2;
        dispose_data();
        dispose_retValBuffer();
        int next = stateNext + 75;
        stateCurrent = next % 128;
        int nextParity = next % 2;
    }

    protected void dispose_data ()
    {
        int zero = 2 % 2;
        int step = stateNext + 97;
        stateCurrent = step % 128;
        if (step % 2 == 0)
            throw null;

        if (m_data != null)
        {
            // The finally block clears the field even when dispose throws, so a later call does
            // not release the same memory twice.
            try { m_data.dispose(); }
            finally { m_data = null; }
        }
        if (p_data != null)
        {
            try { p_data.dispose(); }
            finally { p_data = null; }
        }
        if (b_data != null) {
            int next = stateNext + 41;
            stateCurrent = next % 128;
            boolean even = next % 2 == 0;
            try { b_data.dispose(); }
            finally { b_data = null; }
            if (even) {
                int fault = 67 / 0;
            }
            int last = stateCurrent + 33;
            stateNext = last % 128;
            if (last % 2 != 0)
                throw null;
        }
    }

    protected void dispose_retValBuffer ()
    {
        int zero = 2 % 2;
        int step = stateCurrent + 75;
        stateNext = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }

        if (m_retValBuffer != null)
        {
            // Same clear-in-finally pattern as dispose_data, applied to the three return-buffer
            // blocks.
            try { m_retValBuffer.dispose(); }
            finally { m_retValBuffer = null; }
        }
        if (p_retValBuffer != null)
        {
            try { p_retValBuffer.dispose(); }
            finally { p_retValBuffer = null; }
        }
        if (b_retValBuffer != null) {
            int next = stateCurrent + 79;
            stateNext = next % 128;
            boolean even = next % 2 == 0;
            try { b_retValBuffer.dispose(); }
            finally { b_retValBuffer = null; }
            if (!even) {
                ((Object) null).hashCode();
                throw null;
            }
            int last = stateCurrent + 41;
            stateNext = last % 128;
            int lastParity = last % 2;
        }
    }

    @Override
    protected void finalize() {
        int zero = 2 % 2;
        int step = stateCurrent + 3;
        stateNext = step % 128;
        int parity = step % 2;
        dispose();
        if (parity != 0)
            throw null;
        int next = stateCurrent + 125;
        stateNext = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Copies the whole payload, s_data bytes starting at data_offset, into a new array; if no
     * buffer has been allocated yet it throws IOException with a decoded message.
     */
    public byte[] getDataByteArray () throws IOException
    {
        int zero = 2 % 2;
        com.sun.jna.Pointer datan = m_data;

        if (datan != null)
        {
            int step = stateNext + 61;
            stateCurrent = step % 128;
            int parity = step % 2;

            // After setDataString, s_data counts the terminating zero, so the returned array ends
            // with a 0 byte.
            byte[] tempV = new byte[s_data];

            datan.read(data_offset, tempV, 0, s_data);

            int next = stateNext + 27;
            stateCurrent = next % 128;
            int nextParity = next % 2;
            return tempV;
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, 37 - View.resolveSize(0, 0), decoded);
            throw new IOException(((String) decoded[0]).intern());
        }
    }

    /**
     * Reads one payload byte; when step is odd the method throws, and on the remaining path state
     * is even, so state + 21 is odd and the read goes to index + data_offset.
     */
    public byte getDataByteAt (int index)
    {
        int zero = 2 % 2;
        int step = stateCurrent + 89;
        int state = step % 128;
        stateNext = state;
        if (step % 2 != 0)
            throw null;

        com.sun.jna.Pointer datan = m_data;

        if (datan != null)
        {
            state += 21;
            stateCurrent = state % 128;
            return datan.getByte((state % 2 == 0) ? (index / data_offset) : (index + data_offset));
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, View.resolveSize(0, 0) + 37, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
        }
    }

    /**
     * Returns the pointer value stored in p_data, which by default is the payload address rather
     * than the payload bytes; if nothing is allocated, it first allocates a pointer-sized payload.
     */
    public java.lang.Object getDataObjectValue ()
    {
        int zero = 2 % 2;
        if (m_data == null)
        {
            setDataByteBufferSize(Native.POINTER_SIZE);
            int step = stateNext + 17;
            stateCurrent = step % 128;
            int parity = step % 2;
        }

        Pointer pointer = p_data.getPointer(0);
        int next = stateNext + 109;
        stateCurrent = next % 128;
        if (next % 2 == 0)
            throw null;
        return pointer;
    }

    /**
     * Same lookup as getDataObjectValue, typed as Pointer; it reflects any address installed
     * through setDataByteBufferPointer or setDataPointerValue.
     */
    public Pointer getDataPointerValue()
    {
        int zero = 2 % 2;
        if (m_data == null)
        {
            int step = stateNext + 87;
            stateCurrent = step % 128;
            setDataByteBufferSize(Native.POINTER_SIZE);
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        Pointer pointer = p_data.getPointer(0);
        int next = stateNext + 67;
        stateCurrent = next % 128;
        int nextParity = next % 2;
        return pointer;
    }

    public String getDataString ()
    {
        int zero = 2 % 2;
        int step = stateNext + 125;
        stateCurrent = step % 128;
        int parity = step % 2;
        // Uses the platform default charset, matching setDataString(String), so a default-charset
        // round trip returns the same text.
        String dataString = getDataString(Charset.defaultCharset().name());
        int next = stateCurrent + 125;
        stateNext = next % 128;
        if (next % 2 != 0) {
            int fault = 70 / 0;
        }
        return dataString;
    }

    public String getDataString (String charset)
    {
        int zero = 2 % 2;
        int step = stateNext + 95;
        stateCurrent = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        com.sun.jna.Pointer datan = m_data;

        if (datan != null)
        {
            // Pointer.getString reads from data_offset up to the first zero byte, which
            // setDataString(String, Charset) writes after the encoded bytes.
            String string = datan.getString(data_offset, charset);
            int next = stateCurrent + 7;
            stateNext = next % 128;
            int nextParity = next % 2;
            return string;
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, KeyEvent.getDeadChar(0, 0) + 37, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
        }
    }

    /**
     * Needs b_data from an earlier setDataByteBufferSize. It rebuilds the three return blocks in
     * order, because each block stores the address of the previous one, then calls the native
     * function and reads the int it wrote.
     */
    public int invoke ()
    {
        int zero = 2 % 2;
        int state = stateCurrent;
        int step = state + 89;
        stateNext = step % 128;
        int parity = step % 2;

        if (b_data != null)
        {
            int checked = state + 109;
            stateNext = checked % 128;
            int checkedParity = checked % 2;

            if (m_retValBuffer != null)
            {
                state += 15;
                stateNext = state % 128;
                boolean even = state % 2 == 0;
                try { m_retValBuffer.dispose(); }
                finally { m_retValBuffer = null; }
                if (!even)
                    throw null;
            }
            // A fresh 103-byte block is allocated on each call, so the address encoded below is
            // new every time.
            m_retValBuffer = new ReactiveMemory(retValBuffer_garbage + Native.getNativeSize(int.class));

            if (p_retValBuffer != null)
            {
                int disposeStep = stateCurrent + 91;
                stateNext = disposeStep % 128;
                int disposeParity = disposeStep % 2;
                try { p_retValBuffer.dispose(); }
                finally { p_retValBuffer = null; }
            }
            p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
            // p_retValBuffer points at the int slot, so the native side reaches the result
            // location through two pointer levels.
            p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));

            if (b_retValBuffer != null)
            {
                int disposeStep = stateCurrent + 35;
                stateNext = disposeStep % 128;
                int disposeParity = disposeStep % 2;
                try { b_retValBuffer.dispose(); }
                finally { b_retValBuffer = null; }
            }
            // Encoding has to follow setPointer, since it encodes the address of the block that
            // now holds the slot pointer.
            b_retValBuffer = encrypt_GBDataGetLength_retVal_Address(Pointer.nativeValue(p_retValBuffer));

            // The native function gets the encoded return-address block first and the encoded
            // data-address block second.
            NativeCallPairA.INSTANCE._XUTRQpKbR8ekeaU62SnDGG(b_retValBuffer, b_data);

            // Reads the int from the same offset the slot pointer targets, so it sees the value
            // the native call stored there.
            return (int)m_retValBuffer.getInt(retValBuffer_offset);
        }
        else
        {
            char[] encoded = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] decoded = new Object[1];
            decodeString(encoded, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 51, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
        }
    }

    /**
     * Reallocates the payload to exactly val.length bytes before copying, which discards any
     * earlier payload and any pointer set through setDataByteBufferPointer; an empty array still
     * allocates the 131 padding bytes.
     */
    public void setDataByteArray (byte[] val)
    {
        int zero = 2 % 2;
        int step = stateNext + 29;
        stateCurrent = step % 128;
        int parity = step % 2;

        setDataByteBufferSize(val.length);

        m_data.write(data_offset, val, 0, val.length);

        int next = stateNext + 43;
        stateCurrent = next % 128;
        if (next % 2 == 0)
            throw null;
    }

    /**
     * index is relative to the payload start; the byte lands at index + data_offset in m_data.
     */
    public void setDataByteAt (int index, byte val)
    {
        int zero = 2 % 2;
        int step = stateNext + 67;
        stateCurrent = step % 128;
        if (step % 2 == 0)
            throw null;

        com.sun.jna.Pointer datan = m_data;

        if (datan != null)
        {
            datan.setByte(index + data_offset, val);
            int next = stateNext + 117;
            stateCurrent = next % 128;
            int nextParity = next % 2;
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, (ViewConfiguration.getTapTimeout() >> 16) + 37, decoded);
            throw sneakyThrow(new IOException(((String) decoded[0]).intern()));
        }
    }

    /**
     * Replaces only the pointer held in p_data; b_data still encodes p_data's address, so the next
     * invoke passes the caller's address to the native side, while getDataByteArray still reads
     * m_data.
     */
    public void setDataByteBufferPointer(long address) throws IOException
    {
        int zero = 2 % 2;
        int step = stateNext + 49;
        stateCurrent = step % 128;
        int parity = step % 2;

        if (m_data != null)
        {
            p_data.setPointer(0, new Pointer(address));
            int next = stateCurrent + 23;
            stateNext = next % 128;
            int nextParity = next % 2;
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, (ViewConfiguration.getEdgeSlop() >> 16) + 37, decoded);
            throw new IOException(((String) decoded[0]).intern());
        }
    }

    /**
     * Rebuilds m_data, p_data and b_data in that order, because p_data stores m_data's address and
     * b_data encodes p_data's address; earlier payload contents are lost.
     */
    public void setDataByteBufferSize(int size)
    {
        int zero = 2 % 2;
        int step = stateNext + 31;
        stateCurrent = step % 128;
        if (step % 2 == 0) {
            s_data = size;
            ((Object) null).hashCode();
            throw null;
        }

        s_data = size;

        if (m_data != null)
        {
            try {
                m_data.dispose();
            } finally {
                m_data = null;
            }
            int next = stateCurrent + 55;
            stateNext = next % 128;
            int nextParity = next % 2;
        }

        // For size 16 this allocates 16 + 131 = 147 bytes.
        m_data = new ReactiveMemory(size * Native.getNativeSize(byte.class) + data_garbage);

        if (p_data != null)
        {
            int next = stateNext + 75;
            stateCurrent = next % 128;
            boolean even = next % 2 == 0;
            try {
                p_data.dispose();
            } finally {
                p_data = null;
            }
            if (even)
                throw null;
        }

        p_data = new ReactiveMemory(Native.getNativeSize(long.class));

        // The payload address includes data_offset, so the native side sees byte 0 of the payload
        // rather than the start of the padded block.
        p_data.setPointer(0, new Pointer(Pointer.nativeValue(m_data) + data_offset));

        if (b_data != null)
        {
            try
            {
                b_data.dispose();
            } finally {
                b_data = null;
            }
        }
        // b_data is rebuilt last, after p_data has its final address; encoding an older p_data
        // would hand the native side a released block.
        b_data = encrypt_GBDataGetLength_data_Address(Pointer.nativeValue(p_data));

        int last = stateCurrent + 73;
        stateNext = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Casts val to byte[] and copies POINTER_SIZE bytes over the pointer in p_data, so the native
     * side receives those raw bytes as the data pointer; any other type throws ClassCastException.
     */
    public void setDataObjectValue (java.lang.Object val)
    {
        int zero = 2 % 2;
        int step = stateCurrent + 97;
        stateNext = step % 128;
        int parity = step % 2;

        setDataByteBufferSize(Native.POINTER_SIZE);
        p_data.write(0, (byte[]) val, 0, Native.POINTER_SIZE);

        int next = stateNext + 79;
        stateCurrent = next % 128;
        if (next % 2 == 0)
            throw null;
    }

    /**
     * Resizes to a pointer-sized payload, then stores value into p_data in place of the payload
     * address.
     */
    public void setDataPointerValue (com.sun.jna.Pointer value)
    {
        int zero = 2 % 2;
        int step = stateCurrent + 113;
        stateNext = step % 128;

        setDataByteBufferSize(Native.POINTER_SIZE);
        long offset = (step % 2 != 0) ? 1L : 0L;
        p_data.setPointer(offset, value);

        int next = stateCurrent + 73;
        stateNext = next % 128;
        int nextParity = next % 2;
    }

    public void setDataString (String val)
    {
        int zero = 2 % 2;
        int step = stateNext + 15;
        stateCurrent = step % 128;
        int parity = step % 2;

        // Delegates with the default charset, the same one getDataString() uses to decode.
        setDataString(val, Charset.defaultCharset());

        int next = stateNext + 79;
        stateCurrent = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Allocates one byte more than the encoded text and writes a zero after it; for example, "ab"
     * in UTF-8 gives size 3, with bytes at offsets 90 and 91 and the zero at 92.
     */
    protected void setDataString (String val, Charset charset)
    {
        int zero = 2 % 2;
        int step = stateCurrent + 107;
        stateNext = step % 128;
        int parity = step % 2;

        byte[] array = val.getBytes(charset);

        setDataByteBufferSize(1 + array.length);
        m_data.write(data_offset, array, 0, array.length);

        m_data.setByte(array.length + data_offset, (byte) 0);

        int next = stateCurrent + 21;
        stateNext = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Reads len bytes from the payload start without checking len against s_data.
     */
    public byte[] getDataByteArray (int len) throws IOException
    {
        int zero = 2 % 2;
        int step = stateNext + 69;
        int state = step % 128;
        stateCurrent = state;
        int parity = step % 2;

        com.sun.jna.Pointer datan = m_data;

        if (datan != null)
        {
            state += 63;
            stateNext = state % 128;
            int stateParity = state % 2;

            byte[] tempV = new byte[len];

            datan.read(data_offset, tempV, 0, len);

            int next = stateCurrent + 21;
            stateNext = next % 128;
            int nextParity = next % 2;
            return tempV;
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, 37 - TextUtils.indexOf("", "", 0), decoded);
            throw new IOException(((String) decoded[0]).intern());
        }
    }

    /**
     * Fills the whole of buf from the payload start; invoke(byte[]) uses this to copy results back
     * into the caller's array.
     */
    public void getDataByteArray (byte[] buf) throws IOException
    {
        int zero = 2 % 2;
        int state = stateCurrent;
        int step = state + 1;
        stateNext = step % 128;

        com.sun.jna.Pointer datan = m_data;

        if (step % 2 != 0) {
            int fault = 14 / 0;
        }

        if (datan != null)
        {
            state += 115;
            stateNext = state % 128;
            datan.read(data_offset, buf, 0, buf.length);
        }
        else
        {
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(encoded, (KeyEvent.getMaxKeyCode() >> 16) + 37, decoded);
            throw new IOException(((String) decoded[0]).intern());
        }
    }

    /**
     * Treats data as in/out: copies it in, runs invoke(), then copies the same number of bytes
     * back into the same array, so changes the native side makes to the payload become visible to
     * the caller.
     */
    public int invoke (byte[] data) throws IOException
    {
        int zero = 2 % 2;
        int step = stateCurrent + 61;
        stateNext = step % 128;
        int parity = step % 2;

        setDataByteArray(data);

        int retVal = invoke();

        getDataByteArray(data);

        int next = stateNext + 69;
        stateCurrent = next % 128;
        int nextParity = next % 2;
        return retVal;
    }

    /**
     * JNA Memory subclass whose dispose only delegates; every native block in this class is
     * allocated as this type.
     */
    class ReactiveMemory extends Memory
    {
        public ReactiveMemory(long size)
        {
            super(size);
        }

        @Override
        public void dispose()
        {
            super.dispose();
        }
    }

    // region :: Automatic Decryption ::

    private static int sequenceIndex = 1;
    /**
     * sequenceIndex and sequenceCounter are advanced only by decodeString, each step adding a
     * constant mod 128.
     */
    private static int sequenceCounter = 0;

    /**
     * Static, so all instances share this state pair; instance methods write one value from the
     * other, plus a constant, mod 128.
     */
    private static int stateCurrent = 1;
    private static int stateNext = 0;

    /**
     * Round keys for decodeString; they have to be set by initKeys before the first decode.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        // initKeys has to run before decodeString, because the decoding rounds read keyA to keyD.
        initKeys();

        char[] from = {};
        Object[] __to = new Object[1];

        // Decodes a 24-character result from from and stores it as newFunctionName.
        decodeString(from, TextUtils.indexOf("", '0', 0) + 24, __to);
        String to = ((String) __to[0]).intern();

        GBDataGetLengthSecureChannel.newFunctionName = new String(to);

        int step = stateNext + 125;
        stateCurrent = step % 128;
        int parity = step % 2;
    }

    static void initKeys()
    {
        keyB = (char) 54602;
        keyC = (char) 4786;
        keyD = (char) 23207;
        keyA = (char) 12739;
    }

    // Decodes two chars per round pair through reflectively loaded round functions, cached by id.
    private static void decodeString(char[] encoded, int length, Object[] out) {
        int zero = 2 % 2;
        Counter position = new Counter();
        char[] decoded = new char[encoded.length];
        position.count = 0;

        char[] plain = new char[2];

        while (position.count < encoded.length) {
            try {
                int step = sequenceCounter + 73;
                sequenceIndex = step % 128;
                int delta = 58224;
                int n;
                // Parity of the sequence step chooses whether the round loop starts at 1 or at 0.
                if (step % 2 == 0) {
                    plain[0] = encoded[position.count];
                    plain[0] = encoded[position.count << 1];
                    n = 1;
                }
                else {
                    plain[0] = encoded[position.count];
                    plain[1] = encoded[position.count + 1];
                    n = 0;
                }

                for (; n < 16; n++)
                {
                    char right = plain[1];
                    char left = plain[0];
                    // Here + binds tighter than ^, so this computes (left + delta) XOR ((left <<
                    // 4) + keyTerm); the char cast keeps only the low 16 bits of the key term.
                    int mixedLeft = left + delta ^ (left << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
                    int shiftedLeft = left >>> 5;
                    Object[] args = new Object[4];
                    args[3] = (int) keyA;
                    args[2] = shiftedLeft;
                    args[1] = mixedLeft;
                    args[0] = (int) right;
                    // The round method is looked up by an int id and loaded only on a cache miss,
                    // so later rounds and strings reuse the first lookup.
                    Object mixer = ReflectionCache.methods.get(-37219015);
                    if (mixer == null) {
                        int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        mixer = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 54145),
                                KeyEvent.keyCodeFromString("") + 11))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(-37219015, mixer);
                    }
                    // The static round method is invoked with a null receiver and returns a boxed
                    // Character, which is unboxed into the right half.
                    char newRight = (Character) ((Method) mixer).invoke(null, args);
                    plain[1] = newRight;

                    char current = plain[0];
                    // The same mixing is applied to the new right half, using keyB and keyC in
                    // place of keyD and keyA.
                    int mixedRight = newRight + delta ^ (newRight << 4) + (char) (int) (keyB ^ 0xccfbcf74fe61b22cL);
                    int shiftedRight = newRight >>> 5;
                    args = new Object[4];
                    args[3] = (int) keyC;
                    args[2] = shiftedRight;
                    args[1] = mixedRight;
                    args[0] = (int) current;
                    mixer = ReflectionCache.methods.get(-37219015);
                    if (mixer == null) {
                        mixer = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (54145 - View.resolveSize(0, 0)), 11 - Color.green(0)))
                                .getMethod("", int.class, int.class, int.class, int.class);
                        ReflectionCache.methods.put(-37219015, mixer);
                    }
                    plain[0] = (Character) ((Method) mixer).invoke(null, args);
                    // delta falls by 40503 each round; after the first round it is 58224 - 40503 =
                    // 17721.
                    delta -= 40503;
                }
                x_assign:
                {
                    // Both decoded chars are written at the current position before position is
                    // advanced.
                    decoded[position.count] = plain[0];
                    decoded[position.count + 1] = plain[1];
                }

                Object[] counters = {position, position};
                Object advance = ReflectionCache.methods.get(1048351959);
                if (advance == null) {
                    advance = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                            (char) (54145 - Gravity.getAbsoluteGravity(0, 0)),
                            11 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(1048351959, advance);
                }
                ((Method) advance).invoke(null, counters);

                int next = sequenceIndex + 51;
                sequenceCounter = next % 128;
                if (next % 2 != 0) {
                    int fault = 2 / 3;
                }
            } catch (Throwable e) {
                // Failures inside reflectively invoked methods arrive wrapped, so the cause is
                // rethrown when present, letting callers see the original exception.
                Throwable cause = e.getCause();
                if (cause != null)
                    throw sneakyThrow(cause);
                throw sneakyThrow(e);
            }
        }

        // Keeps the first length chars of decoded; length larger than decoded.length makes the
        // String constructor throw.
        String result = new String(decoded, 0, length);
        int last = sequenceIndex + 81;
        sequenceCounter = last % 128;
        int lastParity = last % 2;
        out[0] = result;
    }
    // endregion

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Casting through an erased type parameter lets a checked exception leave without a throws
        // clause; callers write throw sneakyThrow(...) so the compiler sees the statement end.
        throw (T) t;
    }
}
