/*
 * Wraps one long preference with a default value, reading it from SharedPreferences once and then
 * serving a cached copy. Writes go to both the preference and the cache.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class zzfk {
    private final zzff zze;
    private final long zzb;
    private final String zza;
    private boolean zzc;
    private long zzd;

    public zzfk(zzff prefsStore, String key, long defaultValue) {
        this.zze = prefsStore;
        Preconditions.checkNotEmpty(key);
        this.zza = key;
        this.zzb = defaultValue;
    }

    public final long zza() {
        // zzc marks the cache as loaded, so later calls skip the preference read.
        if (!this.zzc) {
            this.zzc = true;
            this.zzd = this.zze.zzg().getLong(this.zza, this.zzb);
        }
        return this.zzd;
    }

    public final void zza(long value) {
        SharedPreferences.Editor editor = this.zze.zzg().edit();
        editor.putLong(this.zza, value);
        // apply() writes asynchronously, but the cache is updated at once, so zza() returns the
        // new value right away.
        editor.apply();
        this.zzd = value;
    }
}
