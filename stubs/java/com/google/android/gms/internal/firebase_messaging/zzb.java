package com.google.android.gms.internal.firebase_messaging;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * Makes the executors that background work runs on.
 */
public interface zzb {
    ExecutorService zza(ThreadFactory threadFactory, zzf priority);
}
