/*
 * Builds the public CONTENT string once, when the class loads. The static block has initTables
 * fill a 1307-char table and a long key, then asks decode for a span of that table and interns the
 * text it returns. decode walks the span with a ScanOptions cursor whose timeoutMs field serves as
 * the index. For each char it calls methods that ReflectionCache loads and caches under fixed
 * integer keys. Any failure is rethrown unchecked through sneakyThrow.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

public class AuthenticationRequestJsonSchema {
    private static int rotation;
    private static int nextSlot = 1;
    /**
     * Shared key passed unchanged to every per-character decode call; set only by initTables.
     */
    private static long key;
    /**
     * Filled by initTables with 1307 chars; decode reads it at offset plus the cursor index, so
     * offset + length must not exceed 1307.
     */
    private static char[] cipherChars;
    private static int counter = 1;
    public static final String CONTENT;
    private static int sequence;

    static {
        // Must run first: decode reads cipherChars and key, which stay unset until this call.
        initTables();
        int offset = Color.green(0);
        char seed = (char) Color.green(0);
        // With a zero measure spec and zero child state, resolveSizeAndState returns 0, so length
        // is 1307. Offset and seed are 0 because Color.green(0) is 0, so the whole table is
        // decoded.
        int length = 1307 - View.resolveSizeAndState(0, 0, 0);
        // One-element array used as an out parameter; decode stores the finished String in slot 0.
        Object[] result = new Object[1];
        decode(offset, seed, length, result);
        CONTENT = ((String) result[0]).intern();
        int step = counter + 27;
        sequence = step % 128;
        int parity = step % 2;
    }

    // Decodes `length` characters of the cipher table starting at `offset` into out[0].
    private static void decode(int offset, char seed, int length, Object[] out) {
        try {
            int unused = 2 % 2;
            ScanOptions cursor = new ScanOptions();
            // Holds one decoded long per output char; the first loop fills it and the nested loop
            // narrows each value into chars.
            long[] values = new long[length];
            cursor.timeoutMs = 0;
            Throwable error;
            while (true) {
                // timeoutMs is the loop index; once it reaches length the fill pass is done and it
                // is reset to 0 for the copy pass.
                if (cursor.timeoutMs >= length) {
                    char[] chars = new char[length];
                    cursor.timeoutMs = 0;
                    while (true) {
                        if (cursor.timeoutMs >= length) {
                            String str = new String(chars);
                            int step = nextSlot + 109;
                            rotation = step % 128;
                            if (step % 2 != 0) {
                                throw null;
                            }
                            out[0] = str;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[cursor.timeoutMs] = (char) (int) values[cursor.timeoutMs];
                        try {
                            Object[] args = {cursor, cursor};
                            // Cached lookup: the method is loaded once, then stored under the same
                            // key, so later iterations skip loadClass. Nothing else in this loop
                            // changes timeoutMs, so this call is what moves the cursor forward.
                            Object method = ReflectionCache.cache.get(-281088283);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54145),
                                        10 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // A failing reflective call leaves with its Throwable set, and the
                            // outer break then reaches the unwrap step.
                            break;
                        }
                    }
                    break;
                }
                int step = nextSlot + 55;
                rotation = step % 128;
                int parity = step % 2;
                int index = cursor.timeoutMs;
                // With offset 0 and length 1307, the index runs from 0 to 1306 and covers the full
                // table.
                char cipherChar = cipherChars[offset + cursor.timeoutMs];
                long mapped;
                try {
                    Object[] args = {(int) cipherChar};
                    Object method = ReflectionCache.cache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61670173, method);
                    }
                    // The result is cast to Long, so the cached method must return a boxed long.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                long position = cursor.timeoutMs;
                long currentKey = key;
                long decoded;
                try {
                    // Arguments are filled by position (mapped value, index, key, seed) to match
                    // the parameter list long, long, long, int.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = currentKey;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.cache.get(1857306722);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1857306722, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // Stored at the index captured before the calls, not at the current cursor value.
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        int red = Color.red(0);
                        char base = (char) (TextUtils.lastIndexOf("", '0') + 54146);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(red, base,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 10))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful advance continues the loop; a failure falls through to
                    // break with error set.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Method.invoke wraps thrown exceptions in InvocationTargetException, so the cause is
            // rethrown when present, otherwise the error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static void initTables() {
        try {
            char[] cipherChars = new char[1307];
            // The bytes are read as big-endian two-byte chars, so the source must supply at least
            // 2614 bytes to fill 1307 chars; otherwise get throws BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cipherChars, 0, 1307);
            AuthenticationRequestJsonSchema.cipherChars = cipherChars;
            AuthenticationRequestJsonSchema.key = -5954914532502010377L;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Works by erasure: the unchecked cast lets any Throwable, checked ones included, propagate
     * unwrapped. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
