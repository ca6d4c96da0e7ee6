/*
 * When run with a timestamp, this task logs a message built by e, resets the session timer (zzk)
 * and records the timestamp in preferences (zzh). It clears zzw when that value is non-empty and,
 * behind feature checks, zeroes zzq and calls the timer's zza. A consent value is read once before
 * those writes; its negation goes to prefs.zzc when zzt().zzg() is false and always to owner.zzb.
 * e adds base to each encoded char, transforms it with the static key d through a reflective
 * method, then rotates it and optionally reverses it.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzkt;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import util.codec.PointState;
import util.codec.ReflectionCache;

final class zzhk implements Runnable {
    private static int $10;
    private static int $11 = 1;
    private static int a;
    private static int b = 1;
    private static int d = 1202472653;
    private final zzhb zzb;
    private final long zza;

    zzhk(zzhb owner, long timestamp) {
        this.zzb = owner;
        this.zza = timestamp;
    }

    @Override
    public final void run() {
        int i = 2 % 2;
        // Sets a to (b + 55) mod 128; with b = 1 that is 56.
        int next = b + 55;
        a = next % 128;
        int parity = next % 2;
        zzhb owner = this.zzb;
        long timestamp = this.zza;
        owner.zzd();
        owner.zzb();
        owner.zzw();

        zzey logger = owner.zzr().zzw();
        char[] encoded = {};
        int base = 218 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] result;
        // The rotation and length arguments come from platform return values; reverse is false, so
        // e skips its reversal pass for this message.
        e(encoded, base, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24, false,
                29 - (ViewConfiguration.getFadingEdgeLength() >> 16), result = new Object[1]);
        logger.zza(((String) result[0]).intern());

        zzjo sessionTimer = owner.zzk();
        sessionTimer.zzd();
        // zzd() runs on the timer before its zzb member is reset, the same order the owner follows
        // at the top of run.
        sessionTimer.zzb.zza();

        // Captured once, before any preference write; both 387 and 405 use this same snapshot.
        boolean existingConsent = owner.zzx_2.zzab();
        zzff prefs = owner.zzs();
        prefs.zzh.zza(timestamp);
        // The check goes through zzs() and the write through prefs.zzw, and zzw is written only
        // when non-empty, so an already empty value is left untouched.
        if (!TextUtils.isEmpty(prefs.zzs().zzw.zza())) {
            prefs.zzw.zza(null);
        }

        // zzq is zeroed only when zzkt.zzb() and the zzcm_2 flag both hold.
        if (zzkt.zzb()) {
            int step = a + 93;
            b = step % 128;
            int stepParity = step % 2;
            if (prefs.zzt().zza(zzap.zzcm_2)) {
                prefs.zzq.zza(0L);
            }
        }

        // When zzt().zzg() is false, prefs.zzc receives the negated snapshot; otherwise that
        // preference is left as is.
        if (!prefs.zzt().zzg()) {
            int step = a + 111;
            b = step % 128;
            int stepParity = step % 2;
            prefs.zzc(!existingConsent);
        }

        owner.zzh().zzad();
        // The same two conditions as 374 gate a call to owner.zzk().zza.zza(), which runs after
        // zzh().zzad().
        if (zzkt.zzb()) {
            int step = b + 39;
            a = step % 128;
            if (step % 2 != 0) {
                boolean flagEnabled = owner.zzt().zza(zzap.zzcm_2);
                int quotient = 78 / 0;
                if (flagEnabled) {
                    owner.zzk().zza.zza();
                }
            } else if (owner.zzt().zza(zzap.zzcm_2)) {
                owner.zzk().zza.zza();
            }
        }

        // owner.zzb is always set to the negation of the snapshot taken at 367.
        owner.zzb = !existingConsent;
        // A fresh, empty AtomicReference is passed, so any value zzh().zza places there is not
        // read by this task.
        this.zzb.zzh().zza(new AtomicReference<String>());
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void e(char[] encoded, int base, int rotation, boolean reverse, int length, Object[] result) {
        try {
            int i = 2 % 2;
            // state holds index, offset and the current char, and is shared with the reflective
            // step method that advances index.
            PointState state = new PointState();
            // The output is sized by length, not encoded.length, so encoded must hold at least
            // length chars; a length of 0 yields an empty String.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Once index reaches length, the post passes run and the String is stored; the
                // only other exits are errors.
                if (state.index >= length) {
                    if (rotation > 0) {
                        int next = $11 + 71;
                        $10 = next % 128;
                        int parity = next % 2;
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // Left rotation by rotation: with length 4 and rotation 1, "wxyz" becomes
                        // "xyzw".
                        System.arraycopy(copy, 0, chars, length - state.offset, state.offset);
                        System.arraycopy(copy, state.offset, chars, 0, length - state.offset);
                    }
                    if (reverse) {
                        int next = $11 + 23;
                        $10 = next % 128;
                        int parity = next % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        // The loop body has no increment; progress depends on the method invoked
                        // with state.
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                            11 - (android.os.Process.myTid() >> 22)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.cache.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        chars = reversed;
                    }
                    result[0] = new String(chars);
                    return;
                }
                state.current = encoded[state.index];
                // Each output char starts as base plus the encoded char; for example, base 100 and
                // encoded 5 give 105, before the keyed transform below.
                chars[state.index] = (char) (base + state.current);
                int position = state.index;
                char current = chars[position];
                // The static key d is the second argument to the per-character method, alongside
                // the shifted char.
                int key = zzhk.d;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.cache.get(1488302548);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                                11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.red(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 11)).getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success, continue keeps the loop going; the break below is reached only
                    // after a step failure.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Throws the cause when one is present, so the underlying exception propagates rather
            // than a reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Unchecked cast so any Throwable can be thrown from e without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
