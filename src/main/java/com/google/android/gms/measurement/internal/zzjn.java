/*
 * Stores a long when built, then on run passes it with the held zzjo to zzjo.access$2500.
 */
package com.google.android.gms.measurement.internal;

final class zzjn implements Runnable {
    private final zzjo zzb;
    private final long zza;

    zzjn(zzjo sessionTimer, long j) {
        this.zzb = sessionTimer;
        this.zza = j;
    }

    @Override
    public final void run() {
        zzjo.access$2500(this.zzb, this.zza);
    }
}
