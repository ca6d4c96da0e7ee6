package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement scope: one per process, created on first use from the caller's context and
 * start parameters ({@link zzhc}). It creates its components ({@link zzgr}) at once and then
 * finishes its start on its worker thread ({@link zzgc}).
 */
public class zzga implements zzgt {
    private static volatile zzga zza;

    private final Context zzb;
    private final Clock zzc;
    private final boolean zzd;
    private final zzw zze;
    private final zzx zzf;
    private final zzff zzg;
    private final zzew zzh;
    private final zzft zzi;
    private final zzkm zzj;
    private final zzeu zzk;
    private final zzah zzl;
    private final AtomicInteger zzm = new AtomicInteger();
    private int zzn;
    private volatile boolean zzo;

    private zzga(zzhc params) {
        Preconditions.checkNotNull(params);
        this.zzb = params.zza;
        this.zzd = params.zzh;
        this.zzc = DefaultClock.getInstance();
        this.zze = new zzw();
        this.zzf = new zzx(this);
        this.zzh = new zzew(this);
        this.zzh.zzab();
        this.zzg = new zzff(this);
        this.zzg.zzac();
        this.zzj = new zzkm(this);
        this.zzj.zzab();
        this.zzk = new zzeu(this);
        this.zzk.zzab();
        this.zzl = new zzah(this);
        this.zzl.zzab();
        this.zzi = new zzft(this);
        this.zzi.zzab();
        zzem.zza = this.zze;
        this.zzi.zza(new zzgc(this, params));
    }

    /** Returns the process's scope, created on the first call from the context and the parameters. */
    public static zzga zza(Context context, com.google.android.gms.internal.measurement.zzv params) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (zza == null) {
            synchronized (zzga.class) {
                if (zza == null) {
                    zza = new zzga(new zzhc(context, params));
                }
            }
        }
        return zza;
    }

    /** The start's first half, on the worker: checks that every component finished its own start. */
    static void access$2500(zzga scope, zzhc params) {
        scope.zzq().zzd();
        scope.zzae();
    }

    /** The start's second half, on the worker: marks the scope started. */
    final void zza() {
        zzq().zzd();
        this.zzo = true;
        zzr().zzv().zza("Measurement scope started");
    }

    /** Whether the scope finished its start. */
    final boolean zzab() {
        return zzo;
    }

    @Override
    public final Context zzn() {
        return zzb;
    }

    @Override
    public final Clock zzm() {
        return zzc;
    }

    /** Whether the scope runs inside the app that measures (the only kind that the app starts). */
    public final boolean zzt() {
        return zzd;
    }

    /** Whether the scope's own debug output is on: that of an in-app scope. */
    public final boolean zzl() {
        return zzd;
    }

    @Override
    public final zzw zzu() {
        return zze;
    }

    public final zzx zzb() {
        return zzf;
    }

    public final zzff zzc() {
        zzb(zzg);
        return zzg;
    }

    @Override
    public final zzew zzr() {
        zzb(zzh);
        return zzh;
    }

    @Override
    public final zzft zzq() {
        zzb(zzi);
        return zzi;
    }

    /** The worker, without the check that it is started: null while the scope creates its components. */
    final zzft zzad() {
        return zzi;
    }

    public final zzkm zzi() {
        zzb(zzj);
        return zzj;
    }

    public final zzeu zzj() {
        zzb(zzk);
        return zzk;
    }

    public final zzah zzx() {
        zzb(zzl);
        return zzl;
    }

    /** Counts a component created in this scope. */
    final void zza(zzgu component) {
        zzn++;
    }

    /** Counts a component that finished its start. */
    final void zzaf() {
        zzm.incrementAndGet();
    }

    /** Checks that every component created in this scope finished its start. */
    final void zzae() {
        if (zzn != zzm.get()) {
            throw new IllegalStateException("Not all components initialized");
        }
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
