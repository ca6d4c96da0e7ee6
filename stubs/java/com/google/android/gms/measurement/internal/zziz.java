package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Asks the measurement service for the user properties of an app (the caller's own where no
 * app id is given), internal ones too when asked, and hands them to the waiter on the reference.
 */
final class zziz implements Runnable {
    private final AtomicReference<List<zzkl>> zza;
    private final String zzb;
    private final String zzc;
    private final String zzd;
    private final boolean zze;
    private final zzm zzf;
    private final zzij zzg;

    zziz(zzij client, AtomicReference<List<zzkl>> result, String appId, String origin, String prefix,
            boolean includeInternal, zzm app) {
        this.zzg = client;
        this.zza = result;
        this.zzb = appId;
        this.zzc = origin;
        this.zzd = prefix;
        this.zze = includeInternal;
        this.zzf = app;
    }

    @Override
    public final void run() {
        synchronized (zza) {
            try {
                zzeo service = zzij.access$3000(zzg);
                if (service == null) {
                    zzg.zzr().zzf().zza("Failed to get user properties from the service");
                    zza.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(zzb)) {
                    zza.set(service.zza(zzc, zzd, zze, zzf));
                } else {
                    zza.set(service.zza(zzb, zzc, zzd, zze));
                }
                zzij.access$3100(zzg);
            } catch (RemoteException e) {
                zzg.zzr().zzf().zza("Failed to get user properties from the service", e);
                zza.set(Collections.emptyList());
            } finally {
                zza.notify();
            }
        }
    }
}
