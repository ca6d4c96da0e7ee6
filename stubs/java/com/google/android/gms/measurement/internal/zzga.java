package com.google.android.gms.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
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
    private zzjo zzp;
    private zzhb zzq;
    private zzii zzr;
    private zzes zzs;
    private zzep zzt;
    private zzij zzu;
    private zzb zzv;
    private volatile zzfl zzs_2;
    private final AtomicInteger zzm = new AtomicInteger();
    private int zzn;
    private volatile boolean zzo;
    private final String zzad_2;
    private final String zzae_2;
    private final long zzaf_2;
    private Boolean zzag_2;

    private zzga(zzhc params) {
        Preconditions.checkNotNull(params);
        this.zzb = params.zza;
        this.zzd = params.zzh;
        this.zzad_2 = params.zzb;
        this.zzae_2 = params.zzc;
        this.zzaf_2 = params.zzf;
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

    /**
     * The start's first half, on the worker: creates the components that work with the app's
     * own (ad exposure, app metadata, local store, service client, screens, sessions, frontend)
     * and checks that every component finished its own start.
     */
    static void access$2500(zzga scope, zzhc params) {
        scope.zzq().zzd();
        scope.zzv = new zzb(scope);
        scope.zzt = new zzep(scope, params.zzf);
        scope.zzt.zzy();
        scope.zzs = new zzes(scope);
        scope.zzs.zzx();
        scope.zzu = new zzij(scope);
        scope.zzu.zzx();
        scope.zzr = new zzii(scope);
        scope.zzr.zzx();
        scope.zzp = new zzjo(scope);
        scope.zzp.zzx();
        scope.zzq = new zzhb(scope);
        scope.zzq.zzx();
        scope.zzae();
    }

    /** The start's second half, on the worker: marks the scope started. */
    final void zza() {
        zzq().zzd();
        this.zzs_2 = new zzfl(this);
        this.zzo = true;
        this.zzq.zzab();
        zzr().zzv().zza("Measurement scope started");
    }

    /**
     * Whether measurement is on: never before the scope finished its start; then as the app
     * stored it, else as the app last set it at run time ({@link #zza(boolean)}), else on.
     */
    final boolean zzab() {
        if (!zzo) {
            return false;
        }
        zzq().zzd();
        Boolean stored = zzc().zzj();
        if (stored != null) {
            return stored;
        }
        return zzag_2 == null || zzag_2;
    }

    /** Whether uploads may be scheduled: the scope is started and measurement is on. */
    final boolean zzag() {
        return zzab();
    }

    /** Sets at run time whether measurement is on. */
    final void zza(boolean enabled) {
        this.zzag_2 = enabled;
    }

    /** Whether measurement was set on at run time. */
    final boolean zzaa() {
        return zzag_2 != null && zzag_2;
    }

    /** The app id that the start parameters name instead of the app's own, if any. */
    final String zzo() {
        return zzad_2;
    }

    /** The origin that the start parameters name, if any. */
    final String zzp() {
        return zzae_2;
    }

    /** The time value that the start parameters hand in. */
    final long zzac() {
        return zzaf_2;
    }

    /**
     * Fetches the deferred deep link of the app's first launch: that is a question to the
     * measurement server, which the app does not have here, so the fetch only logs.
     */
    final void zzah() {
        zzq().zzd();
        zzr().zzw().zza("Deferred deep link not fetched: no measurement server");
    }

    /** The logger, or null while it is not created or not yet started. */
    final zzew zzd() {
        if (zzh == null || !zzh.zzz()) {
            return null;
        }
        return zzh;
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

    /** The install referrer's service connector: null until the scope finished its start. */
    public final zzfl zzf() {
        return zzs_2;
    }

    public final zzb zzz() {
        return zzv;
    }

    public final zzhb zzh() {
        zzb(zzq);
        return zzq;
    }

    public final zzep zzy() {
        zzb(zzt);
        return zzt;
    }

    public final zzij zzw() {
        zzb(zzu);
        return zzu;
    }

    public final zzii zzv() {
        zzb(zzr);
        return zzr;
    }

    public final zzes zzg() {
        zzb(zzs);
        return zzs;
    }

    public final zzjo zzk() {
        zzb(zzp);
        return zzp;
    }

    /** Counts a component created in this scope. */
    final void zza(zze component) {
        zzn++;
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

    private static void zzb(zze component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.zzv()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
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
