package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Parameters handed to the measurement scope when it is created: a time, whether the scope runs
 * inside the app that measures, the caller's origin and ids, and extra settings.
 */
public final class zzv {
    public final long zzb;
    public final boolean zzc;
    public final String zzd;
    public final String zze;
    public final String zzf;
    public final Bundle zzg;

    public zzv(long createdAtMillis, boolean inApp, String origin, String appInstanceId,
            String appId, Bundle extras) {
        this.zzb = createdAtMillis;
        this.zzc = inApp;
        this.zzd = origin;
        this.zze = appInstanceId;
        this.zzf = appId;
        this.zzg = extras;
    }
}
