package com.google.android.gms.internal.measurement;

/**
 * Switch of one of the measurement library's optional features, read by the measurement
 * engine. The library reads it from a server-side configuration that the app does not have
 * here; without it the feature stays off.
 */
public final class zzmj {
    private zzmj() {
    }

    public static boolean zzb() {
        return false;
    }
}
