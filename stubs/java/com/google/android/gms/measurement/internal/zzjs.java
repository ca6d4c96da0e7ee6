package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Posted on the main thread by the session timer ({@link zzjp}); hands its work to the worker.
 */
final class zzjs implements Runnable {
    private final zzjp zza;

    zzjs(zzjp timer) {
        this.zza = timer;
    }

    @Override
    public final void run() {
        zza.zza.zzq().zza(new zzjr(zza));
    }
}
