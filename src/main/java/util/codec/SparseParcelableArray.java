/*
 * A SparseArray of Parcelable values that can itself go through a Parcel. It is written as the
 * size, then the keys as an int array, then the values as a Parcelable array in the same key
 * order.
 */
package util.codec;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableArray extends SparseArray<Parcelable>
        implements Parcelable {

    /**
     * The ClassLoaderCreator form lets the platform pass a loader for the value classes, and the
     * plain form reads with a null loader.
     */
    public static final Creator<SparseParcelableArray> CREATOR = new ClassLoaderCreator<SparseParcelableArray>() {
        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel) {
            return new SparseParcelableArray(parcel, null);
        }

        @Override
        public SparseParcelableArray createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SparseParcelableArray(parcel, classLoader);
        }

        @Override
        public SparseParcelableArray[] newArray(int i) {
            return new SparseParcelableArray[i];
        }
    };

    public SparseParcelableArray() {
        super();
    }

    public SparseParcelableArray(Parcel source, ClassLoader loader) {
        super();
        int size = source.readInt();
        int[] keys = new int[size];
        source.readIntArray(keys);
        Parcelable[] values = source.readParcelableArray(loader);
        // Relies on the writer's layout: values[i] pairs with keys[i], and because keyAt yields
        // keys in ascending order, each put appends without shifting entries.
        for (int i = 0; i < size; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        dest.writeInt(size);
        dest.writeIntArray(keys);
        dest.writeParcelableArray(values, flags);
    }

}
