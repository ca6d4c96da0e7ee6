/*
 * Reports any exception that escapes a thread by passing it, together with the message fixed at
 * construction, to the executor's error log; synchronized, so concurrent reports run one after
 * another.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

final class zzfv implements Thread.UncaughtExceptionHandler {
    private final String zza;
    private final zzft zzb;

    public zzfv(zzft taskExecutor, String message) {
        this.zzb = taskExecutor;
        Preconditions.checkNotNull(message);
        this.zza = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        this.zzb.zzr().zzf().zza(this.zza, th);
    }
}
