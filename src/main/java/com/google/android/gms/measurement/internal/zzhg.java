/*
 * Captures an owner, an app id, an event name, a timestamp, a Bundle, three flags and an origin at
 * construction, and when run passes them all to owner.zza in that same order.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

final class zzhg implements Runnable {
    private final boolean zze;
    private final String zza;
    private final boolean zzf;
    private final Bundle zzd;
    private final String zzb;
    private final boolean zzg;
    private final String zzh;
    private final zzhb zzi;
    private final long zzc;

    zzhg(zzhb owner, String appId, String eventName, long timestamp, Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree, String origin) {
        this.zzi = owner;
        this.zza = appId;
        this.zzb = eventName;
        this.zzc = timestamp;
        this.zzd = params;
        this.zze = flagOne;
        this.zzf = flagTwo;
        this.zzg = flagThree;
        this.zzh = origin;
    }

    @Override
    public final void run() {
        zzhb owner = this.zzi;
        String appId = this.zza;
        String eventName = this.zzb;
        long timestamp = this.zzc;
        Bundle bundle = this.zzd;
        boolean flagOne = this.zze;
        // The extra locals only copy the fields; the values passed are exactly those given to the
        // constructor, so changing the order here changes which argument receives which flag.
        boolean firstFlag = flagOne;
        boolean flagTwo = this.zzf;
        boolean secondFlag = flagTwo;
        boolean flagThree = this.zzg;
        boolean thirdFlag = flagThree;
        String origin = this.zzh;
        owner.zza(appId, eventName, timestamp, bundle, firstFlag, secondFlag, thirdFlag, origin);
    }
}
