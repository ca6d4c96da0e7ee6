package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

/**
 * Stand-in for a class of Google's measurement library (play-services-measurement), which no
 * registry serves; written from this app's callers.
 * What the measurement scope keeps about one app: its id, the app ids its uploads use, its
 * version and install details, upload times and counters. Each setter that changes a value
 * marks the record as changed ({@link #zza()}) so that the engine knows to save it.
 */
final class zzg {
    private final zzga zza;
    private final String zzb;
    private String zzc;
    private String zzd;
    private String zze;
    private String zzf;
    private String zzh;
    private String zzi;
    private long zzj;
    private String zzk;
    private long zzl;
    private String zzm;
    private long zzn;
    private boolean zzo;
    private String zzp;
    private long zzq;
    private boolean zzr;
    private boolean zzs;
    private Boolean zzt;
    private long zzu;
    private long zzv;
    private long zzw;
    private long zzx;
    private long zzy;
    private long zzz;
    private String zzaa;
    private List<String> zzab;
    private boolean zzac;

    zzg(zzga scope, String appId) {
        Preconditions.checkNotNull(scope);
        Preconditions.checkNotEmpty(appId);
        this.zza = scope;
        this.zzb = appId;
    }

    final String zzc() {
        return zzb;
    }

    /** The id of this installation of the app. */
    final String zzd() {
        return zzf;
    }

    /** The primary app id. */
    final String zze() {
        return zzc;
    }

    /** The app id used when the primary one is not set. */
    final String zzf() {
        return zzd;
    }

    /** The secondary app id, used in place of the primary one where that feature is on. */
    final String zzg() {
        return zze;
    }

    final void zza(String appInstanceId) {
        zzac |= changed(zzf, appInstanceId);
        this.zzf = appInstanceId;
    }

    final void zzb(String primaryAppId) {
        zzac |= changed(zzc, primaryAppId);
        this.zzc = primaryAppId;
    }

    final void zzc(String fallbackAppId) {
        zzac |= changed(zzd, fallbackAppId);
        this.zzd = fallbackAppId;
    }

    final void zzd(String secondaryAppId) {
        zzac |= changed(zze, secondaryAppId);
        this.zze = secondaryAppId;
    }

    private static boolean changed(Object stored, Object value) {
        return stored == null ? value != null : !stored.equals(value);
    }

    /** Whether a value changed since the record was made or read. */
    final boolean zza() {
        return zzac;
    }

    /** The id the app's metadata was last checked under. */
    final String zzh() {
        return zzh;
    }

    final void zze(String id) {
        zzac |= changed(zzh, id);
        this.zzh = id;
    }

    /** The Firebase instance id. */
    final String zzi() {
        return zzi;
    }

    final void zzf(String firebaseInstanceId) {
        zzac |= changed(zzi, firebaseInstanceId);
        this.zzi = firebaseInstanceId;
    }

    final long zzo() {
        return zzj;
    }

    final void zzd(long gmpVersion) {
        zzac |= zzj != gmpVersion;
        this.zzj = gmpVersion;
    }

    final String zzl() {
        return zzk;
    }

    final void zzg(String appVersion) {
        zzac |= changed(zzk, appVersion);
        this.zzk = appVersion;
    }

    final long zzm() {
        return zzl;
    }

    final void zzc(long appVersionCode) {
        zzac |= zzl != appVersionCode;
        this.zzl = appVersionCode;
    }

    final String zzn() {
        return zzm;
    }

    final void zzh(String installer) {
        zzac |= changed(zzm, installer);
        this.zzm = installer;
    }

    final long zzp() {
        return zzn;
    }

    final void zze(long devCertHash) {
        zzac |= zzn != devCertHash;
        this.zzn = devCertHash;
    }

    final boolean zzr() {
        return zzo;
    }

    final void zza(boolean measurementEnabled) {
        zzac |= zzo != measurementEnabled;
        this.zzo = measurementEnabled;
    }

    final String zzac() {
        return zzp;
    }

    final void zzi(String healthMonitor) {
        zzac |= changed(zzp, healthMonitor);
        this.zzp = healthMonitor;
    }

    final long zzae() {
        return zzq;
    }

    final void zzp(long androidId) {
        zzac |= zzq != androidId;
        this.zzq = androidId;
    }

    final boolean zzaf() {
        return zzr;
    }

    final void zzb(boolean adIdCollection) {
        zzac |= zzr != adIdCollection;
        this.zzr = adIdCollection;
    }

    final boolean zzag() {
        return zzs;
    }

    final void zzc(boolean ssaidCollection) {
        zzac |= zzs != ssaidCollection;
        this.zzs = ssaidCollection;
    }

    final Boolean zzah() {
        return zzt;
    }

    final void zza(Boolean adPersonalization) {
        zzac |= changed(zzt, adPersonalization);
        this.zzt = adPersonalization;
    }

    final long zzq() {
        return zzu;
    }

    final void zzf(long dynamiteVersion) {
        zzac |= zzu != dynamiteVersion;
        this.zzu = dynamiteVersion;
    }

    /** The time of the last upload that failed. */
    final long zzk() {
        return zzv;
    }

    final void zzi(long failedUploadTime) {
        zzac |= zzv != failedUploadTime;
        this.zzv = failedUploadTime;
    }

    /** The time of the last upload that went through. */
    final long zzj() {
        return zzw;
    }

    final void zzh(long uploadTime) {
        zzac |= zzw != uploadTime;
        this.zzw = uploadTime;
    }

    /** The count of bundles made for the app. */
    final long zzs() {
        return zzx;
    }

    /** Counts one more bundle. */
    final void zzv() {
        zzac = true;
        this.zzx++;
    }

    /** The start and end times of the last bundle. */
    final void zza(long bundleStart) {
        zzac |= zzy != bundleStart;
        this.zzy = bundleStart;
    }

    final void zzb(long bundleEnd) {
        zzac |= zzz != bundleEnd;
        this.zzz = bundleEnd;
    }

    final String zzad() {
        return zzaa;
    }

    final List<String> zzai() {
        return zzab;
    }
}
