/*
 * Runs a subclass's zza() once after a chosen delay by posting a single Runnable, built in the
 * constructor, to a Handler that all instances share. zza(long) first cancels any pending post,
 * stamps zzd with the service clock and then posts; zzb() reports a pending run by testing zzd
 * against 0, and zzc() clears zzd and removes the post. The shared Handler is created once, under
 * a class-wide lock, from a Looper that is obtained by reflectively calling a no-argument method
 * on the service's Context. The class and method names for that call are decoded by g. A failed
 * post is logged with a message decoded by h.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Schedules a task to be invoked some time later through a shared {@link Handler}.
 */
abstract class zzaf {
    /**
     * Service object that supplies the clock (zzm), the logger (zzr) and the Context (zzn) used
     * below.
     */
    private final zzgt zza;
    /**
     * One Runnable per instance: removeCallbacks only drops posts of this same object, so zzc()
     * cancels exactly what zza(long) posted.
     */
    private final Runnable zzc;

    /** Time at which the task was scheduled, or 0 when nothing is scheduled. */
    volatile long zzd;
    /**
     * Shared by every instance and created lazily in zzd(); volatile so the unlocked first read in
     * zzd() sees a fully built Handler.
     */
    private static volatile Handler zzb;
    /**
     * Mixed into each decoded value in h; set in the static initializer.
     */
    private static long c;
    private static int $10;
    private static int $11;
    /**
     * Counters that the public methods update in turn; each update takes a value modulo 128, which
     * keeps it in 0..127.
     */
    static int b;
    static int e;
    /**
     * Key words for the block decoding in g, assigned by c().
     */
    private static int[] a;

   static {
   	// c() runs before anything else in the class, so g finds a non-null key array.
   	c();
   	$11 = 1;
   	b = 1;
   	c = -6067328377205886847L;
   }

    zzaf(zzgt appMeasurement) {
        // Fails on null, so zza is never null in the methods below.
        Preconditions.checkNotNull(appMeasurement);
        this.zza = appMeasurement;
        // The Runnable keeps this instance and the service, so that when it runs it can check
        // zzb() and then call zza().
        this.zzc = new zzai(this, appMeasurement);
    }

    /**
     * Schedules the specified task to be run after the specified delay.  Will cancel whatever other
     * task is currently scheduled, if any.
     */
    public final void zza(long delayMillis) {
        int zero = 2 % 2;
        // Cancelling first keeps at most one post pending and resets zzd, even when the delay
        // turns out to be negative.
        zzc();
        // A negative delay only cancels: zza(-1) leaves nothing scheduled and zzb() false.
        if (delayMillis >= 0L) {
            int step = e + 37;
            b = step % 128;
            int parity = step % 2;
            // Stamped before posting, so zzb() is already true when the post is queued.
            zzd = zza.zzm().currentTimeMillis();
            // Handler.postDelayed returns false when the message could not be queued, and only
            // that case is logged.
            if (!zzd().postDelayed(zzc, delayMillis)) {
                int step2 = b + 81;
                e = step2 % 128;
                int parity2 = step2 % 2;
                zzey logger = zza.zzr().zzf();
                char[] cs = {};
                // getPackedPositionChild returns -1 for packed position 0, which is a group
                // position, so keyShift here is 17159.
                int keyShift = ExpandableListView.getPackedPositionChild(0L) + 17160;
                Object[] out = new Object[1];
                h(cs, keyShift, out);
                // h leaves the decoded text in out[0]; interning it returns the canonical String,
                // which is passed to the logger together with the boxed delay.
                logger.zza(((String) out[0]).intern(), Long.valueOf(delayMillis));
                int step3 = b + 79;
                e = step3 % 128;
                int parity3 = step3 % 2;
            }
        }
    }

    /**
     * Returns whether the task is scheduled.
     */
    public final boolean zzb() {
        int zero = 2 % 2;
        int step = b + 65;
        e = step % 128;
        int parity = step % 2;
        // Reads the volatile field once, so the test below works on a single value.
        long scheduledAt = this.zzd;
        if (parity != 0 ? scheduledAt != 0L : scheduledAt != 0L) {
            int step2 = b + 41;
            e = step2 % 128;
            int parity2 = step2 % 2;
            return true;
        }
        return false;
    }

    /**
     * Cancels the currently-scheduled task.
     */
    final void zzc() {
        int zero = 2 % 2;
        int step = b + 29;
        e = step % 128;
        int parity = step % 2;
        // Clearing zzd makes zzb() false at once; removeCallbacks then drops any pending post of
        // zzc.
        zzd = 0L;
        zzd().removeCallbacks(zzc);
        int step2 = e + 59;
        b = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Task body; the posted Runnable calls it only when it finds the task still scheduled.
     */
    public abstract void zza();

    /**
     * Double-checked locking: the fast path returns the Handler without a lock, and the null check
     * is repeated under the lock so that concurrent callers build it only once.
     */
    private final Handler zzd() {
        try {
            if (zzb != null) {
                return zzb;
            }

            // Locks on the class object because the Handler field is static and shared by all
            // instances.
            synchronized (zzaf.class) {
                if (zzb == null) {
                    Context zzn = zza.zzn();
                    Looper looper;
                    try {
                        int[] classData = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The sign term is 1 whenever uptime is positive, which gives a decoded
                        // class-name length of 23.
                        int classNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
                        Object[] classOut = new Object[1];
                        g(classData, classNameLength, classOut);
                        Class<?> clazz = Class.forName((String) classOut[0]);
                        int[] methodData = {};
                        // Shifting the fade duration right by 16 gives 0 for any duration below
                        // 65536 ms, so the method-name length is 13.
                        int methodNameLength = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] methodOut = new Object[1];
                        g(methodData, methodNameLength, methodOut);
                        // The method is looked up with no parameter types and invoked on the
                        // Context with no arguments; its result is cast to Looper.
                        looper = (Looper) clazz
                                .getMethod((String) methodOut[0], new Class[0])
                                .invoke(zzn, new Object[0]);
                    } catch (Throwable th) {
                        // Reflective calls wrap the target's exception in
                        // InvocationTargetException; rethrowing the cause passes the original
                        // error to the caller.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The Handler is assigned only after it is constructed, so other threads
                    // reading the volatile field never see a partly built object.
                    zzb = new com.google.android.gms.internal.measurement.zzj(looper);
                }

                return zzb;
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables out of a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    /** Clears the scheduled time of the given task. */
    static long access$2500(zzaf task, long unused) {
        // Clears the schedule stamp without removing the post; the posted Runnable calls this
        // before running the task, so zzb() is false while zza() runs. The long argument is
        // ignored and 0 is returned.
        int zero = 2 % 2;
        int step = e + 83;
        b = step % 128;
        int parity = step % 2;
        task.zzd = 0L;
        int step2 = e + 17;
        b = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return 0L;
    }

    /** Decodes an encoded char array into a string, stored in {@code out[0]}. */
    private static void h(char[] chars, int keyShift, Object[] out) {
        // Two passes over the input, with pair.first as the running index and pair.second carrying
        // keyShift into the reflective calls; a failure in any call jumps to the shared error
        // handling at the end.
        try {
            int zero = 2 % 2;
            SizePair pair = new SizePair();
            pair.second = keyShift;
            final int len = chars.length;
            // Holds one intermediate value per input char until the second pass narrows them to
            // chars.
            long[] data = new long[len];
            pair.first = 0;
            int step = $10 + 105;
            $11 = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable error;
                decode: {
                    // Once the index reaches the input length, the first pass is done and the
                    // second pass starts again from 0.
                    if (pair.first >= chars.length) {
                        char[] out_c = new char[len];
                        pair.first = 0;
                        while (true) {
                            if (pair.first >= chars.length) {
                                out[0] = new String(out_c);
                                return;
                            }
                            // The cast to char keeps only the low 16 bits of each intermediate
                            // value.
                            out_c[pair.first] = (char) (int) data[pair.first];
                            try {
                                Object[] args = {pair, pair};
                                // Methods are cached in ReflectionCache by an integer key, so each
                                // class is loaded and each method looked up only once.
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                            (char) (54145 - Color.green(0)),
                                            11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break;
                            }
                        }
                    } else {
                        int step2 = $10 + 3;
                        $11 = step2 % 128;
                        // The parity of $10 + 3 selects which of the two mixing branches handles
                        // the current char.
                        if (step2 % 2 != 0) {
                            int index = pair.first;
                            char ch = chars[pair.first];
                            long value;
                            try {
                                Object[] args = new Object[3];
                                args[2] = pair;
                                args[1] = pair;
                                args[0] = (int) ch;
                                Object method = ReflectionCache.methods.get(1805159722);
                                if (method == null) {
                                    int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    char seed = (char) (54145 - KeyEvent.normalizeMetaState(0));
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(priority, seed,
                                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 10)).getMethod("", int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(1805159722, method);
                                }
                                // The reflective call receives the char as an int plus the pair,
                                // and its boxed Long result is unboxed here.
                                value = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // XORs the reflective result with c combined with a fixed mask.
                            data[index] = value ^ (zzaf.c ^ 0x827af114ba35298fL);
                            try {
                                Object[] args = {pair, pair};
                                Object method = ReflectionCache.methods.get(-463661606);
                                if (method == null) {
                                    int timeoutShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                                    char seed = (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(timeoutShift, seed,
                                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1)
                                            + 10)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-463661606, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Continues with the next char after the reflective call that
                                // takes the pair.
                                continue;
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        // The other branch uses the same reflective call as above, but its
                        // failures go to the shared handler instead of being rethrown directly.
                        int index = pair.first;
                        char ch = chars[pair.first];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pair;
                            args[1] = pair;
                            args[0] = (int) ch;
                            Object method = ReflectionCache.methods.get(1805159722);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1,
                                        (char) (54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        TextUtils.indexOf("", '0', 0, 0) + 12))
                                        .getMethod("", int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        // This branch combines the result with c by AND instead of XOR.
                        data[index] = value & (zzaf.c / -9044651830294533745L);
                        try {
                            Object[] args = {pair, pair};
                            Object method = ReflectionCache.methods.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                        (char) (KeyEvent.keyCodeFromString("") + 54145),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 11))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                        }
                    }
                }
                // Unwraps the reflective wrapper, so the caller sees the original exception from
                // whichever call failed.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Decodes pairs of 32-bit words with a Feistel network keyed by {@link #a} into a string of
     * the given length, stored in {@code out[0]}.
     */
    private static void g(int[] in, int length, Object[] out) {
        try {
            // Holds the two 32-bit halves of the current block and the input index, which also
            // serves as the loop cursor.
            BlowfishBlock bf = new BlowfishBlock();
            char[] block = new char[4];
            // Each input int gives two chars, so the output buffer is twice the input length.
            char[] out_c = new char[in.length * 2];
            // When a is non-null, each key word is passed through a reflective int-to-int call
            // before use.
            int[] publickey = zzaf.a;
            Integer cacheKey = -61402054;
            Throwable error;
            prepare: {
                if (publickey != null) {
                    int keyLength = publickey.length;
                    int[] decoded = new int[keyLength];
                    for (int idx = 0; idx < keyLength; idx++) {
                        int word = publickey[idx];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(cacheKey);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                char seed = (char) (View.MeasureSpec.getMode(0) + 54145);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(argb, seed,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(cacheKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break prepare;
                        }
                        decoded[idx] = intValue;
                    }
                    publickey = decoded;
                }
                int keyLength = publickey.length;
                int[] privatekey = new int[keyLength];
                // a is decoded a second time into a separate array and copied into privatekey, so
                // the block loop works on its own copy.
                int[] cached_key = zzaf.a;
                if (cached_key != null) {
                    int cachedLength = cached_key.length;
                    int[] decoded = new int[cachedLength];
                    for (int idx = 0; idx < cachedLength; idx++) {
                        int word = cached_key[idx];
                        int intValue;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methods.get(cacheKey);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (54144 - TextUtils.lastIndexOf("", '0')), 11 - View.resolveSize(0, 0)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(cacheKey, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break prepare;
                        }
                        decoded[idx] = intValue;
                    }
                    cached_key = decoded;
                }
                // Copies keyLength words, the length of the first decoded array.
                System.arraycopy(cached_key, 0, privatekey, 0, keyLength);
                bf.roundCount = 0;
                blocks: while (true) {
                    // Input is read in pairs, in[roundCount] and in[roundCount + 1], and written
                    // as four chars starting at roundCount * 2, so an odd input length would read
                    // past the end.
                    if (bf.roundCount < in.length) {
                        // Splits the two ints into four 16-bit chars and rebuilds them into the
                        // left and right halves.
                        block[0] = (char) (in[bf.roundCount] >> 16);
                        block[1] = (char) in[bf.roundCount];
                        block[2] = (char) (in[bf.roundCount + 1] >> 16);
                        block[3] = (char) in[bf.roundCount + 1];
                        bf.blockLeft = (block[0] << 16) + block[1];
                        bf.blockRight = (block[2] << 16) + block[3];
                        // The key is reversed before the rounds and again after them, so every
                        // block starts from the same key order.
                        BlowfishBlock.reverseArray(privatekey);
                        // Sixteen rounds: XOR the left half with a subkey, apply feistelRound,
                        // combine the result through the reflective call, then swap the halves. A
                        // non-empty input therefore needs at least 18 key words.
                        for (int i = 0; i < 16; i++) {
                            bf.blockLeft ^= privatekey[i];
                            int round = BlowfishBlock.feistelRound(bf.blockLeft);
                            int curtemp;
                            try {
                                Object[] args = new Object[4];
                                args[3] = bf;
                                args[2] = bf;
                                args[1] = round;
                                args[0] = bf;
                                Object method = ReflectionCache.methods.get(2048236320);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                            (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 11))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(2048236320, method);
                                }
                                curtemp = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break blocks;
                            }
                            bf.blockLeft = bf.blockRight;
                            bf.blockRight = curtemp;
                        }
                        // Undoes the last swap, then XORs the halves with key words 16 and 17.
                        int tmp = bf.blockLeft;
                        bf.blockLeft = bf.blockRight;
                        bf.blockRight = tmp;
                        bf.blockRight ^= privatekey[16];
                        bf.blockLeft ^= privatekey[17];
                        int left = bf.blockLeft;
                        int right = bf.blockRight;
                        // Unsigned shifts split the halves back into four chars without sign
                        // extension.
                        block[0] = (char) (bf.blockLeft >>> 16);
                        block[1] = (char) bf.blockLeft;
                        block[2] = (char) (bf.blockRight >>> 16);
                        block[3] = (char) bf.blockRight;
                        BlowfishBlock.reverseArray(privatekey);
                        out_c[bf.roundCount * 2] = block[0];
                        out_c[(bf.roundCount * 2) + 1] = block[1];
                        out_c[(bf.roundCount * 2) + 2] = block[2];
                        out_c[(bf.roundCount * 2) + 3] = block[3];
                        try {
                            Object[] args = {bf, bf};
                            Object method = ReflectionCache.methods.get(-1011381575);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        11 - TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1011381575, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    // Cuts the output to the requested length; for example, 4 input words give 8
                    // chars, and length 7 keeps the first 7.
                    out[0] = new String(out_c, 0, length);
                    return;
                }
            }
            // Any failure in the key or block loops ends up here and is rethrown as its cause when
            // it has one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Assigns the key array used by g.
     */
    static void c() {
    	a = new int[] {};
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so any throwable passes through
        // without a throws clause; it never returns, and the "throw rethrow$(...)" form lets
        // callers compile.
        throw (T) thrown;
    }
}
