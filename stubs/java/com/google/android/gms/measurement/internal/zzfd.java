package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Watches the network state for the engine while its uploads wait for a connection
 * ({@link #zza()} starts, {@link #zzb()} stops); a change of state is handed to the engine on
 * its worker thread ({@link zzfg}).
 */
class zzfd extends BroadcastReceiver {
    private final zzke zza;
    private boolean zzb;
    private boolean zzc;

    zzfd(zzke processor) {
        Preconditions.checkNotNull(processor);
        this.zza = processor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = zza.zzd().zzf();
        if (zzc != connected) {
            zzc = connected;
            zza.zzq().zza(new zzfg(this, connected));
        }
    }

    final void zza() {
        if (zzb) {
            return;
        }
        zza.zzn().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        zzc = zza.zzd().zzf();
        zzb = true;
    }

    final void zzb() {
        if (!zzb) {
            return;
        }
        zzb = false;
        try {
            zza.zzn().unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            zza.zzr().zzf().zza("Failed to unregister the network receiver", e);
        }
    }

    static zzke access$2500(zzfd receiver) {
        return receiver.zza;
    }
}
