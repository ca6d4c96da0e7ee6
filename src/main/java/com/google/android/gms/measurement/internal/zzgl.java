/*
 * Callable that yields a byte array: after zzo(), it asks zzg() of the object from
 * zzgb.access$2500 to build the array from the stored zzan and string.
 */
package com.google.android.gms.measurement.internal;

import java.util.concurrent.Callable;

final class zzgl implements Callable<byte[]> {
   private final zzgb zzc;
   private final zzan zza;
   private final String zzb;


   zzgl(zzgb service, zzan event, String name) {
      this.zzc = service;
      this.zza = event;
      this.zzb = name;
   }

   public final byte[] call() {
      zzgb.access$2500(this.zzc).zzo();
      return zzgb.access$2500(this.zzc).zzg().zza(this.zza, this.zzb);
   }
}
