package com.google.android.gms.measurement.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The measurement service's binder interface: the app's events, user properties and
 * conditional properties, and the queries on them. Client side {@link zzeq}, service side
 * {@link zzen}.
 */
public interface zzeo extends IInterface {
    void zza(zzan event, zzm app) throws RemoteException;

    void zza(zzkl property, zzm app) throws RemoteException;

    void zza(zzm app) throws RemoteException;

    void zza(zzan event, String packageName, String origin) throws RemoteException;

    void zzb(zzm app) throws RemoteException;

    List<zzkl> zza(zzm app, boolean includeAll) throws RemoteException;

    byte[] zza(zzan event, String packageName) throws RemoteException;

    void zza(long timestampMillis, String first, String second, String third) throws RemoteException;

    String zzc(zzm app) throws RemoteException;

    void zza(zzv property, zzm app) throws RemoteException;

    void zza(zzv property) throws RemoteException;

    List<zzkl> zza(String first, String second, boolean includeAll, zzm app) throws RemoteException;

    List<zzkl> zza(String packageName, String first, String second, boolean includeAll) throws RemoteException;

    List<zzv> zza(String first, String second, zzm app) throws RemoteException;

    List<zzv> zza(String packageName, String first, String second) throws RemoteException;

    void zzd(zzm app) throws RemoteException;
}
