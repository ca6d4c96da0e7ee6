package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Client side of a measurement binder interface: writes calls into parcels and sends them.
 */
public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    protected zza(IBinder remote, String descriptor) {
        this.zza = remote;
        this.zzb = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return zza;
    }

    /** A parcel for a call, headed by the interface's descriptor. */
    protected final Parcel a_() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(zzb);
        return data;
    }

    /**
     * Sends the call and returns the reply, after any exception that the other side sent back.
     * A failed transaction raises its {@link RemoteException}, which the interface's methods
     * declare though the calls written on this class do not.
     */
    protected final Parcel zza(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw zza(e);
        } finally {
            data.recycle();
        }
    }

    /** Sends a call that returns nothing, raising any exception that the other side sent back. */
    protected final void zzb(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw zza(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException zza(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
