package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Asks the measurement service for the conditional user properties of an app (the caller's own
 * where no app id is given) and hands them to the waiter on the reference.
 */
final class zzix implements Runnable {
    private final AtomicReference<List<zzv>> zza;
    private final String zzb;
    private final String zzc;
    private final String zzd;
    private final zzm zze;
    private final zzij zzf;

    zzix(zzij client, AtomicReference<List<zzv>> result, String appId, String origin, String prefix, zzm app) {
        this.zzf = client;
        this.zza = result;
        this.zzb = appId;
        this.zzc = origin;
        this.zzd = prefix;
        this.zze = app;
    }

    @Override
    public final void run() {
        synchronized (zza) {
            try {
                zzeo service = zzij.access$3000(zzf);
                if (service == null) {
                    zzf.zzr().zzf().zza("Failed to get conditional user properties from the service");
                    zza.set(Collections.emptyList());
                    return;
                }
                if (TextUtils.isEmpty(zzb)) {
                    zza.set(service.zza(zzc, zzd, zze));
                } else {
                    zza.set(service.zza(zzb, zzc, zzd));
                }
                zzij.access$3100(zzf);
            } catch (RemoteException e) {
                zzf.zzr().zzf().zza("Failed to get conditional user properties from the service", e);
                zza.set(Collections.emptyList());
            } finally {
                zza.notify();
            }
        }
    }
}
