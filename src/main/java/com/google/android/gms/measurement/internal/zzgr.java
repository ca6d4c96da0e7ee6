package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * Base of the measurement components: holds the owning {@link zzga} scope and hands on
 * its context, clock and logger.
 */
class zzgr {
    final zzga zzx_2;

    zzgr(zzga owner) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
        this.zzx_2 = owner;
    }

    public Context zzn() {
        return zzx_2.zzn();
    }

    public Clock zzm() {
        return zzx_2.zzm();
    }

    public zzew zzr() {
        return zzx_2.zzr();
    }
}
