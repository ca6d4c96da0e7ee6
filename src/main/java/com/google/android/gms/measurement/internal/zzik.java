/*
 * Ends the current state: passes it to zzii.access$2500 with false, clears zza, then passes null
 * to zzh().
 */
package com.google.android.gms.measurement.internal;

final class zzik implements Runnable {
    private final zzii zzb;
    private final zzif zza;

    zzik(zzii controller, zzif state) {
        this.zzb = controller;
        this.zza = state;
    }

    @Override
    public final void run() {
        zzii.access$2500(zzb, zza, false);
        zzb.zza = null;
        zzb.zzh().zza((zzif) null);
    }
}
