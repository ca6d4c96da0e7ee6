package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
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

    /** How long the service client stays connected while idle (ms). */
    static final zzel<Long> zzag = zza("measurement.service_client.idle_disconnect_millis", 60000L);
    /** Test values read through the frontend, one a type. */
    static final zzel<Long> zzaj = zza("measurement.test.long_flag", -1L);
    static final zzel<Integer> zzak = zza("measurement.test.int_flag", -2);
    static final zzel<Double> zzal = zza("measurement.test.double_flag", -3.0d);
    /** Feature switches of the frontend, screen, session and service client components. */
    static final zzel<Boolean> zzap = zza("measurement.engagement.seconds", false);
    static final zzel<Boolean> zzar = zza("measurement.session.background_timer", false);
    static final zzel<Boolean> zzas = zza("measurement.session.foreground_timer", false);
    static final zzel<Boolean> zzav = zza("measurement.lifecycle.session_on_pause", false);
    static final zzel<Boolean> zzaw = zza("measurement.engagement.time_param", false);
    static final zzel<Boolean> zzay = zza("measurement.screen.reset_on_session", false);
    static final zzel<Boolean> zzaz = zza("measurement.screen.log_on_engagement", false);
    static final zzel<Boolean> zzba = zza("measurement.app.install_source", false);
    static final zzel<Boolean> zzbk = zza("measurement.app.dynamite_version", false);
    static final zzel<Boolean> zzbv = zza("measurement.service.conditional_properties", false);
    static final zzel<Boolean> zzbw = zza("measurement.referrer.gclid_param", false);
    static final zzel<Boolean> zzbx_2 = zza("measurement.referrer.deep_link", false);
    static final zzel<Boolean> zzby = zza("measurement.referrer.user_property", false);
    static final zzel<Boolean> zzbz = zza("measurement.referrer.on_worker", false);
    static final zzel<Boolean> zzcd = zza("measurement.session.timer_enabled", false);
    static final zzel<Boolean> zzce = zza("measurement.session.flagged_engagement", false);
    static final zzel<Boolean> zzcf = zza("measurement.app.firebase_id", false);
    static final zzel<Boolean> zzcl = zza("measurement.session.sessionization", false);
    static final zzel<Boolean> zzcm_2 = zza("measurement.session.consent", false);
    static final zzel<Boolean> zzcq = zza("measurement.session.per_app_timer", false);

    /** Limits and intervals of the engine's uploads ({@link zzke}). */
    static final zzel<Integer> zzg = zza("measurement.upload.max_events_per_bundle", 1000);
    static final zzel<Integer> zzh = zza("measurement.upload.max_bundles", 100);
    static final zzel<Integer> zzi = zza("measurement.upload.max_batch_size", 65536);
    static final zzel<Integer> zzj = zza("measurement.upload.max_bundles_per_batch", 100);
    static final zzel<Integer> zzn = zza("measurement.upload.max_event_params", 25);
    /** The address uploads go to; empty, so nothing is sent unless a setting gives one. */
    static final zzel<String> zzq = zza("measurement.upload.url", "");
    static final zzel<Long> zzr = zza("measurement.upload.retry_time", 1800000L);
    static final zzel<Long> zzs = zza("measurement.upload.window_interval", 3600000L);
    static final zzel<Long> zzt = zza("measurement.upload.interval_foreground", 3600000L);
    static final zzel<Long> zzu = zza("measurement.upload.interval_background", 43200000L);
    static final zzel<Long> zzv = zza("measurement.upload.interval_realtime", 10000L);
    static final zzel<Long> zzw = zza("measurement.upload.stale_data_deletion_interval", 86400000L);
    static final zzel<Long> zzx = zza("measurement.upload.minimum_delay", 500L);
    static final zzel<Long> zzaa = zza("measurement.upload.backoff_base", 60000L);
    static final zzel<Long> zzab = zza("measurement.upload.retry_step", 1800000L);
    static final zzel<Integer> zzac = zza("measurement.upload.retry_count", 6);
    /** Feature switches of the engine, its store and its filters: all off. */
    static final zzel<Boolean> zza = zza("measurement.engine.device_id_hash", false);
    static final zzel<Boolean> zzao = zza("measurement.engine.app_update_event", false);
    static final zzel<Boolean> zzaq = zza("measurement.engine.user_property_reset", false);
    static final zzel<Boolean> zzat = zza("measurement.engine.user_property_timestamp", false);
    static final zzel<Boolean> zzbc = zza("measurement.engine.scheduler_always", false);
    static final zzel<Boolean> zzbe = zza("measurement.engine.upload_on_request", false);
    static final zzel<Boolean> zzbf = zza("measurement.engine.bundle_log", false);
    static final zzel<Boolean> zzbl = zza("measurement.filters.timestamps", false);
    static final zzel<Boolean> zzbm = zza("measurement.filters.session_scoped", false);
    static final zzel<Boolean> zzbn = zza("measurement.filters.run", false);
    static final zzel<Boolean> zzbo = zza("measurement.filters.dynamic", false);
    static final zzel<Boolean> zzbq = zza("measurement.filters.audiences", false);
    static final zzel<Boolean> zzbr = zza("measurement.filters.load_dynamic", false);
    static final zzel<Boolean> zzbs = zza("measurement.filters.sequence_reset", false);
    static final zzel<Boolean> zzbt = zza("measurement.filters.property_scoped", false);
    static final zzel<Boolean> zzca = zza("measurement.engine.app_version_check", false);
    static final zzel<Boolean> zzcb = zza("measurement.engine.audience_results", false);
    static final zzel<Boolean> zzcg = zza("measurement.engine.event_merge", false);
    static final zzel<Boolean> zzch = zza("measurement.engine.consent_check", false);
    static final zzel<Boolean> zzci = zza("measurement.engine.conditional_properties", false);
    static final zzel<Boolean> zzck = zza("measurement.engine.app_record_check", false);
    static final zzel<Boolean> zzcp = zza("measurement.engine.file_lock", false);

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
