package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * The measurement logger: channels by level (errors, warnings, info, debug, verbose) that
 * write through {@link Log} when the level is loggable.
 */
public final class zzew extends zzgu {
    private static final String TAG = "FA";

    private final zzey zza = new zzey(this, Log.ERROR);
    private final zzey zzb = new zzey(this, Log.ERROR);
    private final zzey zzc = new zzey(this, Log.WARN);
    private final zzey zzd = new zzey(this, Log.WARN);
    private final zzey zze = new zzey(this, Log.WARN);
    private final zzey zzf = new zzey(this, Log.INFO);
    private final zzey zzg = new zzey(this, Log.DEBUG);
    private final zzey zzh = new zzey(this, Log.VERBOSE);

    zzew(zzga owner) {
        super(owner);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** Wraps a value handed to a log message as one of its arguments. */
    static Object zza(String value) {
        return value;
    }

    public final zzey zzf() {
        return zza;
    }

    public final zzey zzg() {
        return zzb;
    }

    public final zzey zzi() {
        return zzc;
    }

    public final zzey zzj() {
        return zzd;
    }

    public final zzey zzk() {
        return zze;
    }

    public final zzey zzv() {
        return zzf;
    }

    public final zzey zzw() {
        return zzg;
    }

    public final zzey zzx() {
        return zzh;
    }

    /** Whether messages of the given {@link Log} priority are written. */
    public final boolean zza(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    final void zza(int priority, String message, Object arg1, Object arg2, Object arg3) {
        if (!zza(priority)) {
            return;
        }
        StringBuilder line = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg != null) {
                line.append(line.length() == 0 ? "" : ": ").append(arg);
            }
        }
        Log.println(priority, TAG, line.toString());
    }
}
