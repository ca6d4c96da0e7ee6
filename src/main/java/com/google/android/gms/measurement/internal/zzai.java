package com.google.android.gms.measurement.internal;

/**
 * Runnable posted by {@link zzaf}; clears the schedule and runs the task if it was still scheduled.
 */
final class zzai implements Runnable {
    private final zzaf zzb;
    private final zzgt zza;

    zzai(zzaf owner, zzgt service) {
        this.zzb = owner;
        this.zza = service;
    }

    @Override
    public final void run() {
        zza.zzu();
        if (zzw.zza()) {
            zza.zzq().zza(this);
            return;
        }

        boolean isScheduled = this.zzb.zzb();
        zzaf.access$2500(this.zzb, 0L);

        if (isScheduled) {
            this.zzb.zza();
        }
    }
}
