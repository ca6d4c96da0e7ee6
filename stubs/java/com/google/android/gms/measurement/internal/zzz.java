package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Source of per-app overrides of the measurement flags ({@link zzel}), by app id and flag name.
 */
interface zzz {
    String zza(String appId, String flagName);
}
