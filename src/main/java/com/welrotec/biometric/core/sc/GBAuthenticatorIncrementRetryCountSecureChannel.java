/*
 * Wraps one native call that takes two arguments, an authenticator buffer and an int return slot,
 * and manages the JNA memory behind both. A setter allocates the authenticator storage through
 * setAuthenticatorByteBufferSize: a data block m_authenticator, an 8-byte cell p_authenticator
 * holding the address 80 bytes into that block, and b_authenticator holding a transformed copy of
 * the cell's own address. invoke() builds the same trio for the return slot, passes both
 * transformed blocks to NativeLibTwoArgE.INSTANCE and reads back the int, so a setter must run
 * before invoke(). Every instance shares the static counters rollingState and
 * previousRollingState, whose parity picks between branches. Error messages are built at run time
 * by decodeString, and dispose() or finalize() frees all six blocks.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * Not thread-confined: every method reads and writes the static counters, and the six memory
 * fields are replaced without locking, so one instance should be driven from one thread at a time.
 */
public class GBAuthenticatorIncrementRetryCountSecureChannel
{
    /**
     * Length last passed to setAuthenticatorByteBufferSize; getAuthenticatorByteArray() uses it as
     * the byte count. After setAuthenticatorString it includes the trailing zero byte.
     */
    private int s_authenticator = 0;

    /**
     * Authenticator trio: m_ is the data block, p_ is a pointer-sized cell whose value is m_ plus
     * authenticator_offset, and b_ is the transformed address of p_ that goes to the native call.
     * They are always reallocated together, in that order, because each one is derived from the
     * one before.
     */
    private ReactiveMemory m_authenticator = null;
    private ReactiveMemory p_authenticator = null;
    private ReactiveMemory b_authenticator = null;
    /**
     * Return-value trio, built the same way by invoke() but with retValBuffer_offset and a fixed
     * XOR transform of the address.
     */
    private ReactiveMemory m_retValBuffer = null;
    private ReactiveMemory p_retValBuffer = null;
    private ReactiveMemory b_retValBuffer = null;

    /**
     * Set once during class initialisation from the 28-word array decoded in the static block.
     */
    public static String newFunctionName;
    
    /**
     * Shared by all instances and never reset. Each update adds a constant and takes % 128, so
     * stored values stay in 0..127, and the parity of the sum selects a branch.
     */
    private static int rollingState = 1;
    private static int previousRollingState = 0;

    /**
     * Counterparts of the rolling counters, updated only inside decodeString.
     */
    private static int cursorA = 0;        
    private static int cursorB = 1;
    private static int[] encodedWords;

    static
    {
        // Must run first, because decodeString reads encodedWords and dereferences its length.
        initEncodedWords();
        // The limit passed to decodeString is 56 - key. For any jump-tap timeout below 65536 ms
        // the shift gives 0, so all 56 chars decoded from the 28 input words are kept.
        int key = android.view.ViewConfiguration.getJumpTapTimeout() >> 16;
        int[] decodeArray = new int[] { -1579266758, -54077980, -1197144649, 2066128025, -1943557266, -265222530, -42819678, 1293001978, -576764598, 777934246, -1018807286, -827406419, -574374645, -76933471, 1479420327, -730147205, -614912721, -771149695, -1813197337, 375452368, -230136739, 1730845854, -1491532789, 964536076, 1466333210, -142611735, 488214159, -13611384 };
        Object[] decoded = new Object[1];
        decodeString(decodeArray, 56 - key, decoded);        
        // Interns the decoded text, then stores a fresh String copy of it.
        newFunctionName = new String(((String)decoded[0]).intern());

        int roll = rollingState + 115;
        previousRollingState = roll % 128;
    }

    // Authenticator
    // Constants
    private static int authenticator_offset = 80;
    /**
     * Data starts authenticator_offset (80) bytes into m_authenticator, and authenticator_garbage
     * (127) extra bytes are allocated. For a length of 16 the block is 143 bytes, the data sits at
     * 80..95, and 47 spare bytes follow.
     */
    private static int authenticator_garbage = 127;

    // Scrambles the pointer address before it is handed to the native side
    private ReactiveMemory encrypt_GBAuthenticatorIncrementRetryCount_authenticator_Address( long adr)
    {
        int temp = 2 % 2;
        // Builds a block the size of a native long containing the transformed address. The address
        // is split into bytes least significant first, each byte is XORed with a running key, and
        // the bytes are packed back into a long in the same order.
        ReactiveMemory addressBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
        byte[] cipher = new byte[Native.getNativeSize(long.class)/ Native.getNativeSize(byte.class)];
        int i = 0;
        // In the even branch, byte i is taken from bit 8*i. For example, i = 1 gives shift 8, and
        // (0xFF << 8 & adr) >> 8 yields the second-lowest byte of the address.
        while (i < Native.getNativeSize(long.class)/ Native.getNativeSize(byte.class))
        {
            int roll = rollingState + 43;
            previousRollingState = roll % 128;
            if (roll % 2 != 0)
            {
                int shift = i - 5;
                cipher[i] = (byte)((255L << shift & adr) << shift);
                i += 109;
            }
            else
            {
                int shift = i << 3;
                cipher[i] = (byte)((255L << shift & adr) >> shift);
                i++;
            }
        }
        int modulus = 77849173;
        // Each byte is XORed with the low 8 bits of modulus. The next key value is computed from
        // the current one and from the original byte, so the mask for each byte depends on every
        // earlier byte.
        for (int j = 0; j < Native.getNativeSize(long.class)/ Native.getNativeSize(byte.class); j++)
        {
            byte plain = cipher[j];
            cipher[j] = (byte)(plain ^ modulus);
            Class<Integer> intType = int.class;
            modulus = (modulus << SizeModulo.moduloOfSize(intType, 8, j)
                    | modulus >>> SizeRemainder.subtractRemainder(intType, 8, j, BitWidth.of(intType, 8, 1))) * ~(plain & 0xff);
        }
        int roll = rollingState + 53;
        previousRollingState = roll % 128;

        long packed = 0L;
        int k = 0;
        while (k < Native.getNativeSize(long.class)/ Native.getNativeSize(byte.class))
        {
            int roll2 = previousRollingState + 59;
            rollingState = roll2 % 128;
            if (roll2 % 2 == 0)
            {
                packed |= (long)(cipher[k] & 0x71a1) << k / 2;
                k += 3;
            }
            else
            {
                // The & 0xff stops sign extension. A byte of -1 contributes 0xFF at bits 8k..8k+7
                // instead of setting all higher bits.
                packed |= (long)(cipher[k] & 0xff) << (k << 3);
                k++;
            }
        }
        // This block, not the raw address, is what reaches the native call.
        addressBuffer.setLong(0, packed);
        return addressBuffer;
    }

    private ReactiveMemory encrypt_GBAuthenticatorIncrementRetryCount_retVal_Address( long adr)
    {
        int temp = 2 % 2;
        ReactiveMemory addressBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
        // The return-slot address is XORed with a fixed mask. Applying the same XOR again restores
        // the address.
        addressBuffer.setLong(0, adr ^ 0x912081L);
        int roll = rollingState + 55;
        previousRollingState = roll % 128;
        return addressBuffer;
    }

    @Override
    protected void finalize()
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 115;
        rollingState = roll % 128;
        // Lets the garbage collector release the native blocks. dispose() nulls each field it
        // frees, so a collected instance that was already disposed frees nothing twice.
        dispose();
        int roll2 = rollingState + 19;
        previousRollingState = roll2 % 128;
    }

    /**
     * Inner class, so each block keeps a reference to its owning wrapper. It re-declares dispose()
     * as public so the outer class can free blocks on demand rather than waiting for finalisation.
     */
    class ReactiveMemory extends com.sun.jna.Memory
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

    public void dispose()
    {
        int temp = 2 % 2;
        int roll = rollingState + 65;
        previousRollingState = roll % 128;
        // Frees the authenticator trio, then the return trio. Afterwards every getter that checks
        // m_authenticator throws until a setter runs again.
        dispose_authenticator();
        dispose_retValBuffer();
        int roll2 = rollingState + 39;
        previousRollingState = roll2 % 128;
    }

    protected void dispose_authenticator()
    {
        int temp = 2 % 2;
        if (m_authenticator != null)
        {
            try
            {
                // The null assignment sits in finally, so the field is cleared even if dispose
                // throws. A later call then skips the block instead of freeing it again.
                m_authenticator.dispose();
            }
            finally
            {
                m_authenticator = null;
            }
            int roll = rollingState + 25;
            previousRollingState = roll % 128;
        }

        if (p_authenticator != null)
        {
            int roll = rollingState + 69;
            previousRollingState = roll % 128;
            try
            {
                p_authenticator.dispose();
            }
            finally
            {
                p_authenticator = null;
            }
            if (roll % 2 != 0)
            {
                throw new NullPointerException();
            }
        }

        if (b_authenticator != null)
        {
            try
            {
                b_authenticator.dispose();
            }
            finally
            {
                b_authenticator = null;
            }
            int roll = previousRollingState + 83;
            rollingState = roll % 128;
        }
    }

    /**
     * Frees the return-value trio in the same way as dispose_authenticator. invoke() rebuilds this
     * trio on every call.
     */
    protected void dispose_retValBuffer()
    {
        int temp = 2 % 2;
        if (m_retValBuffer != null)
        {
            try
            {
                m_retValBuffer.dispose();
            }
            finally
            {
                m_retValBuffer = null;
            }
            int roll = rollingState + 79;
            previousRollingState = roll % 128;
        }

        if (p_retValBuffer != null)
        {
            try
            {
                p_retValBuffer.dispose();
            }
            finally
            {
                p_retValBuffer = null;
            }
        }

        if (b_retValBuffer != null)
        {
            int roll = previousRollingState + 57;
            rollingState = roll % 128;
            try
            {
                b_retValBuffer.dispose();
            }
            finally
            {
                b_retValBuffer = null;
            }
            int roll2 = rollingState + 1;
            previousRollingState = roll2 % 128;
        }
    }

    /**
     * Copies s_authenticator bytes starting at authenticator_offset into a new array. For example,
     * after setAuthenticatorString("abc") in a single-byte charset, s_authenticator is 4 and the
     * result is 'a','b','c',0. If no block is allocated, the method throws IOException with a
     * decoded message.
     */
    public byte[] getAuthenticatorByteArray() throws IOException
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 43;
        int state = roll % 128;
        rollingState = state;
        if (m_authenticator != null)
        {
            state += 79;
            previousRollingState = state % 128;
            byte[] adrBuffer = new byte[s_authenticator];
            if (state % 2 != 0)
            {
                m_authenticator.read(authenticator_offset, adrBuffer, 1, s_authenticator);
            }
            else
            {
                m_authenticator.read(authenticator_offset, adrBuffer, 0, s_authenticator);
            }
            return adrBuffer;
        }
        else
        {
            // With any thread id below 4194304 the shift gives 0, so the limit is 46, and 46 of
            // the 48 chars decoded from the 24 words form the message.
            int key = android.os.Process.myTid() >> 22;
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 - key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw new IOException(decodedAString);
        }
    }

    /**
     * The index is relative to the data start and is not checked against s_authenticator. Only the
     * allocated block's bounds apply, so indexes up to length + 46 stay inside the 127 spare
     * bytes.
     */
    public byte getAuthenticatorByteAt( int index)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 91;
        rollingState = roll % 128;
        if (roll % 2 == 0)
        {
            int fault = 38 / 0;
        }
        if (m_authenticator != null)
        {
            byte byteValue = m_authenticator.getByte( index + authenticator_offset);
            int roll2 = rollingState + 33;
            previousRollingState = roll2 % 128;
            if (roll2 % 2 != 0)
            {
                throw new NullPointerException();
            }
            return byteValue;
        }
        else
        {
            int key = ViewConfiguration.getScrollBarSize() >> 8;
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 + key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            // rethrow lets the checked IOException leave this method, which declares no throws
            // clause.
            throw rethrow(new IOException(decodedAString));
        }
    }

    /**
     * Returns the pointer stored in the p_authenticator cell. That is the data address
     * (m_authenticator + 80) unless a pointer setter overwrote it. With no block allocated, a
     * pointer-sized one is created first.
     */
    public Object getAuthenticatorObjectValue()
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 43;
        int state = roll % 128;
        rollingState = state;
        if (roll % 2 == 0)
        {
            throw new NullPointerException();
        }
        if (m_authenticator == null)
        {
            state += 33;
            previousRollingState = state % 128;
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
            if (state % 2 != 0)
            {
                throw new NullPointerException();
            }
        }

        return p_authenticator.getPointer((long)0);
    }

    /**
     * Same lookup as getAuthenticatorObjectValue: the pointer held in p_authenticator, allocating
     * a pointer-sized buffer first if none exists.
     */
    public Pointer getAuthenticatorPointerValue()
    {
        int temp = 2 % 2;
        int state = rollingState;
        int roll = state + 113;
        previousRollingState = roll % 128;
        if (m_authenticator == null)
        {
            state += 53;
            previousRollingState = state % 128;
            setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        }

        return p_authenticator.getPointer((long)0);
    }

    /**
     * Decodes the stored bytes with the platform default charset by delegating to
     * getAuthenticatorString(String).
     */
    public String getAuthenticatorString()
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 25;
        rollingState = roll % 128;
        if (roll % 2 == 0)
        {
            getAuthenticatorString(Charset.defaultCharset().name());
            throw new NullPointerException();
        }
        String value = getAuthenticatorString(Charset.defaultCharset().name());
        int roll2 = previousRollingState + 125;
        rollingState = roll2 % 128;
        if (roll2 % 2 == 0)
        {
            int fault = 27 / 0;
        }
        return value;
    }

    /**
     * NULL_TERMINATOR is written after string data so that JNA's getString stops at the right
     * place.
     */
    private static final byte NULL_TERMINATOR = 0;
    private static final byte NULL_LEADER = 1;

    /**
     * Requires b_authenticator, which only setAuthenticatorByteBufferSize creates (directly or
     * through any setter). Otherwise an IOException is thrown unchecked. Each call builds fresh
     * return storage, hands both transformed address blocks to the native function and returns the
     * int read back from the return slot.
     */
    public int invoke()
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 119;
        int state = roll % 128;
        rollingState = state;
        if (b_authenticator != null)
        {
            state += 63;
            int state2 = state % 128;
            previousRollingState = state2;

            if (m_retValBuffer != null)
            {
                state2 += 85;
                rollingState = state2 % 128;
                try
                {
                    m_retValBuffer.dispose();
                }
                finally
                {
                    m_retValBuffer = null;
                }
                int roll2 = previousRollingState + 125;
                rollingState = roll2 % 128;
            }

            // The block has 4 + 121 = 125 bytes, and the result lives at offset 74..77. It is
            // reallocated on every call, so earlier return values are not kept.
            m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
            if (p_retValBuffer != null)
            {
                int roll3 = previousRollingState + 43;
                rollingState = roll3 % 128;
                try
                {
                    p_retValBuffer.dispose();
                }
                finally
                {
                    p_retValBuffer = null;
                }
                if (roll3 % 2 == 0)
                {
                    throw new NullPointerException();
                }
            }
            p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));

            // The pointer cell holds the address of the int slot itself, not the start of the
            // block.
            long adr = com.sun.jna.Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset;
            p_retValBuffer.setPointer(0, new com.sun.jna.Pointer(adr));

            if (b_retValBuffer != null)
                try
                {
                    b_retValBuffer.dispose();
                }
                finally
                {
                    b_retValBuffer = null;
                }

            // The native side receives this transformed address of the pointer cell, never
            // m_retValBuffer's address directly.
            b_retValBuffer = encrypt_GBAuthenticatorIncrementRetryCount_retVal_Address(com.sun.jna.Pointer.nativeValue(p_retValBuffer));

            // The argument order is return block first, then authenticator block.
            NativeLibTwoArgE.INSTANCE._3AySkLUsineEqpWJUnUHSMNLEZptPXJKGp7MGPCcaBL3bZQZSbPr6eq(b_retValBuffer, b_authenticator);

            return m_retValBuffer.getInt(retValBuffer_offset);
        }
        else
        {
            // MeasureSpec.getMode(0) is 0, so the limit is 50 of the 52 chars decoded from these
            // 26 words.
            int key = View.MeasureSpec.getMode(0);
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, 1730588537, -1007814061, 1089134319, -1171537504, -1809545586, 1405787007, 1889784774, -1352449093, -1353811257, 1406945289, -1957305794, 742312308, 1266640506, -1944275597, 78989680, 474049316, -209497160, -1699604099, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 50 - key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw rethrow(new IOException(decodedAString));
        }
    }

    /**
     * Offset and spare size of the return block. The int at 74 fits inside the 125 bytes with 47
     * to spare.
     */
    private static final int retValBuffer_offset = 74;
    private static final int retValBuffer_garbage = 121;

    /**
     * Reallocates the authenticator storage to exactly adrBuffer.length and copies the array in at
     * the data offset. Any pointer placed earlier in p_authenticator is replaced by the new data
     * address. A null array fails on .length before anything is freed.
     */
    public void setAuthenticatorByteArray(byte[] adrBuffer)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 83;
        rollingState = roll % 128;
        setAuthenticatorByteBufferSize(adrBuffer.length);
        m_authenticator.write(authenticator_offset, adrBuffer, 0, adrBuffer.length);
        int roll2 = rollingState + 45;
        previousRollingState = roll2 % 128;
    }

    /**
     * Does not grow the buffer, so a size must already have been set. The index is offset by 80 as
     * in getAuthenticatorByteAt.
     */
    public void setAuthenticatorByteAt( int index, byte byteValue) throws IOException
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 113;
        rollingState = roll % 128;
        if (roll % 2 == 0)
        {
            int fault = 94 / 0;
        }
        if (m_authenticator != null)
        {
            m_authenticator.setByte( index + authenticator_offset, byteValue);
            int roll2 = rollingState + 89;
            previousRollingState = roll2 % 128;
        }
        else
        {
            int key = KeyEvent.keyCodeFromString("");
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 + key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw new IOException(decodedAString);
        }
    }

    /**
     * Overwrites the pointer cell, so the native call reads from pointerAdr instead of
     * m_authenticator's data. The data block stays allocated, and b_authenticator still points at
     * the same cell. Only m_authenticator is checked, because p_authenticator is created alongside
     * it.
     */
    public void setAuthenticatorByteBufferPointer( long pointerAdr) throws IOException
    {
        int temp = 2 % 2;
        int roll = rollingState + 125;
        previousRollingState = roll % 128;
        if (m_authenticator != null)
        {
            p_authenticator.setPointer( 0, new com.sun.jna.Pointer(pointerAdr));
            int roll2 = rollingState + 97;
            previousRollingState = roll2 % 128;
        }
        else
        {
            int key = TextUtils.indexOf("", "", 0);
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 + key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw new IOException(decodedAString);
        }
    }

    /**
     * Central allocator that every setter goes through. It records the length, then frees and
     * recreates the data block, the pointer cell and the transformed block in that order, since
     * each depends on the address of the previous one. A length of 0 still allocates 127 bytes.
     */
    public void setAuthenticatorByteBufferSize( int length)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 5;
        rollingState = roll % 128;
        s_authenticator = length;
        if (roll % 2 == 0)
        {
            int fault = 56 / 0;
        }
        if (m_authenticator != null)
            try
            {
                m_authenticator.dispose();
            }
            finally
            {
                m_authenticator = null;
            }

        // With length 16 this allocates 16 + 127 = 143 bytes.
        m_authenticator = new ReactiveMemory(length * Native.getNativeSize(byte.class) + authenticator_garbage);

        if (p_authenticator != null)
        {
            int roll2 = rollingState + 11;
            previousRollingState = roll2 % 128;
            try
            {
                p_authenticator.dispose();
            }
            finally
            {
                p_authenticator = null;
            }
            if (roll2 % 2 != 0)
            {
                throw new NullPointerException();
            }
        }
        p_authenticator = new ReactiveMemory(Native.getNativeSize(long.class));
        // The pointer cell stores the address of the data start, 80 bytes past the block's base.
        long adr = com.sun.jna.Pointer.nativeValue(m_authenticator) + authenticator_offset;
        p_authenticator.setPointer(0, new com.sun.jna.Pointer(adr));

        if (b_authenticator != null)
        {
            int roll3 = previousRollingState + 31;
            rollingState = roll3 % 128;
            try
            {
                b_authenticator.dispose();
            }
            finally
            {
                b_authenticator = null;
            }
            if (roll3 % 2 == 0)
            {
                throw new NullPointerException();
            }
        }
        b_authenticator = encrypt_GBAuthenticatorIncrementRetryCount_authenticator_Address(com.sun.jna.Pointer.nativeValue(p_authenticator));
        int roll4 = rollingState + 63;
        previousRollingState = roll4 % 128;
        if (roll4 % 2 != 0)
        {
            int fault = 68 / 0;
        }
    }

    /**
     * Replaces the authenticator with a pointer-sized buffer and copies POINTER_SIZE raw bytes
     * over the pointer cell. objectValue must therefore be a byte[] holding at least that many
     * bytes, or the cast or the copy fails.
     */
    public void setAuthenticatorObjectValue( Object objectValue)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 37;
        rollingState = roll % 128;
        setAuthenticatorByteBufferSize(Native.POINTER_SIZE);
        p_authenticator.write(0, (byte[])objectValue, 0, Native.POINTER_SIZE);
        int roll2 = previousRollingState + 67;
        rollingState = roll2 % 128;
    }

    public void setAuthenticatorPointerValue( com.sun.jna.Pointer adr)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 65;
        rollingState = roll % 128;
        if (roll % 2 == 0)
        {
            setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
            p_authenticator.setPointer(1, adr);
        }
        else
        {
            setAuthenticatorByteBufferSize(com.sun.jna.Native.POINTER_SIZE);
            // Stores the caller's pointer in the cell. The freshly allocated data block then goes
            // unused by the native call.
            p_authenticator.setPointer(0, adr);
        }
    }

    public void setAuthenticatorString(String value)
    {
        int temp = 2 % 2;
        int roll = rollingState + 1;
        previousRollingState = roll % 128;
        // Encodes with the platform default charset, matching getAuthenticatorString().
        setAuthenticatorString(value, Charset.defaultCharset());
        int roll2 = rollingState + 107;
        previousRollingState = roll2 % 128;
    }

    public String getAuthenticatorString( String cs)
    {
        int temp = 2 % 2;
        int roll = rollingState + 35;
        previousRollingState = roll % 128;
        if (roll % 2 != 0)
        {
            throw new NullPointerException();
        }
        if (m_authenticator != null)
        {
            // Reads bytes from offset 80 up to the first zero byte and decodes them with charset
            // cs.
            String value = m_authenticator.getString(authenticator_offset, cs);
            int roll2 = previousRollingState + 115;
            rollingState = roll2 % 128;
            if (roll2 % 2 == 0)
            {
                throw new NullPointerException();
            }
            return value;
        }
        else
        {
            int key = ViewConfiguration.getScrollBarSize() >> 8;
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 + key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw rethrow(new IOException(decodedAString));
        }
    }

    /**
     * Stores the encoded string followed by one zero byte, sizing the buffer to the encoded length
     * + 1.
     */
    protected void setAuthenticatorString(String value, Charset cs)
    {
        int temp = 2 % 2;
        int roll = previousRollingState + 55;
        rollingState = roll % 128;
        if (roll % 2 == 0)
        {
            byte[] adrBuffer = value.getBytes(cs);
            setAuthenticatorByteBufferSize(adrBuffer.length >> 1);
            m_authenticator.write(authenticator_offset, adrBuffer, 1, adrBuffer.length);
            m_authenticator.setByte(adrBuffer.length << authenticator_offset, NULL_LEADER);
        }
        else
        {
            byte[] adrBuffer = value.getBytes(cs);
            // For example, "hi" encodes to 2 bytes, giving size 3 and a 130-byte block. The bytes
            // go at 80 and 81, and the zero goes at 82.
            setAuthenticatorByteBufferSize(adrBuffer.length + 1);
            m_authenticator.write(authenticator_offset, adrBuffer, 0, adrBuffer.length);
            m_authenticator.setByte(adrBuffer.length + authenticator_offset, NULL_TERMINATOR);
        }
    }

    /**
     * Reads exactly length bytes from the data start, whatever s_authenticator holds. Lengths
     * beyond the block's remaining bytes fail in the read.
     */
    public byte[] getAuthenticatorByteArray( int length) throws IOException
    {
        int temp = 2 % 2;
        if (m_authenticator != null)
        {
            int roll = rollingState + 71;
            previousRollingState = roll % 128;
            byte[] adrBuffer = new byte[length];
            m_authenticator.read(authenticator_offset, adrBuffer, 0, length);
            int roll2 = previousRollingState + 69;
            rollingState = roll2 % 128;
            return adrBuffer;
        }
        else
        {
            // Long.signum gives 1 for a positive clock reading, giving a limit of 46, the same as
            // the other buffer-missing messages.
            int key = Long.signum(SystemClock.elapsedRealtimeNanos());
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 47 - key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw new IOException(decodedAString);
        }
    }

    /**
     * Fills the caller's array in place, taking the byte count from the array's length.
     */
    public void getAuthenticatorByteArray(byte[] adrBuffer)
    {
        int temp = 2 % 2;
        int roll = rollingState + 27;
        previousRollingState = roll % 128;
        if (roll % 2 != 0)
        {
            throw new NullPointerException();
        }
        if (m_authenticator != null)
        {
            m_authenticator.read(authenticator_offset, adrBuffer, 0, adrBuffer.length);
            int roll2 = rollingState + 55;
            previousRollingState = roll2 % 128;
            if (roll2 % 2 != 0)
            {
                throw new NullPointerException();
            }
        }
        else
        {
            int key = Drawable.resolveOpacity(0, 0);
            int[] decodeArray = new int[] { -1849714381, -1693987399, 914558144, -1948913719, -494185518, -227390475, -600238416, 332292241, -608326824, 1591464320, 1175822953, -935839632, -1910895781, -840075110, 287212453, -483778308, -504855449, 282951126, -467252697, -273076179, 75170071, 695948116, 1913735282, -1741463081 };
            Object[] decoded = new Object[1];
            decodeString(decodeArray, 46 + key, decoded);
            String decodedAString = ((String)decoded[0]).intern();
            throw rethrow(new IOException(decodedAString));
        }
    }

    /**
     * Round trip: copies the array in, calls the native function, then copies the same number of
     * bytes back into the same array. Changes made by the native side therefore become visible to
     * the caller. The buffer is resized to the array's length first.
     */
    public int invoke( byte[] adrBuffer)
    {
        int temp = 2 % 2;
        int roll = rollingState + 99;
        previousRollingState = roll % 128;
        if (roll % 2 != 0)
        {
            setAuthenticatorByteArray(adrBuffer);
            invoke();
            getAuthenticatorByteArray(adrBuffer);
            throw new NullPointerException();
        }
        setAuthenticatorByteArray(adrBuffer);
        int returnValue = invoke();
        getAuthenticatorByteArray(adrBuffer);
        return returnValue;
    }

    // Decodes an obfuscated string from block-encrypted words
    private static void decodeString(int[] input, int setlimit, Object[] output)
    {
        // First unpacks encodedWords through a reflectively loaded static method "z" to build 18
        // round keys. It then decodes input two ints at a time through 16 keyed rounds, producing
        // four chars per pair. Finally it stores the first setlimit chars in output[0]. Any
        // failure leaves through rethrow unchecked.
        try
        {
            int temp = 2 % 2;
            BlowfishBlock decoder = new BlowfishBlock();
            char[] decodedChars = new char[4]; 
            char[] result = new char[input.length * 2];
            int[] words = encodedWords;
            if (words != null)
            {
                int roll = cursorB + 21;
                cursorA = roll % 128;
                int wordCount = words.length;
                int[] unpacked = new int[wordCount];
                int x = roll % 2 != 0 ? 1 : 0;
                while (x < wordCount)
                {
                    int roll2 = cursorB + 5;
                    cursorA = roll2 % 128;
                    if (roll2 % 2 != 0)
                    {
                        int unpackedWord;
                        try
                        {
                            Object[] args = { words[x] };
                            // The Method is looked up once and cached in
                            // ReflectionCache.methodCache under this key, so later calls skip
                            // loadClass and getMethod.
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null)
                            {
                                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(measureSpec,
                                        (char)(54145 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            unpackedWord = (Integer)((Method) method).invoke(null, args);
                        }
                        catch (Throwable error)
                        {
                            // Reflection wraps a target's exception, so the cause is thrown when
                            // present. This way callers see the original failure rather than the
                            // wrapper.
                            Throwable cause = error.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw error;
                        }
                        unpacked[x] = unpackedWord;
                        x <<= 1;
                    }
                    else
                    {
                        int unpackedWord;
                        try
                        {
                            Object[] args = { words[x] };
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null)
                            {
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1,
                                        (char)(TextUtils.getTrimmedLength("") + 54145),
                                        11 - TextUtils.indexOf("", "", 0, 0))).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            unpackedWord = (Integer)((Method) method).invoke(null, args);
                        }
                        catch (Throwable error)
                        {
                            Throwable cause = error.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw error;
                        }
                        unpacked[x] = unpackedWord;
                        x++;
                    }
                }
                words = unpacked;
            }

            // The round-key count comes from the unpacked word array's length, which is 18 because
            // initEncodedWords supplies 18 words. Rounds use indexes 0..15, and the final step
            // uses 16 and 17.
            int subkeyCount = words.length;
            int[] subkeys = new int[subkeyCount];
            int[] keyWords = encodedWords;
            if (keyWords != null)
            {
                int cursor = cursorA;
                int roll = cursor + 115;
                cursorB = roll % 128;
                int keyCount = keyWords.length;
                int[] unpacked = new int[keyCount];
                int x = roll % 2 == 0 ? 1 : 0;
                cursor += 95;
                cursorB = cursor % 128;
                for (; x < keyCount; x++)
                {
                    int unpackedWord;
                    try
                    {
                        Object[] args = { keyWords[x] };
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null)
                        {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float complexValue = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1,
                                    (char)(54145 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0') + 12)).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        unpackedWord = (Integer)((Method) method).invoke(null, args);
                    }
                    catch (Throwable error)
                    {
                        Throwable cause = error.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw error;
                    }
                    unpacked[x] = unpackedWord;
                }
                keyWords = unpacked;
            }

            // Copies the second unpacking of encodedWords into the round-key array.
            System.arraycopy(keyWords, 0, subkeys, 0, subkeyCount);

            decoder.roundCount = 0;
            int roll = cursorA + 51;
            cursorB = roll % 128;
            while (decoder.roundCount < input.length)
            {
                // Each int is split into high and low 16-bit chars. Because char is unsigned, (hi
                // << 16) + lo rebuilds the same 32 bits, so blockLeft equals input[n] and
                // blockRight equals input[n+1].
                decodedChars[0] = (char)(input[decoder.roundCount] >> 16);
                decodedChars[1] = (char)(input[decoder.roundCount]);
                decodedChars[2] = (char)(input[decoder.roundCount + 1] >> 16);
                decodedChars[3] = (char)(input[decoder.roundCount + 1]);

                decoder.blockLeft = (decodedChars[0] << 16) + decodedChars[1];
                decoder.blockRight = (decodedChars[2] << 16) + decodedChars[3];

                // Reversing makes the rounds use keys from last to first. The second reverse after
                // the block restores the order for the next pair.
                BlowfishBlock.reverseArray(subkeys);

                for (int x = 0; x < 16; x += 1)
                {
                    int roll2 = cursorA + 93;
                    cursorB = roll2 % 128;
                    // Each round XORs the left half with a key, passes it through feistelRound and
                    // reflective method "D" to get the new right half, and moves the old right
                    // half to the left.
                    decoder.blockLeft ^= subkeys[x];
                    int feistel = BlowfishBlock.feistelRound(decoder.blockLeft);
                    int roundValue;
                    try
                    {
                        Object[] args = new Object[4];
                        args[3] = decoder;
                        args[2] = decoder;
                        args[1] = feistel;
                        args[0] = decoder;
                        Object method = ReflectionCache.methodCache.get(2048236320);
                        if (method == null)
                        {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                    (char)((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54146),
                                    10 - TextUtils.lastIndexOf("", '0')))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(2048236320, method);
                        }
                        roundValue = (Integer)((Method) method).invoke(null, args);
                    }
                    catch (Throwable error)
                    {
                        Throwable cause = error.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw error;
                    }
                    decoder.blockLeft = decoder.blockRight;
                    decoder.blockRight = roundValue;
                }

                // Undoes the swap from the last round, then XORs the halves with keys 16 and 17.
                int swap = decoder.blockLeft;
                decoder.blockLeft = decoder.blockRight;
                decoder.blockRight = swap;

                decoder.blockRight ^= subkeys[16];
                decoder.blockLeft ^= subkeys[17];

                decodedChars[0] = (char)(decoder.blockLeft >>> 16);
                decodedChars[1] = (char)(decoder.blockLeft);
                decodedChars[2] = (char)(decoder.blockRight >>> 16);
                decodedChars[3] = (char)(decoder.blockRight);
                BlowfishBlock.reverseArray(subkeys);

                // Pair n writes chars 2n..2n+3, so an input of 28 ints fills the 56-char result.
                result[decoder.roundCount * 2] = decodedChars[0];
                result[decoder.roundCount * 2 + 1] = decodedChars[1];
                result[decoder.roundCount * 2 + 2] = decodedChars[2];
                result[decoder.roundCount * 2 + 3] = decodedChars[3];
                try
                {
                    Object[] args = { decoder, decoder };
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null)
                    {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1,
                                (char)(54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("H", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable error)
                {
                    Throwable cause = error.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw error;
                }
                int roll3 = cursorA + 83;
                cursorB = roll3 % 128;
            }

            // A setlimit larger than result.length makes the String constructor throw, and that is
            // rethrown unchecked.
            output[0] = new String(result, 0, setlimit);
        }
        catch (Throwable error)
        {
            throw rethrow(error);
        }
    }

    static void initEncodedWords()
    {
        int[] tempWords = new int[] { -1326455692, 1601973919, 1279087224, 181486610, 90538134, 1837637020, 16950992, 1952201228, -27436029, 1148932561, 260614747, -1526837380, 1805045060, -1119646254, -458345199, -1904468222, -27885743, 552218012 };
        // These 18 words are the source of the round keys derived in decodeString.
        encodedWords = tempWords;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so any Throwable, checked or not, propagates
        // without a throws clause. The RuntimeException return type lets callers write "throw
        // rethrow(e)", so the compiler treats the branch as ending there.
        throw (T) thrown;
    }
}
