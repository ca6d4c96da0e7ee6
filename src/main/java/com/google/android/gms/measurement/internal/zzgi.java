/*
 * Callable that calls zzo() on the object from zzgb.access$2500, then returns zze().zzb applied to
 * the zzm's zza field and the two stored strings.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class zzgi implements Callable {
   private final zzgb zzd;
   private final zzm zza;
   private final String zzb;
   private final String zzc;


   zzgi(zzgb service, zzm appData, String name, String filter) {
      this.zzd = service;
      this.zza = appData;
      this.zzb = name;
      this.zzc = filter;
   }

   public final Object call() {
      zzgb.access$2500(this.zzd).zzo();
      return zzgb.access$2500(this.zzd).zze().zzb(this.zza.zza, this.zzb, this.zzc);
   }
}
