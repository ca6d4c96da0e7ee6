package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/** A listener that the measurement service client hands its answers to, each in a bundle. */
public interface zzn {
    void zza(Bundle bundle) throws RemoteException;
}
