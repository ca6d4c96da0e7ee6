/*
 * Runnable that calls zzo() on the object from zzgb.access$2500, then hands over the zzkl and zzm:
 * through zzb when the zzkl's zza() is null, otherwise through zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgo implements Runnable {
   private final zzgb zzc;
   private final zzkl zza;
   private final zzm zzb;


   zzgo(zzgb service, zzkl attribute, zzm appData) {
      this.zzc = service;
      this.zza = attribute;
      this.zzb = appData;
   }

   public final void run() {
      zzgb.access$2500(this.zzc).zzo();
      if(this.zza.zza() == null) {
         zzgb.access$2500(this.zzc).zzb(this.zza, this.zzb);
      } else {
         zzgb.access$2500(this.zzc).zza(this.zza, this.zzb);
      }
   }
}
