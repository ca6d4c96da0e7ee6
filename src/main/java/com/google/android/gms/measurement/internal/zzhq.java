/*
 * When run, passes the result reference, three strings and a boolean to owner.zzx_2.zzw().zza, the
 * five-argument form. This class neither sets nor notifies the reference itself.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class zzhq implements Runnable {
    private final zzhb zzf;
    private final AtomicReference zza;
    private final String zzb;
    private final String zzc;
    private final String zzd;
    private final boolean zze;

    zzhq(zzhb owner, AtomicReference result, String packageName, String origin, String eventName, boolean flag) {
        this.zzf = owner;
        this.zza = result;
        this.zzb = packageName;
        this.zzc = origin;
        this.zzd = eventName;
        this.zze = flag;
    }

    @Override
    public final void run() {
        this.zzf.zzx_2.zzw().zza(this.zza, this.zzb, this.zzc, this.zzd, this.zze);
    }
}
