/*
 * Runnable that calls zzo() on the object from zzgb.access$2500, then passes it the stored zzm
 * through zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgk implements Runnable {
   private final zzgb zzb;
   private final zzm zza;


   zzgk(zzgb service, zzm appData) {
      this.zzb = service;
      this.zza = appData;
   }

   public final void run() {
      zzgb.access$2500(this.zzb).zzo();
      zzgb.access$2500(this.zzb).zza(this.zza);
   }
}
