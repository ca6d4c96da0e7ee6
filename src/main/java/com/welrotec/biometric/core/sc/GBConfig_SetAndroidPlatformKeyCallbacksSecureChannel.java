/*
 * Wraps one native entry point that takes a read callback and a write callback and returns an int,
 * passing it only transformed addresses rather than raw pointers. Each callback setter allocates a
 * padded native block, stores the JNA function pointer at a fixed offset inside it, and keeps a
 * second 8-byte block holding a transformed copy of that slot's address. invoke() builds the
 * result buffer the same way, hands the three transformed blocks to the native call and reads the
 * int back from the result slot. The function name and error messages are rebuilt at run time by
 * decodeString. Both callbacks must be set before invoke(), which otherwise throws IOException,
 * and dispose() frees every block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Callback;
import com.sun.jna.CallbackReference;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel {
    /**
     * Filled once by the static initializer with the decodeString result, copied into a new String
     * object that equals the interned value.
     */
    public static String newFunctionName;

    /**
     * Supplies the character table and key that decodeString reads, so it must run before any
     * decodeString call; the static block calls it first for that reason. With useByteSource set
     * true, decodeString always takes its byte-array branch, and the char and int branches are not
     * reached from this class.
     */
    private static void initDecodeTable() {
        encodedChars = new char[] {
            '\uac70', '\uac9e', '\uac7c', '\uac81', '\uac69', '\uac68', '\uac92', '\uac55', '\uac65',
            '\uac8d', '\uac98', '\uac9d', '\uac9b', '\uac6c', '\uac58', '\uac75', '\uac5f', '\uac9a', '\uac7e',
            '\uac84', '\uac5e', '\uac6e', '\uac87', '\uac6f', '\uac6d', '\uac86', '\uac9f', '\uac99', '\uac5c',
            '\uac8b', '\uac89', '\uac5d', '\uac63', '\uac66', '\uacb3', '\uac72', '\uac67', '\uac7d', '\uac8c',
            '\uac61', '\uac6a', '\uac60', '\uac79', '\uac78', '\uac6b' };
        // decodeString does not use this value directly; it first passes it through the reflected
        // method "s" and subtracts the result from each table character.
        keyValue = -1232098093;

        useCharSource = true;
        useByteSource = true;
    }

    /** Sequence of Character codes used as de obfuscation lookup. */
    private static char[] encodedChars = null;
    // Key value used to de obfuscate the encoded string.
    private static int keyValue;
    // Used to turn on/off the char source de obfuscation method.
    private static boolean useCharSource;
    // Used to turn on/off the byte source de obfuscation method.
    private static boolean useByteSource;
    /**
     * Each pair gives a slot position and the padding added to the block size. For the read
     * callback the block is 8 + 111 = 119 bytes and the 8-byte pointer at offset 98 ends at byte
     * 106, inside the block.
     */
    private static int readCb_offset;
    private static int readCb_garbage;
    /**
     * p_readCb is the padded block holding the raw function pointer, and b_readCb is the 8-byte
     * block holding the transformed address of that slot. The setter and the dispose method always
     * replace or free them as a pair.
     */
    private ReactiveMemory p_readCb = null;
    private ReactiveMemory b_readCb = null;
    /**
     * Write callback block: 8 + 117 = 125 bytes, with the pointer slot at offset 68.
     */
    private static int writeCb_offset;
    private static int writeCb_garbage;
    private ReactiveMemory p_writeCb = null;
    private ReactiveMemory b_writeCb = null;
    /**
     * Result block: an int of 4 bytes plus 135 bytes of padding gives 139 bytes, so the int at
     * offset 102 occupies bytes 102 to 105.
     */
    private static int retValBuffer_offset;
    private static int retValBuffer_garbage;
    /**
     * m_retValBuffer receives the native result, p_retValBuffer holds a pointer into it, and
     * b_retValBuffer holds the transformed address of p_retValBuffer. The native side therefore
     * goes through two levels of indirection to reach the result slot.
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;
    // Rolling counters; their parity selects between equivalent or failing branches.
    private static int parityState = 1;
    private static int stateA;
    private static int stateIndex;
    private static int stateB = 1;

    static {
        initDecodeTable();
        readCb_offset = 98;
        readCb_garbage = 111;
        writeCb_offset = 68;
        writeCb_garbage = 117;
        retValBuffer_offset = 102;
        retValBuffer_garbage = 135;

        // Decode the native function name
        byte[] bytes = {-112, -104, -95, -96, -97, -105, -111, -117, -110, -98, -97, -98, -111, -99, -110, -100, -101, -102, -112, -108, -103, -109, -104, -108, -105, -107, -116, -125, -106, -124, -107, -108, -115, -113, -109, -112, -110, -111, -126, -112, -113, -114, -115, -116, -117, -118, -119, -121, -120, -121, -122, -123, -124, -125, -126, -127};
        // This value is added to every byte before the table lookup, so each byte plus the offset
        // must be a valid index into the 45-entry table.
        int offset = (int)(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        Object[] objArray = new Object[1];

        // The byte array is the only source passed; the result comes back through objArray[0].
        decodeString(bytes, null, null, offset, objArray);

        String class_name = ((String) objArray[0]).intern();
        newFunctionName = new String(class_name);

        parityState = (stateIndex + 71) % 128;
    }

    /**
     * JNA callback shape used for the write side: two pointer arguments and an int result.
     * CallbackReference.getFunctionPointer in the setter turns a callback object into the native
     * stub address that is stored.
     */
    public interface writeCbCallbackInterface extends Library
    {
        public interface writeCb_t extends Callback {
            int callback(
            Pointer p1,
            Pointer p2
            );
        }
    }

    /**
     * Same shape for the read side.
     */
    public interface readCbCallbackInterface extends Library
    {
        public interface readCb_t extends Callback {
            int callback(
            Pointer p1,
            Pointer p2
            );
        }
    }

    /**
     * Frees the read blocks, then the write blocks, then the result blocks. Each helper nulls its
     * field in a finally block, so a failing free still drops the reference and a later call does
     * not free the same block again.
     */
    public void dispose() {
        parityState = (stateIndex + 101) % 128;

        dispose_readCb();
        dispose_writeCb();
        dispose_retValBuffer();

        stateIndex = (parityState + 37) % 128;
    }

    /**
     * Frees the padded pointer block and its transformed-address companion. A null field is
     * skipped, so repeated calls are harmless.
     */
    protected void dispose_readCb() {
        stateIndex = (parityState + 123) % 128;

        if (null != p_readCb) {
            try {
                p_readCb.dispose();
            } finally {
                p_readCb = null;
            }
        }

        if (null != b_readCb) {
            int counter = parityState + 123;
            stateIndex = counter % 128;
            try {
                b_readCb.dispose();
            } finally {
                b_readCb = null;
            }
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    protected void dispose_writeCb() {
        if (null != p_writeCb) {
            int counter = parityState + 39;
            stateIndex = counter % 128;
            try {
                p_writeCb.dispose();
            } finally {
                p_writeCb = null;
            }
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        if (null != b_writeCb) {
            stateIndex = (parityState + 25) % 128;
            try {
                b_writeCb.dispose();
            } finally {
                b_writeCb = null;
            }
            stateIndex = (parityState + 3) % 128;
        }
    }

    /**
     * Frees all three result blocks. They are rebuilt on every invoke(), so this only matters for
     * the buffers from the last call.
     */
    protected void dispose_retValBuffer() {
        stateIndex = (parityState + 77) % 128;

        if (null != m_retValBuffer) {
            try {
                m_retValBuffer.dispose();
            } finally {
                m_retValBuffer = null;
            }
        }

        if (null != p_retValBuffer) {
            stateIndex = (parityState + 87) % 128;
            try {
                p_retValBuffer.dispose();
            } finally {
                p_retValBuffer = null;
            }
            stateIndex = (parityState + 115) % 128;
        }

        if (null != b_retValBuffer) {
            int counter = parityState + 101;
            stateIndex = counter % 128;
            try {
                b_retValBuffer.dispose();
            } finally {
                b_retValBuffer = null;
            }
            if (counter % 2 != 0) {
                throw null;
            }
        }
    }

    @Override
    protected void finalize() {
        parityState = (stateIndex + 41) % 128;
        dispose();
        stateIndex = (parityState + 27) % 128;
    }

    /**
     * Splits the address into 8 little-endian bytes and XORs each one with the low byte of a
     * rolling key, then packs the bytes back into one long. The key is updated from the original
     * byte (byteCache), not from the XORed one, so each output byte depends on all earlier input
     * bytes, and reversing it requires rebuilding the key in the same byte order.
     */
    private ReactiveMemory encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_writeCb_Address(long address) {
        ReactiveMemory Memory = new ReactiveMemory(Native.getNativeSize(long.class));

        byte[] byteArray = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        stateIndex = (parityState + 125) % 128;

        // Split the address into its little-endian bytes.
        for (int byteIndex = 0; byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); byteIndex++) {
            // Example: at byteIndex 2 the shift is 16, so the mask 0xFF << 16 selects bits 16 to
            // 23 and the right shift moves them to the low byte. At byteIndex 7 the arithmetic
            // shift sign-extends, but the byte cast keeps only the low 8 bits.
            int shift = byteIndex << 3;
            byteArray[byteIndex] = (byte) ((0xFFL << shift & address) >> shift);
        }

        int swapKey = 78115594;
        byte byteCache;
        for (int byteIndex = 0; byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); byteIndex++)
        {
            byteCache = byteArray[byteIndex];
            byteArray[byteIndex] ^= (byte)swapKey;

            // Rotate the key and mix in the original byte.
            swapKey = (swapKey << SizeModulo.moduloOfSize(int.class, 8, byteIndex)) | (swapKey >>> SizeRemainder.subtractRemainder(int.class, 8, byteIndex, BitWidth.of(int.class, 8, 1)));

            // ~(value & 0xFF) equals -1 - value, which always lies between -1 and -256, so the
            // multiplier is never zero.
            swapKey *= ~((int)byteCache & 0xFF);
        }

        long addressValue = 0L;

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
        {
            stateIndex = (parityState + 65) % 128;
            // Masking with 0xFF stops a negative byte from sign-extending; without it, byte -1
            // would set all 64 bits instead of contributing 255 to its own byte.
            addressValue |= (long)((int)byteArray[i] & 0xFF) << (i << 3);
        }

        // JNA writes the long in native byte order at the start of the 8-byte block, and the
        // native code reads it from there.
        Memory.setLong(0L, addressValue);

        return Memory;
    }

    /**
     * Same byte-wise transform as the write callback, but with a different starting key. invoke()
     * calls it with the base address of p_retValBuffer, not an offset into a block.
     */
    private ReactiveMemory encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_retVal_Address(long address) {
        ReactiveMemory Memory = new ReactiveMemory(Native.getNativeSize(long.class));

        byte[] byteArray = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        // Split the address into its little-endian bytes.
        for (int byteIndex = 0; byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); byteIndex++) {
            stateIndex = (parityState + 125) % 128;
            int shift = byteIndex << 3;
            byteArray[byteIndex] = (byte) ((0xFFL << shift & address) >> shift);
            parityState = (stateIndex + 117) % 128;
        }

        int swapKey = 214791858;
        byte byteCache;
        for (int byteIndex = 0; byteIndex < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); byteIndex++)
        {
            byteCache = byteArray[byteIndex];
            byteArray[byteIndex] ^= (byte)swapKey;

            // Rotate the key and mix in the original byte.
            swapKey = (swapKey << SizeModulo.moduloOfSize(int.class, 8, byteIndex)) | (swapKey >>> SizeRemainder.subtractRemainder(int.class, 8, byteIndex, BitWidth.of(int.class, 8, 1)));

            swapKey *= ~((int)byteCache & 0xFF);
        }

        long addressValue = 0L;

        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++)
        {
            stateIndex = (parityState + 43) % 128;
            addressValue |= (long)((int)byteArray[i] & 0xFF) << (i << 3);
        }

        Memory.setLong(0L, addressValue);

        return Memory;
    }

    /**
     * Uses a single XOR with a constant instead of the byte-wise pass. The constant has no bits
     * above bit 31, so only the low 32 bits of the address change.
     */
    private ReactiveMemory encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_readCb_Address(long address) {
        ReactiveMemory Memory = new ReactiveMemory(Native.getNativeSize(long.class));

        Memory.setLong(0L, address ^ 0x10E03886L);
        parityState = (stateIndex + 33) % 128;
        return Memory;
    }

    /**
     * Returns the raw function pointer, but the null check is on the transformed-address block.
     * The setter always creates b_writeCb after p_writeCb, so a non-null b_writeCb means p_writeCb
     * exists too.
     */
    public Object getWriteCbCallbackValue()
        throws IOException
    {
        parityState = (stateIndex + 123) % 128;

        if (null == b_writeCb)
        {
            byte[] bytes = {-111, -99, -96, -87, -123, -93, -106, -107, -91, -92, -85, -88, -86, -87, -111, -114, -88, -107, -97, -103, -89, -106, -111, -87, -96, -84, -111, -106, -99, -93, -91, -91, -92, -114, -93, -111, -99, -107, -94};
            long length = ExpandableListView.getPackedPositionForChild(0, 0);
            // The offset is 126 minus the sign of the packed position value, and decodeString adds
            // it to every byte.
            int offset = 126 - (length < 0L ? -1 : (length == 0L ? 0 : 1));

            Object[] objArray = new Object[1];

            decodeString(bytes, null, null, offset, objArray);

            String class_name = ((String) objArray[0]).intern();

            throw new IOException(class_name);
        }
        else
        {
            stateIndex = (parityState + 23) % 128;

            // Reads the pointer back from offset 68 of the padded block, the same slot the setter
            // wrote.
            return p_writeCb.getPointer(GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.writeCb_offset);
        }
    }

    /**
     * Replaces any earlier write callback. The old padded block is freed before the new one is
     * allocated, and the transformed block is rebuilt from the new block's address.
     */
    public void setWriteCbCallbackValue(Callback callback) {
        int counter = parityState + 27;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }

        if (null != p_writeCb) {
            stateIndex = (parityState + 1) % 128;

            try {
                p_writeCb.dispose();
            } finally {
                p_writeCb = null;
            }
        }
        // Allocates 8 + 117 = 125 bytes and writes the callback's native stub address at offset
        // 68.
        p_writeCb = new ReactiveMemory(Native.getNativeSize(long.class) + GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.writeCb_garbage);
        p_writeCb.setPointer(GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.writeCb_offset, CallbackReference.getFunctionPointer(callback));

        if (null != b_writeCb) {
            try {
                b_writeCb.dispose();
            } finally {
                b_writeCb = null;
            }
        }
        // Pointer.nativeValue gives the block's base address, and adding the offset points at the
        // slot. The transformed value therefore carries the slot's address, not the function
        // pointer itself.
        b_writeCb = encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_writeCb_Address(Pointer.nativeValue(p_writeCb) + GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.writeCb_offset);
    }

    /**
     * Declares no checked exception. The IOException thrown inside is caught and passed to
     * sneakyThrow, so it still reaches the caller unchanged.
     */
    public Object getReadCbCallbackValue()
    {
        try {
            int counter = parityState + 49;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }

            if (null == b_readCb)
            {
                byte[] bytes = {-111, -99, -96, -87, -123, -93, -106, -107, -91, -92, -85, -88, -86, -87, -111, -114, -88, -107, -97, -103, -89, -104, -92, -106, -90, -111, -106, -99, -93, -91, -91, -92, -114, -93, -111, -99, -107, -94};
                // The offset is 127 plus the value getOffsetBefore returns for empty text at
                // position 0.
                int offset = (int)(TextUtils.getOffsetBefore("", 0)) + 127;

                Object[] objArray = new Object[1];
                decodeString(bytes, null, null, offset, objArray);

                String class_name = ((String) objArray[0]).intern();

                throw new IOException(class_name);
            }
            else
            {
                // Reads the read callback's pointer from offset 98 of its padded block.
                Pointer pointer = p_readCb.getPointer(GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.readCb_offset);
                stateIndex = (parityState + 29) % 128;
                return pointer;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Mirrors setWriteCbCallbackValue: frees the old padded block, stores the new stub address at
     * offset 98 of a 119-byte block, then rebuilds the transformed address.
     */
    public void setReadCbCallbackValue(Callback callback) {
        if (null != p_readCb) {
            parityState = (stateIndex + 65) % 128;

            try {
                p_readCb.dispose();
            } finally {
                p_readCb = null;
            }
        }
        p_readCb = new ReactiveMemory(Native.getNativeSize(long.class) + GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.readCb_garbage);
        p_readCb.setPointer(GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.readCb_offset, CallbackReference.getFunctionPointer(callback));
        if (null != b_readCb) {
            stateIndex = (parityState + 35) % 128;
            try {
                b_readCb.dispose();
            } finally {
                b_readCb = null;
            }
        }
        // Uses the XOR-only transform, unlike the write callback's byte-wise one.
        b_readCb = encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_readCb_Address(Pointer.nativeValue(p_readCb) + GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.readCb_offset);
    }

    /**
     * Convenience path that installs both callbacks and then runs the parameterless invoke(). Each
     * setter frees the blocks from the previous call before making new ones.
     */
    public int invoke(Callback param1_readCb, Callback param2_writeCb) {
        int counter = parityState + 111;
        stateIndex = counter % 128;

        int pa;
        // The read callback must be set first to match the field order checked in invoke().
        setReadCbCallbackValue(param1_readCb);
        setWriteCbCallbackValue(param2_writeCb);

        pa = invoke();

        if (counter % 2 != 0) {
            int divideByZero = 61 / 0;
        }

        return pa;
    }

    /**
     * Needs both transformed callback blocks. If either is null, control falls through to the
     * IOException at the end.
     */
    public int invoke() {
        try {
            if (null != b_readCb) {
                int counter = parityState + 41;
                stateIndex = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }

                if (null != b_writeCb) {
                    counter = stateIndex + 17;
                    parityState = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }

                    if (null != m_retValBuffer) {
                        try {
                            m_retValBuffer.dispose();
                        } finally {
                            m_retValBuffer = null;
                        }
                    }
                    // Allocates a fresh 139-byte result block on each call, so a result from an
                    // earlier call is no longer readable after this.
                    m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);

                    if (null != p_retValBuffer) {
                        stateIndex = (parityState + 63) % 128;

                        try {
                            p_retValBuffer.dispose();
                        } finally {
                            p_retValBuffer = null;
                        }
                    }
                    p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
                    // Stores the address m_retValBuffer + 102 in p_retValBuffer, so the native
                    // side writes its int into the slot read back below.
                    p_retValBuffer.setPointer(0L, new Pointer(Pointer.nativeValue(m_retValBuffer) + GBConfig_SetAndroidPlatformKeyCallbacksSecureChannel.retValBuffer_offset));

                    if (null != b_retValBuffer) {
                        stateIndex = (parityState + 109) % 128;

                        try {
                            b_retValBuffer.dispose();
                        } finally {
                            b_retValBuffer = null;
                        }
                    }
                    // Transforms the address of p_retValBuffer itself, giving the chain
                    // b_retValBuffer to p_retValBuffer to the result slot.
                    b_retValBuffer = encrypt_GBConfig_SetAndroidPlatformKeyCallbacks_retVal_Address(Pointer.nativeValue(p_retValBuffer));

                    // The arguments go in the order result, read, write. The native code receives
                    // only the transformed blocks, never the raw pointer blocks.
                    NativeCallTripleB.INSTANCE._5SNfgAzAjB728cwZ5t9ZUw8KuNeS2uLKdUbKZM469stHFH97tLFrpdZ(b_retValBuffer, b_readCb, b_writeCb);

                    // Reads the int from the same offset 102 that p_retValBuffer points to.
                    return m_retValBuffer.getInt(retValBuffer_offset);
                }
            }

            byte[] byteArray = {-111, -99, -96, -87, -123, -93, -99, -104, -86, -83, -111, -106, -94, -93, -88, -86, -87, -111, -92, -96, -92, -91, -114, -106, -104, -93, -99, -96, -106, -111, -106, -94, -92, -96, -92, -95, -93, -91, -91, -92, -93, -91, -91, -92, -114, -93, -111, -99, -107, -94};
            Object[] refObjs = new Object[1];

            // The offset becomes 126 minus the value indexOf returns when searching empty text.
            int incrementor = TextUtils.indexOf("", '0', 0);
            incrementor = 126 - incrementor;
            decodeString(byteArray, null, null, incrementor, refObjs);

            String stringVal = ((String)refObjs[0]).intern();

            throw new IOException(stringVal);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds a working table by passing each encodedChars entry through the reflected method
     * "r", and transforms the key through the reflected method "s". It then walks the source from
     * its last element to its first, looks up the table, subtracts the key and stores the result
     * in output[0]. The byte branch indexes the table at source + index, while the char and int
     * branches use source - index.
     */
    private static void decodeString(byte[] byteSource, int[] intSource, char[] charSource, int index, Object[] output) {
        try {
            // Temp char variable.
            char c;
            // Used for index of work char.
            Cursor2 charCursor2 = new Cursor2();
            // Obfuscated lookup table.
            char[] workTable = encodedChars;

            if (workTable != null)
            {
                int counter = stateA;
                stateB = (counter + 17) % 128;
                // A new array is made on each call, so encodedChars itself is never overwritten.
                workTable = new char[workTable.length];
                counter += 109;
                stateB = counter % 128;

                try
                {
                    for (int i = 0; i < workTable.length; i++) {
                        Object[] args = new Object[] {(int) encodedChars[i]};

                        // Each reflected method is looked up once by a fixed integer key and
                        // cached. Later calls skip the classFor and getMethod work.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.classFor((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1,
                                    (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                    View.resolveSizeAndState(0, 0, 0) + 11)).getMethod("r", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }

                        workTable[i] = (Character) ((Method) method).invoke(null, args);
                    }
                }
                catch (Throwable t)
                {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException; unwrapping it rethrows the original exception.
                    Throwable thrownFrom = t.getCause();
                    if (thrownFrom != null) {
                        throw thrownFrom;
                    } else {
                        throw t;
                    }
                }
            }

            int key = keyValue;

            char d;
            Object method;
            Object[] args;

            try {
                args = new Object[] {key};

                method = ReflectionCache.cache.get(-61610591);
                if (method == null) {
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    char classKey = (char) (54145 - TextUtils.indexOf("", "", 0, 0));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = ((Class) ReflectionCache.classFor(packedPositionType, classKey,
                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11)).getMethod("s", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }

                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable thrownFrom = t.getCause();
                if (thrownFrom != null) {
                    throw thrownFrom;
                } else {
                    throw t;
                }
            }

            if (useByteSource)
            {
                int counter = stateA + 121;
                stateB = counter % 128;
                charCursor2.length = byteSource.length;
                char[] charWork = new char[charCursor2.length];

                // The reflected "y" call advances the cursor.
                charCursor2.index = 0;
                while (charCursor2.index < charCursor2.length)
                {
                    // Reading from the end reverses the order. With a 3-byte source, output
                    // position 0 uses byteSource[2] and position 2 uses byteSource[0].
                    c = workTable[byteSource[charCursor2.length - 1 - charCursor2.index] + index];
                    // Char subtraction wraps modulo 65536, so the result is always a valid char.
                    d = (char)(c - key);
                    charWork[charCursor2.index] = d;

                    try {
                        args = new Object[]{charCursor2, charCursor2};

                        method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.classFor(Color.green(0),
                                    (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 54145),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11)).getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }

                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable thrownFrom = t.getCause();
                        if (thrownFrom != null) {
                            throw thrownFrom;
                        } else {
                            throw t;
                        }
                    }
                }

                // The result is stored through the array because the method returns void.
                output[0] = new String(charWork);

                return;
            }
            else if (useCharSource) {
                charCursor2.length = charSource.length;

                char[] workArray = new char[charCursor2.length];

                // The reflected "y" call advances the cursor.
                charCursor2.index = 0;
                while (charCursor2.index < charCursor2.length)
                {
                    c = workTable[charSource[charCursor2.length - 1 - charCursor2.index] - index];
                    d = (char)(c - key);
                    workArray[charCursor2.index] = d;

                    try {
                        args = new Object[]{charCursor2, charCursor2};

                        method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            method = ((Class) ReflectionCache.classFor(View.MeasureSpec.getSize(0),
                                    (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                    10 - ExpandableListView.getPackedPositionChild(0L))).getMethod("y", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }

                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable thrownFrom = t.getCause();
                        if (thrownFrom != null) {
                            throw thrownFrom;
                        } else {
                            throw t;
                        }
                    }
                }

                output[0] = new String(workArray);

                return;
            }

            // Unlike the other branches, this loop advances the cursor itself with no reflected
            // call.
            charCursor2.length = intSource.length;
            int sourceIndex;
            char[] workArray = new char[charCursor2.length];

            for (charCursor2.index = 0; charCursor2.index < charCursor2.length; charCursor2.index++)
            {
                sourceIndex = intSource[charCursor2.length - 1 - charCursor2.index] - index;
                workArray[charCursor2.index] = (char)(workTable[sourceIndex] - key);
            }

            String finalStr = new String(workArray);
            int counter = stateB + 89;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }

            output[0] = finalStr;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so checked exceptions pass through without
        // being declared. The RuntimeException return type lets callers write throw sneakyThrow(t)
        // to satisfy the compiler's flow checks.
        throw (T) thrown;
    }

    /**
     * This inner class holds a reference to its enclosing instance. dispose() only forwards to JNA
     * Memory.dispose, which frees the native allocation.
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
}
