/*
 * A Runnable that captures a zzhy, a flag, a Uri and two strings, and on run passes all five
 * unchanged, in that order, to zzhy.access$2500.
 */
package com.google.android.gms.measurement.internal;

import android.net.Uri;

final class zzhx implements Runnable {
    private final zzhy zze;
    private final boolean zza;
    private final Uri zzb;
    private final String zzc;
    private final String zzd;

    zzhx(zzhy measurementService, boolean flag, Uri uri, String firstValue, String secondValue) {
        this.zze = measurementService;
        this.zza = flag;
        this.zzb = uri;
        this.zzc = firstValue;
        this.zzd = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzhy.access$2500(this.zze, this.zza, this.zzb, this.zzc, this.zzd);
    }
}
