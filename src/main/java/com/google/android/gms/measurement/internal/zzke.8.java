package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class zzke implements zzgt {
    /**
     * b and c are only ever assigned a value taken mod 128, so they stay within 0..127. Several
     * branches below choose their path from the parity of c or b plus a constant, so changing
     * those constants changes which branch runs.
     */
    static int b;
    static int c = 1;
    private static volatile zzke zza;
    private zzac zzd;
    private zzid zzi;
    private boolean zzl;
    private boolean zzm;
    private long zzn;
    private List<Runnable> zzo;
    private boolean zzr;
    private boolean zzt;
    private FileLock zzu;
    private FileChannel zzv;
    private List<Long> zzw;
    private final zzga zzj;
    private long zzy;
    private final zzki zzh;
    private zzfu zzb;

    // Handles the status code, body and headers that came back for the given id.
    // Messages are stored encoded; f writes the decoded text into the array it is given.
    final void zza(String appId, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        try {
            int ignored = 2 % 2;
            zzw();
            zzk();
            Preconditions.checkNotEmpty(appId);
            Throwable failure;
            Throwable outerFailure;
            transaction: {
                byte[] payload;
                zzg record;
                try {
                    // A missing body is replaced by an empty array, so payload.length and the
                    // store call below never see null.
                    if (body == null) {
                        payload = new byte[0];
                    } else {
                        payload = body;
                    }
                    zzey logger = zzj.zzr().zzx();
                    int keyA = (ViewConfiguration.getLongPressTimeout() >> 16) + 5535;
                    char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int keyB = ExpandableListView.getPackedPositionType(0L) + 30;
                    Object[] decoded = new Object[1];
                    f(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern(), Integer.valueOf(payload.length));
                    // Everything from here on runs between zzf() and zzh() on zze(). Any exception
                    // thrown after this line still reaches zzh() before it propagates.
                    zze().zzf();
                    try {
                        record = zze().zzb(appId);
                    } catch (Throwable caught) {
                        failure = caught;
                        break transaction;
                    }
                } catch (Throwable caught) {
                    outerFailure = caught;
                    zzr = false;
                    zzaa();
                    throw outerFailure;
                }
                int success;
                statusCheck: {
                    // A 200 is accepted outright. Otherwise 304 is always accepted, and the other
                    // accepted code depends on the parity of c + 51. An accepted code still counts
                    // as success only when error is null.
                    if (statusCode != 200) {
                        int step = c + 51;
                        b = step % 128;
                        if ((step % 2 != 0 ? statusCode != 8447 : statusCode != 204) && statusCode != 304) {
                            success = 0;
                            break statusCheck;
                        }
                    }
                    if (error == null) {
                        success = 1;
                    } else {
                        success = 0;
                    }
                }
                commit: {
                    // With no record for this id, the call is only logged. Control then falls
                    // through to b_() and zzh(), with no store and no rescheduling.
                    if (record == null) {
                        try {
                            zzey logger = zzj.zzr().zzi();
                            int keyA = 5565 - KeyEvent.getDeadChar(0, 0);
                            char keyChar = (char) (25951 - (KeyEvent.getMaxKeyCode() >> 16));
                            int keyB = 44 - TextUtils.getOffsetAfter("", 0);
                            Object[] decoded = new Object[1];
                            f(keyA, keyChar, keyB, decoded);
                            logger.zza(((String) decoded[0]).intern(), zzew.zza(appId));
                        } catch (Throwable caught) {
                            failure = caught;
                            break transaction;
                        }
                        int step = c + 47;
                        b = step % 128;
                        int rem = step % 2;
                    } else {
                        failureHandling: {
                            if (success == 0) {
                                int step = c + 83;
                                b = step % 128;
                                int rem = step % 2;
                                afterBackoff: {
                                    recordBackoff: {
                                        try {
                                            // On the even path a 404 is not treated as a failure.
                                            // It jumps to the header lookup and store steps below,
                                            // as a success would.
                                            if (rem != 0 ? statusCode == 22710 : statusCode == 404) {
                                                break failureHandling;
                                            }
                                            // On failure, the record gets the current wall-clock
                                            // time through zzi and is saved. The id is passed to
                                            // zzc().zzc, and zzd on zzc() is stamped with the same
                                            // clock.
                                            record.zzi(zzj.zzm().currentTimeMillis());
                                            zze().zza(record);
                                            zzey logger = zzj.zzr().zzx();
                                            int keyA = Gravity.getAbsoluteGravity(0, 0) + 5609;
                                            char keyChar = (char) (android.os.Process.myTid() >> 22);
                                            int keyB = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 35;
                                            Object[] decoded = new Object[1];
                                            f(keyA, keyChar, keyB, decoded);
                                            logger.zza(((String) decoded[0]).intern(), Integer.valueOf(statusCode), error);
                                            zzc().zzc(appId);
                                            zzj.zzc().zzd.zza(zzj.zzm().currentTimeMillis());
                                            // A 503, and on the even path a 429, also stamp zze on
                                            // zzc(). zzz() reads that stamp together with zzap.zzr
                                            // to push the next run later.
                                            if (statusCode == 503) {
                                                break recordBackoff;
                                            }
                                        } catch (Throwable caught) {
                                            failure = caught;
                                            break transaction;
                                        }
                                        int step2 = c + 45;
                                        b = step2 % 128;
                                        int rem2 = step2 % 2;
                                        if (rem2 != 0 ? statusCode != 11647 : statusCode != 429) {
                                            break afterBackoff;
                                        }
                                    }
                                    try {
                                        zzj.zzc().zze.zza(zzj.zzm().currentTimeMillis());
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break transaction;
                                    }
                                }
                                // Every failure path ends by rescheduling through zzz(). Leaving
                                // commit normally still runs b_() and zzh().
                                try {
                                    zzz();
                                    break commit;
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break transaction;
                                }
                            }
                        }
                        String headerValue;
                        headerLookup: {
                            try {
                                List<String> headerValues;
                                if (headers != null) {
                                    int keyA = 5644 - View.MeasureSpec.getMode(0);
                                    char keyChar = (char) (1865 - (KeyEvent.getMaxKeyCode() >> 16));
                                    int keyB = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] decoded = new Object[1];
                                    f(keyA, keyChar, keyB, decoded);
                                    headerValues = headers.get(((String) decoded[0]).intern());
                                } else {
                                    headerValues = null;
                                }
                                // Only the first value of the looked-up header is used. A missing
                                // map, a missing key or an empty list all give null.
                                if (headerValues != null && headerValues.size() > 0) {
                                    headerValue = headerValues.get(0);
                                    break headerLookup;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = c + 101;
                            b = step % 128;
                            if (step % 2 != 0) {
                                int rem = 3 / 3;
                            }
                            headerValue = null;
                        }
                        stored: {
                            storeFailed: {
                                try {
                                    // For a 404 or 304 nothing new is stored. An existing entry
                                    // for the id, from zzc().zza(appId), is kept. Without one, the
                                    // id is cleared by storing null for both payload and header.
                                    if (statusCode != 404 && statusCode != 304) {
                                        // If storing fails, this path calls zzh() and resets
                                        // state, then returns. It skips b_(), the record update
                                        // and any scheduling.
                                        if (!zzc().zza(appId, payload, headerValue)) {
                                            break storeFailed;
                                        }
                                        break stored;
                                    }
                                    if (zzc().zza(appId) != null) {
                                        break stored;
                                    }
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break transaction;
                                }
                                int step = c + 51;
                                b = step % 128;
                                int rem = step % 2;
                                clearFailed: {
                                    boolean cleared;
                                    try {
                                        if (rem == 0) {
                                            if (!zzc().zza(appId, null, null)) {
                                                break clearFailed;
                                            }
                                            break stored;
                                        }
                                        cleared = zzc().zza(appId, null, null);
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break transaction;
                                    }
                                    int trap = 32 / 0;
                                    if (cleared) {
                                        break stored;
                                    }
                                }
                                try {
                                    zze().zzh();
                                } catch (Throwable caught) {
                                    outerFailure = caught;
                                    zzr = false;
                                    zzaa();
                                    throw outerFailure;
                                }
                                // zzr is cleared and zzaa() is called on every way out of this
                                // method, including the rethrow paths. Callers can rely on zzr
                                // being false afterwards.
                                zzr = false;
                                zzaa();
                                return;
                            }
                            try {
                                zze().zzh();
                            } catch (Throwable caught) {
                                outerFailure = caught;
                                zzr = false;
                                zzaa();
                                throw outerFailure;
                            }
                            zzr = false;
                            zzaa();
                            return;
                        }
                        logResult: {
                            try {
                                // On success the record gets the current time through zzh, not zzi
                                // as on failure, and is saved. A 404 is logged through zzk()
                                // instead of the zzx() logger.
                                record.zzh(zzj.zzm().currentTimeMillis());
                                zze().zza(record);
                                if (statusCode == 404) {
                                    zzey logger = zzj.zzr().zzk();
                                    int keyA = 5657 - View.MeasureSpec.getSize(0);
                                    char keyChar = (char) (50322 - ImageFormat.getBitsPerPixel(0));
                                    int keyB = TextUtils.getTrimmedLength("") + 43;
                                    Object[] decoded = new Object[1];
                                    f(keyA, keyChar, keyB, decoded);
                                    logger.zza(((String) decoded[0]).intern(), appId);
                                    break logResult;
                                }
                                zzey logger = zzj.zzr().zzx();
                                int payloadLength = payload.length;
                                int keyA = -16771516 - Color.rgb(0, 0, 0);
                                char keyChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 60530);
                                int keyB = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 61;
                                Object[] decoded = new Object[1];
                                f(keyA, keyChar, keyB, decoded);
                                logger.zza(((String) decoded[0]).intern(), Integer.valueOf(statusCode), Integer.valueOf(payloadLength));
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = c + 67;
                            b = step % 128;
                            int rem = step % 2;
                        }
                        scheduleUpload: {
                            try {
                                // zzl() runs at once only when zzd().zzf() and zzy() both hold. In
                                // every other case the next run is scheduled through zzz().
                                if (!zzd().zzf()) {
                                    break scheduleUpload;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step = b + 11;
                            c = step % 128;
                            int rem = step % 2;
                            try {
                                if (!zzy()) {
                                    break scheduleUpload;
                                }
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                            int step2 = b + 117;
                            c = step2 % 128;
                            int rem2 = step2 % 2;
                            try {
                                zzl();
                                break commit;
                            } catch (Throwable caught) {
                                failure = caught;
                                break transaction;
                            }
                        }
                        try {
                            zzz();
                        } catch (Throwable caught) {
                            failure = caught;
                            break transaction;
                        }
                    }
                }
                try {
                    zze().b_();
                } catch (Throwable caught) {
                    failure = caught;
                    break transaction;
                }
                try {
                    zze().zzh();
                } catch (Throwable caught) {
                    outerFailure = caught;
                    zzr = false;
                    zzaa();
                    throw outerFailure;
                }
                zzr = false;
                zzaa();
                return;
            }
            // zzh() runs before the first failure is rethrown. If zzh() itself throws, that newer
            // exception replaces the first one.
            try {
                zze().zzh();
                throw failure;
            } catch (Throwable caught) {
                outerFailure = caught;
            }
            zzr = false;
            zzaa();
            throw outerFailure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow$, so this method declares no
            // checked exceptions.
            throw rethrow$(thrown);
        }
    }

    // Works out when the next run is due and hands the delay to zzv(), or stops it.
    private final void zzz() {
        int ignored = 2 % 2;
        int entry = c + 13;
        b = entry % 128;
        // Only the even-parity entry does the scheduling work below.
        if (entry % 2 == 0) {
            zzw();
            zzk();
            // Nothing is started or stopped here unless zzac() holds or flag zzap.zzbc is set.
            if (!zzac() && !zzj.zzb().zza(zzap.zzbc)) {
                return;
            }
            // zzn is an elapsedRealtime stamp. For one hour after it, both zzt and zzv are
            // stopped. The abs() makes a stamp ahead of the clock count as elapsed time too. For
            // example, a stamp 20 minutes old leaves 3,600,000 - 1,200,000 = 2,400,000 ms. Once
            // the hour has passed, zzn is reset to 0 so this check is skipped later.
            if (zzn > 0L) {
                // one hour
                long remaining = 3600000L - Math.abs(zzj.zzm().elapsedRealtime() - zzn);
                if (remaining > 0L) {
                    zzey logger = zzj.zzr().zzx();
                    int keyA = 3741 - (ViewConfiguration.getTapTimeout() >> 16);
                    char keyChar = (char) (TextUtils.getCapsMode("", 0, 0) + 2244);
                    int keyB = (android.os.Process.myPid() >> 22) + 75;
                    Object[] decoded = new Object[1];
                    f(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern(), Long.valueOf(remaining));
                    zzt().zzb();
                    zzv().zzf();
                    return;
                }
                zzn = 0L;
            }
            if (zzj.zzag() && zzy()) {
                long now = zzj.zzm().currentTimeMillis();
                // Every interval read from zzap is clamped at 0, so a negative setting acts as no
                // delay rather than a time in the past.
                long baseInterval = Math.max(0L, zzap.zzaa.zza(null).longValue());
                int pending;
                if (!zze().zzz() && !zze().zzk()) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                long adjustedInterval;
                // pending is 1 when zze() reports zzz() or zzk(). Without pending work the zzt
                // interval is used. With it, the zzv interval applies when the config value
                // differs from the decoded string, and zzu otherwise, including when the value is
                // empty.
                if ((pending ^ 1) != 0) {
                    adjustedInterval = Math.max(0L, zzap.zzt.zza(null).longValue());
                } else {
                    int step = c + 111;
                    b = step % 128;
                    int rem = step % 2;
                    String configValue = zzj.zzb().zzv();
                    if (!TextUtils.isEmpty(configValue)) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int keyA = 3817 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 47804);
                        int keyB = 6 - ExpandableListView.getPackedPositionType(0L);
                        Object[] decoded = new Object[1];
                        f(keyA, keyChar, keyB, decoded);
                        if (!((String) decoded[0]).intern().equals(configValue)) {
                            adjustedInterval = Math.max(0L, zzap.zzv.zza(null).longValue());
                        } else {
                            adjustedInterval = Math.max(0L, zzap.zzu.zza(null).longValue());
                        }
                    } else {
                        adjustedInterval = Math.max(0L, zzap.zzu.zza(null).longValue());
                    }
                }
                long lastEventTimestamp = zzj.zzc().zzc.zza();
                long retryAfter = zzj.zzc().zzd.zza();
                long mostRecentEvent = Math.max(zze().zzw(), zze().zzx());
                long nextUploadTime;
                if (mostRecentEvent != 0L) {
                    // A timestamp ahead of now is mirrored to the same distance before now. With
                    // now = 1000 and mostRecentEvent = 1200, lastActivity is 800. The same folding
                    // applies to the two stored stamps, so a clock moved backwards never yields
                    // future times.
                    long lastActivity = now - Math.abs(mostRecentEvent - now);
                    long gapFromLastEvent = Math.abs(lastEventTimestamp - now);
                    long timeSinceLastUpload = now - Math.abs(retryAfter - now);
                    long backoffStart = Math.max(now - gapFromLastEvent, timeSinceLastUpload);
                    nextUploadTime = baseInterval + lastActivity;
                    if (pending != 0) {
                        int step = b + 53;
                        int mod = step % 128;
                        c = mod;
                        int rem = step % 2;
                        // With pending work and a positive backoffStart, the earlier of the two
                        // times plus the pending interval replaces the base-interval estimate.
                        if (backoffStart > 0L) {
                            mod += 5;
                            b = mod % 128;
                            int rem2 = mod % 2;
                            nextUploadTime = Math.min(lastActivity, backoffStart) + adjustedInterval;
                        }
                    }
                    // When zzh().zza rejects backoffStart with this interval, the next run is
                    // measured from backoffStart instead.
                    if (!zzh().zza(backoffStart, adjustedInterval)) {
                        nextUploadTime = backoffStart + adjustedInterval;
                    }
                    backoff: {
                        // When the last stamp is at or after lastActivity, the estimate is stepped
                        // forward until it passes that stamp. There are at most 20 steps: the zzac
                        // count is clamped to 0..20. The even path doubles each step; with zzab =
                        // 60,000 it adds 60,000, then 120,000, then 240,000. The odd path adds a
                        // fixed zzab of at least 1. If no step passes the stamp, the result is 0.
                        if (timeSinceLastUpload != 0L && timeSinceLastUpload >= lastActivity) {
                            int step = b + 91;
                            c = step % 128;
                            int rem = step % 2;
                            for (int offsetVal = 0; offsetVal < Math.min(20, Math.max(0, zzap.zzac.zza(null).intValue())); offsetVal++) {
                                int turn = c + 35;
                                b = turn % 128;
                                if (turn % 2 != 0) {
                                    nextUploadTime += Math.max(1L, zzap.zzab.zza(null).longValue());
                                    if (nextUploadTime > timeSinceLastUpload) {
                                        break backoff;
                                    }
                                } else {
                                    nextUploadTime += Math.max(0L, zzap.zzab.zza(null).longValue()) * (1L << offsetVal);
                                    if (nextUploadTime > timeSinceLastUpload) {
                                        break backoff;
                                    }
                                }
                            }
                            nextUploadTime = 0L;
                        }
                    }
                } else {
                    nextUploadTime = 0L;
                }
                // A result of 0 means no run is due, so both zzt and zzv are stopped.
                if (nextUploadTime == 0L) {
                    int step = c + 53;
                    b = step % 128;
                    int rem = step % 2;
                    zzey logger = zzj.zzr().zzx();
                    int keyA = Drawable.resolveOpacity(0, 0) + 3822;
                    char keyChar = (char) (android.os.Process.getGidForName("") + 2897);
                    int keyB = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    f(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern());
                    zzt().zzb();
                    zzv().zzf();
                    return;
                }
                // When zzd().zzf() is false, zzt().zza() is used instead of zzb() and zzv is
                // stopped. No delay is set.
                if (!zzd().zzf()) {
                    zzey logger = zzj.zzr().zzx();
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int keyA = 3844 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    char keyChar = (char) (19519 - (ViewConfiguration.getTouchSlop() >> 8));
                    int keyB = Color.rgb(0, 0, 0) + 16777226;
                    Object[] decoded = new Object[1];
                    f(keyA, keyChar, keyB, decoded);
                    logger.zza(((String) decoded[0]).intern());
                    zzt().zza();
                    zzv().zzf();
                    return;
                }
                long retryAfter2 = zzj.zzc().zze.zza();
                long otherInterval = Math.max(0L, zzap.zzr.zza(null).longValue());
                // A recent zze stamp pushes the run to at least that stamp plus the zzr interval.
                // It never pulls the run earlier.
                if (!zzh().zza(retryAfter2, otherInterval)) {
                    nextUploadTime = Math.max(nextUploadTime, retryAfter2 + otherInterval);
                    int step = c + 25;
                    b = step % 128;
                    int rem = step % 2;
                }
                zzt().zzb();
                long timeToWait = nextUploadTime - zzj.zzm().currentTimeMillis();
                // A due time already in the past falls back to the zzw interval, clamped at 0, and
                // zzc is stamped with the current time.
                if (timeToWait <= 0L) {
                    timeToWait = Math.max(0L, zzap.zzw.zza(null).longValue());
                    zzj.zzc().zzc.zza(zzj.zzm().currentTimeMillis());
                }
                zzey logger = zzj.zzr().zzx();
                int keyA = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3853;
                char keyChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int keyB = 36 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] decoded = new Object[1];
                f(keyA, keyChar, keyB, decoded);
                logger.zza(((String) decoded[0]).intern(), Long.valueOf(timeToWait));
                zzv().zza(timeToWait);
                return;
            }
            // Reached when zzag() or zzy() is false. Both zzt and zzv are stopped.
            zzey logger = zzj.zzr().zzx();
            int keyA = TextUtils.lastIndexOf("", '0', 0) + 3890;
            char keyChar = (char) (49761 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int keyB = TextUtils.lastIndexOf("", '0') + 42;
            Object[] decoded = new Object[1];
            f(keyA, keyChar, keyB, decoded);
            logger.zza(((String) decoded[0]).intern());
            zzt().zzb();
            zzv().zzf();
            return;
        }
        zzw();
        zzk();
        zzac();
        ((Object) null).hashCode();
        throw null;
    }

    final void zza(Runnable callback) {
        int ignored = 2 % 2;
        int step = c + 85;
        b = step % 128;
        int rem = step % 2;
        zzw();
        // The list is created on first use. Callbacks are appended in call order, and adding the
        // same one twice keeps both entries.
        if (zzo == null) {
            zzo = new ArrayList<>();
            int step2 = b + 73;
            c = step2 % 128;
            int rem2 = step2 % 2;
        }
        zzo.add(callback);
    }
}
