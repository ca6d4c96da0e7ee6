/*
 * Builds native memory arguments for one call on NativeLibThreeArgE.INSTANCE and reads back its
 * int result, using JNA Memory blocks. Each of the three arguments (alias bytes, a pointer-sized
 * password-authenticator slot, and an int return slot) has three blocks: an m_ block that holds
 * the data at a fixed offset inside a padded allocation, a p_ block that holds the address of that
 * offset, and a b_ block that holds the p_ block's own address after an encrypt_ transform.
 * Callers first fill the alias and authenticator through the setters, which allocate these blocks;
 * invoke() then builds the return blocks, passes the three b_ blocks and reads the result.
 * dispose(), or finalize() as a fallback, frees every block; messages for the IOExceptions thrown
 * when a buffer is missing come from decodeString, which depends on the key set in the static
 * initializer.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.CharPermuter;
import util.codec.ReflectionCache;

public class GBPasswordAuthenticatorCreateSecureChannel {
    private static int stepCounter;
    private static int stepBase = 1;
    /**
     * Key read by decodeString; initDecodeKey must set it before any string is decoded, which the
     * static initializer does first.
     */
    private static long decodeKey;
    /**
     * Extra bytes added to every alias data allocation, so the allocation is larger than the data
     * it carries.
     */
    private static int alias_garbage = 109;
    /**
     * Byte offset inside m_alias where the alias data starts; every alias read and write adds it,
     * and p_alias stores m_alias's address plus this value.
     */
    private static int alias_offset = 72;
    private static int seedState = 1;
    /**
     * Padding added to the authenticator data allocation on top of Native.POINTER_SIZE.
     */
    private static int passwordAuthenticator_garbage = 109;
    /**
     * Offset inside m_passwordAuthenticator of the pointer-sized authenticator slot.
     */
    private static int passwordAuthenticator_offset = 74;
    /**
     * Padding added to the int-sized return allocation in invoke().
     */
    private static int retValBuffer_garbage = 117;
    /**
     * Offset inside m_retValBuffer where the int result is read after the native call.
     */
    private static int retValBuffer_offset = 88;
    /**
     * Set once in the static initializer from a decoded string and never changed by this class.
     */
    public static String newFunctionName;
    private static int seedCounter;
    /**
     * Number of alias data bytes last passed to setAliasByteBufferSize; getAliasByteArray() reads
     * exactly this many.
     */
    private int s_alias = 0;
    private ReactiveMemory m_alias = null;
    private ReactiveMemory p_alias = null;
    private ReactiveMemory b_alias = null;
    private ReactiveMemory m_passwordAuthenticator = null;
    private ReactiveMemory p_passwordAuthenticator = null;
    private ReactiveMemory b_passwordAuthenticator = null;
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    static {
        // Must run before decodeString below, because decoding reads decodeKey.
        initDecodeKey();
        char[] encoded = {};
        int variant = -TextUtils.indexOf("", '0', 0);
        Object[] result = new Object[1];
        decodeString(encoded, variant, result);
        String name = ((String) result[0]).intern();
        newFunctionName = new String(name);
        int step = seedState + 29;
        seedCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Turns an address into a scrambled 8-byte value stored in a new block, in three passes: split
     * into bytes, chain-scramble them, and rebuild the long. Native.getNativeSize(long.class) is 8
     * for a Java long, so every loop runs eight times.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorCreate_alias_Address(long value) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int k = 0;
        // split the value into little-endian bytes
        for (int i = 0; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); i++) {
            int step = seedCounter + 73;
            seedState = step % 128;
            int parity = step % 2;
            // Bits 8*i to 8*i+7 of value become bytes[i], so byte 0 holds the lowest bits.
            int shift = i << 3;
            bytes[i] = (byte) (int) ((255L << shift & value) >> shift);
        }
        // Seed of the chain; its low byte is 0x94 (996184212 = 3891344 * 256 + 148), so a first
        // input byte of 0x01 becomes 0x95.
        int prev = 996184212;
        int j = 0;
        // chained scrambling of each byte
        while (j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = seedState + 121;
            seedCounter = step % 128;
            int parity = step % 2;
            byte currentByte = bytes[j];
            // Only the low byte of prev is mixed in; prev then changes by an amount that depends
            // on the original byte, so each output byte depends on every earlier input byte.
            bytes[j] = (byte) ((byte) prev ^ currentByte);
            Class<Integer> intType = int.class;
            // prev is shifted left and unsigned-right by amounts from SizeModulo and
            // SizeRemainder, the halves are ORed, and the result is multiplied by the bitwise
            // complement of the original byte value.
            prev = (prev << SizeModulo.moduloOfSize(intType, 8, j)
                    | prev >>> SizeRemainder.subtractRemainder(intType, 8, j, BitWidth.of(intType, 8, 1)))
                    * ~(currentByte & 0xff);
            j++;
            int step2 = seedCounter + 109;
            seedState = step2 % 128;
            int parity2 = step2 % 2;
        }
        long result = 0L;
        for (; k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); k++) {
            // Reassembles the scrambled bytes in the same little-endian order they were split in.
            result |= (long) (bytes[k] & 0xff) << (k << 3);
        }
        memory.setLong(0L, result);
        return memory;
    }

    /**
     * Encodes the address of p_passwordAuthenticator by XOR with a 24-bit constant, so only the
     * low 24 bits change; for example 0x1000 becomes 0x62b443.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorCreate_passwordAuthenticator_Address(long value) {
        int zero = 2 % 2;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
        memory.setLong(0L, value ^ 0x62a443L);
        int step = seedCounter + 53;
        seedState = step % 128;
        int parity = step % 2;
        return memory;
    }

    /**
     * Encodes the address of p_retValBuffer by XOR with a 32-bit constant before it is passed to
     * the native call.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorCreate_retVal_Address(long value) {
        int zero = 2 % 2;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
        memory.setLong(0L, value ^ 0x783d209aL);
        int step = seedCounter + 61;
        seedState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return memory;
    }

    /**
     * Frees the blocks of all three arguments in order alias, authenticator, return slot;
     * afterwards the getters throw or reallocate until a setter runs again.
     */
    public void dispose() {
        int zero = 2 % 2;
        int step = seedState + 113;
        seedCounter = step % 128;
        int parity = step % 2;
        dispose_alias();
        dispose_passwordAuthenticator();
        dispose_retValBuffer();
        if (parity != 0) {
            int trap = 35 / 0;
        }
        int step2 = seedState + 95;
        seedCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Frees m_alias, then p_alias, then b_alias; each field is set to null in a finally block so a
     * failing dispose cannot leave a freed block referenced.
     */
    protected void dispose_alias() {
        int zero = 2 % 2;
        ReactiveMemory m_alias = this.m_alias;
        if (m_alias != null) {
            int step = seedCounter + 67;
            seedState = step % 128;
            int parity = step % 2;
            try {
                m_alias.dispose();
            } finally {
                this.m_alias = null;
            }
        }
        ReactiveMemory p_alias = this.p_alias;
        aliasDone: {
            if (p_alias != null) {
                int step = seedState + 121;
                seedCounter = step % 128;
                int parity = step % 2;
                trap: {
                    try {
                        if (parity != 0) {
                            p_alias.dispose();
                            break trap;
                        }
                        p_alias.dispose();
                    } finally {
                        this.p_alias = null;
                    }
                    break aliasDone;
                }
                int fault = 10 / 0;
            }
        }
        ReactiveMemory b_alias = this.b_alias;
        if (b_alias != null) {
            try {
                b_alias.dispose();
            } finally {
                this.b_alias = null;
            }
            return;
        }
    }

    /**
     * Same pattern as dispose_alias for the three authenticator blocks.
     */
    protected void dispose_passwordAuthenticator() {
        int zero = 2 % 2;
        int step = seedState + 87;
        int next = step % 128;
        seedCounter = next;
        int parity = step % 2;
        ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            next += 85;
            seedState = next % 128;
            int parity2 = next % 2;
            trap: {
                try {
                    if (parity2 != 0) {
                        m_passwordAuthenticator.dispose();
                        break trap;
                    }
                    m_passwordAuthenticator.dispose();
                } finally {
                    this.m_passwordAuthenticator = null;
                }
                throw null;
            }
        }
        ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
        if (p_passwordAuthenticator != null) {
            int step2 = seedCounter + 47;
            seedState = step2 % 128;
            int parity2 = step2 % 2;
            try {
                p_passwordAuthenticator.dispose();
            } finally {
                this.p_passwordAuthenticator = null;
            }
        }
        ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
        if (b_passwordAuthenticator != null) {
            try {
                b_passwordAuthenticator.dispose();
            } finally {
                this.b_passwordAuthenticator = null;
            }
            return;
        }
    }

    /**
     * Same pattern for the three return-slot blocks that invoke() creates.
     */
    protected void dispose_retValBuffer() {
        int zero = 2 % 2;
        int step = seedState + 75;
        int next = step % 128;
        seedCounter = next;
        int parity = step % 2;
        ReactiveMemory m_retValBuffer = this.m_retValBuffer;
        if (m_retValBuffer != null) {
            next += 89;
            seedState = next % 128;
            int parity2 = next % 2;
            try {
                m_retValBuffer.dispose();
            } finally {
                this.m_retValBuffer = null;
            }
        }
        ReactiveMemory p_retValBuffer = this.p_retValBuffer;
        if (p_retValBuffer != null) {
            int step2 = seedCounter + 97;
            seedState = step2 % 128;
            int parity2 = step2 % 2;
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
            int step2 = seedState + 67;
            seedCounter = step2 % 128;
            int parity2 = step2 % 2;
            return;
        }
    }

    @Override
    protected void finalize() {
        int zero = 2 % 2;
        int step = seedCounter + 119;
        seedState = step % 128;
        int parity = step % 2;
        // Fallback release of native memory when the garbage collector reclaims the object without
        // an explicit dispose() call.
        dispose();
        int step2 = seedCounter + 55;
        seedState = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Copies s_alias bytes starting at alias_offset into a new array; with no alias buffer it
     * throws an IOException, which sneakyThrow lets through without a throws clause.
     */
    public byte[] getAliasByteArray() {
        try {
            int zero = 2 % 2;
            int counter = GBPasswordAuthenticatorCreateSecureChannel.seedCounter;
            int step = counter + 113;
            seedState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                counter += 87;
                seedState = counter % 128;
                int parity = counter % 2;
                int s_alias = this.s_alias;
                byte[] bytes = new byte[s_alias];
                // Length comes from s_alias, not from the allocation, so the padding bytes are
                // never copied out.
                m_alias.read(alias_offset, bytes, 0, s_alias);
                return bytes;
            }
            char[] encoded = {};
            int variant = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decodeString(encoded, variant, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * index is relative to the start of the alias data; alias_offset is added to reach the real
     * position in m_alias.
     */
    public byte getAliasByteAt(int index) throws IOException {
        int zero = 2 % 2;
        Pointer m_alias = this.m_alias;
        if (m_alias != null) {
            int step = seedState + 57;
            seedCounter = step % 128;
            int parity = step % 2;
            byte value = m_alias.getByte(index + alias_offset);
            int step2 = seedState + 99;
            seedCounter = step2 % 128;
            int parity2 = step2 % 2;
            return value;
        }
        char[] encoded = {};
        float minVolume = AudioTrack.getMinVolume();
        int variant = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] result = new Object[1];
        decodeString(encoded, variant, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    /**
     * Returns the Pointer held in p_alias, which addresses the alias data; with no buffer it first
     * allocates one of Native.POINTER_SIZE bytes.
     */
    public Object getAliasObjectValue() {
        int zero = 2 % 2;
        int step = seedState + 51;
        int next = step % 128;
        seedCounter = next;
        if (step % 2 != 0) {
            ReactiveMemory m_alias = this.m_alias;
            int trap = 14 / 0;
            if (m_alias != null) {
                return p_alias.getPointer(0L);
            }
        } else if (this.m_alias != null) {
            return p_alias.getPointer(0L);
        }
        next += 11;
        seedState = next % 128;
        int parity = next % 2;
        setAliasByteBufferSize(Native.POINTER_SIZE);
        int step2 = seedCounter + 109;
        seedState = step2 % 128;
        int parity2 = step2 % 2;
        return p_alias.getPointer(0L);
    }

    /**
     * Returns the address stored in p_alias, allocating a pointer-sized alias buffer first when
     * none exists, so the result is never read from a missing block.
     */
    public Pointer getAliasPointerValue() {
        int zero = 2 % 2;
        int step = seedState + 35;
        seedCounter = step % 128;
        int parity = step % 2;
        if (m_alias == null) {
            setAliasByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer pointer = p_alias.getPointer(0L);
        int step2 = seedCounter + 111;
        seedState = step2 % 128;
        int parity2 = step2 % 2;
        return pointer;
    }

    /**
     * Decodes the alias bytes with the platform default charset via getAliasString(String).
     */
    public String getAliasString() {
        int zero = 2 % 2;
        int step = seedState + 117;
        seedCounter = step % 128;
        int parity = step % 2;
        String charsetName = Charset.defaultCharset().name();
        if (parity != 0) {
            getAliasString(charsetName);
            throw null;
        }
        return getAliasString(charsetName);
    }

    /**
     * Returns a new 8-byte array holding the raw bytes of the authenticator slot; only
     * Native.POINTER_SIZE bytes are copied, so on 4-byte pointer platforms the last four stay
     * zero.
     */
    public Object getPasswordAuthenticatorObjectValue() {
        int zero = 2 % 2;
        if (m_passwordAuthenticator == null) {
            int step = seedState + 65;
            seedCounter = step % 128;
            if (step % 2 != 0) {
                setPasswordAuthenticatorObjectBuffer();
                throw null;
            }
            setPasswordAuthenticatorObjectBuffer();
        }
        byte[] bytes = new byte[8];
        // Reads from passwordAuthenticator_offset, the same position p_passwordAuthenticator
        // points at.
        m_passwordAuthenticator.read(passwordAuthenticator_offset, bytes, 0, Native.POINTER_SIZE);
        int step = seedCounter + 101;
        seedState = step % 128;
        int parity = step % 2;
        return bytes;
    }

    /**
     * Reads the pointer stored in the authenticator slot itself, not the address held by
     * p_passwordAuthenticator.
     */
    public Pointer getPasswordAuthenticatorPointerValue() {
        int zero = 2 % 2;
        if (m_passwordAuthenticator == null) {
            int step = seedState + 57;
            seedCounter = step % 128;
            int parity = step % 2;
            setPasswordAuthenticatorObjectBuffer();
        }
        Pointer pointer = m_passwordAuthenticator.getPointer(passwordAuthenticator_offset);
        int step = seedState + 19;
        seedCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pointer;
    }

    /**
     * Precondition: b_alias and b_passwordAuthenticator must exist, that is setAliasByteBufferSize
     * (or a setter that calls it) and setPasswordAuthenticatorObjectBuffer must have run;
     * otherwise an IOException is thrown.
     */
    public int invoke() {
        try {
            int zero = 2 % 2;
            int step = seedState + 97;
            seedCounter = step % 128;
            notReady: {
                if (step % 2 != 0) {
                    ReactiveMemory b_alias = this.b_alias;
                    int trap = 98 / 0;
                    if (b_alias == null) {
                        break notReady;
                    }
                } else if (this.b_alias == null) {
                    break notReady;
                }
                // Return blocks are rebuilt on every call; old ones are freed first so repeated
                // calls do not accumulate native memory.
                if (b_passwordAuthenticator != null) {
                    ReactiveMemory m_retValBuffer = this.m_retValBuffer;
                    if (m_retValBuffer != null) {
                        try {
                            m_retValBuffer.dispose();
                        } finally {
                            this.m_retValBuffer = null;
                        }
                        int step2 = seedCounter + 13;
                        seedState = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    // m_retValBuffer must exist before p_retValBuffer, because p_retValBuffer
                    // stores its address plus retValBuffer_offset.
                    this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
                    ReactiveMemory p_retValBuffer = this.p_retValBuffer;
                    if (p_retValBuffer != null) {
                        try {
                            p_retValBuffer.dispose();
                        } finally {
                            this.p_retValBuffer = null;
                        }
                    }
                    // Eight bytes are allocated whatever the pointer size, which fits both 4- and
                    // 8-byte pointers.
                    ReactiveMemory pointerMemory = this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
                    long address = Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset;
                    pointerMemory.setPointer(0L, new Pointer(address));
                    ReactiveMemory b_retValBuffer = this.b_retValBuffer;
                    if (b_retValBuffer != null) {
                        try {
                            b_retValBuffer.dispose();
                        } finally {
                            this.b_retValBuffer = null;
                        }
                    }
                    // The encoded value is the address of the p_ block, not of the data, so the
                    // native side reaches the data through one level of indirection.
                    ReactiveMemory encodedMemory = this.b_retValBuffer = encrypt_GBPasswordAuthenticatorCreate_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
                    // The three arguments are the encoded return slot, alias and authenticator
                    // blocks, in that order.
                    NativeLibThreeArgE.INSTANCE._Gt9mHVmz8kkPuDhpZrhw6j3iAYJYTDriKP15E5HCVNUC(encodedMemory, this.b_alias,
                            b_passwordAuthenticator);
                    // Reads the int at retValBuffer_offset, the same position p_retValBuffer
                    // points to, after the call returns.
                    return this.m_retValBuffer.getInt(retValBuffer_offset);
                }
            }
            char[] encoded = {};
            int variant = 1 - KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decodeString(encoded, variant, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the alias buffer with one sized to the array and copies the array in at
     * alias_offset; any earlier alias contents and pointers are discarded.
     */
    public void setAliasByteArray(byte[] bytes) {
        int zero = 2 % 2;
        int step = seedCounter + 71;
        seedState = step % 128;
        if (step % 2 == 0) {
            setAliasByteBufferSize(bytes.length);
            m_alias.write(alias_offset, bytes, 1, bytes.length);
        } else {
            setAliasByteBufferSize(bytes.length);
            m_alias.write(alias_offset, bytes, 0, bytes.length);
        }
        int step2 = seedState + 61;
        seedCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes one byte into the existing alias data; throws an IOException when no alias buffer was
     * ever allocated.
     */
    public void setAliasByteAt(int index, byte value) throws IOException {
        int zero = 2 % 2;
        int counter = GBPasswordAuthenticatorCreateSecureChannel.seedCounter;
        int step = counter + 65;
        seedState = step % 128;
        int parity = step % 2;
        Pointer m_alias = this.m_alias;
        if (m_alias != null) {
            counter += 17;
            seedState = counter % 128;
            m_alias.setByte(counter % 2 == 0 ? index / alias_offset : index + alias_offset, value);
            return;
        }
        char[] encoded = {};
        int variant = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, variant, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    /**
     * Overwrites the address in p_alias, so the native call reaches the caller's memory instead of
     * m_alias; b_alias needs no change because it encodes p_alias's own address. Requires an alias
     * buffer to exist.
     */
    public void setAliasByteBufferPointer(long address) throws IOException {
        int zero = 2 % 2;
        int step = seedCounter + 31;
        seedState = step % 128;
        int parity = step % 2;
        if (m_alias != null) {
            p_alias.setPointer(0L, new Pointer(address));
            int step2 = seedState + 113;
            seedCounter = step2 % 128;
            int parity2 = step2 % 2;
            return;
        }
        char[] encoded = {};
        int variant = (android.os.Process.myPid() >> 22) + 1;
        Object[] result = new Object[1];
        decodeString(encoded, variant, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    /**
     * Central alias allocator: records the size and recreates m_alias, p_alias and b_alias in
     * dependency order. For size 16, m_alias gets 16 + 109 = 125 bytes and the data occupies
     * offsets 72 to 87.
     */
    public void setAliasByteBufferSize(int s_alias) {
        int zero = 2 % 2;
        int step = seedState + 99;
        int next = step % 128;
        seedCounter = next;
        int parity = step % 2;
        // Stored before allocation so getAliasByteArray() later reads exactly this many bytes.
        this.s_alias = s_alias;
        ReactiveMemory m_alias = this.m_alias;
        if (m_alias != null) {
            next += 3;
            seedState = next % 128;
            int parity2 = next % 2;
            trap: {
                try {
                    if (parity2 != 0) {
                        m_alias.dispose();
                        break trap;
                    }
                    m_alias.dispose();
                } finally {
                    this.m_alias = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        // Native.getNativeSize(byte.class) is 1, so the allocation is the data size plus
        // alias_garbage.
        this.m_alias = new ReactiveMemory(Native.getNativeSize(byte.class) * s_alias + alias_garbage);
        ReactiveMemory p_alias = this.p_alias;
        if (p_alias != null) {
            try {
                p_alias.dispose();
            } finally {
                this.p_alias = null;
            }
        }
        (this.p_alias = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L, new Pointer(Pointer.nativeValue(this.m_alias) + alias_offset));
        ReactiveMemory b_alias = this.b_alias;
        if (b_alias != null) {
            int step2 = seedCounter + 51;
            seedState = step2 % 128;
            int parity2 = step2 % 2;
            try {
                b_alias.dispose();
            } finally {
                this.b_alias = null;
            }
        }
        // b_alias is derived last because it encodes p_alias's address, which only exists once
        // p_alias is allocated.
        this.b_alias = encrypt_GBPasswordAuthenticatorCreate_alias_Address(Pointer.nativeValue(this.p_alias));
    }

    /**
     * value must be a byte[] with at least Native.POINTER_SIZE elements; those bytes are written
     * into p_alias slot 0, replacing the address to the data that setAliasByteBufferSize just
     * stored there.
     */
    public void setAliasObjectValue(Object value) {
        int zero = 2 % 2;
        int step = seedCounter + 67;
        seedState = step % 128;
        if (step % 2 == 0) {
            setAliasByteBufferSize(Native.POINTER_SIZE);
            p_alias.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        } else {
            setAliasByteBufferSize(Native.POINTER_SIZE);
            p_alias.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        }
        int step2 = seedState + 39;
        seedCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Allocates a pointer-sized alias buffer and then stores the given pointer in p_alias, so the
     * native call follows it instead of m_alias.
     */
    public void setAliasPointerValue(Pointer pointer) {
        int zero = 2 % 2;
        int step = seedState + 101;
        seedCounter = step % 128;
        Pointer p_alias;
        long offset;
        if (step % 2 != 0) {
            setAliasByteBufferSize(Native.POINTER_SIZE);
            p_alias = this.p_alias;
            offset = 1L;
        } else {
            setAliasByteBufferSize(Native.POINTER_SIZE);
            p_alias = this.p_alias;
            offset = 0L;
        }
        p_alias.setPointer(offset, pointer);
    }

    /**
     * Encodes the string with the platform default charset via setAliasString(String, Charset).
     */
    public void setAliasString(String value) {
        int zero = 2 % 2;
        int step = seedCounter + 1;
        seedState = step % 128;
        if (step % 2 == 0) {
            setAliasString(value, Charset.defaultCharset());
            throw null;
        }
        setAliasString(value, Charset.defaultCharset());
        int step2 = seedState + 117;
        seedCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Authenticator allocator: recreates m_passwordAuthenticator (Native.POINTER_SIZE + 109
     * bytes), p_passwordAuthenticator pointing at offset 74 inside it, and b_passwordAuthenticator
     * holding p's XOR-encoded address. Previous slot contents are lost.
     */
    public void setPasswordAuthenticatorObjectBuffer() {
        int zero = 2 % 2;
        int counter = GBPasswordAuthenticatorCreateSecureChannel.seedCounter;
        int step = counter + 5;
        seedState = step % 128;
        int parity = step % 2;
        ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            counter += 45;
            seedState = counter % 128;
            int parity2 = counter % 2;
            trap: {
                try {
                    if (parity2 != 0) {
                        m_passwordAuthenticator.dispose();
                        break trap;
                    }
                    m_passwordAuthenticator.dispose();
                } finally {
                    this.m_passwordAuthenticator = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        // On a 64-bit platform this is 8 + 109 = 117 bytes, and the slot covers offsets 74 to 81.
        this.m_passwordAuthenticator = new ReactiveMemory(Native.POINTER_SIZE + passwordAuthenticator_garbage);
        ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
        if (p_passwordAuthenticator != null) {
            try {
                p_passwordAuthenticator.dispose();
            } finally {
                this.p_passwordAuthenticator = null;
            }
        }
        (this.p_passwordAuthenticator = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L,
                new Pointer(Pointer.nativeValue(this.m_passwordAuthenticator) + passwordAuthenticator_offset));
        ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
        if (b_passwordAuthenticator != null) {
            int step2 = seedState + 81;
            GBPasswordAuthenticatorCreateSecureChannel.seedCounter = step2 % 128;
            int parity2 = step2 % 2;
            try {
                b_passwordAuthenticator.dispose();
            } finally {
                this.b_passwordAuthenticator = null;
            }
        }
        // Must follow the p_ allocation because it encodes that block's address.
        this.b_passwordAuthenticator = encrypt_GBPasswordAuthenticatorCreate_passwordAuthenticator_Address(Pointer.nativeValue(this.p_passwordAuthenticator));
    }

    /**
     * Redirects p_passwordAuthenticator to a caller address, creating the blocks first if needed;
     * b_passwordAuthenticator stays valid because it encodes p's own address.
     */
    public void setPasswordAuthenticatorObjectBufferPointer(long address) {
        int zero = 2 % 2;
        int state = GBPasswordAuthenticatorCreateSecureChannel.seedState;
        int step = state + 57;
        seedCounter = step % 128;
        int parity = step % 2;
        if (m_passwordAuthenticator == null) {
            state += 123;
            seedCounter = state % 128;
            if (state % 2 != 0) {
                setPasswordAuthenticatorObjectBuffer();
                throw null;
            }
            setPasswordAuthenticatorObjectBuffer();
        }
        p_passwordAuthenticator.setPointer(0L, new Pointer(address));
    }

    /**
     * value must be a byte[] of at least Native.POINTER_SIZE elements; those bytes go into the
     * authenticator slot, creating the buffer first if needed.
     */
    public void setPasswordAuthenticatorObjectValue(Object value) {
        int zero = 2 % 2;
        if (m_passwordAuthenticator == null) {
            int step = seedCounter + 55;
            seedState = step % 128;
            int parity = step % 2;
            setPasswordAuthenticatorObjectBuffer();
            int step2 = seedCounter + 107;
            seedState = step2 % 128;
            int parity2 = step2 % 2;
        }
        m_passwordAuthenticator.write(passwordAuthenticator_offset, (byte[]) value, 0, Native.POINTER_SIZE);
    }

    /**
     * Stores a pointer in the authenticator slot, creating the blocks first when none exist, so
     * the native call sees that pointer through p_passwordAuthenticator.
     */
    public void setPasswordAuthenticatorPointerValue(Pointer pointer) {
        int zero = 2 % 2;
        int step = seedCounter + 21;
        int next = step % 128;
        seedState = next;
        int parity = step % 2;
        if (m_passwordAuthenticator == null) {
            next += 89;
            seedCounter = next % 128;
            if (next % 2 != 0) {
                setPasswordAuthenticatorObjectBuffer();
                throw null;
            }
            setPasswordAuthenticatorObjectBuffer();
        }
        m_passwordAuthenticator.setPointer(passwordAuthenticator_offset, pointer);
    }

    /**
     * Reads a NUL-terminated string from alias_offset in the given charset; throws an IOException
     * when no alias buffer exists.
     */
    public String getAliasString(String charsetName) {
        try {
            int zero = 2 % 2;
            int step = seedState + 45;
            seedCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                String string = m_alias.getString(alias_offset, charsetName);
                int step2 = seedState + 91;
                seedCounter = step2 % 128;
                int parity2 = step2 % 2;
                return string;
            }
            char[] encoded = {};
            int variant = 1 - TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decodeString(encoded, variant, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The buffer is sized one byte larger than the encoded string so a terminating zero follows
     * it, which getAliasString needs to find the end. For "abc" in UTF-8, s_alias is 4, the bytes
     * sit at 72 to 74 and the zero at 75.
     */
    protected void setAliasString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = seedCounter + 25;
        seedState = step % 128;
        if (step % 2 == 0) {
            byte[] bytes = value.getBytes(charset);
            setAliasByteBufferSize(bytes.length);
            m_alias.write(alias_offset, bytes, 1, bytes.length);
            m_alias.setByte(bytes.length * alias_offset, (byte) 1);
        } else {
            byte[] bytes = value.getBytes(charset);
            setAliasByteBufferSize(bytes.length + 1);
            m_alias.write(alias_offset, bytes, 0, bytes.length);
            // terminating zero byte
            m_alias.setByte(bytes.length + alias_offset, (byte) 0);
        }
        int step2 = seedCounter + 17;
        seedState = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Copies Native.POINTER_SIZE bytes of the authenticator slot into target, which must be a
     * byte[]; when no buffer exists one is created and nothing is copied.
     */
    public void getPasswordAuthenticatorObjectValue(Object target) {
        int zero = 2 % 2;
        int step = seedCounter + 89;
        int next = step % 128;
        seedState = next;
        int parity = step % 2;
        Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator == null) {
            next += 119;
            seedCounter = next % 128;
            if (next % 2 != 0) {
                setPasswordAuthenticatorObjectBuffer();
                ((Object) null).hashCode();
                throw null;
            }
            setPasswordAuthenticatorObjectBuffer();
            return;
        }
        m_passwordAuthenticator.read(passwordAuthenticator_offset, (byte[]) target, 0, Native.POINTER_SIZE);
    }

    /**
     * Copies length bytes of alias data into a new array; length may differ from s_alias, and an
     * IOException follows when no alias buffer exists.
     */
    public byte[] getAliasByteArray(int length) throws IOException {
        int zero = 2 % 2;
        int step = seedState + 7;
        int next = step % 128;
        seedCounter = next;
        int parity = step % 2;
        Pointer m_alias = this.m_alias;
        if (m_alias != null) {
            next += 33;
            seedState = next % 128;
            byte[] bytes;
            if (next % 2 == 0) {
                bytes = new byte[length];
                m_alias.read(alias_offset, bytes, 1, length);
            } else {
                bytes = new byte[length];
                m_alias.read(alias_offset, bytes, 0, length);
            }
            return bytes;
        }
        char[] encoded = {};
        int variant = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result = new Object[1];
        decodeString(encoded, variant, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    /**
     * Fills the whole target array from the alias data; with no alias buffer it throws an
     * IOException through sneakyThrow.
     */
    public void getAliasByteArray(byte[] target) {
        try {
            int zero = 2 % 2;
            int step = seedState + 81;
            int next = step % 128;
            seedCounter = next;
            int parity = step % 2;
            Pointer m_alias = this.m_alias;
            if (m_alias != null) {
                next += 125;
                seedState = next % 128;
                if (next % 2 == 0) {
                    m_alias.read(alias_offset, target, 0, target.length);
                } else {
                    m_alias.read(alias_offset, target, 0, target.length);
                }
                return;
            }
            char[] encoded = {};
            int variant = Gravity.getAbsoluteGravity(0, 0) + 1;
            Object[] result = new Object[1];
            decodeString(encoded, variant, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Round trip: copies both inputs into native blocks, runs invoke(), then copies the native
     * contents back into the same arrays so changes made during the call become visible to the
     * caller. passwordAuthenticatorObject must be a byte[].
     */
    public int invoke(byte[] aliasByteArray, Object passwordAuthenticatorObject) {
        int zero = 2 % 2;
        int step = seedState + 11;
        seedCounter = step % 128;
        int retVal;
        if (step % 2 != 0) {
            setAliasByteArray(aliasByteArray);
            setPasswordAuthenticatorObjectValue(passwordAuthenticatorObject);
            retVal = invoke();
            // Reads back target.length bytes, the same count that setAliasByteArray wrote.
            getAliasByteArray(aliasByteArray);
            getPasswordAuthenticatorObjectValue(passwordAuthenticatorObject);
            int trap = 55 / 0;
        } else {
            setAliasByteArray(aliasByteArray);
            setPasswordAuthenticatorObjectValue(passwordAuthenticatorObject);
            retVal = invoke();
            getAliasByteArray(aliasByteArray);
            getPasswordAuthenticatorObjectValue(passwordAuthenticatorObject);
        }
        int step2 = seedState + 1;
        seedCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return retVal;
    }

    /**
     * Decodes a message into out[0]: CharPermuter.permuteChars yields a char array whose first
     * four chars serve as a key block, each later char is transformed by a reflectively loaded
     * static method, and the string skips those four chars.
     */
    private static void decodeString(char[] encoded, int variant, Object[] out) {
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // The key passed here is decodeKey XORed with a fixed constant, so decodeKey must
            // already be set.
            char[] chars = CharPermuter.permuteChars(GBPasswordAuthenticatorCreateSecureChannel.decodeKey ^ 0x47351cb05eac36feL, encoded, variant);
            permuter.index = 4;
            // Nothing in this loop increments permuter.index; it only changes if the second
            // reflective call, which gets the permuter, changes it.
            while (permuter.index < chars.length) {
                int step = stepBase + 39;
                stepCounter = step % 128;
                int parity = step % 2;
                permuter.position = permuter.index - 4;
                int index = permuter.index;
                // Each char from index 4 on is XORed with the key-block char at index % 4, so
                // index 5 uses chars[1].
                long mixed = chars[permuter.index] ^ chars[permuter.index % 4];
                long position = permuter.position;
                long key = GBPasswordAuthenticatorCreateSecureChannel.decodeKey;
                Throwable failure;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // The Method is looked up once and then reused from ReflectionCache.cache
                        // under this int key.
                        Object method = ReflectionCache.cache.get(457956036);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (54144 - TextUtils.lastIndexOf("", '0')),
                                    11 - (ViewConfiguration.getTapTimeout() >> 16)))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.cache.put(457956036, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The decoded char replaces the encoded one in place, so the final string is
                    // built from the same array.
                    chars[index] = decoded;
                    try {
                        Object[] args = {permuter, permuter};
                        Object method = ReflectionCache.cache.get(-40014884);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                    TextUtils.indexOf("", '0', 0) + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-40014884, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // unwrap reflective invocation failures
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four key-block chars; for a 9-char array the string has 5 chars.
            String decodedString = new String(chars, 4, chars.length - 4);
            int step = stepBase + 95;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 20 / 0;
                out[0] = decodedString;
                return;
            }
            out[0] = decodedString;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any decodeString call.
     */
    static void initDecodeKey() {
        decodeKey = 7127532109642246897L;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions such as IOException leave methods that do
        // not declare them; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler treats the path as ending.
        throw (T) thrown;
    }

    /**
     * JNA Memory subclass whose dispose() delegates to Memory.dispose so owners can free native
     * memory at once; as an inner class each instance keeps a reference to its outer object.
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
