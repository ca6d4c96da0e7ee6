/*
 * Parcelable result callback. Writing it sends a binder stub that wraps this object; reading it
 * back yields a receiver whose callback is either the local interface or a proxy for that binder.
 * Results that reach the stub go to onReceiveResult, posted through handler when one is set.
 */
package util.codec;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    public static final Creator<ResultReceiver> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new ResultReceiver(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    /**
     * The Parcel constructor sets these to false and null, so a receiver rebuilt from a parcel
     * never posts its results through a handler.
     */
    final boolean local;
    final Handler handler;
    RemoteService callback;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stub is created lazily under this object's lock, so concurrent writes share a single
        // binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new CallbackStub();
            }
            dest.writeStrongBinder(this.callback.asBinder());
        }
    }

    ResultReceiver(Parcel in) {
        this.local = false;
        this.handler = null;
        // A null binder leaves callback null.
        IBinder binder = in.readStrongBinder();
        RemoteService service = null;
        if (binder != null) {
            IInterface anInterface = binder.queryLocalInterface(RemoteService.Stub.DESCRIPTOR);
            service = anInterface != null && anInterface instanceof RemoteService
                    ? (RemoteService) anInterface
                    : new RemoteService.Stub.Proxy(binder);
        }
        this.callback = service;
    }

    protected void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * Stub exposed through the binder; each incoming result calls back into the enclosing
     * receiver.
     */
    final class CallbackStub extends RemoteService.Stub {
        /**
         * Posts the result to the handler when one is set, otherwise delivers it directly.
         */
        @Override
        public final void deliverBundle(int resultCode, Bundle resultData) {
            if (ResultReceiver.this.handler != null) {
                ResultReceiver.this.handler.post(new DeliverResult(resultCode, resultData));
            } else {
                ResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    /**
     * Captures one result so that onReceiveResult can run later, on the thread of the handler's
     * looper.
     */
    final class DeliverResult implements Runnable {
        final int resultCode;
        final Bundle resultData;

        DeliverResult(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public final void run() {
            ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
