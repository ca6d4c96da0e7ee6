/*
 * Delegates its zza() callback to the zzij client through zzij.access$2900.
 */
package com.google.android.gms.measurement.internal;

final class zzim extends zzaf {
    private final zzij zza;

    zzim(zzij client, zzgt service) {
        super(service);
        zza = client;
    }

    @Override
    public final void zza() {
        zzij.access$2900(zza);
    }
}
