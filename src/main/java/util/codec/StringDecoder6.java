/*
 * Builds one interned string when the class initialises and exposes it as decoder, plus static
 * helpers that index an Object array with a long. The static block runs initTables first, because
 * decodeInto reads keyA, keyB, keyC and encodedBytes, then derives five arguments from platform
 * readings and keeps the string decodeInto leaves in a one-slot array. decodeInto resolves helpers
 * w, u and v through ReflectionCache.cache and builds each char as a running sum on the previous
 * one. put, get, load and store update the shared modulo-128 counters counterA and counterB.
 */
package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecoder6 {
    private static int counterA;
    private static int counterB = 1;

    /**
     * slotA and slotB are only changed inside decodeInto and are reduced modulo 128 each time.
     */
    private static int slotB = 1;
    private static int slotA;

    /**
     * Set by initTables; the static block must call it before decodeInto, which reads all three.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;

    private static byte[] encodedBytes;
    private static short[] encodedShorts;

    /**
     * Package-private, so other classes in util.codec can call it; calling it again rewrites the
     * keys and replaces encodedBytes with a new array.
     */
    static void initTables() {
        keyC = 1962223223;
        keyA = 851192953;
        keyB = 401652084;
        encodedBytes = new byte[] {-61, 40, 38, -58, -38, 35, -48, 46};
    }

    /**
     * Assigned once in the static block, so its value exists before any other static member of
     * this class is used from outside.
     */
    public static final StringKey decoder;

    /**
     * Stores {@code value} in the slot chosen by masking {@code index} with the array length.
     */
    public static final void put(Object[] array, long index, Object value) {
        int unused = 2 % 2;
        int next = counterA + 3;
        counterB = next % 128;
        int parity = next % 2;
        store(array, index, value);
        int after = counterA + 61;
        counterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Reads the slot chosen by masking {@code index} with the array length.
     */
    public static final Object get(Object[] array, long index) {
        int unused = 2 % 2;
        int next = counterA + 73;
        counterB = next % 128;
        int parity = next % 2;
        // Slot choice is done in load; the long index is cast to int first, so only its low 32
        // bits count.
        Object element = load(array, index);
        int after = counterA + 81;
        counterB = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return element;
    }

    /**
     * Rebuilds a string from the encoded tables and stores it in {@code out[0]}.
     * Helper methods are resolved reflectively and cached in {@link ReflectionCache}.
     */
    private static void decodeInto(int peekKey, int shift, byte mask, int getKey, short delta, Object[] out) {
        try {
            int unused = 2 % 2;
            CharSlot slotSecond = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int seed = keyA;
            Throwable failure;
            // The labeled block separates success from failure: each reflective error stores its
            // throwable and breaks out to the rethrow below, while success writes out[0] and
            // returns inside the block.
            reflect: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = shift;
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        int classIndex = -1 - TextUtils.indexOf("", '0', 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class<?>) ReflectionCache.loadClass(classIndex,
                                (char) (54146 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                11 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // Helper w applied to shift and keyA decides the path: -1 selects the
                    // byte-table branch, any other value is used directly as the string length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break reflect;
                }

                boolean useBin;
                if (length == -1) {
                    int next = slotA + 43;
                    slotB = next % 128;
                    int parity = next % 2;
                    useBin = true;
                } else {
                    useBin = false;
                }

                if (useBin) {
                    int next = slotB + 95;
                    slotA = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int len = bytes.length;
                        byte[] decoded = new byte[len];
                        // Each byte of encodedBytes goes through helper u into a new array,
                        // leaving the static table as it was.
                        for (int i = 0; i < len; i++) {
                            byte encoded = bytes[i];
                            byte value;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.loadClass(TextUtils.getCapsMode("", 0, 0),
                                            (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                            TextUtils.getOffsetAfter("", 0) + 11)).getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break reflect;
                            }
                            decoded[i] = value;
                        }
                        bytes = decoded;
                    }

                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int offsetKey = keyC;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = peekKey;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(Color.alpha(0),
                                        (char) (54145 - Color.red(0)), Color.green(0) + 11))
                                        .getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            // w applied to peekKey and keyC gives the index into encodedBytes
                            // whose entry sets the length.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break reflect;
                        }
                        // After the int and byte casts only the low bits of the long constant
                        // matter, and the sum is narrowed to a byte, so this length is at most
                        // 127.
                        length = (byte) ((byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[peekKey + (int) (keyC ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (keyA ^ 0xd9ea148632bc2c2eL));
                    }
                }

                // Nothing is appended when length is zero or negative.
                if (length > 0) {
                    int next = slotB + 113;
                    int bucket = next % 128;
                    slotA = bucket;
                    int start;
                    int extra;
                    // Which formula sets the starting table index depends on the parity of the
                    // counter sum; on the byte-table path one is added.
                    if (next % 2 != 0) {
                        start = peekKey / length - 3 >> (int) (keyC * -2744358456319529938L);
                    } else {
                        start = peekKey + length - 2 + (int) (keyC ^ 0xd9ea148632bc2c2eL);
                    }
                    if (!useBin) {
                        extra = 0;
                    } else {
                        bucket += 71;
                        slotB = bucket % 128;
                        int parity = bucket % 2;
                        extra = 1;
                    }

                    // weight is the next table index; the loop reads it and then lowers it, so
                    // entries are taken from encodedBytes backwards.
                    slotSecond.weight = start + extra;
                    int appendKey = keyB;
                    Object pass;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = getKey;
                        args[0] = slotSecond;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (54145 - Color.alpha(0)), -16777205 - Color.rgb(0, 0, 0)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // Helper v receives the slot, getKey, keyB and the builder; the value it
                        // returns is cast to StringBuilder and gets slotSecond.marker appended as
                        // the first char.
                        pass = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break reflect;
                    }
                    ((StringBuilder) pass).append(slotSecond.marker);
                    // sortKey keeps the previous output char, which each later char is added to.
                    slotSecond.sortKey = slotSecond.marker;

                    byte[] bytes2 = encodedBytes;
                    if (bytes2 != null) {
                        int step = slotB + 51;
                        slotA = step % 128;
                        int parity = step % 2;
                        int nextLength = bytes2.length;
                        byte[] decoded = new byte[nextLength];
                        for (int k = 0; k < nextLength; k++) {
                            decoded[k] = (byte) (int) (bytes2[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes2 = decoded;
                    }

                    boolean flag;
                    // A non-null copy sets flag, which picks encodedBytes over encodedShorts in
                    // the loop.
                    if (bytes2 != null) {
                        int step = slotA + 121;
                        slotB = step % 128;
                        int parity = step % 2;
                        flag = true;
                    } else {
                        int step = slotB + 75;
                        slotA = step % 128;
                        int parity = step % 2;
                        flag = false;
                    }

                    slotSecond.position = 1;
                    // Adds length minus 1 chars after the first, giving length chars in total;
                    // each is the previous char plus the table entry adjusted by delta and mask,
                    // so a previous char of 100 and a term of 3 give 103, truncated to 16 bits.
                    while (slotSecond.position < length) {
                        int step = slotB + 79;
                        slotA = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }

                        if (flag) {
                            // An index below 0 throws ArrayIndexOutOfBoundsException, which the
                            // outer catch passes on.
                            byte hg = (byte) (int) (encodedBytes[slotSecond.weight--] ^ 0xd9ea148632bc2c2eL);
                            slotSecond.marker = (char) (slotSecond.sortKey + ((byte) (hg + delta) ^ mask));
                        } else {
                            short hg = (short) (int) (encodedShorts[slotSecond.weight--] ^ 0xd9ea148632bc2c2eL);
                            slotSecond.marker = (char) (slotSecond.sortKey + ((short) (hg + delta) ^ mask));
                        }
                        builder.append(slotSecond.marker);
                        slotSecond.sortKey = slotSecond.marker;
                        slotSecond.position++;
                    }
                }

                out[0] = builder.toString();
                return;
            }
            // Reflective failures surface the wrapped cause when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Checked throwables leave through sneakyThrow, so decodeInto declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks array[index & (length - 1)], a plain modulo only for power-of-two lengths: with length
     * 8 an index of 13 reads slot 5 and -1 reads slot 7; with length 6 only slots 0, 1, 4 and 5
     * can be reached. An empty array gives mask -1 and the access throws.
     */
    private static final Object load(Object[] array, long index) {
        int unused = 2 % 2;
        int next = counterB + 1;
        counterA = next % 128;
        return next % 2 != 0 ? array[(int) index & array.length - 1] : array[(int) index & array.length - 1];
    }

    private static final void store(Object[] array, long index, Object value) {
        int unused = 2 % 2;
        int next = counterB + 59;
        int bucket = next % 128;
        counterA = bucket;
        if (next % 2 != 0) {
            array[(int) index & array.length] = value;
        } else {
            // Same masking as load, so a get with the same index reads this value back.
            array[(int) index & array.length - 1] = value;
        }

        bucket += 121;
        counterB = bucket % 128;
        int parity = bucket % 2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Field initialisers above this block have already run, so counterB and slotB start at 1
        // when decodeInto first uses them; initTables must precede decodeInto.
        initTables();
        long sp1 = SystemClock.currentThreadTimeMillis();
        // Each argument is a fixed constant moved by a sign comparison of a runtime reading: a
        // thread time above -1 gives -1179191897 here.
        int peekKey = (sp1 < -1L ? -1 : sp1 == -1L ? 0 : 1) - 1179191898;
        float sp3 = ViewConfiguration.getScrollFriction();
        int shift = (sp3 > 0.0F ? 1 : sp3 == 0.0F ? 0 : -1) - 80;
        long sp4 = SystemClock.uptimeMillis();
        // A positive uptime gives mask 0, so the XOR with mask leaves the terms unchanged.
        byte mask = (byte) (1 - (sp4 < 0L ? -1 : sp4 == 0L ? 0 : 1));
        int getKey = Color.red(0) - 625775884;
        // For fling velocities below 65536 the shift yields 0, making delta 3.
        short delta = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3);
        Object[] vals = new Object[1];
        decodeInto(peekKey, shift, mask, getKey, delta, vals);
        // The decoded string is interned before being wrapped in a StringKey.
        String deCoded = ((String) vals[0]).intern();
        decoder = new StringKey(deCoded);

        int next = counterB + 51;
        counterA = next % 128;
        int parity = next % 2;
    }
}
