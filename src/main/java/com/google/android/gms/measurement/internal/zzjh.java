/*
 * Adapts service-style callbacks on a wrapped context, which must be both a Context and a zzjl, to
 * the objects returned by zzga.zza and zzke.zza. Every public method decodes one or more strings
 * with f or h and passes them, along with any intent action or start id, to a zzey's zza; the zzey
 * comes from the zzew returned by zzr(), using zzx(), zzi() or zzf(). A start request or a job
 * whose action equals a decoded string queues a Runnable through zza(Runnable), and that Runnable
 * later calls back into the wrapped zzjl. The static counters g and i, and $10 and $11 in the
 * decoders, are shared by all instances and are stepped on each call.
 */
package com.google.android.gms.measurement.internal;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.PointState;
import util.codec.ReflectionCache;

/**
 * T is bounded by both Context and zzjl, so the one field zza can be passed to zzga.zza and
 * zzke.zza as a context and also cast to zzjl for callbacks.
 */
public final class zzjh<T extends Context & zzjl> {
    // Opaque counters and keys used by the string decoders below.
    private static int $10;
    private static int $11 = 1;
    /**
     * a, c, d and e feed the per-round mixing in f; c and d are first XORed with a 64-bit constant
     * and then cut to 16 bits.
     */
    private static char a = '\ueb5a';
    /**
     * b is passed as the second argument to the per-character reflected call in h.
     */
    private static int b = 1202472564;
    private static char c = '\uc518';
    private static char d = '\u3581';
    private static char e = '\u8c46';
    /**
     * g and i step each other: a method adds an odd constant to one of them and stores the sum
     * modulo 128 in the other, so both stay within 0..127.
     */
    private static int g = 1;
    private static int i;
    /**
     * Set once in the constructor and never reassigned.
     */
    private final T zza;

    public zzjh(T t) {
        // Rejects a null context at construction, so later uses of zza need no null check.
        Preconditions.checkNotNull(t);
        this.zza = t;
    }

    public final void zza() {
        int zero = 2 % 2;
        // Counter step only; parity is computed but not used here.
        int step = g + 105;
        zzjh.i = step % 128;
        int parity = step % 2;
        // zzga.zza always gets null as its second argument in this class.
        zzga instance = zzga.zza(zza, null);
        zzew log = instance.zzr();
        // zzu() runs before the zzey is fetched; zzb and the start-request path follow the same
        // order.
        instance.zzu();
        zzey channel = log.zzx();
        char[] encoded = {};
        // combineMeasuredStates(0, 0) and normalizeMetaState(0) are both 0, so shift is 295 and
        // rotation is 23.
        int shift = View.combineMeasuredStates(0, 0) + 295;
        int rotation = KeyEvent.normalizeMetaState(0) + 23;
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so length works out to 42.
        int length = -16777174 - Color.rgb(0, 0, 0);
        Object[] out;
        // result and out refer to the same one-slot array, and h writes the decoded string into
        // slot 0.
        Object[] result = out = new Object[1];
        h(encoded, shift, rotation, false, length, out);
        channel.zza(((String) result[0]).intern());
        int next = zzjh.i + 39;
        g = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Follows the same flow as zza() but decodes with f; the two branches differ only in how
     * length is computed, and the parity of the step picks the branch.
     */
    public final void zzb() {
        int zero = 2 % 2;
        int step = zzjh.i + 35;
        g = step % 128;
        zzey channel;
        Object message;
        if (step % 2 == 0) {
            zzga instance = zzga.zza(zza, null);
            zzew log = instance.zzr();
            instance.zzu();
            channel = log.zzx();
            char[] encoded = {};
            // Java masks int shift counts to five bits, so << 39 acts as << 7, and any int shifted
            // left by 7 has zero low five bits; the outer >>> therefore shifts by 0 and length is
            // 77.
            int length = 77 >>> (KeyEvent.getMaxKeyCode() << 39);
            Object[] out = new Object[1];
            f(encoded, length, out);
            message = out[0];
        } else {
            zzga instance = zzga.zza(zza, null);
            zzew log = instance.zzr();
            instance.zzu();
            channel = log.zzx();
            char[] encoded = {};
            // The maximum key code is far below 65536, so >> 16 gives 0 and length is 44.
            int length = 44 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out = new Object[1];
            f(encoded, length, out);
            message = out[0];
        }
        channel.zza(((String) message).intern());
    }

    /**
     * Handles a start request. A null intent is reported through zzi() and returns 3 or 2 by
     * counter parity. Otherwise startId and the action are reported through zzx(), and a matching
     * action queues a task for the wrapped zzjl.
     */
    public final int zza(Intent intent, int flags, int startId) {
        int zero = 2 % 2;
        int step = zzjh.i + 19;
        g = step % 128;
        zzga instance;
        zzew log;
        // The labelled block lets both parity branches share the null-intent handling below; break
        // resolved skips it when an intent is present.
        resolved: {
            if (step % 2 == 0) {
                instance = zzga.zza(zza, null);
                log = instance.zzr();
                int trap = 29 / 0;
                if (intent != null) {
                    break resolved;
                }
            } else {
                instance = zzga.zza(zza, null);
                log = instance.zzr();
                if (intent != null) {
                    break resolved;
                }
            }
            int next = g + 75;
            zzjh.i = next % 128;
            if (next % 2 != 0) {
                zzey channel = log.zzi();
                char[] encoded = {};
                int length = 56 % View.resolveSize(0, 1);
                Object[] out = new Object[1];
                f(encoded, length, out);
                channel.zza(((String) out[0]).intern());
                return 3;
            }
            zzey channel = log.zzi();
            char[] encoded = {};
            // resolveSize(0, 0) is 0, so length is 46.
            int length = 46 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            f(encoded, length, out);
            channel.zza(((String) out[0]).intern());
            return 2;
        }
        String action = intent.getAction();
        instance.zzu();
        zzey channel = log.zzx();
        char[] encoded = {};
        int length = android.os.Process.getGidForName("") + 52;
        Object[] out = new Object[1];
        f(encoded, length, out);
        // startId is boxed and passed with the action as two values after the decoded message.
        channel.zza(((String) out[0]).intern(), Integer.valueOf(startId), action);
        char[] expectedEncoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int expectedLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40;
        Object[] expectedOut = new Object[1];
        f(expectedEncoded, expectedLength, expectedOut);
        // The match is exact and case-sensitive; a null action never matches, because equals on a
        // non-null string returns false for null.
        if (((String) expectedOut[0]).intern().equals(action)) {
            zzew taskLog = log;
            // The Runnable does not run here; it is wrapped and handed on by zza(Runnable),
            // capturing startId, intent and taskLog.
            zza(() -> {
                int lambdaZero = 2 % 2;
                int lambdaStep = g + 65;
                zzjh.i = lambdaStep % 128;
                int lambdaParity = lambdaStep % 2;
                // zzjl.zza(startId) controls whether the closing steps run; when it returns false
                // the task does nothing else.
                if (((zzjl) zza).zza(startId)) {
                    int innerStep = g + 99;
                    zzjh.i = innerStep % 128;
                    int innerParity = innerStep % 2;
                    zzey taskChannel = taskLog.zzx();
                    char[] taskEncoded = {};
                    // getPackedPositionGroup(0L) extracts bits 32 to 62, which are zero, so
                    // taskLength is 66.
                    int taskLength = 66 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] taskOut = new Object[1];
                    f(taskEncoded, taskLength, taskOut);
                    taskChannel.zza(((String) taskOut[0]).intern(), Integer.valueOf(startId));
                    // Fetches the zzew again through zzc() rather than reusing taskLog.
                    zzey doneChannel = zzc().zzx();
                    char[] doneEncoded = {};
                    // The trimmed length of "" is 0, so doneLength is 25.
                    int doneLength = 25 - TextUtils.getTrimmedLength("");
                    Object[] doneOut = new Object[1];
                    f(doneEncoded, doneLength, doneOut);
                    doneChannel.zza(((String) doneOut[0]).intern());
                    ((zzjl) zza).zza(intent);
                }
            });
        }
        // The non-null path returns 2 whatever the action was.
        int last = g + 55;
        zzjh.i = last % 128;
        if (last % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 2;
    }

    /**
     * Pairs the runnable with this helper and the zzke for the wrapped context inside a zzjm, and
     * hands that to the object from zzke.zzq(); this method never calls run itself.
     */
    private final void zza(Runnable runnable) {
        int zero = 2 % 2;
        zzke manager = zzke.zza(zza);
        manager.zzq().zza(new zzjm(this, manager, runnable));
        int step = zzjh.i + 37;
        g = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns a new zzgb around the zzke for the wrapped context only when the intent's action
     * equals a decoded string. A null intent is reported through zzf() and any other action
     * through zzi(), and both cases return null.
     */
    public final IBinder zza(Intent intent) {
        int zero = 2 % 2;
        if (intent == null) {
            int step = g + 91;
            zzjh.i = step % 128;
            int parity = step % 2;
            zzey channel = zzc().zzf();
            char[] encoded = {};
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so shift is 294.
            int shift = TextUtils.indexOf("", '0') + 295;
            int rotation = KeyEvent.keyCodeFromString("") + 2;
            // The fling velocity is below 65536, so >> 16 gives 0 and length is 30.
            int length = 30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out;
            Object[] result = out = new Object[1];
            h(encoded, shift, rotation, true, length, out);
            channel.zza(((String) result[0]).intern());
            int next = g + 47;
            zzjh.i = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
        }
        String action = intent.getAction();
        char[] encoded = {};
        // MeasureSpec.getSize(0) is 0, so shift is 293.
        int shift = 293 - View.MeasureSpec.getSize(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // rotation is the sign of the nanoseconds since boot, which count upward from boot.
        int rotation = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        int length = 40 - TextUtils.getOffsetAfter("", 0);
        Object[] out;
        Object[] result = out = new Object[1];
        h(encoded, shift, rotation, true, length, out);
        if (((String) result[0]).intern().equals(action)) {
            return new zzgb(zzke.zza(zza));
        }
        zzey channel = zzc().zzi();
        char[] messageEncoded = {};
        // getOffsetBefore returns 0 for offset 0, so messageShift is 296.
        int messageShift = TextUtils.getOffsetBefore("", 0) + 296;
        int messageRotation = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // getAbsoluteGravity(0, 0) is 0, so messageLength is 30.
        int messageLength = Gravity.getAbsoluteGravity(0, 0) + 30;
        Object[] messageOut;
        Object[] message = messageOut = new Object[1];
        h(messageEncoded, messageShift, messageRotation, false, messageLength, messageOut);
        channel.zza(((String) message[0]).intern(), action);
        return null;
    }

    /**
     * Reports a null intent through zzf(), or else the intent's action through zzx(); every path
     * that returns gives true.
     */
    public final boolean zzb(Intent intent) {
        int zero = 2 % 2;
        if (intent == null) {
            int step = g + 99;
            zzjh.i = step % 128;
            int parity = step % 2;
            zzey channel = zzc().zzf();
            char[] encoded = {};
            int length = 32 - TextUtils.indexOf("", "");
            Object[] out = new Object[1];
            f(encoded, length, out);
            channel.zza(((String) out[0]).intern());
            return true;
        }
        String action = intent.getAction();
        zzey channel = zzc().zzx();
        char[] encoded = {};
        // Tap timeout >> 16 is 0 for any timeout below 65536, leaving a shift of 293.
        int shift = (ViewConfiguration.getTapTimeout() >> 16) + 293;
        int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32;
        // Color.red(0) is 0, so length is 34.
        int length = 34 - Color.red(0);
        Object[] out;
        Object[] result = out = new Object[1];
        h(encoded, shift, rotation, false, length, out);
        channel.zza(((String) result[0]).intern(), action);
        int next = zzjh.i + 51;
        g = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    /**
     * Reads the action from the job extras under a decoded key and reports it through zzx(). When
     * it equals a decoded string, a task is queued that reports again and calls
     * zzjl.zza(parameters, flag). It returns true whatever the action.
     */
    public final boolean zza(JobParameters parameters) {
        int zero = 2 % 2;
        int step = g + 3;
        zzjh.i = step % 128;
        int parity = step % 2;
        zzga instance = zzga.zza(zza, null);
        zzew log = instance.zzr();
        PersistableBundle extras = parameters.getExtras();
        char[] keyEncoded = {};
        int keyLength = MotionEvent.axisFromString("") + 7;
        Object[] keyOut = new Object[1];
        f(keyEncoded, keyLength, keyOut);
        // getString returns null when the key is absent, and null then fails the equals test
        // below, so no task is queued.
        String action = extras.getString(((String) keyOut[0]).intern());
        instance.zzu();
        zzey channel = log.zzx();
        char[] messageEncoded = {};
        int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45;
        Object[] messageOut = new Object[1];
        f(messageEncoded, messageLength, messageOut);
        channel.zza(((String) messageOut[0]).intern(), action);
        char[] expectedEncoded = {};
        // makeMeasureSpec(0, 0) is 0, so expectedLength is 41.
        int expectedLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] expectedOut = new Object[1];
        f(expectedEncoded, expectedLength, expectedOut);
        if (((String) expectedOut[0]).intern().equals(action)) {
            zza(() -> {
                int lambdaZero = 2 % 2;
                int lambdaStep = g + 43;
                zzjh.i = lambdaStep % 128;
                // The boolean passed to zzjl.zza(JobParameters, boolean) comes from the counter's
                // parity, not from the job.
                if (lambdaStep % 2 != 0) {
                    zzey taskChannel = log.zzx();
                    char[] taskEncoded = {};
                    // Any int shifted left by 27 has zero low five bits, which are the only bits a
                    // shift count uses, so 30 is shifted by 0 and taskLength is 30.
                    int taskLength = 30 >> (ViewConfiguration.getMaximumFlingVelocity() << 27);
                    Object[] taskOut = new Object[1];
                    f(taskEncoded, taskLength, taskOut);
                    taskChannel.zza(((String) taskOut[0]).intern());
                    ((zzjl) zza).zza(parameters, true);
                } else {
                    zzey taskChannel = log.zzx();
                    char[] taskEncoded = {};
                    // Maximum fling velocity >> 16 is 0 for values below 65536, so taskLength is
                    // 55.
                    int taskLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55;
                    Object[] taskOut = new Object[1];
                    f(taskEncoded, taskLength, taskOut);
                    taskChannel.zza(((String) taskOut[0]).intern());
                    ((zzjl) zza).zza(parameters, false);
                }
                int lambdaNext = g + 39;
                zzjh.i = lambdaNext % 128;
                int lambdaParity = lambdaNext % 2;
            });
            int next = zzjh.i + 59;
            g = next % 128;
            int nextParity = next % 2;
        }
        return true;
    }

    /**
     * Reports a null intent through zzf(), and otherwise reports the intent's action through zzx()
     * with a message decoded by h.
     */
    public final void zzc(Intent intent) {
        int zero = 2 % 2;
        int step = g + 91;
        zzjh.i = step % 128;
        int parity = step % 2;
        if (intent == null) {
            zzey channel = zzc().zzf();
            char[] encoded = {};
            // getPackedPositionChild(0L) returns -1 because the type bits of 0 are not set, so
            // length is 32.
            int length = 31 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            f(encoded, length, out);
            channel.zza(((String) out[0]).intern());
            int next = g + 21;
            zzjh.i = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        String action = intent.getAction();
        zzey channel = zzc().zzx();
        char[] encoded = {};
        // lastIndexOf on an empty string returns -1, so shift is 292.
        int shift = 291 - TextUtils.lastIndexOf("", '0');
        // The same -1 from getPackedPositionChild makes rotation 22.
        int rotation = ExpandableListView.getPackedPositionChild(0L) + 23;
        int length = 23 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] out;
        Object[] result = out = new Object[1];
        h(encoded, shift, rotation, false, length, out);
        channel.zza(((String) result[0]).intern(), action);
    }

    /**
     * Looks up the zzew through zzga.zza(zza, null).zzr() on each call and does not cache it; the
     * counter steps around the lookup do not affect the result.
     */
    private final zzew zzc() {
        int zero = 2 % 2;
        int step = g + 87;
        zzjh.i = step % 128;
        int parity = step % 2;
        zzew log = zzga.zza(zza, null).zzr();
        int next = g + 95;
        zzjh.i = next % 128;
        int nextParity = next % 2;
        return log;
    }

    // Decodes an obfuscated string two characters at a time over 16 rounds and stores it in out[0].
    private static void f(char[] encoded, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // Counter holds the read position; this method sets it to 0 but never increments it,
            // so the loop moves forward only through the reflected call that later receives
            // counter.
            Counter counter = new Counter();
            // decoded is sized by the input, but only its first length characters become the
            // string.
            char[] decoded = new char[encoded.length];
            counter.count = 0;
            char[] pair = new char[2];
            while (counter.count < encoded.length) {
                int step = $11 + 15;
                $10 = step % 128;
                int parity = step % 2;
                // sum restarts at 58224 for each pair and drops by 40503 after every round, so
                // each of the 16 rounds mixes with a different value.
                int sum = 58224;
                int round;
                if (parity != 0) {
                    pair[1] = encoded[counter.count];
                    pair[0] = encoded[counter.count % 0];
                    round = 1;
                } else {
                    // Each pass reads positions count and count + 1, so encoded must have an even
                    // length.
                    pair[0] = encoded[counter.count];
                    pair[1] = encoded[counter.count + 1];
                    round = 0;
                }
                while (true) {
                    Throwable failure;
                    decode: {
                        if (round < 16) {
                            int roundStep = $11 + 87;
                            $10 = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = pair[1];
                            char left = pair[0];
                            // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) +
                            // key), where key is d XORed with the long constant and cut to a char.
                            int mixLeft = left + sum ^ (left << 4) + (char) (int) (d ^ 0xccfbcf74fe61b22cL);
                            int shiftLeft = left >>> 5;
                            char roundKeyE = zzjh.e;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyE;
                                args[2] = shiftLeft;
                                args[1] = mixLeft;
                                args[0] = (int) right;
                                // The four-int method is resolved once and cached in
                                // ReflectionCache.methods under a fixed key; every later round
                                // reuses it.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 54144),
                                            Gravity.getAbsoluteGravity(0, 0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                // The reflected result becomes the new right char, and the left
                                // half is then mixed from that new value.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            pair[1] = charValue;
                            char currentLeft = pair[0];
                            // The right-hand mix has the same shape as the left, using c in the
                            // key and a as the fourth argument.
                            int mixRight = charValue + sum ^ (charValue << 4) + (char) (int) (zzjh.c ^ 0xccfbcf74fe61b22cL);
                            int shiftRight = charValue >>> 5;
                            char roundKeyA = zzjh.a;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyA;
                                args[2] = shiftRight;
                                args[1] = mixRight;
                                args[0] = (int) currentLeft;
                                // This uses the same cache key as the first call, so whichever
                                // call resolves the method first supplies it to both.
                                Object method = ReflectionCache.methods.get(-37219015);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (54145 - Color.alpha(0)), Color.green(0) + 11))
                                            .getMethod("", int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-37219015, method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            pair[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the two mixed chars are stored at the current position
                        // and the next one.
                        decoded[counter.count] = pair[0];
                        decoded[counter.count + 1] = pair[1];
                        try {
                            // counter is passed as both arguments; this call is the only thing
                            // that can change count.
                            Object[] args = {counter, counter};
                            Object method = ReflectionCache.methods.get(1048351959);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ImageFormat.getBitsPerPixel(0),
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 54145),
                                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(1048351959, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Only a successful call leaves while (true), and the outer loop then
                            // tests count again.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflection wraps errors from the invoked method in
                    // InvocationTargetException, so the cause, when present, is rethrown in place
                    // of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length must not exceed encoded.length, since decoded has that size.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable throwable) {
            // rethrow$ lets checked throwables pass out of a method that declares none.
            throw rethrow$(throwable);
        }
    }

    // Decodes an obfuscated string by shifting, optionally rotating and optionally reversing it, and stores it in out[0].
    private static void h(char[] encoded, int shift, int rotation, boolean reverse, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // PointState carries offset as the index, height as the current input char and width
            // as the rotation amount.
            PointState state = new PointState();
            // Indices 0 to length - 1 of encoded are read, so encoded must hold at least length
            // chars.
            char[] decoded = new char[length];
            state.offset = 0;
            while (state.offset < length) {
                int step = $11 + 105;
                $10 = step % 128;
                int parity = step % 2;
                state.height = encoded[state.offset];
                // The narrowing cast wraps the sum modulo 65536; for example, an input char of 10
                // with shift 295 gives 305.
                decoded[state.offset] = (char) (shift + state.height);
                int index = state.offset;
                char current = decoded[index];
                // The reflected call receives the shifted char and b, and its char result
                // overwrites decoded[index].
                int key = zzjh.b;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // This unwraps the reflection wrapper so the invoked method's own exception
                    // propagates.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                decoded[index] = charValue;
                try {
                    // offset is not incremented here; the loop depends on this reflected call,
                    // which receives state, to move it.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0), (char) (Color.argb(0, 0, 0, 0) + 54145),
                                Color.rgb(0, 0, 0) + 16777227)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Rotates left by rotation places by moving the first width chars to the end; for
            // length 5 and rotation 2, ABCDE becomes CDEAB. Zero or a negative value skips the
            // step, and rotation must not exceed length.
            if (rotation > 0) {
                state.width = rotation;
                char[] copy = new char[length];
                // The copy is needed because both arraycopy calls write into decoded while reading
                // the original order.
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.width, state.width);
                System.arraycopy(copy, state.width, decoded, 0, length - state.width);
            }
            // Builds a fresh array from the end; after the rotation above, CDEAB becomes BAEDC.
            if (reverse) {
                char[] reversed = new char[length];
                state.offset = 0;
                while (state.offset < length) {
                    // The index again moves only through the reflected call on state below.
                    reversed[state.offset] = decoded[length - state.offset - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-887308328);
                        if (method == null) {
                            int keyCodeFromString = KeyEvent.keyCodeFromString("");
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(keyCodeFromString,
                                    (char) (54146
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(-887308328, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // Counter step only; the inner branch has no effect on the result.
                int reverseStep = $10 + 111;
                $11 = reverseStep % 128;
                if (reverseStep % 2 == 0) {
                    int filler = 2 % 5;
                }
                decoded = reversed;
            }
            // decoded holds exactly length chars on every path, so the string has that length.
            String result = new String(decoded);
            int endStep = $11 + 11;
            $10 = endStep % 128;
            int endParity = endStep % 2;
            out[0] = result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is rethrown unchanged, checked or
     * not; declaring RuntimeException as the return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
