/*
 * Runnable that keeps a service and a request and, when run, passes the request to zza on the
 * object from zzw() on the service's zza field.
 */
package com.google.android.gms.measurement.internal;

final class zzi implements Runnable {
    private final AppMeasurementDynamiteService zzb;
    private final com.google.android.gms.internal.measurement.zzn zza;

    zzi(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.zzn request) {
        this.zzb = service;
        this.zza = request;
    }

    @Override
    public final void run() {
        this.zzb.zza.zzw().zza(this.zza);
    }
}
