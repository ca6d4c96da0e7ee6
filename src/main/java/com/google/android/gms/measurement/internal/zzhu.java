/*
 * Runnable that captures a zzhb and a boolean and, when run, passes the boolean to
 * zzhb.access$2500.
 */
package com.google.android.gms.measurement.internal;

final class zzhu implements Runnable {
    private final zzhb zzb;
    private final boolean zza;

    zzhu(zzhb owner, boolean enabled) {
        this.zzb = owner;
        this.zza = enabled;
    }

    @Override
    public final void run() {
        zzhb.access$2500(this.zzb, this.zza);
    }
}
