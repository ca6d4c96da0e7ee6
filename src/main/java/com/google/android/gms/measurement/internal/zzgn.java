/*
 * Callable that calls zzo(), then returns zze().zza applied to the zza field of the stored zzm.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class zzgn implements Callable {
   private final zzgb zzb;
   private final zzm zza;


   zzgn(zzgb service, zzm appData) {
      this.zzb = service;
      this.zza = appData;
   }

   public final Object call() {
      zzgb.access$2500(this.zzb).zzo();
      return zzgb.access$2500(this.zzb).zze().zza(this.zza.zza);
   }
}
