package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A measurement event: its name, parameters, origin and time (ms since the epoch); a safe parcel.
 */
public final class zzan extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzan> CREATOR = new Creator();

    public final String zza;
    public final zzam zzb;
    public final String zzc;
    public final long zzd;

    /** The same event at another time. */
    zzan(zzan event, long timestampMillis) {
        this(event.zza, event.zzb, event.zzc, timestampMillis);
    }

    zzan(String name, zzam params, String origin, long timestampMillis) {
        this.zza = name;
        this.zzb = params;
        this.zzc = origin;
        this.zzd = timestampMillis;
    }

    @Override
    public final String toString() {
        return "origin=" + zzc + ",name=" + zza + ",params=" + zzb;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, zza, false);
        SafeParcelWriter.writeParcelable(parcel, 3, zzb, flags, false);
        SafeParcelWriter.writeString(parcel, 4, zzc, false);
        SafeParcelWriter.writeLong(parcel, 5, zzd);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads what {@link #writeToParcel} wrote. */
    private static final class Creator implements Parcelable.Creator<zzan> {
        @Override
        public zzan createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            zzam params = null;
            String origin = null;
            long timestamp = 0L;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: name = SafeParcelReader.createString(parcel, header); break;
                    case 3: params = SafeParcelReader.createParcelable(parcel, header, zzam.CREATOR); break;
                    case 4: origin = SafeParcelReader.createString(parcel, header); break;
                    case 5: timestamp = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzan(name, params, origin, timestamp);
        }

        @Override
        public zzan[] newArray(int size) {
            return new zzan[size];
        }
    }
}
