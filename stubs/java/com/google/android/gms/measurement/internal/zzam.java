package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * The parameters of a measurement event, held as a private copy of a bundle; a safe parcel.
 */
public final class zzam extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<zzam> CREATOR = new Creator();

    private final Bundle zza;

    zzam(Bundle params) {
        Preconditions.checkNotNull(params);
        this.zza = new Bundle(params);
    }

    /** A copy of the parameters. */
    final Object zza(String key) {
        return zza.get(key);
    }

    final int zza() {
        return zza.size();
    }

    final String zzd(String key) {
        return zza.getString(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return zza.keySet().iterator();
    }

    final Bundle zzb() {
        return new Bundle(zza);
    }

    @Override
    public final String toString() {
        return zza.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, zzb(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads what {@link #writeToParcel} wrote. */
    private static final class Creator implements Parcelable.Creator<zzam> {
        @Override
        public zzam createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Bundle params = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 2) {
                    params = SafeParcelReader.createBundle(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzam(params == null ? new Bundle() : params);
        }

        @Override
        public zzam[] newArray(int size) {
            return new zzam[size];
        }
    }
}
