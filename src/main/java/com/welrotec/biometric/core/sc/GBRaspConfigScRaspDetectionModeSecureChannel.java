/*
 * Passes one int to a native function and reads back one int result, with both values held in
 * JNA-allocated native memory. setRaspTypeIntValue writes the input at a fixed offset in a fresh
 * block and stores an encoded copy of that address; invoke then builds a result block, a pointer
 * slot aimed into it and a masked copy of that slot's address, hands both encoded addresses to the
 * native call, and reads the result from the result block. invoke needs setRaspTypeIntValue to
 * have run first. The static counters guardIndex and guardSeed are shared by every instance and
 * updated in most methods, and their parity decides whether a method throws. dispose, also reached
 * from finalize, frees every block.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Java wrapper around the native SecureChannel Rasp Detection Mode call.
 */
public class GBRaspConfigScRaspDetectionModeSecureChannel {
    /**
     * Values sit at byte 72 of the input block and byte 84 of the result block;
     * retValBuffer_garbage works out to 12+92+95-80-9+3-14 = 99, so the result block is 99 +
     * sizeof(int) bytes and the input block 91 + sizeof(int), each with room for the int at its
     * offset.
     */
    private static int raspType_offset = 72, retValBuffer_offset = (0 + 84 + 0 - 0), raspType_garbage = 91, retValBuffer_garbage = (12 + 92 + 95 - 80 - 9 + 3 - 14);
    /**
     * Inner Memory subclass used for every block this class allocates; its dispose adds nothing
     * beyond Memory.dispose.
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
     * Filled by initKeyTable, which leaves it as an empty array, and read by decryptString.
     */
    private static int[] keyTable;
    // Guard counters; certain parities make the code fail on purpose.
    private static int opStateA = 0, opStateB = 1, guardIndex = 1, guardSeed;
    static 
    {
        // Runs before decryptString because that method reads keyTable.
        initKeyTable();
        int[] encrypted = new int[]{};
        int defKey = 44 - TextUtils.indexOf("", '0', 0, 0);
        Object[] decrypted = new Object[1];
        decryptString(encrypted, defKey, decrypted);
        String value = (String) decrypted[0];
        newFunctionName = new String(value.intern());
        // With guardIndex starting at 1, guardSeed becomes (1 + 3) % 128 = 4, which is even, so
        // the class loads without throwing.
        guardSeed = (guardIndex + 3) % 128;
        if (guardSeed % 2 != 0) {
            throw null;
        }
    }public static String newFunctionName;
    
    /**
     * m_ blocks hold the actual int values, b_ blocks hold encoded addresses passed to native
     * code, and p_retValBuffer holds a raw pointer into m_retValBuffer.
     */
    private ReactiveMemory m_raspType = null;
    
    private ReactiveMemory b_raspType = null;
    
    private ReactiveMemory m_retValBuffer = null;
    
    private ReactiveMemory p_retValBuffer = null;
    
    private ReactiveMemory b_retValBuffer = null;
    
    /**
     * Encodes an address byte by byte: it splits the long little-endian into native-long-size
     * bytes, XORs each with the low byte of a rolling seed, then reassembles and stores the result
     * in a new block.
     */
    private ReactiveMemory encrypt_GBRaspConfigScRaspDetectionMode_raspType_Address(long value) {
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
        byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ) {
            guardIndex = (guardSeed + 69) % 128;
            // After class load guardSeed is 4, so guardIndex = (4 + 69) % 128 = 73, which is odd,
            // and the else branch performs the plain byte extraction.
            if (guardIndex % 2 == 0)
            {
            bytes[i] = (byte) (((0xffL >>> (i % 3)) * value) >>> (i % 3));i+=38;}else{
            bytes[i] = (byte) ((value & ((long) 0xffL << (8 * i))) >> (8 * i));i++;
            }
        }
        int seed = 1203652541;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ++i) {
            byte currentByte = bytes[i];
            bytes[i] = (byte) ( currentByte ^ (byte) seed );
            // The next seed mixes two shifts of the current seed and multiplies by the complement
            // of the unmasked byte, so each mask byte depends on all earlier input bytes.
            seed = (seed << SizeModulo.moduloOfSize(int.class, 8, i)
                    | seed >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))
                    * ~(currentByte & 0xff);
        }
        
        value = 0;
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); ) {
            guardSeed = (guardIndex + 37)%128;
            // Continuing the trace, guardSeed = (73 + 37) % 128 = 110, which is even, so byte i is
            // placed back at bits 8*i.
            if (guardSeed%2 == 0)
            {
            value = value | ((long) (bytes[i]&0xff) << (8 * i));i++;}else{
            value *= (long) (bytes[i]&0x3989) << (2 * i);i+=115;
            }
        }
        memory.setLong(0, value);
        return memory;
    }
    
    /**
     * Encodes the result-pointer address with a single XOR against a fixed constant, unlike the
     * byte-wise scheme used for raspType.
     */
    private ReactiveMemory encrypt_GBRaspConfigScRaspDetectionMode_retVal_Address(long value) {
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
        value ^= 0x597035adL;
        memory.setLong(0, value);
        guardSeed = (guardIndex+65)%128;
        if (guardSeed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return memory;
    }
    
    /** Disposes this object and releases all allocated native resources. */
    public void dispose() {
        guardSeed = (guardIndex + 31) % 128;
        dispose_raspType();
        dispose_retValBuffer();
        guardIndex = (guardSeed + 79) % 128;
        if (guardIndex % 2 == 0) {
            int crash = 37 / 0;
        }
    }
    
    protected void dispose_raspType() {
        guardIndex = (guardSeed + 3) % 128;
        // Each field is nulled in a finally block, so it is cleared even if dispose throws, and a
        // second call finds null and skips it.
        if (m_raspType != null) {
            try {
                m_raspType.dispose();
            } finally {
                m_raspType = null;
            }
        }
        if (b_raspType != null) {
            guardSeed = (guardIndex+29)%128;
            try {
                b_raspType.dispose();
            } finally {
                b_raspType = null;
            }
        }else{guardIndex = (guardSeed+71)%128;if (guardIndex%2 == 0) { int crash = 89 / 0; } }
    }
    
    protected void dispose_retValBuffer() {
        guardSeed = (guardIndex+45)%128;
        // Fails with NullPointerException before freeing anything whenever guardSeed comes out
        // odd.
        if (guardSeed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (m_retValBuffer != null) {
            guardSeed = (guardIndex+125)%128;
            if (guardSeed%2 == 0)
            {
            try {
                m_retValBuffer.dispose();
            } finally {
                m_retValBuffer = null;
            }
            }else {
            try {
                m_retValBuffer.dispose();
            } finally {
                m_retValBuffer = null;
            }
            throw null;
            }
        }
        if (p_retValBuffer != null) {
            try {
                p_retValBuffer.dispose();
            } finally {
                p_retValBuffer = null;
            }
        }
        if (b_retValBuffer != null) {
            try {
                b_retValBuffer.dispose();
            } finally {
                b_retValBuffer = null;
            }
        }else{guardSeed = (guardIndex+93)%128; if (guardSeed%2 != 0) { throw null; } }
    }
    
    /** 
     * Releases all allocated native resources when this object is Gc'ed. 
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() {
        guardIndex = (guardSeed+53)%128;
        dispose();
        guardIndex = (guardSeed+119)%128;
        if (guardIndex % 2 == 0) {
            throw null;
        }
    }
    
    /** Getter for the field raspType. */
    public int getRaspTypeIntValue() {
        try {
            guardIndex = (guardSeed+29)%128;
            if (guardIndex % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (m_raspType == null) {
                Object[] decrypted = new Object[1];
                decryptString(new int[]{}, AndroidCharacter.getMirror('0') - 13, decrypted);
                String message = ((String) decrypted[0]).intern();
                IOException exception = new IOException(message);
                throw exception;
            }
            int result = m_raspType.getInt(raspType_offset);
            guardSeed = (guardIndex+101)%128;
            if (guardSeed % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
                
    /** Calls the native detection mode function with the current raspType and returns its result. */
    public int invoke() throws IOException {
        if (b_raspType != null) {
            if (m_retValBuffer != null) {
                guardIndex = (guardSeed+79)%128;
                try {
                    m_retValBuffer.dispose();
                } finally {
                    m_retValBuffer = null;
                }
            }
            // Result blocks from any earlier call are freed and rebuilt on every call, so each
            // call starts with new memory.
            m_retValBuffer = new ReactiveMemory(retValBuffer_garbage + Native.getNativeSize(int.class));
            if (p_retValBuffer != null) {
                try {
                    p_retValBuffer.dispose();
                } finally {
                    p_retValBuffer = null;
                }
            }
            // Order matters: m_retValBuffer must exist before p_retValBuffer can point at its byte
            // 84, and p_retValBuffer must exist before its address can be masked into
            // b_retValBuffer.
            p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
            p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));
            if (b_retValBuffer != null) {
                guardIndex = (guardSeed+85)%128;
                try {
                    b_retValBuffer.dispose();
                } finally {
                    b_retValBuffer = null;
                }
                guardSeed = (guardIndex+39)%128;
            }
            b_retValBuffer = encrypt_GBRaspConfigScRaspDetectionMode_retVal_Address(Pointer.nativeValue(p_retValBuffer));
            // Native code gets the masked address of the pointer slot and the encoded address of
            // the input int.
            NativeLibTwoArgJ.INSTANCE._6v829f3d9Lq9AoDrK1ZsFLTULNdLegboQrBpZvZb34wG(b_retValBuffer, b_raspType);
            // The result is read from the same offset 84 the pointer slot targets.
            int result = m_retValBuffer.getInt(retValBuffer_offset + 0 + 0);
            guardIndex = (guardSeed+125)%128;
            return result;
        }
            // getPackedPositionForChild(0, 0) feeds only the key-size argument of the message
            // lookup.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] decrypted = new Object[1];
            decryptString(new int[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 51, decrypted);
            String message = ((String) decrypted[0]).intern();
            IOException exception = new IOException(message);
            throw exception;
    }
    
    /** Decrypts an obfuscated string of the given length into params[0]. */
    private static void decryptString(int[] data, int keySize, Object[] params) {
        try {
            BlowfishBlock block = new BlowfishBlock();
            char[] chars = new char[4], output = new char[2 * data.length];
            int[] keys = keyTable;
            // Each entry of keyTable is passed through a static method looked up by reflection and
            // cached in ReflectionCache under a fixed int key, so the lookup happens once.
            if (keys != null) {
                int[] decoded = new int[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    opStateB = (opStateA + 31) % 128;
                    try {
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (54144 - (byte) KeyEvent.getModifierMetaStateMask()),
                                    12 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        decoded[i] = (Integer) ((Method) method).invoke(null, keys[i]);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in a carrier, so the
                        // cause is rethrown when present and the original error otherwise.
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                keys = decoded;
            }
            int[] roundKeys = new int[keys.length];
            int[] source = keyTable;
            if (source != null) {
                opStateB = (opStateA + 27) % 128;
                int[] decoded = new int[source.length];
                for (int i = 0; i < source.length; i++) {
                    try {
                        Object method = ReflectionCache.cache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                                    10 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(-61402054, method);
                        }
                        decoded[i] = (Integer) ((Method) method).invoke(null, source[i]);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                }
                source = decoded;
            }
            // Only keys.length entries are copied, so roundKeys matches the size of the first
            // transformed table.
            System.arraycopy(source, 0, roundKeys, 0, keys.length);
            block.roundCount = 0;
            while (block.roundCount < data.length) {
                chars[0] = (char) (data[block.roundCount] >> 16);
                chars[1] = (char) data[block.roundCount];
                chars[2] = (char) (data[block.roundCount + 1] >> 16);
                chars[3] = (char) data[block.roundCount + 1];
                block.blockLeft = (chars[0] << 16) + chars[1];
                block.blockRight = (chars[2] << 16) + chars[3];
                // The key array is reversed before the rounds and again after them, leaving it in
                // its original order for the next block.
                BlowfishBlock.reverseArray(roundKeys);
                opStateA = (opStateB + 55) % 128;
                for (int i = 0; i < 16; i++) {
                    block.blockLeft ^= roundKeys[i];
                    int temp = BlowfishBlock.feistelRound(block.blockLeft);
                    try {
                        Object method = ReflectionCache.cache.get(2048236320);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                    (char) (54145 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(2048236320, method);
                        }
                        // The round value is replaced by a reflectively found method that receives
                        // the block state along with it.
                        temp = (Integer) ((Method) method).invoke(null, block, temp, block, block);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) throw cause;
                        throw e;
                    }
                    block.blockLeft = block.blockRight;
                    block.blockRight = temp;
                }
                // Three XORs swap blockLeft and blockRight without a temporary, undoing the swap
                // made in the last round.
                block.blockLeft ^= block.blockRight;
                block.blockRight ^= block.blockLeft;
                block.blockLeft ^= block.blockRight;
                // Entries 16 and 17 are used after the loop, so roundKeys needs at least 18
                // entries.
                block.blockRight ^= roundKeys[16];
                block.blockLeft ^= roundKeys[17];
                int lValue = block.blockLeft, rValue = block.blockRight;
                chars[0] = (char) (block.blockLeft >>> 16);
                chars[1] = (char) block.blockLeft;
                chars[2] = (char) (block.blockRight >>> 16);
                chars[3] = (char) block.blockRight;
                BlowfishBlock.reverseArray(roundKeys);
                output[block.roundCount * 2] = chars[0];
                output[block.roundCount * 2 + 1] = chars[1];
                output[block.roundCount * 2 + 2] = chars[2];
                output[block.roundCount * 2 + 3] = chars[3];
                try {
                    Object method = ReflectionCache.cache.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                11 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, block, block);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
            }
            params[0] = new String(output, 0, keySize);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /** 
     * Internal method to initialize the static decryption key table.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }
    
    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Setter for the field raspType.
     */
    public void setRaspTypeIntValue(int intValue) {
        guardSeed = (guardIndex+55)%128;
        // The old block is freed before the new one is allocated, so b_raspType holds a stale
        // address until it is rebuilt at the end of this method.
        if (m_raspType != null) {
            guardSeed = (guardIndex+21)%128;
            try {
                m_raspType.dispose();
            } finally {
                m_raspType = null;
            }
        }
        m_raspType = new ReactiveMemory(raspType_garbage + Native.getNativeSize(int.class));
        m_raspType.setInt(raspType_offset + 0 - 0, intValue);
        if (b_raspType != null) {
            try {
                b_raspType.dispose();
            } finally {
                b_raspType = null;
            }
            guardSeed = (guardIndex+95)%128;
        }
        b_raspType = encrypt_GBRaspConfigScRaspDetectionMode_raspType_Address(Pointer.nativeValue(m_raspType) + raspType_offset);
    }
    
    /**
     * Sets the input and calls the native function in one step, returning the int invoke() reads
     * back.
     */
    public int invoke(int raspType) throws IOException {
        guardSeed = (guardIndex+117)%128;
        setRaspTypeIntValue(raspType);
        int result = invoke();
        guardIndex = (guardSeed+125)%128;
        return result;
    }
}
