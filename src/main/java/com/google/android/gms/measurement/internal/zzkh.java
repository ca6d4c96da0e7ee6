package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Looks up an app record through zzb for the metadata in zza and returns that record's zzd()
 * value. If there is no record, it builds a message with e and passes it to the zzi() logger of
 * zzb.zzr(), then returns null. e builds that message from a char table (decoded via a cached
 * reflective method), pair-by-pair lookups in that table using a shared ScanRegion, and a final
 * XOR pass. The static counters b, d, $10 and $11 are rewritten on each run and decide which
 * branches are taken.
 */
final class zzkh implements Callable {
    /**
     * Counters written by e; the parity of $10 later decides how the final XOR pass walks the
     * output.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * Counter read and rewritten by call; with its initial value of 1, call takes the second
     * branch below.
     */
    private static int b = 1;
    private static int d;
    /**
     * Table that e decodes entry by entry before using it for pair lookups.
     */
    private static char[] c = {};
    /**
     * Raw value that e turns into the grid width through the same reflective method used for the
     * table.
     */
    private static char a = '\u67e9';
    /**
     * Set once by the constructor and used by call to look up the app record and reach the logger.
     */
    private final zzke zzb;
    private final zzm zza;

    zzkh(zzke eventProcessor, zzm appMetadata) {
        zzb = eventProcessor;
        zza = appMetadata;
    }

    @Override
    public final Object call() {
        int parity = 2 % 2;
        // Tracing the initial state: b is 1, so counter is 84, which is even, and the else branch
        // below runs.
        int counter = zzkh.b + 83;
        d = counter % 128;
        zzg app;
        if (counter % 2 != 0) {
            app = zzb.zzc(zza);
            int trap = 89 / 0;
            if (app != null) {
                return app.zzd();
            }
        } else {
            // A non-null record ends the call with its zzd() value, and nothing is logged.
            app = zzb.zzc(zza);
            if (app != null) {
                return app.zzd();
            }
        }
        zzey logger = zzb.zzr().zzi();
        char[] chars = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of the nanosecond clock is -1, 0 or 1, so the length passed to e is 54, 55 or
        // 56; it is 56 whenever the clock reads positive.
        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 55;
        // For scroll bar sizes below 256 the shift gives 0, so the key is 113.
        byte key = (byte) (113 - (ViewConfiguration.getScrollBarSize() >> 8));
        Object[] result = new Object[1];
        e(chars, length, key, result);
        // e leaves its result in result[0]; the result is interned before it is passed to the
        // logger.
        logger.zza(((String) result[0]).intern());
        int nextCounter = d + 55;
        // Moves b forward for the next call: with d at 84, nextCounter is 139 and b becomes 11.
        zzkh.b = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return null;
    }

    // Decodes an obfuscated string into out[0], using the reflectively resolved helpers.
    private static void e(char[] input, int length, byte key, Object[] out) {
        try {
            int parity = 2 % 2;
            ScanRegion region = new ScanRegion();
            // The table stays unchanged only if c is null; otherwise it is replaced by the decoded
            // copy built below.
            char[] table = zzkh.c;
            Throwable error;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The looked-up Method is cached under a fixed key, so the class and
                            // method are resolved once and then reused for every entry and call.
                            Object method = ReflectionCache.cache.get(-61759546);
                            if (method == null) {
                                int red = Color.red(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(red,
                                        (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61759546, method);
                            }
                            // The invoked method returns a boxed Character, which is unboxed into
                            // the decoded entry.
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Leaving the labeled block skips the output work and goes to the
                            // unwrapping and rethrowing at its end.
                            error = thrown;
                            break decode;
                        }
                        decodedTable[i] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // This reuses the method cached under the same key as the table entries, so the
                // grid size is decoded the same way they are.
                char rawSize = zzkh.a;
                char gridSize;
                try {
                    Object[] args = {(int) rawSize};
                    Object method = ReflectionCache.cache.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146), 11 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd trailing character is only shifted by the key.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - key);
                } else {
                    pairLength = length;
                }
                // Characters are handled in pairs, with region.left marking the first index of
                // each pair and moving forward by 2.
                if (pairLength > 1) {
                    region.left = 0;
                    while (region.left < pairLength) {
                        int counter = $10 + 19;
                        $11 = counter % 128;
                        int counterParity = counter % 2;
                        region.topEdge = input[region.left];
                        region.leftEdge = input[region.left + 1];
                        // A pair of two equal characters is only shifted by the key and does not
                        // use the table.
                        if (region.topEdge == region.leftEdge) {
                            output[region.left] = (char) (region.topEdge - key);
                            output[region.left + 1] = (char) (region.leftEdge - key);
                        } else {
                            int probe;
                            try {
                                // The region and the grid size are passed in an order that matches
                                // the parameter types of the looked-up method. Before they are
                                // read, this method sets no region fields except left, topEdge and
                                // leftEdge. Any other values read later are those left in region
                                // by these calls or its initial state.
                                Object[] args = new Object[13];
                                args[12] = region;
                                args[11] = (int) gridSize;
                                args[10] = region;
                                args[9] = region;
                                args[8] = (int) gridSize;
                                args[7] = region;
                                args[6] = region;
                                args[5] = (int) gridSize;
                                args[4] = region;
                                args[3] = region;
                                args[2] = (int) gridSize;
                                args[1] = region;
                                args[0] = region;
                                Object method = ReflectionCache.cache.get(1683327277);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                            10 - android.os.Process.getGidForName("")))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(1683327277, method);
                                }
                                probe = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // The result of the first call picks one of three cases: probe equal
                            // to bottom, right equal to top, or neither.
                            if (probe == region.bottom) {
                                int mappedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = region;
                                    args[9] = (int) gridSize;
                                    args[8] = region;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = region;
                                    args[4] = region;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = region;
                                    args[0] = region;
                                    Object method = ReflectionCache.cache.get(2135900775);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16)),
                                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(2135900775, method);
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // Indices are row times grid width plus column; with gridSize 5,
                                // top 2 and bottom 3 this gives 13.
                                int secondIndex = region.top * gridSize + region.bottom;
                                output[region.left] = table[mappedIndex];
                                output[region.left + 1] = table[secondIndex];
                            } else if (region.right == region.top) {
                                // Depth and bottom each move back by one and wrap around: with
                                // gridSize 5, a depth of 0 becomes (0 + 5 - 1) % 5 = 4.
                                region.depth = (region.depth + gridSize - 1) % gridSize;
                                region.bottom = (region.bottom + gridSize - 1) % gridSize;
                                int firstIndex = region.right * gridSize + region.depth;
                                int secondIndex = region.top * gridSize + region.bottom;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                                int step = $11 + 49;
                                // $10 is written only here, so this case is the one that can
                                // change how the final XOR pass runs.
                                $10 = step % 128;
                                int stepParity = step % 2;
                            } else {
                                // Otherwise the columns are swapped: row right with column bottom,
                                // and row top with column depth.
                                int firstIndex = region.right * gridSize + region.bottom;
                                int secondIndex = region.top * gridSize + region.depth;
                                output[region.left] = table[firstIndex];
                                output[region.left + 1] = table[secondIndex];
                            }
                        }
                        region.left += 2;
                    }
                }
                int index = 0;
                // $10 does not change inside this loop, so every pass takes the same branch. If
                // $10 is even, counter is odd and every char is XORed, one index at a time. If $10
                // is odd, only every 72nd char is XORed, starting at 0.
                while (index < length) {
                    int counter = $10 + 79;
                    $11 = counter % 128;
                    if (counter % 2 == 0) {
                        output[index] ^= 0x40b5;
                        index += 72;
                        continue;
                    }
                    output[index] ^= 0x359a;
                    index++;
                }
                out[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target, so the underlying cause is
            // rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable passes through unchanged.
        // A caller can write throw rethrow(t) with no checked exception declared.
        throw (T) thrown;
    }
}
