package com.google.android.gms.measurement.internal;

/** Holds the environment of the running measurement scope; until one starts, flags keep their defaults. */
final class zzem {
    static volatile zzw zza;

    private zzem() {
    }
}
