/*
 * Builds two static int tables that turn the ordinal of a zzbj.zzd.zza or zzbj.zzf.zzb constant
 * into a fixed case number, so zzu switches on those numbers instead of raw ordinals. Each slot is
 * filled inside its own try that swallows NoSuchFieldError, so a constant missing at run time
 * leaves its slot at 0, which reaches the default branch of zzu's switches.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzbj;

// Maps enum ordinals to the case numbers used by the switches in zzu.
final class zzq {
    /**
     * Sized to the count of zzbj.zzd.zza constants; zza itself gets no entry, so its slot stays 0
     * and zzu treats it as having no comparison.
     */
    static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza = new int[zzbj.zzd.zza.values().length];
    /**
     * Assigned in the static block, after the first table's entries are written.
     */
    static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb;

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.zzb.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.zzc.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.zzd.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzd$zza[zzbj.zzd.zza.zze.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // The array is built in a local and published to the field before its slots are filled, so
        // later lines write the same array through the field.
        int[] iArr = new int[zzbj.zzf.zzb.values().length];
        $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb = iArr;
        try {
            // zzb maps to 1, the regex case in zzu; zzc through zzg map to 2 through 6: prefix,
            // suffix, contains, equals and list membership.
            iArr[zzbj.zzf.zzb.zzb.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.zzc.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.zzd.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.zze.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.zzf.ordinal()] = 5;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzbj$zzf$zzb[zzbj.zzf.zzb.zzg.ordinal()] = 6;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
