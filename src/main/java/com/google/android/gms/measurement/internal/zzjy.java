/*
 * Handles session starts for the owner held in zza. zza() checks whether the process is in the
 * foreground, zza(long, boolean) works from a time passed in, and both lead to zzb, which sends
 * events through zza.zzf(). Whether zzb runs depends on the boolean at zza.zzs().zzm, which the
 * callers set to true and zzb clears only after its first event has gone out. Many steps are gated
 * by zzkt.zzb(), zzkb.zzb() and checks made through zza.zzt().zza(...). Text for logs and event
 * arguments comes from the private method a, which returns it in a one-element array, while static
 * counters shared by every instance are advanced mod 128 along the way.
 */
package com.google.android.gms.measurement.internal;

import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.internal.measurement.zzkt;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Has no instance state apart from the owner reference; the static fields are read and updated by
 * the decoder a and by the instance methods.
 */
final class zzjy {
    /**
     * The decoder a updates $10 and $11 mod 128, so each stored value stays in 0..127.
     */
    private static int $10;
    private static int $11 = 1;
    /**
     * The instance methods update b and c mod 128, so each stored value stays in 0..127.
     */
    private static int b = 1;
    private static int c;
    /**
     * In a, e is passed through a reflected per-character mapping to build the lookup alphabet; if
     * it is empty, the mapping loop does nothing.
     */
    private static char[] e = {};
    /**
     * In a, d is passed through the same mapping to give the row width used in the grid index
     * math.
     */
    private static char d = '\u67e9';
    /**
     * Every instance method reaches all of its collaborators through this owner, which is set once
     * in the constructor.
     */
    final zzjo zza;

    /**
     * Stores the owner without any check, so a null owner fails on the first method call that uses
     * it.
     */
    zzjy(zzjo timer) {
        zza = timer;
    }

    /**
     * Runs only when zzkt.zzb() and the zzaw check both hold. It marks a start as pending when the
     * time check passes, and it starts a session right away only if the process is in the
     * foreground.
     */
    final void zza() {
        int n = 2 % 2;
        if (zzkt.zzb()) {
            int counter = zzjy.b + 11;
            c = counter % 128;
            if (counter % 2 != 0) {
                this.zza.zzt().zza(zzap.zzaw);
                throw null;
            }
            // When the zzaw check is off, nothing further happens here.
            if (this.zza.zzt().zza(zzap.zzaw)) {
                // This is the same first step that the other two methods take before they read any
                // stored value.
                this.zza.zzd();
                // The time check on zzs() decides whether a new start is due, using the current
                // wall-clock time.
                if (this.zza.zzs().zza(this.zza.zzm().currentTimeMillis())) {
                    // The flag is set before the importance test, so a start stays pending while
                    // the app is in the background and a later zza(long, boolean) call will find
                    // it and run zzb.
                    this.zza.zzs().zzm.zza(true);
                    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                    // getMyMemoryState fills the passed object with this process's current state,
                    // including its importance.
                    ActivityManager.getMyMemoryState(info);
                    // 100 is the foreground importance level
                    if (info.importance == 100) {
                        // The log text comes from a through out[0] and is interned before use.
                        zzey logger = this.zza.zzr().zzx();
                        char[] encoded = {};
                        int length = ExpandableListView.getPackedPositionChild(0L) + 39;
                        byte shift = (byte) (32 - ExpandableListView.getPackedPositionType(0L));
                        Object[] out = new Object[1];
                        a(encoded, length, shift, out);
                        logger.zza(((String) out[0]).intern());
                        // flagged is false here, so zzb never adds its extra flag parameter on
                        // this path.
                        zzb(this.zza.zzm().currentTimeMillis(), false);
                        int counter2 = zzjy.b + 15;
                        c = counter2 % 128;
                        if (counter2 % 2 != 0) {
                            int unused = 3 / 2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the time check, may record timeMillis, and then runs zzb only when the pending flag
     * is set, whether by this call or by an earlier one.
     */
    final void zza(long timeMillis, boolean flagged) {
        int n = 2 % 2;
        // Advances the shared counter and stores it mod 128 in c; the parity computed from it is
        // not used.
        int counter = b + 33;
        c = counter % 128;
        int parity = counter % 2;
        zza.zzd();
        zzjo.access$2700(zza);
        // When the time check passes, the start becomes pending and the long stored in zzr is
        // reset to 0.
        if (zza.zzs().zza(timeMillis)) {
            zza.zzs().zzm.zza(true);
            zza.zzs().zzr.zza(0L);
        }
        // With flagged set and the zzar check on, timeMillis is stored in zzq up front; zzb may
        // store it again at its end.
        if (flagged && zza.zzt().zza(zzap.zzar)) {
            int counter2 = b + 39;
            c = counter2 % 128;
            int parity2 = counter2 % 2;
            zza.zzs().zzq.zza(timeMillis);
            int counter3 = b + 121;
            c = counter3 % 128;
            int parity3 = counter3 % 2;
        }
        // This reads the flag, not the time-check result, so a start left pending by zza() or by
        // an early return in zzb is retried here.
        if (zza.zzs().zzm.zza()) {
            zzb(timeMillis, flagged);
        }
        int counter4 = c + 45;
        b = counter4 % 128;
        int parity4 = counter4 % 2;
    }

    /**
     * Sends the start events for timeMillis and clears the pending flag; in this class it is only
     * reached from paths that have just set or seen zzm as true.
     */
    private final void zzb(long timeMillis, boolean flagged) {
        int n = 2 % 2;
        this.zza.zzd();
        // When zzkt.zzb() and zzaw both hold, zzx_2.zzab() must be true or the method returns
        // before anything is sent or cleared, which leaves zzm set for a retry. When it is true,
        // timeMillis is stored in zzq first.
        if (zzkt.zzb() && this.zza.zzt().zza(zzap.zzaw)) {
            if (!this.zza.zzx_2.zzab()) {
                return;
            }
            this.zza.zzs().zzq.zza(timeMillis);
        }
        // elapsedRealtime is only logged; the events themselves use timeMillis.
        long elapsedRealtime = this.zza.zzm().elapsedRealtime();
        zzey logger = this.zza.zzr().zzx();
        char[] encoded = {};
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 21;
        byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 96);
        Object[] out = new Object[1];
        a(encoded, length, shift, out);
        logger.zza(((String) out[0]).intern(), Long.valueOf(elapsedRealtime));
        // Seconds come from integer division, so 1,700,500 ms gives 1,700 s; with the zzap check
        // off, the value is null and is passed on as null.
        Long timestampSeconds = this.zza.zzt().zza(zzap.zzap) ? Long.valueOf(timeMillis / 1000L) : null;
        zzhb dispatcher = this.zza.zzf();
        char[] encoded1 = {};
        int length1 = (byte) KeyEvent.getModifierMetaStateMask() + 5;
        byte shift1 = (byte) (19 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] out1 = new Object[1];
        a(encoded1, length1, shift1, out1);
        String origin = ((String) out1[0]).intern();
        char[] encoded2 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
        byte shift2 = (byte) (90 - TextUtils.lastIndexOf("", '0'));
        Object[] out2 = new Object[1];
        a(encoded2, length2, shift2, out2);
        // The first dispatch passes both the seconds value, which may be null, and the raw
        // milliseconds.
        dispatcher.zza(origin, ((String) out2[0]).intern(), timestampSeconds, timeMillis);
        // The flag is cleared only after the first dispatch and only on paths past the early
        // return, so a start that was never sent stays pending.
        this.zza.zzs().zzm.zza(false);
        Bundle bundle = new Bundle();
        if (this.zza.zzt().zza(zzap.zzap)) {
            char[] encoded3 = {};
            int length3 = (ViewConfiguration.getTapTimeout() >> 16) + 4;
            byte shift3 = (byte) (Color.alpha(0) + 91);
            Object[] out3 = new Object[1];
            a(encoded3, length3, shift3, out3);
            // putLong takes a primitive, so the seconds value is unboxed here; this relies on the
            // earlier zzap check having filled it.
            bundle.putLong(((String) out3[0]).intern(), timestampSeconds);
        }
        // A constant 1 is added only when the caller passed flagged and the zzce check is on;
        // zza() passes false.
        if (this.zza.zzt().zza(zzap.zzce) && flagged) {
            char[] encoded3 = {};
            int length3 = TextUtils.indexOf("", "", 0) + 4;
            byte shift3 = (byte) (124 - Gravity.getAbsoluteGravity(0, 0));
            Object[] out3 = new Object[1];
            a(encoded3, length3, shift3, out3);
            bundle.putLong(((String) out3[0]).intern(), 1L);
        }
        zzhb dispatcher2 = this.zza.zzf();
        char[] encoded3 = {};
        int length3 = TextUtils.indexOf("", '0', 0) + 5;
        byte shift3 = (byte) (TextUtils.indexOf("", "", 0, 0) + 19);
        Object[] out3 = new Object[1];
        a(encoded3, length3, shift3, out3);
        String origin2 = ((String) out3[0]).intern();
        char[] encoded4 = {'\u0010', '\f'};
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, giving length 2, which
        // is the size of encoded4.
        int length4 = ImageFormat.getBitsPerPixel(0) + 3;
        byte shift4 = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 113);
        Object[] out4 = new Object[1];
        a(encoded4, length4, shift4, out4);
        // The second dispatch carries the bundle built above along with the raw milliseconds.
        dispatcher2.zza(origin2, ((String) out4[0]).intern(), timeMillis, bundle);
        // The labeled block lets either gate jump straight to the final step without extra
        // nesting.
        checkUserId: {
            // The stored-string event needs both zzkb.zzb() and the zzcl check to be on.
            if (com.google.android.gms.internal.measurement.zzkb.zzb()) {
                int counter = c + 17;
                zzjy.b = counter % 128;
                if (counter % 2 == 0) {
                    boolean enabled = this.zza.zzt().zza(zzap.zzcl);
                    int unused = 19 / 0;
                    if (!enabled) {
                        break checkUserId;
                    }
                } else if (!this.zza.zzt().zza(zzap.zzcl)) {
                    break checkUserId;
                }
                String storedValue = this.zza.zzs().zzw.zza();
                // TextUtils.isEmpty treats null and "" alike, so neither one sends the third
                // event.
                if (!TextUtils.isEmpty(storedValue)) {
                    Bundle params = new Bundle();
                    char[] encoded5 = {};
                    int length5 = 3 - TextUtils.indexOf("", '0', 0, 0);
                    byte shift5 = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 93);
                    Object[] out5 = new Object[1];
                    a(encoded5, length5, shift5, out5);
                    params.putString(((String) out5[0]).intern(), storedValue);
                    zzhb dispatcher3 = this.zza.zzf();
                    char[] encoded6 = {};
                    int length6 = 4 - View.MeasureSpec.getSize(0);
                    byte shift6 = (byte) (18 - TextUtils.lastIndexOf("", '0', 0, 0));
                    Object[] out6 = new Object[1];
                    a(encoded6, length6, shift6, out6);
                    String origin3 = ((String) out6[0]).intern();
                    char[] encoded7 = {};
                    int length7 = 4 - View.MeasureSpec.getSize(0);
                    byte shift7 = (byte) (34 - TextUtils.getCapsMode("", 0, 0));
                    Object[] out7 = new Object[1];
                    a(encoded7, length7, shift7, out7);
                    // The third dispatch sends the stored string in its own bundle with the same
                    // timeMillis.
                    dispatcher3.zza(origin3, ((String) out7[0]).intern(), timeMillis, params);
                }
            }
        }
        // The final zzq write is skipped when zzkt.zzb() and zzaw both hold, because the branch at
        // the top of this method already wrote it.
        if (zzkt.zzb()) {
            int counter = c + 1;
            zzjy.b = counter % 128;
            int parity = counter % 2;
            if (this.zza.zzt().zza(zzap.zzaw)) {
                return;
            }
        }
        // Otherwise, timeMillis is recorded in zzq as the last step.
        this.zza.zzs().zzq.zza(timeMillis);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void a(char[] chars, int length, byte shift, Object[] out) {
        // Any Throwable from the body, including the ones rethrown below, goes through rethrow$,
        // so callers get it unchanged without a throws clause.
        try {
            int n = 2 % 2;
            // One ScanRegion is reused for every pair; the index math reads its top, bottom, right
            // and depth fields, which this method itself sets only in the same-row case.
            ScanRegion region = new ScanRegion();
            // Works on a local reference, so the mapped alphabet replaces it only locally and e
            // itself is never written; a null e skips the mapping.
            char[] alphabet = zzjy.e;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int counter = $11 + 31;
                    $10 = counter % 128;
                    int alphabetLength;
                    char[] decodedAlphabet;
                    int index;
                    if (counter % 2 != 0) {
                        alphabetLength = alphabet.length;
                        decodedAlphabet = new char[alphabetLength];
                        index = 1;
                    } else {
                        alphabetLength = alphabet.length;
                        decodedAlphabet = new char[alphabetLength];
                        index = 0;
                    }
                    while (index < alphabetLength) {
                        int counter2 = $11 + 91;
                        $10 = counter2 % 128;
                        if (counter2 % 2 != 0) {
                            char encodedChar = alphabet[index];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar};
                                // The mapping method is looked up once and cached in
                                // ReflectionCache.methods under a fixed int key; later lookups
                                // from here or from the width step reuse it.
                                Object method = ReflectionCache.methods.get(-61759546);
                                if (method == null) {
                                    int classArg = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                    char keyArg = (char) (54145 - Color.green(0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(classArg, keyArg,
                                            12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(-61759546, method);
                                }
                                // Method.invoke with a null receiver calls a static method, and
                                // its boxed Character result is unboxed to char.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Any failure leaves the labeled block, so the cause can be
                                // unwrapped after it.
                                failure = t;
                                break decode;
                            }
                            decodedAlphabet[index] = decodedChar;
                            index %= 1;
                            continue;
                        }
                        // Maps one alphabet character with the same cached method and moves to the
                        // next index.
                        char encodedChar = alphabet[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = ReflectionCache.methods.get(-61759546);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                        TextUtils.getCapsMode("", 0, 0) + 11)).getMethod("", int.class);
                                ReflectionCache.methods.put(-61759546, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedAlphabet[index] = decodedChar;
                        index++;
                    }
                    alphabet = decodedAlphabet;
                }
                // d goes through the same mapping to give width, the number of columns used when
                // turning a row and column into an alphabet index.
                char encodedWidth = zzjy.d;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = ReflectionCache.methods.get(-61759546);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (TextUtils.getOffsetAfter("", 0) + 54145), 11 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-61759546, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // result has exactly length characters, and chars must hold at least length
                // entries for the reads below.
                char[] result = new char[length];
                int pairEnd;
                // An odd length leaves one final unpaired character, which is only shifted: length
                // 5 makes pairEnd 4 and result[4] = chars[4] - shift, and the pairs then cover
                // indexes 0 to 3.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (chars[pairEnd] - shift);
                    int counter = $11 + 107;
                    $10 = counter % 128;
                    int parity = counter % 2;
                } else {
                    pairEnd = length;
                }
                // With fewer than two paired characters, the pair loop is skipped.
                if (pairEnd > 1) {
                    int counter = $10 + 69;
                    $11 = counter % 128;
                    int parity = counter % 2;
                    region.left = 0;
                    // Characters are handled two at a time, with region.left as the index of the
                    // first one.
                    while (region.left < pairEnd) {
                        region.topEdge = chars[region.left];
                        region.leftEdge = chars[region.left + 1];
                        // A pair of equal characters is not looked up; each character is only
                        // reduced by shift.
                        if (region.topEdge == region.leftEdge) {
                            int counter2 = $11 + 83;
                            $10 = counter2 % 128;
                            int parity2 = counter2 % 2;
                            result[region.left] = (char) (region.topEdge - shift);
                            result[region.left + 1] = (char) (region.leftEdge - shift);
                        } else {
                            int lookup;
                            try {
                                // The helper receives region and width in a fixed 13-slot pattern
                                // that matches the parameter list given to getMethod below.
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
                                Object method = ReflectionCache.methods.get(1683327277);
                                if (method == null) {
                                    int classArg = Color.green(0);
                                    char keyArg = (char) (54144 - TextUtils.indexOf("", '0'));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(classArg, keyArg,
                                            11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1683327277, method);
                                }
                                // The Integer returned by the helper is compared with region.right
                                // to choose one of three index rules.
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            if (lookup == region.right) {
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
                                    Object method = ReflectionCache.methods.get(2135900775);
                                    if (method == null) {
                                        int classArg = ViewConfiguration.getLongPressTimeout() >> 16;
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        method = ((Class) ReflectionCache.loadClass(classArg,
                                                (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 54145),
                                                TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(2135900775, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                // The second index is row times width plus column: top 2, right 3
                                // and width 5 give 13.
                                int secondIndex = region.top * width + region.right;
                                result[region.left] = alphabet[firstIndex];
                                result[region.left + 1] = alphabet[secondIndex];
                            } else if (region.bottom == region.top) {
                                region.depth = (region.depth + width - 1) % width;
                                region.right = (region.right + width - 1) % width;
                                int firstIndex = region.bottom * width + region.depth;
                                int secondIndex = region.top * width + region.right;
                                result[region.left] = alphabet[firstIndex];
                                result[region.left + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise the two characters keep their rows and swap columns,
                                // so the first takes right and the second takes depth.
                                int firstIndex = region.bottom * width + region.right;
                                int secondIndex = region.top * width + region.depth;
                                result[region.left] = alphabet[firstIndex];
                                result[region.left + 1] = alphabet[secondIndex];
                            }
                        }
                        region.left += 2;
                    }
                }
                // Every character, paired or not, is then XORed with the same constant; applying
                // it twice gives back the input.
                int index = 0;
                while (index < length) {
                    result[index] ^= 0x359a;
                    index++;
                    int counter = $10 + 63;
                    $11 = counter % 128;
                    int parity = counter % 2;
                }
                // The result goes out through out[0] because the method returns void.
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is thrown when there is one and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow$(t),
     * and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
