package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/** The handler on which the measurement library posts its delayed tasks. */
public class zzj extends Handler {
    public zzj(Looper looper) {
        super(looper);
    }
}
