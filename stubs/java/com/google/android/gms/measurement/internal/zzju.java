package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Posted on the main thread by the session timer ({@link zzjp}) with the time it was set;
 * hands its work to the worker.
 */
final class zzju implements Runnable {
    final long zza;
    final zzjp zzb;

    zzju(zzjp timer, long timestamp) {
        this.zzb = timer;
        this.zza = timestamp;
    }

    @Override
    public final void run() {
        zzb.zza.zzq().zza(new zzjt(this));
    }
}
