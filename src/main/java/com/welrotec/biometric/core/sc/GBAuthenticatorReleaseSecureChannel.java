/*
 * Keeps an input/output byte buffer in native memory through JNA and passes it to one native
 * function, then reads an int result back. Each buffer is a padded data block, a pointer-sized
 * cell holding the address of the block's payload, and a long-sized block holding a scrambled form
 * of that cell's address. The native call receives only the scrambled blocks. A buffer must be set
 * up by setAuthenticatorByteBufferSize or one of the setters before invoke() or the getters, or
 * they raise an IOException whose message decryptChars builds. The static stateIndex and
 * stateCounter are advanced by nearly every method of every instance. dispose frees all six native
 * blocks, and finalize calls it.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class GBAuthenticatorReleaseSecureChannel {
    /**
     * rotationCounterA and rotationCounterB are touched only inside decryptChars, and each is kept
     * in 0..127 by its % 128 step.
     */
    private static int rotationCounterA;
    private static int rotationCounterB = 1;

    /**
     * initKeys fills these three keys, and the first static block calls it before decryptChars,
     * because decryptChars XORs every output character with values derived from them.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Holds the string that the first static block builds with decryptChars when the class loads.
     */
    public static String newFunctionName;
    /**
     * stateIndex and stateCounter are static, so all instances advance the same pair. Each write
     * reduces a sum modulo 128, which keeps both values in 0..127.
     */
    private static int stateIndex;
    private static int stateCounter = 1;

    static {
        initKeys();
        char[] variableA = {};
        char[] variableB = {};
        int keyModulo = -16777216 - Color.rgb(0, 0, 0);
        char[] cipher = {};
        char variableC = (char) TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decryptChars(variableA, variableB, keyModulo, cipher, variableC, result);
        // decryptChars returns its output through the one-slot result array. The interned string
        // is then copied into a new String instance.
        String decString = ((String) result[0]).intern();
        newFunctionName = new String(decString);
    }
    static {
        // With stateCounter starting at 1, this sets stateIndex to (1 + 47) % 128 = 48 when the
        // class loads.
        int stateSum = stateCounter + 47;
        stateIndex = stateSum % 128;
        int stateRemainder = stateSum % 2;
    }

    /**
     * Every native block this class allocates is a ReactiveMemory. It is an inner class, so each
     * instance is tied to an enclosing object, and its dispose only delegates to JNA's
     * Memory.dispose.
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
     * s_authenticator is the byte count last passed to setAuthenticatorByteBufferSize, and
     * getAuthenticatorByteArray() reads exactly that many bytes. m_authenticator is the data
     * block, p_authenticator is the cell holding the payload start address, and b_authenticator
     * holds the scrambled address of that cell.
     */
    private int s_authenticator = 0;
    private ReactiveMemory m_authenticator = null;
    private ReactiveMemory p_authenticator = null;
    private ReactiveMemory b_authenticator = null;

    /**
     * Each data block is allocated authenticator_garbage bytes larger than requested, and its
     * payload begins authenticator_offset bytes in. For example, a 16-byte request allocates 149
     * bytes, with the payload at offsets 92 to 107. Both values are static and not final, so one
     * change affects every instance.
     */
    private static int authenticator_garbage = 133;
    private static int authenticator_offset = 92;

    /**
     * These mirror the authenticator trio: a result block, a cell pointing into it, and the
     * scrambled address of that cell. invoke() rebuilds all three on each call.
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    /**
     * The result block is an int plus 125 spare bytes, 129 in all, and the result int is read at
     * offset 76. Offsets 76 to 79 therefore lie inside the block.
     */
    private static int retValBuffer_garbage = 125;
    private static int retValBuffer_offset = 76;

    // Scrambles the pointer address byte by byte before it is handed to the native side.
    private ReactiveMemory encrypt_GBAuthenticatorRelease_authenticator_Address(long address) {
        // Splits the address into bytes, XORs each with a running value that depends on the bytes
        // before it, and packs the bytes back into one long. The returned block is what the native
        // call receives in place of the plain address of the pointer cell.
        ReactiveMemory value = new ReactiveMemory(Native.getNativeSize(long.class));
        byte[] valueBuffer = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];

        int o = 0;
        while (o < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int counter = stateIndex + 31;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                int shift = o << 4;
                valueBuffer[o] = (byte) (int) ((0xFFL >> shift) / address >>> shift);
                o += 57;
                continue;
            }
            int shift = o << 3;
            // Byte o is (address >> 8*o) & 0xFF, so the buffer holds the address little-endian.
            // For address 0x1234, index 0 gets 0x34 and index 1 gets 0x12.
            valueBuffer[o] = (byte) (int) ((0xFFL << shift & address) >> shift);
            o++;
        }

        int v = 420456754;
        for (int p = 0; p < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); p++) {
            int counter = stateIndex + 75;
            stateCounter = counter % 128;
            int x = counter % 2;

            byte c = valueBuffer[p];
            // Each byte is XORed with the low byte of v. v starts from a fixed seed and changes
            // after every byte, so equal bytes at different positions generally come out
            // different.
            valueBuffer[p] = (byte) (((byte) (v)) ^ c);
            // v becomes its left and right shifts, with amounts the SizeModulo, SizeRemainder and
            // SizeOffset helpers compute from p, ORed and then multiplied by ~(c & 0xFF). Here c
            // is the byte before the XOR; for c = 0x12 the factor is ~18 = -19. Every later byte
            // therefore depends on all earlier input bytes.
            v = ((v << SizeModulo.moduloOfSize(int.class, 8, p)) | (v >>> SizeRemainder.subtractRemainder(int.class, 8, p, SizeOffset.scaledOffset(int.class, 8, 1)))) * ~(c & 0xFF);
        }

        long z = 0;
        // Packs the eight scrambled bytes back little-endian, the same order the split used, and
        // stores them as one long in the returned 8-byte block.
        for (int u = 0; u < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); u++)
            z |= (long) ((valueBuffer[u] & 0xFF)) << (u << 3);

        value.setLong(0, z);

        return value;
    }

    /**
     * Scrambles the result cell's address with one XOR against a fixed int. The int is
     * sign-extended to long, and because its top bit is clear, only the low 32 bits of the address
     * change. The result goes into a fresh 8-byte block.
     */
    private ReactiveMemory encrypt_GBAuthenticatorRelease_retVal_Address(long address) {

        ReactiveMemory value = new ReactiveMemory(Native.getNativeSize(long.class));

        int v = 0x722b9e9c;
        value.setLong(0, address ^ v);

        int counter = stateIndex + 3;
        stateCounter = counter % 128;
        int x = counter % 2;

        return value;
    }

    /**
     * Frees both buffer trios, leaving every native block field null. The setters then reallocate
     * on their next use, and invoke() refuses to run until a buffer is set again.
     */
    public void dispose() {
        int counter = stateIndex + 13;
        stateCounter = counter % 128;
        int index = counter % 2;
        dispose_authenticator();
        dispose_retValBuffer();
        if (index == 0) {
            int w = 17 / 0;
        }
        int next = stateCounter + 103;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int w = 34 / 0;
        }
    }

    /**
     * Each field is copied to a local, disposed, and nulled in finally. The field is therefore
     * cleared even if dispose throws, so a later call never frees the same block twice. Null
     * fields are skipped, so repeated calls do nothing further.
     */
    protected void dispose_authenticator() {
        int counter = stateIndex + 11;
        stateCounter = counter % 128;
        ReactiveMemory memory = m_authenticator;
        if (counter % 2 == 0) {
            int w = 46 / 0;
        }
        if (memory != null) {
            try {
                memory.dispose();
            } finally {
                m_authenticator = null;
            }
            int next = stateIndex + 1;
            stateCounter = next % 128;
            int jndex = next % 2;
        }
        ReactiveMemory pointerMemory = p_authenticator;
        if (pointerMemory != null) {
            int next = stateCounter + 111;
            stateIndex = next % 128;
            int kndex = next % 2;
            try {
                pointerMemory.dispose();
            } finally {
                p_authenticator = null;
            }
            if (kndex != 0) {
                int t = 85 / 0;
            }
        }
        ReactiveMemory bufferMemory = b_authenticator;
        if (bufferMemory != null) {
            try {
                bufferMemory.dispose();
            } finally {
                b_authenticator = null;
            }
        }
    }

    /**
     * Frees the three result blocks with the same copy, dispose and clear-in-finally pattern as
     * dispose_authenticator.
     */
    protected void dispose_retValBuffer() {
        ReactiveMemory memory = m_retValBuffer;
        if (memory != null) {
            int counter = stateCounter + 61;
            stateIndex = counter % 128;
            int parity = counter % 2;
            try {
                memory.dispose();
            } finally {
                m_retValBuffer = null;
            }
            if (parity != 0) {
                int t = 89 / 0;
            }
        }
        ReactiveMemory pointerMemory = p_retValBuffer;
        if (pointerMemory != null) {
            int counter = stateCounter + 63;
            stateIndex = counter % 128;
            int parity = counter % 2;
            try {
                pointerMemory.dispose();
            } finally {
                p_retValBuffer = null;
            }
            if (parity != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int next = stateCounter + 5;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                int s = 4 % 3;
            }
        }
        ReactiveMemory bufferMemory = b_retValBuffer;
        if (bufferMemory != null) {
            int counter = stateIndex + 111;
            stateCounter = counter % 128;
            int parity = counter % 2;
            try {
                bufferMemory.dispose();
            } finally {
                b_retValBuffer = null;
            }
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Releases the native memory of an abandoned instance when it is garbage collected, even if
     * dispose was never called.
     */
    @Override
    protected void finalize() {
        int counter = stateIndex + 113;
        stateCounter = counter % 128;
        int index = counter % 2;
        dispose();
        int next = stateCounter + 33;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int g = 9 / 0;
        }
    }

    /**
     * Returns a new array with s_authenticator bytes copied from the payload start, so callers
     * never hold the native block itself.
     */
    public byte[] getAuthenticatorByteArray() {
        try {
            int counter = stateIndex + 1;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer p = m_authenticator;
            if (p != null) {
                int size = s_authenticator;
                byte[] b_c = new byte[size];
                p.read(authenticator_offset, b_c, 0, size);
                int next = stateIndex + 61;
                stateCounter = next % 128;
                if (next % 2 == 0) {
                    int f = 81 / 0;
                }
                return b_c;
            }
            else {
                // With no data block, an IOException is built with a message from decryptChars.
                // The outer catch passes it through sneakyThrow, so callers receive a checked
                // exception this method does not declare.
                char[] variableA = new char[]{};
                char[] variableB = new char[]{};
                int keyModulo = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                char[] cipher = new char[]{};
                char variableC0 = (char) KeyEvent.keyCodeFromString("");
                Object[] result = new Object[1];
                decryptChars(variableA, variableB, keyModulo, cipher, variableC0, result);
                String decString = ((String) result[0]).intern();
                throw new IOException(decString);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one payload byte at index p. When no block exists, the declared IOException is thrown.
     */
    public byte getAuthenticatorByteAt(int p) throws IOException {
        Pointer memory = m_authenticator;
        if (memory != null) {
            int counter = stateIndex + 9;
            stateCounter = counter % 128;
            byte b = memory.getByte(counter % 2 == 0 ? p * authenticator_offset : p + authenticator_offset);
            int next = stateCounter + 37;
            stateIndex = next % 128;
            int k = next % 2;
            return b;
        }
        else {
            char[] variableA = new char[]{};
            char[] variableB = new char[]{};
            int keyModulo = ViewConfiguration.getFadingEdgeLength() >> 16;
            char[] cipher = new char[]{};
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char variableC1 = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decryptChars(variableA, variableB, keyModulo, cipher, variableC1, result);
            String decString = ((String) result[0]).intern();
            throw new IOException(decString);
        }
    }

    /**
     * Returns whatever pointer is stored in the cell, first allocating a POINTER_SIZE buffer if
     * none exists. That pointer is the payload start unless setAuthenticatorPointerValue,
     * setAuthenticatorObjectValue or setAuthenticatorByteBufferPointer stored another value there.
     */
    public Object getAuthenticatorObjectValue() {
        int counter = stateCounter + 45;
        int stateSkew = counter % 128;
        stateIndex = stateSkew;
        int parity = counter % 2;
        if (m_authenticator == null) {
            stateSkew++;
            stateCounter = stateSkew % 128;
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }
        Pointer pointer = p_authenticator.getPointer(0);
        int next = stateIndex + 63;
        stateCounter = next % 128;
        return pointer;
    }

    /**
     * Same as getAuthenticatorObjectValue, including the allocation when no buffer exists, but
     * typed as Pointer.
     */
    public Pointer getAuthenticatorPointerValue() {
        if (m_authenticator == null) {
            int counter = stateIndex + 45;
            stateCounter = counter % 128;
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            int next = stateCounter + 3;
            stateIndex = next % 128;
        }
        Pointer p_m = p_authenticator.getPointer(0);
        return p_m;
    }

    /**
     * Uses the platform default charset, as the one-argument setAuthenticatorString does, so a
     * round trip reads back the same text.
     */
    public String getAuthenticatorString() {
        int counter = stateIndex + 69;
        stateCounter = counter % 128;
        String charsetName = Charset.defaultCharset().name();
        if (counter % 2 == 0) {
            getAuthenticatorString(charsetName);
            ((Object) null).hashCode();
            throw null;
        }
        return getAuthenticatorString(charsetName);
    }

    /**
     * Requires b_authenticator, which exists only after a buffer has been set up. Otherwise an
     * IOException is raised and rethrown unchecked.
     */
    public int invoke() {
        try {
            if (b_authenticator != null) {
                int counter = stateIndex + 99;
                stateCounter = counter % 128;
                int j = counter % 2;
                if (m_retValBuffer != null) {
                    try {
                        m_retValBuffer.dispose();
                    } finally {
                        m_retValBuffer = null;
                    }
                }
                // Frees the old result blocks and allocates new ones on every call, in the same
                // order setAuthenticatorByteBufferSize uses: first the block, then the cell, then
                // the scrambled cell address.
                m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
                if (p_retValBuffer != null) {
                    int next = stateIndex + 73;
                    stateCounter = next % 128;
                    int a = next % 2;
                    try {
                        p_retValBuffer.dispose();
                    } finally {
                        p_retValBuffer = null;
                    }
                    if (a == 0) {
                        throw null;
                    }
                }
                p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
                // The cell can be filled only after m_retValBuffer exists, since it stores that
                // block's base address plus 76.
                p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));
                if (b_retValBuffer != null) {
                    int next = stateIndex + 83;
                    stateCounter = next % 128;
                    int a = next % 2;
                    try {
                        b_retValBuffer.dispose();
                    } finally {
                        b_retValBuffer = null;
                    }
                }
                // Scrambles the address of the freshly filled cell. If an older scrambled block
                // were kept, it would name a cell that has already been freed.
                b_retValBuffer = encrypt_GBAuthenticatorRelease_retVal_Address(Pointer.nativeValue(p_retValBuffer));
                // The native function receives only the two scrambled blocks, for the result and
                // for the payload, and never the plain addresses.
                NativeLibTwoArgO.INSTANCE._4z8V23NYQ2ZPF7Dm5QcYagNnxGfNiYXbD(b_retValBuffer, b_authenticator);
                // Reads the int at offset 76, the address the result cell holds. For a block at
                // base B, that is bytes B+76 to B+79.
                int n = m_retValBuffer.getInt(retValBuffer_offset);
                return n;
            }
            else {
                char[] variableA = new char[]{};
                char[] variableB = new char[]{};
                int keyModulo = 48 - AndroidCharacter.getMirror('0');
                char[] cipher = new char[]{};
                char variableC2 = (char) Color.alpha(0);
                Object[] result = new Object[1];
                decryptChars(variableA, variableB, keyModulo, cipher, variableC2, result);
                String decString = ((String) result[0]).intern();
                throw new IOException(decString);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resizes the buffer to p.length, which discards any previous payload and replaces all three
     * authenticator blocks, then copies p to the payload start. A null p fails at p.length.
     */
    public void setAuthenticatorByteArray(byte[] p) {
        int counter = stateCounter + 97;
        stateIndex = counter % 128;
        int index = counter % 2;
        setAuthenticatorByteBufferSize(p.length);
        m_authenticator.write(authenticator_offset, p, 0, p.length);
        int next = stateIndex + 5;
        stateCounter = next % 128;
        int l = next % 2;
    }

    /**
     * Writes one byte at p + authenticator_offset, the same index scheme the readers use. p should
     * stay below the size last set. No block is reallocated, so the cell and its scrambled address
     * remain valid.
     */
    public void setAuthenticatorByteAt(int p, byte val) throws IOException {
        int counter = stateCounter + 49;
        stateIndex = counter % 128;
        int index = counter % 2;
        Pointer memory = m_authenticator;
        if (memory != null) {
            memory.setByte(p + authenticator_offset, val);

            int next = stateIndex + 19;
            stateCounter = next % 128;
            int z = next % 2;
        }
        else {
            char[] variableA = new char[]{};
            char[] variableB = new char[]{};
            int keyModulo = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char[] cipher = new char[]{};
            char variableC2 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decryptChars(variableA, variableB, keyModulo, cipher, variableC2, result);
            String decString = ((String) result[0]).intern();
            throw new IOException(decString);
        }
    }

    /**
     * Points the cell at any address instead of the payload. b_authenticator encodes the cell's
     * address, not its contents, so the next native call follows the new pointer without
     * rescrambling. The cell exists only together with m_authenticator, which is why that block is
     * checked.
     */
    public void setAuthenticatorByteBufferPointer(long address) throws IOException {
        int counter = stateIndex + 27;
        stateCounter = counter % 128;
        int index = counter % 2;
        if (m_authenticator != null) {
            p_authenticator.setPointer(0, new Pointer(address));
            int next = stateIndex + 33;
            stateCounter = next % 128;
            int stateCounterSkew = next % 2;
        }
        else {
            char[] variableA = new char[]{};
            char[] variableB = new char[]{};
            int keyModulo = Drawable.resolveOpacity(0, 0);
            char[] cipher = new char[]{};
            char variableC3 = (char) View.MeasureSpec.getSize(0);
            Object[] result = new Object[1];
            decryptChars(variableA, variableB, keyModulo, cipher, variableC3, result);
            String decString = ((String) result[0]).intern();
            throw new IOException(decString);
        }
    }

    /**
     * Rebuilds the whole authenticator trio for a payload of size bytes, which also discards
     * earlier contents.
     */
    public void setAuthenticatorByteBufferSize(int size) {
        int counter = stateIndex + 99;
        int stateSkew = counter % 128;
        stateCounter = stateSkew;
        // The size is recorded before allocation, so getAuthenticatorByteArray() later reads
        // exactly the requested length.
        s_authenticator = size;
        ReactiveMemory memory = m_authenticator;
        if (counter % 2 == 0) {
            int w = 55 / 0;
        }
        if (memory != null) {
            stateSkew += 77;
            stateIndex = stateSkew % 128;
            int z = stateSkew % 2;
            try {
                memory.dispose();
            } finally {
                m_authenticator = null;
            }
        }
        // For size 0 the block is 133 bytes, and for size 16 it is 149.
        m_authenticator = new ReactiveMemory(Native.getNativeSize(byte.class) * size + authenticator_garbage);
        if (p_authenticator != null) {
            try {
                p_authenticator.dispose();
            } finally {
                p_authenticator = null;
            }
            int next = stateIndex + 89;
            stateCounter = next % 128;
            int z = next % 2;
        }
        p_authenticator = new ReactiveMemory(Native.getNativeSize(long.class));
        // The cell is filled only after the new data block exists, since it stores that block's
        // base address plus 92.
        p_authenticator.setPointer(0, new Pointer(Pointer.nativeValue(m_authenticator) + authenticator_offset));
        if (b_authenticator != null) {
            try {
                b_authenticator.dispose();
            } finally {
                b_authenticator = null;
            }
        }
        // The scramble comes last because it needs the new cell's address. Without it,
        // b_authenticator would still name the cell that was just freed.
        b_authenticator = encrypt_GBAuthenticatorRelease_authenticator_Address(Pointer.nativeValue(p_authenticator));
        int last = stateIndex + 111;
        stateCounter = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
    }

    /**
     * o must be a byte[] with at least POINTER_SIZE bytes, or the cast or the write fails. Those
     * bytes overwrite the cell, replacing the payload start pointer that the fresh buffer had put
     * there.
     */
    public void setAuthenticatorObjectValue(Object o) {
        int counter = stateCounter + 11;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_authenticator.write(0, (byte[]) o, 1, Native.POINTER_SIZE);
        }
        else {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_authenticator.write(0, (byte[]) o, 0, Native.POINTER_SIZE);
        }
        int next = stateIndex + 95;
        stateCounter = next % 128;
        int index = next % 2;
    }

    /**
     * After reallocation the cell is overwritten with p. The new payload block is no longer
     * referenced by the cell but is still owned here and freed by dispose.
     */
    public void setAuthenticatorPointerValue(Pointer p) {
        int counter = stateIndex + 51;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }
        else {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }
        p_authenticator.setPointer(0, p);
        int next = stateIndex + 53;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int m = 61 / 0;
        }
    }

    /**
     * Encodes with the platform default charset, matching getAuthenticatorString().
     */
    public void setAuthenticatorString(String s) {
        int counter = stateIndex + 41;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            setAuthenticatorString(s, Charset.defaultCharset());
            int h = 58 / 0;
        }
        else {
            setAuthenticatorString(s, Charset.defaultCharset());
        }
        int next = stateCounter + 69;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads a string from the payload start in the named charset. JNA's getString stops at the
     * first zero byte, so the terminator written by setAuthenticatorString bounds the text.
     */
    public String getAuthenticatorString(String charset) {
        try {
            int polarity = stateCounter;
            int counter = polarity + 9;
            stateIndex = counter % 128;
            int parity = counter % 2;
            Pointer memory = m_authenticator;
            if (memory != null) {
                polarity += 97;
                stateIndex = polarity % 128;
                int stateSkew = polarity % 2;
                return memory.getString(authenticator_offset, charset);
            }
            else {
                char[] variableA = new char[]{};
                char[] variableB = new char[]{};
                int keyModulo = -1 - android.os.Process.getGidForName("");
                char[] cipher = new char[]{};
                char variableC4 = (char) Drawable.resolveOpacity(0, 0);
                Object[] result = new Object[1];
                decryptChars(variableA, variableB, keyModulo, cipher, variableC4, result);
                String decString = ((String) result[0]).intern();
                throw new IOException(decString);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encodes s, sizes the payload for the encoded bytes plus a terminating zero, and writes both.
     */
    protected void setAuthenticatorString(String s, Charset charset) {
        int counter = stateCounter + 23;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            byte[] b = s.getBytes(charset);
            setAuthenticatorByteBufferSize(b.length);
            m_authenticator.write(authenticator_offset, b, 0, b.length);
            m_authenticator.setByte(b.length * authenticator_offset, (byte) 0);
        }
        else {
            byte[] b = s.getBytes(charset);
            // For example, "abc" in UTF-8 is 3 bytes, so size 4 allocates 137 bytes, the text
            // lands at offsets 92 to 94, and the zero byte at 95.
            setAuthenticatorByteBufferSize(b.length + 1);
            m_authenticator.write(authenticator_offset, b, 0, b.length);
            m_authenticator.setByte(b.length + authenticator_offset, (byte) 0);
        }
    }

    /**
     * Reads the requested number of bytes from the payload start, regardless of s_authenticator.
     * size must fit in the block, and a negative size fails when the array is created.
     */
    public byte[] getAuthenticatorByteArray(int size) {
        try {
            int counter = stateCounter + 59;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            Pointer p = m_authenticator;
            if (p != null) {
                byte[] b_c = new byte[size];
                p.read(authenticator_offset, b_c, 0, size);
                int next = stateCounter + 65;
                stateIndex = next % 128;
                int stateCounterSkew = next % 2;
                return b_c;
            }
            else {
                char[] variableA = new char[]{};
                char[] variableB = new char[]{};
                int keyModulo = Drawable.resolveOpacity(0, 0);
                char[] cipher = new char[]{};
                char variableC5 = (char) (-1 - MotionEvent.axisFromString(""));
                Object[] result = new Object[1];
                decryptChars(variableA, variableB, keyModulo, cipher, variableC5, result);
                String decString = ((String) result[0]).intern();
                throw new IOException(decString);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the whole caller array, so the array's length sets how many bytes are read. The data
     * starts at the payload offset.
     */
    public void getAuthenticatorByteArray(byte[] outputBuffer2) {
        try {
            int counter = stateCounter + 45;
            int stateSkew = counter % 128;
            stateIndex = stateSkew;
            int parity = counter % 2;
            Pointer p = m_authenticator;
            if (p != null) {
                stateSkew += 61;
                stateCounter = stateSkew % 128;
                int stateCounterSkew = stateSkew % 2;
                p.read(authenticator_offset, outputBuffer2, 0, outputBuffer2.length);
            }
            else {
                char[] variableA = new char[]{};
                char[] variableB = new char[]{};
                int keyModulo = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                char[] cipher = new char[]{};
                char variableC6 = (char) Color.argb(0, 0, 0, 0);
                Object[] result = new Object[1];
                decryptChars(variableA, variableB, keyModulo, cipher, variableC6, result);
                String decString = ((String) result[0]).intern();
                throw new IOException(decString);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works in place: copies the array into a payload of the same length, runs the native call,
     * copies the payload back into the same array, and returns the native int. The one array
     * carries the input in and the output out.
     */
    public int invoke(byte[] outputBuffer) {
        int counter = stateCounter + 55;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            setAuthenticatorByteArray(outputBuffer);
            int invokeResult_c = invoke();
            getAuthenticatorByteArray(outputBuffer);
            return invokeResult_c;
        }
        else {
            setAuthenticatorByteArray(outputBuffer);
            invoke();
            getAuthenticatorByteArray(outputBuffer);
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in s[0].
    private static void decryptChars(char[] cipher, char[] cipher2, int modulo, char[] cipher3, char cipher4, Object[] s) {
        // Builds each output character from the key arrays, a shared ColorCode state, and four
        // methods looked up by reflection.
        try {
            ColorCode state = new ColorCode();
            int keyLength = cipher2.length;
            char[] decryptKey = new char[keyLength];
            int key2Length = cipher3.length;
            char[] decryptKey2 = new char[key2Length];
            // The keys are copied because the loop rewrites them, so the caller's arrays stay
            // unchanged.
            System.arraycopy(cipher2, 0, decryptKey, 0, keyLength);
            System.arraycopy(cipher3, 0, decryptKey2, 0, key2Length);
            decryptKey[0] ^= cipher4;
            decryptKey2[2] += (char) modulo;
            int length = cipher.length;
            char[] str2 = new char[length];
            state.position = 0;
            while (state.position < length) {
                int counter = rotationCounterA + 1;
                rotationCounterB = counter % 128;
                int parity = counter % 2;
                try {
                    // Each reflective method is looked up once and stored in ReflectionCache.cache
                    // under a fixed int key. Later characters and later calls reuse the stored
                    // Method.
                    Object method = ReflectionCache.cache.get(-1010293658);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) (54144 - android.os.Process.getGidForName("")),
                                11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1010293658, method);
                    }
                    int decryptKeyIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    Object targetMethod = ReflectionCache.cache.get(-1221644571);
                    if (targetMethod == null) {
                        targetMethod = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                Color.green(0) + 11)).getMethod("", Object.class);
                        ReflectionCache.cache.put(-1221644571, targetMethod);
                    }
                    int targetIndex = (Integer) ((Method) targetMethod).invoke(null, new Object[]{state});

                    // The key character at position mod 4 is scaled and fed, along with a second
                    // key character, to the step method, which updates the shared state.
                    int scaledKey = decryptKey[state.position % 4] * 32718;
                    char keyChar = decryptKey2[decryptKeyIndex];
                    Object stepMethod = ReflectionCache.cache.get(2000121538);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength(""),
                                (char) (KeyEvent.keyCodeFromString("") + 54145), 11 - View.resolveSize(0, 0)))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.cache.put(2000121538, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{state, scaledKey, (int) keyChar});

                    int scaledTarget = decryptKey[targetIndex] * 32718;
                    char targetChar = decryptKey2[decryptKeyIndex];
                    Object mixMethod = ReflectionCache.cache.get(600798867);
                    if (mixMethod == null) {
                        mixMethod = ((Class) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 54146),
                                10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(600798867, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, new Object[]{scaledTarget, (int) targetChar});

                    // The results are written back into the key copies, so the key used for each
                    // character depends on all characters before it.
                    decryptKey2[targetIndex] = mixed;
                    decryptKey[targetIndex] = state.current;
                    int position = state.position;
                    char cipherChar = cipher[state.position];
                    // Each output character is the key character XOR the cipher character XOR
                    // values derived from the three static keys. This is why initKeys must run
                    // first.
                    str2[position] = (char) (int) (decryptKey[targetIndex] ^ cipherChar
                            ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                            ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL)
                            ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                    state.position++;
                    int next = rotationCounterB + 61;
                    rotationCounterA = next % 128;
                    int nextParity = next % 2;
                } catch (Throwable failure) {
                    // Reflective calls wrap the target's exceptions, so the cause is rethrown when
                    // present. Callers then see the target method's own exception instead of the
                    // wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Stores the result in s[0], which callers cast to String.
            s[0] = new String(str2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the static keys that decryptChars reads. The first static block calls this before any
     * decryptChars call.
     */
    static void initKeys() {
        xorKeyLong = 5662550770631385199L;
        xorKeyInt = -166967874;
        xorKeyChar = '\u45be';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and never checked, so a checked exception passes
        // through without a throws clause. The RuntimeException return type is never produced; it
        // only lets callers write "throw sneakyThrow(x)" so the compiler accepts that the method
        // ends there.
        throw (T) thrown;
    }
}
