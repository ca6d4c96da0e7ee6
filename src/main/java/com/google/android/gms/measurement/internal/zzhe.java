/*
 * When run, this task checks a stored flag in the owner's preferences (zzs().zzu). If the flag is
 * clear, it increments a stored counter (zzv). While the counter was below 5, the task hands off
 * to owner.zzx_2.zzah(); once it reached 5, the task logs through zzr().zzi() and writes the flag
 * instead. If the flag is already set, the task only logs through zzr().zzw(). Each log text comes
 * from b, which builds a String from the static char table a through reflectively resolved
 * per-character methods, then rotation, reversal and a subtraction. The static int pairs c/d and
 * $10/$11 are rewritten on every call, and their parity picks between branches.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

final class zzhe implements Runnable {
    private static int $10;
    private static int $11 = 1;
    private static int c;
    private static int d = 1;
    /**
     * Source table read by b; b maps each entry through a reflective method before slicing it with
     * the header's start and length.
     */
    private static char[] a = {};
    /**
     * Owner whose zzd(), zzs(), zzr() and zzx_2 drive every path of run.
     */
    private final zzhb zza;

    zzhe(zzhb owner) {
        this.zza = owner;
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        // Sets c to (d + 125) mod 128; for example, d = 1 gives c = 126.
        int next = d + 125;
        c = next % 128;
        int parity = next % 2;
        zzhb owner = this.zza;
        owner.zzd();
        if (!owner.zzs().zzu.zza()) {
            // The counter is read and then stored as fetch + 1 before the threshold test, so every
            // run with the flag clear bumps it. For example, stored 4 becomes 5 and zzah runs; the
            // next run reads 5, stores 6 and takes the logging path.
            long fetch = owner.zzs().zzv.zza();
            owner.zzs().zzv.zza(1L + fetch);
            // The test uses the value before the increment, so zzah runs for stored values 0
            // through 4, five times, before the logging path is first taken.
            if (fetch >= 5L) {
                int step = d + 93;
                c = step % 128;
                // The parity of d + 93 picks the branch: both branches log the same text and
                // differ only in the boolean written to zzu. With d = 1, step is 94 (even), so the
                // else branch stores true and later runs go to the zzw logging path.
                if (step % 2 != 0) {
                    zzey logger = owner.zzr().zzi();
                    int[] header = {};
                    byte[] bytes = {};
                    Object[] result = new Object[1];
                    // b writes its String into result[0]; reverse is true here, so b runs its
                    // reversal pass.
                    b(header, bytes, true, result);
                    logger.zza(((String) result[0]).intern());
                    owner.zzs().zzu.zza(false);
                } else {
                    zzey logger = owner.zzr().zzi();
                    int[] header = {};
                    byte[] bytes = {};
                    Object[] result = new Object[1];
                    b(header, bytes, true, result);
                    logger.zza(((String) result[0]).intern());
                    owner.zzs().zzu.zza(true);
                }
                // Returning here keeps the zzah hand-off from also running once the threshold is
                // reached.
                return;
            }
            // Below the threshold, control passes to owner.zzx_2.zzah() with the counter already
            // incremented.
            owner.zzx_2.zzah();
            return;
        }
        // The flag-set path updates d from c + 9, the reverse direction of the update at the top
        // of run.
        int step = c + 9;
        d = step % 128;
        int stepParity = step % 2;
        zzey logger = owner.zzr().zzw();
        int[] header = {};
        byte[] bytes = {};
        Object[] result = new Object[1];
        // reverse is false, so b skips its reversal pass for this message.
        b(header, bytes, false, result);
        logger.zza(((String) result[0]).intern());
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void b(int[] header, byte[] bytes, boolean reverse, Object[] result) {
        // Every Throwable, checked ones included, reaches the outer catch and is rethrown
        // unchanged through rethrow$.
        try {
            int i = 2 % 2;
            // frame carries the running index; the loop below never increments it directly and
            // depends on the reflective call made with frame.
            ScanFrame frame = new ScanFrame();
            // The header layout is start offset, length, shift and rotation, so header needs at
            // least four entries, and start + length must lie within the source table.
            int start = header[0];
            int length = header[1];
            int shift = header[2];
            int rotation = header[3];
            char[] source = zzhe.a;
            // A null table skips the per-character mapping, and the slice is taken from the null
            // table as is.
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char ch = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        // Each resolved Method is cached under its int key, so resolveClass and
                        // getMethod run only on the first lookup for that key.
                        Object method = ReflectionCache.cache.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 1,
                                    (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                    11 - View.resolveSize(0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61461636, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Reflective failures usually arrive wrapped; throwing the cause when
                        // present propagates the underlying exception rather than the wrapper.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Takes length chars starting at start; this slice is what every later pass
            // transforms.
            System.arraycopy(source, start, chars, 0, length);
            // When bytes is present, each position goes through one of two two-int methods chosen
            // by whether bytes[i] is 1. Both receive the current char and the previous output
            // char, so each result depends on the one before it.
            if (bytes != null) {
                int next = $11 + 125;
                $10 = next % 128;
                int parity = next % 2;
                char[] masked = new char[length];
                frame.index = 0;
                int step = $11 + 7;
                $10 = step % 128;
                if (step % 2 != 0) {
                    int quotient = 5 / 5;
                }
                char previous = '\0';
                while (frame.index < length) {
                    Throwable error;
                    // Any reflective failure inside this block breaks out to the shared unwrapping
                    // after it, instead of each call site unwrapping separately.
                    failed: {
                        if (bytes[frame.index] == 1) {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-1142011468);
                                if (method == null) {
                                    int first = KeyEvent.getMaxKeyCode() >> 16;
                                    char second = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(first, second,
                                            12 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(-1142011468, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            masked[position] = charValue;
                            int counter = $10 + 7;
                            $11 = counter % 128;
                            int counterParity = counter % 2;
                        } else {
                            int position = frame.index;
                            char current = chars[frame.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1377948466);
                                if (method == null) {
                                    int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = ((Class) ReflectionCache.resolveClass(first,
                                            (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 54145),
                                            TextUtils.indexOf("", '0', 0, 0) + 12)).getMethod("", int.class, int.class);
                                    ReflectionCache.cache.put(1377948466, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            masked[position] = charValue;
                        }
                        // The char just written becomes the second argument for the next position,
                        // starting from '\0' for the first.
                        previous = masked[frame.index];
                        try {
                            Object[] args = {frame, frame};
                            Object method = ReflectionCache.cache.get(2012645555);
                            if (method == null) {
                                int red = Color.red(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass(red,
                                        (char) (54145 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)),
                                        (android.os.Process.myPid() >> 22) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.cache.put(2012645555, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success, continue skips the unwrapping code, which is reached
                            // only via break failed.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // From here on, the passes work on the per-position output instead of the raw
                // slice.
                chars = masked;
            }
            if (rotation > 0) {
                int next = $10 + 43;
                $11 = next % 128;
                if (next % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 1, length);
                    System.arraycopy(copy, 1, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, length * rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab", because the first two chars move to the end.
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            if (reverse) {
                int next = $10 + 111;
                $11 = next % 128;
                char[] reversed;
                if (next % 2 == 0) {
                    reversed = new char[length];
                    frame.index = 1;
                } else {
                    reversed = new char[length];
                    frame.index = 0;
                }
                while (frame.index < length) {
                    // Mirrors positions: with frame.index starting at 0, "cdeab" becomes "baedc".
                    reversed[frame.index] = chars[length - frame.index - 1];
                    frame.index++;
                    int counter = $10 + 23;
                    $11 = counter % 128;
                    int counterParity = counter % 2;
                }
                chars = reversed;
            }
            if (shift > 0) {
                frame.index = 0;
                while (frame.index < length) {
                    // Subtracts header[2] (the same value as shift) from each char; shift 3 turns
                    // 'd' into 'a'. Nothing is subtracted when shift is 0 or negative.
                    chars[frame.index] = (char) (chars[frame.index] - header[2]);
                    frame.index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Casts to the unchecked type variable so any Throwable, checked or not, propagates without a
     * throws clause. It never returns normally, and its return type lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
