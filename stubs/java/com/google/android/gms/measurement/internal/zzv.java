/*
 * Holds a conditional user property in mutable public fields. The copy constructor copies field by
 * field, so the property and the three events are shared with the source rather than duplicated.
 * writeToParcel puts the fields under ids 2 to 12. The nested Creator reads fields until the
 * object header's end, skipping ids it does not know, so any field left out of the parcel stays
 * null, zero or false.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A conditional user property: a property that an event (by name) sets, with the events logged
 * when it is set, times out or expires. Sent across processes as a safe parcel.
 */
public final class zzv extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzv> CREATOR = new Creator();

    public String zza;
    public String zzb;
    public zzkl zzc;
    public long zzd;
    public boolean zze;
    public String zzf;
    public zzan zzg;
    public long zzh;
    public zzan zzi;
    public long zzj;
    public zzan zzk;

    zzv(zzv other) {
        this.zza = other.zza;
        this.zzb = other.zzb;
        this.zzc = other.zzc;
        this.zzd = other.zzd;
        this.zze = other.zze;
        this.zzf = other.zzf;
        this.zzg = other.zzg;
        this.zzh = other.zzh;
        this.zzi = other.zzi;
        this.zzj = other.zzj;
        this.zzk = other.zzk;
    }

    zzv(String appId, String origin, zzkl property, long createdAtMillis, boolean active, String triggerEventName,
            zzan timedOutEvent, long triggerTimeoutMillis, zzan triggeredEvent, long timeToLiveMillis,
            zzan expiredEvent) {
        this.zza = appId;
        this.zzb = origin;
        this.zzc = property;
        this.zzd = createdAtMillis;
        this.zze = active;
        this.zzf = triggerEventName;
        this.zzg = timedOutEvent;
        this.zzh = triggerTimeoutMillis;
        this.zzi = triggeredEvent;
        this.zzj = timeToLiveMillis;
        this.zzk = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, zza, false);
        SafeParcelWriter.writeString(parcel, 3, zzb, false);
        SafeParcelWriter.writeParcelable(parcel, 4, zzc, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, zzd);
        SafeParcelWriter.writeBoolean(parcel, 6, zze);
        SafeParcelWriter.writeString(parcel, 7, zzf, false);
        SafeParcelWriter.writeParcelable(parcel, 8, zzg, flags, false);
        SafeParcelWriter.writeLong(parcel, 9, zzh);
        SafeParcelWriter.writeParcelable(parcel, 10, zzi, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, zzj);
        SafeParcelWriter.writeParcelable(parcel, 12, zzk, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Reads what {@link #writeToParcel} wrote. */
    private static final class Creator implements Parcelable.Creator<zzv> {
        @Override
        public zzv createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String appId = null;
            String origin = null;
            zzkl property = null;
            long createdAt = 0L;
            boolean active = false;
            String triggerEventName = null;
            zzan timedOutEvent = null;
            long triggerTimeout = 0L;
            zzan triggeredEvent = null;
            long timeToLive = 0L;
            zzan expiredEvent = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: appId = SafeParcelReader.createString(parcel, header); break;
                    case 3: origin = SafeParcelReader.createString(parcel, header); break;
                    case 4: property = SafeParcelReader.createParcelable(parcel, header, zzkl.CREATOR); break;
                    case 5: createdAt = SafeParcelReader.readLong(parcel, header); break;
                    case 6: active = SafeParcelReader.readBoolean(parcel, header); break;
                    case 7: triggerEventName = SafeParcelReader.createString(parcel, header); break;
                    case 8: timedOutEvent = SafeParcelReader.createParcelable(parcel, header, zzan.CREATOR); break;
                    case 9: triggerTimeout = SafeParcelReader.readLong(parcel, header); break;
                    case 10: triggeredEvent = SafeParcelReader.createParcelable(parcel, header, zzan.CREATOR); break;
                    case 11: timeToLive = SafeParcelReader.readLong(parcel, header); break;
                    case 12: expiredEvent = SafeParcelReader.createParcelable(parcel, header, zzan.CREATOR); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzv(appId, origin, property, createdAt, active, triggerEventName, timedOutEvent,
                    triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
        }

        @Override
        public zzv[] newArray(int size) {
            return new zzv[size];
        }
    }
}
