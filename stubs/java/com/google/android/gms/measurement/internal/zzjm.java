package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Runs a task of the measurement service on the engine's worker once the engine has started.
 */
final class zzjm implements Runnable {
    private final zzjh zza;
    private final zzke zzb;
    private final Runnable zzc;

    zzjm(zzjh helper, zzke processor, Runnable task) {
        this.zza = helper;
        this.zzb = processor;
        this.zzc = task;
    }

    @Override
    public final void run() {
        zzb.zzo();
        zzc.run();
    }
}
