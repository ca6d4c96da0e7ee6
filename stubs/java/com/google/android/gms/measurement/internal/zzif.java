package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A screen as the measurement components track it: its name, its class name, its id, and
 * whether its view was logged.
 */
public final class zzif {
    public final String zza;
    public final String zzb;
    public final long zzc;
    boolean zzd = false;

    public zzif(String name, String className, long id) {
        this.zza = name;
        this.zzb = className;
        this.zzc = id;
    }
}
