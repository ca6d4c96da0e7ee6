package com.google.android.gms.measurement.internal;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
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
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private List<Long> zzw;
    private final zzga zzj;
    private final zzki zzh;
    private zzfu zzb;

    final void zzb(zzm metadata) {
        try {
            int step = b + 119;
            c = step % 128;
            Object[] out = new Object[1];
            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            f(5133 - View.MeasureSpec.getMode(0),
                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1),
                    8 - TextUtils.getTrimmedLength(""), out);
            String whereClause = ((String) out[0]).intern();
            f(KeyEvent.getDeadChar(0, 0) + 379, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 36834),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4, out);
            String origin = ((String) out[0]).intern();
            zzw();
            zzk();
            Preconditions.checkNotNull(metadata);
            Preconditions.checkNotEmpty(metadata.zza);
            if (!zze(metadata)) {
                return;
            }
            zzg existingApp = zze().zzb(metadata.zza);
            if (existingApp != null) {
                step = c + 67;
                b = step % 128;
                if (step % 2 != 0) {
                    TextUtils.isEmpty(existingApp.zze());
                    throw null;
                }
                if (TextUtils.isEmpty(existingApp.zze()) && !TextUtils.isEmpty(metadata.zzb)) {
                    existingApp.zzh(0L);
                    zze().zza(existingApp);
                    zzc().zzd(metadata.zza);
                }
            }
            if (!metadata.zzh) {
                step = c + 69;
                b = step % 128;
                zzc(metadata);
                return;
            }
            long eventTime = metadata.zzm;
            long timestamp = eventTime == 0L ? zzj.zzm().currentTimeMillis() : eventTime;
            if (zzj.zzb().zze(metadata.zza, zzap.zzba)) {
                zzj.zzx().zzi();
            }
            int type = metadata.zzn;
            if (type != 0 && type != 1) {
                zzey warning = zzj.zzr().zzi();
                Object loggedAppId = zzew.zza(metadata.zza);
                f((ViewConfiguration.getTouchSlop() >> 8) + 5866, (char) (22157 - View.combineMeasuredStates(0, 0)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 58, out);
                warning.zza(((String) out[0]).intern(), loggedAppId, Integer.valueOf(type));
                type = 0;
            }
            zze().zzf();
            try {
                if (zzj.zzb().zze(metadata.zza, zzap.zzba)) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    f(654 - (ViewConfiguration.getEdgeSlop() >> 16), (char) TextUtils.indexOf("", ""),
                            TextUtils.indexOf("", "") + 4, out);
                    zzkn stored = store.zzc(appId, ((String) out[0]).intern());
                    if (stored == null || origin.equals(stored.zzb)) {
                        if (metadata.zzs != null) {
                            long value = metadata.zzs.booleanValue() ? 1L : 0L;
                            float length = PointF.length(0.0F, 0.0F);
                            f(TextUtils.getOffsetBefore("", 0) + 654,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    3 - TextUtils.indexOf("", '0'), out);
                            String name = ((String) out[0]).intern();
                            zzkl attribute = new zzkl(name, timestamp, Long.valueOf(value), origin);
                            if (stored == null || !stored.zze.equals(attribute.zzc)) {
                                zza(attribute, metadata);
                            }
                        } else if (stored != null) {
                            f((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 654, (char) Color.blue(0),
                                    4 - (ViewConfiguration.getScrollBarSize() >> 8), out);
                            String name = ((String) out[0]).intern();
                            zzb(new zzkl(name, timestamp, null, origin), metadata);
                        }
                    }
                }
                zzg app = zze().zzb(metadata.zza);
                if (app != null) {
                    zzj.zzi();
                    if (zzkm.zza(metadata.zzb, app.zze(), metadata.zzr, app.zzf())) {
                        zzey warning = zzj.zzr().zzi();
                        Object loggedAppId = zzew.zza(app.zzc());
                        f(5923 - TextUtils.indexOf("", '0', 0), (char) (12284 - Color.red(0)),
                                View.MeasureSpec.getMode(0) + 62, out);
                        warning.zza(((String) out[0]).intern(), loggedAppId);
                        zzac store = zze();
                        String appId = app.zzc();
                        store.zzak();
                        store.zzd();
                        Preconditions.checkNotEmpty(appId);
                        // Clears the stored data of the app from every table.
                        try {
                            SQLiteDatabase db = store.c_();
                            String[] args = new String[]{appId};
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            f(ImageFormat.getBitsPerPixel(0) + 5142, (char) (TextUtils.getTrimmedLength("") + 34251),
                                    7 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), out);
                            int deleted = db.delete(((String) out[0]).intern(), whereClause, args);
                            f(5147 - KeyEvent.getDeadChar(0, 0), (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    TextUtils.getTrimmedLength("") + 15, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            f(5162 - View.getDefaultSize(0, 0),
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29495),
                                    22 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            float maxVolume = AudioTrack.getMaxVolume();
                            f(5129 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            f(1166 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (1478 - TextUtils.lastIndexOf("", '0')),
                                    Color.rgb(0, 0, 0) + 16777226, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            long childPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
                            f((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 928,
                                    (char) ((childPosition2 < 0L ? -1 : childPosition2 == 0L ? 0 : 1) + 1),
                                    TextUtils.indexOf("", '0') + 20, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            f(Color.green(0) + 5986, (char) (android.os.Process.getGidForName("") + 1),
                                    View.getDefaultSize(0, 0) + 13, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            f(TextUtils.indexOf("", '0') + 6000, (char) (27509 - AndroidCharacter.getMirror('0')),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 16, out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            f(KeyEvent.getDeadChar(0, 0) + 5184,
                                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    22 - (ViewConfiguration.getKeyRepeatDelay() >> 16), out);
                            deleted += db.delete(((String) out[0]).intern(), whereClause, args);
                            if (deleted > 0) {
                                step = c + 9;
                                b = step % 128;
                                zzey info = store.zzr().zzx();
                                float complexValue = TypedValue.complexToFloat(0);
                                float complexValue2 = TypedValue.complexToFloat(0);
                                f(6014 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 9850),
                                        38 - (complexValue2 > 0.0F ? 1 : complexValue2 == 0.0F ? 0 : -1), out);
                                String message = ((String) out[0]).intern();
                                info.zza(message, appId, Integer.valueOf(deleted));
                            }
                        } catch (SQLiteException ex) {
                            zzey error = store.zzr().zzf();
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            f(6054 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    45 - (ViewConfiguration.getTouchSlop() >> 8), out);
                            error.zza(((String) out[0]).intern(), zzew.zza(appId), ex);
                        }
                        app = null;
                    }
                }
                if (app != null && ((app.zzm() != -2147483648L && app.zzm() != metadata.zzj)
                        | (app.zzm() == -2147483648L && app.zzl() != null && !app.zzl().equals(metadata.zzc)))) {
                    Bundle versionParams = new Bundle();
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    f(6099 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3, out);
                    versionParams.putString(((String) out[0]).intern(), app.zzl());
                    zzam versionParamsWrapper = new zzam(versionParams);
                    f(TextUtils.indexOf("", "", 0, 0) + 6101, (char) View.combineMeasuredStates(0, 0),
                            3 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
                    String name = ((String) out[0]).intern();
                    zza(new zzan(name, versionParamsWrapper, origin, timestamp), metadata);
                }
                zzc(metadata);
                zzaj eventRecord;
                if (type == 0) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    f(KeyEvent.keyCodeFromString("") + 6104, (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                            KeyEvent.normalizeMetaState(0) + 2, out);
                    eventRecord = store.zza(appId, ((String) out[0]).intern());
                } else if (type == 1) {
                    zzac store = zze();
                    String appId = metadata.zza;
                    f(ExpandableListView.getPackedPositionGroup(0L) + 6106,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 2312),
                            2 - ExpandableListView.getPackedPositionGroup(0L), out);
                    eventRecord = store.zza(appId, ((String) out[0]).intern());
                } else {
                    eventRecord = null;
                }
                if (eventRecord != null) {
                    if (metadata.zzi) {
                        zzam emptyParams = new zzam(new Bundle());
                        long uptime = SystemClock.uptimeMillis();
                        f(6361 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), (char) Color.argb(0, 0, 0, 0),
                                (byte) KeyEvent.getModifierMetaStateMask() + 4, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzan(name, emptyParams, origin, timestamp), metadata);
                    }
                } else {
                    // Start of the hour after the event.
                    long nextHour = (timestamp / 3600000L + 1L) * 3600000L;
                    if (type == 0) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        f(6108 - Color.alpha(0), (char) (58951 - (KeyEvent.getMaxKeyCode() >> 16)),
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzkl(name, timestamp, Long.valueOf(nextHour), origin), metadata);
                        if (zzj.zzb().zze(metadata.zzb, zzap.zzao)) {
                            zzw();
                            zzj.zzf().zza(metadata.zza);
                        }
                        zzw();
                        zzk();
                        Bundle params = new Bundle();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        f(KeyEvent.normalizeMetaState(0) + 1414,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11574),
                                2 - TextUtils.indexOf("", "", 0), out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        f(1416 - Color.green(0),
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 55538),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 2, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        f(6112 - (KeyEvent.getMaxKeyCode() >> 16), (char) (TextUtils.lastIndexOf("", '0') + 44652),
                                AndroidCharacter.getMirror('0') - 44, out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        f(6116 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28984),
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3, out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long realtime = SystemClock.elapsedRealtime();
                        f(TextUtils.getOffsetBefore("", 0) + 6120,
                                (char) (18665 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                5 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        f(6124 - Gravity.getAbsoluteGravity(0, 0), (char) Color.alpha(0),
                                6 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1), out);
                        params.putLong(((String) out[0]).intern(), 0L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            step = c + 7;
                            b = step % 128;
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            f(TextUtils.getOffsetAfter("", 0) + 1736,
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21617),
                                    3 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        if (metadata.zzq) {
                            step = b + 91;
                            c = step % 128;
                            String key;
                            if (step % 2 == 0) {
                                f(3013 >> Gravity.getAbsoluteGravity(0, 1), (char) View.resolveSize(0, 1),
                                        4 >>> Color.green(1), out);
                                key = ((String) out[0]).intern();
                            } else {
                                f(Gravity.getAbsoluteGravity(0, 0) + 6129, (char) View.resolveSize(0, 0),
                                        4 - Color.green(0), out);
                                key = ((String) out[0]).intern();
                            }
                            params.putLong(key, 1L);
                        }
                        zzac store = zze();
                        String appId = metadata.zza;
                        Preconditions.checkNotEmpty(appId);
                        store.zzd();
                        store.zzak();
                        f(6133 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 234),
                                KeyEvent.normalizeMetaState(0) + 16, out);
                        long storedValue = store.zzh(appId, ((String) out[0]).intern());
                        Context context = zzj.zzn();
                        Object result;
                        // Invokes a context method whose class and method names are decoded at runtime.
                        try {
                            Object[] decoded = new Object[1];
                            g(View.resolveSizeAndState(0, 0, 0) + 23, new char[0],
                                    105 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    23 - View.getDefaultSize(0, 0), false, decoded);
                            Class<?> target = Class.forName((String) decoded[0]);
                            Object[] decodedMethod = new Object[1];
                            g(View.combineMeasuredStates(0, 0) + 5, new char[0],
                                    104 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    16 - ImageFormat.getBitsPerPixel(0), true, decodedMethod);
                            result = target.getMethod((String) decodedMethod[0], (Class<?>[]) null)
                                    .invoke(context, (Object[]) null);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (result == null) {
                            zzey error = zzj.zzr().zzf();
                            Object loggedAppId = zzew.zza(metadata.zza);
                            long uptime = SystemClock.uptimeMillis();
                            f(6149 - TextUtils.indexOf("", ""),
                                    (char) (44709 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 68, out);
                            error.zza(((String) out[0]).intern(), loggedAppId);
                        } else {
                            PackageInfo packageInfo;
                            try {
                                packageInfo = Wrappers.packageManager(zzj.zzn()).getPackageInfo(metadata.zza, 0);
                            } catch (PackageManager.NameNotFoundException ex) {
                                zzey error = zzj.zzr().zzf();
                                Object loggedAppId = zzew.zza(metadata.zza);
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                f((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 6217,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        66 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), out);
                                error.zza(((String) out[0]).intern(), loggedAppId, ex);
                                packageInfo = null;
                            }
                            if (packageInfo != null && packageInfo.firstInstallTime != 0L) {
                                boolean firstInstall;
                                if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                                    firstInstall = true;
                                } else {
                                    step = b + 71;
                                    c = step % 128;
                                    if (zzj.zzb().zza(zzap.zzci)) {
                                        if (storedValue == 0L) {
                                            f(TextUtils.lastIndexOf("", '0') + 6113,
                                                    (char) (44650 - MotionEvent.axisFromString("")),
                                                    3 - TextUtils.lastIndexOf("", '0', 0), out);
                                            params.putLong(((String) out[0]).intern(), 1L);
                                        }
                                    } else {
                                        f(6112 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 44652),
                                                Color.red(0) + 4, out);
                                        params.putLong(((String) out[0]).intern(), 1L);
                                    }
                                    firstInstall = false;
                                }
                                long value = firstInstall ? 1L : 0L;
                                float minVolume = AudioTrack.getMinVolume();
                                f(6283 - TextUtils.indexOf("", "", 0),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28324),
                                        3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), out);
                                String attributeName = ((String) out[0]).intern();
                                zza(new zzkl(attributeName, timestamp, Long.valueOf(value), origin), metadata);
                            }
                            ApplicationInfo applicationInfo;
                            try {
                                applicationInfo = Wrappers.packageManager(zzj.zzn())
                                        .getApplicationInfo(metadata.zza, 0);
                                step = b + 27;
                                c = step % 128;
                            } catch (PackageManager.NameNotFoundException ex) {
                                zzey error = zzj.zzr().zzf();
                                Object loggedAppId = zzew.zza(metadata.zza);
                                f(View.combineMeasuredStates(0, 0) + 6286,
                                        (char) (35248 - View.resolveSizeAndState(0, 0, 0)),
                                        ExpandableListView.getPackedPositionChild(0L) + 71, out);
                                error.zza(((String) out[0]).intern(), loggedAppId, ex);
                                applicationInfo = null;
                            }
                            if (applicationInfo != null) {
                                step = c + 25;
                                b = step % 128;
                                if ((applicationInfo.flags & 1) != 0) {
                                    float friction = ViewConfiguration.getScrollFriction();
                                    float length = PointF.length(0.0F, 0.0F);
                                    f((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 6119,
                                            (char) (18665 - TextUtils.getOffsetAfter("", 0)),
                                            4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
                                    params.putLong(((String) out[0]).intern(), 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0) {
                                    f(6124 - View.resolveSizeAndState(0, 0, 0),
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                            View.MeasureSpec.getSize(0) + 5, out);
                                    params.putLong(((String) out[0]).intern(), 1L);
                                }
                            }
                        }
                        if (storedValue >= 0L) {
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            f(6116 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                                    (char) (28984 - Color.green(0)), TextUtils.getTrimmedLength("") + 4, out);
                            params.putLong(((String) out[0]).intern(), storedValue);
                        }
                        zzam paramsWrapper = new zzam(params);
                        f(6104 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (ViewConfiguration.getTouchSlop() >> 8), 1 - MotionEvent.axisFromString(""), out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    } else if (type == 1) {
                        float length = PointF.length(0.0F, 0.0F);
                        f(6356 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (Color.blue(0) + 60693),
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4, out);
                        String name = ((String) out[0]).intern();
                        zza(new zzkl(name, timestamp, Long.valueOf(nextHour), origin), metadata);
                        zzw();
                        zzk();
                        Bundle params = new Bundle();
                        long uptime = SystemClock.uptimeMillis();
                        f(1414 - TextUtils.getTrimmedLength(""), (char) (11574 - TextUtils.indexOf("", '0', 0, 0)),
                                (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        f(ExpandableListView.getPackedPositionChild(0L) + 1417,
                                (char) (55538 - TextUtils.indexOf("", '0', 0)),
                                2 - (ViewConfiguration.getWindowTouchSlop() >> 8), out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            step = b + 67;
                            c = step % 128;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            f(1737 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21617),
                                    Color.alpha(0) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        if (metadata.zzq) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            f((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6129, (char) Color.red(0),
                                    (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        zzam paramsWrapper = new zzam(params);
                        f((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6106,
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2312),
                                2 - Color.argb(0, 0, 0, 0), out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    }
                    if (!zzj.zzb().zze(metadata.zza, zzap.zzaz)) {
                        Bundle params = new Bundle();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        f((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1736,
                                (char) (21617 - TextUtils.getCapsMode("", 0, 0)),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2, out);
                        params.putLong(((String) out[0]).intern(), 1L);
                        if (zzj.zzb().zze(metadata.zza, zzap.zzay)) {
                            long realtime = SystemClock.elapsedRealtime();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            f(1731 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    View.combineMeasuredStates(0, 0) + 3, out);
                            params.putLong(((String) out[0]).intern(), 1L);
                        }
                        zzam paramsWrapper = new zzam(params);
                        f(KeyEvent.keyCodeFromString("") + 646, (char) View.MeasureSpec.getMode(0),
                                ExpandableListView.getPackedPositionType(0L) + 2, out);
                        String eventName = ((String) out[0]).intern();
                        zza(new zzan(eventName, paramsWrapper, origin, timestamp), metadata);
                    }
                }
                zze().b_();
            } finally {
                zze().zzh();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
