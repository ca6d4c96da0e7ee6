/*
 * Runnable that updates an entry in zzs().zzv() keyed by the stored zzb string. When zza is null
 * it passes null; otherwise it passes a new zzif built from zzc, zza and zzd. Unlike its
 * neighbours, it makes no zzo() call.
 */
package com.google.android.gms.measurement.internal;

final class zzgp implements Runnable {
   private final zzgb zze;
   private final String zza;
   private final String zzb;
   private final String zzc;
   private final long zzd;


   zzgp(zzgb service, String name, String key, String label, long id) {
      this.zze = service;
      this.zza = name;
      this.zzb = key;
      this.zzc = label;
      this.zzd = id;
   }

   public final void run() {
      String name = this.zza;
      if(name == null) {
         zzgb.access$2500(this.zze).zzs().zzv().zza(this.zzb, null);
      } else {
         zzif entry = new zzif(this.zzc, name, this.zzd);
         zzgb.access$2500(this.zze).zzs().zzv().zza(this.zzb, entry);
      }
   }
}
