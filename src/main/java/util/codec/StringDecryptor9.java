/*
 * Holds one string that is decoded once, when the class initializes, and returned by getText. The
 * static initializer runs initTables, builds five arguments from platform calls combined with
 * constants, and passes them to decode, which writes its result into a one-slot array. decode
 * follows the same scheme as NetworkMonitor2.decode with its own keys. A reflected method gives
 * the length, a second reflected call gives the first character, and each later character is
 * chained from the previous one through the byte or short table. The counters callCounterA,
 * callCounterB, state and stateMirror are stepped modulo 128 as the methods run.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class StringDecryptor9 {
    /**
     * With callCounterB, a counter pair stepped modulo 128 inside decode; each update stores one
     * of them as the other plus a constant.
     */
    private static int callCounterA;
    private static int callCounterB = 1;
    /**
     * Position offset for decode, XORed with the long constant before it is added to indices; it
     * is also the second argument of the reflected index lookup.
     */
    private static int shiftKey;
    /**
     * Byte table for decode; when it is non-null the byte path is used, otherwise encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Third argument of the reflected call that produces the first character.
     */
    private static int byteKey;
    /**
     * Length offset: it is XORed with the long constant and added to a length read from a table;
     * it is also the second argument of the reflected length method.
     */
    private static int xorKey;
    private static short[] encodedShorts;
    private static int stateMirror;
    private static final String text;
    private static int state;

    static {
        // state is assigned here rather than at its declaration; the last lines of this block
        // overwrite it from stateMirror.
        state = 1;
        // initTables must come first, since decode reads the keys and the table it assigns.
        initTables();
        int startIndex = -2022164654 - Color.red(0);
        int lengthKey = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int seed = AndroidCharacter.getMirror('0') + 1838688624;
        long uptimeMillis = SystemClock.uptimeMillis();
        // delta is 1 minus the sign of the uptime, so a positive uptime gives 0 and an uptime of
        // zero gives 1.
        short delta = (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        Object[] result;
        // decode writes its string into the single slot of this array.
        Object[] output = result = new Object[1];
        decode(startIndex, lengthKey, mask, seed, delta, result);
        // The decoded string is interned, passed through Logger3.buildTag and checked with
        // Preconditions2.checkValue before it is stored.
        String decoded = Logger3.buildTag(((String) output[0]).intern());
        Preconditions2.checkValue(decoded, "");
        text = decoded;
        // With stateMirror still 0, counter is 27, so state becomes 27.
        int counter = stateMirror + 27;
        state = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns the string built by the static initializer after stepping the counters.
     */
    public static final String getText() {
        int unused = 2 % 2;
        int counter = state + 107;
        stateMirror = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return text;
    }

    // Rebuilds an encoded string; the result is stored in out[0].
    private static void decode(int startIndex, int lengthKey, byte mask, int seed, short delta, Object[] out) {
        // Every Throwable from the body reaches sneakyThrow and is rethrown unchanged, without a
        // throws clause.
        try {
            int unused = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = StringDecryptor9.xorKey;
            int length;
            // The length comes from a reflected static method given lengthKey and xorKey, resolved
            // once and cached in ReflectCache.methods. Unlike the later lookups, a failure here
            // unwraps the cause and rethrows at once.
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthKey;
                Object method = ReflectCache.methods.get(2058506984);
                if (method == null) {
                    int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectCache.resolveClass(classIndex,
                            (char) (54145 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            Drawable.resolveOpacity(0, 0) + 11)).getMethod("", int.class, int.class);
                    ReflectCache.methods.put(2058506984, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            // Here a result of -1 always selects the table path; any other value is used as the
            // length directly.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            Throwable error;
            failure: {
                // On the table path, encodedBytes is copied through a reflected single-int method;
                // a null table skips the copy, so the length is read from encodedShorts instead.
                if (fromTable != 0) {
                    int counter = callCounterA + 99;
                    callCounterB = counter % 128;
                    byte[] table;
                    copy: {
                        if (counter % 2 == 0) {
                            table = encodedBytes;
                            int crash = 78 / 0;
                            if (table == null) {
                                break copy;
                            }
                        } else {
                            table = encodedBytes;
                            if (table == null) {
                                break copy;
                            }
                        }
                        int tableLength = table.length;
                        byte[] copied = new byte[tableLength];
                        for (int k = 0; k < tableLength; k++) {
                            byte value = table[k];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectCache.methods.get(-61551009);
                                if (method == null) {
                                    method = ((Class) ReflectCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                            11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                    ReflectCache.methods.put(-61551009, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            copied[k] = converted;
                        }
                        table = copied;
                    }
                    // On the byte path, the index comes from the reflected (startIndex, shiftKey)
                    // method, and the byte there is XORed with the long constant, offset by xorKey
                    // and truncated to byte. On the short path, the length is encodedShorts at
                    // startIndex plus the shiftKey offset, truncated to short.
                    if (table != null) {
                        byte[] bytes = encodedBytes;
                        int shift = shiftKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = startIndex;
                            Object method = ReflectCache.methods.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                        (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class, int.class);
                                ReflectCache.methods.put(2058506984, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        length = (byte) ((byte) (int) (bytes[tableIndex] ^ 0xd9ea148632bc2c2eL)
                                + (int) (StringDecryptor9.xorKey ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[startIndex + (int) (shiftKey ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (StringDecryptor9.xorKey ^ 0xd9ea148632bc2c2eL));
                    }
                }
                // A length of zero or less leaves the builder empty, so out[0] becomes an empty
                // string.
                if (length > 0) {
                    int counter = callCounterA;
                    int next = counter + 23;
                    callCounterB = next % 128;
                    int parity = next % 2;
                    // Reading starts at this index and walks downward as slot.weight is
                    // decremented; fromTable moves the start one higher.
                    int position = startIndex + length - 2 + (int) (shiftKey ^ 0xd9ea148632bc2c2eL);
                    int extra;
                    if (fromTable != 0) {
                        counter += 33;
                        callCounterB = counter % 128;
                        int extraParity = counter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    slot.weight = position + extra;
                    int mixKey = byteKey;
                    Object appended;
                    // The first character comes from a reflected call given the slot, seed,
                    // byteKey and builder; it returns the builder, with the character left in
                    // slot.marker.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = mixKey;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectCache.methods.get(-1195372153);
                        if (method == null) {
                            method = ((Class) ReflectCache.resolveClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                    (char) (54145 - View.getDefaultSize(0, 0)),
                                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectCache.methods.put(-1195372153, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    ((StringBuilder) appended).append(slot.marker);
                    slot.sortKey = slot.marker;
                    // This XORed copy only decides useBytes below; the loop reads encodedBytes
                    // directly and applies the XOR inline.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int step = callCounterB + 105;
                        callCounterA = step % 128;
                        int tableLength;
                        byte[] decoded;
                        int k;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            k = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            k = 0;
                        }
                        for (; k < tableLength; k++) {
                            decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
                        }
                        int after = callCounterA + 75;
                        callCounterB = after % 128;
                        int afterParity = after % 2;
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        int check = callCounterA + 3;
                        callCounterB = check % 128;
                        int checkParity = check % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Each pass adds one character, built from the previous one as sortKey + ((raw
                    // + delta) ^ mask), with the sum wrapping at byte or short width. A length of
                    // 3 runs positions 1 and 2, giving three characters in all.
                    slot.position = 1;
                    while (slot.position < length) {
                        int step = callCounterB + 79;
                        int stepMod = step % 128;
                        callCounterA = stepMod;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            stepMod += 61;
                            callCounterB = stepMod % 128;
                            int stepParity = stepMod % 2;
                            byte raw = (byte) (int) (encodedBytes[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + delta) ^ mask));
                        } else {
                            short raw = (short) (int) (encodedShorts[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + delta) ^ mask));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Exceptions thrown inside a reflected target come wrapped in
            // InvocationTargetException, so the cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the key fields and the byte table that decode reads; the static initializer calls it
     * before decoding.
     */
    static void initTables() {
        shiftKey = 1245439104;
        xorKey = 851192866;
        byteKey = -1596196211;
        encodedBytes = new byte[]{};
    }

    /**
     * The cast to T is erased at runtime, so the Throwable passes through unchanged and unchecked;
     * the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
