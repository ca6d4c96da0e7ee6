/*
 * Runnable that takes the zzke from zzgb.access$2500 and calls its zzo(), zzq().zzd() and zzk() in
 * that order. It then requires the zzm's zza to be non-empty before passing the zzm to zzc.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

final class zzge implements Runnable {
   private final zzgb zzb;
   private final zzm zza;


   zzge(zzgb service, zzm appData) {
      this.zzb = service;
      this.zza = appData;
   }

   public final void run() {
      zzgb.access$2500(this.zzb).zzo();
      zzke processor = zzgb.access$2500(this.zzb);
      zzm appData = this.zza;
      processor.zzq().zzd();
      processor.zzk();
      // An empty or null zza stops here with an exception, so zzc never runs.
      Preconditions.checkNotEmpty(appData.zza);
      processor.zzc(appData);
   }
}
