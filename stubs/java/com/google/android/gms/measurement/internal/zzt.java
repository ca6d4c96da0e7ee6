package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzbr;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * Evaluates a property filter ({@link zzbj.zze}) of an audience against a user property, as
 * {@link zzr} does an event filter against an event, and keeps the outcome in the fields of
 * {@link zzu} for the audience's results.
 */
final class zzt extends zzu {
    private final zzn zzg;
    private final zzbj.zze zzh;

    zzt(zzn owner, String appId, int id, zzbj.zze filter) {
        super(appId, id);
        this.zzg = owner;
        this.zzh = filter;
    }

    @Override
    final int zza() {
        return zzh.zzb();
    }

    @Override
    final boolean zzb() {
        return true;
    }

    /**
     * Evaluates the filter on the property; false when it can't be evaluated. A filter already
     * passed ({@code passed}) is not evaluated again.
     */
    final boolean zza(Long timestampMillis, zzbr.zzk property, boolean passed) {
        if (passed) {
            return true;
        }
        zzbj.zzc valueFilter = zzh.zzd();
        Boolean result = null;
        if (valueFilter != null) {
            if (property.zzf()) {
                result = valueFilter.zzc() ? zza(property.zzg(), valueFilter.zzd()) : null;
            } else if (property.zzh()) {
                result = valueFilter.zzc() ? zza(property.zzi(), valueFilter.zzd()) : null;
            } else if (property.zzd()) {
                if (valueFilter.zza()) {
                    result = zza(property.zze(), valueFilter.zzb(), zzg.zzr());
                } else if (valueFilter.zzc() && zzki.zza(property.zze())) {
                    result = zza(property.zze(), valueFilter.zzd());
                }
            }
            result = zza(result, valueFilter.zzf());
        }
        zzg.zzr().zzx().zza("Property filter result", result == null ? "null" : result);
        if (result == null) {
            return false;
        }
        zzc = true;
        if (!result) {
            return true;
        }
        zzd_2 = true;
        if (timestampMillis != null) {
            zze = timestampMillis;
        }
        return true;
    }
}
