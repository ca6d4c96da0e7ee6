package com.google.android.gms.measurement.internal;

/** The override source used until another one is set: it overrides nothing. */
final class zzaa implements zzz {
    static final zzz zza = new zzaa();

    private zzaa() {
    }

    @Override
    public final String zza(String appId, String flagName) {
        return null;
    }
}
