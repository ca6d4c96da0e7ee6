package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A listener that the measurement service client hands its answers to, each in a bundle.
 */
public interface zzn {
    void zza(Bundle bundle) throws RemoteException;
}
