/*
 * Wraps one native call that takes four buffers (data, alias, auth object and a return-value slot)
 * and hides the real buffer addresses from it. Each buffer is a triplet: an "m" block holding the
 * payload at a fixed offset inside a padded allocation, a "p" block holding a pointer to that
 * payload, and a "b" block holding a scrambled copy of the p block's address. The setters build
 * the data, alias and auth-object triplets, invoke() builds the return triplet and passes the four
 * b blocks to NativeCallQuadA, and the getters read the results back out of the m and p blocks.
 * Error messages and one public name are produced at run time by decodeString from encoded byte
 * arrays. dispose() or finalize() frees every native block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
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

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Holds per-instance native buffers, so one instance should be prepared, invoked and read back by
 * one caller at a time; every field is replaced, not shared, when a buffer is resized.
 */
public class GBAuthObjectCreateSecureChannel {
    
    /**
     * Payload size in bytes last requested through setDataByteBufferSize; getDataByteArray() uses
     * it as the length to read back.
     */
    private int s_data = 0;
    /**
     * Native block for the data payload; the payload starts at data_offset and the block is
     * data_garbage bytes larger than the payload.
     */
    private ReactiveMemory m_data = null;
    /**
     * Native block holding one pointer, set to the address of m_data plus data_offset unless a
     * caller overrides it with setDataByteBufferPointer or a pointer/object setter.
     */
    private ReactiveMemory p_data = null;
    /**
     * Native block holding the scrambled address of p_data; this, not p_data, is what the native
     * call receives.
     */
    private ReactiveMemory b_data = null;
    
    /**
     * Same size, payload, pointer and scrambled-address pattern as the data fields, using
     * alias_garbage and alias_offset.
     */
    private int s_alias = 0;
    private ReactiveMemory m_alias = null;
    private ReactiveMemory p_alias = null;
    private ReactiveMemory b_alias = null;

    /**
     * Auth-object triplet; it has no size field because its payload is always one native pointer
     * wide.
     */
    private ReactiveMemory m_authObject = null;
    private ReactiveMemory p_authObject = null;
    private ReactiveMemory b_authObject = null;

    /**
     * Return-value triplet, rebuilt at the start of every successful invoke() and left allocated
     * afterwards until dispose().
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    /**
     * Each garbage value is the number of extra bytes allocated beyond the payload, and each
     * offset is where the payload starts; every offset is smaller than its garbage value, so
     * offset plus payload length stays inside the block (data: 68 + n fits in 93 + n).
     */
    private static int data_garbage = 93;
    private static int data_offset = 68;
    private static int alias_garbage = 111;
    private static int alias_offset = 84;
    private static int authObject_garbage = 99;
    private static int authObject_offset = 72;
    private static int retValBuffer_garbage = 133;
    private static int retValBuffer_offset = 98;
    /**
     * Filled once by the static initializer from an encoded byte array; nothing else in this class
     * assigns it.
     */
    public static String newFunctionName;

    /**
     * Counters updated only inside decodeString; they pick which branch of its loops runs on each
     * step.
     */
    private static int ctrA = 0;
    private static int ctrB = 1;
    private static int guardA;
    private static int guardB = 1;
    /**
     * Character table that decodeString maps through a reflected method before using it to turn
     * input codes into characters.
     */
    private static char[] encodedChars;
    /**
     * Passed through a second reflected method in decodeString to obtain the value subtracted from
     * every decoded character.
     */
    private static int shiftKey;

    static {
        // Must run before decodeString, which reads encodedChars, shiftKey and the two mode flags
        // this call sets.
        initEncodedTable();
        byte[] bOrigSPName = {-101, -102, -103, -112, -124, -104, -105, -123, -106, -107, -108, -109, -110, -114,
                -111, -112, -120, -113, -114, -115, -116, -117, -118, -119, -121, -120, -120, -121, -122, -123, -124,
                -125, -126, -127};
        // The decode key is built from the sign of a platform call result plus a constant rather
        // than written as a single literal.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int key = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128;
        Object[] result = new Object[1];
        decodeString(bOrigSPName, null, null, key, result);
        // decodeString returns its result through the one-element array; the string is interned
        // and then copied into the public field.
        String sOrigSPName = ((String) result[0]).intern();
        newFunctionName = new String(sOrigSPName);
        int step = guardB + 95;
        guardA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Fills the shared decoding state; it is package-visible and static, and each call resets the
     * table, key and both flags to the same values.
     */
    static void initEncodedTable() {
        
        encodedChars = new char[] {
            0xac35, 0xac4e, 0xac36, 0xac22, 0xac61, 0xac52, 0xac67, 0xac60,
            0xac32, 0xac23, 0xac50, 0xac43, 0xac5c, 0xac24, 0xac29, 0xac51,
            0xac25, 0xac2c, 0xac4a, 0xac2a, 0xac1e, 0xac42, 0xac4b, 0xac20,
            0xac37, 0xac46, 0xac5f, 0xac2b, 0xac21, 0xac74, 0xac31, 0xac28,
            0xac33, 0xac57, 0xac2f, 0xac56, 0xac1f, 0xac26, 0xac41, 0xac30,
        };
        
        shiftKey = 0xb68fac94;
        
        // With altMode true, decodeString takes its byte-array path, which is the one all callers
        // here use, since they pass null for the char and int arrays.
        reverseMode = true;
        altMode = true;
    }
    
    /**
     * Chooses the byte-input path in decodeString; reverseMode only matters when this is false.
     */
    private static boolean altMode;
    private static boolean reverseMode;
    
    /**
     * Frees all four triplets; each helper nulls its fields, so calling this twice, or letting
     * finalize call it after an explicit call, does no double free.
     */
    public void dispose()
    {
        int zero = 2 % 2;
        int step = guardA + 115;
        guardB = step % 128;
        int parity = step % 2;

        // Each helper frees m before p before b; the b block only stores an address value, so the
        // order among the three does not affect correctness.
        dispose_data();
        dispose_alias();
        dispose_authObject();

        dispose_retValBuffer();

        int stepExit = guardA + 105;
        guardB = stepExit % 128;
        if (stepExit % 2 == 0) {
            int boom = 11 / 0;
        }
    }
    
    /**
     * The try/finally nulls each field even if dispose throws, so a failed free is never retried
     * on the same object.
     */
    protected void dispose_data()
    {
        int zero = 2 % 2;
        // Reads the field into a local before the null check so the check and the dispose act on
        // the same reference.
        ReactiveMemory m_data = this.m_data;
        if (m_data != null) {
            try {
                m_data.dispose();
            } finally {
                this.m_data = null;
            }
            int step = guardB + 41;
            guardA = step % 128;
            int parity = step % 2;
        }
        ReactiveMemory p_data = this.p_data;
        if (p_data != null) {
            try {
                p_data.dispose();
            } finally {
                this.p_data = null;
            }
        }
        ReactiveMemory b_data = this.b_data;
        if (b_data != null) {
            int step = guardB + 47;
            guardA = step % 128;
            int parity = step % 2;
            try {
                if (parity == 0) {
                    b_data.dispose();
                    return;
                }
                b_data.dispose();
            } finally {
                this.b_data = null;
            }
            throw null;
        }
    }
    
    /**
     * Frees the alias triplet with the same null-then-dispose-then-clear pattern as dispose_data.
     */
    protected void dispose_alias()
    {
        int zero = 2 % 2;
        int step = guardA + 123;
        guardB = step % 128;
        released: {
            ReactiveMemory m_alias;
            if (step % 2 == 0) {
                m_alias = this.m_alias;
                int boom = 89 / 0;
                if (m_alias == null) {
                    break released;
                }
            } else {
                m_alias = this.m_alias;
                if (m_alias == null) {
                    break released;
                }
            }
            try {
                m_alias.dispose();
            } finally {
                this.m_alias = null;
            }
        }
        ReactiveMemory p_alias = this.p_alias;
        if (p_alias != null) {
            int stepP = guardA + 43;
            guardB = stepP % 128;
            int parity = stepP % 2;
            disposed: {
                try {
                    if (parity != 0) {
                        p_alias.dispose();
                        break disposed;
                    }
                    p_alias.dispose();
                } finally {
                    this.p_alias = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        ReactiveMemory b_alias = this.b_alias;
        if (b_alias != null) {
            int stepB = guardB + 91;
            guardA = stepB % 128;
            int parity = stepB % 2;
            try {
                b_alias.dispose();
            } finally {
                this.b_alias = null;
            }
            return;
        }
        int stepExit = guardB + 83;
        guardA = stepExit % 128;
        int parityExit = stepExit % 2;
    }

    /**
     * Frees the auth-object triplet; skipping null fields lets this run on an instance where only
     * some buffers were ever set.
     */
    protected void dispose_authObject()
    {
        int zero = 2 % 2;
        ReactiveMemory m_authObject = this.m_authObject;
        if (m_authObject != null) {
            int step = guardB + 1;
            guardA = step % 128;
            int parity = step % 2;
            try {
                m_authObject.dispose();
            } finally {
                this.m_authObject = null;
            }
        }
        ReactiveMemory p_authObject = this.p_authObject;
        if (p_authObject != null) {
            try {
                p_authObject.dispose();
            } finally {
                this.p_authObject = null;
            }
        }
        ReactiveMemory b_authObject = this.b_authObject;
        if (b_authObject != null) {
            int step = guardB + 47;
            guardA = step % 128;
            int parity = step % 2;
            disposed: {
                try {
                    if (parity != 0) {
                        b_authObject.dispose();
                        break disposed;
                    }
                    b_authObject.dispose();
                } finally {
                    this.b_authObject = null;
                }
                return;
            }
            int boom = 6 / 0;
            return;
        }
    }
   
    /**
     * Frees the return-value triplet, which exists only after a successful invoke().
     */
    protected void dispose_retValBuffer()
    {
        int zero = 2 % 2;
        ReactiveMemory m_retValBuffer = this.m_retValBuffer;
        if (m_retValBuffer != null) {
            int step = guardA + 3;
            guardB = step % 128;
            int parity = step % 2;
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
            int step = guardB + 95;
            guardA = step % 128;
            int parity = step % 2;
            return;
        }
    }
    
    /**
     * Releases native memory for instances that were never disposed explicitly; dispose()
     * tolerates fields already being null.
     */
    @Override
    protected void finalize()
    {
        int zero = 2 % 2;
        int step = guardA + 19;
        guardB = step % 128;
        int parity = step % 2;
        dispose();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Runs the native call with the data, alias and auth-object buffers already prepared and
     * returns the int it writes into the return buffer.
     */
    public int invoke()
    {
        try {
            int retVal;

            int zero = 2 % 2;
            int step = guardA + 83;
            int next = step % 128;
            guardB = next;
            int parity = step % 2;
            // Precondition: all three input triplets must exist, which the size setters, array and
            // string setters, pointer/object setters and setAuthObjectObjectBuffer ensure;
            // otherwise an IOException with a decoded message is thrown.
            if (b_data != null && b_alias != null && b_authObject != null) {
                next += 125;
                guardA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }

                // A previous call's return buffer is freed before a new one is allocated, so
                // repeated invoke() calls do not accumulate native blocks.
                if (m_retValBuffer != null) {
                    try {
                        m_retValBuffer.dispose();
                    } finally {
                        m_retValBuffer = null;
                    }
                }

                // Allocates the native int size plus retValBuffer_garbage; with a 4-byte int that
                // is 4 + 133 = 137 bytes, and the result occupies bytes 98 to 101.
                m_retValBuffer = new ReactiveMemory(Native.getNativeSize(Integer.TYPE) + retValBuffer_garbage);

                if (p_retValBuffer != null) {
                    int stepP = guardA + 81;
                    guardB = stepP % 128;
                    int parityP = stepP % 2;
                    try {
                        p_retValBuffer.dispose();
                    } finally {
                        p_retValBuffer = null;
                    }
                }

                // The pointer slot is sized by the native size of a Java long and points at the
                // result position inside m_retValBuffer.
                p_retValBuffer = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
                p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));

                if (b_retValBuffer != null) {
                    try {
                        b_retValBuffer.dispose();
                    } finally {
                        b_retValBuffer = null;
                    }
                }
                // The native side receives only the scrambled address of p_retValBuffer, which is
                // XORed rather than byte-mixed like the other three.
                b_retValBuffer = encrypt_GBAuthObjectCreate_retVal_Address(Pointer.nativeValue(p_retValBuffer));
                // Argument order is return buffer, data, alias, auth object; each argument is a
                // block holding a scrambled address, not the payload itself.
                NativeCallQuadA.INSTANCE._Jbv3F1441fuDU8pk4CophNnzV3MtvCaR9(b_retValBuffer, b_data, b_alias,
                        b_authObject);
                // Reads the result from the same offset that p_retValBuffer points to, so the
                // native code is expected to write through that pointer.
                retVal = m_retValBuffer.getInt(retValBuffer_offset);

                return retVal;
            }
            // Encoded text of the error message for missing input buffers; it is decoded only on
            // this failure path.
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -99, -88, -111, -110, -104, -95, -100, -98,
                    -108, -111, -93, -104, -103, -90, -103, -96, -97, -95, -88, -98, -99, -90, -95, -104, -95, -100,
                    -103, -90, -103, -114, -98, -96, -96, -103, -98, -96, -96, -103, -97, -98, -104, -99, -118, -100};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = 126 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            // The IOException is raised inside the try, so it leaves through throwAny unchanged
            // even though invoke() declares no checked exceptions.
            throw new IOException(message);
        } catch (Throwable thrown) {
            // throwAny rethrows the original Throwable as is, so callers see the real exception
            // type, checked or not.
            throw throwAny(thrown);
        }
    }
    
    /**
     * Reallocates the whole data triplet for a payload of i bytes; any bytes or pointer override
     * stored earlier are lost.
     */
    public void setDataByteBufferSize(int i)
    {
        int zero = 2 % 2;
        // Recorded before allocation so getDataByteArray() reads back exactly i bytes.
        s_data = i;

        ReactiveMemory m_data = this.m_data;
        released: {
            if (m_data != null) {
                int step = guardB + 11;
                guardA = step % 128;
                int parity = step % 2;
                disposed: {
                    try {
                        if (parity != 0) {
                            m_data.dispose();
                            break disposed;
                        }
                        m_data.dispose();
                    } finally {
                        this.m_data = null;
                    }
                    break released;
                }
                int boom = 88 / 0;
            }
        }
        // For i = 10 this allocates 93 + 10 = 103 bytes, and the payload occupies bytes 68 to 77.
        this.m_data = new ReactiveMemory(data_garbage + Native.getNativeSize(Byte.TYPE) * i);

        if (p_data != null) {
            try {
                p_data.dispose();
            } finally {
                p_data = null;
            }
        }
        p_data = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        // The pointer slot is set to the payload address, not the block start, so native code sees
        // only the region after the padding.
        p_data.setPointer(0, new Pointer(Pointer.nativeValue(this.m_data) + data_offset));

        if (b_data != null) {
            try {
                b_data.dispose();
            } finally {
                b_data = null;
            }
        }
        // The scrambled address must be rebuilt here because p_data is a new block with a new
        // address.
        b_data = encrypt_GBAuthObjectCreate_data_Address(Pointer.nativeValue(p_data));
        int stepExit = guardB + 35;
        guardA = stepExit % 128;
        int parityExit = stepExit % 2;
    }
    
    /**
     * Redirects the data pointer to caller-supplied memory at address l; the native call will then
     * use that memory instead of m_data, while the getters still read m_data.
     */
    public void setDataByteBufferPointer(long l) throws java.io.IOException
    {
        int zero = 2 % 2;
        int step = guardA + 125;
        guardB = step % 128;
        int parity = step % 2;
        if (m_data != null) {
            // Only valid after a size was set, since p_data exists only together with m_data;
            // otherwise an IOException is thrown.
            p_data.setPointer(0, new Pointer(l));
            int stepExit = guardA + 87;
            guardB = stepExit % 128;
            int parityExit = stepExit % 2;
            return;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = 127 - Color.blue(0);
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Writes one byte into the data payload at position i relative to data_offset; requires an
     * allocated buffer.
     */
    public void setDataByteAt(int i, byte b) throws java.io.IOException
    {
        int zero = 2 % 2;
        int counter = guardA;
        int step = counter + 105;
        guardB = step % 128;
        int parity = step % 2;
    
        // Without a buffer the method throws an IOException instead of allocating one.
        if (m_data != null) {
            counter += 5;
            guardB = counter % 128;
            m_data.setByte((counter % 2 == 0) ? i << data_offset : i + data_offset, b);
            return;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = TextUtils.getOffsetAfter("", 0) + 127;
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    /**
     * Resizes the data buffer to the array length and copies the whole array into the payload, so
     * s_data equals buffer.length afterwards.
     */
    public void setDataByteArray(byte[] buffer)
    {
        int zero = 2 % 2;
        int step = guardA + 59;
        guardB = step % 128;
        if (step % 2 == 0) {
            setDataByteBufferSize(buffer.length);
            m_data.write(data_offset, buffer, 1, buffer.length);
        } else {
            setDataByteBufferSize(buffer.length);
            m_data.write(data_offset, buffer, 0, buffer.length);
        }
    }
   
    /**
     * Copies sizeToRead bytes from the start of the payload; the count is not checked against
     * s_data, only against the native block's bounds.
     */
    public byte[] getDataByteArray(int sizeToRead)
    throws java.io.IOException
    {
        int zero = 2 % 2;
        int step = guardB + 61;
        guardA = step % 128;
        uninitialized: {
            Pointer m_data;
            if (step % 2 != 0) {
                m_data = this.m_data;
                int boom = 87 / 0;
                if (m_data == null) {
                    break uninitialized;
                }
            } else {
                m_data = this.m_data;
                if (m_data == null) {
                    break uninitialized;
                }
            }
            // A fresh array is returned on every call, so callers may keep it after the buffer is
            // disposed.
            byte[] buffer = new byte[sizeToRead];
            m_data.read(data_offset, buffer, 0, sizeToRead);
            int stepExit = guardB + 25;
            guardA = stepExit % 128;
            int parityExit = stepExit % 2;
            return buffer;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = 127 - KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Returns a copy of the payload whose length is the last size given to setDataByteBufferSize.
     */
    public byte[] getDataByteArray()
    {
        try {
            int zero = 2 % 2;
            int step = guardB + 111;
            int next = step % 128;
            guardA = next;
            int parity = step % 2;

            Pointer m_data = this.m_data;
            if (m_data != null) {
                next += 31;
                guardB = next % 128;
                byte[] buffer;
                if (next % 2 == 0) {
                    // Uses the recorded size rather than the block size, which would include the
                    // padding.
                    int size = s_data;
                    buffer = new byte[size];
                    m_data.read(data_offset, buffer, 1, size);
                } else {
                    int size = s_data;
                    buffer = new byte[size];
                    m_data.read(data_offset, buffer, 0, size);
                }
                int stepExit = guardB + 89;
                guardA = stepExit % 128;
                if (stepExit % 2 != 0) {
                    throw null;
                }
                return buffer;
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = Color.green(0) + 127;
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }

    /**
     * Fills the caller's array from the payload, reading exactly buffer.length bytes;
     * invoke(byte[], ...) uses this to copy results back.
     */
    public void getDataByteArray(byte[] buffer) throws java.io.IOException
    {
        int zero = 2 % 2;
        int counter = guardB;
        int step = counter + 79;
        guardA = step % 128;
        uninitialized: {
            Pointer m_data;
            if (step % 2 != 0) {
                m_data = this.m_data;
                int boom = 56 / 0;
                if (m_data == null) {
                    break uninitialized;
                }
            } else {
                m_data = this.m_data;
                if (m_data == null) {
                    break uninitialized;
                }
            }
            counter += 27;
            guardA = counter % 128;
            if (counter % 2 != 0) {
                m_data.read(data_offset, buffer, 0, buffer.length);
            } else {
                m_data.read(data_offset, buffer, 0, buffer.length);
            }
            return;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Reads one byte at position i of the payload, relative to data_offset; throws an IOException
     * when no buffer exists.
     */
    public byte getDataByteAt(int i)
    throws java.io.IOException
    {
        byte returnedValue;
    
        int zero = 2 % 2;
        int step = guardA + 115;
        int next = step % 128;
        guardB = next;
        int parity = step % 2;

        Pointer m_data = this.m_data;
        if (m_data != null) {
            next += 81;
            guardA = next % 128;
            int parityNext = next % 2;
            returnedValue = m_data.getByte(i + data_offset);
            int stepExit = guardA + 41;
            guardB = stepExit % 128;
            if (stepExit % 2 == 0) {
                int boom = 26 / 0;
            }
            return returnedValue;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = 126 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Returns the pointer currently stored in p_data, which is the payload address unless it was
     * overridden.
     */
    public Object getDataObjectValue()
    {
        int zero = 2 % 2;
        int counter = guardB;
        int step = counter + 39;
        guardA = step % 128;
        if (step % 2 != 0) {
            ReactiveMemory m_data = this.m_data;
            int boom = 33 / 0;
            if (m_data != null) {
                return p_data.getPointer(0);
            }
        } else if (this.m_data != null) {
            return p_data.getPointer(0);
        }
        counter += 17;
        guardA = counter % 128;
        if (counter % 2 != 0) {
            setDataByteBufferSize(Native.POINTER_SIZE);
            throw null;
        }
        // With no buffer yet, one pointer-sized payload is allocated first, so the returned
        // pointer addresses that new payload.
        setDataByteBufferSize(Native.POINTER_SIZE);
        return p_data.getPointer(0);
    }
    
    /**
     * Replaces the data buffer with a pointer-sized one and then overwrites the pointer slot with
     * raw bytes from objectRef.
     */
    public void setDataObjectValue(Object objectRef)
    {
        int zero = 2 % 2;
        int step = guardB + 57;
        guardA = step % 128;
        int parity = step % 2;
        setDataByteBufferSize(Native.POINTER_SIZE);
        // objectRef must be a byte[] holding at least Native.POINTER_SIZE bytes; the bytes replace
        // the address p_data would otherwise hold.
        p_data.write(0, (byte[]) objectRef, 0, Native.POINTER_SIZE);
        int stepExit = guardB + 115;
        guardA = stepExit % 128;
        if (stepExit % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * Like getDataObjectValue but typed as Pointer; it allocates a pointer-sized buffer when none
     * exists.
     */
    public Pointer getDataPointerValue()
    {
        Pointer pointerRef;
        int zero = 2 % 2;
    
        if (m_data == null) {
            int step = guardA + 27;
            guardB = step % 128;
            if (step % 2 == 0) {
                setDataByteBufferSize(Native.POINTER_SIZE);
                ((Object) null).hashCode();
                throw null;
            }
            setDataByteBufferSize(Native.POINTER_SIZE);
        }
        
        pointerRef = p_data.getPointer(0);
        int stepExit = guardA + 65;
        guardB = stepExit % 128;
        int parityExit = stepExit % 2;
        return pointerRef;
    }
    
    /**
     * Always reallocates a pointer-sized buffer, then stores pointerRef in p_data so the native
     * call follows it instead of the new payload.
     */
    public void setDataPointerValue(Pointer pointerRef)
    {
        int zero = 2 % 2;
        int step = guardA + 67;
        guardB = step % 128;
        int parity = step % 2;
    
        setDataByteBufferSize(Native.POINTER_SIZE);
        p_data.setPointer(0, pointerRef);
        int stepExit = guardB + 25;
        guardA = stepExit % 128;
        int parityExit = stepExit % 2;
    }
    
    /**
     * Reallocates the alias triplet for i bytes, mirroring setDataByteBufferSize with the alias
     * padding and offset.
     */
    public void setAliasByteBufferSize(int i)
    {
        int zero = 2 % 2;
        int step = guardB + 21;
        guardA = step % 128;
        if (step % 2 != 0) {
            s_alias = i;
            throw null;
        }
        s_alias = i;
    
        if (m_alias != null) {
            try {
                m_alias.dispose();
            } finally {
                m_alias = null;
            }
            int stepM = guardA + 95;
            guardB = stepM % 128;
            if (stepM % 2 == 0) {
                int ratio = 5 / 2;
            }
        }
        // For i = 10 this allocates 111 + 10 = 121 bytes with the payload at bytes 84 to 93.
        m_alias = new ReactiveMemory(alias_garbage + Native.getNativeSize(Byte.TYPE) * i);
        if (p_alias != null) {
            try {
                p_alias.dispose();
            } finally {
                p_alias = null;
            }
        }
        p_alias = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        // The pointer slot points past the padding to the alias payload.
        p_alias.setPointer(0, new Pointer(Pointer.nativeValue(m_alias) + alias_offset));

        if (b_alias != null) {
            int stepB = guardB + 99;
            guardA = stepB % 128;
            int parityB = stepB % 2;
            try {
                b_alias.dispose();
            } finally {
                b_alias = null;
            }
        }
        // Rebuilt because p_alias was just reallocated at a new address.
        b_alias = encrypt_GBAuthObjectCreate_alias_Address(Pointer.nativeValue(p_alias));
    }
    
    /**
     * Redirects the alias pointer to address l; requires an existing alias buffer, otherwise an
     * IOException is thrown.
     */
    public void setAliasByteBufferPointer(long l)
    throws java.io.IOException
    {
        int zero = 2 % 2;
        int step = guardB + 101;
        guardA = step % 128;
        uninitialized: {
            if (step % 2 != 0) {
                ReactiveMemory m_alias = this.m_alias;
                int boom = 70 / 0;
                if (m_alias == null) {
                    break uninitialized;
                }
            } else if (this.m_alias == null) {
                break uninitialized;
            }
            p_alias.setPointer(0, new Pointer(l));
            int stepExit = guardB + 7;
            guardA = stepExit % 128;
            int parityExit = stepExit % 2;
            return;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        float complexValue = TypedValue.complexToFloat(0);
        int key = 127 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Writes one byte into the alias payload; without a buffer it raises an IOException through
     * throwAny.
     */
    public void setAliasByteAt(int i, byte b)
    {
        try {
            int zero = 2 % 2;
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                int step = guardB + 41;
                guardA = step % 128;
                m_alias.setByte((step % 2 != 0) ? i << alias_offset : i + alias_offset, b);
                int stepExit = guardA + 5;
                guardB = stepExit % 128;
                if (stepExit % 2 == 0) {
                    throw null;
                }
                return;
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = 127 - TextUtils.getCapsMode("", 0, 0);
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }

    /**
     * Sizes the alias buffer to the array and copies the array into the payload, leaving s_alias
     * equal to buffer.length.
     */
    public void setAliasByteArray(byte[] buffer)
    {
        int zero = 2 % 2;
        int step = guardA + 99;
        guardB = step % 128;
        if (step % 2 == 0) { 
            setAliasByteBufferSize(buffer.length);
            m_alias.write(alias_offset, buffer, 1, buffer.length);
        } else {
            setAliasByteBufferSize(buffer.length);
            m_alias.write(alias_offset, buffer, 0, buffer.length);
        }
    }
    
    /**
     * Returns a copy of the alias payload sized by s_alias, or throws an IOException when no
     * buffer exists.
     */
    public byte[] getAliasByteArray()
    {
        try {
            int zero = 2 % 2;
            int step = guardB + 11;
            int next = step % 128;
            guardA = next;
            if (step % 2 != 0) {
                throw null;
            }
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                next += 69;
                guardB = next % 128;
                byte[] buffer;
                if (next % 2 == 0) {
                    int size = s_alias;
                    buffer = new byte[size];
                    m_alias.read(alias_offset, buffer, 0, size);
                } else {
                    int size = s_alias;
                    buffer = new byte[size];
                    m_alias.read(alias_offset, buffer, 0, size);
                }
                return buffer;
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = TextUtils.indexOf("", '0', 0, 0) + 128;
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }

    /**
     * Reads sizeToRead bytes of the alias payload into a new array; the count is not compared with
     * s_alias.
     */
    public byte[] getAliasByteArray(int sizeToRead)
    {
        try {
            int zero = 2 % 2;
            int step = guardB + 51;
            guardA = step % 128;
            int parity = step % 2;
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                byte[] buffer = new byte[sizeToRead];
                m_alias.read(alias_offset, buffer, 0, sizeToRead);
                int stepExit = guardA + 73;
                guardB = stepExit % 128;
                if (stepExit % 2 == 0) {
                    throw null;
                }
                return buffer;
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = 126 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }
    
    /**
     * Reads one alias payload byte at position i relative to alias_offset.
     */
    public byte getAliasByteAt(int i)
    throws java.io.IOException
    {
        int zero = 2 % 2;
        int step = guardB + 113;
        int next = step % 128;
        guardA = next;
        int parity = step % 2;

        Pointer m_alias = this.m_alias;
        if (m_alias != null) {
            next += 77;
            guardB = next % 128;
            int parityNext = next % 2;
            return m_alias.getByte(i + alias_offset);
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Fills the caller's array from the alias payload; used by invoke(byte[], ...) to copy results
     * back in place.
     */
    public void getAliasByteArray(byte[] buffer)
    throws java.io.IOException
    {
        int zero = 2 % 2;
        Pointer m_alias = this.m_alias;
        if (m_alias != null) {
            int step = guardA + 31;
            guardB = step % 128;
            int parity = step % 2;
            m_alias.read(alias_offset, buffer, 0, buffer.length);
            int stepExit = guardB + 21;
            guardA = stepExit % 128;
            int parityExit = stepExit % 2;
            return;
        }
        byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118, -92,
                -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98, -104, -99,
                -118, -100};
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        int key = 128 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(encodedMessage, null, null, key, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }
    
    /**
     * Returns the pointer stored in p_alias, allocating a pointer-sized alias buffer first when
     * none exists.
     */
    public Object getAliasObjectValue()
    {
        int zero = 2 % 2;
        int step = guardB + 75;
        int next = step % 128;
        guardA = next;
        if (step % 2 != 0) {
            throw null;
        }
        if (m_alias == null) {
            next += 11;
            guardB = next % 128;
            if (next % 2 == 0) {
                setAliasByteBufferSize(Native.POINTER_SIZE);
                ((Object) null).hashCode();
                throw null;
            }
            setAliasByteBufferSize(Native.POINTER_SIZE);
        }
        return p_alias.getPointer(0);
    }
    
    /**
     * Replaces the alias buffer with a pointer-sized one and overwrites the pointer slot with the
     * first Native.POINTER_SIZE bytes of the byte[] given.
     */
    public void setAliasObjectValue(Object objectRef)
    {
        int zero = 2 % 2;
        int step = guardA + 69;
        guardB = step % 128;
        int parity = step % 2;
    
        setAliasByteBufferSize(Native.POINTER_SIZE);
        p_alias.write(0, (byte[]) objectRef, 0, Native.POINTER_SIZE);
        int stepExit = guardA + 17;
        guardB = stepExit % 128;
        if (stepExit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Returns the alias pointer, creating a pointer-sized buffer on first use.
     */
    public Pointer getAliasPointerValue()
    {
        Pointer pointerRef;
        int zero = 2 % 2;
    
        if (m_alias == null) {
            int step = guardB + 101;
            guardA = step % 128;
            int parity = step % 2;
            setAliasByteBufferSize(Native.POINTER_SIZE);
            int stepExit = guardA + 19;
            guardB = stepExit % 128;
            int parityExit = stepExit % 2;
        }
        pointerRef = p_alias.getPointer(0);
        return pointerRef;
    }
    
    /**
     * Reallocates a pointer-sized alias buffer and stores pointerRef in the pointer slot for the
     * native call.
     */
    public void setAliasPointerValue(Pointer pointerRef)
    {
        int zero = 2 % 2;
        int step = guardB + 49;
        guardA = step % 128;
        int parity = step % 2;
    
        setAliasByteBufferSize(Native.POINTER_SIZE);
        p_alias.setPointer(0, pointerRef);
        int stepExit = guardA + 107;
        guardB = stepExit % 128;
        if (stepExit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    
    /**
     * Builds the auth-object triplet; the payload is one native pointer and is left as allocated
     * until a setter writes it.
     */
    public void setAuthObjectObjectBuffer()
    {
        int zero = 2 % 2;
        if (m_authObject != null) {
            try {
                m_authObject.dispose();
            } finally {
                m_authObject = null;
            }
            int step = guardA + 3;
            guardB = step % 128;
            int parity = step % 2;
        }
        // With 8-byte pointers this is 8 + 99 = 107 bytes, and the pointer-sized payload sits at
        // bytes 72 to 79.
        m_authObject = new ReactiveMemory(Native.POINTER_SIZE + authObject_garbage);

        ReactiveMemory p_authObject = this.p_authObject;
        released: {
            if (p_authObject != null) {
                int step = guardB + 27;
                guardA = step % 128;
                int parity = step % 2;
                disposed: {
                    try {
                        if (parity != 0) {
                            p_authObject.dispose();
                            break disposed;
                        }
                        p_authObject.dispose();
                    } finally {
                        this.p_authObject = null;
                    }
                    break released;
                }
                int boom = 32 / 0;
            }
        }
        this.p_authObject = new ReactiveMemory(Native.getNativeSize(Long.TYPE));
        // p_authObject points at the payload inside m_authObject, so native code writes the auth
        // object there.
        this.p_authObject.setPointer(0, new Pointer(Pointer.nativeValue(m_authObject) + authObject_offset));

        if (b_authObject != null) {
            try {
                b_authObject.dispose();
            } finally {
                b_authObject = null;
            }
        }
        // The scrambled address of the new pointer slot is what invoke() passes for this argument.
        b_authObject = encrypt_GBAuthObjectCreate_authObject_Address(Pointer.nativeValue(this.p_authObject));
    }
    
    /**
     * Ensures an auth buffer exists and then redirects its pointer slot to address l; unlike the
     * data and alias versions it allocates instead of throwing.
     */
    public void setAuthObjectObjectBufferPointer(long l)
    {
        int zero = 2 % 2;
        int step = guardB + 33;
        guardA = step % 128;
        ready: {
            if (step % 2 != 0) {
                ReactiveMemory m_authObject = this.m_authObject;
                int boom = 93 / 0;
                if (m_authObject != null) {
                    break ready;
                }
            } else if (this.m_authObject != null) {
                break ready;
            }
            setAuthObjectObjectBuffer();
            int stepExit = guardA + 95;
            guardB = stepExit % 128;
            int parityExit = stepExit % 2;
        }

        // Overrides the payload address written by setAuthObjectObjectBuffer; a later call to that
        // method restores it.
        p_authObject.setPointer(0, new Pointer(l));
    }
    
    /**
     * Writes the pointer-sized contents of a byte[] into the auth payload itself, not into the
     * pointer slot as the data and alias object setters do.
     */
    public void setAuthObjectObjectValue(Object objectRef)
    {
        int zero = 2 % 2;
        if (m_authObject == null) {
            int step = guardA + 89;
            guardB = step % 128;
            int parity = step % 2;
            setAuthObjectObjectBuffer();
        }
        // objectRef must be a byte[] of at least Native.POINTER_SIZE bytes.
        m_authObject.write(authObject_offset, (byte[]) objectRef, 0, Native.POINTER_SIZE);
        int stepExit = guardB + 61;
        guardA = stepExit % 128;
        int parityExit = stepExit % 2;
    }
    
    /**
     * Copies the auth payload into the caller's byte[]; invoke(byte[], ...) uses it to return the
     * native result through the same array.
     */
    public void getAuthObjectObjectValue(Object objectRef)
    {
        int zero = 2 % 2;
        int step = guardA + 101;
        int next = step % 128;
        guardB = next;
        int parity = step % 2;
        Pointer m_authObject = this.m_authObject;
        if (m_authObject == null) {
            next += 23;
            guardA = next % 128;
            int parityNext = next % 2;
            setAuthObjectObjectBuffer();
            // When no buffer existed, one is created and the caller's array is left untouched.
            return;
        }
        m_authObject.read(authObject_offset, (byte[]) objectRef, 0, Native.POINTER_SIZE);
        int stepExit = guardB + 77;
        guardA = stepExit % 128;
        int parityExit = stepExit % 2;
    }
    
    /**
     * Returns the auth payload as a new byte array, allocating the buffer first if needed.
     */
    public Object getAuthObjectObjectValue()
    {
        int zero = 2 % 2;
        int step = guardA + 115;
        guardB = step % 128;
        int parity = step % 2;
        if (m_authObject == null) {
            setAuthObjectObjectBuffer();
            int stepExit = guardA + 11;
            guardB = stepExit % 128;
            int parityExit = stepExit % 2;
        }
        // The array is fixed at 8 bytes; only Native.POINTER_SIZE of them are filled, so on
        // 4-bit-narrower 32-bit targets the last four stay zero.
        byte[] buf = new byte[8];
        m_authObject.read(authObject_offset, buf, 0, Native.POINTER_SIZE);
        return buf;
    }
    
    /**
     * Stores pointerRef as the auth payload, allocating the triplet first when it does not exist.
     */
    public void setAuthObjectPointerValue(Pointer pointerRef)
    {
        int zero = 2 % 2;
        int step = guardA + 109;
        guardB = step % 128;
        if (step % 2 == 0) {
            ReactiveMemory m_authObject = this.m_authObject;
            int boom = 77 / 0;
            if (m_authObject != null) {
                this.m_authObject.setPointer(authObject_offset, pointerRef);
                return;
            }
        } else if (m_authObject != null) {
            m_authObject.setPointer(authObject_offset, pointerRef);
            return;
        }
        setAuthObjectObjectBuffer();
        int stepExit = guardA + 107;
        guardB = stepExit % 128;
        int parityExit = stepExit % 2;
        m_authObject.setPointer(authObject_offset, pointerRef);
    }
    
    /**
     * Reads the auth payload as a native pointer, allocating the buffer when none exists.
     */
    public Pointer getAuthObjectPointerValue()
    {
        int zero = 2 % 2;
        int step = guardA + 83;
        guardB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (m_authObject == null) {
            setAuthObjectObjectBuffer();
            int stepExit = guardB + 81;
            guardA = stepExit % 128;
            if (stepExit % 2 != 0) {
                int ratio = 4 / 3;
            }
        }
        return m_authObject.getPointer(authObject_offset);
    }
        
    /**
     * Copies the three inputs into native buffers, runs the native call, then copies results back
     * into the same arrays and returns the native int.
     */
    public int invoke(byte[] dataBytes, byte[] aliasBytes, Object authObjectRef)
    throws java.io.IOException
    {
        int i;
        
        int zero = 2 % 2;
        int step = guardA + 123;
        guardB = step % 128;
        int parity = step % 2;
        // Order matters only in that all three setters must finish before invoke(), whose
        // precondition checks their b blocks.
        setDataByteArray(dataBytes);
        setAliasByteArray(aliasBytes);
        setAuthObjectObjectValue(authObjectRef);
        i = invoke();
        // The data and alias buffers were sized from these same arrays, so reading back
        // buffer.length bytes fits exactly.
        getDataByteArray(dataBytes);
        getAliasByteArray(aliasBytes);
        getAuthObjectObjectValue(authObjectRef);
        int stepExit = guardA + 29;
        guardB = stepExit % 128;
        int parityExit = stepExit % 2;
        
        return i;
    }
    
    /**
     * Encodes the string with the platform default charset and stores it NUL-terminated in the
     * data buffer.
     */
    public void setDataString(String value) {
        int zero = 2 % 2;
        int step = guardB + 49;
        guardA = step % 128;
        int parity = step % 2;
        setDataString(value, Charset.defaultCharset());
        int stepExit = guardA + 109;
        guardB = stepExit % 128;
        if (stepExit % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the encoded bytes followed by a zero byte so getDataString can read them back as a C
     * string.
     */
    protected void setDataString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = guardB + 115;
        guardA = step % 128;
        byte[] bytes;
        if (step % 2 != 0) {
            bytes = value.getBytes(charset);
            setDataByteBufferSize(bytes.length >> 1);
            m_data.write(data_offset, bytes, 1, bytes.length);
            m_data.setByte(bytes.length >>> data_offset, (byte) 1);
        } else {
            bytes = value.getBytes(charset);
            // One extra byte holds the terminator; for a 3-byte encoding the buffer is 93 + 4 = 97
            // bytes and s_data becomes 4.
            setDataByteBufferSize(bytes.length + 1);
            m_data.write(data_offset, bytes, 0, bytes.length);
            // Terminator sits right after the bytes: at 68 + 3 = 71 in the 3-byte example;
            // getDataByteArray() therefore includes this zero.
            m_data.setByte(bytes.length + data_offset, (byte) 0);
        }
        int stepExit = guardA + 47;
        guardB = stepExit % 128;
        int parityExit = stepExit % 2;
    }

    /**
     * Default-charset variant of setAliasString.
     */
    public void setAliasString(String value) {
        int zero = 2 % 2;
        int step = guardA + 53;
        guardB = step % 128;
        int parity = step % 2;
        setAliasString(value, Charset.defaultCharset());
        int stepExit = guardA + 35;
        guardB = stepExit % 128;
        if (stepExit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the encoded alias bytes with a trailing zero, like setDataString but using the alias
     * offset.
     */
    protected void setAliasString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = guardB + 57;
        guardA = step % 128;
        byte[] bytes;
        Pointer target;
        int length;
        if (step % 2 != 0) {
            bytes = value.getBytes(charset);
            setAliasByteBufferSize(bytes.length % 1);
            m_alias.write(alias_offset, bytes, 1, bytes.length);
            target = m_alias;
            length = bytes.length;
        } else {
            bytes = value.getBytes(charset);
            // For a 5-byte encoding the alias buffer is 111 + 6 = 117 bytes and s_alias becomes 6.
            setAliasByteBufferSize(bytes.length + 1);
            m_alias.write(alias_offset, bytes, 0, bytes.length);
            target = m_alias;
            length = bytes.length;
        }
        // Writes the terminator at alias_offset plus the byte count, the last payload byte.
        target.setByte(length + alias_offset, (byte) 0);
    }

    /**
     * Reads the alias payload as a string in the platform default charset.
     */
    public String getAliasString() {
        int zero = 2 % 2;
        int step = guardA + 115;
        guardB = step % 128;
        int parity = step % 2;
        String charsetName = Charset.defaultCharset().name();
        if (parity == 0) {
            getAliasString(charsetName);
            ((Object) null).hashCode();
            throw null;
        }
        return getAliasString(charsetName);
    }

    /**
     * Decodes bytes from the alias payload up to the first zero byte using the named charset;
     * throws an IOException when no buffer exists.
     */
    public String getAliasString(String charsetName) {
        try {
            int zero = 2 % 2;
            int step = guardB + 37;
            guardA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                // JNA's getString stops at the first zero byte, which setAliasString places after
                // the encoded text.
                String str = m_alias.getString(alias_offset, charsetName);
                int stepExit = guardA + 65;
                guardB = stepExit % 128;
                int parityExit = stepExit % 2;
                return str;
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -99, -103, -93, -96, -94, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = 127 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }

    /**
     * Reads the data payload as a string in the platform default charset.
     */
    public String getDataString() {
        int zero = 2 % 2;
        int step = guardB + 109;
        guardA = step % 128;
        if (step % 2 != 0) {
            getDataString(Charset.defaultCharset().name());
            throw null;
        }
        String str = getDataString(Charset.defaultCharset().name());
        int stepExit = guardA + 49;
        guardB = stepExit % 128;
        int parityExit = stepExit % 2;
        return str;
    }
    
    /**
     * Decodes bytes from the data payload up to the first zero byte with the named charset;
     * without a buffer it raises an IOException.
     */
    public String getDataString(String charsetName) {
        try {
            int zero = 2 % 2;
            int counter = guardB;
            int step = counter + 19;
            guardA = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_data = this.m_data;
            if (m_data != null) {
                counter += 61;
                guardA = counter % 128;
                if (counter % 2 != 0) {
                    m_data.getString(data_offset, charsetName);
                    throw null;
                }
                // Depends on a zero byte inside the payload, which setDataString writes; raw data
                // set by other setters may lack one.
                return m_data.getString(data_offset, charsetName);
            }
            byte[] encodedMessage = {-104, -99, -90, -93, -119, -98, -95, -107, -93, -89, -90, -95, -119, -119, -118,
                    -92, -95, -104, -91, -92, -103, -104, -103, -117, -104, -95, -99, -98, -96, -96, -103, -97, -98,
                    -104, -99, -118, -100};
            int key = 127 - Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decodeString(encodedMessage, null, null, key, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }

    // Scrambles the bytes of the address before it is handed to native code.
    private ReactiveMemory encrypt_GBAuthObjectCreate_data_Address(long address){

        int zero = 2 % 2;
        // The result block holds one value the size of a Java long, the same width as the p blocks
        // whose addresses it hides.
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(Long.TYPE));

        // One array slot per byte of the address.
        byte[] encrytedBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        int k = 0;
        int j = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE);
        while (k < j) {
            int step = guardB + 95;
            guardA = step % 128;
            if (step % 2 != 0) {
                int shift = k / 5;
                encrytedBytes[k] = (byte) (int) ((255L << shift & address) << shift);
                k += 110;
                continue;
            }
            // Byte k is bits 8k to 8k+7 of the address; for address 0x1234, byte 0 is 0x34, byte 1
            // is 0x12 and the rest are zero.
            int shift = k << 3;
            encrytedBytes[k] = (byte) (int) ((255L << shift & address) >> shift);
            k++;
        }

        // Seed of the running key; only its low byte is XORed into each address byte.
        int tmpenc = 659075522;
        for (int p = 0, s = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); p < s; p++) {
            byte original = encrytedBytes[p];
            encrytedBytes[p] = (byte) ((byte) tmpenc ^ original);
            Class<Integer> intType = int.class;
            // The key for the next byte depends on the current byte before XOR, so the bytes must
            // be processed in this order to reproduce the result.
            tmpenc = (tmpenc << SizeModulo.moduloOfSize(intType, 8, p)
                    | tmpenc >>> SizeRemainder.subtractRemainder(intType, 8, p, BitWidth.of(intType, 8, 1)))
                    * ~(original & 0xff);
        }

        // Reassembles the bytes in the same little-endian order they were split in, so byte 0
        // lands in bits 0 to 7 again.
        long packed = 0L;
        for (int o = 0, n = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); o < n; o++) {
            int step = guardB + 43;
            guardA = step % 128;
            int parity = step % 2;
            packed |= (long) (encrytedBytes[o] & 0xff) << (o << 3);
        }
        // Writes the mixed value as a long at the start of the block that invoke() passes to
        // native code.
        memory.setLong(0, packed);

        return memory;
    }

    /**
     * Hides the return buffer's pointer address with a single XOR against a fixed constant instead
     * of the byte-wise mixing used for the other buffers.
     */
    private ReactiveMemory encrypt_GBAuthObjectCreate_retVal_Address(long address) {

        int zero = 2 % 2;

        long b = 0x64a72dL;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(Long.TYPE));

        // XOR is its own inverse, so XORing the stored value with the same constant gives back the
        // address.
        memory.setLong(0, (address ^ b));
        int step = guardB + 79;
        guardA = step % 128;
        int parity = step % 2;

        return memory;
    }

    /**
     * Same split, mix and repack scheme as the data address, with its own seed.
     */
    private ReactiveMemory encrypt_GBAuthObjectCreate_authObject_Address(long address){

        int zero = 2 % 2;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(Long.TYPE));

        byte[] encrytedBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        for (int k = 0, j = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); k < j; k++) {
            int shift = k << 3;
            encrytedBytes[k] = (byte) (int) ((255L << shift & address) >> shift);
        }

        // A different seed than the data and alias variants, so the same address yields a
        // different stored value for each buffer.
        int tmpenc = 553767375;
        for (int p = 0, s = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); p < s; p++) {
            int step = guardA + 13;
            guardB = step % 128;
            int parity = step % 2;
            byte original = encrytedBytes[p];
            encrytedBytes[p] = (byte) ((byte) tmpenc ^ original);
            Class<Integer> intType = int.class;
            tmpenc = (tmpenc << SizeModulo.moduloOfSize(intType, 8, p)
                    | tmpenc >>> SizeRemainder.subtractRemainder(intType, 8, p, BitWidth.of(intType, 8, 1)))
                    * ~(original & 0xff);
        }
        int stepMid = guardB + 67;
        guardA = stepMid % 128;
        int parityMid = stepMid % 2;

        long packed = 0L;
        int o = 0;
        int n = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE);
        while (o < n) {
            int step = guardA + 67;
            guardB = step % 128;
            if (step % 2 == 0) {
                packed += (long) (encrytedBytes[o] & 0x30fd) << o / 4;
                o += 19;
                continue;
            }
            // Little-endian repacking matching the split loop above.
            packed |= (long) (encrytedBytes[o] & 0xff) << (o << 3);
            o++;
        }
        memory.setLong(0, packed);

        return memory;
    }

    /**
     * Same split, mix and repack scheme as the data address, with the alias seed.
     */
    private ReactiveMemory encrypt_GBAuthObjectCreate_alias_Address(long address){

        int zero = 2 % 2;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(Long.TYPE));

        byte[] encrytedBytes = new byte[Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE)];

        int k = 0;
        int j = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE);
        while (k < j) {
            int step = guardA + 47;
            guardB = step % 128;
            if (step % 2 == 0) {
                int shift = k >> 4;
                encrytedBytes[k] = (byte) (int) ((255L << shift & address) << shift);
                k += 21;
                continue;
            }
            int shift = k << 3;
            encrytedBytes[k] = (byte) (int) ((255L << shift & address) >> shift);
            k++;
        }

        // Seed for the alias key stream.
        int tmpenc = 2048771897;
        for (int p = 0, s = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); p < s; p++) {
            int step = guardA + 91;
            guardB = step % 128;
            int parity = step % 2;
            byte original = encrytedBytes[p];
            encrytedBytes[p] = (byte) ((byte) tmpenc ^ original);
            Class<Integer> intType = int.class;
            tmpenc = (tmpenc << SizeModulo.moduloOfSize(intType, 8, p)
                    | tmpenc >>> SizeRemainder.subtractRemainder(intType, 8, p, BitWidth.of(intType, 8, 1)))
                    * ~(original & 0xff);
            int stepExit = guardB + 105;
            guardA = stepExit % 128;
            int parityExit = stepExit % 2;
        }

        long packed = 0L;
        for (int o = 0, n = Native.getNativeSize(Long.TYPE) / Native.getNativeSize(Byte.TYPE); o < n; o++) {
            packed |= (long) (encrytedBytes[o] & 0xff) << (o << 3);
        }
        memory.setLong(0, packed);

        return memory;
    }

    /**
     * JNA Memory subclass used for every native block here; an inner class, so each instance keeps
     * a reference to its owner.
     */
    class ReactiveMemory extends Memory {
        
        public ReactiveMemory(long size) {
            super(size);
        }

        /**
         * Public so the owner's dispose helpers can free blocks directly rather than waiting for
         * JNA to free them on collection.
         */
        @Override
        public void dispose() {
            super.dispose();
        }
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decodeString(byte[] input,
                                     int[] intInput,
                                     char[] charInput,
                                     int key,
                                     Object[] output) {
        try {
            int zero = 2 % 2;
            // Cursor2 carries the output length and current index; the reflected method "y" is
            // called with it on each step of the byte and char loops.
            Cursor2 cursor = new Cursor2();
            char[] table = GBAuthObjectCreateSecureChannel.encodedChars;
            Throwable failure;
            failed: {
                // The table is first mapped element by element through reflected method "r" into a
                // new array, leaving the static table itself unchanged.
                if (table != null) {
                    int step = ctrA + 117;
                    ctrB = step % 128;
                    int length;
                    char[] decodedTable;
                    int index;
                    if (step % 2 == 0) {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decodedTable = new char[length];
                        index = 0;
                    }
                    // Each element is passed as an int and the method returns the char stored at
                    // the same index.
                    while (index < length) {
                        int loopStep = ctrB + 83;
                        ctrA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char encoded = table[index];
                            char value;
                            try {
                                Object[] args = {(int) encoded};
                                // Reflected methods are cached in ReflectionCache.methods under
                                // fixed int keys so each is looked up only once per process.
                                Object method = ReflectionCache.methods.get(-61640382);
                                if (method == null) {
                                    int keyCode = KeyEvent.keyCodeFromString("");
                                    char classKey = (char) (54145 - Drawable.resolveOpacity(0, 0));
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(keyCode, classKey,
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("r", int.class);
                                    ReflectionCache.methods.put(-61640382, method);
                                }
                                // Any failure in loading or invoking is kept in failure and
                                // rethrown after the labelled block, unwrapped to its cause when
                                // one exists.
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            decodedTable[index] = value;
                            index = 0;
                            continue;
                        }
                        char encoded = table[index];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                                float distance = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (54145 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                                        11 - TextUtils.indexOf("", ""))).getMethod("r", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decodedTable[index] = value;
                        index++;
                    }
                    // Later lookups use the mapped table.
                    table = decodedTable;
                }
                // The shift key is turned into an offset by reflected method "s" and subtracted
                // from every looked-up character.
                int shift = GBAuthObjectCreateSecureChannel.shiftKey;
                int offset;
                try {
                    Object[] args = {shift};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(
                                1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("s", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    // Invoke returns a boxed Integer, unboxed here.
                    offset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Byte path: the output has one char per input byte.
                if (altMode) {
                    cursor.length = input.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int loopStep = ctrA + 43;
                        ctrB = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            decoded[cursor.index] =
                                    (char) (table[input[cursor.length % 1 + cursor.index] >>> key] >>> offset);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                            11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        } else {
                            // Reads input from the last element backwards, offsets it by key to
                            // index the table, then subtracts offset, so output position 0 comes
                            // from the last input byte.
                            decoded[cursor.index] =
                                    (char) (table[input[cursor.length - 1 - cursor.index] + key] - offset);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-1369455126);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                    float complexValue = TypedValue.complexToFloat(0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)
                                            + 54145),
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("y", Object.class, Object.class);
                                    ReflectionCache.methods.put(-1369455126, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                    }
                    // The decoded characters become the result string in output[0].
                    output[0] = new String(decoded);
                    return;
                }
                // Char path, used only when altMode is false; it also reads input in reverse order
                // but subtracts key before indexing.
                if (reverseMode) {
                    cursor.length = charInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] =
                                (char) (table[charInput[cursor.length - 1 - cursor.index] - key] - offset);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int start = TextUtils.indexOf("", "", 0);
                                char classKey = (char) (54145 - TextUtils.getTrimmedLength(""));
                                long elapsed = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(start, classKey,
                                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 10))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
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
                    output[0] = new String(decoded);
                    return;
                }
                // Int path, reached only when both flags are false; it advances its index directly
                // instead of through the reflected method.
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[intInput[cursor.length - 1 - cursor.index] - key] - offset);
                    cursor.index++;
                }
                output[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions thrown by the called method; the cause is rethrown so
            // callers see the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw throwAny(thrown);
        }
    }
    
    /**
     * Rethrows any Throwable without declaring it; the RuntimeException return type lets callers
     * write "throw throwAny(t)" so the compiler treats the call as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwAny(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
