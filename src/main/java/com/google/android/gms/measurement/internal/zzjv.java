/*
 * zzaf subclass whose zza passes the zzjw given to the constructor to zzjw.access$2500.
 */
package com.google.android.gms.measurement.internal;

final class zzjv extends zzaf {
    private final zzjw zza;

    zzjv(zzjw owner, zzgt service) {
        super(service);
        this.zza = owner;
    }

    @Override
    public final void zza() {
        zzjw.access$2500(zza);
    }
}
