/*
 * When run, passes the stored owner and Bundle to the static helper zzhb.access$2700, and does
 * nothing else.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class zzhm implements Runnable {
    private final Bundle zza;
    private final zzhb zzb;

    zzhm(zzhb owner, Bundle extras) {
        this.zzb = owner;
        this.zza = extras;
    }

    @Override
    public final void run() {
        zzhb.access$2700(this.zzb, this.zza);
    }
}
