package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Tells the measurement service of the app's metadata on the service client's turn.
 */
final class zziw implements Runnable {
    private final zzij zzb;
    private final zzm zza;

    zziw(zzij client, zzm app) {
        this.zzb = client;
        this.zza = app;
    }

    @Override
    public final void run() {
        zzeo service = zzij.access$3000(zzb);
        if (service == null) {
            zzb.zzr().zzf().zza("Failed to send the app metadata to the service");
            return;
        }
        try {
            service.zzb(zza);
            zzij.access$3100(zzb);
        } catch (RemoteException e) {
            zzb.zzr().zzf().zza("Failed to send the app metadata to the service", e);
        }
    }
}
