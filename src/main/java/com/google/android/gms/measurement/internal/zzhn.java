/*
 * Fills a shared AtomicReference with zzt().zzg(zzg().zzab()) while holding that reference's
 * monitor.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class zzhn implements Runnable {
    private final zzhb zzb;
    private final AtomicReference zza;

    zzhn(zzhb owner, AtomicReference result) {
        this.zzb = owner;
        this.zza = result;
    }

    @Override
    public final void run() {
        synchronized (this.zza) {
            try {
                this.zza.set(this.zzb.zzt().zzg(this.zzb.zzg().zzab()));
            } finally {
                // Calling notify in finally wakes a thread waiting on the same reference even if
                // the lookup throws.
                this.zza.notify();
            }
        }
    }
}
