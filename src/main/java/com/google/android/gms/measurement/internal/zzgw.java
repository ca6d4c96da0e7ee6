/*
 * Writes values into an Android Bundle and reads typed values out of it, with f supplying the keys
 * and the error message. The writer picks putDouble, putLong or putString by the runtime type of
 * the value. The reader returns the stored object only when it matches the requested class;
 * otherwise it returns a default or throws IllegalStateException. f rebuilds each string from the
 * static char table d, a shift obtained from a reflective helper, and a caller-chosen offset. The
 * counters c and i, and $10 and $11 inside f, advance modulo 128, and their parity picks between
 * branches.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public final class zzgw {
    private static int $10;
    private static int $11 = 1;
    private static int c;
    private static int i = 1;
    /**
     * d is the char table that f indexes into; each call of f converts it into a fresh copy and
     * leaves the field as it is.
     */
    private static char[] d = {};
    /**
     * a is the single argument given to the reflective helper that yields the per-character shift
     * in f.
     */
    private static int a = -1232098238;
    /**
     * e and b pick where f reads its indices: byte indices when e is true, else char indices when
     * b is true, else int indices; neither field is reassigned in this class, so the byte path is
     * taken.
     */
    private static boolean b = true;
    private static boolean e = true;

    /**
     * Stores value under a key produced by f, choosing the put method by runtime type; anything
     * other than Double or Long is stored as its toString() text, and a null value throws
     * NullPointerException there.
     */
    public static void zza(Bundle bundle, Object value) {
        int unused = 2 % 2;
        int counter = zzgw.c;
        int step = counter + 53;
        zzgw.i = step % 128;
        if (step % 2 == 0) {
            boolean isDouble = value instanceof Double;
            ((Object) null).hashCode();
            throw null;
        }
        // Only the boxed Double and Long are matched, Double first, so an Integer or Float falls
        // through to putString.
        if (value instanceof Double) {
            counter += 115;
            zzgw.i = counter % 128;
            Object key;
            // Both parity branches call f with empty indices and differ only in the offset passed.
            if (counter % 2 == 0) {
                byte[] indices = {};
                int offset = ImageFormat.getBitsPerPixel(0) + 102;
                Object[] out = new Object[1];
                f(indices, null, null, offset, out);
                key = out[0];
            } else {
                byte[] indices = {};
                int offset = 126 - ImageFormat.getBitsPerPixel(0);
                Object[] out = new Object[1];
                f(indices, null, null, offset, out);
                key = out[0];
            }
            bundle.putDouble(((String) key).intern(), (Double) value);
            return;
        }
        if (value instanceof Long) {
            byte[] indices = {};
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] out = new Object[1];
            f(indices, null, null, offset, out);
            bundle.putLong(((String) out[0]).intern(), (Long) value);
            return;
        }
        byte[] indices = {};
        int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] out = new Object[1];
        f(indices, null, null, offset, out);
        bundle.putString(((String) out[0]).intern(), value.toString());
    }

    /**
     * A missing key, or one mapped to null, returns defaultValue; a stored value whose class is
     * type or a subtype of it is returned cast to T.
     */
    public static <T> T zza(Bundle bundle, String key, Class<T> type, T defaultValue) {
        int unused = 2 % 2;
        int step = zzgw.c + 117;
        zzgw.i = step % 128;
        int parity = step % 2;
        Object stored = bundle.get(key);
        if (stored == null) {
            return defaultValue;
        }
        // The check runs against the boxed runtime class, so a primitive class such as long.class
        // never matches a stored Long and ends in the exception, while Long.class returns the same
        // value.
        if (type.isAssignableFrom(stored.getClass())) {
            int nextStep = zzgw.i + 19;
            zzgw.c = nextStep % 128;
            int nextParity = nextStep % 2;
            return (T) stored;
        }
        // Fills the format string from f with the key, the requested type's name and the stored
        // value's type name, in that order.
        Object[] formatArgs = {key, type.getCanonicalName(), stored.getClass().getCanonicalName()};
        byte[] indices = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
        Object[] out = new Object[1];
        f(indices, null, null, offset, out);
        String message = String.format(((String) out[0]).intern(), formatArgs);
        throw new IllegalStateException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void f(byte[] byteIndices, int[] intIndices, char[] charIndices, int offset, Object[] out) {
        // Rebuilds a string into out[0]. It converts d through a reflective per-char helper and
        // gets a shift from a second helper. Each index then maps to table[index ± offset] -
        // shift, and the output is filled from the last index backwards, so the result reverses
        // the index order.
        try {
            int unused = 2 % 2;
            Cursor2 cursor = new Cursor2();
            char[] table = zzgw.d;
            if (table != null) {
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                // Each char of d passes through the helper into a new array; if the helper fails,
                // the cause is rethrown directly rather than through the decode block.
                for (int k = 0; k < tableLength; k++) {
                    char encoded = table[k];
                    char plain;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[k] = plain;
                }
                table = decoded;
            }
            int key = zzgw.a;
            Throwable failure;
            decode: {
                int shift;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // shift is subtracted from every table character taken on any of the three
                    // paths below.
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                if (zzgw.e) {
                    int step = $11 + 119;
                    $10 = step % 128;
                    char[] chars;
                    if (step % 2 != 0) {
                        cursor.length = byteIndices.length;
                        chars = new char[cursor.length];
                    } else {
                        cursor.length = byteIndices.length;
                        chars = new char[cursor.length];
                    }
                    cursor.index = 0;
                    // The loop body does not change cursor.index itself, so progress depends on
                    // the reflective helper called with the cursor; a helper failure leaves the
                    // loop through the decode block.
                    while (cursor.index < cursor.length) {
                        // Output position cursor.index reads byteIndices[length - 1 - index], so
                        // with three indices position 0 takes the third; this path adds offset to
                        // each index, while the other two paths subtract it.
                        chars[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                int offsetAfter = TextUtils.getOffsetAfter("", 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(offsetAfter,
                                        (char) (54146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        10 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    String result = new String(chars);
                    int nextStep = $11 + 117;
                    $10 = nextStep % 128;
                    if (nextStep % 2 != 0) {
                        int crash = 17 / 0;
                        out[0] = result;
                        return;
                    }
                    out[0] = result;
                    return;
                }
                // Char-index path, taken only when e is false and b is true; as above, the helper
                // call is what moves cursor.index.
                if (b) {
                    int step = $10 + 7;
                    $11 = step % 128;
                    char[] chars;
                    if (step % 2 == 0) {
                        cursor.length = charIndices.length;
                        chars = new char[cursor.length];
                        cursor.index = 1;
                    } else {
                        cursor.length = charIndices.length;
                        chars = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length) {
                        chars[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Int-index path: unlike the other two, it advances the index itself through next
                // and calls no helper inside the loop.
                int next = 0;
                cursor.length = intIndices.length;
                char[] chars = new char[cursor.length];
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    chars[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - shift);
                    next = cursor.index + 1;
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps the reflection wrapper so that the helper's own exception surfaces; the
            // outer catch passes it through rethrow$ without a throws clause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the argument as it is; the erased cast lets checked throwables leave f and zza
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
