/*
 * Runnable that calls zzo() on the object from zzgb.access$2500, then gives it the stored zzv:
 * through zzb when zzv.zzc.zza() is null, otherwise through zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgd implements Runnable {
   private final zzgb zzb;
   private final zzv zza;


   zzgd(zzgb service, zzv property) {
      this.zzb = service;
      this.zza = property;
   }

   public final void run() {
      zzgb.access$2500(this.zzb).zzo();
      if(this.zza.zzc.zza() == null) {
         zzgb.access$2500(this.zzb).zzb(this.zza);
      } else {
         zzgb.access$2500(this.zzb).zza(this.zza);
      }
   }
}
