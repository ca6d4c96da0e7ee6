/*
 * Holds one String, which is decoded once when the class loads, passed through Logger3.buildTag
 * and returned by getValue. decodeInto follows the same pair-and-grid scheme as
 * PermissionRuleLegacy. It maps encodedChars and keyChar through reflective static methods cached
 * in ReflectCache.methods, rebuilds the text two chars at a time, then XORs every char with
 * 0x359a. The static ints ready, offset, rotationA and rotationB are advanced modulo 128, so they
 * stay within 0 to 127, and their values depend on the order of calls.
 */
package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class StringTable9 {
    /**
     * rotationA and rotationB drive each other in decodeInto; each write stores the other one plus
     * a constant, modulo 128.
     */
    private static int rotationB;
    private static int rotationA = 1;
    /**
     * getValue writes offset from ready, and the static initializer reads it to move ready. It is
     * not the char shift used in decoding.
     */
    private static int offset;
    /**
     * Seed set by initTables; its mapped value becomes the grid row width in decodeInto.
     */
    private static char keyChar;
    /**
     * Table set by initTables; decodeInto builds a mapped copy and leaves this array as it is.
     */
    private static char[] encodedChars;
    /**
     * Set once by the static initializer and returned by getValue.
     */
    private static final String value;
    private static int ready;

    static {
        ready = 1;
        // initTables must run before decodeInto, which reads encodedChars and keyChar.
        initTables();
        char[] encoded = {};
        int encodedLength = TextUtils.getOffsetBefore("", 0) + 20;
        // getScrollDefaultDelay() >> 16 is 0 for any delay under 65536 ms, which gives a shift of
        // 49.
        byte shift = (byte) (49 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] result = new Object[1];
        decodeInto(encoded, encodedLength, shift, result);
        // The decoded String comes back in result[0] and is interned before buildTag.
        String tag = Logger3.buildTag(((String) result[0]).intern());
        Preconditions2.requireNonNullValue(tag, "");
        value = tag;
        // Moves ready from offset once the value has been set.
        int next = offset + 77;
        ready = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static final String getValue() {
        int zero = 2 % 2;
        // Advances offset from ready on each read of value.
        int next = ready + 115;
        offset = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decodeInto(char[] input, int length, byte charShift, Object[] output) {
        try {
            int zero = 2 % 2;
            // m holds the current pair index and chars, plus the row and column fields that the
            // cell rules read.
            ScanRegion m = new ScanRegion();
            char[] tbl = encodedChars;
            Throwable failure;
            decode: {
                // A null table skips the mapping and leaves tbl null. Otherwise each char goes
                // through a reflective static method that turns an int into a Character, and the
                // results replace tbl.
                if (tbl != null) {
                    int n = tbl.length;
                    char[] out = new char[n];
                    int index = 0;
                    while (index < n) {
                        int step = rotationB + 93;
                        rotationA = step % 128;
                        if (step % 2 == 0) {
                            char encodedChar = tbl[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar};
                                Object method = ReflectCache.methods.get(-61759546);
                                if (method == null) {
                                    // Both zero-input calls give 0. With an edge slop under 65536
                                    // these lines pass 0, 54145 and 11 to loadClass.
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int classIndex = degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1;
                                    char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                            .getMethod("", int.class);
                                    ReflectCache.methods.put(-61759546, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            out[index] = decodedChar;
                            index %= 1;
                            continue;
                        }
                        // Maps tbl[index] and moves on to the next entry.
                        char encodedChar = tbl[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) (android.os.Process.getGidForName("") + 54146),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectCache.methods.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        out[index] = decodedChar;
                        index++;
                    }
                    tbl = out;
                }
                // The mapped keyChar, c2, is the grid row width and the modulus in the same-row
                // rule.
                char seed = keyChar;
                char c2;
                try {
                    Object[] args = {(int) seed};
                    Object method = ReflectCache.methods.get(-61759546);
                    if (method == null) {
                        // Color.alpha(0) is 0. A positive action-key timeout gives a key of 54146
                        // - 1 = 54145 and a third argument of 1 + 10 = 11.
                        int alpha = Color.alpha(0);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long actionTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectCache.loadClass(alpha,
                                (char) (54146
                                - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)),
                                (actionTimeoutAgain < 0L ? -1 : actionTimeoutAgain == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class);
                        ReflectCache.methods.put(-61759546, method);
                    }
                    c2 = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // out2 has length slots, and input is consumed in pairs starting at index 0.
                char[] out2 = new char[length];
                int n2;
                // With an odd length, the last char is only shifted by charShift. For example,
                // length 7 pairs indices 0 to 5 and writes out2[6] = input[6] - charShift.
                if (length % 2 != 0) {
                    n2 = length - 1;
                    out2[n2] = (char) (input[n2] - charShift);
                } else {
                    n2 = length;
                }
                if (n2 > 1) {
                    m.index = 0;
                    while (m.index < n2) {
                        int step = rotationA + 29;
                        rotationB = step % 128;
                        int parity = step % 2;
                        m.first = input[m.index];
                        m.second = input[m.index + 1];
                        // Equal chars bypass the grid, and each is shifted down by charShift.
                        if (m.first == m.second) {
                            int equalStep = rotationB + 5;
                            rotationA = equalStep % 128;
                            int equalParity = equalStep % 2;
                            out2[m.index] = (char) (m.first - charShift);
                            out2[m.index + 1] = (char) (m.second - charShift);
                        } else {
                            int pairColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = m;
                                args[11] = (int) c2;
                                args[10] = m;
                                args[9] = m;
                                args[8] = (int) c2;
                                args[7] = m;
                                args[6] = m;
                                args[5] = (int) c2;
                                args[4] = m;
                                args[3] = m;
                                args[2] = (int) c2;
                                args[1] = m;
                                args[0] = m;
                                // The helper's returned column is compared with m.secondColumn to
                                // choose among the three cell rules; the Method is cached after
                                // the first lookup.
                                Object method = ReflectCache.methods.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 54146), 11 - Color.green(0)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectCache.methods.put(1683327277, method);
                                }
                                pairColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // Column-match case: a second helper returns the first cell, and the
                            // second cell is secondRow * c2 + secondColumn, laid out row by row.
                            if (pairColumn == m.secondColumn) {
                                int firstCell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = m;
                                    args[9] = (int) c2;
                                    args[8] = m;
                                    args[7] = (int) c2;
                                    args[6] = (int) c2;
                                    args[5] = m;
                                    args[4] = m;
                                    args[3] = (int) c2;
                                    args[2] = (int) c2;
                                    args[1] = m;
                                    args[0] = m;
                                    Object method = ReflectCache.methods.get(2135900775);
                                    if (method == null) {
                                        // For a fling velocity under 65536 the class index is 0,
                                        // and a positive timeout gives a third argument of 12 - 1
                                        // = 11.
                                        int classIndex = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                        char classKey = (char) (TextUtils.indexOf("", "") + 54145);
                                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        method = ((Class) ReflectCache.loadClass(classIndex, classKey,
                                                12 - (actionTimeout < 0L ? -1
                                                : actionTimeout == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectCache.methods.put(2135900775, method);
                                    }
                                    firstCell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondCell = m.secondRow * c2 + m.secondColumn;
                                out2[m.index] = tbl[firstCell];
                                out2[m.index + 1] = tbl[secondCell];
                            } else if (m.firstRow == m.secondRow) {
                                m.firstColumn = (m.firstColumn + c2 - 1) % c2;
                                m.secondColumn = (m.secondColumn + c2 - 1) % c2;
                                int firstCell = m.firstRow * c2 + m.firstColumn;
                                int secondCell = m.secondRow * c2 + m.secondColumn;
                                out2[m.index] = tbl[firstCell];
                                out2[m.index + 1] = tbl[secondCell];
                            } else {
                                int firstCell = m.firstRow * c2 + m.secondColumn;
                                int secondCell = m.secondRow * c2 + m.firstColumn;
                                out2[m.index] = tbl[firstCell];
                                out2[m.index + 1] = tbl[secondCell];
                                int rotation = rotationA + 25;
                                rotationB = rotation % 128;
                                int rotationParity = rotation % 2;
                            }
                        }
                        m.index += 2;
                    }
                }
                // Unlike PermissionRuleLegacy, every char here is XORed with 0x359a, with no
                // parity branch.
                for (int i9 = 0; i9 < length; i9++) {
                    out2[i9] ^= 0x359a;
                }
                String str = new String(out2);
                int last = rotationB + 65;
                rotationA = last % 128;
                if (last % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The result is returned through output[0].
                output[0] = str;
                return;
            }
            // A reflective failure arrives here through break decode. The target's own exception,
            // unwrapped from InvocationTargetException, is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow passes any throwable on as unchecked.
            throw rethrow(th);
        }
    }

    /**
     * Sets the table and seed for decodeInto; the static initializer calls this first.
     */
    static void initTables() {
        encodedChars = new char[]{};
        keyChar = '\u67e8';
    }

    /**
     * Throws th as the inferred type T, so checked exceptions need no throws clause; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
