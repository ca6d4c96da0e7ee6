package com.google.android.gms.measurement.internal;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbr;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class zzke implements zzgt {
    // Rolling counters updated along the method's branches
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
    private boolean zzt;
    private FileLock zzu;
    private List<Long> zzw;
    private final zzga zzj;
    private long zzy;
    private final zzki zzh;
    private zzfu zzb;

    /**
     * Runs one upload pass. zzt stays true for the whole pass; the finally block clears it and
     * calls zzaa() on every exit path, including the early returns.
     */
    final void zzl() {
        int parity = 2 % 2;
        zzw();
        zzk();
        zzt = true;
        try {
            zzj.zzu();
            Boolean enabled = zzj.zzw().zzag();
            // A null setting is handled separately from false; it logs and sends nothing.
            if (enabled == null) {
                zzey logger = zzj.zzr().zzi();
                int offset = 6506 - ImageFormat.getBitsPerPixel(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char key = (char) ((zoomControlsTimeout < 0L ? -1
                        : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 72;
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            if (enabled) {
                // Keeps the counter in 0..127. For example, b = 120 gives c = 141 % 128 = 13.
                int step = zzke.b + 21;
                zzke.c = step % 128;
                int stepParity = step % 2;
                zzey logger = zzj.zzr().zzf();
                int offset = Gravity.getAbsoluteGravity(0, 0) + 6578;
                char key = (char) (MotionEvent.axisFromString("") + 1);
                int length = KeyEvent.keyCodeFromString("") + 60;
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            // While zzn is positive this pass only calls zzz() and stops.
            if (zzn > 0L) {
                zzz();
                return;
            }
            zzw();
            // zzw is only assigned further down, when a batch is handed off, so a non-null list
            // here means an earlier batch's row ids are still held and no new batch is built.
            if (this.zzw != null) {
                zzey logger = zzj.zzr().zzx();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                        + 6637;
                char key = (char) Color.red(0);
                int length = 33 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                return;
            }
            // When zzd().zzf() is false, zzz() still runs before returning.
            if (!zzd().zzf()) {
                zzey logger = zzj.zzr().zzx();
                int offset = 6672 - (android.os.Process.myPid() >> 22);
                char key = (char) View.MeasureSpec.getMode(0);
                int length = (android.os.Process.myPid() >> 22) + 46;
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern());
                zzz();
                return;
            }
            long currentTimeMillis = zzj.zzm().currentTimeMillis();
            zza(null, currentTimeMillis - zzx.zzk());
            long storedTime = zzj.zzc().zzc.zza();
            if (storedTime != 0L) {
                zzey logger = zzj.zzr().zzw();
                // The absolute value keeps the logged gap non-negative even if the stored time is
                // later than now.
                long elapsed = Math.abs(currentTimeMillis - storedTime);
                int offset = 6717 - TextUtils.indexOf("", '0', 0);
                char key = (char) (37697 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = View.MeasureSpec.getSize(0) + 61;
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern(), Long.valueOf(elapsed));
            }
            String appId = zze().d_();
            // With no app id, zzy is reset to -1, so the next pass with an app id reloads it from
            // zze().zzaa().
            if (TextUtils.isEmpty(appId)) {
                zzy = -1L;
                String nextAppId = zze().zza(currentTimeMillis - zzx.zzk());
                if (!TextUtils.isEmpty(nextAppId)) {
                    zzg app = zze().zzb(nextAppId);
                    if (app != null) {
                        int step = zzke.b + 21;
                        zzke.c = step % 128;
                        if (step % 2 != 0) {
                            zza(app);
                        } else {
                            zza(app);
                            throw null;
                        }
                    }
                }
                return;
            }
            if (zzy == -1L) {
                zzy = zze().zzaa();
            }
            int maxEvents = zzj.zzb().zzb(appId, zzap.zzg);
            // Negative configured values become 0 for the bundle limit; the event limit is passed
            // unclamped.
            int maxBundles = Math.max(0, zzj.zzb().zzb(appId, zzap.zzh));
            List queue = zze().zza(appId, maxEvents, maxBundles);
            // Returning on an empty queue guarantees rowIds is non-empty, which the checkArgument
            // below requires.
            if (queue.isEmpty()) {
                return;
            }
            Iterator iterator = queue.iterator();
            // First non-empty id among the queued bundles
            String firstId = null;
            while (iterator.hasNext()) {
                int step = zzke.b + 57;
                zzke.c = step % 128;
                int stepParity = step % 2;
                zzbr.zzg bundle = (zzbr.zzg) ((Pair) iterator.next()).first;
                if (!TextUtils.isEmpty(bundle.zzad())) {
                    firstId = bundle.zzad();
                    break;
                }
            }
            // Keep only the leading bundles up to the first one with another id
            if (firstId != null) {
                // Bundles with an empty id never end the batch. For ids ["", "A", "A", "B", "A"],
                // firstId is "A" and the list is cut to the first three entries. The cut index is
                // always at least 1, so the trimmed queue is never empty.
                for (int index = 0; index < queue.size(); index++) {
                    zzbr.zzg bundle = (zzbr.zzg) ((Pair) queue.get(index)).first;
                    if (TextUtils.isEmpty(bundle.zzad())) {
                        continue;
                    }
                    int step = zzke.c + 121;
                    zzke.b = step % 128;
                    int stepParity = step % 2;
                    if (bundle.zzad().equals(firstId)) {
                        continue;
                    }
                    step = zzke.c + 101;
                    zzke.b = step % 128;
                    stepParity = step % 2;
                    queue = queue.subList(0, index);
                    break;
                }
            }
            zzbr.zzf.zza batchBuilder = zzbr.zzf.zzb();
            // size is taken after trimming, so only the kept bundles are sent.
            int size = queue.size();
            List<Long> rowIds = new ArrayList<>(queue.size());
            boolean featureEnabled = zzj.zzb().zza(zzap.zza);
            boolean appFlagged = false;
            if (featureEnabled) {
                int step = zzke.b + 51;
                zzke.c = step % 128;
                int stepParity = step % 2;
                if (zzj.zzb().zzd(appId)) {
                    step = zzke.c + 75;
                    zzke.b = step % 128;
                    appFlagged = step % 2 == 0;
                }
            }
            for (int index = 0; index < size; index++) {
                int step = zzke.c + 119;
                zzke.b = step % 128;
                int stepParity = step % 2;
                zzbr.zzg.zza bundleBuilder = (zzbr.zzg.zza) ((zzbr.zzg) ((Pair) queue.get(index)).first)
                        .zzbm();
                // rowIds stays index-aligned with the bundles added to batchBuilder.
                rowIds.add((Long) ((Pair) queue.get(index)).second);
                zzbr.zzg.zza updated = bundleBuilder.zzg(zzj.zzb().zze())
                        .zza(currentTimeMillis);
                zzj.zzu();
                updated.zzb(false);
                // zzn() is applied to every bundle unless appFlagged was set above.
                if (!appFlagged) {
                    step = zzke.c + 73;
                    zzke.b = step % 128;
                    stepParity = step % 2;
                    bundleBuilder.zzn();
                }
                // The bytes are taken after the earlier changes to this bundle, so the value
                // stored by zzl covers them.
                if (zzj.zzb().zze(appId, zzap.zzbf)) {
                    byte[] bundleBytes = ((zzbr.zzg) (com.google.android.gms.internal.measurement.zzfd) bundleBuilder.zzu())
                            .zzbi();
                    bundleBuilder.zzl(zzh().zza(bundleBytes));
                }
                batchBuilder.zza(bundleBuilder);
            }
            String batchSummary = null;
            // The summary is only built at this log level; otherwise null is passed to the log
            // call.
            if (zzj.zzr().zza(2)) {
                int step = zzke.c + 23;
                zzke.b = step % 128;
                if (step % 2 != 0) {
                    zzh().zza((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu());
                    throw null;
                }
                batchSummary = zzh()
                        .zza((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu());
            }
            zzh();
            // Serialized only after every bundle has been added, so the payload matches rowIds.
            byte[] payload = ((zzbr.zzf) (com.google.android.gms.internal.measurement.zzfd) batchBuilder.zzu())
                    .zzbi();
            String uploadUrl = zzap.zzq.zza(null);
            try {
                URL url = new URL(uploadUrl);
                // An empty list throws IllegalArgumentException, which the MalformedURLException
                // handler does not catch; the finally block still runs.
                Preconditions.checkArgument(!rowIds.isEmpty());
                // An already-held list is kept and only logged, never overwritten.
                if (this.zzw != null) {
                    zzey logger = zzj.zzr().zzf();
                    int offset = 6778 - TextUtils.lastIndexOf("", '0', 0);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59;
                    Object[] out = new Object[1];
                    f(offset, key, length, out);
                    logger.zza(((String) out[0]).intern());
                } else {
                    this.zzw = new ArrayList<>(rowIds);
                }
                // The send time is recorded before the request is queued.
                zzj.zzc().zzd.zza(currentTimeMillis);
                int offset = Color.alpha(0) + 6838;
                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 40247);
                float maxVolume = AudioTrack.getMaxVolume();
                int length = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                Object[] out = new Object[1];
                f(offset, key, length, out);
                String bundleAppId = ((String) out[0]).intern();
                // The label falls back to the fixed string only when the batch is empty.
                if (size > 0) {
                    bundleAppId = batchBuilder.zza(0).zzx();
                }
                zzey logger = zzj.zzr().zzx();
                int payloadLength = payload.length;
                int infoOffset = 6839 - (ViewConfiguration.getTapTimeout() >> 16);
                char infoKey = (char) (10626
                        - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int infoLength = (android.os.Process.myTid() >> 22) + 44;
                Object[] infoOut = new Object[1];
                f(infoOffset, infoKey, infoLength, infoOut);
                logger.zza(((String) infoOut[0]).intern(), bundleAppId,
                        Integer.valueOf(payloadLength), batchSummary);
                // zzs is set before the request is queued, so it is already true when the callback
                // can run.
                zzs = true;
                zzfa network = zzd();
                zzkg callback = new zzkg(this, appId);
                network.zzd();
                network.zzak();
                Preconditions.checkNotNull(url);
                Preconditions.checkNotNull(payload);
                Preconditions.checkNotNull(callback);
                // The callback is bound to appId, so results are attributed to the app this batch
                // was built for.
                network.zzq().zzb(new zzfe(network, appId, url, payload, null, callback));
            } catch (MalformedURLException ex) {
                zzey logger = zzj.zzr().zzf();
                Object loggedAppId = zzew.zza(appId);
                int offset = (KeyEvent.getMaxKeyCode() >> 16) + 6883;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char key = (char) ((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                int length = 47 - TextUtils.indexOf("", '0', 0, 0);
                Object[] out = new Object[1];
                f(offset, key, length, out);
                logger.zza(((String) out[0]).intern(), loggedAppId, uploadUrl);
            }
        } finally {
            zzt = false;
            zzaa();
        }
    }
}
