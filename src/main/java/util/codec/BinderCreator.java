/*
 * Rebuilds MessengerWrapper objects from a Parcel by reading a strong binder and wrapping it,
 * yielding null when the parcel holds no binder; newArray returns a MessengerWrapper array of the
 * requested size.
 */
package util.codec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

final class BinderCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new MessengerWrapper[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return binder != null ? new MessengerWrapper(binder) : null;
    }
}
