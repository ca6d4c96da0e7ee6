package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * A boolean preference read once, then served from memory.
 */
public final class zzfh {
    private final zzff zzd;
    private final String zza;
    private final boolean zzb;
    private boolean zzc;
    private boolean zze;

    public zzfh(zzff prefsStore, String key, boolean defaultValue) {
        this.zzd = prefsStore;
        Preconditions.checkNotEmpty(key);
        this.zza = key;
        this.zzb = defaultValue;
    }

    public final boolean zza() {
        if (!this.zzc) {
            this.zzc = true;
            this.zze = this.zzd.zzg().getBoolean(this.zza, this.zzb);
        }
        return this.zze;
    }

    public final void zza(boolean value) {
        SharedPreferences.Editor editor = this.zzd.zzg().edit();
        editor.putBoolean(this.zza, value);
        editor.apply();
        this.zze = value;
    }
}
