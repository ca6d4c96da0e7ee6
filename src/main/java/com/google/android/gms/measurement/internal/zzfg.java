/*
 * When run, passes the stored flag to zza on the object that zzfd.access$2500 returns for the
 * stored zzfd.
 */
package com.google.android.gms.measurement.internal;

final class zzfg implements Runnable {
    private final zzfd zzb;
    private final boolean zza;

    zzfg(zzfd configStore, boolean enabled) {
        this.zzb = configStore;
        this.zza = enabled;
    }

    @Override
    public final void run() {
        zzfd.access$2500(this.zzb).zza(this.zza);
    }
}
