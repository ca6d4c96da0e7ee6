/*
 * Stores zzt().zza(zzg().zzab(), zzap.zzaj) into the shared reference under its monitor. It
 * notifies in finally so a waiter wakes even if the call throws.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicReference;

final class zzhp implements Runnable {
    private final zzhb zzb;
    private final AtomicReference zza;

    zzhp(zzhb flag, AtomicReference value) {
        this.zzb = flag;
        this.zza = value;
    }

        @Override
        public final void run() {
            synchronized (this.zza) {
                try {
                    this.zza.set(this.zzb.zzt().zza(this.zzb.zzg().zzab(), zzap.zzaj));
                } finally {
                    this.zza.notify();
                }
            }
        }
    }
