package com.google.android.gms.internal.firebase_messaging;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a class of the Firebase messaging library's internals, written from its callers.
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
