/*
 * Builds a ComponentName from the service's context and a class name produced by decodeChars, and
 * passes both to zzij.access$2600. decodeChars rebuilds the string in three passes. First it maps
 * each entry of a static char table, and a static key char, through one reflectively loaded static
 * method. It then decodes the input two chars at a time by row-major positions in that table,
 * using the mapped key as the row length, and finally XORs each char with a fixed constant.
 * Reflective methods are cached in ReflectionCache.methodCache, and every throwable leaves through
 * rethrow$ unchecked.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.ReflectionCache;

final class zzjf implements Runnable {
    /**
     * These static counters are stepped modulo 128. phase is only ever read, so it stays at its
     * initial 1.
     */
    private static int scratchIndex;
    private static int cursorIndex = 1;
    private static int stepCounter;
    private static int phase = 1;
    /**
     * Each table entry is mapped through a reflective call before it is used; an empty table
     * yields an empty mapped table.
     */
    private static char[] tableChars = new char[0];
    /**
     * The key char goes through the same reflective call as the table, and the result becomes the
     * row length width.
     */
    private static char xorKey = '柩';

    private final zzjb zza;

    zzjf(zzjb serviceConnectionListener) {
        this.zza = serviceConnectionListener;
    }

    @Override
    public final void run() {
        zzij measurementService = this.zza.zza;
        Context context = this.zza.zza.zzn();
        this.zza.zza.zzu();
        char[] encoded = {};
        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so length is 56.
        int length = TextUtils.indexOf("", '0', 0, 0) + 57;
        byte offset = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 77);
        Object[] result = new Object[1];
        decodeChars(encoded, length, offset, result);
        String className = ((String) result[0]).intern();
        zzij.access$2600(measurementService, new ComponentName(context, className));
        // With phase at 1, step is 48, so stepCounter becomes 48 and run returns normally; an odd
        // step would throw a NullPointerException from the null dereference.
        int step = phase + 47;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Restores an obfuscated literal by pairwise lookups in a decoded character table, then an XOR pass.
    private static void decodeChars(char[] encoded, int length, byte offset, Object[] out) {
        try {
            ScanRegion region = new ScanRegion();
            char[] table = tableChars;
            // A null table skips the mapping step and is used as is.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    char entry = table[k];
                    char decoded;
                    try {
                        Object[] args = {(int) entry};
                        // The key-char lookup below shares this cache key, so whichever call runs
                        // first stores the method for both.
                        Object method = ReflectionCache.methodCache.get(-61759546);
                        if (method == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) ReflectionCache.loadClass(
                                    1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                    (char) (54145 - TextUtils.indexOf("", "")),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("", int.class);
                            ReflectionCache.methodCache.put(-61759546, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[k] = decoded;
                }
                table = decodedTable;
            }
            char keyChar = xorKey;
            char width;
            try {
                Object[] args = {(int) keyChar};
                Object method = ReflectionCache.methodCache.get(-61759546);
                if (method == null) {
                    int group = ExpandableListView.getPackedPositionGroup(0L);
                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 54146);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(group, classKey,
                            11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                            .getMethod("", int.class);
                    ReflectionCache.methodCache.put(-61759546, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] chars = new char[length];
            int limit;
            // An odd length peels off the last char so the pair loop sees an even count. For
            // example, length 57 with scratchIndex 0 gives step 89, which is odd, so chars[56]
            // becomes encoded[56] - offset and limit becomes 56.
            if (length % 2 != 0) {
                int step = scratchIndex + 89;
                cursorIndex = step % 128;
                if (step % 2 == 0) {
                    limit = length + 39;
                    chars[limit] = (char) (encoded[limit] << offset);
                } else {
                    limit = length - 1;
                    chars[limit] = (char) (encoded[limit] - offset);
                }
            } else {
                limit = length;
            }
            if (limit > 1) {
                cursorIndex = (scratchIndex + 41) % 128;
                region.left = 0;
                // Each pass reads encoded[left] and encoded[left+1] and advances left by 2, so the
                // read of left+1 stays in bounds only while limit is even.
                while (region.left < limit) {
                    region.topEdge = encoded[region.left];
                    region.leftEdge = encoded[region.left + 1];
                    // Identical pairs skip the table: each char just has offset subtracted.
                    if (region.topEdge == region.leftEdge) {
                        chars[region.left] = (char) (region.topEdge - offset);
                        chars[region.left + 1] = (char) (region.leftEdge - offset);
                    } else {
                        int cell;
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
                            Object method = ReflectionCache.methodCache.get(1683327277);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145),
                                        ExpandableListView.getPackedPositionChild(0L) + 12))
                                        .getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(1683327277, method);
                            }
                            // Nothing else in this method sets region.right, top, depth or bottom
                            // before the branches below read them, so their values come from this
                            // call (or the fields' defaults). The returned int is compared with
                            // region.bottom to choose a branch.
                            cell = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (cell == region.bottom) {
                            scratchIndex = (cursorIndex + 107) % 128;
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
                                Object method = ReflectionCache.methodCache.get(2135900775);
                                if (method == null) {
                                    int classIndex = android.os.Process.myPid() >> 22;
                                    char classKey = (char) (54145 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            12 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methodCache.put(2135900775, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Indexes are row-major, row times width plus column. In this branch
                            // the first index comes from a second reflective call that also
                            // receives region and width.
                            int secondIndex = region.top * width + region.bottom;
                            chars[region.left] = table[firstIndex];
                            chars[region.left + 1] = table[secondIndex];
                        } else if (region.right == region.top) {
                            // When right equals top, each column steps back one with wrap-around.
                            // Adding width - 1 before the modulo keeps the result non-negative;
                            // for example, width 5 and column 0 gives (0 + 4) % 5 = 4.
                            region.depth = (region.depth + width - 1) % width;
                            region.bottom = (region.bottom + width - 1) % width;
                            int firstIndex = region.right * width + region.depth;
                            int secondIndex = region.top * width + region.bottom;
                            chars[region.left] = table[firstIndex];
                            chars[region.left + 1] = table[secondIndex];
                        } else {
                            // Otherwise each char keeps its own row value and takes the other's
                            // column value, swapping depth and bottom between the two positions.
                            int firstIndex = region.right * width + region.bottom;
                            int secondIndex = region.top * width + region.depth;
                            chars[region.left] = table[firstIndex];
                            chars[region.left + 1] = table[secondIndex];
                        }
                    }
                    region.left += 2;
                }
            }
            cursorIndex = (scratchIndex + 105) % 128;
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < length; k++) {
                // The XOR covers all length chars, including a peeled-off trailing char. The
                // constant 13722 fits in 16 bits, so each result stays within char range.
                sb.append((char) (chars[k] ^ 13722));
            }
            out[0] = sb.toString();
        } catch (Throwable undeclared) {
            // As in zzje, rethrow$ never returns; the throw only satisfies flow analysis.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so checked throwables escape without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
