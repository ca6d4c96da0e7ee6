package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The handler on which the measurement library posts its delayed tasks.
 */
public class zzj extends Handler {
    public zzj(Looper looper) {
        super(looper);
    }
}
