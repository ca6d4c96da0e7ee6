package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement engine's per-app configuration, as fetched from the configuration server:
 * the fetched payload and the header value to send with the next fetch. The app has no such
 * server here, so no app has a configuration the engine can read ({@link #zza(String)} finds
 * none) and every per-app rule keeps its default: no event is blocked, flagged or sampled.
 */
final class zzfu extends zzkb implements zzz {
    private final Map<String, byte[]> zzb = new HashMap<>();
    private final Map<String, String> zzc = new HashMap<>();

    zzfu(zzke processor) {
        super(processor);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** The configuration of the app, or null when it has none. */
    final zzbo.zzb zza(String appId) {
        zzak();
        zzd();
        Preconditions.checkNotEmpty(appId);
        return null;
    }

    /** Keeps a fetched configuration and the header value that came with it; null clears both. */
    final boolean zza(String appId, byte[] payload, String headerValue) {
        zzak();
        zzd();
        Preconditions.checkNotEmpty(appId);
        if (payload == null) {
            zzb.remove(appId);
            zzc.remove(appId);
        } else {
            zzb.put(appId, payload);
            zzc.put(appId, headerValue);
        }
        return true;
    }

    /** The app's configured value of the flag, or null when its configuration has none. */
    @Override
    public final String zza(String appId, String flagName) {
        return null;
    }

    /** The header value to send with the next fetch for the app. */
    final String zzb(String appId) {
        zzd();
        return zzc.get(appId);
    }

    /** Forgets the header value of the app, so that the next fetch gets the whole configuration. */
    final void zzc(String appId) {
        zzd();
        zzc.remove(appId);
    }

    /** Forgets the configuration of the app. */
    final void zzd(String appId) {
        zzd();
        zzb.remove(appId);
    }

    /** Whether the app's configuration blocks the event. */
    final boolean zzb(String appId, String eventName) {
        zzd();
        return false;
    }

    /** Whether the app's configuration flags the event. */
    final boolean zzc(String appId, String eventName) {
        zzd();
        return false;
    }

    /** The sampling rate of the event: one in how many is kept. */
    final int zzd(String appId, String eventName) {
        zzd();
        return 1;
    }

    final boolean zze(String appId) {
        zzd();
        return false;
    }

    /** The app's offset of local time from UTC, in minutes. */
    final long zzf(String appId) {
        zzd();
        return 0L;
    }

    final boolean zzg(String appId) {
        zzd();
        return false;
    }

    final boolean zzh(String appId) {
        zzd();
        return false;
    }
}
