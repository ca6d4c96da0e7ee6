package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Base of the measurement components: holds the owning scope ({@link zzga}), hands on its
 * components, and checks the state of the scope and the thread a call runs on.
 */
class zzgr {
    final zzga zzx_2;

    zzgr(zzga owner) {
        Preconditions.checkNotNull(owner);
        this.zzx_2 = owner;
    }

    /** Checks that every component of the scope finished its start. */
    public void zza() {
        zzx_2.zzae();
    }

    /** Checks, as {@link #zza()} does, that the scope finished creating its components. */
    public void zzb() {
        zzx_2.zzae();
    }

    /** Checks that the call runs on the scope's network thread. */
    public void zzc() {
        zzx_2.zzq().zzc();
    }

    /** Checks that the call runs on the scope's worker thread. */
    public void zzd() {
        zzx_2.zzq().zzd();
    }

    public zzah zzl() {
        return zzx_2.zzx();
    }

    public Clock zzm() {
        return zzx_2.zzm();
    }

    public Context zzn() {
        return zzx_2.zzn();
    }

    public zzeu zzo() {
        return zzx_2.zzj();
    }

    public zzkm zzp() {
        return zzx_2.zzi();
    }

    public zzft zzq() {
        return zzx_2.zzq();
    }

    public zzew zzr() {
        return zzx_2.zzr();
    }

    public zzff zzs() {
        return zzx_2.zzc();
    }

    public zzx zzt() {
        return zzx_2.zzb();
    }

    public zzw zzu() {
        return zzx_2.zzu();
    }
}
