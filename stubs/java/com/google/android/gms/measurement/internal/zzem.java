package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Holds the environment of the running measurement scope; until one starts, flags keep their defaults.
 */
final class zzem {
    static volatile zzw zza;

    private zzem() {
    }
}
