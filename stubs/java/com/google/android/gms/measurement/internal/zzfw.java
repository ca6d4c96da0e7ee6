package com.google.android.gms.measurement.internal;

/**
 * A failure of a scheduled measurement task that must not stay within the task: the scheduler
 * ({@link zzfy}) hands it on to the thread's default uncaught-exception handler.
 */
final class zzfw extends RuntimeException {
}
