package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Switch of the measurement library's optional feature that reads the deep link of an activity that the lifecycle callbacks see created. The library reads it from a
 * server-side configuration that the app does not have here; without it the feature stays off.
 */
public final class zzlk {
    private zzlk() {
    }

    public static boolean zzb() {
        return false;
    }
}
