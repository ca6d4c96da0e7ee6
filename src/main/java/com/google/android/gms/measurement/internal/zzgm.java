/*
 * Runnable that calls zzo() on the object from zzgb.access$2500, then passes the stored zzan and
 * string to its zza.
 */
package com.google.android.gms.measurement.internal;

final class zzgm implements Runnable {
   private final zzgb zzc;
   private final zzan zza;
   private final String zzb;


   zzgm(zzgb service, zzan event, String name) {
      this.zzc = service;
      this.zza = event;
      this.zzb = name;
   }

   public final void run() {
      zzgb.access$2500(this.zzc).zzo();
      zzgb.access$2500(this.zzc).zza(this.zza, this.zzb);
   }
}
