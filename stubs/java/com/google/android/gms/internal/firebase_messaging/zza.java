package com.google.android.gms.internal.firebase_messaging;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
 * Holds the executor factory in use: one thread at a time, let go after a minute idle.
 */
public final class zza {
    private static final zzb factory = (threadFactory, priority) -> {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    };

    private zza() {
    }

    public static zzb zza() {
        return factory;
    }
}
