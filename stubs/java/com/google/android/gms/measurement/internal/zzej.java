package com.google.android.gms.measurement.internal;

/** Reads the current value of one measurement flag ({@link zzel}) from its source. */
interface zzej<V> {
    V zza();
}
