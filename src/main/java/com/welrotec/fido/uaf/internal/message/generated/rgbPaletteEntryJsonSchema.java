/*
 * Builds the public constant CONTENT once, when the class loads, by running a fixed byte array
 * through a character table and an integer key. The static initializer first calls initTables to
 * fill the shared static fields that decode reads, then passes the bytes to decode, which hands
 * its string back through a one-element array. decode also advances the two rotation counters as
 * it loops. Any throwable raised on the way is passed on unchecked through rethrow, so a failure
 * here makes loading the class fail.
 */
package com.welrotec.fido.uaf.internal.message.generated;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class rgbPaletteEntryJsonSchema {
    /**
     * rotationA and rotationB are each written from the other plus a constant, modulo 128, inside
     * decode's loops, so both stay in 0..127.
     */
    private static int rotationA;
    private static int rotationB = 1;
    private static int stateSeed;
    private static int key;
    private static char[] charTable;
    private static boolean useCharSource;
    private static boolean useByteSource;
    public static final java.lang.String CONTENT;
    /**
     * state is set to 1 before the tables are built and is recomputed from stateSeed after
     * decoding.
     */
    private static int state;

    static {
        try {
            state = 1;
            // Must run before decode, because decode reads charTable, key and both source flags.
            initTables();
            byte[] bytes = new byte[694];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 694);
            // MeasureSpec.makeMeasureSpec(0, 0) yields 0, so offset is 127; a source byte of 0
            // then selects table entry 127.
            int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
            // decode returns void, so this one-element array carries its string back.
            Object[] result = new Object[1];
            decode(bytes, null, null, offset, result);
            CONTENT = ((String) result[0]).intern();
            // With stateSeed at its default 0, next is 37 and state becomes 37; 37 is odd, so the
            // branch below is skipped.
            int next = stateSeed + 37;
            state = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable undeclared$) {
            // rethrow lets checked throwables leave the static block without being wrapped here.
            throw rethrow(undeclared$);
        }
    }

    // Decodes one of the byte, char or int sources through the char table and stores the string in objArr[0].
    private static void decode(byte[] bArr, int[] iArr, char[] cArr, int offset, Object[] objArr) {
        try {
            int unused = 2 % 2;
            // The cursor holds the loop index and length, and the same object is handed to the
            // reflective step call inside the loops.
            Cursor2 cursor2 = new Cursor2();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // When a table exists, each entry is mapped through a reflectively resolved
                // int-to-Character method. The mapped copy replaces only the local reference; the
                // static charTable itself stays unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i2 = 0; i2 < tableLength; i2++) {
                        char entry = table[i2];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // Resolved methods are cached in ReflectionCache.methods under an int
                            // key, so resolution runs only on a cache miss.
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass(1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (54145 - View.MeasureSpec.getMode(0)),
                                        11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Breaking out of the labeled block sends the throwable to the
                            // cause-unwrapping code at the end.
                            break decoding;
                        }
                        mapped[i2] = charValue;
                    }
                    table = mapped;
                }
                // The key is passed through a second reflective int method, and the result i5 is
                // subtracted from every character looked up below.
                int seed = key;
                int i5;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    i5 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // A failing reflective target arrives wrapped, so its cause is thrown when
                    // present, otherwise the wrapper itself.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Only one source is decoded, tried in this order: bytes, then chars, then ints.
                // initTables sets both flags to true, so the byte branch is the one taken.
                if (useByteSource) {
                    cursor2.length = bArr.length;
                    char[] obj = new char[cursor2.length];
                    cursor2.index = 0;
                    while (cursor2.index < cursor2.length) {
                        int r7 = rotationB + 101;
                        rotationA = r7 % 128;
                        int parity = r7 % 2;
                        // The source is read back to front: for length 3, obj[0] comes from
                        // bArr[2]. Each byte plus offset indexes the table, and i5 is subtracted
                        // from the entry.
                        obj[cursor2.index] = (char) (table[bArr[cursor2.length - 1 - cursor2.index] + offset] - i5);
                        try {
                            // The index is not incremented in this loop; it advances only through
                            // this reflective call, which receives the cursor.
                            Object[] args = {cursor2, cursor2};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1, (char) (54145 - View.resolveSizeAndState(0, 0, 0)),
                                        ImageFormat.getBitsPerPixel(0) + 12)).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    objArr[0] = new String(obj);
                    return;
                }
                if (useCharSource) {
                    cursor2.length = cArr.length;
                    char[] obj = new char[cursor2.length];
                    cursor2.index = 0;
                    while (cursor2.index < cursor2.length) {
                        int i = rotationA + 123;
                        rotationB = i % 128;
                        int parity = i % 2;
                        // Unlike the byte branch, the char branch subtracts offset from each
                        // source value before indexing the table.
                        obj[cursor2.index] = (char) (table[cArr[cursor2.length - 1 - cursor2.index] - offset] - i5);
                        try {
                            Object[] args = {cursor2, cursor2};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(normalizeMetaState,
                                        (char) (54145 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                    objArr[0] = new String(obj);
                    return;
                }
                // The int branch has no reflective step and increments the index directly.
                cursor2.length = iArr.length;
                char[] obj = new char[cursor2.length];
                cursor2.index = 0;
                while (cursor2.index < cursor2.length) {
                    int i = rotationB + 113;
                    rotationA = i % 128;
                    int parity = i % 2;
                    obj[cursor2.index] = (char) (table[iArr[cursor2.length - 1 - cursor2.index] - offset] - i5);
                    cursor2.index++;
                }
                objArr[0] = new String(obj);
                return;
            }
            // Failures caught inside the block are unwrapped the same way as the key call's
            // failures.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Gives charTable, key and the two source flags their values; decode depends on all four.
     */
    static void initTables() {
        charTable = new char[]{};
        key = -1232098185;
        useCharSource = true;
        useByteSource = true;
    }

    /**
     * Because of erasure, the cast to T is unchecked, so any Throwable is thrown without being
     * declared. The RuntimeException return type lets callers write throw rethrow(...) to satisfy
     * flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
