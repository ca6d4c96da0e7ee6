package com.google.android.gms.measurement.internal;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A failure of a scheduled measurement task that must not stay within the task: the scheduler
 * ({@link zzfy}) hands it on to the thread's default uncaught-exception handler.
 */
final class zzfw extends RuntimeException {
}
