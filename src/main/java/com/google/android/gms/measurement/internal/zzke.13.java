package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzle;
import java.nio.channels.FileChannel;
import java.util.List;

public class zzke implements zzgt {

    static int b;

    static int c = 1;

    private static volatile zzke zza;

    private static long e;

    private zzac zzd;

    private zzid zzi;

    private boolean zzl;

    private boolean zzm;

    private long zzn;

    private List<Runnable> zzo;

    private int zzp;

    private int zzq;

    private boolean zzr;

    private FileChannel zzv;

    private List<Long> zzw;

    private final zzga zzj;

    private final zzki zzh;

    private zzfu zzb;

    /**
     * Builds the zzm for appId from the stored app record. Returns null, after logging, when no
     * record exists or its zzl() is empty, and also when zzb(record) is FALSE. A null from zzb
     * does not block the build.
     */
    private final zzm zza(String appId) {
        int counter = b + 123;
        c = counter % 128;
        boolean mod2 = counter % 2 == 0;

        final zzg appMetadataRecord;
        if (mod2) {
            appMetadataRecord = zze().zzb(appId);
            int t = 0 / 0;
        } else {
            appMetadataRecord = zze().zzb(appId);
        }

        // A missing record and an empty zzl() are handled the same way. Callers treat the null
        // return as a reason to drop the request.
        if (appMetadataRecord == null || TextUtils.isEmpty(appMetadataRecord.zzl())) {
            zzey logger = zzj.zzr().zzw();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 333 + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
            char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 1393);
            int length = 31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] args = new Object[1];
            f(offset, key, length, args);
            logger.zza(((String) args[0]).intern(), appId);
            return null;
        }

        Boolean versionSupported = zzb(appMetadataRecord);
        boolean versionMismatch;
        // A null result from zzb counts as supported, so only an explicit FALSE leads to the early
        // return below.
        if (versionSupported != null) {
            int next = b + 81;
            c = next % 128;
            int parity = next % 2;
            versionMismatch = !versionSupported.booleanValue();
        } else {
            versionMismatch = false;
        }

        if (versionMismatch) {
            zzey logger = zzj.zzr().zzf();
            int offset = 290 - TextUtils.indexOf("", '0');
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int length = 91 - AndroidCharacter.getMirror('0');
            Object[] args = new Object[1];
            f(offset, key, length, args);
            logger.zza(((String) args[0]).intern(), zzew.zza(appId));
            return null;
        }
        String appDefinedId = appMetadataRecord.zze();
        String appAppVersion = appMetadataRecord.zzl();
        long appAppVersionCode = appMetadataRecord.zzm();
        String appAppInstaller = appMetadataRecord.zzn();
        long appGmpAppId = appMetadataRecord.zzo();
        long appFirebaseInstanceId =
                appMetadataRecord.zzp();
        boolean appMeasurementEnabled =
                appMetadataRecord.zzr();
        String appInstanceId = appMetadataRecord.zzi();
        long appGaAppId = appMetadataRecord.zzae();
        boolean appDailyLimitReached =
                appMetadataRecord.zzaf();
        boolean appDailyRequestsDownsampled = appMetadataRecord
                .zzag();
        String firebaseInstanceId =
                appMetadataRecord.zzf();
        Boolean consentForAdUserDataEnabled =
                appMetadataRecord.zzah();
        long appRecordValue = appMetadataRecord.zzq();
        List<String> unmatchedFilterIdList = appMetadataRecord
                .zzai();
        String flagGatedValue;
        // flagGatedValue is filled only when both the global zzle.zzb() check and the per-app
        // zzap.zzcc flag pass. In every other case it stays null.
        if (zzle.zzb()) {
            int next = c + 45;
            b = next % 128;
            if (next % 2 != 0) {
                zzj.zzb().zze(appId, zzap.zzcc);
                throw null;
            }
            if (zzj.zzb()
                    .zze(appId, zzap.zzcc)) {
                flagGatedValue = appMetadataRecord.zzg();
            }
            else {
                flagGatedValue = null;
            }
        } else {
            flagGatedValue = null;
        }

        // The null, false, 0L and 0 arguments are fixed here and never come from the record, so
        // every zzm built by this method carries those values.
        zzm metadata = new zzm(appId,
                appDefinedId, appAppVersion,
                appAppVersionCode, appAppInstaller,
                appGmpAppId, appFirebaseInstanceId,
                null,
                appMeasurementEnabled, false,
                appInstanceId, appGaAppId, 0L, 0,
                appDailyLimitReached,
                appDailyRequestsDownsampled,
                false, firebaseInstanceId,
                consentForAdUserDataEnabled, appRecordValue,
                unmatchedFilterIdList, flagGatedValue);
        int last = b + 125;
        c = last % 128;
        int parity = last % 2;

        return metadata;
    }

    final void zza(zzv propertyParcel) {
        int counter = b + 21;
        c = counter % 128;
        int parity = counter % 2;

        // If no zzm can be built, the property is dropped without being stored. The only log is
        // the one written inside zza(String).
        final zzm metadata = this.zza(propertyParcel.zza);
        if (metadata != null) {
            int next = c + 53;
            b = next % 128;
            int nextParity = next % 2;
            this.zza(propertyParcel, metadata);
        }

        int last = c + 57;
        b = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Stores one property for the app. A property that is already active keeps its stored fields.
     * An inactive one is activated now only when zzf is empty.
     */
    final void zza(zzv propertyParcel, zzm metadata) {
        Preconditions.checkNotNull(propertyParcel);
        Preconditions.checkNotEmpty(propertyParcel.zza);
        Preconditions.checkNotNull(propertyParcel.zzb);
        Preconditions.checkNotNull(propertyParcel.zzc);
        Preconditions.checkNotEmpty(propertyParcel.zzc.zza);

        // Both calls run before any precondition that depends on metadata, on every path.
        this.zzw();
        this.zzk();
        if (this.zze(metadata)) {
            // When metadata.zzh is false, only zzc(metadata) runs and nothing is written for the
            // property.
            if (!metadata.zzh) {
                zzc(metadata);
            } else {
                // The local variable now points at a new zzv, so the field writes below go to that
                // instance rather than the caller's reference. zze is reset so activation is
                // decided only by the checks that follow.
                propertyParcel = new zzv(propertyParcel);
                propertyParcel.zze = false;
                this.zze().zzf();

                // zzh() in the finally block runs on every exit, including exceptions. b_() is
                // reached only when no step threw.
                try {
                    int activated;
                    zzv existingProperty = this.zze().zzd(propertyParcel.zza, propertyParcel.zzc.zza);
                    // A stored value that differs from the incoming one is only logged here. Which
                    // value wins is decided by the next branch.
                    if (existingProperty != null && !existingProperty.zzb.equals(propertyParcel.zzb)) {
                        zzey logger = this.zzj.zzr().zzi();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = TextUtils.getOffsetAfter("", 0) + 5301;
                        char key = (char) (20917 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int length = TextUtils.getCapsMode("", 0, 0) + 90;
                        Object[] args = new Object[1];
                        f(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyName, propertyParcel.zzb, existingProperty.zzb);
                    }

                    // The existing property is active, so its stored fields are kept. Only the
                    // name and the new value (zzc.zza()) are taken from the request. activated
                    // stays 0, so the zzi event is not sent again.
                    if (existingProperty != null && existingProperty.zze) {
                        propertyParcel.zzb = existingProperty.zzb;
                        propertyParcel.zzd = existingProperty.zzd;
                        propertyParcel.zzh = existingProperty.zzh;
                        propertyParcel.zzf = existingProperty.zzf;
                        propertyParcel.zzi = existingProperty.zzi;
                        propertyParcel.zze = existingProperty.zze;
                        propertyParcel.zzc = new zzkl(propertyParcel.zzc.zza, existingProperty.zzc.zzb, propertyParcel.zzc.zza(), existingProperty.zzc.zze);
                        int next = b + 45;
                        c = next % 128;
                        int parity = next % 2;
                        activated = 0;
                    } else
                        if (TextUtils.isEmpty(propertyParcel.zzf)) {
                        propertyParcel.zzc = new zzkl(propertyParcel.zzc.zza, propertyParcel.zzd, propertyParcel.zzc.zza(), propertyParcel.zzc.zze);
                        propertyParcel.zze = true;
                        activated = 1;
                    } else {
                        activated = 0;
                    }

                    if (propertyParcel.zze) {
                        zzkl userAttribute = propertyParcel.zzc;
                        zzkn propertyRecord = new zzkn(propertyParcel.zza, propertyParcel.zzb, userAttribute.zza, userAttribute.zzb, userAttribute.zza());
                        // Only active properties get a zzkn record. The outcome is logged on both
                        // branches, and execution continues either way.
                        if (this.zze().zza(propertyRecord)) {
                            zzey logger = this.zzj.zzr().zzw();
                            String propertyName = this.zzj.zzj().zzc(propertyRecord.zzc);
                            int offset = 5390 - android.os.Process.getGidForName("");
                            char key = (char) (18775 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 32;
                            Object[] args = new Object[1];
                            f(offset, key, length, args);
                            logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName, propertyRecord.zze);
                        } else {
                            zzey logger = this.zzj.zzr().zzf();
                            Object loggedAppId = zzew.zza(propertyParcel.zza);
                            String propertyName = this.zzj.zzj().zzc(propertyRecord.zzc);
                            int offset = Color.blue(0) + 5424;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            int length = 44 - (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] args = new Object[1];
                            f(offset, key, length, args);
                            logger.zza(((String) args[0]).intern(), loggedAppId, propertyName, propertyRecord.zze);
                        }

                        if (activated != 0) {
                            int next = c + 87;
                            b = next % 128;
                            int parity = next % 2;
                            if (parity != 0) {
                                throw null;
                            }
                            // The zzi event is sent only for a property activated in this call,
                            // and only when zzi is set. It is built with zzd.
                            if (propertyParcel.zzi != null) {
                                this.zzb(new zzan(propertyParcel.zzi, propertyParcel.zzd), metadata);
                            }
                        }
                    }

                    // The zzv itself is always written, whether active or not. A failed write is
                    // only logged, and b_() still runs.
                    if (!this.zze().zza(propertyParcel)) {
                        zzey logger = this.zzj.zzr().zzf();
                        Object loggedAppId = zzew.zza(propertyParcel.zza);
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        Object propertyValue = propertyParcel.zzc.zza();
                        int offset = TextUtils.indexOf("", '0') + 5495;
                        char key = (char) (android.os.Process.myPid() >> 22);
                        int length = 40 - TextUtils.lastIndexOf("", '0');
                        Object[] args = new Object[1];
                        f(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), loggedAppId, propertyName, propertyValue);
                    } else {
                        int next = b + 29;
                        c = next % 128;
                        int parity = next % 2;
                        zzey logger = this.zzj.zzr().zzw();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        Object propertyValue = propertyParcel.zzc.zza();
                        int offset = 5467 - TextUtils.indexOf("", '0');
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26;
                        Object[] args = new Object[1];
                        f(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName, propertyValue);
                    }

                    this.zze().b_();
                } finally {
                    this.zze().zzh();
                }
            }
        }
    }

    /**
     * Same gate as zza(zzv): if no zzm can be built, the request is dropped.
     */
    final void zzb(zzv propertyParcel) {
        int counter = c + 45;
        b = counter % 128;
        int parity = counter % 2;

        final zzm appMetadata = this.zza(propertyParcel.zza);
        if (appMetadata != null) {
            this.zzb(propertyParcel, appMetadata);
            int next = c + 65;
            b = next % 128;
            int nextParity = next % 2;
        }

        int last = c + 49;
        b = last % 128;
        boolean mod2 = last % 2 != 0;
        if (mod2) {
            throw null;
        }
    }

    /**
     * Unlike the set path, zzb is not required to be non-null here.
     */
    final void zzb(zzv propertyParcel, zzm metadata) {
        Preconditions.checkNotNull(propertyParcel);
        Preconditions.checkNotEmpty(propertyParcel.zza);
        Preconditions.checkNotNull(propertyParcel.zzc);
        Preconditions.checkNotEmpty(propertyParcel.zzc.zza);

        this.zzw();
        this.zzk();
        if (this.zze(metadata)) {
            if (!metadata.zzh) {
                int counter = c + 41;
                b = counter % 128;
                int parity = counter % 2;

                zzc(metadata);
            } else {
                this.zze().zzf();
                try {
                    // zzc(metadata) runs before the lookup, inside the same zzf()/zzh() bracket,
                    // on this path as well as the one above.
                    zzc(metadata);
                    zzv existingProperty = this.zze().zzd(propertyParcel.zza, propertyParcel.zzc.zza);
                    // When no stored property matches, only an error is logged. No zze() calls or
                    // zzk event follow.
                    if (existingProperty == null) {
                        zzey errorLogger = this.zzj.zzr().zzi();
                        Object loggedAppId = zzew.zza(propertyParcel.zza);
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = android.os.Process.getGidForName("") + 6398;
                        char key = (char) (49062 - TextUtils.indexOf("", '0'));
                        int length = MotionEvent.axisFromString("") + 40;
                        Object[] args = new Object[1];
                        f(offset, key, length, args);
                        errorLogger.zza(((String) args[0]).intern(), loggedAppId, propertyName);
                    } else {

                        zzey logger = this.zzj.zzr().zzw();
                        String propertyName = this.zzj.zzj().zzc(propertyParcel.zzc.zza);
                        int offset = 6363 - View.resolveSize(0, 0);
                        char key = (char) (8493 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        int length = 34 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] args = new Object[1];
                        f(offset, key, length, args);
                        logger.zza(((String) args[0]).intern(), propertyParcel.zza, propertyName);
                        // This call runs for every stored property that was found. The extra zzb
                        // call after it applies only when the stored one was active.
                        this.zze().zze(propertyParcel.zza, propertyParcel.zzc.zza);
                        if (existingProperty.zze) {
                            int counter = b + 23;
                            c = counter % 128;
                            int parity = counter % 2;
                            this.zze().zzb(propertyParcel.zza, propertyParcel.zzc.zza);
                        }

                        // The zzk event is built with the stored property's zzb, not the
                        // request's. Its params are null when zzk.zzb is null.
                        if (propertyParcel.zzk != null) {
                            Bundle params = null;
                            if (propertyParcel.zzk.zzb != null) {
                                int counter = c + 21;
                                b = counter % 128;
                                int parity = counter % 2;
                                params = propertyParcel.zzk.zzb.zzb();
                                int next = b + 49;
                                c = next % 128;
                                int nextParity = next % 2;
                            }

                            this.zzb(this.zzj.zzi().zza(propertyParcel.zza, propertyParcel.zzk.zza, params, existingProperty.zzb, propertyParcel.zzk.zzd, true, false), metadata);
                        }
                    }

                    this.zze().b_();
                } finally {
                    this.zze().zzh();
                }
            }
        }
    }
}
