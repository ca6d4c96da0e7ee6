package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Restarts the exposure clocks of the open ad units on the worker ({@link zzb#zzb(long)}).
 */
final class zzc implements Runnable {
    private final zzb zza;
    private final long zzb_2;

    zzc(zzb owner, long elapsedRealtime) {
        this.zza = owner;
        this.zzb_2 = elapsedRealtime;
    }

    @Override
    public final void run() {
        zzb.access$2700(zza, zzb_2);
    }
}
