/*
 * Runnable that first passes the zzan and zzm through zzgb.zzb. Only after that it calls zzo(),
 * then hands the returned zzan, not the original, with the zzm to zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgj implements Runnable {
   private final zzgb zzc;
   private final zzan zza;
   private final zzm zzb;


   zzgj(zzgb service, zzan event, zzm appData) {
      this.zzc = service;
      this.zza = event;
      this.zzb = appData;
   }

   public final void run() {
      zzan sanitized = this.zzc.zzb(this.zza, this.zzb);
      zzgb.access$2500(this.zzc).zzo();
      zzgb.access$2500(this.zzc).zza(sanitized, this.zzb);
   }
}
