package com.google.android.gms.measurement.internal;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class zzke implements zzgt {
    private static int a;
    static int b;
    static int c = 1;

    static void c() {
        a = 1202472630;
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to the type parameter lets a
     * checked exception pass the compiler unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T)thrown;
    }

    private volatile static zzke zza;
    private final zzga zzj;
    private zzfu zzb;
    private boolean zzm;
    private boolean zzr;
    private List<Long> zzw;
    private int zzq;
    private static long e;
    private zzac zzd;


    /**
     * Collects one batch of events and their timestamps, keeping the batch within a single hour, a
     * total size limit and a count limit.
     */
    final class zza implements zzae {

        zzbr.zzg zza;
        List<zzbr.zzc> zzc;
        List<Long> zzb;
        private long zzd;

        private zza() {
        }

        @Override
        public final void zza(zzbr.zzg metadata) {
            Preconditions.checkNotNull(metadata);
            zza = metadata;
        }

        @Override
        public final boolean zza(long timestamp, zzbr.zzc event) {
            Preconditions.checkNotNull(event);
            if (zzc == null) {
                zzc = new ArrayList<>();
            }
            if (zzb == null) {
                zzb = new ArrayList<>();
            }
            // Events of one batch must fall into the same hour
            if (zzc.size() > 0 && zza(zzc.get(0)) != zza(event)) {
                return false;
            }
            long totalSize = this.zzd + event.zzbn();
            // A negative limit is clamped to 0, and the check is ">=", so a limit of 0 or below
            // rejects every event.
            if (totalSize >= Math.max(0, zzap.zzi.zza(null))) {
                return false;
            }
            this.zzd = totalSize;
            zzc.add(event);
            zzb.add(timestamp);
            // The event is already stored here. With a count limit of 1 or less, the first event
            // is kept and false is returned at once.
            return zzc.size() < Math.max(1, zzap.zzj.zza(null));
        }

        private final static long zza(zzbr.zzc event) {
            // Integer division truncates, so 7,250,000 becomes 7,250, then 120, then 2, and any
            // value from 7,200,000 to 10,799,999 gives the same bucket.
            return event.zze() / 1000 / 60 / 60;
        }
    }

    /**
     * Loads the stored record for the app id, creating one if none exists, and copies the app
     * metadata onto it. It saves only when the record reports a change. When the feature check
     * fails, it uses the compare-before-set path instead.
     */
    final zzg zzc(zzm appInfo) {
        int i = 2 % 2;
        int seed = b + 95;
        c = seed % 128;
        int parity = seed % 2;
        zzw();
        zzk();
        Preconditions.checkNotNull(appInfo);
        // The app id keys the stored record and the id lookup, so it must be non-null and
        // non-empty.
        Preconditions.checkNotEmpty(appInfo.zza);
        zzg preferences = zze().zzb(appInfo.zza);
        String id = zzj.zzc().zzb(appInfo.zza);
        if (!com.google.android.gms.internal.measurement.zzkn.zzb() || !zzj.zzb().zza(zzap.zzck)) {
            return zza(appInfo, preferences, id);
        }
        seed = c + 23;
        b = seed % 128;
        if (seed % 2 != 0) {
            int trap = 76 / 0;
        }
        if (preferences == null) {
            preferences = new zzg(zzj, appInfo.zza);
            preferences.zza(zzj.zzi().zzk());
            preferences.zze(id);
        } else {
            // When the id differs from the stored one, the id is replaced and the zza value is set
            // again from zzj.zzi().zzk().
            if (!id.equals(preferences.zzh())) {
                preferences.zze(id);
                preferences.zza(zzj.zzi().zzk());
            }
        }
        preferences.zzb(appInfo.zzb);
        preferences.zzc(appInfo.zzr);
        if (zzle.zzb() && zzj.zzb().zze(preferences.zzc(), zzap.zzcc)) {
            preferences.zzd(appInfo.zzv);
        }
        if (!TextUtils.isEmpty(appInfo.zzk)) {
            preferences.zzf(appInfo.zzk);
        }
        // A zero zze leaves the stored value unchanged, as do empty zzk, zzc and zzg.
        if (appInfo.zze != 0L) {
            preferences.zzd(appInfo.zze);
        }
        if (!TextUtils.isEmpty(appInfo.zzc)) {
            seed = b + 53;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzg(appInfo.zzc);
                (((Object) null)).hashCode();
                throw null;
            }
            preferences.zzg(appInfo.zzc);
        }
        preferences.zzc(appInfo.zzj);
        if ((appInfo.zzd != null)) {
            seed = b + 49;
            c = seed % 128;
            parity = seed % 2;
            preferences.zzh(appInfo.zzd);
        }
        preferences.zze(appInfo.zzf);
        preferences.zza(appInfo.zzh);
        if (!TextUtils.isEmpty(appInfo.zzg)) {
            preferences.zzi(appInfo.zzg);
        }
        preferences.zzp(appInfo.zzl);
        preferences.zzb(appInfo.zzo);
        preferences.zzc(appInfo.zzp);
        if (zzj.zzb().zze(appInfo.zza, zzap.zzba)) {
            preferences.zza(appInfo.zzs);
        }
        preferences.zzf(appInfo.zzt);
        // The write happens only when the record itself reports that a change is pending.
        if (preferences.zza()) {
            zze().zza(preferences);
        }
        return preferences;


    }

    // Copies differing app metadata into the stored record and saves it when something changed.
    private final zzg zza(zzm appInfo, zzg preferences, String id) {
        int i = 2 % 2;
        boolean needsSave = true;
        boolean changed;
        // A newly created record, or one whose id changed, always counts as changed.
        if (preferences == null) {
            preferences = new zzg(zzj, appInfo.zza);
            preferences.zza(zzj.zzi().zzk());
            preferences.zze(id);
            changed = true;
        } else if (id.equals(preferences.zzh())) {
            changed = false;
        } else {
            preferences.zze(id);
            preferences.zza(zzj.zzi().zzk());
            changed = true;
        }

        if (!TextUtils.equals(appInfo.zzb, preferences.zze())) {
            int seed = b + 95;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzb(appInfo.zzb);
                changed = false;
            } else {
                preferences.zzb(appInfo.zzb);
                changed = true;
            }
        }
        if (!TextUtils.equals(appInfo.zzr, preferences.zzf())) {
            preferences.zzc(appInfo.zzr);
            changed = true;
        }
        if (zzle.zzb()) {
            int seed = b + 45;
            c = seed % 128;
            boolean enabled;
            if (seed % 2 == 0) {
                enabled = zzj.zzb().zze(preferences.zzc(), zzap.zzcc);
                int trap = 0 / 0;
            } else {
                enabled = zzj.zzb().zze(preferences.zzc(), zzap.zzcc);
            }
            if (enabled && !TextUtils.equals(appInfo.zzv, preferences.zzg())) {
                preferences.zzd(appInfo.zzv);
                changed = true;
            }
        }
        if (!TextUtils.isEmpty(appInfo.zzk) && !appInfo.zzk.equals(preferences.zzi())) {
            int seed = b + 103;
            c = seed % 128;
            int parity = seed % 2;
            preferences.zzf(appInfo.zzk);
            changed = true;
        }
        if (appInfo.zze != 0L && appInfo.zze != preferences.zzo()) {
            preferences.zzd(appInfo.zze);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.zzc) && !appInfo.zzc.equals(preferences.zzl())) {
            preferences.zzg(appInfo.zzc);
            changed = true;
        }
        if (appInfo.zzj != preferences.zzm()) {
            preferences.zzc(appInfo.zzj);
            changed = true;
        }
        if (appInfo.zzd != null && !appInfo.zzd.equals(preferences.zzn())) {
            preferences.zzh(appInfo.zzd);
            changed = true;
        }
        if (appInfo.zzf != preferences.zzp()) {
            int seed = b + 107;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zze(appInfo.zzf);
                changed = false;
            } else {
                preferences.zze(appInfo.zzf);
                changed = true;
            }
        }
        if (appInfo.zzh != preferences.zzr()) {
            preferences.zza(appInfo.zzh);
            changed = true;
        }
        if (!TextUtils.isEmpty(appInfo.zzg) && !appInfo.zzg.equals(preferences.zzac())) {
            preferences.zzi(appInfo.zzg);
            changed = true;
        }
        if (appInfo.zzl != preferences.zzae()) {
            preferences.zzp(appInfo.zzl);
            changed = true;
        }
        if (appInfo.zzo != preferences.zzaf()) {
            int seed = c + 85;
            b = seed % 128;
            int parity = seed % 2;
            preferences.zzb(appInfo.zzo);
            changed = true;
        }
        if (appInfo.zzp != preferences.zzag()) {
            preferences.zzc(appInfo.zzp);
            changed = true;
        }
        // An updated zzs keeps needsSave true without setting changed. Otherwise needsSave follows
        // changed.
        if (zzj.zzb().zze(appInfo.zza, zzap.zzba) && appInfo.zzs != preferences.zzah()) {
            preferences.zza(appInfo.zzs);
        } else {
            needsSave = changed;
        }
        // A non-zero zzt that differs forces the save. With nothing changed, the record is
        // returned without writing.
        if (appInfo.zzt != 0L && appInfo.zzt != preferences.zzq()) {
            int seed = b + 71;
            c = seed % 128;
            if (seed % 2 == 0) {
                preferences.zzf(appInfo.zzt);
                int trap = 48 / 0;
            } else {
                preferences.zzf(appInfo.zzt);
            }
        } else if (!needsSave) {
            return preferences;
        }
        zze().zza(preferences);
        return preferences;


    }

    /**
     * Waits up to 30 seconds for the zzkh task. On timeout, interruption or a failure inside the
     * task, it logs the app id and returns null.
     */
    final String zzd(zzm appInfo) {
        int i = 2 % 2;
        Future<String> future = zzj.zzq().zza(new zzkh(this, appInfo));
        String result;
        try {
            result = future.get(30000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            zzey logger = zzj.zzr().zzf();
            Object appId = zzew.zza(appInfo.zza);
            int offset = TextUtils.indexOf("", "") + 6436;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char key = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 33716);
            int length = 36 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded = new Object[1];
            f(offset, key, length, decoded);
            logger.zza(((String) decoded[0]).intern(), appId, e);
            int seed = c + 43;
            b = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return null;
        }
        int seed = c + 45;
        b = seed % 128;
        int parity = seed % 2;
        return result;
    }

    final void zza(boolean enabled) {
        int i = 2 % 2;
        int seed = b + 45;
        c = seed % 128;
        int parity = seed % 2;
        zzz();
        if (parity == 0) {
            int trap = 98 / 0;
        }
    }

    /**
     * Requires at least one of zzb or zzr to be non-empty. When the zzcc flag is on for this app,
     * a non-empty zzv also counts.
     */
    private final boolean zze(zzm appInfo4Upload) {
        int i = 2 % 2;
        if (zzle.zzb() && zzj.zzb().zze(appInfo4Upload.zza, zzap.zzcc)) {
            if (TextUtils.isEmpty(appInfo4Upload.zzb)) {
                int seed = b + 81;
                c = seed % 128;
                int parity = seed % 2;
                if (TextUtils.isEmpty(appInfo4Upload.zzv)) {
                    seed = b + 45;
                    c = seed % 128;
                    parity = seed % 2;
                    if (TextUtils.isEmpty(appInfo4Upload.zzr)) {
                        return false;
                    }
                }
            }
            return true;
        }
        if (TextUtils.isEmpty(appInfo4Upload.zzb)) {
            int seed = c + 79;
            b = seed % 128;
            int parity = seed % 2;
            if (TextUtils.isEmpty(appInfo4Upload.zzr)) {
                return false;
            }
        }
        return true;

    }

}
