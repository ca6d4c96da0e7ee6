/*
 * Builds a serialized upload batch for one event of one app and returns its bytes. Text used in
 * log messages, name comparisons and parameter keys is decoded at run time. zza(zzan, String)
 * first checks configuration and the event's name. It then works inside a storage pass opened by
 * zzi().zzf() and closed by zzi().zzh(): it loads the app record, copies its fields into a
 * zzbr.zzg builder, merges user properties, stamps event parameters, updates the stored event
 * record and writes the app record back. decodeString and decodeTable build strings through
 * reflected methods held in ReflectionCache, and all methods share the static counters, which step
 * modulo 128.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzle;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Runs as a zzkb component attached to the zzke given to the constructor. The inherited accessors
 * zzi(), zzr(), zzt(), zzg(), zzl(), zzm(), zzp(), zzs() and e_() supply every collaborator that
 * zza uses.
 */
final class zzid extends zzkb {
    /**
     * Counter paired with cursorA. Each update sets it to (other counter + constant) % 128, so
     * after the first update it stays within 0..127.
     */
    private static int cursorB;
    /**
     * Starts at 1. decodeString and decodeTable step it and take its parity, and the parity picks
     * between branches in decodeString.
     */
    private static int cursorA = 1;
    /**
     * Mixed into every value decodeString produces. It is added in one branch and XOR-ed in the
     * other, each time after being combined with a fixed long constant.
     */
    private static long xorKey3 = 6004991855974185620L;
    /**
     * Passed unchanged as the third argument of the reflected call that produces the first
     * character in decodeTable.
     */
    private static int byteKey = 1588164184;
    /**
     * In decodeTable it is the second argument of the count lookup. When count is re-read from a
     * table, it is XOR-ed with the shared long constant and then added to count.
     */
    private static int shiftKey = 851192937;
    /**
     * XOR-ed with the same long constant and then used to shift table indexes in decodeTable, both
     * when count is re-read and for the starting read position.
     */
    private static int offsetKey = -1713649808;
    /**
     * Read by decodeTable in place of byteTable whenever byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Counter paired with sequenceB. Both are stepped as (value + constant) % 128 throughout zza,
     * zza(String, String) and zze().
     */
    private static int sequence = 1;
    private static int sequenceB;
    /**
     * Any non-null value, even an empty array, makes decodeTable read bytes from this table rather
     * than from shortTable.
     */
    private static byte[] byteTable = {};

    public zzid(zzke parent) {
        // The parent is handed to zzkb, which keeps the links behind the inherited accessors.
        super(parent);
    }

    public final byte[] zza(zzan event, String packageName) {
        // On success, returns the serialized batch. Returns an empty array when the package flag
        // is off, when the app record is missing or zzr() is false, or when a SecurityException is
        // caught. Returns null when the event name matches neither decoded name or when
        // serialization throws IOException.
        try {
            int i = 2 % 2;
            // zzd() and zzx_2.zzae() run before the arguments are validated, so their checks apply
            // even to a call with a null event.
            zzd();
            this.zzx_2.zzae();
            Preconditions.checkNotNull(event);
            Preconditions.checkNotEmpty(packageName);
            // Per-package gate on zzap.zzbe. This early return comes before zzi().zzf(), so there
            // is no storage pass to close.
            if (!zzt().zze(packageName, zzap.zzbe)) {
                zzey logger = zzr().zzw();
                Object[] messageOut = new Object[1];
                // Every decode call writes its result into a one-element array. The caller interns
                // that string and uses it as the message or key.
                decodeTable((ViewConfiguration.getWindowTouchSlop() >> 8) + 1419252898,
                        TextUtils.lastIndexOf("", '0', 0) - 25,
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        -1813338672 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (short) View.MeasureSpec.makeMeasureSpec(0, 0), messageOut);
                logger.zza(((String) messageOut[0]).intern(), packageName);
                return new byte[0];
            }
            Object[] eventNameOut = new Object[1];
            decodeString(new char[]{}, 8860 - TextUtils.indexOf("", '0', 0, 0), eventNameOut);
            // The event passes if its name equals either decoded name. If it equals the first, the
            // second decode is skipped because it sits inside this if.
            if (!((String) eventNameOut[0]).intern().equals(event.zza)) {
                String eventName = event.zza;
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] altEventNameOut = new Object[1];
                decodeTable(1419252942 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 66,
                        (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1813338648,
                        (short) TextUtils.getCapsMode("", 0, 0), altEventNameOut);
                // This is reached only when the name also differs from the second decoded name,
                // and then the method logs and returns null.
                if (!((String) altEventNameOut[0]).intern().equals(eventName)) {
                    zzey logger = zzr().zzw();
                    String name = event.zza;
                    Object[] messageOut = new Object[1];
                    decodeTable(1419252946 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            Color.red(0) + 7,
                            (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                            TextUtils.indexOf("", '0', 0, 0) - 1813338670,
                            (short) (TextUtils.indexOf("", '0', 0, 0) + 1), messageOut);
                    logger.zza(((String) messageOut[0]).intern(), packageName, name);
                    return null;
                }
            }
            // The batch builder is created before the storage pass, so it is still in scope after
            // the finally block for serialization at the end.
            zzbr.zzf.zza batchBuilder = zzbr.zzf.zzb();
            // This opens the storage pass. Every exit from the following try, including the early
            // returns, goes through zzi().zzh() in the finally block.
            zzi().zzf();
            try {
                zzg appInfo = zzi().zzb(packageName);
                // With no stored record for the package, the method returns an empty array. The
                // finally block still runs, but zzi().b_() is skipped.
                if (appInfo == null) {
                    zzey logger = zzr().zzw();
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] messageOut = new Object[1];
                    decodeTable(Color.red(0) + 1419253023,
                            -30 - TextUtils.indexOf("", '0', 0, 0),
                            (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1813338667,
                            (short) Color.green(0), messageOut);
                    logger.zza(((String) messageOut[0]).intern(), packageName);
                    return new byte[0];
                }
                // A record whose zzr() is false produces an empty array, just like a missing
                // record.
                if (!appInfo.zzr()) {
                    zzey logger = zzr().zzw();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] messageOut = new Object[1];
                    decodeString(new char[]{}, 11239 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), messageOut);
                    logger.zza(((String) messageOut[0]).intern(), packageName);
                    return new byte[0];
                }
                // The batch entry begins with zza(1) on a fresh zzbr.zzg builder, followed by the
                // decoded string set through zza(String).
                zzbr.zzg.zza versionedBuilder = zzbr.zzg.zzbf().zza(1);
                float pointLength = PointF.length(0.0F, 0.0F);
                Object[] platformOut = new Object[1];
                decodeTable((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1419253064,
                        -64 - View.MeasureSpec.getMode(0),
                        (byte) TextUtils.getOffsetAfter("", 0),
                        -1813338645 - TextUtils.indexOf("", "", 0),
                        (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16), platformOut);
                zzbr.zzg.zza appBuilder = versionedBuilder.zza(((String) platformOut[0]).intern());
                // Optional strings are copied only when TextUtils.isEmpty is false, so both null
                // and "" leave the builder field unset.
                if (!TextUtils.isEmpty(appInfo.zzc())) {
                    appBuilder.zzf(appInfo.zzc());
                }
                if (!TextUtils.isEmpty(appInfo.zzn())) {
                    appBuilder.zze(appInfo.zzn());
                }
                if (!TextUtils.isEmpty(appInfo.zzl())) {
                    appBuilder.zzg(appInfo.zzl());
                }
                // The Integer.MIN_VALUE value counts as absent. Any other value is narrowed with
                // (int) before it is set, so 42L becomes 42.
                if (appInfo.zzm() != -2147483648L) {
                    // Opaque predicate state update.
                    int step = sequence + 95;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    appBuilder.zzh((int) appInfo.zzm());
                }
                // zzo() and zzq() are always copied, with no emptiness check.
                appBuilder.zzf(appInfo.zzo()).zzk(appInfo.zzq());
                boolean alternateIdsEnabled = false;
                // alternateIdsEnabled is true only when zzle.zzb() holds and the per-app flag
                // zzap.zzcc is on for appInfo.zzc(). Otherwise the second chain below applies.
                if (zzle.zzb()) {
                    int step = sequence + 71;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    alternateIdsEnabled = zzt().zze(appInfo.zzc(), zzap.zzcc);
                }
                // With the flag on, the first non-empty of zze(), zzg() and zzf() wins, in that
                // order. For example, if zze() is empty and zzg() is set, zzp is called and zzf()
                // is ignored. Without the flag, zzg() is never consulted.
                if (alternateIdsEnabled) {
                    if (!TextUtils.isEmpty(appInfo.zze())) {
                        appBuilder.zzk(appInfo.zze());
                    } else if (!TextUtils.isEmpty(appInfo.zzg())) {
                        appBuilder.zzp(appInfo.zzg());
                    } else if (!TextUtils.isEmpty(appInfo.zzf())) {
                        appBuilder.zzo(appInfo.zzf());
                    }
                } else if (!TextUtils.isEmpty(appInfo.zze())) {
                    appBuilder.zzk(appInfo.zze());
                } else if (!TextUtils.isEmpty(appInfo.zzf())) {
                    int step = sequence + 27;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    if (parity != 0) {
                        appBuilder.zzo(appInfo.zzf());
                        throw null;
                    }
                    appBuilder.zzo(appInfo.zzf());
                }
                // zzp() is copied unconditionally after the id selection.
                appBuilder.zzh(appInfo.zzp());
                // The three conditions short-circuit. zzt().zzd receives the value read back from
                // the builder through zzj(), which was set just above.
                if (this.zzx_2.zzab() && zzt().zza(zzap.zza) && zzt().zzd(appBuilder.zzj())) {
                    int step = sequenceB + 75;
                    sequence = step % 128;
                    int parity = step % 2;
                    if (parity == 0) {
                        appBuilder.zzj();
                        TextUtils.isEmpty(null);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    appBuilder.zzj();
                    if (!TextUtils.isEmpty(null)) {
                        appBuilder.zzn(null);
                    }
                }
                // The pair from zzs() is used only when appInfo.zzaf() is true and pair.first is a
                // non-empty string.
                Pair pair = zzs().zza(appInfo.zzc());
                if (appInfo.zzaf() && pair != null && !TextUtils.isEmpty((CharSequence) pair.first)) {
                    try {
                        // zza(String, String) never returns normally. When it throws
                        // SecurityException, this catch logs and returns an empty array, and any
                        // other throwable reaches the outer catch.
                        appBuilder.zzh(zza((String) pair.first, Long.toString(event.zzd)));
                    } catch (SecurityException e) {
                        zzey logger = zzr().zzw();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Object[] messageOut = new Object[1];
                        decodeString(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31846,
                                messageOut);
                        String message = ((String) messageOut[0]).intern();
                        Object detail;
                        try {
                            // getMessage is called through reflection. Method.invoke wraps
                            // failures in InvocationTargetException, so the cause is rethrown to
                            // surface the original error.
                            detail = SecurityException.class.getMethod("getMessage").invoke(e);
                        } catch (Throwable reflectionError) {
                            Throwable cause = reflectionError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectionError;
                        }
                        logger.zza(message, detail);
                        return new byte[0];
                    }
                    // pair.second is applied only after pair.first passed the checks above. A null
                    // second leaves the builder flag untouched.
                    if (pair.second != null) {
                        appBuilder.zza(((Boolean) pair.second).booleanValue());
                    }
                }
                zzl().zzaa();
                // Device fields come from Build.MODEL and Build.VERSION.RELEASE plus zzl().zzf(),
                // narrowed to int, and zzl().zzg(). zzl().zzaa() runs before each group of reads.
                zzbr.zzg.zza deviceBuilder = appBuilder.zzc(Build.MODEL);
                zzl().zzaa();
                deviceBuilder.zzb(Build.VERSION.RELEASE).zzf((int) zzl().zzf()).zzd(zzl().zzg());
                try {
                    // Unlike the call at 190, this one has no zzaf gate, so every run that gets
                    // this far reaches it and its SecurityException handler.
                    appBuilder.zzi(zza(appInfo.zzd(), Long.toString(event.zzd)));
                } catch (SecurityException e) {
                    zzey logger = zzr().zzw();
                    Object[] messageOut = new Object[1];
                    decodeTable((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1419253222,
                            -38 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) - 1813338645,
                            (short) (Color.rgb(0, 0, 0) + 16777216), messageOut);
                    String message = ((String) messageOut[0]).intern();
                    Object detail;
                    try {
                        detail = SecurityException.class.getMethod("getMessage").invoke(e);
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    logger.zza(message, detail);
                    return new byte[0];
                }
                // zzi() is copied only when it is non-empty.
                if (!TextUtils.isEmpty(appInfo.zzi())) {
                    int step = sequenceB + 67;
                    sequence = step % 128;
                    int parity = step % 2;
                    appBuilder.zzl(appInfo.zzi());
                }
                String appId = appInfo.zzc();
                // The property list loaded for the app is edited in place below, by additions and
                // at most one removal, before it is converted.
                List<zzkn> properties = zzi().zza(appId);
                Iterator<zzkn> iterator = properties.iterator();
                zzkn match = null;
                // Linear search that stops at the first property whose zzc equals the decoded key.
                // The key is decoded again on every iteration.
                while (iterator.hasNext()) {
                    zzkn candidate = iterator.next();
                    Object[] keyOut = new Object[1];
                    decodeTable(1419253069 - TextUtils.lastIndexOf("", '0', 0, 0),
                            TextUtils.getOffsetAfter("", 0) - 67,
                            (byte) TextUtils.indexOf("", ""),
                            KeyEvent.keyCodeFromString("") - 1813338647,
                            (short) ExpandableListView.getPackedPositionType(0L), keyOut);
                    if (((String) keyOut[0]).intern().equals(candidate.zzc)) {
                        match = candidate;
                        break;
                    }
                }
                // If no property matches, or the match has a null zze, a new property with value 0
                // and the current time is appended and saved through zzi().zza(zzkn). A matched
                // entry with a null value stays in the list next to the new one.
                if (match == null || match.zze == null) {
                    long currentTimeMillis = zzm().currentTimeMillis();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] originOut = new Object[1];
                    decodeTable((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1419253073,
                            View.MeasureSpec.getSize(0) - 67,
                            (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            -1813338646 - MotionEvent.axisFromString(""),
                            (short) Color.alpha(0), originOut);
                    String origin = ((String) originOut[0]).intern();
                    Object[] propertyNameOut = new Object[1];
                    decodeTable(1419253069 - TextUtils.lastIndexOf("", '0', 0),
                            -67 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            -1813338648 - ExpandableListView.getPackedPositionChild(0L),
                            (short) TextUtils.getOffsetAfter("", 0), propertyNameOut);
                    String propertyName = ((String) propertyNameOut[0]).intern();
                    Long initialValue = 0L;
                    zzkn property = new zzkn(appId, origin, propertyName, currentTimeMillis, initialValue);
                    properties.add(property);
                    zzi().zza(property);
                }
                // The block below runs only when zzap.zzba is on for the app. It logs through the
                // verbose logger before checking anything else.
                if (zzt().zze(appId, zzap.zzba)) {
                    zzki utils = zzg();
                    zzey verboseLogger = utils.zzr().zzx();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    Object[] checkOut = new Object[1];
                    decodeTable(1419253076 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            -12 - (KeyEvent.getMaxKeyCode() >> 16),
                            (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                            -1813338675 - KeyEvent.keyCodeFromString(""),
                            (short) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1), checkOut);
                    verboseLogger.zza(((String) checkOut[0]).intern());
                    if (utils.zzl().zzj()) {
                        String currentAppId = appInfo.zzc();
                        // Both appInfo.zzaf() and utils.zzj().zze(appId) must hold, on top of
                        // utils.zzl().zzj() above.
                        if (appInfo.zzaf() && utils.zzj().zze(currentAppId)) {
                            zzey warningLogger = utils.zzr().zzw();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Object[] removeOut = new Object[1];
                            decodeTable(1419253135 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) - 21,
                                    (byte) (android.os.Process.myTid() >> 22),
                                    -1813338658 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (short) ExpandableListView.getPackedPositionGroup(0L), removeOut);
                            warningLogger.zza(((String) removeOut[0]).intern());
                            // Removes only the first entry whose zzc equals the decoded key, then
                            // appends a replacement with value 1. Unlike the addition at 285, this
                            // entry is not passed to zzi().zza(zzkn).
                            Iterator<zzkn> propertyIterator = properties.iterator();
                            while (propertyIterator.hasNext()) {
                                zzkn property = propertyIterator.next();
                                Object[] keyOut = new Object[1];
                                decodeString(new char[]{}, 26801 - View.resolveSizeAndState(0, 0, 0), keyOut);
                                if (((String) keyOut[0]).intern().equals(property.zzc)) {
                                    propertyIterator.remove();
                                    break;
                                }
                            }
                            long currentTimeMillis = utils.zzm().currentTimeMillis();
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Object[] originOut = new Object[1];
                            decodeTable(1419253072 - TextUtils.indexOf("", '0'),
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 66,
                                    (byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    -1813338646 - TextUtils.lastIndexOf("", '0'),
                                    (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16), originOut);
                            String origin = ((String) originOut[0]).intern();
                            Object[] propertyNameOut = new Object[1];
                            decodeString(new char[]{}, View.resolveSize(0, 0) + 26801, propertyNameOut);
                            String propertyName = ((String) propertyNameOut[0]).intern();
                            Long flagValue = 1L;
                            properties.add(new zzkn(currentAppId, origin, propertyName, currentTimeMillis, flagValue));
                        }
                    }
                }
                // The array is sized after all edits. Each entry carries name zzc and timestamp
                // zzd, and zzg().zza converts its value zze into the builder.
                zzbr.zzk[] userProperties = new zzbr.zzk[properties.size()];
                for (int index = 0; index < properties.size(); index++) {
                    zzbr.zzk.zza propertyBuilder = zzbr.zzk.zzj().zza(properties.get(index).zzc)
                            .zza(properties.get(index).zzd);
                    zzg().zza(propertyBuilder, properties.get(index).zze);
                    userProperties[index] = (zzbr.zzk) propertyBuilder.zzu();
                }
                appBuilder.zzb(Arrays.asList(userProperties));
                // Bundle.putLong replaces any value the event already had under these keys. The
                // origin string comes from event.zzc.
                Bundle params = event.zzb.zzb();
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] firstKeyOut = new Object[1];
                decodeTable((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 1419253183,
                        -69 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (byte) ExpandableListView.getPackedPositionType(0L),
                        -1813338648 - TextUtils.lastIndexOf("", '0', 0),
                        (short) View.MeasureSpec.getSize(0), firstKeyOut);
                params.putLong(((String) firstKeyOut[0]).intern(), 1L);
                zzey paramLogger = zzr().zzw();
                Object[] noteOut = new Object[1];
                decodeTable((android.os.Process.myTid() >> 22) + 1419253184,
                        -35 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (byte) Color.blue(0),
                        -1813338665 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (short) (48 - AndroidCharacter.getMirror('0')), noteOut);
                paramLogger.zza(((String) noteOut[0]).intern());
                Object[] secondKeyOut = new Object[1];
                decodeString(new char[]{'\u5344', '\uac18'}, 65392 - TextUtils.lastIndexOf("", '0'), secondKeyOut);
                params.putLong(((String) secondKeyOut[0]).intern(), 1L);
                float complexFloat = TypedValue.complexToFloat(0);
                Object[] originKeyOut = new Object[1];
                decodeString(new char[]{'\u5344', '\uf10d'},
                        41593 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1), originKeyOut);
                params.putString(((String) originKeyOut[0]).intern(), event.zzc);
                // Extra keys are added only when zzp().zzf accepts the value from
                // appBuilder.zzj(). They go through zzp().zza(Bundle, String, Object) instead of a
                // direct putLong.
                if (zzp().zzf(appBuilder.zzj())) {
                    zzkm firstUtils = zzp();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] thirdKeyOut = new Object[1];
                    decodeTable((ViewConfiguration.getJumpTapTimeout() >> 16) + 1419253219,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 68,
                            (byte) View.resolveSize(0, 0),
                            -1813338647 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (short) View.resolveSizeAndState(0, 0, 0), thirdKeyOut);
                    firstUtils.zza(params, ((String) thirdKeyOut[0]).intern(), Long.valueOf(1L));
                    zzkm secondUtils = zzp();
                    Object[] fourthKeyOut = new Object[1];
                    decodeString(new char[]{'\u5344', '\uac18'}, 65393 - (android.os.Process.myTid() >> 22),
                            fourthKeyOut);
                    secondUtils.zza(params, ((String) fourthKeyOut[0]).intern(), Long.valueOf(1L));
                }
                // Looks up the stored record for this package and event name.
                zzaj storedEvent = zzi().zza(packageName, event.zza);
                zzaj eventRecord;
                long previousTimestamp;
                // For a first occurrence, the new record starts with zero counters and the event's
                // timestamp, and previousTimestamp is 0.
                if (storedEvent == null) {
                    String name = event.zza;
                    long timestamp = event.zzd;
                    eventRecord = new zzaj(packageName, name, 0L, 0L, timestamp, 0L, null, null, null, null);
                    previousTimestamp = 0L;
                } else {
                    // The previous timestamp is read from the stored record before
                    // storedEvent.zza(event.zzd) derives the record that gets saved.
                    previousTimestamp = storedEvent.zzf;
                    eventRecord = storedEvent.zza(event.zzd);
                }
                // The record from either branch is saved before the event message is built.
                zzi().zza(eventRecord);
                // zzak is built from the bundle after all the keys above were added, so those keys
                // are among its parameters.
                zzak eventData = new zzak(this.zzx_2, event.zzc, packageName, event.zza, event.zzd,
                        previousTimestamp, params);
                zzbr.zzc.zza eventBuilder = zzbr.zzc.zzj().zza(eventData.zzc).zza(eventData.zzb)
                        .zzb(eventData.zzd);
                // Each parameter name becomes a zzbr.zze. zzg().zza converts the value looked up
                // by name, and the result is attached to the event builder.
                Iterator<String> paramNames = eventData.zze.iterator();
                while (paramNames.hasNext()) {
                    int step = sequenceB + 17;
                    sequence = step % 128;
                    int parity = step % 2;
                    String paramName = paramNames.next();
                    zzbr.zze.zza paramBuilder = zzbr.zze.zzh().zza(paramName);
                    Object paramValue = eventData.zze.zza(paramName);
                    zzg().zza(paramBuilder, paramValue);
                    eventBuilder.zza(paramBuilder);
                }
                // Attaches the event, plus a zzh wrapper around a zzd that holds eventRecord.zzc
                // and the event name.
                appBuilder.zza(eventBuilder)
                        .zza(zzbr.zzh.zza().zza(zzbr.zzd.zza().zza(eventRecord.zzc).zza(event.zza)));
                // e_().zza receives the app id, an empty list, appBuilder.zzd() and
                // eventBuilder.zzf(), and its result is set with zzc.
                appBuilder.zzc(e_().zza(appInfo.zzc(), Collections.emptyList(), appBuilder.zzd(),
                        Long.valueOf(eventBuilder.zzf())));
                // When eventBuilder.zze() is true, zzb and zzc both get eventBuilder.zzf().
                if (eventBuilder.zze()) {
                    appBuilder.zzb(eventBuilder.zzf()).zzc(eventBuilder.zzf());
                }
                long fallbackTimestamp = appInfo.zzk();
                // zzk() feeds zze and also serves as the fallback for zzd. For example, zzj()=0
                // and zzk()=500 set both to 500, zzj()=700 and zzk()=500 give zzd 700 and zze 500,
                // and two zeros set neither.
                if (fallbackTimestamp != 0L) {
                    int step = sequence + 5;
                    sequenceB = step % 128;
                    int parity = step % 2;
                    appBuilder.zze(fallbackTimestamp);
                }
                long primaryTimestamp = appInfo.zzj();
                if (primaryTimestamp != 0L) {
                    appBuilder.zzd(primaryTimestamp);
                } else if (fallbackTimestamp != 0L) {
                    appBuilder.zzd(fallbackTimestamp);
                }
                // appInfo.zzv() runs before zzs() is read and narrowed to int for zzg.
                appInfo.zzv();
                appBuilder.zzg((int) appInfo.zzs()).zzg(zzt().zze()).zza(zzm().currentTimeMillis())
                        .zzb(Boolean.TRUE.booleanValue());
                // Order matters: the entry joins the batch, appInfo takes zzf() and zzg() read
                // back from the builder, appInfo is saved, and only then is zzi().b_() called.
                batchBuilder.zza(appBuilder);
                appInfo.zza(appBuilder.zzf());
                appInfo.zzb(appBuilder.zzg());
                zzi().zza(appInfo);
                zzi().b_();
            } finally {
                // Runs on every exit from the try. Early returns and exceptions skip zzi().b_()
                // but never zzi().zzh().
                zzi().zzh();
            }
            try {
                // Serialization happens after the storage pass has closed. The bytes from zzbi()
                // go through zzg().zzc, and its result is returned.
                return zzg().zzc(((zzbr.zzf) batchBuilder.zzu()).zzbi());
            } catch (IOException e) {
                // Serialization failure is logged through zzr().zzf(), not zzw(), along with
                // zzew.zza(packageName) and the exception. The method then returns null.
                zzey logger = zzr().zzf();
                Object loggedAppId = zzew.zza(packageName);
                Object[] messageOut = new Object[1];
                decodeString(new char[]{}, TextUtils.lastIndexOf("", '0', 0) + 48384, messageOut);
                logger.zza(((String) messageOut[0]).intern(), loggedAppId, e);
                return null;
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked throwables from reflection leave this method, which
            // declares no throws clause.
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated character sequence into out[0].
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        // Works in two passes. The first turns each input char into a long through reflected
        // methods cached in ReflectionCache, and the second narrows each long to a char. The
        // output string is as long as encoded.
        try {
            int i = 2 % 2;
            // state.first acts as the shared loop index and state.second starts at seed. Both
            // reflected methods receive state as both Object arguments.
            SizePair state = new SizePair();
            state.second = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.first = 0;
            // The loop never increments state.first itself. Only the reflected calls receive
            // state, so the loop ends only if one of them moves state.first forward.
            while (state.first < encoded.length) {
                // The parity of this step picks whether the fetched value is combined with xorKey3
                // by addition or by XOR.
                int step = cursorA + 113;
                cursorB = step % 128;
                int index = state.first;
                char c = encoded[state.first];
                long value;
                if (step % 2 != 0) {
                    try {
                        Object[] args = {(int) c, state, state};
                        // On a cache miss, the class comes from ReflectionCache.loadClass and the
                        // method is fetched by name, then stored. Both branches use the keys
                        // 1805159722 and -463661606, so whichever branch runs first fills the
                        // cache for both.
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "");
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(indexOf,
                                    (char) (54146 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        // The result is cast to Long and unboxed, so a null result would raise
                        // NullPointerException here.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the cause that Method.invoke wraps, so the caller sees the
                        // original throwable.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The addition branch. The write uses index, which was captured before the
                    // reflected calls could move state.first.
                    decoded[index] = value + (xorKey3 - -9044651830294533745L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class<?>) ReflectionCache.loadClass(edgeSlop,
                                    (char) (54146
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    11 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    try {
                        Object[] args = {(int) c, state, state};
                        Object method = ReflectionCache.cache.get(1805159722);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0),
                                    (char) (54145 - Color.blue(0)),
                                    11 - TextUtils.indexOf("", "", 0)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(1805159722, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The XOR branch, taken when the step is even.
                    decoded[index] = value ^ (xorKey3 ^ 0x827af114ba35298fL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(packedPositionType, classKey,
                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Narrowing keeps only the low 16 bits of each long, so 0x10041L becomes the char
            // 0x0041.
            char[] chars = new char[length];
            state.first = 0;
            // Like the first pass, this loop depends on the reflected call at -463661606 to
            // advance state.first.
            while (state.first < encoded.length) {
                int step = cursorB + 39;
                cursorA = step % 128;
                int parity = step % 2;
                chars[state.first] = (char) decoded[state.first];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-463661606);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The decoded chars become the string delivered to the caller through out[0].
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an obfuscated string from the key tables into out[0].
    private static void decodeTable(int start, int lengthKey, byte mask, int seed, short delta, Object[] out) {
        // A reflected call first yields the character count. A count of -1 means the count must be
        // re-read from a key table. The first character comes from another reflected call, and
        // each later one adds a masked table value to the character before it.
        try {
            int i = 2 % 2;
            // slot carries the read index (weight), the loop position, the newest character
            // (sortKey) and the previous character (marker) between steps.
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            int key = shiftKey;
            int count;
            try {
                // count comes from the reflected method cached under 2058506984, called with
                // (lengthKey, shiftKey).
                Object[] args = {lengthKey, key};
                Object method = ReflectionCache.cache.get(2058506984);
                if (method == null) {
                    int red = Color.red(0);
                    char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class<?>) ReflectionCache.loadClass(red, classKey,
                            12 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getMethod("", int.class, int.class);
                    ReflectionCache.cache.put(2058506984, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int tableFlag;
            // The -1 sentinel sets tableFlag to 1. That selects the table re-read and also adds 1
            // to the starting weight.
            if (count == -1) {
                int step = cursorA + 109;
                cursorB = step % 128;
                int parity = step % 2;
                tableFlag = 1;
            } else {
                tableFlag = 0;
            }
            if (tableFlag != 0) {
                // Each byte is mapped through the reflected method at -61551009 into a new array,
                // and byteTable itself is left unchanged.
                byte[] table = byteTable;
                if (table != null) {
                    int length = table.length;
                    byte[] transformed = new byte[length];
                    for (int index = 0; index < length; index++) {
                        byte element = table[index];
                        byte transformedByte;
                        try {
                            Object[] args = {(int) element};
                            Object method = ReflectionCache.cache.get(-61551009);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-61551009, method);
                            }
                            transformedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        transformed[index] = transformedByte;
                    }
                    table = transformed;
                }
                if (table != null) {
                    byte[] original = byteTable;
                    int offset = offsetKey;
                    int position;
                    try {
                        // position comes from the same cached method as count, this time called
                        // with (start, offsetKey).
                        Object[] args = {start, offset};
                        Object method = ReflectionCache.cache.get(2058506984);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class<?>) ReflectionCache.loadClass(
                                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.cache.put(2058506984, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The cast to byte keeps this count within -128..127. It is the table byte
                    // XOR-ed with the long constant, plus shiftKey XOR-ed with the same constant.
                    count = (byte) ((byte) (int) (original[position] ^ 0xd9ea148632bc2c2eL)
                            + (int) (shiftKey ^ 0xd9ea148632bc2c2eL));
                } else {
                    // With no byte table, count is read from shortTable at start plus the unmasked
                    // offsetKey, and the cast keeps it within short range.
                    count = (short) ((short) (int) (shortTable[start + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                            ^ 0xd9ea148632bc2c2eL) + (int) (shiftKey ^ 0xd9ea148632bc2c2eL));
                }
            }
            // A count of zero or below appends nothing, so out[0] gets the builder's contents as
            // they stand.
            if (count > 0) {
                // The read index starts at start + count - 2, plus the unmasked offsetKey, plus
                // tableFlag. It then moves downward one entry per character.
                slot.weight = start + count - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL) + tableFlag;
                int byteSeed = byteKey;
                Object result;
                try {
                    // The reflected call gets slot, seed, byteKey and the builder. Its result is
                    // cast to StringBuilder and receives slot.sortKey as left by that call.
                    Object[] args = {slot, seed, byteSeed, builder};
                    Object method = ReflectionCache.cache.get(-1195372153);
                    if (method == null) {
                        int packedChild = -1 - ExpandableListView.getPackedPositionChild(0L);
                        char classKey = (char) (54145 - Color.green(0));
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class<?>) ReflectionCache.loadClass(packedChild, classKey,
                                11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionCache.cache.put(-1195372153, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(slot.sortKey);
                // marker keeps the last character emitted, and each later character is an offset
                // from it.
                slot.marker = slot.sortKey;
                byte[] table = byteTable;
                if (table != null) {
                    int step = cursorA + 83;
                    cursorB = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    byte[] transformed = new byte[length];
                    for (int index = 0; index < length; index++) {
                        transformed[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                    }
                    table = transformed;
                }
                // useBytes is 1 whenever byteTable is non-null, which sends every later read to
                // byteTable rather than shortTable.
                int useBytes = table != null ? 1 : 0;
                slot.position = 1;
                // Positions 1 through count - 1 add one character each, so the output holds count
                // characters. For count 3, two loop passes follow the first character and weight
                // drops twice.
                while (slot.position < count) {
                    int step = cursorB + 53;
                    int next = step % 128;
                    cursorA = next;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    if (useBytes != 0) {
                        next += 57;
                        cursorB = next % 128;
                        int parity = next % 2;
                        // The post-decrement reads byteTable[weight] and then moves weight one
                        // entry lower.
                        byte value = (byte) (int) (byteTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        // Each character is the previous one plus the masked value. For example,
                        // marker 'A' (65) with (byte)(value + delta) ^ mask equal to 3 gives 'D'
                        // (68).
                        slot.sortKey = (char) (slot.marker + ((byte) (value + delta) ^ mask));
                        int afterStep = cursorB + 63;
                        cursorA = afterStep % 128;
                        int afterParity = afterStep % 2;
                    } else {
                        // The short branch uses the same running-sum rule, with values read from
                        // shortTable.
                        short value = (short) (int) (shortTable[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                        slot.sortKey = (char) (slot.marker + ((short) (value + delta) ^ mask));
                    }
                    builder.append(slot.sortKey);
                    slot.marker = slot.sortKey;
                    slot.position++;
                }
            }
            // The accumulated characters are delivered to the caller through out[0].
            out[0] = builder.toString();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Always throws a SecurityException carrying a decoded message.
    private static String zza(String identifier, String timestamp) {
        // Never returns normally, because every path inside the inner try ends in a throw. The two
        // call sites in zza catch the SecurityException it raises and return an empty array.
        try {
            int i = 2 % 2;
            int step = sequence + 73;
            sequenceB = step % 128;
            int parity = step % 2;
            Object[] messageOut = new Object[1];
            // The decoded text becomes the message of the thrown SecurityException.
            decodeString(new char[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51043, messageOut);
            String message = ((String) messageOut[0]).intern();
            int current = sequence;
            int firstStep = current + 21;
            sequenceB = firstStep % 128;
            int firstParity = firstStep % 2;
            int secondStep = current + 3;
            sequenceB = secondStep % 128;
            int secondParity = secondStep % 2;
            try {
                // secondParity comes from sequence + 3 and chooses which constructor lookup builds
                // the exception.
                if (secondParity == 0) {
                    throw SecurityException.class.getDeclaredConstructor(String.class).newInstance(message);
                }
                Class<?>[] parameterTypes = new Class<?>[0];
                parameterTypes[1] = String.class;
                throw SecurityException.class.getDeclaredConstructor(parameterTypes).newInstance(message);
            } catch (Throwable e) {
                // A SecurityException built from a message alone has no cause, so the exception
                // itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    protected final boolean zze() {
        // Overrides the zzkb hook. It steps sequenceB and then sequence, and returns false in
        // every case.
        int i = 2 % 2;
        int step = sequence + 75;
        int next = sequenceB = step % 128;
        int parity = step % 2;
        int secondStep = next + 39;
        sequence = secondStep % 128;
        int secondParity = secondStep % 2;
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the JVM does no check and the original throwable,
        // even a checked one, is thrown as is. The declared RuntimeException return type lets
        // callers write throw sneakyThrow(t) to end a path.
        throw (T) thrown;
    }
}
