package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

/** A stopwatch of the service client: remembers when it was last started. */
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
