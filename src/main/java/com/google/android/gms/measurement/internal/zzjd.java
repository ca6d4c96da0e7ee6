/*
 * Runnable that, when run, passes the zza field of the held zzjb and the stored component name to
 * zzij.access$2600.
 */
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

final class zzjd implements Runnable {
    private final zzjb zzb;
    private final ComponentName zza;

    zzjd(zzjb outerListener, ComponentName componentName) {
        this.zzb = outerListener;
        this.zza = componentName;
    }

    @Override
    public final void run() {
        zzij.access$2600(this.zzb.zza, this.zza);
    }
}
