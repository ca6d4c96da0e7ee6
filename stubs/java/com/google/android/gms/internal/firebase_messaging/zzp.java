package com.google.android.gms.internal.firebase_messaging;

/**
 * A way of recording that one throwable was suppressed while another was being thrown.
 */
abstract class zzp {
    public abstract void zza(Throwable throwable, Throwable suppressed);
}
