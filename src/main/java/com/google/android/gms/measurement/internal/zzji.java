/*
 * On run, passes null to zzij.access$2700, then calls zzij.access$2800, both on the holder's zza.
 */
package com.google.android.gms.measurement.internal;

final class zzji implements Runnable {
    private final zzjb zza;

    zzji(zzjb holder) {
        this.zza = holder;
    }

    @Override
    public final void run() {
        zzij.access$2700(this.zza.zza, null);
        zzij.access$2800(this.zza.zza);
    }
}
