package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * What a measurement task needs from the scope that runs it: context, clock, logger, worker, environment.
 */
interface zzgt {
    Context zzn();

    Clock zzm();

    zzew zzr();

    zzft zzq();

    zzw zzu();
}
