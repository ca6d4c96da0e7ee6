package com.google.android.gms.measurement.internal;

import android.util.Log;
import android.util.Pair;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement logger: channels by level (errors, warnings, info, debug, verbose) that write
 * through {@link Log} when the level is loggable; warnings and errors are also kept, with their
 * arguments masked, in the scope's preferences ({@link zzev}).
 */
public final class zzew extends zzgu {
    private static final String TAG = "FA";

    private char zza = '\0';
    private long zzb = -1L;
    private final zzey zzc = new zzey(this, Log.ERROR, true, true);
    private final zzey zze = new zzey(this, Log.ERROR, false, true);
    private final zzey zzf = new zzey(this, Log.WARN, true, true);
    private final zzey zzg = new zzey(this, Log.WARN, true, false);
    private final zzey zzh = new zzey(this, Log.WARN, false, true);
    private final zzey zzi = new zzey(this, Log.INFO, true, false);
    private final zzey zzj = new zzey(this, Log.DEBUG, true, false);
    private final zzey zzk = new zzey(this, Log.VERBOSE, true, false);

    zzew(zzga owner) {
        super(owner);
    }

    @Override
    protected final boolean zze() {
        return false;
    }

    /** Marks a value as safe to keep in the stored log as it is. */
    static Object zza(String value) {
        return value == null ? null : new Plain(value);
    }

    public final zzey zzf() {
        return zzc;
    }

    public final zzey zzg() {
        return zze;
    }

    public final zzey zzi() {
        return zzf;
    }

    public final zzey zzj() {
        return zzh;
    }

    public final zzey zzk() {
        return zzg;
    }

    public final zzey zzv() {
        return zzi;
    }

    public final zzey zzw() {
        return zzj;
    }

    public final zzey zzx() {
        return zzk;
    }

    /** The stored log's sample that is due, as its count and text; null when none is due. */
    final String zzy() {
        Pair<String, Long> sample = zzs().zzb.zza();
        if (sample == null || sample == zzff.zza) {
            return null;
        }
        return sample.second + ":" + sample.first;
    }

    /** Whether messages of the given {@link Log} priority are written. */
    public final boolean zza(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    /** Writes one line at the given priority. */
    final void zza(int priority, String line) {
        Log.println(priority, TAG, line);
    }

    /** Writes a message to the log and, for warnings and errors, keeps it in the stored log. */
    final void zza(int priority, boolean toLog, boolean toStore, String message, Object arg1, Object arg2,
            Object arg3) {
        if (toLog && zza(priority)) {
            zza(priority, zza(false, message, arg1, arg2, arg3));
        }
        if (toStore && priority >= Log.WARN) {
            // Before the scope's worker exists (while the scope creates its components), the
            // message goes to the log only.
            zzft scheduler = this.zzx_2.zzad();
            if (scheduler != null && scheduler.zzz()) {
                scheduler.zza(new zzev(this, priority, message, arg1, arg2, arg3));
            }
        }
    }

    /**
     * The message followed by its arguments. For the stored log ({@code masked}), an argument is
     * kept only if marked by {@link #zza(String)}, a number or a truth value; a throwable leaves
     * its class name and any other value a question mark.
     */
    static String zza(boolean masked, String message, Object arg1, Object arg2, Object arg3) {
        StringBuilder line = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : new Object[] {arg1, arg2, arg3}) {
            if (arg == null) {
                continue;
            }
            line.append(line.length() == 0 ? "" : separator).append(zza(masked, arg));
            separator = ", ";
        }
        return line.toString();
    }

    private static String zza(boolean masked, Object arg) {
        if (arg instanceof Plain) {
            return ((Plain) arg).value;
        }
        if (!masked || arg instanceof Number || arg instanceof Boolean) {
            return String.valueOf(arg);
        }
        if (arg instanceof Throwable) {
            return arg.getClass().getName();
        }
        return "?";
    }

    static char access$2500(zzew logger) {
        return logger.zza;
    }

    static void access$2600(zzew logger, char prefix) {
        logger.zza = prefix;
    }

    static long access$2700(zzew logger) {
        return logger.zzb;
    }

    static void access$2800(zzew logger, long version) {
        logger.zzb = version;
    }

    /** A value marked as safe to keep in the stored log. */
    private static final class Plain {
        final String value;

        Plain(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
