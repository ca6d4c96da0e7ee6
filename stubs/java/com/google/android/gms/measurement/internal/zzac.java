package com.google.android.gms.measurement.internal;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.common.util.Clock;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement engine's store: app records, events and their counts, user and conditional
 * properties, queued bundles and audience filters, kept in a database opened through
 * {@link zzad}. The layout of its tables is part of {@link zzad}, whose table and column names
 * the first commit keeps hidden; with them out of reach the store holds nothing: reads find
 * nothing and writes keep nothing, and the database is opened only when a caller asks for it
 * ({@link #c_()}).
 */
final class zzac extends zzkb {
    private zzad zzb;
    private final zza zzc;

    zzac(zzke processor) {
        super(processor);
        this.zzc = new zza(zzm());
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** The database, opened (and made) on first use. */
    final SQLiteDatabase c_() {
        zzd();
        if (zzb == null) {
            zzb = new zzad(this, zzn(), "measurement.db");
        }
        return zzb.getWritableDatabase();
    }

    final void zzf() {
        zzak();
        c_().beginTransaction();
    }

    final void b_() {
        zzak();
        c_().setTransactionSuccessful();
    }

    final void zzh() {
        zzak();
        c_().endTransaction();
    }

    /** The next app with queued bundles, or null. */
    final String d_() {
        return null;
    }

    /** The app whose bundles were queued before the given time, or null. */
    final String zza(long before) {
        return null;
    }

    /** The highest event row id stored. */
    final long zzaa() {
        return -1L;
    }

    /** Deletes data older than its keep time. */
    final void zzv() {
        zzd();
        zzak();
    }

    final long zzw() {
        return 0L;
    }

    final long zzx() {
        return 0L;
    }

    /** Whether bundles wait for upload. */
    final boolean zzy() {
        return false;
    }

    /** Whether raw events wait to be bundled. */
    final boolean zzz() {
        return false;
    }

    /** Whether conditional properties wait to be triggered. */
    final boolean zzk() {
        return false;
    }

    final zzg zzb(String appId) {
        return null;
    }

    final void zza(zzg app) {
    }

    final zzaj zza(String appId, String eventName) {
        return null;
    }

    final void zza(zzaj event) {
    }

    final List<zzkn> zza(String appId) {
        return Collections.emptyList();
    }

    /** The user properties of an app from an origin whose names start with the prefix. */
    final List<zzkn> zza(String appId, String origin, String namePrefix) {
        return Collections.emptyList();
    }

    /** The conditional properties of an app from an origin whose names start with the prefix. */
    final List<zzv> zzb(String appId, String origin, String namePrefix) {
        return Collections.emptyList();
    }

    final zzkn zzc(String appId, String name) {
        return null;
    }

    final boolean zza(zzkn property) {
        return false;
    }

    final void zzb(String appId, String name) {
    }

    final zzv zzd(String appId, String name) {
        return null;
    }

    final List<zzv> zza(String selection, String[] selectionArgs) {
        return Collections.emptyList();
    }

    final boolean zza(zzv conditionalProperty) {
        return false;
    }

    final int zze(String appId, String name) {
        return 0;
    }

    final long zzh(String appId, String name) {
        return 0L;
    }

    /** The queued bundles of an app with their row ids. */
    final List<Pair<zzbr.zzg, Long>> zza(String appId, int maxEvents, int maxBundles) {
        return Collections.emptyList();
    }

    final boolean zza(zzbr.zzg bundle, boolean marked) {
        return false;
    }

    final void zza(List<Long> rowIds) {
    }

    final zzb zza(long time, String appId, boolean events, boolean errors, boolean flagged, boolean realtime, boolean passed) {
        return new zzb();
    }

    final Pair<zzbr.zzc, Long> zza(String deviceId, Long configId) {
        return null;
    }

    final boolean zza(String deviceId, Long configId, long count, zzbr.zzc config) {
        return false;
    }

    final Map<Integer, zzbr.zzi> zzf(String appId) {
        return Collections.emptyMap();
    }

    final Map<Integer, List<Integer>> zze(String appId) {
        return Collections.emptyMap();
    }

    final Map<Integer, List<zzbj.zzb>> zzf(String appId, String eventName) {
        return Collections.emptyMap();
    }

    final Map<Integer, List<zzbj.zze>> zzg(String appId, String propertyName) {
        return Collections.emptyMap();
    }

    final Map<Integer, List<Integer>> zza(String appId, List<String> propertyNames) {
        return Collections.emptyMap();
    }

    static zza access$2500(zzac store) {
        return store.zzc;
    }

    static String[] access$2600() {
        return null;
    }

    static String[] access$2700() {
        return null;
    }

    static String[] access$2800() {
        return null;
    }

    static String[] access$2900() {
        return null;
    }

    static String[] access$3000() {
        return null;
    }

    static String[] access$3100() {
        return null;
    }

    static String[] access$3200() {
        return null;
    }

    static String[] access$3300() {
        return null;
    }

    /** Spaces out the attempts to open the database after one failed. */
    static final class zza {
        private final Clock zza;
        private long zzb;

        zza(Clock clock) {
            this.zza = clock;
        }

        /** Whether an attempt may be made: none failed within the given time. */
        final boolean zza(long wait) {
            return zzb == 0L || zza.elapsedRealtime() - zzb >= wait;
        }

        /** Records a failed attempt. */
        final void zza() {
            zzb = zza.elapsedRealtime();
        }

        final void zzb() {
            zzb = 0L;
        }
    }

    /** The daily counts of an app: flagged events and passed events. */
    static final class zzb {
        long zzc;
        long zze;
    }
}
