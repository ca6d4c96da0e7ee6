package com.google.android.gms.measurement.internal;

/**
 * Runnable that hands its stored name and time over to {@link zzb}.
 */
final class zza implements Runnable {
    private final zzb zzc;
    private final String zza;
    private final long zzb_2;

    zza(zzb owner, String name, long timeMillis) {
        this.zzc = owner;
        this.zza = name;
        this.zzb_2 = timeMillis;
    }

    @Override
    public final void run() {
        zzb.access$2500(zzc, zza, zzb_2);
    }
}
