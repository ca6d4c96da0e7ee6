package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Hands the outcome of an upload to the engine, for the app the batch was built for.
 */
final class zzkg implements zzfc {
    private final zzke zza;
    private final String zzb;

    zzkg(zzke processor, String appId) {
        this.zza = processor;
        this.zzb = appId;
    }

    @Override
    public final void zza(String tag, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.zza.zza(statusCode, error, body, this.zzb);
    }
}
