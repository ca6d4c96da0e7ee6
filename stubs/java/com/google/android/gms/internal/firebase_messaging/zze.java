package com.google.android.gms.internal.firebase_messaging;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler bound to a given looper, optionally forwarding to a callback.
 */
public class zze extends Handler {
    public zze(Looper looper) {
        super(looper);
    }

    public zze(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
