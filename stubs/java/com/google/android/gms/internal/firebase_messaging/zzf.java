package com.google.android.gms.internal.firebase_messaging;

/**
 * How much power the threads of an executor may use; zza is the ordinary, low-power kind.
 */
public enum zzf {
    zza
}
