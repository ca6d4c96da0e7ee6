package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Base of the measurement components that work with the app's own components: hands on the
 * scope's ad exposure reporter, frontend, app metadata, service client, screen tracker, local
 * store and session tracker.
 */
class zzf extends zzgr {
    zzf(zzga owner) {
        super(owner);
    }

    public zzb zze() {
        return zzx_2.zzz();
    }

    public zzhb zzf() {
        return zzx_2.zzh();
    }

    public zzep zzg() {
        return zzx_2.zzy();
    }

    public zzij zzh() {
        return zzx_2.zzw();
    }

    public zzii zzi() {
        return zzx_2.zzv();
    }

    public zzes zzj() {
        return zzx_2.zzg();
    }

    public zzjo zzk() {
        return zzx_2.zzk();
    }
}
