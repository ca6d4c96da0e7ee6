package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * One output channel of the measurement logger ({@link zzew}): writes a message and its
 * arguments at the channel's level, to the log and/or the stored log.
 */
public final class zzey {
    private final zzew zza;
    private final int zzb;
    private final boolean zzc;
    private final boolean zzd;

    zzey(zzew logger, int priority, boolean toLog, boolean toStore) {
        this.zza = logger;
        this.zzb = priority;
        this.zzc = toLog;
        this.zzd = toStore;
    }

    public final void zza(String message) {
        zza.zza(zzb, zzc, zzd, message, null, null, null);
    }

    public final void zza(String message, Object arg) {
        zza.zza(zzb, zzc, zzd, message, arg, null, null);
    }

    public final void zza(String message, Object arg1, Object arg2) {
        zza.zza(zzb, zzc, zzd, message, arg1, arg2, null);
    }

    public final void zza(String message, Object arg1, Object arg2, Object arg3) {
        zza.zza(zzb, zzc, zzd, message, arg1, arg2, arg3);
    }
}
