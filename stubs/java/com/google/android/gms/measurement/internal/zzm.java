/*
 * Holds the values that describe an app to the measurement service in public final fields and
 * writes them as one safe-parcel object with a numbered field each, from 2 to 24, with no field
 * numbered 20. Both constructors store the same values and differ only in argument order: the
 * first passes versionCode on to the second, which assigns every field. Every object field is
 * written with writeNull false, so a null value is left out of the parcel rather than written.
 */
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * What the measurement service is told about the app that sends it events: ids, version,
 * installer, settings and flags. Sent across processes as a safe parcel (read by {@link zzo}).
 */
public final class zzm extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzm> CREATOR = new zzo();

    public final String zza;
    public final String zzb;
    public final String zzc;
    public final String zzd;
    public final long zze;
    public final long zzf;
    public final String zzg;
    public final boolean zzh;
    public final boolean zzi;
    public final long zzj;
    public final String zzk;
    public final long zzl;
    public final long zzm;
    public final int zzn;
    public final boolean zzo;
    public final boolean zzp;
    public final boolean zzq;
    public final String zzr;
    public final Boolean zzs;
    public final long zzt;
    public final List<String> zzu;
    public final String zzv;

    /** The values in the order the app's code gives them: the version code follows the version name. */
    zzm(String appId, String primaryAppId, String versionName, long versionCode, String installer,
            long serviceVersion, long certificateHash, String monitorId, boolean enabled, boolean firstOpen,
            String instanceId, long value13, long value14, int value15, boolean flag16, boolean flag17,
            boolean flag18, String fallbackAppId, Boolean consent, long value22, List<String> list,
            String secondaryAppId) {
        this(appId, primaryAppId, versionName, installer, serviceVersion, certificateHash, monitorId, enabled,
                firstOpen, versionCode, instanceId, value13, value14, value15, flag16, flag17, flag18,
                fallbackAppId, consent, value22, list, secondaryAppId);
    }

    /** The values in the order of their parcel fields (2 to 24, without 20). */
    zzm(String appId, String primaryAppId, String versionName, String installer, long serviceVersion,
            long certificateHash, String monitorId, boolean enabled, boolean firstOpen, long versionCode,
            String instanceId, long value13, long value14, int value15, boolean flag16, boolean flag17,
            boolean flag18, String fallbackAppId, Boolean consent, long value22, List<String> list,
            String secondaryAppId) {
        this.zza = appId;
        this.zzb = primaryAppId;
        this.zzc = versionName;
        this.zzd = installer;
        this.zze = serviceVersion;
        this.zzf = certificateHash;
        this.zzg = monitorId;
        this.zzh = enabled;
        this.zzi = firstOpen;
        this.zzj = versionCode;
        this.zzk = instanceId;
        this.zzl = value13;
        this.zzm = value14;
        this.zzn = value15;
        this.zzo = flag16;
        this.zzp = flag17;
        this.zzq = flag18;
        this.zzr = fallbackAppId;
        this.zzs = consent;
        this.zzt = value22;
        this.zzu = list;
        this.zzv = secondaryAppId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, zza, false);
        SafeParcelWriter.writeString(parcel, 3, zzb, false);
        SafeParcelWriter.writeString(parcel, 4, zzc, false);
        SafeParcelWriter.writeString(parcel, 5, zzd, false);
        SafeParcelWriter.writeLong(parcel, 6, zze);
        SafeParcelWriter.writeLong(parcel, 7, zzf);
        SafeParcelWriter.writeString(parcel, 8, zzg, false);
        SafeParcelWriter.writeBoolean(parcel, 9, zzh);
        SafeParcelWriter.writeBoolean(parcel, 10, zzi);
        SafeParcelWriter.writeLong(parcel, 11, zzj);
        SafeParcelWriter.writeString(parcel, 12, zzk, false);
        SafeParcelWriter.writeLong(parcel, 13, zzl);
        SafeParcelWriter.writeLong(parcel, 14, zzm);
        SafeParcelWriter.writeInt(parcel, 15, zzn);
        SafeParcelWriter.writeBoolean(parcel, 16, zzo);
        SafeParcelWriter.writeBoolean(parcel, 17, zzp);
        SafeParcelWriter.writeBoolean(parcel, 18, zzq);
        SafeParcelWriter.writeString(parcel, 19, zzr, false);
        SafeParcelWriter.writeBooleanObject(parcel, 21, zzs, false);
        SafeParcelWriter.writeLong(parcel, 22, zzt);
        SafeParcelWriter.writeStringList(parcel, 23, zzu, false);
        SafeParcelWriter.writeString(parcel, 24, zzv, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
