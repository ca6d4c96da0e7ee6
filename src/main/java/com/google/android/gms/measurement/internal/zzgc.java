/*
 * Runnable that passes its stored zzhc to zzga.access$2500 together with the stored zzga, then
 * calls that zzga's zza().
 */
package com.google.android.gms.measurement.internal;

final class zzgc implements Runnable {
   private final zzga zzb;
   private final zzhc zza;


   zzgc(zzga service, zzhc info) {
      this.zzb = service;
      this.zza = info;
   }

   public final void run() {
      zzga.access$2500(this.zzb, this.zza);
      this.zzb.zza();
   }
}
