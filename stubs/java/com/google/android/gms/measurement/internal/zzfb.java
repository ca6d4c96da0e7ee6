package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Hands the outcome of a network request ({@link zzfe}) to its callback.
 */
final class zzfb implements Runnable {
    private final zzfc zza;
    private final int zzb;
    private final Throwable zzc;
    private final byte[] zzd;
    private final String zze;
    private final Map<String, List<String>> zzf;

    zzfb(String tag, zzfc callback, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        Preconditions.checkNotNull(callback);
        this.zza = callback;
        this.zzb = statusCode;
        this.zzc = error;
        this.zzd = body;
        this.zze = tag;
        this.zzf = headers;
    }

    @Override
    public final void run() {
        this.zza.zza(this.zze, this.zzb, this.zzc, this.zzd, this.zzf);
    }
}
