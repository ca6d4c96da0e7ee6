package com.google.android.gms.measurement.internal;

import android.os.Looper;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement scope's environment: tells whether the caller runs on the main thread.
 */
public final class zzw {
    zzw() {
    }

    /** Whether the current thread is the main thread, where work is handed on to the worker. */
    static boolean zza() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
