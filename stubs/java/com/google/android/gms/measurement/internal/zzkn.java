package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A user property as the measurement scope stores it: app, origin, name, time set and value.
 */
final class zzkn {
    final String zza;
    final String zzb;
    final String zzc;
    final long zzd;
    final Object zze;

    zzkn(String appId, String origin, String name, long timestampMillis, Object value) {
        this.zza = appId;
        this.zzb = origin;
        this.zzc = name;
        this.zzd = timestampMillis;
        this.zze = value;
    }
}
