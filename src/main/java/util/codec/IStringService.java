/*
 * Binder interface with a single one-way call that carries an array of strings. Stub receives the
 * call in the service's process and passes the array to sendStringArray. asInterface gives a
 * caller the Stub itself when the binder is in its own process, or a Proxy that packs the call
 * into a Parcel.
 */
package util.codec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback binder that InvalidationClient hands to the invalidation service
 * (IStringService2): the service sends it the names of the tables that changed.
 */
public interface IStringService extends IInterface {

    void sendStringArray(String[] names) throws RemoteException;

    abstract class Stub extends Binder implements IStringService {
        static final String DESCRIPTOR = "util.codec.IStringService";
        static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local object with this descriptor is returned as it is, so
         * an in-process call skips the Parcel.
         */
        public static IStringService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IStringService) {
                return (IStringService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_SEND) {
                // Rejects a Parcel whose interface token differs from the one the Proxy writes
                // first.
                data.enforceInterface(DESCRIPTOR);
                sendStringArray(data.createStringArray());
                return true;
            }
            // Any other code goes to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements IStringService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendStringArray(String[] names) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(names);
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply Parcel is
                    // needed.
                    remote.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the Parcel goes back to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
