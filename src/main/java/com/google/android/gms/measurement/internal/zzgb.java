/*
 * Serves calls that arrive over Binder: each entry point first validates the caller or the app
 * metadata, then either hands a Runnable to the worker reached through zza.zzq() or submits a task
 * there and blocks on the returned Future. The private zza(String, boolean) judges the calling uid
 * and keeps two pieces of per-instance state: zzb, the cached answer of the signature-based uid
 * test, and zzc, the first package the calling uid was shown to own. Later calls are judged
 * against that stored state. Texts used as log messages, parameter keys, event names and exception
 * messages are built at run time by the static k and l routines from the static tables. Failed
 * blocking queries are logged through zza.zzr() and become null or empty results, while rejected
 * callers are logged and get a SecurityException.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Binder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.UidVerifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import util.codec.CharSlot;
import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Every public method overrides zzen. All collaborators are reached through the zzke kept in zza:
 * zzq() schedules tasks and returns Futures, zzr() supplies the zzey loggers, zzn() is the Context
 * handed to the uid verifiers, and zzm() is the clock used for timing.
 */
public final class zzgb extends zzen {
    private static int $10;
    private static int $11 = 1;
    /**
     * Short-valued source table that l reads when the byte table g is not used; entries are
     * consumed at the index held in CharSlot.weight.
     */
    private static short[] f;
    static int h;
    static int j = 1;
    /**
     * Source table for k: entry offset + i feeds position i of the built text, so every caller's
     * offset and length must stay within its bounds.
     */
    private static char[] a = {};
    /**
     * Passed unchanged as the third argument of the per-character reflected call in k, together
     * with the decoded entry, its position and the caller's key.
     */
    private static long c = 971912534234217027L;
    /**
     * Used by l with the caller's index to locate the length entry and the starting read position
     * in the tables.
     */
    private static int e = 1984108021;
    /**
     * Paired with lengthKey in the first reflected call of l, whose result is the number of chars
     * to build.
     */
    private static int b = 851192863;
    /**
     * Handed by l, with the seed and the StringBuilder, to the reflected call that produces the
     * first char.
     */
    private static int d = -845630864;
    /**
     * Byte-valued source table for l; when non-null it takes priority over f for the per-char
     * reads.
     */
    private static byte[] g = {};
    /**
     * Cached result of the uid test in zza(String, boolean). It stays null until that method first
     * runs with its second argument true, then the stored value is reused for the rest of this
     * instance's life. A stored false sends such calls on to the package-ownership test.
     */
    private Boolean zzb;
    /**
     * Set once in the constructor and never null, because Preconditions rejects null there; every
     * operation reaches logging, scheduling and storage through it.
     */
    final zzke zza;
    /**
     * First package the calling uid was confirmed to own. Once set it is never replaced, so any
     * later call naming a different package is rejected by zza(String, boolean).
     */
    private String zzc;

    /**
     * Delegates to the private constructor; the second argument carries no value into the
     * instance.
     */
    public zzgb(zzke eventProcessor) {
        this(eventProcessor, null);
    }

    /**
     * Fails fast on a null eventProcessor. zzc is cleared here and zzb keeps its default null, so
     * each new instance starts both caller checks from scratch.
     */
    private zzgb(zzke eventProcessor, String ignored) {
        Preconditions.checkNotNull(eventProcessor);
        this.zza = eventProcessor;
        this.zzc = null;
    }

    /**
     * Validates appMetadata through zzb(zzm, boolean), which throws for a rejected caller, and
     * only then schedules a zzge task. Because the check comes first, nothing is queued for a
     * caller that fails it.
     */
    @Override
    public final void zzb(zzm appMetadata) {
        int i = 2 % 2;
        this.zzb(appMetadata, false);
        this.zza(new zzge(this, appMetadata));
        int step = h + 1;
        j = step % 128;
        int parity = step % 2;
    }

    /**
     * Rejects a null event before validating the metadata, then schedules a zzgj task carrying
     * both objects through zza(Runnable).
     */
    @Override
    public final void zza(zzan timestampedEvent, zzm appMetadata) {
        int i = 2 % 2;
        Preconditions.checkNotNull(timestampedEvent);
        this.zzb(appMetadata, false);
        this.zza(new zzgj(this, timestampedEvent, appMetadata));
        int step = j + 93;
        h = step % 128;
        if (step % 2 != 0) {
            int trap = 82 / 0;
        }
    }

    /**
     * Returns the given event unchanged or a renamed copy. A copy is made only when all of these
     * hold. The event's name equals the first text from k, and its params zzb are non-null and
     * non-empty. The parameter read with a second k text is non-empty and equals either a third k
     * text or the text from l. Finally, zzb().zze(appMetadata.zza, zzap.zzao) returns true. Any
     * failed condition falls through to returning timestampedEvent itself.
     */
    final zzan zzb(zzan timestampedEvent, zzm appMetadata) {
        int i = 2 % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = 119 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        char key = (char) (24428 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so length is 3 - (-1)
        // = 4. The other k and l arguments in this class are built the same way from platform
        // calls.
        int length = 3 - TextUtils.indexOf("", '0', 0);
        Object[] out = new Object[1];
        k(offset, key, length, out);
        // The null test on zzb must come before the zza() size call below, which reads the params
        // object.
        if (((String) out[0]).intern().equals(timestampedEvent.zza) && timestampedEvent.zzb != null) {
            int step = j + 55;
            h = step % 128;
            if (step % 2 != 0) {
                int paramCount = timestampedEvent.zzb.zza();
                int trap = 28 / 0;
                if (paramCount == 0) {
                    return timestampedEvent;
                }
            } else if (timestampedEvent.zzb.zza() == 0) {
                return timestampedEvent;
            }
            // Reached only with a non-empty bundle; an empty one has already returned the input
            // before any parameter lookup.
            zzam eventParams = timestampedEvent.zzb;
            int offset2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 122;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key2 = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            int length2 = 4 - View.MeasureSpec.getMode(0);
            Object[] out2 = new Object[1];
            k(offset2, key2, length2, out2);
            String paramValue = eventParams.zzd(((String) out2[0]).intern());
            // TextUtils.isEmpty treats null and "" alike, so a missing parameter and an empty one
            // both keep the event as it was.
            if (!TextUtils.isEmpty(paramValue)) {
                int offset3 = 126 - (ViewConfiguration.getTapTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                char key3 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22218);
                int length3 = android.os.Process.getGidForName("") + 19;
                Object[] out3 = new Object[1];
                k(offset3, key3, length3, out3);
                // Two values are accepted: the k text tested here and the l text tested next. A
                // value matching neither returns the input at the inner return.
                if (!((String) out3[0]).intern().equals(paramValue)) {
                    int step2 = j + 71;
                    h = step2 % 128;
                    int parity2 = step2 % 2;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int index = -1157576908 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int lengthKey = -50 - View.MeasureSpec.getSize(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte xorKey = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 90);
                    int seed = KeyEvent.keyCodeFromString("") + 14377492;
                    short addKey = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] out4 = new Object[1];
                    l(index, lengthKey, xorKey, seed, addKey, out4);
                    if (!((String) out4[0]).intern().equals(paramValue)) {
                        return timestampedEvent;
                    }
                }
                // Even with a matching value, the rename is gated per app by this setting lookup
                // keyed on the app id in appMetadata.zza. When it returns false, control falls to
                // the final return of the original event.
                if (this.zza.zzb().zze(appMetadata.zza, zzap.zzao)) {
                    zzey logger = this.zza.zzr().zzv();
                    int offset4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 144;
                    char key4 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    int length4 = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
                    Object[] out5 = new Object[1];
                    k(offset4, key4, length4, out5);
                    // The original event is logged, via toString, before the replacement is built.
                    logger.zza(((String) out5[0]).intern(), timestampedEvent.toString());
                    Object creator = zzan.CREATOR;
                    int offset5 = View.combineMeasuredStates(0, 0) + 168;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    char key5 = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                    int length5 = TextUtils.getTrimmedLength("") + 5;
                    Object[] out6 = new Object[1];
                    k(offset5, key5, length5, out6);
                    String eventName = ((String) out6[0]).intern();
                    zzam params = timestampedEvent.zzb;
                    String origin = timestampedEvent.zzc;
                    long timestamp = timestampedEvent.zzd;
                    // Builds a new zzan instead of changing timestampedEvent, so the caller's
                    // object keeps its name. The same params, origin and timestamp values are
                    // passed to the constructor.
                    return new zzan(eventName, params, origin, timestamp);
                }
            }
        }
        return timestampedEvent;
    }

    /**
     * Entry point for callers that name a package instead of passing metadata. The package must be
     * non-empty and must pass zza(String, boolean) with the uid test enabled before a zzgm task is
     * scheduled.
     */
    @Override
    public final void zza(zzan timestampedEvent, String packageName, String ignored) {
        int i = 2 % 2;
        Preconditions.checkNotNull(timestampedEvent);
        Preconditions.checkNotEmpty(packageName);
        this.zza(packageName, true);
        this.zza(new zzgm(this, timestampedEvent, packageName));
        int step = h + 17;
        j = step % 128;
        int parity = step % 2;
    }

    /**
     * Blocking call that returns a byte payload for one event. After the package check it logs the
     * event's display name from zzi().zza, starts a millisecond timer and submits a zzgl task
     * through zzq().zzb, then waits on the Future. A null task result is logged and replaced by an
     * empty array. A normal result is logged with its size and elapsed time. Interruption or task
     * failure is logged and the method returns null.
     */
    @Override
    public final byte[] zza(zzan timestampedEvent, String packageName) {
        int i = 2 % 2;
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotNull(timestampedEvent);
        this.zza(packageName, true);
        zzey logger = this.zza.zzr().zzw();
        String eventName = this.zza.zzi().zza(timestampedEvent.zza);
        int index = -1157577056 - (ViewConfiguration.getTapTimeout() >> 16);
        int lengthKey = -50 - View.combineMeasuredStates(0, 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte xorKey = (byte) (108 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int seed = 14377453 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short addKey = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] out = new Object[1];
        l(index, lengthKey, xorKey, seed, addKey, out);
        logger.zza(((String) out[0]).intern(), eventName);
        // Integer division of nanoseconds by 1,000,000 gives whole milliseconds, so 5,250,400,000
        // ns becomes 5250 ms. The end reading below uses the same clock, so the logged duration
        // is, for example, 5520 - 5250 = 270 ms.
        long startMillis = this.zza.zzm().nanoTime() / 1000000L;
        Future future = this.zza.zzq().zzb(new zzgl(this, timestampedEvent, packageName));
        Exception failure;
        fetch: {
            byte[] payload;
            received: {
                try {
                    // get() blocks the calling thread until the task ends. An
                    // InterruptedException, or an ExecutionException wrapping the task's own
                    // exception, goes to the shared failure log after the labelled block.
                    payload = (byte[]) future.get();
                    if (payload != null) {
                        break received;
                    }
                    zzey errorLogger = this.zza.zzr().zzf();
                    float maxVolume = AudioTrack.getMaxVolume();
                    int index2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1157577036;
                    int lengthKey2 = -50 - Color.red(0);
                    byte xorKey2 = (byte) (ImageFormat.getBitsPerPixel(0) - 91);
                    int seed2 = 14377454 - (KeyEvent.getMaxKeyCode() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    short addKey2 = (short) (1
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                    Object[] out2 = new Object[1];
                    l(index2, lengthKey2, xorKey2, seed2, addKey2, out2);
                    errorLogger.zza(((String) out2[0]).intern(), zzew.zza(packageName));
                    // An empty array rather than null lets the success path read payload.length,
                    // so it logs a size of 0 and returns a non-null result.
                    payload = new byte[0];
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break fetch;
                }
                int step = j + 119;
                h = step % 128;
                int parity = step % 2;
            }
            try {
                if (false) {
                    throw (InterruptedException) null;
                }
                if (false) {
                    throw (ExecutionException) null;
                }
                // Taken for both a real payload and the empty replacement, so every completed task
                // gets a timing log line.
                long endMillis = this.zza.zzm().nanoTime() / 1000000L;
                zzey doneLogger = this.zza.zzr().zzw();
                String loggedName = this.zza.zzi().zza(timestampedEvent.zza);
                int size = payload.length;
                float maxVolume = AudioTrack.getMaxVolume();
                int index3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1157577001;
                int lengthKey3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 50;
                byte xorKey3 = (byte) ((android.os.Process.myTid() >> 22) - 68);
                int seed3 = 14377454 - Gravity.getAbsoluteGravity(0, 0);
                short addKey3 = (short) KeyEvent.normalizeMetaState(0);
                Object[] out3 = new Object[1];
                l(index3, lengthKey3, xorKey3, seed3, addKey3, out3);
                // Arguments are the display name, the payload size boxed as Integer and the
                // elapsed milliseconds boxed as Long, in the order the format text expects.
                doneLogger.zza(((String) out3[0]).intern(), loggedName, Integer.valueOf(size),
                        Long.valueOf(endMillis - startMillis));
                return payload;
            } catch (InterruptedException | ExecutionException ex) {
                failure = ex;
            }
        }
        // Failure path, entered only from the two catch blocks through break fetch or the fall-out
        // of the second try. It logs the package label from zzew.zza, the event name and the
        // exception.
        zzey errorLogger = this.zza.zzr().zzf();
        Object packageLabel = zzew.zza(packageName);
        String failedName = this.zza.zzi().zza(timestampedEvent.zza);
        float complexToFloat = TypedValue.complexToFloat(0);
        int index4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1157576954;
        int lengthKey4 = -50 - TextUtils.indexOf("", "");
        byte xorKey4 = (byte) (-45 - TextUtils.getCapsMode("", 0, 0));
        int seed4 = TextUtils.indexOf("", "", 0) + 14377448;
        short addKey4 = (short) Color.argb(0, 0, 0, 0);
        Object[] out4 = new Object[1];
        l(index4, lengthKey4, xorKey4, seed4, addKey4, out4);
        errorLogger.zza(((String) out4[0]).intern(), packageLabel, failedName, failure);
        int step = h + 25;
        j = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // null, not an empty array, marks a failed wait, unlike the empty payload returned when
        // the task itself yielded null.
        return null;
    }

    /**
     * Rejects a null attribute, validates the metadata and schedules a zzgo task; nothing is
     * returned to the caller.
     */
    @Override
    public final void zza(zzkl userAttribute, zzm appMetadata) {
        int i = 2 % 2;
        Preconditions.checkNotNull(userAttribute);
        this.zzb(appMetadata, false);
        this.zza(new zzgo(this, userAttribute, appMetadata));
        int step = j + 71;
        h = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string from the char table into out[0].
    private static void k(int offset, char key, int length, Object[] out) {
        // Works in two passes over length slots. The first fills values[i] from table a through
        // two reflected calls, and the second narrows each long to a char; the chars become a new
        // String in out[0]. Each reflected Method is looked up once and stored in
        // ReflectionCache.methodCache under a fixed int key, so later calls skip the lookup.
        try {
            int i = 2 % 2;
            ScanOptions state = new ScanOptions();
            // With length 0 both loops end at once and out[0] receives an empty String; a negative
            // length fails here with NegativeArraySizeException.
            long[] values = new long[length];
            state.timeoutMs = 0;
            int step = $10 + 31;
            $11 = step % 128;
            int parity = step % 2;
            Throwable failure;
            while (true) {
                // state.timeoutMs is the loop index. Nothing in this method increments it; state
                // is passed to the reflected two-argument call at the end of each round.
                if (state.timeoutMs >= length) {
                    char[] chars = new char[length];
                    state.timeoutMs = 0;
                    while (true) {
                        if (state.timeoutMs >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int step2 = $10 + 21;
                        $11 = step2 % 128;
                        int parity2 = step2 % 2;
                        // The cast keeps only the low 16 bits of each long, so values above 65535
                        // wrap.
                        chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
                        try {
                            Object[] args = {state, state};
                            // The key read here must match the one used at the put below, or each
                            // call would repeat the reflective lookup.
                            Object method = ReflectionCache.methodCache.get(-281088283);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("") + 1,
                                        (char) (TextUtils.indexOf("", '0', 0) + 54146), TextUtils.indexOf("", '0') + 12))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-281088283, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                    }
                    break;
                }
                int slot = state.timeoutMs;
                // An offset or length outside a raises ArrayIndexOutOfBoundsException here. This
                // is outside the inner try blocks, so the outer catch passes it on through
                // rethrow$ without unwrapping.
                char encoded = a[offset + state.timeoutMs];
                long decoded;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-61670173);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                (char) (TextUtils.indexOf("", '0', 0) + 54146), 10 - ImageFormat.getBitsPerPixel(0)))
                                .getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61670173, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // The arguments are ordered (decoded entry, position, c, key), and the key char is
                // widened to int to match the int parameter.
                long position = state.timeoutMs;
                long tableKey = zzgb.c;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = tableKey;
                    args[1] = position;
                    args[0] = decoded;
                    Object method = ReflectionCache.methodCache.get(1857306722);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 54145), 11 - Color.alpha(0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(1857306722, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // Uses the slot saved before the reflected calls, so the write lands at this
                // round's position even though state is handed to the calls.
                values[slot] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-281088283);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(-16777216 - Color.rgb(0, 0, 0),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54145),
                                11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-281088283, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // Reflection wraps an exception thrown by the target in InvocationTargetException, so
            // its cause is rethrown when present. A lookup failure such as NoSuchMethodException
            // has no cause and is rethrown itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow$ lets checked Throwables leave a method that declares none.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Reads stored user attributes for the app in appMetadata by submitting a zzgn task and
     * waiting for its list. Each record is wrapped as zzkl. When includeAll is false, records for
     * which zzkm.zze(record.zzc) is true are left out. Unlike the query overloads below, a failed
     * wait returns null rather than an empty list, so callers must handle both.
     */
    @Override
    public final List<zzkl> zza(zzm appMetadata, boolean includeAll) {
        int i = 2 % 2;
        this.zzb(appMetadata, false);
        Future future = this.zza.zzq().zza(new zzgn(this, appMetadata));
        Exception failure;
        load: {
            List<zzkl> attributes;
            Iterator iterator;
            try {
                List stored = (List) future.get();
                // Presized to the stored count, since filtering can only make the result shorter.
                attributes = new ArrayList<>(stored.size());
                iterator = stored.iterator();
            } catch (InterruptedException | ExecutionException ex) {
                failure = ex;
                break load;
            }
            int step = h + 75;
            j = step % 128;
            if (step % 2 == 0) {
                int trap = 3 / 4;
            }
            while (true) {
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (!iterator.hasNext()) {
                        return attributes;
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
                int step2 = h + 19;
                j = step2 % 128;
                int parity2 = step2 % 2;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    zzkn record = (zzkn) iterator.next();
                    // Example: with includeAll false and three records whose zze tests give true,
                    // false and false, the returned list holds the last two, in their stored
                    // order.
                    if (!includeAll && zzkm.zze(record.zzc)) {
                        continue;
                    }
                    attributes.add(new zzkl(record));
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
            }
        }
        zzey logger = this.zza.zzr().zzf();
        Object packageLabel = zzew.zza(appMetadata.zza);
        int index = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1157577133;
        int lengthKey = Color.alpha(0) - 50;
        byte xorKey = (byte) (73 - KeyEvent.keyCodeFromString(""));
        int seed = View.combineMeasuredStates(0, 0) + 14377448;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short addKey = (short) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] out = new Object[1];
        l(index, lengthKey, xorKey, seed, addKey, out);
        logger.zza(((String) out[0]).intern(), packageLabel, failure);
        // null here, while the other list queries return Collections.emptyList() on the same kind
        // of failure.
        return null;
    }

    /**
     * Validates the metadata, then schedules a zzgq task built from it.
     */
    @Override
    public final void zza(zzm appMetadata) {
        int i = 2 % 2;
        this.zzb(appMetadata, false);
        this.zza(new zzgq(this, appMetadata));
        int step = h + 49;
        j = step % 128;
        int parity = step % 2;
    }

    /**
     * Shared validation for metadata-carrying calls. It null-checks appMetadata, then runs the
     * ownership path of zza(String, boolean) on appMetadata.zza with the uid test skipped. Because
     * that method throws on rejection, the zzj().zza call below runs only for an accepted caller.
     */
    private final void zzb(zzm appMetadata, boolean ignored) {
        int i = 2 % 2;
        int step = h + 69;
        j = step % 128;
        int parity = step % 2;
        Preconditions.checkNotNull(appMetadata);
        this.zza(appMetadata.zza, false);
        // Passes metadata fields zzb, zzr and zzv, in that order, after the package check has
        // passed.
        this.zza.zzj().zza(appMetadata.zzb, appMetadata.zzr, appMetadata.zzv);
        int step2 = j + 61;
        h = step2 % 128;
        if (step2 % 2 != 0) {
            int trap = 92 / 0;
        }
    }

    // Checks that the calling uid may act for the given package; throws SecurityException otherwise.
    private final void zza(String packageName, boolean checkGoogleSignature) {
        // Decision order for a non-empty name. With checkGoogleSignature true, the cached or
        // freshly computed uid answer in zzb is consulted first, and true accepts at once.
        // Otherwise, if zzc is unset, the calling uid's ownership of packageName is tested and a
        // confirmed name is stored in zzc. Finally packageName must equal zzc. Every
        // SecurityException raised on the way is logged with the package and rethrown.
        try {
            int i = 2 % 2;
            int step = j + 101;
            h = step % 128;
            int parity = step % 2;
            // A null or empty name skips all checks and goes to the branch at the end, which logs
            // and always throws.
            if (!TextUtils.isEmpty(packageName)) {
                SecurityException failure;
                rejected: {
                    accepted: {
                        checkPackage: {
                            checkTrusted: {
                                boolean trusted;
                                storeTrusted: {
                                    markTrusted: {
                                        try {
                                            // With checkGoogleSignature false, the zzb cache and
                                            // both verifiers are bypassed and only package
                                            // ownership decides.
                                            if (!checkGoogleSignature) {
                                                break checkPackage;
                                            }
                                            // A non-null zzb means the uid test already ran on
                                            // this instance, so its stored answer is reused
                                            // without calling the verifiers again.
                                            if (this.zzb != null) {
                                                break checkTrusted;
                                            }
                                            String knownPackage = this.zzc;
                                            int offset = android.os.Process.myTid() >> 22;
                                            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                            int length = (byte) KeyEvent.getModifierMetaStateMask() + 23;
                                            Object[] out = new Object[1];
                                            k(offset, key, length, out);
                                            // If the k text equals the remembered zzc, true is
                                            // stored without asking the verifiers.
                                            // String.equals(null) is false, so this shortcut
                                            // cannot apply while zzc is still null.
                                            if (((String) out[0]).intern().equals(knownPackage)) {
                                                break markTrusted;
                                            }
                                        } catch (SecurityException ex) {
                                            failure = ex;
                                            break rejected;
                                        }
                                        int step2 = j + 91;
                                        h = step2 % 128;
                                        int parity2 = step2 % 2;
                                        try {
                                            // Either verifier accepting the calling uid is enough;
                                            // false is stored only when both reject it.
                                            if (!UidVerifier.isGooglePlayServicesUid(this.zza.zzn(), Binder.getCallingUid())
                                                    && !GoogleSignatureVerifier.getInstance(this.zza.zzn())
                                                    .isUidGoogleSigned(Binder.getCallingUid())) {
                                                trusted = false;
                                                break storeTrusted;
                                            }
                                        } catch (SecurityException ex) {
                                            failure = ex;
                                            break rejected;
                                        }
                                    }
                                    int step2 = h + 65;
                                    j = step2 % 128;
                                    int parity2 = step2 % 2;
                                    try {
                                        trusted = true;
                                    } catch (SecurityException ex) {
                                        failure = ex;
                                        break rejected;
                                    }
                                }
                                try {
                                    // Stored once per instance: later calls with
                                    // checkGoogleSignature true read this value at the branch
                                    // above instead of repeating the test.
                                    this.zzb = trusted;
                                } catch (SecurityException ex) {
                                    failure = ex;
                                    break rejected;
                                }
                            }
                            try {
                                // A true answer returns at once with no package-ownership test and
                                // no comparison with zzc.
                                if (this.zzb) {
                                    break accepted;
                                }
                            } catch (SecurityException ex) {
                                failure = ex;
                                break rejected;
                            }
                        }
                        claim: {
                            try {
                                // Once zzc is set, the ownership lookup is not repeated and the
                                // call is judged only by the comparison with zzc below.
                                if (this.zzc != null) {
                                    break claim;
                                }
                            } catch (SecurityException ex) {
                                failure = ex;
                                break rejected;
                            }
                            int step3 = h + 119;
                            j = step3 % 128;
                            int parity3 = step3 % 2;
                            remember: {
                                boolean ownsPackage;
                                try {
                                    if (parity3 != 0) {
                                        // uidHasPackageName checks whether the calling uid owns
                                        // packageName; only a positive answer records the name in
                                        // zzc.
                                        if (GooglePlayServicesUtilLight.uidHasPackageName(this.zza.zzn(),
                                                Binder.getCallingUid(), packageName)) {
                                            break remember;
                                        }
                                        break claim;
                                    }
                                    ownsPackage = GooglePlayServicesUtilLight.uidHasPackageName(this.zza.zzn(),
                                            Binder.getCallingUid(), packageName);
                                } catch (SecurityException ex) {
                                    failure = ex;
                                    break rejected;
                                }
                                try {
                                    try {
                                        int trap = 13 / 0;
                                    } catch (SecurityException ex) {
                                        failure = ex;
                                        break rejected;
                                    }
                                } catch (Throwable ex) {
                                    throw ex;
                                }
                                try {
                                    if (!ownsPackage) {
                                        break claim;
                                    }
                                } catch (SecurityException ex) {
                                    failure = ex;
                                    break rejected;
                                }
                            }
                            try {
                                // Runs only when zzc was null and ownership was confirmed, so the
                                // first confirmed package stays fixed for this instance.
                                this.zzc = packageName;
                            } catch (SecurityException ex) {
                                failure = ex;
                                break rejected;
                            }
                        }
                        try {
                            // Example: zzc already holds "app.one". A later call naming "app.two"
                            // fails here even if the uid owns it, while repeat calls for "app.one"
                            // pass without a lookup. When ownership was never confirmed, zzc is
                            // still null and the call fails too.
                            if (!packageName.equals(this.zzc)) {
                                Object[] formatArgs = {packageName};
                                int offset = 21 - ExpandableListView.getPackedPositionChild(0L);
                                char key = (char) KeyEvent.keyCodeFromString("");
                                float minVolume = AudioTrack.getMinVolume();
                                int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34;
                                Object[] out = new Object[1];
                                k(offset, key, length, out);
                                // The format text from k receives packageName as its only
                                // argument.
                                String message = String.format(((String) out[0]).intern(), formatArgs);
                                Throwable rejection;
                                try {
                                    Object[] ctorArgs = {message};
                                    // The exception is built reflectively through the one-String
                                    // constructor. A failure inside that construction is unwrapped
                                    // to its cause and thrown in place of the rejection.
                                    rejection = (Throwable) SecurityException.class.getDeclaredConstructor(String.class)
                                            .newInstance(ctorArgs);
                                } catch (Throwable ex) {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                }
                                throw rejection;
                            }
                        } catch (SecurityException ex) {
                            // Catches every SecurityException from the steps above, including the
                            // rejection just thrown, so it can be logged with the package label
                            // before being rethrown.
                            failure = ex;
                            break rejected;
                        }
                    }
                    try {
                        return;
                    } catch (SecurityException ex) {
                        failure = ex;
                    }
                }
                zzey logger = this.zza.zzr().zzf();
                Object packageLabel = zzew.zza(packageName);
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 56;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int length = 62 - Color.alpha(0);
                Object[] out = new Object[1];
                k(offset, key, length, out);
                logger.zza(((String) out[0]).intern(), packageLabel);
                // Rethrows the same exception object that was caught, so callers see the original
                // message.
                throw failure;
            }
            // Empty-name branch: logs one l text, then throws a SecurityException whose message is
            // another l text. It never returns normally.
            zzey logger = this.zza.zzr().zzf();
            int index = -1157577179 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int lengthKey = (ViewConfiguration.getScrollBarSize() >> 8) - 50;
            byte xorKey = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 96);
            int seed = 14377455 - Color.blue(0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            short addKey = (short) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] out = new Object[1];
            l(index, lengthKey, xorKey, seed, addKey, out);
            logger.zza(((String) out[0]).intern());
            int index2 = -1157577180 - TextUtils.lastIndexOf("", '0', 0);
            int lengthKey2 = (byte) KeyEvent.getModifierMetaStateMask() - 49;
            byte xorKey2 = (byte) (TextUtils.getTrimmedLength("") + 96);
            int seed2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14377455;
            short addKey2 = (short) ExpandableListView.getPackedPositionGroup(0L);
            Object[] out2 = new Object[1];
            l(index2, lengthKey2, xorKey2, seed2, addKey2, out2);
            String message = ((String) out2[0]).intern();
            try {
                Object[] ctorArgs = {message};
                // The throw sits inside the try, so the catch below receives the SecurityException
                // itself, finds no cause and rethrows it unchanged.
                throw (Throwable) SecurityException.class.getDeclaredConstructor(String.class).newInstance(ctorArgs);
            } catch (Throwable ex) {
                Throwable cause = ex.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ex;
            }
        } catch (Throwable undeclared) {
            // Sends checked Throwables from the reflective calls out through rethrow$; a
            // SecurityException passes through unchanged.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Schedules a zzgp task built from the four arguments. Its constructor receives them in the
     * order second, third, first, value, so any change to this signature must keep that mapping.
     */
    @Override
    public final void zza(long value, String first, String second, String third) {
        int i = 2 % 2;
        this.zza(new zzgp(this, second, third, first, value));
        int step = h + 29;
        j = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns what zza.zzd produces for the metadata after the shared validation. Both branches of
     * the test make the same call, so the result does not depend on it.
     */
    @Override
    public final String zzc(zzm appMetadata) {
        int i = 2 % 2;
        int step = j + 7;
        h = step % 128;
        if (step % 2 != 0) {
            this.zzb(appMetadata, false);
        } else {
            this.zzb(appMetadata, false);
        }
        // Runs on the calling thread, not through zza(Runnable), so the caller waits for zzd
        // directly.
        return this.zza.zzd(appMetadata);
    }

    /**
     * Requires the property and its zzc field to be non-null before any caller check, then
     * validates the metadata and schedules a zzgs task.
     */
    @Override
    public final void zza(zzv conditionalProperty, zzm appMetadata) {
        int i = 2 % 2;
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotNull(conditionalProperty.zzc);
        this.zzb(appMetadata, false);
        // The package field zza is overwritten on the new zzv, not on the argument, so the
        // scheduled task always carries the validated app id from appMetadata.
        zzv conditionalProperty2 = new zzv(conditionalProperty);
        conditionalProperty2.zza = appMetadata.zza;
        this.zza(new zzgs(this, conditionalProperty2, appMetadata));
        int step = h + 101;
        j = step % 128;
        int parity = step % 2;
    }

    /**
     * The package checked, with the uid test enabled, is taken from the property's own zza field.
     * The Preconditions calls on the property and its zzc run first, so a property missing zzc
     * fails before any caller check.
     */
    @Override
    public final void zza(zzv conditionalProperty) {
        int i = 2 % 2;
        Preconditions.checkNotNull(conditionalProperty);
        Preconditions.checkNotNull(conditionalProperty.zzc);
        // A null or empty conditionalProperty.zza leads to the logged SecurityException branch of
        // the caller check.
        this.zza(conditionalProperty.zza, true);
        zzv conditionalProperty2 = new zzv(conditionalProperty);
        this.zza(new zzgd(this, conditionalProperty2));
        int step = j + 3;
        h = step % 128;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
    }

    /**
     * Metadata-based attribute query that also passes two query strings to its zzgg task. It uses
     * the same includeAll filter as the metadata-only query, but a failed wait returns an empty
     * list instead of null.
     */
    @Override
    public final List<zzkl> zza(String queryArg1, String queryArg2, boolean includeAll, zzm appMetadata) {
        int i = 2 % 2;
        this.zzb(appMetadata, false);
        Future future = this.zza.zzq().zza(new zzgg(this, appMetadata, queryArg1, queryArg2));
        Exception failure;
        load: {
            List<zzkl> attributes;
            Iterator iterator;
            try {
                List stored = (List) future.get();
                attributes = new ArrayList<>(stored.size());
                iterator = stored.iterator();
            } catch (InterruptedException | ExecutionException ex) {
                failure = ex;
                break load;
            }
            while (true) {
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (!iterator.hasNext()) {
                        return attributes;
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
                int step = j + 101;
                h = step % 128;
                int parity = step % 2;
                zzkn record;
                add: {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        record = (zzkn) iterator.next();
                        // With includeAll every record is added. Otherwise a record is added only
                        // when zzkm.zze(record.zzc) is false and skipped when it is true.
                        if (includeAll) {
                            break add;
                        }
                    } catch (InterruptedException | ExecutionException ex) {
                        failure = ex;
                        break;
                    }
                    int step2 = h + 19;
                    j = step2 % 128;
                    int parity2 = step2 % 2;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        if (parity2 != 0) {
                            if (!zzkm.zze(record.zzc)) {
                                break add;
                            }
                            continue;
                        }
                        zzkm.zze(record.zzc);
                    } catch (InterruptedException | ExecutionException ex) {
                        failure = ex;
                        break;
                    }
                    try {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            if (false) {
                                throw (ExecutionException) null;
                            }
                            throw null;
                        } catch (InterruptedException | ExecutionException ex) {
                            failure = ex;
                            break;
                        }
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    // Wraps each accepted zzkn record in a new zzkl, keeping the stored order.
                    attributes.add(new zzkl(record));
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
            }
        }
        zzey logger = this.zza.zzr().zzf();
        Object packageLabel = zzew.zza(appMetadata.zza);
        int index = Gravity.getAbsoluteGravity(0, 0) - 1157577133;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int lengthKey = -49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        byte xorKey = (byte) (Color.alpha(0) + 73);
        int seed = -2399768 - Color.rgb(0, 0, 0);
        short addKey = (short) View.resolveSize(0, 0);
        Object[] out = new Object[1];
        l(index, lengthKey, xorKey, seed, addKey, out);
        logger.zza(((String) out[0]).intern(), packageLabel, failure);
        // The failure is logged with the package label and exception, and the caller gets an empty
        // list rather than null.
        return Collections.emptyList();
    }

    // Decodes an obfuscated string from the byte or short table into out[0].
    private static void l(int index, int lengthKey, byte xorKey, int seed, short addKey, Object[] out) {
        // Builds the text in builder one char at a time. A reflected call on (lengthKey, b) gives
        // the char count. A reflected call given slot, seed, d and builder supplies the first
        // char. Each later char is the previous char plus ((entry + addKey) ^ xorKey), with
        // entries read from g or f while slot.weight counts down. A count of zero or less leaves
        // builder empty, and out[0] becomes "".
        try {
            int i = 2 % 2;
            CharSlot slot = new CharSlot();
            StringBuilder builder = new StringBuilder();
            // Read once here, so the length call uses the value b had at entry.
            int mixKey = zzgb.b;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = mixKey;
                    args[0] = lengthKey;
                    Object method = ReflectionCache.methodCache.get(2058506984);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 1,
                                (char) (TextUtils.getOffsetBefore("", 0) + 54145), 11 - Color.blue(0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2058506984, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break decode;
                }
                int useTable;
                // Only a count of -1 from the first call can switch to reading the count from a
                // table; any other value is used directly.
                if (length == -1) {
                    int step = $10 + 25;
                    $11 = step % 128;
                    if (step % 2 != 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                // With the table flag set, the count is re-read from g at a position given by a
                // reflected call on (index, e) when g is present, or from f at an index offset
                // from index when it is not.
                if (useTable != 0) {
                    byte[] bytes = zzgb.g;
                    if (bytes != null) {
                        int step = $10 + 123;
                        $11 = step % 128;
                        int parity = step % 2;
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int idx = 0; idx < size; idx++) {
                            byte raw = bytes[idx];
                            byte decoded;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-61551009);
                                if (method == null) {
                                    int classIndex = ExpandableListView.getPackedPositionChild(0L) + 1;
                                    char classKey = (char) (MotionEvent.axisFromString("") + 54146);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                                            11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(-61551009, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decode;
                            }
                            decodedBytes[idx] = decoded;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] table = zzgb.g;
                        int tableKey = zzgb.e;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = index;
                            Object method = ReflectionCache.methodCache.get(2058506984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                        11 - View.MeasureSpec.getMode(0))).getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(2058506984, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                                + (int) (zzgb.b ^ 0xd9ea148632bc2c2eL));
                    } else {
                        length = (short) ((short) (int) (f[index + (int) (zzgb.e ^ 0xd9ea148632bc2c2eL)]
                                ^ 0xd9ea148632bc2c2eL) + (int) (zzgb.b ^ 0xd9ea148632bc2c2eL));
                        int step = $11 + 49;
                        $10 = step % 128;
                        int parity = step % 2;
                    }
                }
                // A count of zero or less skips every append and returns the empty builder text.
                if (length > 0) {
                    int step = $10 + 121;
                    $11 = step % 128;
                    int start;
                    int extra;
                    if (step % 2 == 0) {
                        start = index % length + 4 + (int) (zzgb.e - -2744358456319529938L);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        start = index + length - 2 + (int) (zzgb.e ^ 0xd9ea148632bc2c2eL);
                        if (useTable == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    // The start read position depends on index, the count and e, plus one when the
                    // count came from a table.
                    slot.weight = start + extra;
                    int appendKey = zzgb.d;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = seed;
                        args[0] = slot;
                        Object method = ReflectionCache.methodCache.get(-1195372153);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.resolveClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (54146 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 12))
                                    .getMethod("", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(-1195372153, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        failure = ex;
                        break decode;
                    }
                    ((StringBuilder) result).append(slot.marker);
                    // sortKey holds the most recently appended char; each later char is computed
                    // relative to it, so one wrong entry shifts every char after it.
                    slot.sortKey = slot.marker;
                    byte[] bytes = zzgb.g;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decodedBytes = new byte[size];
                        for (int idx = 0; idx < size; idx++) {
                            int step2 = $11 + 75;
                            $10 = step2 % 128;
                            int parity2 = step2 % 2;
                            decodedBytes[idx] = (byte) (int) (bytes[idx] ^ 0xd9ea148632bc2c2eL);
                        }
                        bytes = decodedBytes;
                    }
                    // Selects the source for the loop: g when non-null, otherwise f.
                    int hasBytes = bytes != null ? 1 : 0;
                    slot.position = 1;
                    // Positions 1 to length - 1 each append one char, so the loop adds length - 1
                    // chars after the first. Worked step: previous char 'a' (97), entry 3, addKey
                    // 0 and xorKey 1 give (3 + 0) ^ 1 = 2, so the next char is 97 + 2 = 99, 'c'.
                    while (slot.position < length) {
                        if (hasBytes != 0) {
                            byte raw = (byte) (int) (zzgb.g[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            // The byte cast wraps before the xor, so an entry of 120 with addKey
                            // 10 gives (byte) 130 = -126. slot.weight is read and then
                            // decremented, so entries are consumed from higher to lower indexes.
                            slot.marker = (char) (slot.sortKey + ((byte) (raw + addKey) ^ xorKey));
                        } else {
                            short raw = (short) (int) (f[slot.weight--] ^ 0xd9ea148632bc2c2eL);
                            slot.marker = (char) (slot.sortKey + ((short) (raw + addKey) ^ xorKey));
                        }
                        builder.append(slot.marker);
                        slot.sortKey = slot.marker;
                        slot.position++;
                    }
                }
                // Also reached with an empty builder when the count was not positive.
                out[0] = builder.toString();
                return;
            }
            // As in k, the InvocationTargetException cause is rethrown when present, otherwise the
            // reflective failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Package-named variant of the filtered attribute query. The caller check runs with the uid
     * test enabled, and zzgf receives the package and both query strings. Records pass the same
     * includeAll and zzkm.zze filter. A failed wait is logged with the package and returns an
     * empty list.
     */
    @Override
    public final List<zzkl> zza(String packageName, String queryArg1, String queryArg2, boolean includeAll) {
        int i = 2 % 2;
        this.zza(packageName, true);
        Future future = this.zza.zzq().zza(new zzgf(this, packageName, queryArg1, queryArg2));
        Exception failure;
        load: {
            List<zzkl> attributes;
            Iterator iterator;
            try {
                List stored = (List) future.get();
                attributes = new ArrayList<>(stored.size());
                iterator = stored.iterator();
            } catch (InterruptedException | ExecutionException ex) {
                failure = ex;
                break load;
            }
            while (true) {
                boolean hasNext;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    hasNext = iterator.hasNext();
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
                if (!hasNext) {
                    return attributes;
                }
                int step = j + 117;
                h = step % 128;
                int parity = step % 2;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    zzkn record = (zzkn) iterator.next();
                    // Same rule as the other attribute queries: includeAll adds every record, and
                    // otherwise only records whose zze test is false are added.
                    if (includeAll || !zzkm.zze(record.zzc)) {
                        attributes.add(new zzkl(record));
                    }
                } catch (InterruptedException | ExecutionException ex) {
                    failure = ex;
                    break;
                }
            }
        }
        zzey logger = this.zza.zzr().zzf();
        int index = Color.argb(0, 0, 0, 0) - 1157577133;
        int lengthKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 50;
        byte xorKey = (byte) (73 - ExpandableListView.getPackedPositionType(0L));
        int seed = 14377447 - TextUtils.indexOf("", '0', 0);
        short addKey = (short) Color.alpha(0);
        Object[] out = new Object[1];
        l(index, lengthKey, xorKey, seed, addKey, out);
        // Logs the package label from zzew.zza together with the exception from the failed wait or
        // iteration.
        logger.zza(((String) out[0]).intern(), zzew.zza(packageName), failure);
        List<zzkl> emptyList = Collections.emptyList();
        int step = j + 75;
        h = step % 128;
        int parity = step % 2;
        return emptyList;
    }

    /**
     * Returns the list produced by the zzgi task as it is, with no per-record filtering or
     * wrapping. Interruption or task failure is logged and yields an empty list.
     */
    @Override
    public final List<zzv> zza(String queryArg1, String queryArg2, zzm appMetadata) {
        int i = 2 % 2;
        this.zzb(appMetadata, false);
        Future future = this.zza.zzq().zza(new zzgi(this, appMetadata, queryArg1, queryArg2));
        List properties;
        try {
            // The unchecked cast trusts the task to produce a List of zzv; a wrong element type
            // would surface only when a caller reads an element.
            properties = (List) future.get();
        } catch (InterruptedException | ExecutionException ex) {
            zzey logger = this.zza.zzr().zzf();
            int index = -1157577097 - KeyEvent.normalizeMetaState(0);
            int lengthKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 50;
            byte xorKey = (byte) (KeyEvent.keyCodeFromString("") - 105);
            long uptimeMillis = SystemClock.uptimeMillis();
            int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14377447;
            short addKey = (short) (-1 - ImageFormat.getBitsPerPixel(0));
            Object[] out = new Object[1];
            l(index, lengthKey, xorKey, seed, addKey, out);
            logger.zza(((String) out[0]).intern(), ex);
            List<zzv> emptyList = Collections.emptyList();
            int step = h + 111;
            j = step % 128;
            if (step % 2 == 0) {
                int trap = 38 / 0;
            }
            return emptyList;
        }
        int step = h + 15;
        j = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return properties;
    }

    /**
     * Package-named variant of the conditional-property query. The caller check runs with the uid
     * test enabled, the zzgh task gets the package and both query strings, and a failed wait is
     * logged and returns an empty list.
     */
    @Override
    public final List<zzv> zza(String packageName, String queryArg1, String queryArg2) {
        int i = 2 % 2;
        this.zza(packageName, true);
        Future future = this.zza.zzq().zza(new zzgh(this, packageName, queryArg1, queryArg2));
        try {
            // A successful wait returns the task's list directly from inside the try.
            return (List) future.get();
        } catch (InterruptedException | ExecutionException ex) {
            zzey logger = this.zza.zzr().zzf();
            int index = -1157577097 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 51;
            byte xorKey = (byte) (-105 - (ViewConfiguration.getScrollBarSize() >> 8));
            int seed = View.MeasureSpec.getSize(0) + 14377448;
            short addKey = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] out = new Object[1];
            l(index, lengthKey, xorKey, seed, addKey, out);
            logger.zza(((String) out[0]).intern(), ex);
            List<zzv> emptyList = Collections.emptyList();
            int step = j + 97;
            h = step % 128;
            int parity = step % 2;
            return emptyList;
        }
    }

    /**
     * Only the package-ownership check runs here. It bypasses zzb(zzm, boolean), so neither its
     * Preconditions check nor the zzj().zza call happens before zzgk is scheduled.
     */
    @Override
    public final void zzd(zzm appMetadata) {
        int i = 2 % 2;
        // A null appMetadata fails here with NullPointerException on the field read, not through
        // Preconditions.
        this.zza(appMetadata.zza, false);
        this.zza(new zzgk(this, appMetadata));
        int step = j + 121;
        h = step % 128;
        int parity = step % 2;
    }

    /**
     * Runs the task on the current thread when zzq().zzg() returns true, and otherwise passes it
     * to zzq().zza(runnable). An inline run finishes before the calling method returns, and any
     * exception it throws reaches that caller. A queued run completes later while the calling
     * method returns at once.
     */
    private final void zza(Runnable runnable) {
        int i = 2 % 2;
        int step = j + 87;
        h = step % 128;
        if (step % 2 != 0) {
            Preconditions.checkNotNull(runnable);
            boolean onWorker = this.zza.zzq().zzg();
            int trap = 76 / 0;
            if (onWorker) {
                runnable.run();
                return;
            }
        } else {
            Preconditions.checkNotNull(runnable);
            if (this.zza.zzq().zzg()) {
                runnable.run();
                return;
            }
        }
        // Reached only when the task was not run inline; the runnable is not run here.
        this.zza.zzq().zza(runnable);
        int step2 = h + 83;
        j = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor returning the zzke held in the given service's zza field, the same object
     * every method here uses.
     */
    static zzke access$2500(zzgb service) {
        int i = 2 % 2;
        int step = j + 25;
        h = step % 128;
        int parity = step % 2;
        zzke eventProcessor = service.zza;
        if (parity != 0) {
            int trap = 90 / 0;
        }
        return eventProcessor;
    }

    /**
     * Throws its argument unchanged while the compiler treats it as an unchecked T, so checked
     * exceptions leave methods that declare none. It never returns; the RuntimeException return
     * type only lets call sites write throw rethrow$(x), so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
