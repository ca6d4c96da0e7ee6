package util.codec;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A service's messenger as it travels in a Parcel (its binder) or as MessengerConnection names it:
 * the platform Messenger over the binder. The older delegate form is not used on the platform
 * versions this app runs on.
 */
final class MessengerWrapper implements Parcelable {
    public static final Parcelable.Creator<MessengerWrapper> CREATOR = new BinderCreator();

    Messenger messenger;
    MessengerDelegate delegate;

    MessengerWrapper(IBinder binder) {
        messenger = new Messenger(binder);
    }

    private IBinder getBinder() {
        return messenger != null ? messenger.getBinder() : delegate.asBinder();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(getBinder());
    }
}
