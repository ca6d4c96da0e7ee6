/*
 * Runnable that calls zzo() on the object from zzgb.access$2500, then hands over the zzv and zzm:
 * through zzb when zzv.zzc.zza() is null, otherwise through zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgs implements Runnable {
   private final zzgb zzc;
   private final zzv zza;
   private final zzm zzb;


   zzgs(zzgb service, zzv property, zzm appData) {
      this.zzc = service;
      this.zza = property;
      this.zzb = appData;
   }

   public final void run() {
      zzgb.access$2500(this.zzc).zzo();
      if(this.zza.zzc.zza() == null) {
         zzgb.access$2500(this.zzc).zzb(this.zza, this.zzb);
      } else {
         zzgb.access$2500(this.zzc).zza(this.zza, this.zzb);
      }
   }
}
