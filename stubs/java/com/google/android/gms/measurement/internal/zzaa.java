package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The override source used until another one is set: it overrides nothing.
 */
final class zzaa implements zzz {
    static final zzz zza = new zzaa();

    private zzaa() {
    }

    @Override
    public final String zza(String appId, String flagName) {
        return null;
    }
}
