package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The install-referrer service of the app store: answers a request bundle with the app's referrer details. */
public interface zzd extends IInterface {
    Bundle zza(Bundle request) throws RemoteException;
}
