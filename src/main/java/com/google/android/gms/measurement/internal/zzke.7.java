package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbo;
import com.google.android.gms.internal.measurement.zzle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import util.codec.LinkedConcurrentMap;

public class zzke implements zzgt {
    static int b;
    static int c = 1;
    private static volatile zzke zza;
    private static long e;
    private zzac zzd;
    private boolean zzl;
    private boolean zzm;
    private long zzn;
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private List<Long> zzw;
    private List<Long> zzx_2;
    private final zzga zzj;
    private long zzy;
    private final zzki zzh;
    private zzfu zzb;

    /**
     * Handles the result of one upload. On success it deletes the uploaded rows; on failure it
     * hands them back to the store. zzs is cleared and zzaa runs on every exit, including when a
     * database exception propagates.
     */
    final void zza(int statusCode, Throwable error, byte[] body, String source) {
        int unused = 2 % 2;
        zzw();
        zzk();
        try {
            byte[] response;
            // A null body is swapped for a byte array, so response.length below can be logged
            // without a null check.
            if (body == null) {
                int counter = b + 47;
                c = counter % 128;
                if (counter % 2 == 0) {
                    response = new byte[1];
                } else {
                    response = new byte[0];
                }
                int counter2 = b + 75;
                c = counter2 % 128;
                int parity = counter2 % 2;
            } else {
                response = body;
            }

            // The uploaded ids are taken locally and the field is cleared at once. This happens
            // before any outcome branch, so a failure path cannot leave stale ids in zzw.
            List<Long> uploaded = this.zzw;
            this.zzw = null;

            boolean success;
            if (statusCode == 200) {
                success = true;
            } else {
                int counter = b + 1;
                c = counter % 128;
                success = counter % 2 == 0 ? statusCode == 7908 : statusCode == 204;
            }

            // Success needs both an accepted status and a null error. A 200 with a non-null error
            // still takes the failure branch.
            if (success && error == null) {
                try {
                    zzj.zzc().zzc.zza(zzj.zzm().currentTimeMillis());
                    // The failure timestamp is reset to 0 here, while the failure branch stamps it
                    // with the current time.
                    zzj.zzc().zzd.zza(0L);
                    zzz();
                    zzey logger = zzj.zzr().zzx();
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 3931;
                    char seed = (char) KeyEvent.normalizeMetaState(0);
                    int length = 50 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] message = new Object[1];
                    f(offset, seed, length, message);
                    logger.zza(((String) message[0]).intern(), Integer.valueOf(statusCode),
                            Integer.valueOf(response.length));
                    zze().zzf();
                    try {
                        // Remove every uploaded entry; entries already queued for retry may fail quietly.
                        for (Long id : uploaded) {
                            try {
                                zzac store = zze();
                                long rowId = id;
                                store.zzd();
                                store.zzak();
                                SQLiteDatabase database = store.c_();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    int tableOffset = (android.os.Process.myTid() >> 22) + 3981;
                                    char tableSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int tableLength = View.MeasureSpec.getSize(0) + 5;
                                    Object[] table = new Object[1];
                                    f(tableOffset, tableSeed, tableLength, table);
                                    String tableName = ((String) table[0]).intern();
                                    int whereOffset = 3986 - View.getDefaultSize(0, 0);
                                    char whereSeed = (char) (android.os.Process.getGidForName("") + 1);
                                    int whereLength = 7 - View.resolveSizeAndState(0, 0, 0);
                                    Object[] where = new Object[1];
                                    f(whereOffset, whereSeed, whereLength, where);
                                    // Exactly one row must go per id. Deleting zero rows, or more
                                    // than one, counts as an error and is logged and rethrown.
                                    if (database.delete(tableName, ((String) where[0]).intern(), args) == 1) {
                                        continue;
                                    }
                                    int errorOffset = TextUtils.lastIndexOf("", '0') + 3994;
                                    char errorSeed = (char) (-16737055 - Color.rgb(0, 0, 0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int errorLength = (elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 42;
                                    Object[] errorMessage = new Object[1];
                                    f(errorOffset, errorSeed, errorLength, errorMessage);
                                    throw new SQLiteException(((String) errorMessage[0]).intern());
                                } catch (SQLiteException deleteError) {
                                    zzey storeLogger = store.zzr().zzf();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int logOffset = 4036 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    char logSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int logLength = 43 - (elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1);
                                    Object[] logMessage = new Object[1];
                                    f(logOffset, logSeed, logLength, logMessage);
                                    storeLogger.zza(((String) logMessage[0]).intern(), deleteError);
                                    throw deleteError;
                                }
                            } catch (SQLiteException deleteError) {
                                // A failed delete is tolerated only for ids listed in zzx_2. Any
                                // other id ends the whole loop, and control moves to the outer
                                // SQLiteException handler.
                                List<Long> retried = this.zzx_2;
                                if (retried == null || !retried.contains(id)) {
                                    throw deleteError;
                                }
                            }
                        }
                        zze().b_();
                    } finally {
                        zze().zzh();
                    }
                    // Cleared only after every id was handled. A database failure skips this, so
                    // zzx_2 survives into the next attempt.
                    this.zzx_2 = null;
                    // zzl runs only when zzd().zzf() holds and zzy() reports more work. Otherwise
                    // zzy is set to -1 before zzz runs.
                    if (zzd().zzf() && zzy()) {
                        zzl();
                        int counter = c + 123;
                        b = counter % 128;
                        int parity = counter % 2;
                    } else {
                        zzy = -1L;
                        zzz();
                        int counter = c + 59;
                        b = counter % 128;
                        int parity = counter % 2;
                    }
                    // zzn is 0 after a full success. The database-error branch sets it to the
                    // current elapsed realtime instead.
                    zzn = 0L;
                } catch (SQLiteException databaseError) {
                    zzey errorLogger = zzj.zzr().zzf();
                    int offset = 4078 - ExpandableListView.getPackedPositionGroup(0L);
                    char seed = (char) (View.MeasureSpec.getMode(0) + 2432);
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54;
                    Object[] message = new Object[1];
                    f(offset, seed, length, message);
                    errorLogger.zza(((String) message[0]).intern(), databaseError);
                    // Records when the database failure happened, and the same value is logged
                    // just below.
                    zzn = zzj.zzm().elapsedRealtime();
                    zzey logger = zzj.zzr().zzx();
                    int retryOffset = 4131 - TextUtils.indexOf("", '0', 0, 0);
                    char retrySeed = (char) ExpandableListView.getPackedPositionGroup(0L);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int retryLength = 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] retryMessage = new Object[1];
                    f(retryOffset, retrySeed, retryLength, retryMessage);
                    logger.zza(((String) retryMessage[0]).intern(), Long.valueOf(zzn));
                }
            } else {
                zzey logger = zzj.zzr().zzx();
                int offset = 4200 - AndroidCharacter.getMirror('0');
                char seed = (char) (ExpandableListView.getPackedPositionChild(0L) + 535);
                int length = 52 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] message = new Object[1];
                f(offset, seed, length, message);
                logger.zza(((String) message[0]).intern(), Integer.valueOf(statusCode), error);
                zzj.zzc().zzd.zza(zzj.zzm().currentTimeMillis());
                // 503 and 429 are the standard HTTP "service unavailable" and "too many requests"
                // codes. Only these also stamp zze, on top of the general failure time stamped
                // just above.
                if (statusCode == 503 || statusCode == 429) {
                    zzj.zzc().zze.zza(zzj.zzm().currentTimeMillis());
                }
                // The ids of the failed upload go back to the store here, rather than being
                // deleted.
                zze().zza(uploaded);
                zzz();
            }
        } finally {
            zzs = false;
            zzaa();
        }
    }

    /**
     * Returns true when zze().zzy() is true, or else when zze().d_() is non-empty. Both zzw and
     * zzk run before the store is queried.
     */
    private final boolean zzy() {
        int unused = 2 % 2;
        int counter = b + 95;
        c = counter % 128;
        if (counter % 2 == 0) {
            zzw();
            zzk();
            zze().zzy();
            throw null;
        }
        zzw();
        zzk();
        if (!zze().zzy()) {
            int counter2 = c + 63;
            b = counter2 % 128;
            int parity = counter2 % 2;
            if (TextUtils.isEmpty(zze().d_())) {
                return false;
            }
        }
        int counter3 = c + 97;
        b = counter3 % 128;
        int parity = counter3 % 2;
        return true;
    }

    /**
     * Starts the network request for one record. When the record has nothing to send, it skips the
     * request and reports status 204 straight to zza.
     */
    private final void zza(zzg record) {
        int unused = 2 % 2;
        zzw();
        boolean disabled = !zzle.zzb();
        Map headers = null;
        // With the zzle flag on and zzcc enabled for this app, a 204 is reported only when zze,
        // zzg and zzf are all empty. Without the flag, an empty zze plus an empty zzf is enough.
        if (!disabled && zzj.zzb().zze(record.zzc(), zzap.zzcc)) {
            if (TextUtils.isEmpty(record.zze())) {
                int counter = b + 75;
                c = counter % 128;
                int parity = counter % 2;
                if (TextUtils.isEmpty(record.zzg()) && TextUtils.isEmpty(record.zzf())) {
                    int counter2 = b + 87;
                    c = counter2 % 128;
                    int parity2 = counter2 % 2;
                    zza(record.zzc(), 204, null, null, null);
                    return;
                }
            }
        } else if (TextUtils.isEmpty(record.zze())) {
            int counter = b + 29;
            c = counter % 128;
            boolean hasValue;
            if (counter % 2 == 0) {
                boolean empty = TextUtils.isEmpty(record.zzf());
                int trap = 56 / 0;
                hasValue = !empty;
            } else {
                hasValue = !TextUtils.isEmpty(record.zzf());
            }
            if (!hasValue) {
                zza(record.zzc(), 204, null, null, null);
                int counter2 = c + 115;
                b = counter2 % 128;
                if (counter2 % 2 != 0) {
                    throw null;
                }
                return;
            }
        }

        // A malformed address is caught below and logged together with the address, and no request
        // is queued.
        String address = zzj.zzb().zza(record);
        try {
            URL url = new URL(address);
            zzey logger = zzj.zzr().zzx();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = 451 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char seed = (char) View.MeasureSpec.getSize(0);
            int length = View.resolveSizeAndState(0, 0, 0) + 29;
            Object[] message = new Object[1];
            f(offset, seed, length, message);
            logger.zza(((String) message[0]).intern(), record.zzc());
            zzbo.zzb config = zzc().zza(record.zzc());
            String cachedValue = zzc().zzb(record.zzc());
            // The header is added only when both the config and a non-empty cached value exist.
            // Otherwise headers stays null and the request goes out without it.
            if (config != null && !TextUtils.isEmpty(cachedValue)) {
                headers = new LinkedConcurrentMap<>();
                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                int headerOffset = 480 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                char headerSeed = (char) (MotionEvent.axisFromString("") + 59829);
                int headerLength = 16 - TextUtils.indexOf("", '0', 0, 0);
                Object[] headerName = new Object[1];
                f(headerOffset, headerSeed, headerLength, headerName);
                headers.put(((String) headerName[0]).intern(), cachedValue);
                int counter = b + 119;
                c = counter % 128;
                int parity = counter % 2;
            }
            // zzr is set before the request is queued, so it already holds by the time the zzkf
            // callback can run.
            zzr = true;
            zzfa network = zzd();
            String appName = record.zzc();
            zzkf callback = new zzkf(this);
            // zzd and zzak are called on the network object, and url and callback are
            // null-checked, all before the request is handed to zzq().
            network.zzd();
            network.zzak();
            Preconditions.checkNotNull(url);
            Preconditions.checkNotNull(callback);
            network.zzq().zzb(new zzfe(network, appName, url, null, headers, callback));
        } catch (MalformedURLException malformed) {
            zzey errorLogger = zzj.zzr().zzf();
            Object appLabel = zzew.zza(record.zzc());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 497;
            char seed = (char) (37865 - View.getDefaultSize(0, 0));
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
            Object[] message = new Object[1];
            f(offset, seed, length, message);
            errorLogger.zza(((String) message[0]).intern(), appLabel, address);
        }
    }
}
