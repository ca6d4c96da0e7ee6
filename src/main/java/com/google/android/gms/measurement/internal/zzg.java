package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

/** What the measurement scope keeps about one app: its id and the app ids its uploads use. */
final class zzg {
    private final zzga zza;
    private final String zzb;
    private String zzc;
    private String zzd;
    private String zze;
    private String zzf;

    zzg(zzga scope, String appId) {
        Preconditions.checkNotNull(scope);
        Preconditions.checkNotEmpty(appId);
        this.zza = scope;
        this.zzb = appId;
    }

    final String zzc() {
        return zzb;
    }

    /** The id of this installation of the app. */
    final String zzd() {
        return zzf;
    }

    /** The primary app id. */
    final String zze() {
        return zzc;
    }

    /** The app id used when the primary one is not set. */
    final String zzf() {
        return zzd;
    }

    /** The secondary app id, used in place of the primary one where that feature is on. */
    final String zzg() {
        return zze;
    }

    final void zza(String appInstanceId) {
        this.zzf = appInstanceId;
    }

    final void zzb(String primaryAppId) {
        this.zzc = primaryAppId;
    }

    final void zzc(String fallbackAppId) {
        this.zzd = fallbackAppId;
    }

    final void zzd(String secondaryAppId) {
        this.zze = secondaryAppId;
    }
}
