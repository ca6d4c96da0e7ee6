package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Reads the current value of one measurement flag ({@link zzel}) from its source.
 */
interface zzej<V> {
    V zza();
}
