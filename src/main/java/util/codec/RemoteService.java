/*
 * A hand-written binder interface with one one-way call. In the sending process, Proxy writes the
 * interface token, the result code and an optional bundle to a parcel and transacts. In the
 * receiving process, Stub checks the token, reads the same fields in the same order and calls
 * deliverBundle. Both sides must agree on DESCRIPTOR, the transaction code and this field layout.
 */
package util.codec;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder a ResultReceiver travels as: the other process sends the result code and data
 * through it to the receiver.
 */
public interface RemoteService extends IInterface {

    void deliverBundle(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        static final String DESCRIPTOR = "util.codec.RemoteService";
        /**
         * This is the only transaction code handled here; every other code goes to Binder's
         * default onTransact.
         */
        static final int TRANSACTION_SEND = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface return this object directly to
            // callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_SEND) {
                // Throws SecurityException if the sender wrote a different interface token.
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                // A 0 flag means the sender's bundle was null, and 1 means a bundle follows,
                // matching what Proxy writes.
                Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                deliverBundle(resultCode, resultData);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void deliverBundle(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is
                    // passed.
                    remote.transact(TRANSACTION_SEND, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the pooled parcel even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
