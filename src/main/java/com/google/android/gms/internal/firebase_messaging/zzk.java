/*
 * Closes an input stream without letting a close failure escape: an IOException from close is
 * logged at WARNING through a class-wide Logger, and the log's source class, source method and
 * message text are built at run time by the private decoder e. The decoder depends on the static
 * table d and key char a, which b() sets in the static initializer before the logger is created,
 * so every later call finds them ready. e maps the table and the key through methods it looks up
 * by reflection and caches in ReflectionCache.cache under fixed integer keys, then turns the input
 * into text two characters at a time and XORs each character with a fixed mask. The counter fields
 * are kept in 0..127 by taking each new value mod 128 as calls proceed, and any exception from the
 * reflective calls is unwrapped to its cause and rethrown unchecked through rethrow$.
 */
package com.google.android.gms.internal.firebase_messaging;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public final class zzk {
    private static int $10;
    private static int $11 = 1;
    /**
     * Key character that e maps through a reflective helper to get the row width of the character
     * grid.
     */
    private static char a;
    private static int c = 1;
    /**
     * Character table that e maps entry by entry before using it as the grid that output
     * characters are taken from.
     */
    private static char[] d;
    private static final Logger zza;
    private static int b;

    static {
        // b() has to run first so that d and a are set before any call to e can read them.
        b();
        zza = Logger.getLogger(zzk.class.getName());
        int counter = c + 101;
        // Taking the sum mod 128 keeps the counter in 0..127 however many times the class is used.
        b = counter % 128;
        int parity = counter % 2;
    }

    private zzk() {
    }

    // Closes the stream, logging an IOException instead of throwing it.
    public static void zza(@NullableDecl InputStream stream) {
        int unused = 2 % 2;
        // A null stream is skipped entirely, so calling this with null does nothing.
        if (stream != null) {
            int counter = zzk.b + 45;
            c = counter % 128;
            int parity = counter % 2;
            try {
                stream.close();
            } catch (IOException exception) {
                try {
                    // This branch never runs; it only lets the IOException catch below compile,
                    // since e declares no checked exception.
                    if (false) {
                        throw (IOException) null;
                    }
                    Logger logger = zzk.zza;
                    Level level = Level.WARNING;
                    char[] encodedClass = {};
                    // While the maximum drawing cache size is below 2^24, the shift gives 0 and
                    // the class-name length is 31.
                    int classLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31;
                    byte classOffset = (byte) (45 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    Object[] classResult = new Object[1];
                    e(encodedClass, classLength, classOffset, classResult);
                    String sourceClass = ((String) classResult[0]).intern();
                    char[] encodedMethod = {};
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The length depends on the sign of the elapsed CPU time: positive gives 5,
                    // zero gives 6, negative gives 7.
                    int methodLength = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    byte methodOffset = (byte) (44 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    Object[] methodResult = new Object[1];
                    e(encodedMethod, methodLength, methodOffset, methodResult);
                    String sourceMethod = ((String) methodResult[0]).intern();
                    char[] encodedMessage = {};
                    // While the highest key code is below 65536, the shift gives 0 and the message
                    // length is 43.
                    int messageLength = (KeyEvent.getMaxKeyCode() >> 16) + 43;
                    byte messageOffset = (byte) (25 - KeyEvent.keyCodeFromString(""));
                    Object[] messageResult = new Object[1];
                    e(encodedMessage, messageLength, messageOffset, messageResult);
                    // logp is given the source class and method explicitly, so the record does not
                    // depend on the logger inferring the caller, and the exception is attached to
                    // it.
                    logger.logp(level, sourceClass, sourceMethod, ((String) messageResult[0]).intern(), exception);
                    return;
                } catch (IOException impossible) {
                    // e declares no IOException, so reaching this catch would break the method's
                    // own logic and is reported as an AssertionError.
                    throw new AssertionError(impossible);
                }
            }
            int next = c + 13;
            zzk.b = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
    }

    // Decodes an encoded string into result[0].
    private static void e(char[] encoded, int length, byte offset, Object[] result) {
        try {
            int unused = 2 % 2;
            // Scratch state shared with the reflective helpers: left is the pair position, topEdge
            // and leftEdge hold the current pair, and right, top, bottom and depth are read after
            // the helper call without being set here first, so their values come from the helper.
            ScanRegion region = new ScanRegion();
            char[] table = zzk.d;
            Throwable failure;
            decode: {
                if (table != null) {
                    int counter = $11 + 113;
                    $10 = counter % 128;
                    int tableLength;
                    char[] decodedTable;
                    int start;
                    // When the counter is odd, the loop starts at 1, so entry 0 of the mapped
                    // table is left as '\0'.
                    if (counter % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        start = 0;
                    }
                    for (; start < tableLength; start++) {
                        int step = $11 + 35;
                        $10 = step % 128;
                        int parity = step % 2;
                        char entry = table[start];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            // The helper method is resolved once and cached under this key; later
                            // entries and later calls reuse it instead of scanning again.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                int first = ViewConfiguration.getScrollBarSize() >> 8;
                                char second = (char) (54145 - View.MeasureSpec.getSize(0));
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.scanApi23(first, second,
                                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Leaving the labelled block jumps to the unwrapping step after it,
                            // which rethrows the underlying error.
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[start] = mapped;
                    }
                    table = decodedTable;
                }
                char keyChar = zzk.a;
                char width;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.scanApi23(TextUtils.getOffsetBefore("", 0),
                                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                Color.rgb(0, 0, 0) + 16777227)).getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    // The mapped key character becomes the grid width, and a grid index is
                    // computed as row * width + column.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairedLength;
                // For an odd length, the last character has no partner and is only shifted down by
                // offset; for example, length 5 gives pairedLength 4 and output[4] = encoded[4] -
                // offset.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    region.left = 0;
                    while (region.left < pairedLength) {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        // Two equal characters skip the grid and are each shifted down by offset.
                        if (region.topEdge == region.leftEdge) {
                            output[region.left] = (char) (region.topEdge - offset);
                            output[region.left + 1] = (char) (region.leftEdge - offset);
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) width;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) width;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) width;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) width;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.scanApi23((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                            ExpandableListView.getPackedPositionChild(0L) + 12))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // When the helper's result equals region.bottom, a second helper
                            // supplies the first grid index, and the second index uses row top and
                            // column bottom.
                            if (position == region.bottom) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) width;
                                    args[8] = region;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.scanApi23(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (char) (54144 - TextUtils.indexOf("", '0')),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 11))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = region.top * width + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else if (region.right == region.top) {
                                region.depth = (region.depth + width - 1) % width;
                                region.bottom = (region.bottom + width - 1) % width;
                                int firstIndex = region.right * width + region.depth;
                                int secondIndex = region.top * width + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else {
                                // Different row and column: the two characters swap columns, so
                                // the first takes row right with column bottom and the second
                                // takes row top with column depth.
                                int firstIndex = region.right * width + region.bottom;
                                int secondIndex = region.top * width + region.depth;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair of input characters.
                        region.left += 2;
                    }
                }
                // The XOR mask is applied to every output character, including an unpaired last
                // one.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps an exception thrown inside the helper, so the cause, when
            // present, is the real error and is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves this method undeclared through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sets the encoded table and key character that e reads; the static initializer calls it
     * before anything else.
     */
    static void b() {
        d = new char[]{};
        a = '\u67e9';
    }

    /**
     * Because of the unchecked cast to the type parameter, any throwable, checked ones included,
     * propagates without a throws clause; the RuntimeException return type lets callers write
     * throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
