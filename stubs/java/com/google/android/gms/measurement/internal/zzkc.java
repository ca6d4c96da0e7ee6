package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Base of the components that the measurement engine ({@link zzke}) owns: holds the engine
 * and hands on its store, utilities, settings and the rest of its components.
 */
class zzkc extends zzgr {
    protected final zzke zza;

    zzkc(zzke processor) {
        super(processor.zzs());
        this.zza = processor;
    }

    public zzki zzg() {
        return zza.zzh();
    }

    public zzac zzi() {
        return zza.zze();
    }

    public zzfu zzj() {
        return zza.zzc();
    }

    public zzn e_() {
        return zza.zzf();
    }
}
