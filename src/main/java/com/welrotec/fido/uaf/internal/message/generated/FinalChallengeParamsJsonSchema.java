/*
 * Builds the constant CONTENT once, when the class loads, by turning a 1059-char table into a
 * string. The static initializer first fills the table and seed through initTable, then calls
 * decode over the table. decode maps each table char to a long through one reflectively found
 * helper, then combines that long with the index, the shared seed and a key char through a second
 * helper. A third helper advances the index, and the results are narrowed to chars and interned.
 * Resolved Method objects are stored in ReflectionCache.cache under fixed int keys so later
 * lookups reuse them, and any helper failure is rethrown unchecked, which aborts class
 * initialization.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

public class FinalChallengeParamsJsonSchema {
    /**
     * Source chars read by decode; initTable must have filled it before decode runs.
     */
    private static char[] table;
    /**
     * Written by decode as (stride + constant) % 128 on each step.
     */
    private static int state;
    private static int base;
    private static int cursor;
    /**
     * Set in initTable and passed unchanged to the combining helper for every char.
     */
    private static long seed;
    /**
     * Its parity picks decode's branches: with 1, stride + 9 is 10 and stride + 115 is 116, both
     * even, so the else path and the path after the odd check run.
     */
    private static int stride = 1;
    /**
     * Assigned exactly once, in the static block below.
     */
    public static final String CONTENT;

    static {
       cursor = 1;
       // Must precede decode, which reads both table and seed.
       initTable();
       // makeMeasureSpec(0, 0) yields 0, so decoding starts at the first table char.
       int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
       // lastIndexOf on an empty string returns -1, so the key is 23353 + 1 = 23354.
       char key = (char) (23353 - TextUtils.lastIndexOf("", '0'));
       // getDefaultSize(0, 0) returns 0, so length is 1059, covering the whole table.
       int length = 1059 - View.getDefaultSize(0, 0);
       Object[] res = new Object[1];
       decode(offset, key, length, res);
       // decode hands its result back through the one-element array, which is cast and interned
       // here.
       CONTENT = ((String) res[0]).intern();
       // base is never assigned in this class, so it is 0 and cursor becomes 23 % 128 = 23.
       int next = base + 23;
       cursor = next % 128;
       int parity = next % 2;
    }

    // Decodes "length" chars of the table starting at "offset" through reflectively resolved helpers.
    private static void decode(int offset, char key, int length, Object[] result) {
        // Works in two passes, with scanOptions.timeoutMs as the index: the first fills longArray
        // with one computed long per char, and the second narrows each long to a char. The index
        // moves only through the reflective helper stored under key -281088283, so each loop ends
        // only when that helper has raised timeoutMs to length.
        try {
            int unused = 2 % 2;
            ScanOptions scanOptions = new ScanOptions();
            // Holds one intermediate value per output char between the two passes.
            long[] longArray = new long[length];
            scanOptions.timeoutMs = 0;
            Throwable failure;
            while (true) {
                // Reaching length ends the first pass; the index is reset and the second pass
                // begins. With length 0 both passes end at once and the result is an empty string.
                if (scanOptions.timeoutMs >= length) {
                    char[] charArray = new char[length];
                    scanOptions.timeoutMs = 0;
                    while (true) {
                        if (scanOptions.timeoutMs >= length) {
                            result[0] = new String(charArray);
                            return;
                        }
                        // With stride 1 this is 116, which is even, so the step at the line after
                        // the odd check is the one taken.
                        int next = stride + 115;
                        state = next % 128;
                        if (next % 2 != 0) {
                            charArray[scanOptions.timeoutMs] = (char) (int) longArray[scanOptions.timeoutMs];
                            try {
                                Object[] args = {scanOptions, scanOptions};
                                Object method = ReflectionCache.cache.get(-281088283);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0),
                                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-281088283, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The cast keeps only the low 16 bits of the computed long.
                        charArray[scanOptions.timeoutMs] = (char) (int) longArray[scanOptions.timeoutMs];
                        try {
                            Object[] args = {scanOptions, scanOptions};
                            // This is the same cache key as the first pass's advance step, so
                            // whichever call resolves the method first stores it for all the
                            // others.
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) (TextUtils.indexOf("", "") + 54145),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Breaking here leaves the inner loop; the break after it then leaves
                            // the outer loop and reaches the rethrow at the end.
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                // With stride 1 this gives 10, which is even, so the else path reading
                // table[offset + index] runs.
                int next = stride + 9;
                state = next % 128;
                if (next % 2 != 0) {
                    int idx = scanOptions.timeoutMs;
                    char code = table[offset / scanOptions.timeoutMs];
                    long l;
                    try {
                        Object[] args = {(int) code};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (Color.rgb(0, 0, 0) + 16831361),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        // First helper: maps the char's code to a long.
                        l = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long timeout = scanOptions.timeoutMs;
                    long seedValue = seed;
                    long value;
                    try {
                        // Argument order is mapped value, index, seed, key, matching the (long,
                        // long, long, int) signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = timeout;
                        args[0] = l;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (54144 - TextUtils.indexOf("", '0', 0)),
                                    ExpandableListView.getPackedPositionChild(0L) + 12))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // Stored at the index read before the helpers ran, so the advance step below
                    // cannot shift where the value lands.
                    longArray[idx] = value;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            int classOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
                            char classKey = (char) (Color.blue(0) + 54145);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the outer loop moves on to the next index.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                } else {
                    int idx = scanOptions.timeoutMs;
                    // Needs offset + length to stay within the 1059 table chars; otherwise this
                    // read throws.
                    char code = table[offset + scanOptions.timeoutMs];
                    long l;
                    try {
                        Object[] args = {(int) code};
                        Object method = ReflectionCache.cache.get(-61670173);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                    (char) (54145 - TextUtils.getTrimmedLength("")),
                                    11 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61670173, method);
                        }
                        // Same char-to-long helper as the other branch, found under the same cache
                        // key.
                        l = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long timeout = scanOptions.timeoutMs;
                    long seedValue = seed;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = timeout;
                        args[0] = l;
                        Object method = ReflectionCache.cache.get(1857306722);
                        if (method == null) {
                            int classOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                            char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10))
                                    .getMethod("", long.class, long.class, long.class, int.class);
                            ReflectionCache.cache.put(1857306722, method);
                        }
                        // Combining helper: its result becomes longArray[idx].
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    longArray[idx] = value;
                    try {
                        Object[] args = {scanOptions, scanOptions};
                        Object method = ReflectionCache.cache.get(-281088283);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 54145),
                                    ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-281088283, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Moves on to the next char once the index has advanced.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reached only after a failure was caught in an advance step.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause surfaces the helper's own exception, and otherwise the failure itself is
            // thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Lets checked throwables escape decode, which declares none.
            throw rethrow(th);
        }
    }

    /**
     * Reads 1059 chars as big-endian UTF-16 from the literal's bytes, two bytes per char, then
     * sets the seed. ISO-8859-1 turns each string char into one byte, and a literal with fewer
     * than 2118 bytes makes get throw.
     */
    static void initTable() {
        try {
            char[] chars = new char[1059];
            ByteBuffer.wrap(
"".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1059);
            table = chars;
            // Set after the table, so decode sees both only once this method has returned
            // normally.
            seed = 7967718940351318087L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass without a throws clause; the RuntimeException
        // return type lets callers write throw rethrow(th), so the compiler treats that path as
        // ending.
        throw (T) thrown;
    }
}
