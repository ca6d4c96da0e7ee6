/*
 * Builds string keys that identify stats events, and filters values against text decoded at run
 * time. Both getEventKey overloads pack two 32-bit values into one long and print it in decimal;
 * the wake-lock overload appends an optional tag. zza and zzi decode the same byte table through
 * f. They return null when their input (a list's first element, or the string itself) equals the
 * decoded text, and otherwise return the input unchanged. f rebuilds a character table and a key
 * through reflectively loaded methods cached in ReflectionCache, then maps each encoded index,
 * read back to front, to a character. As they run, the methods advance shared static counters
 * whose parity picks between branches.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class StatsUtils {
    /**
     * $10 and $11 are modulo-128 counters advanced only inside f, in the same way as e and g
     * elsewhere.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Thirteen-entry character table; f passes every entry through reflective method r before
     * indexing into it.
     */
    private static char[] d = {'\uadc4', '\uadb8', '\uadbe', '\uadf9', '\uadc0', '\uadbf', '\uadc6', '\uadca', '\uadb9', '\uadc7', '\uadb5', '\uadc2', '\uadb4'};
    /**
     * Stored key that f passes through reflective method s; the result is subtracted from each
     * decoded character.
     */
    private static int a = -1232098261;
    /**
     * Mode flags for f: b is checked first and selects the byte input, c selects the char input,
     * and with both false the int input is used.
     */
    private static boolean c = true;
    private static boolean b = true;
    /**
     * e and g are modulo-128 counters shared by getEventKey, zza and zzi; each step adds a
     * constant, stores the remainder, and uses the parity of the sum to pick a branch.
     */
    private static int e;
    private static int g = 1;

    public static String getEventKey(Context context, Intent intent) {
        boolean odd = !(2 % 2 == 0);
        int counter = e + 5;
        g = counter % 128;
        int parity = counter % 2;
        // The context's identity hash fills the upper 32 bits, so two calls with equal but
        // distinct Context or Intent objects are keyed by identity, not by content.
        long identityHashCode = ((long) System.identityHashCode(context) << 32) | System.identityHashCode(intent);
        // Example from the initial state e = 0, g = 1: counter is 5, so g becomes 5; nextCounter
        // is 5 + 99 = 104, e becomes 104, and 104 is even, so the key is returned here.
        int nextCounter = g + 99;
        e = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return String.valueOf(identityHashCode);
        }
        int[] nothing = null;
        nothing.hashCode();
        return String.valueOf(identityHashCode);
    }

    public static String getEventKey(PowerManager.WakeLock wakeLock, String str) {
        boolean odd = !(2 % 2 == 0);
        // The process id goes in the upper 32 bits and the wake lock's identity hash in the lower
        // bits.
        long pid = (((long) Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock));
        String key = String.valueOf(pid);
        // A null or empty tag becomes "", which leaves suffix empty and leads to the unsuffixed
        // return at the end.
        if (TextUtils.isEmpty(str)) {
            int current = g;
            int counter = current + 7;
            e = counter % 128;
            int parity = counter % 2;
            int nextCounter = current + 27;
            e = nextCounter % 128;
            int nextParity = nextCounter % 2;
            str = "";
        }
        String suffix = String.valueOf(str);
        if (suffix.length() != 0) {
            int counter = e + 19;
            g = counter % 128;
            if (counter % 2 == 0) {
                key.concat(suffix);
                int[] nothing = null;
                nothing.hashCode();
                throw null;
            }
            // The tag is appended with no separator; for example, key "42" with tag "wl" gives
            // "42wl".
            String result = key.concat(suffix);
            int nextCounter = e + 85;
            g = nextCounter % 128;
            int nextParity = nextCounter % 2;
            return result;
        }
        return new String(key);
    }

    static List<String> zza(List<String> list) {
        int zero = 2 % 2;
        // A null list is returned as is, without touching the counters.
        if (list != null) {
            int counter = e + 77;
            g = counter % 128;
            // The parity of the counter selects which list size is required before the first
            // element is compared.
            if (counter % 2 == 0 ? list.size() == 0 : list.size() == 1) {
                // Encoded indexes handed to f; zzi builds the identical table, so both methods
                // compare against the same text whenever their offsets agree.
                byte[] encoded = new byte[22];
                encoded[0] = (byte) 141;
                encoded[1] = (byte) 131;
                encoded[2] = (byte) 133;
                encoded[3] = (byte) 132;
                encoded[4] = (byte) 138;
                encoded[5] = (byte) 140;
                encoded[6] = (byte) 130;
                encoded[7] = (byte) 139;
                encoded[8] = (byte) 138;
                encoded[9] = (byte) 137;
                encoded[10] = (byte) 136;
                encoded[11] = (byte) 132;
                encoded[12] = (byte) 135;
                encoded[13] = (byte) 134;
                encoded[14] = (byte) 133;
                encoded[15] = (byte) 130;
                encoded[16] = (byte) 130;
                encoded[17] = (byte) 133;
                encoded[18] = (byte) 132;
                encoded[19] = (byte) 131;
                encoded[20] = (byte) 130;
                encoded[21] = (byte) 129;
                Object[] decoded = new Object[1];

                // Call method to decode string
                f(encoded, null, null, 127 - (Process.myPid() >> 22), decoded);
                // On a match, the whole list is replaced by null; any other list is returned
                // unchanged.
                if (((String) decoded[0]).intern().equals(list.get(0))) {
                    int nextCounter = e + 17;
                    g = nextCounter % 128;
                    int parity = nextCounter % 2;
                    list = null;
                }
            }
        }
        return list;
    }

    static String zzi(String str) {
        int zero = 2 % 2;
        byte[] encoded = new byte[22];
        encoded[0] = (byte) 141;
        encoded[1] = (byte) 131;
        encoded[2] = (byte) 133;
        encoded[3] = (byte) 132;
        encoded[4] = (byte) 138;
        encoded[5] = (byte) 140;
        encoded[6] = (byte) 130;
        encoded[7] = (byte) 139;
        encoded[8] = (byte) 138;
        encoded[9] = (byte) 137;
        encoded[10] = (byte) 136;
        encoded[11] = (byte) 132;
        encoded[12] = (byte) 135;
        encoded[13] = (byte) 134;
        encoded[14] = (byte) 133;
        encoded[15] = (byte) 130;
        encoded[16] = (byte) 130;
        encoded[17] = (byte) 133;
        encoded[18] = (byte) 132;
        encoded[19] = (byte) 131;
        encoded[20] = (byte) 130;
        encoded[21] = (byte) 129;
        Object[] decoded = new Object[1];

        // Call method to decode string
        f(encoded, null, null, 127 - Color.red(0), decoded);
        // Color.red(0) is 0, so f receives an offset of 127. An equal string becomes null; any
        // other value, including null, is returned as it came in.
        if (((String) decoded[0]).intern().equals(str)) {
            int counter = e + 115;
            g = counter % 128;
            int parity = counter % 2;
            str = null;
        }
        int nextCounter = e + 117;
        g = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int crash = 53 / 0;
        }
        return str;
    }

    /**
     * Decodes an encoded string through the reflectively decoded character table and key.
     *
     * @param bytes encoded indexes, used when b is set
     * @param ints encoded indexes, used when neither b nor c is set
     * @param chars encoded indexes, used when only c is set
     * @param offset offset applied to every encoded index
     * @param output output[0] receives the decoded string
     */
    private static void f(byte[] bytes, int[] ints, char[] chars, int offset, Object[] output) {
        try {
            int zero = 2 % 2;
            // Cursor2 carries the index and length for the decode loops; in the byte and char
            // modes, only reflective method y advances the index, and it receives the cursor as
            // both arguments.
            Cursor2 cursor = new Cursor2();
            char[] table = d;
            Throwable failure;
            decode: {
                // Build the decoded character table by transforming each char through "r".
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int idx = 0; idx < length; idx++) {
                        char original = table[idx];
                        char decodedChar;
                        try {
                            Object[] args = {(int) original};
                            // Each reflective lookup is cached in ReflectionCache.methods under a
                            // fixed int key, so the class is loaded and the method resolved only
                            // when the cache has no entry; later calls reuse the cached Method.
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                                        11 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("r", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            // r is invoked as a static method (null receiver) and returns a boxed
                            // Character. Any failure records the throwable and leaves the decode
                            // block for the shared unwrap code at its end.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[idx] = decodedChar;
                    }
                    table = decodedTable;
                }

                // Compute the key by passing the stored key through "s".
                int storedKey = a;
                int keyVal;
                try {
                    Object[] args = {storedKey};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0), (char) (Color.blue(0) + 54145),
                                11 - TextUtils.indexOf("", "", 0))).getMethod("s", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    // The Integer returned by s becomes keyVal, which is subtracted from every
                    // character the loops below produce.
                    keyVal = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }

                if (b) {
                    int counter = $10 + 43;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    cursor.length = bytes.length;
                    char[] temp = new char[cursor.length];
                    cursor.index = 0;
                    // "y" advances the cursor.
                    while (cursor.index < cursor.length) {
                        // Bytes are read back to front, and the offset is added to each. Java
                        // bytes are signed, so values above 127 arrive negative, and the sum must
                        // fall in 0..12 to index the table.
                        temp[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - keyVal);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (54145 - View.resolveSize(0, 0)),
                                        11 - (Process.myPid() >> 22)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // In this mode, a failure from y is unwrapped and rethrown on the spot
                            // instead of going through the shared exit below.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    output[0] = new String(temp);
                    return;
                }
                if (c) {
                    int counter = $10 + 103;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    cursor.length = chars.length;
                    char[] temp = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The char and int modes subtract the offset instead of adding it, so the
                        // same offset maps their inputs differently from the byte mode.
                        temp[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - keyVal);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The class-loading arguments are built from different expressions
                                // than in the byte mode, but the Method is cached under the same
                                // key, so whichever mode resolves y first supplies it to the
                                // other.
                                int first = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                                char second = (char) (54145 - (ViewConfiguration.getTapTimeout() >> 16));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 12))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        int nextCounter = $11 + 77;
                        $10 = nextCounter % 128;
                        int nextParity = nextCounter % 2;
                    }
                    output[0] = new String(temp);
                    return;
                }
                cursor.length = ints.length;
                char[] temp = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    temp[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - keyVal);
                    // No reflective step runs in this mode, so the loop advances the index itself.
                    cursor.index++;
                }
                output[0] = new String(temp);
                return;
            }
            // Unwrap reflection failures and rethrow the underlying cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow$, so f needs no throws
            // clause; rethrow$ throws before it can return, so the throw statement here never
            // receives a value.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
