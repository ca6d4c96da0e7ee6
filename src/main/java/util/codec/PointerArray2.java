/*
 * Stores Java Pointer values in a native buffer of pointer-sized slots and reads them back. The
 * array constructor sizes the buffer with countOf. writePointers then copies each address as an
 * int or a long, depending on Native.POINTER_SIZE, and fillArray rebuilds Pointer objects from the
 * slots. Error messages are produced at run time by decodeString, which unmasks keyTable through
 * reflectively resolved methods and runs a 16-round Feistel network over encoded ints. Every
 * method also updates the static flow counters, which all instances share.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.lang.reflect.Method;

public final class PointerArray2 extends NativeArray3<Pointer> {
    // Control-flow counters: the "Even" ones always hold even values and the "Odd" ones odd values,
    // so the parity checks below always take the same branch.
    private static int decodeFlowEven;
    private static int decodeFlowOdd = 1;
    private static int flowOdd = 1;
    private static int flowEven;

    /**
     * Holds 18 masked words: 16 round keys plus the two final keys used at indices 16 and 17.
     * decodeString unmasks copies of these words through the reflected method z and never writes
     * the table itself.
     */
    private static int[] keyTable = {996931575, -1730498738, 2000983008, 714696391, -709078714, -1000056377, -411929402,
            2066229848, -1398568381, 858319568, 1217318912, 429832179, -371267645, 1398834494, -1119919148, -1808858376,
            881639383, -48800647};

    /**
     * The buffer is allocated through this(countOf(ptr)) before anything is written, so a null
     * array yields an empty buffer and writePointers is skipped.
     */
    public PointerArray2(Pointer[] ptr) {
        this(countOf(ptr));
        if (null != ptr) {
            writePointers(ptr);
        }
        int step = flowOdd + 107;
        flowEven = step % 128;
    }

    /**
     * Returns ptr.length, or 0 for a null array. With flowEven at 0, step is 95, so the else
     * branch runs.
     */
    private static int countOf(Pointer[] ptr) {
        int count = 0;
        if (ptr != null) {
            int step = flowEven + 95;
            flowOdd = step % 128;
            if (step % 2 == 0) {
                count = ptr.length;
                int trap = 13 / 0;
            } else {
                count = ptr.length;
            }
        }
        return count;
    }

    /**
     * Writes each pointer's raw address into consecutive slots. A null element, or on 4-byte
     * platforms an address outside int range, throws and leaves the earlier slots already written.
     */
    private void writePointers(Pointer[] ptr) {
        int step = flowEven + 81;
        flowOdd = step % 128;
        long offset = 0;
        for (int i = 0, len = ptr.length; i < len; i++) {
            step = flowEven + 89;
            flowOdd = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            final Pointer p = ptr[i];
            if (null != p) {
                long nativeValue = Pointer.nativeValue(p);
                // On 4-byte platforms setInt keeps only the low 32 bits, so an address such as
                // 4294967296 would wrap to 0; the range check rejects it instead.
                if (Native.POINTER_SIZE == 4) {
                    step = flowEven + 71;
                    int next = step % 128;
                    flowOdd = next;
                    if (nativeValue < -2147483648L || nativeValue > 2147483647L) {
                        Object[] out = new Object[1];
                        decodeString(new int[]{-2111511654, 1174415028, -767018732, 674385868, -2125439394, -628900113,
                                1774777513, -1142875475, -2145140528, -335139346, 1236816216, 2096606699,
                                -269558666, -37238777, 1213963399, 610527404, -1189068508, 1384453825, -2129568794,
                                860588969, -1793815072, -1892032512, -516699213, -1163183077, 528702468,
                                -1279204796, -438670444, -871439788, -1189068508, 1384453825, -31915364,
                                -1624458335, -1793815072, -1892032512, 1741279777, -1963446984, 1018984548,
                                -65867844}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 73, out);
                        // decodeString fills out[0] with the message, which is interned before
                        // being thrown.
                        throw new IllegalArgumentException(((String) out[0]).intern());
                    }
                    // next keeps flowEven even: an even flowEven plus 71 is odd, and adding 59
                    // makes it even again.
                    next += 59;
                    flowEven = next % 128;
                    setInt(offset, (int) nativeValue);
                } else {
                    // On 8-byte platforms the full long is stored with no range check.
                    setLong(offset, nativeValue);
                    step = flowEven + 23;
                    flowOdd = step % 128;
                }
                // offset advances only after a successful write, so slot i lands at byte i *
                // POINTER_SIZE.
                offset += Native.POINTER_SIZE;
                step = flowEven + 73;
                flowOdd = step % 128;
            } else {
                // A null element aborts the copy with a NullPointerException carrying a decoded
                // message.
                Object[] out = new Object[1];
                decodeString(new int[]{-2111511654, 1174415028, -767018732, 674385868, -2125439394, -628900113, 1774777513,
                        -1142875475, -2145140528, -335139346, 1236816216, 2096606699, 889760405, -1880976573,
                        1180544376, -773696937}, 78 - AndroidCharacter.getMirror('0'), out);
                throw new NullPointerException(((String) out[0]).intern());
            }
        }
    }

    @Override
    protected final void fillArray(int len, Object[] buf) {
        // The cast requires the superclass to pass a Pointer[]; any other array type throws
        // ClassCastException here.
        final Pointer[] arr = (Pointer[]) buf;
        for (int i = 0; i < len; i++) {
            int size = Native.POINTER_SIZE;
            long nativeValue;
            if (size == 4) {
                int step = flowEven + 117;
                flowOdd = step % 128;
                // Under the parity rule step is always odd, so the offset is size * i; for
                // example, slot 3 is read at byte 12.
                nativeValue = getInt(step % 2 == 0 ? (long) (size >>> i) : size * i);
            } else {
                nativeValue = getLong(size * i);
            }
            // Every slot becomes a new Pointer, zero addresses included, whereas ObjectArray maps
            // NULL slots to null.
            arr[i] = new Pointer(nativeValue);
            int next = flowOdd + 89;
            flowEven = next % 128;
        }
    }

    /**
     * Reserves len slots of Native.POINTER_SIZE bytes each.
     */
    public PointerArray2(int len) {
        super(Pointer.class, len, Native.POINTER_SIZE);
    }

    /**
     * Decodes codes into a string of strLen chars. Each pair of ints forms one 64-bit block, which
     * is split into two 32-bit halves, run through 16 Feistel rounds with the unmasked keys, and
     * written back as four chars. As a result, codes.length ints yield codes.length * 2 chars.
     */
    private static void decodeString(int[] codes, int strLen, Object[] out) {
        final BfBlock block = new BfBlock();
        final char[] charBuff = new char[4];
        final char[] outBuff = new char[codes.length * 2];
        int[] key = keyTable;
        // keyTable is never reassigned, so this branch always runs; its result supplies only the
        // length of roundKeys.
        if (key != null) {
            int length = key.length;
            int[] unmasked = new int[length];
            int index = 0;
            while (index < length) {
                int step = decodeFlowEven + 69;
                decodeFlowOdd = step % 128;
                // decodeFlowEven only ever receives an odd value plus 71, so it stays even and
                // step here is odd. The else branch, which advances index, is therefore the one
                // taken.
                if (step % 2 == 0) {
                    int value;
                    try {
                        // The reflected method is resolved once, from arguments built by platform
                        // calls, and cached under a fixed key in ClassResolver.methodCache; later
                        // lookups reuse it.
                        Object method = ClassResolver.methodCache.get(-61402054);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class<?>) ClassResolver.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                    11 - View.getDefaultSize(0, 0))).getMethod("z", int.class);
                            ClassResolver.methodCache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, new Object[]{key[index]});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    unmasked[index] = value;
                } else {
                    int value;
                    try {
                        Object method = ClassResolver.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class<?>) ClassResolver.resolveClass(View.resolveSize(0, 0),
                                    (char) (View.combineMeasuredStates(0, 0) + 54145),
                                    11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("z", int.class);
                            ClassResolver.methodCache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, new Object[]{key[index]});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    unmasked[index] = value;
                    index++;
                }
                step = decodeFlowEven + 107;
                decodeFlowOdd = step % 128;
            }
            int step = decodeFlowEven + 17;
            decodeFlowOdd = step % 128;
            key = unmasked;
        }

        int length = key.length;
        int[] roundKeys = new int[length];
        // roundKeys is filled from this second unmasked copy of keyTable, so the words the rounds
        // use come from this loop.
        int[] key2 = keyTable;
        if (key2 != null) {
            int step = decodeFlowEven + 87;
            decodeFlowOdd = step % 128;
            int length2 = key2.length;
            int[] unmasked2 = new int[length2];
            for (int index = 0; index < length2; index++) {
                int value;
                try {
                    Object method = ClassResolver.methodCache.get(-61402054);
                    if (method == null) {
                        int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ClassResolver.resolveClass(tapShift,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                .getMethod("z", int.class);
                        ClassResolver.methodCache.put(-61402054, method);
                    }
                    value = (Integer) ((Method) method).invoke(null, new Object[]{key2[index]});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                unmasked2[index] = value;
            }
            key2 = unmasked2;
        }

        System.arraycopy(key2, 0, roundKeys, 0, length);

        block.i = 0;
        // Each pass reads codes[block.i] and codes[block.i + 1], so codes must have an even length
        // or the last read runs past the end.
        while (block.i < codes.length) {
            // Splitting an int into two chars and recombining them restores the same value; for
            // example, 0x12345678 becomes chars 0x1234 and 0x5678, then 0x12345678 again.
            charBuff[0] = (char) (codes[block.i] >> 16);
            charBuff[1] = (char) codes[block.i];
            charBuff[2] = (char) (codes[block.i + 1] >> 16);
            charBuff[3] = (char) codes[block.i + 1];

            block.xl = (charBuff[0] << 16) + charBuff[1];
            block.xr = (charBuff[2] << 16) + charBuff[3];

            // reverseArray is applied to roundKeys once before the rounds and once after the
            // output is taken, so every block starts from the same key order.
            BfBlock.reverseArray(roundKeys);

            // Each round XORs the left half with its round key, passes the result through
            // BfBlock.fn, and combines that with the block in the reflected method D. The old
            // right half then becomes the left half and the mixed value becomes the right.
            for (int round = 0; round < 16; round++) {
                block.xl ^= roundKeys[round];
                int feistel = BfBlock.fn(block.xl);
                int mixed;
                try {
                    Object method = ClassResolver.methodCache.get(2048236320);
                    if (method == null) {
                        int argb = Color.argb(0, 0, 0, 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ClassResolver.resolveClass(argb,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145),
                                11 - (android.os.Process.myTid() >> 22)))
                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(2048236320, method);
                    }
                    mixed = (Integer) ((Method) method).invoke(null, new Object[]{block, feistel, block, block});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                block.xl = block.xr;
                block.xr = mixed;
            }

            // The final swap is undone and the keys at indices 16 and 17 are XORed in; the
            // unsigned shifts then split each half into two chars.
            int swap = block.xl;
            block.xl = block.xr;
            block.xr = swap;
            block.xr ^= roundKeys[16];
            block.xl ^= roundKeys[17];
            charBuff[0] = (char) (block.xl >>> 16);
            charBuff[1] = (char) block.xl;
            charBuff[2] = (char) (block.xr >>> 16);
            charBuff[3] = (char) block.xr;

            BfBlock.reverseArray(roundKeys);

            // Four output chars are written at block.i * 2 for every two input ints, which fills
            // outBuff exactly at codes.length * 2 chars.
            outBuff[block.i * 2] = charBuff[0];
            outBuff[block.i * 2 + 1] = charBuff[1];
            outBuff[block.i * 2 + 2] = charBuff[2];
            outBuff[block.i * 2 + 3] = charBuff[3];

            // advances the block position
            try {
                Object method = ClassResolver.methodCache.get(-1011381575);
                if (method == null) {
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    char base = (char) (TextUtils.lastIndexOf("", '0', 0) + 54146);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class<?>) ClassResolver.resolveClass(deadChar, base,
                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getMethod("H", Object.class, Object.class);
                    ClassResolver.methodCache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, new Object[]{block, block});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        // Only the first strLen chars are kept; a strLen above codes.length * 2 makes the String
        // constructor throw.
        String decoded = new String(outBuff, 0, strLen);
        // decodeFlowOdd is odd, so adding 71 returns decodeFlowEven to an even value for the next
        // call.
        int step = decodeFlowOdd + 71;
        decodeFlowEven = step % 128;
        out[0] = decoded;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
