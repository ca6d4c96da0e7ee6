package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The install-referrer service of the app store: answers a request bundle with the app's referrer details.
 */
public interface zzd extends IInterface {
    Bundle zza(Bundle request) throws RemoteException;
}
