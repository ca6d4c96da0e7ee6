/*
 * Handles a change of state for the controller zzd, from the previous state zzb to the new state
 * zzc. When the zzap.zzay flag is on, forceUpdate is set and a current state exists, that state is
 * first passed to access$2500 with true, and a positive value from zzk() may later be added to the
 * event. If the states differ, a Bundle is filled from the new state and from the old state's
 * fields, then sent through zzf().zzb under names built by e(). The new state is then stored in
 * zzd.zza and passed to zzh().zza.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ScanOptions;
import util.codec.ReflectionCache;

final class zzih implements Runnable {
    private final zzii zzd;
    private final zzif zzc;
    /**
     * Previous state; null counts as a change by itself.
     */
    private final zzif zzb;
    /**
     * When set, the controller's current state is passed to access$2500 with true before the
     * comparison.
     */
    private final boolean zza;

    zzih(zzii controller, boolean forceUpdate, zzif oldState,
         zzif newState) {
        this.zzd = controller;
        this.zza = forceUpdate;
        this.zzb = oldState;
        this.zzc = newState;
    }

    @Override
    public final void run() {
        boolean needsScreenReset;

        // With the flag on, needsScreenReset ends true only when forceUpdate is set and zzd.zza is
        // non-null; the labelled block exits early with false otherwise. With the flag off, the
        // same access$2500 call happens under the same conditions, but needsScreenReset stays
        // false, so nothing is added to the bundle later.
        if (zzd.zzt().zza(zzap.zzay)) {
            // Counter bookkeeping: c only ever holds even values, so the branches dividing by zero are not taken
            int step = c + 27;
            int next = step % 128;
            d = next;
            // Example with c = 0: step is 27, which is odd, so the else-if runs. next then becomes
            // 27 + 87 = 114, c becomes 114, and the even else-if runs.
            check: {
                if (step % 2 == 0) {
                    boolean force = zza;
                    int trap = 41 / 0;
                    if (!force) {
                        needsScreenReset = false;
                        break check;
                    }
                } else if (!zza) {
                    needsScreenReset = false;
                    break check;
                }
                next += 87;
                c = next % 128;
                if (next % 2 != 0) {
                    zzif current = zzd.zza;
                    int trap = 66 / 0;
                    if (current == null) {
                        needsScreenReset = false;
                        break check;
                    }
                } else if (zzd.zza == null) {
                    needsScreenReset = false;
                    break check;
                }
                int counter = c;
                d = (counter + 37) % 128;
                d = (counter + 123) % 128;
                needsScreenReset = true;
            }
            if (needsScreenReset) {
                zzii.access$2500(zzd, zzd.zza, true);
            }
        } else {
            if (zza) {
                d = (c + 89) % 128;
                if (zzd.zza != null) {
                    d = (c + 3) % 128;
                    zzii.access$2500(zzd, zzd.zza, true);
                }
            }
            needsScreenReset = false;
        }

        // zzb is checked for null before its fields are read. The int zzc is compared with !=, and
        // the other two fields through zzkm.zzc.
        boolean hasStateChanged = zzb == null
                || zzb.zzc != zzc.zzc
                || !zzkm.zzc(zzb.zzb, zzc.zzb)
                || !zzkm.zzc(zzb.zza, zzc.zza);

        if (hasStateChanged) {
            Bundle eventBundle = new Bundle();
            // The new state's fields go in first through zzii.zza. The old state's entries below
            // are added under separate keys built by e().
            zzii.zza(zzc, eventBundle, true);

            if (zzb != null) {
                d = (c + 109) % 128;
                // The old zza is written only when non-null, while the old zzb and zzc are written
                // unconditionally.
                if (zzb.zza != null) {
                    Object[] decoded = new Object[1];
                    e(-1 - TextUtils.indexOf("", '0', 0), (char) TextUtils.getOffsetBefore("", 0),
                            3 - (ViewConfiguration.getTouchSlop() >> 8), decoded);
                    eventBundle.putString(((String) decoded[0]).intern(), zzb.zza);
                    d = (c + 95) % 128;
                }
                int secondOffset = 3 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                char secondKey = (char) (56011 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int secondLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4;
                Object[] decodedSecond = new Object[1];
                e(secondOffset, secondKey, secondLength, decodedSecond);
                eventBundle.putString(((String) decodedSecond[0]).intern(), zzb.zzb);
                Object[] decodedThird = new Object[1];
                e(TextUtils.indexOf("", "") + 6, (char) (Color.rgb(0, 0, 0) + 16824170),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, decodedThird);
                eventBundle.putLong(((String) decodedThird[0]).intern(), zzb.zzc);
            }

            // The flag is read again here. The zzk() value is attached only when positive, so zero
            // or negative readings leave the bundle unchanged.
            if (zzd.zzt().zza(zzap.zzay) && needsScreenReset) {
                long screenTime = zzd.zzk().zzb.zzb();
                if (screenTime > 0L) {
                    zzd.zzp().zza(eventBundle, screenTime);
                }
            }

            zzhb eventSender = zzd.zzf();
            Object[] decodedAction = new Object[1];
            e(Color.red(0) + 9, (char) (46031 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                    4 - Color.blue(0), decodedAction);
            String action = ((String) decodedAction[0]).intern();
            Object[] decodedName = new Object[1];
            e(13 - View.getDefaultSize(0, 0), (char) View.getDefaultSize(0, 0),
                    TextUtils.getTrimmedLength("") + 3, decodedName);
            String eventName = ((String) decodedName[0]).intern();
            // The event is sent only when the state changed. An unchanged state skips it but is
            // still stored below.
            eventSender.zzb(action, eventName, eventBundle);
        }

        // Runs on every call, so zzd.zza ends holding the new state whether or not an event was
        // sent.
        zzd.zza = zzc;
        zzd.zzh().zza(zzc);
    }

    // Builds a string from the char table using helper methods that are loaded by reflection
    private static void e(int offset, char key, int length, Object[] output) {
        // cursor.timeoutMs is the loop index. Nothing in this loop body increments it, so the loop
        // relies on the reflective t(cursor, cursor) call to move it forward.
        ScanOptions cursor = new ScanOptions();
        // One long per output char. offset + length must stay within a.length (16), or the read of
        // a[offset + i] throws ArrayIndexOutOfBoundsException.
        long[] buffer = new long[length];
        cursor.timeoutMs = 0;

        while (cursor.timeoutMs < length) {
            $11 = ($10 + 51) % 128;
            int index = cursor.timeoutMs;
            char encoded = a[offset + cursor.timeoutMs];

            long value;
            try {
                Object[] args = {(int) encoded};
                // Each reflected Method is resolved once and stored in ReflectionCache.cache under
                // a fixed int key, so later calls skip resolveClass and getMethod.
                Object method = ReflectionCache.cache.get(-61670173);
                if (method == null) {
                    int classOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54145);
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 10))
                            .getMethod("q", int.class);
                    ReflectionCache.cache.put(-61670173, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }

            long position = cursor.timeoutMs;
            long salt = b;
            long mixed;
            try {
                // The array is filled from index 3 down, so p receives the q result, the position,
                // the static b and the key, in that order.
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = salt;
                args[1] = position;
                args[0] = value;
                Object method = ReflectionCache.cache.get(1857306722);
                if (method == null) {
                    int classOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(classOffset,
                            (char) (54146 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                            TextUtils.indexOf("", '0', 0) + 12))
                            .getMethod("p", long.class, long.class, long.class, int.class);
                    ReflectionCache.cache.put(1857306722, method);
                }
                mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }

            // index was captured before the t call, because t is what changes cursor.timeoutMs.
            buffer[index] = mixed;
            try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    int classOffset = -16777216 - Color.rgb(0, 0, 0);
                    char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145);
                    long uptime = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.resolveClass(classOffset, classKey,
                            (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 10))
                            .getMethod("t", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
        }

        char[] result = new char[length];
        cursor.timeoutMs = 0;
        while (cursor.timeoutMs < length) {
            // $10 is read but never assigned in this class, so it stays 0 and step is 71. step % 2
            // is 1, so the code after the if block runs: each long is narrowed to a char keeping
            // its low 16 bits, e.g. 0x12345 becomes 0x2345.
            int step = $10 + 71;
            $11 = step % 128;
            if (step % 2 == 0) {
                result[cursor.timeoutMs] = (char) (int) buffer[cursor.timeoutMs];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.cache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 1,
                                (char) (View.combineMeasuredStates(0, 0) + 54145),
                                11 - TextUtils.getOffsetAfter("", 0)))
                                .getMethod("t", Object.class, Object.class);
                        ReflectionCache.cache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw rethrow(cause != null ? cause : t);
                }
                throw null;
            }
            result[cursor.timeoutMs] = (char) (int) buffer[cursor.timeoutMs];
            try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.cache.get(-281088283);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
                            (char) (54145 - (android.os.Process.myPid() >> 22)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 11))
                            .getMethod("t", Object.class, Object.class);
                    ReflectionCache.cache.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
        }

        // output is an out-parameter: callers pass a one-element array and read the built string
        // from index 0.
        output[0] = new String(result);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int $10;
    private static int $11 = 1;
    /**
     * c and d are written only by run(), each as (value + constant) % 128, so after their first
     * write they lie in 0..127.
     */
    private static int c;
    private static int d = 1;
    /**
     * Source table for e(); each call reads length entries starting at offset.
     */
    private static char[] a = {'\u01d0', '\u8440', '\u0a9f', '\udb1b', '\u5e8b', '\ud059', '\ub6ba', '\u332a', '\ubdf2',
            '\ub221', '\u378a', '\ub94a', '\u2312', '\u01d0', '\u8446', '\u0a82'};
    /**
     * Passed unchanged to p as its third argument for every char.
     */
    private static long b = -5606109647573253072L;
}
