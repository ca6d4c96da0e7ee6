/*
 * Runnable that, when run, hands the timestamp given at construction to the owner's zzb.
 */
package com.google.android.gms.measurement.internal;

final class zzjq implements Runnable {
    private final zzjo zzb;
    private final long zza;

    zzjq(zzjo owner, long timestamp) {
        this.zzb = owner;
        this.zza = timestamp;
    }

    @Override
    public final void run() {
        zzjo timer = zzb;
        long end = zza;
        timer.zzb(end);
    }
}
