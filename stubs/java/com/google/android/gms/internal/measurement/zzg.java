package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Stand-in for the app store's install referrer binder: the app store is outside this app and
 * its interface's name is not here, so a binder is taken only when it is a referrer service
 * ({@link zzd}) of this process; for any other the answer is null, which the caller logs as a
 * missing service.
 */
public final class zzg {
    private zzg() {
    }

    public static zzd zza(IBinder binder) {
        if (binder == null) {
            return null;
        }
        try {
            IInterface local = binder.queryLocalInterface(binder.getInterfaceDescriptor());
            return local instanceof zzd ? (zzd) local : null;
        } catch (RemoteException e) {
            return null;
        }
    }
}
