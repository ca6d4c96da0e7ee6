package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement scope: one per process, created on first use from the application
 * context; holds the context, the clock and the components ({@link zzgu}) that it started.
 */
public class zzga {
    private static volatile zzga zza;

    private final Context zzb;
    private final Clock zzc;
    private final zzew zzd;
    private final AtomicInteger zze = new AtomicInteger();
    private int zzf;

    private zzga(Context context) {
        this.zzb = context;
        this.zzc = DefaultClock.getInstance();
        this.zzd = new zzew(this);
        this.zzd.zzab();
    }

    /** Returns the process's scope, created from the application context on the first call. */
    public static zzga zza(Context context, Bundle initializationParams) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (zza == null) {
            synchronized (zzga.class) {
                if (zza == null) {
                    zza = new zzga(context.getApplicationContext());
                }
            }
        }
        return zza;
    }

    public final Context zzn() {
        return zzb;
    }

    public final Clock zzm() {
        return zzc;
    }

    public final zzew zzr() {
        zzb(zzd);
        return zzd;
    }

    /** Counts a component created in this scope. */
    final void zza(zzgu component) {
        zzf++;
    }

    /** Counts a component that finished its initialization. */
    final void zzaf() {
        zze.incrementAndGet();
    }

    private static void zzb(zzgu component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.zzz()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
