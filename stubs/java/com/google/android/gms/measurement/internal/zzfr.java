package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The receiver that the install referrer handler ({@link zzfq}) works for.
 */
public interface zzfr {
    void doStartService(Context context, Intent intent);

    BroadcastReceiver.PendingResult doGoAsync();
}
