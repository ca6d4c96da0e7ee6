package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class zzke implements zzgt {
    static int b;
    static int c = 1;
    private static volatile zzke zza;
    private static long e;
    private zzac zzd;
    private zzid zzi;
    private boolean zzm;
    private List<Runnable> zzo;
    private boolean zzr;
    private FileLock zzu;
    private FileChannel zzv;
    private List<Long> zzw;
    private final zzga zzj;
    private final zzki zzh;
    private zzfu zzb;

    /**
     * Runs one incoming event for an app inside a single store batch. First it drops timed-out
     * conditional properties, then expired ones, then sets the ones this event triggers. The event
     * itself is recorded next, and the events those properties name come last.
     */
    final void zza(zzan event, zzm metadata) {
        int sp = 2 % 2;
        // metadata must be non-null with a non-empty zza, or this fails before any store work
        // begins.
        Preconditions.checkNotNull(metadata);
        Preconditions.checkNotEmpty(metadata.zza);
        zzw();
        zzk();
        String appId = metadata.zza;
        // Read before the event may be rebuilt below. It is the cut-off for every store query and
        // the timestamp for every follow-up event.
        long originTimestamp = event.zzd;

        // When this check fails, the method returns without opening or touching the store.
        if (!zzh().zza(event, metadata)) {
            return;
        }

        // With zzh false, the event is handed to zzc(metadata) and goes no further here.
        if (!metadata.zzh) {
            zzc(metadata);
            return;
        }

        // The name filter applies only when zzap.zzbk is on for this app and zzu is non-null. A
        // null list lets every event through.
        if (zzj.zzb().zze(appId, zzap.zzbk) && metadata.zzu != null) {
            if (!metadata.zzu.contains(event.zza)) {
                zzey logger = zzj.zzr().zzw();
                String eventName = event.zza;
                String origin = event.zzc;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // f decodes an obfuscated string into its last argument
                Object[] decoded = new Object[1];
                f(View.resolveSize(0, 0) + 4217,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29878),
                        (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 55, decoded);
                logger.zza(((String) decoded[0]).intern(), appId, eventName, origin);
                return;
            } else {
                // The bundle gets a long value of 1 under the decoded key. The event is rebuilt
                // with the same name, origin and timestamp, so all later steps see the extra
                // parameter.
                Bundle bundle = event.zzb.zzb();
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float length = PointF.length(0.0F, 0.0F);
                Object[] decoded = new Object[1];
                f((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 4203,
                        (char) (TextUtils.indexOf("", "") + 11739),
                        13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), decoded);
                bundle.putLong(((String) decoded[0]).intern(), 1L);
                event = new zzan(event.zza, new zzam(bundle), event.zzc, event.zzd);
            }
        }

        // Called outside the try, so zzh() in the finally runs only once this call has returned.
        zze().zzf();
        try {
            List<zzv> conditionalProps;
            zzac measurementStore = zze();
            Preconditions.checkNotEmpty(appId);
            measurementStore.zzd();
            measurementStore.zzak();
            // A negative timestamp skips the query. A message is logged and the list is empty, so
            // the loop below does nothing. The same rule holds for the two later queries.
            if (originTimestamp < 0) {
                // b and c are scrambling counters; the throwing branches below run only on an odd step
                int step = b + 21;
                c = step % 128;
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                Object[] decoded = new Object[1];
                f(MotionEvent.axisFromString("") + 4274,
                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 57333),
                        53 - TextUtils.indexOf("", '0', 0, 0), decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, Long.valueOf(originTimestamp));
                conditionalProps = Collections.emptyList();
            } else {
                // Arguments are positional: app id, then the timestamp as decimal text.
                String[] selectionArgs = {appId, String.valueOf(originTimestamp)};
                Object[] decoded = new Object[1];
                f(4326 - TextUtils.lastIndexOf("", '0', 0, 0), (char) KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getTapTimeout() >> 16) + 71, decoded);
                conditionalProps = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // Null entries are skipped. Each property is logged, its zzg event is sent stamped
            // with originTimestamp when present, and it is then removed by name.
            Iterator<zzv> propIter = conditionalProps.iterator();
            while (propIter.hasNext()) {
                int step = c + 33;
                b = step % 128;
                if (step % 2 != 0) {
                    propIter.next();
                    throw null;
                }
                zzv conditionalProperty = propIter.next();
                if (conditionalProperty != null) {
                    zzey logger = zzj.zzr().zzw();
                    String nextEventName = conditionalProperty.zza;
                    String origin = zzj.zzj().zzc(conditionalProperty.zzc.zza);
                    Object value = conditionalProperty.zzc.zza();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] decoded = new Object[1];
                    f(4398 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 50730),
                            Color.argb(0, 0, 0, 0) + 23, decoded);
                    logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                    if (conditionalProperty.zzg != null) {
                        zzb(new zzan(conditionalProperty.zzg, originTimestamp), metadata);
                    }
                    zze().zze(appId, conditionalProperty.zzc.zza);
                }
            }

            List<zzv> expiredProps;
            measurementStore = zze();
            Preconditions.checkNotEmpty(appId);
            measurementStore.zzd();
            measurementStore.zzak();
            if (originTimestamp < 0) {
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] decoded = new Object[1];
                f(4422 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), (char) (Color.red(0) + 12442),
                        TextUtils.lastIndexOf("", '0', 0) + 53, decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, Long.valueOf(originTimestamp));
                expiredProps = Collections.emptyList();
            } else {
                String[] selectionArgs = {appId, String.valueOf(originTimestamp)};
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] decoded = new Object[1];
                f((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4472, (char) View.getDefaultSize(0, 0),
                        (ViewConfiguration.getTouchSlop() >> 8) + 70, decoded);
                expiredProps = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // Sized to the number of expired properties. Events are gathered here and sent only
            // after every expired property has been updated in the store.
            List<zzan> eventsForConditionalProps = new ArrayList<>(expiredProps.size());
            Iterator<zzv> propIter2 = expiredProps.iterator();
            while (propIter2.hasNext()) {
                zzv conditionalProperty = propIter2.next();
                if (conditionalProperty == null) {
                    continue;
                }
                zzey logger = zzj.zzr().zzw();
                String nextEventName = conditionalProperty.zza;
                String origin = zzj.zzj().zzc(conditionalProperty.zzc.zza);
                Object value = conditionalProperty.zzc.zza();
                long uptime = SystemClock.uptimeMillis();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] decoded = new Object[1];
                f((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 4542,
                        (char) ExpandableListView.getPackedPositionGroup(0L),
                        21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), decoded);
                logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                // zzb runs on the store before zze for each property, and both use the app id and
                // the property name.
                zze().zzb(appId, conditionalProperty.zzc.zza);
                if (conditionalProperty.zzk != null) {
                    int step = c + 7;
                    b = step % 128;
                    if (step % 2 != 0) {
                        eventsForConditionalProps.add(conditionalProperty.zzk);
                        throw null;
                    }
                    eventsForConditionalProps.add(conditionalProperty.zzk);
                }
                zze().zze(appId, conditionalProperty.zzc.zza);
            }

            // Each gathered event is copied with originTimestamp as its time.
            for (zzan expiredEvent : eventsForConditionalProps) {
                zzb(new zzan(expiredEvent, originTimestamp), metadata);
            }

            List<zzv> conditionalPropsForEvent;
            measurementStore = zze();
            String eventName = event.zza;
            Preconditions.checkNotEmpty(appId);
            Preconditions.checkNotEmpty(eventName);
            measurementStore.zzd();
            measurementStore.zzak();
            if (originTimestamp < 0) {
                int step = c + 39;
                b = step % 128;
                zzey logger = measurementStore.zzr().zzi();
                Object appIdLog = zzew.zza(appId);
                String eventNameLog = measurementStore.zzo().zza(eventName);
                Object[] decoded = new Object[1];
                f(4564 - Drawable.resolveOpacity(0, 0), (char) (Color.argb(0, 0, 0, 0) + 25351),
                        TextUtils.indexOf("", '0', 0) + 55, decoded);
                logger.zza(((String) decoded[0]).intern(), appIdLog, eventNameLog,
                        Long.valueOf(originTimestamp));
                conditionalPropsForEvent = Collections.emptyList();
            } else {
                // Three positional arguments: app id, event name, then the timestamp as text.
                String[] selectionArgs = {appId, eventName, String.valueOf(originTimestamp)};
                Object[] decoded = new Object[1];
                f(4618 - TextUtils.getOffsetAfter("", 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        97 - (android.os.Process.myPid() >> 22), decoded);
                conditionalPropsForEvent = measurementStore.zza(((String) decoded[0]).intern(), selectionArgs);
            }

            // These events are held back until the triggering event itself has been passed to zzb.
            List<zzan> chunkedEvents = new ArrayList<>(conditionalPropsForEvent.size());
            Iterator<zzv> propIter3 = conditionalPropsForEvent.iterator();
            while (propIter3.hasNext()) {
                int step = c + 15;
                b = step % 128;
                if (step % 2 != 0) {
                    propIter3.next();
                    throw null;
                }
                zzv conditionalProperty = propIter3.next();
                if (conditionalProperty != null) {
                    zzkl property = conditionalProperty.zzc;
                    // The attribute takes originTimestamp as its time and the property's current
                    // value.
                    zzkn attribute = new zzkn(conditionalProperty.zza, conditionalProperty.zzb, property.zza,
                            originTimestamp, property.zza());
                    // Either outcome only picks which logger is used. The property is still marked
                    // and saved below.
                    if (zze().zza(attribute)) {
                        zzey logger = zzj.zzr().zzw();
                        String nextEventName = conditionalProperty.zza;
                        String origin = zzj.zzj().zzc(attribute.zzc);
                        Object value = attribute.zze;
                        long uptime = SystemClock.uptimeMillis();
                        Object[] decoded = new Object[1];
                        f(4715 - View.MeasureSpec.getSize(0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 2830),
                                24 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), decoded);
                        logger.zza(((String) decoded[0]).intern(), nextEventName, origin, value);
                    } else {
                        zzey logger = zzj.zzr().zzf();
                        Object appIdLog = zzew.zza(conditionalProperty.zza);
                        String origin = zzj.zzj().zzc(attribute.zzc);
                        Object value = attribute.zze;
                        float complexFloat = TypedValue.complexToFloat(0);
                        Object[] decoded = new Object[1];
                        f(4738 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 17380),
                                (ViewConfiguration.getTapTimeout() >> 16) + 41, decoded);
                        logger.zza(((String) decoded[0]).intern(), appIdLog, origin, value);
                    }
                    if (conditionalProperty.zzi != null) {
                        chunkedEvents.add(conditionalProperty.zzi);
                    }
                    // The property now holds the attribute as it was just built. zze is set to
                    // true and the property is written back, whatever zza(attribute) returned.
                    conditionalProperty.zzc = new zzkl(attribute);
                    conditionalProperty.zze = true;
                    zze().zza(conditionalProperty);
                }
            }

            // Sent before chunkedEvents, so the event is recorded ahead of the events it set off.
            zzb(event, metadata);
            for (zzan triggeredEvent : chunkedEvents) {
                zzb(new zzan(triggeredEvent, originTimestamp), metadata);
            }

            // Reached only when every step above completed without throwing.
            zze().b_();
        } finally {
            // Runs on both normal return and exception, closing what zzf() opened.
            zze().zzh();
        }
    }
}
