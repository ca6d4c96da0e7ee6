/*
 * Calls a native routine through JNA and returns the int it leaves in a scratch buffer. invoke
 * allocates the three buffers it needs: a value buffer, a cell holding an address inside it, and
 * an encoded copy of that cell's address, which is what the native call receives. Buffers from an
 * earlier call are freed first, and dispose and finalize free them all. A static initializer
 * builds newFunctionName through decodeChars, which passes each entry of charTable through static
 * methods fetched by reflection and cached in ReflectionCache. Most methods also step the static
 * counters modulo 128, and some branches depend on those counters' parity.
 */
package com.welrotec.biometric.core.sc;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class GBStartDetectDebuggerLoopSecureChannel
{
    public int invoke()
    {
        int step = rotatingIndex + 9;
        rotatingState = step % 128;
        // Buffers left from an earlier call are released before new ones are allocated, so
        // repeated calls do not pile up native memory. Each field is nulled in a finally block, so
        // it never points at freed memory even if dispose throws.
        if (m_retValBuffer != null)
        {
            rotatingIndex = (rotatingState + 39) % 128;
            try { m_retValBuffer.dispose(); } finally { m_retValBuffer = null; }
            int next = rotatingState + 119;
            rotatingIndex = next % 128;
        }
        // The size is the native int size plus retValBuffer_garbage (0x81 = 129) bytes. With a
        // 4-byte int that gives 133 bytes, so the int read at retValBuffer_offset (0x54 = 84) ends
        // at byte 88 and stays inside the buffer.
        m_retValBuffer = new ReactiveMemory(Native.getNativeSize(int.class) + retValBuffer_garbage);
        if (p_retValBuffer != null)
            try { p_retValBuffer.dispose(); } finally { p_retValBuffer = null; }
        // This cell is as large as a long (8 bytes). It holds the address of m_retValBuffer plus
        // 84, which is the exact spot that the final getInt reads.
        p_retValBuffer = new ReactiveMemory(Native.getNativeSize(long.class));
        p_retValBuffer.setPointer(0, new Pointer(Pointer.nativeValue(m_retValBuffer) + retValBuffer_offset));
        if (b_retValBuffer != null)
            try { b_retValBuffer.dispose(); } finally { b_retValBuffer = null; }
        // The address of the pointer cell is encoded, not the address it holds. The encoded 8
        // bytes go into a fresh buffer, which is kept in b_retValBuffer until the next invoke or
        // dispose.
        b_retValBuffer = encrypt_GBStartDetectDebuggerLoop_retVal_Address(Pointer.nativeValue(p_retValBuffer));
        NativeLibOneArgD.INSTANCE._CMvZfqEdMxp8DVcZ48wosymbv7DQooK2mMDWQnVCfWCd(b_retValBuffer);
        // The result is whatever int sits at offset 84 after the native call. All three buffers
        // stay allocated after return and are only freed by the next invoke or by dispose.
        return m_retValBuffer.getInt(retValBuffer_offset);
    }

    /**
     * Splits the 64-bit value into its bytes, lowest byte first, and XORs each one with the low 8
     * bits of a rolling key. The bytes are then packed back into a long in the same order, and the
     * result is returned in a new 8-byte buffer that the caller must dispose.
     */
    private ReactiveMemory encrypt_GBStartDetectDebuggerLoop_retVal_Address(long toBeProxyfied)
    {
        {
            ReactiveMemory tempreturn = new ReactiveMemory(Native.getNativeSize(long.class));
            long result = 0L;
            int key = 1673282840;
            // Native.getNativeSize gives 8 for long and 1 for byte, so each loop here runs over 8
            // bytes.
            byte[] bytes = new byte[Native.getNativeSize(long.class) / Native.getNativeSize(byte.class)];
            for (int i = 0 ; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ; i++)
            {
                int step = rotatingState + 117;
                rotatingIndex = step % 128;
                // The mask selects byte i and the shift moves it down to the bottom. For 0x0102,
                // bytes[0] is 0x02 and bytes[1] is 0x01. The cast keeps only the low 8 bits, so
                // sign extension from shifting the top byte does not matter.
                bytes[i] = (byte)((toBeProxyfied & ((255L) << (8 * i))) >> (8 * i));
            }
            for (int i = 0 ; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ; i++)
            {
                // The next key value depends on the unencoded byte, so anyone undoing this must
                // recover each plain byte before stepping the key. The multiplier ~(orig & 0xff)
                // is -1 when orig is 0, which simply negates the rotated key.
                byte orig = bytes[i];
                bytes[i] = (byte)(orig ^ (byte)key);
                // rotate the key and mix in the original byte
                key = (key << SizeModulo.moduloOfSize(int.class, 8, i)
                        | key >>> SizeRemainder.subtractRemainder(int.class, 8, i, BitWidth.of(int.class, 8, 1)))
                        * ~(orig & 0xff);
            }
            for (int i = 0 ; i < Native.getNativeSize(long.class) / Native.getNativeSize(byte.class) ; i++)
            {
                int step = rotatingIndex + 29;
                rotatingState = step % 128;
                int tointshift = bytes[i];
                // The & 255 removes sign extension. Without it, a byte such as (byte)0x80 would
                // set every higher bit of result instead of contributing only 0x80.
                result = result | ((long) (tointshift & 255) << (8 * i));
            }
            tempreturn.setLong(0, result);
            return tempreturn;
        }
    }

    public void dispose()
    {
        int step = rotatingState + 97;
        rotatingIndex = step % 128;
        int parity = step % 2;
        // Releasing the buffers is handed to dispose_retValBuffer. Calling dispose twice finds
        // every field already null and frees nothing again.
        dispose_retValBuffer();
        if (parity == 0)
        {
            int fail = 35 / 0;
        }
    }

    /**
     * Frees the value buffer, the pointer cell and the encoded cell in that order, nulling each
     * field in a finally block. The early return after the encoded cell skips the last counter
     * update.
     */
    protected void dispose_retValBuffer()
    {
        int step = rotatingState + 37;
        rotatingIndex = step % 128;
        if (step % 2 == 0)
        {
            int fail = 2 / 0;
        }
        if (m_retValBuffer != null)
        {
            try { m_retValBuffer.dispose(); } finally { m_retValBuffer = null; }
            int next = rotatingIndex + 85;
            rotatingState = next % 128;
        }
        if (p_retValBuffer != null)
            try { p_retValBuffer.dispose(); } finally { p_retValBuffer = null; }
        if (b_retValBuffer != null)
        {
            int next = rotatingState + 9;
            rotatingIndex = next % 128;
            int parity = next % 2;
            try { b_retValBuffer.dispose(); } finally { b_retValBuffer = null; }
            if (parity == 0)
            {
                int fail = 93 / 0;
            }
            return;
        }
        int next = rotatingState + 85;
        rotatingIndex = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Calls dispose when the object is collected, so the native buffers are released even if the
     * owner never calls dispose. Fields already nulled by an earlier dispose are skipped.
     */
    @Override
    protected void finalize()
    {
        int step = rotatingState + 35;
        rotatingIndex = step % 128;
        dispose();
        int next = rotatingState + 23;
        rotatingIndex = next % 128;
        if (next % 2 == 0)
        {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * A JNA Memory whose dispose just forwards to Memory.dispose. As an inner class, each instance
     * keeps a reference to the enclosing object.
     */
    class ReactiveMemory extends Memory
    {
        public ReactiveMemory(long alloc) { super(alloc); }

        @Override
        public void dispose() { super.dispose(); }
    }

    /**
     * The buffer that receives the int returned by invoke.
     */
    private ReactiveMemory m_retValBuffer = null;
    /**
     * The cell holding the address 84 bytes into m_retValBuffer.
     */
    private ReactiveMemory p_retValBuffer = null;
    /**
     * The encoded address of p_retValBuffer, passed to the native call.
     */
    private ReactiveMemory b_retValBuffer = null;

        private static int callIndexIn = 0x00000001;
        private static int callIndexOut = 0x00000000;
        private static char[] charTable = null;
        private static long seedValue;
        /**
         * Spare bytes added to the int size when sizing m_retValBuffer. The sum must stay above
         * retValBuffer_offset plus 4, or getInt would read past the buffer.
         */
        private static int retValBuffer_garbage = 0x00000081;
        private static int retValBuffer_offset = 0x00000054;
        /**
         * Shared counters that most methods advance by a constant modulo 128. The value invoke
         * returns does not depend on them.
         */
        private static int rotatingState = 0x00000000;
        private static int rotatingIndex = 0x00000001;
        public static String newFunctionName;

        /**
         * Fills one long per index from charTable, offset, incr and seedValue using two cached
         * reflective methods, then narrows the longs to chars and stores the String in mTmpOut[0].
         * A third cached method is called with the cursor after each step, and both loops rely on
         * it to advance cursor.index, because nothing else here changes it. Any exception from a
         * reflective call stops decoding, and its cause is rethrown unchecked.
         */
        private static void decodeChars(int offset, char incr, int length, Object[] mTmpOut) {
            try {
                ScanOptions cursor = new ScanOptions();
                long[] arrayTmp1 = new long[length];
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    // The second phase starts only after every slot up to length has been filled.
                    if (cursor.index >= length) {
                        char[] arrayTmp2 = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                mTmpOut[0] = new String(arrayTmp2);
                                return;
                            }
                            int step = callIndexIn + 83;
                            callIndexOut = step % 128;
                            // Narrowing to char keeps the low 16 bits of each long.
                            arrayTmp2[cursor.index] = (char) (int) arrayTmp1[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                // Each reflected Method is cached under a fixed integer key, so
                                // the class lookup and getMethod run only on the first miss.
                                Object method = ReflectionCache.methods.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                            (char) (54144 - android.os.Process.getGidForName("")),
                                            ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                        }
                        break;
                    }
                    int step = callIndexIn + 55;
                    callIndexOut = step % 128;
                    // The parity of the counter picks one of two branches. Both make the same
                    // three calls in the same order, but they index charTable differently and
                    // locate the class differently on a cache miss.
                    if (step % 2 != 0) {
                        int slot = cursor.index;
                        // This branch reads charTable at offset >>> cursor.index, while the other
                        // branch reads it at offset + cursor.index.
                        char refChar = charTable[offset >>> cursor.index];
                        long tmpRes2;
                        try {
                            Object[] args = {(int) refChar};
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0, 0) + 1;
                                char second = (char) (54144 - TextUtils.indexOf("", '0', 0, 0));
                                float length2 = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            tmpRes2 = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        // The slot index, seedValue and incr go in with the converted char as the
                        // four arguments, in the order the looked-up method's signature declares:
                        // long, long, long, int.
                        long tmpRes3 = cursor.index;
                        long seed = seedValue;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) incr;
                            args[2] = seed;
                            args[1] = tmpRes3;
                            args[0] = tmpRes2;
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (54145 - View.resolveSize(0, 0)), Color.red(0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        arrayTmp1[slot] = mixed;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                char second = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.loadClass(absoluteGravity, second,
                                        11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful cursor step continues the loop. Every catch in the loop
                            // falls through to a break that leaves it with failure set.
                            continue;
                        } catch (Throwable ex) {
                            failure = ex;
                        }
                    } else {
                        int slot = cursor.index;
                        char refChar = charTable[offset + cursor.index];
                        long tmpRes2;
                        try {
                            Object[] args = {(int) refChar};
                            Object method = ReflectionCache.methods.get(-61670173);
                            if (method == null) {
                                int metaState = KeyEvent.normalizeMetaState(0);
                                char second = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(metaState, second,
                                        12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61670173, method);
                            }
                            tmpRes2 = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        long tmpRes3 = cursor.index;
                        long seed = seedValue;
                        long mixed;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) incr;
                            args[2] = seed;
                            args[1] = tmpRes3;
                            args[0] = tmpRes2;
                            Object method = ReflectionCache.methods.get(1857306722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                        (char) (android.os.Process.getGidForName("") + 54146), Color.argb(0, 0, 0, 0) + 11))
                                        .getMethod("", long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(1857306722, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        arrayTmp1[slot] = mixed;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                        (char) (Drawable.resolveOpacity(0, 0) + 54145),
                                        11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            failure = ex;
                        }
                    }
                    break;
                }

                // Method.invoke wraps exceptions from the called method in an
                // InvocationTargetException. Throwing its cause instead lets callers see the
                // original exception, and failure itself is thrown only when there is no cause.
                Throwable res = failure.getCause();

                if (res != null) {
                    throw res;
                } else {
                    throw failure;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * The unchecked cast to T is erased, so checked throwables pass through without being
         * declared. The RuntimeException return type lets callers write throw sneakyThrow(...)
         * even though the method never returns.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

/**
 * Must run before decodeChars, which reads charTable and seedValue. The static block calls it
 * first.
 */
static void initConstants(){
        charTable = new char[]{};
        seedValue = 8111021036590333272L;
                }

static{
            initConstants();
            int offset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            char incr = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            // The length depends on the process id. A pid such as 12345 shifts to 0, which gives
            // 45.
            int length = (android.os.Process.myPid() >> 22) + 45;
            Object[] decoded = new Object[1];
            decodeChars(offset, incr, length, decoded);
            // intern returns the canonical copy, and new String then makes newFunctionName a
            // separate object with equal contents.
            String name = ((String) decoded[0]).intern();
            newFunctionName = new String(name);
            int step = rotatingState + 75;
            rotatingIndex = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
}
