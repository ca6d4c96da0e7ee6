package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Hands the outcome of a configuration fetch to the engine.
 */
final class zzkf implements zzfc {
    private final zzke zza;

    zzkf(zzke processor) {
        this.zza = processor;
    }

    @Override
    public final void zza(String appId, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        this.zza.zza(appId, statusCode, error, body, headers);
    }
}
