package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzbr;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Takes the bundle and the events of one upload batch as the engine loads them from its store.
 */
interface zzae {
    void zza(zzbr.zzg bundle);

    /** Adds an event; false when the batch takes no more. */
    boolean zza(long rowId, zzbr.zzc event);
}
