/*
 * Builds the GAMES_1P string once, during class initialization, by running decrypt over the tables
 * that initTables fills. decrypt gets a character count and a starting index from reflected static
 * helpers, which it looks up by name and keeps in ReflectionCache.cache. It then emits characters
 * one by one, each made by adding a table-derived delta to the previous character. The static
 * fields are shared state between initTables, the static block and decrypt, so initTables has to
 * run before decrypt reads them. Failures inside the reflected calls are unwrapped and rethrown
 * unchecked through sneakyThrow.
 */
package com.google.android.gms.common;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

public class FirstPartyScopes {

    /**
     * decrypt steps these counters by fixed amounts and reduces them modulo 128, so after any step
     * they stay in 0 to 127. The parity of rollingIndexA picks one of the two read branches in the
     * character loop.
     */
    private static int rollingIndexA;
    private static int rollingIndexB = 1;
    private static int offsetA;
    /**
     * Passed as the mask argument of the reflected v call, which runs before the first character
     * is appended.
     */
    private static int xorMask;
    private static int offsetB;
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int seed = 1;
    public static final String GAMES_1P;
    private static int lastIndex;

    static {
        // Runs before decrypt because decrypt reads offsetA, offsetB, xorMask and byteTable. The
        // field initializers above come earlier in the text, so rollingIndexB and seed are already
        // 1 here.
        initTables();
        // The platform calls below return fixed values; they only hide the constant arguments.
        int start = ImageFormat.getBitsPerPixel(0) - 1065164192;
        int lengthKey = (ViewConfiguration.getEdgeSlop() >> 16) + 5;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The nested conditional gives the sign of the nanosecond clock (-1, 0 or 1), so ctrl is 1
        // minus that sign; the character loop XORs every delta with ctrl.
        byte ctrl = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int seedC = 1864044586 + TextUtils.lastIndexOf("", '0', 0);
        short prefixLen = (short) (View.getDefaultSize(0, 0) + 37);
        // decrypt returns void and writes its string into out[0], so a one-element array carries
        // the result back.
        Object[] out = new Object[1];
        decrypt(start, lengthKey, ctrl, seedC, prefixLen, out);
        // intern returns the canonical pooled instance, so GAMES_1P is the same object as any
        // equal string literal.
        GAMES_1P = ((String) out[0]).intern();
        int next = seed + 123;
        // Advances the shared rolling index modulo 128; with seed at 1, next is 124 and lastIndex
        // becomes 124.
        lastIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * This class is non-instantiable.
     */
    private FirstPartyScopes() {}

    /**
     * Decodes the string selected by the arguments from the tables and stores it in {@code out[0]}.
     */
    private static void decrypt(int start, int lengthKey, byte ctrl, int seedC, short prefixLen, Object[] out) {
        // Every throwable raised in the body reaches the outer catch, including those rethrown
        // after the failed block, and leaves through sneakyThrow. Callers therefore see the
        // original exception type without a throws clause.
        try {
            int parity = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = FirstPartyScopes.offsetB;
            Throwable failure;
            failed: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Reflected methods are cached under fixed integer keys. On a miss, the class
                    // is resolved, the method is looked up by name, and the result is stored so
                    // later calls skip the lookup. The start-index computation below uses the same
                    // key, so whichever call runs first fills the entry for both.
                    Object method = ReflectionCache.cache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                                (char) (54144 - TextUtils.indexOf("", '0')),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("w", int.class, int.class);
                        ReflectionCache.cache.put(2058506984, method);
                    }
                    // Invoked with a null receiver, so w must be static. A result of -1 switches
                    // to reading the count from the tables instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                int adjust;
                // adjust is 1 only on the -1 path, and it is later added to the starting index,
                // moving it one slot further.
                if (count == -1) {
                    int step = rollingIndexB + 27;
                    rollingIndexA = step % 128;
                    int stepParity = step % 2;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    // Builds a copy of byteTable with every entry passed through the reflected u
                    // call. The copy is checked for null, while the count read below indexes the
                    // original byteTable.
                    byte[] table = FirstPartyScopes.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int k = 0; k < length; k++) {
                            byte value = table[k];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.cache.get(-61551009);
                                if (method == null) {
                                    int classIndex = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    char classKey = (char) (Color.red(0) + 54145);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11))
                                            .getMethod("u", int.class);
                                    ReflectionCache.cache.put(-61551009, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                            decoded[k] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = FirstPartyScopes.byteTable;
                        int offset = FirstPartyScopes.offsetA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = ReflectionCache.cache.get(2058506984);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (54144 - TextUtils.indexOf("", '0')),
                                        10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("w", int.class, int.class);
                                ReflectionCache.cache.put(2058506984, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        // The byte at the index returned by w is XORed with the long constant and
                        // cast, then the XORed offsetB is added. The outer byte cast keeps count
                        // in -128 to 127: if the two parts summed to 130, count would wrap to -126
                        // and nothing would be decoded.
                        count = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                                + (int) (FirstPartyScopes.offsetB ^ 0xd9ea148632bc2c2eL));
                    } else {
                        // Taken only when byteTable is null. It does the same count computation
                        // over shortTable with a short cast, so the range widens to -32768 to
                        // 32767.
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (FirstPartyScopes.offsetA ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (FirstPartyScopes.offsetB ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A count of zero or less skips decoding, so out[0] receives the empty builder
                // contents.
                if (count > 0) {
                    // The starting read position combines start, count, the XOR-derived offsetA
                    // and adjust. The decrementing branch of the loop moves from here toward lower
                    // indices.
                    slot.index = start + count - 2 + (int) (FirstPartyScopes.offsetA ^ 0xd9ea148632bc2c2eL) + adjust;
                    int mask = FirstPartyScopes.xorMask;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mask;
                        args[1] = seedC;
                        args[0] = slot;
                        Object method = ReflectionCache.cache.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 48,
                                    (char) (54145 - Drawable.resolveOpacity(0, 0)),
                                    11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("v", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.cache.put(-1195372153, method);
                        }
                        // The slot, seedC, xorMask and builder are passed to v. Whatever it
                        // returns is cast to StringBuilder, and slot.current is appended to it
                        // before the loop starts.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ((StringBuilder) target).append(slot.current);
                    // previous holds the last emitted character because each following character
                    // is computed relative to it.
                    slot.previous = slot.current;
                    byte[] table = FirstPartyScopes.byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        for (int k = 0; k < length; k++) {
                            // Each byte is XORed with the long constant and narrowed. The null
                            // check on this copy decides whether the loop reads byteTable or
                            // shortTable.
                            decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        int step = rollingIndexB + 73;
                        rollingIndexA = step % 128;
                        int stepParity = step % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // slot.count starts at 1 because one character was already appended, so the
                    // loop appends count minus 1 more; with count 5 it runs four times.
                    slot.count = 1;
                    int step = rollingIndexB + 3;
                    rollingIndexA = step % 128;
                    int stepParity = step % 2;
                    while (slot.count < count) {
                        if (useBytes != 0) {
                            int branch = rollingIndexA + 117;
                            rollingIndexB = branch % 128;
                            char previous;
                            int shifted;
                            // rollingIndexA does not change inside the loop, so every iteration of
                            // one call takes the same branch, chosen by its parity. The even
                            // branch reads at slot.index without moving it and shifts right by
                            // prefixLen. The odd branch post-decrements slot.index and adds
                            // prefixLen.
                            if (branch % 2 == 0) {
                                byte value = (byte) (int) (FirstPartyScopes.byteTable[slot.index = slot.index]
                                        - -2744358456319529938L);
                                previous = (char) slot.previous;
                                shifted = value >> prefixLen;
                            } else {
                                byte value = (byte) (int) (FirstPartyScopes.byteTable[slot.index--]
                                        ^ 0xd9ea148632bc2c2eL);
                                previous = (char) slot.previous;
                                shifted = value + prefixLen;
                            }
                            // Each character is the previous one plus the delta XORed with ctrl, a
                            // running sum: previous 'a' (97) with a delta of 2 gives 'c' (99). The
                            // char cast wraps overflow past 65535 back to low values.
                            slot.current = (char) (previous + ((byte) shifted ^ ctrl));
                        } else {
                            short value = (short) (int) (shortTable[slot.index--] ^ 0xd9ea148632bc2c2eL);
                            slot.current = (char) (slot.previous + ((short) (value + prefixLen) ^ ctrl));
                        }
                        builder.append(slot.current);
                        slot.previous = slot.current;
                        slot.count++;
                    }
                }
                // Reached both on success and when count is not positive; the builder holds every
                // character appended in this method.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present. Otherwise the failure itself, such as a lookup
            // error, is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the key values and byteTable that decrypt reads. shortTable is not set here, so with
     * byteTable non-null decrypt takes its byteTable branches.
     */
    static void initTables() {
        offsetA = 230764943;
        offsetB = 851192837;
        xorMask = -1571234799;
        byteTable = new byte[]{-50, -13, -62, -30, -7, -14, -14, -54, -16, 61, -72, -57, -3, -55, -5, 61, -116, -31,
                -12, -63, 35, -77, -9, -55, 62, -72, -53, -6, -60, -7, -6, -50, -3, -11, -51, 58, -68, -11, -11, 13,
                -11, -2, -116, -16, -7, -11, -55, 46};
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable passes through.
        // Callers write throw sneakyThrow(...), which lets the compiler treat the path as ending.
        throw (T) thrown;
    }
}
