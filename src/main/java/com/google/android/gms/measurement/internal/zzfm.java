/*
 * Wraps one string preference, loading it lazily into a cache and writing changes through to both
 * the preference and the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class zzfm {
    private final zzff zze;
    private final String zzb;
    private final String zza;
    private boolean zzc;
    private String zzd;

    public zzfm(zzff prefsStore, String key, String defaultValue) {
        this.zze = prefsStore;
        Preconditions.checkNotEmpty(key);
        this.zza = key;
        // The defaultValue argument is not stored, and zza() reads with null as its fallback.
        this.zzb = null;
    }

    public final String zza() {
        if (!this.zzc) {
            this.zzc = true;
            this.zzd = this.zze.zzg().getString(this.zza, null);
        }
        return this.zzd;
    }

    public final void zza(String value) {
        boolean unchanged;
        // When the zzt() check for zzap.zzcn is true, every write goes through. Otherwise the
        // write is skipped whenever zzkm.zzc(value, zzd) is true, and zzd is whatever the cache
        // holds at that moment.
        if (this.zze.zzt().zza(zzap.zzcn)) {
            unchanged = false;
        } else {
            unchanged = zzkm.zzc(value, this.zzd);
        }
        if (unchanged) {
            return;
        }
        SharedPreferences.Editor editor = this.zze.zzg().edit();
        editor.putString(this.zza, value);
        editor.apply();
        this.zzd = value;
    }
}
