package com.google.android.gms.measurement.internal;

/** A measurement event: its name, parameters, origin and time (ms since the epoch). */
public final class zzan {
    public final String zza;
    public final zzam zzb;
    public final String zzc;
    public final long zzd;

    zzan(String name, zzam params, String origin, long timestampMillis) {
        this.zza = name;
        this.zzb = params;
        this.zzc = origin;
        this.zzd = timestampMillis;
    }

    @Override
    public final String toString() {
        return "origin=" + zzc + ",name=" + zza + ",params=" + zzb;
    }
}
