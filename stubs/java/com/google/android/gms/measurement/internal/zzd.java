package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Ends the exposure of an ad unit on the worker ({@link zzb#zzb(String, long)}).
 */
final class zzd implements Runnable {
    private final zzb zzc;
    private final String zza;
    private final long zzb_2;

    zzd(zzb owner, String name, long timeMillis) {
        this.zzc = owner;
        this.zza = name;
        this.zzb_2 = timeMillis;
    }

    @Override
    public final void run() {
        zzb.access$2600(zzc, zza, zzb_2);
    }
}
