package com.google.android.gms.measurement.internal;

/**
 * One output channel of the measurement logger ({@link zzew}): writes a message and its
 * arguments at the channel's log level, when that level is loggable.
 */
public final class zzey {
    private final zzew zza;
    private final int zzb;

    zzey(zzew logger, int priority) {
        this.zza = logger;
        this.zzb = priority;
    }

    public final void zza(String message) {
        zza.zza(zzb, message, null, null, null);
    }

    public final void zza(String message, Object arg) {
        zza.zza(zzb, message, arg, null, null);
    }

    public final void zza(String message, Object arg1, Object arg2) {
        zza.zza(zzb, message, arg1, arg2, null);
    }

    public final void zza(String message, Object arg1, Object arg2, Object arg3) {
        zza.zza(zzb, message, arg1, arg2, arg3);
    }
}
