/*
 * Runnable that passes the stored zzkj to zzke.access$2500 for its zzke, then calls that zzke's
 * zza().
 */
package com.google.android.gms.measurement.internal;

final class zzkd implements Runnable {
    private final zzke zzb;
    private final zzkj zza;

    zzkd(zzke service, zzkj info) {
        this.zzb = service;
        this.zza = info;
    }

    @Override
    public final void run() {
        zzke.access$2500(this.zzb, this.zza);
        this.zzb.zza();
    }
}
