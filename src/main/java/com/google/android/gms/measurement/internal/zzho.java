/*
 * When run, passes the result reference and three strings to owner.zzx_2.zzw().zza in constructor
 * order. This class neither sets nor notifies the reference itself.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class zzho implements Runnable {
    private final String zzd;
    private final String zzb;
    private final String zzc;
    private final AtomicReference zza;
    private final zzhb zze;

    zzho(zzhb owner, AtomicReference result, String packageName, String origin, String eventName) {
        this.zze = owner;
        this.zza = result;
        this.zzb = packageName;
        this.zzc = origin;
        this.zzd = eventName;
    }

    @Override
    public final void run() {
        this.zze.zzx_2.zzw().zza(this.zza, this.zzb, this.zzc, this.zzd);
    }
}
