/*
 * Posts a task 2000 ms ahead on the owner's handler zzc (zzb) and removes it (zza); both do
 * nothing unless zzap.zzcd is on. When both checks below hold, a zzju stamped with the current
 * time is posted; otherwise the fixed zzc runnable is. The owner creates that handler in zzac
 * before calling either method.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzks;

final class zzjp {
    private final Runnable zzc;
    private zzju zzb;
    final zzjo zza;

    zzjp(zzjo owner) {
        this.zza = owner;
        this.zzc = new zzjs(this);
    }

    final void zza() {
        zza.zzd();
        if (!zza.zzt().zza(zzap.zzcd)) return;
        if (!(zzks.zzb() && zza.zzt().zze(zza.zzg().zzab(), zzap.zzcq))) {
            zza.zzc.removeCallbacks(zzc);
            return;
        }
        // Null until zzb has posted a zzju.
        if (zzb != null) {
            zza.zzc.removeCallbacks(zzb);
        }
    }

    final void zzb() {
        if (!zza.zzt().zza(zzap.zzcd)) return;
        if (!(zzks.zzb() && zza.zzt().zze(zza.zzg().zzab(), zzap.zzcq))) {
            zza.zzc.postDelayed(zzc, 2000L);
            return;
        }

        zzb = new zzju(this, zza.zzm().currentTimeMillis());
        zza.zzc.postDelayed(zzb, 2000L);
    }
}
