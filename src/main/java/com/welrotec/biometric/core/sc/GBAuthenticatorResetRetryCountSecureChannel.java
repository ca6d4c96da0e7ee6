/*
 * Manages the native memory that one JNA call works on: an authenticator data buffer and a slot
 * for an int result. Callers fill the authenticator data through the set methods. Each of them
 * calls setAuthenticatorByteBufferSize, which allocates m_authenticator for the data,
 * p_authenticator holding a pointer to the data start, and b_authenticator holding a scrambled
 * form of p_authenticator's own address. invoke builds the matching result buffers, passes both
 * scrambled cells to the native function, and reads the int result; the get methods then read the
 * data back. Most instance methods update the static noiseStateA and noiseStateB counters shared
 * by all instances, and error messages and newFunctionName come from decodeString.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class GBAuthenticatorResetRetryCountSecureChannel {
    /**
     * sequenceIndex and sequenceSeed are touched only by decodeString, which sets sequenceIndex
     * from sequenceSeed plus a constant, modulo 128, once per decoded character and once at the
     * end.
     */
    private static int sequenceIndex;
    private static int sequenceSeed = 1;
    /**
     * authenticator_garbage is added to every authenticator allocation so data written at
     * authenticator_offset still fits; for a 16-byte value the block is 16 + 123 = 139 bytes and
     * the data occupies offsets 72 to 87.
     */
    private static int authenticator_garbage = 123;
    private static int authenticator_offset = 72;
    /**
     * xorKeyInt, xorKeyChar and xorKeyLong are set by initXorKeys and mixed into every character
     * decodeString produces, so they must be set before the first decode.
     */
    private static int xorKeyInt;
    private static char xorKeyChar;
    /**
     * noiseStateA and noiseStateB are static and shared by every instance; most methods set one
     * from the other plus a constant, modulo 128, and branch on whether that sum is odd or even.
     */
    private static int noiseStateB = 1;
    private static long xorKeyLong;
    /**
     * retValBuffer_garbage widens the int result block to 4 + 127 = 131 bytes, so the int read at
     * retValBuffer_offset 100 (bytes 100 to 103) lies inside it.
     */
    private static int retValBuffer_garbage = 127;
    private static int retValBuffer_offset = 100;
    /**
     * Assigned once in the static initializer from decodeString's output.
     */
    public static String newFunctionName;
    private static int noiseStateA;
    /**
     * Byte count last passed to setAuthenticatorByteBufferSize; getAuthenticatorByteArray() with
     * no arguments reads exactly this many bytes from the data start.
     */
    private int s_authenticator = 0;
    /**
     * m_authenticator holds the data, p_authenticator a pointer to the data start inside it, and
     * b_authenticator the scrambled address of p_authenticator. All three are null until
     * setAuthenticatorByteBufferSize replaces them together, and dispose_authenticator clears
     * them.
     */
    private ReactiveMemory m_authenticator = null;
    private ReactiveMemory p_authenticator = null;
    private ReactiveMemory b_authenticator = null;
    /**
     * The same three-part layout for the int result of invoke, rebuilt on every invoke call and
     * cleared by dispose_retValBuffer.
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    static {
        // initXorKeys runs first because decodeString, called a few lines below, XORs every output
        // character with the keys it sets.
        initXorKeys();
        char[] encoded = {};
        char[] keyChars = {};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = 1947101974 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char[] stateChars = {};
        char keyChar = (char) (30038 - MotionEvent.axisFromString(""));
        Object[] result = new Object[1];
        decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
        // The decoded text is interned and then copied into a new String for newFunctionName.
        String decoded = ((String) result[0]).intern();
        newFunctionName = new String(decoded);
        // With noiseStateB at its initial 1, step is 28, so noiseStateA becomes 28 and the even
        // value lets the initializer finish normally.
        int step = noiseStateB + 27;
        noiseStateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Scrambles the bytes of the authenticator buffer address before it is handed to native code.
    private ReactiveMemory encrypt_GBAuthenticatorResetRetryCount_authenticator_Address(long v) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        // The result block is the JNA native size of a Java long, 8 bytes, and receives the packed
        // scrambled address.
        ReactiveMemory newMem = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] output = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int j = 0;
        int i = 0;
        // On an even step the loop splits v into its bytes, low byte first: for i = 2 the shift is
        // 16, so bits 16 to 23 of v land in output[2]. An odd step uses a different shift and
        // moves i past the end, ending the loop.
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = noiseStateB + 111;
            noiseStateA = step % 128;
            if (step % 2 != 0) {
                int shift = i >> 4;
                output[i] = (byte) (int) ((255L << shift & v) >>> shift);
                i += 110;
                continue;
            }
            int shift = i << 3;
            output[i] = (byte) (int) ((255L << shift & v) >> shift);
            i++;
        }
        // Each byte is XORed with the low byte of seed. seed is then replaced by a shift-or of
        // itself, with amounts computed from k, multiplied by the complement of the byte's
        // original value, so the mask for byte k depends on the bytes before it.
        int seed = 971865309;
        for (int k = 0; k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); k++) {
            int step = noiseStateB + 43;
            noiseStateA = step % 128;
            int parity = step % 2;
            byte original = output[k];
            output[k] = (byte) ((byte) seed ^ original);
            Class<Integer> intType = int.class;
            seed = (seed << SizeModulo.moduloOfSize(intType, 8, k)
                    | seed >>> SizeRemainder.subtractRemainder(intType, 8, k, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
        }
        int step = noiseStateB + 79;
        noiseStateA = step % 128;
        int parity = step % 2;
        // On even steps the bytes are reassembled low byte first into one long, the reverse of the
        // split loop, and stored at offset 0 of newMem.
        long packed = 0L;
        while (j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int loopStep = noiseStateB + 61;
            noiseStateA = loopStep % 128;
            if (loopStep % 2 != 0) {
                packed += (long) (output[j] & 0x7f85) >> j + 5;
                j += 71;
                continue;
            }
            packed |= (long) (output[j] & 0xff) << (j << 3);
            j++;
        }
        newMem.setLong(0L, packed);
        return newMem;
    }

    // Scrambles the bytes of the return value buffer address before it is handed to native code.
    private ReactiveMemory encrypt_GBAuthenticatorResetRetryCount_retVal_Address(long v) {
        int zero = 2 % 2;
        Class<Long> longType = long.class;
        ReactiveMemory newMem = new ReactiveMemory(Native.getNativeSize(longType));
        byte[] output = new byte[Native.getNativeSize(longType) / Native.getNativeSize(byte.class)];
        int j = 0;
        int i = 0;
        // Same split, XOR chain and repack as the authenticator version but with its own starting
        // seed, so the two buffer addresses are masked with different sequences.
        while (i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)) {
            int step = noiseStateA + 77;
            noiseStateB = step % 128;
            if (step % 2 == 0) {
                int shift = i / 5;
                output[i] = (byte) (int) ((255L >>> shift & v) >>> shift);
                i += 29;
                continue;
            }
            int shift = i << 3;
            output[i] = (byte) (int) ((255L << shift & v) >> shift);
            i++;
        }
        int seed = 2098261206;
        for (int k = 0; k < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); k++) {
            int step = noiseStateA + 35;
            noiseStateB = step % 128;
            int parity = step % 2;
            byte original = output[k];
            output[k] = (byte) ((byte) seed ^ original);
            Class<Integer> intType = int.class;
            seed = (seed << SizeModulo.moduloOfSize(intType, 8, k)
                    | seed >>> SizeRemainder.subtractRemainder(intType, 8, k, BitWidth.of(intType, 8, 1))) * ~(original & 0xff);
        }
        long packed = 0L;
        // The repack here has no parity branch: all eight bytes are shifted back to position j × 8
        // and ORed into packed.
        for (; j < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class); j++) {
            packed |= (long) (output[j] & 0xff) << (j << 3);
        }
        newMem.setLong(0L, packed);
        return newMem;
    }

    public void dispose() {
        int zero = 2 % 2;
        int step = noiseStateA + 27;
        noiseStateB = step % 128;
        int parity = step % 2;
        // The authenticator buffers are freed before the return-value buffers; each helper nulls
        // its fields, so a later dispose or finalize finds nothing left to free.
        dispose_authenticator();
        dispose_retValBuffer();
        if (parity == 0) {
            throw null;
        }
        int nextStep = noiseStateA + 121;
        noiseStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 44 / 0;
        }
    }

    protected void dispose_authenticator() {
        int zero = 2 % 2;
        int step = noiseStateA + 123;
        noiseStateB = step % 128;
        int parity = step % 2;
        // Each field is nulled in a finally block, so it is cleared even when dispose throws, and
        // a repeated call sees null instead of the freed block.
        ReactiveMemory m_authenticator = this.m_authenticator;
        if (m_authenticator != null) {
            try {
                m_authenticator.dispose();
            } finally {
                this.m_authenticator = null;
            }
        }
        ReactiveMemory p_authenticator = this.p_authenticator;
        if (p_authenticator != null) {
            try {
                p_authenticator.dispose();
            } finally {
                this.p_authenticator = null;
            }
        }
        ReactiveMemory b_authenticator = this.b_authenticator;
        if (b_authenticator != null) {
            try {
                b_authenticator.dispose();
            } finally {
                this.b_authenticator = null;
            }
            // Returns as soon as b_authenticator is freed, skipping only the trailing counter
            // update.
            return;
        }
        int nextStep = noiseStateB + 117;
        noiseStateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    protected void dispose_retValBuffer() {
        int zero = 2 % 2;
        int step = noiseStateA + 49;
        noiseStateB = step % 128;
        int parity = step % 2;
        ReactiveMemory m_retValBuffer = this.m_retValBuffer;
        if (m_retValBuffer != null) {
            try {
                m_retValBuffer.dispose();
            } finally {
                this.m_retValBuffer = null;
            }
        }
        ReactiveMemory p_retValBuffer = this.p_retValBuffer;
        // For p_retValBuffer and b_retValBuffer both parity paths make the same dispose call; the
        // parity only decides where control goes after the finally block has cleared the field.
        if (p_retValBuffer != null) {
            int innerStep = noiseStateA + 73;
            noiseStateB = innerStep % 128;
            int innerParity = innerStep % 2;
            oddPath: {
                try {
                    if (innerParity != 0) {
                        p_retValBuffer.dispose();
                        break oddPath;
                    }
                    p_retValBuffer.dispose();
                } finally {
                    this.p_retValBuffer = null;
                }
                ((Object) null).hashCode();
                throw null;
            }
        }
        ReactiveMemory b_retValBuffer = this.b_retValBuffer;
        if (b_retValBuffer != null) {
            int innerStep = noiseStateA + 89;
            noiseStateB = innerStep % 128;
            int innerParity = innerStep % 2;
            evenPath: {
                try {
                    if (innerParity == 0) {
                        b_retValBuffer.dispose();
                        break evenPath;
                    }
                    b_retValBuffer.dispose();
                } finally {
                    this.b_retValBuffer = null;
                }
                return;
            }
            int trap = 94 / 0;
            return;
        }
    }

    @Override
    protected void finalize() {
        int zero = 2 % 2;
        int step = noiseStateA + 31;
        noiseStateB = step % 128;
        int parity = step % 2;
        // Releases the native blocks when the garbage collector finalizes the object, for callers
        // that never called dispose themselves.
        dispose();
        int nextStep = noiseStateB + 121;
        noiseStateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public byte[] getAuthenticatorByteArray() throws IOException {
        int zero = 2 % 2;
        int step = noiseStateB + 27;
        noiseStateA = step % 128;
        allocated: {
            Pointer m_authenticator;
            if (step % 2 != 0) {
                m_authenticator = this.m_authenticator;
                int trap = 46 / 0;
                if (m_authenticator == null) {
                    break allocated;
                }
            } else {
                m_authenticator = this.m_authenticator;
                if (m_authenticator == null) {
                    break allocated;
                }
            }
            // Copies s_authenticator bytes starting at authenticator_offset, which is the data
            // region most recently sized by setAuthenticatorByteBufferSize.
            int s_authenticator = this.s_authenticator;
            byte[] ret = new byte[s_authenticator];
            m_authenticator.read(authenticator_offset, ret, 0, s_authenticator);
            int nextStep = noiseStateA + 27;
            noiseStateB = nextStep % 128;
            if (nextStep % 2 == 0) {
                int trap = 90 / 0;
            }
            return ret;
        }
        // Reached only when m_authenticator is null: the message is built by decodeString and an
        // IOException is thrown.
        char[] encoded = {};
        char[] keyChars = {};
        int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
        char[] stateChars = {};
        char keyChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    public byte getAuthenticatorByteAt(int idx) throws IOException {
        int zero = 2 % 2;
        Pointer m_authenticator = this.m_authenticator;
        if (m_authenticator != null) {
            int step = noiseStateA + 33;
            noiseStateB = step % 128;
            int parity = step % 2;
            // idx is relative to the data start, so idx 0 reads byte 72 of the block; idx must
            // stay below s_authenticator to remain inside the region the setters wrote.
            byte ret = m_authenticator.getByte(idx + authenticator_offset);
            int nextStep = noiseStateA + 83;
            noiseStateB = nextStep % 128;
            int nextParity = nextStep % 2;
            return ret;
        }
        // With no buffer allocated the call fails with an IOException whose message comes from
        // decodeString.
        char[] encoded = {};
        char[] keyChars = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        char[] stateChars = {};
        char keyChar = (char) KeyEvent.keyCodeFromString("");
        Object[] result = new Object[1];
        decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
        String message = ((String) result[0]).intern();
        throw new IOException(message);
    }

    public Object getAuthenticatorObjectValue() {
        int zero = 2 % 2;
        int step = noiseStateA + 109;
        noiseStateB = step % 128;
        if (step % 2 == 0) {
            ReactiveMemory m_authenticator = this.m_authenticator;
            int trap = 69 / 0;
            if (m_authenticator != null) {
                // Returns the pointer stored in p_authenticator. That is the data start inside
                // m_authenticator unless setAuthenticatorByteBufferPointer,
                // setAuthenticatorObjectValue or setAuthenticatorPointerValue replaced it.
                return p_authenticator.getPointer(0L);
            }
        } else if (this.m_authenticator != null) {
            return p_authenticator.getPointer(0L);
        }
        // With no buffer yet, a pointer-sized buffer is allocated first so that p_authenticator
        // exists to be read.
        setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        int nextStep = noiseStateB + 23;
        noiseStateA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int remainder = 5 % 3;
        }
        return p_authenticator.getPointer(0L);
    }

    public Pointer getAuthenticatorPointerValue() {
        int zero = 2 % 2;
        int step = noiseStateB + 49;
        noiseStateA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Allocates a pointer-sized buffer on first use, so the read from p_authenticator below
        // has a block to read.
        if (m_authenticator == null) {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            int nextStep = noiseStateB + 67;
            noiseStateA = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return p_authenticator.getPointer(0L);
    }

    public String getAuthenticatorString() {
        int zero = 2 % 2;
        int step = noiseStateA + 99;
        noiseStateB = step % 128;
        int parity = step % 2;
        // Uses the platform default charset, matching setAuthenticatorString(String), which
        // encodes with the same default.
        String authenticatorString = getAuthenticatorString(Charset.defaultCharset().name());
        int nextStep = noiseStateA + 99;
        noiseStateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return authenticatorString;
    }

    public int invoke() {
        try {
            int zero = 2 % 2;
            // Proceeds only when b_authenticator exists, that is, after a setter has sized the
            // authenticator buffer; otherwise the IOException path at the end is taken.
            if (b_authenticator != null) {
                int step = noiseStateB + 67;
                noiseStateA = step % 128;
                released: {
                    ReactiveMemory m_retValBuffer;
                    if (step % 2 != 0) {
                        // Any result block from an earlier call is freed before a fresh one is
                        // allocated, so each invoke starts with new memory.
                        m_retValBuffer = this.m_retValBuffer;
                        int trap = 59 / 0;
                        if (m_retValBuffer == null) {
                            break released;
                        }
                    } else {
                        m_retValBuffer = this.m_retValBuffer;
                        if (m_retValBuffer == null) {
                            break released;
                        }
                    }
                    try {
                        m_retValBuffer.dispose();
                    } finally {
                        this.m_retValBuffer = null;
                    }
                }
                // The fresh block must exist before p_retValBuffer is rebuilt, because the pointer
                // stored there is computed from this block's address.
                this.m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
                ReactiveMemory p_retValBuffer = this.p_retValBuffer;
                pointerReleased: {
                    if (p_retValBuffer != null) {
                        int innerStep = noiseStateA + 113;
                        noiseStateB = innerStep % 128;
                        int innerParity = innerStep % 2;
                        evenPath: {
                            try {
                                if (innerParity == 0) {
                                    p_retValBuffer.dispose();
                                    break evenPath;
                                }
                                p_retValBuffer.dispose();
                            } finally {
                                this.p_retValBuffer = null;
                            }
                            break pointerReleased;
                        }
                        int trap = 58 / 0;
                    }
                }
                // p_retValBuffer holds the address m_retValBuffer + 100, the slot from which the
                // int result is later read.
                ReactiveMemory pointerMem = this.p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
                long address = Pointer.nativeValue(this.m_retValBuffer) + retValBuffer_offset;
                pointerMem.setPointer(0L, new Pointer(address));
                // The old scrambled cell is freed and replaced by the scrambled address of
                // p_retValBuffer itself, not of the result slot.
                ReactiveMemory b_retValBuffer = this.b_retValBuffer;
                if (b_retValBuffer != null) {
                    int innerStep = noiseStateB + 5;
                    noiseStateA = innerStep % 128;
                    int innerParity = innerStep % 2;
                    oddPath: {
                        try {
                            if (innerParity != 0) {
                                b_retValBuffer.dispose();
                                break oddPath;
                            }
                            b_retValBuffer.dispose();
                        } finally {
                            this.b_retValBuffer = null;
                        }
                        ReactiveMemory encrypted = this.b_retValBuffer = encrypt_GBAuthenticatorResetRetryCount_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
                        // The native function receives the scrambled result cell and
                        // b_authenticator; the int is then read from offset 100 of m_retValBuffer.
                        NativeLibTwoArgM.INSTANCE._3wdnhQaSPDnzwJqkxKdXYJWHTNDLAQCv29KT6n6aeFyz(encrypted, b_authenticator);
                        return this.m_retValBuffer.getInt(retValBuffer_offset);
                    }
                    int trap = 48 / 0;
                }
                ReactiveMemory encrypted = this.b_retValBuffer = encrypt_GBAuthenticatorResetRetryCount_retVal_Address(Pointer.nativeValue(this.p_retValBuffer));
                NativeLibTwoArgM.INSTANCE._3wdnhQaSPDnzwJqkxKdXYJWHTNDLAQCv29KT6n6aeFyz(encrypted, b_authenticator);
                return this.m_retValBuffer.getInt(retValBuffer_offset);
            }
            // Without authenticator buffers an IOException with a decoded message is thrown; the
            // outer catch rethrows it unchecked, so invoke needs no throws clause.
            char[] encoded = {};
            char[] keyChars = {};
            int offset = Color.alpha(0);
            char[] stateChars = {};
            char keyChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setAuthenticatorByteArray(byte[] value) {
        int zero = 2 % 2;
        int step = noiseStateB + 95;
        noiseStateA = step % 128;
        if (step % 2 != 0) {
            // Resizing to value.length reallocates all three authenticator blocks, discarding
            // earlier contents and any pointer taken from them, before the copy into the data
            // region; a null value fails with NullPointerException.
            setAuthenticatorByteBufferSize(value.length);
            m_authenticator.write(authenticator_offset, value, 0, value.length);
        } else {
            setAuthenticatorByteBufferSize(value.length);
            m_authenticator.write(authenticator_offset, value, 0, value.length);
        }
    }

    public void setAuthenticatorByteAt(int idx, byte value) {
        try {
            int zero = 2 % 2;
            int step = noiseStateB + 11;
            int next = step % 128;
            noiseStateA = next;
            if (step % 2 != 0) {
                throw null;
            }
            // When the updated counter is odd the byte goes to idx + authenticator_offset, the
            // same position getAuthenticatorByteAt reads for that idx.
            Pointer m_authenticator = this.m_authenticator;
            if (m_authenticator != null) {
                next += 21;
                noiseStateB = next % 128;
                m_authenticator.setByte(next % 2 == 0 ? idx % authenticator_offset : idx + authenticator_offset, value);
                return;
            }
            // With no buffer allocated an IOException is built from decodeString and rethrown
            // unchecked by the catch block.
            char[] encoded = {};
            char[] keyChars = {};
            int offset = 16777216 + Color.rgb(0, 0, 0);
            char[] stateChars = {};
            char keyChar = (char) (android.os.Process.myTid() >> 22);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setAuthenticatorByteBufferPointer(long value) {
        try {
            int zero = 2 % 2;
            int step = noiseStateA + 107;
            noiseStateB = step % 128;
            int parity = step % 2;
            if (m_authenticator != null) {
                // Overwrites the pointer in p_authenticator with a raw address. b_authenticator
                // needs no update because it encodes the address of p_authenticator, not its
                // content.
                p_authenticator.setPointer(0L, new Pointer(value));
                int nextStep = noiseStateB + 9;
                noiseStateA = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return;
            }
            char[] encoded = {};
            char[] keyChars = {};
            int red = Color.red(0);
            char[] stateChars = {};
            char keyChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, red, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setAuthenticatorByteBufferSize(int value) {
        int zero = 2 % 2;
        int step = noiseStateA + 97;
        noiseStateB = step % 128;
        if (step % 2 == 0) {
            this.s_authenticator = value;
            ((Object) null).hashCode();
            throw null;
        }
        // The order matters: m_authenticator is rebuilt first, then p_authenticator from its
        // address, then b_authenticator from p_authenticator's address, so each step reads the
        // block made just before it.
        this.s_authenticator = value;
        ReactiveMemory m_authenticator = this.m_authenticator;
        if (m_authenticator != null) {
            try {
                m_authenticator.dispose();
            } finally {
                this.m_authenticator = null;
            }
        }
        // For value 10 this allocates 10 + 123 = 133 bytes, and p_authenticator then points at
        // byte 72 of that block.
        this.m_authenticator = new ReactiveMemory(Native.getNativeSize(byte.class) * value
                + authenticator_garbage);
        ReactiveMemory p_authenticator = this.p_authenticator;
        if (p_authenticator != null) {
            try {
                p_authenticator.dispose();
            } finally {
                this.p_authenticator = null;
            }
            int innerStep = noiseStateA + 5;
            noiseStateB = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        (this.p_authenticator = new ReactiveMemory(Native.getNativeSize(long.class)))
                .setPointer(0L, new Pointer(Pointer.nativeValue(this.m_authenticator) + authenticator_offset));
        ReactiveMemory b_authenticator = this.b_authenticator;
        if (b_authenticator != null) {
            try {
                b_authenticator.dispose();
            } finally {
                this.b_authenticator = null;
            }
            int innerStep = noiseStateA + 89;
            noiseStateB = innerStep % 128;
            int innerParity = innerStep % 2;
        }
        // The scrambled cell is recomputed because p_authenticator was reallocated and its address
        // has changed.
        this.b_authenticator = encrypt_GBAuthenticatorResetRetryCount_authenticator_Address(Pointer.nativeValue(this.p_authenticator));
    }

    public void setAuthenticatorObjectValue(Object value) {
        int zero = 2 % 2;
        int step = noiseStateB + 99;
        noiseStateA = step % 128;
        if (step % 2 != 0) {
            // value must be a byte array of at least POINTER_SIZE bytes, or the cast or write
            // fails. Its first POINTER_SIZE bytes replace the pointer held in p_authenticator.
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_authenticator.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        } else {
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            p_authenticator.write(0L, (byte[]) value, 0, Native.POINTER_SIZE);
        }
    }

    public void setAuthenticatorPointerValue(Pointer value) {
        int zero = 2 % 2;
        int step = noiseStateB + 79;
        noiseStateA = step % 128;
        int parity = step % 2;
        // Sizes a pointer-sized data block, then stores value in p_authenticator in place of the
        // pointer to that block.
        setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        p_authenticator.setPointer(0L, value);
        int nextStep = noiseStateB + 47;
        noiseStateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setAuthenticatorString(String value) {
        int zero = 2 % 2;
        int step = noiseStateA + 105;
        noiseStateB = step % 128;
        int parity = step % 2;
        // Encodes with the platform default charset, the same one getAuthenticatorString() decodes
        // with.
        setAuthenticatorString(value, Charset.defaultCharset());
        int nextStep = noiseStateB + 97;
        noiseStateA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public String getAuthenticatorString(String encoding) {
        try {
            int zero = 2 % 2;
            int step = noiseStateB + 71;
            int next = step % 128;
            noiseStateA = next;
            int parity = step % 2;
            Pointer m_authenticator = this.m_authenticator;
            if (m_authenticator != null) {
                next += 51;
                noiseStateB = next % 128;
                int innerParity = next % 2;
                // Reads bytes from authenticator_offset up to the first zero byte and decodes them
                // with the named encoding.
                String string = m_authenticator.getString(authenticator_offset, encoding);
                int nextStep = noiseStateB + 47;
                noiseStateA = nextStep % 128;
                int nextParity = nextStep % 2;
                return string;
            }
            char[] encoded = {};
            char[] keyChars = {};
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            char[] stateChars = {};
            char keyChar = (char) TextUtils.getOffsetBefore("", 0);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    protected void setAuthenticatorString(String value, Charset cs) {
        int zero = 2 % 2;
        int step = noiseStateA + 9;
        noiseStateB = step % 128;
        Pointer m_authenticator;
        int terminatorOffset;
        if (step % 2 == 0) {
            byte[] bytes = value.getBytes(cs);
            setAuthenticatorByteBufferSize(bytes.length);
            this.m_authenticator.write(authenticator_offset, bytes, 0, bytes.length);
            m_authenticator = this.m_authenticator;
            terminatorOffset = bytes.length >>> authenticator_offset;
        } else {
            // The buffer gets one extra byte so a zero terminator fits: for "abc" in UTF-8 the
            // size is 4, the bytes go to offsets 72 to 74 and the zero goes to 75.
            byte[] bytes = value.getBytes(cs);
            setAuthenticatorByteBufferSize(bytes.length + 1);
            this.m_authenticator.write(authenticator_offset, bytes, 0, bytes.length);
            m_authenticator = this.m_authenticator;
            terminatorOffset = bytes.length + authenticator_offset;
        }
        // The terminator tells getAuthenticatorString where the text ends.
        m_authenticator.setByte(terminatorOffset, (byte) 0);
    }

    public byte[] getAuthenticatorByteArray(int length) {
        try {
            int zero = 2 % 2;
            int step = noiseStateB + 45;
            noiseStateA = step % 128;
            int parity = step % 2;
            Pointer m_authenticator = this.m_authenticator;
            if (m_authenticator != null) {
                // length should not exceed s_authenticator, the size of the data region that
                // begins at authenticator_offset.
                byte[] ret = new byte[length];
                m_authenticator.read(authenticator_offset, ret, 0, length);
                int nextStep = noiseStateB + 3;
                noiseStateA = nextStep % 128;
                if (nextStep % 2 != 0) {
                    throw null;
                }
                return ret;
            }
            char[] encoded = {};
            char[] keyChars = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char[] stateChars = {};
            char keyChar = (char) Color.green(0);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void getAuthenticatorByteArray(byte[] outBuffer) {
        try {
            int zero = 2 % 2;
            int step = noiseStateA + 37;
            int next = step % 128;
            noiseStateB = next;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            Pointer m_authenticator = this.m_authenticator;
            if (m_authenticator != null) {
                next += 27;
                noiseStateA = next % 128;
                int parity = next % 2;
                // Fills the whole caller array from the data start, so outBuffer.length should not
                // exceed s_authenticator.
                m_authenticator.read(authenticator_offset, outBuffer, 0, outBuffer.length);
                return;
            }
            char[] encoded = {};
            char[] keyChars = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            char[] stateChars = {};
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char keyChar = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(encoded, keyChars, offset, stateChars, keyChar, result);
            String message = ((String) result[0]).intern();
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public int invoke(byte[] buffer) {
        int zero = 2 % 2;
        int step = noiseStateB + 37;
        noiseStateA = step % 128;
        if (step % 2 != 0) {
            setAuthenticatorByteArray(buffer);
            invoke();
            getAuthenticatorByteArray(buffer);
            throw null;
        }
        // Copies buffer in, runs the native call, then copies the same number of bytes back into
        // buffer, so the caller sees what the data block holds after the call; the int result is
        // returned.
        setAuthenticatorByteArray(buffer);
        int retVal = invoke();
        getAuthenticatorByteArray(buffer);
        return retVal;
    }

    // Decodes an encoded string; the helper methods are resolved by reflection and cached.
    private static void decodeString(char[] encoded, char[] keyChars, int offset, char[] stateChars, char keyChar,
            Object[] result) {
        try {
            int zero = 2 % 2;
            // state carries the current position in channel, which the loop advances, and tag,
            // which is copied into the key after each step.
            ColorCode state = new ColorCode();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int registerCount = stateChars.length;
            char[] registers = new char[registerCount];
            // key and registers are copies, so the caller's arrays stay unchanged when key[0] is
            // XORed with keyChar and offset is added to registers[2].
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, registers, 0, registerCount);
            key[0] ^= keyChar;
            registers[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.channel = 0;
            while (state.channel < length) {
                int step = sequenceSeed + 29;
                sequenceIndex = step % 128;
                int parity = step % 2;
                int keyIndex;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up once and cached in
                    // ReflectionCache.methodCache under a fixed integer key, so later characters
                    // and calls skip the reflective lookup.
                    Object method = ReflectionCache.methodCache.get(-1010293658);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass(degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1010293658, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception from the helper in
                    // InvocationTargetException; rethrowing its cause surfaces the helper's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int registerIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-1221644571);
                    if (method == null) {
                        int tapOffset = ViewConfiguration.getTapTimeout() >> 16;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass(tapOffset,
                                (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (android.os.Process.myTid() >> 22) + 11)).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-1221644571, method);
                    }
                    registerIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // For each character, two helpers pick keyIndex and registerIndex, a third updates
                // state from the scaled key entry and the selected register, and a fourth yields
                // the register's new value.
                int mixedKey = key[state.channel % 4] * 32718;
                char selectedRegister = registers[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) selectedRegister;
                    args[1] = mixedKey;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2000121538);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                (char) (54145 - Color.blue(0)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(2000121538, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedRegister = key[registerIndex] * 32718;
                char nextRegister = registers[keyIndex];
                char updatedRegister;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextRegister;
                    args[0] = mixedRegister;
                    Object method = ReflectionCache.methodCache.get(600798867);
                    if (method == null) {
                        int gidOffset = android.os.Process.getGidForName("") + 1;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(gidOffset, (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 54145),
                                TextUtils.getOffsetBefore("", 0) + 11)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(600798867, method);
                    }
                    updatedRegister = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state.tag becomes the new key entry, and the output character is that entry
                // XORed with the encoded character and the three static keys.
                registers[registerIndex] = updatedRegister;
                key[registerIndex] = state.tag;
                int position = state.channel;
                char encodedChar = encoded[state.channel];
                decoded[position] = (char) (int) (key[registerIndex] ^ encodedChar
                        ^ (xorKeyLong ^ 0xe5e44f5cf60c45beL)
                        ^ (int) (xorKeyInt ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (xorKeyChar ^ 0xe5e44f5cf60c45beL));
                state.channel++;
            }
            // The decoded text is passed back through result[0], because the method returns
            // nothing.
            String text = new String(decoded);
            int step = sequenceSeed + 45;
            sequenceIndex = step % 128;
            int parity = step % 2;
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void initXorKeys() {
        // Sets the three static keys used by decodeString; the static initializer calls this
        // before its first decode.
        xorKeyLong = -67685433959948145L;
        xorKeyInt = -166967874;
        xorKeyChar = '\u45be';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so any Throwable, checked or not, is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...); no value is ever returned.
        throw (T) thrown;
    }

    /**
     * Native block type used for every buffer here; as a non-static inner class, each instance
     * keeps a reference to its enclosing object.
     */
    class ReactiveMemory extends Memory {
        public ReactiveMemory(long size) {
            super(size);
        }

        @Override
        public void dispose() {
            // Delegates to JNA Memory's dispose, which releases the native block.
            super.dispose();
        }
    }
}
