package com.google.android.gms.measurement.internal;

import android.os.RemoteException;
import android.text.TextUtils;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Sends a conditional user property to the measurement service: through the client's own send
 * when it keeps one ({@code zza}), passing none where the local store already holds it
 * ({@code zzb}); else straight to the service.
 */
final class zziy implements Runnable {
    private final boolean zza;
    private final boolean zzb;
    private final zzv zzc;
    private final zzm zzd;
    private final zzv zze;
    private final zzij zzf;

    zziy(zzij client, boolean sendThroughClient, boolean stored, zzv copy, zzm app, zzv property) {
        this.zzf = client;
        this.zza = sendThroughClient;
        this.zzb = stored;
        this.zzc = copy;
        this.zzd = app;
        this.zze = property;
    }

    @Override
    public final void run() {
        zzeo service = zzij.access$3000(zzf);
        if (service == null) {
            zzf.zzr().zzf().zza("Failed to send a conditional user property to the service");
            return;
        }
        if (zza) {
            zzf.zza(service, zzb ? null : zzc, zzd);
        } else {
            try {
                if (TextUtils.isEmpty(zze.zza)) {
                    service.zza(zzc, zzd);
                } else {
                    service.zza(zzc);
                }
            } catch (RemoteException e) {
                zzf.zzr().zzf().zza("Failed to send a conditional user property to the service", e);
            }
        }
        zzij.access$3100(zzf);
    }
}
