/*
 * Runs one guarded step on the shared zzb object. Under zzb's lock it calls zzjb.access$2500 with
 * false, and then, only if zzb.zza.zzab() returns false, it builds a message string, hands it to
 * the logger from zzr().zzx() and passes the stored zzeo to zzb.zza.zza. decode builds the message
 * from a char array in four steps: a per-character add, two static methods loaded by reflection
 * and cached in ReflectionCache.methodCache, a left rotation and an optional reversal. Any
 * throwable raised inside decode leaves it unchecked through rethrow$.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

final class zzje implements Runnable {
    /**
     * These static counters are stepped modulo 128 during reversal and never feed into the decoded
     * chars.
     */
    private static int scratchIndex;
    private static int cursorIndex = 1;
    /**
     * seedValue is passed as the second argument to the per-character reflective call, so it
     * affects every decoded char.
     */
    private static int seedValue = 1202472656;

    private final zzjb zzb;

    private final zzeo zza;

    zzje(zzjb serviceConnectionListener, zzeo consumer) {
        this.zzb = serviceConnectionListener;
        this.zza = consumer;
    }

    @Override
    public final void run() {
        // Holding zzb's monitor keeps the flag call, the zzab() check and the hand-off together
        // relative to other code that synchronizes on the same object.
        synchronized (this.zzb) {
            zzjb.access$2500(this.zzb, false);
            if (!this.zzb.zza.zzab()) {
                zzey logger = this.zzb.zza.zzr().zzx();
                char[] encoded = {};
                // complexToFraction of data 0 is 0.0, so the sign term is 0 and shift is 195. Each
                // timeout shifted right by 16 adds 0 when it is under 65536 ms, which gives
                // rotation 15 and length 20.
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int shift = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 195;
                int rotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                int length = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                Object[] result = new Object[1];
                decode(encoded, shift, rotation, true, length, result);
                logger.zza(((String) result[0]).intern());
                this.zzb.zza.zza(this.zza);
            }
            return;
        }
    }

    // Restores an obfuscated literal: shifts and transforms each char, then rotates and optionally reverses.
    private static void decode(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] out) {
        // Every throwable, including causes unwrapped below, reaches the outer catch and leaves
        // through rethrow$ without a throws clause.
        try {
            PointState point = new PointState();
            char[] chars = new char[length];
            point.offset = 0;
            // Nothing in this method increments point.offset, so the loop ends only because the
            // second reflective call, which receives point, advances it.
            while (point.offset < length) {
                point.height = encoded[point.offset];
                // The sum is computed as an int and narrowed to char, so it wraps past 65535; for
                // example, 195 plus 65400 gives 59.
                chars[point.offset] = (char) (shift + point.height);
                int index = point.offset;
                char current = chars[index];
                int seed = seedValue;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // On a cache miss the method is looked up once and stored under this key, so
                    // later characters and later calls reuse it.
                    Object method = ReflectionCache.methodCache.get(1488302548);
                    if (method == null) {
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int classIndex = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1;
                        char classKey = (char) (54144 - TextUtils.lastIndexOf("", '0'));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 10))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1488302548, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so rethrowing the cause surfaces the original exception; a throwable with no
                    // cause is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = mixed;
                try {
                    Object[] args = {point, point};
                    Object method = ReflectionCache.methodCache.get(-887308328);
                    if (method == null) {
                        int red = Color.red(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(red,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 54144),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // This rotates left by rotation: copy[rotation..] moves to the front and
            // copy[0..rotation) moves to the end. For example, length 5 with rotation 2 turns
            // abcde into cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                point.width = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - point.width, point.width);
                System.arraycopy(copy, point.width, chars, 0, length - point.width);
            }
            if (reverse) {
                scratchIndex = (cursorIndex + 89) % 128;
                char[] reversed = new char[length];
                point.offset = 0;
                while (point.offset < length) {
                    cursorIndex = (scratchIndex + 15) % 128;
                    // reversed[i] takes chars[length-1-i]; as in the first loop, advancing
                    // point.offset is left to the reflective call.
                    reversed[point.offset] = chars[length - point.offset - 1];
                    try {
                        Object[] args = {point, point};
                        Object method = ReflectionCache.methodCache.get(-887308328);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 54146), 11 - Color.blue(0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow$ never returns, so the throw here only satisfies the compiler's flow
            // analysis.
            throw rethrow$(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is
     * without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
