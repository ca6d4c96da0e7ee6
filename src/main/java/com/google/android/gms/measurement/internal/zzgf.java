/*
 * Callable that calls zzo() on the object from zzgb.access$2500, then returns its zze().zza
 * applied to the three stored strings in constructor order.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class zzgf implements Callable {
   private final zzgb zzd;
   private final String zza;
   private final String zzb;
   private final String zzc;


   zzgf(zzgb service, String scope, String name, String filter) {
      this.zzd = service;
      this.zza = scope;
      this.zzb = name;
      this.zzc = filter;
   }

   public final Object call() {
      zzgb.access$2500(this.zzd).zzo();
      return zzgb.access$2500(this.zzd).zze().zza(this.zza, this.zzb, this.zzc);
   }
}
