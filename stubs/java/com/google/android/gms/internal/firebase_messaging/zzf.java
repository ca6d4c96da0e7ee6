package com.google.android.gms.internal.firebase_messaging;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * How much power the threads of an executor may use; zza is the ordinary, low-power kind.
 */
public enum zzf {
    zza
}
