package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A stopwatch of the service client: remembers when it was last started.
 */
final class zzjx {
    private final Clock zza;
    private long zzb;

    zzjx(Clock clock) {
        this.zza = clock;
    }

    final void zza() {
        this.zzb = zza.elapsedRealtime();
    }
}
