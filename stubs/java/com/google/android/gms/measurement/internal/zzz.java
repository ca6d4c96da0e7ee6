package com.google.android.gms.measurement.internal;

/** Source of per-app overrides of the measurement flags ({@link zzel}), by app id and flag name. */
interface zzz {
    String zza(String appId, String flagName);
}
