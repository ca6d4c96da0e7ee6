package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzbr;

/** Takes the bundle and the events of one upload batch as the engine loads them from its store. */
interface zzae {
    void zza(zzbr.zzg bundle);

    /** Adds an event; false when the batch takes no more. */
    boolean zza(long rowId, zzbr.zzc event);
}
