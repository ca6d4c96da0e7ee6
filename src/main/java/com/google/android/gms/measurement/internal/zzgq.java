package com.google.android.gms.measurement.internal;

final class zzgq implements Runnable {
   private final zzgb zzb;
   private final zzm zza;


   zzgq(zzgb service, zzm appData) {
      this.zzb = service;
      this.zza = appData;
   }

   public final void run() {
      // Runnable that calls zzo() on the object from zzgb.access$2500, then passes it the stored
      // zzm through zzb.
      zzgb.access$2500(this.zzb).zzo();
      zzgb.access$2500(this.zzb).zzb(this.zza);
   }
}
