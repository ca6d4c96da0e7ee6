package com.google.android.gms.internal.firebase_messaging;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * A way of recording that one throwable was suppressed while another was being thrown.
 */
abstract class zzp {
    public abstract void zza(Throwable throwable, Throwable suppressed);
}
