package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags ({@link zzel}): each a name and a default value, overridable per app
 * through the scope's configuration ({@link zzx}).
 */
public final class zzap {
    private static final List<zzel<?>> zzcr = Collections.synchronizedList(new ArrayList<>());

    /** How long a fetched advertising id stays in use (ms). */
    static final zzel<Long> zzb = zza("measurement.ad_id_cache_time", 10000L);
    /** How often the logger's monitoring sample is taken (ms). */
    static final zzel<Long> zzc = zza("measurement.monitoring.sample_period_millis", 86400000L);
    /** How long a fetched remote configuration stays in use (ms). */
    static final zzel<Long> zzd = zza("measurement.config.cache_time", 86400000L);
    /** Scheme of the configuration address. */
    static final zzel<String> zze = zza("measurement.config.url_scheme", "https");
    /** Authority of the configuration address. */
    static final zzel<String> zzf = zza("measurement.config.url_authority", "app-measurement.com");
    /** Per-app limit read by {@link zzx#zza(String)}. */
    static final zzel<Integer> zzo = zza("measurement.app.limit", 100);
    /** Interval read by {@link zzx#zzj()} (ms). */
    static final zzel<Long> zzad = zza("measurement.upload.interval", 3600000L);
    /** Per-app switch read by {@link zzx#zzf(String)}. */
    static final zzel<Boolean> zzah = zza("measurement.app.enabled", false);
    /** Per-app value read by {@link zzx#zzg(String)}. */
    static final zzel<String> zzai = zza("measurement.app.value", "");
    /** Whether the secondary app id may stand in for the primary one. */
    static final zzel<Boolean> zzcc = zza("measurement.app.secondary_app_id", false);
    /** Whether a stored text preference is written again even when unchanged. */
    static final zzel<Boolean> zzcn = zza("measurement.prefs.always_write", false);
    /** Whether the worker thread ends as soon as its queue is empty. */
    static final zzel<Boolean> zzco = zza("measurement.scheduler.quit_when_idle", false);

    private zzap() {
    }

    private static <V> zzel<V> zza(String name, V defaultValue) {
        zzel<V> flag = new zzel<>(name, defaultValue, defaultValue, null);
        zzcr.add(flag);
        return flag;
    }

    /** Every flag, for a refresh of their values from their sources. */
    static List<zzel<?>> access$2500() {
        return zzcr;
    }
}
