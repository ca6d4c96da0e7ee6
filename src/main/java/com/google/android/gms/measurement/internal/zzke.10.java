package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.zzle;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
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
    private boolean zzr;
    private FileChannel zzv;
    private List<Long> zzw;
    private List<Long> zzx_2;
    private final zzga zzj;
    private final zzki zzh;
    private zzfu zzb;

    private final boolean zzac() {
        int zero = 2 % 2;
        zzw();
        zzk();
        if (zzl) {
            int next = b + 123;
            c = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = c + 81;
        b = next % 128;
        if (next % 2 != 0) {
            int trap = 43 / 0;
        }
        return false;
    }

    // Removes every stored row of the package from all tables, then rebuilds its metadata if needed.
    final void zza(zzm metadata) {
        int zero = 2 % 2;
        int next = zzke.c + 23;
        b = next % 128;
        int parity = next % 2;
        int whereOffset = (KeyEvent.getMaxKeyCode() >> 16) + 5133;
        char whereKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int whereLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        Object[] whereOut = new Object[1];
        f(whereOffset, whereKey, whereLength, whereOut);
        String whereClause = ((String) whereOut[0]).intern();
        if (zzw != null) {
            (zzx_2 = new ArrayList<>()).addAll(zzw);
        }
        zzac dataStore = zze();
        String[] whereArgs = new String[1];
        String packageName = metadata.zza;
        whereArgs[0] = packageName;
        Preconditions.checkNotEmpty(packageName);
        dataStore.zzd();
        dataStore.zzak();
        try {
            SQLiteDatabase database = dataStore.c_();
            int tableOffset1 = (ViewConfiguration.getTapTimeout() >> 16) + 5129;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char tableKey1 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int tableLength1 = 3 - MotionEvent.axisFromString("");
            Object[] tableOut1 = new Object[1];
            f(tableOffset1, tableKey1, tableLength1, tableOut1);
            int deleted1 = database.delete(((String) tableOut1[0]).intern(), whereClause, whereArgs);
            int tableOffset2 = 5140 - TextUtils.lastIndexOf("", '0', 0);
            char tableKey2 = (char) (Drawable.resolveOpacity(0, 0) + 34251);
            int tableLength2 = 6 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] tableOut2 = new Object[1];
            f(tableOffset2, tableKey2, tableLength2, tableOut2);
            int deleted2 = database.delete(((String) tableOut2[0]).intern(), whereClause, whereArgs);
            int tableOffset3 = 5147 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char tableKey3 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int tableLength3 = 15 - TextUtils.getTrimmedLength("");
            Object[] tableOut3 = new Object[1];
            f(tableOffset3, tableKey3, tableLength3, tableOut3);
            int deleted3 = database.delete(((String) tableOut3[0]).intern(), whereClause, whereArgs);
            int tableOffset4 = TextUtils.indexOf("", '0') + 5163;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char tableKey4 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29495);
            int tableLength4 = ExpandableListView.getPackedPositionGroup(0L) + 22;
            Object[] tableOut4 = new Object[1];
            f(tableOffset4, tableKey4, tableLength4, tableOut4);
            int deleted4 = database.delete(((String) tableOut4[0]).intern(), whereClause, whereArgs);
            int tableOffset5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1166;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tableKey5 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1478);
            int tableLength5 = KeyEvent.getDeadChar(0, 0) + 10;
            Object[] tableOut5 = new Object[1];
            f(tableOffset5, tableKey5, tableLength5, tableOut5);
            int deleted5 = database.delete(((String) tableOut5[0]).intern(), whereClause, whereArgs);
            int tableOffset6 = TextUtils.getOffsetBefore("", 0) + 928;
            char tableKey6 = (char) Color.argb(0, 0, 0, 0);
            int tableLength6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
            Object[] tableOut6 = new Object[1];
            f(tableOffset6, tableKey6, tableLength6, tableOut6);
            int deleted6 = database.delete(((String) tableOut6[0]).intern(), whereClause, whereArgs);
            int tableOffset7 = 3981 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char tableKey7 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int tableLength7 = ExpandableListView.getPackedPositionType(0L) + 5;
            Object[] tableOut7 = new Object[1];
            f(tableOffset7, tableKey7, tableLength7, tableOut7);
            int deleted7 = database.delete(((String) tableOut7[0]).intern(), whereClause, whereArgs);
            int tableOffset8 = 5184 - KeyEvent.normalizeMetaState(0);
            char tableKey8 = (char) Color.blue(0);
            int tableLength8 = (android.os.Process.myPid() >> 22) + 22;
            Object[] tableOut8 = new Object[1];
            f(tableOffset8, tableKey8, tableLength8, tableOut8);
            int partialTotal = deleted1 + deleted2 + deleted3 + deleted4 + deleted5 + deleted6 + deleted7
                    + database.delete(((String) tableOut8[0]).intern(), whereClause, whereArgs);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int tableOffset9 = 5206 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long uptimeMillis = SystemClock.uptimeMillis();
            char tableKey9 = (char) (47416 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int tableLength9 = (byte) KeyEvent.getModifierMetaStateMask() + 18;
            Object[] tableOut9 = new Object[1];
            f(tableOffset9, tableKey9, tableLength9, tableOut9);
            int total = partialTotal + database.delete(((String) tableOut9[0]).intern(), whereClause, whereArgs);
            if (total > 0) {
                zzey logger = dataStore.zzr().zzx();
                int messageOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5223;
                char messageKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 33;
                Object[] messageOut = new Object[1];
                f(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern(), packageName, Integer.valueOf(total));
            }
        } catch (SQLiteException e) {
            zzey logger = dataStore.zzr().zzf();
            int messageOffset = TextUtils.getTrimmedLength("") + 5257;
            char messageKey = (char) KeyEvent.getDeadChar(0, 0);
            int messageLength = 44 - Color.green(0);
            Object[] messageOut = new Object[1];
            f(messageOffset, messageKey, messageLength, messageOut);
            logger.zza(((String) messageOut[0]).intern(), zzew.zza(packageName), e);
        }
        if (com.google.android.gms.internal.measurement.zzkm.zzb() && zzj.zzb().zza(zzap.zzch)) {
            if (metadata.zzh) {
                int counter = b + 111;
                zzke.c = counter % 128;
                int counterParity = counter % 2;
                zzb(metadata);
                return;
            }
        } else {
            zzm rebuilt = zza(zzj.zzn(), metadata.zza, metadata.zzb, metadata.zzh, metadata.zzo, metadata.zzp,
                    metadata.zzm, metadata.zzr, metadata.zzv);
            if (metadata.zzh) {
                int counter = b + 65;
                zzke.c = counter % 128;
                int counterParity = counter % 2;
                zzb(rebuilt);
                if (counterParity == 0) {
                    throw null;
                }
            }
        }
    }

    // Builds metadata for an installed package; returns null when its details cannot be read.
    private final zzm zza(Context context, String packageName, String secondaryId, boolean enabled,
            boolean firstOption, boolean secondOption, long sourceValue, String extraId, String gatedId) {
        try {
            int zero = 2 % 2;
            int labelOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 85;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char labelKey = (char) (19713 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int labelLength = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
            Object[] labelOut = new Object[1];
            f(labelOffset, labelKey, labelLength, labelOut);
            String appLabel = ((String) labelOut[0]).intern();
            // The lookup object and its methods are resolved reflectively from encoded names.
            Object source;
            try {
                int classOffset = 22 - TextUtils.lastIndexOf("", '0', 0, 0);
                char[] classChars = {};
                int classKey = TextUtils.lastIndexOf("", '0', 0) + 106;
                int classLength = Color.argb(0, 0, 0, 0) + 23;
                Object[] classOut = new Object[1];
                g(classOffset, classChars, classKey, classLength, false, classOut);
                Class<?> sourceClass = Class.forName((String) classOut[0]);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int methodOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 5;
                char[] methodChars = {};
                int methodKey = TextUtils.indexOf("", '0', 0) + 105;
                int methodLength = 17 - View.getDefaultSize(0, 0);
                Object[] methodOut = new Object[1];
                g(methodOffset, methodChars, methodKey, methodLength, true, methodOut);
                source = sourceClass.getMethod((String) methodOut[0], null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (source == null) {
                zzey logger = zzj.zzr().zzf();
                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageOffset = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 93;
                char messageKey = (char) (52299 - View.MeasureSpec.getMode(0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int messageLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 58;
                Object[] messageOut = new Object[1];
                f(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern());
                return null;
            }
            int counter = b + 71;
            zzke.c = counter % 128;
            int counterParity = counter % 2;
            String resolvedName;
            try {
                Object[] lookupArgs = {packageName};
                int classOffset = TextUtils.indexOf("", "") + 19;
                char[] classChars = {};
                int classKey = (android.os.Process.myTid() >> 22) + 102;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int classLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32;
                Object[] classOut = new Object[1];
                g(classOffset, classChars, classKey, classLength, true, classOut);
                Class<?> lookupClass = Class.forName((String) classOut[0]);
                int methodOffset = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] methodChars = {};
                int methodKey = (android.os.Process.myPid() >> 22) + 105;
                int methodLength = 23 - TextUtils.getTrimmedLength("");
                Object[] methodOut = new Object[1];
                g(methodOffset, methodChars, methodKey, methodLength, true, methodOut);
                resolvedName = (String) lookupClass.getMethod((String) methodOut[0], String.class).invoke(source, lookupArgs);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (IllegalArgumentException illegalArgument) {
                    zzey logger = zzj.zzr().zzf();
                    int messageOffset = (android.os.Process.myTid() >> 22) + 151;
                    char messageKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 57771);
                    int messageLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 46;
                    Object[] messageOut = new Object[1];
                    f(messageOffset, messageKey, messageLength, messageOut);
                    logger.zza(((String) messageOut[0]).intern(), zzew.zza(packageName));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int fallbackOffset = 85 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char fallbackKey = (char) (19715
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    float length = PointF.length(0.0F, 0.0F);
                    int fallbackLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7;
                    Object[] fallbackOut = new Object[1];
                    f(fallbackOffset, fallbackKey, fallbackLength, fallbackOut);
                    resolvedName = ((String) fallbackOut[0]).intern();
                }
            }
            if (resolvedName == null) {
                int defaultOffset = (KeyEvent.getMaxKeyCode() >> 16) + 197;
                char defaultKey = (char) TextUtils.getTrimmedLength("");
                int defaultLength = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] defaultOut = new Object[1];
                f(defaultOffset, defaultKey, defaultLength, defaultOut);
                resolvedName = ((String) defaultOut[0]).intern();
            } else {
                int ignoredOffset = 211 - TextUtils.indexOf("", "");
                char ignoredKey = (char) TextUtils.indexOf("", "", 0, 0);
                int ignoredLength = 18 - TextUtils.indexOf("", '0', 0, 0);
                Object[] ignoredOut = new Object[1];
                f(ignoredOffset, ignoredKey, ignoredLength, ignoredOut);
                if (((String) ignoredOut[0]).intern().equals(resolvedName)) {
                    resolvedName = "";
                }
            }
            String versionName;
            int versionCode;
            PackageInfo packageInfo;
            try {
                packageInfo = Wrappers.packageManager(context).getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = Wrappers.packageManager(context).getApplicationLabel(packageName);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appLabel = applicationLabel.toString();
                        int labelCounter = b + 115;
                        zzke.c = labelCounter % 128;
                        int labelParity = labelCounter % 2;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                zzey logger = zzj.zzr().zzf();
                Object loggedPackage = zzew.zza(packageName);
                int messageOffset = 230 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                char messageKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61151);
                int messageLength = View.getDefaultSize(0, 0) + 61;
                Object[] messageOut = new Object[1];
                f(messageOffset, messageKey, messageLength, messageOut);
                logger.zza(((String) messageOut[0]).intern(), loggedPackage, appLabel);
                return null;
            }
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } else {
                int versionOffset = TextUtils.lastIndexOf("", '0', 0) + 86;
                float minVolume = AudioTrack.getMinVolume();
                char versionKey = (char) (19714 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int versionLength = View.getDefaultSize(0, 0) + 7;
                Object[] versionOut = new Object[1];
                f(versionOffset, versionKey, versionLength, versionOut);
                versionName = ((String) versionOut[0]).intern();
                versionCode = Integer.MIN_VALUE;
            }
            long longVersionCode = versionCode;
            long configValue = zzj.zzb().zze();
            long packageValue = zzj.zzi().zza(context, packageName);
            String gatedValue = zzle.zzb() && zzj.zzb().zze(packageName, zzap.zzcc) ? gatedId : null;
            return new zzm(packageName, secondaryId, versionName, longVersionCode, resolvedName, configValue,
                    packageValue, null, enabled, false, "", 0L, sourceValue, 0, firstOption, secondOption, false,
                    extraId, null, 0L, null, gatedValue);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
