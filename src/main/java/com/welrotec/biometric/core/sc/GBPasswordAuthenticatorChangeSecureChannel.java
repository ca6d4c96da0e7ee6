/*
 * Wraps one native function that takes a return-value cell plus three byte arguments
 * (passwordAuthenticator, authObject, newPassword) and yields an int. Each argument uses three
 * native blocks: a data buffer (m_) whose bytes start at a fixed offset, a pointer-sized cell (p_)
 * holding the address of that start, and a cell (b_) holding a scrambled copy of p_'s own address.
 * Only the b_ cells reach the native call. A setter must size an argument's buffer before it can
 * be written, invoke() needs all three b_ cells, and dispose() or finalization frees every block.
 * Error messages and newFunctionName come from decodeString, which reads decodeKey, so
 * initDecodeKey has to run first.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Secure channel wrapper for the native function <b>GBPasswordAuthenticatorChange</b>.
 * The arguments are kept in native memory and only scrambled addresses are handed to the native call.
 */
public class GBPasswordAuthenticatorChangeSecureChannel {
    /**
     * decodeCount and decodeMark are touched only inside decodeString, where each new value is
     * taken % 128 and so stays in 0..127; they are static, so every instance and thread shares
     * them.
     */
    private static int decodeCount;
    private static int decodeMark = 1;
    /**
     * Extra bytes allocated beyond s_authObject in m_authObject. With authObject_offset at 94, a
     * 10-byte argument gets a 159-byte buffer with its data at offsets 94..103, which leaves 55
     * spare bytes after the data, enough for the terminating zero the string setters add.
     */
    private static int authObject_garbage = 149;
    /**
     * Added to the buffer's base address when p_authObject is filled, and used by every read and
     * write of authObject bytes, so the native side and the Java accessors agree on where the data
     * begins.
     */
    private static int authObject_offset = 94;
    /**
     * flowCount and flowMark are static counters that almost every method rewrites, each time
     * reduced % 128, so they hold 0..127 and are shared by all instances.
     */
    private static int flowCount = 1;
    /**
     * Set by initDecodeKey from the static initializer before the first decodeString call;
     * decodeString combines it with each value its reflected helper returns.
     */
    private static long decodeKey;
    /**
     * newPassword layout: 155 spare bytes with data starting at offset 100, so a 4-byte argument
     * gets a 159-byte buffer and occupies offsets 100..103.
     */
    private static int newPassword_garbage = 155;
    private static int newPassword_offset = 100;
    /**
     * passwordAuthenticator layout: 137 spare bytes with data starting at offset 104, which leaves
     * 33 bytes after the data for the string terminator.
     */
    private static int passwordAuthenticator_garbage = 137;
    private static int passwordAuthenticator_offset = 104;
    /**
     * Return-value layout: the buffer is one native int plus 153 bytes, and invoke() reads the
     * result at offset 102, which is also the address stored in p_retValBuffer.
     */
    private static int retValBuffer_garbage = 153;
    private static int retValBuffer_offset = 102;
    /**
     * Filled once by the static initializer from decodeString. It is public and not final, and
     * nothing else in this class reads it.
     */
    public static String newFunctionName;
    private static int flowMark;
    /**
     * Byte count passed to the last setPasswordAuthenticatorByteBufferSize call. The no-argument
     * getPasswordAuthenticatorByteArray reads exactly this many bytes. It stays 0 until a size is
     * set.
     */
    private int s_passwordAuthenticator = 0;
    /**
     * Data buffer owned by this object, null until a size is set and replaced by a new allocation
     * on each resize.
     */
    private ReactiveMemory m_passwordAuthenticator = null;
    /**
     * Pointer cell holding m_passwordAuthenticator's address plus passwordAuthenticator_offset, or
     * an address stored later through a redirecting or pointer setter.
     */
    private ReactiveMemory p_passwordAuthenticator = null;
    /**
     * Cell holding the scrambled address of p_passwordAuthenticator; this is what the native call
     * receives, and invoke() refuses to run while it is null.
     */
    private ReactiveMemory b_passwordAuthenticator = null;
    /**
     * authObject counterpart of the passwordAuthenticator size, buffer, pointer cell and scrambled
     * cell, kept in the same relationship.
     */
    private int s_authObject = 0;
    private ReactiveMemory m_authObject = null;
    private ReactiveMemory p_authObject = null;
    private ReactiveMemory b_authObject = null;
    /**
     * newPassword counterpart of the same four-part layout; invoke() also requires b_newPassword
     * to be set.
     */
    private int s_newPassword = 0;
    private ReactiveMemory m_newPassword = null;
    private ReactiveMemory p_newPassword = null;
    private ReactiveMemory b_newPassword = null;
    /**
     * Return-value buffers. They are not tied to any setter: every invoke() call frees and
     * rebuilds all three before calling the native function.
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    static {
        // Must come first because decodeString reads decodeKey; running the decode before this
        // would use the field's default of 0.
        initDecodeKey();
        char[] encoded = {};
        int seed = View.MeasureSpec.getSize(0) + 54437;
        Object[] out = new Object[1];
        // decodeString writes its result into out[0] rather than returning it.
        decodeString(encoded, seed, out);
        String decoded = ((String) out[0]).intern();
        // new String makes newFunctionName a separate object with the same characters as the
        // interned result.
        newFunctionName = new String(decoded);
        int step = flowCount + 27;
        flowMark = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // The native side only ever sees these scrambled forms of the buffer addresses.
    private ReactiveMemory encrypt_GBPasswordAuthenticatorChange_authObject_Address(long address) {
        int zero = 2 % 2;
        // One long-sized cell (8 bytes for a Java long under JNA) that will carry the scrambled
        // authObject pointer-cell address.
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(long.class));
        // authObject uses a single XOR with a fixed constant. That constant fits in 32 bits, so
        // the upper half of the address passes through unchanged, and XORing the stored value with
        // the same constant gives the address back.
        memory.setLong(0L, address ^ 0x2dda3b63L);
        int step = flowCount + 117;
        flowMark = step % 128;
        int parity = step % 2;
        return memory;
    }

    /**
     * Scrambles an address byte by byte with a rolling mask. It splits the address into 8
     * little-endian bytes, XORs each byte with the low 8 bits of the current mask, then derives
     * the next mask from the byte it has just consumed. Finally it packs the bytes back into a
     * long in the same order. Anything undoing this must recover byte 0 first, rebuild the mask
     * from that recovered byte, and continue upward.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorChange_newPassword_Address(long address) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(longType));
        // 8 slots, because the long size divided by the byte size is 8 / 1.
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int index = 0;
        for (int pos = 0; pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); pos++) {
            int step = flowMark + 19;
            flowCount = step % 128;
            int parity = step % 2;
            int shift = pos << 3;
            // Isolates byte pos, with the least significant byte at index 0: address 0x1234 gives
            // bytes[0] = 0x34, bytes[1] = 0x12 and zeros above. For pos 7 the right shift is
            // arithmetic and may copy the sign bit, but the cast to byte keeps only the low 8
            // bits, so the extracted value is still correct.
            bytes[pos] = (byte) (int) ((255L << shift & address) >> shift);
        }
        // Each argument kind has its own starting mask, so the same address scrambles to different
        // values for newPassword, passwordAuthenticator and the return cell.
        int mask = 472403315;
        for (int pos = 0; pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); pos++) {
            byte original = bytes[pos];
            // (byte) mask keeps only the lowest 8 bits of the mask; the other bits matter only
            // through the mask update that follows.
            bytes[pos] = (byte) ((byte) mask ^ original);
            Class<Integer> intType = int.class;
            // The next mask combines a left shift and an unsigned right shift of the current mask,
            // with shift counts from SizeModulo and SizeRemainder for this position. It then
            // multiplies by the complement of the unscrambled byte, so each later output byte
            // depends on every earlier input byte.
            mask = (mask << SizeModulo.moduloOfSize(intType, 8, pos) | mask >>> SizeRemainder.subtractRemainder(intType, 8, pos, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
        }
        long result = 0L;
        while (index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = flowCount + 15;
            flowMark = step % 128;
            if (step % 2 != 0) {
                result *= (long) (bytes[index] & 0xd71) >> index + 2;
                index += 124;
                continue;
            }
            // & 0xff stops a negative byte from sign-extending: byte 0x9C contributes 0x9C at its
            // position instead of filling every higher bit with ones. index << 3 puts byte i back
            // at bit 8 * i.
            result |= (long) (bytes[index] & 0xff) << (index << 3);
            index++;
        }
        // The packed result replaces the address in the returned cell; the caller keeps the cell
        // as its b_ field.
        memory.setLong(0L, result);
        return memory;
    }

    /**
     * Same byte-wise rolling-mask scheme as the newPassword scrambler, but with its own starting
     * mask; the result becomes b_passwordAuthenticator.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorChange_passwordAuthenticator_Address(long address) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int index = 0;
        for (int pos = 0; pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); pos++) {
            int step = flowMark + 19;
            flowCount = step % 128;
            int parity = step % 2;
            int shift = pos << 3;
            bytes[pos] = (byte) (int) ((255L << shift & address) >> shift);
        }
        // Starting mask for passwordAuthenticator; changing it changes every scrambled address the
        // native side receives for this argument.
        int mask = 584505536;
        int pos = 0;
        while (pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            byte original = bytes[pos];
            bytes[pos] = (byte) ((byte) mask ^ original);
            Class<Integer> intType = int.class;
            // Same mask update as the other rolling scramblers, so the same unscrambling order
            // applies: recover byte 0 first, then rebuild the next mask from it.
            mask = (mask << SizeModulo.moduloOfSize(intType, 8, pos) | mask >>> SizeRemainder.subtractRemainder(intType, 8, pos, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
            pos++;
            int step = flowCount + 71;
            flowMark = step % 128;
            int parity = step % 2;
        }
        long result = 0L;
        for (; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            // Reassembles little-endian with & 0xff masking, so a negative byte cannot set any
            // higher bits.
            result |= (long) (bytes[index] & 0xff) << (index << 3);
        }
        memory.setLong(0L, result);
        return memory;
    }

    /**
     * Scrambles the address of p_retValBuffer with the rolling scheme and its own starting mask;
     * invoke() passes the result as the first native argument.
     */
    private ReactiveMemory encrypt_GBPasswordAuthenticatorChange_retVal_Address(long address) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory memory = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] bytes = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int index = 0;
        for (int pos = 0; pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); pos++) {
            int shift = pos << 3;
            bytes[pos] = (byte) (int) ((255L << shift & address) >> shift);
        }
        // Starting mask for the return cell, distinct from the three argument masks.
        int mask = 881378992;
        for (int pos = 0; pos < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); pos++) {
            int step = flowMark + 93;
            flowCount = step % 128;
            int parity = step % 2;
            byte original = bytes[pos];
            bytes[pos] = (byte) ((byte) mask ^ original);
            Class<Integer> intType = int.class;
            // Each mask depends on the previous unscrambled byte, as in the other rolling
            // scramblers.
            mask = (mask << SizeModulo.moduloOfSize(intType, 8, pos) | mask >>> SizeRemainder.subtractRemainder(intType, 8, pos, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
        }
        long result = 0L;
        for (; index < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); index++) {
            int step = flowMark + 1;
            flowCount = step % 128;
            int parity = step % 2;
            // Byte index lands at bit 8 * index; after all 8 passes the long holds the full
            // scrambled value.
            result |= (long) (bytes[index] & 0xff) << (index << 3);
        }
        memory.setLong(0L, result);
        return memory;
    }

    /**
     * Frees the native blocks of all three arguments and then the return-value blocks. Each helper
     * skips fields that are already null, so a second call frees nothing more. Afterwards invoke()
     * throws until the argument buffers are sized again.
     */
    public void dispose() {
        int zero = 2 % 2;
        int step = flowMark + 1;
        flowCount = step % 128;
        int parity = step % 2;
        dispose_passwordAuthenticator();
        dispose_authObject();
        dispose_newPassword();
        dispose_retValBuffer();
        int exitStep = flowMark + 5;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Frees the data buffer, then the pointer cell, then the scrambled cell of authObject. Each
     * field is set to null in a finally block, so even a dispose that throws leaves no reference
     * for a later call to free again.
     */
    protected void dispose_authObject() {
        int zero = 2 % 2;
        int step = flowMark + 41;
        flowCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Copied to a local so the field can be cleared in the finally block while the local is
        // still being disposed.
        ReactiveMemory m_authObject = this.m_authObject;
        if (m_authObject != null) {
            try {
                m_authObject.dispose();
            } finally {
                this.m_authObject = null;
            }
        }
        ReactiveMemory p_authObject = this.p_authObject;
        pointerDone: {
            if (p_authObject != null) {
                int innerStep = flowMark + 41;
                flowCount = innerStep % 128;
                int innerParity = innerStep % 2;
                pointerTrap: {
                    try {
                        if (innerParity == 0) {
                            p_authObject.dispose();
                            break pointerTrap;
                        }
                        p_authObject.dispose();
                    } finally {
                        this.p_authObject = null;
                    }
                    break pointerDone;
                }
                int trap = 4 / 0;
            }
        }
        ReactiveMemory b_authObject = this.b_authObject;
        if (b_authObject != null) {
            int innerStep = flowMark + 75;
            flowCount = innerStep % 128;
            int innerParity = innerStep % 2;
            try {
                b_authObject.dispose();
            } finally {
                this.b_authObject = null;
            }
            return;
        }
    }

    /**
     * Frees newPassword's data buffer, pointer cell and scrambled cell in that order, clearing
     * each field in a finally block so repeated calls do nothing for fields already freed.
     */
    protected void dispose_newPassword() {
        int zero = 2 % 2;
        // Skipped when null, so calling this before any setter or after an earlier dispose is
        // harmless.
        ReactiveMemory m_newPassword = this.m_newPassword;
        if (m_newPassword != null) {
            try {
                m_newPassword.dispose();
            } finally {
                this.m_newPassword = null;
            }
            int step = flowMark + 13;
            flowCount = step % 128;
            int parity = step % 2;
        }
        ReactiveMemory p_newPassword = this.p_newPassword;
        if (p_newPassword != null) {
            int step = flowMark + 91;
            flowCount = step % 128;
            int parity = step % 2;
            try {
                p_newPassword.dispose();
            } finally {
                this.p_newPassword = null;
            }
            int exitStep = flowMark + 45;
            flowCount = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        ReactiveMemory b_newPassword = this.b_newPassword;
        if (b_newPassword != null) {
            int step = flowCount + 5;
            flowMark = step % 128;
            int parity = step % 2;
            try {
                b_newPassword.dispose();
            } finally {
                this.b_newPassword = null;
            }
            return;
        }
    }

    /**
     * Releases the passwordAuthenticator blocks with the same null-check and finally pattern as
     * the other argument helpers.
     */
    protected void dispose_passwordAuthenticator() {
        int zero = 2 % 2;
        ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            int step = flowCount + 87;
            flowMark = step % 128;
            int parity = step % 2;
            try {
                m_passwordAuthenticator.dispose();
            } finally {
                this.m_passwordAuthenticator = null;
            }
        }
        ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
        if (p_passwordAuthenticator != null) {
            int step = flowCount + 73;
            flowMark = step % 128;
            int parity = step % 2;
            pointerFreed: {
                try {
                    if (parity == 0) {
                        p_passwordAuthenticator.dispose();
                        break pointerFreed;
                    }
                    p_passwordAuthenticator.dispose();
                } finally {
                    this.p_passwordAuthenticator = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
            int exitStep = flowMark + 11;
            flowCount = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
        if (b_passwordAuthenticator != null) {
            try {
                b_passwordAuthenticator.dispose();
            } finally {
                this.b_passwordAuthenticator = null;
            }
            int step = flowCount + 47;
            flowMark = step % 128;
            int parity = step % 2;
            return;
        }
    }

    /**
     * Releases the return-value blocks that invoke() allocates; invoke() itself also frees the
     * previous set before each call.
     */
    protected void dispose_retValBuffer() {
        int zero = 2 % 2;
        int step = flowMark + 15;
        flowCount = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // A null field means invoke() has not run since construction or the last dispose.
        ReactiveMemory m_retValBuffer = this.m_retValBuffer;
        if (m_retValBuffer != null) {
            try {
                m_retValBuffer.dispose();
            } finally {
                this.m_retValBuffer = null;
            }
        }
        ReactiveMemory p_retValBuffer = this.p_retValBuffer;
        if (p_retValBuffer != null) {
            int innerStep = flowCount + 17;
            flowMark = innerStep % 128;
            int innerParity = innerStep % 2;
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
            return;
        }
    }

    @Override
    protected void finalize() {
        int zero = 2 % 2;
        int step = flowCount + 77;
        flowMark = step % 128;
        int parity = step % 2;
        // Frees all native blocks when the garbage collector finalizes this object. When that
        // happens depends on the collector, so callers that need the memory back promptly should
        // call dispose() themselves.
        dispose();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exitStep = flowMark + 105;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Copies s_authObject bytes starting at authObject_offset into a new array. The copy is
     * independent of native memory, so later native writes do not change it. Without a buffer it
     * throws IOException through sneakyThrow, even though the method declares no checked
     * exception.
     */
    public byte[] getAuthObjectByteArray() {
        try {
            int zero = 2 % 2;
            int step = flowCount + 27;
            flowMark = step % 128;
            int parity = step % 2;
            Pointer m_authObject = this.m_authObject;
            if (m_authObject != null) {
                int s_authObject = this.s_authObject;
                byte[] bytes = new byte[s_authObject];
                // Reads from the owned data buffer even if setAuthObjectByteBufferPointer
                // redirected the pointer cell elsewhere.
                m_authObject.read(authObject_offset, bytes, 0, s_authObject);
                int exitStep = flowCount + 51;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return bytes;
            }
            char[] encoded = {};
            int seed = TextUtils.indexOf("", '0', 0) + 25344;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            // Reached only when no authObject buffer exists; the message text comes from
            // decodeString.
            throw new IOException(message);
        } catch (Throwable failure) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Index is counted from the start of the authObject data, not the buffer. It is not checked
     * against s_authObject, so callers must keep it within the sized range.
     */
    public byte getAuthObjectByteAt(int index) {
        try {
            int zero = 2 % 2;
            int step = flowMark + 57;
            int state = step % 128;
            flowCount = state;
            if (step % 2 == 0) {
                throw null;
            }
            Pointer m_authObject = this.m_authObject;
            if (m_authObject != null) {
                state += 99;
                flowMark = state % 128;
                int parity = state % 2;
                // JNA getByte with the offset added; an index beyond the allocation reads outside
                // the buffer.
                return m_authObject.getByte(index + authObject_offset);
            }
            char[] encoded = {};
            int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 25343;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Returns, as an Object, the address stored in the pointer cell. That is the start of the
     * authObject data unless a pointer setter replaced it. If no buffer exists yet it first
     * creates a pointer-sized one, so a call on a fresh or disposed object allocates rather than
     * throwing.
     */
    public Object getAuthObjectObjectValue() {
        int zero = 2 % 2;
        int step = flowMark + 19;
        flowCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (m_authObject == null) {
            // Sizing builds the data buffer, the pointer cell and the scrambled cell, so
            // p_authObject is non-null on the next line.
            setAuthObjectByteBufferSize(Native.POINTER_SIZE);
            int innerStep = flowMark + 99;
            flowCount = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        return p_authObject.getPointer(0L);
    }

    /**
     * Same lookup as getAuthObjectObjectValue but typed as a JNA Pointer; it allocates a
     * pointer-sized buffer when none exists.
     */
    public Pointer getAuthObjectPointerValue() {
        int zero = 2 % 2;
        if (m_authObject == null) {
            int step = flowMark + 113;
            flowCount = step % 128;
            int parity = step % 2;
            setAuthObjectByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer pointer = p_authObject.getPointer(0L);
        int step = flowMark + 25;
        flowCount = step % 128;
        int parity = step % 2;
        return pointer;
    }

    /**
     * Uses the platform default charset, so text written with setAuthObjectString(String) on the
     * same runtime reads back the same.
     */
    public String getAuthObjectString() {
        int zero = 2 % 2;
        int step = flowCount + 103;
        flowMark = step % 128;
        int parity = step % 2;
        String authObjectString = getAuthObjectString(Charset.defaultCharset().name());
        int exitStep = flowCount + 45;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return authObjectString;
    }

    /**
     * Copies the s_newPassword bytes at newPassword_offset. Unlike the authObject getter, it
     * declares IOException instead of throwing through sneakyThrow.
     */
    public byte[] getNewPasswordByteArray() throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 9;
        flowCount = step % 128;
        int parity = step % 2;
        Pointer m_newPassword = this.m_newPassword;
        if (m_newPassword != null) {
            int s_newPassword = this.s_newPassword;
            byte[] bytes = new byte[s_newPassword];
            // The read starts at the data offset, not at the buffer start, matching where the
            // setters write.
            m_newPassword.read(newPassword_offset, bytes, 0, s_newPassword);
            int exitStep = flowCount + 105;
            flowMark = exitStep % 128;
            if (exitStep % 2 != 0) {
                int trap = 17 / 0;
            }
            return bytes;
        }
        char[] encoded = {};
        int seed = 4327 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Reads one newPassword byte at index + newPassword_offset. The index is not checked against
     * s_newPassword.
     */
    public byte getNewPasswordByteAt(int index) throws IOException {
        int zero = 2 % 2;
        int step = flowCount + 45;
        flowMark = step % 128;
        missing: {
            Pointer m_newPassword;
            if (step % 2 != 0) {
                m_newPassword = this.m_newPassword;
                int trap = 68 / 0;
                if (m_newPassword == null) {
                    break missing;
                }
            } else {
                m_newPassword = this.m_newPassword;
                if (m_newPassword == null) {
                    break missing;
                }
            }
            // The offset is added here, so index 0 is the first data byte the setters wrote.
            byte value = m_newPassword.getByte(index + newPassword_offset);
            int exitStep = flowMark + 71;
            flowCount = exitStep % 128;
            int exitParity = exitStep % 2;
            return value;
        }
        char[] encoded = {};
        int seed = TextUtils.getTrimmedLength("") + 4327;
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Returns the address held in newPassword's pointer cell, first allocating a pointer-sized
     * buffer if none exists.
     */
    public Object getNewPasswordObjectValue() {
        int zero = 2 % 2;
        int mark = GBPasswordAuthenticatorChangeSecureChannel.flowMark;
        int step = mark + 43;
        flowCount = step % 128;
        int parity = step % 2;
        if (m_newPassword == null) {
            mark += 73;
            flowCount = mark % 128;
            int innerParity = mark % 2;
            setNewPasswordByteBufferSize(Native.POINTER_SIZE);
        }
        // This reads the pointer cell, not the data, so it gives an address rather than argument
        // bytes.
        return p_newPassword.getPointer(0L);
    }

    /**
     * Pointer-typed variant of getNewPasswordObjectValue with the same lazy pointer-sized
     * allocation.
     */
    public Pointer getNewPasswordPointerValue() {
        int zero = 2 % 2;
        int step = flowMark + 81;
        flowCount = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (m_newPassword == null) {
            setNewPasswordByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer pointer = p_newPassword.getPointer(0L);
        int exitStep = flowMark + 101;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
        return pointer;
    }

    /**
     * Reads newPassword as a string in the platform default charset.
     */
    public String getNewPasswordString() {
        int zero = 2 % 2;
        int step = flowCount + 113;
        flowMark = step % 128;
        int parity = step % 2;
        String newPasswordString = getNewPasswordString(Charset.defaultCharset().name());
        int exitStep = flowMark + 25;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
        return newPasswordString;
    }

    /**
     * Copies s_passwordAuthenticator bytes from the data offset. It declares IOException, which is
     * thrown when no buffer has been sized.
     */
    public byte[] getPasswordAuthenticatorByteArray() throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 15;
        flowCount = step % 128;
        int parity = step % 2;
        Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            int s_passwordAuthenticator = this.s_passwordAuthenticator;
            byte[] bytes = new byte[s_passwordAuthenticator];
            // s_passwordAuthenticator is the size last set, which for a string includes its
            // terminating zero.
            m_passwordAuthenticator.read(passwordAuthenticator_offset, bytes, 0, s_passwordAuthenticator);
            int exitStep = flowCount + 117;
            flowMark = exitStep % 128;
            int exitParity = exitStep % 2;
            return bytes;
        }
        char[] encoded = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int seed = 56984 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Reads the passwordAuthenticator byte at index + passwordAuthenticator_offset; the caller
     * must keep the index within the sized data.
     */
    public byte getPasswordAuthenticatorByteAt(int index) throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 67;
        int state = step % 128;
        flowCount = state;
        int parity = step % 2;
        Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            state += 123;
            flowMark = state % 128;
            int innerParity = state % 2;
            // A negative index reads before the data start, still inside the buffer as long as it
            // is no lower than minus the offset.
            return m_passwordAuthenticator.getByte(index + passwordAuthenticator_offset);
        }
        char[] encoded = {};
        int seed = 56983 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Returns the address in passwordAuthenticator's pointer cell, allocating a pointer-sized
     * buffer if none exists.
     */
    public Object getPasswordAuthenticatorObjectValue() {
        int zero = 2 % 2;
        int step = flowMark + 9;
        int state = step % 128;
        flowCount = state;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (m_passwordAuthenticator == null) {
            state += 9;
            flowMark = state % 128;
            if (state % 2 != 0) {
                setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
                int trap = 82 / 0;
            } else {
                setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            }
        }
        // Gives the data start address, or whatever address a pointer setter stored.
        return p_passwordAuthenticator.getPointer(0L);
    }

    /**
     * Pointer-typed variant with the same lazy allocation when no buffer is present.
     */
    public Pointer getPasswordAuthenticatorPointerValue() {
        int zero = 2 % 2;
        int step = flowMark + 11;
        flowCount = step % 128;
        int parity = step % 2;
        if (m_passwordAuthenticator == null) {
            setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer pointer = p_passwordAuthenticator.getPointer(0L);
        int exitStep = flowCount + 57;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pointer;
    }

    /**
     * Decodes passwordAuthenticator with the platform default charset.
     */
    public String getPasswordAuthenticatorString() {
        int zero = 2 % 2;
        int step = flowMark + 23;
        flowCount = step % 128;
        int parity = step % 2;
        String passwordAuthenticatorString = getPasswordAuthenticatorString(Charset.defaultCharset().name());
        int exitStep = flowCount + 5;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return passwordAuthenticatorString;
    }

    /**
     * Runs the native function once. It needs all three scrambled argument cells, or it throws
     * IOException through sneakyThrow. It builds a fresh return buffer with its own pointer cell
     * and scrambled cell, passes the scrambled return cell and the three scrambled argument cells
     * in a fixed order, then reads the int at retValBuffer_offset.
     */
    public int invoke() {
        try {
            int zero = 2 % 2;
            if (b_passwordAuthenticator != null) {
                int step = flowMark + 31;
                flowCount = step % 128;
                if (step % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (b_authObject != null && b_newPassword != null) {
                    // Frees any return buffer from an earlier call before allocating a new one.
                    ReactiveMemory m_retValBuffer = this.m_retValBuffer;
                    if (m_retValBuffer != null) {
                        try {
                            m_retValBuffer.dispose();
                        } finally {
                            this.m_retValBuffer = null;
                        }
                    }
                    // Size is one native int plus the spare bytes, so the 4-byte read at offset
                    // 102 stays inside the allocation.
                    this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
                    ReactiveMemory p_retValBuffer = this.p_retValBuffer;
                    if (p_retValBuffer != null) {
                        try {
                            p_retValBuffer.dispose();
                        } finally {
                            this.p_retValBuffer = null;
                        }
                    }
                    // New pointer cell for the return value; it must exist before its address can
                    // be scrambled below.
                    ReactiveMemory memory = this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
                    long address = Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset;
                    // Points at the result location inside m_retValBuffer, the same offset getInt
                    // reads after the call.
                    memory.setPointer(0L, new Pointer(address));
                    ReactiveMemory b_retValBuffer = this.b_retValBuffer;
                    if (b_retValBuffer != null) {
                        int innerStep = flowMark + 5;
                        flowCount = innerStep % 128;
                        int innerParity = innerStep % 2;
                        try {
                            b_retValBuffer.dispose();
                        } finally {
                            this.b_retValBuffer = null;
                        }
                        int exitStep = flowMark + 31;
                        flowCount = exitStep % 128;
                        int exitParity = exitStep % 2;
                    }
                    // Built from the new p_retValBuffer's address, so it has to be recomputed
                    // every time the pointer cell is reallocated.
                    ReactiveMemory encryptedAddress = this.b_retValBuffer = encrypt_GBPasswordAuthenticatorChange_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
                    // Argument order is return cell, passwordAuthenticator, authObject,
                    // newPassword. Each is a cell holding a scrambled address, not the data
                    // itself.
                    NativeLibFourArgA.INSTANCE._Gt9mHVmz8kkPuDhpZrhw6j3iAYJYTDriKMses6R9kzGW(encryptedAddress,
                            b_passwordAuthenticator, b_authObject, b_newPassword);
                    // Reads the int from the fresh return buffer at the offset its pointer cell
                    // targets.
                    return this.m_retValBuffer.getInt(retValBuffer_offset);
                }
            }
            // Reached when any of the three argument cells is null, for example before setup or
            // after dispose().
            char[] encoded = {};
            int seed = 6619 - TextUtils.indexOf("", "", 0, 0);
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Resizes authObject to the array's length and copies the array into the data area. An empty
     * array gives size 0 with only the spare bytes allocated, and a null array fails on
     * bytes.length.
     */
    public void setAuthObjectByteArray(byte[] bytes) {
        int zero = 2 % 2;
        int step = flowCount + 81;
        flowMark = step % 128;
        int parity = step % 2;
        setAuthObjectByteBufferSize(bytes.length);
        // Written at the data offset, where the pointer cell handed to the native side points.
        m_authObject.write(authObject_offset, bytes, 0, bytes.length);
        int exitStep = flowCount + 99;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes one byte into an already sized authObject buffer, throwing IOException if there is
     * none. It does not resize, so the index must already lie within the sized data.
     */
    public void setAuthObjectByteAt(int index, byte value) throws IOException {
        int zero = 2 % 2;
        int mark = GBPasswordAuthenticatorChangeSecureChannel.flowMark;
        int step = mark + 23;
        flowCount = step % 128;
        int parity = step % 2;
        Pointer m_authObject = this.m_authObject;
        if (m_authObject != null) {
            mark += 95;
            flowCount = mark % 128;
            m_authObject.setByte(mark % 2 == 0 ? index >>> authObject_offset : index + authObject_offset, value);
            return;
        }
        char[] encoded = {};
        int seed = (byte) KeyEvent.getModifierMetaStateMask() + 25344;
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Stores a caller-supplied address in the authObject pointer cell. b_authObject is left
     * unchanged and still names this cell, so the next invoke() sends the native side to the new
     * address. m_authObject stays allocated and owned, and the byte getters keep reading it. A
     * later resize rebuilds the cell and drops the redirect.
     */
    public void setAuthObjectByteBufferPointer(long address) {
        try {
            int zero = 2 % 2;
            int step = flowMark + 57;
            flowCount = step % 128;
            missing: {
                if (step % 2 == 0) {
                    ReactiveMemory m_authObject = this.m_authObject;
                    int trap = 36 / 0;
                    if (m_authObject == null) {
                        break missing;
                    }
                } else if (this.m_authObject == null) {
                    break missing;
                }
                // Overwrites only the pointer value; the cell's own address, which is what was
                // scrambled, does not change.
                p_authObject.setPointer(0L, new Pointer(address));
                int exitStep = flowMark + 103;
                flowCount = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 25343;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Rebuilds the whole authObject chain for a new size. It records the size, replaces the data
     * buffer (size plus spare bytes), replaces the pointer cell and points it at data + offset,
     * then replaces the scrambled cell with the pointer cell's new address. The order matters:
     * each block is derived from the one built just before it. Old contents are not copied into
     * the new buffer.
     */
    public void setAuthObjectByteBufferSize(int s_authObject) {
        int zero = 2 % 2;
        // Recorded first so the no-argument byte-array getter reads the new length.
        this.s_authObject = s_authObject;
        ReactiveMemory m_authObject = this.m_authObject;
        if (m_authObject != null) {
            try {
                m_authObject.dispose();
            } finally {
                this.m_authObject = null;
            }
        }
        // A size of 0 still allocates the 149 spare bytes, so the pointer cell always refers to
        // valid memory.
        this.m_authObject = new ReactiveMemory(Native.getNativeSize(byte.class) * s_authObject + authObject_garbage);
        // The old cell is freed before a new one is made; b_authObject would otherwise keep naming
        // an address this object no longer uses.
        ReactiveMemory p_authObject = this.p_authObject;
        if (p_authObject != null) {
            int step = flowCount + 75;
            flowMark = step % 128;
            int parity = step % 2;
            pointerFreed: {
                try {
                    if (parity == 0) {
                        p_authObject.dispose();
                        break pointerFreed;
                    }
                    p_authObject.dispose();
                } finally {
                    this.p_authObject = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        (this.p_authObject = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L, new Pointer(Pointer.nativeValue(this.m_authObject) + authObject_offset));
        // The old scrambled cell refers to the freed pointer cell, so it is released and replaced
        // with one for the new cell.
        ReactiveMemory b_authObject = this.b_authObject;
        if (b_authObject != null) {
            int step = flowCount + 125;
            flowMark = step % 128;
            int parity = step % 2;
            bufferDone: {
                bufferTrap: {
                    try {
                        if (parity != 0) {
                            b_authObject.dispose();
                            break bufferTrap;
                        }
                        b_authObject.dispose();
                    } finally {
                        this.b_authObject = null;
                    }
                    break bufferDone;
                }
                int trap = 47 / 0;
            }
            int exitStep = flowMark + 69;
            flowCount = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        // The scrambled value encodes where p_authObject lives, not the data address.
        this.b_authObject = encrypt_GBPasswordAuthenticatorChange_authObject_Address(Pointer.nativeValue(this.p_authObject));
        int step = flowCount + 91;
        flowMark = step % 128;
        if (step % 2 != 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * Value must be a byte[] of at least Native.POINTER_SIZE bytes, or the cast or the write
     * fails. Those raw bytes overwrite the pointer cell itself, so the native side treats them as
     * the argument's address, and the pointer-sized data buffer goes unused.
     */
    public void setAuthObjectObjectValue(Object value) {
        int zero = 2 % 2;
        int step = flowCount + 61;
        flowMark = step % 128;
        int parity = step % 2;
        setAuthObjectByteBufferSize(Native.POINTER_SIZE);
        // Writes into p_authObject, not m_authObject, replacing the data-start address that sizing
        // just stored.
        p_authObject.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        int exitStep = flowMark + 17;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Allocates a pointer-sized buffer and then stores the given Pointer into the pointer cell, so
     * the native call reads the argument from that memory instead of from m_authObject.
     */
    public void setAuthObjectPointerValue(Pointer pointer) {
        int zero = 2 % 2;
        int step = flowMark + 103;
        flowCount = step % 128;
        Pointer p_authObject;
        long offset;
        if (step % 2 == 0) {
            setAuthObjectByteBufferSize(Native.POINTER_SIZE);
            p_authObject = this.p_authObject;
            offset = 1L;
        } else {
            setAuthObjectByteBufferSize(Native.POINTER_SIZE);
            p_authObject = this.p_authObject;
            offset = 0L;
        }
        p_authObject.setPointer(offset, pointer);
        int exitStep = flowMark + 115;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Encodes with the platform default charset and writes a zero-terminated string.
     */
    public void setAuthObjectString(String value) {
        int zero = 2 % 2;
        int step = flowMark + 51;
        flowCount = step % 128;
        int parity = step % 2;
        setAuthObjectString(value, Charset.defaultCharset());
        int exitStep = flowCount + 85;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * Resizes newPassword to the array length and copies the bytes in at newPassword_offset; any
     * earlier contents are dropped by the reallocation.
     */
    public void setNewPasswordByteArray(byte[] bytes) {
        int zero = 2 % 2;
        int step = flowMark + 11;
        flowCount = step % 128;
        int parity = step % 2;
        setNewPasswordByteBufferSize(bytes.length);
        // The resize just above guarantees m_newPassword is non-null and large enough for
        // bytes.length bytes at this offset.
        m_newPassword.write(newPassword_offset, bytes, 0, bytes.length);
        int exitStep = flowMark + 93;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Writes one byte into an existing newPassword buffer at index + newPassword_offset, throwing
     * IOException through sneakyThrow when there is no buffer.
     */
    public void setNewPasswordByteAt(int index, byte value) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 41;
            flowMark = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_newPassword = this.m_newPassword;
            if (m_newPassword != null) {
                // No bounds check against s_newPassword; the caller keeps index within the sized
                // range.
                m_newPassword.setByte(index + newPassword_offset, value);
                int exitStep = flowCount + 37;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4328;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Redirects newPassword's pointer cell to a caller address while b_newPassword still names the
     * cell, so invoke() uses the new target. It requires a sized buffer and declares IOException
     * for the missing case.
     */
    public void setNewPasswordByteBufferPointer(long address) throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 33;
        flowCount = step % 128;
        missing: {
            if (step % 2 == 0) {
                ReactiveMemory m_newPassword = this.m_newPassword;
                int trap = 56 / 0;
                if (m_newPassword == null) {
                    break missing;
                }
            } else if (this.m_newPassword == null) {
                break missing;
            }
            // The owned m_newPassword is kept, and the byte getters keep reading from it rather
            // than from the redirected address.
            p_newPassword.setPointer(0L, new Pointer(address));
            int exitStep = flowCount + 47;
            flowMark = exitStep % 128;
            int exitParity = exitStep % 2;
            return;
        }
        char[] encoded = {};
        int seed = AndroidCharacter.getMirror('0') + 4279;
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Rebuilds newPassword's data buffer, pointer cell and scrambled cell for a new size in
     * dependency order, discarding any previous contents.
     */
    public void setNewPasswordByteBufferSize(int s_newPassword) {
        int zero = 2 % 2;
        int step = flowCount + 89;
        int state = step % 128;
        flowMark = state;
        if (step % 2 != 0) {
            this.s_newPassword = s_newPassword;
            throw null;
        }
        this.s_newPassword = s_newPassword;
        ReactiveMemory m_newPassword = this.m_newPassword;
        if (m_newPassword != null) {
            state += 23;
            flowCount = state % 128;
            int parity = state % 2;
            try {
                m_newPassword.dispose();
            } finally {
                this.m_newPassword = null;
            }
            int exitStep = flowCount + 69;
            flowMark = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        // Allocation is the requested size plus 155 spare bytes; the data starts 100 bytes in.
        this.m_newPassword = new ReactiveMemory(Native.getNativeSize(byte.class) * s_newPassword + newPassword_garbage);
        ReactiveMemory p_newPassword = this.p_newPassword;
        if (p_newPassword != null) {
            try {
                p_newPassword.dispose();
            } finally {
                this.p_newPassword = null;
            }
        }
        (this.p_newPassword = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L, new Pointer(Pointer.nativeValue(this.m_newPassword) + newPassword_offset));
        ReactiveMemory b_newPassword = this.b_newPassword;
        if (b_newPassword != null) {
            int innerStep = flowMark + 69;
            flowCount = innerStep % 128;
            int innerParity = innerStep % 2;
            bufferFreed: {
                try {
                    if (innerParity != 0) {
                        b_newPassword.dispose();
                        break bufferFreed;
                    }
                    b_newPassword.dispose();
                } finally {
                    this.b_newPassword = null;
                }
                throw null;
            }
        }
        // Must come after the pointer cell is built, because it scrambles that cell's address with
        // the rolling-mask scheme.
        this.b_newPassword = encrypt_GBPasswordAuthenticatorChange_newPassword_Address(Pointer.nativeValue(this.p_newPassword));
    }

    /**
     * Value must be a byte[] holding at least Native.POINTER_SIZE bytes; they replace the address
     * in newPassword's pointer cell, so the native side reads them as the argument's address.
     */
    public void setNewPasswordObjectValue(Object value) {
        int zero = 2 % 2;
        int step = flowMark + 41;
        flowCount = step % 128;
        int parity = step % 2;
        setNewPasswordByteBufferSize(Native.POINTER_SIZE);
        p_newPassword.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        int exitStep = flowMark + 69;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Makes the native call read newPassword through the given Pointer; the pointer-sized data
     * buffer allocated first goes unused.
     */
    public void setNewPasswordPointerValue(Pointer pointer) {
        int zero = 2 % 2;
        int step = flowMark + 27;
        flowCount = step % 128;
        int parity = step % 2;
        setNewPasswordByteBufferSize(Native.POINTER_SIZE);
        p_newPassword.setPointer(0L, pointer);
        int exitStep = flowMark + 65;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Encodes newPassword with the platform default charset through the two-argument setter.
     */
    public void setNewPasswordString(String value) {
        int zero = 2 % 2;
        int step = flowMark + 51;
        flowCount = step % 128;
        if (step % 2 == 0) {
            setNewPasswordString(value, Charset.defaultCharset());
            throw null;
        }
        setNewPasswordString(value, Charset.defaultCharset());
        int exitStep = flowCount + 55;
        flowMark = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Sizes passwordAuthenticator to the array length and copies the bytes to the data offset.
     */
    public void setPasswordAuthenticatorByteArray(byte[] bytes) {
        int zero = 2 % 2;
        int step = flowCount + 115;
        flowMark = step % 128;
        int parity = step % 2;
        setPasswordAuthenticatorByteBufferSize(bytes.length);
        // The resize just above creates a fresh buffer, so nothing from an earlier value survives.
        m_passwordAuthenticator.write(passwordAuthenticator_offset, bytes, 0, bytes.length);
        int exitStep = flowCount + 53;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * Writes one passwordAuthenticator byte at index + passwordAuthenticator_offset, throwing
     * IOException when no buffer exists. The size is not changed or checked.
     */
    public void setPasswordAuthenticatorByteAt(int index, byte value) throws IOException {
        int zero = 2 % 2;
        int step = flowCount + 23;
        int state = step % 128;
        flowMark = state;
        missing: {
            Pointer m_passwordAuthenticator;
            if (step % 2 != 0) {
                m_passwordAuthenticator = this.m_passwordAuthenticator;
                int trap = 19 / 0;
                if (m_passwordAuthenticator == null) {
                    break missing;
                }
            } else {
                m_passwordAuthenticator = this.m_passwordAuthenticator;
                if (m_passwordAuthenticator == null) {
                    break missing;
                }
            }
            state += 103;
            flowCount = state % 128;
            int parity = state % 2;
            // Goes to the owned data buffer even if the pointer cell was redirected.
            m_passwordAuthenticator.setByte(index + passwordAuthenticator_offset, value);
            int exitStep = flowCount + 117;
            flowMark = exitStep % 128;
            int exitParity = exitStep % 2;
            return;
        }
        char[] encoded = {};
        int seed = TextUtils.lastIndexOf("", '0', 0, 0) + 56984;
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Redirects passwordAuthenticator's pointer cell to a caller address; b_passwordAuthenticator
     * still names the cell, so invoke() follows the new address. Without a buffer it throws
     * IOException through sneakyThrow.
     */
    public void setPasswordAuthenticatorByteBufferPointer(long address) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 103;
            flowMark = step % 128;
            int parity = step % 2;
            if (m_passwordAuthenticator != null) {
                p_passwordAuthenticator.setPointer(0L, new Pointer(address));
                int exitStep = flowMark + 49;
                flowCount = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            int seed = View.resolveSizeAndState(0, 0, 0) + 56983;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Rebuilds passwordAuthenticator's data buffer, pointer cell and scrambled cell for the given
     * size, each from the one before. Previous contents are discarded.
     */
    public void setPasswordAuthenticatorByteBufferSize(int s_passwordAuthenticator) {
        int zero = 2 % 2;
        this.s_passwordAuthenticator = s_passwordAuthenticator;
        ReactiveMemory m_passwordAuthenticator = this.m_passwordAuthenticator;
        if (m_passwordAuthenticator != null) {
            int step = flowMark + 87;
            flowCount = step % 128;
            int parity = step % 2;
            try {
                m_passwordAuthenticator.dispose();
            } finally {
                this.m_passwordAuthenticator = null;
            }
            int exitStep = flowCount + 121;
            flowMark = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        // Size plus 137 spare bytes; with data starting at 104, a zero-terminated string of n
        // bytes needs n + 1 bytes and fits in the n + 1 + 137 allocated.
        this.m_passwordAuthenticator = new ReactiveMemory(Native.getNativeSize(byte.class) * s_passwordAuthenticator
                + passwordAuthenticator_garbage);
        ReactiveMemory p_passwordAuthenticator = this.p_passwordAuthenticator;
        if (p_passwordAuthenticator != null) {
            int step = flowCount + 81;
            flowMark = step % 128;
            int parity = step % 2;
            pointerFreed: {
                try {
                    if (parity == 0) {
                        p_passwordAuthenticator.dispose();
                        break pointerFreed;
                    }
                    p_passwordAuthenticator.dispose();
                } finally {
                    this.p_passwordAuthenticator = null;
                }
                throw null;
            }
        }
        (this.p_passwordAuthenticator = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L,
                new Pointer(Pointer.nativeValue(this.m_passwordAuthenticator) + passwordAuthenticator_offset));
        ReactiveMemory b_passwordAuthenticator = this.b_passwordAuthenticator;
        if (b_passwordAuthenticator != null) {
            int step = flowMark + 13;
            flowCount = step % 128;
            int parity = step % 2;
            bufferFreed: {
                try {
                    if (parity != 0) {
                        b_passwordAuthenticator.dispose();
                        break bufferFreed;
                    }
                    b_passwordAuthenticator.dispose();
                } finally {
                    this.b_passwordAuthenticator = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        // Uses the rolling-mask scrambler with passwordAuthenticator's own starting mask.
        this.b_passwordAuthenticator = encrypt_GBPasswordAuthenticatorChange_passwordAuthenticator_Address(Pointer.nativeValue(this.p_passwordAuthenticator));
    }

    /**
     * Value must be a byte[] of at least Native.POINTER_SIZE bytes, written over
     * passwordAuthenticator's pointer cell as a raw address.
     */
    public void setPasswordAuthenticatorObjectValue(Object value) {
        int zero = 2 % 2;
        int step = flowCount + 95;
        flowMark = step % 128;
        int parity = step % 2;
        setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        p_passwordAuthenticator.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        int exitStep = flowMark + 115;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Points the native call at the given Pointer for passwordAuthenticator after allocating a
     * pointer-sized buffer.
     */
    public void setPasswordAuthenticatorPointerValue(Pointer pointer) {
        int zero = 2 % 2;
        int step = flowCount + 103;
        flowMark = step % 128;
        Pointer p_passwordAuthenticator;
        long offset;
        if (step % 2 != 0) {
            setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_passwordAuthenticator = this.p_passwordAuthenticator;
            offset = 1L;
        } else {
            setPasswordAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_passwordAuthenticator = this.p_passwordAuthenticator;
            offset = 0L;
        }
        p_passwordAuthenticator.setPointer(offset, pointer);
        int exitStep = flowCount + 69;
        flowMark = exitStep % 128;
        if (exitStep % 2 != 0) {
            int trap = 80 / 0;
        }
    }

    /**
     * Encodes with the platform default charset and stores a zero-terminated string.
     */
    public void setPasswordAuthenticatorString(String value) {
        int zero = 2 % 2;
        int step = flowCount + 113;
        flowMark = step % 128;
        int parity = step % 2;
        setPasswordAuthenticatorString(value, Charset.defaultCharset());
        int exitStep = flowMark + 83;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads a zero-terminated string from the authObject data start with the named charset, using
     * JNA's getString. Without a buffer it throws IOException through sneakyThrow. An unterminated
     * value makes the read run past the data, stopping at the first zero byte it finds.
     */
    public String getAuthObjectString(String charsetName) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 59;
            int state = step % 128;
            flowMark = state;
            int parity = step % 2;
            Pointer m_authObject = this.m_authObject;
            if (m_authObject != null) {
                state += 49;
                flowCount = state % 128;
                int innerParity = state % 2;
                // The string ends at the first zero byte, so a value with an embedded zero comes
                // back cut short.
                String string = m_authObject.getString(authObject_offset, charsetName);
                int exitStep = flowMark + 39;
                flowCount = exitStep % 128;
                if (exitStep % 2 == 0) {
                    int trap = 48 / 0;
                }
                return string;
            }
            char[] encoded = {};
            int seed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 25343;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same zero-terminated read for newPassword, starting at newPassword_offset.
     */
    public String getNewPasswordString(String charsetName) {
        try {
            int zero = 2 % 2;
            int step = flowMark + 39;
            flowCount = step % 128;
            int parity = step % 2;
            Pointer m_newPassword = this.m_newPassword;
            if (m_newPassword != null) {
                String string = m_newPassword.getString(newPassword_offset, charsetName);
                int exitStep = flowMark + 47;
                flowCount = exitStep % 128;
                if (exitStep % 2 == 0) {
                    throw null;
                }
                return string;
            }
            char[] encoded = {};
            int seed = 4326 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Same zero-terminated read for passwordAuthenticator, starting at
     * passwordAuthenticator_offset.
     */
    public String getPasswordAuthenticatorString(String charsetName) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 105;
            int state = step % 128;
            flowMark = state;
            if (step % 2 != 0) {
                throw null;
            }
            Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
            if (m_passwordAuthenticator != null) {
                state += 21;
                flowCount = state % 128;
                int parity = state % 2;
                String string = m_passwordAuthenticator.getString(passwordAuthenticator_offset, charsetName);
                int exitStep = flowCount + 29;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    int trap = 85 / 0;
                }
                return string;
            }
            char[] encoded = {};
            int seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 56983;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Encodes the string, sizes the buffer one byte larger than the encoding, copies the bytes,
     * then writes a zero after them. In UTF-8, "ab" gives 2 bytes and a size of 3: bytes at
     * offsets 94 and 95 and the zero at 96.
     */
    protected void setAuthObjectString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = flowCount + 29;
        flowMark = step % 128;
        if (step % 2 != 0) {
            byte[] bytes = value.getBytes(charset);
            setAuthObjectByteBufferSize(bytes.length - 1);
            m_authObject.write(authObject_offset, bytes, 1, bytes.length);
            m_authObject.setByte(bytes.length << authObject_offset, (byte) 1);
        } else {
            byte[] bytes = value.getBytes(charset);
            // The extra byte is for the terminator the string getters stop at.
            setAuthObjectByteBufferSize(bytes.length + 1);
            m_authObject.write(authObject_offset, bytes, 0, bytes.length);
            m_authObject.setByte(bytes.length + authObject_offset, (byte) 0);
        }
        int exitStep = flowMark + 113;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Zero-terminated newPassword setter: the size is the encoded length plus one, the bytes go at
     * offset 100 and the zero follows them.
     */
    protected void setNewPasswordString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = flowMark + 55;
        flowCount = step % 128;
        if (step % 2 == 0) {
            byte[] bytes = value.getBytes(charset);
            setNewPasswordByteBufferSize(bytes.length);
            m_newPassword.write(newPassword_offset, bytes, 0, bytes.length);
            m_newPassword.setByte(bytes.length - newPassword_offset, (byte) 1);
        } else {
            byte[] bytes = value.getBytes(charset);
            setNewPasswordByteBufferSize(bytes.length + 1);
            m_newPassword.write(newPassword_offset, bytes, 0, bytes.length);
            // For a 3-byte encoding the zero lands at offset 103, the last byte of the 4-byte
            // size.
            m_newPassword.setByte(bytes.length + newPassword_offset, (byte) 0);
        }
    }

    /**
     * Zero-terminated passwordAuthenticator setter: it encodes, sizes and copies, then writes a
     * zero at offset 104 plus the encoded length.
     */
    protected void setPasswordAuthenticatorString(String value, Charset charset) {
        int zero = 2 % 2;
        int step = flowCount + 113;
        flowMark = step % 128;
        Pointer m_passwordAuthenticator;
        int length;
        if (step % 2 != 0) {
            byte[] bytes = value.getBytes(charset);
            setPasswordAuthenticatorByteBufferSize(bytes.length);
            this.m_passwordAuthenticator.write(passwordAuthenticator_offset, bytes, 0, bytes.length);
            m_passwordAuthenticator = this.m_passwordAuthenticator;
            length = bytes.length;
        } else {
            byte[] bytes = value.getBytes(charset);
            // One extra byte so s_passwordAuthenticator includes the terminator and the
            // no-argument byte-array getter returns it.
            setPasswordAuthenticatorByteBufferSize(bytes.length + 1);
            this.m_passwordAuthenticator.write(passwordAuthenticator_offset, bytes, 0, bytes.length);
            m_passwordAuthenticator = this.m_passwordAuthenticator;
            length = bytes.length;
        }
        // The terminator is placed right after the copied bytes.
        m_passwordAuthenticator.setByte(length + passwordAuthenticator_offset, (byte) 0);
        int exitStep = flowMark + 81;
        flowCount = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Reads length bytes from the authObject data start whatever s_authObject says, so a length
     * larger than the sized data reads the spare bytes or beyond.
     */
    public byte[] getAuthObjectByteArray(int length) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 93;
            int state = step % 128;
            flowMark = state;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_authObject = this.m_authObject;
            if (m_authObject != null) {
                state += 109;
                flowCount = state % 128;
                byte[] bytes;
                if (state % 2 == 0) {
                    bytes = new byte[length];
                    m_authObject.read(authObject_offset, bytes, 1, length);
                } else {
                    bytes = new byte[length];
                    // Copies into a fresh array from index 0.
                    m_authObject.read(authObject_offset, bytes, 0, length);
                }
                return bytes;
            }
            char[] encoded = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int seed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25342;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Reads length newPassword bytes from the data start, independent of the recorded size.
     */
    public byte[] getNewPasswordByteArray(int length) {
        try {
            int zero = 2 % 2;
            int step = flowCount + 123;
            flowMark = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Pointer m_newPassword = this.m_newPassword;
            if (m_newPassword != null) {
                byte[] bytes = new byte[length];
                m_newPassword.read(newPassword_offset, bytes, 0, length);
                int exitStep = flowCount + 111;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return bytes;
            }
            char[] encoded = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int seed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4327;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Reads length passwordAuthenticator bytes from the data start; the caller chooses the length.
     */
    public byte[] getPasswordAuthenticatorByteArray(int length) {
        try {
            int zero = 2 % 2;
            int step = flowMark + 125;
            flowCount = step % 128;
            int parity = step % 2;
            Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
            if (m_passwordAuthenticator != null) {
                byte[] bytes = new byte[length];
                m_passwordAuthenticator.read(passwordAuthenticator_offset, bytes, 0, length);
                int exitStep = flowCount + 125;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return bytes;
            }
            char[] encoded = {};
            int seed = TextUtils.indexOf("", '0', 0) + 56984;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Fills the caller's array with bytes.length bytes from the authObject data start;
     * invoke(byte[], byte[], byte[]) uses it to copy native changes back.
     */
    public void getAuthObjectByteArray(byte[] bytes) {
        try {
            int zero = 2 % 2;
            int step = flowMark + 43;
            flowCount = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_authObject = this.m_authObject;
            if (m_authObject != null) {
                m_authObject.read(authObject_offset, bytes, 0, bytes.length);
                int exitStep = flowMark + 59;
                flowCount = exitStep % 128;
                if (exitStep % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int seed = 25343 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Fills the caller's array from newPassword's data start and declares IOException for the
     * missing-buffer case.
     */
    public void getNewPasswordByteArray(byte[] bytes) throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 77;
        int state = step % 128;
        flowCount = state;
        missing: {
            Pointer m_newPassword;
            if (step % 2 == 0) {
                m_newPassword = this.m_newPassword;
                int trap = 6 / 0;
                if (m_newPassword == null) {
                    break missing;
                }
            } else {
                m_newPassword = this.m_newPassword;
                if (m_newPassword == null) {
                    break missing;
                }
            }
            state += 37;
            flowMark = state % 128;
            if (state % 2 != 0) {
                m_newPassword.read(newPassword_offset, bytes, 1, bytes.length);
            } else {
                // Reads into the caller's array from index 0 for its full length.
                m_newPassword.read(newPassword_offset, bytes, 0, bytes.length);
            }
            return;
        }
        char[] encoded = {};
        int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 4327;
        Object[] out = new Object[1];
        decodeString(encoded, seed, out);
        String message = ((String) out[0]).intern();
        throw new IOException(message);
    }

    /**
     * Fills the caller's array from passwordAuthenticator's data start, throwing IOException
     * through sneakyThrow when no buffer exists.
     */
    public void getPasswordAuthenticatorByteArray(byte[] bytes) {
        try {
            int zero = 2 % 2;
            Pointer m_passwordAuthenticator = this.m_passwordAuthenticator;
            if (m_passwordAuthenticator != null) {
                int step = flowMark + 35;
                flowCount = step % 128;
                if (step % 2 == 0) {
                    m_passwordAuthenticator.read(passwordAuthenticator_offset, bytes, 1, bytes.length);
                } else {
                    m_passwordAuthenticator.read(passwordAuthenticator_offset, bytes, 0, bytes.length);
                }
                int exitStep = flowCount + 119;
                flowMark = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            int seed = ExpandableListView.getPackedPositionChild(0L) + 56984;
            Object[] out = new Object[1];
            decodeString(encoded, seed, out);
            String message = ((String) out[0]).intern();
            throw new IOException(message);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Copies the three arrays into freshly sized buffers, runs the native call, then copies the
     * same number of bytes back into the same arrays, so any native changes to the data show up in
     * the caller's arrays. Because each setter sizes to its array, the copy-back lengths match. A
     * redirected pointer cell is lost, since the setters rebuild it.
     */
    public int invoke(byte[] passwordAuthenticator, byte[] authObject, byte[] newPassword) throws IOException {
        int zero = 2 % 2;
        int step = flowMark + 121;
        flowCount = step % 128;
        int parity = step % 2;
        // Each setter frees and reallocates its chain, so every call starts from buffers sized to
        // the given arrays.
        setPasswordAuthenticatorByteArray(passwordAuthenticator);
        setAuthObjectByteArray(authObject);
        setNewPasswordByteArray(newPassword);
        int result = invoke();
        // Copy-back reads the owned data buffers, which are what the pointer cells refer to after
        // the setters above.
        getPasswordAuthenticatorByteArray(passwordAuthenticator);
        getAuthObjectByteArray(authObject);
        getNewPasswordByteArray(newPassword);
        int exitStep = flowMark + 111;
        flowCount = exitStep % 128;
        if (exitStep % 2 == 0) {
            int trap = 13 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string literal; the result is stored in out[0].
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        try {
            int zero = 2 % 2;
            // Holds the seed and the current position, and is handed to each reflected helper,
            // which reads and updates it.
            SizePair state = new SizePair();
            state.seed = seed;
            int length = encoded.length;
            // One long per encoded char, filled by the first pass and narrowed to chars by the
            // second.
            long[] values = new long[length];
            state.position = 0;
            // Nothing in this loop advances state.position itself, so the loop depends on the
            // reflected two-argument helper moving it forward after each element.
            while (true) {
                Throwable error;
                failed: {
                    if (state.position >= encoded.length) {
                        char[] decoded = new char[length];
                        state.position = 0;
                        int step = decodeCount + 83;
                        decodeMark = step % 128;
                        int parity = step % 2;
                        while (true) {
                            if (state.position >= encoded.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int innerStep = decodeMark + 119;
                            decodeCount = innerStep % 128;
                            int innerParity = innerStep % 2;
                            // Keeps the low 16 bits of each computed value as the output char.
                            decoded[state.position] = (char) (int) values[state.position];
                            try {
                                Object[] args = {state, state};
                                // Each helper is looked up by reflection once and cached in
                                // ReflectionCache.methods under an integer key; later calls reuse
                                // the cached Method.
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54144),
                                            ExpandableListView.getPackedPositionType(0L) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // Saved and rethrown at the end of the outer loop after
                                // unwrapping.
                                error = caught;
                                break;
                            }
                        }
                    } else {
                        int step = decodeMark + 3;
                        decodeCount = step % 128;
                        if (step % 2 == 0) {
                            int index = state.position;
                            char ch = encoded[state.position];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.resolveClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                            .getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                // The helper must return a boxed Long, or the cast throws
                                // ClassCastException.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            values[index] = longValue ^ (GBPasswordAuthenticatorChangeSecureChannel.decodeKey ^ 0x827af114ba35298fL);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    int sign = -1 - TextUtils.indexOf("", '0', 0);
                                    char offsetChar = (char) (54145 - Color.green(0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.resolveClass(sign, offsetChar,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                        }
                        int index = state.position;
                        char ch = encoded[state.position];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.resolveClass(resolveSizeAndState,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 54145),
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            // The helper receives the char code and the shared state; its result
                            // is then combined with decodeKey.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        // Stores the combined value for this position; the second pass turns it
                        // into a char.
                        values[index] = longValue & GBPasswordAuthenticatorChangeSecureChannel.decodeKey - -9044651830294533745L;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                        TextUtils.indexOf("", "", 0, 0) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown to surface the helper's own exception; a throwable without a
                // cause is rethrown as is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable failure) {
            // Lets any checked exception leave without a throws clause.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Package-private, so other classes in the package can call it again; the static initializer
     * calls it before the first decode.
     */
    static void initDecodeKey() {
        decodeKey = -2131178044716155696L;
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler sees no checked
     * exception, and the unchecked cast is erased at run time, so the original throwable is thrown
     * unchanged. Declaring a return type lets callers write throw sneakyThrow(x), so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * JNA Memory subclass whose instances depend on an enclosing wrapper object. It is a
     * non-static inner class, so the scramblers and setters that create it are instance methods.
     */
    class ReactiveMemory extends Memory {
        public ReactiveMemory(long size) {
            super(size);
        }

        /**
         * Declared public so the wrapper's dispose helpers can free a block as soon as it is
         * replaced, without waiting for Memory's own cleanup; the work is done by Memory.dispose.
         */
        @Override
        public void dispose() {
            super.dispose();
        }
    }
}
