/*
 * Runnable that computes a value through zzb's zzt().zzc, passing zzg().zzab() and zzap.zzal, and
 * stores it in the shared reference so that another thread can read it.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class zzhr implements Runnable {
    private final zzhb zzb;
    private final AtomicReference zza;

    zzhr(zzhb owner, AtomicReference reference) {
        this.zzb = owner;
        this.zza = reference;
    }

    @Override
    public final void run() {
        // Publishes the value under the reference's lock and wakes the waiting thread.
        synchronized(this.zza) {
            try {
                this.zza.set(this.zzb.zzt().zzc(this.zzb.zzg().zzab(), zzap.zzal));
            } finally {
                // Notifying in finally wakes the waiter even when computing the value throws, so
                // it never stays blocked on a result that will not come.
                this.zza.notify();
            }
        }
    }
}
